package com.solranor.kamps.view.teamDetails;

import d.b_2;

/**
 * The presenter must be set before onCreate calls loadTeam on it.
 */
public final class TeamDetailsActivityInjector implements b_2<TeamDetailsActivity> {
	public static void injectPresenter(TeamDetailsActivity instance, TeamDetailsPresenter teamDetailsPresenter) {
		instance.presenter = teamDetailsPresenter;
	}
}
