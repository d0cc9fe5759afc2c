/*
 * Binds the customer-service layout, whose root is a LinearLayout, to one RelativeLayout and three
 * TextView fields. The inflate overloads create the view tree and then delegate to bind. bind
 * checks the four ids in order and fails on the first one it cannot find. A caller therefore
 * either receives a binding with every field set or gets a NullPointerException naming the missing
 * id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class LayoutCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout onLineService;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvUsa;

  private LayoutCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout onLineService, @NonNull TextView tvChina, @NonNull TextView tvOnline,
      @NonNull TextView tvUsa) {
    this.rootView = rootView;
    this.onLineService = onLineService;
    this.tvChina = tvChina;
    this.tvOnline = tvOnline;
    this.tvUsa = tvUsa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root is added by hand below. When attachToParent is
    // true and parent is null, that addView call is what fails.
    View root = inflater.inflate(R.layout.layout_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order onLineService, tv_china, tv_online, tv_usa decides which id is reported. If
    // both tv_china and tv_usa are missing, only tv_china appears in the exception.
    missingId: {
      id = R.id.onLineService;
      RelativeLayout onLineService = ViewBindings.findChildViewById(rootView, id);
      if (onLineService == null) {
        break missingId;
      }

      id = R.id.tv_china;
      TextView tvChina = ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_usa;
      TextView tvUsa = ViewBindings.findChildViewById(rootView, id);
      if (tvUsa == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout passes every lookup but fails this cast with a
      // ClassCastException.
      return new LayoutCustomerServiceBinding((LinearLayout) rootView, onLineService, tvChina,
          tvOnline, tvUsa);
    }
    // The resource name of the failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
