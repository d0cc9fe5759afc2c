/*
 * Binds the five child views of the item_chat_history layout to public final fields: a
 * ShapeableImageView, a plain View and three text views. inflate creates the tree from that layout
 * and delegates to bind, which looks each child up in a fixed order. bind stops at the first
 * absent child by throwing NullPointerException with that view's resource name. The
 * ConstraintLayout root is kept privately and exposed through getRoot.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ctivChat;

  @NonNull
  public final View d0;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ctivChat, @NonNull View d0, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctivChat = ctivChat;
    this.d0 = d0;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it; the addView that follows does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ctiv_chat;
      ShapeableImageView ctivChat = ViewBindings.findChildViewById(rootView, id);
      if (ctivChat == null) {
        break missingId;
      }

      // d0 is looked up as a plain View, so a view of any type with this ID satisfies the check.
      id = R.id.d0;
      View d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the order of the checks above only decides
      // which ID is reported when several are missing, for example ctiv_chat rather than tv_time
      // when both are absent.
      return new ItemChatHistoryBinding((ConstraintLayout) rootView, ctivChat, d0, tvContent, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
