package com.velrotec;

public final class R {
    private R() {
    }

    public static final class array {
        public static int WheelArrayDefault = 2130903041;
        public static int WheelArrayWeek = 2130903042;
        public static int reminder_colors = 2130903047;

        private array() {
        }
    }

    public static final class attr {
        public static int cardColor = 2130968777;
        public static int isDebuggable = 2130969334;
        public static int subTextColor = 2130970002;
        public static int textSize1 = 2130970139;
        public static int titleTextColor = 2130970189;
        public static int vectorColor = 2130970263;
        public static int wheel_atmospheric = 2130970286;
        public static int wheel_curtain = 2130970287;
        public static int wheel_curtain_color = 2130970288;
        public static int wheel_curved = 2130970289;
        public static int wheel_cyclic = 2130970290;
        public static int wheel_data = 2130970291;
        public static int wheel_font_path = 2130970292;
        public static int wheel_indicator = 2130970293;
        public static int wheel_indicator_color = 2130970294;
        public static int wheel_indicator_size = 2130970295;
        public static int wheel_item_align = 2130970296;
        public static int wheel_item_space = 2130970297;
        public static int wheel_item_text_color = 2130970298;
        public static int wheel_item_text_size = 2130970299;
        public static int wheel_maximum_width_text = 2130970300;
        public static int wheel_maximum_width_text_position = 2130970301;
        public static int wheel_same_width = 2130970302;
        public static int wheel_selected_item_position = 2130970303;
        public static int wheel_selected_item_text_color = 2130970304;
        public static int wheel_visible_item_count = 2130970305;

        private attr() {
        }
    }

    public static final class color {
        public static int cdo_ads_bg_color = 2131099737;
        public static int cdo_bg_color = 2131099738;
        public static int cdo_black = 2131099739;
        public static int cdo_card_background_permission = 2131099740;
        public static int cdo_divider_color = 2131099741;
        public static int cdo_fl_bg_color = 2131099742;
        public static int cdo_gray_200 = 2131099743;
        public static int cdo_grey_button_color = 2131099744;
        public static int cdo_primary_color = 2131099745;
        public static int cdo_profile_bg_color = 2131099746;
        public static int cdo_profile_color = 2131099747;
        public static int cdo_sunset_bg_color = 2131099748;
        public static int cdo_text_primary = 2131099749;
        public static int cdo_text_secondary = 2131099750;
        public static int cdo_white = 2131099751;

        private color() {
        }
    }

    public static final class dimen {
        public static int WheelIndicatorSize = 2131165184;
        public static int WheelItemSpace = 2131165185;
        public static int WheelItemTextSize = 2131165186;
        public static int WheelMargins = 2131165187;
        public static int height_banner_ads_medium = 2131166140;
        public static int height_banner_ads_shimmer_medium = 2131166141;
        public static int height_native_ads1 = 2131166142;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int cdo_round_circle_border = 2131230960;
        public static int ic_button_bg = 2131231054;
        public static int ic_cdo_add = 2131231067;
        public static int ic_cdo_afternoon = 2131231068;
        public static int ic_cdo_alarm = 2131231069;
        public static int ic_cdo_calendar = 2131231070;
        public static int ic_cdo_calendar_fill = 2131231071;
        public static int ic_cdo_call = 2131231072;
        public static int ic_cdo_checked = 2131231073;
        public static int ic_cdo_delete = 2131231074;
        public static int ic_cdo_early_morning = 2131231075;
        public static int ic_cdo_edit = 2131231076;
        public static int ic_cdo_edit_reminder = 2131231077;
        public static int ic_cdo_empty_reminder = 2131231078;
        public static int ic_cdo_evening = 2131231079;
        public static int ic_cdo_first_number_miui = 2131231080;
        public static int ic_cdo_fragment_fourth_icon = 2131231081;
        public static int ic_cdo_fragment_one_icon = 2131231082;
        public static int ic_cdo_fragment_second_icon = 2131231083;
        public static int ic_cdo_fragment_third_icon = 2131231084;
        public static int ic_cdo_incoming_call = 2131231085;
        public static int ic_cdo_mail = 2131231086;
        public static int ic_cdo_missed_call = 2131231087;
        public static int ic_cdo_moon = 2131231088;
        public static int ic_cdo_morning = 2131231089;
        public static int ic_cdo_night = 2131231090;
        public static int ic_cdo_outgoing_call = 2131231091;
        public static int ic_cdo_pencil = 2131231092;
        public static int ic_cdo_person = 2131231093;
        public static int ic_cdo_running_bg = 2131231094;
        public static int ic_cdo_send = 2131231095;
        public static int ic_cdo_sun = 2131231096;
        public static int ic_cdo_sunrise = 2131231097;
        public static int ic_cdo_sunset = 2131231098;
        public static int ic_cdo_switch_on = 2131231099;
        public static int ic_cdo_unchecked = 2131231100;
        public static int ic_cdo_vector_afternoon = 2131231101;
        public static int ic_cdo_vector_early_morning = 2131231102;
        public static int ic_cdo_vector_evening = 2131231103;
        public static int ic_cdo_vector_morning = 2131231104;
        public static int ic_cdo_vector_night = 2131231105;
        public static int ic_cdo_weather_sunset_bg = 2131231106;
        public static int ic_cdo_weather_widget_bg = 2131231107;
        public static int ic_cdo_web = 2131231108;
        public static int ic_default_notification_icon = 2131231118;
        public static int round_circle = 2131231413;
        public static int temp = 2131231448;
        public static int temp1 = 2131231449;

        private drawable() {
        }
    }

    public static final class font {
        public static int app_font = 2131296256;
        public static int font_medium = 2131296257;
        public static int font_regular = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int adViewContainer = 2131361930;
        public static int ad_advertiser = 2131361931;
        public static int ad_app_icon = 2131361932;
        public static int ad_body = 2131361933;
        public static int ad_call_to_action = 2131361934;
        public static int ad_headline = 2131361939;
        public static int ad_media = 2131361940;
        public static int ad_stars = 2131361942;
        public static int advertiser_text_view = 2131361951;
        public static int body_text_view = 2131362043;
        public static int btnAddReminder = 2131362060;
        public static int btnCall = 2131362063;
        public static int btnEdit = 2131362065;
        public static int calendar = 2131362099;
        public static int callLaterLayout = 2131362101;
        public static int cancelReminder = 2131362105;
        public static int cardView = 2131362109;
        public static int center = 2131362115;
        public static int cl_user_profile = 2131362134;
        public static int clearTitle = 2131362135;
        public static int constraintLayout = 2131362154;
        public static int createReminder = 2131362173;
        public static int cta_button = 2131362178;
        public static int date_picker = 2131362190;
        public static int dialog = 2131362206;
        public static int editContact = 2131362236;
        public static int emoji = 2131362245;
        public static int emptyView = 2131362246;
        public static int firstLayout = 2131362277;
        public static int frame_color_item = 2131362296;
        public static int hour_picker = 2131362336;
        public static int icon_image_view = 2131362353;
        public static int imageView = 2131362364;
        public static int imageView2 = 2131362365;
        public static int imageView5 = 2131362366;
        public static int img_delete = 2131362386;
        public static int ivAppIcon = 2131362422;
        public static int ivChecked = 2131362423;
        public static int ivCurrentTime = 2131362425;
        public static int left = 2131362459;
        public static int li_main = 2131362464;
        public static int linearLayout = 2131362481;
        public static int media_view_container = 2131362562;
        public static int messageText = 2131362589;
        public static int messages = 2131362592;
        public static int minutes_picker = 2131362597;
        public static int notTalkLayout = 2131362694;
        public static int onWayLayout = 2131362712;
        public static int optionText = 2131362730;
        public static int options_view = 2131362731;
        public static int pagerView = 2131362744;
        public static int primary = 2131362774;
        public static int profileImage = 2131362781;
        public static int profileLayout = 2131362782;
        public static int reminderColorListView = 2131362830;
        public static int reminderDetails = 2131362831;
        public static int reminderLayout = 2131362832;
        public static int reminderListView = 2131362833;
        public static int reminderTitle = 2131362834;
        public static int right = 2131362844;
        public static int saveReminder = 2131362873;
        public static int secondLayout = 2131362895;
        public static int secondary = 2131362896;
        public static int selectIcon = 2131362904;
        public static int sendIcon = 2131362911;
        public static int sendLayout = 2131362912;
        public static int sendMail = 2131362913;
        public static int sendMessage = 2131362914;
        public static int setReminderLayout = 2131362915;
        public static int star_rating_view = 2131362963;
        public static int tertiary = 2131363013;
        public static int textCallDateTime = 2131363016;
        public static int textCallDuration = 2131363017;
        public static int textCallType = 2131363018;
        public static int textUsername = 2131363024;
        public static int textView2 = 2131363026;
        public static int textView3 = 2131363027;
        public static int text_view = 2131363034;
        public static int time_picker = 2131363043;
        public static int title_text_view = 2131363049;
        public static int toolbar = 2131363053;
        public static int tvAdsTag = 2131363078;
        public static int tvEmptyViewDesc = 2131363088;
        public static int tvEmptyViewTitle = 2131363089;
        public static int tvGreetingName = 2131363091;
        public static int tvSubTitle = 2131363099;
        public static int tvSunriseTime = 2131363100;
        public static int tvSunsetTime = 2131363101;
        public static int txt_day = 2131363161;
        public static int txt_time = 2131363176;
        public static int txt_user_pro_name = 2131363178;
        public static int view = 2131363193;
        public static int viewTabLayout = 2131363199;
        public static int web = 2131363216;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_caller_id = 2131558434;
        public static int ads_native_admob = 2131558468;
        public static int ads_native_custom_ad_view = 2131558469;
        public static int cdo_widget_weather = 2131558483;
        public static int cdo_widget_weather_small = 2131558484;
        public static int fragment_message = 2131558522;
        public static int fragment_more_option = 2131558523;
        public static int fragment_reminder = 2131558526;
        public static int item_reminder_history = 2131558554;
        public static int layout_time_date_picker = 2131558571;
        public static int list_item_reminder_color = 2131558573;
        public static int message_option_item = 2131558631;

        private layout() {
        }
    }

    public static final class string {
        public static int Day = 2131951616;
        public static int Month = 2131951623;
        public static int Year = 2131951627;
        public static int accessibility_service_description = 2131951668;
        public static int add_contact = 2131951674;
        public static int add_reminder = 2131951675;
        public static int calendar = 2131951743;
        public static int can_call_you_later = 2131951759;
        public static int can_not_talk_right_now = 2131951761;
        public static int cancel = 2131951762;
        public static int create_reminder = 2131951814;
        public static int d_ago = 2131951822;
        public static int desc_afternoon = 2131951837;
        public static int desc_early_morning = 2131951838;
        public static int desc_evening = 2131951839;
        public static int desc_morning = 2131951840;
        public static int desc_night = 2131951841;
        public static int edit_contact = 2131951855;
        public static int greeting_afternoon = 2131951913;
        public static int greeting_early_morning = 2131951914;
        public static int greeting_evening = 2131951915;
        public static int greeting_morning = 2131951916;
        public static int greeting_night = 2131951917;
        public static int h_ago = 2131951920;
        public static int i_am_on_my_way = 2131951930;
        public static int incoming_call = 2131951936;
        public static int just_now = 2131951956;
        public static int m_ago = 2131952037;
        public static int message_background_failed = 2131952063;
        public static int message_notify_failed = 2131952064;
        public static int message_overlay_failed = 2131952066;
        public static int messages = 2131952067;
        public static int missed_call = 2131952069;
        public static int mo_ago = 2131952070;
        public static int no_reminders = 2131952179;
        public static int no_title = 2131952180;
        public static int number_of_calls_with = 2131952188;
        public static int outgoing_call = 2131952216;
        public static int private_number = 2131952252;
        public static int remind_me_about = 2131952270;
        public static int send_mail = 2131952325;
        public static int setting = 2131952332;
        public static int subtitle_default = 2131952367;
        public static int subtitle_sunrise_only = 2131952369;
        public static int subtitle_sunrise_sunset = 2131952370;
        public static int subtitle_sunset_only = 2131952371;
        public static int sunrise = 2131952373;
        public static int sunset = 2131952374;
        public static int tap_set_date_and_time = 2131952380;
        public static int there_are_no_reminder_created_yet = 2131952386;
        public static int this_month = 2131952387;
        public static int title_cancel = 2131952393;
        public static int title_dialog = 2131952397;
        public static int title_save = 2131952404;
        public static int title_summary = 2131952405;
        public static int title_today = 2131952406;
        public static int today = 2131952412;
        public static int tomorrow = 2131952414;
        public static int unknown_call = 2131952419;
        public static int w_ago = 2131952429;
        public static int web = 2131952434;
        public static int write_personal_message = 2131952437;
        public static int y_ago = 2131952438;

        private string() {
        }
    }

    public static final class style {
        public static int WheelPicker = 2132018120;
        public static int Widget_CalendarView_Custom = 2132018194;
        public static int no_theme = 2132018571;
        public static int textTest = 2132018575;

        private style() {
        }
    }

    public static final class styleable {
        public static int WeatherWidgetView_cardColor;
        public static int WeatherWidgetView_isDebuggable;
        public static int WeatherWidgetView_subTextColor;
        public static int WeatherWidgetView_titleTextColor;
        public static int WeatherWidgetView_vectorColor;
        public static int WheelPicker_wheel_atmospheric;
        public static int WheelPicker_wheel_curtain;
        public static int WheelPicker_wheel_curtain_color;
        public static int WheelPicker_wheel_curved;
        public static int WheelPicker_wheel_cyclic;
        public static int WheelPicker_wheel_data;
        public static int WheelPicker_wheel_font_path;
        public static int WheelPicker_wheel_indicator;
        public static int WheelPicker_wheel_indicator_color;
        public static int WheelPicker_wheel_indicator_size;
        public static int WheelPicker_wheel_item_align;
        public static int WheelPicker_wheel_item_space;
        public static int WheelPicker_wheel_item_text_color;
        public static int WheelPicker_wheel_item_text_size;
        public static int WheelPicker_wheel_maximum_width_text;
        public static int WheelPicker_wheel_maximum_width_text_position;
        public static int WheelPicker_wheel_same_width;
        public static int WheelPicker_wheel_selected_item_position;
        public static int WheelPicker_wheel_selected_item_text_color;
        public static int WheelPicker_wheel_visible_item_count;
        public static int[] WeatherWidgetView = {R.attr.cardColor, R.attr.isDebuggable, R.attr.subTextColor, R.attr.titleTextColor, R.attr.vectorColor};
        public static int[] WheelPicker = {R.attr.wheel_atmospheric, R.attr.wheel_curtain, R.attr.wheel_curtain_color, R.attr.wheel_curved, R.attr.wheel_cyclic, R.attr.wheel_data, R.attr.wheel_font_path, R.attr.wheel_indicator, R.attr.wheel_indicator_color, R.attr.wheel_indicator_size, R.attr.wheel_item_align, R.attr.wheel_item_space, R.attr.wheel_item_text_color, R.attr.wheel_item_text_size, R.attr.wheel_maximum_width_text, R.attr.wheel_maximum_width_text_position, R.attr.wheel_same_width, R.attr.wheel_selected_item_position, R.attr.wheel_selected_item_text_color, R.attr.wheel_visible_item_count};

        static {
            WeatherWidgetView_cardColor = 0;
            WeatherWidgetView_isDebuggable = 1;
            WeatherWidgetView_subTextColor = 2;
            WeatherWidgetView_titleTextColor = 3;
            WeatherWidgetView_vectorColor = 4;
            WheelPicker_wheel_atmospheric = 0;
            WheelPicker_wheel_curtain = 1;
            WheelPicker_wheel_curtain_color = 2;
            WheelPicker_wheel_curved = 3;
            WheelPicker_wheel_cyclic = 4;
            WheelPicker_wheel_data = 5;
            WheelPicker_wheel_font_path = 6;
            WheelPicker_wheel_indicator = 7;
            WheelPicker_wheel_indicator_color = 8;
            WheelPicker_wheel_indicator_size = 9;
            WheelPicker_wheel_item_align = 10;
            WheelPicker_wheel_item_space = 11;
            WheelPicker_wheel_item_text_color = 12;
            WheelPicker_wheel_item_text_size = 13;
            WheelPicker_wheel_maximum_width_text = 14;
            WheelPicker_wheel_maximum_width_text_position = 15;
            WheelPicker_wheel_same_width = 16;
            WheelPicker_wheel_selected_item_position = 17;
            WheelPicker_wheel_selected_item_text_color = 18;
            WheelPicker_wheel_visible_item_count = 19;
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int accessibility_service_config = 2132148224;

        private xml() {
        }
    }
}
