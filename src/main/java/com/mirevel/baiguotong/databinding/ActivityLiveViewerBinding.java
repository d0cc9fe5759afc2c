/*
 * Binds the live-viewer layout to nine required children: three ImageViews, one RecyclerView and
 * five TextViews. Callers either inflate activity_live_viewer through an inflate overload or hand
 * an existing view to bind, and both routes meet in bind. bind resolves ids in a fixed order and
 * either builds the holder with every field set or throws a NullPointerException naming the first
 * id it could not find. All fields are public, final and set once in the private constructor.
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

public final class ActivityLiveViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivRight;

  /**
   * payNew is typed TextView, so the layout element at id payNew must be a TextView or a subclass.
   */
  @NonNull
  public final TextView payNew;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTitle;

  private ActivityLiveViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull ImageView ivRight, @NonNull TextView payNew,
      @NonNull RecyclerView rcv, @NonNull TextView tvFontSize, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvRemain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivRight = ivRight;
    this.payNew = payNew;
    this.rcv = rcv;
    this.tvFontSize = tvFontSize;
    this.tvLiveNumber = tvLiveNumber;
    this.tvRemain = tvRemain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout_ attributes are ignored until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root; the optional attach is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_live_viewer, parent, false);
    // attachToParent true with a null parent throws at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveViewerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Each lookup's generic result is checked against the declared local type, so a view with
      // the right id but the wrong class, such as a TextView at iv_back, throws ClassCastException
      // instead of being reported as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_Bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.payNew;
      TextView payNew = ViewBindings.findChildViewById(rootView, id);
      if (payNew == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvLiveNumber;
      TextView tvLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
        break missingId;
      }

      // Example: if only tv_remain is absent, the seven earlier lookups succeed, id holds
      // R.id.tv_remain at the break, and the message names tv_remain even though tv_title is never
      // checked.
      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityLiveViewerBinding((ConstraintLayout) rootView, ivBack, ivBottom, ivRight,
          payNew, rcv, tvFontSize, tvLiveNumber, tvRemain, tvTitle);
    }
    // The resource lookup runs only on failure, turning the int id into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
