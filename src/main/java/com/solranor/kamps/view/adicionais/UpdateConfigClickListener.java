package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.a.b_2;

/**
 * Subclass of {@link b_2} that calls {@link SettingsActivity#updateConfig()}.
 */
class UpdateConfigClickListener extends b_2 {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	UpdateConfigClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	/**
	 * Every click forwards to updateConfig, which opens the background update choice dialog.
	 */
	@Override
	public void a(View view) {
		activity.updateConfig();
	}
}
