/*
 * Drives a list screen: subclasses supply the items, the adapter, the kamp and fetchData, and this
 * class decides what the ListView shows. setView must run before initView, which builds the
 * adapter, sets the empty state and then may auto-refresh. refresh checks the network and the kamp
 * before calling fetchData. reloadData pushes fresh items into the adapter and, unless the refresh
 * was manual, shows one toast. detach swaps in a NoOpListView, so any later call reaches no
 * widgets.
 */
package com.solranor.kamps.view.common;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.network.ConnectionManager;

import java.util.List;

public abstract class BaseListPresenter<D> implements ListPresenter {

    protected ListView view;
    protected ItemListAdapter<D, ?> adapter;
    /**
     * Stays false until reloadData runs after setView; while it is false, an empty list shows the
     * progress bar instead of the empty text.
     */
    protected boolean pendingReload;

    private ConnectionManager networkChecker;

    public BaseListPresenter(ConnectionManager networkChecker) {
        this.networkChecker = networkChecker;
        // Starts with a view that ignores every call, so calls made before setView don't fail on a
        // null view.
        this.view = new NoOpListView();
    }

    public abstract boolean isRefreshEnabled();

    protected abstract List<D> getItems();

    protected abstract ItemListAdapter<D, ?> createAdapter();

    public abstract KampInterface getKamp();

    public abstract boolean requiresKamp();

    protected abstract void fetchData();

    public abstract int getEmptyMessageRes();

    private void setupAdapter() {
        adapter = createAdapter();
        adapter.setItems(getItems());
    }

    private void autoRefreshIfNeeded() {
        if (isRefreshEnabled() && shouldAutoRefresh()) {
            // Runs only when a subclass overrides shouldAutoRefresh to return true and
            // isRefreshEnabled also returns true.
            refresh();
        }
    }

    protected boolean shouldAutoRefresh() {
        return false;
    }

    protected void setView(ListView view) {
        this.view = view;
        this.pendingReload = false;
    }

    @Override
    public void refresh() {
        if (networkChecker.isNetworkConnected()) {
            // The hideRefreshing calls here and in the no-network branch stop a spinner that a
            // user swipe started, because fetchData will not run.
            if (requiresKamp() && getKamp() == null) {
                this.view.showSelectChampionshipError();
                view.hideRefreshing();
            }
            else {
                view.showRefreshing();
                fetchData();
            }
        }
        else {
            view.showNoInternetError();
            view.hideRefreshing();
        }
    }

    @Override
    public void scrollToTop() {
        view.scrollListToTop();
    }

    protected String getKampName() {
        return getKamp() != null ? getKamp().getName() : "";
    }

    protected void updateEmptyState() {
        view.clearEmptyClick();
        // An empty kamp counts the same as no kamp here, and both show the select-championship
        // prompt.
        if (requiresKamp() && (getKamp() == null || getKamp().isEmpty())) {
            view.setEmptyVisible(true);
            view.showSelectChampionshipPrompt();
            view.setProgressVisible(false);
        }
        else if (pendingReload) {
            view.setEmptyText(getEmptyMessageRes());
            // For example, 0 items after a reload shows the empty text, while 3 items hide it.
            view.setEmptyVisible(adapter.getItemCount() == 0);
            view.setProgressVisible(false);
        }
        else {
            // Before any reload the list is still loading, so an empty adapter shows the progress
            // bar rather than the empty message.
            view.setProgressVisible(adapter.getItemCount() == 0);
            view.setEmptyVisible(false);
        }
    }

    /**
     * The order matters: updateEmptyState reads adapter.getItemCount(), so setupAdapter must run
     * first.
     */
    protected void initView() {
        view.setupRecyclerView();
        view.setRefreshEnabled(isRefreshEnabled());
        setupAdapter();
        updateEmptyState();
        view.setAdapter(adapter);
        autoRefreshIfNeeded();
    }

    @Override
    public void detach() {
        view.setAdapter(null);
        adapter = null;
        // adapter is null from here on; reloadData checks for that, but updateEmptyState and
        // initView expect it to be set.
        view = new NoOpListView();
    }

    public void reloadData(boolean isManualRefresh) {
        view.hideRefreshing();
        pendingReload = true;
        // The null checks let a reload that finishes after detach skip the adapter; its toasts
        // then go to the NoOpListView.
        if(adapter != null) adapter.setItems(getItems());
        if(adapter != null) updateEmptyState();
        // A manual refresh shows no toast; otherwise exactly one toast is shown, chosen in order:
        // missing or empty kamp, then no network, then sync error.
        if (!isManualRefresh) {
            if (requiresKamp() && (getKamp() == null || getKamp().isEmpty())) {
                view.showSelectChampionshipError();
            }
            else if (!networkChecker.isNetworkConnected()) {
                view.showNoInternetError();
            }
            else {
                view.showSyncError();
            }
        }
    }
}
