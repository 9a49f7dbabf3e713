/*
 * Drives the standings list for one competition phase on top of BaseListPresenter. load looks up
 * the competition, builds the phase, starts the base view setup and subscribes to the event bus.
 * Rows come from the standings repository for that phase, a refresh starts a background sync of
 * the competition, and sync or simulation events trigger a reload. detach ends the subscription
 * and clears per-screen state, so load and detach must be called in pairs.
 */
package com.solranor.kamps.standings;

import android.content.Context;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;
import com.solranor.core.data.interfaces.TeamPontosCorridosInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.KampNameEvent;
import com.solranor.kamps.ui.events.SimulationFinishedEvent;
import com.solranor.kamps.database.realm.KampStore;
import com.solranor.kamps.database.realm.PhaseRepository;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandingsPresenter extends BaseListPresenter {

    private KampStore standingsRepository;
    private PhaseRepository phaseRepository;
    private StandingsRepository teamRepository;
    private KampSyncManager viewController;
    private AppPreferences columnSettings;
    private TeamSelectionListener listener;
    private Context context;
    private KampInterface kamp;
    private PhaseInterface phase;
    private boolean isSimulator;

    public StandingsPresenter(Context c, ConnectionManager nc, KampSyncManager vc,
                              AppPreferences cs, KampStore sr, PhaseRepository pr, StandingsRepository tr) {
        super(nc);
        context = c;
        viewController = vc;
        columnSettings = cs;
        standingsRepository = sr;
        phaseRepository = pr;
        teamRepository = tr;
    }

    /**
     * The fields are set before initView, which runs in the base class and may read them.
     * Registering last means no event arrives mid-setup. Calling load twice without detach
     * registers twice, which EventBus rejects with an exception.
     */
    void load(ListView view, TeamSelectionListener listener, String kampName, int phases, boolean isSimulator) {
        setView(view);
        this.listener = listener;
        this.kamp = standingsRepository.findKamp(kampName, isSimulator);
        this.phase = phaseRepository.createPhase(kampName, phases, isSimulator);
        this.isSimulator = isSimulator;
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void fetchData() {
        // The sync runs in the background; the list reloads when the matching KampNameEvent
        // arrives below.
        viewController.syncKampInBackground(getKampName(), false);
    }

    @Override
    protected boolean shouldAutoRefresh() {
        return false;
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.emptyClassification;
    }

    @Override
    public boolean requiresKamp() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return !isSimulator;
    }

    @Override
    protected ItemListAdapter<? extends TeamPontosCorridosInterface, ?> createAdapter() {
        // The adapter takes the listener current at creation, so one created after detach gets the
        // no-op listener.
        return new TeamStandingsAdapter(context, columnSettings, listener);
    }

    @Override
    protected List<? extends TeamPontosCorridosInterface> getItems() {
        return teamRepository.getStandingsForPhase(phase);
    }

    @Override
    public KampInterface getKamp() {
        return kamp;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(KampNameEvent message) {
        // kamp is null after detach, so late events are ignored; only an event carrying this
        // competition's name triggers a reload.
        if (this.kamp != null && this.kamp.getName().equals(message.getName())) {
            reloadData(message.isEnabled());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SimulationFinishedEvent message) {
        if (this.isSimulator) {
            // Any finished simulation reloads a simulator screen, whatever competition it ran for.
            reloadData(message.isSuccess());
        }
    }

    @Override
    public void detach() {
        // Unregistering first stops events from reaching a presenter whose state is being cleared;
        // the no-op listener keeps adapters created later from calling into the detached fragment.
        EventBus.getDefault().unregister(this);
        super.detach();
        this.kamp = null;
        this.phase = null;
        this.isSimulator = false;
        this.listener = new TeamSelectionListener.NoOpTeamSelectionListener();
    }
}
