// Stand-in for the linphone app's LinphoneUtils: display names of addresses, and running on the main thread.
package org.linphone.utils;

import android.os.Handler;
import android.os.Looper;
import org.linphone.core.Address;

public class LinphoneUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The address's display name, else its user name, else the whole address. */
    public static String getAddressDisplayName(Address address) {
        if (address == null) return null;
        if (address.getDisplayName() != null) return address.getDisplayName();
        if (address.getUsername() != null) return address.getUsername();
        return address.asString();
    }

    public static void dispatchOnUIThread(Runnable r) {
        MAIN.post(r);
    }
}
