/*
 * Wraps the inflated ppw_meeting_chat layout so callers reach its close icon, two divider views,
 * text field, recycler list, send label and title through fields instead of repeated ID lookups.
 * Both inflate overloads end in bind, and bind also accepts a root view the caller already has.
 * bind resolves each child by ID in a fixed order and fails on the first one it cannot find. The
 * private constructor only stores what bind found, so every public field of a returned object is
 * non-null and points into the same view tree.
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

public final class PpwMeetingChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvTitle;

  private PpwMeetingChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View divider, @NonNull View divider1, @NonNull EditText edit,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView send, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.divider1 = divider1;
    this.edit = edit;
    this.mRecyclerView = mRecyclerView;
    this.send = send;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMeetingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, so
    // layout attributes on the root tag do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMeetingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and returning the parent, so bind
    // always receives the layout's own root while the parent, if any, still supplies layout
    // params. When attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ppw_meeting_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMeetingChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so only the first missing view in this order is reported. For example, if close
    // exists but divider does not, id equals R.id.divider when the exception below is built.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException even after every child was found.
      return new PpwMeetingChatBinding((ConstraintLayout) rootView, close, divider, divider1, edit,
          mRecyclerView, send, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
