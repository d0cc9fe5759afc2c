/*
 * Binds the item_search_blogger layout: a ConstraintLayout root with seven children, namely a
 * CustomUserView, a separator View, a ShapeableImageView and four TextViews. inflate creates the
 * tree and delegates to bind, which resolves the seven ids one after another and builds the
 * instance only when all of them are found. The first absent id ends the search and is named in a
 * NullPointerException.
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

public final class ItemSearchBloggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under R.id.customLiveTag is cast to CustomUserView when it is assigned in bind,
   * so a view of another class with that id fails there with ClassCastException.
   */
  @NonNull
  public final CustomUserView customLiveTag;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked each
   * argument.
   */
  private ItemSearchBloggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUserView customLiveTag, @NonNull View divider,
      @NonNull ShapeableImageView header, @NonNull TextView tvContent, @NonNull TextView tvFollow,
      @NonNull TextView tvIntroduction, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.customLiveTag = customLiveTag;
    this.divider = divider;
    this.header = header;
    this.tvContent = tvContent;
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
  public static ItemSearchBloggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBloggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; adding to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_blogger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBloggerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Fixed order: customLiveTag, divider, header, tvContent, tv_follow, tvIntroduction,
    // tvNickName. If, say, both header and tvNickName are absent, only header is reported, because
    // the block is left at the third check.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout id is tv_follow while the field is tvFollow; this line is the only link between
      // the two names.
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

      return new ItemSearchBloggerBinding((ConstraintLayout) rootView, customLiveTag, divider,
          header, tvContent, tvFollow, tvIntroduction, tvNickName);
    }
    // id holds whichever of the seven ids failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
