/*
 * Binds R.layout.activity_blogger_user to typed references for its ConstraintLayout root and nine
 * child views. inflate builds the view tree and hands it to bind. bind looks up each child by id
 * in a fixed order and fails on the first one that is missing. The constructor only stores what
 * bind found, so a binding is either complete or never created, and every public field stays
 * non-null for the binding's lifetime.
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

public final class ActivityBloggerUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomUserView customLiveTag;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLiveHistory;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ActivityBloggerUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUserView customLiveTag, @NonNull ShapeableImageView ivHeader,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvFound,
      @NonNull TextView tvIncome, @NonNull TextView tvIntroduction, @NonNull TextView tvLiveHistory,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.customLiveTag = customLiveTag;
    this.ivHeader = ivHeader;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFound = tvFound;
    this.tvIncome = tvIncome;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveHistory = tvLiveHistory;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloggerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller attaches the root itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloggerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML,
    // and attaching is done by hand below. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_blogger_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloggerUserBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.customLiveTag;
      CustomUserView customLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (customLiveTag == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_found;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_live_history;
      TextView tvLiveHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveHistory == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, so bind
      // accepts only this layout's root.
      return new ActivityBloggerUserBinding((ConstraintLayout) rootView, customLiveTag, ivHeader,
          tvFans, tvFollow, tvFound, tvIncome, tvIntroduction, tvLiveHistory, tvNickName);
    }
    // getResourceName turns the numeric id into a name such as com.mirevel.baiguotong:id/tv_fans,
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
