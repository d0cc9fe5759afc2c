/*
 * Gives typed access to the views of the item_text_translate_history layout, including a
 * BLTextView from an external background library, a progress bar and nested layouts. Both inflate
 * overloads end in bind, and bind also accepts a root inflated elsewhere. bind resolves ten
 * references: nine are child lookups done in a fixed order, and the tenth is the root itself cast
 * to RelativeLayout. The first child that is absent stops the sequence and causes a
 * NullPointerException naming that id. The resulting object only holds the references, each set
 * once in the constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.mirevel.baiguotong.R;

public final class ItemTextTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btvType;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * This is the same instance as the private root view, because bind casts the root for it, so
   * rlItem and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTarget;

  private ItemTextTranslateHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btvType, @NonNull View divider, @NonNull ImageView imgPlayer,
      @NonNull ImageView imgSelect, @NonNull LinearLayout llRight, @NonNull ProgressBar pbPlay,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlItem, @NonNull TextView tvSource,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.btvType = btvType;
    this.divider = divider;
    this.imgPlayer = imgPlayer;
    this.imgSelect = imgSelect;
    this.llRight = llRight;
    this.pbPlay = pbPlay;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.tvSource = tvSource;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-based layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false sizes the root for that parent without
    // adding it; adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_text_translate_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTranslateHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, then breaks out on null, so the throw below always reports
    // the first absent view. For example, if btv_type, divider and img_player are found but
    // img_select is not, id equals R.id.img_select at the break, and the later lookups for
    // ll_right through tv_target never run.
    missingId: {
      id = R.id.btv_type;
      // Typed as BLTextView, so the layout's view with this id must be that class or a subclass,
      // or the assignment fails at run time.
      BLTextView btvType = ViewBindings.findChildViewById(rootView, id);
      if (btvType == null) {
        break missingId;
      }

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

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.pb_play;
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, id);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot take the missing-id path. A
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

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

      // The root appears twice in this call, once as the private root and once as rlItem.
      return new ItemTextTranslateHistoryBinding((RelativeLayout) rootView, btvType, divider,
          imgPlayer, imgSelect, llRight, pbPlay, rlContent, rlItem, tvSource, tvTarget);
    }
    // This runs only after a break. getResourceName turns the stored int id into a
    // "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
