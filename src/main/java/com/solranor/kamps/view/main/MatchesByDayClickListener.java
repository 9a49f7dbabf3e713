/*
 * Debounced handler for matchesByDay. The ButterKnife base runs doClick only while clicks are
 * enabled and then posts the re-enable, so taps that land before that post runs are ignored.
 */
package com.solranor.kamps.view.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Each call to doClick(View) runs activity.matchesByDay(). The view argument is ignored.
 */
class MatchesByDayClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MatchesByDayClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.matchesByDay();
    }
}
