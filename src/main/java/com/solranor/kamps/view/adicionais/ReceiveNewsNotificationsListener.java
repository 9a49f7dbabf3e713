/*
 * Passes the switch's new checked state straight to onReceiveNewsNotificationsChecked; Android
 * calls this on every state change, from user taps and from setChecked in code alike, with no
 * debouncing.
 */
package com.solranor.kamps.view.adicionais;

import android.widget.CompoundButton;

class ReceiveNewsNotificationsListener implements CompoundButton.OnCheckedChangeListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  ReceiveNewsNotificationsListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onReceiveNewsNotificationsChecked(isChecked);
  }
}
