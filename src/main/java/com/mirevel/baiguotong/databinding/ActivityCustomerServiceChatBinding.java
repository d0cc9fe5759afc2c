/*
 * Gives callers typed access to the customer-service chat layout: a CardView, a
 * PullRecyclerViewWithStatusView list, four ImageViews, a title TextView and a nested binding for
 * the included reply layout. inflate produces the root and bind fills the fields. For each plain
 * view, bind checks that a child with that id exists. For the reply include it first finds the
 * include's root and then hands that root to IncludeReplyLayoutBinding.bind, so the reply layout's
 * own views are reached through the reply field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.PullRecyclerViewWithStatusView;

public final class ActivityCustomerServiceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's own list widget rather than RecyclerView, so callers can use that class's
   * members directly.
   */
  @NonNull
  public final PullRecyclerViewWithStatusView chatListLocal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivSendImgView;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds a binding object rather than a View, because the include is resolved through
   * IncludeReplyLayoutBinding.bind.
   */
  @NonNull
  public final IncludeReplyLayoutBinding reply;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomerServiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull PullRecyclerViewWithStatusView chatListLocal,
      @NonNull ImageView ivBack, @NonNull ImageView ivCall, @NonNull ImageView ivSendImgView,
      @NonNull ImageView ivVideo, @NonNull IncludeReplyLayoutBinding reply,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chatListLocal = chatListLocal;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivSendImgView = ivSendImgView;
    this.ivVideo = ivVideo;
    this.reply = reply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_service_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceChatBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block, leaving id set to the id that failed, so the
    // message names the first missing view.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat_list_local;
      PullRecyclerViewWithStatusView chatListLocal = ViewBindings.findChildViewById(rootView, id);
      if (chatListLocal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivSendImgView;
      ImageView ivSendImgView = ViewBindings.findChildViewById(rootView, id);
      if (ivSendImgView == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.reply;
      // Only the include's root is needed here, and it is fetched as a plain View because its
      // concrete type is left to the nested binding.
      View reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }
      // The nested binding is built before tv_title is checked, so any exception raised while
      // binding the included layout comes ahead of a missing tv_title.
      IncludeReplyLayoutBinding binding_reply = IncludeReplyLayoutBinding.bind(reply);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCustomerServiceChatBinding((ConstraintLayout) rootView, cardView,
          chatListLocal, ivBack, ivCall, ivSendImgView, ivVideo, binding_reply, tvTitle);
    }
    // Also reached if reply is absent, and then the message names reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
