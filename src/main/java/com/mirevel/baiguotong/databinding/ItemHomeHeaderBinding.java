/*
 * Binds the item_home_header layout: two images, a RecyclerView, three text views and a plain view
 * under a ConstraintLayout root. inflate produces the tree and passes it to bind, which can also
 * take a tree from elsewhere. bind checks the seven ids in a fixed order and either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
  /**
   * Top view of the header layout; getRoot returns it and every public field is a view found below
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final RecyclerView rcvClick;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvTextTranslate;

  @NonNull
  public final View viewTopBg;

  private ItemHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivListener, @NonNull RecyclerView rcvClick, @NonNull TextView tvCamera,
      @NonNull TextView tvListener, @NonNull TextView tvTextTranslate, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivListener = ivListener;
    this.rcvClick = rcvClick;
    this.tvCamera = tvCamera;
    this.tvListener = tvListener;
    this.tvTextTranslate = tvTextTranslate;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give no layout params and the
    // caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent serves only for layout params; the addView
    // below runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Order here sets which id is reported: if rcv_click and tvTextTranslate are both absent, the
    // exception names rcv_click.
    missingId: {
      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivListener;
      ImageView ivListener = ViewBindings.findChildViewById(rootView, id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.rcv_click;
      // Typed as RecyclerView, so the view with id rcv_click in the layout must be one.
      RecyclerView rcvClick = ViewBindings.findChildViewById(rootView, id);
      if (rcvClick == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvListener;
      TextView tvListener = ViewBindings.findChildViewById(rootView, id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tvTextTranslate;
      TextView tvTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslate == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // All seven views were found; the cast still throws ClassCastException if the top view is
      // not a ConstraintLayout.
      return new ItemHomeHeaderBinding((ConstraintLayout) rootView, ivCamera, ivListener, rcvClick,
          tvCamera, tvListener, tvTextTranslate, viewTopBg);
    }
    // The message ends with the full resource name, such as com.mirevel.baiguotong:id/viewTopBg
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
