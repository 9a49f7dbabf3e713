package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.a.b_2;

/**
 * Subclass of {@link b_2} that calls {@link SettingsActivity#privacy()}.
 */
class PrivacyClickListener extends b_2 {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	PrivacyClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	/**
	 * Every click forwards to privacy, which opens the privacy policy page.
	 */
	@Override
	public void a(View view) {
		activity.privacy();
	}
}
