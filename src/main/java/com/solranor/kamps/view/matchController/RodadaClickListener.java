/*
 * Debounced click listener on the round title. It forwards to rodadaClicked, which syncs to the
 * phase's current round or re-runs the list's execute.
 */
package com.solranor.kamps.view.matchController;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RodadaClickListener extends DebouncingOnClickListener {
  final MatchControllerFragment_ViewBinding binding;

  final MatchControllerFragment fragment;

  RodadaClickListener(MatchControllerFragment_ViewBinding binding, MatchControllerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.rodadaClicked();
  }
}
