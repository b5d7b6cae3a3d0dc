package com.dravovia.mlbfree;

public final class R
{
  public static final class id
  {
    public static final int _stnd_textListPct = 2131034227;
    public static final int _stnd_textListRA = 2131034224;
    public static final int live_list_r2 = 2131034195;
    public static final int _tdetail_title_gb = 2131034169;
    public static final int normal = 2131034113;
    public static final int buttonMatchesCalendar = 2131034209;
    public static final int _tdetail_title_home = 2131034159;
    public static final int linearLayout1 = 2131034139;
    public static final int _tdetail_title_ra = 2131034173;
    public static final int more_barra_titulo = 2131034130;
    public static final int team_title_playoff = 2131034150;
    public static final int listStanding = 2131034143;
    public static final int layout_tdetails = 2131034152;
    public static final int live_list_h2 = 2131034193;
    public static final int live_list_h1 = 2131034192;
    public static final int _tdetail_title_road = 2131034161;
    public static final int buttonStanding3 = 2131034142;
    public static final int _tdetail_title_l10 = 2131034177;
    public static final int stnd_textSectionLeague = 2131034222;
    public static final int list_live = 2131034119;
    public static final int layout_live = 2131034117;
    public static final int layoutMatchesDet = 2131034208;
    public static final int progressLive = 2131034120;
    public static final int container = 2131034138;
    public static final int _stnd_textListW = 2131034229;
    public static final int live_list_textStatus = 2131034182;
    public static final int live_list_imageTeam2 = 2131034187;
    public static final int terrain = 2131034115;
    public static final int matches_list_textPlacar = 2131034204;
    public static final int layout_teams = 2131034146;
    public static final int layout_standing = 2131034145;
    public static final int _tdetail_title_pct = 2131034167;
    public static final int live_list_r1 = 2131034194;
    public static final int live_list_e1 = 2131034190;
    public static final int teams_list_champs = 2131034231;
    public static final int live_list_e2 = 2131034191;
    public static final int tdetail_champs = 2131034157;
    public static final int matches_list_textTeam1 = 2131034200;
    public static final int tdetail_l10 = 2131034178;
    public static final int matches_list_section_text = 2131034212;
    public static final int teams_list_playoff = 2131034233;
    public static final int _stnd_textListRS = 2131034225;
    public static final int list_teams = 2131034151;
    public static final int stnd_textListGB = 2131034218;
    public static final int stnd_textListRA = 2131034216;
    public static final int linear_ads = 2131034118;
    public static final int tdetail_rs = 2131034172;
    public static final int team_title_predictor = 2131034148;
    public static final int buttonStanding2 = 2131034141;
    public static final int buttonStanding1 = 2131034140;
    public static final int more_text_title = 2131034129;
    public static final int progress_teams = 2131034180;
    public static final int live_list_textTeam1 = 2131034188;
    public static final int teams_list_img_team = 2131034230;
    public static final int matches_list_textTime = 2131034201;
    public static final int _tdetail_title_diff = 2131034175;
    public static final int tdetail_gb = 2131034170;
    public static final int list_matches = 2131034122;
    public static final int imageView1 = 2131034147;
    public static final int live_list_imageTeam1 = 2131034186;
    public static final int layout_more = 2131034128;
    public static final int matches_button_prev = 2131034125;
    public static final int progressStanding = 2131034144;
    public static final int more_text_predictor = 2131034131;
    public static final int layout_matches = 2131034121;
    public static final int tdetail_playoff = 2131034155;
    public static final int more_text_cal = 2131034135;
    public static final int tdetail_ra = 2131034174;
    public static final int live_list_textTeam2 = 2131034189;
    public static final int more_btn_calendar = 2131034137;
    public static final int _stnd_textListL = 2131034228;
    public static final int tdetail_pct = 2131034168;
    public static final int team_title_champion = 2131034149;
    public static final int stnd_textListL = 2131034220;
    public static final int matches_list_calendar_text = 2131034199;
    public static final int _tdetail_title_l = 2131034165;
    public static final int hybrid = 2131034116;
    public static final int none = 2131034112;
    public static final int _tdetail_title_champs = 2131034156;
    public static final int layoutPredictor = 2131034205;
    public static final int tdetail_l = 2131034166;
    public static final int RelativeLayout1 = 2131034197;
    public static final int tdetail_road = 2131034162;
    public static final int matches_button_next = 2131034126;
    public static final int satellite = 2131034114;
    public static final int more_barra_predictor = 2131034134;
    public static final int stnd_imageListTeam = 2131034213;
    public static final int action_live = 2131034236;
    public static final int more_text_desc_predictor = 2131034132;
    public static final int more_btn_predictor = 2131034133;
    public static final int stnd_textListRS = 2131034217;
    public static final int tdetail_diff = 2131034176;
    public static final int action_update = 2131034239;
    public static final int tdetail_w = 2131034164;
    public static final int action_more = 2131034238;
    public static final int tdetail_home = 2131034160;
    public static final int action_teams = 2131034237;
    public static final int stnd_textListDiff = 2131034215;
    public static final int stnd_textListW = 2131034221;
    public static final int action_matches = 2131034235;
    public static final int tdetail_list = 2131034179;
    public static final int action_standing = 2131034234;
    public static final int more_text_desc_cal = 2131034136;
    public static final int relativeLayout1 = 2131034181;
    public static final int matches_list_imageTeam1 = 2131034198;
    public static final int matches_list_imageTeam2 = 2131034203;
    public static final int tdetail_img_team = 2131034153;
    public static final int tdetail_team = 2131034154;
    public static final int stnd_textListPct = 2131034219;
    public static final int _tdetail_title_w = 2131034163;
    public static final int _stnd_textListGB = 2131034226;
    public static final int _imageFundo = 2131034211;
    public static final int TextView01 = 2131034196;
    public static final int _imageBTCal = 2131034210;
    public static final int _imageBkg = 2131034123;
    public static final int _list_live_e_title = 2131034183;
    public static final int _list_live_h_title = 2131034184;
    public static final int _list_live_r_title = 2131034185;
    public static final int _stnd_textListDiff = 2131034223;
    public static final int _tdetail_title_playoff = 2131034158;
    public static final int _tdetail_title_rs = 2131034171;
    public static final int matches_list_textPredictor1 = 2131034206;
    public static final int matches_list_textPredictor2 = 2131034207;
    public static final int matches_list_textTeam2 = 2131034202;
    public static final int matches_textRound = 2131034124;
    public static final int progressMatches = 2131034127;
    public static final int stnd_textListTeam = 2131034214;
    public static final int teams_list_team = 2131034232;
  }

  public static final class layout
  {
    public static final int activity_matches = 2130903041;
    public static final int activity_live = 2130903040;
    public static final int activity_standing = 2130903044;
    public static final int activity_predictor = 2130903043;
    public static final int activity_teams_details = 2130903046;
    public static final int list_matches_predictor = 2130903048;
    public static final int activity_teams = 2130903045;
    public static final int list_matches_section = 2130903049;
    public static final int list_standing = 2130903050;
    public static final int list_teams_predictor = 2130903053;
    public static final int activity_more = 2130903042;
    public static final int list_standing_section = 2130903051;
    public static final int list_teams = 2130903052;
    public static final int list_live = 2130903047;
  }

  public static final class string
  {
    public static final int hello_world = 2131099695;
    public static final int later_button = 2131099690;
    public static final int title_activity_matches = 2131099676;
    public static final int title_activity_standing = 2131099675;
    public static final int title_activity_live = 2131099677;
    public static final int desc_image = 2131099693;
    public static final int btn_calendar = 2131099687;
    public static final int title_activity_teams = 2131099679;
    public static final int rate_button = 2131099688;
    public static final int stnd_button2_text = 2131099684;
    public static final int app_name = 2131099674;
    public static final int btn_map = 2131099686;
    public static final int desc_image_for_button_effect = 2131099692;
    public static final int stnd_button3_text = 2131099685;
    public static final int action_settings = 2131099696;
    public static final int auth_client_needs_enabling_title = 2131099669;
    public static final int auth_client_needs_installation_title = 2131099670;
    public static final int auth_client_needs_update_title = 2131099671;
    public static final int auth_client_play_services_err_notification_msg = 2131099672;
    public static final int auth_client_requested_by_msg = 2131099673;
    public static final int auth_client_using_bad_version_title = 2131099668;
    public static final int common_google_play_services_enable_button = 2131099654;
    public static final int common_google_play_services_enable_text = 2131099653;
    public static final int common_google_play_services_enable_title = 2131099652;
    public static final int common_google_play_services_install_button = 2131099651;
    public static final int common_google_play_services_install_text_phone = 2131099649;
    public static final int common_google_play_services_install_text_tablet = 2131099650;
    public static final int common_google_play_services_install_title = 2131099648;
    public static final int common_google_play_services_invalid_account_text = 2131099660;
    public static final int common_google_play_services_invalid_account_title = 2131099659;
    public static final int common_google_play_services_network_error_text = 2131099658;
    public static final int common_google_play_services_network_error_title = 2131099657;
    public static final int common_google_play_services_unknown_issue = 2131099661;
    public static final int common_google_play_services_unsupported_date_text = 2131099664;
    public static final int common_google_play_services_unsupported_text = 2131099663;
    public static final int common_google_play_services_unsupported_title = 2131099662;
    public static final int common_google_play_services_update_button = 2131099665;
    public static final int common_google_play_services_update_text = 2131099656;
    public static final int common_google_play_services_update_title = 2131099655;
    public static final int common_signin_button_text = 2131099666;
    public static final int common_signin_button_text_long = 2131099667;
    public static final int no_button = 2131099689;
    public static final int rate_message = 2131099691;
    public static final int stnd_button1_text = 2131099683;
    public static final int title_activity_more = 2131099698;
    public static final int title_activity_news = 2131099678;
    public static final int title_activity_predictor = 2131099697;
    public static final int title_activity_teams_details = 2131099694;
    public static final int title_activity_venues = 2131099680;
    public static final int update = 2131099681;
    public static final int updating = 2131099682;
  }

  public static final class integer
  {
    public static final int google_play_services_version = 2131165184;
  }

  public static final class style
  {
    public static final int AppTheme = 2131361793;
    public static final int BotaoMenuNotSelected = 2131361797;
    public static final int AppBaseTheme = 2131361792;
    public static final int BotaoMenuSelected = 2131361796;
    public static final int activity_background = 2131361794;
    public static final int DefaultColorText = 2131361795;
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131296256;
    public static final int activity_vertical_margin = 2131296257;
  }

  public static final class color
  {
    public static final int common_signin_btn_light_text_focused = 2130968583;
    public static final int common_signin_btn_dark_text_disabled = 2130968578;
    public static final int common_signin_btn_dark_text_default = 2130968576;
    public static final int common_signin_btn_dark_text_focused = 2130968579;
    public static final int common_signin_btn_light_text_disabled = 2130968582;
    public static final int common_signin_btn_default_background = 2130968584;
    public static final int common_signin_btn_light_text_pressed = 2130968581;
    public static final int common_signin_btn_dark_text_pressed = 2130968577;
    public static final int common_signin_btn_light_text_default = 2130968580;
    public static final int common_action_bar_splitter = 2130968585;
    public static final int common_signin_btn_text_light = 2130968596;
    public static final int botao_n_sel = 2130968593;
    public static final int botao_sel = 2130968591;
    public static final int common_signin_btn_text_dark = 2130968595;
    public static final int list_background = 2130968586;
    public static final int list_btns_color = 2130968588;
    public static final int list_section_color = 2130968587;
    public static final int list_text_color = 2130968589;
    public static final int list_text_color2 = 2130968590;
    public static final int txt_botao_n_sel = 2130968594;
    public static final int txt_botao_sel = 2130968592;
  }

  public static final class drawable
  {
    public static final int rockies = 2130837562; // 0x7f02003a
    public static final int astros = 2130837505; // 0x7f020001
    public static final int red_sox = 2130837560; // 0x7f020038
    public static final int yankees = 2130837567; // 0x7f02003f
    public static final int angels = 2130837504; // 0x7f020000
    public static final int rays = 2130837559; // 0x7f020037
    public static final int athletics = 2130837506; // 0x7f020002
    public static final int ic_plusone_small_off_client = 2130837542; // 0x7f020026
    public static final int ic_plusone_medium_off_client = 2130837541; // 0x7f020025
    public static final int brewers = 2130837509; // 0x7f020005
    public static final int tigers = 2130837564; // 0x7f02003c
    public static final int nationals = 2130837551; // 0x7f02002f
    public static final int common_signin_btn_text_focus_dark = 2130837528;
    public static final int twins = 2130837565; // 0x7f02003d
    public static final int mybutton_sel = 2130837550; // 0x7f02002e
    public static final int cubs = 2130837535; // 0x7f02001f
    public static final int reds = 2130837561; // 0x7f020039
    public static final int rangers = 2130837558; // 0x7f020036
    public static final int ic_launcher = 2130837540;
    public static final int indians = 2130837545; // 0x7f020029
    public static final int white_sox = 2130837566; // 0x7f02003e
    public static final int mariners = 2130837546; // 0x7f02002a
    public static final int mets = 2130837548; // 0x7f02002c
    public static final int common_signin_btn_icon_disabled_dark = 2130837512;
    public static final int dodgers = 2130837537; // 0x7f020021
    public static final int padres = 2130837554; // 0x7f020032
    public static final int common_signin_btn_icon_pressed_light = 2130837522;
    public static final int royals = 2130837563; // 0x7f02003b
    public static final int pirates = 2130837556; // 0x7f020034
    public static final int next = 2130837552; // 0x7f020030
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837514;
    public static final int giants = 2130837539; // 0x7f020023
    public static final int diamondbacks = 2130837536; // 0x7f020020
    public static final int orioles = 2130837553; // 0x7f020031
    public static final int blue_jays = 2130837507; // 0x7f020003
    public static final int common_signin_btn_icon_normal_light = 2130837520;
    public static final int common_signin_btn_text_normal_light = 2130837532;
    public static final int common_signin_btn_text_light = 2130837530;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837526;
    public static final int common_signin_btn_icon_light = 2130837518;
    public static final int common_signin_btn_icon_focus_dark = 2130837516;
    public static final int common_signin_btn_text_disabled_dark = 2130837524;
    public static final int common_signin_btn_icon_focus_light = 2130837517;
    public static final int common_signin_btn_icon_pressed_dark = 2130837521;
    public static final int fundod2 = 2130837538; // 0x7f020022
    public static final int previous = 2130837557; // 0x7f020035
    public static final int common_signin_btn_text_normal_dark = 2130837531;
    public static final int braves = 2130837508; // 0x7f020004
    public static final int common_signin_btn_text_pressed_light = 2130837534;
    public static final int cardinals = 2130837510; // 0x7f020006
    public static final int common_signin_btn_icon_disabled_light = 2130837515;
    public static final int common_signin_btn_text_dark = 2130837523;
    public static final int common_signin_btn_icon_normal_dark = 2130837519;
    public static final int mybutton_not_sel = 2130837549; // 0x7f02002d
    public static final int common_signin_btn_icon_dark = 2130837511;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837513;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837525;
    public static final int common_signin_btn_text_disabled_light = 2130837527;
    public static final int common_signin_btn_text_focus_light = 2130837529;
    public static final int common_signin_btn_text_pressed_dark = 2130837533;
    public static final int ic_plusone_standard_off_client = 2130837543;
    public static final int ic_plusone_tall_off_client = 2130837544;
    public static final int marlins = 2130837547;
    public static final int phillies = 2130837555;
  }

  public static final class menu
  {
    public static final int menu_update = 2131427330;
    public static final int menu_amz = 2131427329;
    public static final int menu_update_amz = 2131427331;
    public static final int menu = 2131427328;
  }

  public static final class array
  {
    public static final int array_venues = 2131230721;
    public static final int array_leagues = 2131230720;
    public static final int array_round = 2131230723;
    public static final int array_venues_geo = 2131230722;
  }

  public static final class attr
  {
    public static final int useViewLifecycle = 2130771983;
    public static final int cameraZoom = 2130771976;
    public static final int uiCompass = 2130771977;
    public static final int cameraBearing = 2130771972;
    public static final int mapType = 2130771971;
    public static final int adSize = 2130771968;
    public static final int uiRotateGestures = 2130771978;
    public static final int zOrderOnTop = 2130771984;
    public static final int cameraTargetLat = 2130771973;
    public static final int cameraTargetLng = 2130771974;
    public static final int uiTiltGestures = 2130771980;
    public static final int uiZoomGestures = 2130771982;
    public static final int cameraTilt = 2130771975;
    public static final int uiZoomControls = 2130771981;
    public static final int uiScrollGestures = 2130771979;
    public static final int adSizes = 2130771969;
    public static final int adUnitId = 2130771970;
  }

  public static final class styleable
  {
    public static final int[] MapAttrs = { 2130771971, 2130771972, 2130771973, 2130771974,
            2130771975, 2130771976, 2130771977, 2130771978,
            2130771979, 2130771980, 2130771981, 2130771982,
            2130771983, 2130771984 };
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_zOrderOnTop = 13;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_cameraTargetLng = 3;

    public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
  }
}
