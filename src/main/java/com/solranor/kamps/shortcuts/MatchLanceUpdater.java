/*
 * Keeps live-match details such as lances, lineups and scores current, and manages which matches
 * are followed. scheduleLanceUpdate loads lances at once for a match with a url. For a match
 * without a url, it asks MatchDateSyncer to fetch that day's matches; registration on the EventBus
 * routes the resulting DateMatchEvent to onMessage, which retries with the stored match once it
 * has a url. pendingMatches prevents a second load for a match already in progress. updateScore
 * turns pushed scores into stored scores and notifications. The follow methods keep follow
 * records, topic subscriptions, MatchEvent posts and analytics in step.
 */
package com.solranor.kamps.shortcuts;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.util.DateUtils;

import com.solranor.core.data.FollowMatch;
import com.solranor.core.data.Match;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.Lance;
import com.solranor.core.data.liveMatch.LiveMatchModel;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.DateMatchEvent;
import com.solranor.kamps.ui.events.MatchEvent;
import com.solranor.kamps.ui.events.MatchRefreshEvent;
import com.solranor.kamps.ui.events.MatchStateEvent;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.notification.NotificationTopicManager;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchLanceUpdater {
    private Context context;
    /**
     * Matches with a lance load or day lookup in progress. Entries are removed when a load
     * finishes or when onMessage gives up finding a url. The Rx callbacks and onMessage touch it
     * on the main thread.
     */
    private List<Match> pendingMatches;
    private LiveMatchModel matchModel;
    private com.solranor.kamps.network.MatchRepository matchApi;
    private GloboesporteApi messageApi;
    private AppPreferences syncPreferences;
    private MatchDateSyncer dateSyncer;
    private StandingsRepository teamStore;
    private MatchRepository matchDatabase;
    private FollowMatchRepository followMatchDatabase;
    private NotificationTopicManager matchStore;
    private AnalyticsTracker eventNotifier;
    private NotificationHelper lanceNotifier;

    public MatchLanceUpdater(Context context, LiveMatchModel matchModel, com.solranor.kamps.network.MatchRepository matchApi, GloboesporteApi messageApi, AppPreferences syncPreferences, MatchDateSyncer dateSyncer, StandingsRepository teamStore, MatchRepository matchDatabase, FollowMatchRepository followMatchDatabase, NotificationTopicManager matchStore, AnalyticsTracker eventNotifier, NotificationHelper lanceNotifier) {
        this.context = context;
        this.matchModel = matchModel;
        this.matchApi = matchApi;
        this.messageApi = messageApi;
        this.syncPreferences = syncPreferences;
        this.dateSyncer = dateSyncer;
        this.teamStore = teamStore;
        this.matchDatabase = matchDatabase;
        this.followMatchDatabase = followMatchDatabase;
        this.matchStore = matchStore;
        this.eventNotifier = eventNotifier;
        this.lanceNotifier = lanceNotifier;

        pendingMatches = new ArrayList<>();

        // This registration is what delivers DateMatchEvent to onMessage.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("CheckResult")
    private void loadLances(final Match interesting) {
        final String url = interesting.getUrlValue();
        // A url ending in html uses the match-data endpoint. Any other url is treated as a base
        // and gets /mensagens.json appended before fetching lances.
        if (url != null && url.endsWith("html")) {
            matchApi.loadMatchData(interesting)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchData -> {
                                // applyMatchData may return null. The stored score is then left
                                // unchanged, but the load still reports success.
                                final LiveMatchModel.UpdateData partialResult = matchModel.applyMatchData(interesting, matchData);
                                if (partialResult != null) {
                                    matchDatabase.updateMatchScore(interesting, partialResult.getHomeGoals(), partialResult.getAwayGoals());
                                }
                                // The match is removed in both callbacks, so it can be scheduled
                                // again after either success or failure.
                                pendingMatches.remove(interesting);
                                EventBus.getDefault().post(new MatchRefreshEvent(true, interesting));
                                EventBus.getDefault().post(new MatchStateEvent(true, interesting));
                            },
                            throwable -> {
                                Timber.e(throwable);
                                pendingMatches.remove(interesting);
                                EventBus.getDefault().post(new MatchRefreshEvent(false, interesting));
                                EventBus.getDefault().post(new MatchStateEvent(false, interesting));
                            });
        } else {
            messageApi.fetchLances(interesting.getUrlValue() + "/mensagens.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messages -> {
                                final LiveMatchModel.UpdateData partialResult = matchModel.applyLances(interesting, messages);
                                if (partialResult != null) {
                                    matchDatabase.updateMatchScore(interesting, partialResult.getHomeGoals(), partialResult.getAwayGoals());
                                    // In this path the state event is posted only when the lance
                                    // update also synced the lineup; otherwise only
                                    // MatchRefreshEvent reports success.
                                    if (partialResult.getEscalacaoSynced()) {
                                        EventBus.getDefault().post(new MatchStateEvent(true, interesting));
                                    }
                                }
                                pendingMatches.remove(interesting);
                                EventBus.getDefault().post(new MatchRefreshEvent(true, interesting));
                            },
                            throwable -> {
                                Timber.e(throwable);
                                pendingMatches.remove(interesting);
                                EventBus.getDefault().post(new MatchRefreshEvent(false, interesting));
                                EventBus.getDefault().post(new MatchStateEvent(false, interesting));
                            });

            // Legacy-model matches fetch the lineup separately, alongside the messages. This
            // request does not touch pendingMatches and reports only through MatchStateEvent.
            if (matchModel.isLegacyModel(interesting)) {
                matchApi.loadEscalacao(interesting)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(escalacao -> {
                                    final LiveMatchModel.UpdateData update = matchModel.applyEscalacao(interesting, escalacao);
                                    // False is posted both for a null update and for one that did
                                    // not sync the lineup.
                                    if (update != null && update.getEscalacaoSynced()) {
                                        EventBus.getDefault().post(new MatchStateEvent(true, interesting));
                                    } else {
                                        EventBus.getDefault().post(new MatchStateEvent(false, interesting));
                                    }
                                },
                                throwable -> {
                                    Timber.e(throwable);
                                    EventBus.getDefault().post(new MatchStateEvent(false, interesting));
                                });
            }
        }
    }

    public void updateScore(final String url, final String mandanteScore, final String visitanteScore) {
        // -1 marks an unparseable score, so a literal "-1" input is handled the same as bad text.
        int oldScoreMandante = -1;
        try {
            oldScoreMandante = Integer.parseInt(mandanteScore);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }

        int oldScoreVisitante = -1;
        try {
            oldScoreVisitante = Integer.parseInt(visitanteScore);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }

        // Both scores must parse. Otherwise nothing is stored or notified, and only a debug line
        // is logged.
        if (oldScoreMandante != -1 && oldScoreVisitante != -1) {
            // Blocks the calling thread while reading every follow record. Only records that
            // matchesTopic pairs with the url go on.
            final List<FollowMatch> matches = followMatchDatabase.getAllFollowMatches().blockingGet();
            for (final FollowMatch match : matches) {
                if (!matchStore.matchesTopic(match, url)) {
                    continue;
                }

                final Match originalMatch = matchDatabase.findFollowedMatch(match);
                if (originalMatch != null) {
                    // A push equal to the stored score is skipped, so a repeated delivery notifies
                    // only once.
                    if (originalMatch.getHomeScore() == oldScoreMandante && originalMatch.getAwayScore() == oldScoreVisitante) {
                        Timber.d("We already have the updated score for %s", match);
                        continue;
                    }

                    final String title;
                    final String message;

                    // Any 0 X 0 push takes the match-start branch, whatever the stored score is.
                    if (oldScoreMandante == 0 && oldScoreVisitante == 0) {
                        title = originalMatch.getHomeTeamValue().getName() + " " + oldScoreMandante + " X " + oldScoreVisitante + " " + originalMatch.getAwayTeamValue().getName();
                        message = context.getString(R.string.matchStart);

                    } else if (originalMatch.getHomeScore() != oldScoreMandante) {
                        if (originalMatch.getAwayScore() == oldScoreVisitante) {
                            title = originalMatch.getHomeTeamValue().getName() + " [" + oldScoreMandante + "] X " + oldScoreVisitante + " " + originalMatch.getAwayTeamValue().getName();
                            message = context.getString(R.string.matchGoal, originalMatch.getHomeTeamValue().getName());
                        } else {
                            title = originalMatch.getHomeTeamValue().getName() + " [" + oldScoreMandante + "] X [" + oldScoreVisitante + "] " + originalMatch.getAwayTeamValue().getName();
                            message = null;
                        }

                    } else if (originalMatch.getAwayScore() != oldScoreVisitante) {
                        // Only the away score differs here, so the away side is bracketed and
                        // named in the goal message.
                        title = originalMatch.getHomeTeamValue().getName() + " " + oldScoreMandante + " X [" + oldScoreVisitante + "] " + originalMatch.getAwayTeamValue().getName();
                        message = context.getString(R.string.matchGoal, originalMatch.getAwayTeamValue().getName());

                    } else {
                        title = originalMatch.getHomeTeamValue().getName() + " " + oldScoreMandante + " X " + oldScoreVisitante + " " + originalMatch.getAwayTeamValue().getName();
                        message = null;
                    }

                    // The score is stored before notifying, so the equality check above skips the
                    // same push next time.
                    matchDatabase.updateMatchScore(originalMatch, oldScoreMandante, oldScoreVisitante);
                    lanceNotifier.postMatchNotification(context, originalMatch, title, message);

                } else {
                    Timber.d("Match is empty for %s", match);
                }
            }

        } else {
            Timber.d("Placar mandante (%s) or placar visitante (%s) is -1 for %s", mandanteScore, visitanteScore, url);
        }
    }

    public List<EscalacaoDataPlayer> getLineup(Match match) {
        return matchModel.getEscalacaoPlayers(match);
    }

    /**
     * A null match is ignored, and a match already pending is not scheduled twice.
     */
    public void scheduleLanceUpdate(final Match interesting) {
        if (interesting == null) {
            return;
        }

        if (!pendingMatches.contains(interesting)) {
            pendingMatches.add(interesting);
            // Without a url, lances cannot be loaded yet. The day's matches are fetched instead,
            // using today when the match has no date, and onMessage handles the result.
            if (TextUtils.isEmpty(interesting.getUrlValue())) {
                if (interesting.getDateValue() != null) {
                    dateSyncer.syncMatchesForDate(interesting.getDateValue());
                } else {
                    dateSyncer.syncMatchesForDate(DateUtils.startOfToday());
                }
            } else {
                loadLances(interesting);
            }
        }
    }

    public Completable unfollowMatch(Match match) {
        return followMatchDatabase.observeFollowMatch(match)
                .map(followMatch -> {
                    Throwable e = followMatchDatabase.removeFollowMatch(match).blockingGet();
                    // A failed removal is only logged; the unsubscribe, notification cancel, event
                    // and analytics steps still run.
                    if (e != null) {
                        Timber.e(e);
                    }

                    matchStore.unsubscribeMatch(followMatch);
                    final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        // Cancels the notification whose id is match.hashCode().
                        manager.cancel(match.hashCode());
                    }

                    EventBus.getDefault().post(new MatchEvent(match));
                    eventNotifier.logFollowMatch(match, false);
                    return followMatch;
                })
                .ignoreElement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(final DateMatchEvent e) {
        final List<Match> complete = new ArrayList<>();
        for (final Match match : pendingMatches) {
            if (TextUtils.isEmpty(match.getUrlValue())) {
                Date date = match.getDateValue();
                if (date == null) {
                    date = DateUtils.startOfToday();
                }

                final String dateInString = DateUtils.formatDashDate(date);
                // Handles only url-less pending matches whose day, defaulting to today, formats to
                // the event's date. An event with a null date matches none.
                if (!dateInString.equals(e.getDate())) {
                    continue;
                }

                // The stored equivalent may now carry the url that the day sync filled in.
                final Match originalMatch = matchDatabase.findEquivalentMatch(match);
                if (originalMatch == null) {
                    Timber.e("Could not find match in db: %s", match);
                    continue;
                }

                if (!TextUtils.isEmpty(originalMatch.getUrlValue())) {
                    Timber.d("Hooray! Now we have a match url and we are going to update lances: %s", originalMatch);
                    loadLances(originalMatch);
                } else {
                    Timber.d("We still could not find match url: %s", originalMatch);
                    // A match that still lacks a url leaves pendingMatches and reports failure
                    // with MatchRefreshEvent.
                    complete.add(match);
                    EventBus.getDefault().post(new MatchRefreshEvent(false, match));
                }
            }
        }

        // Removing after the loop avoids modifying pendingMatches while iterating over it.
        pendingMatches.removeAll(complete);
    }

    public Completable forceSyncFollowedMatches() {
        // With the preference off, syncFollowedMatchesInternal does nothing, so the matches
        // unfollowed next are not followed again by it.
        syncPreferences.setFollowCurrentTeamMatches(false);
        // The team comes from createEmptyTeam, the same source that syncFollowedMatchesInternal
        // uses.
        return syncMatchesOfTeam(teamStore.createEmptyTeam());
    }

    public int[] getScore(Match match) {
        return matchModel.getScoreBreakdown(match);
    }

    public List<EscalacaoData.DataHolder> getMatchEvents(Match interesting) {
        return matchModel.getEscalacao(interesting);
    }

    public Completable syncFollowedMatches() {
        // Turns automatic following on, then follows the team's upcoming matches.
        syncPreferences.setFollowCurrentTeamMatches(true);
        return syncFollowedMatchesInternal();
    }

    Completable syncMatchesOfTeam(final Team team) {
        return Completable.fromAction(() -> {
            // Runs when the Completable is subscribed and unfollows each of the team's matches
            // that has a follow record. Every inner call blocks, and a null team makes this a
            // no-op.
            if (team != null) {
                for (final Match match : matchDatabase.getTeamMatches(team)) {
                    FollowMatch follow = followMatchDatabase.observeFollowMatch(match).blockingGet();
                    if (follow != null) {
                        Throwable e = unfollowMatch(match).blockingGet();
                        if (e != null) {
                            Timber.e(e);
                        }
                    }
                }
            }
        });
    }

    public List<? extends Lance> getLances(Match match, boolean combine) {
        // combine selects the secondary lance list instead of the primary one.
        return combine ? matchModel.getLancesSecondary(match) : matchModel.getLances(match);
    }

    public Completable syncFollowedMatchesInternal() {
        return Completable.fromAction(() -> {
            Team team = teamStore.createEmptyTeam();
            // Runs only with the preference on. Matches that are not upcoming are skipped, and
            // matches already followed are left alone, so repeated calls add no duplicate follows.
            if (team != null && syncPreferences.isFollowCurrentTeamMatches()) {
                for (final Match match : matchDatabase.getTeamMatches(team)) {
                    if (!match.isUpcoming()) {
                        continue;
                    }

                    FollowMatch follow = followMatchDatabase.observeFollowMatch(match).blockingGet();
                    if (follow == null) {
                        Throwable e = followMatch(match).blockingGet();
                        if (e != null) {
                            Timber.e(e);
                        }
                    }
                }
            }
        });
    }

    public Completable followMatch(final Match match) {
        // The record is written first, then read back from the store; that stored record is passed
        // to subscribeMatch before the event and analytics log.
        return followMatchDatabase.addFollowMatch(match)
                .andThen(followMatchDatabase.observeFollowMatch(match).map(mf -> {
                    matchStore.subscribeMatch(mf);
                    EventBus.getDefault().post(new MatchEvent(match));
                    eventNotifier.logFollowMatch(match, true);
                    return mf;
                }))
                .ignoreElement();
    }
}
