/*
 * Gives typed access to the root and twenty child views of R.layout.activity_offline_text: two
 * nested ConstraintLayouts, a plain View, an AppCompatEditText, eight ImageViews, two
 * ProgressBars, a RecyclerView and five TextViews. inflate always finishes in bind. bind fetches
 * each child by id in a fixed order and calls the private constructor only when all twenty were
 * found; otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once, so the binding never changes which views it points to. It also never alters
 * their state.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityOfflineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cslSource and cslTranslation have the same ConstraintLayout type as the root but are separate
   * children located by id. Only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cslSource;

  @NonNull
  public final ConstraintLayout cslTranslation;

  /**
   * Holds the plain View found under R.id.d. The constructor receives it as divider, so the
   * parameter and the field have different names but store the same view.
   */
  @NonNull
  public final View d;

  /**
   * The view found for edit_from must be an AppCompatEditText or a subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editFrom;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPlaySource;

  @NonNull
  public final ImageView imgPlayTarget;

  @NonNull
  public final ImageView ivRightSelected;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * The two ProgressBars are bound next to imgPlaySource and imgPlayTarget. The binding keeps all
   * four and never sets visibility, so showing or hiding them is up to callers.
   */
  @NonNull
  public final ProgressBar pbPlaySource;

  @NonNull
  public final ProgressBar pbPlayTarget;

  /**
   * The RecyclerView is bound without an adapter or layout manager. Callers must set both before
   * it can show any history items.
   */
  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSourceLan;

  @NonNull
  public final TextView tvTargetLan;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so instances come only from bind, which ensures that every argument was found. The
   * argument order must match the assignments below, and divider is the one stored under a
   * different name, d.
   */
  private ActivityOfflineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslSource, @NonNull ConstraintLayout cslTranslation,
      @NonNull View divider, @NonNull AppCompatEditText editFrom,
      @NonNull ImageView imgCollection, @NonNull ImageView imgCopy, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMore, @NonNull ImageView imgPlaySource,
      @NonNull ImageView imgPlayTarget, @NonNull ImageView ivRightSelected,
      @NonNull ImageView ivSwitch, @NonNull ProgressBar pbPlaySource,
      @NonNull ProgressBar pbPlayTarget, @NonNull RecyclerView rcvHistory, @NonNull TextView tvFrom,
      @NonNull TextView tvResult, @NonNull TextView tvSourceLan, @NonNull TextView tvTargetLan,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.cslSource = cslSource;
    this.cslTranslation = cslTranslation;
    this.d = divider;
    this.editFrom = editFrom;
    this.imgCollection = imgCollection;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgMore = imgMore;
    this.imgPlaySource = imgPlaySource;
    this.imgPlayTarget = imgPlayTarget;
    this.ivRightSelected = ivRightSelected;
    this.ivSwitch = ivSwitch;
    this.pbPlaySource = pbPlaySource;
    this.pbPlayTarget = pbPlayTarget;
    this.rcvHistory = rcvHistory;
    this.tvFrom = tvFrom;
    this.tvResult = tvResult;
    this.tvSourceLan = tvSourceLan;
    this.tvTargetLan = tvTargetLan;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself but can still use parent for
    // layout params. Attaching is done below only on request, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_offline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local gets its type from a generic lookup, so a found view of the wrong class throws
   * ClassCastException at that assignment rather than taking the missing-view path.
   */
  @NonNull
  public static ActivityOfflineTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only a break reaches the error path after this block. When all twenty lookups succeed, the
    // return inside the block ends the method first.
    missingId: {
      // The order matters for error reporting. If both img_more and tv_result were missing, only
      // img_more would be named, because the block is left at the first null.
      id = R.id.csl_source;
      ConstraintLayout cslSource = ViewBindings.findChildViewById(rootView, id);
      if (cslSource == null) {
        break missingId;
      }

      id = R.id.csl_translation;
      ConstraintLayout cslTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cslTranslation == null) {
        break missingId;
      }

      id = R.id.d;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_from;
      AppCompatEditText editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_play_source;
      ImageView imgPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySource == null) {
        break missingId;
      }

      id = R.id.img_play_target;
      ImageView imgPlayTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTarget == null) {
        break missingId;
      }

      id = R.id.iv_right_selected;
      ImageView ivRightSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSelected == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.pb_play_source;
      ProgressBar pbPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (pbPlaySource == null) {
        break missingId;
      }

      id = R.id.pb_play_target;
      ProgressBar pbPlayTarget = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayTarget == null) {
        break missingId;
      }

      id = R.id.rcv_history;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_source_lan;
      TextView tvSourceLan = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLan == null) {
        break missingId;
      }

      id = R.id.tv_target_lan;
      TextView tvTargetLan = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLan == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type fails
      // here with ClassCastException, even after every child lookup succeeded.
      return new ActivityOfflineTextBinding((ConstraintLayout) rootView, cslSource, cslTranslation,
          divider, editFrom, imgCollection, imgCopy, imgDelete, imgMore, imgPlaySource,
          imgPlayTarget, ivRightSelected, ivSwitch, pbPlaySource, pbPlayTarget, rcvHistory, tvFrom,
          tvResult, tvSourceLan, tvTargetLan, tvTo);
    }
    // id is left at the failed lookup. If rcv_history were missing, getResourceName would give a
    // name of the form package:id/rcv_history, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
