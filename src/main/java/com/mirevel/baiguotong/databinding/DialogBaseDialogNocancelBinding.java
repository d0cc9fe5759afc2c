/*
 * Binds the dialog_base_dialog_nocancel layout, a RoundLinearLayout root holding a title, a
 * content text and a single choice made of ll_yes and tv_yes. It has no ll_no or tv_no field.
 * inflate builds the layout and passes the root to bind. bind checks four ids in order and throws
 * on the first one absent.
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

public final class DialogBaseDialogNocancelBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind constructs this, after all four views were found.
   */
  private DialogBaseDialogNocancelBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llYes, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.llYes = llYes;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseDialogNocancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseDialogNocancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; the returned root is what bind
    // receives. A true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_dialog_nocancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseDialogNocancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run ll_yes, tv_content, tv_title, tv_yes; the first null one ends the block with id
    // still set to it.
    missingId: {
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

      // The root must be a RoundLinearLayout or this cast throws ClassCastException.
      return new DialogBaseDialogNocancelBinding((RoundLinearLayout) rootView, llYes, tvContent,
          tvTitle, tvYes);
    }
    // The message names the failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
