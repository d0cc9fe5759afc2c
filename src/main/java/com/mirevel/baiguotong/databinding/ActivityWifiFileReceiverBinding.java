/*
 * Builds a view tree from the activity_wifi_file_receiver layout and keeps typed references to
 * four of its children: two TextViews, a RecyclerView and a third TextView. Both inflate overloads
 * create the tree and pass it to bind. bind finds each required id under the root and returns one
 * immutable object, or throws if any id is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityWifiFileReceiverBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout, so the
   * layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTip;

  private ActivityWifiFileReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStart, @NonNull RecyclerView rec, @NonNull TextView tvState,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rec = rec;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiFileReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiFileReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_file_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiFileReceiverBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found, and the
    // throw after the block reports it.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityWifiFileReceiverBinding((ConstraintLayout) rootView, btnStart, rec,
          tvState, tvTip);
    }
    // Example: if tv_state is absent, btn_start and rec succeed, id keeps R.id.tv_state, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
