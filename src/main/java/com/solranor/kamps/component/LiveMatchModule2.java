/*
 * Wires the live-match and round-sync objects. Each method builds one new collaborator from its
 * parameters and caches nothing, so any sharing depends on how the surrounding graph scopes these
 * bindings. MatchLanceUpdater is the hub: it is built from network and realm stores, preferences,
 * MatchDateSyncer, NotificationTopicManager, analytics and NotificationHelper. It is then handed
 * to TeamSaver, TeamLoader, KampSyncManager, StandingsUpdater and RoundUpdater. Round work moves
 * through PhaseTask queues. RoundRequester, PhaseTaskQueue and RoundUpdater take the action queue,
 * StandingsUpdater takes the event queue, and DualTaskRunner pairs StandingsUpdater with
 * RoundUpdater.
 */
package com.solranor.kamps.component;

import android.app.Application;
import android.content.Context;

import com.solranor.core.data.liveMatch.LiveMatchModel;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.notification.NotificationTopicManager;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.DualTaskRunner;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.NotificationHelper;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.TeamMatchFilter;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.shortcuts.ThemeManager;
import com.solranor.kamps.shortcuts.update.PhaseTask;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.shortcuts.update.RoundUpdater;
import com.solranor.kamps.shortcuts.update.StandingsUpdater;
import com.solranor.kamps.storage.preferences.AppPreferences;

import app.analytics.AnalyticsTracker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class LiveMatchModule2 {

    /**
     * Two MatchRepository types meet here: loader is the network one and store is the realm one.
     * Constructor arguments are positional, so their order must match MatchLanceUpdater's
     * parameter list.
     */
    MatchLanceUpdater provideLiveMatchController(Context context, LiveMatchModel state, com.solranor.kamps.network.MatchRepository loader, GloboesporteApi service, AppPreferences preferences, MatchDateSyncer matchDateSyncer, StandingsRepository teamStore, MatchRepository store, FollowMatchRepository followMatchRepository, NotificationTopicManager attacher, AnalyticsTracker analyticsTracker, NotificationHelper liveMatchRepository){
        return new MatchLanceUpdater(context, state, loader, service, preferences, matchDateSyncer, teamStore, store, followMatchRepository, attacher, analyticsTracker, liveMatchRepository);
    }

    /**
     * A PriorityBlockingQueue without a comparator orders elements by PhaseTask's natural
     * ordering, so PhaseTask must be Comparable or an offer throws ClassCastException. Each call
     * returns a fresh, empty queue.
     */
    BlockingQueue<PhaseTask> provideActionQueue(){
        return new PriorityBlockingQueue<>();
    }

    NotificationTopicManager provideNotificationHelper(){
        return new NotificationTopicManager();
    }

    AdsController provideMatchTracker(AppPreferences preferences, Context context, StandingsRepository teamStore, KampStore catalogStore){
        return new AdsController(preferences, context, teamStore, catalogStore);
    }

    /**
     * Depends on TeamMatchFilter, which provideMatchState builds from the StandingsRepository. The
     * notification helper therefore depends on the team store indirectly.
     */
    NotificationHelper provideLiveMatchRepository(Context context, NewsRepository newsStore, ConfigRepository authorizationStore, TeamMatchFilter filter){
        return new NotificationHelper(context, newsStore, authorizationStore, filter);
    }

    /**
     * The controller parameter ties the coordinator to the same MatchLanceUpdater type that
     * TeamSaver also receives. The worker is the PhaseTaskQueue from provideRequestWorker.
     */
    KampSyncManager provideMatchCoordinator(MatchLanceUpdater controller, PhaseTaskQueue worker, TeamSaver notifier,
            KampRepository teamRepository, KampQueries queries, KampStore uiGateway,
            StandingsRepository teamStore, AnalyticsTracker analyticsTool) {

        return new KampSyncManager(controller, worker, notifier, teamRepository, queries, uiGateway, teamStore, analyticsTool);
    }

    TeamSaver provideMatchNotifier(StandingsRepository teamStore, MatchLanceUpdater controller, NotificationTopicManager attacher, AnalyticsTracker analyticsTool){
        return new TeamSaver(teamStore, controller, attacher, analyticsTool);
    }

    /**
     * accountStore is the realm NewsRepository. teamRepository is the network TeamRepository, not
     * the realm StandingsRepository passed as teamStore.
     */
    TeamLoader provideMatchPoller(NewsRepository accountStore, MatchRepository store, MatchLanceUpdater controller, StandingsRepository teamStore, TeamRepository teamRepository){
        return new TeamLoader(accountStore, store, controller, teamStore, teamRepository);
    }

    TeamMatchFilter provideMatchState(StandingsRepository teamStore){
        return new TeamMatchFilter(teamStore);
    }

    /**
     * service is the network MatchRepository and store is the realm one; both go to the
     * MatchDateSyncer constructor in that order.
     */
    MatchDateSyncer provideMatchSyncer(com.solranor.kamps.network.MatchRepository service, MatchRepository store){
        return new MatchDateSyncer(service, store);
    }

    ThemeManager provideScoreService(Application application, AppPreferences prefs){
        return new ThemeManager(application, prefs);
    }

    /**
     * Pairs the standings and round updaters. Both already hold MatchLanceUpdater and
     * round-request collaborators, so this sits at the top of the round-sync chain.
     */
    DualTaskRunner provideLiveScoreRunner(StandingsUpdater dispatcher, RoundUpdater worker){
        return new DualTaskRunner(dispatcher, worker);
    }

    AppShortcuts provideMatchCache(Context context, StandingsRepository teamStore, AnalyticsTracker analyticsTracker){
        return new AppShortcuts(context, teamStore, analyticsTracker);
    }

    /**
     * RoundRequester receives a queue of the same type as this method. The two share one queue
     * only if the graph gives both the same instance, because provideActionQueue returns a new one
     * on each call.
     */
    PhaseTaskQueue provideRequestWorker(RoundRequester requestQueueHandler, BlockingQueue<PhaseTask> actionQueue ){
        return new PhaseTaskQueue(requestQueueHandler, actionQueue);
    }

    RoundRequester provideRequestQueueHandler(PhaseRepository catalogStore, BlockingQueue<PhaseTask> actionQueue){
        return new RoundRequester(catalogStore, actionQueue);
    }

    /**
     * Same element type and construction as provideActionQueue. StandingsUpdater receives the
     * result under the name eventQueue.
     */
    BlockingQueue<PhaseTask> provideEventQueue(){
        return new PriorityBlockingQueue<>();
    }

    /**
     * Receives a RoundRequester and also a PhaseTaskQueue that itself wraps a RoundRequester,
     * together with the parser, PhaseRepository, API and event queue.
     */
    StandingsUpdater provideDispatcher(MatchLanceUpdater controller, PhaseTaskQueue requestWorker, KampPhaseParser phaseParser, PhaseRepository catalogStore
            , RoundRequester roundRequester, GloboesporteApi service, BlockingQueue<PhaseTask> eventQueue){
        return new StandingsUpdater(controller, requestWorker, phaseParser, catalogStore, roundRequester, service, eventQueue);
    }

    /**
     * Receives the same parameter types as PhaseTaskQueue's inputs (RoundRequester and action
     * queue), plus the API, the realm store and MatchLanceUpdater.
     */
    RoundUpdater provideSyncQueueWorker(GloboesporteApi service, MatchLanceUpdater controller, MatchRepository store, RoundRequester requestQueueHandler, BlockingQueue<PhaseTask> actionQueue){
        return new RoundUpdater(service, controller, store, requestQueueHandler, actionQueue);
    }
}
