/*
 * Binds the input layout's RichEditText, two ImageViews and a Layer, using the caller's ViewGroup
 * as the root. Unlike the bindings with attachToParent, inflate needs a parent: it inflates the
 * layout straight into that parent and then runs bind on the parent itself. The layout's views
 * therefore become children of the supplied container, and getRoot returns that container. bind
 * fails with a NullPointerException naming the first of the four ids it cannot find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

import org.linphone.views.RichEditText;

public final class LayoutInputBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container the views were inflated into, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichEditText editInput;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSpeakInput;

  @NonNull
  public final Layer layerInput;

  private LayoutInputBinding(@NonNull View rootView, @NonNull RichEditText editInput,
      @NonNull ImageView ivSend, @NonNull ImageView ivSpeakInput, @NonNull Layer layerInput) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.ivSend = ivSend;
    this.ivSpeakInput = ivSpeakInput;
    this.layerInput = layerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", before inflation, even though the parameter is
    // annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent
    // directly.
    inflater.inflate(R.layout.layout_input, parent);
    // bind searches the parent, so the returned binding's root is the caller's container.
    return bind(parent);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_input;
      RichEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_speak_input;
      ImageView ivSpeakInput = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakInput == null) {
        break missingId;
      }

      id = R.id.layer_input;
      Layer layerInput = ViewBindings.findChildViewById(rootView, id);
      if (layerInput == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the four ids is accepted as the root.
      return new LayoutInputBinding(rootView, editInput, ivSend, ivSpeakInput, layerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
