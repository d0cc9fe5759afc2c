/*
 * Binds the live blogger row. It holds a custom user tag view, a divider, a shaped header image
 * and three text views for follow, introduction and nickname. inflate creates the tree and hands
 * it to bind. bind looks up those six views in turn and constructs the binding once all are found.
 * Otherwise it throws, naming the first id that is absent. The binding does not change after
 * construction.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.live.ui.CustomUserView;

public final class ItemLiveBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project view type. The generic lookup result is assigned to it, so a view of another class
   * under customLiveTag throws ClassCastException.
   */
  @NonNull
  public final CustomUserView customLiveTag;

  /**
   * Typed as a plain View, so a view of any class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvNickName;

  private ItemLiveBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUserView customLiveTag, @NonNull View divider,
      @NonNull ShapeableImageView header, @NonNull TextView tvFollow,
      @NonNull TextView tvIntroduction, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.customLiveTag = customLiveTag;
    this.divider = divider;
    this.header = header;
    this.tvFollow = tvFollow;
    this.tvIntroduction = tvIntroduction;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the row root for bind. The manual addView needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_live_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBloggerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is customLiveTag, divider, header, tv_follow, tvIntroduction, tvNickName. The first
    // absent view ends the block.
    missingId: {
      id = R.id.customLiveTag;
      CustomUserView customLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (customLiveTag == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ShapeableImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemLiveBloggerBinding((ConstraintLayout) rootView, customLiveTag, divider, header,
          tvFollow, tvIntroduction, tvNickName);
    }
    // Reached only by a break. The id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
