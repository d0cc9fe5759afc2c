/*
 * Captures the arguments for a chat-bottom sound message when its file upload starts. When the
 * upload reports its URL, it passes them on to SupportChatActivity.onBottomSoundUploaded. The
 * callback holds no logic of its own: the fields keep the constructor's values unchanged until the
 * URL arrives.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import com.mirevel.baiguotong.utils.UploadFileUtil;

import java.io.File;

public final class SupportChatActivityBottomSoundUploadedClosure implements UploadFileUtil.UploadCallback {
    public final SupportChatActivity activity;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final String[] values;
    public final String fourthArg;
    public final File file;
    public final String fifthArg;

    public SupportChatActivityBottomSoundUploadedClosure(SupportChatActivity supportChatActivity, String str, String str2, String str3, String[] strArr, String str4, File file, String str5) {
        this.activity = supportChatActivity;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.values = strArr;
        this.fourthArg = str4;
        this.file = file;
        this.fifthArg = str5;
    }

    @Override
    public final void onUploadUrlBack(String str) {
        // Arguments go in constructor order, with the uploaded URL added last.
        this.activity.onBottomSoundUploaded(this.firstArg, this.secondArg, this.thirdArg, this.values, this.fourthArg, this.file, this.fifthArg, str);
    }
}
