/*
 * Wraps the foot_file_translate layout: a ConstraintLayout root with two TextViews. inflate
 * inflates detached, adds the view to the parent only when asked, and then hands it to bind. bind
 * finds both children by id and reports the first missing one in a NullPointerException.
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

public final class FootFileTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSupportMore;

  @NonNull
  public final TextView tvTips4;

  private FootFileTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSupportMore, @NonNull TextView tvTips4) {
    this.rootView = rootView;
    this.tvSupportMore = tvSupportMore;
    this.tvTips4 = tvTips4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootFileTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootFileTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches, and the view is added afterwards. attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.foot_file_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootFileTranslateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails, the break leaves the id needed for the
    // message.
    missingId: {
      id = R.id.tv_support_more;
      // Searched first, so if both children are absent, tv_support_more is the one reported.
      TextView tvSupportMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMore == null) {
        break missingId;
      }

      id = R.id.tv_tips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FootFileTranslateBinding((ConstraintLayout) rootView, tvSupportMore, tvTips4);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
