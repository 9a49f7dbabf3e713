/*
 * Lists every team from StandingsRepository and saves a tapped one through TeamSaver. attach binds
 * the list view and the result view before the base setup. Each team click goes to saveTeam with a
 * TeamChooseCallback, which reports back through view2 and reloads. There is no fetch or
 * pull-to-refresh, and no championship is needed.
 */
package com.solranor.kamps.view.team;

import android.content.Context;

import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.StandingsRepository;
import com.solranor.kamps.network.ConnectionManager;
import com.solranor.kamps.shortcuts.TeamSaver;
import com.solranor.kamps.view.common.BaseListPresenter;
import com.solranor.kamps.view.common.ItemListAdapter;
import com.solranor.kamps.view.common.ListView;

import java.util.List;

public class ChooseCurrentTeamPresenter extends BaseListPresenter implements TeamAdapter.OnTeamClickListener {

    private Context context;
    private StandingsRepository teamsProvider;
    private TeamSaver teamRepository;
    /**
     * Package-visible so TeamChooseCallback can report through it; after detach it holds a no-op
     * view.
     */
    ChooseCurrentTeamView view2;

    public ChooseCurrentTeamPresenter(ConnectionManager connectionManager,
                                      Context context,
                                      TeamSaver teamRepository,
                                      StandingsRepository teamsProvider) {
        super(connectionManager);

        this.context = context;
        this.teamRepository = teamRepository;
        this.teamsProvider = teamsProvider;
    }

    /**
     * Teams come only from getItems; refresh is also disabled in isRefreshEnabled.
     */
    @Override
    protected void fetchData() {
        //Nothing to do
    }

    @Override
    protected ItemListAdapter<Team, ?> createAdapter() {
        return new TeamAdapter(context, this);
    }

    @Override
    protected List<Team> getItems() {
        return teamsProvider.getAllTeams();
    }

    @Override
    protected void updateEmptyState() {
        // The empty view shows only when adapter.getItemCount() is 0. The prompt and text are set either way,
        // and progress is always hidden.
        view.clearEmptyClick();
        view.setEmptyVisible(adapter.getItemCount() == 0);

        view.showSelectChampionshipPrompt();
        view.setEmptyText(getEmptyMessageRes());
        view.setProgressVisible(false);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    void attach(ListView view, ChooseCurrentTeamView view2) {
        super.setView(view);
        // Set before super.initView(), so view2 is in place before any click can reach
        // onTeamClick.
        this.view2 = view2;
        super.initView();
    }

    @Override
    public void detach() {
        super.detach();

        // Swapped for a no-op view, so a save that completes after detach shows nothing instead of
        // touching the released fragment.
        view2 = new ChooseCurrentTeamView.EmptyChooseCurrentTeamView();
    }

    @Override
    public int getEmptyMessageRes() {
        return R.string.emptyTeams;
    }

    @Override
    public void onTeamClick(Team team) {
        // Creates a new callback for each click, carrying the clicked team so the outcome message
        // can depend on it.
        teamRepository.saveTeam(team, new TeamChooseCallback(this, team));
    }

    @Override
    public KampInterface getKamp() {
        // No championship is involved: getKamp returns null and requiresKamp returns false.
        return null;
    }

    @Override
    public boolean requiresKamp() {
        return false;
    }
}
