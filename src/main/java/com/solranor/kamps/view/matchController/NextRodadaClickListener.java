/*
 * Debounced click listener for the next arrow. It forwards each accepted click to
 * nextRodadaClicked, which advances one round, and its ButterKnife base class drops rapid repeat
 * clicks.
 */
package com.solranor.kamps.view.matchController;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextRodadaClickListener extends DebouncingOnClickListener {
  final MatchControllerFragment_ViewBinding binding;

  final MatchControllerFragment fragment;

  NextRodadaClickListener(MatchControllerFragment_ViewBinding binding, MatchControllerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.nextRodadaClicked();
  }
}
