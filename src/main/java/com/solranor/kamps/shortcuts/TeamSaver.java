/*
 * Saves a team as current or not current. Before the repository update it runs a blocking resync
 * of the current team's matches; a failure there is only logged and does not stop the save.
 * TeamSaveCallback then finishes the notification and analytics steps. Its fields are
 * package-private so that callback can reach them.
 */
package com.solranor.kamps.shortcuts;

import app.analytics.AnalyticsTracker;

import app.util.Callback;

import com.solranor.core.data.Team;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.notification.NotificationTopicManager;

import timber.log.Timber;

public class TeamSaver {
    MatchLanceUpdater teamWriter;
    NotificationTopicManager notifier;
    AnalyticsTracker callback;

    private StandingsRepository teamRepo;

    public TeamSaver(StandingsRepository teamRepo, MatchLanceUpdater teamWriter, NotificationTopicManager notifier, AnalyticsTracker callback) {
        this.teamRepo = teamRepo;
        this.teamWriter = teamWriter;
        this.notifier = notifier;
        this.callback = callback;
    }

    public void saveTeam(Team newTeam, Callback callback) {
        // A team that is already current gives false, so the callback logs a null team and
        // subscribes to nothing new.
        boolean shouldSelect = !newTeam.isCurrent();

        Team currentTeam = teamRepo.createEmptyTeam();
        Throwable error = teamWriter.syncMatchesOfTeam(currentTeam).blockingGet();
        if(error != null) {
            Timber.e(error);
        }

        teamRepo.updateTeam(newTeam, new TeamSaveCallback(this, currentTeam, shouldSelect, newTeam, callback));
    }
}
