/*
 * Fragment that lists news for either a kamp or a team. Each factory method stores the chosen name
 * in the arguments. initViews injects the presenter and hands it both names, with this fragment
 * acting as both list view and navigator. The presenter calls openNews back when a row is tapped,
 * and the item's URL opens in MyWebView.
 */
package com.solranor.kamps.news;

import android.os.Bundle;

import com.solranor.core.data.News;
import com.solranor.core.data.Team;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.view.common.ListPresenter;
import com.solranor.kamps.view.common.MyListFragment;
import com.solranor.kamps.view.common.MyWebView;

public class NewsListFragment extends MyListFragment implements NewsNavigator {

    NewsPresenter presenter;

    /**
     * A null kamp leaves the arguments unset. The presenter then gets null for both names, which
     * sends it down its "team == null and kamp == null" paths.
     */
    public static NewsListFragment newInstanceForKamp(KampInterface kamp) {
        NewsListFragment fragment = new NewsListFragment();
        if (kamp != null) {
            Bundle args = new Bundle();
            args.putString("KAMP_NAME", kamp.getName());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        ((MyApp) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Each factory sets only one of the two keys, so the other name stays null.
        String kampName = null;
        String teamName = null;
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME");
            teamName = getArguments().getString("TEAM_NAME");
        }
        // The fragment passes itself twice: once as the ListView the presenter drives, and once as
        // the navigator it calls on taps.
        presenter.init(this, kampName, teamName, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu, whose items this class does not define.
        setHasOptionsMenu(true);
    }

    /**
     * Mirrors newInstanceForKamp, but stores the team name under TEAM_NAME instead.
     */
    public static NewsListFragment newInstanceForTeam(Team team) {
        NewsListFragment fragment = new NewsListFragment();
        if (team != null) {
            Bundle args = new Bundle();
            args.putString("TEAM_NAME", team.getName());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void openNews(News news) {
        // The URL reaches here only after the adapter has checked that it is non-empty.
        startActivity(MyWebView.newIntent(getContext(), news.getUrl()));
    }
}
