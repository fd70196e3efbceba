package com.braradex.core.common;

public final class R {

  private R() {}

  public static final class color {

    public static final int basic_neutral_color_0 = 0x7f060029;

    public static final int basic_neutral_color_1 = 0x7f06002a;

    public static final int basic_neutral_color_10 = 0x7f06002b;

    public static final int basic_neutral_color_2 = 0x7f06002c;

    public static final int basic_neutral_color_3 = 0x7f06002d;

    public static final int basic_neutral_color_4 = 0x7f06002e;

    public static final int basic_neutral_color_5 = 0x7f06002f;

    public static final int basic_neutral_color_5_1 = 0x7f060030;

    public static final int basic_neutral_color_6 = 0x7f060031;

    public static final int basic_neutral_color_7 = 0x7f060032;

    public static final int basic_neutral_color_8 = 0x7f060033;

    public static final int basic_neutral_color_9 = 0x7f060034;

    public static final int basic_neutral_variant_color_0 = 0x7f060035;

    public static final int basic_neutral_variant_color_02 = 0x7f060036;

    public static final int basic_neutral_variant_color_03 = 0x7f060037;

    public static final int basic_neutral_variant_color_04 = 0x7f060038;

    public static final int basic_neutral_variant_color_negative_9 = 0x7f060039;

    public static final int black = 0x7f06003b;

    public static final int black_60 = 0x7f060051;

    public static final int color_btn_text = 0x7f060064;

    public static final int color_title_right_button = 0x7f060074;

    public static final int event_color_motion = 0x7f0600b7;

    public static final int event_color_motion_15 = 0x7f0600b8;

    public static final int event_color_sound_15 = 0x7f0600ba;

    public static final int global_customize_bg_color = 0x7f0600bd;

    public static final int global_customize_btn_normal = 0x7f0600be;

    public static final int global_customize_fixed_color_black = 0x7f0600bf;

    public static final int global_customize_fixed_color_dark_gray = 0x7f0600c0;

    public static final int global_customize_fixed_color_error = 0x7f0600c1;

    public static final int global_customize_fixed_color_gray = 0x7f0600c2;

    public static final int global_customize_fixed_color_gray_30 = 0x7f0600c3;

    public static final int global_customize_fixed_color_hint = 0x7f0600c4;

    public static final int global_customize_fixed_color_light_gray = 0x7f0600c5;

    public static final int global_customize_fixed_color_light_gray2 = 0x7f0600c6;

    public static final int global_customize_fixed_color_link = 0x7f0600c7;

    public static final int global_customize_fixed_color_orange = 0x7f0600c8;

    public static final int global_customize_fixed_color_orange_40 = 0x7f0600c9;

    public static final int global_customize_fixed_color_shadow = 0x7f0600ca;

    public static final int global_divider_color = 0x7f0600d3;

    public static final int global_real_color = 0x7f0600d4;

    public static final int global_tab_active_color = 0x7f0600d5;

    public static final int global_warning = 0x7f0600d6;

    public static final int main_window_background_color = 0x7f06021e;

    public static final int map_record_speed = 0x7f06021f;

    public static final int purple_200 = 0x7f0602c2;

    public static final int purple_500 = 0x7f0602c3;

    public static final int purple_700 = 0x7f0602c4;

    public static final int settings_cate_text_color = 0x7f0602d5;

    public static final int teal_200 = 0x7f0602e0;

    public static final int teal_700 = 0x7f0602e1;

    public static final int transparent = 0x7f0602e8;

    public static final int white = 0x7f060304;

    public static final int white60 = 0x7f060305;

    public static final int window_background_FA = 0x7f060306;

    public static final int window_background_color = 0x7f060307;

    private color() {}
  }

  public static final class dimen {

    public static final int global_customize_fixed_device_card_bottom_function_rounded_radius = 0x7f0700af;

    public static final int global_customize_fixed_global_rounded_radius = 0x7f0700b0;

    private dimen() {}
  }

  public static final class drawable {

    public static final int basic_icon_arrow_back_l = 0x7f08034c;

    public static final int common_checkbox_checked = 0x7f080377;

    public static final int global_checkbox_selector = 0x7f080398;

    public static final int global_radio_selector = 0x7f080399;

    public static final int global_win_bg = 0x7f08039a;

    public static final int global_win_bg_fa = 0x7f08039b;

    public static final int global_win_bg_white = 0x7f08039c;

    public static final int ic_arrow_left = 0x7f08039f;

    public static final int ic_back_btn = 0x7f0803a0;

    public static final int ic_back_btn_1 = 0x7f0803a1;

    public static final int ic_back_btn_2 = 0x7f0803a2;

    public static final int ic_back_btn_white = 0x7f0803a3;

    public static final int ic_back_btn_white_1 = 0x7f0803a4;

    public static final int ic_back_btn_white_2 = 0x7f0803a5;

    public static final int ic_global_add = 0x7f0803c2;

    public static final int ic_global_icon_add_type_ap = 0x7f0803c6;

    public static final int ic_global_icon_add_type_device_qrcode = 0x7f0803c7;

    public static final int ic_global_icon_not_selected = 0x7f0803d0;

    public static final int ic_global_icon_radio_btn_no = 0x7f0803d1;

    public static final int ic_global_icon_radio_btn_yes = 0x7f0803d2;

    public static final int ic_global_icon_radio_selector = 0x7f0803d3;

    public static final int ic_global_icon_selected = 0x7f0803d4;

    public static final int ic_global_press_arrow_left = 0x7f0803d8;

    public static final int ic_global_right_arrow_dark_gray = 0x7f0803d9;

    public static final int ic_global_right_arrow_gray = 0x7f0803da;

    public static final int ic_global_right_arrow_light_gray = 0x7f0803db;

    public static final int ic_global_right_arrow_set_gray = 0x7f0803dc;

    public static final int ic_global_right_arrow_white = 0x7f0803dd;

    public static final int ic_global_tip = 0x7f0803ef;

    public static final int ic_global_vip = 0x7f0803f0;

    public static final int ic_global_vip_gray = 0x7f0803f1;

    public static final int ic_global_vip_live_page = 0x7f0803f2;

    public static final int ic_global_vip_no_server = 0x7f0803f3;

    public static final int ic_global_vip_server = 0x7f0803f4;

    public static final int ic_global_vip_white = 0x7f0803f5;

    public static final int ic_main_copy = 0x7f08040c;

    public static final int ic_radio_selected = 0x7f080423;

    public static final int img_cursor = 0x7f080446;

    public static final int ios_back_drawable = 0x7f080447;

    public static final int ios_thumb = 0x7f080448;

    public static final int ios_thumb_disable = 0x7f080449;

    public static final int ios_thumb_selector = 0x7f08044a;

    public static final int protocol_checkbox_normal = 0x7f08047c;

    public static final int protocol_checkbox_selected = 0x7f08047d;

    public static final int radio_btn_selector = 0x7f08047e;

    public static final int shape_bg_border_main_white_10 = 0x7f080494;

    public static final int shape_bg_space_white_3 = 0x7f080496;

    public static final int shape_bg_white_10 = 0x7f080497;

    public static final int shape_bg_white_10_selector = 0x7f080498;

    public static final int shape_bg_white_12 = 0x7f080499;

    public static final int shape_bg_white_14 = 0x7f08049a;

    public static final int shape_bg_white_16 = 0x7f08049b;

    public static final int shape_bg_white_18 = 0x7f08049c;

    public static final int shape_bg_white_22 = 0x7f08049d;

    public static final int shape_bg_white_3 = 0x7f08049e;

    public static final int shape_bg_white_33 = 0x7f08049f;

    public static final int shape_bg_white_4 = 0x7f0804a0;

    public static final int shape_bg_white_6 = 0x7f0804a1;

    public static final int shape_bg_white_8 = 0x7f0804a2;

    public static final int shape_bottom_dialog_bg = 0x7f0804a3;

    public static final int shape_custom_button_enable = 0x7f0804a7;

    public static final int shape_custom_button_normal = 0x7f0804a8;

    public static final int shape_custom_button_selector = 0x7f0804a9;

    public static final int shape_custom_sub_button_normal = 0x7f0804aa;

    public static final int shape_device_list_item_add = 0x7f0804ac;

    public static final int shape_device_list_item_add_r50 = 0x7f0804ad;

    public static final int shape_global_background = 0x7f0804af;

    public static final int shape_global_land_background = 0x7f0804b0;

    public static final int shape_global_menu_background = 0x7f0804b1;

    private drawable() {}
  }

  public static final class id {

    public static final int btn_add = 0x7f0900ab;

    public static final int btn_got = 0x7f0900d3;

    public static final int btn_next = 0x7f0900ea;

    public static final int include_layout = 0x7f090237;

    public static final int loading = 0x7f0902b9;

    public static final int titleBar = 0x7f09046c;

    private id() {}
  }

  public static final class layout {

    public static final int layout_button_next = 0x7f0c0137;

    public static final int layout_single_login_alert = 0x7f0c0179;

    public static final int layout_toast_view = 0x7f0c0181;

    private layout() {}
  }

  public static final class mipmap {

    public static final int dialog_playback_time_close = 0x7f0e0005;

    public static final int ic_back_white_arrow = 0x7f0e0017;

    public static final int ic_edit_clear = 0x7f0e005c;

    public static final int ic_eye_hide = 0x7f0e005e;

    public static final int ic_eye_show = 0x7f0e005f;

    public static final int ic_global_success = 0x7f0e0063;

    public static final int ic_global_warn = 0x7f0e0064;

    public static final int ic_item_arrow_right = 0x7f0e006a;

    public static final int ic_splash_logo = 0x7f0e00bf;

    public static final int ic_toast_failed = 0x7f0e00c1;

    public static final int ic_toast_success = 0x7f0e00c2;

    public static final int icon_device_list_item_add = 0x7f0e00dc;

    private mipmap() {}
  }

  public static final class string {

    public static final int about = 0x7f11001b;

    public static final int about_us = 0x7f11001c;

    public static final int bluetooth_permission_tip = 0x7f1101e6;

    public static final int camera_permission_bind_tip = 0x7f1101f6;

    public static final int finish = 0x7f1102bc;

    public static final int i_got_it = 0x7f1102e7;

    public static final int live_audio_permission_tip = 0x7f110301;

    public static final int location_permission_bind_tip = 0x7f110306;

    public static final int location_permission_bt_tip = 0x7f110307;

    public static final int location_permission_change_tip = 0x7f110308;

    public static final int log_reporting = 0x7f11030c;

    public static final int need_permission_title = 0x7f110392;

    public static final int new_version_found = 0x7f110395;

    public static final int next = 0x7f110396;

    public static final int no_new_version = 0x7f1103a5;

    public static final int not_updating = 0x7f1103af;

    public static final int notification_permission_tip = 0x7f1103b2;

    public static final int other_login_message = 0x7f1103be;

    public static final int other_login_title = 0x7f1103bf;

    public static final int storage_permission_record_tip = 0x7f1104b6;

    public static final int storage_permission_sound_tip = 0x7f1104b7;

    public static final int today = 0x7f1104d8;

    public static final int update_content = 0x7f1104fd;

    public static final int update_immediately = 0x7f1104fe;

    public static final int version_update = 0x7f110507;

    public static final int yesterday = 0x7f11051e;

    private string() {}
  }

  public static final class style {

    public static final int Launcher = 0x7f120120;

    public static final int SwitchButtonStyle = 0x7f120179;

    public static final int Theme_App = 0x7f1202be;

    public static final int Theme_FullWithStatusTheme = 0x7f1202bf;

    public static final int Theme_FullscreenTheme = 0x7f1202c0;

    public static final int Theme_bg_FA = 0x7f1202c1;

    public static final int Theme_bg_White = 0x7f1202c2;

    public static final int btn_number = 0x7f120422;

    public static final int common_button_style = 0x7f120424;

    public static final int defaultTitleBarBGWhiteStyle = 0x7f120427;

    public static final int defaultTitleBarStyle = 0x7f120428;

    public static final int menuItemStyle = 0x7f120429;

    public static final int messageSettingBarStyle = 0x7f12042a;

    public static final int settingBarStyle = 0x7f12042d;

    public static final int settingBarStyle16 = 0x7f12042e;

    public static final int shadow_style = 0x7f120431;

    public static final int whiteTitleBarStyle = 0x7f120439;

    public static final int x_edit_style = 0x7f12043a;

    private style() {}
  }
}
