/*
 * Binds the buy-package screen to typed fields: a nested ConstraintLayout, an image view, a
 * RecyclerView, a TabLayout, a text view and a ViewPager2, all under a ConstraintLayout root.
 * inflate loads R.layout.activity_buy_package and delegates to bind. bind resolves the six
 * children in order and builds the object only after all are found; the first unresolved id aborts
 * with a NullPointerException naming it.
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

import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class ActivityBuyPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * c1 is a ConstraintLayout nested inside the root and is distinct from rootView; getRoot returns
   * the outer one.
   */
  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final ImageView ivResidue;

  @NonNull
  public final RecyclerView rcvPackage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBuyPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout c1, @NonNull ImageView ivResidue,
      @NonNull RecyclerView rcvPackage, @NonNull TabLayout tabLayout, @NonNull TextView tvResidue,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.c1 = c1;
    this.ivResidue = ivResidue;
    this.rcvPackage = rcvPackage;
    this.tabLayout = tabLayout;
    this.tvResidue = tvResidue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_buy_package, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.iv_residue;
      ImageView ivResidue = ViewBindings.findChildViewById(rootView, id);
      if (ivResidue == null) {
        break missingId;
      }

      // This id, like tabLayout and viewPager, uses a camel-case resource name, while iv_residue
      // and tv_residue are snake case. Each lookup uses the R.id name exactly as written.
      id = R.id.rcvPackage;
      RecyclerView rcvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rcvPackage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityBuyPackageBinding((ConstraintLayout) rootView, c1, ivResidue, rcvPackage,
          tabLayout, tvResidue, viewPager);
    }
    // Converts the failed id to its full resource name for the error; a fully successful bind
    // returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
