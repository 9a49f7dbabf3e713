package com.solranor.kamps.match;

import com.solranor.core.data.Match;

/**
 * Recebe o click e o long-click de uma partida da lista.
 */
public interface MatchActionListener {
    void onMatchClicked(Match match);

    /**
     * MatchListAdapter calls both only when the row has a bound match.
     */
    void onMatchLongClicked(Match match);
}
