/*
 * Wraps the ppw_menu_list layout, whose root is itself a RecyclerView and has no other views to
 * bind. The inflate overloads create the view and pass it to bind, which skips any ID lookups and
 * stores the root twice, once as the private root and once as the public mRcv field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.R;

public final class PpwMenuListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView mRcv;

  private PpwMenuListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView mRcv) {
    this.rootView = rootView;
    this.mRcv = mRcv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the RecyclerView itself; attaching with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.ppw_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMenuListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView or the cast throws ClassCastException; mRcv and rootView
    // then hold the same object.
    RecyclerView mRcv = (RecyclerView) rootView;

    return new PpwMenuListBinding((RecyclerView) rootView, mRcv);
  }
}
