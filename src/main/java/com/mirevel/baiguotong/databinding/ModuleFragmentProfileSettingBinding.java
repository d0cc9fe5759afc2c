/*
 * Binds a settings layout with three buttons to typed fields. inflate creates the view tree and
 * hands its root to bind. bind finds each button by id in order and throws on the first one that
 * is missing, so a returned binding always holds all three.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ModuleFragmentProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnUnblock;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ModuleFragmentProfileSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBlock, @NonNull Button btnDel, @NonNull Button btnUnblock) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnDel = btnDel;
    this.btnUnblock = btnUnblock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand below so that bind
    // receives the inflated root, not the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.module_fragment_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentProfileSettingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The lookups run btn_block, btn_del, btn_unblock, and the first null breaks out with id set
    // to that id.
    missingId: {
      id = R.id.btn_block;
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      Button btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleFragmentProfileSettingBinding((ConstraintLayout) rootView, btnBlock, btnDel,
          btnUnblock);
    }
    // Turns the numeric id into its resource name, such as one ending in ":id/btn_del", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
