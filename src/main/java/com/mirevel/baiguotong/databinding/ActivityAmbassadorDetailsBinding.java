/*
 * Gives typed access to the views of the activity_ambassador_details layout: two Buttons, a nested
 * ConstraintLayout, a Layer, a plain View and twenty-one TextViews under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind. bind looks up all twenty-six children by id in a
 * fixed order and passes them to the private constructor. A missing id ends the lookups with a
 * NullPointerException naming that id, so a binding either has every field set or is never
 * created.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityAmbassadorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContactCustomer;

  @NonNull
  public final Button btnSubmit;

  /**
   * A second ConstraintLayout found by id constraint_layout inside the tree. It is a separate
   * object from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Fields with the ed prefix are typed as TextView, so only the TextView API is available through
   * them. An EditText at these ids would still bind, since EditText extends TextView.
   */
  @NonNull
  public final TextView edAuditStatus;

  @NonNull
  public final TextView edBirthday;

  @NonNull
  public final TextView edCountry;

  @NonNull
  public final TextView edEmail;

  @NonNull
  public final TextView edFirstName;

  @NonNull
  public final TextView edLanguage;

  @NonNull
  public final TextView edOccupation;

  @NonNull
  public final TextView edPhone;

  /**
   * A ConstraintLayout helper, found by id like any other child. A view of another class at id
   * layer fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so any view class at id view_phone satisfies the lookup.
   */
  @NonNull
  public final View viewPhone;

  /**
   * Most arguments share the TextView type, so the compiler cannot catch two of them being
   * swapped. A new view must therefore go in the same position in the field list, in this
   * parameter list, in the assignments and in the call in bind.
   */
  private ActivityAmbassadorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContactCustomer, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView edAuditStatus,
      @NonNull TextView edBirthday, @NonNull TextView edCountry, @NonNull TextView edEmail,
      @NonNull TextView edFirstName, @NonNull TextView edLanguage, @NonNull TextView edOccupation,
      @NonNull TextView edPhone, @NonNull Layer layer, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvBalance, @NonNull TextView tvBirthday, @NonNull TextView tvCountry,
      @NonNull TextView tvCurrent, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvLanguage, @NonNull TextView tvMyAccount, @NonNull TextView tvOccupation,
      @NonNull TextView tvPhone, @NonNull TextView tvPoint1, @NonNull TextView tvTips,
      @NonNull View viewPhone) {
    this.rootView = rootView;
    this.btnContactCustomer = btnContactCustomer;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.edAuditStatus = edAuditStatus;
    this.edBirthday = edBirthday;
    this.edCountry = edCountry;
    this.edEmail = edEmail;
    this.edFirstName = edFirstName;
    this.edLanguage = edLanguage;
    this.edOccupation = edOccupation;
    this.edPhone = edPhone;
    this.layer = layer;
    this.tvAuditStatus = tvAuditStatus;
    this.tvBalance = tvBalance;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvCurrent = tvCurrent;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLanguage = tvLanguage;
    this.tvMyAccount = tvMyAccount;
    this.tvOccupation = tvOccupation;
    this.tvPhone = tvPhone;
    this.tvPoint1 = tvPoint1;
    this.tvTips = tvTips;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind sees the layout's own root. parent, if
    // present, only supplies layout params until the manual addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ambassador_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbassadorDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup and the labeled block is left on the first null. For
    // example, if btnContactCustomer and btnSubmit resolve but constraint_layout does not, control
    // leaves with id equal to R.id.constraint_layout, and none of the later twenty-three ids is
    // tried.
    missingId: {
      id = R.id.btnContactCustomer;
      Button btnContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomer == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edAuditStatus;
      TextView edAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (edAuditStatus == null) {
        break missingId;
      }

      id = R.id.edBirthday;
      TextView edBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edBirthday == null) {
        break missingId;
      }

      id = R.id.edCountry;
      TextView edCountry = ViewBindings.findChildViewById(rootView, id);
      if (edCountry == null) {
        break missingId;
      }

      id = R.id.edEmail;
      TextView edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      TextView edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLanguage;
      TextView edLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edLanguage == null) {
        break missingId;
      }

      id = R.id.edOccupation;
      TextView edOccupation = ViewBindings.findChildViewById(rootView, id);
      if (edOccupation == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextView edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // Several ids here mix case, such as tv_AuditStatus, tv_Country and tv_FirstName. Resource
      // names are case-sensitive, so the layout must use these exact spellings, while others, like
      // tv_birthday, are lower case.
      id = R.id.tv_AuditStatus;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_Country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_FirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_phone;
      // The target type here is View, so this lookup can fail only by absence, never by class.
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // rootView is first cast here. A root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty-six lookups have succeeded.
      return new ActivityAmbassadorDetailsBinding((ConstraintLayout) rootView, btnContactCustomer,
          btnSubmit, constraintLayout, edAuditStatus, edBirthday, edCountry, edEmail, edFirstName,
          edLanguage, edOccupation, edPhone, layer, tvAuditStatus, tvBalance, tvBirthday, tvCountry,
          tvCurrent, tvEmail, tvFirstName, tvLanguage, tvMyAccount, tvOccupation, tvPhone, tvPoint1,
          tvTips, viewPhone);
    }
    // getResourceName turns the stored id into its package:type/entry name, so a missing
    // tv_point_1, for example, is reported by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
