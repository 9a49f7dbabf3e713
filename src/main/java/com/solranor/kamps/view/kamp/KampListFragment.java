/*
 * Shows one list screen, either followed kamps or saved simulations, chosen by a boolean fragment
 * argument. initViews injects the presenter and then initializes it with this fragment as both the
 * list view and the KampView. Through that view the presenter can open a simulation, ask for an
 * erase to be confirmed and report the result as a toast. Erasing goes through a confirmation
 * dialog before presenter.eraseSimulado runs.
 */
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

    /**
     * The flag is kept in the arguments bundle, which is retained when the fragment is recreated,
     * and is read back in initViews.
     */
    public static KampListFragment newInstance(boolean showSimulations) {
        KampListFragment fragment = new KampListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_SIMULADOR", showSimulations);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListPresenter getPresenter(){
        return presenter;
    }

    @Override
    public void initViews(){
        ((MyApp)requireActivity()
                .getApplication())
                .getApplicationComponent()
                .inject(this);
        // Without arguments, the fragment falls back to the kamps list.
        boolean showSimulations = false;
        if(getArguments() != null){
            showSimulations = getArguments().getBoolean("SHOW_SIMULADOR", false);
        }
        presenter.initialize(this, showSimulations, this);
    }

    @Override
    public void onSimuladoOpened(KampSimulado simulado){
        startActivity(MainActivity.createIntentForKamp(getContext(), simulado));
    }

    @Override
    public void onSimuladoErase(KampSimulado simulado) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.eraseKampSimulado));
        builder.setMessage(getString(R.string.eraseKampSimuladoConfirmationMessage));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> presenter.eraseSimulado(simulado));
        builder.setNegativeButton(android.R.string.no, null);
        // The dialog is not cancelable, so only the yes or no button closes it, and only yes
        // erases.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onEraseError() {
        Toast.makeText(getContext(), getString(R.string.errorErasingKampSimulado), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErased() {
        Toast.makeText(getContext(), getString(R.string.erased), Toast.LENGTH_SHORT).show();
    }
}
