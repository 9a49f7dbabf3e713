package com.solranor.kamps.view.adicionais;

import android.view.View;

import butterknife.a.b_2;

/**
 * Subclass of {@link b_2} that calls {@link SettingsActivity#clearData()}.
 */
class ClearDataClickListener extends b_2 {
	final SettingsActivity_ViewBinding binding;
	final SettingsActivity activity;
	
	ClearDataClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}
	
	/**
	 * Every click forwards to clearData. Data is removed only after the dialog's OK.
	 */
	@Override
	public void a(View view) {
		activity.clearData();
	}
}
