/*
 * Forwards a long press to SettingsActivity.aboutLongClick() and returns its result unchanged;
 * returning true tells Android the press was consumed, so no ordinary click follows it.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

class AboutLongClickListener implements View.OnLongClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  AboutLongClickListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public boolean onLongClick(View view) {
    return target.aboutLongClick();
  }
}
