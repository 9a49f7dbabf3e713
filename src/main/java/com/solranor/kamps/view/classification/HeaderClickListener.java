/*
 * Listener the view binding attaches to the table header. A tap calls the fragment's
 * onClickHeader, which opens the column dialog. Its debouncing base filters rapid repeated clicks.
 */
package com.solranor.kamps.view.classification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeaderClickListener extends DebouncingOnClickListener {
  final ClassificationFragment_ViewBinding binding;

  final ClassificationFragment fragment;

  HeaderClickListener(ClassificationFragment_ViewBinding binding, ClassificationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClickHeader();
  }
}
