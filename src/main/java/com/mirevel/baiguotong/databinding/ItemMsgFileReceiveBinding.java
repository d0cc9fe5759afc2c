/*
 * Binds the views of the item_msg_file_receive layout to typed fields, including two
 * project-specific view classes. inflate creates the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind runs twelve lookups in a fixed order and casts the
 * root in the middle of them. The first id that is missing ends the sequence with a
 * NullPointerException carrying that id's resource name, so a returned instance never holds a null
 * field.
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

public final class ItemMsgFileReceiveBinding implements ViewBinding {
  /**
   * Same object as llItem; both come from one cast of the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private ItemMsgFileReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatItemHeader,
      @NonNull CircularProgressView chatItemProgress, @NonNull TextView chatItemTime,
      @NonNull ConstraintLayout csl, @NonNull DstOutView dst, @NonNull ImageView imgCountry,
      @NonNull ImageView imgFile, @NonNull ImageView imgSelect, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvFileType, @NonNull TextView tvName, @NonNull TextView tvNickName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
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
    this.tvNickName = tvNickName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without a parent to resolve its root layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; attaching is done by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding at once makes a layout missing any required id fail here rather than at first field
    // use.
    return bind(root);
  }

  @NonNull
  public static ItemMsgFileReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, so the reported id is always the earliest absent one. If both
    // img_file and tv_size are missing, only img_file is named.
    missingId: {
      id = R.id.chat_item_header;
      // findChildViewById searches below the root and returns null when the id is not found. A
      // view of a different class with this id throws ClassCastException on assignment instead.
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
      // Typed as the project's own view class, so this id must belong to a view of that class in
      // the layout, or the assignment fails with ClassCastException.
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

      // The root is taken by cast, not by lookup. Because this cast sits between lookups, a root
      // that is not a ConstraintLayout throws ClassCastException before tv_file_type and the later
      // views are searched.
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

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast root is passed twice, as rootView
      // and as llItem.
      return new ItemMsgFileReceiveBinding((ConstraintLayout) rootView, chatItemHeader,
          chatItemProgress, chatItemTime, csl, dst, imgCountry, imgFile, imgSelect, llItem,
          tvFileType, tvName, tvNickName, tvSize);
    }
    // The message carries the full resource name of the failing id, of the form
    // package:id/tv_nick_name when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
