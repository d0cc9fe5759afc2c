/*
 * Gathers the thirteen public view references of the item_chat_send layout: text views, image
 * views including a BubbleImageView and a ShapeableImageView, a ProgressBar and several
 * LinearLayouts. inflate builds the tree, and bind walks the child IDs in a fixed order. bind
 * fails fast with a NullPointerException on the first absent child. llSend has no lookup of its
 * own: it is the root LinearLayout again, so llSend and getRoot return the same object. Once
 * construction succeeds, every field is non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.BubbleImageView;

public final class ItemChatSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleImageView chatItemContentImage;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTranslateText;

  @NonNull
  public final ImageView chatItemVoice;

  @NonNull
  public final TextView chatItemVoiceTime;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llSend;

  /**
   * Typed as a TextView, so the view with ID view_line in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView viewLine;

  private ItemChatSendBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView chatItemContentImage, @NonNull TextView chatItemContentText,
      @NonNull TextView chatItemDate, @NonNull ImageView chatItemFail,
      @NonNull ShapeableImageView chatItemHeader, @NonNull LinearLayout chatItemLayout,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemTranslateText, @NonNull ImageView chatItemVoice,
      @NonNull TextView chatItemVoiceTime, @NonNull LinearLayout llSend,
      @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.chatItemContentImage = chatItemContentImage;
    this.chatItemContentText = chatItemContentText;
    this.chatItemDate = chatItemDate;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayout = chatItemLayout;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTranslateText = chatItemTranslateText;
    this.chatItemVoice = chatItemVoice;
    this.chatItemVoiceTime = chatItemVoiceTime;
    this.llSend = llSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; the
    // parent, if non-null, supplies layout parameters and is attached to only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order apart from llSend, and id is updated before each one, so a
      // break leaves id holding the missing view's ID. For example, if chat_item_fail and
      // chat_item_voice are both absent, the message names chat_item_fail.
      id = R.id.chat_item_content_image;
      // findChildViewById returns the found view cast to the target type, so a view with this ID
      // that is not a BubbleImageView fails with ClassCastException rather than taking the
      // missing-view path.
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

      id = R.id.chat_item_fail;
      ImageView chatItemFail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout;
      LinearLayout chatItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayout == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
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

      // The root itself serves as llSend, so no ID is checked for it and id still holds
      // chat_item_voice_time at this point; the cast requires a LinearLayout root.
      LinearLayout llSend = (LinearLayout) rootView;

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and llSend receive the same object here.
      return new ItemChatSendBinding((LinearLayout) rootView, chatItemContentImage,
          chatItemContentText, chatItemDate, chatItemFail, chatItemHeader, chatItemLayout,
          chatItemLayoutContent, chatItemProgress, chatItemTranslateText, chatItemVoice,
          chatItemVoiceTime, llSend, viewLine);
    }
    // getResourceName yields the package-qualified name, so the message identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
