package com.solranor.kamps.view.main;

import app.util.a_2;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;

import j.a.b_2;

class CreateSimulatedKampTask implements a_2 {

    final MainPresenter presenter;
    final String kampName;

    CreateSimulatedKampTask(MainPresenter presenter, String kampName) {
        this.presenter = presenter;
        this.kampName = kampName;
    }

    @Override
    public void a() {
        // A null result counts as failure. In that case the error message is shown and
        // MainActivity is not opened for the kamp.
        KampInterface kamp = presenter.kampRepository.findKamp(kampName, true);
        boolean failed = true;
        if (kamp != null) {
            failed = false;
            presenter.view.startActivity(MainActivity.newIntent(presenter.context, kamp));
        }
        if (failed) {
            presenter.view.showMessage(R.string.errorCreatingKampSimulado);
        }
    }

    /**
     * Shows the same message as the null case. The error's localized message is formatted into the
     * text passed to b_2.b.
     */
    @Override
    public void a(Throwable error) {
        presenter.view.showMessage(R.string.errorCreatingKampSimulado);
        b_2.b("Error while creating kamp simulado: %s", error.getLocalizedMessage());
    }
}
