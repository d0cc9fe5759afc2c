/*
 * Binds the activity_tws_voip_phone layout: inflate builds the view tree from the resource, bind
 * finds 34 required views beneath its root by id, and the private constructor stores them with the
 * root in public final fields that callers read directly. The views include ImageViews, an
 * EditText, two RecyclerViews, a ScrollView, six Layer helpers and many TextViews, and the binding
 * only holds references to them. bind is the single place that creates an instance. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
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

public final class ActivityTwsVoipPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  /**
   * Each public field is assigned once by the private constructor, which bind calls only after
   * every lookup succeeds, so no field is null in a returned binding.
   */
  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDial;

  /**
   * Layer is a ConstraintLayout helper, but bind still looks it up as a child view, so each of
   * these six ids must exist in the layout like any widget.
   */
  @NonNull
  public final Layer layModel;

  @NonNull
  public final Layer layerCountry;

  @NonNull
  public final Layer layerFrom;

  @NonNull
  public final Layer layerLine;

  @NonNull
  public final Layer layerPlate;

  @NonNull
  public final Layer layerTo;

  /**
   * Nothing here sets an adapter or layout manager on mRcv or rcvRecord; the binding only hands
   * out the two RecyclerView references.
   */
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
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ActivityTwsVoipPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull View d1,
      @NonNull View d2, @NonNull View d3, @NonNull View d4, @NonNull EditText editNum,
      @NonNull ImageView ivAddContact, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivContact, @NonNull ImageView ivDelete, @NonNull ImageView ivDial,
      @NonNull Layer layModel, @NonNull Layer layerCountry, @NonNull Layer layerFrom,
      @NonNull Layer layerLine, @NonNull Layer layerPlate, @NonNull Layer layerTo,
      @NonNull RecyclerView mRcv, @NonNull RecyclerView rcvRecord, @NonNull ScrollView scrollView,
      @NonNull TextView tvCallNum, @NonNull TextView tvCountry, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvFrom, @NonNull TextView tvFromTitle,
      @NonNull TextView tvLine, @NonNull TextView tvLineTitle, @NonNull TextView tvModel,
      @NonNull TextView tvModelName, @NonNull TextView tvSettings, @NonNull TextView tvTitle,
      @NonNull TextView tvTo, @NonNull TextView tvToTitle) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.editNum = editNum;
    this.ivAddContact = ivAddContact;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivContact = ivContact;
    this.ivDelete = ivDelete;
    this.ivDial = ivDial;
    this.layModel = layModel;
    this.layerCountry = layerCountry;
    this.layerFrom = layerFrom;
    this.layerLine = layerLine;
    this.layerPlate = layerPlate;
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
    this.tvModel = tvModel;
    this.tvModelName = tvModelName;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was cast in bind, typed narrowly so callers need no
    // cast of their own.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere. The caller places it through getRoot.
   */
  @NonNull
  public static ActivityTwsVoipPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwsVoipPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the returned view stays the
    // inflated root. Attaching is done by hand only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tws_voip_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwsVoipPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out with id still set to that
    // view's id, so later views are never searched.
    missingId: {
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

      id = R.id.d4;
      View d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.edit_num;
      // findChildViewById is generic, so the type is checked by the implicit cast at assignment. A
      // view with this id that is not an EditText throws ClassCastException, not the missing-view
      // error.
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.layModel;
      // Ids here mix camel case (layModel, mRcv, scrollView, tvModel) and snake case. Each field
      // uses the camel-case form, so R.id.layer_country becomes layerCountry while R.id.layModel
      // keeps its name.
      Layer layModel = ViewBindings.findChildViewById(rootView, id);
      if (layModel == null) {
        break missingId;
      }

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
      // tv_country and tv_country_code are also looked up by ActivityUpdateBindBinding. The search
      // covers only views under rootView, so each binding finds the copy in its own tree.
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

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Arguments follow the constructor's parameter order exactly. With many TextViews in a row,
      // reordering them would still compile yet wire fields to the wrong views.
      return new ActivityTwsVoipPhoneBinding((ConstraintLayout) rootView, d1, d2, d3, d4, editNum,
          ivAddContact, ivBack, ivClose, ivContact, ivDelete, ivDial, layModel, layerCountry,
          layerFrom, layerLine, layerPlate, layerTo, mRcv, rcvRecord, scrollView, tvCallNum,
          tvCountry, tvCountryCode, tvCountryTitle, tvFrom, tvFromTitle, tvLine, tvLineTitle,
          tvModel, tvModelName, tvSettings, tvTitle, tvTo, tvToTitle);
    }
    // Worked case: if only tv_to_title is absent, the first 33 lookups succeed and the 34th breaks
    // with id = R.id.tv_to_title, so the message ends in id/tv_to_title. An absent d1 would
    // instead stop at the very first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
