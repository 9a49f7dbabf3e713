/*
 * Callbacks the presenter sends to its screen: open a simulation, confirm erasing one, and report
 * the erase result. EmptyKampView ignores every call and stands in whenever no screen is attached.
 */
package com.solranor.kamps.view.kamp;

import com.solranor.core.data.simulado.KampSimulado;

interface KampView {

    void onSimuladoOpened(KampSimulado simulado);
    void onSimuladoErase(KampSimulado kampSimulado);
    void onEraseError();
    void onErased();

    class EmptyKampView implements KampView {

        @Override
        public void onSimuladoOpened(KampSimulado simulado) {}

        @Override
        public void onSimuladoErase(KampSimulado kampSimulado) {}

        @Override
        public void onEraseError() {}

        @Override
        public void onErased() {}
    }
}
