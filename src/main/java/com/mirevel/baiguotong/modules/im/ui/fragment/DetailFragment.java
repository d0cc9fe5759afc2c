/*
 * Shows one contact's profile and offers chatting, voice or video calls, sending a friend request,
 * editing a remark and opening the contact's moments. A new instance with no type, or a contact
 * found in the local friend list, is treated as a friend and reloaded from the database; otherwise
 * only the add-friend button is shown. A call goes from the button handler to checkVpnResult, then
 * to a view-model subscription. The observers in initObservers react by modelType and end in
 * videoOrVoiceCall, which checks permissions and starts the call screen. EventBus events,
 * registered for the whole fragment lifetime, update the remark, name and speech language or close
 * the screen.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.lx.mqttlib.mqttv3.IMqttToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ModuleFragmentDetailBinding;
import com.mirevel.baiguotong.dialogs.ServerNodeDialog;
import com.mirevel.baiguotong.dialogs.TextTipsDialog;
import com.mirevel.baiguotong.dialogs.TipsType;
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.FinishActivityEvent;
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.enity.NewMessageEvent;
import com.mirevel.baiguotong.modules.im.enity.UpdateRemarkEvent;
import com.mirevel.baiguotong.modules.im.event.DelFriendEvent;
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.ProfileSettingActivity;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager;
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity;
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.room_db.friend.FriendBean;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailFragment extends BaseFragment<ModuleFragmentDetailBinding> {
    /**
     * Argument keys; the second newInstance writes the literal "type", which matches TYPE, so
     * onCreate reads it back either way.
     */
    private static final String CONTACT_BEAN = "contact_bean";
    private static final String TYPE = "type";
    /**
     * Starts as the parceled argument and is replaced in init by the database record when the
     * contact counts as a friend.
     */
    private FriendListData mContact;
    private String mType = "";
    /**
     * Set once in init; it gates remark editing, the remark-title text and the remark and
     * user-info event handlers.
     */
    private boolean friend = false;


    private CaptureTranslateViewModel vm;
    /**
     * Storage key shared by the call buttons and the observers, built as call kind plus translate
     * model plus "_" plus language type. For example, "chatNormalAudio" plus model plus "_" plus
     * language is the key for voice calls.
     */
    private String modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
    /**
     * Read from storage on each call click, then overwritten by the quota observer or the node
     * dialog before the subscription is made.
     */
    private int modelType = 0;
    /**
     * Chooses service id 11 with call code 14 when true, and 9 with 12 when false.
     */
    private boolean isCallVideo = true;

    /**
     * An empty type makes the isEmpty test in init true, so this instance always takes the friend
     * branch.
     */
    public static DetailFragment newInstance(FriendListData contact) {
        Bundle args = new Bundle();
        args.putParcelable(CONTACT_BEAN, contact);
        args.putString(TYPE, "");
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a non-empty type, the friend branch needs validate to find the id; the value
     * "fromGroup" also blocks remark editing.
     */
    public static DetailFragment newInstance(FriendListData contact, String type) {
        Bundle args = new Bundle();
        args.putParcelable(CONTACT_BEAN, contact);
        args.putString("type", type);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a fragment created any other way has no
        // arguments to read.
        mContact = getArguments().getParcelable(CONTACT_BEAN);
        mType = getArguments().getString(TYPE);
        // Paired with the unregister in onDestroy, so events can arrive while the view is gone;
        // onEvent checks binding for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    protected ModuleFragmentDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        hasLayoutTop = true;
        return ModuleFragmentDetailBinding.inflate(inflater, parent, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delFriendSuccess(DelFriendEvent event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void init() {
        // The view model is scoped to the activity, so its LiveData can outlive this fragment's
        // view; the guard before initObservers relies on that.
        vm = ViewModelProviders.of(requireActivity()).get(CaptureTranslateViewModel.class);
        GlideApp.with(getContext()).load(mContact.getCountryUrl()).into(binding.imgCountry);
        setTvTitle(getResources().getString(R.string.contact_detail));
        setIvRight(R.drawable.ic_moment_more);
        String nickName = TextUtils.isEmpty(mContact.getNickname()) ? mContact.getUserName() : mContact.getNickname();
        ImageUtils.showHeadImage(getActivity(), mContact.getAvatar(), nickName, binding.ivDetailHead);
        Log.d("联系人", new GsonTools().toJson(mContact));
        // Treated as a stranger only when a type was given and the id is missing from the friend
        // list; a match in validate also sets the contact's type to "1".
        if (!TextUtils.isEmpty(mType) && !validate(mContact.getFriendId())) {
            binding.btnVoiceCall.setVisibility(View.GONE);
            binding.btnVideoCall.setVisibility(View.GONE);
            binding.btnMsg.setVisibility(View.GONE);
            binding.btnAddFriend.setVisibility(View.VISIBLE);
            friend = false;
        } else {
            binding.btnVoiceCall.setVisibility(View.VISIBLE);
            binding.btnVideoCall.setVisibility(View.VISIBLE);
            binding.btnMsg.setVisibility(View.VISIBLE);
            binding.btnAddFriend.setVisibility(View.GONE);
            // Swaps in the stored record so remark, language and other fields come from the
            // database rather than the passed argument.
            mContact = FriendDBHelper.getInstance().queryById(mContact.getFriendId());
            friend = true;
        }
        if (friend) {
            binding.tvRemarkTitle.setText(getResources().getString(R.string.set_remark));
        } else {
            binding.tvRemarkTitle.setText(getResources().getString(R.string.remark));
        }
        // Runs its query only when the contact's type is "1", which validate sets on a match.
        getCountry();
        binding.ivDetailHead.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mContact.getAvatar())) {
                return;
            }
            //查看大图
            String url = mContact.getAvatar();
            if (!TextUtils.isEmpty(url)) {
                new XPopup.Builder(getContext()).watchView(v).atView(v).asImageViewer((ImageView) v, url, new SmartGlideImageLoader()).isShowSaveButton(false).show();
            }
        });
        binding.tvRemark.setOnClickListener(v -> {
            if (!friend) {
                return;
            }
            if (!TextUtils.isEmpty(mType) && mType.equals("fromGroup")) {
                return;
            }
            // Opens the remark dialog with the current remark and the record id; the result comes
            // back through UpdateRemarkEvent.
            SettingRemarkDialogFragment.newInstance(mContact.getRemark(), "2", mContact.getId()).show(getActivity().getSupportFragmentManager(), "settingRemarkDialogFragment");
        });
        binding.tvMoment.setOnClickListener(v -> {
            // The friend id is parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException here.
            startActivity((new Intent(getContext(), UserInfoActivity.class)).putExtra("postUid", Long.valueOf(mContact.getFriendId())));
        });
        binding.btnVoiceCall.setOnClickListener(v -> {

            // A call already in progress blocks a second one; the same check guards the video
            // button.
            if (RTCConfig.is_calling) {
                ToastUtil.showLong(requireContext(), R.string.您正在通话中不能使用该服务);
                return;
            }
            isCallVideo = false;
            // The key is rebuilt on each click, so a translate model or language changed since
            // creation is reflected in the stored modelType.
            modeTips = "chatNormalAudio" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
            modelType = MMKVPreferencesUtils.INSTANCE.getInt(modeTips, 0);
            checkVpnResult();
        });
        binding.btnVideoCall.setOnClickListener(v -> {
            if (RTCConfig.is_calling) {
                ToastUtil.showLong(requireContext(), R.string.您正在通话中不能使用该服务);
                return;
            }
            isCallVideo = true;
            modeTips = "chatNormalVideo" + MMKVConstant.INSTANCE.getTranslateModel() + "_" + AppUtil.languageType;
            modelType = MMKVPreferencesUtils.INSTANCE.getInt(modeTips, 0);
            checkVpnResult();

        });
        binding.btnMsg.setOnClickListener(v -> {
            startActivity(ChatNormalActivity.newIntent(getActivity(), mContact));
            // Posts an event naming FriendListActivity, then finishes this activity, so the new
            // chat screen is left on top.
            EventBus.getDefault().post(new FinishActivityEvent("FriendListActivity"));
            getActivity().finish();
        });
        binding.btnAddFriend.setOnClickListener(v -> {
            JSONObject jsonObject = new JSONObject();
            // The current time in milliseconds serves as the request id. The shared addRequestId
            // pair holds [requestId, friendId] before the publish at QoS 1 to the add-friend
            // topic.
            String requestId = String.valueOf(System.currentTimeMillis());
            jsonObject.put("friendId", mContact.getFriendId());
            jsonObject.put("id", requestId);
            MqttMessageHandler.addRequestId[0] = requestId;
            MqttMessageHandler.addRequestId[1] = mContact.getFriendId();
            MQTTHelper.getInstance().pub(requestId, jsonObject.toJSONString(), "/friend/addFriend", 1, new MQTTHelper.IMqttCallback() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // The toast is skipped if the fragment has already detached when the publish
                    // succeeds.
                    if (getContext() != null) {
                        ToastUtil.showLong(getContext(), R.string.好友请求发送成功);
                    }
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                }
            });
        });
        // Observers are registered only when the activity-scoped LiveData has none yet.
        if (!vm.getSuiteQuotaBean().hasObservers()) {
            initObservers();
        }
        // Also called from onResume, so remark, name and language refresh after returning from
        // other screens.
        updateUI();
    }

    /**
     * When the VPN tip condition holds, the tip's button calls this method again, so the tip
     * returns until the condition clears. Otherwise it subscribes with the video or voice service
     * id, and the answer arrives through the suiteQuotaBean observer.
     */
    private void checkVpnResult() {
        String VPNTips = MMKVConstant.INSTANCE.getIM_VPN();
        if (KVManage.INSTANCE.isVpnTips(requireContext(), VPNTips)) {
            showVpnTips();
        } else {
            //系统未开VPN
            if (isCallVideo) {
                vm.subBasicTranslation(LxService.IMVIDEOCALLER.id());
            } else {
                vm.subBasicTranslation(LxService.IMCALLER.id());
            }
        }
    }

    private void showVpnTips() {
        getTipsPPW(getString(R.string.温馨提示), getString(R.string.检测vpn提示内容),
                getString(R.string.我知道了), view1 -> checkVpnResult()).showAsDropDown(binding.btnVideoCall);
    }

    private void initObservers() {
        // Observers are bound to the fragment lifecycle and added once, so a view re-created from
        // the back stack neither adds them again nor receives the last value a second time.
        vm.getSuiteQuotaBean().observe(this, suiteQuotaBean -> {
            // canUseModel compares the contact's speech language with the current user's; an
            // unsuccessful or unsubscribed result forces 0.
            if (suiteQuotaBean.getSuccess() && suiteQuotaBean.getSubscribe()) {
                modelType = suiteQuotaBean.canUseModel(mContact.getImSpeechLang(), currentUser.getImSpeechLang());
            } else {
                //未订阅
                modelType = 0;
            }
            // The quota bean and chosen type are saved under modeTips before branching, so the
            // next click reads this modelType back.
            SuiteQuotaUntil.INSTANCE.saveSuiteQuotaBean(modeTips, suiteQuotaBean, modelType);
            // 0 checks remaining duration; 2 asks the user to pick a node; 1 and 3 subscribe
            // directly with 11 or 9. Any other value does nothing.
            if (modelType == 0) {
                if (isCallVideo) {
                    //视频通话
                    vm.getDuration(11);
                } else {
                    vm.getDuration(9);
                }
            } else if (modelType == 2) {
                //节点
                showNodeName(isCallVideo);
            } else if (modelType == 1) {
                if (isCallVideo) {
                    //视频
                    vm.setSubBasicTranslation(11, modelType);
                } else {
                    vm.setSubBasicTranslation(9, modelType);
                }
            } else if (modelType == 3) {
                if (isCallVideo) {
                    vm.setSubBasicTranslation(11, modelType);
                } else {
                    vm.setSubBasicTranslation(9, modelType);
                }
            }
        });
        // A successful subscription records the type under modeTips and starts the call; failure
        // only shows a toast.
        vm.getSuccessSubBean().observe(this, aBoolean -> {
            if (aBoolean) {
                Log.d("当前模型", "modelType==" + this.modelType);
                SuiteQuotaUntil.INSTANCE.upDataLastUserType(modeTips, this.modelType);
                videoOrVoiceCall(isCallVideo);
            } else {
                ToastUtil.showLong(getContext(), R.string.操作失败);
            }
        });
        // A null list means the request failed; a non-null list is assumed to have at least one
        // entry, since only get(0) is read.
        vm.isDuration().observe(this, list -> {
            if (list == null) {
                ToastUtil.showLong(getContext(), R.string.网络异常);
                return;
            }
            // The first entry's service id picks the call kind. A positive free-consume value
            // shows the trial tip first, with callType 1 for video or 2 for voice; other service
            // ids are ignored.
            if (list != null && list.get(0).getServiceId() == 11) {
                if (list.get(0).getFreeConsume() > 0) {
                    this.showTip(TipsType.TRIAL_DURATION, list.get(0).getFreeConsume(), 1);
                } else {
                    videoOrVoiceCall(true);
                }
            } else if (list != null && list.get(0).getServiceId() == 9) {
                if (list.get(0).getFreeConsume() > 0) {
                    this.showTip(TipsType.TRIAL_DURATION, list.get(0).getFreeConsume(), 2);
                } else {
                    videoOrVoiceCall(false);
                }
            }
        });
    }

    private void showNodeName(boolean isCallVideo) {
        // Two options are offered; position 0 maps to modelType 3 and any other position to 4.
        List<TranslateModelBean> xList = new ArrayList<>();
        xList.add(new TranslateModelBean(getString(R.string.价优同传)));
        xList.add(new TranslateModelBean(getString(R.string.快速同传)));
        ServerNodeDialog<TranslateModelBean> serverNodeDialog = new ServerNodeDialog<>(xList, "", false, null);
        serverNodeDialog.setServiceNodeListener((xBean, xPos) -> {
            if (xPos == 0) {
                modelType = 3;
            } else {
                modelType = 4;
            }
            Log.d("当前模型", "showNodeName modelType==" + this.modelType);
            if (isCallVideo) {
                vm.setSubBasicTranslation(11, modelType);
            } else {
                vm.setSubBasicTranslation(9, modelType);
            }
        });
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        serverNodeDialog.show((this).getChildFragmentManager(), "服务节点选择！");
    }

    private void getCountry() {
        // Only contacts of type "1" with a friend id get the position and IP rows filled.
        if (mContact != null && !TextUtils.isEmpty(mContact.getFriendId()) && TextUtils.equals(mContact.getType(), "1")) {
            // The DAO query runs off the main thread, and the view updates are posted back to the
            // main thread.
            ExecutorUtils.getInstance().execute(() -> {
                FriendBean friedBean = DatabaseManager.INSTANCE.getDb().createFriendListDao().getFriedBean(mContact.getFriendId());
                // The query can finish after the fragment detaches, so a missing activity ends the
                // work before touching views.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // Each row is handled separately. With a value, the text is set and both views
                    // become INVISIBLE, keeping their space; without one, GONE removes the space.
                    if (friedBean != null && !TextUtils.isEmpty(friedBean.getPosition())) {
                        binding.tvLocalContent.setText(friedBean.getPosition());
                        binding.tvLocalContent.setVisibility(View.INVISIBLE);
                        binding.tvLocal.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvLocalContent.setVisibility(View.GONE);
                        binding.tvLocal.setVisibility(View.GONE);
                    }

                    if (friedBean != null && !TextUtils.isEmpty(friedBean.getIpAddress())) {
                        binding.tvIpContent.setText(friedBean.getIpAddress());
                        binding.tvIpContent.setVisibility(View.INVISIBLE);
                        binding.tvIP.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvIpContent.setVisibility(View.GONE);
                        binding.tvIP.setVisibility(View.GONE);
                    }
                });
            });
        }
    }

    /**
     * Linear scan of the stored friend list; a null or empty list returns false. A match also sets
     * mContact's type to "1" as a side effect.
     */
    private boolean validate(String friendId) {
        List<FriendListData> friendLists = FriendDBHelper.getInstance().getListDataList();
        if (friendLists != null && friendLists.size() > 0) {
            for (FriendListData friend : friendLists) {
                if (friend.getFriendId().equals(friendId)) {
                    mContact.setType("1");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With camera and audio permission granted, the call starts at once with code 14 for video or
     * 12 for voice. Otherwise a confirm popup explains which call needs them.
     */
    private void videoOrVoiceCall(boolean isVideo) {
        if (!PermissionUtils.INSTANCE.checkPexCameraAndAudio(getActivity())) {
            //未开启麦克风和相机权限
            String voiceVideo = "";
            if (isVideo) {
                voiceVideo = String.format(getString(R.string.录音和相机权限), getString(R.string.video_call));
            } else {
                voiceVideo = String.format(getString(R.string.录音和相机权限), getString(R.string.voice_call));
            }
            new XPopup.Builder(getActivity()).atView(binding.btnVoiceCall).watchView(binding.btnVoiceCall).asConfirm(getString(R.string.申请权限标题提示), voiceVideo, getString(R.string.不允许), getString(R.string.去开启), () -> {
                // One flag covers voice and video. The first confirm requests permissions at
                // runtime; later confirms open the system permission page instead.
                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pex_chatFunVideo", false)) {
                    MMKVPreferencesUtils.INSTANCE.putBoolean("pex_chatFunVideo", true);
                    PermissionUtils.INSTANCE.readCameraAndAudio(getActivity(), (aBoolean) -> {
                        if (aBoolean) {
                            ModifyCallActivity.startCall(getContext(), isVideo ? 14 : 12, mContact);
                        } else {
                            ToastUtil.showLong(getActivity(), R.string.拒绝权限统一提示);
                        }
                    });
                } else {
                    PermissionUtil.getInstance().jumpPermissionPage(getActivity());
                }
            }, () -> {
            }, false).show();
        } else {
            ModifyCallActivity.startCall(getContext(), isVideo ? 14 : 12, mContact);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        // The display name prefers remark, then nickname, then user name; for example, an empty
        // remark and nickname "Ann" give "Ann".
        String name = TextUtils.isEmpty(mContact.getRemark()) ? TextUtils.isEmpty(mContact.getNickname()) ? mContact.getUserName() : mContact.getNickname() : mContact.getRemark();
        startActivity(ProfileSettingActivity.newIntent(getActivity(), mContact.getUserName(), name, mContact.getImSpeechLang(), mContact.getFriendId(), mContact.getBlack()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateRemarkEvent event) {
        if (TextUtils.isEmpty(event.getRemark())) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (!friend) {
            return;
        }
        binding.tvRemark.setText(event.getRemark());
        String nickName = TextUtils.isEmpty(mContact.getNickname()) ? mContact.getUserName() : mContact.getNickname();

        binding.tvUserName.setText(event.getRemark());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyUserInfo(UserInfoModifyEvent event) {
        if (TextUtils.isEmpty(event.getModifyContent())) {
            return;
        }
        if (!friend) {
            return;
        }
        binding.tvRemark.setText(event.getModifyContent());
        String nickName = TextUtils.isEmpty(mContact.getNickname()) ? mContact.getUserName() : mContact.getNickname();
        binding.tvUserName.setText(event.getModifyContent());
    }

    @Subscribe
    public void modifyEvent(NewMessageEvent messageBean) {
        if (TextUtils.isEmpty(messageBean.getFriendId())) {
            return;
        }
        if (messageBean.getFriendId().equals(mContact.getFriendId())) {
            mContact.setImSpeechLang(messageBean.getLanguage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        // The title shows the remark when present, else the nickname, else the user name; the
        // remark field is set even when empty.
        String nickName = TextUtils.isEmpty(mContact.getNickname()) ? mContact.getUserName() : mContact.getNickname();
        if (!TextUtils.isEmpty(mContact.getRemark())) {
            binding.tvUserName.setText(mContact.getRemark());
        } else {
            binding.tvUserName.setText(nickName);
        }
        binding.tvRemark.setText(mContact.getRemark());
        ImageUtils.showHeadImage(getActivity(), mContact.getAvatar(), nickName, binding.ivDetailHead);
        //从数据库里获取语言
        LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.IMCALLER, languageDataList -> {
            for (LanguageData languageData : languageDataList) {
                if (mContact != null && languageData.getCode().equals(mContact.getImSpeechLang())) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> binding.tvModifyLanguage.setText(languageData.getName()));
                    }
                    break;
                }
            }
        });
    }

    private String findString(String str) {
        // Maps null or empty input to "", leaving other strings unchanged.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Confirming (sureType 1) starts a video call for callType 1 or a voice call for 2. The dialog
     * is dismissed in every case, allowing state loss so dismissal after the state is saved does
     * not throw.
     */
    private void showTip(TipsType type, int time, int callType) {
        TextTipsDialog textTipsDialog = TextTipsDialog.Companion.newInstanceTips(type, time);
        textTipsDialog.setClickTipsSureListener(sureType -> {
            if (sureType == 1) {
                if (callType == 1) {
                    videoOrVoiceCall(true);
                } else if (callType == 2) {
                    videoOrVoiceCall(false);
                }
            }
            textTipsDialog.dismissAllowingStateLoss();
        });
        textTipsDialog.show(requireActivity().getSupportFragmentManager(), "购买月套餐提示");
    }

}
