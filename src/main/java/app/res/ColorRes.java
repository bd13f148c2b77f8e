/*
 * Holds color identifiers as public static int fields that code reads by name. The class is
 * abstract and declares no methods. The fields are not final, so any code can reassign one, each
 * read sees the current value instead of a compile-time constant, and none can serve as a switch
 * case label.
 */
package app.res;

public abstract class ColorRes {
    public static int appClr = 2131099677;
    public static int backColor = 2131099678;
    public static int background = 2131099679;
    public static int background_color = 2131099680;
    /**
     * Values rise down the list but skip numbers, here from 2131099680 to 2131099685, so one
     * field's value cannot be worked out from its neighbor's.
     */
    public static int black = 2131099685;
    public static int button_text_color = 2131099698;
    public static int cardClr = 2131099701;
    public static int colorPressed = 2131099706;
    public static int green = 2131099764;
    public static int greenBG = 2131099765;
    /**
     * DrawableRes has a field with this same name and a different value; the class qualifier
     * decides which one a caller reads.
     */
    public static int ic_launcher_background = 2131099768;
    public static int iconColor = 2131099769;
    public static int modern_accent = 2131100369;
    public static int modern_background = 2131100370;
    public static int modern_gradient_end = 2131100371;
    public static int modern_gradient_start = 2131100372;
    public static int modern_inactive = 2131100373;
    public static int modern_nav_item_color = 2131100374;
    public static int modern_nav_item_inactive = 2131100375;
    public static int modern_surface = 2131100376;
    public static int nav_item_color = 2131100432;
    public static int primary = 2131100437;
    public static int primary_color = 2131100438;
    public static int red = 2131100447;
    public static int tabActiveClr = 2131100460;
    public static int tabInactiveClr = 2131100461;
    public static int textColor = 2131100462;
    public static int text_primary = 2131100463;
    public static int text_secondary = 2131100464;
    public static int tp = 2131100467;
    public static int white = 2131100470;
    public static int whiteBg = 2131100471;
}
