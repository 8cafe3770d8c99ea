package com.zp.zptvstation;

/**
 * Holds one public int constant per name and nothing else. Every value shares the high half
 * 0x7f08, and the low 16 bits count up by exactly one from 0x0000, following the order of the
 * names. All values are static final ints with constant initializers. Java copies such values into
 * each class that reads them when that class is compiled, so code compiled against an older copy
 * keeps the old numbers until it is rebuilt.
 */
public final class R$id {
    /**
     * This first entry takes low half 0x0000, and every later entry is its position in the list
     * counted from here. The names are ordered by raw character code, which puts every name
     * starting with an upper-case letter ahead of every lower-case one. If a new name is slotted
     * into that order and the values are kept dense, every value after it moves up by one. So none
     * of these numbers should be stored or compared across builds.
     */
    public static final int ALT = 0x7f080000;
    public static final int BLOCK = 0x7f080001;
    public static final int BOTH = 0x7f080002;
    public static final int BOTTOM = 0x7f080003;
    /**
     * Within the upper-case run, a lower-case second letter sorts after any upper-case one. That
     * is why BtnPause (0x7f080004) comes after BOTTOM (0x7f080003) rather than next to the other B
     * names.
     */
    public static final int BtnPause = 0x7f080004;
    public static final int BtnPlay = 0x7f080005;
    public static final int BtnResume = 0x7f080006;
    public static final int BtnStop = 0x7f080007;
    public static final int CTRL = 0x7f080008;
    /**
     * Also ordered by character code: CoverView follows CTRL because 'T' sorts before 'o'.
     */
    public static final int CoverView = 0x7f080009;
    public static final int FUNCTION = 0x7f08000a;
    /**
     * LEFT and left (0x7f080106) are two separate constants with different values, because Java
     * names are case-sensitive. The same holds for BOTTOM/bottom, NONE/none, NORMAL/normal,
     * RIGHT/right, TOP/top and TRIANGLE/triangle. Using one in place of the other refers to a
     * different id.
     */
    public static final int LEFT = 0x7f08000b;
    public static final int LoadingView = 0x7f08000c;
    public static final int META = 0x7f08000d;
    public static final int NONE = 0x7f08000e;
    public static final int NORMAL = 0x7f08000f;
    public static final int RIGHT = 0x7f080010;
    public static final int SELECT = 0x7f080011;
    public static final int SHIFT = 0x7f080012;
    public static final int SYM = 0x7f080013;
    public static final int StatInfoTextView = 0x7f080014;
    public static final int SurfaceView = 0x7f080015;
    public static final int TOP = 0x7f080016;
    public static final int TRIANGLE = 0x7f080017;
    /**
     * VideoView, iVideoView (0x7f0800b1) and videoView (0x7f080265) are three distinct values.
     * Only the exact spelling, including case, selects the intended one.
     */
    public static final int VideoView = 0x7f080018;
    /**
     * Worked example of the counting rule: action0 is 25 places after ALT, and 25 is 0x19, so its
     * value is 0x7f080019. A digit sorts before '_', so action0 comes ahead of action_bar.
     */
    public static final int action0 = 0x7f080019;
    public static final int action_bar = 0x7f08001a;
    public static final int action_bar_activity_content = 0x7f08001b;
    public static final int action_bar_container = 0x7f08001c;
    public static final int action_bar_root = 0x7f08001d;
    public static final int action_bar_spinner = 0x7f08001e;
    public static final int action_bar_subtitle = 0x7f08001f;
    public static final int action_bar_title = 0x7f080020;
    public static final int action_container = 0x7f080021;
    public static final int action_context_bar = 0x7f080022;
    public static final int action_divider = 0x7f080023;
    public static final int action_image = 0x7f080024;
    public static final int action_menu_divider = 0x7f080025;
    public static final int action_menu_presenter = 0x7f080026;
    public static final int action_mode_bar = 0x7f080027;
    public static final int action_mode_bar_stub = 0x7f080028;
    public static final int action_mode_close_button = 0x7f080029;
    public static final int action_search = 0x7f08002a;
    public static final int action_set = 0x7f08002b;
    public static final int action_sign = 0x7f08002c;
    public static final int action_text = 0x7f08002d;
    /**
     * actionbarLayoutId follows every action_ name because '_' (0x5f) sorts before 'b' (0x62).
     */
    public static final int actionbarLayoutId = 0x7f08002e;
    public static final int actions = 0x7f08002f;
    public static final int activity_chooser_view_content = 0x7f080030;
    public static final int activity_content = 0x7f080031;
    public static final int actv_keyword = 0x7f080032;
    /**
     * From here on the order stays strictly by character code. A name added out of order would
     * break the position-to-value rule that every entry keeps.
     */
    public static final int add = 0x7f080033;
    public static final int album_gallery_back = 0x7f080034;
    public static final int album_gallery_bottom_layout = 0x7f080035;
    public static final int album_gallery_top_layout = 0x7f080036;
    public static final int alertTitle = 0x7f080037;
    public static final int all = 0x7f080038;
    public static final int always = 0x7f080039;
    public static final int appBar = 0x7f08003a;
    public static final int appIcon = 0x7f08003b;
    public static final int app_bar = 0x7f08003c;
    public static final int async = 0x7f08003d;
    public static final int auto = 0x7f08003e;
    public static final int banner = 0x7f08003f;
    public static final int bannerContainer = 0x7f080040;
    public static final int bannerDefaultImage = 0x7f080041;
    public static final int bannerTitle = 0x7f080042;
    public static final int bannerViewPager = 0x7f080043;
    public static final int baseline = 0x7f080044;
    public static final int beginning = 0x7f080045;
    public static final int blocking = 0x7f080046;
    public static final int bottom = 0x7f080047;
    public static final int btnBofang4g = 0x7f080048;
    public static final int btnGetValid = 0x7f080049;
    public static final int btnHistoryClear = 0x7f08004a;
    public static final int btnLogin = 0x7f08004b;
    public static final int btnRegister = 0x7f08004c;
    public static final int btnShow = 0x7f08004d;
    public static final int btnSubmit = 0x7f08004e;
    public static final int btn_back = 0x7f08004f;
    public static final int btn_cancel = 0x7f080050;
    public static final int btn_confirm = 0x7f080051;
    public static final int btn_folder = 0x7f080052;
    public static final int btn_preview = 0x7f080053;
    public static final int btn_update = 0x7f080054;
    public static final int button = 0x7f080055;
    public static final int button2 = 0x7f080056;
    public static final int button3 = 0x7f080057;
    public static final int button4 = 0x7f080058;
    public static final int button5 = 0x7f080059;
    public static final int button6 = 0x7f08005a;
    public static final int buttonPanel = 0x7f08005b;
    public static final int cancel_action = 0x7f08005c;
    public static final int cbAgree = 0x7f08005d;
    public static final int cbShowPwd = 0x7f08005e;
    public static final int center = 0x7f08005f;
    public static final int center_crop = 0x7f080060;
    public static final int center_horizontal = 0x7f080061;
    public static final int center_inside = 0x7f080062;
    public static final int center_vertical = 0x7f080063;
    public static final int checkbox = 0x7f080064;
    public static final int checkbox_public = 0x7f080065;
    public static final int chronometer = 0x7f080066;
    public static final int circle = 0x7f080067;
    public static final int circleIndicator = 0x7f080068;
    public static final int clamp = 0x7f080069;
    public static final int clipImageLayout = 0x7f08006a;
    public static final int clip_horizontal = 0x7f08006b;
    public static final int clip_vertical = 0x7f08006c;
    public static final int collapseActionView = 0x7f08006d;
    public static final int column = 0x7f08006e;
    public static final int column_reverse = 0x7f08006f;
    public static final int container = 0x7f080070;
    public static final int contentPanel = 0x7f080071;
    public static final int content_layout = 0x7f080072;
    public static final int coordinator = 0x7f080073;
    public static final int coordinatorLayout = 0x7f080074;
    public static final int custom = 0x7f080075;
    public static final int customPanel = 0x7f080076;
    public static final int date_picker = 0x7f080077;
    public static final int decor_content_parent = 0x7f080078;
    public static final int default_activity_button = 0x7f080079;
    public static final int description = 0x7f08007a;
    public static final int design_bottom_sheet = 0x7f08007b;
    public static final int design_menu_item_action_area = 0x7f08007c;
    public static final int design_menu_item_action_area_stub = 0x7f08007d;
    public static final int design_menu_item_text = 0x7f08007e;
    public static final int design_navigation_view = 0x7f08007f;
    public static final int disableHome = 0x7f080080;
    public static final int divide = 0x7f080081;
    public static final int divide_line = 0x7f080082;
    public static final int edit_query = 0x7f080083;
    public static final int empty_text = 0x7f080084;
    public static final int end = 0x7f080085;
    public static final int end_padder = 0x7f080086;
    public static final int enterAlways = 0x7f080087;
    public static final int enterAlwaysCollapsed = 0x7f080088;
    public static final int errorIcon = 0x7f080089;
    public static final int error_text = 0x7f08008a;
    public static final int etBrokeContent = 0x7f08008b;
    public static final int etCommentContent = 0x7f08008c;
    public static final int etFeedbackContact = 0x7f08008d;
    public static final int etFeedbackContent = 0x7f08008e;
    public static final int etLoginPhone = 0x7f08008f;
    public static final int etLoginPwd = 0x7f080090;
    public static final int etNewPwd = 0x7f080091;
    public static final int etNewPwdAgain = 0x7f080092;
    public static final int etNickname = 0x7f080093;
    public static final int etOldPwd = 0x7f080094;
    public static final int etRegisterPhone = 0x7f080095;
    public static final int etRegisterPwd = 0x7f080096;
    public static final int etRegisterValid = 0x7f080097;
    public static final int etUserSignText = 0x7f080098;
    public static final int exitUntilCollapsed = 0x7f080099;
    public static final int expand_activities_button = 0x7f08009a;
    public static final int expanded_menu = 0x7f08009b;
    public static final int fill = 0x7f08009c;
    public static final int fill_horizontal = 0x7f08009d;
    public static final int fill_vertical = 0x7f08009e;
    public static final int fit_center = 0x7f08009f;
    public static final int fit_end = 0x7f0800a0;
    public static final int fit_start = 0x7f0800a1;
    public static final int fit_xy = 0x7f0800a2;
    public static final int fixed = 0x7f0800a3;
    public static final int fl_folder = 0x7f0800a4;
    public static final int flex_end = 0x7f0800a5;
    public static final int flex_start = 0x7f0800a6;
    public static final int footerProgressBar = 0x7f0800a7;
    public static final int footerText = 0x7f0800a8;
    public static final int forever = 0x7f0800a9;
    public static final int frameLayout = 0x7f0800aa;
    public static final int frameLayoutView = 0x7f0800ab;
    public static final int fullWebView = 0x7f0800ac;
    public static final int ghost_view = 0x7f0800ad;
    public static final int gridView = 0x7f0800ae;
    public static final int home = 0x7f0800af;
    public static final int homeAsUp = 0x7f0800b0;
    /**
     * Different from VideoView (0x7f080018) and videoView (0x7f080265) despite the similar
     * spelling.
     */
    public static final int iVideoView = 0x7f0800b1;
    public static final int icon = 0x7f0800b2;
    public static final int icon_frame = 0x7f0800b3;
    public static final int icon_group = 0x7f0800b4;
    public static final int iconics_tag_id = 0x7f0800b5;
    public static final int ifRoom = 0x7f0800b6;
    public static final int image = 0x7f0800b7;
    public static final int image_scale_type = 0x7f0800b8;
    public static final int img = 0x7f0800b9;
    public static final int imgMove = 0x7f0800ba;
    public static final int imgRichpushBtnBack = 0x7f0800bb;
    public static final int imgView = 0x7f0800bc;
    public static final int img_adv = 0x7f0800bd;
    public static final int img_close = 0x7f0800be;
    public static final int img_tab_filter = 0x7f0800bf;
    public static final int img_weather = 0x7f0800c0;
    public static final int include_search_bar = 0x7f0800c1;
    public static final int indicator = 0x7f0800c2;
    public static final int indicatorInside = 0x7f0800c3;
    public static final int info = 0x7f0800c4;
    public static final int italic = 0x7f0800c5;
    public static final int item_search_history = 0x7f0800c6;
    public static final int item_touch_helper_previous_elevation = 0x7f0800c7;
    public static final int ivActivityIcon = 0x7f0800c8;
    public static final int ivArticleImage = 0x7f0800c9;
    public static final int ivBack = 0x7f0800ca;
    public static final int ivBofang = 0x7f0800cb;
    public static final int ivBrokeIcon = 0x7f0800cc;
    public static final int ivCenter = 0x7f0800cd;
    public static final int ivClose = 0x7f0800ce;
    public static final int ivCollection = 0x7f0800cf;
    public static final int ivDay1 = 0x7f0800d0;
    public static final int ivDay2 = 0x7f0800d1;
    public static final int ivDay3 = 0x7f0800d2;
    public static final int ivDay4 = 0x7f0800d3;
    public static final int ivDay5 = 0x7f0800d4;
    public static final int ivDay6 = 0x7f0800d5;
    public static final int ivDay7 = 0x7f0800d6;
    public static final int ivGif = 0x7f0800d7;
    public static final int ivImage = 0x7f0800d8;
    public static final int ivLoginLogo = 0x7f0800d9;
    public static final int ivLoginPwd = 0x7f0800da;
    public static final int ivLoginQQ = 0x7f0800db;
    public static final int ivLoginweixin = 0x7f0800dc;
    public static final int ivModualIcon = 0x7f0800dd;
    public static final int ivModualName = 0x7f0800de;
    public static final int ivNewIcon = 0x7f0800df;
    public static final int ivNewShowImg = 0x7f0800e0;
    public static final int ivOpenComment = 0x7f0800e1;
    public static final int ivPause = 0x7f0800e2;
    public static final int ivProgramCursor = 0x7f0800e3;
    public static final int ivRadioShare = 0x7f0800e4;
    public static final int ivRegisterLogo = 0x7f0800e5;
    public static final int ivRegisterValid = 0x7f0800e6;
    public static final int ivRemoveImg = 0x7f0800e7;
    public static final int ivRightArrow = 0x7f0800e8;
    public static final int ivShare = 0x7f0800e9;
    public static final int ivTalkCursor = 0x7f0800ea;
    public static final int ivTopNewImg = 0x7f0800eb;
    public static final int ivTopVideoImg = 0x7f0800ec;
    public static final int ivTvShare = 0x7f0800ed;
    public static final int ivUserBroke = 0x7f0800ee;
    public static final int ivUserCollection = 0x7f0800ef;
    public static final int ivUserComment = 0x7f0800f0;
    public static final int ivUserExit = 0x7f0800f1;
    public static final int ivUserHead = 0x7f0800f2;
    public static final int ivUserMsg = 0x7f0800f3;
    public static final int ivUserPerson = 0x7f0800f4;
    public static final int ivUserPwd = 0x7f0800f5;
    public static final int ivVideoFullScreen = 0x7f0800f6;
    public static final int ivVideoIcon = 0x7f0800f7;
    public static final int ivVideoPlay = 0x7f0800f8;
    public static final int ivVideoShowImg = 0x7f0800f9;
    public static final int iv_clear = 0x7f0800fa;
    public static final int iv_image = 0x7f0800fb;
    public static final int iv_masking = 0x7f0800fc;
    public static final int iv_new_game_icon = 0x7f0800fd;
    public static final int iv_search = 0x7f0800fe;
    public static final int iv_select = 0x7f0800ff;
    public static final int iv_tab_icon = 0x7f080100;
    public static final int ivfullScreen = 0x7f080101;
    public static final int largeLabel = 0x7f080102;
    public static final int layout = 0x7f080103;
    public static final int layoutProgram = 0x7f080104;
    public static final int layoutTalk = 0x7f080105;
    public static final int left = 0x7f080106;
    public static final int line1 = 0x7f080107;
    public static final int line3 = 0x7f080108;
    public static final int lineView = 0x7f080109;
    public static final int linearCommentParent = 0x7f08010a;
    public static final int linearLayoutVideo4g = 0x7f08010b;
    public static final int linearLoginPhone = 0x7f08010c;
    public static final int linearRegisterPhone = 0x7f08010d;
    public static final int linearlayout = 0x7f08010e;
    public static final int linearlayoutGuide4 = 0x7f08010f;
    public static final int linearlayoutSign = 0x7f080110;
    public static final int linearlayout_more = 0x7f080111;
    public static final int linearlayout_rec = 0x7f080112;
    public static final int list = 0x7f080113;
    public static final int listMode = 0x7f080114;
    public static final int list_item = 0x7f080115;
    public static final int llBottomBroke = 0x7f080116;
    public static final int llBottomComment = 0x7f080117;
    public static final int llZhiboComment = 0x7f080118;
    public static final int ll_search_history = 0x7f080119;
    public static final int ll_tap = 0x7f08011a;
    public static final int loading_img = 0x7f08011b;
    public static final int loading_text = 0x7f08011c;
    public static final int main_tab_icon = 0x7f08011d;
    public static final int manGroupID = 0x7f08011e;
    public static final int masked = 0x7f08011f;
    public static final int masking = 0x7f080120;
    public static final int material_drawer_account_header = 0x7f080121;
    public static final int material_drawer_account_header_background = 0x7f080122;
    public static final int material_drawer_account_header_current = 0x7f080123;
    public static final int material_drawer_account_header_email = 0x7f080124;
    public static final int material_drawer_account_header_name = 0x7f080125;
    public static final int material_drawer_account_header_small_first = 0x7f080126;
    public static final int material_drawer_account_header_small_second = 0x7f080127;
    public static final int material_drawer_account_header_small_third = 0x7f080128;
    public static final int material_drawer_account_header_text_section = 0x7f080129;
    public static final int material_drawer_account_header_text_switcher = 0x7f08012a;
    public static final int material_drawer_animation = 0x7f08012b;
    public static final int material_drawer_arrow = 0x7f08012c;
    public static final int material_drawer_arrow_container = 0x7f08012d;
    public static final int material_drawer_badge = 0x7f08012e;
    public static final int material_drawer_badge_container = 0x7f08012f;
    public static final int material_drawer_description = 0x7f080130;
    public static final int material_drawer_divider = 0x7f080131;
    public static final int material_drawer_email = 0x7f080132;
    public static final int material_drawer_icon = 0x7f080133;
    public static final int material_drawer_inner_shadow = 0x7f080134;
    public static final int material_drawer_item_container = 0x7f080135;
    public static final int material_drawer_item_divider = 0x7f080136;
    public static final int material_drawer_item_expandable = 0x7f080137;
    public static final int material_drawer_item_mini = 0x7f080138;
    public static final int material_drawer_item_mini_profile = 0x7f080139;
    public static final int material_drawer_item_primary = 0x7f08013a;
    public static final int material_drawer_item_primary_switch = 0x7f08013b;
    public static final int material_drawer_item_primary_toggle = 0x7f08013c;
    public static final int material_drawer_item_profile = 0x7f08013d;
    public static final int material_drawer_item_profile_setting = 0x7f08013e;
    public static final int material_drawer_item_secondary = 0x7f08013f;
    public static final int material_drawer_item_secondary_switch = 0x7f080140;
    public static final int material_drawer_item_secondary_toggle = 0x7f080141;
    public static final int material_drawer_item_section = 0x7f080142;
    public static final int material_drawer_layout = 0x7f080143;
    public static final int material_drawer_menu_default_group = 0x7f080144;
    public static final int material_drawer_name = 0x7f080145;
    public static final int material_drawer_profileIcon = 0x7f080146;
    public static final int material_drawer_profile_header = 0x7f080147;
    public static final int material_drawer_slider_layout = 0x7f080148;
    public static final int material_drawer_sticky_footer = 0x7f080149;
    public static final int material_drawer_sticky_header = 0x7f08014a;
    public static final int material_drawer_switch = 0x7f08014b;
    public static final int material_drawer_toggle = 0x7f08014c;
    public static final int materialize_root = 0x7f08014d;
    public static final int matrix = 0x7f08014e;
    public static final int media_actions = 0x7f08014f;
    public static final int message = 0x7f080150;
    public static final int middle = 0x7f080151;
    public static final int mini = 0x7f080152;
    public static final int mirror = 0x7f080153;
    public static final int modualTitle = 0x7f080154;
    public static final int multiply = 0x7f080155;
    public static final int navigation_header_container = 0x7f080156;
    public static final int never = 0x7f080157;
    public static final int new_online_game_test_point = 0x7f080158;
    public static final int none = 0x7f080159;
    public static final int normal = 0x7f08015a;
    public static final int notification_background = 0x7f08015b;
    public static final int notification_main_column = 0x7f08015c;
    public static final int notification_main_column_container = 0x7f08015d;
    public static final int nowrap = 0x7f08015e;
    public static final int numIndicator = 0x7f08015f;
    public static final int numIndicatorInside = 0x7f080160;
    public static final int number = 0x7f080161;
    public static final int parallax = 0x7f080162;
    public static final int parentPanel = 0x7f080163;
    public static final int parent_matrix = 0x7f080164;
    public static final int paused_text = 0x7f080165;
    public static final int pin = 0x7f080166;
    public static final int point = 0x7f080167;
    public static final int points = 0x7f080168;
    public static final int popLayoutId = 0x7f080169;
    public static final int process_img = 0x7f08016a;
    public static final int progress_bar = 0x7f08016b;
    public static final int progress_bar_parent = 0x7f08016c;
    public static final int progress_circular = 0x7f08016d;
    public static final int progress_horizontal = 0x7f08016e;
    public static final int progress_text = 0x7f08016f;
    public static final int pushPrograssBar = 0x7f080170;
    public static final int radio = 0x7f080171;
    public static final int radioGroupSex = 0x7f080172;
    public static final int rectangle = 0x7f080173;
    /**
     * recyclerView and recyclerview (0x7f080178) are separate constants, four entries apart, so
     * they cannot be swapped for each other.
     */
    public static final int recyclerView = 0x7f080174;
    public static final int recyclerViewProgram = 0x7f080175;
    public static final int recyclerView_scroll_new = 0x7f080176;
    public static final int recyclerView_scroll_new_top = 0x7f080177;
    /**
     * Lower-case 'v' sorts after every other character used in the names in between, so this lands
     * after recyclerView_scroll_new_top rather than next to recyclerView.
     */
    public static final int recyclerview = 0x7f080178;
    public static final int relativeLayImg = 0x7f080179;
    public static final int relativeLayNew = 0x7f08017a;
    public static final int relativeLayZhuce = 0x7f08017b;
    public static final int relativeLayout = 0x7f08017c;
    public static final int relativeLayoutAboutUs = 0x7f08017d;
    public static final int relativeLayoutClear = 0x7f08017e;
    public static final int relativeLayoutFeedback = 0x7f08017f;
    public static final int relativeLayoutMove = 0x7f080180;
    public static final int relativeLayoutSearch = 0x7f080181;
    public static final int relativeLayoutSelect = 0x7f080182;
    public static final int relativeLayoutShare = 0x7f080183;
    public static final int relativeLayoutTime = 0x7f080184;
    public static final int relativeLayoutUserAccount = 0x7f080185;
    public static final int relativeLayoutUserBroke = 0x7f080186;
    public static final int relativeLayoutUserCollection = 0x7f080187;
    public static final int relativeLayoutUserComment = 0x7f080188;
    public static final int relativeLayoutUserExit = 0x7f080189;
    public static final int relativeLayoutUserInfo = 0x7f08018a;
    public static final int relativeLayoutUserMsg = 0x7f08018b;
    public static final int relativeLayoutUserNickname = 0x7f08018c;
    public static final int relativeLayoutUserPerson = 0x7f08018d;
    public static final int relativeLayoutUserPwd = 0x7f08018e;
    public static final int relativeLayoutUserSex = 0x7f08018f;
    public static final int relativeLayoutVersion = 0x7f080190;
    public static final int relativeLayoutVideo = 0x7f080191;
    public static final int relativeMore = 0x7f080192;
    public static final int relativePwd = 0x7f080193;
    public static final int relativeUserBirth = 0x7f080194;
    public static final int relativeUserSign = 0x7f080195;
    public static final int relativeValid = 0x7f080196;
    public static final int relativeXieyi = 0x7f080197;
    public static final int repeat = 0x7f080198;
    public static final int right = 0x7f080199;
    public static final int right_icon = 0x7f08019a;
    public static final int right_side = 0x7f08019b;
    public static final int rlRichpushTitleBar = 0x7f08019c;
    public static final int rl_bottom_bar = 0x7f08019d;
    public static final int rl_top_bar = 0x7f08019e;
    public static final int rollViewPager = 0x7f08019f;
    public static final int row = 0x7f0801a0;
    public static final int row_reverse = 0x7f0801a1;
    public static final int rtv_msg_tip = 0x7f0801a2;
    public static final int rv_folder = 0x7f0801a3;
    public static final int rv_image = 0x7f0801a4;
    public static final int rv_search_history = 0x7f0801a5;
    public static final int save_image_matrix = 0x7f0801a6;
    public static final int save_non_transition_alpha = 0x7f0801a7;
    public static final int save_scale_type = 0x7f0801a8;
    public static final int screen = 0x7f0801a9;
    public static final int scroll = 0x7f0801aa;
    public static final int scrollIndicatorDown = 0x7f0801ab;
    public static final int scrollIndicatorUp = 0x7f0801ac;
    public static final int scrollView = 0x7f0801ad;
    public static final int scrollable = 0x7f0801ae;
    public static final int search_badge = 0x7f0801af;
    public static final int search_bar = 0x7f0801b0;
    public static final int search_button = 0x7f0801b1;
    public static final int search_close_btn = 0x7f0801b2;
    public static final int search_edit_frame = 0x7f0801b3;
    public static final int search_go_btn = 0x7f0801b4;
    public static final int search_mag_icon = 0x7f0801b5;
    public static final int search_plate = 0x7f0801b6;
    public static final int search_src_text = 0x7f0801b7;
    public static final int search_voice_btn = 0x7f0801b8;
    public static final int seekbar = 0x7f0801b9;
    public static final int seekbar_value = 0x7f0801ba;
    public static final int select_dialog_listview = 0x7f0801bb;
    public static final int shortcut = 0x7f0801bc;
    public static final int showCustom = 0x7f0801bd;
    public static final int showHome = 0x7f0801be;
    public static final int showTitle = 0x7f0801bf;
    public static final int smallLabel = 0x7f0801c0;
    public static final int snackbar_action = 0x7f0801c1;
    public static final int snackbar_text = 0x7f0801c2;
    public static final int snap = 0x7f0801c3;
    public static final int socialize_image_view = 0x7f0801c4;
    public static final int socialize_text_view = 0x7f0801c5;
    public static final int space_around = 0x7f0801c6;
    public static final int space_between = 0x7f0801c7;
    public static final int space_evenly = 0x7f0801c8;
    public static final int spacer = 0x7f0801c9;
    public static final int spinner = 0x7f0801ca;
    public static final int split_action_bar = 0x7f0801cb;
    public static final int src_atop = 0x7f0801cc;
    public static final int src_in = 0x7f0801cd;
    public static final int src_over = 0x7f0801ce;
    public static final int start = 0x7f0801cf;
    public static final int stateLayout = 0x7f0801d0;
    public static final int status_bar_latest_event_content = 0x7f0801d1;
    public static final int stretch = 0x7f0801d2;
    public static final int submenuarrow = 0x7f0801d3;
    public static final int submit_area = 0x7f0801d4;
    public static final int subscribe_scroll = 0x7f0801d5;
    public static final int subscribe_set = 0x7f0801d6;
    public static final int svg = 0x7f0801d7;
    public static final int swipe = 0x7f0801d8;
    public static final int swipeRefreshLayout = 0x7f0801d9;
    public static final int switchWidget = 0x7f0801da;
    public static final int tab = 0x7f0801db;
    public static final int tabLayout = 0x7f0801dc;
    public static final int tabMode = 0x7f0801dd;
    public static final int tag_transition_group = 0x7f0801de;
    public static final int test_share_QQ = 0x7f0801df;
    public static final int test_share_QZone = 0x7f0801e0;
    public static final int test_share_moment = 0x7f0801e1;
    public static final int test_share_wechat = 0x7f0801e2;
    public static final int test_share_weibo = 0x7f0801e3;
    public static final int text = 0x7f0801e4;
    public static final int text2 = 0x7f0801e5;
    public static final int textSpacerNoButtons = 0x7f0801e6;
    public static final int textSpacerNoTitle = 0x7f0801e7;
    public static final int text_input_password_toggle = 0x7f0801e8;
    public static final int textinput_counter = 0x7f0801e9;
    public static final int textinput_error = 0x7f0801ea;
    public static final int time = 0x7f0801eb;
    public static final int title = 0x7f0801ec;
    public static final int titleDividerNoCustom = 0x7f0801ed;
    public static final int titleView = 0x7f0801ee;
    public static final int title_template = 0x7f0801ef;
    public static final int toolbar = 0x7f0801f0;
    public static final int top = 0x7f0801f1;
    public static final int topPanel = 0x7f0801f2;
    public static final int touch_outside = 0x7f0801f3;
    public static final int transition_current_scene = 0x7f0801f4;
    public static final int transition_layout_save = 0x7f0801f5;
    public static final int transition_position = 0x7f0801f6;
    public static final int transition_scene_layoutid_cache = 0x7f0801f7;
    public static final int transition_transform = 0x7f0801f8;
    public static final int triangle = 0x7f0801f9;
    public static final int tvActivityName = 0x7f0801fa;
    public static final int tvAgainDay = 0x7f0801fb;
    public static final int tvAgree = 0x7f0801fc;
    public static final int tvArticleCategory = 0x7f0801fd;
    public static final int tvArticleTitle = 0x7f0801fe;
    public static final int tvBrokeCommentNum = 0x7f0801ff;
    public static final int tvBrokeContent = 0x7f080200;
    public static final int tvBrokeTime = 0x7f080201;
    public static final int tvCache = 0x7f080202;
    public static final int tvCancel = 0x7f080203;
    public static final int tvChangeHead = 0x7f080204;
    public static final int tvChooseImg = 0x7f080205;
    public static final int tvCommentContent = 0x7f080206;
    public static final int tvCommentNum = 0x7f080207;
    public static final int tvCommentParentName = 0x7f080208;
    public static final int tvCommentReply = 0x7f080209;
    public static final int tvCommentReplyContent = 0x7f08020a;
    public static final int tvCommentTime = 0x7f08020b;
    public static final int tvCopyright = 0x7f08020c;
    public static final int tvDayProgram = 0x7f08020d;
    public static final int tvDayTime = 0x7f08020e;
    public static final int tvDialogCancel = 0x7f08020f;
    public static final int tvForgetPwd = 0x7f080210;
    public static final int tvGroupNumContent = 0x7f080211;
    public static final int tvKefuEmail = 0x7f080212;
    public static final int tvKefuPhone = 0x7f080213;
    public static final int tvMsgContent = 0x7f080214;
    public static final int tvMsgTime = 0x7f080215;
    public static final int tvMsgTitle = 0x7f080216;
    public static final int tvNewDetailSubTitle = 0x7f080217;
    public static final int tvNewDetailTitle = 0x7f080218;
    public static final int tvNewDetaildst = 0x7f080219;
    public static final int tvNewTime = 0x7f08021a;
    public static final int tvNewTitle = 0x7f08021b;
    public static final int tvNickname = 0x7f08021c;
    public static final int tvOK = 0x7f08021d;
    public static final int tvOpenCamera = 0x7f08021e;
    public static final int tvOtherLogin = 0x7f08021f;
    public static final int tvProgram = 0x7f080220;
    public static final int tvReadNum = 0x7f080221;
    public static final int tvRegister = 0x7f080222;
    public static final int tvRichpushTitle = 0x7f080223;
    public static final int tvSearchKey = 0x7f080224;
    public static final int tvSend = 0x7f080225;
    public static final int tvSign = 0x7f080226;
    public static final int tvSignYet = 0x7f080227;
    public static final int tvSummary = 0x7f080228;
    public static final int tvTalk = 0x7f080229;
    public static final int tvTechnicalSupport = 0x7f08022a;
    public static final int tvTopNewName = 0x7f08022b;
    public static final int tvTopNewTitle = 0x7f08022c;
    public static final int tvTopVideoName = 0x7f08022d;
    public static final int tvTopVideoTitle = 0x7f08022e;
    public static final int tvUserAcount = 0x7f08022f;
    public static final int tvUserAcountContent = 0x7f080230;
    public static final int tvUserBirth = 0x7f080231;
    public static final int tvUserBirthday = 0x7f080232;
    public static final int tvUserGold = 0x7f080233;
    public static final int tvUserName = 0x7f080234;
    public static final int tvUserSign = 0x7f080235;
    public static final int tvUsersex = 0x7f080236;
    public static final int tvVersion = 0x7f080237;
    public static final int tvVideoTime = 0x7f080238;
    public static final int tvVideoTitle = 0x7f080239;
    public static final int tvXieyi = 0x7f08023a;
    public static final int tv_0 = 0x7f08023b;
    public static final int tv_1 = 0x7f08023c;
    public static final int tv_2 = 0x7f08023d;
    public static final int tv_3 = 0x7f08023e;
    public static final int tv_category = 0x7f08023f;
    public static final int tv_confirm = 0x7f080240;
    public static final int tv_currentIndex = 0x7f080241;
    public static final int tv_folder_name = 0x7f080242;
    public static final int tv_folder_size = 0x7f080243;
    public static final int tv_header_finish = 0x7f080244;
    public static final int tv_header_title = 0x7f080245;
    public static final int tv_indicator = 0x7f080246;
    public static final int tv_msg = 0x7f080247;
    public static final int tv_new_game_category = 0x7f080248;
    public static final int tv_new_game_name = 0x7f080249;
    public static final int tv_preview = 0x7f08024a;
    public static final int tv_search = 0x7f08024b;
    public static final int tv_search_history = 0x7f08024c;
    public static final int tv_select = 0x7f08024d;
    public static final int tv_send = 0x7f08024e;
    public static final int tv_tab_title = 0x7f08024f;
    public static final int tv_time = 0x7f080250;
    public static final int tv_title = 0x7f080251;
    public static final int tv_totalPages = 0x7f080252;
    public static final int tv_version = 0x7f080253;
    public static final int tvlimit = 0x7f080254;
    public static final int txt_count_down = 0x7f080255;
    public static final int txt_intro = 0x7f080256;
    public static final int txt_module_title = 0x7f080257;
    public static final int txt_service_title = 0x7f080258;
    public static final int txt_title = 0x7f080259;
    public static final int umeng_back = 0x7f08025a;
    public static final int umeng_share_btn = 0x7f08025b;
    public static final int umeng_socialize_follow = 0x7f08025c;
    public static final int umeng_socialize_follow_check = 0x7f08025d;
    public static final int umeng_socialize_titlebar = 0x7f08025e;
    public static final int umeng_title = 0x7f08025f;
    public static final int underline = 0x7f080260;
    public static final int uniform = 0x7f080261;
    public static final int up = 0x7f080262;
    public static final int useLogo = 0x7f080263;
    public static final int v_header_line = 0x7f080264;
    /**
     * videoView, VideoView and iVideoView each carry their own value. A lookup with the wrong case
     * gets a different id, not an error.
     */
    public static final int videoView = 0x7f080265;
    /**
     * viewPager (0x7f080266) and viewpager (0x7f080268) differ only in case, yet they are distinct
     * values with view_offset_helper sorted between them.
     */
    public static final int viewPager = 0x7f080266;
    public static final int view_offset_helper = 0x7f080267;
    public static final int viewpager = 0x7f080268;
    public static final int viewpager_inner = 0x7f080269;
    public static final int visible = 0x7f08026a;
    public static final int vpGuide = 0x7f08026b;
    public static final int vp_image = 0x7f08026c;
    public static final int webView = 0x7f08026d;
    public static final int webViewFrameLayout = 0x7f08026e;
    public static final int withText = 0x7f08026f;
    public static final int womanGroupID = 0x7f080270;
    public static final int wrap = 0x7f080271;
    public static final int wrap_content = 0x7f080272;
    public static final int wrap_reverse = 0x7f080273;
    /**
     * Last entry: 628 places after ALT, and 628 is 0x274, so there are 629 constants in all. Every
     * value lies between 0x7f080000 and 0x7f080274. Each is positive and non-zero, so a zero or
     * negative int never equals any of them. The low half has room up to 0xffff before the count
     * would spill into the high half.
     */
    public static final int wvPopwin = 0x7f080274;

    /**
     * The private constructor means the class cannot be instantiated from outside, so it is only
     * ever used for its static constants. The class is also final, so no subclass can add
     * instances or members.
     */
    private R$id() {}
}
