/*
 * Each constant is an Android resource id for an integer resource, with package byte 0x7f and type
 * byte 0x09. The constant is the id, not the integer value, and the values rise in the same order
 * as the alphabetical names.
 */
package app.res.dimen;

public final class IntegerRes {
	/**
	 * Splitting 0x7f090000 gives entry index 0. The entry after it, 0x7f090001, is index 1.
	 */
	public static final int abc_config_activityDefaultDur=0x7f090000;
	public static final int abc_config_activityShortDur=0x7f090001;
	public static final int app_bar_elevation_anim_duration=0x7f090002;
	public static final int bottom_sheet_slide_duration=0x7f090003;
	/**
	 * Index 4 has no field, since the value jumps from 0x03 to 0x05. Later gaps skip 0x07–0x0b,
	 * 0x0e and 0x10–0x1d.
	 */
	public static final int cancel_button_image_alpha=0x7f090005;
	public static final int config_tooltipAnimTime=0x7f090006;
	public static final int design_snackbar_text_max_lines=0x7f09000c;
	public static final int design_tab_indicator_anim_duration_ms=0x7f09000d;
	public static final int hide_password_duration=0x7f09000f;
	/**
	 * This value is the id 0x7f09001e, which is entry 30. It is not the stored count; the count
	 * itself has to be read from the resource that this id names.
	 */
	public static final int mtrl_badge_max_character_count=0x7f09001e;
	public static final int mtrl_btn_anim_delay_ms=0x7f09001f;
	public static final int mtrl_btn_anim_duration_ms=0x7f090020;
	public static final int mtrl_calendar_header_orientation=0x7f090021;
	public static final int mtrl_calendar_selection_text_lines=0x7f090022;
	public static final int mtrl_calendar_year_selector_span=0x7f090023;
	public static final int mtrl_card_anim_delay_ms=0x7f090024;
	public static final int mtrl_card_anim_duration_ms=0x7f090025;
	public static final int mtrl_chip_anim_duration=0x7f090026;
	public static final int mtrl_tab_indicator_anim_duration_ms=0x7f090027;
	public static final int show_password_duration=0x7f090028;
	public static final int status_bar_notification_info_maxnum=0x7f090029;
}
