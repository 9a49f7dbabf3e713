/*
 * Touch listener for the previous arrow. It passes each event to previousRodadaTouched, which ends
 * the repeat on release or cancel and returns false so normal click handling continues.
 */
package com.solranor.kamps.view.matchController;

import android.view.MotionEvent;
import android.view.View;

class PreviousRodadaTouchListener implements View.OnTouchListener {
  final MatchControllerFragment_ViewBinding binding;

  final MatchControllerFragment fragment;

  PreviousRodadaTouchListener(MatchControllerFragment_ViewBinding binding, MatchControllerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.previousRodadaTouched(event);
  }
}
