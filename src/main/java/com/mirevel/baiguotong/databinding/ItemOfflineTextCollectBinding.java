/*
 * Connects the item_offline_text_collect layout to typed fields: a divider, a player image, a
 * select image, a playback progress bar and source and target text views. Its root is a
 * RelativeLayout, unlike the ConstraintLayout roots of the other bindings here. Inflation always
 * ends in bind, which checks the six ids in order and either builds the holder or throws naming
 * the first one absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemOfflineTextCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private, so every instance comes from bind with all six views already confirmed present.
   */
  private ItemOfflineTextCollectBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgPlayer, @NonNull ImageView imgSelect, @NonNull ProgressBar pbPlay,
      @NonNull TextView tvSource, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPlayer = imgPlayer;
    this.imgSelect = imgSelect;
    this.pbPlay = pbPlay;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static ItemOfflineTextCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not measured against any parent's layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineTextCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent triggers addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_offline_text_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineTextCollectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks run divider, img_player, img_select, pb_play, tv_source, tv_target. With both
    // tv_source and tv_target missing, only tv_source is reported because the block leaves at the
    // first miss.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.pb_play;
      // The progress bar is looked up and typed like the other views, so a missing pb_play throws
      // just as a missing text view does.
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, id);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemOfflineTextCollectBinding((RelativeLayout) rootView, divider, imgPlayer,
          imgSelect, pbPlay, tvSource, tvTarget);
    }
    // The message carries the failing id's full resource name, ending for example in
    // ":id/pb_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
