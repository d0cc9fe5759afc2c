/*
 * Binds the meeting screen layout, exposing twenty child views as final public fields. They range
 * from three nested ConstraintLayouts and six ImageViews to two SpeakButton views, a TabLayout, a
 * Chronometer and a ViewPager2. inflate builds the view tree and passes its root to bind, which
 * looks every view up by id in declaration order and only then calls the private constructor. As a
 * result, any instance it returns has all twenty references set, and a layout missing any of these
 * ids makes bind throw, naming the first absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.SpeakButton;

public final class ActivityMeetingBinding implements ViewBinding {
    /**
     * The whole inflated tree; unlike the twenty child fields it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bg;
    @NonNull
    public final ConstraintLayout clMoreSetting;
    @NonNull
    public final ConstraintLayout clsBottom;
    @NonNull
    public final ConstraintLayout cslTop;
    @NonNull
    public final ImageView ivAudioMute;
    @NonNull
    public final ImageView ivCallHandsFree;
    /**
     * Typed TextView despite its iv prefix, matching the lookup in bind, so ImageView calls used
     * on its siblings, such as setImageResource, do not apply to it.
     */
    @NonNull
    public final TextView ivCallHangup;
    @NonNull
    public final ImageView ivCallSwitchCamera;
    @NonNull
    public final ImageView ivCallVideo;
    @NonNull
    public final ImageView ivMeetingService;
    @NonNull
    public final ImageView ivMoreSetting;
    /**
     * SpeakButton is this app's own view class; bind only checks that a view with the speak_from
     * id exists and can be assigned to this type.
     */
    @NonNull
    public final SpeakButton speakFrom;
    @NonNull
    public final SpeakButton speakTo;
    @NonNull
    public final TabLayout tab;
    /**
     * A Chronometer, which is a TextView subclass, so it accepts both text calls and the timer's
     * base, start and stop calls.
     */
    @NonNull
    public final Chronometer tvCallTime;
    @NonNull
    public final TextView tvFast;
    @NonNull
    public final TextView tvPressTalk;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnread;
    /**
     * bind sets no adapter or page link on this ViewPager2 or on tab; any such wiring happens
     * after binding.
     */
    @NonNull
    public final ViewPager2 vpVideo;

    /**
     * Parameter order mirrors the field order and the lookup order in bind; several parameters
     * share a type, so swapping two ImageViews, for example, would compile and go unnoticed.
     */
    private ActivityMeetingBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bg,
            @NonNull ConstraintLayout clMoreSetting,
            @NonNull ConstraintLayout clsBottom,
            @NonNull ConstraintLayout cslTop,
            @NonNull ImageView ivAudioMute,
            @NonNull ImageView ivCallHandsFree,
            @NonNull TextView ivCallHangup,
            @NonNull ImageView ivCallSwitchCamera,
            @NonNull ImageView ivCallVideo,
            @NonNull ImageView ivMeetingService,
            @NonNull ImageView ivMoreSetting,
            @NonNull SpeakButton speakFrom,
            @NonNull SpeakButton speakTo,
            @NonNull TabLayout tab,
            @NonNull Chronometer tvCallTime,
            @NonNull TextView tvFast,
            @NonNull TextView tvPressTalk,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUnread,
            @NonNull ViewPager2 vpVideo) {
        this.rootView = rootView;
        this.bg = bg;
        this.clMoreSetting = clMoreSetting;
        this.clsBottom = clsBottom;
        this.cslTop = cslTop;
        this.ivAudioMute = ivAudioMute;
        this.ivCallHandsFree = ivCallHandsFree;
        this.ivCallHangup = ivCallHangup;
        this.ivCallSwitchCamera = ivCallSwitchCamera;
        this.ivCallVideo = ivCallVideo;
        this.ivMeetingService = ivMeetingService;
        this.ivMoreSetting = ivMoreSetting;
        this.speakFrom = speakFrom;
        this.speakTo = speakTo;
        this.tab = tab;
        this.tvCallTime = tvCallTime;
        this.tvFast = tvFast;
        this.tvPressTalk = tvPressTalk;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
        this.vpVideo = vpVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams for the root; attaching is
        // left to addView below, so root stays the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_meeting, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labelled block standing in for a chain of early returns: any lookup that finds nothing
        // breaks out with id unchanged, so the code after the block knows which view was missing.
        missingId:
        {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.cl_more_setting;
            ConstraintLayout clMoreSetting = ViewBindings.findChildViewById(rootView, id);
            if (clMoreSetting == null) {
                break missingId;
            }

            id = R.id.cls_bottom;
            ConstraintLayout clsBottom = ViewBindings.findChildViewById(rootView, id);
            if (clsBottom == null) {
                break missingId;
            }

            id = R.id.csl_top;
            ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
            if (cslTop == null) {
                break missingId;
            }

            id = R.id.iv_audio_mute;
            ImageView ivAudioMute = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioMute == null) {
                break missingId;
            }

            id = R.id.iv_call_hands_free;
            ImageView ivCallHandsFree = ViewBindings.findChildViewById(rootView, id);
            if (ivCallHandsFree == null) {
                break missingId;
            }

            id = R.id.iv_call_hangup;
            // If the layout declares iv_call_hangup as an ImageView rather than a TextView, this
            // assignment throws ClassCastException instead of the missing-view error, since the
            // generic lookup is cast to the local's type.
            TextView ivCallHangup = ViewBindings.findChildViewById(rootView, id);
            if (ivCallHangup == null) {
                break missingId;
            }

            id = R.id.iv_call_switch_camera;
            ImageView ivCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCallSwitchCamera == null) {
                break missingId;
            }

            id = R.id.iv_call_video;
            ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCallVideo == null) {
                break missingId;
            }

            id = R.id.iv_meeting_service;
            ImageView ivMeetingService = ViewBindings.findChildViewById(rootView, id);
            if (ivMeetingService == null) {
                break missingId;
            }

            id = R.id.iv_more_setting;
            ImageView ivMoreSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreSetting == null) {
                break missingId;
            }

            id = R.id.speak_from;
            SpeakButton speakFrom = ViewBindings.findChildViewById(rootView, id);
            if (speakFrom == null) {
                break missingId;
            }

            id = R.id.speak_to;
            SpeakButton speakTo = ViewBindings.findChildViewById(rootView, id);
            if (speakTo == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tv_call_time;
            // The same rule applies here: the tv_call_time element must be a Chronometer or a
            // subclass, not a plain TextView, for the cast to succeed.
            Chronometer tvCallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTime == null) {
                break missingId;
            }

            id = R.id.tv_fast;
            TextView tvFast = ViewBindings.findChildViewById(rootView, id);
            if (tvFast == null) {
                break missingId;
            }

            id = R.id.tv_press_talk;
            TextView tvPressTalk = ViewBindings.findChildViewById(rootView, id);
            if (tvPressTalk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.vp_video;
            // Last of the twenty lookups; reaching it means the nineteen before all succeeded.
            ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
            if (vpVideo == null) {
                break missingId;
            }

            // The cast covers only the root; each child was already cast to its field type by its
            // own lookup.
            return new ActivityMeetingBinding((ConstraintLayout) rootView,
                    bg,
                    clMoreSetting,
                    clsBottom,
                    cslTop,
                    ivAudioMute,
                    ivCallHandsFree,
                    ivCallHangup,
                    ivCallSwitchCamera,
                    ivCallVideo,
                    ivMeetingService,
                    ivMoreSetting,
                    speakFrom,
                    speakTo,
                    tab,
                    tvCallTime,
                    tvFast,
                    tvPressTalk,
                    tvTitle,
                    tvUnread,
                    vpVideo);
        }
        // Only the first failure is reported. For example, a layout lacking both tab and vp_video
        // stops at tab, so the message names the tab id and vp_video is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
