/*
 * Forwards a debounced click to SettingsActivity.contactUs, which opens an email chooser and shows
 * a toast if no activity can handle it.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Subclass of {@link DebouncingOnClickListener} that calls {@link SettingsActivity#contactUs()}.
 */
class ContactUsClickListener extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	ContactUsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.contactUs();
	}
}
