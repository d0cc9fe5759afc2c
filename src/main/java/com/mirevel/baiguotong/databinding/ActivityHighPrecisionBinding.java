/*
 * Resolves the sixteen child views of the activity_high_precision layout once and keeps them in
 * public final fields. The layout repeats one shape for hour, moon and year, each with a
 * ConstraintLayout, an ImageView, a RecyclerView and a TextView. It also has a back image, a
 * title, a NestedScrollView and one more text view. Either inflate overload produces the tree and
 * passes it to bind. bind checks every id in order and then calls the private constructor, or
 * throws on the first id it cannot resolve.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityHighPrecisionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementGoogle;

  @NonNull
  public final ConstraintLayout constraintHour;

  @NonNull
  public final ConstraintLayout constraintMoon;

  @NonNull
  public final ConstraintLayout constraintYear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rcvHour;

  @NonNull
  public final RecyclerView rcvMoon;

  @NonNull
  public final RecyclerView rcvYear;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMoon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Only stores references; all validation happens in bind before this is called.
   */
  private ActivityHighPrecisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementGoogle, @NonNull ConstraintLayout constraintHour,
      @NonNull ConstraintLayout constraintMoon, @NonNull ConstraintLayout constraintYear,
      @NonNull ImageView ivBack, @NonNull ImageView ivHour, @NonNull ImageView ivMoon,
      @NonNull ImageView ivYear, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rcvHour, @NonNull RecyclerView rcvMoon, @NonNull RecyclerView rcvYear,
      @NonNull TextView tvHour, @NonNull TextView tvMoon, @NonNull TextView tvTitle,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.agreementGoogle = agreementGoogle;
    this.constraintHour = constraintHour;
    this.constraintMoon = constraintMoon;
    this.constraintYear = constraintYear;
    this.ivBack = ivBack;
    this.ivHour = ivHour;
    this.ivMoon = ivMoon;
    this.ivYear = ivYear;
    this.nestedScroll = nestedScroll;
    this.rcvHour = rcvHour;
    this.rcvMoon = rcvMoon;
    this.rcvYear = rcvYear;
    this.tvHour = tvHour;
    this.tvMoon = tvMoon;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighPrecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root gets no
    // container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighPrecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is a separate addView step, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_high_precision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighPrecisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of the labelled block to the shared throw below. The block
    // cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.agreementGoogle;
      TextView agreementGoogle = ViewBindings.findChildViewById(rootView, id);
      if (agreementGoogle == null) {
        break missingId;
      }

      id = R.id.constraint_hour;
      // ConstraintLayout children are looked up the same way as leaf views. findChildViewById
      // searches below rootView, and a null result means no view with that id exists in that tree.
      ConstraintLayout constraintHour = ViewBindings.findChildViewById(rootView, id);
      if (constraintHour == null) {
        break missingId;
      }

      id = R.id.constraint_moon;
      ConstraintLayout constraintMoon = ViewBindings.findChildViewById(rootView, id);
      if (constraintMoon == null) {
        break missingId;
      }

      id = R.id.constraint_year;
      ConstraintLayout constraintYear = ViewBindings.findChildViewById(rootView, id);
      if (constraintYear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hour;
      ImageView ivHour = ViewBindings.findChildViewById(rootView, id);
      if (ivHour == null) {
        break missingId;
      }

      id = R.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.iv_year;
      ImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      // A view with this id whose type is not NestedScrollView makes the assignment throw
      // ClassCastException rather than reaching the missing-id report.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rcv_hour;
      RecyclerView rcvHour = ViewBindings.findChildViewById(rootView, id);
      if (rcvHour == null) {
        break missingId;
      }

      id = R.id.rcv_moon;
      RecyclerView rcvMoon = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoon == null) {
        break missingId;
      }

      id = R.id.rcv_year;
      RecyclerView rcvYear = ViewBindings.findChildViewById(rootView, id);
      if (rcvYear == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_moon;
      TextView tvMoon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActivityHighPrecisionBinding((ConstraintLayout) rootView, agreementGoogle,
          constraintHour, constraintMoon, constraintYear, ivBack, ivHour, ivMoon, ivYear,
          nestedScroll, rcvHour, rcvMoon, rcvYear, tvHour, tvMoon, tvTitle, tvYear);
    }
    // id still holds the value set just before the failing lookup. For example, if tv_title is
    // absent, the tv_hour and tv_moon checks pass, the block breaks at tv_title, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
