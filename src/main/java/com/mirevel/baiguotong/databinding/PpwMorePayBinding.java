/*
 * Wraps the ppw_more_pay layout, a RelativeLayout root that holds one RecyclerView. The inflate
 * overloads inflate the layout and delegate to bind, which finds the list by ID, then stores the
 * root both privately and as the public rv field. If the list is missing, bind throws a
 * NullPointerException carrying that ID's resource name.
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

import com.mirevel.baiguotong.R;

public final class PpwMorePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rv;

  private PpwMorePayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rv) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMorePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching explicitly keeps bind working on the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ppw_more_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMorePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The RecyclerView is searched for among the root's children; a null result breaks out with
      // id set to R.id.mRecyclerView.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the list was found; rv and rootView are the same RelativeLayout
      // object.
      RelativeLayout rv = (RelativeLayout) rootView;

      return new PpwMorePayBinding((RelativeLayout) rootView, mRecyclerView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
