/*
 * Drives the lineup list. loadMatch binds the view, finds the match by team names and date, starts
 * the base list flow and subscribes to match state events. Items come from lineupRepository for
 * the current match. There is no fetch and no pull-to-refresh, so the list changes only through
 * reloadData on a matching event. detach unsubscribes and clears the match.
 */
package com.solranor.kamps.lineup;

import android.content.Context;

import com.solranor.core.data.Match;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoData;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.ui.events.MatchStateEvent;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineupPresenter extends BaseListPresenter {

    private Context context;
    private Match match;
    private MatchRepository matchLoader;
    private MatchLanceUpdater lineupRepository;

    public LineupPresenter(ConnectionManager connectionManager,
                           Context context,
                           MatchRepository matchLoader,
                           MatchLanceUpdater lineupRepository) {

        super(connectionManager);

        this.context = context;
        this.matchLoader = matchLoader;
        this.lineupRepository = lineupRepository;
    }

    @Override
    protected ItemListAdapter<?, ?> createAdapter() {

        return new LineupAdapter(context);
    }


    @Override
    protected List<EscalacaoData.DataHolder> getItems() {

        return lineupRepository.getMatchEvents(match);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.emptyEscalacao;
    }

    @Override
    public KampInterface getKamp() {
        return null;
    }

    @Override
    public boolean requiresKamp() {
        return false;
    }

    @Override
    public void detach() {

        EventBus.getDefault().unregister(this);

        super.detach();

        match = null;
    }

    public void loadMatch(ListView view, String homeTeam, String awayTeam, Date dateTime) {

        super.setView(view);

        match = matchLoader.findMatchByTeamsAndDate(homeTeam, awayTeam, dateTime);
        // A missing match, or one without a URL, sets pendingReload before initView runs.
        if (match == null || !match.hasUrl())
            pendingReload = true;

        super.initView();

        // Registration happens on every call, and EventBus rejects registering the same subscriber
        // twice, so detach must come between two loadMatch calls.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchStateEvent event) {

        // Events for other matches are ignored; the null check covers a match that loadMatch did
        // not find and the state after detach.
        if (match != null && match.equals(event.getMatch())) {

            reloadData(event.isActive());
        }
    }
}
