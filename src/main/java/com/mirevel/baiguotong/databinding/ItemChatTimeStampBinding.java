/*
 * Binds the item_chat_time_stamp layout: a date text view found by ID, plus the root LinearLayout
 * exposed a second time as llChatItemDate. bind needs only the one lookup to succeed before
 * building the holder; otherwise it throws, naming chat_item_date.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemChatTimeStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemDate;

  /**
   * Refers to the same LinearLayout as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout llChatItemDate;

  private ItemChatTimeStampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemDate, @NonNull LinearLayout llChatItemDate) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.llChatItemDate = llChatItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTimeStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTimeStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation; attaching is the separate,
    // optional step below.
    View root = inflater.inflate(R.layout.item_chat_time_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTimeStampBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_item_date;
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      // No lookup for this field: the root is reused, so it can never trigger the missing-view
      // exception, though a root that is not a LinearLayout fails this cast.
      LinearLayout llChatItemDate = (LinearLayout) rootView;

      return new ItemChatTimeStampBinding((LinearLayout) rootView, chatItemDate, llChatItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
