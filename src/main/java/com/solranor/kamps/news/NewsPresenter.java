/*
 * Presenter for the news list, scoped to a kamp or a team that init looks up by name.
 * BaseListPresenter drives the list through createAdapter, getItems and fetchData. fetchData
 * starts a kamp sync or a team load. Matching events on the EventBus call reloadData. Adapter
 * clicks go to the navigator. Before init and after detach, the navigator is a no-op, and detach
 * also clears the scope and unregisters from the bus.
 */
package com.solranor.kamps.news;

import android.content.Context;

import com.solranor.core.data.News;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.shortcuts.TeamLoader;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.ui.events.NamedFlagEvent;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class NewsPresenter extends BaseListPresenter implements NewsClickListener {
    private KampStore kampRepository;
    private NewsRepository newsRepository;
    private StandingsRepository teamRepository;

    private KampSyncManager kampNavigator;
    private TeamLoader teamNavigator;
    private ConfigRepository database;

    private KampInterface kamp;
    private Team team;
    private NewsNavigator navigator;
    private Context context;
    private CompositeDisposable disposables;

    public NewsPresenter(Context context, ConnectionManager connectionManager, KampSyncManager kampNavigator,
                         TeamLoader teamNavigator, KampStore kampRepository, NewsRepository newsRepository,
                         StandingsRepository teamRepository, ConfigRepository database) {
        super(connectionManager);
        this.context = context;
        this.kampNavigator = kampNavigator;
        this.teamNavigator = teamNavigator;
        this.kampRepository = kampRepository;
        this.newsRepository = newsRepository;
        this.teamRepository = teamRepository;
        this.database = database;
        // Starts as a no-op navigator, so a click that arrives before init does nothing instead of
        // failing on null.
        this.navigator = new NewsNavigator.EmptyNewsNavigator();
        this.disposables = new CompositeDisposable();
    }

    private boolean hasTeam() {
        return team != null;
    }

    /**
     * Call this before the presenter is used. The view is set before initView runs, and EventBus
     * registration comes last, so events are handled only once the list is set up.
     */
    void init(ListView listView, String kampName, String teamName, NewsNavigator navigator) {
        setView(listView);
        this.kamp = kampRepository.findKampByName(kampName);
        this.team = teamRepository.findTeamByName(teamName);
        this.navigator = navigator;
        // Stored in the background; failures are only logged
        Disposable disposable = database.updateLastNewsShowDate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, Timber::e);
        disposables.add(disposable);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void fetchData() {
        // A kamp takes precedence here when both are set, whereas createAdapter and getItems check
        // the team first. With neither set, the view shows a sync error and its refresh indicator
        // is stopped.
        if (kamp != null) {
            kampNavigator.syncKampInBackground(kamp.getName(), false);
        } else if (team != null) {
            teamNavigator.loadTeam(team, true);
        } else {
            Timber.e("team == null and kamp == null");
            view.showSyncError();
            view.hideRefreshing();
        }
    }

    @Override
    protected ItemListAdapter<News, ?> createAdapter() {
        // Every branch builds the same adapter, with this presenter as its click listener.
        if (team != null) {
            return new NewsListAdapter(context, this);
        } else if (kamp != null) {
            Team emptyTeam = teamRepository.createEmptyTeam();
            if (emptyTeam != null) {
                return new NewsListAdapter(context, this);
            } else {
                return new NewsListAdapter(context, this);
            }
        }

        Timber.e("team == null and kamp == null");
        return new NewsListAdapter(context, this);
    }

    @Override
    protected List<News> getItems() {
        // Team news comes first. For a kamp, if createEmptyTeam returns a team, news is filtered
        // by the kamp and that team, otherwise by the kamp alone. With no scope, an empty list is
        // returned and the case is logged.
        if (team != null) {
            return newsRepository.getNewsByTeam(team);
        } else if (kamp != null) {
            Team emptyTeam = teamRepository.createEmptyTeam();
            if (emptyTeam != null) {
                return newsRepository.getNewsByKampAndTeam(kamp, emptyTeam);
            } else {
                return newsRepository.getNewsByKamp(kamp);
            }
        }

        Timber.e("team == null and kamp == null");
        return new ArrayList<>();
    }

    @Override
    public KampInterface getKamp() {
        return kamp;
    }

    @Override
    public boolean requiresKamp() {
        // True exactly when no team is set, including when neither a team nor a kamp is set.
        return !hasTeam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NamedFlagEvent event) {
        // Reloads only when the event names the current team, passing on the event's enabled flag.
        if (hasTeam() && team != null) {
            if (team.getName().equals(event.getName())) {
                reloadData(event.isEnabled());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(KampNameEvent event) {
        // Reacts only in kamp scope, and only when the event names the current kamp.
        if (requiresKamp() && kamp != null) {
            if (kamp.getName().equals(event.getName())) {
                reloadData(event.isEnabled());
            }
        }
    }

    @Override
    public void detach() {
        // Unregistering first stops bus events from reaching a presenter whose scope is about to
        // be cleared.
        EventBus.getDefault().unregister(this);

        super.detach();
        kamp = null;
        team = null;
        navigator = new NewsNavigator.EmptyNewsNavigator();
        // clear disposes the pending date update but keeps the container usable for a later init.
        disposables.clear();
    }

    @Override
    public void onNewsClick(News news) {
        navigator.openNews(news);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Resource shown by the list when getItems returns no news.
     */
    @Override
    public int getEmptyMessageRes() {
        return R.string.emptyNews;
    }
}
