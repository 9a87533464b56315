package com.ralrara.game.snake.guopan;

/**
 * Each constant names a view id that layouts and code use to look up views. The values must match
 * the ids in the compiled resource table that ships with the app, so they are generated together
 * with it and must not be edited by hand. Changing a number here without rebuilding the resources
 * makes lookups return no view, or the wrong one.
 */
public final class R$id
{
    /**
     * These three ids are looked up under these exact names by the adapter library code that uses
     * them. Renaming them breaks that library's lookups even though this file still compiles.
     */
    public static final int BaseQuickAdapter_dragging_support = 2131165196;
    public static final int BaseQuickAdapter_swiping_support = 2131165195;
    public static final int BaseQuickAdapter_viewholder_support = 2131165194;
    /**
     * The ids from here through the notification and action-bar names belong to support and
     * notification layouts. Keep their names as they are because shared layout files refer to them
     * by name.
     */
    public static final int action0 = 2131165441;
    public static final int action_bar = 2131165255;
    public static final int action_bar_activity_content = 2131165188;
    public static final int action_bar_container = 2131165254;
    public static final int action_bar_root = 2131165250;
    public static final int action_bar_spinner = 2131165187;
    public static final int action_bar_subtitle = 2131165224;
    public static final int action_bar_title = 2131165223;
    public static final int action_context_bar = 2131165256;
    public static final int action_divider = 2131165445;
    public static final int action_menu_divider = 2131165190;
    public static final int action_menu_presenter = 2131165191;
    public static final int action_mode_bar = 2131165252;
    public static final int action_mode_bar_stub = 2131165251;
    public static final int action_mode_close_button = 2131165225;
    public static final int activity_chooser_view_content = 2131165226;
    public static final int activity_dialog_cancel_bt = 2131165276;
    public static final int activity_dialog_desc_tx = 2131165275;
    public static final int activity_dialog_sure_bt = 2131165277;
    public static final int activity_dialog_title_tx = 2131165274;
    public static final int activity_home_container = 2131165280;
    public static final int activity_home_container_lay = 2131165279;
    public static final int activity_home_main_view = 2131165278;
    public static final int alertTitle = 2131165238;
    /**
     * Names such as always, never, ifRoom, withText and collapseActionView are declared as ids,
     * but they share their spelling with attribute values. Code that reads them as ids gets these
     * numbers, not attribute flags.
     */
    public static final int always = 2131165213;
    public static final int avatar_add_bt = 2131165540;
    public static final int avatar_cancel = 2131165541;
    public static final int avatar_system_content_lay = 2131165532;
    public static final int avatar_system_recycler = 2131165535;
    public static final int avatar_system_title_tx = 2131165534;
    public static final int avatar_title_tx = 2131165533;
    public static final int avatar_user_image = 2131165538;
    public static final int avatar_user_image_lay = 2131165537;
    public static final int avatar_user_image_mask = 2131165539;
    public static final int avatar_user_title_tx = 2131165536;
    /**
     * beginning, middle and end are plain ids here. The same words are also used as attribute
     * values in layouts.
     */
    public static final int beginning = 2131165218;
    public static final int buttonPanel = 2131165233;
    public static final int cancel_action = 2131165442;
    public static final int checkbox = 2131165247;
    public static final int chronometer = 2131165448;
    public static final int clip_image_view = 2131165270;
    public static final int clip_title_back_image = 2131165272;
    public static final int clip_title_right_text = 2131165273;
    public static final int clip_tl = 2131165271;
    public static final int coin_coint_tx = 2131165405;
    public static final int coin_container = 2131165403;
    public static final int coin_title_tx = 2131165404;
    public static final int collapseActionView = 2131165214;
    public static final int consume_coin_bt = 2131165358;
    public static final int consume_coin_price_tx = 2131165359;
    public static final int contentPanel = 2131165239;
    public static final int custom = 2131165245;
    public static final int customPanel = 2131165244;
    public static final int decor_content_parent = 2131165253;
    public static final int default_activity_button = 2131165229;
    public static final int dialog_common_cancel_bt = 2131165294;
    public static final int dialog_common_content = 2131165292;
    public static final int dialog_common_single_bt = 2131165295;
    public static final int dialog_common_sure_bt = 2131165293;
    public static final int dialog_exit_cancel_bt = 2131165298;
    public static final int dialog_exit_content = 2131165296;
    public static final int dialog_exit_single_bt = 2131165299;
    public static final int dialog_exit_sure_bt = 2131165297;
    public static final int dialog_main_container = 2131165300;
    public static final int dialog_view_add = 2131165301;
    public static final int dialog_view_hide = 2131165302;
    public static final int disableHome = 2131165201;
    public static final int edit_query = 2131165257;
    /**
     * The name end is also used in R$raw with a different value. Each one is only meaningful with
     * its own class prefix, so a static import of both would be ambiguous.
     */
    public static final int end = 2131165219;
    public static final int end_padder = 2131165453;
    public static final int expand_activities_button = 2131165227;
    public static final int expanded_menu = 2131165246;
    public static final int game_over_get_free_coins_bt = 2131165316;
    public static final int game_over_kill_cantainer = 2131165311;
    public static final int game_over_view_back_image = 2131165318;
    public static final int game_over_view_content = 2131165308;
    public static final int game_over_view_content_lay = 2131165310;
    public static final int game_over_view_kill = 2131165315;
    public static final int game_over_view_kill_name = 2131165314;
    public static final int game_over_view_length = 2131165313;
    public static final int game_over_view_length_name = 2131165312;
    public static final int game_over_view_restart_image = 2131165319;
    public static final int game_over_view_revive_image = 2131165320;
    public static final int game_over_view_title_iv = 2131165309;
    public static final int game_rank_item_name = 2131165326;
    public static final int game_rank_item_numb = 2131165325;
    public static final int game_rank_item_score = 2131165327;
    public static final int game_rank_listview = 2131165324;
    public static final int game_rank_today_nick_tx = 2131165323;
    public static final int game_rank_today_score_tx = 2131165322;
    public static final int game_rank_today_tl = 2131165321;
    public static final int game_revive_hint = 2131165317;
    public static final int gift_close_bt = 2131165362;
    public static final int gift_confirm_btn = 2131165360;
    public static final int gift_content_lay = 2131165335;
    public static final int gift_inner_content_lay = 2131165338;
    public static final int gift_prop_container_lay = 2131165348;
    public static final int gift_purchase_hint_tv = 2131165361;
    public static final int gift_skin_container_lay = 2131165339;
    public static final int gift_title_iv = 2131165336;
    public static final int gift_title_tv = 2131165337;
    public static final int head_icon_image = 2131165328;
    public static final int head_icon_mask_image = 2131165329;
    public static final int home = 2131165185;
    public static final int home_activity_planning_action_bt = 2131165333;
    public static final int home_activity_planning_bt = 2131165407;
    public static final int home_activity_planning_content = 2131165332;
    public static final int home_activity_planning_dismiss = 2131165334;
    public static final int home_activity_planning_lay = 2131165330;
    public static final int home_activity_planning_title = 2131165331;
    public static final int home_endless_bt = 2131165412;
    public static final int home_left_container = 2131165406;
    public static final int home_left_page_bt = 2131165414;
    public static final int home_limit_bt = 2131165413;
    public static final int home_limit_gift_pack_bt = 2131165398;
    public static final int home_mode_container = 2131165411;
    public static final int home_rank_bt = 2131165409;
    public static final int home_right_page_bt = 2131165415;
    public static final int home_rule_bt = 2131165410;
    public static final int home_setting_bt = 2131165408;
    public static final int home_shield_pack_bt = 2131165399;
    public static final int home_shop_bt = 2131165397;
    public static final int home_user_container = 2131165394;
    public static final int home_user_icon = 2131165395;
    public static final int home_user_name = 2131165396;
    public static final int homeAsUp = 2131165202;
    public static final int icon = 2131165231;
    public static final int id_dd_bottom_tx = 2131165429;
    public static final int id_dd_cancel_bt = 2131165430;
    public static final int id_dd_sure_bt = 2131165431;
    public static final int id_dd_top_tx = 2131165428;
    public static final int id_ds_bottom_tx = 2131165433;
    public static final int id_ds_sure_bt = 2131165434;
    public static final int id_ds_top_tx = 2131165432;
    public static final int id_single_bt_content_tx = 2131165436;
    public static final int id_single_bt_sure_bt = 2131165437;
    public static final int id_single_bt_tl = 2131165435;
    public static final int id_tip_double_bt_cancel_bt = 2131165426;
    public static final int id_tip_double_bt_content_tx = 2131165425;
    public static final int id_tip_double_bt_sure_bt = 2131165427;
    public static final int id_tip_double_bt_tl = 2131165424;
    public static final int id_tv_loadingmsg = 2131165440;
    public static final int ifRoom = 2131165215;
    public static final int image = 2131165228;
    public static final int info = 2131165452;
    public static final int invisible = 2131165221;
    /**
     * This id is used as a view tag key, not as the id of a view in a layout.
     */
    public static final int item_touch_helper_previous_elevation = 2131165184;
    public static final int line1 = 2131165446;
    public static final int line3 = 2131165450;
    public static final int listMode = 2131165198;
    public static final int list_item = 2131165230;
    public static final int loading_confirm = 2131165546;
    public static final int loading_description = 2131165544;
    public static final int loading_error_container = 2131165545;
    public static final int loading_normal_container = 2131165543;
    public static final int loading_progress = 2131165290;
    public static final int loading_text = 2131165291;
    public static final int loading_view = 2131165289;
    public static final int login_head_icon_view = 2131165364;
    public static final int login_info_center_line = 2131165367;
    public static final int login_info_head_lay = 2131165363;
    public static final int login_modify_nick_bt = 2131165370;
    public static final int login_nick_tx = 2131165365;
    public static final int login_type_tx = 2131165366;
    public static final int login_user_age_edit_tx = 2131165372;
    public static final int login_user_age_title = 2131165371;
    public static final int login_user_female_bt_image = 2131165376;
    public static final int login_user_gender_title = 2131165373;
    public static final int login_user_male_bt_image = 2131165374;
    public static final int login_user_male_tx = 2131165375;
    public static final int login_user_name_edit_tx = 2131165369;
    public static final int login_user_name_title = 2131165368;
    public static final int main_roulette_view = 2131165283;
    public static final int main_shield_bt = 2131165285;
    public static final int main_snake_game_info_view = 2131165282;
    public static final int main_snake_surface_view = 2131165281;
    public static final int main_speedup_bt = 2131165284;
    public static final int media_actions = 2131165444;
    public static final int middle = 2131165220;
    public static final int modify_nick_avatar_image = 2131165547;
    public static final int modify_nick_confirm_bt = 2131165550;
    public static final int modify_nick_edit_tx = 2131165548;
    public static final int modify_nick_error_description = 2131165549;
    public static final int multiply = 2131165208;
    public static final int never = 2131165216;
    public static final int none = 2131165203;
    public static final int normal = 2131165199;
    public static final int operate_pref_icon_image = 2131165383;
    public static final int operate_pref_left_image = 2131165384;
    public static final int operate_pref_left_tx = 2131165385;
    public static final int operate_pref_right_image = 2131165386;
    /**
     * The spelling iamge is part of the generated name. Code must use it as spelled, or it will
     * not compile against this class.
     */
    public static final int operate_show_iamge = 2131165387;
    public static final int parentPanel = 2131165235;
    public static final int progress_circular = 2131165192;
    public static final int progress_horizontal = 2131165193;
    /**
     * The numbered groups prop_*1..3, shop_*1..6 and skin_icon_*1..4 are separate fields, not an
     * array. Code that walks them has to list every name, and adding a slot needs both a layout
     * change and a rebuild.
     */
    public static final int prop_amount1 = 2131165351;
    public static final int prop_amount2 = 2131165354;
    public static final int prop_amount3 = 2131165357;
    public static final int prop_icon_image1 = 2131165350;
    public static final int prop_icon_image2 = 2131165353;
    public static final int prop_icon_image3 = 2131165356;
    public static final int prop_icon_lay1 = 2131165349;
    public static final int prop_icon_lay2 = 2131165352;
    public static final int prop_icon_lay3 = 2131165355;
    public static final int radio = 2131165249;
    public static final int rank_list_head_icon = 2131165456;
    public static final int rank_list_item_kill = 2131165458;
    public static final int rank_list_item_name = 2131165457;
    public static final int rank_list_item_numb = 2131165455;
    public static final int rank_list_num_icon = 2131165454;
    public static final int rank_type_endless_icon = 2131165467;
    public static final int rank_type_endless_lay = 2131165466;
    public static final int rank_type_endless_tx = 2131165468;
    public static final int rank_type_lay = 2131165462;
    public static final int rank_type_limit_icon = 2131165464;
    public static final int rank_type_limit_lay = 2131165463;
    public static final int rank_type_limit_tx = 2131165465;
    public static final int rank_view_back = 2131165472;
    public static final int rank_view_kill_rank = 2131165461;
    public static final int rank_view_length_rank = 2131165460;
    public static final int rank_view_list_title = 2131165469;
    public static final int rank_view_listview = 2131165471;
    public static final int rank_view_title = 2131165459;
    public static final int rank_view_title_kill = 2131165470;
    public static final int rule_view_back = 2131165474;
    public static final int rule_view_viewpager = 2131165473;
    public static final int screen = 2131165209;
    public static final int scrollIndicatorDown = 2131165243;
    public static final int scrollIndicatorUp = 2131165240;
    public static final int scrollView = 2131165241;
    public static final int search_badge = 2131165259;
    public static final int search_bar = 2131165258;
    public static final int search_button = 2131165260;
    public static final int search_close_btn = 2131165265;
    public static final int search_edit_frame = 2131165261;
    public static final int search_go_btn = 2131165267;
    public static final int search_mag_icon = 2131165262;
    public static final int search_plate = 2131165263;
    public static final int search_src_text = 2131165264;
    public static final int search_voice_btn = 2131165268;
    public static final int select_dialog_listview = 2131165269;
    public static final int setting_bg_voice_bt = 2131165380;
    public static final int setting_bg_voice_tx = 2131165381;
    public static final int setting_close_bt = 2131165388;
    public static final int setting_content_lay = 2131165377;
    public static final int setting_game_voice_bt = 2131165382;
    public static final int setting_music_icon_image = 2131165379;
    public static final int setting_title_iv = 2131165378;
    public static final int share_coins_image = 2131165478;
    public static final int share_gain_close_bt = 2131165490;
    public static final int share_gain_content_lay = 2131165475;
    public static final int share_gain_share_bt = 2131165489;
    public static final int share_my_url_title_tx = 2131165483;
    public static final int share_my_url_tx = 2131165484;
    public static final int share_role_content_tx1 = 2131165481;
    public static final int share_role_content_tx2 = 2131165482;
    public static final int share_role_lay = 2131165477;
    public static final int share_role_title_tx = 2131165480;
    public static final int share_tips_tx1 = 2131165479;
    public static final int share_title_tx = 2131165476;
    public static final int share_today_gain_title = 2131165487;
    public static final int share_today_gain_tx = 2131165488;
    public static final int share_total_gain_title = 2131165485;
    public static final int share_total_gain_tx = 2131165486;
    public static final int share_view1 = 2131165493;
    public static final int share_view2 = 2131165494;
    public static final int share_view3 = 2131165495;
    public static final int share_view4 = 2131165496;
    public static final int share_view5 = 2131165497;
    public static final int share_view_lay = 2131165492;
    public static final int share_view_root = 2131165491;
    public static final int share_view_space_lay = 2131165498;
    public static final int shop_close_bt = 2131165514;
    public static final int shop_content_lay = 2131165499;
    public static final int shop_icon_image1 = 2131165503;
    public static final int shop_icon_image2 = 2131165505;
    public static final int shop_icon_image3 = 2131165507;
    public static final int shop_icon_image4 = 2131165509;
    public static final int shop_icon_image5 = 2131165511;
    public static final int shop_icon_image6 = 2131165513;
    public static final int shop_icon_lay1 = 2131165502;
    public static final int shop_icon_lay2 = 2131165504;
    public static final int shop_icon_lay3 = 2131165506;
    public static final int shop_icon_lay4 = 2131165508;
    public static final int shop_icon_lay5 = 2131165510;
    public static final int shop_icon_lay6 = 2131165512;
    public static final int shop_inner_content_lay = 2131165501;
    public static final int shop_title_iv = 2131165500;
    public static final int shortcut = 2131165248;
    public static final int showCustom = 2131165204;
    public static final int showHome = 2131165205;
    public static final int showTitle = 2131165206;
    public static final int skin_back_bt = 2131165528;
    public static final int skin_bottom_lay = 2131165516;
    public static final int skin_coin_icon_view = 2131165524;
    public static final int skin_coint_tx = 2131165525;
    public static final int skin_icon_image = 2131165520;
    /**
     * skin_icon_image1 to skin_icon_image4 have values close to the gift ids, not to the other
     * skin_ ids. Don't assume that ids with the same prefix are grouped by value.
     */
    public static final int skin_icon_image1 = 2131165341;
    public static final int skin_icon_image2 = 2131165343;
    public static final int skin_icon_image3 = 2131165345;
    public static final int skin_icon_image4 = 2131165347;
    public static final int skin_icon_lay1 = 2131165340;
    public static final int skin_icon_lay2 = 2131165342;
    public static final int skin_icon_lay3 = 2131165344;
    public static final int skin_icon_lay4 = 2131165346;
    public static final int skin_in_use_image = 2131165521;
    public static final int skin_list_container = 2131165416;
    public static final int skin_list_view = 2131165417;
    public static final int skin_name_tx = 2131165515;
    public static final int skin_own_tx = 2131165519;
    public static final int skin_price_lay = 2131165517;
    public static final int skin_price_tx = 2131165518;
    public static final int skin_share_bt = 2131165526;
    public static final int skin_tips_bg_image = 2131165527;
    public static final int skin_title_lay = 2131165522;
    public static final int skin_title_tx = 2131165523;
    public static final int snake_fps_tx = 2131165305;
    public static final int snake_game_over_view = 2131165307;
    public static final int snake_game_rank_view = 2131165306;
    public static final int snake_kill_tx = 2131165304;
    public static final int snake_length_tx = 2131165303;
    public static final int space_standard_center = 2131165542;
    public static final int spacer = 2131165234;
    public static final int split_action_bar = 2131165189;
    public static final int sprite_coint_tx = 2131165402;
    public static final int sprite_container = 2131165400;
    public static final int sprite_title_tx = 2131165401;
    public static final int src_atop = 2131165210;
    public static final int src_in = 2131165211;
    public static final int src_over = 2131165212;
    public static final int start_icon_image = 2131165286;
    public static final int start_loading_image = 2131165287;
    public static final int status_bar_latest_event_content = 2131165443;
    public static final int submit_area = 2131165266;
    public static final int tabMode = 2131165200;
    public static final int text = 2131165451;
    public static final int text2 = 2131165449;
    public static final int textSpacerNoButtons = 2131165242;
    public static final int time = 2131165447;
    public static final int title = 2131165232;
    public static final int title_template = 2131165237;
    public static final int toast_image = 2131165530;
    public static final int toast_layout_root = 2131165529;
    public static final int toast_text = 2131165531;
    public static final int topPanel = 2131165236;
    public static final int tv_prompt = 2131165288;
    public static final int up = 2131165186;
    public static final int useLogo = 2131165207;
    public static final int user_avatar_border = 2131165439;
    public static final int user_avatar_icon = 2131165438;
    public static final int user_main_back_bt = 2131165393;
    public static final int user_main_content_lay = 2131165390;
    public static final int user_main_login_info_view = 2131165392;
    public static final int user_main_title_lay = 2131165389;
    public static final int user_main_visitor_view = 2131165391;
    public static final int visible = 2131165222;
    public static final int visitor_head_image = 2131165419;
    public static final int visitor_info_center_line = 2131165418;
    /**
     * The _qq and _wx suffixes are kept as they are. These two ids are the view ids for the two
     * login buttons in the visitor layout.
     */
    public static final int visitor_login_qq = 2131165422;
    public static final int visitor_login_wx = 2131165423;
    public static final int visitor_nick_tx = 2131165420;
    public static final int visitor_note = 2131165421;
    public static final int withText = 2131165217;
    public static final int wrap_content = 2131165197;
}
