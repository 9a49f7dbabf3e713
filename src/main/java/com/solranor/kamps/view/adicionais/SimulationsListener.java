/*
 * Forwards a click to SettingsActivity.simulations(); the ButterKnife superclass ignores further
 * clicks until the main thread runs its re-enable step, then calls doClick.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimulationsListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity target;

  SimulationsListener(SettingsActivity_ViewBinding binding, SettingsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.simulations();
  }
}
