/*
 * Binds the item_search_chat_msg layout: a ConstraintLayout root with two ShapeableImageViews, a
 * CustomTextView for the content and a TextView for the time. inflate builds the view tree and
 * delegates to bind. bind looks up the four children in order and passes them to the private
 * constructor only if every one is present. If any is absent, it throws a NullPointerException
 * naming the first missing id.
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
import com.mirevel.baiguotong.modules.chatgpt.adapter.CustomTextView;

public final class ItemSearchChatMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final ShapeableImageView headerChat;

  /**
   * CustomTextView comes from the app's chatgpt adapter package; the view with id tvChatContent is
   * cast to it when bind assigns it.
   */
  @NonNull
  public final CustomTextView tvChatContent;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Reached only from bind, after all four children have been found.
   */
  private ItemSearchChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView header, @NonNull ShapeableImageView headerChat,
      @NonNull CustomTextView tvChatContent, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.header = header;
    this.headerChat = headerChat;
    this.tvChatContent = tvChatContent;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's layout params from the XML are not applied until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatMsgBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Order: header, headerChat, tvChatContent, tvChatTime. Whichever fails first is reported, and
    // the remaining ids are not searched.
    missingId: {
      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerChat;
      ShapeableImageView headerChat = ViewBindings.findChildViewById(rootView, id);
      if (headerChat == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      CustomTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvChatTime;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so its type is checked only at this point.
      return new ItemSearchChatMsgBinding((ConstraintLayout) rootView, header, headerChat,
          tvChatContent, tvChatTime);
    }
    // For example, if headerChat is absent, id equals R.id.headerChat here and the message ends
    // with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
