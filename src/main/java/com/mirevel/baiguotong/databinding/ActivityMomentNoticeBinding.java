/*
 * Binds the activity_moment_notice layout: an AppBarLayout, a RecyclerView, a TabLayout and a
 * ViewPager2 under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * finds all four views by ID before constructing the binding, or throws naming the first absent
 * ID. getRoot returns the root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirevel.baiguotong.R;

public final class ActivityMomentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMomentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl, @NonNull RecyclerView rcv, @NonNull TabLayout tab,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.abl = abl;
    this.rcv = rcv;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout root rather than the parent; with
    // attachToParent true, a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_moment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go abl, rcv, tab, vp. If, for example, tab is absent, the break leaves id as
    // R.id.tab and vp is never looked up.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMomentNoticeBinding((ConstraintLayout) rootView, abl, rcv, tab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID, so the failure points to the
    // layout entry rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
