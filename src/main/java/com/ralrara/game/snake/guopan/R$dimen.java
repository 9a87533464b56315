package com.ralrara.game.snake.guopan;

/**
 * Each field is a resource ID for a dimension in the app's packaged resource table, not a size.
 * Pass it to Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get the
 * size for the current device configuration. Layouts and code find these entries only by their ID,
 * so each value must match the resource table exactly. Changing a value here points every caller
 * at a different entry, or at none.
 */
public final class R$dimen {
    /**
     * The IDs follow Android's 0xPPTTEEEE layout. 0x7f is the app package, 0x06 is this resource
     * type, and the low four bits of digits are the entry index. Every constant in this class
     * shares the 0x7f06 prefix, and no two may share an entry index.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f06002e;
    public static final int abc_action_bar_default_height_material = 0x7f06002d;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060030;
    public static final int abc_action_bar_default_padding_start_material = 0x7f06002f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060031;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f060036;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060035;
    public static final int abc_action_bar_progress_bar_size = 0x7f06000b;
    public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f060009;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060033;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060032;
    public static final int abc_action_button_min_height_material = 0x7f060039;
    public static final int abc_action_button_min_width_material = 0x7f060038;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060037;
    public static final int abc_alert_dialog_button_bar_height = 0x7f060023;
    public static final int abc_button_inset_horizontal_material = 0x7f060017;
    public static final int abc_button_inset_vertical_material = 0x7f060016;
    public static final int abc_button_padding_horizontal_material = 0x7f060019;
    public static final int abc_button_padding_vertical_material = 0x7f060018;
    public static final int abc_config_prefDialogWidth = 0x7f060008;
    public static final int abc_control_corner_material = 0x7f06001c;
    public static final int abc_control_inset_material = 0x7f06001a;
    public static final int abc_control_padding_material = 0x7f06001b;
    public static final int abc_dialog_fixed_height_major = 0x7f060014;
    public static final int abc_dialog_fixed_height_minor = 0x7f060015;
    public static final int abc_dialog_fixed_width_major = 0x7f060012;
    public static final int abc_dialog_fixed_width_minor = 0x7f060013;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f060024;
    public static final int abc_dialog_min_width_major = 0x7f060026;
    public static final int abc_dialog_min_width_minor = 0x7f060027;
    public static final int abc_dialog_padding_material = 0x7f060021;
    public static final int abc_dialog_padding_top_material = 0x7f060022;
    /**
     * These alpha entries are stored as dimension resources even though they hold opacity factors
     * rather than lengths. A caller should read them as a plain number rather than convert them to
     * pixels.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f06004b;
    public static final int abc_disabled_alpha_material_light = 0x7f06004a;
    public static final int abc_dropdownitem_icon_width = 0x7f060011;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06000f;
    public static final int abc_dropdownitem_text_padding_right = 0x7f060010;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06001f;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06001d;
    public static final int abc_edit_text_inset_top_material = 0x7f06001e;
    public static final int abc_floating_window_z = 0x7f060049;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060034;
    public static final int abc_panel_menu_list_width = 0x7f06000c;
    public static final int abc_search_view_preferred_width = 0x7f06000e;
    public static final int abc_search_view_text_min_width = 0x7f06000d;
    public static final int abc_seekbar_track_background_height_material = 0x7f06004c;
    public static final int abc_seekbar_track_progress_height_material = 0x7f06004d;
    public static final int abc_select_dialog_padding_start_material = 0x7f060025;
    public static final int abc_switch_padding = 0x7f060020;
    public static final int abc_text_size_body_1_material = 0x7f060043;
    public static final int abc_text_size_body_2_material = 0x7f060042;
    public static final int abc_text_size_button_material = 0x7f060045;
    public static final int abc_text_size_caption_material = 0x7f060044;
    public static final int abc_text_size_display_1_material = 0x7f06003d;
    public static final int abc_text_size_display_2_material = 0x7f06003c;
    public static final int abc_text_size_display_3_material = 0x7f06003b;
    public static final int abc_text_size_display_4_material = 0x7f06003a;
    public static final int abc_text_size_headline_material = 0x7f06003e;
    public static final int abc_text_size_large_material = 0x7f060046;
    public static final int abc_text_size_medium_material = 0x7f060047;
    public static final int abc_text_size_menu_material = 0x7f060041;
    public static final int abc_text_size_small_material = 0x7f060048;
    public static final int abc_text_size_subhead_material = 0x7f060040;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f06002c;
    public static final int abc_text_size_title_material = 0x7f06003f;
    public static final int abc_text_size_title_material_toolbar = 0x7f06002b;
    public static final int activity_horizontal_margin = 0x7f06004e;
    public static final int activity_vertical_margin = 0x7f06004f;
    public static final int avatarSize = 0x7f060051;
    public static final int cell_item_width = 0x7f06005f;
    public static final int def_height = 0x7f060050;
    /**
     * These have the same names as the abc_ alpha entries above, without the prefix, but they
     * carry separate IDs. A lookup by one ID never returns the entry named by the other.
     */
    public static final int disabled_alpha_material_dark = 0x7f060004;
    public static final int disabled_alpha_material_light = 0x7f060003;
    /**
     * The number in a name such as dp_10 is only part of the identifier. The actual size comes
     * from the resource files and can differ by configuration. Do not use the digits in place of a
     * lookup.
     */
    public static final int dp_066 = 0x7f060053;
    public static final int dp_10 = 0x7f060055;
    public static final int dp_14 = 0x7f060056;
    public static final int dp_22 = 0x7f060057;
    public static final int dp_36 = 0x7f060058;
    public static final int dp_4 = 0x7f060054;
    public static final int dp_40 = 0x7f060059;
    public static final int dp_60 = 0x7f06005a;
    public static final int dp_72 = 0x7f06005b;
    public static final int grid_column_width = 0x7f060060;
    public static final int highlight_alpha_material_colored = 0x7f060007;
    public static final int highlight_alpha_material_dark = 0x7f060006;
    public static final int highlight_alpha_material_light = 0x7f060005;
    /**
     * These hold drag and swipe limits for item-touch handling. They are scaled with screen
     * density like other dimensions, so read them through Resources rather than as fixed pixel
     * counts.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060000;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060002;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060001;
    public static final int notification_large_icon_height = 0x7f060029;
    public static final int notification_large_icon_width = 0x7f060028;
    public static final int notification_subtext_size = 0x7f06002a;
    public static final int smallSpace = 0x7f060052;
    /**
     * sp entries are meant for text and scale with the user's font setting. Reading them with
     * getDimension gives pixels that already include that scaling.
     */
    public static final int sp_12 = 0x7f06005c;
    public static final int sp_14 = 0x7f06005d;
    public static final int sp_16 = 0x7f06005e;
    public static final int spacing_medium = 0x7f060061;
}
