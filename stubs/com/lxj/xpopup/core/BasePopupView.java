// Stand-in for XPopup's BasePopupView (li-xiaojun XPopup): inflates getImplLayoutId() into itself and
// shows itself in an Android Dialog (or, in view mode, in the activity's decor view).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    // created when built, resumed while shown, destroyed with the popup
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void beforeDismiss() {}

    protected void onDismiss() {}

    protected void onDestroy() {}

    /** Builds the popup once: inflates the layout, then runs onCreate. */
    protected void init() {
        if (created) return;
        created = true;
        addInnerContent();
        onCreate();
        moveTo(Lifecycle.State.CREATED);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    protected void addInnerContent() {
        int id = getImplLayoutId();
        if (id != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(id, this, false);
            addView(popupImplView);
        }
    }

    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    protected void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = getWindowGravity();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The popup appears at once, with no enter animation, unlike XPopup, which animates it in
     * according to popupInfo.popupAnimation.
     */
    public BasePopupView show() {
        if (showing) return this;
        init();
        showing = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        Activity activity = activityOf(getContext());
        if (popupInfo.isViewMode && activity != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            placeWindow(lp);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(lp.width, lp.height, lp.gravity);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this, flp);
        } else {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (!popupInfo.hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                placeWindow(lp);
                window.setAttributes(lp);
            }
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP && popupInfo.xPopupCallback != null
                    && popupInfo.xPopupCallback.onBackPressed(this));
            dialog.setOnCancelListener(d -> dismiss());
            dialog.show();
        }
        onShow();
        moveTo(Lifecycle.State.RESUMED);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoOpenSoftInput) openSoftInput(this);
        return this;
    }

    private void openSoftInput(View v) {
        if (v instanceof EditText) {
            v.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) openSoftInput(g.getChildAt(i));
        }
    }

    /**
     * The popup is removed at once and onDismiss runs straight away. XPopup first plays the exit
     * animation and calls onDismiss only after it ends.
     */
    public void dismiss() {
        if (!showing) return;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnCancelListener(null);
            if (d.isShowing()) d.dismiss();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        moveTo(Lifecycle.State.CREATED);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Hides the soft keyboard first, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        dismiss();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public void destroy() {
        if (showing) dismiss();
        if (!created) return;
        onDestroy();
        moveTo(Lifecycle.State.DESTROYED);
        created = false;
        removeAllViews();
        popupImplView = null;
    }

    private void moveTo(Lifecycle.State state) {
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) lifecycle.setCurrentState(state);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** The view under root whose id has this name in the app's resources, or null. */
    protected static <T extends View> T findViewByName(View root, String name) {
        if (root == null) return null;
        Context c = root.getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
