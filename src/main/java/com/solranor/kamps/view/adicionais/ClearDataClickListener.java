/*
 * Forwards a debounced click to SettingsActivity.clearData, which asks for confirmation before
 * clearing stored data. The base class drops repeat clicks until it resets.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Subclass of {@link DebouncingOnClickListener} that calls {@link SettingsActivity#clearData()}.
 */
class ClearDataClickListener extends DebouncingOnClickListener {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	ClearDataClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.clearData();
	}
}
