package com.mirevel.baiguotong.utils;

import android.content.Context;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;

/**
 * The cue that a side of the dialogue may speak now.
 */
public class PromptUtils {
    private static final PromptUtils INSTANCE = new PromptUtils();

    private PromptUtils() {
    }

    public static PromptUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Tells the speaker, in the app's language, that the app listens for params' language.
     */
    public void showPrompt(Context context, RequestParams params) {
        ToastUtil.showShort(context, context.getString(R.string.请说话我在听));
    }
}
