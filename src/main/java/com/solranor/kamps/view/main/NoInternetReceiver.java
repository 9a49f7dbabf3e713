package com.solranor.kamps.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solranor.kamps.R;

class NoInternetReceiver extends BroadcastReceiver {

    final MainPresenter presenter;

    NoInternetReceiver(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Does nothing when isKampEmpty() is true. When connected it re-syncs with true, unlike
        // KampsChangedReceiver. When offline it only shows the message.
        if (!presenter.isKampEmpty()) {
            if (presenter.networkHelper.isNetworkConnected()) {
                presenter.kampSelector.syncKampInBackground(presenter.currentKamp.getName(), true);
            } else {
                presenter.view.showMessage(R.string.no_internet_connection);
            }
        }
    }
}
