/*
 * Wraps the activity_experience_number layout, keeping a Button, an EditText, a TextView and a
 * plain View beside the ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * checks the four children in a fixed order and either returns a holder with all of them or throws
 * naming the first missing ID.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityExperienceNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tvNumberTag;

  /**
   * Declared as plain View, so a view of any type with ID viewBG satisfies the lookup.
   */
  @NonNull
  public final View viewBG;

  private ActivityExperienceNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchange, @NonNull EditText edit, @NonNull TextView tvNumberTag,
      @NonNull View viewBG) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.edit = edit;
    this.tvNumberTag = tvNumberTag;
    this.viewBG = viewBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; callers get a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experience_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      // Each lookup is cast to the variable's type, so a view with the right ID but a different
      // class fails with a ClassCastException instead of the missing-ID error.
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // This ID keeps the camel-case name tvNumberTag, unlike the underscore IDs above.
      id = R.id.tvNumberTag;
      TextView tvNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTag == null) {
        break missingId;
      }

      id = R.id.viewBG;
      View viewBG = ViewBindings.findChildViewById(rootView, id);
      if (viewBG == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityExperienceNumberBinding((ConstraintLayout) rootView, btnExchange, edit,
          tvNumberTag, viewBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
