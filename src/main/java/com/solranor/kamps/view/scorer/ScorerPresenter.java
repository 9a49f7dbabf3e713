/*
 * Supplies the scorer list for one championship. attach binds the view, resolves the championship
 * by name, runs the base setup and subscribes to EventBus; detach unsubscribes. Items come from
 * ScorerRepository for that championship, and fetchData starts a background sync by name. A
 * KampNameEvent for the same championship triggers reloadData.
 */
package com.solranor.kamps.view.scorer;

import android.content.Context;

import com.solranor.core.data.Scorer;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.ScorerRepository;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScorerPresenter extends BaseListPresenter {

    private Context context;
    private KampStore kampRepository;
    private ScorerRepository scorerRepository;
    private KampSyncManager listRefresher;
    /**
     * Holds whatever findKampByName returned for the given name, possibly a null name; onMessage
     * only reloads when it is non-null.
     */
    private KampInterface kamp;

    public ScorerPresenter(Context context,
                           KampStore kampRepository, ScorerRepository scorerRepository,
                           ConnectionManager connectionManager,
                           KampSyncManager listRefresher) {
        super(connectionManager);
        this.context = context;
        this.kampRepository = kampRepository;
        this.scorerRepository = scorerRepository;
        this.listRefresher = listRefresher;
    }

    void attach(ListView view, String kampName) {
        super.setView(view);

        // Resolved before super.initView(), so getItems and getKamp see it if the base setup calls
        // them.
        this.kamp = kampRepository.findKampByName(kampName);

        super.initView();

        // Registers last. EventBus throws if the same object registers twice, so every attach
        // needs a detach in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void fetchData() {
        // Only starts a background sync for this championship; the list itself is always read
        // through getItems.
        listRefresher.syncKampInBackground(getKampName(), false);
    }

    @Override
    protected ItemListAdapter<Scorer, ?> createAdapter() {
        return new ScorerAdapter(context);
    }

    @Override
    protected List<Scorer> getItems() {
        return scorerRepository.getScorersByKamp(kamp);
    }

    @Override
    public KampInterface getKamp() {
        return kamp;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(KampNameEvent kampNameEvent) {
        // Delivered on the main thread. Events for other championships, and any event while kamp
        // is null, are ignored; the event's enabled flag goes straight to reloadData.
        if (kamp != null && kamp.getName().equals(kampNameEvent.getName())) {
            reloadData(kampNameEvent.isEnabled());
        }
    }

    @Override
    public void detach() {
        // Unregisters before the base detach, so no further event is handled once the view starts
        // being released.
        EventBus.getDefault().unregister(this);
        super.detach();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.semInformacoesDeArtilheiros;
    }

    @Override
    public boolean requiresKamp() {
        return true;
    }

}
