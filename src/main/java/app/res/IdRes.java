/*
 * Table of named int constants with fixed values; nothing here computes or changes them. Each
 * field is a compile-time constant, so Java copies its value into every class that reads it, and a
 * changed value reaches those classes only after they are recompiled.
 */
package app.res;

/**
 * Fields are listed alphabetically and their values strictly increase down the list, so no two
 * names share a value and any set of them can serve together as case labels in one switch.
 */
public final class IdRes {
    public static final int action0 = 2131230774;
    public static final int action_container = 2131230783;
    public static final int action_divider = 2131230785;
    public static final int action_image = 2131230786;
    public static final int action_text = 2131230792;
    public static final int actions = 2131230793;
    public static final int adjust_height = 2131230797;
    public static final int adjust_width = 2131230798;
    public static final int async = 2131230807;
    public static final int auto = 2131230808;
    public static final int blocking = 2131230839;
    public static final int bottom = 2131230840;
    public static final int cancel_action = 2131230871;
    public static final int chronometer = 2131230886;
    public static final int dark = 2131230916;
    public static final int end = 2131230982;
    public static final int end_padder = 2131230983;
    public static final int forever = 2131231004;
    public static final int gone = 2131231049;
    public static final int icon = 2131231084;
    public static final int icon_group = 2131231088;
    public static final int icon_only = 2131231089;
    public static final int info = 2131231094;
    public static final int invisible = 2131231098;
    public static final int italic = 2131231099;
    public static final int left = 2131231119;
    public static final int light = 2131231129;
    public static final int line1 = 2131231131;
    public static final int line3 = 2131231132;
    public static final int media_actions = 2131231141;
    public static final int none = 2131231198;
    public static final int normal = 2131231199;
    public static final int notification_background = 2131231200;
    public static final int notification_main_column = 2131231201;
    public static final int notification_main_column_container = 2131231202;
    public static final int packed = 2131231208;
    public static final int parent = 2131231211;
    public static final int percent = 2131231219;
    public static final int right = 2131231249;
    public static final int right_icon = 2131231250;
    public static final int right_side = 2131231251;
    /**
     * Nothing in this class relates one value to another; gaps between neighbours, such as the two
     * between these fields, vary freely, so callers should go by name and never by offset from an
     * adjacent constant.
     */
    public static final int showDbButton = 2131231289;
    public static final int showSharedPreferencesButton = 2131231291;
    public static final int spread = 2131231306;
    public static final int spread_inside = 2131231307;
    public static final int standard = 2131231312;
    public static final int start = 2131231313;
    public static final int status_bar_latest_event_content = 2131231318;
    public static final int tag_transition_group = 2131231331;
    public static final int tag_unhandled_key_event_manager = 2131231332;
    public static final int tag_unhandled_key_listeners = 2131231333;
    public static final int text = 2131231335;
    public static final int text2 = 2131231336;
    public static final int time = 2131231348;
    public static final int title = 2131231354;
    public static final int top = 2131231359;
    public static final int wide = 2131231382;
    public static final int wrap = 2131231384;
}
