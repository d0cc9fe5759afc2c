/*
 * Base for view-binding fragments. onCreateView inflates the subclass binding, loads the signed-in
 * user and the location values from login storage, and wires the optional shared title bar.
 * onViewCreated then calls the onSaveInstance hook and init, in that order. Teardown hides the
 * keyboard before the binding is dropped, and on destroy it tells the billing service that a
 * server context has ended, if one was set. Popup builders share the single waitPPW slot, and each
 * one dismisses a showing popup in that slot before replacing it; fastClick throttles repeated
 * clicks.
 */
package com.mirevel.baiguotong.modules.meeting.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.databinding.LayoutTopBinding;
import com.mirevel.baiguotong.databinding.PpwTipsBinding;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class BaseFragment<Binding extends ViewBinding> extends Fragment {

    public Binding binding;

    /**
     * uid and username both come from the user's uid; mServerContextId stays null unless a
     * subclass sets it, and only a non-empty value triggers the release call on destroy.
     */
    protected String mServerContextId, uid, username, token, country, latitude, longitude;
    protected SharePre sharePre;
    public User currentUser;
    public PopupWindow waitPPW;
    protected long lastClickTime;
    protected long timeInterval = 2000;//点击间隔
    protected boolean isTestUser;

    /**
     * Read inside onCreateView, so a subclass must set it to true before the view is created, for
     * example in its constructor or a field initialiser; setting it in init is too late.
     */
    protected boolean hasLayoutTop;
    protected LanguageData fromLanData, toLanData;
    protected long expiredTime;
    protected LayoutTopBinding topBinding;
    public LxService mLxService;
    protected String mSceneId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sharePre = new SharePre(BaiGuoTongApplication.getInstance(), "login_info", Context.MODE_PRIVATE);
        binding = createBinding(inflater, container);
        country = LoginManage.INSTANCE.getCountryIp();
        longitude = LoginManage.INSTANCE.longitudeIp();
        latitude = LoginManage.INSTANCE.latitudeIp();
        currentUser = UserUtils.getCurrent();
        username = currentUser.getUid();
        uid = currentUser.getUid();
        token = currentUser.getToken();
        // Anonymous logins are flagged as test users; getLoginType must not return null here.
        if(currentUser.getLoginType().equals("Anonymous")) {
            isTestUser = true;
        }
        if (hasLayoutTop) {
            // bind looks up the title bar views inside the subclass root, so when hasLayoutTop is
            // true the subclass layout must include the shared top layout.
            topBinding = LayoutTopBinding.bind(binding.getRoot());
            topBinding.ivBack.setOnClickListener(v -> getActivity().finish());
            topBinding.ivRight.setOnClickListener(view -> onIvRightClick());
            topBinding.tvRight.setOnClickListener(view -> onTvRightClick());
        }
        return binding.getRoot();
    }

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved state goes to the onSaveInstance hook before init, so subclasses can restore
        // fields that init then uses; it is null on first creation.
        onSaveInstance(savedInstanceState);
        init();
    }

    protected void onSaveInstance(Bundle savedInstanceState) {

    }

    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before binding is cleared, because hideKeyBoard takes the window token from the
        // binding root.
        hideKeyBoard();
        binding = null;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to onDestroy, not onDestroyView, so a view that is torn down and rebuilt while the
        // fragment lives does not end the context.
        releaseContextId();
    }

    private void releaseContextId() {
        if (TextUtils.isEmpty(mServerContextId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contextId", mServerContextId);
        map.put("endTime", SystemUtil.formatDate(System.currentTimeMillis()));
        // endTime is the current time formatted by SystemUtil; both callbacks are empty, so a
        // failed release is neither retried nor reported.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "statistic/billing/releaseServiceContext", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<Object> response) {
            }
        });
    }



    /**
     * 防快速点击
     */
    protected boolean fastClick() {
        // Example with the 2000 ms interval and the last accepted click at 0 ms: a click at 1500
        // ms returns true and shows the toast, while a click at 2100 ms returns false. The first
        // click always passes, because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            ToastUtil.showLong(getContext(), R.string.请不要频繁点击);
            return true;
        }
        // Only accepted clicks move the window; rejected clicks do not extend it.
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 加载中
     */
    protected PopupWindow getWaitPPW() {
        // The popup is created but not shown; callers show it, and dismissPPW closes it.
        View ppwView = LayoutInflater.from(getContext()).inflate(R.layout.voip_ppw_wait, null);
        TextView tvTips = ppwView.findViewById(R.id.tv_tips);
        tvTips.setText(R.string.请稍等);
        // Full-screen, focusable popup; stored in waitPPW so dismissPPW can
        // close it.
        if (waitPPW != null && waitPPW.isShowing()) {
            waitPPW.dismiss();
        }
        return waitPPW = new PopupWindow(ppwView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * 提示框
     */
    protected PopupWindow getTipsPPW(String content, View.OnClickListener listener) {
        PpwTipsBinding ppwTipsBinding = PpwTipsBinding.inflate(getLayoutInflater());
        ppwTipsBinding.tvContent.setText(content);
        ppwTipsBinding.tvContent.setGravity(Gravity.CENTER);
        // Cancel only closes the popup; sure runs the listener and then closes it.
        ppwTipsBinding.tvCancel.setOnClickListener(v -> dismissPPW());
        ppwTipsBinding.tvSure.setOnClickListener(view -> {
            listener.onClick(view);
            dismissPPW();
        });
        if (waitPPW != null && waitPPW.isShowing()) {
            waitPPW.dismiss();
        }
        return waitPPW = new PopupWindow(ppwTipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * 提示框
     */
    protected PopupWindow getTipsPPW(String title, String content, String cancel, String sure, View.OnClickListener listener) {
        PpwTipsBinding ppwTipsBinding = PpwTipsBinding.inflate(getLayoutInflater());
        // Empty title, cancel or sure strings keep the texts from the layout.
        if (!TextUtils.isEmpty(title))
            ppwTipsBinding.tvTitle.setText(title);
        ppwTipsBinding.tvContent.setText(content);
        if (!TextUtils.isEmpty(cancel))
            ppwTipsBinding.tvCancel.setText(cancel);
        if (!TextUtils.isEmpty(sure))
            ppwTipsBinding.tvSure.setText(sure);
        // Both buttons call the same listener, so the listener must tell them apart by the clicked
        // view.
        ppwTipsBinding.tvCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dismissPPW();
        });
        ppwTipsBinding.tvSure.setOnClickListener(view -> {
            listener.onClick(view);
            dismissPPW();
        });
        if (waitPPW != null && waitPPW.isShowing()) {
            waitPPW.dismiss();
        }
        return waitPPW = new PopupWindow(ppwTipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    protected PopupWindow getTipsPPW(String title, String content, String sure, View.OnClickListener listener) {
        PpwTipsBinding ppwTipsBinding = PpwTipsBinding.inflate(getLayoutInflater());
        if (!TextUtils.isEmpty(title))
            ppwTipsBinding.tvTitle.setText(title);
        ppwTipsBinding.tvContent.setText(content);
        // Single-button variant: cancel is hidden but still wired, and the sure text is set even
        // when empty.
        ppwTipsBinding.tvCancel.setVisibility(View.GONE);
        ppwTipsBinding.tvSure.setText(sure);
        ppwTipsBinding.tvCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dismissPPW();
        });
        ppwTipsBinding.tvSure.setOnClickListener(view -> {
            listener.onClick(view);
            dismissPPW();
        });
        if (waitPPW != null && waitPPW.isShowing()) {
            waitPPW.dismiss();
        }
        return waitPPW = new PopupWindow(ppwTipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * 关闭提示框
     */
    public void dismissPPW() {
        // Closes only the popup held in waitPPW, which is the most recently built one.
        if (waitPPW != null) {
            waitPPW.dismiss();
        }
    }

    /**
     * 设置rightTV
     */
    protected void setTvRight(int resid) {
        // The title-bar setters do nothing when there is no title bar, that is, when hasLayoutTop
        // was false at view creation.
        if (topBinding != null) {
            topBinding.tvRight.setText(resid);
        }
    }

    protected void setIvRight(int resid) {
        if (topBinding != null) {
            // The right icon is made visible only here, so until an icon is set it keeps the
            // visibility from the layout.
            topBinding.ivRight.setVisibility(View.VISIBLE);
            topBinding.ivRight.setImageResource(resid);
        }
    }

    protected void setTvTitle(int resid) {
        if (topBinding != null) {
            topBinding.tvTitle.setText(resid);
        }
    }

    protected void setTvTitle(String resid) {
        if (topBinding != null) {
            topBinding.tvTitle.setText(resid);
        }
    }

    protected View getTvTitle() {
        if (topBinding != null) {
            return topBinding.tvTitle;
        }
        // Callers must handle null when there is no title bar.
        return null;
    }

    /**
     * 设置标题栏的右边文字点击事件，使用此方法时，必须把hasLayoutTop设为true
     */
    protected void onTvRightClick() {

    }

    /**
     * 设置标题栏的右边图片点击事件，使用此方法时，必须把hasLayoutTop设为true
     */
    protected void onIvRightClick() {

    }
}
