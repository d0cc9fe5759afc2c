package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityDialBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with another root
   * type fails in bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * d1, d2 and d3 are stored as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDial;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references; these fields are
   * looked up and stored like any other child.
   */
  @NonNull
  public final Layer layerCountry;

  @NonNull
  public final Layer layerFrom;

  @NonNull
  public final Layer layerLine;

  @NonNull
  public final Layer layerPlate;

  @NonNull
  public final Layer layerPrice;

  @NonNull
  public final Layer layerTo;

  @NonNull
  public final RecyclerView mRcv;

  @NonNull
  public final RecyclerView rcvRecord;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  /**
   * Private so that only bind can create an instance, after it has checked every argument for
   * null; the parameter order must match the argument order in bind's return statement.
   */
  private ActivityDialBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull EditText editNum,
      @NonNull ImageView ivAddContact, @NonNull ImageView ivClose, @NonNull ImageView ivContact,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDial, @NonNull Layer layerCountry,
      @NonNull Layer layerFrom, @NonNull Layer layerLine, @NonNull Layer layerPlate,
      @NonNull Layer layerPrice, @NonNull Layer layerTo, @NonNull RecyclerView mRcv,
      @NonNull RecyclerView rcvRecord, @NonNull ScrollView scrollView, @NonNull TextView tvCallNum,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvFrom, @NonNull TextView tvFromTitle,
      @NonNull TextView tvLine, @NonNull TextView tvLineTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTo, @NonNull TextView tvToTitle) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.editNum = editNum;
    this.ivAddContact = ivAddContact;
    this.ivClose = ivClose;
    this.ivContact = ivContact;
    this.ivDelete = ivDelete;
    this.ivDial = ivDial;
    this.layerCountry = layerCountry;
    this.layerFrom = layerFrom;
    this.layerLine = layerLine;
    this.layerPlate = layerPlate;
    this.layerPrice = layerPrice;
    this.layerTo = layerTo;
    this.mRcv = mRcv;
    this.rcvRecord = rcvRecord;
    this.scrollView = scrollView;
    this.tvCallNum = tvCallNum;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryTitle = tvCountryTitle;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvLine = tvLine;
    this.tvLineTitle = tvLineTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root; attaching is
    // left to the next step, which calls addView on parent and so needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on root whether or not it was attached, so the missing-view check applies either
    // way.
    return bind(root);
  }

  /**
   * Example: if d1, d2 and d3 are found but edit_num is absent, id still holds R.id.edit_num at
   * the break, the message names that id, and none of the later views are searched.
   */
  @NonNull
  public static ActivityDialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id; the code after the block depends on this to name
      // the failing view, and a lookup added without that assignment would report the previous id
      // instead.
      id = R.id.d1;
      View d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      View d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      View d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the local variable, so a view of another
      // class under this id throws ClassCastException at this assignment instead of giving null.
      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dial;
      ImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      // The six Layer lookups follow the same pattern; their order only decides which id is
      // reported when more than one is missing.
      id = R.id.layer_country;
      Layer layerCountry = ViewBindings.findChildViewById(rootView, id);
      if (layerCountry == null) {
        break missingId;
      }

      id = R.id.layer_from;
      Layer layerFrom = ViewBindings.findChildViewById(rootView, id);
      if (layerFrom == null) {
        break missingId;
      }

      id = R.id.layer_line;
      Layer layerLine = ViewBindings.findChildViewById(rootView, id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.layer_plate;
      Layer layerPlate = ViewBindings.findChildViewById(rootView, id);
      if (layerPlate == null) {
        break missingId;
      }

      id = R.id.layer_price;
      Layer layerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layerPrice == null) {
        break missingId;
      }

      id = R.id.layer_to;
      Layer layerTo = ViewBindings.findChildViewById(rootView, id);
      if (layerTo == null) {
        break missingId;
      }

      id = R.id.mRcv;
      RecyclerView mRcv = ViewBindings.findChildViewById(rootView, id);
      if (mRcv == null) {
        break missingId;
      }

      id = R.id.rcv_record;
      RecyclerView rcvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecord == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_title;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_title;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      // Many arguments share a type, so a swap here would still compile yet put views in the wrong
      // fields; the order must follow the constructor parameters exactly.
      return new ActivityDialBinding((ConstraintLayout) rootView, d1, d2, d3, editNum,
          ivAddContact, ivClose, ivContact, ivDelete, ivDial, layerCountry, layerFrom, layerLine,
          layerPlate, layerPrice, layerTo, mRcv, rcvRecord, scrollView, tvCallNum, tvCountry,
          tvCountryCode, tvCountryTitle, tvFrom, tvFromTitle, tvLine, tvLineTitle, tvPrice,
          tvPriceTitle, tvTo, tvToTitle);
    }
    // Reached only through a break, so id always holds the lookup that failed; getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
