package com.renralia.g.fake;

public final class R {
    public static final class attr {
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
        public static final int tw__image_aspect_ratio = 0x7f010000;
        public static final int tw__image_dimension_to_adjust = 0x7f010001;
        public static final int tw__twitter_logo = 0x7f010002;
    }

    public static final class bool {
        public static final int notification_is_toast = 0x7f050000;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f060017;
        public static final int common_google_signin_btn_text_dark_default = 0x7f06000f;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060010;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060011;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060012;
        public static final int common_google_signin_btn_text_light = 0x7f060018;
        public static final int common_google_signin_btn_text_light_default = 0x7f060013;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060014;
        public static final int common_google_signin_btn_text_light_focused = 0x7f060015;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060016;
        public static final int notice_icon_background = 0x7f060000;
        public static final int tw__blue_default = 0x7f060001;
        public static final int tw__blue_pressed = 0x7f060002;
        public static final int tw__blue_pressed_light = 0x7f060003;
        public static final int tw__composer_black = 0x7f060008;
        public static final int tw__composer_blue = 0x7f060009;
        public static final int tw__composer_blue_text = 0x7f06000a;
        public static final int tw__composer_deep_gray = 0x7f06000b;
        public static final int tw__composer_light_gray = 0x7f06000c;
        public static final int tw__composer_red = 0x7f06000d;
        public static final int tw__composer_white = 0x7f06000e;
        public static final int tw__light_gray = 0x7f060004;
        public static final int tw__medium_gray = 0x7f060005;
        public static final int tw__solid_white = 0x7f060006;
        public static final int tw__transparent = 0x7f060007;
    }

    public static final class dimen {
        public static final int header_size = 0x7f070000;
        public static final int message_size = 0x7f070001;
        public static final int padding = 0x7f070002;
        public static final int paddings = 0x7f070003;
        public static final int tw__btn_bar_margin_left = 0x7f07000a;
        public static final int tw__btn_bar_margin_right = 0x7f07000b;
        public static final int tw__card_font_size_medium = 0x7f070010;
        public static final int tw__card_font_size_small = 0x7f070011;
        public static final int tw__card_maximum_width = 0x7f070012;
        public static final int tw__card_radius_medium = 0x7f070013;
        public static final int tw__card_radius_small = 0x7f070014;
        public static final int tw__card_spacing_large = 0x7f070015;
        public static final int tw__card_spacing_medium = 0x7f070016;
        public static final int tw__card_spacing_small = 0x7f070017;
        public static final int tw__composer_avatar_size = 0x7f070018;
        public static final int tw__composer_char_count_height = 0x7f070019;
        public static final int tw__composer_close_size = 0x7f07001a;
        public static final int tw__composer_divider_height = 0x7f07001b;
        public static final int tw__composer_font_size_small = 0x7f07001c;
        public static final int tw__composer_logo_height = 0x7f07001d;
        public static final int tw__composer_logo_width = 0x7f07001e;
        public static final int tw__composer_spacing_large = 0x7f07001f;
        public static final int tw__composer_spacing_medium = 0x7f070020;
        public static final int tw__composer_spacing_small = 0x7f070021;
        public static final int tw__composer_tweet_btn_height = 0x7f070022;
        public static final int tw__composer_tweet_btn_radius = 0x7f070023;
        public static final int tw__login_btn_drawable_padding = 0x7f070004;
        public static final int tw__login_btn_height = 0x7f070005;
        public static final int tw__login_btn_left_padding = 0x7f070006;
        public static final int tw__login_btn_radius = 0x7f07000c;
        public static final int tw__login_btn_right_padding = 0x7f070007;
        public static final int tw__login_btn_text_size = 0x7f070008;
        public static final int tw__padding_permission_horizontal_container = 0x7f070009;
        public static final int tw__padding_permission_vertical_container = 0x7f07000d;
        public static final int tw__permission_description_text_size = 0x7f07000e;
        public static final int tw__permission_title_text_size = 0x7f07000f;
    }

    public static final class drawable {
        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int common_full_open_on_phone = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020007;
        public static final int common_google_signin_btn_icon_light = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020011;
        public static final int common_google_signin_btn_text_light = 0x7f020012;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020013;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020014;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020015;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020016;
        public static final int push_icon = 0x7f020017;
        public static final int tw__app_info_layout_border = 0x7f020018;
        public static final int tw__btn_composer_tweet = 0x7f020019;
        public static final int tw__ic_dialog_close = 0x7f02001a;
        public static final int tw__ic_logo_blue = 0x7f02001b;
        public static final int tw__ic_logo_default = 0x7f02001c;
        public static final int tw__ic_logo_white = 0x7f02001d;
        public static final int tw__install_button_border = 0x7f02001e;
        public static final int tw__login_btn = 0x7f02001f;
        public static final int tw__login_btn_default = 0x7f020020;
        public static final int tw__login_btn_default_light = 0x7f020021;
        public static final int tw__login_btn_disabled = 0x7f020022;
        public static final int tw__login_btn_light = 0x7f020023;
        public static final int tw__login_btn_pressed = 0x7f020024;
        public static final int tw__login_btn_pressed_light = 0x7f020025;
        public static final int tw__login_btn_text_color_light = 0x7f020026;
        public static final int tw__share_email_header = 0x7f020027;
        public static final int tw__transparent = 0x7f020028;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0b0002;
        public static final int adjust_width = 0x7f0b0003;
        public static final int auto = 0x7f0b0008;
        public static final int dark = 0x7f0b0009;
        public static final int height = 0x7f0b0000;
        public static final int icon_only = 0x7f0b0005;
        public static final int imageView = 0x7f0b000e;
        public static final int layout_dialog = 0x7f0b0023;
        public static final int layout_screenshot = 0x7f0b0025;
        public static final int layout_tweet_box = 0x7f0b0024;
        public static final int light = 0x7f0b000a;
        public static final int movieView = 0x7f0b0026;
        public static final int none = 0x7f0b0004;
        public static final int standard = 0x7f0b0006;
        public static final int tw__allow_btn = 0x7f0b0011;
        public static final int tw__app_image = 0x7f0b0012;
        public static final int tw__app_info_layout = 0x7f0b0013;
        public static final int tw__app_install_button = 0x7f0b0014;
        public static final int tw__app_name = 0x7f0b0015;
        public static final int tw__app_store_name = 0x7f0b0016;
        public static final int tw__author_avatar = 0x7f0b001a;
        public static final int tw__card_view = 0x7f0b001e;
        public static final int tw__char_count = 0x7f0b0021;
        public static final int tw__composer_close = 0x7f0b0018;
        public static final int tw__composer_header = 0x7f0b0017;
        public static final int tw__composer_profile_divider = 0x7f0b001b;
        public static final int tw__composer_scroll_view = 0x7f0b001c;
        public static final int tw__composer_toolbar = 0x7f0b0020;
        public static final int tw__composer_toolbar_divider = 0x7f0b001f;
        public static final int tw__composer_view = 0x7f0b000b;
        public static final int tw__edit_tweet = 0x7f0b001d;
        public static final int tw__not_now_btn = 0x7f0b0010;
        public static final int tw__post_tweet = 0x7f0b0022;
        public static final int tw__share_email_desc = 0x7f0b000f;
        public static final int tw__spinner = 0x7f0b000d;
        public static final int tw__twitter_logo = 0x7f0b0019;
        public static final int tw__web_view = 0x7f0b000c;
        public static final int wide = 0x7f0b0007;
        public static final int width = 0x7f0b0001;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }

    public static final class layout {
        public static final int tw__activity_composer = 0x7f030000;
        public static final int tw__activity_oauth = 0x7f030001;
        public static final int tw__activity_share_email = 0x7f030002;
        public static final int tw__app_card = 0x7f030003;
        public static final int tw__composer_view = 0x7f030004;
        public static final int tweet_dialog = 0x7f030005;
        public static final int view_movie = 0x7f030006;
    }

    public static final class raw {
        public static final int tw__cacerts = 0x7f040000;
    }

    public static final class string {
        public static final int alert_type_connect_error_msg = 0x7f08000b;
        public static final int alert_type_connect_error_msg_en = 0x7f080004;
        public static final int alert_type_destroy_img_msg = 0x7f08000d;
        public static final int alert_type_destroy_img_msg_en = 0x7f080006;
        public static final int alert_type_error_msg = 0x7f08000a;
        public static final int alert_type_error_msg_en = 0x7f080003;
        public static final int alert_type_strage_full_error_msg = 0x7f08000c;
        public static final int alert_type_strage_full_error_msg_en = 0x7f080005;
        public static final int app_id = 0x7f080000;
        public static final int app_name = 0x7f08000f;
        public static final int com_crashlytics_android_build_id = 0x7f08002f;
        public static final int common_google_play_services_enable_button = 0x7f08001f;
        public static final int common_google_play_services_enable_text = 0x7f080020;
        public static final int common_google_play_services_enable_title = 0x7f080021;
        public static final int common_google_play_services_install_button = 0x7f080022;
        public static final int common_google_play_services_install_text = 0x7f080023;
        public static final int common_google_play_services_install_title = 0x7f080024;
        public static final int common_google_play_services_notification_ticker = 0x7f080025;
        public static final int common_google_play_services_unknown_issue = 0x7f08001e;
        public static final int common_google_play_services_unsupported_text = 0x7f080026;
        public static final int common_google_play_services_update_button = 0x7f080027;
        public static final int common_google_play_services_update_text = 0x7f080028;
        public static final int common_google_play_services_update_title = 0x7f080029;
        public static final int common_google_play_services_updating_text = 0x7f08002a;
        public static final int common_google_play_services_wear_update_text = 0x7f08002b;
        public static final int common_open_on_phone = 0x7f08002c;
        public static final int common_signin_button_text = 0x7f08002d;
        public static final int common_signin_button_text_long = 0x7f08002e;
        public static final int debug_check_msg = 0x7f08000e;
        public static final int debug_check_msg_en = 0x7f080007;
        public static final int kit_name = 0x7f080018;
        public static final int language = 0x7f080010;
        public static final int notification_message = 0x7f080008;
        public static final int notification_message_en = 0x7f080001;
        public static final int return_activity = 0x7f080012;
        public static final int sd_card_state_error = 0x7f080009;
        public static final int sd_card_state_error_en = 0x7f080002;
        public static final int sender_id = 0x7f080011;
        public static final int tw__allow_btn_txt = 0x7f080013;
        public static final int tw__composer_hint = 0x7f080019;
        public static final int tw__install = 0x7f08001a;
        public static final int tw__login_btn_txt = 0x7f080014;
        public static final int tw__max_tweet_chars = 0x7f08001b;
        public static final int tw__not_now_btn_txt = 0x7f080015;
        public static final int tw__play_store = 0x7f08001c;
        public static final int tw__post_tweet = 0x7f08001d;
        public static final int tw__share_email_desc = 0x7f080016;
        public static final int tw__share_email_title = 0x7f080017;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppBaseTheme_CustomDialog = 0x7f0a0002;
        public static final int AppTheme = 0x7f0a0001;
        public static final int ComposerDark = 0x7f0a0009;
        public static final int ComposerLight = 0x7f0a000a;
        public static final int UnityThemeSelector = 0x7f0a0017;
        public static final int tw__Button = 0x7f0a0003;
        public static final int tw__ButtonBar = 0x7f0a0005;
        public static final int tw__Button_Light = 0x7f0a0004;
        public static final int tw__CardAppInfoLayout = 0x7f0a000b;
        public static final int tw__CardAppName = 0x7f0a000c;
        public static final int tw__CardAppStoreName = 0x7f0a000d;
        public static final int tw__CardInstallButton = 0x7f0a000e;
        public static final int tw__ComposerAvatar = 0x7f0a000f;
        public static final int tw__ComposerCharCount = 0x7f0a0010;
        public static final int tw__ComposerCharCountOverflow = 0x7f0a0011;
        public static final int tw__ComposerClose = 0x7f0a0012;
        public static final int tw__ComposerDivider = 0x7f0a0013;
        public static final int tw__ComposerToolbar = 0x7f0a0014;
        public static final int tw__ComposerTweetButton = 0x7f0a0015;
        public static final int tw__EditTweet = 0x7f0a0016;
        public static final int tw__Permission_Container = 0x7f0a0006;
        public static final int tw__Permission_Description = 0x7f0a0007;
        public static final int tw__Permission_Title = 0x7f0a0008;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] tw__AspectRatioImageView = { 0x7f010000, 0x7f010001 };
        public static final int tw__AspectRatioImageView_tw__image_aspect_ratio = 0;
        public static final int tw__AspectRatioImageView_tw__image_dimension_to_adjust = 1;
    }
}
