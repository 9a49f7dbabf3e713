/*
 * Forwards a click on the contact subtitle to SettingsActivity.contactUs(); the ButterKnife
 * superclass ignores repeat clicks until the main thread re-enables clicking.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactUsListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  ContactUsListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.contactUs();
  }
}
