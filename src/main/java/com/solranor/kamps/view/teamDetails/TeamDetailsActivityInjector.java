/*
 * Sets a TeamDetailsActivity's presenter field, which onCreate needs filled before it calls
 * loadTeam.
 */
package com.solranor.kamps.view.teamDetails;

public final class TeamDetailsActivityInjector {
	public static void injectPresenter(TeamDetailsActivity instance, TeamDetailsPresenter teamDetailsPresenter) {
		instance.presenter = teamDetailsPresenter;
	}
}
