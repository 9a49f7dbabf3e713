/*
 * Passes every touch on the next-day label to touchNext, which ends auto-stepping on release or
 * cancel and returns false so click handling still runs.
 */
package com.solranor.kamps.view.matchesByDay;

import android.view.MotionEvent;
import android.view.View;

class NextTouchListener implements View.OnTouchListener {
  final MatchesByDayActivity_ViewBinding binding;
  final MatchesByDayActivity activity;

  NextTouchListener(MatchesByDayActivity_ViewBinding binding, MatchesByDayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent p1) {
    return activity.touchNext(view, p1);
  }
}
