/*
 * Binds the activity_topic layout, turning an EditText, an ImageView, a RecyclerView and three
 * TextViews into typed, non-null fields. Both inflate overloads end in bind. bind checks the six
 * IDs in declaration order and throws on the first one it cannot find, naming it by resource name.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView rcvTopic;

  @NonNull
  public final TextView tvNewTopic;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTopic;

  private ActivityTopicBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull ImageView imgDelete, @NonNull RecyclerView rcvTopic, @NonNull TextView tvNewTopic,
      @NonNull TextView tvRecommend, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgDelete = imgDelete;
    this.rcvTopic = rcvTopic;
    this.tvNewTopic = tvNewTopic;
    this.tvRecommend = tvRecommend;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's top view. addView attaches
    // it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the throw below can name the view that failed.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rcv_topic;
      RecyclerView rcvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopic == null) {
        break missingId;
      }

      id = R.id.tv_new_topic;
      TextView tvNewTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTopic == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityTopicBinding((ConstraintLayout) rootView, edit, imgDelete, rcvTopic,
          tvNewTopic, tvRecommend, tvTopic);
    }
    // For instance, if rcv_topic is absent, edit and img_delete pass, id holds R.id.rcv_topic, and
    // the message ends with id/rcv_topic; the three text views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
