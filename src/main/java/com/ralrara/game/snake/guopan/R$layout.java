package com.ralrara.game.snake.guopan;

/**
 * Each constant selects a layout resource to inflate. It is generated together with the resource
 * table and is inlined into callers at compile time, so a changed value only takes effect in
 * classes that are rebuilt.
 */
public final class R$layout
{
    /**
     * The abc_, notification_ and select_dialog_ layouts come with the support library and are
     * inflated by name from its code. Removing or renaming them breaks that code at run time, not
     * at compile time.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    /**
     * The app's own layouts start here. The view ids they declare are the ones listed in R$id.
     */
    public static final int activity_clip = 2130903065;
    public static final int activity_dialog_update_view = 2130903066;
    public static final int activity_home = 2130903067;
    public static final int activity_main = 2130903068;
    public static final int activity_start = 2130903069;
    public static final int def_load_more_failed = 2130903070;
    public static final int def_loading = 2130903071;
    public static final int dialog_common_view = 2130903072;
    public static final int dialog_exit_view = 2130903073;
    public static final int dialog_main_view = 2130903074;
    public static final int dialog_view = 2130903075;
    public static final int game_info_view = 2130903076;
    public static final int game_over_view = 2130903077;
    public static final int game_rank = 2130903078;
    public static final int game_rank_item = 2130903079;
    public static final int head_icon_view = 2130903080;
    public static final int home_activity_planning = 2130903081;
    public static final int home_gift_pack_view = 2130903082;
    public static final int home_login_info_view = 2130903083;
    public static final int home_setting_view = 2130903084;
    public static final int home_user_main_view = 2130903085;
    public static final int home_view = 2130903086;
    public static final int home_visitor_info_view = 2130903087;
    public static final int inner_dialog_tip_double_bt = 2130903088;
    public static final int inner_dialog_tip_double_content_double_bt = 2130903089;
    public static final int inner_dialog_tip_double_content_single_bt = 2130903090;
    public static final int inner_dialog_tip_single_bt = 2130903091;
    public static final int item_avatar_modify = 2130903092;
    /**
     * myprogressdialog is the layout name exactly as it is spelled in the resource folder. Java
     * names here follow the file names, so renaming the file renames this field.
     */
    public static final int myprogressdialog = 2130903093;
    public static final int notification_media_action = 2130903094;
    public static final int notification_media_cancel_action = 2130903095;
    public static final int notification_template_big_media = 2130903096;
    public static final int notification_template_big_media_narrow = 2130903097;
    public static final int notification_template_lines = 2130903098;
    public static final int notification_template_media = 2130903099;
    public static final int notification_template_part_chronometer = 2130903100;
    public static final int notification_template_part_time = 2130903101;
    public static final int rank_list_item = 2130903102;
    public static final int rank_view = 2130903103;
    public static final int rule_view = 2130903104;
    public static final int select_dialog_item_material = 2130903105;
    public static final int select_dialog_multichoice_material = 2130903106;
    public static final int select_dialog_singlechoice_material = 2130903107;
    public static final int share_gain_coin_view = 2130903108;
    public static final int share_view = 2130903109;
    public static final int shop_view = 2130903110;
    public static final int skin_cell_view = 2130903111;
    public static final int skin_mini_cell_view = 2130903112;
    public static final int skin_view = 2130903113;
    public static final int support_simple_spinner_dropdown_item = 2130903114;
    public static final int toast = 2130903115;
    public static final int view_avatar_modify = 2130903116;
    public static final int view_loading = 2130903117;
    public static final int view_nickname_modify = 2130903118;
}
