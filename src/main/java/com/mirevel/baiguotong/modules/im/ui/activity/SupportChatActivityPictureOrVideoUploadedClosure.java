/*
 * Holds a picture or video message and its related values while the file uploads. When the URL
 * comes back, it calls SupportChatActivity.onPictureOrVideoUploaded with them. Each field keeps
 * the constructor argument unchanged.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.utils.UploadFileUtil;

import java.io.File;

public final class SupportChatActivityPictureOrVideoUploadedClosure implements UploadFileUtil.UploadCallback {
    public final SupportChatActivity activity;
    public final MessageInfo messageInfo;
    public final String[] values;
    public final String text;
    public final File file;

    public SupportChatActivityPictureOrVideoUploadedClosure(SupportChatActivity supportChatActivity, MessageInfo messageInfo, String[] strArr, String str, File file) {
        this.activity = supportChatActivity;
        this.messageInfo = messageInfo;
        this.values = strArr;
        this.text = str;
        this.file = file;
    }

    @Override
    public final void onUploadUrlBack(String str) {
        // The captured values are passed in constructor order, and the URL returned by the upload
        // goes last.
        this.activity.onPictureOrVideoUploaded(this.messageInfo, this.values, this.text, this.file, str);
    }
}
