/*
 * Gives typed access to the prologue layout's views under a ConstraintLayout root: text views, a
 * LinearLayout, a list and a Switch. inflate builds the layout and calls bind, which looks up the
 * eleven children in a fixed order and passes them to the private constructor. A missing ID stops
 * the lookups at that point, and bind throws NullPointerException naming it. The binding holds
 * only view references and keeps no other state.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityPrologueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with ID edit_prologue must be a TextView or a subclass of it;
   * any other class fails the cast in bind.
   */
  public final TextView editPrologue;

  public final LinearLayout lvAdd;

  public final RecyclerView mRecyclerView;

  /**
   * Uses the platform android.widget.Switch, so the view with ID sw_prologue must be that class or
   * a subclass.
   */
  public final Switch swPrologue;

  public final TextView tvCancel;

  public final TextView tvPrologueTitle;

  public final TextView tvResult;

  public final TextView tvResult1;

  public final TextView tvResult2;

  public final TextView tvSave;

  public final TextView tvSend;

  /**
   * Private: instances are built only in bind after every lookup succeeds.
   */
  private ActivityPrologueBinding(ConstraintLayout rootView, TextView editPrologue,
      LinearLayout lvAdd, RecyclerView mRecyclerView, Switch swPrologue, TextView tvCancel,
      TextView tvPrologueTitle, TextView tvResult, TextView tvResult1, TextView tvResult2,
      TextView tvSave, TextView tvSend) {
    this.rootView = rootView;
    this.editPrologue = editPrologue;
    this.lvAdd = lvAdd;
    this.mRecyclerView = mRecyclerView;
    this.swPrologue = swPrologue;
    this.tvCancel = tvCancel;
    this.tvPrologueTitle = tvPrologueTitle;
    this.tvResult = tvResult;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrologueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrologueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prologue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrologueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and a null result breaks out of the block, leaving id on the
    // first missing view. For example, if tv_result1 were absent, tv_result2, tv_save and tv_send
    // would never be searched.
    missingId: {
      id = R.id.edit_prologue;
      TextView editPrologue = ViewBindings.findChildViewById(rootView, id);
      if (editPrologue == null) {
        break missingId;
      }

      id = R.id.lv_add;
      LinearLayout lvAdd = ViewBindings.findChildViewById(rootView, id);
      if (lvAdd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.sw_prologue;
      Switch swPrologue = ViewBindings.findChildViewById(rootView, id);
      if (swPrologue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_prologue_title;
      TextView tvPrologueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrologueTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.tv_result2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only if all eleven lookups found views; the root cast throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new ActivityPrologueBinding((ConstraintLayout) rootView, editPrologue, lvAdd,
          mRecyclerView, swPrologue, tvCancel, tvPrologueTitle, tvResult, tvResult1, tvResult2,
          tvSave, tvSend);
    }
    // getResourceName turns the leftover numeric ID into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
