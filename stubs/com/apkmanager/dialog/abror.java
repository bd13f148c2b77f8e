// Stand-in for com.apkmanager.dialog.abror (an outside dialog library, not served here): sD
// would show that library's dialog; here it shows nothing.
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    private abror() {
    }

    public static void sD(Activity activity) {
    }
}
