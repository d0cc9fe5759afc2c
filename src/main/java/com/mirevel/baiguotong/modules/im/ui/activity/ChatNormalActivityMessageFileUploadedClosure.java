/*
 * Holds a message, a string array, a string and the file through an asynchronous upload. When the
 * URL arrives, onUploadUrlBack forwards them unchecked, in constructor order and followed by the
 * URL, to ChatNormalActivity.onMessageFileUploaded.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.utils.UploadFileUtil;

import java.io.File;

public final class ChatNormalActivityMessageFileUploadedClosure implements UploadFileUtil.UploadCallback {
    public final ChatNormalActivity activity;
    /**
     * Held by reference, so edits made to the message before the upload ends are what the handler
     * sees.
     */
    public final MessageInfo messageInfo;
    public final String[] texts;
    public final String text;
    public final File file;

    public ChatNormalActivityMessageFileUploadedClosure(ChatNormalActivity activity, MessageInfo messageInfo, String[] texts, String text, File file) {
        this.activity = activity;
        this.messageInfo = messageInfo;
        this.texts = texts;
        this.text = text;
        this.file = file;
    }

    @Override
    public final void onUploadUrlBack(String url) {
        ChatNormalActivity.onMessageFileUploaded(this.activity, this.messageInfo, this.texts, this.text, this.file, url);
    }
}
