/*
 * Binds the activity_arscan_code layout: a card, two images and two text views found under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves the five views by id, failing
 * fast on the first one absent. getRoot hands the root back for display.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * AR扫码界面
 */
public final class ActivityArscanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvCodeExp;

  @NonNull
  public final TextView tvCodeRefresh;

  private ActivityArscanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivQrCode, @NonNull ImageView ivRefresh,
      @NonNull TextView tvCodeExp, @NonNull TextView tvCodeRefresh) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivQrCode = ivQrCode;
    this.ivRefresh = ivRefresh;
    this.tvCodeExp = tvCodeExp;
    this.tvCodeRefresh = tvCodeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArscanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArscanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent. It also keeps the returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_arscan_code, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArscanCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go in field order, cardView through tvCodeRefresh. The id variable always holds the
    // last one tried, which is the one reported on failure.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvCodeExp;
      TextView tvCodeExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeExp == null) {
        break missingId;
      }

      id = R.id.tvCodeRefresh;
      TextView tvCodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeRefresh == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // after the lookups.
      return new ActivityArscanCodeBinding((ConstraintLayout) rootView, cardView, ivQrCode,
          ivRefresh, tvCodeExp, tvCodeRefresh);
    }
    // Turns the numeric id into a resource name, such as one ending in id/ivRefresh, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
