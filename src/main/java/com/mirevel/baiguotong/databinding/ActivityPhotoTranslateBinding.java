/*
 * Holds the three Buttons of the activity_photo_translate layout together with its
 * ConstraintLayout root. Every instance comes from bind, called directly or from either inflate
 * overload. bind looks up btn_back, btn_start and btn_take in that order before calling the
 * private constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityPhotoTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTake;

  private ActivityPhotoTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnStart, @NonNull Button btnTake) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.btnTake = btnTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new tree is never attached by the inflater itself. When attachToParent is true it is
    // added to parent below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_photo_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id set to the view being searched,
    // which skips the constructor and reaches the throw below. For example, a missing btn_start
    // leaves id at R.id.btn_start, and btn_take is not looked up.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. This cast runs only after all three buttons
      // were found.
      return new ActivityPhotoTranslateBinding((ConstraintLayout) rootView, btnBack, btnStart,
          btnTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
