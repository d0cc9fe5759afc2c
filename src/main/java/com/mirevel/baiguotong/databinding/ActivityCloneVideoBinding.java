/*
 * Binds the views of the activity_clone_video layout to typed fields so callers can reach them
 * without separate lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind resolves each required id below the root and wraps the included title view in its own
 * binding, and only then calls the private constructor. A missing id stops the whole bind with a
 * NullPointerException naming the first id not found, so a returned binding never has a null
 * field. The root must be a ConstraintLayout; it is returned by getRoot and is also exposed as
 * cloneRoot.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevel.baiguotong.R;

public final class ActivityCloneVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView: bind casts the root itself rather than looking it up by
   * id, so the layout's root must stay a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cloneRoot;

  /**
   * Binding for the included title layout, built from the view found at include_title; that
   * layout's child views are reached through this object, not as fields here.
   */
  @NonNull
  public final LayoutCaptureTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvExpanTitle;

  @NonNull
  public final TextView tvExpanTitle2;

  @NonNull
  public final TextView tvLocalVideo;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTopBg;

  private ActivityCloneVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cloneRoot, @NonNull LayoutCaptureTitleBinding includeTitle,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvExpanTitle, @NonNull TextView tvExpanTitle2,
      @NonNull TextView tvLocalVideo, @NonNull TextView tvRecently, @NonNull View viewDivider,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.cloneRoot = cloneRoot;
    this.includeTitle = includeTitle;
    this.rcv = rcv;
    this.smartLayout = smartLayout;
    this.tvExpanTitle = tvExpanTitle;
    this.tvExpanTitle2 = tvExpanTitle2;
    this.tvLocalVideo = tvLocalVideo;
    this.tvRecently = tvRecently;
    this.viewDivider = viewDivider;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its XML layout attributes
   * until a caller attaches it.
   */
  @NonNull
  public static ActivityCloneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies LayoutParams
    // and root stays the inflated view itself, which bind needs, rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_clone_video, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloneVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means every view was found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout cloneRoot = (ConstraintLayout) rootView;

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      LayoutCaptureTitleBinding binding_includeTitle = LayoutCaptureTitleBinding.bind(includeTitle);

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tvExpanTitle;
      TextView tvExpanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpanTitle == null) {
        break missingId;
      }

      id = R.id.tvExpanTitle2;
      TextView tvExpanTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpanTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLocalVideo;
      TextView tvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideo == null) {
        break missingId;
      }

      id = R.id.tvRecently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      return new ActivityCloneVideoBinding((ConstraintLayout) rootView, cloneRoot,
          binding_includeTitle, rcv, smartLayout, tvExpanTitle, tvExpanTitle2, tvLocalVideo,
          tvRecently, viewDivider, viewTopBg);
    }
    // id still holds the lookup that failed: if tvRecently is absent, this yields that id's full
    // name in package:type/entry form. Lookups run in written order, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
