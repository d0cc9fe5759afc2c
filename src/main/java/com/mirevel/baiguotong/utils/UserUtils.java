package com.mirevel.baiguotong.utils;

import android.util.Log;

import com.mirevel.baiguotong.modules.data.bean.User;

/**
 * The current user. A signed-in user is stored under "FORMAL_USER" and a guest under
 * "ANONYMOUS_USER" (StorageUtils of User; the tags of Constant). With nothing stored, as after a
 * fresh install, the current user is a new guest whose loginType is "Anonymous".
 */
public class UserUtils {
    private static final String TAG = "UserUtils";
    private static final String FORMAL_USER = "FORMAL_USER";
    private static final String ANONYMOUS_USER = "ANONYMOUS_USER";
    private static final String ANONYMOUS = "Anonymous";

    private UserUtils() {
    }

    private static StorageUtils<User> storage() {
        return new StorageUtils<>(User.class, com.blankj.utilcode.util.Utils.getApp());
    }

    /**
     * The stored user, or a new guest (saved as such) when none is stored; never null.
     */
    public static synchronized User getCurrent() {
        User user = getCurrentNotCreate();
        if (user == null) {
            user = new User();
            user.setLoginType(ANONYMOUS);
            storage().saveByTag(user, ANONYMOUS_USER);
        }
        return user;
    }

    /**
     * The stored signed-in user, else the stored guest, else null.
     */
    public static synchronized User getCurrentNotCreate() {
        StorageUtils<User> storage = storage();
        User user = storage.getItemByTag(FORMAL_USER);
        if (user == null) {
            user = storage.getItemByTag(ANONYMOUS_USER);
        }
        return user;
    }

    /**
     * Stores the user as the current one: a guest replaces the stored guest, any other login
     * type becomes the signed-in user.
     */
    public static synchronized boolean saveUser(User user) {
        if (user == null) {
            return false;
        }
        if (ANONYMOUS.equals(user.getLoginType())) {
            return storage().saveByTag(user, ANONYMOUS_USER);
        }
        return storage().saveByTag(user, FORMAL_USER);
    }

    /**
     * Signs the current user out: the signed-in user is removed, so the current user falls back
     * to the guest. The argument only names what is signed out, for the log.
     */
    public static synchronized void clear(String loginType) {
        Log.d(TAG, "clear user " + loginType);
        storage().removeByTag(FORMAL_USER);
    }

    public static String getUid() {
        return getCurrent().getUid();
    }

    public static String getUserName() {
        return getCurrent().getUserName();
    }
}
