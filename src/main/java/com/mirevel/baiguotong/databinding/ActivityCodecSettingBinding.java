/*
 * Binds the activity_codec_setting layout, whose single required child is the LinearLayout
 * pref_audio_codecs, to a typed field. inflate creates the tree and passes the root to bind. bind
 * returns the binding when the child exists, and otherwise throws a NullPointerException naming
 * the id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCodecSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so child views can be added to or removed from it directly.
   */
  @NonNull
  public final LinearLayout prefAudioCodecs;

  private ActivityCodecSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout prefAudioCodecs) {
    this.rootView = rootView;
    this.prefAudioCodecs = prefAudioCodecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodecSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodecSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout root rather than parent; attaching,
    // which needs a non-null parent, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_codec_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodecSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so breaking out here always means pref_audio_codecs was absent.
    missingId: {
      id = R.id.pref_audio_codecs;
      LinearLayout prefAudioCodecs = ViewBindings.findChildViewById(rootView, id);
      if (prefAudioCodecs == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the child is found, so a wrong root type
      // fails here with ClassCastException.
      return new ActivityCodecSettingBinding((ConstraintLayout) rootView, prefAudioCodecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
