/*
 * Callback interface that reports an action on a simulated match, together with the step it
 * triggers.
 */
package com.solranor.kamps.match;

import com.solranor.core.data.simulado.MatchSimulado;
import com.solranor.kamps.database.realm.SimuladoStepListener.SimuladoStep;

public interface MatchActionListener2 {
    void onMatchAction(MatchSimulado match, SimuladoStep step);
}
