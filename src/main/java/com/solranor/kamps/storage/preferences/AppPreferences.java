package com.solranor.kamps.storage.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences instance. Each key constant's value is the string stored on disk, so
 * changing a value orphans what was saved under the old key.
 */
public class AppPreferences {

    private static final String MATCHES_HEADER = "MATCHES_HEADER";
    private static final String SAVED_ONLY_SHOW_LIVE_GAMES = "SAVED_ONLY_SHOW_LIVE_GAMES";
    private static final String TAB_SELECTED = "TAB_SELECTED";
    private static final String TEAM_DETAILS_SELECTED_TAB = "TEAM_DETAILS_SELECTED_TAB";
    private static final String SAVED_SORT_MATCH_BY_DATE = "SAVED_SORT_MATCH_BY_DATE";
    private static final String SAVED_DONATED = "SAVED_DONATED";
    private static final String WINS_HEADER = "WINS_HEADER";
    private static final String DRAWS_HEADER = "DRAWS_HEADER";
    private static final String DEFEATS_HEADER = "DEFEATS_HEADER";
    private static final String APROVEITAMENTO_HEADER = "APROVEITAMENTO_HEADER";
    private static final String GOALS_PRO_HEADER = "GOALS_PRO_HEADER";
    private static final String GOALS_CON_HEADER = "GOALS_CON_HEADER";
    private static final String SALDO_DE_GOALS_HEADER = "SALDO_DE_GOALS_HEADER";
    private static final String VARIACAO_HEADER = "VARIACAO_HEADER";
    private static final String SIMULADOR_SELECTED_TAB = "SIMULADOR_SELECTED_TAB";
    private static final String SAVED_KEEP_DEVICE_ON = "SAVED_KEEP_DEVICE_ON";
    private static final String FOLLOW_CURRENT_TEAM_MATCHES = "FOLLOW_CURRENT_TEAM_MATCHES";
    private static final String UPDATE_BACKGROUND_CONFIG = "UPDATE_BACKGROUND_CONFIG";
    private static final String THEME_CONFIG = "THEME_CONFIG";
    private static final String SHOW_MATCH_FIELD_ESCALACAO = "SHOW_MATCH_FIELD_ESCALACAO";
    private static final String SHARE_BRASILEIRAO_REWARD_DIALOG_ALREADY_SHOWED = "SHARE_BRASILEIRAO_REWARD_DIALOG_ALREADY_SHOWED";
    private static final String NEXT_TIME_TO_SHOW_ADS = "NEXT_TIME_TO_SHOW_ADS";
    private static final String USER_PERFORMED_RATING = "USER_PERFORMED_RATING";
    /**
     * Every getter and setter in this class goes through this one instance, so values written here
     * are visible to the next read.
     */
    private final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The suppressed lint warning is about calling commit() on the UI thread instead of apply().
     */
    @SuppressLint("ApplySharedPref")
    public void clear() {
        // commit() is synchronous, so every key is gone from disk before this returns. Every
        // setter below uses apply(), which updates memory at once but writes to disk in the
        // background.
        sharedPreferences.edit().clear().commit();
    }

    /*
    "name": "MATCHES_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isMatchesHeader() {
        // The built-in default applies only while the key has never been written. After clear()
        // the key is absent again, so this reads true.
        return sharedPreferences.getBoolean(MATCHES_HEADER, true);
    }

    /*
    "name": "SAVED_ONLY_SHOW_LIVE_GAMES",
    "type": "boolean",
        "default": false
     */
    public boolean isSavedOnlyShowLiveGames() {
        return sharedPreferences.getBoolean(SAVED_ONLY_SHOW_LIVE_GAMES, false);
    }


    /*
    "name": "TAB_SELECTED",
    "type": "int"
     */
    public int getTabSelected(int default_value) {
        // There is no stored default for this key, so each caller picks its own. Two callers
        // passing different defaults can see different tabs until setTabSelected has run once.
        return sharedPreferences.getInt(TAB_SELECTED, default_value);
    }


    /*
    "name": "TEAM_DETAILS_SELECTED_TAB",
    "type": "int"
     */
    public int getTeamDetailsSelectedTab(int default_value) {
        // The default comes from the caller, as with TAB_SELECTED.
        return sharedPreferences.getInt(TEAM_DETAILS_SELECTED_TAB, default_value);
    }


    /*
    "name": "SAVED_SORT_MATCH_BY_DATE",
    "type": "boolean",
        "default": false
     */
    public boolean isSavedSortMatchByDate() {
        return sharedPreferences.getBoolean(SAVED_SORT_MATCH_BY_DATE, false);
    }


    /*
    "name": "SAVED_DONATED",
    "type": "boolean",
        "default": false
     */
    public boolean isSavedDonated() {
        return sharedPreferences.getBoolean(SAVED_DONATED, false);
    }


    /*
    "name": "WINS_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isWinsHeader() {
        return sharedPreferences.getBoolean(WINS_HEADER, true);
    }


    /*
    "name": "DRAWS_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isDrawsHeader() {
        return sharedPreferences.getBoolean(DRAWS_HEADER, true);
    }


    /*
    "name": "DEFEATS_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isDefeatsHeader() {
        return sharedPreferences.getBoolean(DEFEATS_HEADER, true);
    }


    /*
    "name": "APROVEITAMENTO_HEADER",
    "type": "boolean",
        "default": false
     */
    public boolean isAproveitamentoHeader() {
        return sharedPreferences.getBoolean(APROVEITAMENTO_HEADER, false);
    }


    /*
    "name": "GOALS_PRO_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isGoalsProHeader() {
        return sharedPreferences.getBoolean(GOALS_PRO_HEADER, true);
    }


    /*
    "name": "GOALS_CON_HEADER",
    "type": "boolean",
        "default": false
     */
    public boolean isGoalsConHeader() {
        return sharedPreferences.getBoolean(GOALS_CON_HEADER, false);
    }


    /*
    "name": "SALDO_DE_GOALS_HEADER",
    "type": "boolean",
        "default": true
     */
    public boolean isSaldoDeGoalsHeader() {
        return sharedPreferences.getBoolean(SALDO_DE_GOALS_HEADER, true);
    }


    /*
    "name": "VARIACAO_HEADER",
    "type": "boolean",
        "default": false
     */
    public boolean isVariacaoHeader() {
        return sharedPreferences.getBoolean(VARIACAO_HEADER, false);
    }


    /*
    "name": "SIMULADOR_SELECTED_TAB",
    "type": "int"
     */
    public int getSimuladorSelectedTab(int default_value) {
        // The default comes from the caller, as with TAB_SELECTED.
        return sharedPreferences.getInt(SIMULADOR_SELECTED_TAB, default_value);
    }

    /*
    "name": "SAVED_KEEP_DEVICE_ON",
    "type": "boolean",
        "default": false
     */
    public boolean isSavedKeepDeviceOn() {
        return sharedPreferences.getBoolean(SAVED_KEEP_DEVICE_ON, false);
    }

    /**
     * Getter of "THEME_CONFIG" property in Shared Preferences
     * @return int
     */
    public int getThemeConfig() {
        // Returns 1 when no theme has ever been saved or after clear().
        return sharedPreferences.getInt(THEME_CONFIG, 1);
    }

    /*
    "name": "UPDATE_BACKGROUND_CONFIG",
    "type": "int",
        "default": 0
     */
    public int getUpdateBackgroundConfig() {
        // Returns 0 until setUpdateBackgroundConfig stores a value.
        return sharedPreferences.getInt(UPDATE_BACKGROUND_CONFIG, 0);
    }


    /*
    "name": "FOLLOW_CURRENT_TEAM_MATCHES",
    "type": "boolean",
        "default": true
     */
    public boolean isFollowCurrentTeamMatches() {
        return sharedPreferences.getBoolean(FOLLOW_CURRENT_TEAM_MATCHES, true);
    }


    /*
    "name": "SHOW_MATCH_FIELD_ESCALACAO",
    "type": "boolean",
        "default": false
     */
    public boolean isShowMatchFieldEscalacao() {
        return sharedPreferences.getBoolean(SHOW_MATCH_FIELD_ESCALACAO, false);
    }


    /**
     * If true, the share Brasileirao reward dialog was already showed
     * @return boolean
     */
    public boolean isShareBrasileiraoRewardDialogAlreadyShowed() {
        return sharedPreferences.getBoolean(SHARE_BRASILEIRAO_REWARD_DIALOG_ALREADY_SHOWED, false);
    }


    /**
     * Mark Brasileirao Kamp reward dialog alredy showed
     */
    public void markShareBrasileiraoRewardDialogShowed() {
        // This is a one-way flag: nothing in this class sets it back to false except clear().
        sharedPreferences.edit().putBoolean(SHARE_BRASILEIRAO_REWARD_DIALOG_ALREADY_SHOWED, true).apply();
    }


    /**
     * Get Long with next time to show ads
     * @return long
     */
    public long getNextTimeToShowAds() {
        // Returns -1 while the key is absent, which lets callers tell "never set" apart from any
        // stored time. If another type was ever stored under this key, SharedPreferences throws
        // ClassCastException.
        return sharedPreferences.getLong(NEXT_TIME_TO_SHOW_ADS, -1);
    }


    /**
     * Set long with next time to show ads
     * @param nextTime long
     */
    public void setNextTimeToShowAds(long nextTime) {
        // apply() returns before the disk write. A read through this instance right afterwards
        // already sees nextTime.
        sharedPreferences.edit().putLong(NEXT_TIME_TO_SHOW_ADS, nextTime).apply();
    }


    /**
     * Getter of {@link #USER_PERFORMED_RATING} value in Shared Preferences
     * @return boolean
     */
    public boolean isUserPerformedRating() {
        return sharedPreferences.getBoolean(USER_PERFORMED_RATING, false);
    }


    // SETTERS

    /*
    "name": "MATCHES_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setMatchesHeader(boolean value) {
        // Every setter follows the same pattern: one editor, one put, then apply(). Batching
        // several puts into one editor would give one disk write instead of several.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(MATCHES_HEADER, value);
        editor.apply();
    }

    /*
    "name": "SAVED_ONLY_SHOW_LIVE_GAMES",
    "type": "boolean",
        "default": false
     */
    public void setSavedOnlyShowLiveGames(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SAVED_ONLY_SHOW_LIVE_GAMES, value);
        editor.apply();
    }


    /*
    "name": "TAB_SELECTED",
    "type": "int"
     */
    public void setTabSelected(int value) {
        // An int key must always be written with putInt. Reading it back with another typed getter
        // fails with ClassCastException.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TAB_SELECTED, value);
        editor.apply();
    }


    /*
    "name": "TEAM_DETAILS_SELECTED_TAB",
    "type": "int"
     */
    public void setTeamDetailsSelectedTab(int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEAM_DETAILS_SELECTED_TAB, value);
        editor.apply();
    }


    /*
    "name": "SAVED_SORT_MATCH_BY_DATE",
    "type": "boolean",
        "default": false
     */
    public void setSavedSortMatchByDate(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SAVED_SORT_MATCH_BY_DATE, value);
        editor.apply();
    }


    /*
    "name": "SAVED_DONATED",
    "type": "boolean",
        "default": false
     */
    public void setSavedDonated(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SAVED_DONATED, value);
        editor.apply();
    }


    /*
    "name": "WINS_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setWinsHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(WINS_HEADER, value);
        editor.apply();
    }


    /*
    "name": "DRAWS_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setDrawsHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DRAWS_HEADER, value);
        editor.apply();
    }


    /*
    "name": "DEFEATS_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setDefeatsHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEFEATS_HEADER, value);
        editor.apply();
    }


    /*
    "name": "APROVEITAMENTO_HEADER",
    "type": "boolean",
        "default": false
     */
    public void setAproveitamentoHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(APROVEITAMENTO_HEADER, value);
        editor.apply();
    }


    /*
    "name": "GOALS_PRO_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setGoalsProHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOALS_PRO_HEADER, value);
        editor.apply();
    }

    /*
    "name": "GOALS_CON_HEADER",
    "type": "boolean",
        "default": false
     */
    public void setGoalsConHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOALS_CON_HEADER, value);
        editor.apply();
    }


    /*
    "name": "SALDO_DE_GOALS_HEADER",
    "type": "boolean",
        "default": true
     */
    public void setSaldoDeGoalsHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SALDO_DE_GOALS_HEADER, value);
        editor.apply();
    }


    /*
    "name": "VARIACAO_HEADER",
    "type": "boolean",
        "default": false
     */
    public void setVariacaoHeader(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(VARIACAO_HEADER, value);
        editor.apply();
    }


    /*
    "name": "SIMULADOR_SELECTED_TAB",
    "type": "int"
     */
    public void setSimuladorSelectedTab(int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SIMULADOR_SELECTED_TAB, value);
        editor.apply();
    }


    /*
    "name": "SAVED_KEEP_DEVICE_ON",
    "type": "boolean",
        "default": false
     */
    public void setSavedKeepDeviceOn(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SAVED_KEEP_DEVICE_ON, value);
        editor.apply();
    }


    /*
    "name": "FOLLOW_CURRENT_TEAM_MATCHES",
    "type": "boolean",
        "default": true
     */
    public void setFollowCurrentTeamMatches(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FOLLOW_CURRENT_TEAM_MATCHES, value);
        editor.apply();
    }


    /*
    "name": "SHOW_MATCH_FIELD_ESCALACAO",
    "type": "boolean",
        "default": false
     */
    public void setShowMatchFieldEscalacao(boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW_MATCH_FIELD_ESCALACAO, value);
        editor.apply();
    }


    /**
     * Set int of "THEME_CONFIG" property in Shared Preferences
     * @param theme int
     */
    public void setThemeConfig(int theme) {
        // Any int is accepted. No range is checked here, so the getter returns whatever was last
        // stored.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(THEME_CONFIG, theme);
        editor.apply();
    }


    /**
     * Set int of "UPDATE_BACKGROUND_CONFIG" property in Shared Preferences
     * @param updateBackgroundConfig int
     */
    public void setUpdateBackgroundConfig(int updateBackgroundConfig) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UPDATE_BACKGROUND_CONFIG, updateBackgroundConfig);
        editor.apply();
    }


    /**
     * Set {@link #USER_PERFORMED_RATING} value in Shared Preferences
     */
    public void setUserPerformedRating(boolean userPerformedRating) {
        // Passing false stores an explicit false, which reads back the same as the absent-key
        // default.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(USER_PERFORMED_RATING, userPerformedRating);
        editor.apply();
    }
}
