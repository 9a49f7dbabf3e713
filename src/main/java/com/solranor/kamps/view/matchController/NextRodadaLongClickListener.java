/*
 * Long-click listener for the next arrow. It returns the fragment's result, always true, which
 * consumes the press and starts the repeat loop.
 */
package com.solranor.kamps.view.matchController;

import android.view.View;

class NextRodadaLongClickListener implements View.OnLongClickListener {
  final MatchControllerFragment_ViewBinding binding;

  final MatchControllerFragment fragment;

  NextRodadaLongClickListener(MatchControllerFragment_ViewBinding binding, MatchControllerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.nextRodadaLongClicked();
  }
}
