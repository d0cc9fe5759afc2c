/*
 * Wraps R.layout.activity_country, whose root is a FrameLayout, and exposes six children: an
 * EditText, an ImageView, a RecyclerView, a QuickIndexBar and two TextViews. inflate creates the
 * tree, and bind looks the children up in declaration order, stopping at the first missing id and
 * throwing NullPointerException with its resource name. The private constructor is reached only
 * from bind, so every field of a returned binding is non-null. getRoot hands back the FrameLayout
 * given to bind.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

/**
 * Binding for R.layout.activity_country, the country and calling-code picker.
 */
public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final QuickIndexBar quickIndexBar;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the order bind found them; arguments of the same type, such as the two
   * TextViews, are told apart only by position.
   */
  private ActivityCountryBinding(@NonNull FrameLayout rootView, @NonNull EditText editSearch, @NonNull ImageView ivBack, @NonNull RecyclerView mRcv, @NonNull QuickIndexBar quickIndexBar, @NonNull TextView tvDisplay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.tvDisplay = tvDisplay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      // QuickIndexBar is a class from the app's own package; a view of a different class under
      // quick_index_bar throws ClassCastException on this assignment.
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout, unlike the ConstraintLayout roots of the other bindings
      // here.
      return new ActivityCountryBinding((FrameLayout) rootView, editSearch, ivBack, mRcv, quickIndexBar, tvDisplay, tvTitle);
    }
    // id holds the failed lookup; for example, the message ends in id/tv_display when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
