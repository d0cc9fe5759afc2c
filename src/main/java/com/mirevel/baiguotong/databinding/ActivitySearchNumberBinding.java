/*
 * Gathers the seven views of the activity_search_number layout under a ConstraintLayout root:
 * Button btnSearch, EditText editPattern, Layer layerCountry, RecyclerView mRecyclerView,
 * SmartRefreshLayout refreshLayout, and TextViews tvCondition and tvCountry. Every route to an
 * instance ends in bind. bind resolves the ids in that order and calls the private constructor
 * only when all are present.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText editPattern;

  /**
   * layerCountry is a Layer helper. bind still requires a view with id layer_country exactly as it
   * does for the other widgets, and throws if it is absent.
   */
  @NonNull
  public final Layer layerCountry;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCountry;

  private ActivitySearchNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText editPattern, @NonNull Layer layerCountry,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCondition, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editPattern = editPattern;
    this.layerCountry = layerCountry;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCondition = tvCondition;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attachment off, so the returned root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here. Attaching is the separate addView
    // step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_search_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNumberBinding bind(@NonNull View rootView) {
    int id;
    // Example: with refreshLayout missing, btnSearch through mRecyclerView are found and id
    // becomes R.id.refreshLayout, then the check breaks out. tv_condition and tv_country are
    // skipped, and the exception names refreshLayout.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_pattern;
      EditText editPattern = ViewBindings.findChildViewById(rootView, id);
      if (editPattern == null) {
        break missingId;
      }

      id = R.id.layer_country;
      Layer layerCountry = ViewBindings.findChildViewById(rootView, id);
      if (layerCountry == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed. The cast happens only after
      // all seven lookups returned non-null.
      return new ActivitySearchNumberBinding((ConstraintLayout) rootView, btnSearch, editPattern,
          layerCountry, mRecyclerView, refreshLayout, tvCondition, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
