/*
 * Wraps the item_chat_accept layout, a LinearLayout root, as typed final fields covering ten child
 * views plus the root. inflate builds the tree, and bind resolves the ten children by ID in field
 * order before calling the private constructor. The root is bound twice, as rootView and as
 * llAccept, so both fields refer to the same LinearLayout. bind throws with the resource name of
 * the first ID it cannot find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.BubbleImageView;

public final class ItemChatAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BubbleImageView is a project widget. bind assigns the found view to that type, so the element
   * with this ID must be that class or a subclass.
   */
  @NonNull
  public final BubbleImageView chatItemContentImage;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemTranslateText;

  @NonNull
  public final ImageView chatItemVoice;

  @NonNull
  public final TextView chatItemVoiceTime;

  /**
   * Holds the same LinearLayout as rootView and getRoot(), not a child. bind fills it from the
   * root without an ID lookup.
   */
  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final TextView tvFormContent;

  /**
   * Declared and checked as a TextView, so the view with ID view_line must be a TextView or
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView viewLine;

  /**
   * Private. bind passes the root both as rootView and as llAccept.
   */
  private ItemChatAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView chatItemContentImage, @NonNull TextView chatItemContentText,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemTranslateText,
      @NonNull ImageView chatItemVoice, @NonNull TextView chatItemVoiceTime,
      @NonNull LinearLayout llAccept, @NonNull TextView tvFormContent, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.chatItemContentImage = chatItemContentImage;
    this.chatItemContentText = chatItemContentText;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemTranslateText = chatItemTranslateText;
    this.chatItemVoice = chatItemVoice;
    this.chatItemVoiceTime = chatItemVoiceTime;
    this.llAccept = llAccept;
    this.tvFormContent = tvFormContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. parent is used for layout parameters and must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAcceptBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first absent child. For example, if the
    // first seven views exist but chat_item_voice_time does not, id ends as
    // R.id.chat_item_voice_time, and tvFormContent and view_line are never searched.
    missingId: {
      id = R.id.chat_item_content_image;
      BubbleImageView chatItemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentImage == null) {
        break missingId;
      }

      id = R.id.chat_item_content_text;
      TextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_date;
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_translate_text;
      TextView chatItemTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTranslateText == null) {
        break missingId;
      }

      id = R.id.chat_item_voice;
      ImageView chatItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatItemVoice == null) {
        break missingId;
      }

      id = R.id.chat_item_voice_time;
      TextView chatItemVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemVoiceTime == null) {
        break missingId;
      }

      // The root itself becomes llAccept, so it needs no lookup or null check. This cast, and the
      // matching one in the constructor call, throw ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llAccept = (LinearLayout) rootView;

      id = R.id.tvFormContent;
      TextView tvFormContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFormContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. rootView is cast again here for the rootView
      // field.
      return new ItemChatAcceptBinding((LinearLayout) rootView, chatItemContentImage,
          chatItemContentText, chatItemDate, chatItemHeader, chatItemLayoutContent,
          chatItemTranslateText, chatItemVoice, chatItemVoiceTime, llAccept, tvFormContent,
          viewLine);
    }
    // The message carries the full resource name of the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
