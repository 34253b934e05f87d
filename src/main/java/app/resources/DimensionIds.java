/*
 * Holds integer identifiers for dimension values as public static final fields, grouped by name
 * prefix and numbered in ascending order. Most fields get their value from an initializer, so they
 * are compile-time constants that javac copies into every class that reads them. The rest are
 * blank finals set in the static block below, so readers fetch them from this class at run time,
 * which triggers its initialization. Within each prefix group the numbers rise by one per field,
 * and the static block fills the slots that the literal initializers leave open, keeping each run
 * unbroken.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow identifiers; there are no instance fields, so
 * every value is reached through the class name.
 */
public final class DimensionIds {
    /**
     * Starts the first run of identifiers at 2131100317, and each following field in this group
     * adds one, so the ninth, abc_action_bar_overflow_padding_start_material, is 2131100325.
     */
    public static final int abc_action_bar_content_inset_material = 2131100317;
    public static final int abc_action_bar_content_inset_with_nav = 2131100318;
    public static final int abc_action_bar_default_height_material = 2131100319;
    public static final int abc_action_bar_default_padding_end_material = 2131100320;
    public static final int abc_action_bar_default_padding_start_material = 2131100321;
    public static final int abc_action_bar_elevation_material = 2131100322;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100323;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100324;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100325;
    /**
     * Left without an initializer, so it is not a compile-time constant and cannot serve as a
     * switch case label; its value, 2131100326, comes from the static block and fills the slot
     * between 2131100325 above and 2131100328 below.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100328;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100329;
    public static final int abc_action_button_min_height_material = 2131100330;
    public static final int abc_action_button_min_width_material = 2131100331;
    public static final int abc_action_button_min_width_overflow_material = 2131100332;
    public static final int abc_alert_dialog_button_bar_height = 2131100333;
    public static final int abc_alert_dialog_button_dimen = 2131100334;
    public static final int abc_button_inset_horizontal_material = 2131100335;
    public static final int abc_button_inset_vertical_material = 2131100336;
    public static final int abc_button_padding_horizontal_material = 2131100337;
    public static final int abc_button_padding_vertical_material = 2131100338;
    /**
     * Same pattern as the stacked fields: these two take 2131100339 and 2131100340 in the static
     * block, between 2131100338 and 2131100341.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131100341;
    public static final int abc_control_inset_material = 2131100342;
    public static final int abc_control_padding_material = 2131100343;
    public static final int abc_dialog_corner_radius_material = 2131100344;
    public static final int abc_dialog_fixed_height_major = 2131100345;
    public static final int abc_dialog_fixed_height_minor = 2131100346;
    public static final int abc_dialog_fixed_width_major = 2131100347;
    public static final int abc_dialog_fixed_width_minor = 2131100348;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100349;
    public static final int abc_dialog_list_padding_top_no_title = 2131100350;
    public static final int abc_dialog_min_width_major = 2131100351;
    public static final int abc_dialog_min_width_minor = 2131100352;
    public static final int abc_dialog_padding_material = 2131100353;
    public static final int abc_dialog_padding_top_material = 2131100354;
    public static final int abc_dialog_title_divider_material = 2131100355;
    public static final int abc_disabled_alpha_material_dark = 2131100356;
    public static final int abc_disabled_alpha_material_light = 2131100357;
    /**
     * Blank finals assigned 2131100358 and 2131100359 in the static block; the literal 2131100360
     * on the next line continues from them.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131100360;
    public static final int abc_edit_text_inset_bottom_material = 2131100361;
    public static final int abc_edit_text_inset_horizontal_material = 2131100362;
    public static final int abc_edit_text_inset_top_material = 2131100363;
    public static final int abc_floating_window_z = 2131100364;
    public static final int abc_list_item_height_large_material = 2131100365;
    public static final int abc_list_item_height_material = 2131100366;
    public static final int abc_list_item_height_small_material = 2131100367;
    public static final int abc_list_item_padding_horizontal_material = 2131100368;
    public static final int abc_panel_menu_list_width = 2131100369;
    public static final int abc_progress_bar_height_material = 2131100370;
    /**
     * Assigned 2131100371 and 2131100372 in the static block, bridging 2131100370 above and
     * 2131100373 below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131100373;
    public static final int abc_seekbar_track_progress_height_material = 2131100374;
    public static final int abc_select_dialog_padding_start_material = 2131100375;
    public static final int abc_switch_padding = 2131100376;
    public static final int abc_text_size_body_1_material = 2131100377;
    public static final int abc_text_size_body_2_material = 2131100378;
    public static final int abc_text_size_button_material = 2131100379;
    public static final int abc_text_size_caption_material = 2131100380;
    public static final int abc_text_size_display_1_material = 2131100381;
    public static final int abc_text_size_display_2_material = 2131100382;
    public static final int abc_text_size_display_3_material = 2131100383;
    public static final int abc_text_size_display_4_material = 2131100384;
    public static final int abc_text_size_headline_material = 2131100385;
    public static final int abc_text_size_large_material = 2131100386;
    public static final int abc_text_size_medium_material = 2131100387;
    public static final int abc_text_size_menu_header_material = 2131100388;
    public static final int abc_text_size_menu_material = 2131100389;
    public static final int abc_text_size_small_material = 2131100390;
    public static final int abc_text_size_subhead_material = 2131100391;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100392;
    public static final int abc_text_size_title_material = 2131100393;
    public static final int abc_text_size_title_material_toolbar = 2131100394;
    /**
     * A new prefix group starts here at 2131100424, thirty above the last abc value of 2131100394,
     * so none of the 29 numbers between them belongs to a field in this class.
     */
    public static final int compat_button_inset_horizontal_material = 2131100424;
    public static final int compat_button_inset_vertical_material = 2131100425;
    public static final int compat_button_padding_horizontal_material = 2131100426;
    public static final int compat_button_padding_vertical_material = 2131100427;
    public static final int compat_control_corner_material = 2131100428;
    public static final int compat_notification_large_icon_max_height = 2131100429;
    public static final int compat_notification_large_icon_max_width = 2131100430;
    /**
     * Each prefix group jumps ahead instead of continuing the previous one: this pair starts at
     * 2131100481, and the next group starts at 2131100510.
     */
    public static final int disabled_alpha_material_dark = 2131100481;
    public static final int disabled_alpha_material_light = 2131100482;
    public static final int highlight_alpha_material_colored = 2131100510;
    public static final int highlight_alpha_material_dark = 2131100511;
    public static final int highlight_alpha_material_light = 2131100512;
    public static final int hint_alpha_material_dark = 2131100513;
    public static final int hint_alpha_material_light = 2131100514;
    public static final int hint_pressed_alpha_material_dark = 2131100515;
    public static final int hint_pressed_alpha_material_light = 2131100516;
    /**
     * Notification values run from 2131100700 to 2131100714 with no gaps and no static-block
     * assignments.
     */
    public static final int notification_action_icon_size = 2131100700;
    public static final int notification_action_text_size = 2131100701;
    public static final int notification_big_circle_margin = 2131100702;
    public static final int notification_content_margin_start = 2131100703;
    public static final int notification_large_icon_height = 2131100704;
    public static final int notification_large_icon_width = 2131100705;
    public static final int notification_main_column_padding_top = 2131100706;
    public static final int notification_media_narrow_margin = 2131100707;
    public static final int notification_right_icon_size = 2131100708;
    public static final int notification_right_side_padding_top = 2131100709;
    public static final int notification_small_icon_background_padding = 2131100710;
    public static final int notification_small_icon_size_as_large = 2131100711;
    public static final int notification_subtext_size = 2131100712;
    public static final int notification_top_pad = 2131100713;
    public static final int notification_top_pad_large_text = 2131100714;
    /**
     * Tooltip group: the three literals here take 2131100751 to 2131100753, and the two blank
     * finals after them take 2131100754 and 2131100755 from the static block. Then 2131100756 is a
     * literal, and the last two fields take 2131100757 and 2131100758.
     */
    public static final int tooltip_corner_radius = 2131100751;
    public static final int tooltip_horizontal_padding = 2131100752;
    public static final int tooltip_margin = 2131100753;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131100756;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        abc_action_bar_stacked_max_height = 2131100326;
        abc_action_bar_stacked_tab_max_width = 2131100327;
        abc_cascading_menus_min_smallest_width = 2131100339;
        abc_config_prefDialogWidth = 2131100340;
        abc_dropdownitem_icon_width = 2131100358;
        abc_dropdownitem_text_padding_left = 2131100359;
        abc_search_view_preferred_height = 2131100371;
        abc_search_view_preferred_width = 2131100372;
        tooltip_precise_anchor_extra_offset = 2131100754;
        tooltip_precise_anchor_threshold = 2131100755;
        tooltip_y_offset_non_touch = 2131100757;
        tooltip_y_offset_touch = 2131100758;
    }

    /**
     * Public no-argument constructor that does nothing; an instance carries no state, since every
     * field is static.
     */
    public DimensionIds() {
    }
}
