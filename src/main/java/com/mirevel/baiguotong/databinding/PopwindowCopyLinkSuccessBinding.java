/*
 * Binds the popwindow_copy_link_success layout: a ConstraintLayout root containing a
 * BLConstraintLayout, three BLTextViews and a plain TextView. inflate creates the tree and passes
 * its root to bind, which finds the five children by id in a fixed order. The binding is built
 * only when all five are present; otherwise bind throws, naming the first one missing. The root is
 * cast only after every lookup has succeeded.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class PopwindowCopyLinkSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child with id bcl; like the other view fields, it is final and non-null once bind
   * returns.
   */
  @NonNull
  public final BLConstraintLayout bcl;

  @NonNull
  public final BLTextView tvCopyCancle;

  @NonNull
  public final BLTextView tvCopyContent;

  @NonNull
  public final BLTextView tvCopyGo;

  @NonNull
  public final TextView tvCopyTitle;

  /**
   * Private so that the only path to an instance is bind, after all five lookups succeed.
   */
  private PopwindowCopyLinkSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl, @NonNull BLTextView tvCopyCancle,
      @NonNull BLTextView tvCopyContent, @NonNull BLTextView tvCopyGo,
      @NonNull TextView tvCopyTitle) {
    this.rootView = rootView;
    this.bcl = bcl;
    this.tvCopyCancle = tvCopyCancle;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyGo = tvCopyGo;
    this.tvCopyTitle = tvCopyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCopyLinkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCopyLinkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added to parent by hand, so bind receives the
    // layout root rather than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_copy_link_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCopyLinkSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and each overwrites id before searching, so the exception
      // reports the earliest absent view: if tv_copy_go and tv_copy_title are both gone, the
      // message names tv_copy_go.
      id = R.id.bcl;
      BLConstraintLayout bcl = ViewBindings.findChildViewById(rootView, id);
      if (bcl == null) {
        break missingId;
      }

      id = R.id.tv_copy_cancle;
      BLTextView tvCopyCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCancle == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      BLTextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_go;
      BLTextView tvCopyGo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyGo == null) {
        break missingId;
      }

      id = R.id.tv_copy_title;
      TextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      return new PopwindowCopyLinkSuccessBinding((ConstraintLayout) rootView, bcl, tvCopyCancle,
          tvCopyContent, tvCopyGo, tvCopyTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
