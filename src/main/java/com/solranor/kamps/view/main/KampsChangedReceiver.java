package com.solranor.kamps.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class KampsChangedReceiver extends BroadcastReceiver {

    final MainPresenter presenter;

    KampsChangedReceiver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks isKampEmpty() before reading currentKamp. The kamp is re-synced with false only
        // while connected, and otherwise nothing happens.
        if (!presenter.isKampEmpty() &&
                presenter.networkHelper.isNetworkConnected()) {
            presenter.kampSelector.syncKampInBackground(presenter.currentKamp.getName(), false);
        }
    }
}
