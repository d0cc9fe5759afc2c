/*
 * Holds typed references to the views of the dialog_verification_code layout: three
 * AppCompatImageViews, a SlideSeekBar, a title TextView and two plain Views under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which resolves each view by id in a
 * fixed order and either returns a binding with every field set or throws naming the first absent
 * id. The fields are assigned once in the constructor and never change, so a binding stays tied to
 * the view tree it was made from.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.views.SlideSeekBar;

public final class DialogVerificationCodeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; its ConstraintLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCaptcha;

  @NonNull
  public final AppCompatImageView ivRefreshCode;

  @NonNull
  public final AppCompatImageView ivSlidingView;

  @NonNull
  public final SlideSeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  private DialogVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCaptcha, @NonNull AppCompatImageView ivRefreshCode,
      @NonNull AppCompatImageView ivSlidingView, @NonNull SlideSeekBar seekBar,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivCaptcha = ivCaptcha;
    this.ivRefreshCode = ivRefreshCode;
    this.ivSlidingView = ivSlidingView;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build fitting layout params
    // without attaching; attachment is then done by addView, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and id always holds the id currently sought; a break
    // therefore leaves the failing id for the message. For example, if ivCaptcha and ivRefreshCode
    // are found but ivSlidingView is not, the exception names R.id.ivSlidingView.
    missingId: {
      id = R.id.ivCaptcha;
      AppCompatImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.ivRefreshCode;
      AppCompatImageView ivRefreshCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshCode == null) {
        break missingId;
      }

      id = R.id.ivSlidingView;
      AppCompatImageView ivSlidingView = ViewBindings.findChildViewById(rootView, id);
      if (ivSlidingView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The lookup returns the view typed as SlideSeekBar, so a view of another class under this
      // id fails with ClassCastException here.
      SlideSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a rootView that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogVerificationCodeBinding((ConstraintLayout) rootView, ivCaptcha,
          ivRefreshCode, ivSlidingView, seekBar, tvTitle, viewBg, viewBottom);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
