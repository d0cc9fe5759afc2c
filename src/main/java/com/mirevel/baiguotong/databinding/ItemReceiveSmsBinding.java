/*
 * Wraps the item_receive_sms layout so callers reach its views through typed fields. Its root is a
 * RelativeLayout holding six looked-up children. The inflate overloads only create the view tree
 * and optionally attach it; all view lookup happens in bind. bind returns a fully populated
 * instance or throws a NullPointerException, so callers never receive a binding with some fields
 * unset.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.LastInputEditText;

public final class ItemReceiveSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final LastInputEditText tv1;

  @NonNull
  public final LastInputEditText tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemReceiveSmsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rv1,
      @NonNull LastInputEditText tv1, @NonNull LastInputEditText tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.rv1 = rv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes take effect only when the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receive_sms, parent, false);
    // Attaching is done here rather than by the inflater, which keeps root pointing at the
    // inflated view. parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      LastInputEditText tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      LastInputEditText tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_timeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout; the
      // child lookups before it do not check the root's type.
      return new ItemReceiveSmsBinding((RelativeLayout) rootView, rv1, tv1, tv2, tv3, tv4,
          tvTimeStamp);
    }
    // Only the first missing view is reported. For example, if both tv_3 and tv_4 are absent, the
    // loop stops at tv_3 and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
