/*
 * Gives typed access to two TextViews and a plain View inside the ConstraintLayout root of
 * item_ar_project_msg. Whether created by inflate or from an existing view, the instance comes
 * from bind. bind resolves tvSource, tvTarget and viewBg in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemArProjectMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  /**
   * Plain View type, so any widget with ID viewBg passes the lookup.
   */
  @NonNull
  public final View viewBg;

  private ItemArProjectMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSource,
      @NonNull TextView tvTarget, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArProjectMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArProjectMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ar_project_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArProjectMsgBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemArProjectMsgBinding((ConstraintLayout) rootView, tvSource, tvTarget, viewBg);
    }
    // For example, if tvSource and tvTarget exist but viewBg does not, id is R.id.viewBg here and
    // the message ends with id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
