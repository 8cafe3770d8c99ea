package com.zp.zptvstation;

/**
 * Integer handles for every layout resource in the app's resource table. Each value packs three
 * fields: the top byte 0x7f marks the app's own package, the next byte 0x0a is the layout type,
 * and the low 16 bits are the entry index. Calls such as setContentView and LayoutInflater.inflate
 * take these ints rather than names. Each value must therefore equal the ID stored in the packaged
 * resources, or the call inflates a different layout or throws Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Entry indices start at zero and rise by one with no gaps, in ASCII order of the resource
     * name; abc_action_bar_title_item is entry 0. Adding or removing one layout shifts the ID of
     * every name that sorts after it.
     */
    public static final int abc_action_bar_title_item = 0x7f0a0000;
    public static final int abc_action_bar_up_container = 0x7f0a0001;
    public static final int abc_action_menu_item_layout = 0x7f0a0002;
    public static final int abc_action_menu_layout = 0x7f0a0003;
    public static final int abc_action_mode_bar = 0x7f0a0004;
    public static final int abc_action_mode_close_item_material = 0x7f0a0005;
    public static final int abc_activity_chooser_view = 0x7f0a0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0a0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0a0008;
    public static final int abc_alert_dialog_material = 0x7f0a0009;
    public static final int abc_alert_dialog_title_material = 0x7f0a000a;
    public static final int abc_dialog_title_material = 0x7f0a000b;
    public static final int abc_expanded_menu_layout = 0x7f0a000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0a000d;
    public static final int abc_list_menu_item_icon = 0x7f0a000e;
    public static final int abc_list_menu_item_layout = 0x7f0a000f;
    public static final int abc_list_menu_item_radio = 0x7f0a0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0a0011;
    public static final int abc_popup_menu_item_layout = 0x7f0a0012;
    public static final int abc_screen_content_include = 0x7f0a0013;
    public static final int abc_screen_simple = 0x7f0a0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0015;
    public static final int abc_screen_toolbar = 0x7f0a0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0017;
    public static final int abc_search_view = 0x7f0a0018;
    public static final int abc_select_dialog_material = 0x7f0a0019;
    public static final int abc_tooltip = 0x7f0a001a;
    /**
     * These are compile-time constants, so javac copies the literal into every class that reads
     * them. A class built against older values keeps the old number after this file changes, so
     * every reader must be rebuilt together with the resources. Example: activity_about is
     * 0x7f0a001b, entry 0x1b = 27, which makes it the 28th layout.
     */
    public static final int activity_about = 0x7f0a001b;
    public static final int activity_advertise = 0x7f0a001c;
    public static final int activity_album_gallery = 0x7f0a001d;
    public static final int activity_broke_detail = 0x7f0a001e;
    public static final int activity_broke_list = 0x7f0a001f;
    public static final int activity_change_pwd = 0x7f0a0020;
    public static final int activity_clip_image = 0x7f0a0021;
    public static final int activity_collection_list = 0x7f0a0022;
    public static final int activity_comment_detail = 0x7f0a0023;
    public static final int activity_comment_list = 0x7f0a0024;
    public static final int activity_feedback = 0x7f0a0025;
    public static final int activity_fragment = 0x7f0a0026;
    public static final int activity_guide = 0x7f0a0027;
    public static final int activity_home = 0x7f0a0028;
    /**
     * Names sort by raw character, and a name that is a prefix of another comes first. So
     * activity_home (0x28) precedes activity_home2 (0x29).
     */
    public static final int activity_home2 = 0x7f0a0029;
    public static final int activity_image_select = 0x7f0a002a;
    public static final int activity_list = 0x7f0a002b;
    public static final int activity_login = 0x7f0a002c;
    public static final int activity_main = 0x7f0a002d;
    public static final int activity_media_player = 0x7f0a002e;
    public static final int activity_message_list = 0x7f0a002f;
    public static final int activity_minie = 0x7f0a0030;
    public static final int activity_modual_more = 0x7f0a0031;
    public static final int activity_new_detail = 0x7f0a0032;
    public static final int activity_newslist = 0x7f0a0033;
    public static final int activity_page = 0x7f0a0034;
    public static final int activity_person = 0x7f0a0035;
    public static final int activity_pl_video_view = 0x7f0a0036;
    public static final int activity_preview = 0x7f0a0037;
    public static final int activity_register = 0x7f0a0038;
    public static final int activity_reset_password = 0x7f0a0039;
    public static final int activity_search = 0x7f0a003a;
    public static final int activity_search_result = 0x7f0a003b;
    public static final int activity_sendbroke = 0x7f0a003c;
    public static final int activity_sendcomment = 0x7f0a003d;
    public static final int activity_service = 0x7f0a003e;
    public static final int activity_service_mock = 0x7f0a003f;
    public static final int activity_setting = 0x7f0a0040;
    public static final int activity_share = 0x7f0a0041;
    public static final int activity_sign = 0x7f0a0042;
    public static final int activity_splash = 0x7f0a0043;
    public static final int activity_tab_board = 0x7f0a0044;
    public static final int activity_test = 0x7f0a0045;
    public static final int activity_video_detail = 0x7f0a0046;
    public static final int activity_video_full = 0x7f0a0047;
    public static final int activity_videolist = 0x7f0a0048;
    public static final int activity_webview = 0x7f0a0049;
    public static final int activity_xieyi = 0x7f0a004a;
    public static final int activity_zhibo = 0x7f0a004b;
    public static final int adapter_folder = 0x7f0a004c;
    public static final int adapter_image = 0x7f0a004d;
    public static final int adapter_images_item = 0x7f0a004e;
    public static final int adapter_sendbroke_image = 0x7f0a004f;
    public static final int banner = 0x7f0a0050;
    public static final int broke_detail = 0x7f0a0051;
    public static final int comment_detail = 0x7f0a0052;
    public static final int crop_image_layout = 0x7f0a0053;
    /**
     * Prefixed groups such as abc_, design_ and material_drawer_ share the same package byte and
     * the one alphabetical sequence. They sit between the app's other layouts rather than in a
     * separate range, and their IDs move whenever an earlier-sorting name is added.
     */
    public static final int design_bottom_navigation_item = 0x7f0a0054;
    public static final int design_bottom_sheet_dialog = 0x7f0a0055;
    public static final int design_layout_snackbar = 0x7f0a0056;
    public static final int design_layout_snackbar_include = 0x7f0a0057;
    public static final int design_layout_tab_icon = 0x7f0a0058;
    public static final int design_layout_tab_text = 0x7f0a0059;
    public static final int design_menu_item_action_area = 0x7f0a005a;
    public static final int design_navigation_item = 0x7f0a005b;
    public static final int design_navigation_item_header = 0x7f0a005c;
    public static final int design_navigation_item_separator = 0x7f0a005d;
    public static final int design_navigation_item_subheader = 0x7f0a005e;
    public static final int design_navigation_menu = 0x7f0a005f;
    public static final int design_navigation_menu_item = 0x7f0a0060;
    public static final int design_text_input_password_icon = 0x7f0a0061;
    public static final int dialog_common = 0x7f0a0062;
    public static final int dialog_data = 0x7f0a0063;
    public static final int dialog_select_camera = 0x7f0a0064;
    public static final int dialog_sign = 0x7f0a0065;
    public static final int dialog_update = 0x7f0a0066;
    public static final int expand_button = 0x7f0a0067;
    /**
     * Order follows the spelling exactly as written. fragement_setting_layout sorts before
     * fragment_home because at the fifth letter 'e' (0x65) is less than 'm' (0x6d).
     */
    public static final int fragement_setting_layout = 0x7f0a0068;
    public static final int fragment_home = 0x7f0a0069;
    public static final int fragment_page = 0x7f0a006a;
    public static final int fragment_radio2_page = 0x7f0a006b;
    public static final int fragment_radio_page = 0x7f0a006c;
    public static final int fragment_zhibo_page = 0x7f0a006d;
    public static final int guid_view1 = 0x7f0a006e;
    public static final int guid_view2 = 0x7f0a006f;
    public static final int guid_view3 = 0x7f0a0070;
    public static final int guid_view4 = 0x7f0a0071;
    public static final int image_detail_fragment = 0x7f0a0072;
    public static final int item_activity_recycleview = 0x7f0a0073;
    public static final int item_activity_zp = 0x7f0a0074;
    public static final int item_broke_comment = 0x7f0a0075;
    public static final int item_broke_image = 0x7f0a0076;
    public static final int item_broke_list = 0x7f0a0077;
    public static final int item_carouse = 0x7f0a0078;
    public static final int item_carouse_detail = 0x7f0a0079;
    public static final int item_comment_list = 0x7f0a007a;
    public static final int item_day = 0x7f0a007b;
    public static final int item_footer_load_more = 0x7f0a007c;
    public static final int item_gridview = 0x7f0a007d;
    public static final int item_main_center_tab = 0x7f0a007e;
    public static final int item_main_tab = 0x7f0a007f;
    public static final int item_message_list = 0x7f0a0080;
    public static final int item_modual_more_zp = 0x7f0a0081;
    public static final int item_modual_zp = 0x7f0a0082;
    public static final int item_my_comment_list = 0x7f0a0083;
    public static final int item_new_zp = 0x7f0a0084;
    public static final int item_new_zp_right = 0x7f0a0085;
    public static final int item_new_zp_right1 = 0x7f0a0086;
    public static final int item_recommend = 0x7f0a0087;
    public static final int item_recycleview = 0x7f0a0088;
    /**
     * A digit sorts before an underscore ('2' is 0x32, '_' is 0x5f). So item_recycleview2 takes
     * entry 0x89, ahead of item_recycleview_home at 0x8a.
     */
    public static final int item_recycleview2 = 0x7f0a0089;
    public static final int item_recycleview_home = 0x7f0a008a;
    public static final int item_recycleview_nomore = 0x7f0a008b;
    public static final int item_scroll_new = 0x7f0a008c;
    public static final int item_search_history = 0x7f0a008d;
    public static final int item_search_new = 0x7f0a008e;
    public static final int item_search_video = 0x7f0a008f;
    public static final int item_service_gridview = 0x7f0a0090;
    public static final int item_service_head_gridview = 0x7f0a0091;
    public static final int item_service_recycleview = 0x7f0a0092;
    public static final int item_sub_scroll_new = 0x7f0a0093;
    public static final int item_sub_scroll_new_top = 0x7f0a0094;
    public static final int item_tab_category = 0x7f0a0095;
    public static final int item_top_scroll_new = 0x7f0a0096;
    public static final int item_video_big_zp = 0x7f0a0097;
    public static final int item_video_zp = 0x7f0a0098;
    public static final int item_video_zp_right = 0x7f0a0099;
    public static final int item_week = 0x7f0a009a;
    public static final int jpush_popwin_layout = 0x7f0a009b;
    public static final int jpush_webview_layout = 0x7f0a009c;
    public static final int layout_buttons = 0x7f0a009d;
    public static final int layout_download_progress_notification = 0x7f0a009e;
    public static final int layout_rate_list = 0x7f0a009f;
    public static final int layout_swipeback = 0x7f0a00a0;
    public static final int layout_tab = 0x7f0a00a1;
    public static final int layout_tab_bottom = 0x7f0a00a2;
    public static final int layout_tab_left = 0x7f0a00a3;
    public static final int layout_tab_right = 0x7f0a00a4;
    public static final int layout_tab_segment = 0x7f0a00a5;
    public static final int layout_tab_top = 0x7f0a00a6;
    /**
     * Underscore sorts below every lowercase letter. So material_drawer (0xa7) precedes
     * material_drawer_compact_header (0xa8), and the whole material_drawer_ run (0xa7 to 0xba)
     * comes before materialize at 0xbb.
     */
    public static final int material_drawer = 0x7f0a00a7;
    public static final int material_drawer_compact_header = 0x7f0a00a8;
    public static final int material_drawer_fits_not = 0x7f0a00a9;
    public static final int material_drawer_header = 0x7f0a00aa;
    public static final int material_drawer_item_container = 0x7f0a00ab;
    public static final int material_drawer_item_divider = 0x7f0a00ac;
    public static final int material_drawer_item_expandable = 0x7f0a00ad;
    public static final int material_drawer_item_mini = 0x7f0a00ae;
    public static final int material_drawer_item_mini_profile = 0x7f0a00af;
    public static final int material_drawer_item_primary = 0x7f0a00b0;
    public static final int material_drawer_item_profile = 0x7f0a00b1;
    public static final int material_drawer_item_profile_setting = 0x7f0a00b2;
    public static final int material_drawer_item_secondary = 0x7f0a00b3;
    public static final int material_drawer_item_secondary_switch = 0x7f0a00b4;
    public static final int material_drawer_item_secondary_toggle = 0x7f0a00b5;
    public static final int material_drawer_item_section = 0x7f0a00b6;
    public static final int material_drawer_item_switch = 0x7f0a00b7;
    public static final int material_drawer_item_toggle = 0x7f0a00b8;
    public static final int material_drawer_recycler_view = 0x7f0a00b9;
    public static final int material_drawer_slider = 0x7f0a00ba;
    public static final int materialize = 0x7f0a00bb;
    public static final int modual_title = 0x7f0a00bc;
    public static final int new_detail = 0x7f0a00bd;
    public static final int new_detail_add = 0x7f0a00be;
    public static final int notification_action = 0x7f0a00bf;
    public static final int notification_action_tombstone = 0x7f0a00c0;
    public static final int notification_media_action = 0x7f0a00c1;
    public static final int notification_media_cancel_action = 0x7f0a00c2;
    public static final int notification_template_big_media = 0x7f0a00c3;
    public static final int notification_template_big_media_custom = 0x7f0a00c4;
    public static final int notification_template_big_media_narrow = 0x7f0a00c5;
    public static final int notification_template_big_media_narrow_custom = 0x7f0a00c6;
    public static final int notification_template_custom_big = 0x7f0a00c7;
    public static final int notification_template_icon_group = 0x7f0a00c8;
    public static final int notification_template_lines_media = 0x7f0a00c9;
    public static final int notification_template_media = 0x7f0a00ca;
    public static final int notification_template_media_custom = 0x7f0a00cb;
    public static final int notification_template_part_chronometer = 0x7f0a00cc;
    public static final int notification_template_part_time = 0x7f0a00cd;
    public static final int pager_banner_title = 0x7f0a00ce;
    public static final int preference = 0x7f0a00cf;
    public static final int preference_category = 0x7f0a00d0;
    public static final int preference_category_material = 0x7f0a00d1;
    public static final int preference_dialog_edittext = 0x7f0a00d2;
    public static final int preference_dropdown = 0x7f0a00d3;
    public static final int preference_dropdown_material = 0x7f0a00d4;
    public static final int preference_information = 0x7f0a00d5;
    public static final int preference_information_material = 0x7f0a00d6;
    public static final int preference_list_fragment = 0x7f0a00d7;
    public static final int preference_material = 0x7f0a00d8;
    public static final int preference_recyclerview = 0x7f0a00d9;
    public static final int preference_widget_checkbox = 0x7f0a00da;
    public static final int preference_widget_seekbar = 0x7f0a00db;
    public static final int preference_widget_seekbar_material = 0x7f0a00dc;
    public static final int preference_widget_switch = 0x7f0a00dd;
    public static final int preference_widget_switch_compat = 0x7f0a00de;
    public static final int search_bar = 0x7f0a00df;
    public static final int select_dialog_item_material = 0x7f0a00e0;
    public static final int select_dialog_multichoice_material = 0x7f0a00e1;
    public static final int select_dialog_singlechoice_material = 0x7f0a00e2;
    public static final int socialize_share_menu_item = 0x7f0a00e3;
    public static final int support_simple_spinner_dropdown_item = 0x7f0a00e4;
    public static final int top_new = 0x7f0a00e5;
    public static final int top_video = 0x7f0a00e6;
    public static final int umeng_socialize_oauth_dialog = 0x7f0a00e7;
    public static final int video_detail = 0x7f0a00e8;
    public static final int view_empty = 0x7f0a00e9;
    public static final int view_error = 0x7f0a00ea;
    /**
     * This is the last entry: 0xeb = 235, so the table holds 236 layouts, indices 0 through 235. A
     * new name sorting after view_loading would take 0x7f0a00ec; the 16-bit index field allows up
     * to 65536 entries per type.
     */
    public static final int view_loading = 0x7f0a00eb;

    /**
     * The private constructor blocks instances; the class serves only as a holder for the static
     * IDs above.
     */
    private R$layout() {
    }
}
