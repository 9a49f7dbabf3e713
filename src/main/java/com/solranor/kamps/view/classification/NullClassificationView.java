/*
 * The presenter's view field starts with this class, and reset puts it back. After onDestroyView,
 * presenter calls land here instead of on a fragment whose bound fields are null. It keeps no
 * state, so a new instance can be made on each reset.
 */
package com.solranor.kamps.view.classification;

import android.app.Activity;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

/**
 * The view the presenter holds before start and after reset, so its calls need no null checks.
 * Every method does nothing, and getActivity() returns null.
 */
public class NullClassificationView implements ClassificationView {
    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void showPhaseDetails(KampInterface kamp, PhaseInterface phase, boolean simulador) {}

    @Override
    public void showGroupPhase(KampInterface kamp, PhaseInterface phase, boolean simulador, int group) {}

    @Override
    public void setStatsColumnsVisible(boolean showsMatches, boolean showsAproveitamento, boolean showsWins, boolean showsSaldoGols,
                                       boolean showsDefeats, boolean showsDraws, boolean showsGoalsCon, boolean showsGoalsPro, boolean showsVariacao) {}

    @Override
    public void setFaseText(String s) {}

    @Override
    public void setHeaderTableVisible(boolean visible) {}

    @Override
    public void setInfoMenuItemVisible(boolean visible) {}

    @Override
    public void setPreviousFaseVisible(boolean visible) {}

    @Override
    public void setNextFaseVisible(boolean visible) {}

    @Override
    public void setControllerVisible(boolean visible) {}

}
