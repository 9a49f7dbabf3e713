/*
 * Callback run after a kamp rename. On success it reloads presenter.currentKamp through the
 * repository and shows the new match label as the title. A null reload or a failure shows the edit
 * error.
 */
package com.solranor.kamps.view.main;

import app.util.Callback;

import com.solranor.kamps.R;

import timber.log.Timber;

class EditKampNameTask implements Callback {

    final MainPresenter presenter;

    EditKampNameTask(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        // Overwrites currentKamp even when resolveKamp returns null, so later presenter code sees
        // the null.
        presenter.currentKamp = presenter.kampRepository.resolveKamp(presenter.currentKamp);
        if (presenter.currentKamp != null) {
            presenter.view.setTitle(presenter.currentKamp.getMatchLabel());
            presenter.view.showMessage(R.string.editNameSuccess);
        } else {
            presenter.view.showMessage(R.string.editNameError);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Timber.e(error);
        presenter.view.showMessage(R.string.editNameError);
    }
}
