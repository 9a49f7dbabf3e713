package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.a.b_2;

/**
 * Subclass of {@link b_2} that calls {@link SettingsActivity#contactUs()}.
 */
class ContactUsClickListener extends b_2 {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	ContactUsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	/**
	 * Every click forwards to contactUs. A missing mail app is reported there with a toast.
	 */
	@Override
	public void a(View view) {
		activity.contactUs();
	}
}
