/*
 * Callback for creating a simulated kamp named kampName. On success it looks the kamp up by that
 * name in the presenter's repository and opens MainActivity for it. On failure it shows the same
 * error message as when the lookup returns null.
 */
package com.solranor.kamps.view.main;

import app.util.Callback;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;

import timber.log.Timber;

class CreateSimulatedKampTask implements Callback {

    final MainPresenter presenter;
    final String kampName;

    CreateSimulatedKampTask(MainPresenter presenter, String kampName) {
        this.presenter = presenter;
        this.kampName = kampName;
    }

    @Override
    public void onSuccess() {
        KampInterface kamp = presenter.kampRepository.findKamp(kampName, true);
        // failed starts as true, so a null lookup result falls through to the error message. Only
        // a found kamp clears it.
        boolean failed = true;
        if (kamp != null) {
            failed = false;
            // The intent comes from MainActivity.createIntentForKamp with the presenter's context.
            presenter.view.startActivity(MainActivity.createIntentForKamp(presenter.context, kamp));
        }
        if (failed) {
            presenter.view.showMessage(R.string.errorCreatingKampSimulado);
        }
    }

    /**
     * Shows the same message as the null case. The error's localized message is formatted into the
     * text passed to Timber.e.
     */
    @Override
    public void onFailure(Throwable error) {
        presenter.view.showMessage(R.string.errorCreatingKampSimulado);
        Timber.e("Error while creating kamp simulado: %s", error.getLocalizedMessage());
    }
}
