/*
 * Binds a layout made of an EditText, three ImageViews, two TextViews, a Space and a
 * NoScrollViewPager, all under a ConstraintLayout root that is also exposed as root. inflate
 * always goes through bind, which resolves the eight children in declaration order and stops at
 * the first absent one, throwing a NullPointerException with that ID's resource name. Every
 * reference is final and resolved once, so the object is a fixed snapshot of the tree: views added
 * or replaced later are not reflected in these fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.NoScrollViewPager;

public final class IncludeReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emotionAdd;

  @NonNull
  public final ImageView emotionButton;

  @NonNull
  public final TextView emotionSend;

  @NonNull
  public final ImageView emotionVoice;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  /**
   * Typed as the app's NoScrollViewPager; a view of another class under the viewpager ID makes
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView voiceText;

  private IncludeReplyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView emotionAdd, @NonNull ImageView emotionButton,
      @NonNull TextView emotionSend, @NonNull ImageView emotionVoice,
      @NonNull ConstraintLayout root, @NonNull Space space, @NonNull NoScrollViewPager viewpager,
      @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.editText = editText;
    this.emotionAdd = emotionAdd;
    this.emotionButton = emotionButton;
    this.emotionSend = emotionSend;
    this.emotionVoice = emotionVoice;
    this.root = root;
    this.space = space;
    this.viewpager = viewpager;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run on the detached tree; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReplyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotion_add;
      ImageView emotionAdd = ViewBindings.findChildViewById(rootView, id);
      if (emotionAdd == null) {
        break missingId;
      }

      id = R.id.emotion_button;
      ImageView emotionButton = ViewBindings.findChildViewById(rootView, id);
      if (emotionButton == null) {
        break missingId;
      }

      id = R.id.emotion_send;
      TextView emotionSend = ViewBindings.findChildViewById(rootView, id);
      if (emotionSend == null) {
        break missingId;
      }

      id = R.id.emotion_voice;
      ImageView emotionVoice = ViewBindings.findChildViewById(rootView, id);
      if (emotionVoice == null) {
        break missingId;
      }

      // Taken between lookups, but it does not touch id, so a failure in the lookups after it
      // still reports the right name; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.voice_text;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      return new IncludeReplyLayoutBinding((ConstraintLayout) rootView, editText, emotionAdd,
          emotionButton, emotionSend, emotionVoice, root, space, viewpager, voiceText);
    }
    // id holds the last ID tried, which is the one that came back null; getResourceName returns
    // the full package:type/name form, so a missing space child gives a message ending in
    // id/space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
