package com.solranor.kamps.match;

import app.util.Callback;

import com.solranor.kamps.ui.events.SimulationFinishedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback da alteração de uma partida do simulador; publica o resultado no EventBus.
 */
class SimulationCallback implements Callback {

    final MatchListPresenter presenter;

    SimulationCallback(MatchListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both outcomes post SimulationFinishedEvent. A simulator-mode MatchListPresenter then reloads
     * using the success flag.
     */
    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new SimulationFinishedEvent(true));
    }

    @Override
    public void onFailure(Throwable e) {
        EventBus.getDefault().post(new SimulationFinishedEvent(false));
    }
}
