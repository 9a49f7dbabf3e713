/*
 * Forwards a debounced click to SettingsActivity.updateConfig, whose dialog stores the chosen
 * background-update option, reschedules sync and refreshes the screen.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Subclass of {@link DebouncingOnClickListener} that calls {@link SettingsActivity#updateConfig()}.
 */
class UpdateConfigClickListener extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	UpdateConfigClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.updateConfig();
	}
}
