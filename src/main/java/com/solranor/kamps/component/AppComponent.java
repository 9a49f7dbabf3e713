/*
 * Declares the injection entry points of the app graph. Each inject overload fills the injectable
 * members of one kind of object: an activity, fragment, messaging service, broadcast receiver,
 * sync worker, web view or the MyApp application. newActivityComponent instead derives a
 * DebugActivityInjector from a NavigationModule that the caller supplies. No implementation
 * appears with the interface. A target becomes usable only after it has been passed to the
 * overload for its own type.
 */
package com.solranor.kamps.component;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.di.ui.DebugActivityInjector;
import com.solranor.kamps.di.ui.NavigationModule;
import com.solranor.kamps.ui.escalacao.EscalacaoContainerFragment;
import com.solranor.kamps.lineup.LineupFragment;
import com.solranor.kamps.match.MatchListFragment;
import com.solranor.kamps.news.NewsListFragment;
import com.solranor.kamps.notification.MyMessagingService;
import com.solranor.kamps.notification.NewsNotificationCancelledReceiver;
import com.solranor.kamps.notification.NewsNotificationDismissedReceiver;
import com.solranor.kamps.standings.StandingsFragment;
import com.solranor.kamps.sync.SyncWorker;
import com.solranor.kamps.view.adicionais.SettingsActivity;
import com.solranor.kamps.view.classification.ClassificationFragment;
import com.solranor.kamps.view.common.BaseActivity;
import com.solranor.kamps.view.common.MyWebView;
import com.solranor.kamps.view.escalacaoMatchField.EscalacaoMatchFieldFragment;
import com.solranor.kamps.view.kamp.KampListFragment;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchController.MatchControllerFragment;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;
import com.solranor.kamps.view.matchDetail.NotificationCancelledReceiver;
import com.solranor.kamps.view.matchDetail.lance.LanceFragment;
import com.solranor.kamps.view.matchDetail.teamComparator.TeamComparatorFragment;
import com.solranor.kamps.view.matchesByDay.MatchesByDayActivity;
import com.solranor.kamps.view.scorer.ScorerListFragment;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamFragment;
import com.solranor.kamps.view.teamDetails.TeamDetailsActivity;

public interface AppComponent {

    /**
     * Java picks an inject overload at compile time from the argument's declared type. The caller
     * must therefore pass a reference typed as the exact class whose members should be filled.
     */
    void inject(LineupFragment lineupFragment);

    void inject(EscalacaoContainerFragment escalacaoContainerFragment);

    void inject(MatchListFragment matchListFragment);

    void inject(NewsListFragment newsListFragment);

    void inject(StandingsFragment standingsFragment);

    void inject(MyMessagingService myMessagingService);

    void inject(NewsNotificationCancelledReceiver newsNotificationCancelledReceiver);

    void inject(NewsNotificationDismissedReceiver newsNotificationDismissedReceiver);

    void inject(SyncWorker syncWorker);

    void inject(SettingsActivity settingsActivity);

    void inject(ClassificationFragment classificationFragment);

    void inject(MyWebView myWebView);

    /**
     * A reference declared as BaseActivity reaches this overload even when the object is a
     * subclass that has its own overload. Only the members known from BaseActivity's type are
     * filled then.
     */
    void inject(BaseActivity baseActivity);

    void inject(EscalacaoMatchFieldFragment escalacaoMatchFieldFragment);

    void inject(ManageKampsActivity manageKampsActivity);

    void inject(KampListFragment kampListFragment);

    void inject(MainActivity mainActivity);

    void inject(MatchControllerFragment matchControllerFragment);

    void inject(MatchDetailActivity matchDetailActivity);

    void inject(NotificationCancelledReceiver notificationCancelledReceiver);

    void inject(LanceFragment lanceFragment);

    void inject(TeamComparatorFragment teamComparatorFragment);

    void inject(MatchesByDayActivity matchesByDayActivity);

    void inject(ScorerListFragment scorerListFragment);

    void inject(ChooseCurrentTeamActivity chooseCurrentTeamActivity);

    void inject(ChooseCurrentTeamFragment chooseCurrentTeamFragment);

    void inject(TeamDetailsActivity teamDetailsActivity);

    /**
     * The application object is itself an injection target, so its injected fields stay unset
     * until this call has run.
     */
    void inject(MyApp myApp);

    /**
     * Unlike the void overloads, this returns an injector configured with the NavigationModule
     * passed in. The module instance comes from each caller rather than from this interface.
     */
    DebugActivityInjector newActivityComponent(NavigationModule module);


}
