package com.mirevel.baiguotong.modules.meeting.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.mirevel.baiguotong.modules.meeting.gles.component.Constant;

import io.agora.rtc2.Constants;

/**
 * Bound while the screen is shared: the meeting's engine (Constant.ENGINE) sends pushed frames
 * instead of the camera until the share ends.
 */
public class ExternalVideoInputService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        if (Constant.ENGINE != null) {
            Constant.ENGINE.setExternalVideoSource(true, true, Constants.ExternalVideoSourceType.VIDEO_FRAME);
        }
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (Constant.ENGINE != null) {
            Constant.ENGINE.setExternalVideoSource(false, true, Constants.ExternalVideoSourceType.VIDEO_FRAME);
        }
        return false;
    }
}
