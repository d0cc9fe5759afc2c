/*
 * Binds the live history row, whose root is a RelativeLayout rather than a ConstraintLayout. It
 * exposes a divider plus content, duration and name text views. inflate builds the tree and calls
 * bind. bind finds those four views in order and either constructs the binding or throws, naming
 * the first one that is absent.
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

public final class ItemLiveHistoryBinding implements ViewBinding {
  /**
   * A RelativeLayout root. bind casts the incoming view to this type, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private ItemLiveHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the row root comes back. A true flag adds it by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is divider, tv_content, tv_duration, tv_name. id tracks the current lookup, so a break
    // reports exactly that view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLiveHistoryBinding((RelativeLayout) rootView, divider, tvContent, tvDuration,
          tvName);
    }
    // Only a break reaches this point. It resolves the numeric id to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
