/*
 * View binding for item_usersame_settings that exposes an ImageView and a TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves ivSettings and then
 * tvSettings by id. The first view not found stops the lookup, and its resource name is put in a
 * NullPointerException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ItemUsersameSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvSettings;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views that were
   * found.
   */
  private ItemUsersameSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettings, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersameSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned is the layout root that bind receives.
    View root = inflater.inflate(R.layout.item_usersame_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersameSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // Checked only once ivSettings is found, so a layout lacking both views reports iv_settings.
      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemUsersameSettingsBinding((ConstraintLayout) rootView, ivSettings, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
