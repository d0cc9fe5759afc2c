/*
 * Binds the five views of the fragment_home2 layout, including an XBanner and a RecyclerView, to
 * typed fields under a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes the root to bind. bind returns an instance only when all five ids are found; otherwise it
 * throws naming the first absent one.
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

import com.stx.xhb.androidx.XBanner;
import com.mirevel.baiguotong.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeScan;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the XBanner class from com.stx.xhb.androidx, so the layout's xbanner view must be
   * that class or a subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so only bind creates instances, after each reference passed here has been checked for
   * null.
   */
  private FragmentHome2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHomeScan,
      @NonNull RecyclerView rcv, @NonNull TextView tv, @NonNull TextView tvTitle,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.ivHomeScan = ivHomeScan;
    this.rcv = rcv;
    this.tv = tv;
    this.tvTitle = tvTitle;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the block is left by break on the first null, so the error
    // path always knows which id failed.
    missingId: {
      id = R.id.ivHomeScan;
      ImageView ivHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeScan == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException after the child lookups.
      return new FragmentHome2Binding((ConstraintLayout) rootView, ivHomeScan, rcv, tv, tvTitle,
          xbanner);
    }
    // getResourceName converts the failing id to its resource name so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
