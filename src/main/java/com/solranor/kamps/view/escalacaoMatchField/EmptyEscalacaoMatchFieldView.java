/*
 * No-op view. Every method ignores its arguments, so the presenter can call its view before attach
 * and after detach without checking for null.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solranor.core.data.liveMatch.escalacao.EscalacaoDataPlayer;

import java.util.List;

public class EmptyEscalacaoMatchFieldView implements EscalacaoMatchFieldView {

    @Override
    public void showPlayers(List<EscalacaoDataPlayer> playerList, int columnCount, GridLayoutManager.SpanSizeLookup columnSpanSizeLookup) {

    }

    @Override
    public void setEmptyTextVisible(boolean visible) {

    }

    @Override
    public void showEmptyMessage(int messageResId) {

    }

    @Override
    public void setEmptyProgressVisible(boolean visible) {

    }
}
