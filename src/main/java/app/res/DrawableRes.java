/*
 * Holds drawable identifiers as public static int fields, declared in alphabetical order with
 * values rising down the list. The class is abstract and has no methods. Its fields are not final,
 * so they can be reassigned and are read at run time rather than fixed at compile time.
 */
package app.res;

public abstract class DrawableRes {
    public static int apple_logo = 2131230856;
    /**
     * Each of the four arrow directions has a normal field and a pressed field with consecutive
     * values, pressed one above normal, for example 2131230857 and 2131230858 for down.
     */
    public static int arrow_down_normal_v53 = 2131230857;
    public static int arrow_down_pressed_v53 = 2131230858;
    public static int arrow_left_normal_v53 = 2131230859;
    public static int arrow_left_pressed_v53 = 2131230860;
    /**
     * arrow_next sits between the left and right pairs, so no fixed offset from
     * arrow_down_normal_v53 finds a given direction's pair: left is two above it, right is five
     * above it.
     */
    public static int arrow_next = 2131230861;
    public static int arrow_right_normal_v53 = 2131230862;
    public static int arrow_right_pressed_v53 = 2131230863;
    public static int arrow_up_normal_v53 = 2131230864;
    public static int arrow_up_pressed_v53 = 2131230865;
    public static int baseline_arrow_drop_down_24 = 2131230871;
    public static int bg_arrow_circle = 2131230872;
    public static int bg_counter = 2131230873;
    public static int bottom_nav_item_background = 2131230876;
    /**
     * The btn_ fields run from btn_app to btn_zero in alphabetical order, so digit names such as
     * btn_one, btn_two and btn_three are scattered, and no digit's value can be computed from
     * another digit's.
     */
    public static int btn_app = 2131230877;
    public static int btn_audio = 2131230878;
    public static int btn_back = 2131230879;
    public static int btn_backword = 2131230880;
    public static int btn_blue = 2131230881;
    /**
     * The values skip from 2131230881 to 2131230886 between btn_blue and btn_del, so adjacent
     * names do not always have adjacent values.
     */
    public static int btn_del = 2131230886;
    public static int btn_display = 2131230887;
    public static int btn_eight = 2131230888;
    public static int btn_epg = 2131230889;
    public static int btn_exit = 2131230890;
    public static int btn_f1 = 2131230891;
    public static int btn_fav = 2131230892;
    public static int btn_find = 2131230893;
    public static int btn_five = 2131230894;
    public static int btn_forr = 2131230895;
    public static int btn_forward = 2131230896;
    public static int btn_four = 2131230897;
    public static int btn_green = 2131230898;
    public static int btn_guide = 2131230899;
    public static int btn_home = 2131230900;
    public static int btn_info = 2131230901;
    public static int btn_ip = 2131230902;
    public static int btn_iptv = 2131230903;
    public static int btn_media = 2131230904;
    public static int btn_menu = 2131230905;
    public static int btn_minus = 2131230906;
    public static int btn_mode = 2131230907;
    public static int btn_mouse = 2131230908;
    public static int btn_mute = 2131230909;
    public static int btn_net = 2131230910;
    public static int btn_netflix = 2131230911;
    public static int btn_next = 2131230912;
    public static int btn_nine = 2131230913;
    public static int btn_numbers = 2131230914;
    public static int btn_ok = 2131230915;
    public static int btn_one = 2131230916;
    public static int btn_pause = 2131230917;
    public static int btn_picture = 2131230918;
    public static int btn_play = 2131230919;
    public static int btn_playstore = 2131230920;
    public static int btn_plus = 2131230921;
    public static int btn_previous = 2131230922;
    public static int btn_prime = 2131230923;
    public static int btn_radio = 2131230924;
    /**
     * Another gap, from 2131230924 to 2131230929, lies between btn_radio and btn_rec.
     */
    public static int btn_rec = 2131230929;
    public static int btn_recall = 2131230930;
    public static int btn_red = 2131230931;
    public static int btn_sat = 2131230932;
    public static int btn_setting = 2131230933;
    public static int btn_seven = 2131230934;
    public static int btn_six = 2131230935;
    public static int btn_sleep = 2131230936;
    public static int btn_source = 2131230937;
    public static int btn_stop = 2131230938;
    public static int btn_stream = 2131230939;
    public static int btn_sub = 2131230940;
    public static int btn_three = 2131230941;
    public static int btn_time = 2131230942;
    public static int btn_two = 2131230943;
    public static int btn_usb = 2131230944;
    public static int btn_vod = 2131230945;
    public static int btn_volume_down = 2131230946;
    public static int btn_volume_up = 2131230947;
    public static int btn_yellow = 2131230948;
    public static int btn_youtube = 2131230949;
    public static int btn_zero = 2131230950;
    /**
     * The four btnfeedback_ fields are separate from button_feedback below and from tab_feedback
     * near the end; each one has its own value.
     */
    public static int btnfeedback_down = 2131230951;
    public static int btnfeedback_left = 2131230952;
    public static int btnfeedback_right = 2131230953;
    public static int btnfeedback_up = 2131230954;
    /**
     * button_background, button_bgcolor, button_feedback and button_powcolor take consecutive
     * values directly after btnfeedback_up.
     */
    public static int button_background = 2131230955;
    public static int button_bgcolor = 2131230956;
    public static int button_feedback = 2131230957;
    public static int button_powcolor = 2131230958;
    public static int close_icon = 2131230963;
    public static int compact_active_indicator = 2131230984;
    public static int delete = 2131230987;
    public static int dialog_bg = 2131230993;
    /**
     * The ic_ fields repeat many btn_ names, such as ic_one and btn_one or ic_rec and btn_rec,
     * with different values, so changing the prefix selects a different field with a different
     * value.
     */
    public static int ic_appstore = 2131231008;
    public static int ic_arrow_forward = 2131231011;
    public static int ic_arrow_left = 2131231012;
    public static int ic_arrow_right = 2131231013;
    public static int ic_audio = 2131231014;
    public static int ic_backspace = 2131231015;
    /**
     * ic_baseline_power_settings_new_24 and ic_power are two fields with different values.
     */
    public static int ic_baseline_power_settings_new_24 = 2131231016;
    public static int ic_blue = 2131231017;
    public static int ic_cast = 2131231024;
    public static int ic_chminus = 2131231025;
    public static int ic_chplus = 2131231026;
    public static int ic_down = 2131231029;
    public static int ic_eight = 2131231030;
    /**
     * ic_favorite and ic_favorite_border are adjacent values, 2131231031 and 2131231032.
     */
    public static int ic_favorite = 2131231031;
    public static int ic_favorite_border = 2131231032;
    public static int ic_five = 2131231033;
    public static int ic_forward = 2131231034;
    public static int ic_forwardx = 2131231035;
    public static int ic_four = 2131231036;
    public static int ic_green = 2131231037;
    public static int ic_home = 2131231038;
    /**
     * ColorRes.ic_launcher_background has the same name but a different value; the class qualifier
     * decides which one a caller reads.
     */
    public static int ic_launcher_background = 2131231040;
    public static int ic_launcher_foreground = 2131231041;
    public static int ic_left = 2131231042;
    public static int ic_livetv = 2131231043;
    public static int ic_more = 2131231047;
    public static int ic_mute = 2131231052;
    public static int ic_nine = 2131231053;
    public static int ic_notification = 2131231054;
    public static int ic_ok = 2131231055;
    public static int ic_one = 2131231056;
    /**
     * ic_playpause is a single field, whereas btn_play and btn_pause are two.
     */
    public static int ic_playpause = 2131231060;
    public static int ic_pointer = 2131231061;
    public static int ic_power = 2131231062;
    public static int ic_rec = 2131231063;
    public static int ic_recall = 2131231064;
    public static int ic_red = 2131231065;
    public static int ic_remote_control = 2131231066;
    public static int ic_resource_return = 2131231067;
    public static int ic_right = 2131231068;
    public static int ic_settings = 2131231070;
    public static int ic_seven = 2131231071;
    public static int ic_six = 2131231072;
    public static int ic_source = 2131231073;
    public static int ic_space = 2131231074;
    public static int ic_stop = 2131231075;
    public static int ic_sub = 2131231076;
    public static int ic_three = 2131231077;
    public static int ic_tvplay = 2131231078;
    public static int ic_two = 2131231079;
    public static int ic_up = 2131231080;
    public static int ic_volume_down = 2131231081;
    public static int ic_volume_up = 2131231082;
    public static int ic_wifi = 2131231083;
    public static int ic_yellow = 2131231084;
    public static int ic_zero = 2131231085;
    /**
     * The icon_ prefix is separate from ic_: icon_rec, ic_rec and btn_rec are three fields with
     * three values, and icon_setting is a different field from ic_settings and btn_setting.
     */
    public static int icon_back = 2131231086;
    public static int icon_clone = 2131231087;
    public static int icon_close_bottom_sheet = 2131231088;
    public static int icon_eye = 2131231089;
    public static int icon_filter = 2131231090;
    public static int icon_menu = 2131231091;
    public static int icon_rec = 2131231092;
    public static int icon_remote = 2131231093;
    public static int icon_saved = 2131231094;
    public static int icon_scan = 2131231095;
    public static int icon_scan_wifi = 2131231096;
    public static int icon_search = 2131231097;
    public static int icon_setting = 2131231098;
    public static int icon_smart_tv = 2131231099;
    public static int icon_tv = 2131231100;
    /**
     * img_remote and img_remotes differ by one letter in name and by one in value.
     */
    public static int img_remote = 2131231101;
    public static int img_remotes = 2131231102;
    public static int indicator_background = 2131231104;
    /**
     * The _logo fields are spread through the table by alphabetical position rather than grouped,
     * so they do not form a block of values.
     */
    public static int lg_logo = 2131231108;
    /**
     * modern_active_indicator and compact_active_indicator are separate fields with different
     * values.
     */
    public static int modern_active_indicator = 2131231132;
    public static int modern_tab_background = 2131231133;
    public static int modern_tab_ripple = 2131231134;
    /**
     * The three premium_ fields and the two shape_premium_badge fields are separate sets, each
     * field with its own value.
     */
    public static int premium_button_gold_selector = 2131231196;
    public static int premium_button_selector = 2131231197;
    public static int premium_gold_background = 2131231198;
    /**
     * rounded_background and rounded_button_background have consecutive values.
     */
    public static int rounded_background = 2131231200;
    public static int rounded_button_background = 2131231201;
    public static int samsung_logo = 2131231202;
    /**
     * The shape_ fields take consecutive values, 2131231204 through 2131231212.
     */
    public static int shape_bottom_sheet = 2131231204;
    public static int shape_button = 2131231205;
    public static int shape_buttons = 2131231206;
    public static int shape_card = 2131231207;
    public static int shape_circle = 2131231208;
    public static int shape_edit_text = 2131231209;
    public static int shape_premium_badge = 2131231210;
    public static int shape_premium_badge_gold = 2131231211;
    public static int shape_toolbar = 2131231212;
    public static int sony_logo = 2131231215;
    public static int tab_feedback = 2131231221;
    /**
     * This field holds the largest value in the table.
     */
    public static int univerasl_logo = 2131231228;
}
