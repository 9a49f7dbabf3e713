/*
 * Forwards each time-tick broadcast to the presenter to refresh the match. The presenter keeps it
 * registered only between start and stop.
 */
package com.solranor.kamps.view.matchDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeTickReceiver extends BroadcastReceiver {

    final MatchDetailPresenter presenter;

    TimeTickReceiver(MatchDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.refreshMatch();
    }

}
