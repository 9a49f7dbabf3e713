/*
 * A ListView in which every method does nothing. BaseListPresenter uses it before setView and
 * after detach, so calls made with no screen attached need no null checks and touch no views that
 * are gone.
 */
package com.solranor.kamps.view.common;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpListView implements ListView {

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {

    }

    /**
     * An intent passed here is dropped, so nothing starts while no screen is attached.
     */
    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void showRefreshing() {

    }

    @Override
    public void showSelectChampionshipError() {

    }

    @Override
    public void hideRefreshing() {

    }

    @Override
    public void showNoInternetError() {

    }

    @Override
    public void clearEmptyClick() {

    }

    @Override
    public void showSelectChampionshipPrompt() {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

    @Override
    public void setEmptyText(int resId) {

    }

    @Override
    public void scrollListToTop() {

    }

    @Override
    public void smoothScrollToPosition(int position) {

    }

    @Override
    public void showSyncError() {

    }

    @Override
    public void setupRecyclerView() {

    }
}
