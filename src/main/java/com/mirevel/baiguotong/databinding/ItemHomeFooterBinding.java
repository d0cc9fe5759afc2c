/*
 * Binds the item_home_footer layout, whose only named child is an XBanner under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind, which returns a binding or throws when the
 * xbanner id is absent, so the field is never null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.mirevel.baiguotong.R;

public final class ItemHomeFooterBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; xbanner is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner xbanner;

  private ItemHomeFooterBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from receiving the view during inflation; it is added below
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.xbanner;
      // The lookup is typed as XBanner; a missing id gives null and the missing-view error, naming
      // com.mirevel.baiguotong:id/xbanner.
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Needs the top view to be a ConstraintLayout; another type throws ClassCastException.
      return new ItemHomeFooterBinding((ConstraintLayout) rootView, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
