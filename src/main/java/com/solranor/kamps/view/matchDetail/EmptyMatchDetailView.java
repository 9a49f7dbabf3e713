/*
 * A do-nothing view the presenter holds while no real screen is attached. Its calls before
 * attachView or after detachView then land here instead of failing on a null view.
 */
package com.solranor.kamps.view.matchDetail;

import com.solranor.core.data.Match;

public class EmptyMatchDetailView implements MatchDetailView {
    @Override
    public void showToast(int textResId) {

    }

    @Override
    public void showMatchTabs(Match match, boolean showComparator) {

    }

    @Override
    public void showMatchList(Match match) {
        
    }

    @Override
    public int getLastTabIndex() {
        // With no tabs this reports 0 as the last tab index, so MatchDetailPresenter.onTabChanged
        // hides the list for position 0 and shows it for any other.
        return 0;
    }

    @Override
    public void setAdVisible(boolean visible) {

    }

    @Override
    public void setKeepScreenOnTitle(int titleRes) {

    }

    @Override
    public void setFollowTitle(int titleRes) {

    }

    @Override
    public void setListVisible(boolean visible) {

    }

    @Override
    public void setFollowIcon(int iconRes) {

    }

    @Override
    public void setKeepScreenOn(boolean keepOn) {

    }

    @Override
    public void setFollowVisible(boolean visible) {

    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showUnfollowDialog() {

    }

    @Override
    public void setupRefresh() {

    }

    @Override
    public void showMatchNotFound() {

    }

}
