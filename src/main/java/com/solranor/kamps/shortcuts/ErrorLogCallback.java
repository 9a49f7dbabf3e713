package com.solranor.kamps.shortcuts;

import app.util.Callback;

import timber.log.Timber;

/**
 * Callback with no success action. Failures go to Timber.e and are not passed further.
 */
class ErrorLogCallback implements Callback {

	final KampSyncManager owner;

	ErrorLogCallback(KampSyncManager owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onFailure(Throwable t) {
		Timber.e(t);
	}
}
