/*
 * Inflates the activity_interpreter_list layout and exposes eight of its views as typed final
 * fields. inflate creates the tree and may attach it to a parent before passing it to bind. bind
 * finds each id in declaration order and constructs the binding only if all eight exist, otherwise
 * throwing a NullPointerException with the first missing id's name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityInterpreterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as AppCompatTextView, while tvCategory and tvCategoryTitle are plain TextView. The
   * view in the layout must be an AppCompatTextView or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView tvAskSupport;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvOneCall;

  /**
   * Private; bind is the only place that creates instances, after every argument has been checked
   * for null.
   */
  private ActivityInterpreterListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivContactUs, @NonNull RecyclerView mRcv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvAskSupport,
      @NonNull TextView tvCategory, @NonNull TextView tvCategoryTitle,
      @NonNull AppCompatTextView tvOneCall) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivContactUs = ivContactUs;
    this.mRcv = mRcv;
    this.refreshLayout = refreshLayout;
    this.tvAskSupport = tvAskSupport;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvOneCall = tvOneCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterpreterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterpreterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params. The
    // attachToParent flag alone decides whether addView is called, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_interpreter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterpreterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // R.id.refreshLayout is the same generated id used by ActivityInterpreterHistoryBinding, so
      // the same field name maps to the same id constant in both.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_askSupport;
      AppCompatTextView tvAskSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSupport == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_oneCall;
      AppCompatTextView tvOneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCall == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the new binding is null.
      return new ActivityInterpreterListBinding((ConstraintLayout) rootView, divider, ivContactUs,
          mRcv, refreshLayout, tvAskSupport, tvCategory, tvCategoryTitle, tvOneCall);
    }
    // The name reported is the id whose lookup failed last; for example, a missing tv_oneCall ends
    // the message with id/tv_oneCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
