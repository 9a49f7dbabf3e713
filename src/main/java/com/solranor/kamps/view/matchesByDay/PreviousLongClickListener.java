package com.solranor.kamps.view.matchesByDay;

import android.view.View;

/**
 * Starts stepping backwards. longPrevious returns true, so the long click is consumed.
 */
class PreviousLongClickListener implements View.OnLongClickListener {
  final MatchesByDayActivity_ViewBinding binding;
  final MatchesByDayActivity activity;

  PreviousLongClickListener(MatchesByDayActivity_ViewBinding binding, MatchesByDayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return activity.longPrevious();
  }
}
