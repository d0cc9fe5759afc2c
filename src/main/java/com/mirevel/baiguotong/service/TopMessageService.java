/*
 * Service that shows a banner overlay near the top of the screen for messages delivered over
 * EventBus. onCreate registers for events, builds a fixed-size window and adds it to the
 * WindowManager. A TopMessageEvent fills in the banner and shows it for thirty seconds, while a
 * tap or a HideTopMessageEvent hides it. The window stays attached, with its root hidden, until
 * onDestroy removes it, clears pending hide tasks and unregisters from EventBus.
 */
package com.mirevel.baiguotong.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent;
import com.mirevel.baiguotong.modules.data.event.TopMessageEvent;
import com.mirevel.baiguotong.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopMessageService extends Service {

    private static final String TAG = "TopMessageService";

    public TopMessageService() {
    }

    private View mTopView;
    private TextView tvMsg;
    private RelativeLayout root;
    /**
     * Id of the message currently shown. Pending hide tasks compare against it so that an older
     * timer does not hide a newer message.
     */
    private String msgId;
    /**
     * Created while onCreate runs on the main thread, so delayed hides also run on the main
     * thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        int[] screenSize = SystemUtil.getScreenSize(this);

        int type;
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager == null)
            return;

        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE for app
        // overlays. In both cases the app needs overlay permission, or addView fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            type = WindowManager.LayoutParams.TYPE_PHONE;

        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath and lets touches outside the
        // banner pass through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // x 移动该view坐标
        params.x = SystemUtil.dp2px(this, 40);
        // 设置向上偏移量， 即让消息view 向上移动10dp
        params.y -= SystemUtil.dp2px(this, 10);
        // 设置消息宽度
        params.width = screenSize[0] - SystemUtil.dp2px(this, 80);
        // A left offset of 40dp plus a width 80dp short of the screen width leaves the same gap on
        // both sides. Height is fixed at 60dp.
        params.height = SystemUtil.dp2px(this, 60);
        params.gravity = Gravity.START | Gravity.TOP;
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_top_message, null);
        tvMsg = mTopView.findViewById(R.id.tv_msg);
        root = mTopView.findViewById(R.id.root);
        tvMsg.setOnClickListener(v -> {
            root.setVisibility(View.GONE);
        });
        windowManager.addView(mTopView, params);
        Log.i(TAG, "onCreate: " );
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: " );
        // Pending hide tasks are dropped first so they cannot touch the view after it is removed.
        mHandler.removeCallbacksAndMessages(null);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null && mTopView != null) {
            windowManager.removeView(mTopView);
            mTopView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerTopMessageEvent(TopMessageEvent event) {
        Log.i(TAG, "handlerTopMessageEvent: " + event.getMsg().getMessage() + tvMsg.hasFocus());
        msgId = event.getMsg().getMessageId();
        tvMsg.requestFocus();
        root.setVisibility(View.VISIBLE);
        tvMsg.setText("     " + event.getMsg().getMessage());
        Handler handler = mHandler;
        // Example: message A arrives at 0 s and message B at 10 s. At 30 s, A's task finds msgId
        // is B and does nothing; at 40 s, B's task hides the banner. Two events with the same id
        // let the first timer hide the second message early.
        handler.postDelayed(() -> {
            if (msgId.equals(event.getMsg().getMessageId()))
                root.setVisibility(View.GONE);
        }, 30000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideTopMessageEvent(HideTopMessageEvent event) {
        // root is still null if onCreate returned early because no WindowManager was available.
        if (root != null)
            root.setVisibility(View.GONE);
    }

}
