/*
 * Lists the calls the presenter makes on the classification screen. They choose the child fragment
 * for the container, set the phase label, and show or hide the arrows, controller, header row,
 * stat columns and info menu item. The fragment implements it for real, and NullClassificationView
 * implements it with no effect.
 */
package com.solranor.kamps.view.classification;

import android.app.Activity;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

public interface ClassificationView {
    // Implemented by the fragment through its inherited activity accessor
    Activity getActivity();
    void showPhaseDetails(KampInterface kamp, PhaseInterface phase, boolean simulador);
    /**
     * The presenter passes -1 as group in every call.
     */
    void showGroupPhase(KampInterface kamp, PhaseInterface phase, boolean simulador, int group);
    void setStatsColumnsVisible(boolean showsMatches, boolean showsAproveitamento, boolean showsWins, boolean showsSaldoGols,
                                boolean showsDefeats, boolean showsDraws, boolean showsGoalsCon, boolean showsGoalsPro, boolean showsVariacao);
    void setFaseText(String s);

    void setHeaderTableVisible(boolean visible);

    void setInfoMenuItemVisible(boolean visible);

    void setPreviousFaseVisible(boolean visible);

    void setNextFaseVisible(boolean visible);

    void setControllerVisible(boolean visible);
}
