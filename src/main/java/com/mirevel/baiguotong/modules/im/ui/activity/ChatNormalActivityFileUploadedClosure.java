/*
 * Bridges an upload callback to the chat activity. The constructor captures the activity, five
 * strings, a string array and the file. When the upload reports its URL, onUploadUrlBack passes
 * all of them, plus that URL, to the static ChatNormalActivity.onFileUploaded.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import com.mirevel.baiguotong.utils.UploadFileUtil;

import java.io.File;

public final class ChatNormalActivityFileUploadedClosure implements UploadFileUtil.UploadCallback {
    public final ChatNormalActivity activity;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String[] texts;
    public final String fourthText;
    public final File file;
    public final String fifthText;

    public ChatNormalActivityFileUploadedClosure(ChatNormalActivity activity, String firstText, String secondText, String thirdText, String[] texts, String fourthText, File file, String fifthText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.texts = texts;
        this.fourthText = fourthText;
        this.file = file;
        this.fifthText = fifthText;
    }

    @Override
    public final void onUploadUrlBack(String url) {
        // Arguments keep the constructor's order, with the URL added last. No value is checked
        // here, so a null URL reaches onFileUploaded unchanged.
        ChatNormalActivity.onFileUploaded(this.activity, this.firstText, this.secondText, this.thirdText, this.texts, this.fourthText, this.file, this.fifthText, url);
    }
}
