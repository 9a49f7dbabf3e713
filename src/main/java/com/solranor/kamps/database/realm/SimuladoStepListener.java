/*
 * Declares callbacks for the simulation steps: a kamp change, a team selection, a match change and
 * a match scheduling. Each one receives a Callback for reporting errors.
 */
package com.solranor.kamps.database.realm;

import app.util.Callback;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.core.data.simulado.MatchSimulado;

import java.util.Date;

public interface SimuladoStepListener {

    void onKampChanged(KampSimulado kamp, Callback errorCallback);
    /**
     * Here step is a plain String, while onMatchChanged takes the SimuladoStep enum.
     */
    void onTeamSelected(String teamId, String step, Callback errorCallback);
    void onMatchChanged(MatchSimulado match, SimuladoStep step, Callback errorCallback);
    void onMatchScheduled(Date date, String matchId, KampInterface k, Callback errorCallback);

    enum SimuladoStep {
        RESET, INIT, HOME_TEAM, AWAY_TEAM
    }
}
