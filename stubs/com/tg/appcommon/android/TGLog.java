// Stand-in for the camera SDK (com.tange.*), its common library com.tg.*: the log.
package com.tg.appcommon.android;

import android.util.Log;

public final class TGLog {
    private TGLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
