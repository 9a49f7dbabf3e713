/*
 * Watches the lance list's scrolling on behalf of LanceFragment and tells the host whether refresh
 * is allowed. It reads the fragment's list directly, so the fragment must have a view, and its
 * host must be a MatchDetailActivity for the cast to succeed.
 */
package com.solranor.kamps.view.matchDetail.lance;

import android.widget.AbsListView;

import com.solranor.kamps.view.matchDetail.MatchDetailActivity;

/**
 * Enables pull-to-refresh only while the list is scrolled to its very top.
 **/
class ListScrollListener implements AbsListView.OnScrollListener {
    final LanceFragment fragment;

    ListScrollListener(LanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The first child's top is 0 when the row is flush with the top edge and negative once it
        // is partly scrolled off; an empty list counts as 0. For example, first item 0 with a top
        // of -12 disables refresh.
        final int topRowVerticalPosition = fragment.getListView().getChildCount() == 0 ? 0 : fragment.getListView().getChildAt(0).getTop();
        ((MatchDetailActivity) fragment.requireActivity()).setRefreshEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
    }
}
