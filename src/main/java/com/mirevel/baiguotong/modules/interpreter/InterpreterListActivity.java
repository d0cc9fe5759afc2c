/*
 * Screen that lists online interpreters for the current language pair and the chosen service
 * types, loaded from the gateway's getAgentList endpoint, with a menu leading to applying as an
 * interpreter or viewing interpreter records. The language pair comes from the cache or defaults
 * and later from LanguageTypeEvent. The service filter comes from a popup, and each change to
 * either reloads the list. The phone-call button runs two requests in a chain: a quota check, then
 * a VoIP session request whose endpoint is used to log in and dial, with the call's state stored
 * in UserCostUtil. The audio, video and one-call buttons instead hand a FriendListData to
 * ModifyCallActivity. Camera and audio permission is requested at start and gates every call
 * button, and onDestroy undoes the EventBus registration and releases the VoIP instance.
 */
package com.mirevel.baiguotong.modules.interpreter;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityInterpreterListBinding;
import com.mirevel.baiguotong.databinding.EmptyChargeDetailBinding;
import com.mirevel.baiguotong.databinding.LayoutTopBinding;
import com.mirevel.baiguotong.databinding.PpwInterpreterServiceBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.event.GoAccountEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity;
import com.mirevel.baiguotong.modules.im.widget.SelectDialog;
import com.mirevel.baiguotong.modules.interpreter.adapter.InterpreterAdapter;
import com.mirevel.baiguotong.modules.interpreter.adapter.ServiceAdapter;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterInfo;
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterService;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.ui.LiveHelpActivity;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils;
import com.mirevel.baiguotong.utils.PopupWindowUtils;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InterpreterListActivity extends BaseBindingActivity<ActivityInterpreterListBinding> {


    /**
     * List adapter for the interpreter rows; it must be created in initView before any
     * getInterpreterList callback calls setList on it.
     */
    private InterpreterAdapter adapter;
    /**
     * Service filter popup, built on the first showService call and reused after that.
     */
    private PopupWindow servicePPW;
    /**
     * Comma-joined ids of the confirmed services, sent as serviceType; the empty start value sends
     * no filter and also drives which rows are restored as selected when the popup is backed out
     * of.
     */
    private String mService = "";

    @Override
    protected ActivityInterpreterListBinding createBinding() {
        hasLayoutLanguage = true;
        return ActivityInterpreterListBinding.inflate(getLayoutInflater());
    }

    private IVoIP iVoIP;
    /**
     * Starts false and is set only by the asynchronous permission callback in addPex, so a call
     * tap before that callback sees false and asks again.
     */
    private boolean hasPermissions;
    /**
     * Shared with the service popup's adapter; the selected flags on these items are the popup's
     * working state.
     */
    private List<InterpreterService> serviceList;

    @Override
    protected void init() {
        setTvTitle(R.string.在线译员);
        iVoIP = LinPhoneImpl.getInstance();
        iVoIP.init();
        // mLxService must be set before getShareData and getSupportLanguage, which both key their
        // language lookups on it.
        mLxService = LxService.VOIPCALLER;
        serviceList = InterpreterService.getInterpreterServiceList(mContext);
        languageBinding.layerLanguage.setBackgroundResource(R.drawable.transparent);
        EventBus.getDefault().register(this);
        initView();
        // Order matters: getShareData fills fromLanData and toLanData, which getSupportLanguage
        // and getInterpreterList read, and initView has already created the adapter that the list
        // callback fills.
        getShareData(mLxService);
        getSupportLanguage();
        getInterpreterList();

        // The category title and its value label both open the same service popup.
        binding.tvCategoryTitle.setOnClickListener(view -> showService());
        binding.tvCategory.setOnClickListener(view -> showService());

        binding.ivContactUs.setOnClickListener(view -> {
            startActivity(new Intent(mContext, LiveHelpActivity.class));
        });
        binding.tvOneCall.setOnClickListener(view -> {
            showVideoPPW(null);

        });

        binding.tvAskSupport.setOnClickListener(view -> startActivity(SupportChatActivity.newIntent(InterpreterListActivity.this, new FriendListData())));
        // Requests permission at start so hasPermissions is normally true before the user taps a
        // call button.
        addPex();
    }

    /**
     * Asks for camera and audio through PermissionUtils and records the outcome in hasPermissions;
     * a refusal also shows a long toast.
     */
    private void addPex() {
        PermissionUtils.INSTANCE.readCameraAndAudio(this, isOk -> {
            if (!isOk) {
                hasPermissions = false;
                ToastUtil.showLong(InterpreterListActivity.this, R.string.请开启相机及存储权限);
            } else {
                hasPermissions = true;
            }
        });
    }

    /**
     * Builds the service filter popup once and, after that, only shows it again. Toggles on items
     * change the selected flags directly. The back arrow rolls them back to mService, and the
     * button commits them.
     */
    private void showService() {
        if (servicePPW == null) {
            PpwInterpreterServiceBinding ppwBinding = PpwInterpreterServiceBinding.inflate(getLayoutInflater());
            LayoutTopBinding layoutTopBinding = LayoutTopBinding.bind(ppwBinding.csl);
            layoutTopBinding.tvTitle.setText(R.string.服务);
            servicePPW = PopupWindowUtils.getPopupWindowInCenter(ppwBinding.getRoot(),
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                    , getTvTitle());
            ServiceAdapter adapter = new ServiceAdapter(serviceList);
            ppwBinding.mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                InterpreterService item = (InterpreterService) adapter1.getItem(position);
                // Flips this item only. The loop after it enables the confirm button as soon as
                // any item in serviceList is selected and disables it when none is, so an empty
                // filter can never be confirmed.
                item.selected = !item.selected;
                adapter1.notifyItemChanged(position);
                for (InterpreterService s : serviceList) {
                    if (s.selected) {
                        ppwBinding.btn.setEnabled(true);
                        return;
                    }
                }
                ppwBinding.btn.setEnabled(false);
            });

            layoutTopBinding.ivBack.setOnClickListener(view -> {
                for (InterpreterService s : serviceList) {

                    // Discards unconfirmed toggles: an item counts as selected again only if its
                    // id appears in the last committed mService string.
                    s.selected = mService.contains(s.id);
                }
                adapter.notifyDataSetChanged();
                servicePPW.dismiss();
            });


            // Commits the selection. For example, selected items with ids 1 and 3 named X and Y
            // give mService "1,3" and label "X,Y". If every item is selected, the label shows
            // R.string.全部 instead, and the list is then reloaded with the new filter.
            ppwBinding.btn.setOnClickListener(view -> {
                StringBuilder builder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                int i = 0;
                for (InterpreterService data : adapter.getData()) {
                    if (data.selected) {
                        i++;
                        if (builder.length() > 0) {
                            // The comma goes before every id but the first, so the joined string
                            // never starts or ends with a separator; names are joined the same
                            // way.
                            builder.append("," + data.id);
                        } else {
                            builder.append(data.id);
                        }
                        if (nameBuilder.length() > 0) {
                            nameBuilder.append("," + data.name);
                        } else {
                            nameBuilder.append(data.name);
                        }
                    }
                }
                mService = builder.toString();
                // i counts selected items, so equality with the item count means all services are
                // chosen.
                if (i == adapter.getItemCount()) {
                    binding.tvCategory.setText(getString(R.string.全部));
                } else {
                    binding.tvCategory.setText(nameBuilder.toString());
                }
                getInterpreterList();
                servicePPW.dismiss();
            });
        } else {
            // Later opens reuse the same popup, which still carries the selections from its last
            // use.
            servicePPW.showAtLocation(getTvTitle(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Right-icon menu with two entries; the tapped entry is matched by comparing its text with the
     * same string resources used to build the menu.
     */
    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        List<String> menu = new ArrayList<>();
        menu.add(getString(R.string.申请译员));
        menu.add(getString(R.string.译员记录));
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.ivRight,
                menu, (adapter1, view, position) -> {

                    String item = (String) adapter1.getItem(position);
                    if (item.equals(getString(R.string.申请译员))) {
                        startActivity(new Intent(mContext, InterpreterActivity.class));
                    } else if (item.equals(getString(R.string.译员记录))) {
                        startActivity(new Intent(mContext, InterpreterHistoryActivity.class));
                    }
                });


    }

    /**
     * Sets up the list: load-more is turned off, pull-to-refresh reloads from the server, and an
     * empty view is shown when the adapter has no rows.
     */
    private void initView() {
        setIvRight(R.drawable.icon_add_moment);
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new InterpreterAdapter();
        binding.mRcv.setAdapter(adapter);
        // Only these view ids fire the child-click listener below; root is the whole row and opens
        // the detail screen.
        adapter.addChildClickViewIds(R.id.iv_call, R.id.iv_audio, R.id.iv_video, R.id.root);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getInterpreterList();
        });
        // Each call button first checks permission, then refuses a call to the user's own uid. The
        // phone button then goes through the quota and session requests, while audio and video go
        // straight to ModifyCallActivity.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            InterpreterInfo adapterItem = (InterpreterInfo) adapter1.getItem(position);
            if (adapterItem == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.iv_call) {
                if (!hasPermissions) {
                    addPex();
                    return;
                }
                // Compares the row's uid with MQTTHelper.uid so the user cannot dial their own
                // interpreter entry.
                if (adapterItem.uid.equals(MQTTHelper.uid)) {
                    ToastUtil.showShort(mContext, R.string.不能呼叫自己);
                    return;
                }
                callInterpreter(adapterItem);
            } else if (id == R.id.iv_audio) {
                if (!hasPermissions) {
                    addPex();
                    return;
                }
                if (adapterItem.uid.equals(MQTTHelper.uid)) {
                    ToastUtil.showShort(mContext, R.string.不能呼叫自己);
                    return;
                }
                callVideoInterpreter(adapterItem, false);
            } else if (id == R.id.iv_video) {
                if (!hasPermissions) {
                    addPex();
                    return;
                }
                if (adapterItem.uid.equals(MQTTHelper.uid)) {
                    ToastUtil.showShort(mContext, R.string.不能呼叫自己);
                    return;
                }
                callVideoInterpreter(adapterItem, true);
            } else {
                // Any other registered child, in practice the row root, opens the detail screen
                // with the whole InterpreterInfo passed as the "info" extra.
                startActivity(new Intent(this, InterpreterDetailActivity.class).putExtra("info", adapterItem));
            }


        });
        // Placeholder shown by the adapter while the list is empty, including before the first
        // response arrives.
        EmptyChargeDetailBinding emptyChargeDetailItem = EmptyChargeDetailBinding.inflate(getLayoutInflater());
        emptyChargeDetailItem.tv.setText(R.string.暂无数据);
        adapter.setEmptyView(emptyChargeDetailItem.getRoot());
    }

    /**
     * callMode picks the call type: 1 starts ModifyCallActivity with mode 12 and 2 with mode 14,
     * matching the audio and video branches of callVideoInterpreter. A value of 0 or less takes
     * the callInterpreterList path.
     */
    private void multiCall(int callMode) {
        if (!hasPermissions) {
            addPex();
            return;
        }
        // The group call uses the R.string.多呼模式 text as both friend id and remark instead of a
        // real user id.
        if (callMode > 0) {
            FriendListData singleClick = new FriendListData();
            singleClick.setFriendId(getString(R.string.多呼模式));
            singleClick.setRemark(getString(R.string.多呼模式));
            singleClick.setImSpeechLang(toLanData.getCode());
            JSONObject callInterpretList = new JSONObject();
            callInterpretList.put("lanTo", fromLanData.getCode());
            callInterpretList.put("lanFrom", toLanData.getCode());
            callInterpretList.put("isCallOut", true);
            singleClick.setInterpreterJson(callInterpretList.toJSONString());
            // The JSON swaps the screen's pair: lanTo carries the from-language and lanFrom the
            // to-language, the same mapping used for single calls.
            ModifyCallActivity.startInterpreterCall(mContext, callMode == 2 ? 14 : 12, singleClick);
        } else {
            callInterpreterList();
        }
    }

    /**
     * An endpoint still stored in UserCostUtil is treated as a stale session: the wait popup is
     * dismissed, an error toast is shown, and the server is released so the next tap can start
     * over.
     */
    private void callInterpreterList() {
        Config.VoIP_TRANSLATE_BY_BACKEND = true;
        if (UserCostUtil.getInstance().getEndpoint() != null) {
            dismissPPW();
            ToastUtil.showLong(mContext, R.string.网络异常);
            UserCostUtil.getInstance().releaseServer(mContext);
            return;
        }
        getWaitPPW(getString(R.string.正在准备拨号中)).showAsDropDown(getTvTitle());

    }

    /**
     * Starts an interpreter phone call, using the same stale-session check as callInterpreterList.
     * Once the wait popup is shown, getQuotaFs and then getVoIPSession carry the flow forward, and
     * the popup is dismissed on each of their end paths.
     */
    private void callInterpreter(InterpreterInfo adapterItem) {
        Config.VoIP_TRANSLATE_BY_BACKEND = true;
        if (UserCostUtil.getInstance().getEndpoint() != null) {
            dismissPPW();
            ToastUtil.showLong(mContext, R.string.网络异常);
            UserCostUtil.getInstance().releaseServer(mContext);
            return;
        }
        getWaitPPW(getString(R.string.正在准备拨号中)).showAsDropDown(getTvTitle());
        // The wait popup stays up through a successful quota check and is closed only by
        // getVoIPSession's response or by a failure branch.
        getQuotaFs(adapterItem);

    }

    /**
     * Asks the gateway how much call quota the user has for this target. A positive numeric data
     * value moves on to the session request, an empty or zero value, or code 4007, leads to the
     * recharge prompt, and other error codes show their mapped message.
     */
    private void getQuotaFs(InterpreterInfo adapterItem) {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        // Strips plus signs and dashes from the number, so "+1-555" becomes "1555". That stripped
        // form is sent here, dialled later, and stored as the cost record's phone number.
        String number = adapterItem.phoneNumber.replace("+", "").replace("-", "");
        params.put("targetNumber", number);
        params.put("lxServiceId", mLxService.id());
        params.put("lanFrom", fromLanData.getCode());
        params.put("lanTo", toLanData.getCode());
        params.put("type", "1");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getFsQuota", params, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
                ToastUtil.showLong(mContext, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                if (response == null) {
                    dismissPPW();
                    ToastUtil.showLong(mContext, R.string.网络异常);
                    return;
                }

                if (response.ok()) {
                    String data = response.data;
                    // The quota string is parsed as an integer: "3" continues with 3 passed on as
                    // the remaining time, while "0" or an empty string shows the recharge prompt.
                    if (!TextUtils.isEmpty(data) && Integer.parseInt(data) >= 1) {
                        getVoIPSession(adapterItem, data, number);
                    } else {
                        dismissPPW();
                        showRechargePPW();
                    }
                } else {
                    // Code 4007 is treated like insufficient quota and leads to recharge. Other
                    // codes only show an error, and the wait popup is dismissed first.
                    dismissPPW();
                    if ("4007".equals(response.code)) {
                        showRechargePPW();
                    } else {
                        ErrorCodesUtil.getInstance().showShotErrorCode(response.code, BaiGuoTongApplication.getInstance());

                    }
                }
            }
        });
    }

    /**
     * Requests a VoIP session for the interpreter. On success it fills the returned Endpoint with
     * the current user's SIP credentials, logs in, dials, and records the call in UserCostUtil.
     * time is the quota string from getQuotaFs, and number is the stripped phone number.
     */
    private void getVoIPSession(InterpreterInfo adapterItem, String time, String number) {
        UserSettings us = UserSettingsUtil.getInstance().getUserSettings();
        // The press-to-talk setting is copied into Config before the request so the same value is
        // sent and kept for the call.
        Config.VOIP_PRESS = us.isPressToTalk();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("number", number);
        params.put("os", "android " + Build.VERSION.SDK_INT);
        params.put("contextId", "");
        // Like the JSON for ModifyCallActivity calls, the session request sends toLanData as
        // lanFrom and fromLanData as lanTo, while the quota request sends them unswapped.
        params.put("lanFrom", toLanData.getCode());
        params.put("lanTo", fromLanData.getCode());
        params.put("countryName", country);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("translated", true);
        params.put("gender", us.isGender() ? "female" : "male");
        params.put("pressToTalk", Config.VOIP_PRESS);
        params.put("agentNumber", adapterItem.phoneNumber);
        params.put("agentId", adapterItem.uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/getVoipSession", params, new OkHttpClientManager.ResultCallback<BaseData<Endpoint>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
                ToastUtil.showShort(mContext, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<Endpoint> response) {
                // Dismisses the wait popup first, so it closes on every path, including a null
                // response.
                dismissPPW();
                if (response == null) {
                    return;
                }

                if (response.ok()) {
                    // onDestroy sets iVoIP to null, so it is recreated and initialised here if
                    // needed before logging in.
                    if (iVoIP == null) {
                        iVoIP = LinPhoneImpl.getInstance();
                        iVoIP.init();
                    }

                    Endpoint data = response.data;
                    User cache2User = UserUtils.getCurrent();
                    data.setName(cache2User.getUid());
                    data.setPassword(cache2User.getSipPassword());
                    // The SIP domain is built as host and TLS port joined by a colon, for example
                    // "sip.example:5061".
                    data.setDomain(cache2User.getFqdn() + ":" + cache2User.getSipTlsPort());
                    data.setLine("2");
                    iVoIP.setAgentMode(true);
                    // Login must come before dial; the session id is set on the VoIP instance
                    // after the dial is issued.
                    iVoIP.loginServer(data);
                    iVoIP.dial(number, 4);
                    Config.interpreter = true;
                    iVoIP.setSessionId(data.getSessionId());
                    Config.VoIP_TRANSLATE_BY_BACKEND = true;

                    if (!TextUtils.isEmpty(adapterItem.phoneNumber)) {
                        if (adapterItem.phoneNumber.contains("-")) {
                            // Keeps only the part before the first dash as the destination, so
                            // "+1-555" stores "+1". Numbers without a dash leave the destination
                            // unchanged.
                            UserCostUtil.getInstance().setDestination(adapterItem.phoneNumber.substring(0, adapterItem.phoneNumber.indexOf("-")));
                        }
                    }
                    UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
                    UserCostUtil.getInstance().setToLan(toLanData.getCode());
                    UserCostUtil.getInstance().setPhoneNumber(number);
                    UserCostUtil.getInstance().setName(adapterItem.name);
                    UserCostUtil.getInstance().setRemainingTime(time);
                    // Storing the endpoint marks a call as in progress, which makes the checks in
                    // callInterpreter and callInterpreterList refuse a new call until
                    // releaseServer runs.
                    UserCostUtil.getInstance().setEndpoint(data);
                    // Records the dial moment with elapsedRealtime, a clock that is not changed by
                    // wall-clock adjustments.
                    Config.CLICK_TIME = SystemClock.elapsedRealtime();
                } else {
                    ToastUtil.showLong(mContext, R.string.服务正忙);
                }
            }
        });
    }


    /**
     * Shows the low-balance prompt below the title bar; its recharge button posts a GoAccountEvent
     * on EventBus rather than opening a screen here.
     */
    private void showRechargePPW() {
        getTipsPPW(getString(R.string.余额不足), getString(R.string.充值提示), "",
                getString(R.string.立即充值), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new GoAccountEvent());
                    }
                }).showAsDropDown(getTvTitle());
    }

    /**
     * Single audio or video call to one interpreter: the row's uid and name become the friend id
     * and remark, and video selects mode 14 while audio selects mode 12.
     */
    private void callVideoInterpreter(InterpreterInfo adapterItem, boolean video) {
        // 单呼
        FriendListData singleClick = new FriendListData();
        singleClick.setFriendId(adapterItem.uid);
        singleClick.setRemark(adapterItem.name);
        singleClick.setImSpeechLang(toLanData.getCode());
        JSONObject singleCallJson = new JSONObject();
        singleCallJson.put("lanTo", fromLanData.getCode());
        singleCallJson.put("lanFrom", toLanData.getCode());
        singleCallJson.put("isCallOut", true);
        singleClick.setInterpreterJson(singleCallJson.toJSONString());
        ModifyCallActivity.startInterpreterCall(mContext, video ? 14 : 12, singleClick);
    }

    /**
     * The argument is not read. Option 0 in the dialog, R.string.语音通话, maps to multiCall(1), and
     * option 1, R.string.视频通话, maps to multiCall(2), so the dialog's order must match the cases
     * below.
     */
    private void showVideoPPW(InterpreterInfo adapterItem) {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.语音通话));

        list.add(getResources().getString(R.string.视频通话));
        showDialog((dialog, view, which, id) -> {

            switch (which) {
                case 0:
                    multiCall(1);
                    break;
                case 1:
                    multiCall(2);

                    break;
            }
        }, list);
    }

    /**
     * Opens a cancellable SelectDialog that also closes on an outside touch, and returns it so the
     * caller can keep a reference.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> times) {
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, times);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Events from other services are ignored by comparing the event's choice with this screen's
     * service id, and an event with null data changes nothing.
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent languageTypeEvent) {
        // A matching event replaces the FROM or TO language, refreshes the labels, and reloads the
        // interpreter list for the new pair.
        if (languageTypeEvent.getChoice() == mLxService.id()) {
            if (languageTypeEvent.getData() != null) {
                if (languageTypeEvent.getType().equals("FROM")) {
                    fromLanData = languageTypeEvent.getData();
                } else if (languageTypeEvent.getType().equals("TO")) {
                    toLanData = languageTypeEvent.getData();
                }
                setLanguageText();
                getInterpreterList();
            }
        }
    }


    /**
     * Loads the interpreter list for the current language pair and service filter. It is called at
     * start, on pull-to-refresh, after the service popup is confirmed, and after a language
     * change.
     */
    private void getInterpreterList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("lanFrom", fromLanData.getCode());
        params.put("lanTo", toLanData.getCode());
        params.put("serviceType", mService);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/getAgentList", params, new OkHttpClientManager.ResultCallback<BaseData<List<InterpreterInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator is finished on error and on every response, so a failed
                // request never leaves the spinner running.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(BaseData<List<InterpreterInfo>> response) {
                binding.refreshLayout.finishRefresh();
                if (response == null) {
                    return;
                }
                if (response.ok()) {
                    binding.mRcv.setVisibility(View.VISIBLE);
                    // setList replaces the whole list, so a refresh never appends to old rows.
                    adapter.setList(response.data);
                } else {
                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, InterpreterListActivity.this);
                }
            }
        });
    }


    /**
     * 初始语言
     */
    private void getShareData(LxService tag) {
        //语音翻译 from to语言
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "" + "FROM");
        // The cache key is the service id followed by FROM; when nothing is cached, the speech
        // default is used instead.
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom2("speech");
        }
        // The TO side follows the same pattern, with its own key suffix and default.
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "" + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        setLanguageText();

    }


    /**
     * 获取支持的语言列表
     */
    private void getSupportLanguage() {
        // After the service's supported languages are loaded, the label is refreshed only when
        // checkInterNational returns true. The update goes through runOnUiThread so it runs on the
        // main thread.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, listData -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, listData, fromLanData, toLanData)) {
                runOnUiThread(() -> setLanguageText());
            }
        });

    }


    /**
     * Cleanup: undoes the EventBus registration made in init, releases any call state held in
     * UserCostUtil, and releases the VoIP instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserCostUtil.getInstance().releaseServer(this);
        // Setting iVoIP to null after release is what the null check in getVoIPSession relies on
        // to create a fresh instance.
        if (iVoIP != null) {
            iVoIP.release();
            iVoIP = null;
        }
    }
}
