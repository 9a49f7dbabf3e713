/*
 * Declares how each screen presenter is built. Every @Provides method receives its dependencies
 * from the dependency graph and passes them straight to the presenter's constructor, with no logic
 * of its own. Several of those dependencies come from the LiveMatchModule2 factories in this
 * package, notably MatchLanceUpdater, MatchDateSyncer, TeamMatchFilter and KampSyncManager, so
 * changes to those bindings reach the presenters here. No method carries a scope annotation, so
 * each injection builds a new presenter.
 */
package com.solranor.kamps.component;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.lineup.LineupPresenter;
import com.solranor.kamps.match.MatchListPresenter;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.news.NewsPresenter;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.AdsController;
import com.solranor.kamps.shortcuts.AppShortcuts;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.MatchDateSyncer;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.shortcuts.TeamMatchFilter;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.shortcuts.update.PhaseTaskQueue;
import com.solranor.kamps.shortcuts.update.RoundRequester;
import com.solranor.kamps.standings.StandingsPresenter;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.view.classification.ClassificationPresenter;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldPresenter;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldPresenterImpl;
import com.solranor.kamps.view.kamp.KampPresenter;
import com.solranor.kamps.view.main.MainPresenter;
import com.solranor.kamps.view.matchController.MatchControllerPresenter;
import com.solranor.kamps.view.matchDetail.MatchDetailPresenter;
import com.solranor.kamps.view.scorer.ScorerPresenter;
import com.solranor.kamps.view.team.ChooseCurrentTeamPresenter;
import com.solranor.kamps.view.teamDetails.TeamDetailsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Presenter bindings for the screens. The methods are package-private and are called by name from
 * the factories in this package (for example ClassificationPresenterFactory and
 * LineupPresenterFactory), so renaming one, changing its parameters or making it private breaks
 * those callers.
 */
@Module
public class ScreenModule {

    /**
     * Takes twelve dependencies. Inside this method the parameter named KampStore obscures the
     * type of the same name, so the identifier refers to the injected instance.
     */
    @Provides
    MainPresenter createMainScreen(Context context, ConnectionManager connectionManager, KampSyncManager kampSyncManager, AppPreferences preferences, AdsController adsController, AppShortcuts appShortcutsUtils, KampStore KampStore, PhaseRepository phaseRepository, KampQueries kampQueries, StandingsRepository standingsRepository, SimuladoStepListener simuladoStepListener, AnalyticsTracker sportanalytics) {
        // The arguments follow the parameter order, so MainPresenter's constructor must accept
        // them in exactly this sequence.
        return new MainPresenter(context, connectionManager, kampSyncManager, preferences, adsController, appShortcutsUtils, KampStore, phaseRepository, kampQueries, standingsRepository, simuladoStepListener, sportanalytics);
    }

    /**
     * Needs only a Context, a PhaseRepository and a KampStore.
     */
    @Provides
    MatchControllerPresenter createMatchController(Context context, PhaseRepository phaseRepository, KampStore kampStore) {
        return new MatchControllerPresenter(context, phaseRepository, kampStore);
    }

    /**
     * The PhaseTaskQueue, named dataSource, is the same type that SquadRepositoryFactory feeds
     * into KampSyncManager, so both consumers get whatever the graph binds for it.
     */
    @Provides
    ClassificationPresenter createClassification(Context context, AppPreferences preferences, PhaseTaskQueue dataSource, PhaseRepository phaseRepository, KampStore kampStore) {
        return new ClassificationPresenter(context, preferences, dataSource, phaseRepository, kampStore);
    }

    /**
     * MatchRepository here is the imported com.solranor.kamps.database.realm type. It is a
     * different binding from com.solranor.kamps.network.MatchRepository, which the LiveMatchModule2
     * factories also use.
     */
    @Provides
    MatchDetailPresenter createMatchDetail(Context context, ConnectionManager connectionManager, TeamMatchFilter matchState, MatchRepository doubleFaceService, FollowMatchRepository matchDao, StandingsRepository standingsRepository, AdsController adsController, AppPreferences preferences, MatchLanceUpdater liveMatchRepository, AnalyticsTracker sportanalytics) {
        // Receives the TeamMatchFilter that MatchRepositoryFactory builds and the
        // MatchLanceUpdater that LiveMatchRepositoryFactory builds, so creating this presenter
        // pulls in the whole live-match chain.
        return new MatchDetailPresenter(context, connectionManager, matchState, doubleFaceService, matchDao, standingsRepository, adsController, preferences, liveMatchRepository, sportanalytics);
    }

    /**
     * Takes both a TeamSaver and a TeamLoader. The TeamLoader parameter is named ClubRepository,
     * with a capital letter, and is passed sixth.
     */
    @Provides
    TeamDetailsPresenter createTeamDetails(Context context, AppPreferences preferences, AdsController adsController, TeamSaver teamRepository, StandingsRepository standingsRepository, TeamLoader ClubRepository, AppShortcuts appShortcutsUtils, AnalyticsTracker sportanalytics) {
        return new TeamDetailsPresenter(context, preferences, adsController, teamRepository, standingsRepository, ClubRepository, appShortcutsUtils, sportanalytics);
    }

    /**
     * Here doubleFaceService is a ScorerRepository, not the MatchRepository that the same name
     * means in createMatchDetail, createBrowser and createLineupField.
     */
    @Provides
    ScorerPresenter createScorer(Context context, KampStore kampStore, ScorerRepository doubleFaceService, ConnectionManager connectionManager, KampSyncManager kampSyncManager) {
        return new ScorerPresenter(context, kampStore, doubleFaceService, connectionManager, kampSyncManager);
    }

    /**
     * Like createLineupField, this builds its presenter without a Context. The parameter KampStore
     * again shares its type's name.
     */
    @Provides
    KampPresenter createKamp(ConnectionManager connectionManager, KampStore KampStore, SimuladoStepListener simuladoStepListener, KampSyncManager kampSyncManager) {
        return new KampPresenter(connectionManager, KampStore,simuladoStepListener, kampSyncManager);
    }

    /**
     * Despite the method name, this returns a NewsPresenter. The NewsRepository arrives as
     * sparqlService and the TeamLoader as ClubRepository.
     */
    @Provides
    NewsPresenter createGallery(Context context, ConnectionManager connectionManager, KampSyncManager kampSyncManager, TeamLoader ClubRepository, KampStore kampStore, NewsRepository sparqlService, StandingsRepository standingsRepository, ConfigRepository appDatabase) {
        return new NewsPresenter(context, connectionManager, kampSyncManager, ClubRepository, kampStore, sparqlService, standingsRepository, appDatabase);
    }

    /**
     * Takes thirteen dependencies, among them the MatchDateSyncer and the database.realm
     * MatchRepository. ConnectionManager comes before Context here, unlike in createMainScreen.
     */
    @Provides
    MatchListPresenter createFeed(ConnectionManager connectionManager, Context context, KampSyncManager kampSyncManager, RoundRequester roundRequester, TeamLoader teamLoader, MatchDateSyncer matchDateSyncer, KampStore kampStore, PhaseRepository phaseRepository, StandingsRepository standingsRepository, MatchRepository matchRepository, SimuladoStepListener simuladoStepListener, AppPreferences preferences, AnalyticsTracker sportanalytics) {
        return new MatchListPresenter(connectionManager, context, kampSyncManager, roundRequester, teamLoader, matchDateSyncer, kampStore, phaseRepository, standingsRepository, matchRepository, simuladoStepListener, preferences, sportanalytics);
    }

    /**
     * Needs a TeamSaver but not a TeamLoader.
     */
    @Provides
    ChooseCurrentTeamPresenter createTeam(ConnectionManager connectionManager, Context context, TeamSaver teamRepository, StandingsRepository standingsRepository) {
        return new ChooseCurrentTeamPresenter(connectionManager, context, teamRepository, standingsRepository);
    }

    /**
     * Despite the method name, this builds the StandingsPresenter.
     */
    @Provides
    StandingsPresenter createHistory(Context context, ConnectionManager connectionManager, KampSyncManager kampSyncManager, AppPreferences preferences, KampStore kampStore, PhaseRepository phaseRepository, StandingsRepository standingsRepository) {
        return new StandingsPresenter(context, connectionManager, kampSyncManager, preferences, kampStore, phaseRepository, standingsRepository);
    }

    /**
     * Shares the database.realm MatchRepository and MatchLanceUpdater inputs with
     * createLineupField.
     */
    @Provides
    LineupPresenter createBrowser(ConnectionManager connectionManager, Context context, MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
        return new LineupPresenter(connectionManager, context, doubleFaceService, liveMatchRepository);
    }

    /**
     * This is the only method here whose constructed class differs from its declared return type.
     * Injection sites ask for EscalacaoMatchFieldPresenter and receive
     * EscalacaoMatchFieldPresenterImpl.
     */
    @Provides
    EscalacaoMatchFieldPresenter createLineupField(MatchRepository doubleFaceService, MatchLanceUpdater liveMatchRepository) {
        return new EscalacaoMatchFieldPresenterImpl(doubleFaceService, liveMatchRepository);
    }
}
