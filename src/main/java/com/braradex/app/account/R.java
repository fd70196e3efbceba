package com.braradex.app.account;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_auth_color = 2131099747;

        private color() {
        }
    }

    public static final class id {
        public static final int account = 2131296315;
        public static final int agree_box = 2131296348;
        public static final int agree_text = 2131296349;
        public static final int app_name = 2131296369;
        public static final int app_version = 2131296370;
        public static final int btn_check = 2131296437;
        public static final int btn_finish = 2131296462;
        public static final int btn_forgot = 2131296463;
        public static final int btn_login = 2131296480;
        public static final int btn_login_facebook = 2131296481;
        public static final int btn_login_google = 2131296482;
        public static final int btn_login_wechat = 2131296483;
        public static final int btn_next = 2131296490;
        public static final int btn_register = 2131296506;
        public static final int btn_send_code = 2131296519;
        public static final int buttons = 2131296550;
        public static final int edit_account = 2131296694;
        public static final int edit_code = 2131296696;
        public static final int h_line = 2131296772;
        public static final int icon_logo = 2131296796;
        public static final int input_box = 2131296827;
        public static final int next_layout = 2131297049;
        public static final int other_login = 2131297071;
        public static final int password = 2131297087;
        public static final int password_again = 2131297088;
        public static final int third_login_box = 2131297377;
        public static final int tv_error_tip = 2131297435;
        public static final int tv_title = 2131297601;
        public static final int verify_tip = 2131297631;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131492909;
        public static final int activity_account_verify = 2131492911;
        public static final int activity_login = 2131492950;
        public static final int activity_password = 2131492960;
        public static final int activity_register = 2131492966;
        public static final int activity_update_password = 2131492979;
        public static final int layout_agree_dialog = 2131493166;
        public static final int layout_third_login = 2131493247;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_facebook = 2131624032;
        public static final int ic_google = 2131624037;
        public static final int ic_wechat = 2131624147;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account_verify = 2131820574;
        public static final int account_verify_tip = 2131820575;
        public static final int action_agree = 2131820579;
        public static final int agreement = 2131820643;
        public static final int agreement_u = 2131820644;
        public static final int btn_exit_text = 2131821041;
        public static final int change_password_success = 2131821063;
        public static final int contact_us = 2131821095;
        public static final int forgot_password = 2131821259;
        public static final int forgot_password_normal = 2131821260;
        public static final int hard_now_version = 2131821275;
        public static final int hint_auth_code = 2131821281;
        public static final int login = 2131821325;
        public static final int login_account_hint = 2131821326;
        public static final int login_agrees_text = 2131821327;
        public static final int login_agrees_text_tips = 2131821328;
        public static final int login_agrees_tip = 2131821329;
        public static final int login_password_hint = 2131821330;
        public static final int login_third_tips = 2131821331;
        public static final int login_tips = 2131821332;
        public static final int login_wechat = 2131821333;
        public static final int modify_password_faild = 2131821401;
        public static final int modify_password_success = 2131821402;
        public static final int now_version = 2131821495;
        public static final int password_error_tips = 2131821509;
        public static final int password_not_equals = 2131821510;
        public static final int password_not_equals_repassword = 2131821511;
        public static final int password_tips = 2131821512;
        public static final int privacy_policy = 2131821553;
        public static final int privacy_policy_u = 2131821554;
        public static final int protocol_disagree = 2131821555;
        public static final int register_agrees_text = 2131821583;
        public static final int register_auth_code_hint = 2131821584;
        public static final int register_btn_span = 2131821585;
        public static final int register_btn_text = 2131821586;
        public static final int register_email = 2131821587;
        public static final int register_phone_code = 2131821588;
        public static final int register_phone_code_no_count = 2131821589;
        public static final int register_success = 2131821590;
        public static final int register_title = 2131821591;
        public static final int send_code = 2131821630;
        public static final int set_password = 2131821645;
        public static final int set_password_hint = 2131821646;
        public static final int set_password_new_repassword = 2131821647;
        public static final int text_input_current_pwd = 2131821761;
        public static final int tips_password_input_error = 2131821777;
        public static final int tips_send_code_success = 2131821778;
        public static final int update_password = 2131821823;
        public static final int wechat_uninstalled = 2131821839;
        public static final int welcome_content = 2131821840;
        public static final int welcome_title = 2131821841;

        private string() {
        }
    }
}
