/*
 * Binds the activity_system_field_list layout's IndexBarView, RecyclerView and EditText to final
 * fields for the screen's code. inflate builds the tree and passes its root to bind. bind looks up
 * each view by id in field order and constructs the object only if all are found. Otherwise it
 * throws, naming the first missing id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.hotwords.view.IndexBarView;

public final class ActivitySystemFieldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText searchEditText;

  /**
   * Reached only from bind; main and rootView receive the same object.
   */
  private ActivitySystemFieldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBarView indexBar, @NonNull RecyclerView mRcv, @NonNull ConstraintLayout main,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.mRcv = mRcv;
    this.main = main;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; the
    // explicit addView then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemFieldListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indexBar;
      IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // The root doubles as main; this cast sits between lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before searchEditText is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new ActivitySystemFieldListBinding((ConstraintLayout) rootView, indexBar, mRcv, main,
          searchEditText);
    }
    // Example: if searchEditText is absent, id still equals R.id.searchEditText here, so the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
