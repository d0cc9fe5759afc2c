// Stand-in for Alibaba NUI's NativeNui: the cloud speech SDK cannot be reached here, so a dialog opens and
// closes the audio (reported to the callback) but recognises nothing. initialize fails (non-zero) without
// app_key and token in its parameters.
package com.alibaba.idst.nui;

import com.alibaba.fastjson.JSONObject;

public class NativeNui {
    private static final int SUCCESS = 0;
    private static final int ERROR_PARAMS = 240001;
    private static final int ERROR_STATE = 240002;

    private INativeNuiCallback callback;
    private boolean inDialog;

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject p = JSONObject.parseObject(params);
            if (p == null || isEmpty(p.getString("app_key")) || isEmpty(p.getString("token"))) return ERROR_PARAMS;
        } catch (Exception e) {
            return ERROR_PARAMS;
        }
        this.callback = callback;
        return SUCCESS;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public int setParams(String params) {
        return callback == null ? ERROR_STATE : SUCCESS;
    }

    public int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) return ERROR_STATE;
        inDialog = true;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        return SUCCESS;
    }

    public int stopDialog() {
        if (!inDialog) return ERROR_STATE;
        inDialog = false;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        return SUCCESS;
    }

    public int release() {
        if (inDialog) stopDialog();
        callback = null;
        return SUCCESS;
    }
}
