package com.zp.zptvstation;

/**
 * Image handles for mipmap resources: package byte 0x7f, type byte 0x0c, then a zero-based entry
 * index in ASCII name order. Code passes these ints to calls such as getDrawable or
 * setImageResource, so each must equal the packaged ID. Example: ic_launcher is 0x7f0c0015, entry
 * 0x15 = 21, which makes it the 22nd mipmap.
 */
public final class R$mipmap {
    /**
     * Entries run contiguously from 0, so inserting an image name shifts every later ID. Because
     * these are compile-time constants inlined into callers, a caller not rebuilt keeps the old
     * number.
     */
    public static final int aboutlogo = 0x7f0c0000;
    public static final int bg_guide1 = 0x7f0c0001;
    public static final int bg_guide2 = 0x7f0c0002;
    public static final int bg_guide3 = 0x7f0c0003;
    public static final int bg_guide4 = 0x7f0c0004;
    public static final int bg_sign_select = 0x7f0c0005;
    public static final int bg_sign_today = 0x7f0c0006;
    public static final int bg_sign_unselect = 0x7f0c0007;
    public static final int bg_splash = 0x7f0c0008;
    public static final int bg_user = 0x7f0c0009;
    public static final int btn_search_normal = 0x7f0c000a;
    public static final int carousel_text_bg = 0x7f0c000b;
    public static final int carousel_title_bg = 0x7f0c000c;
    public static final int center_tab_logo_img = 0x7f0c000d;
    public static final int def_courous = 0x7f0c000e;
    public static final int def_item = 0x7f0c000f;
    public static final int def_round = 0x7f0c0010;
    public static final int def_small = 0x7f0c0011;
    public static final int empty_content = 0x7f0c0012;
    public static final int ic_empty = 0x7f0c0013;
    public static final int ic_error = 0x7f0c0014;
    public static final int ic_launcher = 0x7f0c0015;
    public static final int ic_loading = 0x7f0c0016;
    public static final int icno_telphton = 0x7f0c0017;
    public static final int icon_back = 0x7f0c0018;
    public static final int icon_bi = 0x7f0c0019;
    public static final int icon_big_bofang = 0x7f0c001a;
    public static final int icon_big_pause = 0x7f0c001b;
    public static final int icon_bofang = 0x7f0c001c;
    public static final int icon_close = 0x7f0c001d;
    public static final int icon_collection = 0x7f0c001e;
    public static final int icon_commentnum = 0x7f0c001f;
    public static final int icon_delete = 0x7f0c0020;
    public static final int icon_face = 0x7f0c0021;
    public static final int icon_flag = 0x7f0c0022;
    public static final int icon_fullscreen = 0x7f0c0023;
    public static final int icon_gold = 0x7f0c0024;
    public static final int icon_login_logo = 0x7f0c0025;
    public static final int icon_mainlogo = 0x7f0c0026;
    public static final int icon_media_loading_circle = 0x7f0c0027;
    public static final int icon_more = 0x7f0c0028;
    public static final int icon_opencomment = 0x7f0c0029;
    public static final int icon_passwpord = 0x7f0c002a;
    public static final int icon_qq = 0x7f0c002b;
    public static final int icon_readnum = 0x7f0c002c;
    public static final int icon_remove = 0x7f0c002d;
    public static final int icon_right_arrow = 0x7f0c002e;
    public static final int icon_search = 0x7f0c002f;
    public static final int icon_search_time = 0x7f0c0030;
    public static final int icon_setting = 0x7f0c0031;
    public static final int icon_share = 0x7f0c0032;
    public static final int icon_show = 0x7f0c0033;
    public static final int icon_sign = 0x7f0c0034;
    public static final int icon_sign_dialog = 0x7f0c0035;
    public static final int icon_small_share = 0x7f0c0036;
    public static final int icon_telephone = 0x7f0c0037;
    public static final int icon_time = 0x7f0c0038;
    public static final int icon_uncollection = 0x7f0c0039;
    public static final int icon_unshow = 0x7f0c003a;
    public static final int icon_unxieyi = 0x7f0c003b;
    public static final int icon_up_img = 0x7f0c003c;
    public static final int icon_user_broke = 0x7f0c003d;
    public static final int icon_user_collect = 0x7f0c003e;
    public static final int icon_user_comment = 0x7f0c003f;
    public static final int icon_user_exit = 0x7f0c0040;
    public static final int icon_user_head = 0x7f0c0041;
    public static final int icon_user_msg = 0x7f0c0042;
    public static final int icon_user_person = 0x7f0c0043;
    public static final int icon_user_pwd = 0x7f0c0044;
    public static final int icon_valid = 0x7f0c0045;
    public static final int icon_video_list_play_btn = 0x7f0c0046;
    public static final int icon_weather_1 = 0x7f0c0047;
    public static final int icon_weather_2 = 0x7f0c0048;
    public static final int icon_weather_3 = 0x7f0c0049;
    public static final int icon_weather_4 = 0x7f0c004a;
    public static final int icon_weather_5 = 0x7f0c004b;
    public static final int icon_weixin = 0x7f0c004c;
    public static final int icon_xback = 0x7f0c004d;
    public static final int icon_xieyi = 0x7f0c004e;
    public static final int loading_green = 0x7f0c004f;
    public static final int modual_more = 0x7f0c0050;
    public static final int shadow_bottom = 0x7f0c0051;
    public static final int shadow_left = 0x7f0c0052;
    public static final int shadow_right = 0x7f0c0053;
    public static final int tab_select_home = 0x7f0c0054;
    public static final int tab_select_message = 0x7f0c0055;
    public static final int tab_select_mine = 0x7f0c0056;
    public static final int tab_select_zhibo = 0x7f0c0057;
    /**
     * Underscore (0x5f) sorts below 'e' (0x65). So tab_select_zhibo (0x57) comes before
     * tab_selected_service (0x58), and likewise tab_unselect_zhibo comes before
     * tab_unselected_service.
     */
    public static final int tab_selected_service = 0x7f0c0058;
    public static final int tab_unselect_home = 0x7f0c0059;
    public static final int tab_unselect_message = 0x7f0c005a;
    public static final int tab_unselect_mine = 0x7f0c005b;
    public static final int tab_unselect_zhibo = 0x7f0c005c;
    public static final int tab_unselected_service = 0x7f0c005d;
    public static final int weibo_share_edit_bg = 0x7f0c005e;
    /**
     * This is the last entry: 0x5f = 95, giving 96 mipmaps in all.
     */
    public static final int weibo_share_username_bg = 0x7f0c005f;

    /**
     * The private constructor keeps the class from being instantiated; it only holds the static
     * IDs.
     */
    private R$mipmap() {
    }
}
