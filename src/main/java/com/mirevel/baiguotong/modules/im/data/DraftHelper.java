/*
 * Saves and loads per-conversation draft text through StorageUtils, using a lazily created
 * singleton. Each Draft is stored under a tag made from MQTTHelper.uid followed by the friend's
 * id.
 */
package com.mirevel.baiguotong.modules.im.data;

import android.text.TextUtils;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.StorageUtils;

/**
 * 描述：草稿箱帮助类
 */

public class DraftHelper {

    private static volatile DraftHelper mInstance;

    private DraftHelper() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock keep
     * two callers arriving at the same time from each building an instance.
     */
    public static DraftHelper getInstance() {
        if (mInstance == null) {
            synchronized (DraftHelper.class) {
                if (mInstance == null) {
                    mInstance = new DraftHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存草稿
     *
     * @param content      内容
     * @param friendListData 好友数据
     */
    public void saveDraft(String content, FriendListData friendListData) {
        Draft draft = new Draft();
        draft.setDraft(content);
        draft.setFriend(friendListData.getFriendId());
        // With uid "7" and friend id "42", the tag is "742". friendListData must be non-null.
        new StorageUtils<>(Draft.class, BaiGuoTongApplication.getInstance()).saveByTag(draft, MQTTHelper.uid + friendListData.getFriendId());
    }

    /**
     * 获取草稿
     *
     * @param friendListData 好友数据
     * @return 草稿
     */
    public  String  getDraft(FriendListData friendListData) {
        Draft draft = new StorageUtils<>(Draft.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid + friendListData.getFriendId());
        // An empty stored draft is reported as null, the same as no draft at all.
        if (draft != null && !TextUtils.isEmpty(draft.getDraft()))
            return draft.getDraft();
        return null;
    }

}
