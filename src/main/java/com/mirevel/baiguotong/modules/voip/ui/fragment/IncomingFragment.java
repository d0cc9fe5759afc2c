/*
 * Runs the incoming-call screen of the translated VoIP flow. On init it loads the caller-side
 * language pair and looks up the caller's country from the incoming digits. It also seeds the
 * shared call-cost record, picks speaker routing and, for non-agent users, reuses or fetches a
 * session id. The meeting view model's quota result sets the model type that the answer button
 * resolves further. Answering can pass through a language-switch dialog and then a
 * microphone-and-phone-state permission request. Only after that is the VoIP instance asked to
 * answer and CallInAnswerEvent posted.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo;
import com.mirevel.baiguotong.common_utils.pex.PermissionType;
import com.mirevel.baiguotong.databinding.FragmentIncomingBinding;
import com.mirevel.baiguotong.events.SuiteQuotaBean;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.Country;
import com.mirevel.baiguotong.modules.data.bean.PayAccount;
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil;
import com.mirevel.baiguotong.modules.im.ui.activity.MeetingTranslateViewModel;
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.bean.Endpoint;
import com.mirevel.baiguotong.modules.voip.bean.InboundSessionIdResp;
import com.mirevel.baiguotong.modules.voip.event.CallInAnswerEvent;
import com.mirevel.baiguotong.modules.voip.event.IncomingSubEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateVoIPLanEvent;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.ui.DialTranslateActivity;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收电话
 */

public class IncomingFragment extends BaseFragment<FragmentIncomingBinding> {
    private static final String TAG = "IncomingFragment";
    /**
     * Static, so it can be set before the fragment exists. createBinding pushes it into the VoIP
     * instance, and init uses it to decide whether to fetch a new id from the server.
     */
    public static String sessionId;
    /**
     * Read in this file only for a log line in init.
     */
    public static int minute;
    public static String callerId;
    private MeetingTranslateViewModel vm;
    private LoginViewModel loginVm;
    /**
     * Starts as the quota result's canUseModel value. The answer handler resolves 2 into 3 or 4,
     * which its comments call the offline and online models.
     */
    private int incomingModelType = 0;
    /**
     * Set by the quota observer, and the answer click reads it. Answering therefore expects that
     * result to have arrived; the loading overlay from init stays up until it does.
     */
    private SuiteQuotaBean suiteQuotaBean;
    private IVoIP iVoIP;
    /**
     * Balance-derived point count, refreshed through onResume. Its default of 0 still passes the
     * point >= 0 check before any balance arrives.
     */
    private int point = 0;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private int REQUEST_READ_PHONE_STATE = 1001;
    /**
     * Saved model preference loaded in init. Per the answer handler's comments, 0 means offline, 1
     * means online and 999 means the user has not chosen yet.
     */
    private int modelTypeSelect = 999;
    private final Handler myHandler = new Handler();

    @Override
    protected FragmentIncomingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // init dereferences both binding and iVoIP, so this must run first. If sessionId is still
        // empty here, init's fetch sets it on the instance later.
        iVoIP = LinPhoneImpl.getInstance();
        iVoIP.setSessionId(sessionId);
        return FragmentIncomingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mLxService = LxService.VOIPCALLEE;
        // Needs binding ready because it writes tvFrom and tvTo. It also fills fromLanData and
        // toLanData, which the cost record reads a few lines below.
        getShareData();
        Config.CALL_TRANSLATE_START = false;
        binding.tvNumber.setText(iVoIP.getComingNumber());
        vm = ViewModelProviders.of(this).get(MeetingTranslateViewModel.class);
        loginVm = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Subscribes with the caller service id. Results come back through getSuiteQuotaBean and
        // getSuccessSubBean, which are observed further down.
        vm.subBasicTranslation(LxService.VOIPCALLER.id());
        modelTypeSelect = MMKVPreferencesUtils.INSTANCE.getInt(MMKVConstant.INSTANCE.getMODEL_TYPE_SELECT(), 999);

        Config.CALL_IN = true;
        UserCostUtil.getInstance().setCallType("1");
        UserCostUtil.getInstance().setCallState(CallState.NotAnswered);

        String number = iVoIP.getComingNumber();
        // The placeholder keeps the replace and the country lookup off a null value.
        if (TextUtils.isEmpty(number)) {
            number = "+ unKnown";
        }

        // Country lookup takes bare digits, e.g. "+4412" becomes "4412".
        String numberN = number.replace("+", "");
        String countryName = "";
        List<Country> countries = CountryDaoUtil.getInstance().getCountryByNumber(numberN, false);
        // The first match wins; with no match the name label stays blank.
        if (countries != null && countries.size() > 0) {
            countryName = countries.get(0).getCountryName();
        }
        binding.tvName.setText(countryName);
        UserCostUtil.getInstance().initServer(number.replace("+", ""), null, null, null, null, null, null, null);
        UserCostUtil.getInstance().setStartTime(String.valueOf(System.currentTimeMillis()));
        UserCostUtil.getInstance().setFromLan(fromLanData.getCode());
        UserCostUtil.getInstance().setToLan(toLanData.getCode());
        // Speaker is used only when the setting allows it and no headset device is connected; any
        // other case uses normal routing.
        if (UserSettingsUtil.getInstance().enableSpeaker() && !AudioManageUtil.INSTANCE.isHeadDevice()) {
            AudioManageUtil.INSTANCE.normalAudio(true);
        } else {
            AudioManageUtil.INSTANCE.normalAudio(false);
        }

        Log.d("LinPhoneImpl", "---时间---minute==" + minute);
        // Agents skip session handling entirely. Others either fetch a session asynchronously or
        // reuse the static id and record it in the cost endpoint, as the fetch does on success.
        if (!currentUser.isAgent()) {
            if (TextUtils.isEmpty(sessionId)) {
                getInboundSession();
            } else {
                Endpoint endpoint = new Endpoint();
                endpoint.setSessionId(sessionId);
                UserCostUtil.getInstance().setEndpoint(endpoint);
                iVoIP.setSessionId(sessionId);
            }
        }
        setListener();

        ((DialTranslateActivity) getActivity()).showLoading(getString(R.string.loading_in));
        // Hides the overlay shown just above, then stores the quota result that the answer click
        // reads.
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            ((DialTranslateActivity) getActivity()).hideLoad();
            //变更接听来电加载的模型
            incomingModelType = suiteQuotaBean.canUseModel();
            Log.d("获取到的模型 --->", incomingModelType + "");
            this.suiteQuotaBean = suiteQuotaBean;
        });


        // A successful subscription refreshes the top page and starts the permission request. A
        // grant there answers the call, so this is the answer path for subscribed users.
        vm.getSuccessSubBean().observe(this, aBoolean -> {
            if (aBoolean) {
                //刷新当前顶部页面
                EventBus.getDefault().post(new IncomingSubEvent());
                addAudioPex();
            }
        });

        loginVm.getMyPayAccount().observe(this, new Observer<PayAccount>() {
            @Override
            public void onChanged(PayAccount account) {
                if (account != null) {
                    // Converts the account balance with SystemUtil.div using 100.0 and scale 2;
                    // the int cast then drops any fraction.
                    point = (int) SystemUtil.div(Double.valueOf(account.balance), 100.0, 2);
                }
            }
        });
    }

    /**
     * Shown when a basic-package user (type 3) has a non-basic language pair. Touching outside
     * does not dismiss it, so a choice is required. Agree swaps in the speech defaults and
     * continues to the permission-and-answer path. Refuse marks the call Rejected, declines it and
     * closes the activity, exactly as the refuse button does.
     */
    private void switchLanTips() {
        String content = getString(R.string.分销用户接听时长检测);
        new XPopup.Builder(getActivity()).
                atView(binding.rvReceiveCall).
                watchView(binding.rvReceiveCall).
                dismissOnTouchOutside(false).
                asConfirm(getString(R.string.温馨提示),
                        content,
                        getString(R.string.拒绝),
                        getString(R.string.agree),
                        () -> {
                            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
                            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
                            // Saved under the same tags getShareData reads, so the next incoming
                            // call starts with this pair.
                            LanCacheUtils.getInstance().saveItemByTag(fromLanData, LxService.VOIPCALLER.id() + "FROM");
                            LanCacheUtils.getInstance().saveItemByTag(toLanData, LxService.VOIPCALLER.id() + "TO");
                            EventBus.getDefault().post(new UpdateVoIPLanEvent(true, LxService.VOIPCALLER.id()));
                            //刷新当前顶部页面
                            EventBus.getDefault().post(new IncomingSubEvent());
                            addAudioPex();
                        },
                        () -> {
                            UserCostUtil.getInstance().setCallState(CallState.Rejected);
                            iVoIP.decline();
                            getActivity().finish();
                        },
                        false).show();
    }

    /**
     * Asynchronous POST with the username. On success the id goes into the static sessionId, the
     * cost endpoint and the VoIP instance. An empty id, a not-ok response or a network error each
     * show the busy toast and finish the activity. A null response returns without any action.
     */
    private void getInboundSession() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", username);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoipFs/getInboundVoipSessionId", paramMap,
                new OkHttpClientManager.ResultCallback<BaseData<InboundSessionIdResp>>() {
                    @Override
                    public void onResponse(BaseData<InboundSessionIdResp> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.ok()) {
                            sessionId = response.data.sessionId;
                            if (TextUtils.isEmpty(sessionId)) {
                                Log.i(TAG, "onResponse: failed to get the sessionId");
                                ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.服务正忙);
                                // The callback can arrive after the fragment has detached, when
                                // getActivity returns null.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                return;
                            }

                            Endpoint endpoint = new Endpoint();
                            endpoint.setSessionId(sessionId);
                            UserCostUtil.getInstance().setEndpoint(endpoint);
                            iVoIP.setSessionId(sessionId);
                        } else {
                            Log.i(TAG, "onResponse: failed to get the sessionId");
                            ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.服务正忙);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, "onError: failed to get the sessionId");
                        ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.服务正忙);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending callbacks so none run after destruction.
        myHandler.removeCallbacksAndMessages(null);
    }

    private void getShareData() {
        // Reads the pair cached under the caller service tags and falls back to the speech
        // defaults for any side not cached.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(LxService.VOIPCALLER.id() + "FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(LxService.VOIPCALLER.id() + "TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        binding.tvFrom.setText(fromLanData.getName());
        binding.tvTo.setText(toLanData.getName());
    }

    public void setListener() {

        // Marks the call Rejected before declining, then closes the activity.
        binding.rvRefuseCall.setOnClickListener(v -> {
            UserCostUtil.getInstance().setCallState(CallState.Rejected);
            iVoIP.decline();
            getActivity().finish();
        });

        binding.rvReceiveCall.setOnClickListener(v -> {
            // Unsubscribed users go straight to the permission request. Subscribed users have the
            // model type resolved and sent through setSubBasicTranslation, and this branch never
            // calls addAudioPex itself.
            if (!suiteQuotaBean.getSubscribe()) {
                //刷新当前顶部页面
                EventBus.getDefault().post(new IncomingSubEvent());
                addAudioPex();
            } else {
                //订阅后需要重新判断当前套餐配置
                Log.d("接听电话--->", "SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode()) === " + SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode()));
                // Type 2 with a basic pair is resolved from the saved preference. 0 gives 3; 1
                // gives 4 when point >= 0, else 3; 999 gives 4 when the quota reports available,
                // else 3. For example, preference 1 with point 0 gives 4. Any other preference
                // leaves type 2 and sends nothing.
                if (incomingModelType == 2 && SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
                    if (modelTypeSelect == 0) {
                        //离线模型
                        incomingModelType = 3;
                        vm.setSubBasicTranslation(LxService.VOIPCALLER.id(), incomingModelType);
                    } else if (modelTypeSelect == 1) {
                        //在线模型
                        //点击接听时判断剩余点数
                        if (point >= 0) {
                            incomingModelType = 4;
                        } else {
                            incomingModelType = 3;
                        }
                        vm.setSubBasicTranslation(LxService.VOIPCALLER.id(), incomingModelType);
                    } else if (modelTypeSelect == 999) {
                        //用户还未选择, 套餐可用时使用在线模型
                        if (suiteQuotaBean.getAvailable() != null && suiteQuotaBean.getAvailable()) {
                            incomingModelType = 4;
                        } else {
                            incomingModelType = 3;
                        }
                        vm.setSubBasicTranslation(LxService.VOIPCALLER.id(), incomingModelType);
                    }
                } else {
                    //订阅成功，判断当前语言是否是基础套餐,如果不是,需要弹窗拦截处理一下 ---> 基础套餐用户选择了离线模型并且设置了非设备支持的语言,接听时才需要判断语言的合理性
                    if (incomingModelType == 3) {
                        //基础套餐
                        if (!SuiteQuotaUntil.INSTANCE.isBasicCode(fromLanData.getCode(), toLanData.getCode())) {
                            switchLanTips();
                        } else {
                            vm.setSubBasicTranslation(LxService.VOIPCALLER.id(), incomingModelType);
                        }
                    } else {
                        vm.setSubBasicTranslation(LxService.VOIPCALLER.id(), incomingModelType);
                    }
                }
                Log.d("接听电话--->", "incomingModelType ===" + incomingModelType + ";;;anInt === " + modelTypeSelect);

            }
        });
    }

    /**
     * Asks for microphone and phone-state access with an explanation dialog. A grant answers the
     * call; a denial shows a toast. The callback must return a value, so it returns null.
     */
    private void addAudioPex() {
        String content = String.format(getString(R.string.录音电话通知权限), getString(R.string.电话));
        PermissionRepo.INSTANCE.requestPexJava(getActivity(),
                PermissionType.AUDIO_AND_PHONE_STATE,
                content,
                getString(R.string.不允许),
                getString(R.string.去开启),
                true,
                aBoolean -> {
                    if (aBoolean) {
                        successReceiveCall();
                    } else {
                        ToastUtil.showLong(getActivity(), R.string.拒绝权限统一提示);
                    }
                    return null;
                });
    }

    private void successReceiveCall() {
        // The event is posted only when answer reports success.
        if (iVoIP.answer()) {
            EventBus.getDefault().post(new CallInAnswerEvent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled. A grant answers the call the same way as addAudioPex;
        // an empty or denied result shows the denial toast.
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                successReceiveCall();
            } else {
                ToastUtil.showLong(getActivity(), getString(R.string.拒绝权限统一提示));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on each resume, so point is current when the answer click reads
        // it.
        loginVm.getPayAccount();
    }

}
