/*
 * Screen actions the presenter drives: show the players in a grid with a column count and an
 * optional span lookup, and set the empty message and its text and progress visibility.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;

import java.util.List;

public interface EscalacaoMatchFieldView {

    void showPlayers(List<EscalacaoDataPlayer> playerList, int columnCount, GridLayoutManager.SpanSizeLookup columnSpanSizeLookup);

    void setEmptyTextVisible(boolean visible);

    void showEmptyMessage(int messageResId);

    void setEmptyProgressVisible(boolean visible);
}
