/*
 * Binds the activity_audio_video_msg layout, whose only bound child is a RecyclerView. The inflate
 * overloads inflate the layout and pass its root to bind. bind returns an instance only when that
 * RecyclerView is found; otherwise it throws a NullPointerException naming its id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityAudioVideoMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcv;

  private ActivityAudioVideoMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcv) {
    this.rootView = rootView;
    this.mRcv = mRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, and the optional add to parent is done
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_audio_video_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioVideoMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      // Reaching this line means mRcv was found; the cast still throws if the root is not a
      // ConstraintLayout.
      return new ActivityAudioVideoMsgBinding((ConstraintLayout) rootView, mRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
