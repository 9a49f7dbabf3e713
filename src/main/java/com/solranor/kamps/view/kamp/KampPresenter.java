/*
 * Drives the kamp list screen from the local KampStore in one of two modes: followed kamps with
 * checkboxes, or saved simulations. The mode set by initialize picks the adapter, the items and
 * the empty-list message. Row actions arrive through KampActionListener. Checkbox toggles go to
 * KampSyncManager, while open and erase requests pass to the attached KampView, which calls
 * eraseSimulado once the user confirms.
 */
package com.solranor.kamps.view.kamp;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.SimuladoStepListener;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import java.util.List;

public class KampPresenter extends BaseListPresenter implements KampActionListener{

    private KampStore kampStore;
    private SimuladoStepListener simuladoStore;
    private KampSyncManager kampService;

    private boolean showSimulations;
    KampView listener;


    public KampPresenter(ConnectionManager networkChecker, KampStore kampStore, SimuladoStepListener simuladoStore, KampSyncManager kampService){
        super(networkChecker);
        this.kampStore = kampStore;
        this.simuladoStore = simuladoStore;
        this.kampService = kampService;
        showSimulations = false;
        // Starting with the no-op view means row callbacks that arrive before initialize do
        // nothing instead of failing on null.
        listener = new KampView.EmptyKampView();
    }

    @Override
    public boolean requiresKamp() {
        return false;
    }

    @Override
    public KampInterface getKamp() {
        return null;
    }

    @Override
    public void onSimuladoErase(KampSimulado simulado){
        listener.onSimuladoErase(simulado);
    }

    /**
     * Deletion goes through the simulado store. The callback reports the outcome to whichever view
     * is attached when it finishes, and reloads the list on success.
     */
    void eraseSimulado(KampSimulado simulado){
        simuladoStore.onKampChanged(simulado, new KampPresenterCallback(this));
    }

    @Override
    protected ItemListAdapter<?, ?> createAdapter(){
        if(showSimulations){
            return new SimuladoAdapter(this);
        }
        return new KampAdapter(this);
    }

    @Override
    protected List<?> getItems(){
        if(showSimulations){
            return kampStore.getSimulatedKamps();
        }
        return kampStore.getAllKamps();
    }

    @Override
    protected void fetchData(){
    }

    @Override
    public int getEmptyMessageRes(){
        if(showSimulations){
            return R.string.emptySimulations;
        }
        return R.string.emptyKamps;
    }

    @Override
    public boolean isRefreshEnabled(){
        return false;
    }

    protected void initialize(ListView view, boolean showSimulations, KampView listener){
        super.setView(view);
        // Mode and listener are set before super.initView(), so createAdapter, getItems and
        // getEmptyMessageRes see the new mode if it calls them.
        pendingReload = true;
        this.showSimulations = showSimulations;
        this.listener = listener;
        super.initView();
    }

    @Override
    public void detach(){
        super.detach();
        // Swapping back to the no-op view lets an erase callback that finishes after detach run
        // without reaching the departed fragment.
        listener = new KampView.EmptyKampView();
        showSimulations = false;
    }

    @Override
    public void onKampChecked(Kamp kamp, boolean isChecked){
        kampService.updateKamp(kamp, isChecked);
    }

    @Override
    public void onSimuladoOpened(KampSimulado simulado) {
        listener.onSimuladoOpened(simulado);
    }
}
