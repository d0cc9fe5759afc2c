/*
 * Binds layout item_chatgptmsg_tips, whose only required child is tvTips, to a final field beside
 * the ConstraintLayout root. inflate creates the tree and delegates to bind, which fails before
 * construction if tvTips is absent.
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

public final class ItemChatgptmsgTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ItemChatgptmsgTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptmsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptmsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root itself afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatgptmsg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptmsgTipsBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. The id is used directly, both for the lookup
    // and, on failure, for the message.
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChatgptmsgTipsBinding((ConstraintLayout) rootView, tvTips);
  }
}
