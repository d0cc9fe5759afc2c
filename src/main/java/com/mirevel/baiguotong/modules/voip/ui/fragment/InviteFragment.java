/*
 * Drives the outgoing-call waiting screen: it resets the call flags and cost state, shows the
 * chosen translation languages and animates a "calling" label. Unless Config.interpreter is set,
 * it also fills in the callee's name, number and number info, and shows an out-of-hours warning.
 * The mute, hands-free and hang-up buttons act on the LinPhoneImpl singleton and on
 * AudioManageUtil, and the hands-free choice is saved in UserSettings. The callee's name and
 * number are passed on through static fields of TranslateFragment. The dots animation repeats
 * until onDestroy cancels it.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil;
import com.mirevel.baiguotong.databinding.FragmentInviteBinding;
import com.mirevel.baiguotong.modules.data.db.CallContactDaoUtil;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl;
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP;
import com.mirevel.baiguotong.modules.voip.utils.PhoneNumberInfo;
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.UmengEventUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InviteFragment extends BaseFragment<FragmentInviteBinding> {

    /**
     * Read from the "isType" argument in init; it stays 0 when no arguments were passed and is
     * only written to the log here.
     */
    private int isType;
    private IVoIP iVoIP;
    private AudioManager audioManager;
    private ValueAnimator valueAnimator;
    /**
     * Four frames of dots, each padded to five characters so the label keeps the same width as the
     * animation cycles.
     */
    private final String[] scoreText = {"     ", ".    ", ". .  ", ". . ."};

    @Override
    protected FragmentInviteBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // iVoIP is assigned here rather than in init, so init and the click listeners depend on
        // createBinding having run first.
        iVoIP = LinPhoneImpl.getInstance();
        return FragmentInviteBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            isType = getArguments().getInt("isType");
        }
        // Both global flags are reset to false before the call starts, so values left by an
        // earlier call do not carry over.
        Config.CALL_TRANSLATE_START = false;
        Config.CALL_IN = false;
        // Cost tracking is reset for this attempt to call type "2" in the NotConnected state.
        UserCostUtil.getInstance().setCallType("2");
        UserCostUtil.getInstance().setCallState(CallState.NotConnected);
        UmengEventUtil.getInstance().pubVoipEvent5();
        Log.d("InviteFragment是否星空物联VOIP电话翻译-->",isType+"2是");
        getShareData(LxService.VOIPCALLER);
        // The mic is enabled before updateSpeaker reads isMicMuted, so the mute button starts
        // unselected unless the VoIP layer still reports muted.
        iVoIP.enableMic(true);
        setListener();
        updateSpeaker();

        startAnimator();
        if (!Config.interpreter) {
            // This branch runs only when Config.interpreter is false; in interpreter mode the
            // screen shows only the languages, the animation and the speaker and mute state.
            binding.tvNumber.setText(iVoIP.getPhoneNumber());
            binding.tvMute.setSelected(iVoIP.isMicMuted());

            Log.d("拨打电话", "免提是否打开：" + AudioManageUtil.INSTANCE.getMAudioManager().isSpeakerphoneOn());
            // Same rule as updateSpeaker: the speaker turns on only when the user setting enables
            // it and no headset-type device is attached; otherwise the hands-free button shows
            // off.
            if (UserSettingsUtil.getInstance().enableSpeaker() && !AudioManageUtil.INSTANCE.isHeadDevice()) {
                AudioManageUtil.INSTANCE.normalAudio(true);
                binding.tvHandsFree.setSelected(true);
            } else {
                binding.tvHandsFree.setSelected(false);
            }

            //查找联系人，若不是系统联系人，显示号码；若是系统联系人，显示名字。
            List<ContactVoIP> contactVoIPS = ContactVoIPDBHelper.getInstance().queryByNumber(iVoIP.getPhoneNumber());
            // name and number stay null when the match comes from ContactVoIP or when neither
            // table has the number; only a CallContact match with a non-empty name fills them.
            String name = null;
            String number = null;
            if (!contactVoIPS.isEmpty()) {
                ContactVoIP contactVoIP = contactVoIPS.get(0);
                if (!TextUtils.isEmpty(contactVoIP.getRemark())){
                    binding.tvContact.setText(contactVoIP.getRemark());
                }else {
                    binding.tvContact.setText(contactVoIP.getContactName());
                }
            } else {
                List<CallContact> contacts = CallContactDaoUtil.getInstance().queryByNumber(iVoIP.getPhoneNumber());
                if (!contacts.isEmpty()) {
                    CallContact bean = contacts.get(0);
                    if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                        name = bean.getName();
                        number = bean.getTelPhone();
                        binding.tvContact.setText(bean.getName());
                    }
                }
            }
            // These statics carry the callee to TranslateFragment; number falls back to the dialed
            // number when no CallContact supplied one, while TranslateFragment.name keeps the
            // value assigned just above.
            TranslateFragment.name = name;
            TranslateFragment.number = number;
            if (TextUtils.isEmpty(number)) {
                TranslateFragment.number = iVoIP.getPhoneNumber();
                name = iVoIP.getPhoneNumber();
            }
            // Shows carrier, location and local time as three lines, as joined by
            // PhoneNumberInfo.getInfo.
            binding.tvPhoneNumberInfo.setText(PhoneNumberInfo.getInstance().getInfo());
            if (PhoneNumberInfo.getInstance().getTimeZone() != null) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date = simpleDateFormat.parse(PhoneNumberInfo.getInstance().getTimeZone());
                    // Formatting to "HH:mm" and parsing back drops the date, so the callee's time
                    // and the 09:00 and 17:00 bounds compare by clock time alone; a local time
                    // ending 18:30:00 becomes 18:30, falls outside the window and shows the
                    // warning.
                    Date time = format.parse(format.format(new Date(date.getTime())));
                    // belongCalendar excludes both bounds, so exactly 09:00 or 17:00 also counts
                    // as outside and shows the warning.
                    Boolean isLater = belongCalendar(time, format.parse("09:00"), format.parse("17:00"));

                    if (!isLater) {
                        binding.tvWarning.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setListener() {
        // Selected means muted: the mic is enabled with the inverse of the new selection state.
        binding.tvMute.setOnClickListener(v -> {
            binding.tvMute.setSelected(!binding.tvMute.isSelected());
            iVoIP.enableMic(!binding.tvMute.isSelected());
            Log.d("拨打电话", "免提是否打开：" + iVoIP.isMicMuted() + "；；" + binding.tvMute.isSelected());
        });
        // Hangs up, records through UserCostUtil that this side ended the call, then closes the
        // hosting activity if the fragment is still attached.
        binding.tvEndCall.setOnClickListener(v -> {
            iVoIP.hangup();
            UserCostUtil.getInstance().setHangupSide(true);
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.tvHandsFree.setOnClickListener(v -> {
            // While a headset-type device is attached, hands-free cannot be toggled and only a
            // toast is shown; otherwise the new state drives the speakerphone and is saved as the
            // handsFree user setting.
            if (AudioManageUtil.INSTANCE.isHeadDevice()) {
                ToastUtils.showLong(getString(R.string.存在其他声源));
            } else {
                binding.tvHandsFree.setSelected(!binding.tvHandsFree.isSelected());
                AudioManageUtil.INSTANCE.getMAudioManager().setSpeakerphoneOn(binding.tvHandsFree.isSelected());
                UserSettings userSettings = UserSettingsUtil.getInstance().getUserSettings();
                userSettings.setHandsFree(binding.tvHandsFree.isSelected());
                UserSettingsUtil.getInstance().save(userSettings);
            }
        });
    }


    // 判断是否在两个时间之间
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Returns true only when nowTime is strictly after beginTime and strictly before endTime,
        // so equal instants give false; callers must pass times on the same date to get a
        // clock-time comparison.
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the animator once and reuses it, so a repeated call only restarts the existing one.
     */
    private void startAnimator() {
        if (valueAnimator == null) {
            // ofInt(0, 4) over 2000 ms yields values 0 to 4, and score % 4 maps 4 back to frame 0,
            // so the label cycles through zero to three dots about every two seconds until
            // cancelled.
            valueAnimator = ValueAnimator.ofInt(0, 4).setDuration(2000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animation -> {
                int score = (int) animation.getAnimatedValue();
                binding.tvName.setText(getResources().getString(R.string.正在呼叫) + scoreText[score % scoreText.length]);
            });
        }
        valueAnimator.start();
    }

    //从本地获取 默认语言
    private void getShareData(LxService tag) {
        // The cached choice is keyed by the service id plus "FROM" or "TO"; when nothing is
        // cached, the speech defaults from LanCacheUtils are used instead.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id()+"FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom2("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id()+"TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        binding.tvFrom.setText(fromLanData.getName());
        binding.tvTo.setText(toLanData.getName());
    }

    /**
     * Applies the stored speaker preference, then syncs the mute button with the VoIP layer's
     * current mic state.
     */
    private void updateSpeaker() {
        if (UserSettingsUtil.getInstance().enableSpeaker() && !AudioManageUtil.INSTANCE.isHeadDevice()) {
            AudioManageUtil.INSTANCE.normalAudio(true);
            binding.tvHandsFree.setSelected(true);
        } else {
            binding.tvHandsFree.setSelected(false);
        }

        binding.tvMute.setSelected(iVoIP.isMicMuted());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite repeat, so the update listener no longer writes to the
        // binding after destruction; nulling lets a later startAnimator build a fresh animator.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }
}
