/*
 * Binds the item_home_head layout, exposing its one text view under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which returns a binding if tv_recommend is present and
 * otherwise throws with that id's full name.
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

import com.mirevel.baiguotong.R;

public final class ItemHomeHeadBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; tvRecommend lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecommend;

  private ItemHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToParent true adds the view afterwards and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With a single lookup, the only id this block can report is tv_recommend, as
    // com.mirevel.baiguotong:id/tv_recommend.
    missingId: {
      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top view, or ClassCastException is thrown instead of
      // the missing-view error.
      return new ItemHomeHeadBinding((ConstraintLayout) rootView, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
