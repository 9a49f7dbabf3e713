/*
 * Calls SettingsActivity.updateConfig() on a debounced click; the binding attaches it to the
 * update text view, while the update subtitle view uses a separate listener class.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateConfigListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  UpdateConfigListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.updateConfig();
  }
}
