/*
 * Binds the fragment_more2 layout, whose root FrameLayout is exposed both through getRoot and as
 * the more2 field, along with a RecyclerView and a title TextView. inflate builds the tree and
 * calls bind, which checks for the two children and throws naming the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentMore2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout more2;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTitle;

  private FragmentMore2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout more2,
      @NonNull RecyclerView rcv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.more2 = more2;
    this.rcv = rcv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMore2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // more2 is the root view itself, taken by a cast rather than a lookup. It needs no null
      // check, and it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout more2 = (FrameLayout) rootView;

      // rcv is checked before tv_title, so a layout missing both reports rcv.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and more2 refer to the same FrameLayout instance.
      return new FragmentMore2Binding((FrameLayout) rootView, more2, rcv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
