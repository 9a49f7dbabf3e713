/*
 * Listener the view binding attaches to the next-phase arrow. A tap calls the fragment's nextFase.
 * Its debouncing base filters rapid repeated clicks.
 */
package com.solranor.kamps.view.classification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextFaseClickListener extends DebouncingOnClickListener {
  final ClassificationFragment_ViewBinding binding;

  final ClassificationFragment fragment;

  NextFaseClickListener(ClassificationFragment_ViewBinding binding,
      ClassificationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.nextFase();
  }
}
