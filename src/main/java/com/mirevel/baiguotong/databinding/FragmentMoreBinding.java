/*
 * Binds three views of the fragment_more layout as final fields under a ConstraintLayout root: the
 * menu icon, the RecyclerView and the TextView paired with it. Callers either inflate the layout
 * or pass an existing root to bind. Either way the three children are found before the binding is
 * built, so a binding never holds a null view.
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

import com.mirevel.baiguotong.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rcvSame;

  @NonNull
  public final TextView tvSame;

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RecyclerView rcvSame, @NonNull TextView tvSame) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rcvSame = rcvSame;
    this.tvSame = tvSame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is ivMenu, rcv_same, tv_same. id tracks the current lookup, so if tv_same is
    // missing and the others are present, id is left as R.id.tv_same for the message below.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rcv_same;
      RecyclerView rcvSame = ViewBindings.findChildViewById(rootView, id);
      if (rcvSame == null) {
        break missingId;
      }

      id = R.id.tv_same;
      TextView tvSame = ViewBindings.findChildViewById(rootView, id);
      if (tvSame == null) {
        break missingId;
      }

      return new FragmentMoreBinding((ConstraintLayout) rootView, ivMenu, rcvSame, tvSame);
    }
    // The resource name is appended to the fixed prefix, giving a message that ends in id/rcv_same
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
