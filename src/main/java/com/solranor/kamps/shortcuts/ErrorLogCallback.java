package com.solranor.kamps.shortcuts;

import app.util.Callback;

import j.a.b_2;

/**
 * Callback with no success action. Failures go to b_2.a and are not passed further.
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
		b_2.a(t);
	}
}
