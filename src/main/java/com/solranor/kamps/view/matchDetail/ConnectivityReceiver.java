/*
 * Forwards each connectivity-change broadcast to the presenter so it reloads the match. The
 * presenter registers and unregisters this receiver itself.
 */
package com.solranor.kamps.view.matchDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {

    final MatchDetailPresenter presenter;

    ConnectivityReceiver(MatchDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.refreshMatch();
    }

}
