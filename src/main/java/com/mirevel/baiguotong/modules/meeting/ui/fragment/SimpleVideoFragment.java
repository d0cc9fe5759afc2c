/*
 * Shows a two-pane video call view. The small frame shows the member at index 0 of the meeting's
 * member list through the local renderer. The large frame shows the member at index 1 through a
 * remote renderer, bound to their screen-share id while sharing and to their uid otherwise. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy; in between,
 * member-join, media-update, remote-video-state and hide events rebuild, clear or hide the panes
 * on the main thread. Both panes are first built in onActivityCreated, after init has attached a
 * touch listener that posts a screen toggle.
 */
package com.mirevel.baiguotong.modules.meeting.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.FragmentSimpleVideoBinding;
import com.mirevel.baiguotong.modules.meeting.bean.Member;
import com.mirevel.baiguotong.modules.meeting.event.HideMeEvent;
import com.mirevel.baiguotong.modules.meeting.event.MemberJoinEvent;
import com.mirevel.baiguotong.modules.meeting.event.MemberMediaUpdateEvent;
import com.mirevel.baiguotong.modules.meeting.event.RemoteVideoStateChangedEvent;
import com.mirevel.baiguotong.modules.meeting.event.ToggleScreenEvent;
import com.mirevel.baiguotong.modules.meeting.manager.MeetingManager;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimpleVideoFragment extends BaseFragment<FragmentSimpleVideoBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentSimpleVideoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSimpleVideoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        binding.root.setOnTouchListener((v, event) -> {
            // Posts the toggle only on finger-down and returns false, so this listener does not
            // consume the touch.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new ToggleScreenEvent());
            }
            return false;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initMe();
        // Index 1 is the other participant; with fewer than two members the large pane is left
        // untouched here.
        if (MeetingManager.instance().getMemberList().size() > 1) {
            Member host = MeetingManager.instance().getMemberList().get(1);
            initLarge(host);
        }
    }

    private void initLarge(Member host) {
        Log.d("TAG", "host initLarge: " + host);
        // Only an enableVideo value of exactly 1 gets a renderer; null or any other value clears
        // the pane and resets its tag.
        if (host.enableVideo != null && host.enableVideo == 1) {
            // Skip re-creating the renderer when the same uid/sharing state is already shown
            if (binding.flLargeVideo.getTag() != null && binding.flLargeVideo.getTag().equals(host.uid + "" + host.inSharing)) {
                Log.d("AgoraIRTC", "host onActivityCreated: initLarge 5 " + host.uid);
                return;
            }
            // The tag is uid followed by inSharing, e.g. uid 1234 with inSharing null gives
            // "1234null" and, once sharing starts, "12341", so a change in sharing state no longer
            // matches and the renderer is rebuilt.
            binding.flLargeVideo.setTag(host.uid + "" + host.inSharing);
            binding.flLargeVideo.removeAllViews();
            SurfaceView renderer = RtcEngine.CreateRendererView(getContext());
            binding.flLargeVideo.addView(renderer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // While sharing, the stream bound is the screen-share id; otherwise it is the member's
            // own uid.
            MeetingManager.instance().getRtc().setRemoteRender(renderer, host.inSharing != null && host.inSharing == 1 ? host.screenId : host.uid);
        } else {
            binding.flLargeVideo.setTag("");
            binding.flLargeVideo.removeAllViews();
        }
    }

    private void initMe() {
        Log.d("AgoraIRTC", "onActivityCreated: showVideo 3");
        if (MeetingManager.instance().getMemberList().isEmpty()) {
            Log.d("AgoraIRTC", "onActivityCreated: showVideo 4");
            return;
        }
        Member me = MeetingManager.instance().getMemberList().get(0);
        if (me.enableVideo != null && me.enableVideo == 1) {
            // An existing child means the local renderer is already attached, so repeated media
            // updates do not recreate it.
            if (binding.flLittleVideo.getChildCount() > 0) {
                Log.d("AgoraIRTC", "onActivityCreated: showVideo 5");
                return;
            }
            binding.flLittleVideo.removeAllViews();
            SurfaceView renderer = RtcEngine.CreateRendererView(getContext());
            // Both z-order calls make this small surface draw above other surface views, such as
            // the large pane's.
            renderer.setZOrderOnTop(true);
            renderer.setZOrderMediaOverlay(true);
            binding.flLittleVideo.addView(renderer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            MeetingManager.instance().getRtc().setRender(renderer);
        } else {
            Log.d("AgoraIRTC", "onActivityCreated: showVideo 6");
            binding.flLittleVideo.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberJoinEvent(MemberJoinEvent event) {
        // Unlike initLarge, this path rebuilds the large pane on every join regardless of
        // enableVideo or the stored tag; the new surface is bound to a stream only when a second
        // member exists.
        binding.flLargeVideo.removeAllViews();
        SurfaceView renderer = RtcEngine.CreateRendererView(getContext());
        binding.flLargeVideo.addView(renderer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (MeetingManager.instance().getMemberList().size() > 1) {
            Member host = MeetingManager.instance().getMemberList().get(1);
            Log.d("AgoraIRTC", "host onMemberJoinEvent: " + host);
            MeetingManager.instance().getRtc().setRemoteRender(renderer, host.inSharing != null && host.inSharing == 1 ? host.screenId : host.uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideMeEvent(HideMeEvent event) {
        binding.flLittleVideo.setVisibility(event.isHide() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberMediaUpdateEvent(MemberMediaUpdateEvent event) {
        // The event's index names the member list slot that changed: 0 refreshes the small pane, 1
        // the large one, and other indices are ignored.
        if (event.index == 0) {
            initMe();
        } else if (event.index == 1 && MeetingManager.instance().getMemberList().size() > 1) {
            Member host = MeetingManager.instance().getMemberList().get(1);
            initLarge(host);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteVideoStateChangedEvent(RemoteVideoStateChangedEvent event) {
        if (MeetingManager.instance().getMemberList().size() < 2) {
            Log.d("AgoraIRTC", "onRemoteVideoStateChangedEvent: size");
            return;
        }
        Member host = MeetingManager.instance().getMemberList().get(1);
        // The event matches the second member when it reports either their uid or their
        // screen-share id.
        if (host.uid == event.uid || (host.screenId != null && event.uid == host.screenId)) {
            // Starting and playing both go through initLarge, whose tag check skips the second
            // call when the first already built the renderer for the same uid and sharing state.
            if (event.state == Constants.REMOTE_VIDEO_STATE_STARTING || event.state == Constants.REMOTE_VIDEO_STATE_PLAYING) {
                initLarge(host);
            } else if (event.state == Constants.REMOTE_VIDEO_STATE_STOPPED) {
                removeLarge(event.uid);
            }
        }
    }

    private void removeLarge(int uid) {
        Log.d("TAG", "removeLarge:host  " + uid);
        binding.flLargeVideo.removeAllViews();
        // Clearing the tag makes the next initLarge rebuild the renderer even for the same uid;
        // the uid argument is only logged.
        binding.flLargeVideo.setTag("");
        // A centred placeholder icon replaces the video while the stream is stopped.
        ImageView logoImageView = new ImageView(binding.getRoot().getContext());
        logoImageView.setImageResource(R.drawable.ic_tab_video_off);
        logoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        binding.flLargeVideo.addView(logoImageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
