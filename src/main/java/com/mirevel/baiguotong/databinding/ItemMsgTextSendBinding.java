/*
 * Binds the item_msg_text_send layout to final typed references for its texts, container, avatar,
 * progress and fail indicators, country and selection images, and root. Inflation creates the tree
 * and passes its root to bind, which callers may also use on an existing tree. bind performs ten
 * id lookups in a fixed order and takes the root itself as llItem. It returns a binding only when
 * all ten views exist and otherwise throws, naming the first one missing. Compared with
 * item_msg_text_receive, it adds fail and progress views and asks for no nickname view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgTextSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  /**
   * This view and chatItemProgress are both required by bind. A layout must contain both even if
   * only one is shown at a time.
   */
  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final TextView chatItemTranslateText;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout llItem;

  /**
   * This is a TextView here as well, so the layout's view_line must be a TextView for bind to
   * succeed.
   */
  @NonNull
  public final TextView viewLine;

  private ItemMsgTextSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ImageView chatItemFail,
      @NonNull ShapeableImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView chatItemTime,
      @NonNull TextView chatItemTranslateText, @NonNull ImageView imgCountry,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout llItem, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.chatItemTranslateText = chatItemTranslateText;
    this.imgCountry = imgCountry;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params; callers
    // attach and size the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root. Passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.item_msg_text_send, parent, false);
    if (attachToParent) {
      // This is used only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTextSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to that view. Views after it are not searched, so
    // only one missing id is ever reported.
    missingId: {
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemContentText == null) {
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

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      // Its absence stops binding here, before the time, translate text, image and line lookups
      // are tried.
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.chat_item_translate_text;
      TextView chatItemTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTranslateText == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // This is the single step with no null check, since the root always exists. A root that is
      // not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMsgTextSendBinding((ConstraintLayout) rootView, chatItemContentText,
          chatItemFail, chatItemHeader, chatItemLayoutContent, chatItemProgress, chatItemTime,
          chatItemTranslateText, imgCountry, imgSelect, llItem, viewLine);
    }
    // Example: if chat_item_translate_text is missing, the six lookups before it succeed. The
    // message then names chat_item_translate_text in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
