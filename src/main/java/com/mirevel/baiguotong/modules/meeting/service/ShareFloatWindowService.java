/*
 * Shows a floating text button over other apps while a component is bound to this service. The
 * bound component gets the service through MyBinder and calls showWindow, which adds the view to
 * the window manager. Tapping the button removes the view and posts FinishShareEvent on the
 * default EventBus; onDestroy removes the view as well. A non-null floatView is the only record
 * that the window is showing.
 */
package com.mirevel.baiguotong.modules.meeting.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.meeting.event.FinishShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * While the screen is shared and the meeting is in the background, a floating "cancel share"
 * button over other apps; tapping it ends the share.
 */
public class ShareFloatWindowService extends Service {
    private final MyBinder binder = new MyBinder();
    private WindowManager windowManager;
    private TextView floatView;

    public class MyBinder extends Binder {
        public ShareFloatWindowService getService() {
            return ShareFloatWindowService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void showWindow() {
        // A second call while the button is shown does nothing, so the same view is never added
        // twice.
        if (floatView != null) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = new TextView(this);
        floatView.setText(R.string.取消分享);
        floatView.setOnClickListener(v -> {
            hideWindow();
            EventBus.getDefault().post(new FinishShareEvent());
        });
        // TYPE_APPLICATION_OVERLAY draws above other apps and requires the overlay permission.
        // FLAG_NOT_FOCUSABLE sends key input to the app underneath instead of the button.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pinned to the top corner on the end side, which is the right in left-to-right layouts.
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(floatView, params);
    }

    private void hideWindow() {
        if (floatView != null) {
            // floatView is cleared after removal so that a later showWindow can add a fresh view.
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    @Override
    public void onDestroy() {
        hideWindow();
        super.onDestroy();
    }
}
