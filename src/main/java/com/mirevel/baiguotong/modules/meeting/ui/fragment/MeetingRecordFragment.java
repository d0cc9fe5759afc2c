/*
 * Lists the user's meetings of one type: booked, history or current. Tapping a meeting opens it or
 * joins it; long-pressing offers to cancel or delete it. The type comes from the constructor
 * argument kept in the fragment arguments. The adapter is built in onActivityCreated and refilled
 * from the gateway on every onResume, and a confirmed delete removes the row locally only after
 * the server reports success. Joining requires the host to be MeetingMenuActivity.
 */
package com.mirevel.baiguotong.modules.meeting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.FragmentMeetingRecordBinding;
import com.mirevel.baiguotong.databinding.PpwTipsBinding;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.meeting.adapter.MeetingAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.MeetingBean;
import com.mirevel.baiguotong.modules.meeting.ui.HistoryMeetingActivity;
import com.mirevel.baiguotong.modules.meeting.ui.MeetingMenuActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.PopupWindowUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MeetingRecordFragment extends com.mirevel.baiguotong.modules.base.BaseFragment {

    private FragmentMeetingRecordBinding binding;
    private List<MeetingBean> meetingBeanList;
    private MeetingAdapter meetingAdapter;
    /**
     * Sent unchanged as the status filter to getMeetingInfo.
     */
    private int type;//0会议安排，1.历史会议，2.当前会议

    private final int BOOK = 0;
    private final int RECORD = 1;
    private final int CURRENT = 2;

    /**
     * Used when the system recreates the fragment; type starts as BOOK and is replaced by the
     * argument value in onCreateView when arguments were saved.
     */
    public MeetingRecordFragment() {
        type = BOOK;
    }

    /**
     * Fragments recreated by the system use the no-argument constructor, so the type is also kept
     * in the arguments, which the system restores, and read back in onCreateView.
     */
    public MeetingRecordFragment(int position) {
        type = position;
        Bundle args = new Bundle();
        args.putInt("type", position);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class onCreateView is still called, but the view returned below is this
        // fragment's own binding root.
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // The arguments take precedence over the constructor value, so after recreation the
            // type matches the one first passed in.
            type = getArguments().getInt("type", BOOK);
        }
        binding = FragmentMeetingRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with whatever meetingBeanList holds now, normally still null, because
        // the list is only filled by the request started in onResume.
        meetingAdapter = new MeetingAdapter(meetingBeanList);
        binding.mRecyclerView.setAdapter(meetingAdapter);
        meetingAdapter.setOnItemClickListener((adapter, view, position) -> {
            MeetingBean current = (MeetingBean) adapter.getItem(position);
            if (current == null) {
                return;
            }
            // Status strings: "2" opens the history screen by groupId, and "0" and "1" both join
            // through the host activity; any other status does nothing. status must not be null.
            if (current.status.equals("2")) {//历史会议
                Intent intent = new Intent(getContext(), HistoryMeetingActivity.class);
                intent.putExtra("groupId", current.groupId);
                startActivity(intent);
            } else if(current.status.equals("0")) {
                //预订会议

                ((MeetingMenuActivity)getActivity()).joinMeeting(current);
            }
            else if (current.status.equals("1")) {//当前会议
                //加入会议
                ((MeetingMenuActivity) getActivity()).joinMeeting(current);
            }
        });
        meetingAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MeetingBean current = (MeetingBean) adapter.getItem(position);
            if (current == null) {
                // Returning true consumes the long press, so it is not also handled as a tap.
                return true;
            }
            //弹窗删除
            showWarningPPW(current, position);
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so coming back from a meeting that was opened or
        // joined shows fresh data.
        getMeetingList();
    }

    private void getMeetingList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uid);
        map.put("status", type);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/getMeetingInfo", map, new OkHttpClientManager.ResultCallback<BaseData<List<MeetingBean>>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<List<MeetingBean>> response) {
                // Failures and not-ok responses leave the shown list unchanged and show no
                // message.
                if (response == null || !response.ok()) {
                    return;
                }
                meetingBeanList = response.data;
                meetingAdapter.setList(meetingBeanList);
            }
        });

    }


    private void showWarningPPW(MeetingBean bean, int position) {
        PpwTipsBinding ppwTipsBinding = PpwTipsBinding.inflate(getLayoutInflater());
        // Status "0" offers cancelling the meeting and every other status offers deleting the
        // record, but both confirm buttons call deleteMeeting.
        if (bean.status.equals("0")) {
            ppwTipsBinding.tvContent.setText(R.string.取消会议说明);
            ppwTipsBinding.tvCancel.setText(R.string.暂不取消);
            ppwTipsBinding.tvSure.setText(R.string.取消会议);
        } else {
            ppwTipsBinding.tvContent.setText(R.string.删除会议说明);
            ppwTipsBinding.tvCancel.setText(R.string.取消);
            ppwTipsBinding.tvSure.setText(R.string.删除);
        }
        PopupWindow popupWindow = PopupWindowUtils.getPopupWindowInCenter(ppwTipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.mRecyclerView);
        popupWindow.showAtLocation(binding.mRecyclerView, Gravity.CENTER, 0, 0);
        ppwTipsBinding.tvCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ppwTipsBinding.tvSure.setOnClickListener(v -> {
            //删除
            deleteMeeting(bean, position);
            popupWindow.dismiss();
        });
    }

    private void deleteMeeting(MeetingBean bean, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", bean.groupId);
        map.put("meetingId", bean.meetingId);
        map.put("userId", uid);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/delMeetingRecords", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseData<Object> response) {
                if (response == null || !response.ok()) {
                    return;
                }
                // The row is removed by the position captured at long-press time, without
                // reloading from the server.
                meetingAdapter.removeAt(position);
            }
        });
    }
}
