/*
 * Wraps an inflated activity_chat_search layout with non-null references to its EditText,
 * ImageView and RecyclerView, built only by bind once all three lookups succeed.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityChatSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRcv;

  private ActivityChatSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtKeyword, @NonNull ImageView ivDelete, @NonNull RecyclerView mRcv) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.ivDelete = ivDelete;
    this.mRcv = mRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the layout root, which bind needs, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run edt_keyword, then iv_delete, then mRcv. If edt_keyword is present but the other
    // two are absent, the block breaks at iv_delete and only that id is reported.
    missingId: {
      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three views were found.
      return new ActivityChatSearchBinding((ConstraintLayout) rootView, edtKeyword, ivDelete, mRcv);
    }
    // getResourceName turns the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
