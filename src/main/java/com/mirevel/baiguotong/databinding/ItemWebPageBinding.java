/*
 * View binding for item_web_page holding one TextView, tvLan, under a RelativeLayout root. inflate
 * creates the layout detached and attaches it only when asked. bind returns the holder, or throws
 * a NullPointerException naming tv_lan when that view is absent.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLan;

  /**
   * Private; instances come only from bind.
   */
  private ItemWebPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLan) {
    this.rootView = rootView;
    this.tvLan = tvLan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.item_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ItemWebPageBinding((RelativeLayout) rootView, tvLan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the readable id name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
