/*
 * Builds and holds the app's object graph. The Builder collects seven modules, the constructor
 * keeps two of them, and initialize wires fifty-one Provider fields in dependency order. Most of
 * those providers are wrapped in DoubleCheck, so each yields one shared instance for the life of
 * this component. The public inject methods are entry points for the application, the sync worker,
 * the messaging service, notification receivers, activities, fragments and a web view, and each
 * hands off to a private injector that reads the providers and writes the results into the target.
 * Presenters are not cached, so every injection builds a new one from the shared services, and a
 * nested debug component reuses the outer database and theme providers.
 */
package com.solranor.kamps.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.ui.holder.Bindable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.solranor.core.data.liveMatch.LiveMatchModel;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.MyAppMembersInjector;
import com.solranor.kamps.database.DatabaseCleaner;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.database.realm.KampQueries;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.debug.DebugFragment;
import com.solranor.kamps.debug.DebugPresenter;
import com.solranor.kamps.debug.DebugViewFactory;
import com.solranor.kamps.di.ui.DataProviderFactory;
import com.solranor.kamps.di.ui.DebugActivityInjector;
import com.solranor.kamps.di.ui.DebugModule;
import com.solranor.kamps.di.ui.FragmentFactoryFactory;
import com.solranor.kamps.di.ui.FragmentFactoryModule;
import com.solranor.kamps.di.ui.FragmentProviderFactory;
import com.solranor.kamps.di.ui.NavigationModule;
import com.solranor.kamps.di.ui.RoomDaoFactory;
import com.solranor.kamps.di.ui.ScreenFactory;
import com.solranor.kamps.mvc.debug.DebugActivity;
import com.solranor.kamps.mvc.debug.DebugActivityMembersInjector;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.network.GloboesporteApi;
import com.solranor.kamps.network.KampRepository;
import com.solranor.kamps.network.TeamRepository;
import com.solranor.kamps.notification.MyMessagingService;
import com.solranor.kamps.notification.MyMessagingServiceMembersInjector;
import com.solranor.kamps.notification.NewsNotificationCancelledReceiver;
import com.solranor.kamps.notification.NewsNotificationCancelledReceiverMembersInjector;
import com.solranor.kamps.notification.NewsNotificationDismissedReceiver;
import com.solranor.kamps.notification.NewsNotificationDismissedReceiverMembersInjector;
import com.solranor.kamps.notification.NotificationTopicManager;
import com.solranor.kamps.persistence.room.MyRoomDatabase;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.scraper.KampDataParser;
import com.solranor.kamps.scraper.KampPhaseParser;
import com.solranor.kamps.scraper.LineupParser;
import com.solranor.kamps.scraper.MatchParser;
import com.solranor.kamps.scraper.NewsParser;
import com.solranor.kamps.scraper.ScorerParser;
import com.solranor.kamps.scraper.TeamListParser;
import com.solranor.kamps.ui.escalacao.EscalacaoContainerFragment;
import com.solranor.kamps.ui.escalacao.EscalacaoContainerFragmentMembersInjector;
import com.solranor.kamps.lineup.LineupFragment;
import com.solranor.kamps.lineup.LineupFragmentMembersInjector;
import com.solranor.kamps.lineup.LineupPresenter;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.match.MatchListFragmentMembersInjector;
import com.solranor.kamps.match.MatchListPresenter;
import com.solranor.kamps.news.NewsListFragment;
import com.solranor.kamps.news.NewsListFragmentInjector;
import com.solranor.kamps.news.NewsPresenter;
import com.solranor.kamps.standings.StandingsFragment;
import com.solranor.kamps.standings.StandingsFragmentMembersInjector;
import com.solranor.kamps.standings.StandingsPresenter;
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
import com.solranor.kamps.sync.SyncScheduler;
import com.solranor.kamps.sync.SyncWorker;
import com.solranor.kamps.sync.SyncWorkerInjector;
import com.solranor.kamps.view.adicionais.SettingsActivity;
import com.solranor.kamps.view.adicionais.SettingsActivity_MembersInjector;
import com.solranor.kamps.view.classification.ClassificationFragment;
import com.solranor.kamps.view.classification.ClassificationFragmentMembersInjector;
import com.solranor.kamps.view.classification.ClassificationPresenter;
import com.solranor.kamps.view.common.BaseActivity;
import com.solranor.kamps.view.common.BaseActivityMembersInjector;
import com.solranor.kamps.view.common.MyWebView;
import com.solranor.kamps.view.common.MyWebViewMembersInjector;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldFragment;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldFragmentMembersInjector;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldPresenter;
import com.solranor.kamps.view.kamp.KampListFragment;
import com.solranor.kamps.view.kamp.KampListFragment_MembersInjector;
import com.solranor.kamps.view.kamp.KampPresenter;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.kamp.ManageKampsActivity_MembersInjector;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.main.MainActivityMembersInjector;
import com.solranor.kamps.view.main.MainPresenter;
import com.solranor.kamps.view.matchController.MatchControllerFragment;
import com.solranor.kamps.view.matchController.MatchControllerFragmentInjector;
import com.solranor.kamps.view.matchController.MatchControllerPresenter;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity_MembersInjector;
import com.solranor.kamps.view.matchDetail.MatchDetailPresenter;
import com.solranor.kamps.view.matchDetail.NotificationCancelledReceiver;
import com.solranor.kamps.view.matchDetail.NotificationCancelledReceiver_MembersInjector;
import com.solranor.kamps.view.matchDetail.lance.LanceFragment;
import com.solranor.kamps.view.matchDetail.lance.LanceFragmentInjector;
import com.solranor.kamps.view.matchDetail.teamComparator.TeamComparatorFragment;
import com.solranor.kamps.view.matchDetail.teamComparator.TeamComparatorFragmentInjector;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivity;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivityInjector;
import com.solranor.kamps.view.scorer.ScorerListFragment;
import com.solranor.kamps.view.scorer.ScorerListFragment_MembersInjector;
import com.solranor.kamps.view.scorer.ScorerPresenter;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity_MembersInjector;
import com.solranor.kamps.view.team.ChooseCurrentTeamFragment;
import com.solranor.kamps.view.team.ChooseCurrentTeamFragment_MembersInjector;
import com.solranor.kamps.view.team.ChooseCurrentTeamPresenter;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivityInjector;
import com.solranor.kamps.view.teamDetails.TeamDetailsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private. DoubleCheck caching is
 * per instance of this class, so two components built from two builders would hold two separate
 * sets of "single" services, including two Room databases and two OkHttp clients.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Kept after construction because getRoomDao and getRoomLocalDao call the storage module's
     * static provide methods directly on every call instead of going through a provider field.
     */
    private final StorageModule userScope;

    /**
     * Kept for the create*ViewModel methods, which pass it to their presenter factory each time a
     * screen is injected.
     */
    private final ScreenModule screenModule;

    /**
     * Cached context taken from the app module. Many providers below depend on it, including the
     * OkHttp client, the Room database, the analytics tracker, the notification helper, the match
     * lance updater, the ads controller and the shortcuts.
     */
    private Provider<Context> contextProvider;

    private Provider<LiveMatchModel> liveMatchModelProvider;

    private Provider<Application> applicationProvider;

    /**
     * Holds the OkHttpClient despite its name. Both the connection manager and Retrofit are built
     * from this one cached provider, so they share a single client.
     */
    private Provider<OkHttpClient> configProvider;

    private Provider<ConnectionManager> connectionManagerProvider;

    /**
     * Not wrapped in DoubleCheck, unlike the services that consume it, so nothing in this class
     * memoizes the parser it returns.
     */
    private Provider<MatchParser> matchParserProvider;

    private Provider<LineupParser> lineupParserProvider;

    /**
     * Fully qualified because the Realm-side MatchRepository imported above has the same simple
     * name. This one is the network-side repository, built from the connection manager and the
     * match and lineup parsers.
     */
    private Provider<com.solranor.kamps.network.MatchRepository> remoteMatchRepositoryProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Retrofit-backed API service used by the match lance updater, the standings updater and the
     * round updater.
     */
    private Provider<GloboesporteApi> globoApiProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Wraps the cached SharedPreferences. The same instance reaches the updater, the ads
     * controller, the theme manager, the sync worker and several screens.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<StandingsRepository> standingsRepositoryProvider;

    private Provider<MatchRepository> matchRepositoryProvider;

    /**
     * Built from both the remote and the Realm-side match repositories, so it links the network
     * and local copies of match data.
     */
    private Provider<MatchDateSyncer> matchDateSyncerProvider;

    private Provider<MyRoomDatabase> roomDatabaseProvider;

    /**
     * Not cached, although the database it reads is. getRoomLocalDao builds the same type straight
     * from the module and does not use this field.
     */
    private Provider<FollowMatchRepository> followMatchRepositoryProvider;

    private Provider<NotificationTopicManager> notificationTopicManagerProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Not cached. Its only consumer in this class is the notification helper. Other users go
     * through getRoomDao instead.
     */
    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<TeamMatchFilter> teamMatchFilterProvider;

    private Provider<NotificationHelper> notificationHelperProvider;

    /**
     * Central node of the graph. It is built from twelve providers and then handed to the team
     * saver, the sync manager, both updaters, the team loader, several presenters, a notification
     * receiver and the messaging service, which all share this one cached instance.
     */
    private Provider<MatchLanceUpdater> matchLanceUpdaterProvider;

    private Provider<PhaseRepository> phaseRepositoryProvider;

    /**
     * One of two separately cached queues of the same type. This one is given to the round
     * requester and the round updater.
     */
    private Provider<BlockingQueue<PhaseTask>> secondQueueProvider;

    private Provider<RoundRequester> roundRequesterProvider;

    /**
     * The other queue, given to the phase task queue and the standings updater. The two pairs of
     * consumers therefore never receive the same queue object.
     */
    private Provider<BlockingQueue<PhaseTask>> queueProvider;

    private Provider<PhaseTaskQueue> phaseTaskQueueProvider;

    private Provider<TeamSaver> teamSaverProvider;

    private Provider<KampPhaseParser> kampPhaseParserProvider;

    private Provider<ScorerParser> scorerParserProvider;

    private Provider<NewsParser> newsParserProvider;

    /**
     * Composite parser built from three unwrapped parser providers and itself not cached here. The
     * kamp repository is its only consumer in this class.
     */
    private Provider<KampDataParser> kampDataParserProvider;

    private Provider<KampRepository> kampRepositoryProvider;

    private Provider<KampQueries> kampQueriesProvider;

    private Provider<ScorerRepository> scorerRepositoryProvider;

    /**
     * Aggregates the phase, scorer and news repositories. Most presenters, the ads controller and
     * the sync manager read this one cached store.
     */
    private Provider<KampStore> kampStoreProvider;

    /**
     * Depends on eight providers, so resolving it for the first time can build a large part of the
     * graph. It is injected into the application, the sync worker, the settings screen and several
     * presenters.
     */
    private Provider<KampSyncManager> kampSyncManagerProvider;

    private Provider<SyncScheduler> syncSchedulerProvider;

    private Provider<AdsController> adsControllerProvider;

    private Provider<StandingsUpdater> standingsUpdaterProvider;

    private Provider<RoundUpdater> roundUpdaterProvider;

    private Provider<DualTaskRunner> dualTaskRunnerProvider;

    private Provider<AppShortcuts> appShortcutsProvider;

    private Provider<TeamListParser> teamListParserProvider;

    private Provider<TeamRepository> teamRepositoryProvider;

    private Provider<TeamLoader> teamLoaderProvider;

    /**
     * Built from the application and the preferences. It is injected into every activity handled
     * here and into MyWebView.
     */
    private Provider<ThemeManager> themeManagerProvider;

    private Provider<SimuladoStepListener> simuladoStepListenerProvider;

    /**
     * Built from the same cached Room database as the Room repositories. It is injected only into
     * SettingsActivity.
     */
    private Provider<DatabaseCleaner> databaseCleanerProvider;

    /**
     * Parameter order must match the argument order in Builder.build, because five module types
     * are passed in a fixed sequence with no names attached.
     */
    private AppComponentImpl(
            AppModule appModuleParam,
            NetworkModule dataModuleParam,
            LiveMatchModule2 liveMatchModuleParam2,
            StorageModule userScopeParam,
            ScreenModule screenModuleParam,
            LiveMatchModule liveMatchModuleParam,
            ParserModule parserModuleParam) {
        // Only these two modules outlive construction. The others are used once inside initialize,
        // where the factories capture what they need.
        this.userScope = userScopeParam;
        this.screenModule = screenModuleParam;
        initialize(
                appModuleParam,
                dataModuleParam,
                liveMatchModuleParam2,
                userScopeParam,
                screenModuleParam,
                liveMatchModuleParam,
                parserModuleParam);
    }

    /**
     * Returns an empty builder. build() then enforces which modules are required and supplies
     * defaults for the rest.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. Each factory receives the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it in. For example,
     * moving configProvider below connectionManagerProvider would give that factory a null
     * provider. DoubleCheck.provider makes the first get() build the instance and every later
     * get() return that same object, with thread-safe locking.
     */
    private void initialize(
            final AppModule appModuleParam,
            final NetworkModule dataModuleParam,
            final LiveMatchModule2 liveMatchModuleParam2,
            final StorageModule userScopeParam,
            final ScreenModule screenModuleParam,
            final LiveMatchModule liveMatchModuleParam,
            ParserModule parserModuleParam) {
        // Assigned first because ten or more providers below take contextProvider as an input.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
        this.liveMatchModelProvider =
                DoubleCheck.provider(LiveMatchModelFactory.create(liveMatchModuleParam));
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
        // The HTTP client depends only on the network module and the context, so it can be built
        // before any repository.
        this.configProvider =
                DoubleCheck.provider(
                        ConfigFactory.create(
                                dataModuleParam, contextProvider));
        // Needs both the application and the HTTP client, which is why those two are assigned
        // directly above. The remote match, kamp and team repositories all go through this one
        // connection manager.
        this.connectionManagerProvider =
                DoubleCheck.provider(
                        ApplicationServiceFactory.create(
                                dataModuleParam,
                                applicationProvider,
                                configProvider));
        // Parser providers from the parser module are left unwrapped and are passed to scoped
        // consumers as they are.
        this.matchParserProvider = SessionFactory.create(parserModuleParam);
        this.lineupParserProvider = AnalyticsFactory.create(parserModuleParam);
        this.remoteMatchRepositoryProvider =
                DoubleCheck.provider(
                        CompositeServiceFactory.create(
                                dataModuleParam,
                                connectionManagerProvider,
                                matchParserProvider,
                                lineupParserProvider));
        // Uses the same configProvider as the connection manager, so Retrofit calls and the
        // connection manager's traffic share one OkHttp client.
        this.retrofitProvider =
                DoubleCheck.provider(RetrofitFactory.create(dataModuleParam, configProvider));
        this.globoApiProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(
                                dataModuleParam, retrofitProvider));
        // SharedPreferences comes from the storage module and the application. AppPreferences on
        // the next step wraps that cached instance, so both see the same file.
        this.sharedPreferencesProvider =
                DoubleCheck.provider(
                        SharedPreferencesFactory.create(
                                userScopeParam, applicationProvider));
        this.appPreferencesProvider =
                DoubleCheck.provider(
                        PreferencesStoreFactory.create(
                                userScopeParam, sharedPreferencesProvider));
        // Built from the storage module alone. Many later providers take it as input, so it has to
        // be assigned before any of them.
        this.standingsRepositoryProvider =
                DoubleCheck.provider(KampRepositoryFactory.create(userScopeParam));
        // The Realm-side match repository depends on the standings repository, so the order here
        // is fixed.
        this.matchRepositoryProvider =
                DoubleCheck.provider(
                        RepositoryFactory.create(
                                userScopeParam, standingsRepositoryProvider));
        // Needs the network-side and the Realm-side match repositories. Both must already be
        // assigned.
        this.matchDateSyncerProvider =
                DoubleCheck.provider(
                        ClubRepositoryFactory.create(
                                liveMatchModuleParam2,
                                remoteMatchRepositoryProvider,
                                matchRepositoryProvider));
        // One cached Room database per component. The follow-match and config repositories, the
        // database cleaner, MainActivity and the debug component's bindable all read this same
        // instance.
        this.roomDatabaseProvider =
                DoubleCheck.provider(DatabaseFactory.create(userScopeParam, contextProvider));
        // Left unwrapped, so nothing here caches the repository. Its one consumer is the match
        // lance updater.
        this.followMatchRepositoryProvider =
                MatchDaoFactory.create(userScopeParam, roomDatabaseProvider);
        this.notificationTopicManagerProvider =
                DoubleCheck.provider(NotificationFactory.create(liveMatchModuleParam2));
        // Analytics tracker built from the app module and the context. It is shared by the
        // updater, the team saver, the sync manager, the shortcuts and several screens.
        this.analyticsTrackerProvider =
                DoubleCheck.provider(BackgroundExecutorFactory.create(appModuleParam, contextProvider));
        this.newsRepositoryProvider =
                DoubleCheck.provider(AccountFactory.create(userScopeParam));
        this.configRepositoryProvider =
                FavoriteDaoFactory.create(userScopeParam, roomDatabaseProvider);
        // Filter built on the standings repository. It is reused by the notification helper, the
        // match detail presenter and the notification-cancelled receiver.
        this.teamMatchFilterProvider =
                DoubleCheck.provider(MatchRepositoryFactory.create(liveMatchModuleParam2, standingsRepositoryProvider));
        // The notification helper needs the news repository, the config repository and the team
        // match filter, so all three are assigned just above it.
        this.notificationHelperProvider =
                DoubleCheck.provider(
                        LocalStoreFactory.create(
                                liveMatchModuleParam2,
                                contextProvider,
                                newsRepositoryProvider,
                                configRepositoryProvider,
                                teamMatchFilterProvider));
        // Placed after every provider it consumes. Anything that needs this updater, such as the
        // team saver, the sync manager or the standings updater, must therefore come later in this
        // method.
        this.matchLanceUpdaterProvider =
                DoubleCheck.provider(
                        LiveMatchRepositoryFactory.create(
                                liveMatchModuleParam2,
                                contextProvider,
                                liveMatchModelProvider,
                                remoteMatchRepositoryProvider,
                                globoApiProvider,
                                appPreferencesProvider,
                                matchDateSyncerProvider,
                                standingsRepositoryProvider,
                                matchRepositoryProvider,
                                followMatchRepositoryProvider,
                                notificationTopicManagerProvider,
                                analyticsTrackerProvider,
                                this.notificationHelperProvider));
        // The phase repository is built on the Realm match repository. The round requester, the
        // kamp store and several presenters share it.
        this.phaseRepositoryProvider =
                DoubleCheck.provider(CatalogFactory.create(userScopeParam, matchRepositoryProvider));
        this.secondQueueProvider =
                DoubleCheck.provider(SecondQueueFactory.create(liveMatchModuleParam2));
        // Receives the phase repository and the second queue. The phase task queue, the standings
        // updater and the round updater all share this one cached requester.
        this.roundRequesterProvider =
                DoubleCheck.provider(
                        RoundRequesterFactory.create(
                                liveMatchModuleParam2, phaseRepositoryProvider, secondQueueProvider));
        this.queueProvider =
                DoubleCheck.provider(BlockingQueueFactory.create(liveMatchModuleParam2));
        // The phase task queue and the standings updater receive the same round requester and the
        // same first queue. The round updater receives that round requester too, but gets the
        // second queue instead.
        this.phaseTaskQueueProvider =
                DoubleCheck.provider(
                        PhaseTaskQueueFactory.create(
                                liveMatchModuleParam2,
                                roundRequesterProvider,
                                queueProvider));
        // Combines the standings repository, the match lance updater, the topic manager and
        // analytics. It is shared by the sync manager and the team screens.
        this.teamSaverProvider =
                DoubleCheck.provider(
                        TeamSaverFactory.create(
                                liveMatchModuleParam2,
                                standingsRepositoryProvider,
                                matchLanceUpdaterProvider,
                                notificationTopicManagerProvider,
                                analyticsTrackerProvider));
        // These three parsers are also left unwrapped. The news parser provider is reused further
        // down by the team repository.
        this.kampPhaseParserProvider = LocalDataSourceFactory.create(parserModuleParam);
        this.scorerParserProvider = RemoteDataSourceFactory.create(parserModuleParam);
        this.newsParserProvider = CacheFactory.create(parserModuleParam);
        // The composite parser is not cached either. How many sub-parser instances exist therefore
        // depends on how often the scoped kamp repository reads it.
        this.kampDataParserProvider =
                DataSourceFactory.create(
                        parserModuleParam,
                        kampPhaseParserProvider,
                        scorerParserProvider,
                        newsParserProvider);
        // Uses the shared connection manager with the composite parser.
        this.kampRepositoryProvider =
                DoubleCheck.provider(
                        SecondaryServiceFactory.create(
                                dataModuleParam,
                                connectionManagerProvider,
                                kampDataParserProvider));
        // Built from the storage module alone and cached. Read by the sync manager and the main
        // presenter.
        this.kampQueriesProvider = DoubleCheck.provider(PreferenceFactory.create(userScopeParam));
        this.scorerRepositoryProvider =
                DoubleCheck.provider(GroupFactory.create(userScopeParam, standingsRepositoryProvider));
        // Needs the phase, scorer and news repositories, so all three are assigned before it.
        this.kampStoreProvider =
                DoubleCheck.provider(
                        ServiceFactory.create(
                                userScopeParam,
                                phaseRepositoryProvider,
                                scorerRepositoryProvider,
                                newsRepositoryProvider));
        // Takes eight providers, including the updater, the phase task queue, the team saver and
        // the kamp store, so it must follow all of them.
        this.kampSyncManagerProvider =
                DoubleCheck.provider(
                        SquadRepositoryFactory.create(
                                liveMatchModuleParam2,
                                matchLanceUpdaterProvider,
                                phaseTaskQueueProvider,
                                teamSaverProvider,
                                kampRepositoryProvider,
                                kampQueriesProvider,
                                kampStoreProvider,
                                standingsRepositoryProvider,
                                analyticsTrackerProvider));
        // Depends only on the app module. Injected into the application and the settings screen.
        this.syncSchedulerProvider =
                DoubleCheck.provider(SyncManagerFactory.create(appModuleParam));
        // Needs the kamp store, so it cannot move above it.
        this.adsControllerProvider =
                DoubleCheck.provider(
                        AdsControllerFactory.create(
                                liveMatchModuleParam2,
                                appPreferencesProvider,
                                contextProvider,
                                standingsRepositoryProvider,
                                kampStoreProvider));
        // Receives the phase parser directly, not through the composite data parser, along with
        // the first queue and the shared round requester.
        this.standingsUpdaterProvider =
                DoubleCheck.provider(
                        StandingsUpdaterFactory.create(
                                liveMatchModuleParam2,
                                matchLanceUpdaterProvider,
                                phaseTaskQueueProvider,
                                kampPhaseParserProvider,
                                phaseRepositoryProvider,
                                roundRequesterProvider,
                                globoApiProvider,
                                queueProvider));
        // Receives the second queue, matching the one held by the round requester it is given.
        this.roundUpdaterProvider =
                DoubleCheck.provider(
                        RoundUpdaterFactory.create(
                                liveMatchModuleParam2,
                                globoApiProvider,
                                matchLanceUpdaterProvider,
                                matchRepositoryProvider,
                                roundRequesterProvider,
                                secondQueueProvider));
        // Combines the two updaters just built. It is injected only into the application.
        this.dualTaskRunnerProvider =
                DoubleCheck.provider(
                        ConfigRepositoryFactory.create(
                                liveMatchModuleParam2, standingsUpdaterProvider, roundUpdaterProvider));
        this.appShortcutsProvider =
                DoubleCheck.provider(
                        AppShortcutsFactory.create(
                                liveMatchModuleParam2,
                                contextProvider,
                                standingsRepositoryProvider,
                                analyticsTrackerProvider));
        this.teamListParserProvider = DataStoreFactory.create(parserModuleParam);
        // Uses the shared connection manager plus the team list parser and the same news parser
        // provider the composite parser uses.
        this.teamRepositoryProvider =
                DoubleCheck.provider(
                        ManagerFactory.create(
                                dataModuleParam,
                                connectionManagerProvider,
                                teamListParserProvider,
                                newsParserProvider));
        // Needs the team repository, so it comes after it. Shared by the sync worker and three
        // presenters.
        this.teamLoaderProvider =
                DoubleCheck.provider(
                        TeamLoaderFactory.create(
                                liveMatchModuleParam2,
                                newsRepositoryProvider,
                                matchRepositoryProvider,
                                matchLanceUpdaterProvider,
                                standingsRepositoryProvider,
                                teamRepositoryProvider));
        this.themeManagerProvider =
                DoubleCheck.provider(
                        ScoreServiceFactory.create(
                                liveMatchModuleParam2,
                                applicationProvider,
                                appPreferencesProvider));
        this.simuladoStepListenerProvider =
                DoubleCheck.provider(TeamSourceFactory.create(userScopeParam));
        // The database cleaner is built from the same cached Room database as every other Room
        // consumer here.
        this.databaseCleanerProvider =
                DoubleCheck.provider(TeamDaoFactory.create(userScopeParam, roomDatabaseProvider));
    }

    /**
     * Each public inject overload hands off to a private method of matching name. The private
     * methods return the instance, but these overloads discard it.
     */
    @Override
    public void inject(MyApp myApp) {
        injectMyApp(myApp);
    }

    @Override
    public void inject(SyncWorker worker) {
        injectSyncWorker(worker);
    }

    @Override
    public void inject(MyMessagingService myMessagingService) {
        injectMyMessagingService(myMessagingService);
    }

    @Override
    public void inject(NotificationCancelledReceiver notificationCancelledReceiver) {
        injectNotificationCancelledReceiver(notificationCancelledReceiver);
    }

    @Override
    public void inject(NewsNotificationCancelledReceiver receiver) {
        injectNewsNotificationCancelledReceiver(receiver);
    }

    @Override
    public void inject(NewsNotificationDismissedReceiver receiver) {
        injectNewsNotificationDismissedReceiver(receiver);
    }

    /**
     * Sets only the theme manager. The activity subclasses below have their own overloads that set
     * it again themselves.
     */
    @Override
    public void inject(BaseActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(MatchDetailActivity activity) {
        injectMatchDetailActivity(activity);
    }

    @Override
    public void inject(MatchesByDayActivity activity) {
        injectMatchesByDayActivity(activity);
    }

    @Override
    public void inject(TeamDetailsActivity activity) {
        injectTeamDetailsActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(ManageKampsActivity activity) {
        injectManageKampsActivity(activity);
    }

    @Override
    public void inject(ChooseCurrentTeamActivity activity) {
        injectChooseCurrentTeamActivity(activity);
    }

    @Override
    public void inject(LanceFragment fragment) {
        injectLanceFragment(fragment);
    }

    @Override
    public void inject(StandingsFragment fragment) {
        injectStandingsFragment(fragment);
    }

    @Override
    public void inject(ClassificationFragment fragment) {
        injectClassificationFragment(fragment);
    }

    @Override
    public void inject(MatchControllerFragment fragment) {
        injectMatchControllerFragment(fragment);
    }

    @Override
    public void inject(MatchListFragment fragment) {
        injectMatchListFragment(fragment);
    }

    @Override
    public void inject(NewsListFragment fragment) {
        injectNewsListFragment(fragment);
    }

    @Override
    public void inject(KampListFragment fragment) {
        injectKampListFragment(fragment);
    }

    @Override
    public void inject(ScorerListFragment fragment) {
        injectScorerListFragment(fragment);
    }

    @Override
    public void inject(MyWebView myWebView) {
        injectMyWebView(myWebView);
    }

    @Override
    public void inject(ChooseCurrentTeamFragment fragment) {
        injectChooseCurrentTeamFragment(fragment);
    }

    @Override
    public void inject(TeamComparatorFragment fragment) {
        injectTeamComparatorFragment(fragment);
    }

    @Override
    public void inject(EscalacaoContainerFragment fragment) {
        injectEscalacaoContainerFragment(fragment);
    }

    @Override
    public void inject(LineupFragment fragment) {
        injectLineupFragment(fragment);
    }

    @Override
    public void inject(EscalacaoMatchFieldFragment fragment) {
        injectEscalacaoMatchFieldFragment(fragment);
    }

    /**
     * A null module fails at once with NullPointerException. Each call returns a new debug
     * component with its own unscoped providers, which still shares this component's cached
     * services.
     */
    @Override
    public DebugActivityInjector newActivityComponent(NavigationModule screenModuleParam) {
        Preconditions.checkNotNull(screenModuleParam);
        return new ActivityComponentImpl(screenModuleParam);
    }

    // Unscoped: a new repository is built from the shared database on every call.
    private ConfigRepository getRoomDao() {
        // Used by the news presenter, the settings activity and both news notification receivers.
        // Each of them gets its own repository object over the one database.
        return FavoriteDaoFactory.provideConfigRepository(
                userScope,
                roomDatabaseProvider.get());
    }

    /**
     * Builds a LineupPresenter. It is called only from injectLineupFragment, so every injected
     * fragment gets a new presenter built around the shared connection manager, context, match
     * repository and updater.
     */
    private LineupPresenter createMatchRepository() {
        return LineupPresenterFactory.providePresenter(
                screenModule,
                connectionManagerProvider.get(),
                contextProvider.get(),
                matchRepositoryProvider.get(),
                matchLanceUpdaterProvider.get());
    }

    /**
     * Same result as followMatchRepositoryProvider but built directly. Used by the match detail
     * presenter and the lance fragment, each receiving a separate instance.
     */
    private FollowMatchRepository getRoomLocalDao() {
        return MatchDaoFactory.provideFollowMatchRepository(
                userScope,
                roomDatabaseProvider.get());
    }

    /**
     * Passes twelve shared services to the presenter factory. Each get() builds its service on
     * first use, so the first MainActivity injection can trigger construction of much of the graph
     * on the calling thread.
     */
    private MainPresenter createMainViewModel() {
        return MainPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                connectionManagerProvider.get(),
                kampSyncManagerProvider.get(),
                appPreferencesProvider.get(),
                adsControllerProvider.get(),
                appShortcutsProvider.get(),
                kampStoreProvider.get(),
                phaseRepositoryProvider.get(),
                kampQueriesProvider.get(),
                standingsRepositoryProvider.get(),
                simuladoStepListenerProvider.get(),
                analyticsTrackerProvider.get());
    }

    /**
     * Fresh presenter per injection. The context, phase repository and kamp store it receives are
     * shared.
     */
    private MatchControllerPresenter createMatchControllerViewModel() {
        return MatchControllerPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                phaseRepositoryProvider.get(),
                kampStoreProvider.get());
    }

    /**
     * The only presenter that gets the follow-match repository. It receives a new one from
     * getRoomLocalDao and cached instances for everything else.
     */
    private MatchDetailPresenter createMatchDetailViewModel() {
        return MatchDetailPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                connectionManagerProvider.get(),
                teamMatchFilterProvider.get(),
                matchRepositoryProvider.get(),
                getRoomLocalDao(),
                standingsRepositoryProvider.get(),
                adsControllerProvider.get(),
                appPreferencesProvider.get(),
                matchLanceUpdaterProvider.get(),
                analyticsTrackerProvider.get());
    }

    /**
     * The kamp list presenter receives the cached sync manager and kamp store. Those same objects
     * are passed to the main, match list and news presenters.
     */
    private KampPresenter createKampViewModel() {
        return KampPresenterFactory.providePresenter(
                screenModule,
                connectionManagerProvider.get(),
                kampStoreProvider.get(),
                simuladoStepListenerProvider.get(),
                kampSyncManagerProvider.get());
    }

    /**
     * Takes the widest set of inputs of any presenter here, thirteen shared services, including
     * the date syncer and the round requester.
     */
    private MatchListPresenter createLiveMatchViewModel() {
        return MatchListPresenterFactory.providePresenter(
                screenModule,
                connectionManagerProvider.get(),
                contextProvider.get(),
                kampSyncManagerProvider.get(),
                roundRequesterProvider.get(),
                teamLoaderProvider.get(),
                matchDateSyncerProvider.get(),
                kampStoreProvider.get(),
                phaseRepositoryProvider.get(),
                standingsRepositoryProvider.get(),
                matchRepositoryProvider.get(),
                simuladoStepListenerProvider.get(),
                appPreferencesProvider.get(),
                analyticsTrackerProvider.get());
    }

    /**
     * Mixes cached services with a new config repository from getRoomDao, so this presenter's
     * repository is distinct from the settings activity's.
     */
    private NewsPresenter createSyncViewModel() {
        return NewsPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                connectionManagerProvider.get(),
                kampSyncManagerProvider.get(),
                teamLoaderProvider.get(),
                kampStoreProvider.get(),
                newsRepositoryProvider.get(),
                standingsRepositoryProvider.get(),
                getRoomDao());
    }

    /**
     * Receives the scorer repository and the kamp store that also contains it, both cached.
     */
    private ScorerPresenter createScorerViewModel() {
        return ScorerPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                kampStoreProvider.get(),
                scorerRepositoryProvider.get(),
                connectionManagerProvider.get(),
                kampSyncManagerProvider.get());
    }

    /**
     * Built per StandingsFragment injection. The preferences, kamp store and repositories are
     * shared with other screens.
     */
    private StandingsPresenter createStatsViewModel() {
        return StandingsPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                connectionManagerProvider.get(),
                kampSyncManagerProvider.get(),
                appPreferencesProvider.get(),
                kampStoreProvider.get(),
                phaseRepositoryProvider.get(),
                standingsRepositoryProvider.get());
    }

    /**
     * Receives the cached team saver, which is also used by the team details presenter and the
     * sync manager.
     */
    private ChooseCurrentTeamPresenter createTeamViewModel() {
        return ChooseCurrentTeamPresenterFactory.providePresenter(
                screenModule,
                connectionManagerProvider.get(),
                contextProvider.get(),
                teamSaverProvider.get(),
                standingsRepositoryProvider.get());
    }

    /**
     * Smallest presenter wiring. It needs only the Realm match repository and the match lance
     * updater.
     */
    private EscalacaoMatchFieldPresenter createLineupViewModel() {
        return EscalacaoMatchFieldPresenterFactory.providePresenter(
                screenModule,
                matchRepositoryProvider.get(),
                matchLanceUpdaterProvider.get());
    }

    /**
     * Combines the team saver, the team loader and the shortcuts with the ads controller and
     * analytics, all cached.
     */
    private TeamDetailsPresenter createTeamDetailsViewModel() {
        return TeamDetailsPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                appPreferencesProvider.get(),
                adsControllerProvider.get(),
                teamSaverProvider.get(),
                standingsRepositoryProvider.get(),
                teamLoaderProvider.get(),
                appShortcutsProvider.get(),
                analyticsTrackerProvider.get());
    }

    /**
     * The only presenter given the phase task queue. That queue shares its round requester with
     * both updaters.
     */
    private ClassificationPresenter createClassificationViewModel() {
        return ClassificationPresenterFactory.providePresenter(
                screenModule,
                contextProvider.get(),
                appPreferencesProvider.get(),
                phaseTaskQueueProvider.get(),
                phaseRepositoryProvider.get(),
                kampStoreProvider.get());
    }

    /**
     * If kampSyncManager is not yet built, resolving it first also builds the match lance updater
     * and its whole chain before any field on the application is set.
     */
    private MyApp injectMyApp(MyApp instance) {
        MyAppMembersInjector.injectCacheComponent(
                instance, kampSyncManagerProvider.get());
        MyAppMembersInjector.injectSyncComponent(
                instance, syncSchedulerProvider.get());
        MyAppMembersInjector.injectAdsComponent(
                instance, adsControllerProvider.get());
        // Resolving the dual task runner forces both updaters and the two queues to exist.
        MyAppMembersInjector.injectStorageComponent(
                instance, dualTaskRunnerProvider.get());
        MyAppMembersInjector.injectNetworkComponent(
                instance, appShortcutsProvider.get());
        return instance;
    }

    /**
     * The sync worker receives five shared services. Because they are cached, it observes the same
     * preferences and sync manager as the screens.
     */
    private SyncWorker injectSyncWorker(SyncWorker instance) {
        SyncWorkerInjector.injectPreferences(
                instance, appPreferencesProvider.get());
        SyncWorkerInjector.injectStorage(
                instance, kampSyncManagerProvider.get());
        SyncWorkerInjector.injectCache(
                instance, teamLoaderProvider.get());
        // The field set here receives the notification helper.
        SyncWorkerInjector.injectSyncScheduler(
                instance, notificationHelperProvider.get());
        SyncWorkerInjector.injectConnectionManager(
                instance, connectionManagerProvider.get());
        return instance;
    }

    /**
     * The messaging service shares the match lance updater and the notification helper with the
     * sync worker and the screens.
     */
    private MyMessagingService injectMyMessagingService(MyMessagingService instance) {
        MyMessagingServiceMembersInjector.injectMessageHandler(
                instance, matchLanceUpdaterProvider.get());
        MyMessagingServiceMembersInjector.injectNotificationSender(
                instance, notificationHelperProvider.get());
        return instance;
    }

    /**
     * All three values come from cached providers, so the receiver uses the same updater and
     * filter as the running screens.
     */
    private NotificationCancelledReceiver injectNotificationCancelledReceiver(
            NotificationCancelledReceiver instance) {
        NotificationCancelledReceiver_MembersInjector.injectMatchRepository(
                instance, matchRepositoryProvider.get());
        NotificationCancelledReceiver_MembersInjector.injectFollowActions(
                instance, matchLanceUpdaterProvider.get());
        NotificationCancelledReceiver_MembersInjector.injectNotificationPolicy(
                instance, teamMatchFilterProvider.get());
        return instance;
    }

    /**
     * Gets a new config repository each time a receiver is injected.
     */
    private NewsNotificationCancelledReceiver injectNewsNotificationCancelledReceiver(
            NewsNotificationCancelledReceiver instance) {
        NewsNotificationCancelledReceiverMembersInjector.injectRepository(
                instance, getRoomDao());
        return instance;
    }

    private NewsNotificationDismissedReceiver injectNewsNotificationDismissedReceiver(
            NewsNotificationDismissedReceiver instance) {
        NewsNotificationDismissedReceiverMembersInjector.injectRepository(
                instance, getRoomDao());
        return instance;
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        return instance;
    }

    /**
     * Sets the theme manager itself rather than calling injectBaseActivity. Every activity
     * injector here, including the debug one, repeats this line, so a new BaseActivity field must
     * be added to each of them.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        MainActivityMembersInjector.injectPresenter(
                instance, createMainViewModel());
        // MainActivity is the only screen that receives the Room database object directly.
        MainActivityMembersInjector.injectDatabase(
                instance, roomDatabaseProvider.get());
        return instance;
    }

    private MatchDetailActivity injectMatchDetailActivity(MatchDetailActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        MatchDetailActivity_MembersInjector.injectPresenter(
                instance, createMatchDetailViewModel());
        // The analytics tracker is injected both here and inside the presenter, and both are the
        // same cached instance.
        MatchDetailActivity_MembersInjector.injectShareTracker(
                instance, analyticsTrackerProvider.get());
        return instance;
    }

    private MatchesByDayActivity injectMatchesByDayActivity(MatchesByDayActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        // This activity has no presenter. It reads the preferences and the shortcuts directly.
        MatchesByDayActivityInjector.injectDisplaySettings(
                instance, appPreferencesProvider.get());
        MatchesByDayActivityInjector.injectSyncManager(
                instance, appShortcutsProvider.get());
        return instance;
    }

    private TeamDetailsActivity injectTeamDetailsActivity(TeamDetailsActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        TeamDetailsActivityInjector.injectPresenter(
                instance, createTeamDetailsViewModel());
        return instance;
    }

    /**
     * SettingsActivity receives six services. The config repository comes from getRoomDao, while
     * the cleaner, preferences, sync manager, scheduler and tracker are cached.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        SettingsActivity_MembersInjector.injectKampSyncManager(
                instance, kampSyncManagerProvider.get());
        SettingsActivity_MembersInjector.injectPreferences(
                instance, appPreferencesProvider.get());
        SettingsActivity_MembersInjector.injectDatabaseCleaner(
                instance, databaseCleanerProvider.get());
        SettingsActivity_MembersInjector.injectConfigRepository(
                instance, getRoomDao());
        SettingsActivity_MembersInjector.injectSyncScheduler(
                instance, syncSchedulerProvider.get());
        SettingsActivity_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Gets the shortcuts and the kamp store without a presenter.
     */
    private ManageKampsActivity injectManageKampsActivity(ManageKampsActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        ManageKampsActivity_MembersInjector.injectSimulationsHelper(
                instance, appShortcutsProvider.get());
        ManageKampsActivity_MembersInjector.injectKampRepository(
                instance, kampStoreProvider.get());
        return instance;
    }

    private ChooseCurrentTeamActivity injectChooseCurrentTeamActivity(
            ChooseCurrentTeamActivity instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        ChooseCurrentTeamActivity_MembersInjector.injectMembers(
                instance, appShortcutsProvider.get());
        return instance;
    }

    /**
     * The lance fragment has no presenter. It takes the updater and the match repository directly,
     * plus a new follow-match repository.
     */
    private LanceFragment injectLanceFragment(LanceFragment instance) {
        LanceFragmentInjector.injectLanceProvider(
                instance, matchLanceUpdaterProvider.get());
        LanceFragmentInjector.injectMatchRepository(
                instance, matchRepositoryProvider.get());
        LanceFragmentInjector.injectFollowRepository(
                instance, getRoomLocalDao());
        return instance;
    }

    /**
     * Each fragment injector below that has a presenter builds a new one per call, so a recreated
     * fragment never reuses a previous presenter.
     */
    private StandingsFragment injectStandingsFragment(StandingsFragment instance) {
        StandingsFragmentMembersInjector.injectPresenter(
                instance, createStatsViewModel());
        return instance;
    }

    private ClassificationFragment injectClassificationFragment(ClassificationFragment instance) {
        ClassificationFragmentMembersInjector.injectPresenter(
                instance, createClassificationViewModel());
        return instance;
    }

    private MatchControllerFragment injectMatchControllerFragment(
            MatchControllerFragment instance) {
        MatchControllerFragmentInjector.injectPresenter(
                instance, createMatchControllerViewModel());
        return instance;
    }

    private MatchListFragment injectMatchListFragment(MatchListFragment instance) {
        MatchListFragmentMembersInjector.injectPresenter(
                instance, createLiveMatchViewModel());
        return instance;
    }

    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
        NewsListFragmentInjector.injectPresenter(
                instance, createSyncViewModel());
        return instance;
    }

    private KampListFragment injectKampListFragment(KampListFragment instance) {
        KampListFragment_MembersInjector.injectPresenter(
                instance, createKampViewModel());
        return instance;
    }

    private ScorerListFragment injectScorerListFragment(ScorerListFragment instance) {
        ScorerListFragment_MembersInjector.injectMembers(
                instance, createScorerViewModel());
        return instance;
    }

    /**
     * MyWebView also goes through BaseActivityMembersInjector for the theme manager, then gets the
     * connection manager and tracker.
     */
    private MyWebView injectMyWebView(MyWebView instance) {
        BaseActivityMembersInjector.injectField(
                instance, themeManagerProvider.get());
        MyWebViewMembersInjector.injectNetworkChecker(
                instance, connectionManagerProvider.get());
        MyWebViewMembersInjector.injectTracker(
                instance, analyticsTrackerProvider.get());
        return instance;
    }

    private ChooseCurrentTeamFragment injectChooseCurrentTeamFragment(
            ChooseCurrentTeamFragment instance) {
        ChooseCurrentTeamFragment_MembersInjector.injectMembers(
                instance, createTeamViewModel());
        return instance;
    }

    /**
     * No presenter. Both repositories come from cached providers.
     */
    private TeamComparatorFragment injectTeamComparatorFragment(TeamComparatorFragment instance) {
        TeamComparatorFragmentInjector.injectMatchRepository(
                instance, matchRepositoryProvider.get());
        TeamComparatorFragmentInjector.injectStandingsRepository(
                instance, standingsRepositoryProvider.get());
        return instance;
    }

    /**
     * Only the shared preferences are injected into this container fragment.
     */
    private EscalacaoContainerFragment injectEscalacaoContainerFragment(
            EscalacaoContainerFragment instance) {
        EscalacaoContainerFragmentMembersInjector.injectPrefs(
                instance, appPreferencesProvider.get());
        return instance;
    }

    private LineupFragment injectLineupFragment(LineupFragment instance) {
        LineupFragmentMembersInjector.injectPresenter(
                instance, createMatchRepository());
        return instance;
    }

    private EscalacaoMatchFieldFragment injectEscalacaoMatchFieldFragment(
            EscalacaoMatchFieldFragment instance) {
        EscalacaoMatchFieldFragmentMembersInjector.injectPresenter(
                instance, createLineupViewModel());
        return instance;
    }

    /**
     * Non-static inner class, so it reads the enclosing component's cached database and theme
     * manager providers. Everything it declares itself is unscoped and belongs to one debug
     * component.
     */
    private final class ActivityComponentImpl implements DebugActivityInjector {

        /**
         * Both modules are created per debug component rather than passed in.
         */
        private final DebugModule debugModuleParam = new DebugModule();

        private final FragmentFactoryModule fragmentFactoryModuleParam =
                new FragmentFactoryModule();

        private Provider<DebugViewFactory> debugViewFactoryProvider;

        private Provider<Bindable> bindableProvider;

        private Provider<DebugPresenter> debugPresenterProvider;

        private Provider<Fragment> debugFragmentProvider;

        private ActivityComponentImpl(NavigationModule screenModuleParam) {
            initialize(screenModuleParam);
        }

        private void initialize(final NavigationModule screenModuleParam) {
            this.debugViewFactoryProvider =
                    DataProviderFactory.create(debugModuleParam);
            // Combines the navigation module with the outer cached Room database, so the debug
            // screen sees the same database as the rest of the app.
            this.bindableProvider =
                    RoomDaoFactory.create(screenModuleParam, roomDatabaseProvider);
            // The presenter provider depends on bindableProvider, so the two assignments cannot
            // swap order.
            this.debugPresenterProvider =
                    ScreenFactory.create(debugModuleParam, bindableProvider);
            // Wraps the view factory and the presenter provider. Nothing here caches the Fragment
            // it returns.
            this.debugFragmentProvider =
                    FragmentProviderFactory.create(debugModuleParam, debugViewFactoryProvider, debugPresenterProvider);
        }

        /**
         * Builds a new FragmentFactory on each call. It is called once per DebugActivity
         * injection.
         */
        private FragmentFactory getFragmentManager() {
            return FragmentFactoryFactory.provideFragmentFactory(fragmentFactoryModuleParam, getFragmentMap());
        }

        /**
         * Collections.singletonMap is immutable and holds one entry, keyed by DebugFragment.class.
         * Adding another debug fragment means building a larger map here.
         */
        private Map<Class<? extends Fragment>, Provider<Fragment>> getFragmentMap() {
            return Collections.<Class<? extends Fragment>, Provider<Fragment>> singletonMap(
                    DebugFragment.class, debugFragmentProvider);
        }

        /**
         * Sets the theme manager first, as every other activity injector does, then sets the
         * fragment factory built from the map above.
         */
        private DebugActivity injectDebugActivity(DebugActivity instance) {
            BaseActivityMembersInjector.injectField(
                    instance, themeManagerProvider.get());
            DebugActivityMembersInjector.injectFragmentManager(
                    instance, getFragmentManager());
            return instance;
        }

        @Override
        public void inject(DebugActivity activity) {
            injectDebugActivity(activity);
        }
    }

    /**
     * Only the app, data and user modules have setters, so the other four module fields stay null
     * until build() fills them.
     */
    public static final class Builder {

        private AppModule appModule;

        private NetworkModule dataModule;

        private LiveMatchModule2 liveMatchModule2;

        private StorageModule userModule;

        private ScreenModule screenModule;

        private LiveMatchModule liveMatchModule;

        private ParserModule parserModule;

        private Builder() {}

        /**
         * Preconditions.checkNotNull throws NullPointerException right away, so a null module
         * fails at the setter rather than later in build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(NetworkModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder userModule(StorageModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        // Modules without constructor arguments are created here when not supplied.
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a
            // required module was never set. For example,
            // builder().appModule(a).userModule(u).build() stops at the NetworkModule check.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(dataModule, NetworkModule.class);
            // With no setter for this field, this branch always runs, and each build() gets a
            // fresh default module. The same holds for the next three.
            if (liveMatchModule2 == null) {
                this.liveMatchModule2 = new LiveMatchModule2();
            }
            Preconditions.checkBuilderRequirement(userModule, StorageModule.class);
            if (screenModule == null) {
                this.screenModule = new ScreenModule();
            }
            if (liveMatchModule == null) {
                this.liveMatchModule = new LiveMatchModule();
            }
            if (parserModule == null) {
                this.parserModule = new ParserModule();
            }
            // Passes the modules in the constructor's parameter order, with NetworkModule second
            // and StorageModule fourth.
            return new AppComponentImpl(
                    appModule,
                    dataModule,
                    liveMatchModule2,
                    userModule,
                    screenModule,
                    liveMatchModule,
                    parserModule);
        }
    }
}
