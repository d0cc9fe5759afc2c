/*
 * Binds ppw_add_work_time: a RelativeLayout root holding start and end TimePickers, a
 * LinearLayout, a divider View and five TextViews. inflate creates the tree and hands its root to
 * bind, which resolves nine children by id in a fixed order. The binding is built only when every
 * lookup succeeds. The first child not found stops the search, and its resource name goes into a
 * NullPointerException. The root is cast to RelativeLayout only at the end.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwAddWorkTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus nine views in the same order as the fields; only bind calls it, after all
   * nine lookups are non-null.
   */
  private PpwAddWorkTimeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TimePicker endTimePicker, @NonNull LinearLayout llTime,
      @NonNull TimePicker startTimePicker, @NonNull TextView tvCancel, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.endTimePicker = endTimePicker;
    this.llTime = llTime;
    this.startTimePicker = startTimePicker;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwAddWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwAddWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps bind working on the layout root rather
    // than on parent; a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.ppw_add_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwAddWorkTimeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id always names the
      // view that was being sought.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The generic result is assigned to TimePicker, so a child with this id of another type
      // throws ClassCastException here, not the missing-id exception.
      id = R.id.endTimePicker;
      TimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      // The cast to RelativeLayout comes after all lookups, so a wrong root type is reported only
      // when every child exists.
      return new PpwAddWorkTimeBinding((RelativeLayout) rootView, divider, endTimePicker, llTime,
          startTimePicker, tvCancel, tvEndTime, tvStartTime, tvSure, tvTitle);
    }
    // Example: with the first eight children present and tv_title missing, eight lookups succeed,
    // the ninth returns null, and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
