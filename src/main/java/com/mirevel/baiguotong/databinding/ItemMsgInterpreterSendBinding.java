/*
 * Wraps the view tree of the item_msg_interpreter_send layout in an object whose final fields
 * point straight at its views, so callers need no further lookups. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind can also wrap a root that was inflated
 * elsewhere. bind finds twelve children by id in a fixed order and fills llItem from the root
 * itself; the first id it cannot find ends the call with an exception naming it. A built binding
 * holds only these view references and has no other state.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class ItemMsgInterpreterSendBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final ShapeableImageView chatItemHeader;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final AppCompatImageView ivMall;

  @NonNull
  public final Layer layerDetails;

  /**
   * Not a separate child view: bind stores the root itself here, so llItem and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMallContent;

  @NonNull
  public final TextView tvMallContent2;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvReceivingGoods;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only caller, and only once every lookup has returned a view; each
   * argument is stored unchanged.
   */
  private ItemMsgInterpreterSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemDate, @NonNull ShapeableImageView chatItemHeader,
      @NonNull ConstraintLayout csl, @NonNull AppCompatImageView ivMall, @NonNull Layer layerDetails,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvAddress, @NonNull TextView tvCopy,
      @NonNull TextView tvMallContent, @NonNull TextView tvMallContent2,
      @NonNull TextView tvMallPrice, @NonNull TextView tvReceivingGoods, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.chatItemDate = chatItemDate;
    this.chatItemHeader = chatItemHeader;
    this.csl = csl;
    this.ivMall = ivMall;
    this.layerDetails = layerDetails;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvMallContent = tvMallContent;
    this.tvMallContent2 = tvMallContent2;
    this.tvMallPrice = tvMallPrice;
    this.tvReceivingGoods = tvReceivingGoods;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ItemMsgInterpreterSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgInterpreterSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params for the
    // root, and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.item_msg_interpreter_send, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgInterpreterSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block and skips the return; id always holds the id of
    // the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      id = R.id.chat_item_date;
      // Searches the root's descendants but not the root itself, returning null when no view has
      // that id.
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ShapeableImageView chatItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = ViewBindings.findChildViewById(rootView, id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.ivMall;
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.layerDetails;
      Layer layerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layerDetails == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, so a root of another type throws ClassCastException here
      // instead of the missing-view error, and only after the five lookups above have passed.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvMallContent;
      TextView tvMallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent == null) {
        break missingId;
      }

      id = R.id.tvMallContent2;
      TextView tvMallContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMallContent2 == null) {
        break missingId;
      }

      id = R.id.tvMallPrice;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
        break missingId;
      }

      id = R.id.tvReceivingGoods;
      TextView tvReceivingGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingGoods == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemMsgInterpreterSendBinding((ConstraintLayout) rootView, chatItemDate,
          chatItemHeader, csl, ivMall, layerDetails, llItem, tvAddress, tvCopy, tvMallContent,
          tvMallContent2, tvMallPrice, tvReceivingGoods, tvSure);
    }
    // Example: if chat_item_date and chat_item_header are found but csl is not, id still holds
    // R.id.csl here. The message then ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
