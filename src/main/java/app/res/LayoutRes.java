/*
 * Named int constants in the same form as the other table in this package: compile-time values
 * that Java inlines into every class reading them, so changing one needs those classes rebuilt.
 */
package app.res;

public final class LayoutRes {
    public static final int debug_view = 2131427364;
    /**
     * The fifteen names from here to notification_template_part_time hold consecutive values,
     * while debug_view stands apart; no code here depends on that run.
     */
    public static final int notification_action = 2131427440;
    public static final int notification_action_tombstone = 2131427441;
    public static final int notification_media_action = 2131427442;
    public static final int notification_media_cancel_action = 2131427443;
    public static final int notification_template_big_media = 2131427444;
    public static final int notification_template_big_media_custom = 2131427445;
    public static final int notification_template_big_media_narrow = 2131427446;
    public static final int notification_template_big_media_narrow_custom = 2131427447;
    public static final int notification_template_custom_big = 2131427448;
    public static final int notification_template_icon_group = 2131427449;
    public static final int notification_template_lines_media = 2131427450;
    public static final int notification_template_media = 2131427451;
    public static final int notification_template_media_custom = 2131427452;
    public static final int notification_template_part_chronometer = 2131427453;
    public static final int notification_template_part_time = 2131427454;
}
