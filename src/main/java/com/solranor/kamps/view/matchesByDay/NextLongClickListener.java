package com.solranor.kamps.view.matchesByDay;

import android.view.View;

/**
 * Starts stepping forwards. longNext returns true, so the long click is consumed.
 */
class NextLongClickListener implements View.OnLongClickListener {
  final MatchesByDayActivity_ViewBinding binding;
  final MatchesByDayActivity activity;

  NextLongClickListener(MatchesByDayActivity_ViewBinding binding, MatchesByDayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return activity.longNext();
  }
}
