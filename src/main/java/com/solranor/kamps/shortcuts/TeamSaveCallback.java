/*
 * Finishes TeamSaver.saveTeam once teamRepo.updateTeam reports success. It resyncs followed
 * matches, unsubscribes notifications for the previous team, and either subscribes and logs the
 * new team or logs null. It then forwards success to the caller's callback; failures are forwarded
 * unchanged.
 */
package com.solranor.kamps.shortcuts;

import app.util.Callback;

import com.solranor.core.data.Team;

import timber.log.Timber;

class TeamSaveCallback implements Callback {

	final TeamSaver owner;

	final Team team;

	final boolean shouldSelect;

	final Team newTeam;

	final Callback callback;

	TeamSaveCallback(
			TeamSaver owner,
			Team team,
			boolean shouldSelect,
			Team newTeam,
			Callback callback
	) {
		this.owner = owner;
		this.team = team;
		this.shouldSelect = shouldSelect;
		this.newTeam = newTeam;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		// Blocks whichever thread delivers onSuccess; a resync error is logged and the steps
		// continue.
		Throwable error = owner.teamWriter.syncFollowedMatches().blockingGet();
		if(error != null) {
			Timber.e(error);
		}

		owner.notifier.unsubscribeTeam(team);

		if(shouldSelect) {
			owner.notifier.subscribeTeam(newTeam);
			owner.callback.logCurrentTeam(newTeam);
		} else {
			owner.callback.logCurrentTeam((Team)null);
		}

		callback.onSuccess();
	}

	@Override
	public void onFailure(Throwable t) {
		callback.onFailure(t);
	}
}
