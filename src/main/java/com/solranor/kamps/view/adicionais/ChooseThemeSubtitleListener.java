/*
 * Calls the same chooseTheme() as ChooseThemeListener, so the theme subtitle and the theme title
 * trigger one action through two separate, debounced listener instances.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseThemeSubtitleListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  ChooseThemeSubtitleListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.chooseTheme();
  }
}
