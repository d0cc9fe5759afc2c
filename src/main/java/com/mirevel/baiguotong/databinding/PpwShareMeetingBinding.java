/*
 * Inflates the ppw_share_meeting layout and binds two Buttons and six TextViews to final fields
 * over a ConstraintLayout root. Both inflate overloads inflate the layout, attach it to a parent
 * only when requested, and pass the root to bind. bind looks up all eight children in a fixed
 * order and calls the private constructor only when none is missing. Otherwise it converts the
 * first missing ID to its resource name and throws a NullPointerException. The fields only
 * reference views owned by the inflated tree; filling them with text is left to the caller.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class PpwShareMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView tvAndroid;

  @NonNull
  public final TextView tvIos;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvWeb;

  /**
   * Parameters line up with the order of the lookups in bind; each is stored as given.
   */
  private PpwShareMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCopy, @NonNull TextView tvAndroid, @NonNull TextView tvIos,
      @NonNull TextView tvName, @NonNull TextView tvPwd, @NonNull TextView tvRoomName,
      @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.tvAndroid = tvAndroid;
    this.tvIos = tvIos;
    this.tvName = tvName;
    this.tvPwd = tvPwd;
    this.tvRoomName = tvRoomName;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwShareMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwShareMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is never attached twice;
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.ppw_share_meeting, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwShareMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_cancel, btn_copy, tv_android, tv_ios, tv_name, tv_pwd, tv_room_name, tv_web. On
    // the first null, the break leaves id at that entry: if tv_ios is absent, id is R.id.tv_ios
    // and the four later TextViews are not searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_android;
      TextView tvAndroid = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tv_ios;
      TextView tvIos = ViewBindings.findChildViewById(rootView, id);
      if (tvIos == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new PpwShareMeetingBinding((ConstraintLayout) rootView, btnCancel, btnCopy, tvAndroid,
          tvIos, tvName, tvPwd, tvRoomName, tvWeb);
    }
    // Builds the exception message from the resource name of the one ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
