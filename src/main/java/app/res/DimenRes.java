/*
 * Holds dimension identifiers as public static int fields read by name; since they are not final,
 * they can be reassigned at run time and are not compile-time constants.
 */
package app.res;

public abstract class DimenRes {
    /**
     * The bottom_nav_ fields take consecutive values, 2131165926 through 2131165936, in
     * alphabetical order of name.
     */
    public static int bottom_nav_elevation = 2131165926;
    public static int bottom_nav_height = 2131165927;
    public static int bottom_nav_icon_margin_bottom = 2131165928;
    public static int bottom_nav_icon_size = 2131165929;
    public static int bottom_nav_item_padding_bottom = 2131165930;
    public static int bottom_nav_item_padding_top = 2131165931;
    public static int bottom_nav_margin_bottom = 2131165932;
    public static int bottom_nav_margin_horizontal = 2131165933;
    public static int bottom_nav_padding_horizontal = 2131165934;
    public static int bottom_nav_text_margin_top = 2131165935;
    public static int bottom_nav_text_size = 2131165936;
    /**
     * The values jump here from 2131165936 to 2131166659, and the remote_ fields then run
     * consecutively up to 2131166667.
     */
    public static int remote_button_left_right_height = 2131166659;
    public static int remote_button_left_right_width = 2131166660;
    public static int remote_button_ok_padding = 2131166661;
    public static int remote_button_ok_size = 2131166662;
    public static int remote_button_up_down_height = 2131166663;
    public static int remote_button_up_down_width = 2131166664;
    public static int remote_control_margin = 2131166665;
    public static int remote_control_margin_bottom = 2131166666;
    public static int remote_control_padding = 2131166667;
    /**
     * tab_padding and tab_text_size come after a gap of one value, starting at 2131166669.
     */
    public static int tab_padding = 2131166669;
    public static int tab_text_size = 2131166670;
    public static int viewpager_margin_bottom = 2131166679;
}
