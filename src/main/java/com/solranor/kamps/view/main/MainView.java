/*
 * Display commands sent to the main screen, such as messages, kamp and phase content, loading and
 * refresh states, enable flags, icons and navigation. In the shown code, the Glide targets call
 * setCurrentTeamIcon, and the tasks call showMessage, setTitle and startActivity. EmptyMainView
 * implements every method as a no-op.
 */
package com.solranor.kamps.view.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

import java.util.List;

public interface MainView {

    void showRetry();
    /**
     * The int overload takes a string resource id, as the tasks and receivers pass. The String
     * overload takes ready text.
     */
    void showMessage(int messageResId);
    void openPhase(int position, KampInterface kamp, PhaseInterface phase, boolean showCompetitions);
    /**
     * Takes a ready drawable, used when a Glide load succeeds. The int overload covers the
     * fallback.
     */
    void setCurrentTeamIcon(Drawable drawable);
    void showKamp(KampInterface kamp);
    void showKampPhase(KampInterface kamp, PhaseInterface phase, boolean showCompetitions);
    void showPhase(PhaseInterface phase);
    void showKampName(String name);
    void showKampInfo(String name, String description);
    void showKamps(List<Kamp> kamps, KampDrawerAdapter.OnKampClickListener listener);
    void setLoading(boolean loading);
    void setOptions(boolean enabled, List<String> options);
    void showProgress();
    void showMessage(String message);
    void showEditDialog(String title, String inputText);
    void setMenuEnabled(boolean enabled);
    void setListEnabled(boolean enabled, List<String> options);
    /**
     * The image targets pass the theme's shield icon resource here.
     */
    void setCurrentTeamIcon(int resId);
    void hideKeyboard();
    void setNavigationEnabled(boolean enabled);
    void showNoKamps();
    void setBackEnabled(boolean enabled);
    void showDeleteConfirm();
    void setToolbarVisible(boolean visible);
    void hideProgress();
    void setSearchEnabled(boolean enabled);
    void finishView();
    void setRefreshing(boolean refreshing);
    void setSwipeEnabled(boolean enabled);
    void setFabVisible(boolean visible);
    void showEmptyState();
    void hideEmptyState();
    void setTitle(CharSequence text);
    void startActivity(Intent intent);
    int getSelectedPosition();
    void refresh();
    void showShareRewardDialog();

}
