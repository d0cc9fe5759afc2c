/*
 * Shows one page of the meeting's video grid: members fromIndex up to toIndex of MeetingManager's
 * list, laid out as a two-by-two grid whose cells are sized from the list's own width and height.
 * The range comes from the arguments set in getInstance. The first list is built in
 * onActivityCreated and rebuilt from fresh copies whenever a remote video state event arrives. The
 * EventBus registration lasts from onCreate to onDestroy, and touching the grid posts a screen
 * toggle event.
 */
package com.mirevel.baiguotong.modules.meeting.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.databinding.FragmentGridVideoBinding;
import com.mirevel.baiguotong.modules.meeting.adapter.GridVideoAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.Member;
import com.mirevel.baiguotong.modules.meeting.event.RemoteVideoStateChangedEvent;
import com.mirevel.baiguotong.modules.meeting.event.ToggleScreenEvent;
import com.mirevel.baiguotong.modules.meeting.manager.MeetingManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridVideoFragment extends BaseFragment<FragmentGridVideoBinding> {

    private GridVideoAdapter adapter;

    /**
     * Half-open range into the member list: toIndex is excluded, as with subList.
     */
    private int fromIndex;
    private int toIndex;

    private static final int SPAN_COUNT = 2;

    /**
     * Public no-arg constructor for system recreation; create through getInstance so the index
     * range is always in the arguments.
     */
    public GridVideoFragment() {}

    public static GridVideoFragment getInstance(int fromIndex, int toIndex) {
        GridVideoFragment fragment = new GridVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromIndex", fromIndex);
        bundle.putInt("toIndex", toIndex);
        fragment.setArguments(bundle);
        Log.d("GridVideoFragment", "host getInstance: ");
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are expected to be non-null, as they are when the fragment is created through
        // getInstance; missing keys fall back to 0, which gives an empty page.
        fromIndex = arguments.getInt("fromIndex", 0);
        toIndex = arguments.getInt("toIndex", 0);
        EventBus.getDefault().register(this);
        Log.d("GridVideoFragment", "host onCreate: ");
    }

    @Override
    protected FragmentGridVideoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Log.d("GridVideoFragment", "createBinding: host");
        return FragmentGridVideoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell takes half the parent minus 12 px, which leaves 6 px per cell for the
                // 3 px inset on each side. For a 1080 px wide parent, (1080 - 12) / 2 = 534, plus
                // 6 is 540, so two columns fill the width; two rows fill the height the same way.
                int width = (parent.getWidth() - 12) / 2;
                int height = (parent.getHeight() - 12) / 2;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                outRect.set(3, 3, 3, 3);
            }
        });
        adapter = new GridVideoAdapter();
        binding.list.setAdapter(adapter);
        Log.d("GridVideoFragment", "init: host");

        binding.list.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new ToggleScreenEvent());
            }
            // Returning false leaves the touch unconsumed, so the list and its items still handle
            // the gesture.
            return false;
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Member> memberList = MeetingManager.instance().getMemberList();
        int size = memberList.size();
        Log.d("GridVideoFragment", "onActivityCreated: host");
        // Both bounds are clamped to the list size. For example, fromIndex 4 and toIndex 8 with 6
        // members gives members 4 and 5, and a range past the end gives an empty page.
        List<Member> sublist = memberList.subList(Math.min(fromIndex, size), Math.min(toIndex, size));
        List<Member> members = new ArrayList<>();
        for (Member member : sublist) {
            try {
                // Clones are submitted so that changes to the copies leave the members held by
                // MeetingManager untouched; a member that cannot be cloned is skipped.
                members.add((Member) member.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        adapter.submitList(members);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteVideoStateChangedEvent(RemoteVideoStateChangedEvent event) {
        if( MeetingManager.instance().getMemberList().size() < 2) {
            //至少要自己 + 一个用户
            Log.d("AgoraIRTC", "onRemoteVideoStateChangedEvent: size");
            return;
        }
        try{
            List<Member> memberList = MeetingManager.instance().getMemberList();
            int size = memberList.size();
            List<Member> sublist = memberList.subList(Math.min(fromIndex, size), Math.min(toIndex, size));
            //复制一份成员再修改
            List<Member> members = new ArrayList<>();
            for (Member member : sublist) {
                members.add((Member) member.clone());
            }
            for (Member member : members) {
                if(member.uid.intValue() == event.uid) {
                    // Any state other than 0 marks video as enabled; only the first member with a
                    // matching uid is changed.
                    member.enableVideo = event.state == 0 ? 0 : 1;
                    break;
                }
            }
            adapter.submitList(members);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
