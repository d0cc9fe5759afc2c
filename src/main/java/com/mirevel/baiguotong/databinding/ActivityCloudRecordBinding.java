/*
 * Binds eight required child views of the activity_cloud_record layout to typed fields. inflate
 * creates the tree and passes the root to bind. bind resolves each id in a fixed order, from
 * edit_search to tv_title, and stops at the first missing one with a NullPointerException that
 * names it. Otherwise it calls the private constructor with every view, casting the root to
 * ConstraintLayout at that point.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityCloudRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so input handling can be attached to it directly.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Found by its own id, separately from rcv; bind does not check how the two are nested.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvManage;

  /**
   * Typed as ImageView, so only image and View methods apply; text setters are not available on
   * this field.
   */
  @NonNull
  public final ImageView tvSearchCancel;

  @NonNull
  public final TextView tvTitle;

  private ActivityCloudRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout srl, @NonNull TextView tvManage,
      @NonNull ImageView tvSearchCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rcv = rcv;
    this.srl = srl;
    this.tvManage = tvManage;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view itself, which bind casts; parent
    // contributes only LayoutParams here.
    View root = inflater.inflate(R.layout.activity_cloud_record, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to it: a layout lacking both srl and
    // tvManage reports srl, because srl is checked first.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The search is scoped to this root, so an rcv id in another inflated layout is not matched
      // here.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      ImageView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new ActivityCloudRecordBinding((ConstraintLayout) rootView, editSearch, ivBack,
          ivDelete, rcv, srl, tvManage, tvSearchCancel, tvTitle);
    }
    // Builds the message from the failed id's full resource name; no binding object is created on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
