/*
 * Finds a match by its teams and date, gets its formation row sizes and player list from the
 * lineup source, and pushes them to the view as a grid. The column count is taken from all the row
 * sizes, and ColumnSpanSizeLookup divides it by each row's size, so a row's players share the
 * width equally. Between attach and detach the presenter is registered on the default EventBus and
 * re-renders in the empty state when a MatchStateEvent carries its match. Outside that window, the
 * view is the no-op implementation.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import com.solranor.core.data.Match;
import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database2.MathUtils;
import com.solranor.kamps.ui.events.MatchStateEvent;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EscalacaoMatchFieldPresenterImpl implements EscalacaoMatchFieldPresenter {

    private EscalacaoMatchFieldView view;
    private Match match;
    private MatchRepository matchRepository;
    private MatchLanceUpdater lineupRepository;
    /**
     * True when no lineup is expected, so an empty list shows a message instead of a progress bar.
     */
    private boolean emptyState;

    public EscalacaoMatchFieldPresenterImpl(MatchRepository matchRepository,
                                            MatchLanceUpdater lineupRepository) {
        this.matchRepository = matchRepository;
        this.lineupRepository = lineupRepository;

        view = new EmptyEscalacaoMatchFieldView();
    }

    private void render(){
        int[] score = lineupRepository.getScore(match);
        List<EscalacaoDataPlayer> lineup = lineupRepository.getLineup(match);

        if (score != null) {
            // Example: for rows {4,4,2} a count of 4 gives a span of 4/4=1 for each of the first
            // eight players and 4/2=2 for the last two.
            int columnCount = MathUtils.lcmOfRange(score, 0, score.length);
            view.showPlayers(lineup, columnCount, new ColumnSpanSizeLookup(this, score, columnCount));
        } else {
            // Without a formation, the players are shown in one column with default spans.
            view.showPlayers(lineup, 1, null);
        }

        showEmptyState(lineup.isEmpty());
    }

    @Override
    public void attach(EscalacaoMatchFieldView view, String homeTeamName, String awayTeamName, Date matchDate) {
        this.view = view;
        // Reset on every attach, so a state left over from a previous match does not carry over.
        emptyState = false;

        match = matchRepository.findMatchByTeamsAndDate(homeTeamName, awayTeamName, matchDate);

        // With no stored match, or a match without a URL, there is no lineup to wait for, so the
        // message is shown rather than the progress bar.
        if(match == null || !match.hasUrl()){
            emptyState = true;
        }

        render();

        // Registration follows the first render. An event posted during attach is not delivered to
        // this instance.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchStateEvent message) {
        // Events for other matches are ignored. The null check also covers events arriving once
        // detach has cleared the match.
        if (match != null && match.equals(message.getMatch())) {
            emptyState = true;

            render();
        }
    }

    @Override
    public void detach() {
        EventBus.getDefault().unregister(this);

        // With the match cleared and the no-op view set, any late call cannot reach the destroyed
        // fragment.
        match = null;

        view = new EmptyEscalacaoMatchFieldView();
    }

    /**
     * In the empty state, the message is visible only when the lineup is empty and the progress
     * bar stays hidden. Otherwise an empty lineup means it is still loading, so the progress bar
     * shows and the message is hidden.
     */
    private void showEmptyState(boolean lineupEmpty) {
        if (emptyState) {
            view.showEmptyMessage(R.string.emptyEscalacao);

            view.setEmptyTextVisible(lineupEmpty);

            view.setEmptyProgressVisible(false);
        } else {
            view.setEmptyProgressVisible(lineupEmpty);

            view.setEmptyTextVisible(false);
        }
    }
}
