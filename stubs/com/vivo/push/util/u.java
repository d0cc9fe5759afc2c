// Stand-in for vivo push's log helper (its obfuscated name u kept): logs an error with its tag.
package com.vivo.push.util;

import android.util.Log;

public final class u {
    private u() {}

    public static void a(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
