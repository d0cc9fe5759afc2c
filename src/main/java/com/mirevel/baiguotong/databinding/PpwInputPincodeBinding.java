/*
 * Inflates the ppw_input_pincode layout and binds four EditTexts and four TextViews to final
 * fields. Callers use one of two inflate overloads or call bind on a view they already hold; every
 * inflate call funnels into bind. bind searches for the eight children one at a time in a fixed
 * order and stops at the first one it cannot find. It then resolves that ID to its resource name
 * and throws a NullPointerException. Only when all eight are found is the root cast to
 * ConstraintLayout and passed with them to the private constructor.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwInputPincodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editText1 to editText4 are four separate fields, each filled from its own ID (edit_text1 to
   * edit_text4); no array or index ties them together.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotThis;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the fields is ever null.
   */
  private PpwInputPincodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvNotThis,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvNotThis = tvNotThis;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwInputPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwInputPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so addView below is the single place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.ppw_input_pincode, parent, false);
    // parent is @Nullable but must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwInputPincodeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. If edit_text1 through edit_text3 are found and
    // edit_text4 is not, id is R.id.edit_text4 on leaving the block, and the lookups for tv_cancel
    // onward never run.
    missingId: {
      id = R.id.edit_text1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.edit_text2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.edit_text3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.edit_text4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_this;
      TextView tvNotThis = ViewBindings.findChildViewById(rootView, id);
      if (tvNotThis == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the layout root is not a ConstraintLayout.
      return new PpwInputPincodeBinding((ConstraintLayout) rootView, editText1, editText2,
          editText3, editText4, tvCancel, tvContent, tvNotThis, tvSure);
    }
    // Converts the numeric ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
