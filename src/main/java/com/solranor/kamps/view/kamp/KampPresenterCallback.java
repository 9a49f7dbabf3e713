/*
 * Reports the outcome of erasing a simulation. It reads presenter.listener at completion time, so
 * after detach the no-op view absorbs it; success also forces a reload.
 */
package com.solranor.kamps.view.kamp;

import app.util.Callback;

class KampPresenterCallback implements Callback {

    final KampPresenter presenter;

    KampPresenterCallback(KampPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.listener.onErased();
        presenter.reloadData(true);
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.listener.onEraseError();
    }
}
