/*
 * Gives typed access to six views of the activity_offline_down layout, all under a
 * ConstraintLayout root: a nested ConstraintLayout, a CircleProgressView, a RecyclerView and three
 * TextViews. Both inflate overloads inflate the layout and hand its root to bind. bind checks the
 * children in a fixed order and throws on the first one missing. The private constructor stores
 * the found views, so the public fields are set once per instance.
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
import com.mirevel.baiguotong.common_utils.views.CircleProgressView;

public final class ActivityOfflineDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from it; getRoot does not return this
   * view.
   */
  @NonNull
  public final ConstraintLayout ocrDown;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvDownSize;

  @NonNull
  public final TextView tvName;

  private ActivityOfflineDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ocrDown, @NonNull CircleProgressView progressBar,
      @NonNull RecyclerView rcv, @NonNull TextView tvDirections, @NonNull TextView tvDownSize,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ocrDown = ocrDown;
    this.progressBar = progressBar;
    this.rcv = rcv;
    this.tvDirections = tvDirections;
    this.tvDownSize = tvDownSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_offline_down, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The block exits at the first null. If progress_bar and tvName are both absent, only
      // progress_bar appears in the error.
      id = R.id.ocrDown;
      ConstraintLayout ocrDown = ViewBindings.findChildViewById(rootView, id);
      if (ocrDown == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The lookup is confined to this root, so the same rcv id used in other layouts does not
      // conflict.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvDirections;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tvDownSize;
      TextView tvDownSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOfflineDownBinding((ConstraintLayout) rootView, ocrDown, progressBar, rcv,
          tvDirections, tvDownSize, tvName);
    }
    // id is left at the failed lookup's value and resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
