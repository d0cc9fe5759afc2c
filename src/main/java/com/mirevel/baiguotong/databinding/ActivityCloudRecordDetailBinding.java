/*
 * Binds twelve required views of the activity_cloud_record_detail layout to typed fields. These
 * are an image button, a SeekBar, two RecyclerViews, text and image views, a Layer helper, a
 * nested ConstraintLayout and an included layout. inflate creates the tree and passes the root to
 * bind, which finds the ids in a fixed order and builds a nested binding for the included layout.
 * It constructs this binding only when every lookup succeeds. The first missing id stops bind with
 * a NullPointerException naming it, so no field is ever left null.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityCloudRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by id, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clPdf;

  /**
   * Typed as AppCompatImageButton, the AppCompat subclass of ImageButton.
   */
  @NonNull
  public final AppCompatImageButton ibPlay;

  @NonNull
  public final ImageView ivPdfClose;

  @NonNull
  public final ImageView ivSpeedPlay;

  /**
   * A ConstraintLayout Layer helper: it references other views rather than containing them.
   */
  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvPdf;

  /**
   * bind attaches no listener to this SeekBar; any progress handling is wired up by callers.
   */
  @NonNull
  public final SeekBar seek;

  /**
   * Binding of the included layout found at topTitle; its child views are reached through this
   * object.
   */
  @NonNull
  public final LayoutRecordDetailTopBinding topTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedNumber;

  private ActivityCloudRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPdf, @NonNull AppCompatImageButton ibPlay,
      @NonNull ImageView ivPdfClose, @NonNull ImageView ivSpeedPlay, @NonNull Layer layerBottom,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcvPdf, @NonNull SeekBar seek,
      @NonNull LayoutRecordDetailTopBinding topTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvProgress, @NonNull TextView tvSpeedNumber) {
    this.rootView = rootView;
    this.clPdf = clPdf;
    this.ibPlay = ibPlay;
    this.ivPdfClose = ivPdfClose;
    this.ivSpeedPlay = ivSpeedPlay;
    this.layerBottom = layerBottom;
    this.rcv = rcv;
    this.rcvPdf = rcvPdf;
    this.seek = seek;
    this.topTitle = topTitle;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.tvSpeedNumber = tvSpeedNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.activity_cloud_record_detail, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order decides the reported id: with iv_pdf_close and seek both absent, only iv_pdf_close is
    // named.
    missingId: {
      id = R.id.cl_pdf;
      ConstraintLayout clPdf = ViewBindings.findChildViewById(rootView, id);
      if (clPdf == null) {
        break missingId;
      }

      id = R.id.ib_play;
      AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.iv_pdf_close;
      ImageView ivPdfClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfClose == null) {
        break missingId;
      }

      id = R.id.ivSpeedPlay;
      ImageView ivSpeedPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedPlay == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      // A Layer is itself a View in the hierarchy, so the ordinary child lookup finds it.
      Layer layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_pdf;
      RecyclerView rcvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rcvPdf == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Fetched as a plain View and handed to the nested binding's bind, whose result is what the
      // topTitle field stores.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a view; anything it throws
      // propagates from here before tv_duration is looked up.
      LayoutRecordDetailTopBinding binding_topTitle = LayoutRecordDetailTopBinding.bind(topTitle);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSpeedNumber;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups have succeeded.
      return new ActivityCloudRecordDetailBinding((ConstraintLayout) rootView, clPdf, ibPlay,
          ivPdfClose, ivSpeedPlay, layerBottom, rcv, rcvPdf, seek, binding_topTitle, tvDuration,
          tvProgress, tvSpeedNumber);
    }
    // id still names the failed lookup, for example tvSpeedNumber if only that view is missing,
    // expanded to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
