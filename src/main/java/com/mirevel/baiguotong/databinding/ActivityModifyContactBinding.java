/*
 * Gives typed, non-null references to the views of the activity_modify_contact layout, all held
 * under a ConstraintLayout root. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and hands it to bind. bind finds each required child by ID and either returns a
 * binding holding them all or throws, naming the first ID it could not find. getRoot returns the
 * root so a caller can display it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

/**
 * Every public view field is final and non-null once constructed, because bind refuses to build an
 * instance while any lookup returns null, so callers can read the fields without null checks.
 */
public final class ActivityModifyContactBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSms;

  /**
   * d1 to d4 are typed as plain View, so only View methods are reachable on them without a cast.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  /**
   * Private, so bind is the one place instances are made; it stores each argument as given and
   * checks nothing itself.
   */
  private ActivityModifyContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnSave, @NonNull Button btnSms, @NonNull View d1, @NonNull View d2,
      @NonNull View d3, @NonNull View d4, @NonNull EditText editContact,
      @NonNull EditText editNumber, @NonNull EditText editRemark, @NonNull TextView tvContactTitle,
      @NonNull TextView tvCountryCode, @NonNull TextView tvFrom, @NonNull TextView tvFromTitle,
      @NonNull TextView tvNumTitle, @NonNull TextView tvRemarkTitle, @NonNull TextView tvTo,
      @NonNull TextView tvToTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSave = btnSave;
    this.btnSms = btnSms;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.editContact = editContact;
    this.editNumber = editNumber;
    this.editRemark = editRemark;
    this.tvContactTitle = tvContactTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvNumTitle = tvNumTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, because
    // LayoutInflater returns the parent rather than the inflated view when asked to attach, and
    // bind needs the layout's own root. The parent is still passed so the root's layout params are
    // created for it.
    View root = inflater.inflate(R.layout.activity_modify_contact, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block knows which view to report. Only a run where every
    // lookup succeeds reaches the return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If btn_call exists but btn_save
      // does not, the break happens with id equal to R.id.btn_save, and the exception names
      // btn_save even if later views are also absent.
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      Button btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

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

      id = R.id.edit_contact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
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

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityModifyContactBinding((ConstraintLayout) rootView, btnCall, btnSave, btnSms,
          d1, d2, d3, d4, editContact, editNumber, editRemark, tvContactTitle, tvCountryCode,
          tvFrom, tvFromTitle, tvNumTitle, tvRemarkTitle, tvTo, tvToTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
