/*
 * Debounced click listener for the previous arrow. It forwards each accepted click to
 * previousRodadaClicked, which steps back one round, and its ButterKnife base class drops rapid
 * repeat clicks.
 */
package com.solranor.kamps.view.matchController;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviousRodadaClickListener extends DebouncingOnClickListener {
  final MatchControllerFragment_ViewBinding binding;

  final MatchControllerFragment fragment;

  PreviousRodadaClickListener(MatchControllerFragment_ViewBinding binding, MatchControllerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.previousRodadaClicked();
  }
}
