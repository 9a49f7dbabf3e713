/*
 * The calls MatchDetailPresenter makes on the match screen. MatchDetailActivity carries them out,
 * and EmptyMatchDetailView ignores them while nothing is attached.
 */
package com.solranor.kamps.view.matchDetail;

import com.solranor.core.data.Match;

public interface MatchDetailView {

    void showToast(int textResId);

    void showMatchTabs(Match match, boolean showComparator);

    void showMatchList(Match match);

    int getLastTabIndex();

    void setAdVisible(boolean visible);

    void setKeepScreenOnTitle(int titleRes);

    void setListVisible(boolean visible);

    void setFollowTitle(int titleRes);

    void setFollowIcon(int iconRes);

    void setKeepScreenOn(boolean keepOn);

    void setFollowVisible(boolean visible);

    void hideRefresh();

    void showUnfollowDialog();

    void setupRefresh();

    void showMatchNotFound();
}
