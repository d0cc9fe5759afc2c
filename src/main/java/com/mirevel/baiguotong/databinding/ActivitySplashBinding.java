/*
 * Maps the activity_splash layout onto three children under a ConstraintLayout root: an ImageView,
 * a BLTextView from com.noober.background and an XBanner from com.stx.xhb.androidx. inflate builds
 * the tree and delegates to bind. bind resolves the three children by id in field order and builds
 * the binding only when each exists; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.stx.xhb.androidx.XBanner;
import com.mirevel.baiguotong.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final BLTextView tvCountDown;

  @NonNull
  public final XBanner xbanner;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTop,
      @NonNull BLTextView tvCountDown, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.tvCountDown = tvCountDown;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes only the root's layout params; attaching is left to the addView call.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // img_top is checked first and xbanner last, so a layout missing both reports img_top.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      BLTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // The found view is cast to XBanner on assignment; a view of another class under this id
      // throws ClassCastException.
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imgTop, tvCountDown, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
