/*
 * Holds the views of the item_offline_down layout: a CircleProgressView and two text views under a
 * ConstraintLayout root. The inflate methods load the layout and pass it to bind. Bind locates
 * each child by id and returns a holder only when all three exist; otherwise it throws with the
 * name of the missing id.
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

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.CircleProgressView;

public final class ItemOfflineDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.progress_bar and assigned as CircleProgressView, so a different view class under
   * that id fails at runtime in bind.
   */
  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView tvDownSize;

  @NonNull
  public final TextView tvName;

  private ItemOfflineDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView progressBar, @NonNull TextView tvDownSize,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvDownSize = tvDownSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves attachment to the explicit addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offline_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDownBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    // progress_bar is checked first, so a layout without it reports that id even if tvDownSize and
    // tvName are present.
    missingId: {
      id = R.id.progress_bar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemOfflineDownBinding((ConstraintLayout) rootView, progressBar, tvDownSize,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
