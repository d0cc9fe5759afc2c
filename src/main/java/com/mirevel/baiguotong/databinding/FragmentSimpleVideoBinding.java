/*
 * Gives typed access to the children of the fragment_simple_video layout, a ConstraintLayout root
 * holding two FrameLayouts, four ImageViews and a TextView. inflate creates the view tree and
 * passes its root to bind. bind resolves each child by id in order and throws on the first absent
 * one. The layout root itself is exposed twice: privately as rootView for getRoot, and publicly as
 * the root field. Both refer to the same object.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentSimpleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLargeVideo;

  @NonNull
  public final FrameLayout flLittleVideo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHost;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private FragmentSimpleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLargeVideo, @NonNull FrameLayout flLittleVideo,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHost, @NonNull ImageView ivMic,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flLargeVideo = flLargeVideo;
    this.flLittleVideo = flLittleVideo;
    this.ivAvatar = ivAvatar;
    this.ivHost = ivHost;
    this.ivMic = ivMic;
    this.ivShare = ivShare;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so the returned binding wraps the
    // layout root and not the parent. Asking to attach with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleVideoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way, so that after a break it identifies the view that was
    // not found.
    int id;
    // A failed lookup breaks to the exception after this block. The return is reached only when
    // every child exists.
    missingId: {
      id = R.id.fl_large_video;
      // findChildViewById searches beneath rootView, so the root is never matched here. The result
      // type comes from the assignment, so a view of a different class under this id fails with a
      // ClassCastException.
      FrameLayout flLargeVideo = ViewBindings.findChildViewById(rootView, id);
      if (flLargeVideo == null) {
        break missingId;
      }

      id = R.id.fl_little_video;
      FrameLayout flLittleVideo = ViewBindings.findChildViewById(rootView, id);
      if (flLittleVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_host;
      ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The cast happens here rather than through a lookup. A non-ConstraintLayout root fails at
      // this point, before tv_name is checked. Because id is not reassigned, the error message
      // would still never name the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the private field. Both casts yield the same object that was
      // stored in root.
      return new FragmentSimpleVideoBinding((ConstraintLayout) rootView, flLargeVideo, flLittleVideo,
          ivAvatar, ivHost, ivMic, ivShare, root, tvName);
    }
    // Converts the id to a name of the form package:id/entry. For example, a missing tv_name gives
    // a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
