/*
 * A status overlay built on StatusView that inflates its own binding with a loading animation, a
 * title, an error image and text, a retry button and a back button. It starts hidden, except in
 * the layout editor, and showLoading and showEmpty switch which children are visible. showError
 * always ends on the empty screen. Taps on the title, error text, retry button or error image call
 * each registered callback in turn: the SwipeRefreshLayout listener, autoRefresh on the
 * RefreshLayout, and the OnRefreshListenerHome. Only the title tap switches to loading first.
 */
package com.mirevel.baiguotong.modules.im.widget.swipe;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jerry.views.statusview.StatusView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ViewTticarStatusview2Binding;
import com.mirevel.baiguotong.utils.WindowsUtil;

import tticar.statusbar.StatusBarHelper;

public class TStatusView extends StatusView {
    private ViewTticarStatusview2Binding binding;
    /**
     * Click handler for the back button; while null, showEmpty keeps that button invisible.
     */
    View.OnClickListener isBack;
    public OnRefreshListenerHome onRefreshListenerTs;

    public TStatusView(Context context) {
        super(context);
    }

    public TStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Passing true attaches the inflated children to this view.
        binding = ViewTticarStatusview2Binding.inflate(LayoutInflater.from(context), this, true);
        // Outside the editor the view stays GONE until showEmpty makes it visible.
        if (!isInEditMode()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        binding.tvTitle.setText(context.getResources().getString(R.string.loading_in));

        // This cast requires backFinish's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.backFinish.getLayoutParams();
        // The (Activity) cast throws when the context is not an Activity; the catch swallows that
        // and leaves the margin as it was. In full screen, the margin moves the back button below
        // the height that WindowsUtil.getWindowStateHeight returns.
        try {
            if (StatusBarHelper.isFullScreen((Activity) context)) {
                layoutParams.topMargin = WindowsUtil.getWindowStateHeight(context);
            }
        } catch (Exception ignored) {

        }
        // When both onRefreshListener and refreshLayout are set, showLoading runs twice and both
        // refreshes start.
        binding.tvTitle.setOnClickListener(view -> {
            if (onRefreshListener != null) {
                showLoading();
                onRefreshListener.onRefresh();
            }

            if (refreshLayout != null) {
                showLoading();
                refreshLayout.autoRefresh();
            }

            if (onRefreshListenerTs != null) {
                onRefreshListenerTs.onRefreshListener();
            }
        });
        // Fires the same callbacks as the title tap but leaves the empty screen in place until a
        // caller changes it.
        binding.tvError.setOnClickListener(view -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }

            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }

            if (onRefreshListenerTs != null) {
                onRefreshListenerTs.onRefreshListener();
            }

        });
        binding.tvTitleBtn.setOnClickListener(view -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }

            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }

            if (onRefreshListenerTs != null) {
                onRefreshListenerTs.onRefreshListener();
            }

        });
        binding.ivError.setOnClickListener(view -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }

            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }

            if (onRefreshListenerTs != null) {
                onRefreshListenerTs.onRefreshListener();
            }

        });
    }

    @Override
    public void showError(Throwable throwable) {
        // The base error handling is followed at once by the empty screen, with the default image
        // and the default no-data text.
        super.showError(throwable);
        showEmpty(R.mipmap.ic_status_view_empty_data, getContext().getResources().getString(R.string.暂无数据));
    }

    @Override
    public void showLoading() {
        super.showLoading();
        binding.ivLoading.setVisibility(VISIBLE);
        binding.tvTitle.setVisibility(VISIBLE);
        binding.tvError.setVisibility(GONE);
        binding.ivError.setVisibility(GONE);
        binding.tvTitleBtn.setVisibility(GONE);
        binding.backFinish.setVisibility(INVISIBLE);
        // The cast below needs this drawable to be an AnimationDrawable. Re-setting the drawable
        // on each call restarts the animation from its first frame.
        binding.ivLoading.setImageResource(R.drawable.tticar_head_login);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivLoading.getDrawable();
        animationDrawable.start();
        binding.tvTitle.setText(getContext().getResources().getString(R.string.loading_in));
    }

    /**
     * The flag is ignored.
     */
    public void showEmpty(String text, String flag) {
        setAlpha(1);
        showEmpty(R.mipmap.ic_status_view_empty_data, text);
    }

    public void showEmpty(String text) {
        setAlpha(1);
        showEmpty(R.mipmap.ic_status_view_empty_data, text);
    }

    /**
     * Main empty-screen path: the other two overloads end here with the default image. Alpha is
     * forced to 1 so the overlay is fully opaque.
     */
    public void showEmpty(int drawable, String msg) {
        setVisibility(View.VISIBLE);
        binding.ivLoading.setVisibility(View.GONE);
        if (isBack != null) {
            binding.backFinish.setVisibility(VISIBLE);
            binding.backFinish.setOnClickListener(isBack);
        } else {
            binding.backFinish.setVisibility(INVISIBLE);
        }
        setAlpha(1);
        binding.ivError.setVisibility(VISIBLE);
        binding.tvTitle.setVisibility(GONE);
        binding.tvTitleBtn.setVisibility(GONE);
        binding.tvError.setVisibility(VISIBLE);
        // Any exception from the Glide load is swallowed, so the image stays as it was.
        try {
            GlideApp.with(getContext()).load(drawable)
                    .fitCenter()
                    .into(binding.ivError);
        } catch (Exception ignored) {

        }
        // A null or empty msg falls back to the default no-data text.
        if (TextUtils.isEmpty(msg)) {
            binding.tvError.setText(getContext().getResources().getString(R.string.暂无数据));
        } else {
            binding.tvError.setText(msg);
        }
    }

    /**
     * Returns true whenever the overlay is visible, including on the empty and error screens.
     */
    public boolean isLoading() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    protected int getContentResource() {
        return R.layout.view_tticar_statusview2;
    }

    public void setBackFinsih(View.OnClickListener isBack) {
        this.isBack = isBack;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * This overload and the one below differ only by parameter type, so passing a bare null
     * literal fails to compile as ambiguous.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
    private RefreshLayout refreshLayout;

    /**
     * Stores the layout, whose autoRefresh is called by the tap handlers.
     */
    public void setOnRefreshListener(RefreshLayout onRefreshListener) {
        this.refreshLayout = onRefreshListener;
    }

    public void setOnRefreshListenerHome(OnRefreshListenerHome onRefreshListener) {
        this.onRefreshListenerTs = onRefreshListener;
    }

    public interface OnRefreshListenerHome {
        void onRefreshListener();
    }
}
