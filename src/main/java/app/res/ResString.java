package app.res;

import com.LanriRia.ir.R;

/**
 * String resource identifiers, one per string the code reads with getString. Like IdRes these
 * are mutable statics, not constants; each takes its value from the generated R.
 */
public abstract class ResString {
    public static int clones = R.string.clones;
    public static int failed_to_load_data = R.string.failed_to_load_data;
    public static int favorites = R.string.favorites;
    public static int free = R.string.free;
    public static int ir_ready = R.string.ir_ready;
    public static int language_changed = R.string.language_changed;
    public static int loading = R.string.loading;
    public static int more = R.string.more;
    public static int no_ir_emitter_found = R.string.no_ir_emitter_found;
    public static int no_ir_transmitter_found = R.string.no_ir_transmitter_found;
    public static int notification_new_remote_body = R.string.notification_new_remote_body;
    public static int notification_new_remote_title = R.string.notification_new_remote_title;
    public static int pro = R.string.pro;
    public static int remotes = R.string.remotes;
    public static int remotes_count = R.string.remotes_count;
    public static int scan = R.string.scan;
}
