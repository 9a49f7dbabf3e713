/*
 * Callbacks from list rows: a kamp's checkbox was toggled, or a simulation was opened or marked
 * for erasing.
 */
package com.solranor.kamps.view.kamp;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.simulado.KampSimulado;

interface KampActionListener {

    void onKampChecked(Kamp kamp, boolean isChecked);
    void onSimuladoOpened(KampSimulado simulado);
    void onSimuladoErase(KampSimulado simulado);
}
