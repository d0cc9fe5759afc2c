/*
 * Binds the dialog_base_dialog_hascancel layout to typed fields. It has the same six child views,
 * root type and lookup order as the binding for dialog_base_dialog, and differs only in the layout
 * resource it inflates. inflate creates the hierarchy and delegates to bind. bind returns an
 * instance only when every id resolves; otherwise it throws, naming the first id that did not.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.RoundLinearLayout;

public final class DialogBaseDialogHascancelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogBaseDialogHascancelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llNo, @NonNull LinearLayout llYes, @NonNull TextView tvContent,
      @NonNull TextView tvNo, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llYes = llYes;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseDialogHascancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseDialogHascancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can produce matching layout params. Attaching is done
    // separately, so the value handed to bind is the layout root, never parent.
    View root = inflater.inflate(R.layout.dialog_base_dialog_hascancel, parent, false);
    // parent must be non-null whenever this is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseDialogHascancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here sets which id is reported: with both ll_yes and tv_yes missing, the exception
    // names ll_yes.
    missingId: {
      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout, before any binding is
      // built.
      return new DialogBaseDialogHascancelBinding((RoundLinearLayout) rootView, llNo, llYes,
          tvContent, tvNo, tvTitle, tvYes);
    }
    // Only a break lands here, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
