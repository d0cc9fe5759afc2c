/*
 * Wraps the item_xpopu_custom_list layout: a keyword field, two icons, a list, a QuickIndexBar
 * index bar and three labels, plus the root itself. inflate creates the tree and bind looks up
 * eight children in a fixed order and throws on the first one that is missing. The root field
 * reuses the root view, so no lookup can fail for it. Callers hold the returned object and read
 * the fields directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;

public final class ItemXpopuCustomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView mRcv;

  /**
   * QuickIndexBar is the project's own view class; the lookup only succeeds at assignment when the
   * view with this id is of that class.
   */
  @NonNull
  public final QuickIndexBar quickIndexBar;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private ItemXpopuCustomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtKeyword, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSwitch, @NonNull RecyclerView mRcv,
      @NonNull QuickIndexBar quickIndexBar, @NonNull ConstraintLayout root,
      @NonNull TextView tvDisplay, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.ivDelete = ivDelete;
    this.ivSwitch = ivSwitch;
    this.mRcv = mRcv;
    this.quickIndexBar = quickIndexBar;
    this.root = root;
    this.tvDisplay = tvDisplay;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopuCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; addView runs only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static ItemXpopuCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xpopu_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopuCustomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks: edt_keyword, iv_delete, iv_switch, mRcv, quick_index_bar, tv_display,
    // tv_from, tv_to. If, say, mRcv and tv_to are both absent, the break happens with id set to
    // mRcv, so the message reports only mRcv.
    missingId: {
      id = R.id.edt_keyword;
      AppCompatEditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      QuickIndexBar quickIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (quickIndexBar == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after five successful lookups and before tv_display is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast is repeated for rootView; both fields end up pointing at the same view.
      return new ItemXpopuCustomListBinding((ConstraintLayout) rootView, edtKeyword, ivDelete,
          ivSwitch, mRcv, quickIndexBar, root, tvDisplay, tvFrom, tvTo);
    }
    // Resolving the id gives a package:id/entry name, for example one ending in id/mRcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
