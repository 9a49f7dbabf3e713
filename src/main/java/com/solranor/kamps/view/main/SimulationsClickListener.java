/*
 * Routes clicks to simulations through ButterKnife's debouncing base. Its static enabled flag
 * stays off until a posted runnable resets it, so rapid repeated taps reach the activity only
 * once.
 */
package com.solranor.kamps.view.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Each call to doClick(View) runs activity.simulations(). The view argument is ignored.
 */
class SimulationsClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    SimulationsClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.simulations();
    }
}
