/*
 * Wraps manageKamps in ButterKnife's debouncing base class. A click that comes before the base's
 * posted re-enable has run is dropped, so a rapid double tap calls the activity once.
 */
package com.solranor.kamps.view.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Each call to doClick(View) runs activity.manageKamps(). The view argument is ignored.
 */
class ManageKampsClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    ManageKampsClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.manageKamps();
    }
}
