/*
 * Reports the result of saving a chosen team. Both outcomes pick the unchoose or choose message
 * from team.isCurrent(), as read when the callback runs, and show it through presenter.view2.
 * Success also posts an EmptyEvent and reloads the list.
 */
package com.solranor.kamps.view.team;

import com.solranor.core.data.Team;
import com.solranor.kamps.ui.events.EmptyEvent;

import app.util.Callback;

import org.greenrobot.eventbus.EventBus;

class TeamChooseCallback implements Callback {

    final ChooseCurrentTeamPresenter presenter;
    final Team team;

    TeamChooseCallback(ChooseCurrentTeamPresenter presenter, Team team) {
        this.presenter = presenter;
        this.team = team;
    }

    @Override
    public void onSuccess() {

        if (team.isCurrent()) {
            presenter.view2.showUnchooseSuccess();
        } else {
            presenter.view2.showChooseSuccess();
        }

        // Posted before the reload; onFailure neither posts nor reloads.
        EventBus.getDefault().post(new EmptyEvent());
        presenter.reloadData(true);
    }

    @Override
    public void onFailure(Throwable e) {

        if (team.isCurrent()) {
            presenter.view2.showUnchooseError();
        } else {
            presenter.view2.showChooseError();
        }

    }
}
