/*
 * Binds the nine views of the fragment_home layout to typed fields under a ConstraintLayout root.
 * They include a ShapeableImageView, a ConstraintLayout Group, two RecyclerViews, an XBanner and a
 * MarqueeTextView from this app's customview package. Both inflate overloads end in bind, which
 * checks each id in a fixed order. bind either returns an instance holding all nine views or
 * throws naming the first id not found.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.stx.xhb.androidx.XBanner;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.MarqueeTextView;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView floatImg;

  /**
   * A ConstraintLayout Group is a helper that references other views by id, so it is looked up
   * like any other view; setting its visibility also applies to the views it references.
   */
  @NonNull
  public final Group groupClick;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvClick;

  @NonNull
  public final TextView tvClickTitle;

  @NonNull
  public final TextView tvCustomer;

  /**
   * Typed as the app's own MarqueeTextView, so the layout's tvTip view must be that class, or the
   * cast in bind fails.
   */
  @NonNull
  public final MarqueeTextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so bind is the only source of instances and every field here is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView floatImg, @NonNull Group groupClick,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcvClick,
      @NonNull TextView tvClickTitle, @NonNull TextView tvCustomer, @NonNull MarqueeTextView tvTip,
      @NonNull TextView tvTitle, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.floatImg = floatImg;
    this.groupClick = groupClick;
    this.rcv = rcv;
    this.rcvClick = rcvClick;
    this.tvClickTitle = tvClickTitle;
    this.tvCustomer = tvCustomer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root is returned; attaching, when
    // requested, is done through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup leaves the absent view's id here for the
    // error message.
    int id;
    // Any null lookup breaks out of this block, skipping the return; only when all nine lookups
    // succeed does control reach the constructor call.
    missingId: {
      id = R.id.floatImg;
      ShapeableImageView floatImg = ViewBindings.findChildViewById(rootView, id);
      if (floatImg == null) {
        break missingId;
      }

      id = R.id.group_click;
      Group groupClick = ViewBindings.findChildViewById(rootView, id);
      if (groupClick == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_click;
      RecyclerView rcvClick = ViewBindings.findChildViewById(rootView, id);
      if (rcvClick == null) {
        break missingId;
      }

      id = R.id.tv_click_title;
      TextView tvClickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      MarqueeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // rootView must be a ConstraintLayout for this cast; otherwise bind fails with
      // ClassCastException even though every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, floatImg, groupClick, rcv,
              rcvClick, tvClickTitle, tvCustomer, tvTip, tvTitle, xbanner);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
