/*
 * Null-object MainView where every method is empty. The only method with a result,
 * getSelectedPosition, returns 0. The Glide targets and task callbacks call presenter.view without
 * a null check, so a presenter holding this view accepts those calls and nothing is shown.
 */
package com.solranor.kamps.view.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.solranor.core.data.Kamp;
import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.core.data.interfaces.PhaseInterface;

import java.util.List;

/**
 * Implementation of MainView that does nothing.
 */
public class EmptyMainView implements MainView {

    @Override
    public void showRetry() {}
    /**
     * Both showMessage overloads discard their argument. The error paths in the tasks and
     * receivers give no feedback while this view is in place.
     */
    @Override
    public void showMessage(int messageResId) {}
    @Override
    public void openPhase(int pos, KampInterface kamp, PhaseInterface phase, boolean changed) {}
    /**
     * Both setCurrentTeamIcon overloads ignore their argument, so a Glide target finishing against
     * this view changes no icon.
     */
    @Override
    public void setCurrentTeamIcon(Drawable drawable) {}
    @Override
    public void showKamp(KampInterface kamp) {}
    @Override
    public void showKampPhase(KampInterface kamp, PhaseInterface phase, boolean changed) {}
    @Override
    public void showPhase(PhaseInterface phase) {}
    @Override
    public void showKampName(String kampName) {}
    @Override
    public void showKampInfo(String name, String description) {}
    @Override
    public void showKamps(List<Kamp> kamps, KampDrawerAdapter.OnKampClickListener listener) {}
    @Override
    public void setLoading(boolean loading) {}
    @Override
    public void setOptions(boolean selectPhase, List<String> phases) {}
    @Override
    public void showProgress() {}
    @Override
    public void showMessage(String message) {}
    @Override
    public void showEditDialog(String title, String inputText) {}
    @Override
    public void setMenuEnabled(boolean enable) {}
    @Override
    public void setListEnabled(boolean enable, List<String> phases) {}
    @Override
    public void setCurrentTeamIcon(int resId) {}
    @Override
    public void hideKeyboard() {}
    @Override
    public void setNavigationEnabled(boolean enable) {}
    @Override
    public void showNoKamps() {}
    @Override
    public void setBackEnabled(boolean enabled) {}
    @Override
    public void showDeleteConfirm() {}
    @Override
    public void setToolbarVisible(boolean visible) {}
    @Override
    public void hideProgress() {}
    @Override
    public void setSearchEnabled(boolean enabled) {}
    @Override
    public void finishView() {}
    @Override
    public void setRefreshing(boolean refreshing) {}
    @Override
    public void setSwipeEnabled(boolean enabled) {}
    @Override
    public void setFabVisible(boolean visible) {}
    @Override
    public void showEmptyState() {}
    @Override
    public void hideEmptyState() {}
    @Override
    public void setTitle(CharSequence charSequence) {}
    /**
     * Drops the intent, so CreateSimulatedKampTask's success path opens nothing here.
     */
    @Override
    public void startActivity(Intent intent) {}
    /**
     * Callers that read the selected position get 0 while this view is attached.
     */
    @Override
    public int getSelectedPosition() {return 0;}
    @Override
    public void refresh() {}
    @Override
    public void showShareRewardDialog() {}

}
