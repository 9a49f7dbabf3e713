package com.solranor.kamps.view.main;

import android.view.View;

import butterknife.a.b_2;

/**
 * Each call to a(View) runs activity.currentKampLayoutClicked(). The view argument is ignored.
 */
class CurrentKampClickListener extends b_2 {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    CurrentKampClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.currentKampLayoutClicked();
    }
}
