/*
 * Reports how a toggle of the presenter's current team ended. On success it replaces the
 * presenter's team with a fresh copy from the presenter's teamLoader, shows a message that matches
 * the new state, refreshes the menu and posts an EmptyEvent on the default EventBus. On failure it
 * shows an error that matches the state that was kept.
 */
package com.solranor.kamps.view.teamDetails;

import app.util.Callback;

import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.EmptyEvent;

import org.greenrobot.eventbus.EventBus;

class ChooseTeamCallback implements Callback {
    final TeamDetailsPresenter presenter;

    ChooseTeamCallback(TeamDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        // The copy is re-read so that isCurrent reflects the saved choice, and the message and
        // refreshMenuItems below depend on it. A null copy skips the message, and refreshMenuItems
        // then changes nothing.
        this.presenter.team = this.presenter.teamLoader.cloneTeam(this.presenter.team);
        if (this.presenter.team != null) {
            if (this.presenter.team.isCurrent()) {
                this.presenter.view.showShortMessage(R.string.chooseCurrentTeamSuccess);
            } else {
                this.presenter.view.showShortMessage(R.string.unchooseCurrentTeamSuccess);
            }
        }

        this.presenter.refreshMenuItems();

        // Posted after the menu refresh so that subscribers see the updated state.
        EventBus.getDefault().post(new EmptyEvent());
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The team was not replaced, so isCurrent still shows the old state. A current team here
        // means the attempt to unchoose it failed.
        if (this.presenter.team != null) {
            if (this.presenter.team.isCurrent()) {
                this.presenter.view.showShortMessage(R.string.unchooseCurrentTeamError);
            } else {
                this.presenter.view.showShortMessage(R.string.chooseCurrentTeamError);
            }
        }
    }
}
