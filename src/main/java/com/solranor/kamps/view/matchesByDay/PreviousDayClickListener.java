/*
 * Forwards a tap on the previous-day label to MatchesByDayActivity.previous; the debouncing base
 * class drops rapid repeat clicks before doClick runs.
 */
package com.solranor.kamps.view.matchesByDay;

import android.view.View;

class PreviousDayClickListener extends butterknife.internal.DebouncingOnClickListener {
  final MatchesByDayActivity_ViewBinding binding;
  final MatchesByDayActivity activity;

  PreviousDayClickListener(MatchesByDayActivity_ViewBinding binding, MatchesByDayActivity activity) {
     super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View result) {
    activity.previous();
  }
}
