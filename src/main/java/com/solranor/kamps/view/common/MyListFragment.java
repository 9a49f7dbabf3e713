/*
 * A base fragment that inflates a layout holding a swipe container, a RecyclerView, an empty text
 * and a progress bar, and implements ListView on those widgets for the presenter that getPresenter
 * returns. onCreateView binds the widgets before it calls the subclass's initViews. onDestroyView
 * detaches the presenter before unbinding, so the presenter stops touching views that are about to
 * be nulled. Its Callback execute scrolls the list to the top through the presenter.
 */
package com.solranor.kamps.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.callback.Callback;
import com.solranor.kamps.view.kamp.ManageKampsActivity;

public abstract class MyListFragment extends Fragment implements ListView, Callback {

    private Unbinder unbinder;
    /**
     * MyListFragment_ViewBinding sets these widget fields when the view is bound and nulls them on
     * unbind.
     */
    SwipeRefreshLayout swipeContainer;
    RecyclerView recyclerView;
    TextView emptyTextView;
    ProgressBar emptyProgressBar;

    @Override
    public void execute() {
        getPresenter().scrollToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_fragment, container, false);
        // Binding must come before initViews, since the subclass and presenter use the widget
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detach comes first because it calls setAdapter(null), which needs recyclerView to be
        // still bound.
        getPresenter().detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showRefreshing() {
        swipeContainer.setRefreshing(true);
    }

    @Override
    public void showSelectChampionshipError() {
        Toast.makeText(getContext(), R.string.selectChampionshipEmptyRecyclerView, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSyncError() {
        Toast.makeText(getContext(), R.string.sync_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideRefreshing() {
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void showNoInternetError() {
        Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearEmptyClick() {
        emptyTextView.setOnClickListener(null);
    }

    @Override
    public void showSelectChampionshipPrompt() {
        emptyTextView.setText(getString(R.string.clickHereToSelectAChampionship));
        // The click opens ManageKampsActivity; clearEmptyClick removes this listener at the start
        // of each updateEmptyState.
        emptyTextView.setOnClickListener(v -> startActivity(ManageKampsActivity.createIntent(getContext(), false)));
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // When enabled, setEnabled is not called, so the layout keeps whatever enabled state it
        // already has.
        if (enabled) {
            ViewUtils.setRefreshColors(swipeContainer);
            swipeContainer.setOnRefreshListener(() -> getPresenter().refresh());
        }
        else {
            // No refresh listener is set on this path, so a swipe does nothing.
            swipeContainer.setEnabled(false);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        emptyProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyText(int resId) {
        emptyTextView.setText(resId);
    }

    @Override
    public void scrollListToTop() {
        recyclerView.stopScroll();
        // stopScroll runs first so that an ongoing fling doesn't carry the list away from position
        // 0 after the jump.
        recyclerView.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        recyclerView.stopScroll();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Moves without animating and places the item 450 pixels below the list's top; the cast
        // relies on the LinearLayoutManager set in setupRecyclerView.
        layoutManager.scrollToPositionWithOffset(position, 450);
    }

    @Override
    public void setupRecyclerView() {
        // Each call replaces any earlier layout manager with a new one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        // Runs on every initView of the presenter; the divider is added once per list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    public abstract void initViews();

    public abstract ListPresenter getPresenter();
}
