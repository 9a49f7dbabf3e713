/*
 * Forwards a debounced click to SettingsActivity.resetSettings, which asks for confirmation, then
 * clears preferences and rereads the summaries shown on screen.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Subclass of {@link DebouncingOnClickListener} that calls {@link SettingsActivity#resetSettings()}.
 */
class ResetSettingsClickListener extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	ResetSettingsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.resetSettings();
	}
}
