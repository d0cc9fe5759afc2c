/*
 * Gives typed access to the ten views of the fragment_moment layout, from the AppBarLayout and
 * TabLayout to the ViewPager2 and the status, counter and title text views. inflate builds the
 * view tree and passes it to bind, which finds each child by id in field order and stops at the
 * first one missing. A binding exists only if every view was found, so callers can use the public
 * fields without null checks. getRoot returns the ConstraintLayout that holds them.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class FragmentMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ShapeableImageView imgLeft;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMoment;

  private FragmentMomentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ShapeableImageView imgLeft, @NonNull ImageView imgNotice,
      @NonNull ImageView imgRight, @NonNull RecyclerView menuRecyclerView, @NonNull TabLayout tab,
      @NonNull TextView tvNetworkStatus, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpMoment) {
    this.rootView = rootView;
    this.abl = abl;
    this.imgLeft = imgLeft;
    this.imgNotice = imgNotice;
    this.imgRight = imgRight;
    this.menuRecyclerView = menuRecyclerView;
    this.tab = tab;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.vpMoment = vpMoment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. attachToParent is honoured by addView, so the
    // root is added only once, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the fields. Each null check breaks out of this labelled block
    // with id still set to the view that was not found, and the code after the block turns that id
    // into the exception message.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.img_left;
      ShapeableImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // For example, if abl through tab are found but tv_network_status is not, the break happens
      // here with id equal to R.id.tv_network_status. In that case tv_num, tv_title and vp_moment
      // are never looked up.
      id = R.id.tv_network_status;
      TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_moment;
      ViewPager2 vpMoment = ViewBindings.findChildViewById(rootView, id);
      if (vpMoment == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMomentBinding((ConstraintLayout) rootView, abl, imgLeft, imgNotice,
          imgRight, menuRecyclerView, tab, tvNetworkStatus, tvNum, tvTitle, vpMoment);
    }
    // Throwing here instead of returning null means a layout that lacks any of these ids fails at
    // bind time rather than at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
