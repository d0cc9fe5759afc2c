/*
 * Wraps the ppw_more layout, a RelativeLayout root holding four text views for full screen,
 * reverse translate, share and start talk. Both inflate overloads build the view tree and delegate
 * to bind, which finds each text view by ID in a fixed order and passes the results to the private
 * constructor. When a text view is absent, bind throws a NullPointerException naming the first
 * missing ID instead of returning a binding with empty fields.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvReverseTranslate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartTalk;

  private PpwMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFullScreen,
      @NonNull TextView tvReverseTranslate, @NonNull TextView tvShare,
      @NonNull TextView tvStartTalk) {
    this.rootView = rootView;
    this.tvFullScreen = tvFullScreen;
    this.tvReverseTranslate = tvReverseTranslate;
    this.tvShare = tvShare;
    this.tvStartTalk = tvStartTalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ppw_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding that ID, so only the first missing view in
    // lookup order is reported.
    missingId: {
      // The ID names here mix underscores with camel case; the generated field names turn them
      // into tvFullScreen and the others.
      id = R.id.tv_fullScreen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_reverseTranslate;
      TextView tvReverseTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseTranslate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_startTalk;
      TextView tvStartTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTalk == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing text view is
      // reported before a wrong root type would raise a ClassCastException.
      return new PpwMoreBinding((RelativeLayout) rootView, tvFullScreen, tvReverseTranslate, tvShare,
          tvStartTalk);
    }
    // getResourceName converts the failing numeric ID into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
