package com.mirevel.baiguotong.utils.persistence;

import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.utils.UserUtils;

/**
 * Data read often, kept in memory: the signed-in user's name (loaded at start and whenever the
 * stored user changed).
 */
public class FastData {
    private static volatile FastData instance;
    private String userName;
    private String uid;

    private FastData() {
        load();
    }

    public static FastData getInstance() {
        if (instance == null) {
            synchronized (FastData.class) {
                if (instance == null) {
                    instance = new FastData();
                }
            }
        }
        return instance;
    }

    private void load() {
        User user = UserUtils.getCurrent();
        userName = user.getUserName() == null ? "" : user.getUserName();
        uid = user.getUid();
    }

    /**
     * The current user's name, "" for a guest.
     */
    public static String getUserName() {
        FastData data = getInstance();
        String currentUid = UserUtils.getUid();
        if (currentUid == null ? data.uid != null : !currentUid.equals(data.uid)) {
            data.load();
        }
        return data.userName;
    }
}
