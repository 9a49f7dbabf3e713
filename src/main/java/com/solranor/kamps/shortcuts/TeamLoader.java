/*
 * Loads a team's news and matches, saves them, and reports the outcome through EventBus. loadTeam
 * first makes sure the team has a URL, fetching and saving the team list and re-reading the team
 * if needed. It then hands off to loadTeamData, which fetches TeamData and passes it to
 * broadcastTeamData. updateAll picks the threading: true runs the fetch on the IO scheduler with
 * results on the main thread, false blocks the calling thread. pendingTeams, keyed by team name,
 * blocks overlapping loads until each load's success or failure branch removes the name.
 */
package com.solranor.kamps.shortcuts;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.solranor.core.data.Team;
import com.solranor.core.data.TeamData;
import com.solranor.kamps.ui.events.NamedFlagEvent;
import com.solranor.kamps.ui.events.TeamNameEvent;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.TeamRepository;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamLoader {

    /**
     * Names of teams whose load is in flight; a repeated loadTeam for one of them returns with no
     * events.
     */
    private List<String> pendingTeams;

    private NewsRepository kampSource;
    private MatchRepository teamSource;
    private MatchLanceUpdater syncer;
    private StandingsRepository teamRepo;
    private TeamRepository teamService;

    public TeamLoader(NewsRepository kampSource, MatchRepository teamSource, MatchLanceUpdater syncer, StandingsRepository teamRepo, TeamRepository teamService) {
        this.kampSource = kampSource;
        this.teamSource = teamSource;
        this.syncer = syncer;
        this.teamRepo = teamRepo;
        this.teamService = teamService;
        pendingTeams = new ArrayList<>();
    }

    /**
     * Does nothing when there is no current team; always uses the blocking path.
     */
    public void loadCurrentTeam() {
        Team team = teamRepo.createEmptyTeam();
        if(team != null) {
            loadTeam(team, false);
        }
    }

    @SuppressLint("CheckResult")
    public void loadTeam(Team team, boolean updateAll) {
        // The name is the key, so two Team objects with the same name count as one load.
        String teamId = team.getName();
        if(pendingTeams.contains(teamId)) {
            return;
        }
        pendingTeams.add(teamId);

        // A team with no URL cannot be fetched, so the team list is refreshed first to supply it.
        if(TextUtils.isEmpty(team.getUrl())) {
            Single<List<Team>> result = teamService.loadTeams();
            if(updateAll) {
                result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(teams -> {
                     teamRepo.saveTeams(teams);
                     // Re-reads the team from the repository after saveTeams; if it still has no
                     // URL the load ends as a failure.
                     Team clonedTeam = teamRepo.cloneTeam(team);
                     if(clonedTeam == null || TextUtils.isEmpty(clonedTeam.getUrl())) {
                         broadcastFailure(teamId);
                         pendingTeams.remove(teamId);
                     } else {
                         loadTeamData(clonedTeam, true, teamId);
                     }
                }, throwable -> {
                    Timber.e(throwable);
                    broadcastFailure(teamId);
                    pendingTeams.remove(teamId);
                });
            } else {
                List<Team> teams;
                try {
                    // blockingGet throws a RuntimeException when the Single fails, which is why
                    // that type is caught.
                    teams = result.blockingGet();
                } catch (RuntimeException e) {
                    Timber.e(e);
                    broadcastFailure(teamId);
                    pendingTeams.remove(teamId);
                    return;
                }
                teamRepo.saveTeams(teams);
                Team clonedTeam = teamRepo.cloneTeam(team);
                if(clonedTeam == null || TextUtils.isEmpty(clonedTeam.getUrl())) {
                    broadcastFailure(teamId);
                    pendingTeams.remove(teamId);
                } else {
                    loadTeamData(clonedTeam, false, teamId);
                }
            }
        } else {
            // The team already has a URL, so the list fetch is skipped.
            loadTeamData(team, updateAll, teamId);
        }
    }

    @SuppressLint("CheckResult")
    private void loadTeamData(Team team, boolean updateAll, String teamId) {
        Single<TeamData> dataResults = teamService.loadTeamData(team);
        if(updateAll) {
            // Success and failure both run on the main thread and both remove the name from
            // pendingTeams.
            dataResults.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(teamData -> {
                broadcastTeamData(teamData, teamId, true);
                pendingTeams.remove(teamId);
            }, throwable -> {
                Timber.e(throwable);
                broadcastFailure(teamId);
                pendingTeams.remove(teamId);
            });
        } else {
            // Runtime exceptions are caught here. The name is removed whether or not the
            // broadcast succeeds.
            try {
                TeamData teamData = dataResults.blockingGet();
                broadcastTeamData(teamData, teamId, false);
            } catch (RuntimeException e) {
                Timber.e(e);
                broadcastFailure(teamId);
            }

            pendingTeams.remove(teamId);
        }
    }

    @SuppressLint("CheckResult")
    private void broadcastTeamData(TeamData teamData, String teamId, boolean updateAll) {
        // The result of addNewsToTeam becomes the flag in NamedFlagEvent.
        if(kampSource.addNewsToTeam(teamData.getNews(), teamId)) {
            EventBus.getDefault().post(new NamedFlagEvent(teamId, true));
        } else {
            EventBus.getDefault().post(new NamedFlagEvent(teamId, false));
        }

        if(teamSource.saveGroupMatches(teamData.getMatches(), teamId)) {
            // Followed matches resync only when group matches were saved; with updateAll set, this
            // runs on the main thread, so the resync goes off it.
            if(updateAll) {
                // TeamNameEvent(true) is posted whether the resync succeeds or errors. The caller
                // has already removed the name from pendingTeams by the time this finishes.
                syncer.syncFollowedMatches().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        () -> EventBus.getDefault().post(new TeamNameEvent(true, teamId)),
                        error -> {
                            Timber.e(error);
                            EventBus.getDefault().post(new TeamNameEvent(true, teamId));
                        });
                return;
            }
            // blockingGet here returns the error instead of throwing, so a failed resync is only
            // logged and still reported as true.
            Throwable error = syncer.syncFollowedMatches().blockingGet();
            if(error != null) {
                Timber.e(error);
            }
            EventBus.getDefault().post(new TeamNameEvent(true, teamId));
        } else {
            EventBus.getDefault().post(new TeamNameEvent(false, teamId));
        }
    }

    /**
     * Posts both event types with false, so listeners waiting on either event are released on any
     * failure.
     */
    private void broadcastFailure(String teamName) {
        EventBus.getDefault().post(new NamedFlagEvent(teamName, false));
        EventBus.getDefault().post(new TeamNameEvent(false, teamName));
    }
}
