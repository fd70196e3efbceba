package com.braradex.app.device;

public final class R {

    private R() {

    }

    public static final class array {
        public static final int cruise_stay = 0x7f030000;

        public static final int day_of_week = 0x7f030001;

        public static final int default_voice = 0x7f030002;

        public static final int notification_intervals = 0x7f030003;

        private array() {

        }

    }

    public static final class attr {
        public static final int cCircleMinWidth = 0x7f0400ae;

        public static final int cColor = 0x7f0400af;

        public static final int cDensity = 0x7f0400b0;

        public static final int cIsAlpha = 0x7f0400b1;

        public static final int cIsFill = 0x7f0400b2;

        public static final int cSpeed = 0x7f0400b3;

        public static final int pv_bg_drawable = 0x7f04045c;

        public static final int pv_down_drawable = 0x7f04045d;

        public static final int pv_left_drawable = 0x7f04045e;

        public static final int pv_right_drawable = 0x7f040462;

        public static final int pv_size = 0x7f040463;

        public static final int pv_up_drawable = 0x7f040464;

        public static final int zoom_in_src = 0x7f0406f4;

        public static final int zoom_out_src = 0x7f0406f5;

        private attr() {

        }

    }

    public static final class color {
        public static final int bg_port_play_control_color = 0x7f06003a;

        public static final int color_calendar_date_item = 0x7f060065;

        public static final int color_calendar_item = 0x7f060066;

        public static final int color_control_common = 0x7f060067;

        public static final int color_control_off = 0x7f060068;

        public static final int color_control_on = 0x7f060069;

        public static final int color_land_single_item = 0x7f06006a;

        public static final int color_live_tab_selector = 0x7f06006b;

        public static final int color_main_tab_item_text = 0x7f06006c;

        public static final int color_message_filter_item = 0x7f06006d;

        public static final int color_playback_continuous = 0x7f06006e;

        public static final int color_psp_modify = 0x7f06006f;

        public static final int color_radio_selector = 0x7f060070;

        public static final int color_scale_button_item = 0x7f060071;

        public static final int color_select_list_item = 0x7f060072;

        public static final int color_step_selector = 0x7f060073;

        public static final int custom_time_ruler_card = 0x7f060080;

        public static final int speaker_seekbar_color = 0x7f0602d9;

        private color() {

        }

    }

    public static final class dimen {
        public static final int home_device_card_bottom_function_view_shadow_dx = 0x7f0700b8;

        public static final int home_device_top_radius = 0x7f0700b9;

        private dimen() {

        }

    }

    public static final class drawable {
        public static final int bg_calendar_selected = 0x7f08034d;

        public static final int bg_circle_white = 0x7f08034e;

        public static final int bg_land_single_item_active = 0x7f080351;

        public static final int bg_land_single_item_selector = 0x7f080352;

        public static final int bg_land_single_popup = 0x7f080353;

        public static final int bg_live_network_info = 0x7f080354;

        public static final int bg_main_device_list_add = 0x7f080355;

        public static final int bg_main_tab = 0x7f080356;

        public static final int bg_play_back_item = 0x7f080357;

        public static final int bg_play_float_control = 0x7f08035b;

        public static final int bg_play_float_top_control = 0x7f08035c;

        public static final int bg_radio_active = 0x7f08035d;

        public static final int bg_radio_normal = 0x7f08035e;

        public static final int bg_radio_selector = 0x7f08035f;

        public static final int bg_record_black = 0x7f080360;

        public static final int bg_voice = 0x7f080362;

        public static final int btn_step_left_land_normal = 0x7f08036b;

        public static final int btn_step_left_land_selected = 0x7f08036c;

        public static final int btn_step_left_land_selector = 0x7f08036d;

        public static final int btn_step_left_normal = 0x7f08036e;

        public static final int btn_step_left_selected = 0x7f08036f;

        public static final int btn_step_left_selector = 0x7f080370;

        public static final int btn_step_right_land_normal = 0x7f080371;

        public static final int btn_step_right_land_selected = 0x7f080372;

        public static final int btn_step_right_land_selector = 0x7f080373;

        public static final int btn_step_right_normal = 0x7f080374;

        public static final int btn_step_right_selected = 0x7f080375;

        public static final int btn_step_right_selector = 0x7f080376;

        public static final int custom_guide_marker = 0x7f08038d;

        public static final int deveder_event_list = 0x7f080393;

        public static final int device_list_top_right_function_area_background = 0x7f080394;

        public static final int device_main_top_menu_bg = 0x7f080395;

        public static final int device_play_divider = 0x7f080396;

        public static final int ic_battery_charge = 0x7f0803a6;

        public static final int ic_battery_charge10 = 0x7f0803a7;

        public static final int ic_battery_charge100 = 0x7f0803a8;

        public static final int ic_battery_charge30 = 0x7f0803a9;

        public static final int ic_battery_charge50 = 0x7f0803aa;

        public static final int ic_battery_charge90 = 0x7f0803ab;

        public static final int ic_battery_passive_charge10 = 0x7f0803ac;

        public static final int ic_battery_passive_charge100 = 0x7f0803ad;

        public static final int ic_battery_passive_charge30 = 0x7f0803ae;

        public static final int ic_battery_passive_charge50 = 0x7f0803af;

        public static final int ic_battery_passive_charge90 = 0x7f0803b0;

        public static final int ic_btn_battery_low_selector = 0x7f0803b1;

        public static final int ic_btn_cloud_s_selector = 0x7f0803b2;

        public static final int ic_btn_fire_selector = 0x7f0803b3;

        public static final int ic_btn_move_selector = 0x7f0803b4;

        public static final int ic_btn_pir_selector = 0x7f0803b5;

        public static final int ic_btn_sound_selector = 0x7f0803b6;

        public static final int ic_btn_trace_selector = 0x7f0803b7;

        public static final int ic_cam_record_full_selector = 0x7f0803b8;

        public static final int ic_cam_record_selector = 0x7f0803b9;

        public static final int ic_cam_talk_full_selector = 0x7f0803ba;

        public static final int ic_cam_talk_selector = 0x7f0803bb;

        public static final int ic_device_item_4g = 0x7f0803be;

        public static final int ic_device_item_playback = 0x7f0803bf;

        public static final int ic_device_item_service = 0x7f0803c0;

        public static final int ic_device_item_settings = 0x7f0803c1;

        public static final int ic_global_device_type_monitor_camera_wifi = 0x7f0803c3;

        public static final int ic_global_icon_4g_vip_list = 0x7f0803c4;

        public static final int ic_global_icon_add_cam_entry = 0x7f0803c5;

        public static final int ic_global_icon_alert_msg_list = 0x7f0803c8;

        public static final int ic_global_icon_by_card_list = 0x7f0803c9;

        public static final int ic_global_icon_by_row_list = 0x7f0803ca;

        public static final int ic_global_icon_copy = 0x7f0803cb;

        public static final int ic_global_icon_empty_message = 0x7f0803cc;

        public static final int ic_global_icon_menu_list = 0x7f0803cd;

        public static final int ic_global_icon_more_list = 0x7f0803ce;

        public static final int ic_global_icon_more_white = 0x7f0803cf;

        public static final int ic_global_icon_setting_list = 0x7f0803d5;

        public static final int ic_global_icon_setting_white = 0x7f0803d6;

        public static final int ic_global_icon_share_list = 0x7f0803d7;

        public static final int ic_global_round_red = 0x7f0803de;

        public static final int ic_global_signal_4g_1 = 0x7f0803df;

        public static final int ic_global_signal_4g_2 = 0x7f0803e0;

        public static final int ic_global_signal_4g_3 = 0x7f0803e1;

        public static final int ic_global_signal_4g_4 = 0x7f0803e2;

        public static final int ic_global_signal_wifi_1 = 0x7f0803e3;

        public static final int ic_global_signal_wifi_2 = 0x7f0803e4;

        public static final int ic_global_signal_wifi_3 = 0x7f0803e5;

        public static final int ic_global_signal_wifi_4 = 0x7f0803e6;

        public static final int ic_global_slide_menu_about = 0x7f0803e7;

        public static final int ic_global_slide_menu_account = 0x7f0803e8;

        public static final int ic_global_slide_menu_developer = 0x7f0803e9;

        public static final int ic_global_slide_menu_help = 0x7f0803ea;

        public static final int ic_global_slide_menu_logout = 0x7f0803eb;

        public static final int ic_global_slide_menu_safe = 0x7f0803ec;

        public static final int ic_global_slide_menu_tools = 0x7f0803ed;

        public static final int ic_global_speed = 0x7f0803ee;

        public static final int ic_global_vip = 0x7f0803f0;

        public static final int ic_global_vip_white = 0x7f0803f5;

        public static final int ic_header_default = 0x7f0803f6;

        public static final int ic_item_share = 0x7f0803f7;

        public static final int ic_item_share_delete = 0x7f0803f8;

        public static final int ic_item_share_selector = 0x7f0803f9;

        public static final int ic_light_selector = 0x7f0803fd;

        public static final int ic_looking_local = 0x7f0803fe;

        public static final int ic_main_battery_charge10 = 0x7f080402;

        public static final int ic_main_battery_charge100 = 0x7f080403;

        public static final int ic_main_battery_charge30 = 0x7f080404;

        public static final int ic_main_battery_charge50 = 0x7f080405;

        public static final int ic_main_battery_charge90 = 0x7f080406;

        public static final int ic_main_battery_passive_charge10 = 0x7f080407;

        public static final int ic_main_battery_passive_charge100 = 0x7f080408;

        public static final int ic_main_battery_passive_charge30 = 0x7f080409;

        public static final int ic_main_battery_passive_charge50 = 0x7f08040a;

        public static final int ic_main_battery_passive_charge90 = 0x7f08040b;

        public static final int ic_main_tab_ai_selector = 0x7f08040d;

        public static final int ic_main_tab_home_selector = 0x7f08040e;

        public static final int ic_main_tab_message_selector = 0x7f08040f;

        public static final int ic_main_tab_mine_selector = 0x7f080410;

        public static final int ic_mini_pip_selector = 0x7f080411;

        public static final int ic_more = 0x7f080412;

        public static final int ic_mute_land_full_selector = 0x7f080417;

        public static final int ic_mute_land_selector = 0x7f080418;

        public static final int ic_mute_selector = 0x7f080419;

        public static final int ic_night_vision_day_selector = 0x7f08041a;

        public static final int ic_night_vision_night_selector = 0x7f08041b;

        public static final int ic_play_control_expand_selector = 0x7f08041e;

        public static final int ic_play_tab_card_playback_selector = 0x7f08041f;

        public static final int ic_play_tab_cloud_playback_selector = 0x7f080420;

        public static final int ic_play_tab_live_control_selector = 0x7f080421;

        public static final int ic_play_tab_live_selector = 0x7f080422;

        public static final int ic_screen_change_selector = 0x7f080424;

        public static final int ic_speaker_volume_thumb = 0x7f080426;

        public static final int ic_tab_ai_normal = 0x7f080427;

        public static final int ic_tab_ai_selected = 0x7f080428;

        public static final int ic_tab_home_normal = 0x7f080429;

        public static final int ic_tab_home_selected = 0x7f08042a;

        public static final int ic_tab_message_normal = 0x7f08042b;

        public static final int ic_tab_message_selected = 0x7f08042c;

        public static final int ic_tab_mine_normal = 0x7f08042d;

        public static final int ic_tab_mine_selected = 0x7f08042e;

        public static final int ic_volume_btn_minus_selector = 0x7f08042f;

        public static final int ic_volume_btn_plus_selector = 0x7f080430;

        public static final int ic_volume_selector = 0x7f080431;

        public static final int ic_yuntai_selector = 0x7f080433;

        public static final int ic_zoom_in_selector = 0x7f080434;

        public static final int ic_zoom_out_selector = 0x7f080435;

        public static final int icon_camera_player_battery_svg10 = 0x7f080437;

        public static final int icon_camera_player_battery_svg100 = 0x7f080438;

        public static final int icon_camera_player_battery_svg30 = 0x7f080439;

        public static final int icon_camera_player_battery_svg50 = 0x7f08043a;

        public static final int icon_camera_player_battery_svg90 = 0x7f08043b;

        public static final int icon_camera_player_solar_battery_svg10 = 0x7f08043c;

        public static final int icon_camera_player_solar_battery_svg100 = 0x7f08043d;

        public static final int icon_camera_player_solar_battery_svg30 = 0x7f08043e;

        public static final int icon_camera_player_solar_battery_svg50 = 0x7f08043f;

        public static final int icon_camera_player_solar_battery_svg90 = 0x7f080440;

        public static final int icon_main_solar_battery_svg100 = 0x7f080441;

        public static final int icon_main_solar_battery_svg30 = 0x7f080442;

        public static final int icon_main_solar_battery_svg50 = 0x7f080443;

        public static final int icon_main_solar_battery_svg90 = 0x7f080444;

        public static final int icon_mian_solar_battery_svg10 = 0x7f080445;

        public static final int item_cruise_active = 0x7f08044b;

        public static final int item_cruise_normal = 0x7f08044c;

        public static final int item_cruise_selector = 0x7f08044d;

        public static final int night_vision_day_selector = 0x7f08046d;

        public static final int night_vision_night_selector = 0x7f08046e;

        public static final int shape_badge_main_4 = 0x7f080492;

        public static final int shape_badge_main_8 = 0x7f080493;

        public static final int shape_bg_share_14 = 0x7f080495;

        public static final int shape_calender_bg_selector = 0x7f0804a4;

        public static final int shape_calender_normal_bg = 0x7f0804a5;

        public static final int shape_calender_selected_bg = 0x7f0804a6;

        public static final int shape_device_item_name_bg = 0x7f0804ab;

        public static final int shape_filter_background = 0x7f0804ae;

        public static final int shape_live_button_bg = 0x7f0804b2;

        public static final int shape_main_bg_popup = 0x7f0804b3;

        public static final int shape_message_filter_normal = 0x7f0804b4;

        public static final int shape_message_filter_selected = 0x7f0804b5;

        public static final int shape_message_filter_selector = 0x7f0804b6;

        public static final int shape_mic_sens_progress = 0x7f0804b7;

        public static final int shape_record_btn_bg = 0x7f0804b8;

        public static final int shape_record_status = 0x7f0804b9;

        public static final int shape_shot_bg = 0x7f0804ba;

        public static final int shape_speaker_volume_progress = 0x7f0804bb;

        public static final int sound_tab_indicator = 0x7f0804bc;

        private drawable() {

        }

    }

    public static final class id {
        public static final int account_content = 0x7f09003c;

        public static final int account_settings = 0x7f09003d;

        public static final int addPermissionsTip = 0x7f090056;

        public static final int add_tips = 0x7f090057;

        public static final int ai_list = 0x7f09005e;

        public static final int ai_result = 0x7f09005f;

        public static final int alarm_settings = 0x7f090060;

        public static final int all_device_arrow = 0x7f090067;

        public static final int all_notifications = 0x7f090068;

        public static final int all_type_arrow = 0x7f090069;

        public static final int app_icon = 0x7f09006f;

        public static final int app_icon2 = 0x7f090070;

        public static final int arrow_device = 0x7f090074;

        public static final int arrow_type = 0x7f090075;

        public static final int arrow_wifi = 0x7f090076;

        public static final int basic_content = 0x7f090084;

        public static final int basic_owner = 0x7f090085;

        public static final int basic_settings = 0x7f090086;

        public static final int basic_title = 0x7f090087;

        public static final int battery_progress = 0x7f090088;

        public static final int battery_value = 0x7f090089;

        public static final int bird_found = 0x7f09008e;

        public static final int bird_upload_tips = 0x7f09008f;

        public static final int bond_list = 0x7f090092;

        public static final int bottom_layout = 0x7f090095;

        public static final int bottom_nav = 0x7f090096;

        public static final int bottom_tip = 0x7f090097;

        public static final int btDevicesContainer = 0x7f09009d;

        public static final int btDevicesName = 0x7f09009e;

        public static final int btTipImage = 0x7f09009f;

        public static final int btTipTitle = 0x7f0900a0;

        public static final int btn_0 = 0x7f0900a1;

        public static final int btn_1 = 0x7f0900a2;

        public static final int btn_2 = 0x7f0900a3;

        public static final int btn_3 = 0x7f0900a4;

        public static final int btn_4 = 0x7f0900a5;

        public static final int btn_5 = 0x7f0900a6;

        public static final int btn_6 = 0x7f0900a7;

        public static final int btn_7 = 0x7f0900a8;

        public static final int btn_8 = 0x7f0900a9;

        public static final int btn_9 = 0x7f0900aa;

        public static final int btn_add = 0x7f0900ab;

        public static final int btn_add_area = 0x7f0900ac;

        public static final int btn_add_psp = 0x7f0900ad;

        public static final int btn_all_area = 0x7f0900ae;

        public static final int btn_all_device = 0x7f0900af;

        public static final int btn_all_event = 0x7f0900b0;

        public static final int btn_all_type = 0x7f0900b1;

        public static final int btn_back = 0x7f0900b2;

        public static final int btn_cancel = 0x7f0900b3;

        public static final int btn_card_play = 0x7f0900b4;

        public static final int btn_cloud_play = 0x7f0900b6;

        public static final int btn_confirm = 0x7f0900b7;

        public static final int btn_control_download = 0x7f0900b8;

        public static final int btn_control_mute = 0x7f0900b9;

        public static final int btn_control_screen_record = 0x7f0900ba;

        public static final int btn_control_screen_shot = 0x7f0900bb;

        public static final int btn_copy = 0x7f0900bc;

        public static final int btn_cruise = 0x7f0900bd;

        public static final int btn_cruise_line = 0x7f0900be;

        public static final int btn_cruise_normal = 0x7f0900bf;

        public static final int btn_cruise_setting = 0x7f0900c0;

        public static final int btn_date_select = 0x7f0900c1;

        public static final int btn_delete = 0x7f0900c2;

        public static final int btn_detect_area = 0x7f0900c3;

        public static final int btn_download = 0x7f0900c4;

        public static final int btn_download_photo = 0x7f0900c5;

        public static final int btn_download_video = 0x7f0900c6;

        public static final int btn_empty_add = 0x7f0900c7;

        public static final int btn_enter = 0x7f0900c8;

        public static final int btn_eraser = 0x7f0900c9;

        public static final int btn_error = 0x7f0900ca;

        public static final int btn_exit_app = 0x7f0900cb;

        public static final int btn_filter_device = 0x7f0900cc;

        public static final int btn_filter_type = 0x7f0900cd;

        public static final int btn_full_screen = 0x7f0900d0;

        public static final int btn_get_psp = 0x7f0900d1;

        public static final int btn_go_setup = 0x7f0900d2;

        public static final int btn_group = 0x7f0900d4;

        public static final int btn_hd = 0x7f0900d5;

        public static final int btn_i_know = 0x7f0900d6;

        public static final int btn_item_account = 0x7f0900d7;

        public static final int btn_item_agree = 0x7f0900d8;

        public static final int btn_item_device_count = 0x7f0900d9;

        public static final int btn_item_feedback = 0x7f0900da;

        public static final int btn_item_setting = 0x7f0900db;

        public static final int btn_item_version = 0x7f0900dc;

        public static final int btn_layout = 0x7f0900dd;

        public static final int btn_light_switch = 0x7f0900de;

        public static final int btn_live_play = 0x7f0900df;

        public static final int btn_logout = 0x7f0900e4;

        public static final int btn_look_local = 0x7f0900e5;

        public static final int btn_man_sound = 0x7f0900e6;

        public static final int btn_minus = 0x7f0900e7;

        public static final int btn_more = 0x7f0900e8;

        public static final int btn_mute = 0x7f0900e9;

        public static final int btn_next = 0x7f0900ea;

        public static final int btn_open = 0x7f0900eb;

        public static final int btn_open_service = 0x7f0900ec;

        public static final int btn_other_way = 0x7f0900ed;

        public static final int btn_paint = 0x7f0900ee;

        public static final int btn_photo = 0x7f0900ef;

        public static final int btn_pip = 0x7f0900f0;

        public static final int btn_play = 0x7f0900f1;

        public static final int btn_playback = 0x7f0900f2;

        public static final int btn_plus = 0x7f0900f3;

        public static final int btn_prev = 0x7f0900f4;

        public static final int btn_psp_list = 0x7f0900f5;

        public static final int btn_qr_scan = 0x7f0900f6;

        public static final int btn_quality = 0x7f0900f7;

        public static final int btn_quality_text = 0x7f0900f8;

        public static final int btn_reboot = 0x7f0900f9;

        public static final int btn_reset_area = 0x7f0900fb;

        public static final int btn_reset_guide = 0x7f0900fc;

        public static final int btn_retry = 0x7f0900fd;

        public static final int btn_save = 0x7f0900fe;

        public static final int btn_scale_add = 0x7f0900ff;

        public static final int btn_scale_minus = 0x7f090100;

        public static final int btn_screen_change = 0x7f090101;

        public static final int btn_screen_record = 0x7f090102;

        public static final int btn_screen_shot = 0x7f090103;

        public static final int btn_search = 0x7f090104;

        public static final int btn_select_date = 0x7f090105;

        public static final int btn_selected_area = 0x7f090106;

        public static final int btn_sens = 0x7f090108;

        public static final int btn_service = 0x7f090109;

        public static final int btn_service_4g = 0x7f09010a;

        public static final int btn_service_4g_recharge = 0x7f09010b;

        public static final int btn_service_ai = 0x7f09010c;

        public static final int btn_service_cloud = 0x7f09010d;

        public static final int btn_set_psp = 0x7f09010e;

        public static final int btn_settings = 0x7f09010f;

        public static final int btn_share = 0x7f090110;

        public static final int btn_show_calender = 0x7f090111;

        public static final int btn_show_toggle = 0x7f090112;

        public static final int btn_sign_out = 0x7f090113;

        public static final int btn_sound = 0x7f090114;

        public static final int btn_speed = 0x7f090115;

        public static final int btn_speed_text = 0x7f090116;

        public static final int btn_stay_times = 0x7f090117;

        public static final int btn_stop_record = 0x7f090118;

        public static final int btn_switch_wifi = 0x7f090119;

        public static final int btn_talk = 0x7f09011a;

        public static final int btn_tip = 0x7f09011b;

        public static final int btn_upload = 0x7f09011c;

        public static final int btn_voice = 0x7f09011d;

        public static final int btn_watch_point = 0x7f09011e;

        public static final int btn_wifi_qr_scan = 0x7f09011f;

        public static final int btn_woman_sound = 0x7f090120;

        public static final int btn_yun = 0x7f090121;

        public static final int button_bar = 0x7f090125;

        public static final int calendarDayText = 0x7f090128;

        public static final int calender_list = 0x7f090129;

        public static final int cam_tab = 0x7f09012b;

        public static final int camera_name = 0x7f09012d;

        public static final int card_view = 0x7f090130;

        public static final int cb_message_filter_device_all = 0x7f090132;

        public static final int connect_tip = 0x7f090152;

        public static final int container = 0x7f09015c;

        public static final int content_frame = 0x7f09015f;

        public static final int content_layout = 0x7f090160;

        public static final int control_bar = 0x7f090163;

        public static final int control_line = 0x7f090164;

        public static final int count = 0x7f09016a;

        public static final int custom_services = 0x7f090171;

        public static final int custom_services_title = 0x7f090172;

        public static final int day = 0x7f090179;

        public static final int detect_area_tips = 0x7f090187;

        public static final int detect_area_view = 0x7f090188;

        public static final int detect_area_view_box = 0x7f090189;

        public static final int device_ap_add_back_to_home = 0x7f09018a;

        public static final int device_battery_box = 0x7f09018b;

        public static final int device_bind_fail_t = 0x7f09018c;

        public static final int device_container = 0x7f09018d;

        public static final int device_count = 0x7f09018e;

        public static final int device_id = 0x7f09018f;

        public static final int device_name = 0x7f090190;

        public static final int device_name_box = 0x7f090191;

        public static final int device_service = 0x7f090192;

        public static final int device_sheet = 0x7f090193;

        public static final int device_shot = 0x7f090194;

        public static final int device_sleep = 0x7f090195;

        public static final int device_vip = 0x7f090196;

        public static final int device_wifi = 0x7f090197;

        public static final int display_tip = 0x7f0901a2;

        public static final int displey_tip_sub = 0x7f0901a3;

        public static final int drawer_layout = 0x7f0901af;

        public static final int edit = 0x7f0901b5;

        public static final int edit_box = 0x7f0901b7;

        public static final int edit_filter = 0x7f0901b9;

        public static final int electricity = 0x7f0901bc;

        public static final int end_time_box = 0x7f0901c2;

        public static final int err_btn_retry = 0x7f0901c5;

        public static final int err_btn_solve = 0x7f0901c6;

        public static final int err_content = 0x7f0901c7;

        public static final int err_icon = 0x7f0901c8;

        public static final int err_summary = 0x7f0901c9;

        public static final int err_tips = 0x7f0901ca;

        public static final int err_title = 0x7f0901cb;

        public static final int error_icon = 0x7f0901cc;

        public static final int error_text = 0x7f0901cd;

        public static final int event_content = 0x7f0901cf;

        public static final int event_icon = 0x7f0901d0;

        public static final int event_list = 0x7f0901d1;

        public static final int exOneCalendar = 0x7f0901d2;

        public static final int exWeek = 0x7f0901d3;

        public static final int filter_bar = 0x7f0901dc;

        public static final int float_info = 0x7f0901e4;

        public static final int float_view = 0x7f0901e5;

        public static final int fragment_content = 0x7f0901eb;

        public static final int group = 0x7f0901f6;

        public static final int group_0 = 0x7f0901f7;

        public static final int group_1 = 0x7f0901f8;

        public static final int group_record = 0x7f0901fa;

        public static final int group_title = 0x7f0901fb;

        public static final int guide_img = 0x7f0901fe;

        public static final int guideline = 0x7f0901ff;

        public static final int guideline1 = 0x7f090200;

        public static final int guideline2 = 0x7f090201;

        public static final int guideline3 = 0x7f090202;

        public static final int guideline4 = 0x7f090203;

        public static final int header_bg = 0x7f090205;

        public static final int hl_add_psp_tip = 0x7f090208;

        public static final int ic_birdie = 0x7f09020f;

        public static final int ic_cruise_line = 0x7f090210;

        public static final int ic_cruise_normal = 0x7f090211;

        public static final int ic_day = 0x7f090212;

        public static final int ic_download = 0x7f090213;

        public static final int ic_loading = 0x7f090214;

        public static final int ic_night = 0x7f090215;

        public static final int ic_tip = 0x7f090216;

        public static final int icon_battery = 0x7f090218;

        public static final int icon_content = 0x7f090219;

        public static final int icon_error = 0x7f09021a;

        public static final int icon_record = 0x7f09021e;

        public static final int icon_sdcard = 0x7f09021f;

        public static final int icon_vip = 0x7f090220;

        public static final int icon_wifi = 0x7f090221;

        public static final int identifying = 0x7f090222;

        public static final int img_animation = 0x7f09022c;

        public static final int img_back = 0x7f09022d;

        public static final int img_front = 0x7f090230;

        public static final int img_shot = 0x7f090231;

        public static final int include_layout = 0x7f090237;

        public static final int input_box = 0x7f09023b;

        public static final int input_count = 0x7f09023c;

        public static final int input_panel = 0x7f09023d;

        public static final int invalid_area = 0x7f09023f;

        public static final int item_about = 0x7f090244;

        public static final int item_about_us = 0x7f090245;

        public static final int item_agree = 0x7f090246;

        public static final int item_alarm_lump = 0x7f090247;

        public static final int item_all_area_box = 0x7f090248;

        public static final int item_anti_flicker = 0x7f090249;

        public static final int item_camera_id = 0x7f09024a;

        public static final int item_camera_mode = 0x7f09024b;

        public static final int item_change_password = 0x7f09024c;

        public static final int item_change_wifi = 0x7f09024d;

        public static final int item_content = 0x7f09024e;

        public static final int item_device_cruise = 0x7f09024f;

        public static final int item_device_reboot = 0x7f090250;

        public static final int item_electricity = 0x7f090251;

        public static final int item_hard_version = 0x7f090252;

        public static final int item_help = 0x7f090253;

        public static final int item_human = 0x7f090254;

        public static final int item_led = 0x7f090255;

        public static final int item_log_report = 0x7f090257;

        public static final int item_md = 0x7f090258;

        public static final int item_mic = 0x7f090259;

        public static final int item_mic_sens = 0x7f09025a;

        public static final int item_more_setting = 0x7f09025b;

        public static final int item_motion_detection = 0x7f09025c;

        public static final int item_motion_track = 0x7f09025d;

        public static final int item_new_notification = 0x7f09025e;

        public static final int item_night_mode = 0x7f09025f;

        public static final int item_notify_switch = 0x7f090260;

        public static final int item_picture = 0x7f090261;

        public static final int item_picture_area_box = 0x7f090262;

        public static final int item_pir = 0x7f090263;

        public static final int item_policy = 0x7f090264;

        public static final int item_rotate = 0x7f090265;

        public static final int item_sdcard_record = 0x7f090266;

        public static final int item_selected_area_box = 0x7f090267;

        public static final int item_share = 0x7f090268;

        public static final int item_sign_out = 0x7f090269;

        public static final int item_sound_alarm = 0x7f09026a;

        public static final int item_speaker = 0x7f09026b;

        public static final int item_squirrel_repelling = 0x7f09026c;

        public static final int item_status_light = 0x7f09026d;

        public static final int item_time = 0x7f09026e;

        public static final int item_time_zone = 0x7f09026f;

        public static final int item_txt_laboratory = 0x7f090271;

        public static final int item_update_pwd = 0x7f090272;

        public static final int item_video = 0x7f090273;

        public static final int item_yun_reset = 0x7f090274;

        public static final int iv_shot = 0x7f090279;

        public static final int lamp_mode_box = 0x7f09027d;

        public static final int lamp_mode_list = 0x7f09027e;

        public static final int lamp_mode_title = 0x7f09027f;

        public static final int last_15_days = 0x7f090280;

        public static final int layout_empty = 0x7f090283;

        public static final int layout_next = 0x7f090284;

        public static final int layout_no_server = 0x7f090285;

        public static final int left_voice = 0x7f09028c;

        public static final int line = 0x7f09028f;

        public static final int list_1 = 0x7f090294;

        public static final int list_box = 0x7f090295;

        public static final int list_container = 0x7f090296;

        public static final int list_title = 0x7f090298;

        public static final int live_control = 0x7f090299;

        public static final int live_network = 0x7f09029a;

        public static final int live_status_bar = 0x7f09029b;

        public static final int ll_account = 0x7f09029c;

        public static final int ll_buttons = 0x7f09029d;

        public static final int ll_date_filter = 0x7f09029e;

        public static final int ll_device_close_state = 0x7f09029f;

        public static final int ll_device_filter = 0x7f0902a0;

        public static final int ll_empty = 0x7f0902a1;

        public static final int ll_error = 0x7f0902a2;

        public static final int ll_error_icon = 0x7f0902a3;

        public static final int ll_error_text = 0x7f0902a4;

        public static final int ll_event_filter = 0x7f0902a5;

        public static final int ll_interval = 0x7f0902a6;

        public static final int ll_line = 0x7f0902a7;

        public static final int ll_md = 0x7f0902a8;

        public static final int ll_md_area = 0x7f0902a9;

        public static final int ll_network_lose = 0x7f0902aa;

        public static final int ll_next = 0x7f0902ab;

        public static final int ll_no_card = 0x7f0902ac;

        public static final int ll_power_time = 0x7f0902ad;

        public static final int ll_record_mode = 0x7f0902ae;

        public static final int ll_record_status = 0x7f0902af;

        public static final int ll_sound = 0x7f0902b0;

        public static final int ll_type_filter = 0x7f0902b2;

        public static final int ll_undisturbed = 0x7f0902b3;

        public static final int loading = 0x7f0902b9;

        public static final int loading_content = 0x7f0902ba;

        public static final int low_battery_reminder = 0x7f0902bf;

        public static final int mask = 0x7f0902c5;

        public static final int menu_bar = 0x7f0902de;

        public static final int menu_list = 0x7f0902e0;

        public static final int mic_sens_seekbar = 0x7f0902e3;

        public static final int mic_sens_value = 0x7f0902e4;

        public static final int motion_detected = 0x7f0902ee;

        public static final int nav_ai = 0x7f090307;

        public static final int nav_home = 0x7f090308;

        public static final int nav_menu = 0x7f090309;

        public static final int nav_message = 0x7f09030a;

        public static final int nav_mine = 0x7f09030b;

        public static final int nav_product = 0x7f09030c;

        public static final int nav_service = 0x7f09030d;

        public static final int nav_view = 0x7f09030e;

        public static final int nick_edit = 0x7f09031a;

        public static final int night = 0x7f09031b;

        public static final int night_vision = 0x7f09031c;

        public static final int night_vision_box = 0x7f09031d;

        public static final int no_services_4g = 0x7f090321;

        public static final int notification_interval = 0x7f090326;

        public static final int notification_list = 0x7f090327;

        public static final int notification_undisturbed = 0x7f09032a;

        public static final int other_settings = 0x7f090330;

        public static final int other_title = 0x7f090331;

        public static final int pan = 0x7f090337;

        public static final int pan_view = 0x7f090338;

        public static final int pan_view_container = 0x7f090339;

        public static final int permissionsContainer = 0x7f090347;

        public static final int permissionsTipTitle = 0x7f090348;

        public static final int permissions_item_bt = 0x7f090349;

        public static final int permissions_item_location = 0x7f09034a;

        public static final int photo_show = 0x7f09034c;

        public static final int pic = 0x7f09034d;

        public static final int picker = 0x7f09034e;

        public static final int placeholder_view = 0x7f090351;

        public static final int play_nav_card = 0x7f090352;

        public static final int play_nav_cloud = 0x7f090353;

        public static final int play_nav_control = 0x7f090354;

        public static final int play_nav_live = 0x7f090355;

        public static final int play_shot = 0x7f090356;

        public static final int playback_container = 0x7f090357;

        public static final int playback_date_list = 0x7f090358;

        public static final int player_view = 0x7f09035c;

        public static final int please_renew = 0x7f09035d;

        public static final int port_channel_control_view = 0x7f09035f;

        public static final int port_control = 0x7f090360;

        public static final int port_control_view = 0x7f090361;

        public static final int position = 0x7f090362;

        public static final int predator_detected = 0x7f090365;

        public static final int progress_content = 0x7f090368;

        public static final int progress_value = 0x7f09036a;

        public static final int ptz_container = 0x7f09036b;

        public static final int qr_code = 0x7f09036c;

        public static final int quality_tv = 0x7f090370;

        public static final int radio_all_area = 0x7f090372;

        public static final int radio_selected_area = 0x7f090373;

        public static final int reboot_content = 0x7f090375;

        public static final int reboot_error = 0x7f090376;

        public static final int reboot_tip = 0x7f090377;

        public static final int record_content = 0x7f090378;

        public static final int record_time = 0x7f090379;

        public static final int red_dot = 0x7f09037d;

        public static final int result_title = 0x7f090380;

        public static final int right_box = 0x7f090385;

        public static final int right_voice = 0x7f090389;

        public static final int ripple_center_icon = 0x7f09038b;

        public static final int ripple_view = 0x7f09038c;

        public static final int ripple_view_box = 0x7f09038d;

        public static final int room_name = 0x7f09038e;

        public static final int rotate_frame = 0x7f09038f;

        public static final int rotate_switch = 0x7f090391;

        public static final int scan_tips = 0x7f09039a;

        public static final int sd_progress = 0x7f0903ae;

        public static final int sdcard_record_status = 0x7f0903af;

        public static final int sdcard_status = 0x7f0903b0;

        public static final int sdcard_use = 0x7f0903b1;

        public static final int service_4g = 0x7f0903c3;

        public static final int service_ai = 0x7f0903c4;

        public static final int service_battery = 0x7f0903c5;

        public static final int service_wifi = 0x7f0903c6;

        public static final int setting_list = 0x7f0903c7;

        public static final int setting_show_content = 0x7f0903c8;

        public static final int setting_sound_title = 0x7f0903c9;

        public static final int share_device_tips = 0x7f0903cb;

        public static final int share_label = 0x7f0903cc;

        public static final int show_battery = 0x7f0903d4;

        public static final int show_content = 0x7f0903d5;

        public static final int show_frame = 0x7f0903d6;

        public static final int show_recording = 0x7f0903d7;

        public static final int show_speed = 0x7f0903d8;

        public static final int show_wifi = 0x7f0903d9;

        public static final int sl_sound_container = 0x7f0903dd;

        public static final int sl_sound_switch = 0x7f0903de;

        public static final int slide_menu = 0x7f0903e0;

        public static final int smart_refresh = 0x7f0903e1;

        public static final int sound_check = 0x7f0903e6;

        public static final int speaker_volume_seekbar = 0x7f0903e9;

        public static final int speed_tv = 0x7f0903eb;

        public static final int startAdd = 0x7f0903ff;

        public static final int start_time_box = 0x7f090403;

        public static final int steep_box = 0x7f09040a;

        public static final int sub_title = 0x7f090410;

        public static final int sw_alarm_lump = 0x7f090415;

        public static final int sw_battery_power = 0x7f090416;

        public static final int sw_device_switch = 0x7f090417;

        public static final int sw_frame_rate = 0x7f090418;

        public static final int sw_item_human = 0x7f090419;

        public static final int sw_item_mic = 0x7f09041a;

        public static final int sw_item_sound_alarm = 0x7f09041b;

        public static final int sw_led = 0x7f09041c;

        public static final int sw_motion_detect = 0x7f09041d;

        public static final int sw_motion_track = 0x7f09041e;

        public static final int sw_player_signal_level = 0x7f09041f;

        public static final int sw_record_speed = 0x7f090420;

        public static final int sw_recording_state = 0x7f090421;

        public static final int switch_alarm = 0x7f090422;

        public static final int switch_all = 0x7f090423;

        public static final int switch_bird_found = 0x7f090424;

        public static final int switch_btn = 0x7f090425;

        public static final int switch_disturb = 0x7f090426;

        public static final int switch_light = 0x7f090427;

        public static final int switch_low_battery = 0x7f090428;

        public static final int switch_motion_detected = 0x7f090429;

        public static final int switch_picture_area = 0x7f09042a;

        public static final int switch_predator_detected = 0x7f09042b;

        public static final int tab_layout = 0x7f09042d;

        public static final int text1 = 0x7f090440;

        public static final int text2 = 0x7f090441;

        public static final int text3 = 0x7f090442;

        public static final int text_add_failed = 0x7f090448;

        public static final int text_add_failed_tip = 0x7f090449;

        public static final int text_country = 0x7f09044a;

        public static final int text_date = 0x7f09044b;

        public static final int text_explain = 0x7f09044c;

        public static final int text_phone = 0x7f090450;

        public static final int text_sdcard = 0x7f090451;

        public static final int text_sdcard_status = 0x7f090452;

        public static final int text_time = 0x7f090453;

        public static final int text_time_zone = 0x7f090454;

        public static final int text_tip = 0x7f090455;

        public static final int time_box = 0x7f090463;

        public static final int time_line = 0x7f090464;

        public static final int time_ruler = 0x7f090465;

        public static final int time_to = 0x7f090466;

        public static final int tip_voice_length = 0x7f090468;

        public static final int tips = 0x7f090469;

        public static final int top_control_bar = 0x7f09047a;

        public static final int top_logo = 0x7f09047b;

        public static final int top_wrapper = 0x7f09047d;

        public static final int track_name = 0x7f09047f;

        public static final int track_name_title = 0x7f090480;

        public static final int tv1 = 0x7f09048a;

        public static final int tv2 = 0x7f09048b;

        public static final int tv3 = 0x7f09048c;

        public static final int tv4 = 0x7f09048d;

        public static final int tv_cruise_state = 0x7f090491;

        public static final int tv_cur_date = 0x7f090492;

        public static final int tv_current_version = 0x7f090493;

        public static final int tv_cursor_time = 0x7f090494;

        public static final int tv_date_calendar_item = 0x7f090495;

        public static final int tv_day_calendar_item = 0x7f090496;

        public static final int tv_device_id = 0x7f090497;

        public static final int tv_end_time = 0x7f090498;

        public static final int tv_end_time_title = 0x7f090499;

        public static final int tv_error = 0x7f09049a;

        public static final int tv_filter_device = 0x7f09049c;

        public static final int tv_filter_event = 0x7f09049d;

        public static final int tv_fps = 0x7f09049e;

        public static final int tv_lang = 0x7f09049f;

        public static final int tv_message_time = 0x7f0904a0;

        public static final int tv_message_type = 0x7f0904a1;

        public static final int tv_month = 0x7f0904a2;

        public static final int tv_network_speed = 0x7f0904a3;

        public static final int tv_new_version = 0x7f0904a4;

        public static final int tv_offline = 0x7f0904a5;

        public static final int tv_picture_area_title = 0x7f0904a7;

        public static final int tv_record_time = 0x7f0904a8;

        public static final int tv_record_time_out = 0x7f0904a9;

        public static final int tv_sleep_times = 0x7f0904ab;

        public static final int tv_speaker_volume = 0x7f0904ac;

        public static final int tv_speed = 0x7f0904ad;

        public static final int tv_start_time = 0x7f0904ae;

        public static final int tv_start_time_title = 0x7f0904af;

        public static final int tv_stay_time = 0x7f0904b1;

        public static final int tv_thumbnail = 0x7f09053f;

        public static final int tv_tips = 0x7f090540;

        public static final int tv_watch_point = 0x7f090542;

        public static final int tv_year = 0x7f090543;

        public static final int type_count = 0x7f090544;

        public static final int update_box = 0x7f09054c;

        public static final int update_title = 0x7f09054d;

        public static final int updating_tips_box = 0x7f09054e;

        public static final int upgrade_card = 0x7f09054f;

        public static final int upgrade_card_content = 0x7f090550;

        public static final int upgrade_content = 0x7f090551;

        public static final int upgrade_failed = 0x7f090552;

        public static final int upgrade_success = 0x7f090553;

        public static final int upgrading_box = 0x7f090554;

        public static final int upload_log = 0x7f090555;

        public static final int user_header = 0x7f090557;

        public static final int user_name = 0x7f090558;

        public static final int user_nick = 0x7f090559;

        public static final int usetv = 0x7f09055a;

        public static final int video_content = 0x7f090565;

        public static final int video_image = 0x7f090566;

        public static final int video_player = 0x7f090567;

        public static final int video_shot_show = 0x7f090568;

        public static final int view_pager = 0x7f09056b;

        public static final int web_container = 0x7f090575;

        public static final int wifi_level = 0x7f090585;

        public static final int wifi_name_box = 0x7f090586;

        public static final int wifi_password = 0x7f090587;

        public static final int wifi_ssid = 0x7f090588;

        public static final int wifi_tips = 0x7f090589;

        public static final int yun_pan = 0x7f09059d;

        public static final int zone_radio_group = 0x7f09059f;

        public static final int zoom_in = 0x7f0905a0;

        public static final int zoom_out = 0x7f0905a1;

        public static final int zoom_tools = 0x7f0905a2;

        public static final int zxingView = 0x7f0905a3;

        private id() {

        }

    }

    public static final class layout {
        public static final int activity_account_security = 0x7f0c002e;

        public static final int activity_add_choose = 0x7f0c0030;

        public static final int activity_add_failed = 0x7f0c0031;

        public static final int activity_add_guide = 0x7f0c0032;

        public static final int activity_add_sound = 0x7f0c0033;

        public static final int activity_add_wifi_device = 0x7f0c0034;

        public static final int activity_alarm_ins = 0x7f0c0035;

        public static final int activity_alerm_message_detail = 0x7f0c0036;

        public static final int activity_anti_flicker = 0x7f0c0037;

        public static final int activity_app_settings = 0x7f0c0038;

        public static final int activity_binding_ap_search = 0x7f0c0039;

        public static final int activity_binding_bt_search = 0x7f0c003a;

        public static final int activity_binding_device_name_configure = 0x7f0c003b;

        public static final int activity_binding_device_qrcode_display = 0x7f0c003c;

        public static final int activity_binding_device_wifi_configure = 0x7f0c003d;

        public static final int activity_bird_ident = 0x7f0c003e;

        public static final int activity_bird_statistics = 0x7f0c003f;

        public static final int activity_camera_player = 0x7f0c0040;

        public static final int activity_camera_setting = 0x7f0c0041;

        public static final int activity_connect = 0x7f0c0042;

        public static final int activity_cruise = 0x7f0c0043;

        public static final int activity_cruise_setting = 0x7f0c0044;

        public static final int activity_cruise_track = 0x7f0c0045;

        public static final int activity_device_bound_list = 0x7f0c004a;

        public static final int activity_device_electricity = 0x7f0c004b;

        public static final int activity_device_info = 0x7f0c004c;

        public static final int activity_device_more_setting = 0x7f0c004d;

        public static final int activity_device_network_data_show = 0x7f0c004e;

        public static final int activity_device_picture_setting = 0x7f0c004f;

        public static final int activity_device_setting = 0x7f0c0050;

        public static final int activity_device_update_name = 0x7f0c0051;

        public static final int activity_feedback = 0x7f0c0052;

        public static final int activity_firmware_upgrade = 0x7f0c0053;

        public static final int activity_live = 0x7f0c0054;

        public static final int activity_message_list = 0x7f0c0057;

        public static final int activity_motion_detect = 0x7f0c0058;

        public static final int activity_motion_detect_area = 0x7f0c0059;

        public static final int activity_motion_detection_setting = 0x7f0c005a;

        public static final int activity_night_vision = 0x7f0c005b;

        public static final int activity_night_vision_v2 = 0x7f0c005c;

        public static final int activity_no_disturb = 0x7f0c005d;

        public static final int activity_notification_settings = 0x7f0c005e;

        public static final int activity_notification_settings_v2 = 0x7f0c005f;

        public static final int activity_policy_agree = 0x7f0c0061;

        public static final int activity_psp_list = 0x7f0c0062;

        public static final int activity_quit_scan = 0x7f0c0063;

        public static final int activity_reboot = 0x7f0c0064;

        public static final int activity_record_setting = 0x7f0c0065;

        public static final int activity_reset_device = 0x7f0c0067;

        public static final int activity_rotate_setting = 0x7f0c0068;

        public static final int activity_rotate_setting_v2 = 0x7f0c0069;

        public static final int activity_scan_qrcode = 0x7f0c006a;

        public static final int activity_sdcard_state = 0x7f0c006b;

        public static final int activity_sdcard_state_v2 = 0x7f0c006c;

        public static final int activity_share_device = 0x7f0c006d;

        public static final int activity_shared_channel_play = 0x7f0c006e;

        public static final int activity_sign_out = 0x7f0c006f;

        public static final int activity_speaker_volume = 0x7f0c0070;

        public static final int activity_time_zone = 0x7f0c0072;

        public static final int activity_user_info = 0x7f0c0074;

        public static final int activity_web = 0x7f0c0075;

        public static final int fragment_cam_play_back = 0x7f0c011a;

        public static final int fragment_camera_actions = 0x7f0c011b;

        public static final int fragment_channel_back_play = 0x7f0c011c;

        public static final int fragment_channel_yun_control = 0x7f0c011d;

        public static final int fragment_device_bound_content = 0x7f0c011e;

        public static final int fragment_device_bound_drawer = 0x7f0c011f;

        public static final int fragment_device_list = 0x7f0c0120;

        public static final int fragment_drawer_menu = 0x7f0c0121;

        public static final int fragment_main_tab_container = 0x7f0c0122;

        public static final int fragment_message_list = 0x7f0c0123;

        public static final int fragment_mine = 0x7f0c0124;

        public static final int fragment_motion_detect_rect = 0x7f0c0125;

        public static final int fragment_motion_detect_rect_polygon = 0x7f0c0126;

        public static final int fragment_personality_recording = 0x7f0c0127;

        public static final int fragment_play_back = 0x7f0c0128;

        public static final int fragment_smart = 0x7f0c0129;

        public static final int fragment_standard_recording = 0x7f0c012a;

        public static final int fragment_yun_control = 0x7f0c012b;

        public static final int layout_action_item = 0x7f0c012d;

        public static final int layout_ai_list_item = 0x7f0c012f;

        public static final int layout_ai_result_item = 0x7f0c0130;

        public static final int layout_alarm_message_list_item = 0x7f0c0131;

        public static final int layout_ap_tip_dialog = 0x7f0c0132;

        public static final int layout_back_event_item = 0x7f0c0133;

        public static final int layout_bind_ap_found_device_item = 0x7f0c0134;

        public static final int layout_binding_choose_item = 0x7f0c0135;

        public static final int layout_binding_choose_stub_item = 0x7f0c0136;

        public static final int layout_calendar_day = 0x7f0c0138;

        public static final int layout_calendar_pop_up = 0x7f0c0139;

        public static final int layout_calendar_week_container = 0x7f0c013a;

        public static final int layout_calender_item = 0x7f0c013b;

        public static final int layout_calender_item_x = 0x7f0c013c;

        public static final int layout_calender_selected_item = 0x7f0c013d;

        public static final int layout_calibration_dialog = 0x7f0c013e;

        public static final int layout_cam_load_error = 0x7f0c013f;

        public static final int layout_camera_port_control = 0x7f0c0140;

        public static final int layout_channel_land_camera_player = 0x7f0c0141;

        public static final int layout_channel_port_conntrol_view = 0x7f0c0143;

        public static final int layout_common_action_item = 0x7f0c0145;

        public static final int layout_common_action_popup = 0x7f0c0146;

        public static final int layout_common_filter = 0x7f0c0147;

        public static final int layout_common_multi_filter = 0x7f0c0148;

        public static final int layout_common_select_item = 0x7f0c0149;

        public static final int layout_common_setting_group = 0x7f0c014a;

        public static final int layout_cruise_action_popup = 0x7f0c014b;

        public static final int layout_cruise_list_item = 0x7f0c014c;

        public static final int layout_cruise_popup = 0x7f0c014d;

        public static final int layout_cruise_track_psp_item = 0x7f0c014e;

        public static final int layout_device_add_popup = 0x7f0c014f;

        public static final int layout_device_bound_item = 0x7f0c0150;

        public static final int layout_device_empty = 0x7f0c0151;

        public static final int layout_device_share_popup = 0x7f0c0152;

        public static final int layout_device_v_item = 0x7f0c0153;

        public static final int layout_device_vp_item = 0x7f0c0154;

        public static final int layout_guide_dialog = 0x7f0c0156;

        public static final int layout_guide_item = 0x7f0c0157;

        public static final int layout_item_custom_cruise = 0x7f0c0158;

        public static final int layout_land_camera_player = 0x7f0c0159;

        public static final int layout_land_control = 0x7f0c015a;

        public static final int layout_land_single_item = 0x7f0c015b;

        public static final int layout_land_single_popup = 0x7f0c015c;

        public static final int layout_live_main = 0x7f0c015d;

        public static final int layout_live_network_info = 0x7f0c015e;

        public static final int layout_main_device_action_item = 0x7f0c015f;

        public static final int layout_main_device_action_popup = 0x7f0c0160;

        public static final int layout_main_tab_item = 0x7f0c0161;

        public static final int layout_main_top_menu = 0x7f0c0162;

        public static final int layout_message_list_item = 0x7f0c0163;

        public static final int layout_mic_sens_popup = 0x7f0c0164;

        public static final int layout_multi_filter_item = 0x7f0c0165;

        public static final int layout_no_server = 0x7f0c0166;

        public static final int layout_normal_control_bar = 0x7f0c0167;

        public static final int layout_not_disturb_time_popup = 0x7f0c0168;

        public static final int layout_notification_item = 0x7f0c0169;

        public static final int layout_pan_zoom_bar = 0x7f0c016a;

        public static final int layout_play_back_item = 0x7f0c016b;

        public static final int layout_play_back_item_empty = 0x7f0c016c;

        public static final int layout_player_view = 0x7f0c016d;

        public static final int layout_preset_point_popup = 0x7f0c016e;

        public static final int layout_psp_action = 0x7f0c016f;

        public static final int layout_psp_list_item = 0x7f0c0170;

        public static final int layout_refresh_custom_header = 0x7f0c0171;

        public static final int layout_select_list_item = 0x7f0c0172;

        public static final int layout_select_list_popup = 0x7f0c0173;

        public static final int layout_set_name = 0x7f0c0174;

        public static final int layout_set_sound_list_item = 0x7f0c0175;

        public static final int layout_share_device_item = 0x7f0c0176;

        public static final int layout_share_more_popup = 0x7f0c0177;

        public static final int layout_single_filter_item = 0x7f0c0178;

        public static final int layout_slide_menu = 0x7f0c017a;

        public static final int layout_sound_tab_item = 0x7f0c017b;

        public static final int layout_standard_controller = 0x7f0c017c;

        public static final int layout_statistics_item = 0x7f0c017d;

        public static final int layout_tab_play_item = 0x7f0c017e;

        public static final int layout_time_zone_item = 0x7f0c0180;

        public static final int layout_video_inner_port_controller_view = 0x7f0c0182;

        public static final int layout_video_land_controller_view = 0x7f0c0183;

        public static final int layout_video_land_title_view = 0x7f0c0184;

        public static final int layout_zoom_tools_content = 0x7f0c0186;

        public static final int layout_zoom_tools_land_content = 0x7f0c0187;

        private layout() {

        }

    }

    public static final class mipmap {
        public static final int bg_ai_header = 0x7f0e0000;

        public static final int bg_detect_default = 0x7f0e0001;

        public static final int bg_device_list_top = 0x7f0e0002;

        public static final int data_flag = 0x7f0e0003;

        public static final int device_binding_qrcode_display_sample = 0x7f0e0004;

        public static final int ic_action_cancel = 0x7f0e0006;

        public static final int ic_action_confirm = 0x7f0e0007;

        public static final int ic_ai_01 = 0x7f0e0008;

        public static final int ic_ai_02 = 0x7f0e0009;

        public static final int ic_ai_03 = 0x7f0e000a;

        public static final int ic_ai_04 = 0x7f0e000b;

        public static final int ic_ai_05 = 0x7f0e000c;

        public static final int ic_ai_06 = 0x7f0e000d;

        public static final int ic_ai_07 = 0x7f0e000e;

        public static final int ic_ai_08 = 0x7f0e000f;

        public static final int ic_alarm_sound = 0x7f0e0010;

        public static final int ic_ap_search = 0x7f0e0011;

        public static final int ic_ap_tip = 0x7f0e0012;

        public static final int ic_arrow_down = 0x7f0e0013;

        public static final int ic_arrow_pop = 0x7f0e0014;

        public static final int ic_arrow_right_black_70 = 0x7f0e0015;

        public static final int ic_arrow_tip = 0x7f0e0016;

        public static final int ic_birdie = 0x7f0e0018;

        public static final int ic_ble_bind_found = 0x7f0e0019;

        public static final int ic_bluetooth = 0x7f0e001a;

        public static final int ic_btn_4g_active = 0x7f0e001b;

        public static final int ic_btn_alarm_sound = 0x7f0e001c;

        public static final int ic_btn_battery_low_active = 0x7f0e001d;

        public static final int ic_btn_battery_low_normal = 0x7f0e001e;

        public static final int ic_btn_cloud_s_active = 0x7f0e001f;

        public static final int ic_btn_cloud_s_normal = 0x7f0e0020;

        public static final int ic_btn_common_active = 0x7f0e0021;

        public static final int ic_btn_fire_active = 0x7f0e0022;

        public static final int ic_btn_fire_normal = 0x7f0e0023;

        public static final int ic_btn_md = 0x7f0e0024;

        public static final int ic_btn_move_active = 0x7f0e0025;

        public static final int ic_btn_move_normal = 0x7f0e0026;

        public static final int ic_btn_next = 0x7f0e0027;

        public static final int ic_btn_pir_active = 0x7f0e0028;

        public static final int ic_btn_pir_normal = 0x7f0e0029;

        public static final int ic_btn_prev = 0x7f0e002a;

        public static final int ic_btn_sdcard = 0x7f0e002b;

        public static final int ic_btn_share = 0x7f0e002c;

        public static final int ic_btn_sound_active = 0x7f0e002d;

        public static final int ic_btn_sound_normal = 0x7f0e002e;

        public static final int ic_btn_trace_active = 0x7f0e002f;

        public static final int ic_btn_trace_normal = 0x7f0e0030;

        public static final int ic_cam_more = 0x7f0e0031;

        public static final int ic_cam_record_active = 0x7f0e0032;

        public static final int ic_cam_record_full_active = 0x7f0e0033;

        public static final int ic_cam_record_full_normal = 0x7f0e0034;

        public static final int ic_cam_record_normal = 0x7f0e0035;

        public static final int ic_cam_screen_shot = 0x7f0e0036;

        public static final int ic_cam_screen_shot_full = 0x7f0e0037;

        public static final int ic_cam_talk_active = 0x7f0e0038;

        public static final int ic_cam_talk_full_active = 0x7f0e0039;

        public static final int ic_cam_talk_full_normal = 0x7f0e003a;

        public static final int ic_cam_talk_normal = 0x7f0e003b;

        public static final int ic_change_screen = 0x7f0e003c;

        public static final int ic_choose_4g = 0x7f0e003d;

        public static final int ic_choose_ap = 0x7f0e003e;

        public static final int ic_choose_ble = 0x7f0e003f;

        public static final int ic_choose_lan = 0x7f0e0040;

        public static final int ic_choose_s_ble = 0x7f0e0041;

        public static final int ic_choose_s_link = 0x7f0e0042;

        public static final int ic_choose_s_scan = 0x7f0e0043;

        public static final int ic_choose_s_wifi = 0x7f0e0044;

        public static final int ic_choose_wifi = 0x7f0e0045;

        public static final int ic_cloud_item = 0x7f0e0046;

        public static final int ic_control_collapse = 0x7f0e0047;

        public static final int ic_control_expand = 0x7f0e0048;

        public static final int ic_cruise = 0x7f0e004a;

        public static final int ic_cruise_custom = 0x7f0e004b;

        public static final int ic_cruise_line = 0x7f0e004c;

        public static final int ic_cruise_normal = 0x7f0e004d;

        public static final int ic_default_header = 0x7f0e004e;

        public static final int ic_default_invalidation_4g_bg = 0x7f0e004f;

        public static final int ic_default_message = 0x7f0e0050;

        public static final int ic_default_psp = 0x7f0e0051;

        public static final int ic_default_shot = 0x7f0e0052;

        public static final int ic_delete = 0x7f0e0053;

        public static final int ic_device_4g = 0x7f0e0054;

        public static final int ic_device_4g_signal = 0x7f0e0055;

        public static final int ic_device_ai = 0x7f0e0056;

        public static final int ic_device_battery = 0x7f0e0057;

        public static final int ic_device_item_message = 0x7f0e0058;

        public static final int ic_device_list_top = 0x7f0e0059;

        public static final int ic_device_setting = 0x7f0e005a;

        public static final int ic_device_wifi = 0x7f0e005b;

        public static final int ic_feedback = 0x7f0e0061;

        public static final int ic_firmware_upgrade = 0x7f0e0062;

        public static final int ic_guidle_bind_reset = 0x7f0e0066;

        public static final int ic_header_loading = 0x7f0e0067;

        public static final int ic_item_account = 0x7f0e0068;

        public static final int ic_item_agree = 0x7f0e0069;

        public static final int ic_item_delete = 0x7f0e006b;

        public static final int ic_item_device_count = 0x7f0e006c;

        public static final int ic_item_feedback = 0x7f0e006d;

        public static final int ic_item_setting = 0x7f0e006e;

        public static final int ic_item_version = 0x7f0e006f;

        public static final int ic_land_zoom_in = 0x7f0e0070;

        public static final int ic_land_zoom_out = 0x7f0e0071;

        public static final int ic_light = 0x7f0e0074;

        public static final int ic_light_off = 0x7f0e0075;

        public static final int ic_light_on = 0x7f0e0076;

        public static final int ic_list_item_more = 0x7f0e0077;

        public static final int ic_live_item = 0x7f0e0078;

        public static final int ic_live_offline = 0x7f0e0079;

        public static final int ic_m_camera = 0x7f0e007a;

        public static final int ic_m_download = 0x7f0e007b;

        public static final int ic_m_settings = 0x7f0e007c;

        public static final int ic_m_time = 0x7f0e007d;

        public static final int ic_main_device_vip = 0x7f0e007e;

        public static final int ic_main_more = 0x7f0e007f;

        public static final int ic_main_no_device = 0x7f0e0080;

        public static final int ic_md_guide = 0x7f0e0081;

        public static final int ic_menu_add = 0x7f0e0082;

        public static final int ic_message_empty = 0x7f0e0083;

        public static final int ic_mini_pip_active = 0x7f0e0084;

        public static final int ic_mini_pip_normal = 0x7f0e0085;

        public static final int ic_mute_active = 0x7f0e0086;

        public static final int ic_mute_full_active = 0x7f0e0087;

        public static final int ic_mute_full_normal = 0x7f0e0088;

        public static final int ic_mute_land_active = 0x7f0e0089;

        public static final int ic_mute_land_normal = 0x7f0e008a;

        public static final int ic_mute_normal = 0x7f0e008b;

        public static final int ic_network_speed = 0x7f0e008c;

        public static final int ic_no_data_play_back = 0x7f0e008d;

        public static final int ic_no_tf_play_back = 0x7f0e008e;

        public static final int ic_pan_bg_land = 0x7f0e0090;

        public static final int ic_pan_down_land = 0x7f0e0092;

        public static final int ic_pan_left_land = 0x7f0e0094;

        public static final int ic_pan_right_land = 0x7f0e0096;

        public static final int ic_pan_up_land = 0x7f0e0098;

        public static final int ic_panel_close = 0x7f0e0099;

        public static final int ic_photo = 0x7f0e009a;

        public static final int ic_play_default_shot = 0x7f0e009b;

        public static final int ic_play_tab_card_playback_normal = 0x7f0e009c;

        public static final int ic_play_tab_card_playback_selected = 0x7f0e009d;

        public static final int ic_play_tab_cloud_playback_normal = 0x7f0e009e;

        public static final int ic_play_tab_cloud_playback_selected = 0x7f0e009f;

        public static final int ic_play_tab_live_control_normal = 0x7f0e00a0;

        public static final int ic_play_tab_live_control_selected = 0x7f0e00a1;

        public static final int ic_play_tab_live_normal = 0x7f0e00a2;

        public static final int ic_play_tab_live_selected = 0x7f0e00a3;

        public static final int ic_playback_data_empty = 0x7f0e00a4;

        public static final int ic_playback_no_card = 0x7f0e00a5;

        public static final int ic_playback_no_server = 0x7f0e00a6;

        public static final int ic_pop_identification = 0x7f0e00a7;

        public static final int ic_pop_message = 0x7f0e00a8;

        public static final int ic_pop_settings = 0x7f0e00a9;

        public static final int ic_pop_share = 0x7f0e00aa;

        public static final int ic_pop_vip = 0x7f0e00ab;

        public static final int ic_psp_add = 0x7f0e00ac;

        public static final int ic_psp_more = 0x7f0e00ad;

        public static final int ic_qr_scan = 0x7f0e00ae;

        public static final int ic_record_default = 0x7f0e00af;

        public static final int ic_rect_angle = 0x7f0e00b0;

        public static final int ic_scale_add = 0x7f0e00b1;

        public static final int ic_scale_minus = 0x7f0e00b2;

        public static final int ic_scan_line = 0x7f0e00b3;

        public static final int ic_screen_land = 0x7f0e00b4;

        public static final int ic_screen_port = 0x7f0e00b5;

        public static final int ic_screen_shot = 0x7f0e00b6;

        public static final int ic_sdcard_disabled = 0x7f0e00b7;

        public static final int ic_sdcard_item = 0x7f0e00b8;

        public static final int ic_sdcard_normal = 0x7f0e00b9;

        public static final int ic_search = 0x7f0e00ba;

        public static final int ic_service_4g = 0x7f0e00bb;

        public static final int ic_service_ai = 0x7f0e00bc;

        public static final int ic_service_cloud = 0x7f0e00bd;

        public static final int ic_source_download = 0x7f0e00be;

        public static final int ic_upload_image = 0x7f0e00c3;

        public static final int ic_video_fhd = 0x7f0e00c4;

        public static final int ic_video_hd = 0x7f0e00c5;

        public static final int ic_video_load_error = 0x7f0e00c6;

        public static final int ic_video_play = 0x7f0e00c7;

        public static final int ic_video_sd = 0x7f0e00c8;

        public static final int ic_video_shot = 0x7f0e00c9;

        public static final int ic_voice = 0x7f0e00ca;

        public static final int ic_volume_minus_normal = 0x7f0e00cb;

        public static final int ic_volume_minus_press = 0x7f0e00cc;

        public static final int ic_volume_off = 0x7f0e00cd;

        public static final int ic_volume_on = 0x7f0e00ce;

        public static final int ic_volume_plus_normal = 0x7f0e00cf;

        public static final int ic_volume_plus_press = 0x7f0e00d0;

        public static final int ic_warn_img = 0x7f0e00d1;

        public static final int ic_warn_tip = 0x7f0e00d2;

        public static final int ic_yuntai_active = 0x7f0e00d4;

        public static final int ic_yuntai_normal = 0x7f0e00d5;

        public static final int ic_zoom_in = 0x7f0e00d6;

        public static final int ic_zoom_in_active = 0x7f0e00d7;

        public static final int ic_zoom_out = 0x7f0e00d8;

        public static final int ic_zoom_out_active = 0x7f0e00d9;

        public static final int icon_camera_player_loading = 0x7f0e00da;

        public static final int icon_device_offline = 0x7f0e00dd;

        public static final int icon_device_reboot = 0x7f0e00de;

        public static final int icon_device_reboot_failure = 0x7f0e00df;

        public static final int icon_device_reboot_success = 0x7f0e00e0;

        public static final int icon_menu_list = 0x7f0e00e1;

        public static final int icon_menu_message = 0x7f0e00e2;

        public static final int icon_menu_service = 0x7f0e00e3;

        public static final int icon_message_list_arrow_down_blue = 0x7f0e00e4;

        public static final int icon_message_list_arrow_up_blue = 0x7f0e00e5;

        public static final int icon_night_vision_auto = 0x7f0e00e6;

        public static final int icon_night_vision_day = 0x7f0e00e7;

        public static final int icon_night_vision_night = 0x7f0e00e8;

        public static final int icon_speaker_volume_thumb = 0x7f0e00e9;

        public static final int image_camera_show_error_sdcard = 0x7f0e00ea;

        public static final int night_vision_day = 0x7f0e00eb;

        public static final int night_vision_day_normal = 0x7f0e00ec;

        public static final int night_vision_day_selected = 0x7f0e00ed;

        public static final int night_vision_night = 0x7f0e00ee;

        public static final int night_vision_night_normal = 0x7f0e00ef;

        public static final int night_vision_night_selected = 0x7f0e00f0;

        public static final int no_pic_virtual = 0x7f0e00f1;

        public static final int pic = 0x7f0e00f2;

        public static final int rotate_set_back = 0x7f0e00f6;

        public static final int rotate_set_front = 0x7f0e00f7;

        public static final int sdcard1 = 0x7f0e00f8;

        public static final int sdcard2 = 0x7f0e00f9;

        public static final int sdcard3 = 0x7f0e00fa;

        public static final int text_tip = 0x7f0e00fb;

        private mipmap() {

        }

    }

    public static final class string {

        public static final int account_security_title = 0x7f11001d;

        public static final int action_add = 0x7f110022;

        public static final int action_cancel = 0x7f110024;

        public static final int action_change = 0x7f110025;

        public static final int action_change_1 = 0x7f110026;

        public static final int action_compile = 0x7f110027;

        public static final int action_delete = 0x7f110028;

        public static final int action_eraser = 0x7f110029;

        public static final int action_i_known = 0x7f11002a;

        public static final int action_identification = 0x7f11002b;

        public static final int action_know = 0x7f11002c;

        public static final int action_message = 0x7f11002d;

        public static final int action_more = 0x7f11002e;

        public static final int action_opened = 0x7f11002f;

        public static final int action_paint = 0x7f110030;

        public static final int action_remove = 0x7f110031;

        public static final int action_reset_area = 0x7f110032;

        public static final int action_save = 0x7f110033;

        public static final int action_setting = 0x7f110034;

        public static final int action_settings = 0x7f110035;

        public static final int action_share = 0x7f110036;

        public static final int action_share_item = 0x7f110037;

        public static final int action_stop = 0x7f110038;

        public static final int action_to_open = 0x7f110039;

        public static final int action_to_setting = 0x7f11003a;

        public static final int action_vip = 0x7f11003b;

        public static final int add_again = 0x7f11003c;

        public static final int add_by_user = 0x7f11003d;

        public static final int add_detect_area = 0x7f11003e;

        public static final int add_device = 0x7f11003f;

        public static final int add_device_set_wifi = 0x7f110040;

        public static final int add_device_set_wifi_connect = 0x7f110041;

        public static final int add_device_set_wifi_connect_des = 0x7f110042;

        public static final int add_name = 0x7f110043;

        public static final int add_sound = 0x7f110044;

        public static final int add_success = 0x7f110045;

        public static final int ai_identify = 0x7f1100cd;

        public static final int ai_read_more = 0x7f110145;

        public static final int ai_result_title = 0x7f110146;

        public static final int alarm_lump = 0x7f1101c6;

        public static final int alert_history = 0x7f1101c7;

        public static final int alert_sound_custom_save_failed = 0x7f1101c8;

        public static final int all_notifications = 0x7f1101cb;

        public static final int answered = 0x7f1101cf;

        public static final int anti_flicker = 0x7f1101d0;

        public static final int ap_add_device_error = 0x7f1101d1;

        public static final int ap_add_device_exist = 0x7f1101d2;

        public static final int ap_custom_cancel = 0x7f1101d3;

        public static final int ap_custom_confirm = 0x7f1101d4;

        public static final int ap_custom_connect_message = 0x7f1101d5;

        public static final int ap_custom_message = 0x7f1101d6;

        public static final int ap_custom_title = 0x7f1101d7;

        public static final int ap_send_ssid_failed = 0x7f1101d8;

        public static final int ap_set_name_tips = 0x7f1101d9;

        public static final int ap_tip_dialog_message = 0x7f1101da;

        public static final int back_to_home = 0x7f1101dd;

        public static final int bad_posture = 0x7f1101de;

        public static final int battery_set_device_name_hint = 0x7f1101e0;

        public static final int bind_other_way = 0x7f1101e1;

        public static final int binding_select_device = 0x7f1101e2;

        public static final int bird = 0x7f1101e3;

        public static final int bird_found_ident = 0x7f1101e4;

        public static final int bird_upload_tips = 0x7f1101e5;

        public static final int body = 0x7f1101e7;

        public static final int btn_continue = 0x7f1101ee;

        public static final int btn_cruise = 0x7f1101ef;

        public static final int btn_de_reset = 0x7f1101f0;

        public static final int camera_id = 0x7f1101f2;

        public static final int camera_mode = 0x7f1101f3;

        public static final int camera_name = 0x7f1101f4;

        public static final int camera_offline = 0x7f1101f5;

        public static final int camera_play_error_help = 0x7f1101f7;

        public static final int camera_player_loading = 0x7f1101f8;

        public static final int camera_player_signal_level = 0x7f1101f9;

        public static final int camera_set = 0x7f1101fa;

        public static final int cancel_add_4g_car = 0x7f1101fb;

        public static final int cancel_device_add_network = 0x7f1101fc;

        public static final int cancel_device_add_network_message = 0x7f1101fd;

        public static final int cancel_device_add_network_wait = 0x7f1101fe;

        public static final int cancelled = 0x7f1101ff;

        public static final int car = 0x7f110200;

        public static final int car_local_error_retry = 0x7f110201;

        public static final int card_storage_record = 0x7f110202;

        public static final int change_device_name = 0x7f110203;

        public static final int change_nick_name = 0x7f110204;

        public static final int change_nick_name_hint = 0x7f110205;

        public static final int change_password = 0x7f110206;

        public static final int change_quality = 0x7f110208;

        public static final int close_forever = 0x7f11020f;

        public static final int cloud_file_not_found = 0x7f110210;

        public static final int cloud_storage_record = 0x7f110211;

        public static final int common_tip_title = 0x7f110224;

        public static final int confirm = 0x7f110225;

        public static final int confirm_to_logout = 0x7f110226;

        public static final int control_failed = 0x7f110228;

        public static final int control_off = 0x7f110229;

        public static final int control_on = 0x7f11022a;

        public static final int control_send = 0x7f11022b;

        public static final int control_success = 0x7f11022c;

        public static final int copy_success = 0x7f11022d;

        public static final int cruise = 0x7f11022e;

        public static final int cruise_action_change_title = 0x7f11022f;

        public static final int cruise_action_stop_title = 0x7f110230;

        public static final int cruise_custom = 0x7f110231;

        public static final int cruise_default = 0x7f110232;

        public static final int cruise_default_tip = 0x7f110233;

        public static final int cruise_line = 0x7f110234;

        public static final int cruise_line_tip = 0x7f110235;

        public static final int cruise_setting_title = 0x7f110236;

        public static final int cruise_state_doing = 0x7f110237;

        public static final int cruise_state_normal = 0x7f110238;

        public static final int cruise_track_add_psp = 0x7f110239;

        public static final int cruise_track_add_psp_title = 0x7f11023a;

        public static final int cruise_track_max = 0x7f11023b;

        public static final int cruise_track_modify = 0x7f11023c;

        public static final int cruise_track_name = 0x7f11023d;

        public static final int cruise_track_name_hint = 0x7f11023e;

        public static final int cruise_track_no_psp_tip = 0x7f11023f;

        public static final int cruise_track_psp_create_tip = 0x7f110240;

        public static final int cruise_track_psp_name = 0x7f110241;

        public static final int cruise_track_psp_tip = 0x7f110242;

        public static final int cruise_track_psp_use_all = 0x7f110243;

        public static final int cry = 0x7f110244;

        public static final int custom_record_name = 0x7f110245;

        public static final int custom_service = 0x7f110246;

        public static final int data_error = 0x7f110247;

        public static final int data_plan_expired = 0x7f110248;

        public static final int de_reset = 0x7f110249;

        public static final int de_reset_failed = 0x7f11024a;

        public static final int de_reset_success = 0x7f11024b;

        public static final int de_reset_tips = 0x7f11024c;

        public static final int delete_cruise_tip = 0x7f11024d;

        public static final int delete_device = 0x7f11024e;

        public static final int delete_device_confirm = 0x7f11024f;

        public static final int delete_device_title = 0x7f110250;

        public static final int delete_failed = 0x7f110251;

        public static final int delete_share_tip = 0x7f110252;

        public static final int delete_success = 0x7f110253;

        public static final int delete_tip = 0x7f110254;

        public static final int delete_use_voice_tip_message = 0x7f110255;

        public static final int delete_use_voice_tip_title = 0x7f110256;

        public static final int delete_voice_tip = 0x7f110257;

        public static final int detect_all_area = 0x7f110258;

        public static final int detect_area_tips = 0x7f110259;

        public static final int detect_picture_area_tip = 0x7f11025a;

        public static final int detect_picture_area_title = 0x7f11025b;

        public static final int detect_selected_area_text = 0x7f11025c;

        public static final int detection_notification = 0x7f11025d;

        public static final int detection_sensitivity = 0x7f11025e;

        public static final int device_4g = 0x7f11025f;

        public static final int device_4g_explain = 0x7f110260;

        public static final int device_add_ap_turn_on = 0x7f110261;

        public static final int device_add_ap_turn_on_power = 0x7f110262;

        public static final int device_all = 0x7f110263;

        public static final int device_ap = 0x7f110264;

        public static final int device_ap_explain = 0x7f110265;

        public static final int device_battery_low = 0x7f110266;

        public static final int device_bind_4g_explain = 0x7f110267;

        public static final int device_bind_4g_scan = 0x7f110268;

        public static final int device_bind_ble = 0x7f110269;

        public static final int device_bind_ble_explain = 0x7f11026a;

        public static final int device_bind_fail_t = 0x7f11026b;

        public static final int device_bind_light = 0x7f11026c;

        public static final int device_bind_link = 0x7f11026d;

        public static final int device_bind_link_explain = 0x7f11026e;

        public static final int device_change_wifi = 0x7f11026f;

        public static final int device_close = 0x7f110270;

        public static final int device_cloud_service = 0x7f110271;

        public static final int device_connect_tip = 0x7f110272;

        public static final int device_connecting = 0x7f110273;

        public static final int device_cruise_add = 0x7f110274;

        public static final int device_cruise_custom_title = 0x7f110275;

        public static final int device_cruise_line_summary = 0x7f110276;

        public static final int device_cruise_line_title = 0x7f110277;

        public static final int device_cruise_normal_summary = 0x7f110278;

        public static final int device_cruise_normal_title = 0x7f110279;

        public static final int device_cruise_setting = 0x7f11027a;

        public static final int device_cruise_stay_time_summary = 0x7f11027b;

        public static final int device_cruise_stay_time_title = 0x7f11027c;

        public static final int device_fire_alarm = 0x7f11027d;

        public static final int device_function_share = 0x7f11027e;

        public static final int device_info = 0x7f11027f;

        public static final int device_info_copy = 0x7f110280;

        public static final int device_lan = 0x7f110281;

        public static final int device_lan_explain = 0x7f110282;

        public static final int device_md = 0x7f110283;

        public static final int device_message = 0x7f110284;

        public static final int device_mic = 0x7f110285;

        public static final int device_mic_tip = 0x7f110286;

        public static final int device_offline_change_network = 0x7f110287;

        public static final int device_offline_tip = 0x7f110288;

        public static final int device_offline_tips = 0x7f110289;

        public static final int device_person = 0x7f11028a;

        public static final int device_playback = 0x7f11028b;

        public static final int device_reboot = 0x7f11028c;

        public static final int device_reboot_btn_mark = 0x7f11028d;

        public static final int device_reboot_failure = 0x7f11028e;

        public static final int device_reboot_loading = 0x7f11028f;

        public static final int device_reboot_mark = 0x7f110290;

        public static final int device_reboot_success = 0x7f110291;

        public static final int device_screen_move = 0x7f110292;

        public static final int device_sdcard_record = 0x7f110293;

        public static final int device_service = 0x7f110294;

        public static final int device_sound = 0x7f110295;

        public static final int device_sound_alarm = 0x7f110296;

        public static final int device_switch = 0x7f110297;

        public static final int device_time = 0x7f110298;

        public static final int device_time_zone = 0x7f110299;

        public static final int device_trace_ai = 0x7f11029a;

        public static final int device_turn_on = 0x7f11029b;

        public static final int device_type_lpwifibirdfeeder = 0x7f11029c;

        public static final int device_type_simbirdfeeder = 0x7f11029d;

        public static final int device_type_wifibirdfeeder = 0x7f11029e;

        public static final int device_wifi = 0x7f11029f;

        public static final int device_wifi_explain = 0x7f1102a0;

        public static final int device_wifi_hotspot = 0x7f1102a1;

        public static final int dialog_delete_device_desc = 0x7f1102a2;

        public static final int doorbell = 0x7f1102a4;

        public static final int drive_record_speed = 0x7f1102a5;

        public static final int efence_in = 0x7f1102a6;

        public static final int efence_out = 0x7f1102a7;

        public static final int electricity_statistic = 0x7f1102a8;

        public static final int enable_location_permission_detail_tips = 0x7f1102a9;

        public static final int end_time = 0x7f1102aa;

        public static final int enter = 0x7f1102ab;

        public static final int failed_identify = 0x7f1102b6;

        public static final int feedback_email = 0x7f1102b8;

        public static final int feedback_message = 0x7f1102b9;

        public static final int filter_device = 0x7f1102ba;

        public static final int filter_type = 0x7f1102bb;

        public static final int finish = 0x7f1102bc;

        public static final int fire = 0x7f1102bd;

        public static final int firmware_btn_text = 0x7f1102be;

        public static final int firmware_current_version = 0x7f1102bf;

        public static final int firmware_new = 0x7f1102c0;

        public static final int firmware_new_version = 0x7f1102c1;

        public static final int firmware_time_out = 0x7f1102c2;

        public static final int firmware_update_title = 0x7f1102c3;

        public static final int firmware_upgrade = 0x7f1102c4;

        public static final int firmware_upgrade_failed = 0x7f1102c5;

        public static final int firmware_upgrade_success = 0x7f1102c6;

        public static final int firmware_upgrade_success_tip = 0x7f1102c7;

        public static final int firmware_upgrading_cancel = 0x7f1102c8;

        public static final int firmware_upgrading_confirm = 0x7f1102c9;

        public static final int firmware_upgrading_tip = 0x7f1102ca;

        public static final int format_failed = 0x7f1102cd;

        public static final int format_sd_card = 0x7f1102ce;

        public static final int format_success = 0x7f1102cf;

        public static final int format_year = 0x7f1102d0;

        public static final int formating = 0x7f1102d1;

        public static final int forward_direction = 0x7f1102d2;

        public static final int frequency_50 = 0x7f1102d3;

        public static final int frequency_60 = 0x7f1102d4;

        public static final int full_high_definition = 0x7f1102d5;

        public static final int full_high_definition_uhd = 0x7f1102d6;

        public static final int g_sensor = 0x7f1102d7;

        public static final int guard = 0x7f1102d8;

        public static final int guide_bind_reset_tips = 0x7f1102d9;

        public static final int hangup = 0x7f1102da;

        public static final int hard_now_version = 0x7f1102db;

        public static final int hard_version = 0x7f1102dc;

        public static final int header_logout = 0x7f1102dd;

        public static final int help_feedback = 0x7f1102de;

        public static final int high_definition = 0x7f1102e0;

        public static final int hint_input_alarm_voice = 0x7f1102e2;

        public static final int hotspot_ap_connect_wifi = 0x7f1102e3;

        public static final int how_to_set = 0x7f1102e4;

        public static final int humidH = 0x7f1102e5;

        public static final int humidL = 0x7f1102e6;

        public static final int i_known = 0x7f1102e8;

        public static final int identifying = 0x7f1102ea;

        public static final int image_abnormal = 0x7f1102eb;

        public static final int index_less_1 = 0x7f1102ed;

        public static final int input_psp_hint = 0x7f1102ee;

        public static final int input_wifipwd_tip = 0x7f1102ef;

        public static final int item_device_sleep = 0x7f1102f0;

        public static final int item_device_sleep_tip = 0x7f1102f1;

        public static final int item_locale_record_model = 0x7f1102f2;

        public static final int item_motion_track = 0x7f1102f3;

        public static final int item_notify_switch = 0x7f1102f4;

        public static final int label_download = 0x7f1102f6;

        public static final int label_download_pic = 0x7f1102f7;

        public static final int label_download_video = 0x7f1102f8;

        public static final int label_download_video_local = 0x7f1102f9;

        public static final int label_picture_been_saved = 0x7f1102fa;

        public static final int label_video_been_saved = 0x7f1102fb;

        public static final int last_15_days = 0x7f1102fc;

        public static final int leave = 0x7f1102fd;

        public static final int light_off = 0x7f1102fe;

        public static final int light_on = 0x7f1102ff;

        public static final int line_intersect = 0x7f110300;

        public static final int live_connection_error = 0x7f110302;

        public static final int live_quality = 0x7f110303;

        public static final int livestock = 0x7f110304;

        public static final int location_disabled_tips = 0x7f110305;

        public static final int lock = 0x7f110309;

        public static final int lock_abnormal = 0x7f11030a;

        public static final int lock_alarm = 0x7f11030b;

        public static final int logout_failed = 0x7f110316;

        public static final int long_press_talk = 0x7f110317;

        public static final int looking_local = 0x7f110318;

        public static final int low_battery_reminder = 0x7f110319;

        public static final int lowbattery = 0x7f11031a;

        public static final int m_bird_feeder = 0x7f110334;

        public static final int member_ship_plan = 0x7f110349;

        public static final int member_ship_plan_content = 0x7f11034a;

        public static final int message = 0x7f11034b;

        public static final int message_cloud_service_playback = 0x7f11034c;

        public static final int message_delete_tip = 0x7f11034d;

        public static final int message_device_count_max = 0x7f11034e;

        public static final int message_dont_disturb_tip = 0x7f11034f;

        public static final int message_dont_disturb_title = 0x7f110350;

        public static final int message_empty = 0x7f110351;

        public static final int message_filter_type_all = 0x7f110352;

        public static final int message_notification = 0x7f110353;

        public static final int message_play_date = 0x7f110354;

        public static final int message_play_device = 0x7f110355;

        public static final int mic_protect_close_message = 0x7f110356;

        public static final int mic_protect_close_title = 0x7f110357;

        public static final int missed = 0x7f110358;

        public static final int modify_success = 0x7f11035b;

        public static final int motion = 0x7f11035c;

        public static final int motion_detect_area = 0x7f11035d;

        public static final int motion_detect_area_custom = 0x7f11035e;

        public static final int motion_detect_area_save_cancel = 0x7f11035f;

        public static final int motion_detect_area_save_title = 0x7f110360;

        public static final int motion_detect_area_selected = 0x7f110361;

        public static final int motion_detect_area_setting = 0x7f110362;

        public static final int motion_detect_area_tip = 0x7f110363;

        public static final int motion_detect_tip = 0x7f110364;

        public static final int motion_detected = 0x7f110365;

        public static final int motion_detection_high = 0x7f110366;

        public static final int motion_detection_low = 0x7f110367;

        public static final int motion_detection_middle = 0x7f110368;

        public static final int my_devices = 0x7f11038d;

        public static final int nav_ai = 0x7f11038e;

        public static final int nav_home = 0x7f11038f;

        public static final int nav_message = 0x7f110390;

        public static final int nav_mine = 0x7f110391;

        public static final int network_lose_tip = 0x7f110393;

        public static final int new_notification = 0x7f110394;

        public static final int night_auto_summary = 0x7f110397;

        public static final int night_auto_title = 0x7f110398;

        public static final int night_color_summary = 0x7f110399;

        public static final int night_color_title = 0x7f11039a;

        public static final int night_gray_summary = 0x7f11039b;

        public static final int night_gray_title = 0x7f11039c;

        public static final int night_tips = 0x7f11039d;

        public static final int night_tips_title = 0x7f11039e;

        public static final int night_vision_day = 0x7f11039f;

        public static final int night_vision_night = 0x7f1103a0;

        public static final int no_4g_service = 0x7f1103a2;

        public static final int no_device = 0x7f1103a3;

        public static final int no_found_wikipedia = 0x7f1103a4;

        public static final int no_preset_data = 0x7f1103a6;

        public static final int no_set = 0x7f1103a7;

        public static final int no_statistics = 0x7f1103a8;

        public static final int no_video_please_to_scroll = 0x7f1103a9;

        public static final int normal = 0x7f1103aa;

        public static final int normal_definition = 0x7f1103ab;

        public static final int not_disturb = 0x7f1103ac;

        public static final int not_found_device_add = 0x7f1103ad;

        public static final int not_found_qr_select = 0x7f1103ae;

        public static final int notice = 0x7f1103b0;

        public static final int notification_interval = 0x7f1103b1;

        public static final int notification_settings = 0x7f1103b3;

        public static final int notify_body = 0x7f1103b4;

        public static final int notify_motion = 0x7f1103b5;

        public static final int notify_sound = 0x7f1103b6;

        public static final int open_after = 0x7f1103b8;

        public static final int open_before = 0x7f1103b9;

        public static final int open_bt_location_search = 0x7f1103ba;

        public static final int open_camera_error = 0x7f1103bb;

        public static final int open_gps_service_content = 0x7f1103bc;

        public static final int opposite_direction = 0x7f1103bd;

        public static final int other_user_added = 0x7f1103c0;

        public static final int park = 0x7f1103c3;

        public static final int passby = 0x7f1103c4;

        public static final int permission_request_configure_tips = 0x7f1103d2;

        public static final int personal_device_once = 0x7f1103d3;

        public static final int personal_devices_count = 0x7f1103d4;

        public static final int personality_recording = 0x7f1103d5;

        public static final int pet = 0x7f1103d6;

        public static final int phone_time_zone = 0x7f1103d7;

        public static final int photo = 0x7f1103d8;

        public static final int get_permissions_success_with_part = 0x7f110f10;
        public static final int get_permissions_success = 0x7f110f11;
        public static final int deny_permissions_with_never = 0x7f110f12;
        public static final int get_permissions_error = 0x7f110f13;
        public static final int picture_saved_failed = 0x7f1103d9;

        public static final int picture_saved_successfully = 0x7f1103da;

        public static final int pir = 0x7f1103db;

        public static final int play_nav_card_tv = 0x7f1103dc;

        public static final int play_nav_cloud_tv = 0x7f1103dd;

        public static final int play_nav_control_tv = 0x7f1103de;

        public static final int play_nav_live_tv = 0x7f1103df;

        public static final int playback_empty = 0x7f1103e0;

        public static final int playback_no_cloud_tip = 0x7f1103e1;

        public static final int playback_no_sdcard = 0x7f1103e2;

        public static final int playback_none_sdcard = 0x7f1103e3;

        public static final int playback_none_sdcard_tips = 0x7f1103e4;

        public static final int playback_to_open_cloud = 0x7f1103e5;

        public static final int please_add_4g_device_faild_tip = 0x7f1103e6;

        public static final int please_add_device_faild_tip = 0x7f1103e7;

        public static final int please_input_uuid = 0x7f1103e8;

        public static final int please_renew = 0x7f1103e9;

        public static final int polygon_point_max_limit = 0x7f1103ea;

        public static final int power_off = 0x7f1103eb;

        public static final int power_on = 0x7f1103ec;

        public static final int predator = 0x7f1103ed;

        public static final int predator_alert_tips = 0x7f1103ee;

        public static final int predator_detected = 0x7f1103ef;

        public static final int preset_not_set = 0x7f1103f0;

        public static final int psp_exits = 0x7f1103f4;

        public static final int psp_get_txt = 0x7f1103f5;

        public static final int psp_hint = 0x7f1103f6;

        public static final int psp_input_tip = 0x7f1103f7;

        public static final int psp_input_title = 0x7f1103f8;

        public static final int psp_list = 0x7f1103f9;

        public static final int psp_popup_title = 0x7f1103fa;

        public static final int psp_setting_title = 0x7f1103fb;

        public static final int psp_title = 0x7f1103fc;

        public static final int qr_code_tips_one_content = 0x7f1103fd;

        public static final int qr_code_tips_one_title = 0x7f1103fe;

        public static final int qr_code_tips_three_title = 0x7f1103ff;

        public static final int qr_code_tips_two_content = 0x7f110400;

        public static final int qr_code_tips_two_title = 0x7f110401;

        public static final int qr_scan_tips = 0x7f110402;

        public static final int qrcode_add = 0x7f110403;

        public static final int qrcode_add_explain = 0x7f110404;

        public static final int reboot_reboot_error = 0x7f110405;

        public static final int record_model_alarm = 0x7f110406;

        public static final int record_model_alarm_tip = 0x7f110407;

        public static final int record_model_auto = 0x7f110408;

        public static final int record_model_full_time = 0x7f110409;

        public static final int record_model_full_time_tip = 0x7f11040a;

        public static final int record_model_off = 0x7f11040b;

        public static final int record_model_off_tip = 0x7f11040c;

        public static final int record_save = 0x7f11040d;

        public static final int record_short_time = 0x7f11040e;

        public static final int rejected = 0x7f110418;

        public static final int remove_preset_position = 0x7f110419;

        public static final int remove_watch_point = 0x7f11041a;

        public static final int reset_detect_area = 0x7f11041b;

        public static final int rotate_180_angle = 0x7f11041c;

        public static final int rotate_frame_180 = 0x7f11041d;

        public static final int rotate_setting = 0x7f11041e;

        public static final int rotate_tip = 0x7f11041f;

        public static final int save_record_tips = 0x7f110420;

        public static final int save_success = 0x7f110421;

        public static final int saved = 0x7f110422;

        public static final int scan_result_error = 0x7f110423;

        public static final int screen_record = 0x7f11042c;

        public static final int screen_record_tip = 0x7f11042d;

        public static final int screen_shot = 0x7f11042e;

        public static final int sd_playback_empty = 0x7f11042f;

        public static final int sdcard_format_confirm = 0x7f110430;

        public static final int sdcard_format_content = 0x7f110431;

        public static final int sdcard_only_read_mode = 0x7f110432;

        public static final int sdcard_record = 0x7f110433;

        public static final int sdcard_record_auto = 0x7f110434;

        public static final int sdcard_record_cycle = 0x7f110435;

        public static final int sdcard_record_event = 0x7f110436;

        public static final int sdcard_record_off = 0x7f110437;

        public static final int sdcard_status = 0x7f110438;

        public static final int sdcard_text_tip = 0x7f110439;

        public static final int searching_bt_device = 0x7f11043b;

        public static final int second = 0x7f11043c;

        public static final int select_camera_wifi = 0x7f11043d;

        public static final int server_open = 0x7f11043f;

        public static final int server_tip_summary = 0x7f110440;

        public static final int server_tip_title = 0x7f110441;

        public static final int service_4g = 0x7f110442;

        public static final int service_4g_plan = 0x7f110443;

        public static final int service_ai = 0x7f110444;

        public static final int service_cloud = 0x7f110445;

        public static final int service_enabled = 0x7f110446;

        public static final int service_expired = 0x7f110447;

        public static final int service_not_enabled = 0x7f110448;

        public static final int service_recharge = 0x7f110449;

        public static final int service_to_open = 0x7f11044a;

        public static final int set_failed = 0x7f11044b;

        public static final int set_off = 0x7f11044c;

        public static final int set_preset_success = 0x7f110450;

        public static final int set_success = 0x7f110451;

        public static final int set_to_watch_point = 0x7f110452;

        public static final int setting_account = 0x7f110453;

        public static final int setting_agree = 0x7f110454;

        public static final int setting_device_count = 0x7f110455;

        public static final int setting_feedback = 0x7f110456;

        public static final int setting_frame_rate = 0x7f110457;

        public static final int setting_item_agree = 0x7f110458;

        public static final int setting_item_policy = 0x7f110459;

        public static final int setting_recording_state = 0x7f11045a;

        public static final int setting_show_content = 0x7f11045b;

        public static final int setting_sound = 0x7f11045c;

        public static final int setting_status_light = 0x7f11045d;

        public static final int setting_version = 0x7f11045e;

        public static final int settings_advanced = 0x7f11045f;

        public static final int settings_always_night_mode = 0x7f110460;

        public static final int settings_auto_switch_night_mode = 0x7f110461;

        public static final int settings_base = 0x7f110462;

        public static final int settings_close_night_mode = 0x7f110463;

        public static final int settings_exit_share = 0x7f110464;

        public static final int settings_exit_share_confirm = 0x7f110465;

        public static final int settings_light_mode = 0x7f110466;

        public static final int settings_mic_sens = 0x7f110467;

        public static final int settings_mic_sens_tips = 0x7f110468;

        public static final int settings_motion_detection = 0x7f110469;

        public static final int settings_night_light_mode = 0x7f11046a;

        public static final int settings_night_mode = 0x7f11046b;

        public static final int settings_other = 0x7f11046c;

        public static final int settings_picture = 0x7f11046d;

        public static final int settings_pir = 0x7f11046e;

        public static final int settings_pir_sensitivity_high = 0x7f11046f;

        public static final int settings_pir_sensitivity_low = 0x7f110470;

        public static final int settings_pir_sensitivity_medium = 0x7f110471;

        public static final int settings_pir_sensitivity_off = 0x7f110472;

        public static final int settings_sdcard_error = 0x7f110473;

        public static final int settings_sdcard_error_message = 0x7f110474;

        public static final int settings_security = 0x7f110475;

        public static final int settings_speaker = 0x7f110476;

        public static final int settings_times_awake = 0x7f110477;

        public static final int settings_video = 0x7f110478;

        public static final int share_add = 0x7f110479;

        public static final int share_add_hint = 0x7f11047a;

        public static final int share_add_title = 0x7f11047b;

        public static final int share_delete = 0x7f11047c;

        public static final int share_device = 0x7f11047d;

        public static final int share_device_empty = 0x7f11047e;

        public static final int share_device_for_account = 0x7f11047f;

        public static final int share_edit_hint = 0x7f110480;

        public static final int share_failed = 0x7f110481;

        public static final int share_label = 0x7f110482;

        public static final int share_list = 0x7f110483;

        public static final int share_list_title = 0x7f110484;

        public static final int share_success = 0x7f110485;

        public static final int short_linger = 0x7f110486;

        public static final int show_history_psp = 0x7f110487;

        public static final int show_share = 0x7f110488;

        public static final int sign_out = 0x7f110489;

        public static final int sign_out_account = 0x7f11048a;

        public static final int sign_out_dialog_content = 0x7f11048b;

        public static final int sign_out_has_device_tip = 0x7f11048c;

        public static final int sign_out_tip = 0x7f11048d;

        public static final int sleep_10 = 0x7f11048e;

        public static final int sleep_15 = 0x7f11048f;

        public static final int sleep_5 = 0x7f110490;

        public static final int smoke = 0x7f110491;

        public static final int sound = 0x7f110492;

        public static final int sound_label = 0x7f110493;

        public static final int speed_change_title = 0x7f110494;

        public static final int speed_down = 0x7f110495;

        public static final int speed_label = 0x7f110496;

        public static final int speed_up = 0x7f110497;

        public static final int speed_value = 0x7f110498;

        public static final int squirrel_repelling = 0x7f110499;

        public static final int squirrel_repelling_item = 0x7f11049a;

        public static final int standard_female_voice = 0x7f1104ac;

        public static final int standard_male_voice = 0x7f1104ad;

        public static final int standard_recording = 0x7f1104ae;

        public static final int start_time = 0x7f1104af;

        public static final int state_formating = 0x7f1104b0;

        public static final int statistics_index = 0x7f1104b1;

        public static final int statistics_info = 0x7f1104b2;

        public static final int statistics_name = 0x7f1104b3;

        public static final int stay = 0x7f1104b5;

        public static final int switch_network = 0x7f1104b8;

        public static final int talk = 0x7f1104b9;

        public static final int talk_open_failed = 0x7f1104ba;

        public static final int tempH = 0x7f1104bb;

        public static final int tempL = 0x7f1104bc;

        public static final int text_dlaglog_content1 = 0x7f1104bd;

        public static final int text_error_info = 0x7f1104be;

        public static final int text_error_info2 = 0x7f1104bf;

        public static final int text_explain = 0x7f1104c0;

        public static final int text_nosdcard = 0x7f1104c2;

        public static final int text_sdcard_video_times = 0x7f1104c3;

        public static final int text_select_wifi_inputpwd = 0x7f1104c4;

        public static final int text_times = 0x7f1104c5;

        public static final int text_use_space = 0x7f1104c6;

        public static final int text_video_limpid = 0x7f1104c7;

        public static final int tip_voice_length = 0x7f1104d0;

        public static final int title_other = 0x7f1104d6;

        public static final int title_stay_times = 0x7f1104d7;

        public static final int trip_end = 0x7f1104da;

        public static final int trip_start = 0x7f1104db;

        public static final int tumble = 0x7f1104dc;

        public static final int turn_bluetooth = 0x7f1104dd;

        public static final int turn_location_permission = 0x7f1104de;

        public static final int tv_watch_point = 0x7f1104df;

        public static final int tx_scan_distance = 0x7f1104e0;

        public static final int txt_above_operation = 0x7f1104e1;

        public static final int txt_battery_power = 0x7f1104e2;

        public static final int txt_laboratory = 0x7f1104e3;

        public static final int txt_light_auto_tip = 0x7f1104e4;

        public static final int txt_light_close = 0x7f1104e5;

        public static final int txt_light_on = 0x7f1104e6;

        public static final int txt_more_setting = 0x7f1104e7;

        public static final int txt_night_mode_auto_open = 0x7f1104e8;

        public static final int txt_night_mode_dark = 0x7f1104e9;

        public static final int txt_night_mode_light = 0x7f1104ea;

        public static final int txt_press_resetbtn = 0x7f1104eb;

        public static final int txt_press_seconds_5 = 0x7f1104ec;

        public static final int txt_recording = 0x7f1104ed;

        public static final int txt_share_more_setting = 0x7f1104ee;

        public static final int txt_tip_device_sound = 0x7f1104ef;

        public static final int txt_where_reset_button = 0x7f1104f0;

        public static final int ultra_high_definition = 0x7f1104f9;

        public static final int unable_search_bt_devices = 0x7f1104fa;

        public static final int unsupport_5g_wifi = 0x7f1104fc;

        public static final int upgrading = 0x7f110500;

        public static final int upgrading_tips = 0x7f110501;

        public static final int upgrading_tips_title = 0x7f110502;

        public static final int upload_photo = 0x7f110503;

        public static final int use_camera_scan_code = 0x7f110504;

        public static final int user_info = 0x7f110505;

        public static final int user_nick = 0x7f110506;

        public static final int video_error = 0x7f110508;

        public static final int video_load_error = 0x7f110509;

        public static final int video_no_play = 0x7f11050a;

        public static final int video_pip = 0x7f11050b;

        public static final int voice_audition = 0x7f11050c;

        public static final int volume_minus = 0x7f11050d;

        public static final int volume_plus = 0x7f11050e;

        public static final int wifi_5g_confirm = 0x7f110512;

        public static final int wifi_5g_content = 0x7f110513;

        public static final int wifi_5g_title = 0x7f110514;

        public static final int wifi_close_tip = 0x7f110515;

        public static final int wifi_pwd_empty = 0x7f110516;

        private string() {

        }

    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 0x7f120009;

        public static final int CommonButtonStyle = 0x7f12011e;

        public static final int NavMenuIconStyle = 0x7f120134;

        public static final int NavMenuStyle = 0x7f120135;

        public static final int NavMenuTitleStyle = 0x7f120136;

        public static final int camera_btn_style = 0x7f120423;

        public static final int cruise_summary_style = 0x7f120425;

        public static final int cruise_title_style = 0x7f120426;

        public static final int play_tab_style = 0x7f12042b;

        public static final int qr_scan_style = 0x7f12042c;

        public static final int settingGroupStyle = 0x7f12042f;

        public static final int settingGroupStyle_title = 0x7f120430;

        public static final int webStyle = 0x7f120438;

        private style() {

        }

    }

    public static final class styleable {
        public static final int[] PanZoomBar = {0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f0406f4, 0x7f0406f5};

        public static final int PanZoomBar_pv_bg_drawable = 0x00000000;

        public static final int PanZoomBar_pv_down_drawable = 0x00000001;

        public static final int PanZoomBar_pv_left_drawable = 0x00000002;

        public static final int PanZoomBar_pv_right_drawable = 0x00000003;

        public static final int PanZoomBar_pv_size = 0x00000004;

        public static final int PanZoomBar_pv_up_drawable = 0x00000005;

        public static final int PanZoomBar_zoom_in_src = 0x00000006;

        public static final int PanZoomBar_zoom_out_src = 0x00000007;

        public static final int[] RippleView = {0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3};

        public static final int RippleView_cCircleMinWidth = 0x00000000;

        public static final int RippleView_cColor = 0x00000001;

        public static final int RippleView_cDensity = 0x00000002;

        public static final int RippleView_cIsAlpha = 0x00000003;

        public static final int RippleView_cIsFill = 0x00000004;

        public static final int RippleView_cSpeed = 0x00000005;

        private styleable() {

        }

    }

}
