/*
 * Maps the voip_ppw_wait layout, a RelativeLayout with a progress bar and a tips text, onto typed
 * fields. Both inflate methods end in bind, which looks up each child by id once, so callers read
 * the views from the fields instead of searching again.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class VoipPpwWaitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvTips;

  private VoipPpwWaitBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoipPpwWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoipPpwWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the inflated root rather than the parent, while a given
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.voip_ppw_wait, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoipPpwWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new VoipPpwWaitBinding((RelativeLayout) rootView, pb, tvTips);
    }
    // For example, if tv_tips is absent, id still holds R.id.tv_tips, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
