/*
 * Binds the pull_tticar layout to typed fields. The layout is a RelativeLayout root holding a
 * SmartRefreshLayout, a ClassicsFooter, a RecyclerView and two of the app's own swipe widgets,
 * DeliveryHeader and TStatusView. Either inflate overload builds the tree and ends in bind. bind
 * finds all five children by id wherever they sit under the root and fails on the first one that
 * is missing. The holder gives callers the refresh layout, its header and footer, the list and the
 * status view as non-null references into one tree.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.DeliveryHeader;
import com.mirevel.baiguotong.modules.im.widget.swipe.TStatusView;

public final class PullTticarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final DeliveryHeader deliverHeader;

  @NonNull
  public final RecyclerView recyItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TStatusView tStatusView;

  /**
   * Private, and reached only after bind has checked all five children.
   */
  private PullTticarBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull DeliveryHeader deliverHeader,
      @NonNull RecyclerView recyItem, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TStatusView tStatusView) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.deliverHeader = deliverHeader;
    this.recyItem = recyItem;
    this.refreshLayout = refreshLayout;
    this.tStatusView = tStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params.
   */
  @NonNull
  public static PullTticarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullTticarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below and not by the inflater, so attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.pull_tticar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullTticarBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order from the footer to the status view. For example, if the header
    // and the refresh layout are both missing, the exception names deliver_header.
    missingId: {
      id = R.id.classics_footer;
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.deliver_header;
      DeliveryHeader deliverHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliverHeader == null) {
        break missingId;
      }

      id = R.id.recy_item;
      RecyclerView recyItem = ViewBindings.findChildViewById(rootView, id);
      if (recyItem == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.t_status_view;
      TStatusView tStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tStatusView == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type is.
      return new PullTticarBinding((RelativeLayout) rootView, classicsFooter, deliverHeader,
          recyItem, refreshLayout, tStatusView);
    }
    // id still holds the lookup that failed when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
