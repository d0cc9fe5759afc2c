/*
 * Holds the thirteen child views of the activity_found_live layout under a ConstraintLayout root:
 * three EditTexts, six TextViews and four plain Views. inflate inflates the layout and forwards
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks the
 * children up by id in the order the fields are declared. It builds the holder only when all
 * thirteen are present. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityFoundLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edLine;

  @NonNull
  public final EditText edPlatFrom;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeNumber;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCreateLive;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLivePlatFrom;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewCharge;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPlatForm;

  /**
   * Argument order must match the call in bind; several parameters share a type, so a swapped pair
   * still compiles and binds the wrong view.
   */
  private ActivityFoundLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edContent, @NonNull EditText edLine, @NonNull EditText edPlatFrom,
      @NonNull TextView tvCharge, @NonNull TextView tvChargeNumber,
      @NonNull TextView tvContentTitle, @NonNull TextView tvCreateLive, @NonNull TextView tvLine,
      @NonNull TextView tvLivePlatFrom, @NonNull View viewCharge, @NonNull View viewContent,
      @NonNull View viewLine, @NonNull View viewPlatForm) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edLine = edLine;
    this.edPlatFrom = edPlatFrom;
    this.tvCharge = tvCharge;
    this.tvChargeNumber = tvChargeNumber;
    this.tvContentTitle = tvContentTitle;
    this.tvCreateLive = tvCreateLive;
    this.tvLine = tvLine;
    this.tvLivePlatFrom = tvLivePlatFrom;
    this.viewCharge = viewCharge;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewPlatForm = viewPlatForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoundLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoundLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind receives the inflated root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_found_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoundLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching so that, on a break, the error path reports
      // exactly the view that failed; if only tvLine is absent, the message names tvLine and the
      // four View lookups after it never run.
      id = R.id.edContent;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.edLine;
      EditText edLine = ViewBindings.findChildViewById(rootView, id);
      if (edLine == null) {
        break missingId;
      }

      id = R.id.edPlatFrom;
      EditText edPlatFrom = ViewBindings.findChildViewById(rootView, id);
      if (edPlatFrom == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvChargeNumber;
      TextView tvChargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNumber == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateLive;
      TextView tvCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLive == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLivePlatFrom;
      TextView tvLivePlatFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlatFrom == null) {
        break missingId;
      }

      id = R.id.viewCharge;
      View viewCharge = ViewBindings.findChildViewById(rootView, id);
      if (viewCharge == null) {
        break missingId;
      }

      // The id spelling differs from the field here: R.id.view_content maps to viewContent while
      // its neighbours use camelCase ids, so renaming the id in the layout means changing this
      // constant.
      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPlatForm;
      View viewPlatForm = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatForm == null) {
        break missingId;
      }

      return new ActivityFoundLiveBinding((ConstraintLayout) rootView, edContent, edLine, edPlatFrom,
          tvCharge, tvChargeNumber, tvContentTitle, tvCreateLive, tvLine, tvLivePlatFrom,
          viewCharge, viewContent, viewLine, viewPlatForm);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as one ending in id/tvLine instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
