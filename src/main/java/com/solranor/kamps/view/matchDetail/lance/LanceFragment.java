/*
 * Shows a match's lances in a ListFragment, with a header that shows the time of the last refresh
 * and a footer that opens the match's URL. onViewCreated injects dependencies, looks the match up
 * from the arguments stored by newInstance, adds the header and footer, loads the adapter and
 * registers on the event bus; onDestroyView unregisters. A MatchRefreshEvent reloads the lances
 * and marks the list as loaded. updateEmptyState uses loaded together with the match's URL, date
 * and follow state to choose the empty text and whether tapping it follows the match. The menu
 * toggles listMode, which is passed to the lance provider.
 */
package com.solranor.kamps.view.matchDetail.lance;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import com.solranor.core.data.Match;
import com.solranor.core.data.interfaces.Lance;
import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.callback.Callback;
import com.solranor.kamps.ui.events.MatchEvent;
import com.solranor.kamps.ui.events.MatchRefreshEvent;
import com.solranor.kamps.database.realm.MatchRepository;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.persistence.room.followMatch.FollowMatchRepository;
import com.solranor.kamps.shortcuts.MatchLanceUpdater;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import time.format.localized.LocalizedDateFormatter;

public class LanceFragment extends ListFragment implements Callback {
    private Match match;
    private LanceAdapter adapter;

    /**
     * Package-private so LanceFragmentInjector can assign it before onViewCreated reads it.
     */
    MatchLanceUpdater lanceProvider;

    MatchRepository matchRepository;

    /**
     * loaded stays false until lances arrive or are known never to come, and keeps the progress
     * view shown until then; listMode is passed to the provider and flipped from the menu.
     */
    private boolean loaded = false, listMode;

    FollowMatchRepository followRepository;
    private TextView headerTextView;

    /**
     * True only when the empty text invites following the match; the empty view's click listener
     * reads it when tapped.
     */
    private boolean canFollow = false;

    /**
     * Builds a fresh adapter on each call, so toggling listMode rebuilds the list from the
     * provider instead of updating it in place.
     */
    private void loadAdapter() {
        adapter = new LanceAdapter(getContext());
        adapter.setLances(lanceProvider.getLances(match, listMode));
        setListAdapter(adapter);
    }

    /**
     * Adds the header and footer before loadAdapter sets the adapter; on older Android versions,
     * adding a header after setting the adapter throws.
     */
    private void setupListView() {
        getListView().setOnScrollListener(new ListScrollListener(this));
        getListView().setOnItemLongClickListener((parent, view, position, id) -> {
            // position counts the header row; the list's own lookup takes it off, and gives null
            // for the header.
            if (adapter != null && adapter.getCount() > position - getListView().getHeaderViewsCount()) {
                // With one header and three lances, positions 1 to 3 give indices 0 to 2 and pass.
                // The footer at position 4 gives 3, which fails, so returning false lets that long
                // click fall through.
                final Lance lance = (Lance) parent.getItemAtPosition(position);

                if (lance != null) {
                    final Intent sendIntent = ViewUtils.createShareIntent(requireContext());
                    // The shared text is the lance's getTeamName value, parsed as HTML and
                    // flattened to a plain string.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(lance.getTeamName(), Html.FROM_HTML_MODE_COMPACT).toString() : Html.fromHtml(lance.getTeamName()).toString());
                    try {
                        requireContext().startActivity(sendIntent);
                    }
                    catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getContext(), requireContext().getString(R.string.error_start_activity), Toast.LENGTH_LONG).show();
                    }
                }
                // Consumes the long click even on the header row, where getItemAtPosition gives
                // null and nothing is shared.
                return true;
            }
            return false;
        });
        final View footerRow = requireActivity().getLayoutInflater().inflate(R.layout.footer_row, getListView(), false);
        final TextView footerTxt = footerRow.findViewById(R.id.footerTextView);
        footerTxt.setText(R.string.sourceGloboesporte);
        footerTxt.setOnClickListener(v -> {
            // The footer opens the match URL in whatever app handles it; while match is null a tap
            // does nothing.
            if (match != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(match.getUrlValue())));
                }
                catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getContext(), R.string.error_start_activity, Toast.LENGTH_SHORT).show();
                }
            }
        });
        getListView().addFooterView(footerRow);

        final View headerRow = requireActivity().getLayoutInflater().inflate(R.layout.header_row, getListView(), false);
        headerTextView = headerRow.findViewById(R.id.headerTextView);
        getListView().addHeaderView(headerRow);
    }

    private void updateEmptyState() {
        if (isAdded()) {
            // Reset on every pass so an earlier not-following state cannot leave the empty view
            // tappable once the state changes.
            canFollow = false;

            if (!loaded) {
                setListShown(false);
            }
            else {
                setListShown(true);
                // Only an empty list after loading gets a message. A match with a URL, an undated
                // or started match, no match, or another host activity all get the generic text. A
                // future match without a URL gets text that depends on whether it is followed.
                if (adapter.isEmpty()) {
                    if (getActivity() instanceof MatchDetailActivity) {
                        if (match != null) {
                            if (match.hasUrl()) {
                                setEmptyText(getString(R.string.emptyLances));
                            }
                            else if (!match.hasValidDate() || match.getDateValue().compareTo(new Date()) <= 0) {
                                setEmptyText(getString(R.string.emptyLances));
                            }
                            else if (followRepository.observeFollowMatch(match).blockingGet() != null) {
                                setEmptyText(getString(R.string.emptyLancesMatchWithoutUrlFollowing));
                            }
                            else {
                                setEmptyText(getString(R.string.emptyLancesMatchWithoutUrlNotFollowing));
                                canFollow = true;
                            }
                        }
                        else {
                            setEmptyText(getString(R.string.emptyLances));
                        }
                    }
                    else {
                        setEmptyText(getString(R.string.emptyLances));
                    }
                    // Set again on every empty pass; the listener checks canFollow at tap time, so
                    // it acts on the latest state.
                    getListView().getEmptyView().setOnClickListener(v -> {
                        if (canFollow && getActivity() instanceof MatchDetailActivity) {
                            ((MatchDetailActivity) getActivity()).onFollowMenuClicked();
                        }
                    });
                }
            }
        }
    }

    /**
     * Stores only the team names and the date, not the match itself; onViewCreated looks the match
     * up again from these. With a null match the bundle stays empty and the lookup receives nulls.
     */
    public static LanceFragment newInstance(Match match) {
        final LanceFragment frag = new LanceFragment();
        final Bundle bnd = new Bundle();
        if (match != null) {
            bnd.putString("HOME_TEAM_NAME", match.getHomeTeamValue().getName());
            bnd.putString("AWAY_TEAM_NAME", match.getAwayTeamValue().getName());
            bnd.putSerializable("MATCH_DATE", match.getDateValue());
        }
        frag.setArguments(bnd);
        return frag;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.lance_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_list) {
            // Flipping the mode rebuilds the adapter; the item still goes to super, whose result
            // is returned.
            listMode = !listMode;
            loadAdapter();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the list-mode toggle never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void execute() {
        if (isAdded()) {
            // smoothScrollBy(0, 0) stops any fling in progress, so that setSelection(0) lands on
            // the top row and is not overridden.
            getListView().smoothScrollBy(0, 0);
            getListView().setSelection(0);
        }
    }

    /**
     * Delivered on the main thread because it touches views. Only events for this match count: an
     * active event swaps in the repository's current copy of the match, reloads the lances and
     * stamps the header with the current time, while an inactive one only ends the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchRefreshEvent event) {
        if (match != null && match.equals(event.getMatch())) {
            if (event.isActive()) {
                match = matchRepository.findEquivalentMatch(match);
                loaded = true;
                adapter.setLances(lanceProvider.getLances(match, listMode));
                setListShown(true);
                final LocalizedDateFormatter _formatter = new LocalizedDateFormatter(Locale.getDefault());
                headerTextView.setText(_formatter.format(new Date()));
            }
            else {
                loaded = true;
            }
            updateEmptyState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration at the end of onViewCreated, so no event
        // reaches a destroyed view.
        setListAdapter(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MyApp) requireActivity().getApplication()).getApplicationComponent().inject(this);

        // matchRepository is used here, so the injection on the line above must come first.
        final Bundle args = getArguments();
        if (args != null) {
            final String homeTeamName = args.getString("HOME_TEAM_NAME");
            final String awayTeamName = args.getString("AWAY_TEAM_NAME");
            final Date matchDate = (Date) args.getSerializable("MATCH_DATE");
            match = matchRepository.findMatchByTeamsAndDate(homeTeamName, awayTeamName, matchDate);
        }

        // Starts true for every new view, whatever the mode was before the view was destroyed.
        this.listMode = true;
        setupListView();
        loadAdapter();

        // Without a match or a URL no refresh will bring lances, so the list counts as loaded at
        // once instead of waiting for a MatchRefreshEvent.
        if (match == null || TextUtils.isEmpty(match.getUrlValue())) {
            loaded = true;
        }

        updateEmptyState();
        // Registered last, once the adapter and header exist, because both handlers use them.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MatchEvent event) {
        // Any event for this match re-runs the empty-state choice without reloading the lances.
        if (match != null && match.equals(event.getMatch())) {
            updateEmptyState();
        }
    }
}
