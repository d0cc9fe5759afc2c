/*
 * Binds popwindow_text_list: a ConstraintLayout root with a BLConstraintLayout, a constraint
 * Group, a RecyclerView, two TextViews and three plain Views. inflate builds the tree, and bind
 * resolves the eight children by id in order, constructing the binding only when every one is
 * found. The first missing child stops the search, and its resource name is thrown in a
 * NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.mirevel.baiguotong.R;

public final class PopwindowTextListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bcl;

  /**
   * The Group is looked up like any other child, so the layout must declare it with the group id
   * or bind fails.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Holds the view with id v_line, which is a different id from the vLine held by the field above.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vTop;

  /**
   * Private so that only bind creates instances, after all eight children are found.
   */
  private PopwindowTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bcl, @NonNull Group group, @NonNull RecyclerView rcv,
      @NonNull TextView tvCancle, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vTop) {
    this.rootView = rootView;
    this.bcl = bcl;
    this.group = group;
    this.rcv = rcv;
    this.tvCancle = tvCancle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation plus a manual addView ensures bind receives the layout root, not
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTextListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bcl;
      BLConstraintLayout bcl = ViewBindings.findChildViewById(rootView, id);
      if (bcl == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Two ids with similar names are looked up separately here: vLine fills vLine and v_line
      // fills vLine1, and both must exist.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new PopwindowTextListBinding((ConstraintLayout) rootView, bcl, group, rcv, tvCancle,
          tvTitle, vLine, vLine1, vTop);
    }
    // id names the first failed lookup; if group is absent, bind stops there and never looks up
    // rcv or any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
