/*
 * Everything a list presenter may ask of its screen: the adapter, the refresh spinner, error
 * toasts, the empty text and progress bar, and scrolling. MyListFragment carries these out on real
 * widgets, and NoOpListView ignores every call.
 */
package com.solranor.kamps.view.common;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public interface ListView {

    void setAdapter(RecyclerView.Adapter<?> adapter);

    void startActivity(Intent intent);

    void showRefreshing();

    void showSelectChampionshipError();

    void hideRefreshing();

    void showNoInternetError();

    void clearEmptyClick();

    void showSelectChampionshipPrompt();

    void setRefreshEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void setEmptyText(int resId);

    void scrollListToTop();

    void smoothScrollToPosition(int position);

    void showSyncError();

    void setupRecyclerView();
}
