/*
 * Forwards a debounced click to SettingsActivity.privacy, which opens the privacy policy page
 * through ShareHelper.openUrl. Repeat clicks before the debounce resets are dropped.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Subclass of {@link DebouncingOnClickListener} that calls {@link SettingsActivity#privacy()}.
 */
class PrivacyClickListener extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	PrivacyClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.privacy();
	}
}
