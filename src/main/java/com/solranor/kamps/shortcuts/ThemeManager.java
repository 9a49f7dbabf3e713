/*
 * Applies the style chosen in AppPreferences to the application context's theme, first at
 * construction and again on every ClearEvent. After reapplying it posts RefreshEvent so listeners
 * can redraw. getTheme2 returns that same theme object.
 */
package com.solranor.kamps.shortcuts;

import android.app.Application;
import android.content.res.Resources;

import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.ClearEvent;
import com.solranor.kamps.ui.events.RefreshEvent;
import com.solranor.kamps.storage.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeManager {

    private Resources.Theme theme;
    private AppPreferences settings;

    public ThemeManager(Application application, AppPreferences settings) {
        this.theme = application.getApplicationContext().getTheme();
        this.settings = settings;
        applyTheme();
        EventBus.getDefault().register(this);
    }

    private void applyTheme() {
        // Only 0 and 1 are handled; any other value leaves the theme as it was. force=true lets a
        // new style override attributes set by an earlier one.
        if(settings.getThemeConfig() == 0) {
            this.theme.applyStyle(R.style.Theme_Kamps, true);
        } else if(settings.getThemeConfig() == 1) {
            this.theme.applyStyle(R.style.Theme_Kamps_Dark, true);
        }
    }

    public Resources.Theme getTheme2() {
        return this.theme;
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(ClearEvent event) {
        applyTheme();
        // Posted after the style is applied, so listeners see the new attributes.
        EventBus.getDefault().post(new RefreshEvent());
    }
}
