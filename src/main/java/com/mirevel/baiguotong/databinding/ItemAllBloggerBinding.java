/*
 * Holds typed references to the views of one item_all_blogger row: a CustomUserView, a plain View,
 * a ShapeableImageView and three TextViews under a ConstraintLayout root. bind performs six
 * lookups in a fixed order and builds the object only when all succeed; otherwise it throws a
 * NullPointerException naming the first absent ID. Both inflate overloads inflate item_all_blogger
 * detached and then call bind. A layout that lacks any of these views therefore fails at inflation
 * time, not later when a field is read.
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

public final class ItemAllBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomUserView; a different view class under customLiveTag makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomUserView customLiveTag;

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

  private ItemAllBloggerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAllBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent only contributes layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_all_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllBloggerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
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

      // tv_follow is the only snake_case ID in this group; the rest are camelCase, and each must
      // match the resource name exactly as written here.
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

      // Reached only when all six lookups returned non-null, which backs the @NonNull on every
      // field.
      return new ItemAllBloggerBinding((ConstraintLayout) rootView, customLiveTag, divider, header,
          tvFollow, tvIntroduction, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
