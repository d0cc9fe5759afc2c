/*
 * Binds the activity_chat_type layout, whose two required children are AppCompatTextViews, into an
 * object with final typed references to both and to the ConstraintLayout root.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityChatTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNormalChat;

  @NonNull
  public final AppCompatTextView tvRelevance;

  /**
   * Private, so only bind, after both lookups succeed, can create an instance.
   */
  private ActivityChatTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNormalChat, @NonNull AppCompatTextView tvRelevance) {
    this.rootView = rootView;
    this.tvNormalChat = tvNormalChat;
    this.tvRelevance = tvRelevance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the layout root even when a parent is given. Attaching,
    // when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If tvNormalChat is missing, the block exits before tvRelevance is looked up, so id holds
    // R.id.tvNormalChat and that name alone is reported.
    missingId: {
      id = R.id.tvNormalChat;
      AppCompatTextView tvNormalChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalChat == null) {
        break missingId;
      }

      id = R.id.tvRelevance;
      AppCompatTextView tvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevance == null) {
        break missingId;
      }

      // Each null result broke out before this point, so both arguments are non-null here.
      return new ActivityChatTypeBinding((ConstraintLayout) rootView, tvNormalChat, tvRelevance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
