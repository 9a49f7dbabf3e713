/*
 * Listener the view binding attaches to the phase text view. A tap calls the fragment's
 * setFaseAtual. Its debouncing base filters rapid repeated clicks.
 */
package com.solranor.kamps.view.classification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetFaseAtualClickListener extends DebouncingOnClickListener {
  final ClassificationFragment_ViewBinding binding;

  final ClassificationFragment fragment;

  SetFaseAtualClickListener(ClassificationFragment_ViewBinding binding,
      ClassificationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.setFaseAtual();
  }
}
