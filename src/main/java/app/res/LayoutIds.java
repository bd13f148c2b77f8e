/*
 * Gives each layout its id from the generated R class through a static field of the same name, so
 * callers read LayoutIds rather than R.layout. The fields are not final, so javac does not fold
 * them into callers. Each read fetches the field's current value when it runs. The class is
 * abstract and has no instances; only its statics are used.
 */
package app.res;

import com.LanriRia.ir.R;

/**
 * Layout resource identifiers, one per layout the code inflates. Like IdRes these are mutable
 * statics, not constants; each takes its value from the generated R.
 */
public abstract class LayoutIds {
    /**
     * Every initializer runs once, when LayoutIds is first initialized. After that a field keeps
     * R's value unless some code assigns it.
     */
    public static int activity_brands_list = R.layout.activity_brands_list;
    public static int activity_dashboard = R.layout.activity_dashboard;
    public static int activity_image_display = R.layout.activity_image_display;
    public static int activity_ir_extension_settings = R.layout.activity_ir_extension_settings;
    public static int activity_main = R.layout.activity_main;
    public static int activity_my_remotes = R.layout.activity_my_remotes;
    public static int activity_remote = R.layout.activity_remote;
    public static int activity_remote_list = R.layout.activity_remote_list;
    public static int activity_scan_remote = R.layout.activity_scan_remote;
    public static int activity_settings = R.layout.activity_settings;
    public static int activity_smart_tv_remote = R.layout.activity_smart_tv_remote;
    public static int activity_video_player = R.layout.activity_video_player;
    public static int custom_bottom_nav_item = R.layout.custom_bottom_nav_item;
    public static int dialog_permissions = R.layout.dialog_permissions;
    /**
     * The field name keeps the spelling of its layout resource, dialogue_ rather than the dialog_
     * of the field above. Each field name mirrors an R.layout entry.
     */
    public static int dialogue_name = R.layout.dialogue_name;
    public static int fragment_clone = R.layout.fragment_clone;
    public static int fragment_favorites = R.layout.fragment_favorites;
    public static int fragment_remotes = R.layout.fragment_remotes;
    public static int fragment_scan = R.layout.fragment_scan;
    public static int fragment_share = R.layout.fragment_share;
    public static int fragment_smart_tvs = R.layout.fragment_smart_tvs;
    public static int item_brand = R.layout.item_brand;
    public static int item_buttons = R.layout.item_buttons;
    public static int item_discovered_tv = R.layout.item_discovered_tv;
    public static int item_image_slider = R.layout.item_image_slider;
    public static int item_my_remote = R.layout.item_my_remote;
    public static int item_prototype = R.layout.item_prototype;
    public static int item_remote = R.layout.item_remote;
    public static int item_smart_tv_brand = R.layout.item_smart_tv_brand;
}
