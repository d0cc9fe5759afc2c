/*
 * Holds direct references to the views of the dialog_confirm layout: two BLTextView buttons, a
 * close icon, a RecyclerView inside its own ConstraintLayout, and three text views. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each of the eight children
 * by id and calls the private constructor only after all are found, so every public field is
 * non-null once a binding exists. getRoot returns the same view that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView bbtCancel;

  @NonNull
  public final BLTextView bbtConfirm;

  @NonNull
  public final ConstraintLayout clRcvContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView bbtCancel,
      @NonNull BLTextView bbtConfirm, @NonNull ConstraintLayout clRcvContent,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvContent, @NonNull TextView tvContent,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbtCancel = bbtCancel;
    this.bbtConfirm = bbtConfirm;
    this.clRcvContent = clRcvContent;
    this.ivClose = ivClose;
    this.rcvContent = rcvContent;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is not attached, and no container supplies
   * its layout params.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it;
    // attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from dialog_confirm. If a child is missing it throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that failed. The
      // checks run in this fixed order: if bbt_cancel and tv_title are both absent, only
      // bbt_cancel is reported.
      id = R.id.bbt_cancel;
      BLTextView bbtCancel = ViewBindings.findChildViewById(rootView, id);
      if (bbtCancel == null) {
        break missingId;
      }

      id = R.id.bbt_confirm;
      BLTextView bbtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bbtConfirm == null) {
        break missingId;
      }

      id = R.id.cl_rcv_content;
      ConstraintLayout clRcvContent = ViewBindings.findChildViewById(rootView, id);
      if (clRcvContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogConfirmBinding((ConstraintLayout) rootView, bbtCancel, bbtConfirm,
          clRcvContent, ivClose, rcvContent, tvContent, tvTips, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message can
    // say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
