/*
 * Holds typed references to the views of the activity_user_info layout. Its root is a
 * CoordinatorLayout, and it contains an app bar, a collapsing toolbar, a toolbar, a swipe-refresh
 * layout, a RecyclerView and a set of text views. inflate builds the view tree from that layout
 * and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each required id in a fixed order and builds the binding only when all of them are
 * present, so every public field is non-null once an instance exists.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.moment.ui.custom.ScaleImageView;

/**
 * Follows the same pattern as ActivityUserInfo2Binding: final fields are set once by a private
 * constructor and named after their ids. For example, R.id.tv_follower_number becomes
 * tvFollowerNumber, while camelCase ids such as R.id.llEmpty keep their spelling.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so the layout's root must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a plain View, as onLineStatus is, so only View methods are available on these two
   * through this binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as the project's ScaleImageView from the moment module. bind assigns the looked-up view
   * to this type, so the layout must declare that class for this id.
   */
  @NonNull
  public final ScaleImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final View onLineStatus;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDaysMoments;

  @NonNull
  public final TextView tvFollowerNumber;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingBottom;

  @NonNull
  public final TextView tvFollowingNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorNumber;

  /**
   * Private; bind is the only caller, and it has already checked every argument for null.
   */
  private ActivityUserInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull ImageView imgCountry, @NonNull ShapeableImageView ivAvatar,
      @NonNull ScaleImageView ivImg, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull View onLineStatus, @NonNull RecyclerView rcv,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull TextView tvChat,
      @NonNull TextView tvDaysMoments, @NonNull TextView tvFollowerNumber,
      @NonNull TextView tvFollowers, @NonNull TextView tvFollowing,
      @NonNull TextView tvFollowingBottom, @NonNull TextView tvFollowingNumber,
      @NonNull TextView tvName, @NonNull TextView tvVisitor,
      @NonNull TextView tvVisitorNumber) {
    this.rootView = rootView;
    this.abl = abl;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.imgCountry = imgCountry;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.onLineStatus = onLineStatus;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvChat = tvChat;
    this.tvDaysMoments = tvDaysMoments;
    this.tvFollowerNumber = tvFollowerNumber;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvFollowingBottom = tvFollowingBottom;
    this.tvFollowingNumber = tvFollowingNumber;
    this.tvName = tvName;
    this.tvVisitor = tvVisitor;
    this.tvVisitorNumber = tvVisitorNumber;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root is returned; with true, the
    // parent would come back and bind would cast it to CoordinatorLayout. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The 22 lookups run in field order, and the first null exits the block, so only the earliest
    // missing id is reported. If tv_name and tv_visitor were both missing, the exception would
    // name tv_name.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // R.id.img_country is also bound by ActivityUserInfo2Binding. Id values are shared across
      // layouts, so which view is found depends only on the tree passed in as rootView.
      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // A view of another class under iv_img would fail at this assignment with
      // ClassCastException, not with the missing-view exception below.
      ScaleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.onLineStatus;
      View onLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onLineStatus == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_days_moments;
      TextView tvDaysMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysMoments == null) {
        break missingId;
      }

      id = R.id.tv_follower_number;
      TextView tvFollowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerNumber == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_following_bottom;
      TextView tvFollowingBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingBottom == null) {
        break missingId;
      }

      id = R.id.tv_following_number;
      TextView tvFollowingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_visitor_number;
      TextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the CoordinatorLayout cast is the final
      // check.
      return new ActivityUserInfoBinding((CoordinatorLayout) rootView, abl, collapsingToolbar,
          divider, imgCountry, ivAvatar, ivImg, llBottom, llEmpty, onLineStatus, rcv, refreshLayout,
          toolbar, tvChat, tvDaysMoments, tvFollowerNumber, tvFollowers, tvFollowing,
          tvFollowingBottom, tvFollowingNumber, tvName, tvVisitor, tvVisitorNumber);
    }
    // Reached only through a break, with id still holding the lookup that failed; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
