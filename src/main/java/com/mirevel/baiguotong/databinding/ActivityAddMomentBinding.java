/*
 * Gives typed access to the activity_add_moment layout's fourteen required views plus its
 * ConstraintLayout root. inflate creates the tree from the layout resource and delegates to bind.
 * bind looks the ids up in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it hands every view to the private constructor, which stores them in
 * final fields that never change afterwards.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView;

/**
 * Final class with a private constructor, so instances come only from inflate or bind, and every
 * public field is non-null once construction succeeds.
 */
public final class ActivityAddMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioContentView acv;

  @NonNull
  public final View d5;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView rcvPic;

  @NonNull
  public final RelativeLayout rlAudio;

  /**
   * A LinearLayout whose XML id is root. It is distinct from rootView, the ConstraintLayout
   * returned by getRoot, so the two must not be confused when adding or measuring children.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPois;

  @NonNull
  public final TextView tvTopic;

  /**
   * Parameter order must match the argument list in bind exactly. Several parameters share a type,
   * such as four ImageViews, two LinearLayouts and two TextViews, so swapping two of them would
   * still compile but bind the wrong views.
   */
  private ActivityAddMomentBinding(@NonNull ConstraintLayout rootView, @NonNull AudioContentView acv,
      @NonNull View d5, @NonNull EditText edit, @NonNull ImageView imgAudio,
      @NonNull ImageView imgEmoji, @NonNull ImageView imgPic, @NonNull ImageView ivDeleteAudio,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView ns, @NonNull RecyclerView rcvPic,
      @NonNull RelativeLayout rlAudio, @NonNull LinearLayout root, @NonNull TextView tvPois,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.acv = acv;
    this.d5 = d5;
    this.edit = edit;
    this.imgAudio = imgAudio;
    this.imgEmoji = imgEmoji;
    this.imgPic = imgPic;
    this.ivDeleteAudio = ivDeleteAudio;
    this.llBottom = llBottom;
    this.ns = ns;
    this.rcvPic = rcvPic;
    this.rlAudio = rlAudio;
    this.root = root;
    this.tvPois = tvPois;
    this.tvTopic = tvTopic;
  }

  /**
   * Returns the view that was passed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the caller attaches the view itself.
   */
  @NonNull
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; attaching,
    // when requested, happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_add_moment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMomentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.acv;
      AudioContentView acv = ViewBindings.findChildViewById(rootView, id);
      if (acv == null) {
        break missingId;
      }

      id = R.id.d5;
      View d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rcv_pic;
      RecyclerView rcvPic = ViewBindings.findChildViewById(rootView, id);
      if (rcvPic == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      // Searched among rootView's descendants, so this always resolves to a nested LinearLayout
      // and never to rootView itself.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_pois;
      TextView tvPois = ViewBindings.findChildViewById(rootView, id);
      if (tvPois == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's top
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityAddMomentBinding((ConstraintLayout) rootView, acv, d5, edit, imgAudio,
          imgEmoji, imgPic, ivDeleteAudio, llBottom, ns, rcvPic, rlAudio, root, tvPois, tvTopic);
    }
    // For example, a layout without tv_pois passes the first twelve lookups, breaks with id set to
    // R.id.tv_pois, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
