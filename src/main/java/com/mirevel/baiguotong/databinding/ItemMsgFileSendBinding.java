/*
 * Binds the views of the item_msg_file_send layout to typed fields, including a failure icon and
 * two project-specific view classes. inflate creates the layout unattached, optionally adds it to
 * a parent, and hands the root to bind. bind resolves twelve children in a fixed order and casts
 * the root partway through. The first missing id stops it with a NullPointerException that carries
 * that id's resource name, so every field of a returned binding is non-null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.CircularProgressView;
import com.mirevel.baiguotong.modules.im.widget.DstOutView;

public final class ItemMsgFileSendBinding implements ViewBinding {
  /**
   * Holds the same object as llItem, since both come from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final CircularProgressView chatItemProgress;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final DstOutView dst;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so bind is the only path to an instance, and only after every lookup has passed.
   */
  private ItemMsgFileSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull ShapeableImageView chatItemHeader, @NonNull CircularProgressView chatItemProgress,
      @NonNull TextView chatItemTime, @NonNull ConstraintLayout csl, @NonNull DstOutView dst,
      @NonNull ImageView imgCountry, @NonNull ImageView imgFile, @NonNull ImageView imgSelect,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvFileType, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.chatItemTime = chatItemTime;
    this.csl = csl;
    this.dst = dst;
    this.imgCountry = imgCountry;
    this.imgFile = imgFile;
    this.imgSelect = imgSelect;
    this.llItem = llItem;
    this.tvFileType = tvFileType;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is not attached, and its root layout_ attributes are not turned into
    // params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever the flag says; parent only supplies layout params here, and
    // attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_msg_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation surfaces a missing required id at creation time.
    return bind(root);
  }

  @NonNull
  public static ItemMsgFileSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Ids are checked in field order, starting with chat_item_fail. For example, if chat_item_time
    // is the first absent view, the three ids before it passed and id holds R.id.chat_item_time
    // when the block is left.
    missingId: {
      id = R.id.chat_item_fail;
      // findChildViewById looks below the root and returns null for an unknown id. The implicit
      // cast throws ClassCastException if the found view is of another class.
      ImageView chatItemFail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFail == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      CircularProgressView chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.dst;
      // Must resolve to the project's own view class; a plain view under this id fails the
      // assignment with ClassCastException.
      DstOutView dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // Not a lookup: the root is the container and is cast directly. A root of another class
      // throws ClassCastException here, before tv_file_type, tv_name and tv_size are searched.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Only reached once all twelve lookups returned views. The single cast root serves as both
      // rootView and llItem.
      return new ItemMsgFileSendBinding((ConstraintLayout) rootView, chatItemFail, chatItemHeader,
          chatItemProgress, chatItemTime, csl, dst, imgCountry, imgFile, imgSelect, llItem,
          tvFileType, tvName, tvSize);
    }
    // Converts the failing id to its full resource name, of the form package:id/entry, so the
    // error names the absent view, such as one ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
