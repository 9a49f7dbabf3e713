/*
 * Sends clicks to onMoreKampsClick through ButterKnife's debouncing base. After one click is
 * accepted, further clicks are ignored until the posted re-enable runs, so a double tap does not
 * act twice.
 */
package com.solranor.kamps.view.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Each call to doClick(View) runs activity.onMoreKampsClick(). The view argument is ignored.
 */
class MoreKampsClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MoreKampsClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMoreKampsClick();
    }
}
