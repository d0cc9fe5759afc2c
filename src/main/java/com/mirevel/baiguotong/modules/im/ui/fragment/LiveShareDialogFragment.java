/*
 * A dialog for scheduling or editing a live session: the user picks a start and an end time,
 * enters a topic and a number, and confirming sends them as JSON to "/group/updateGroup" through
 * MQTTHelper. The arguments either carry only "times" or also carry a stored start, end, title and
 * number; the presence of the "startTime" key tells the two apart. onViewCreated builds two
 * TimePickers whose callbacks fill mDate and mDate2, and the confirm handler reads those fields.
 * The dialog stays open after publishing; when an UpdateGroupInfoEvent of type "live_setting"
 * arrives, it posts a LiveSettingEvent built from the same values and closes. EventBus
 * registration happens in onCreateView and is undone in onDestroy.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.DialogShareInfoBinding;
import com.mirevel.baiguotong.modules.im.event.LiveSettingEvent;
import com.mirevel.baiguotong.modules.im.event.UpdateGroupInfoEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.MyDateFormatter;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;

public class LiveShareDialogFragment extends AppCompatDialogFragment {

    /**
     * Read from the arguments and passed unchanged into the LiveSettingEvent.
     */
    private String times;
    private String title;
    private DialogShareInfoBinding binding;

    /**
     * Start time picked in the first picker; null until a pick is made, and when set it takes
     * precedence over startTime.
     */
    private Date mDate;
    /**
     * End time picked in the second picker; assigned only after the pick passes the
     * end-versus-start check.
     */
    private Date mDate2;
    TimePicker mTimePicker;
    TimePicker mTimePicker2;

    /**
     * Stored start and end in epoch milliseconds; 0 means no value was supplied, which is the case
     * with the one-argument newInstance.
     */
    private long startTime = 0;
    private long endTime = 0;
    private int meetingNumber = 0;


    /**
     * 创建dialog
     *
     * @return 自定义的dialog对象
     */
    public static LiveShareDialogFragment newInstance(String times) {
        LiveShareDialogFragment fragment = new LiveShareDialogFragment();

        // 设置参数
        Bundle args = new Bundle();
        args.putString("times", times);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Used when a session already exists; the "startTime" key it writes is what onCreateView
     * checks to load these extra values.
     */
    public static LiveShareDialogFragment newInstance(String times, long startTime, long endTime, String title, int meetingNumber) {
        LiveShareDialogFragment fragment = new LiveShareDialogFragment();

        // 设置参数
        Bundle args = new Bundle();
        args.putString("times", times);
        args.putLong("startTime", startTime);
        args.putLong("endTime", endTime);
        args.putString("title", title);
        args.putInt("num", meetingNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogShareInfoBinding.inflate(inflater, container, false);
        // Expects arguments set by one of the newInstance methods.
        times = getArguments().getString("times");
        if (getArguments().containsKey("startTime")) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
            title = getArguments().getString("title");
            meetingNumber = getArguments().getInt("num");
        }
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the pickers read startTime loaded in onCreateView, and they must exist
        // before setListener's click handlers can call show().
        initTimePicker();
        loadData();
        setListener();
    }

    private void setListener() {
        //选择开始时间
        binding.tvDialogTime.setOnClickListener(v -> {
            // Once a stored start has passed, the start cannot be changed; for example, with
            // startTime at 10:00 and the clock at 10:05, the click is ignored.
            if (startTime != 0 && System.currentTimeMillis() >= startTime) return;
            mTimePicker.show();
        });

        //选择结束时间
        binding.tvDialogEndTime.setOnClickListener(v -> {
            mTimePicker2.show();
        });

        //取消
        binding.tvDialogCancel.setOnClickListener(v -> dismiss());

        //确定
        binding.tvDialogConfirm.setOnClickListener(v -> {
            // Requires a start (picked or stored), a non-empty topic and a picked end; a stored
            // endTime only preselects the end picker, so mDate2 still has to be picked.
            if (((mDate == null) && startTime==0) || TextUtils.isEmpty(binding.edtDialogTopic.getText().toString()) || mDate2 == null) {
                ToastUtil.showShort(getActivity(), R.string.内容不能为空);
                return;
            }

            // Only a newly picked start is compared with now; a stored start that has already
            // passed, meaning the live is in progress, is accepted.
            if (mDate != null && mDate.before(new Date())) {
                ToastUtil.showShort(getActivity(), R.string.share_live_end_time);
                return;
            }

            JSONObject object = new JSONObject();
            if (mDate != null) {
                // The picker stores seconds as 59, so picking 14:30 at 14:30:20 gives 14:30:59,
                // which passes the check above; it is sent as 14:30:00. This mutates mDate itself.
                mDate.setSeconds(0);
            }
            // Times go out as strings of epoch milliseconds; the number is the raw text of the
            // field.
            object.put("startTime", "" + (mDate == null ? startTime : mDate.getTime()));
            object.put("meetingNumber", binding.edtDialogNum.getText().toString());
            object.put("topic", binding.edtDialogTopic.getText().toString());
            object.put("endTime", "" + mDate2.getTime());
            object.put("type", "live");
            MQTTHelper.getInstance().pub(object.toJSONString(), "/group/updateGroup", 1, null);
        });
    }

    private void loadData() {
        // Without a title the dialog is for a new session, and the layout's default texts are
        // kept.
        if (TextUtils.isEmpty(title)) return;

        binding.tvDialogTitle.setText(title);
        binding.edtDialogNum.setText(""+meetingNumber);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyInfoEvent(UpdateGroupInfoEvent event) {
        // Only the "live_setting" type is handled; null, empty or other types are ignored.
        if (!TextUtils.isEmpty(event.getType()) && event.getType().equals("live_setting")) {
            LiveSettingEvent event1 = new LiveSettingEvent();
            // Start chosen by the same rule as on confirm: the picked date if any, otherwise the
            // stored start.
            event1.setTime("" + (mDate == null ? startTime : mDate.getTime()));
            event1.setTitle(binding.edtDialogTopic.getText().toString());
            event1.setDuration("" + mDate2.getTime());
            event1.setTimes(times);
            event1.setMember(binding.edtDialogNum.getText().toString());
            EventBus.getDefault().post(event1);
            dismiss();
        }
    }

    private void initTimePicker() {


        // Lower bound of the start picker: now, or the stored start when it has already passed, so
        // the range includes the past start that is preselected at the end of this method.
        long ms1 = System.currentTimeMillis();
        long ms2 = startTime;
        if (ms2 != 0) {
            long min = ms1;
            //若传入的该会议开始时间已经超过当前时刻，则表示此刻是会议进行时
            if (min >= ms2) {
                binding.tvDialogTime.setClickable(false);
                binding.tvDialogTime.setFocusable(false);
                ms1 = ms2;
            } else {
                binding.tvDialogTime.setClickable(true);
                binding.tvDialogTime.setFocusable(true);
            }
        }


        // Upper bound is 1 January of next year in local time; getYear counts from 1900, so in
        // 2025 it returns 125 and this builds Date(126, 0, 1), midnight on 1 January 2026.
        long max = new Date(new Date().getYear() + 1, 0, 1).getTime();
        mTimePicker = new TimePicker.Builder(getActivity(), 31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        mDate = date;
                        // Seconds forced to 59; the confirm handler resets them to 0 after its
                        // past-time check.
                        mDate.setSeconds(59);
                        // The label is updated only for a pick that is not in the past; mDate is
                        // stored either way, and confirm rejects a past pick.
                        if (new Date().compareTo(date) <= 0) {
                            // getYear is offset by 1900 and getMonth counts from 0, hence the
                            // +1900 and +1.
                            binding.tvDialogTime.setText(getString(R.string.share_live_start_time) + ":" + (date.getYear()+1900) + "-" + (date.getMonth()+1) + "-" + date.getDate() + " " + date.getHours() + ":" + date.getMinutes());
                        }
                    }
                })
                .setRangDate(ms1, max)
                .setInterceptor(new BasePicker.Interceptor() {

                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(5);
                        int tag = (int) pickerView.getTag();
                        // Columns tagged 1 or 2 wrap around when scrolled; the others stop at
                        // their ends.
                        if (tag == 1 || tag == 2) {
                            pickerView.setIsCirculation(true);
                        }
                    }
                }).setFormatter(new MyDateFormatter(getContext()))
                .create();


        // Unlike the start picker, the end picker's range always begins at the current moment.
        long ms3 = System.currentTimeMillis();
        long max2 = new Date(new Date().getYear() + 1, 0, 1).getTime();
        mTimePicker2 = new TimePicker.Builder(getActivity(), 31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        Date startDate = new Date();

                        // The end time is compared against the chosen start, or the stored start
                        // when none was picked. mDate2 is assigned only after this check, so a
                        // rejected value is not kept.
                        if(mDate != null || startTime != 0){
                            final boolean endsBeforeChosenStart = mDate != null && mDate.getTime() > date.getTime();
                            // Rejected if the end is before the stored start or before a picked
                            // start; for example, with a stored start of 15:00, an end of 14:00
                            // shows the error and mDate2 stays unchanged.
                            if(startTime > date.getTime() || endsBeforeChosenStart){
                                ToastUtil.showShort(getActivity(), R.string.share_live_end_time_error);
                                return;
                            }

                        }
                        mDate2 = date;
                        // An end that is already in the past is still kept in mDate2, but the
                        // label is not updated and a different toast is shown.
                        if (startDate.compareTo(date) <= 0) {
                            binding.tvDialogEndTime.setText(getString(R.string.share_live_end_time)+":" + (date.getYear()+1900) + "-" + (date.getMonth()+1) + "-" + date.getDate() + " " + date.getHours() + ":" + date.getMinutes());
                        } else {
                            ToastUtil.showShort(getActivity(), R.string.share_live_end_time_error2);
                        }
                    }
                })
                .setRangDate(ms3, max2)

                .setInterceptor(new BasePicker.Interceptor() {

                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(5);
                        int tag = (int) pickerView.getTag();
                        if (tag == 1 || tag == 2) {
                            pickerView.setIsCirculation(true);

                        }

                    }
                }).setFormatter(new MyDateFormatter(getContext()))
                .create();


        // Preselect stored values in the pickers; 0 means no value was passed.
        if(endTime != 0){
            mTimePicker2.setSelectedDate(endTime);
        }
        if(startTime != 0){
            mTimePicker.setSelectedDate(startTime);
        }
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its background, size and dim can be set here.
        Window window = getDialog().getWindow();
        // 设置背景透明
        window.setBackgroundDrawable(ContextCompat.getDrawable(
                getContext(), android.R.color.transparent));
        // 设置宽度为屏宽
        int height = getContextRect(getActivity());
        // Full width; the height is that of the activity's visible area, falling back to
        // MATCH_PARENT when it measures 0.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims whatever lies behind the dialog to half strength.
        params.dimAmount = 0.5f;
        window.setAttributes(params);

    }

    private int getContextRect(Activity activity) {
        Rect rc = new Rect();
        // 可见区域的高度
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rc);
        // The visible display frame excludes system bars and any area the window system reports as
        // covered, such as by the soft keyboard.
        return rc.height();
    }

}
