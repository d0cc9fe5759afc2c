/*
 * Gives typed access to the seven required children of the fragment_teleconference_record layout:
 * four AppCompatImageViews, a Layer helper, a RecyclerView and a TextView, all under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks each child
 * up by id in a fixed order and throws as soon as one is missing. This layout's ids are camelCase,
 * so the resource names in R.id match the field names directly.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentTeleconferenceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final AppCompatImageView ivUpLoad;

  @NonNull
  public final AppCompatImageView ivv;

  /**
   * A ConstraintLayout Layer helper. Since it is a View itself, bind finds it by id like the image
   * views.
   */
  @NonNull
  public final Layer layerEdit;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only bind creates instances, and only once all seven references are non-null.
   */
  private FragmentTeleconferenceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivMove,
      @NonNull AppCompatImageView ivUpLoad, @NonNull AppCompatImageView ivv,
      @NonNull Layer layerEdit, @NonNull RecyclerView rcv, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivUpLoad = ivUpLoad;
    this.ivv = ivv;
    this.layerEdit = layerEdit;
    this.rcv = rcv;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleconferenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the view is added by hand when requested. The binding
    // therefore always wraps the inflated root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_teleconference_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleconferenceRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the exception.
    // A partial binding is never built.
    missingId: {
      id = R.id.ivDelete;
      // The return type of findChildViewById is inferred from this declaration. A view of an
      // incompatible class under ivDelete fails with a ClassCastException rather than a null.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMove;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivUpLoad;
      AppCompatImageView ivUpLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivUpLoad == null) {
        break missingId;
      }

      id = R.id.ivv;
      AppCompatImageView ivv = ViewBindings.findChildViewById(rootView, id);
      if (ivv == null) {
        break missingId;
      }

      id = R.id.layerEdit;
      Layer layerEdit = ViewBindings.findChildViewById(rootView, id);
      if (layerEdit == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The remaining failure is a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentTeleconferenceRecordBinding((ConstraintLayout) rootView, ivDelete, ivMove,
          ivUpLoad, ivv, layerEdit, rcv, tvSelect);
    }
    // getResourceName gives the package:id/entry form. For example, a missing rcv produces a
    // message ending in ":id/rcv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
