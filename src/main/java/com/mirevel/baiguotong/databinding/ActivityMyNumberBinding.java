/*
 * Binds the activity_my_number layout: a Button, three plain Views, ten TextViews and the
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up all
 * fourteen children in declaration order and throws, naming the first missing id, or passes them
 * to the private constructor, which stores each one once in a final field.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityMyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view under btn_delete must be a Button or a subclass such as
   * AppCompatButton. Otherwise bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvDescribe;

  /**
   * bind requires tv_empty to be present in the tree, like every other field. Lookup by id still
   * finds a view whose visibility is GONE, so hiding it does not break binding, but removing it
   * from the layout does.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMms;

  @NonNull
  public final TextView tvMmsTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSmsTitle;

  /**
   * The fifteen arguments follow the field declaration order, and bind passes them in that same
   * order. Adding a view therefore means changing the field, this signature and the call in bind
   * together.
   */
  private ActivityMyNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull View d1, @NonNull View d2, @NonNull View d3, @NonNull TextView tvArea,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvDescribe, @NonNull TextView tvEmpty,
      @NonNull TextView tvMms, @NonNull TextView tvMmsTitle, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvSms, @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDescribe = tvDescribe;
    this.tvEmpty = tvEmpty;
    this.tvMms = tvMms;
    this.tvMmsTitle = tvMmsTitle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvSms = tvSms;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated with no parent to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own top view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Fourteen lookups run in declaration order starting at btn_delete. For example, a layout
    // missing both tv_mms and tv_sms reports tv_mms, the earlier of the two, because id holds
    // R.id.tv_mms when the break fires.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mms;
      TextView tvMms = ViewBindings.findChildViewById(rootView, id);
      if (tvMms == null) {
        break missingId;
      }

      id = R.id.tv_mms_title;
      TextView tvMmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout only after all fourteen children are found. A
      // wrong root type therefore surfaces as a ClassCastException, not as a missing-id message.
      return new ActivityMyNumberBinding((ConstraintLayout) rootView, btnDelete, d1, d2, d3, tvArea,
          tvAreaTitle, tvDescribe, tvEmpty, tvMms, tvMmsTitle, tvNumber, tvNumberTitle, tvSms,
          tvSmsTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
