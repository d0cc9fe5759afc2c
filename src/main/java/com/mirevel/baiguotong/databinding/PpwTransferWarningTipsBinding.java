/*
 * Binds the ppw_transfer_warning_tips layout, a RelativeLayout root holding nine required
 * children, to typed fields. The children are a divider view, a LinearLayout, a Material
 * ShapeableImageView and six TextViews. Both inflate overloads build the tree and hand it to bind.
 * bind finds each child by id, gives up at the first one that is missing, and casts the root only
 * once all nine are found. The resulting object gives callers direct, non-null access to every
 * child, and it does so only for the one inflated tree it was built from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

public final class PpwTransferWarningTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check.
   */
  private PpwTransferWarningTipsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout lvContent, @NonNull ShapeableImageView sivPortrait,
      @NonNull TextView tvAccount, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.lvContent = lvContent;
    this.sivPortrait = sivPortrait;
    this.tvAccount = tvAccount;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then has no layout params
   * until it is added somewhere.
   */
  @NonNull
  public static PpwTransferWarningTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwTransferWarningTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same result as
    // attaching at inflate time, but it keeps the returned root equal to the layout's own root.
    // Setting attachToParent to true with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.ppw_transfer_warning_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwTransferWarningTipsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The order of the checks decides which id is reported. For example, with both lv_content and
    // tv_point missing, the exception names lv_content because it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of the wrong type throws
      // ClassCastException and not the missing-view error.
      return new PpwTransferWarningTipsBinding((RelativeLayout) rootView, divider, lvContent,
          sivPortrait, tvAccount, tvCancel, tvName, tvPoint, tvSure, tvTitle);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
