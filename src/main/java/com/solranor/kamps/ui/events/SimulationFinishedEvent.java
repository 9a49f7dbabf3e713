package com.solranor.kamps.ui.events;

/**
 * Evento enviado quando termina uma alteração do simulador, indicando se deu certo.
 */
public class SimulationFinishedEvent {

    private final boolean success;

    /**
     * Posted by SimulationCallback. MatchListPresenter reloads on it only in simulator mode.
     */
    public SimulationFinishedEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
