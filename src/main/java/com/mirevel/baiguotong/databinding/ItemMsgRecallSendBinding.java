/*
 * Binds the item_msg_recall_send layout: a RelativeLayout root with two required TextViews,
 * tv_reedit and tv_tips. Inflating creates the tree and hands its root to bind. bind looks up both
 * views in that order and builds the binding only if both exist. Otherwise it throws, naming
 * whichever was absent first.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemMsgRecallSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReedit;

  @NonNull
  public final TextView tvTips;

  private ItemMsgRecallSendBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReedit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvReedit = tvReedit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRecallSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRecallSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its parent's layout params while keeping the
    // root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.item_msg_recall_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRecallSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_reedit is missing, the message names tv_reedit and tv_tips is never searched. If only
    // tv_tips is missing, id has moved on and the message names tv_tips.
    missingId: {
      id = R.id.tv_reedit;
      TextView tvReedit = ViewBindings.findChildViewById(rootView, id);
      if (tvReedit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching getRoot's declared type.
      return new ItemMsgRecallSendBinding((RelativeLayout) rootView, tvReedit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
