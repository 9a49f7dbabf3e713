package com.solranor.kamps.view.kamp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;
import com.solranor.kamps.view.main.MainActivity;

public class KampListFragment extends MyListFragment implements KampView {

    KampPresenter presenter;

    public static KampListFragment newInstance(boolean showSimulations) {
        KampListFragment fragment = new KampListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initViews.
        bundle.putBoolean("SHOW_SIMULADOR", showSimulations);
        fragment.m(bundle);
        return fragment;
    }

    @Override
    public ListPresenter getPresenter(){
        return presenter;
    }

    /**
     * Injection must run first, because presenter is only assigned by it. With no bundle, the
     * fragment falls back to the kamp list.
     */
    @Override
    public void initViews(){
        ((MyApp)C()
                .getApplication())
                .getComponent()
                .inject(this);
        boolean showSimulations = false;
        if(I() != null){
            showSimulations = I().getBoolean("SHOW_SIMULADOR", false);
        }
        presenter.initialize(this, showSimulations, this);
    }

    @Override
    public void onSimuladoOpened(KampSimulado simulado){
        startActivity(MainActivity.createIntent(K(), simulado));
    }

    @Override
    public void onSimuladoErase(KampSimulado simulado) {
        // Erasing happens only after the user confirms. "No" closes the dialog without any action.
        AlertDialog.Builder builder = new AlertDialog.Builder(C(), R.style.MyDialogTheme);
        builder.b(c(R.string.eraseKampSimulado));
        builder.a(c(R.string.eraseKampSimuladoConfirmationMessage));
        builder.a(android.R.drawable.ic_dialog_alert);
        builder.b(android.R.string.yes, (dialog, which) -> presenter.eraseSimulado(simulado));
        builder.a(android.R.string.no, null);
        builder.a(false);
        builder.c();
    }

    /**
     * Called by the presenter when erasing a simulation fails; the list is left unchanged.
     */
    @Override
    public void onEraseError() {
        Toast.makeText(K(), c(R.string.errorErasingKampSimulado), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErased() {
        Toast.makeText(K(), c(R.string.erased), Toast.LENGTH_SHORT).show();
    }
}
