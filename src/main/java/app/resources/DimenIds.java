/*
 * Holds int identifiers for dimension resources, one public static final field per name, with
 * values that rise down the listing from 0x7f060000 to 0x7f06021f and no value shared by two
 * fields. Most fields get their value inline, so they are compile-time constants that javac copies
 * into every class that reads them. Four fields are declared without an initializer and are set in
 * the static block at the end. Reads of those four go through this class at run time, and the
 * first such read triggers its initialization. No field reads another, so the order of
 * declarations and assignments never changes a value.
 */
package app.resources;

/**
 * The class has only static fields, which callers read by name, as in
 * DimenIds.abc_action_bar_size. Nothing in it is computed, so it has no behaviour to test beyond
 * the values themselves.
 */
public final class DimenIds {

    /**
     * This is the smallest value in the class. 0x7f060000 is 2131099648 in decimal, and every
     * value here stays below Integer.MAX_VALUE (0x7fffffff), so all fields are positive ints and
     * sort the same way whether compared as signed or unsigned.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060000;

    /**
     * This value follows the field above by exactly one, but later neighbours often do not, so
     * adding 1 to one field's value does not reliably give the next field.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060001;

    /**
     * The sequence skips from 0x7f060001 to 0x7f060003, and no field holds 0x7f060002. A map keyed
     * by these values would return nothing for 0x7f060002.
     */
    public static final int abc_action_bar_default_height_material = 0x7f060003;

    public static final int abc_action_bar_default_padding_end_material = 0x7f060004;

    public static final int abc_action_bar_default_padding_start_material = 0x7f060005;

    public static final int abc_action_bar_elevation_material = 0x7f060006;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060007;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f060008;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060009;

    public static final int abc_action_bar_stacked_max_height = 0x7f06000a;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;

    public static final int abc_action_button_min_height_material = 0x7f06000e;

    public static final int abc_action_button_min_width_material = 0x7f06000f;

    public static final int abc_action_button_min_width_overflow_material = 0x7f060010;

    public static final int abc_alert_dialog_button_bar_height = 0x7f060011;

    /**
     * This ends an unbroken run of sixteen values, 0x7f060003 through 0x7f060012, matching the
     * sixteen fields declared from abc_action_bar_default_height_material down to here.
     */
    public static final int abc_alert_dialog_button_dimen = 0x7f060012;

    /**
     * This is another single skip: 0x7f060012 is followed by 0x7f060014, and no field holds
     * 0x7f060013.
     */
    public static final int abc_button_inset_horizontal_material = 0x7f060014;

    public static final int abc_button_inset_vertical_material = 0x7f060015;

    public static final int abc_button_padding_horizontal_material = 0x7f060016;

    public static final int abc_button_padding_vertical_material = 0x7f060017;

    public static final int abc_cascading_menus_min_smallest_width = 0x7f060018;

    public static final int abc_config_prefDialogWidth = 0x7f060019;

    public static final int abc_control_corner_material = 0x7f06001a;

    public static final int abc_control_inset_material = 0x7f06001b;

    public static final int abc_control_padding_material = 0x7f06001c;

    public static final int abc_dialog_corner_radius_material = 0x7f06001d;

    public static final int abc_dialog_fixed_height_major = 0x7f06001e;

    public static final int abc_dialog_fixed_height_minor = 0x7f06001f;

    public static final int abc_dialog_fixed_width_major = 0x7f060020;

    public static final int abc_dialog_fixed_width_minor = 0x7f060021;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060022;

    public static final int abc_dialog_list_padding_top_no_title = 0x7f060023;

    public static final int abc_dialog_min_width_major = 0x7f060024;

    public static final int abc_dialog_min_width_minor = 0x7f060025;

    public static final int abc_dialog_padding_material = 0x7f060026;

    public static final int abc_dialog_padding_top_material = 0x7f060027;

    public static final int abc_dialog_title_divider_material = 0x7f060028;

    public static final int abc_disabled_alpha_material_dark = 0x7f060029;

    public static final int abc_disabled_alpha_material_light = 0x7f06002a;

    public static final int abc_dropdownitem_icon_width = 0x7f06002b;

    public static final int abc_dropdownitem_text_padding_left = 0x7f06002c;

    public static final int abc_dropdownitem_text_padding_right = 0x7f06002d;

    public static final int abc_edit_text_inset_bottom_material = 0x7f06002e;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002f;

    public static final int abc_edit_text_inset_top_material = 0x7f060030;

    public static final int abc_floating_window_z = 0x7f060031;

    public static final int abc_list_item_height_large_material = 0x7f060032;

    public static final int abc_list_item_height_material = 0x7f060033;

    public static final int abc_list_item_height_small_material = 0x7f060034;

    public static final int abc_list_item_padding_horizontal_material = 0x7f060035;

    public static final int abc_panel_menu_list_width = 0x7f060036;

    public static final int abc_progress_bar_height_material = 0x7f060037;

    public static final int abc_search_view_preferred_height = 0x7f060038;

    public static final int abc_search_view_preferred_width = 0x7f060039;

    public static final int abc_seekbar_track_background_height_material = 0x7f06003a;

    public static final int abc_seekbar_track_progress_height_material = 0x7f06003b;

    public static final int abc_select_dialog_padding_start_material = 0x7f06003c;

    public static final int abc_switch_padding = 0x7f06003d;

    public static final int abc_text_size_body_1_material = 0x7f06003e;

    public static final int abc_text_size_body_2_material = 0x7f06003f;

    public static final int abc_text_size_button_material = 0x7f060040;

    public static final int abc_text_size_caption_material = 0x7f060041;

    public static final int abc_text_size_display_1_material = 0x7f060042;

    public static final int abc_text_size_display_2_material = 0x7f060043;

    public static final int abc_text_size_display_3_material = 0x7f060044;

    public static final int abc_text_size_display_4_material = 0x7f060045;

    public static final int abc_text_size_headline_material = 0x7f060046;

    public static final int abc_text_size_large_material = 0x7f060047;

    public static final int abc_text_size_medium_material = 0x7f060048;

    public static final int abc_text_size_menu_header_material = 0x7f060049;

    public static final int abc_text_size_menu_material = 0x7f06004a;

    public static final int abc_text_size_small_material = 0x7f06004b;

    public static final int abc_text_size_subhead_material = 0x7f06004c;

    public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004d;

    public static final int abc_text_size_title_material = 0x7f06004e;

    public static final int abc_text_size_title_material_toolbar = 0x7f06004f;

    /**
     * Because this and the other inline fields are compile-time constants, a class compiled
     * against them holds 0x7f060050 itself, not a reference to this field. Changing the value here
     * therefore reaches such a class only after it is recompiled too.
     */
    public static final int action_bar_size = 0x7f060050;

    /**
     * The value jumps from 0x7f060050 to 0x7f060054, leaving 0x7f060051 through 0x7f060053
     * unassigned.
     */
    public static final int appcompat_dialog_background_inset = 0x7f060054;

    /**
     * This jumps from 0x7f060054 to 0x7f060083, a difference of 0x2f (47), so 46 values in between
     * belong to no field.
     */
    public static final int cardview_compat_inset_shadow = 0x7f060083;

    public static final int cardview_default_elevation = 0x7f060084;

    public static final int cardview_default_radius = 0x7f060085;

    /**
     * Seven fields here, from this one to compat_notification_large_icon_max_width, take the
     * consecutive values 0x7f0600b9 through 0x7f0600bf, after a gap from 0x7f060085.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0600b9;

    public static final int compat_button_inset_vertical_material = 0x7f0600ba;

    public static final int compat_button_padding_horizontal_material = 0x7f0600bb;

    public static final int compat_button_padding_vertical_material = 0x7f0600bc;

    public static final int compat_control_corner_material = 0x7f0600bd;

    public static final int compat_notification_large_icon_max_height = 0x7f0600be;

    public static final int compat_notification_large_icon_max_width = 0x7f0600bf;

    /**
     * The eight values 0x7f0600c0 through 0x7f0600c7 lie between the field above and this one and
     * are not used.
     */
    public static final int default_dimension = 0x7f0600c8;

    /**
     * This starts the longest early run: 48 fields from here to disabled_alpha_material_light take
     * 0x7f0600d5 through 0x7f060104 with no gap, after twelve unused values 0x7f0600c9 through
     * 0x7f0600d4.
     */
    public static final int design_appbar_elevation = 0x7f0600d5;

    public static final int design_bottom_navigation_active_item_max_width = 0x7f0600d6;

    public static final int design_bottom_navigation_active_item_min_width = 0x7f0600d7;

    public static final int design_bottom_navigation_active_text_size = 0x7f0600d8;

    public static final int design_bottom_navigation_elevation = 0x7f0600d9;

    public static final int design_bottom_navigation_height = 0x7f0600da;

    public static final int design_bottom_navigation_icon_size = 0x7f0600db;

    public static final int design_bottom_navigation_item_max_width = 0x7f0600dc;

    public static final int design_bottom_navigation_item_min_width = 0x7f0600dd;

    public static final int design_bottom_navigation_margin = 0x7f0600de;

    public static final int design_bottom_navigation_shadow_height = 0x7f0600df;

    public static final int design_bottom_navigation_text_size = 0x7f0600e0;

    public static final int design_bottom_sheet_elevation = 0x7f0600e1;

    public static final int design_bottom_sheet_modal_elevation = 0x7f0600e2;

    public static final int design_bottom_sheet_peek_height_min = 0x7f0600e3;

    public static final int design_fab_border_width = 0x7f0600e4;

    public static final int design_fab_elevation = 0x7f0600e5;

    public static final int design_fab_image_size = 0x7f0600e6;

    public static final int design_fab_size_mini = 0x7f0600e7;

    public static final int design_fab_size_normal = 0x7f0600e8;

    public static final int design_fab_translation_z_hovered_focused = 0x7f0600e9;

    public static final int design_fab_translation_z_pressed = 0x7f0600ea;

    public static final int design_navigation_elevation = 0x7f0600eb;

    public static final int design_navigation_icon_padding = 0x7f0600ec;

    public static final int design_navigation_icon_size = 0x7f0600ed;

    public static final int design_navigation_item_horizontal_padding = 0x7f0600ee;

    public static final int design_navigation_item_icon_padding = 0x7f0600ef;

    public static final int design_navigation_max_width = 0x7f0600f0;

    public static final int design_navigation_padding_bottom = 0x7f0600f1;

    public static final int design_navigation_separator_vertical_padding = 0x7f0600f2;

    public static final int design_snackbar_action_inline_max_width = 0x7f0600f3;

    public static final int design_snackbar_action_text_color_alpha = 0x7f0600f4;

    public static final int design_snackbar_background_corner_radius = 0x7f0600f5;

    public static final int design_snackbar_elevation = 0x7f0600f6;

    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600f7;

    public static final int design_snackbar_max_width = 0x7f0600f8;

    public static final int design_snackbar_min_width = 0x7f0600f9;

    public static final int design_snackbar_padding_horizontal = 0x7f0600fa;

    public static final int design_snackbar_padding_vertical = 0x7f0600fb;

    public static final int design_snackbar_padding_vertical_2lines = 0x7f0600fc;

    public static final int design_snackbar_text_size = 0x7f0600fd;

    public static final int design_tab_max_width = 0x7f0600fe;

    public static final int design_tab_scrollable_min_width = 0x7f0600ff;

    public static final int design_tab_text_size = 0x7f060100;

    public static final int design_tab_text_size_2line = 0x7f060101;

    public static final int design_textinput_caption_translate_y = 0x7f060102;

    public static final int disabled_alpha_material_dark = 0x7f060103;

    public static final int disabled_alpha_material_light = 0x7f060104;

    /**
     * Eight values, 0x7f060105 through 0x7f06010c, are skipped here. The thirteen fields from this
     * one to item_touch_helper_swipe_escape_velocity then run without a gap up to 0x7f060119.
     */
    public static final int fastscroll_default_thickness = 0x7f06010d;

    public static final int fastscroll_margin = 0x7f06010e;

    public static final int fastscroll_minimum_range = 0x7f06010f;

    public static final int highlight_alpha_material_colored = 0x7f060110;

    public static final int highlight_alpha_material_dark = 0x7f060111;

    public static final int highlight_alpha_material_light = 0x7f060112;

    public static final int hint_alpha_material_dark = 0x7f060113;

    public static final int hint_alpha_material_light = 0x7f060114;

    public static final int hint_pressed_alpha_material_dark = 0x7f060115;

    public static final int hint_pressed_alpha_material_light = 0x7f060116;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060117;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060118;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060119;

    /**
     * This follows an eleven-value gap, 0x7f06011a through 0x7f060124. From here to
     * mb_snackbar_text_size the 29 fields, counting the four set in the static block, fill
     * 0x7f060125 through 0x7f060141 with no hole.
     */
    public static final int material_emphasis_disabled = 0x7f060125;

    public static final int material_emphasis_high_type = 0x7f060126;

    public static final int material_emphasis_medium = 0x7f060127;

    public static final int material_text_view_test_line_height = 0x7f060128;

    public static final int material_text_view_test_line_height_override = 0x7f060129;

    public static final int mb_activity_horizontal_margin_verification_flow = 0x7f06012a;

    public static final int mb_button_radius = 0x7f06012b;

    public static final int mb_default_selfie_overlay_shape_border_width = 0x7f06012c;

    public static final int mb_default_selfie_overlay_shape_corner_radius = 0x7f06012d;

    /**
     * This is the last inline value before three blank finals. The static block gives those three
     * 0x7f06012f, 0x7f060130 and 0x7f060131, which keeps the rising order unbroken even though
     * their values are not written on their own lines.
     */
    public static final int mb_height_top_bars = 0x7f06012e;

    /**
     * This is a blank final, so it is not a constant expression. It cannot be a switch case label
     * or an annotation element value, and a reading class fetches it at run time instead of
     * holding a copy.
     */
    public static final int mb_hook_length_horizontal;

    /**
     * Java requires a blank static final to be definitely assigned exactly once before the static
     * initializer completes. Dropping or repeating its assignment in the static block is a compile
     * error, and so is adding an inline initializer while the block still assigns it.
     */
    public static final int mb_hook_length_vertical;

    /**
     * This is the third of the consecutive blank finals. Code that switches on dimension ids can
     * name the inline fields in case labels, but for this one it must compare with an if
     * statement.
     */
    public static final int mb_hook_stroke_width;

    /**
     * Inline values resume at 0x7f060132, one past the 0x7f060131 that the static block gives to
     * mb_hook_stroke_width.
     */
    public static final int mb_instructions_line_height = 0x7f060132;

    public static final int mb_instructions_text_size = 0x7f060133;

    public static final int mb_margin_tooltip = 0x7f060134;

    public static final int mb_margin_torch_button = 0x7f060135;

    public static final int mb_padding_country_select_container_side = 0x7f060136;

    public static final int mb_padding_small = 0x7f060137;

    public static final int mb_padding_standard = 0x7f060138;

    public static final int mb_padding_tooltip = 0x7f060139;

    public static final int mb_pulse_size_offset = 0x7f06013a;

    public static final int mb_pulse_stroke_width = 0x7f06013b;

    public static final int mb_radius_status_msg_background = 0x7f06013c;

    /**
     * This blank final gets 0x7f06013d in the static block. That value sits between
     * mb_radius_status_msg_background (0x7f06013c) and mb_snackbar_corner_radius (0x7f06013e), so
     * it fills the one slot that would otherwise be a hole in that run.
     */
    public static final int mb_scan_rect_aspect_ratio;

    public static final int mb_snackbar_corner_radius = 0x7f06013e;

    public static final int mb_snackbar_margin = 0x7f06013f;

    public static final int mb_snackbar_padding = 0x7f060140;

    /**
     * This ends the run that began at 0x7f060125. The values 0x7f060142 and 0x7f060143 follow
     * unused.
     */
    public static final int mb_snackbar_text_size = 0x7f060141;

    /**
     * This starts an unbroken run of 178 fields, from here to notification_top_pad_large_text,
     * covering 0x7f060144 through 0x7f0601f5. That is 0x1f5 − 0x144 + 1 = 0xb2 = 178, one value
     * per field.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f060144;

    public static final int mtrl_alert_dialog_background_inset_end = 0x7f060145;

    public static final int mtrl_alert_dialog_background_inset_start = 0x7f060146;

    public static final int mtrl_alert_dialog_background_inset_top = 0x7f060147;

    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f060148;

    public static final int mtrl_badge_horizontal_edge_offset = 0x7f060149;

    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f06014a;

    public static final int mtrl_badge_radius = 0x7f06014b;

    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f06014c;

    public static final int mtrl_badge_text_size = 0x7f06014d;

    public static final int mtrl_badge_with_text_radius = 0x7f06014e;

    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f06014f;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f060150;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f060151;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f060152;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f060153;

    public static final int mtrl_bottomappbar_height = 0x7f060154;

    /**
     * In decimal, as such ids often appear in logs or stack traces, 0x7f060155 is 2131099648 +
     * 0x155 (341) = 2131099989.
     */
    public static final int mtrl_btn_corner_radius = 0x7f060155;

    public static final int mtrl_btn_dialog_btn_min_width = 0x7f060156;

    public static final int mtrl_btn_disabled_elevation = 0x7f060157;

    public static final int mtrl_btn_disabled_z = 0x7f060158;

    public static final int mtrl_btn_elevation = 0x7f060159;

    public static final int mtrl_btn_focused_z = 0x7f06015a;

    public static final int mtrl_btn_hovered_z = 0x7f06015b;

    public static final int mtrl_btn_icon_btn_padding_left = 0x7f06015c;

    public static final int mtrl_btn_icon_padding = 0x7f06015d;

    public static final int mtrl_btn_inset = 0x7f06015e;

    public static final int mtrl_btn_letter_spacing = 0x7f06015f;

    public static final int mtrl_btn_padding_bottom = 0x7f060160;

    public static final int mtrl_btn_padding_left = 0x7f060161;

    public static final int mtrl_btn_padding_right = 0x7f060162;

    public static final int mtrl_btn_padding_top = 0x7f060163;

    public static final int mtrl_btn_pressed_z = 0x7f060164;

    public static final int mtrl_btn_stroke_size = 0x7f060165;

    public static final int mtrl_btn_text_btn_icon_padding = 0x7f060166;

    public static final int mtrl_btn_text_btn_padding_left = 0x7f060167;

    public static final int mtrl_btn_text_btn_padding_right = 0x7f060168;

    public static final int mtrl_btn_text_size = 0x7f060169;

    /**
     * Every inline value is distinct, so a switch that uses any set of these fields as case labels
     * compiles. Giving a new field a value already taken would make such a switch fail with a
     * duplicate case label.
     */
    public static final int mtrl_btn_z = 0x7f06016a;

    public static final int mtrl_calendar_action_height = 0x7f06016b;

    public static final int mtrl_calendar_action_padding = 0x7f06016c;

    public static final int mtrl_calendar_bottom_padding = 0x7f06016d;

    public static final int mtrl_calendar_content_padding = 0x7f06016e;

    public static final int mtrl_calendar_day_corner = 0x7f06016f;

    public static final int mtrl_calendar_day_height = 0x7f060170;

    public static final int mtrl_calendar_day_horizontal_padding = 0x7f060171;

    public static final int mtrl_calendar_day_today_stroke = 0x7f060172;

    public static final int mtrl_calendar_day_vertical_padding = 0x7f060173;

    public static final int mtrl_calendar_day_width = 0x7f060174;

    public static final int mtrl_calendar_days_of_week_height = 0x7f060175;

    public static final int mtrl_calendar_dialog_background_inset = 0x7f060176;

    public static final int mtrl_calendar_header_content_padding = 0x7f060177;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f060178;

    public static final int mtrl_calendar_header_divider_thickness = 0x7f060179;

    public static final int mtrl_calendar_header_height = 0x7f06017a;

    public static final int mtrl_calendar_header_height_fullscreen = 0x7f06017b;

    public static final int mtrl_calendar_header_selection_line_height = 0x7f06017c;

    public static final int mtrl_calendar_header_text_padding = 0x7f06017d;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f06017e;

    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f06017f;

    public static final int mtrl_calendar_landscape_header_width = 0x7f060180;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060181;

    public static final int mtrl_calendar_month_horizontal_padding = 0x7f060182;

    public static final int mtrl_calendar_month_vertical_padding = 0x7f060183;

    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f060184;

    public static final int mtrl_calendar_navigation_height = 0x7f060185;

    public static final int mtrl_calendar_navigation_top_padding = 0x7f060186;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f060187;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f060188;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f060189;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f06018a;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f06018b;

    public static final int mtrl_calendar_text_input_padding_top = 0x7f06018c;

    public static final int mtrl_calendar_title_baseline_to_top = 0x7f06018d;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f06018e;

    public static final int mtrl_calendar_year_corner = 0x7f06018f;

    /**
     * This is 0x7f060190, which is 2131099648 + 400 = 2131100048 in decimal. It is a useful check
     * point when matching decimal values against this listing.
     */
    public static final int mtrl_calendar_year_height = 0x7f060190;

    public static final int mtrl_calendar_year_horizontal_padding = 0x7f060191;

    public static final int mtrl_calendar_year_vertical_padding = 0x7f060192;

    public static final int mtrl_calendar_year_width = 0x7f060193;

    public static final int mtrl_card_checked_icon_margin = 0x7f060194;

    public static final int mtrl_card_checked_icon_size = 0x7f060195;

    public static final int mtrl_card_corner_radius = 0x7f060196;

    public static final int mtrl_card_dragged_z = 0x7f060197;

    public static final int mtrl_card_elevation = 0x7f060198;

    public static final int mtrl_card_spacing = 0x7f060199;

    public static final int mtrl_chip_pressed_translation_z = 0x7f06019a;

    public static final int mtrl_chip_text_size = 0x7f06019b;

    public static final int mtrl_edittext_rectangle_top_offset = 0x7f06019c;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f06019d;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f06019e;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f06019f;

    public static final int mtrl_extended_fab_bottom_padding = 0x7f0601a0;

    public static final int mtrl_extended_fab_corner_radius = 0x7f0601a1;

    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0601a2;

    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0601a3;

    public static final int mtrl_extended_fab_elevation = 0x7f0601a4;

    public static final int mtrl_extended_fab_end_padding = 0x7f0601a5;

    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0601a6;

    public static final int mtrl_extended_fab_icon_size = 0x7f0601a7;

    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0601a8;

    public static final int mtrl_extended_fab_min_height = 0x7f0601a9;

    public static final int mtrl_extended_fab_min_width = 0x7f0601aa;

    public static final int mtrl_extended_fab_start_padding = 0x7f0601ab;

    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0601ac;

    public static final int mtrl_extended_fab_top_padding = 0x7f0601ad;

    public static final int mtrl_extended_fab_translation_z_base = 0x7f0601ae;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0601af;

    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0601b0;

    public static final int mtrl_fab_elevation = 0x7f0601b1;

    public static final int mtrl_fab_min_touch_target = 0x7f0601b2;

    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0601b3;

    public static final int mtrl_fab_translation_z_pressed = 0x7f0601b4;

    public static final int mtrl_high_ripple_default_alpha = 0x7f0601b5;

    public static final int mtrl_high_ripple_focused_alpha = 0x7f0601b6;

    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0601b7;

    /**
     * This is 0x7f0601b8, still inside the gapless run from 0x7f060144, so its position from the
     * start of that run is 0x1b8 − 0x144 = 0x74 (116).
     */
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0601b8;

    public static final int mtrl_large_touch_target = 0x7f0601b9;

    public static final int mtrl_low_ripple_default_alpha = 0x7f0601ba;

    public static final int mtrl_low_ripple_focused_alpha = 0x7f0601bb;

    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0601bc;

    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0601bd;

    public static final int mtrl_min_touch_target_size = 0x7f0601be;

    public static final int mtrl_navigation_elevation = 0x7f0601bf;

    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0601c0;

    public static final int mtrl_navigation_item_icon_padding = 0x7f0601c1;

    public static final int mtrl_navigation_item_icon_size = 0x7f0601c2;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0601c3;

    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0601c4;

    public static final int mtrl_shape_corner_size_large_component = 0x7f0601c5;

    public static final int mtrl_shape_corner_size_medium_component = 0x7f0601c6;

    public static final int mtrl_shape_corner_size_small_component = 0x7f0601c7;

    public static final int mtrl_slider_halo_radius = 0x7f0601c8;

    public static final int mtrl_slider_label_padding = 0x7f0601c9;

    public static final int mtrl_slider_label_radius = 0x7f0601ca;

    public static final int mtrl_slider_label_square_side = 0x7f0601cb;

    public static final int mtrl_slider_thumb_elevation = 0x7f0601cc;

    public static final int mtrl_slider_thumb_radius = 0x7f0601cd;

    public static final int mtrl_slider_track_height = 0x7f0601ce;

    public static final int mtrl_slider_track_side_padding = 0x7f0601cf;

    public static final int mtrl_slider_track_top = 0x7f0601d0;

    public static final int mtrl_slider_widget_height = 0x7f0601d1;

    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0601d2;

    public static final int mtrl_snackbar_background_corner_radius = 0x7f0601d3;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0601d4;

    public static final int mtrl_snackbar_margin = 0x7f0601d5;

    public static final int mtrl_switch_thumb_elevation = 0x7f0601d6;

    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0601d7;

    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0601d8;

    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0601d9;

    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0601da;

    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0601db;

    public static final int mtrl_textinput_counter_margin_start = 0x7f0601dc;

    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0601dd;

    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0601de;

    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0601df;

    public static final int mtrl_toolbar_default_height = 0x7f0601e0;

    public static final int mtrl_tooltip_arrowSize = 0x7f0601e1;

    public static final int mtrl_tooltip_cornerSize = 0x7f0601e2;

    public static final int mtrl_tooltip_minHeight = 0x7f0601e3;

    public static final int mtrl_tooltip_minWidth = 0x7f0601e4;

    public static final int mtrl_tooltip_padding = 0x7f0601e5;

    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0601e6;

    /**
     * This value directly follows 0x7f0601e6, continuing the same gapless run, which ends at
     * 0x7f0601f5 fifteen fields further down.
     */
    public static final int notification_action_icon_size = 0x7f0601e7;

    public static final int notification_action_text_size = 0x7f0601e8;

    public static final int notification_big_circle_margin = 0x7f0601e9;

    public static final int notification_content_margin_start = 0x7f0601ea;

    public static final int notification_large_icon_height = 0x7f0601eb;

    public static final int notification_large_icon_width = 0x7f0601ec;

    public static final int notification_main_column_padding_top = 0x7f0601ed;

    public static final int notification_media_narrow_margin = 0x7f0601ee;

    public static final int notification_right_icon_size = 0x7f0601ef;

    public static final int notification_right_side_padding_top = 0x7f0601f0;

    public static final int notification_small_icon_background_padding = 0x7f0601f1;

    public static final int notification_small_icon_size_as_large = 0x7f0601f2;

    public static final int notification_subtext_size = 0x7f0601f3;

    public static final int notification_top_pad = 0x7f0601f4;

    /**
     * This is the last field of the 178-value run and the highest value below the next gap.
     */
    public static final int notification_top_pad_large_text = 0x7f0601f5;

    /**
     * The values 0x7f0601f6 through 0x7f060212 are unused. That gap of 29 values is the widest
     * after the one before cardview_compat_inset_shadow.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f060213;

    /**
     * After four unused values, 0x7f060214 through 0x7f060217, the final eight fields take
     * 0x7f060218 through 0x7f06021f consecutively.
     */
    public static final int tooltip_corner_radius = 0x7f060218;

    public static final int tooltip_horizontal_padding = 0x7f060219;

    public static final int tooltip_margin = 0x7f06021a;

    public static final int tooltip_precise_anchor_extra_offset = 0x7f06021b;

    public static final int tooltip_precise_anchor_threshold = 0x7f06021c;

    public static final int tooltip_vertical_padding = 0x7f06021d;

    public static final int tooltip_y_offset_non_touch = 0x7f06021e;

    /**
     * This is the largest value in the class. An array indexed by value − 0x7f060000 would need
     * 0x220 (544) slots to reach it, index 0x21f (543), while the class declares 368 fields, so
     * such an array would hold 176 empty slots.
     */
    public static final int tooltip_y_offset_touch = 0x7f06021f;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // The block runs once, when the class is initialized, and the first read of any of these
        // four fields causes that. Reading an inline constant does not, because its value is
        // already copied into the reader. None of these statements reads another field, so their
        // order does not matter.
        mb_hook_length_horizontal = 0x7f06012f;
        // This value is one above mb_hook_length_horizontal and one below mb_hook_stroke_width,
        // matching the declaration order of the three fields.
        mb_hook_length_vertical = 0x7f060130;
        // This completes the run 0x7f06012f to 0x7f060131 between mb_height_top_bars (0x7f06012e)
        // and mb_instructions_line_height (0x7f060132).
        mb_hook_stroke_width = 0x7f060131;
        // This fills 0x7f06013d, the only value between 0x7f06013c and 0x7f06013e that no inline
        // field takes.
        mb_scan_rect_aspect_ratio = 0x7f06013d;
    }
}
