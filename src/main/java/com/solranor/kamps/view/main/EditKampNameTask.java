package com.solranor.kamps.view.main;

import app.util.a_2;

import com.solranor.kamps.R;

import j.a.b_2;

class EditKampNameTask implements a_2 {

    final MainPresenter presenter;

    EditKampNameTask(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        // Overwrites currentKamp with the resolved result. A null result leaves currentKamp null
        // and reports the edit as failed.
        presenter.currentKamp = presenter.kampRepository.resolveKamp(presenter.currentKamp);
        if (presenter.currentKamp != null) {
            presenter.view.setTitle(presenter.currentKamp.getMatchLabel());
            presenter.view.showMessage(R.string.editNameSuccess);
        } else {
            presenter.view.showMessage(R.string.editNameError);
        }
    }

    @Override
    public void a(Throwable error) {
        b_2.a(error);
        presenter.view.showMessage(R.string.editNameError);
    }
}
