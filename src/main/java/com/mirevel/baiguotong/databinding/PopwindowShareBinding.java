/*
 * Binds popwindow_share: a ConstraintLayout root holding a BLConstraintLayout, a close ImageView,
 * a RecyclerView, two TextViews and a plain View. inflate produces the tree and passes the root to
 * bind, which looks up all six children by id in order and builds the binding only when each is
 * found. A missing child ends the search at once, and its id name goes into the thrown exception.
 * The root is cast to ConstraintLayout only after all lookups succeed.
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

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

public final class PopwindowShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bcl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: instances exist only through bind, once all six lookups have returned non-null.
   */
  private PopwindowShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl, @NonNull ImageView ivClose, @NonNull RecyclerView rcv,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.bcl = bcl;
    this.ivClose = ivClose;
    this.rcv = rcv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so bind always gets the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Order matters only for the error: with rcv and vLine both missing, id is R.id.rcv when the
      // block is left, so rcv is reported.
      id = R.id.bcl;
      BLConstraintLayout bcl = ViewBindings.findChildViewById(rootView, id);
      if (bcl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PopwindowShareBinding((ConstraintLayout) rootView, bcl, ivClose, rcv, tvCancel,
          tvTitle, vLine);
    }
    // Throws NullPointerException rather than returning null, so callers never hold a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
