/*
 * Listens for the state of MeetingActivity's toTranslate engine. A result stores its state as the
 * activity's mSceneId. Each error re-initialises toTranslate with params built from toLanData's
 * code, then fromLanData's code, spending one stsRetry. Once retries are gone, it logs the failure
 * and shows a toast on the UI thread.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.util.Log;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.ToastUtil;

class MeetingActivityTranslateStateClosure extends StateResultListener {
    final MeetingActivity meetingActivity;

    MeetingActivityTranslateStateClosure(MeetingActivity meetingActivity) {
        this.meetingActivity = meetingActivity;
    }

    @Override
    public void onResult(StateResult data) {
        if (data != null) {
            meetingActivity.mSceneId = data.getState();
        }
    }

    @Override
    public void onError(String error) {
        Log.i("MeetingActivity", " fromTranslate onError: " + error);
        // Each error uses one retry; e.g. stsRetry 2 allows two re-inits, and a third error falls
        // to the toast branch.
        if (meetingActivity.stsRetry > 0) {
            meetingActivity.stsRetry--;
            meetingActivity.toTranslate.init(meetingActivity.buildParams(meetingActivity.toLanData.getCode(), meetingActivity.fromLanData.getCode(), meetingActivity.mLxService));
        } else {
            LogSaveManager.saveLog("MeetingActivityfrom init fail");
            // The toast is posted to the UI thread, whatever thread reports the error.
            meetingActivity.runOnUiThread(() -> ToastUtil.showShort(meetingActivity, R.string.connect_server_fail_prompt_toast));
        }
    }
}
