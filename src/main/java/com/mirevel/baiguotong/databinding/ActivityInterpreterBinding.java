/*
 * Collects the twenty-one required child views of activity_interpreter into final fields: a
 * Button, eight TextViews under cb_1 to cb_8, four EditTexts, a FlowLayout, a LinearLayout and six
 * more TextViews. inflate builds the view tree and hands its root to bind. bind resolves each id
 * under that root in a fixed order and constructs the instance only when every lookup succeeds.
 * The first missing id ends bind with a NullPointerException carrying its resource name; a view of
 * the wrong class ends it with a ClassCastException.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.mirevel.baiguotong.R;

public final class ActivityInterpreterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * cb1 to cb8 are typed TextView, so the view under each cb_ id only needs to be a TextView or a
   * subclass such as CheckBox.
   */
  @NonNull
  public final TextView cb1;

  @NonNull
  public final TextView cb2;

  @NonNull
  public final TextView cb3;

  @NonNull
  public final TextView cb4;

  @NonNull
  public final TextView cb5;

  @NonNull
  public final TextView cb6;

  @NonNull
  public final TextView cb7;

  @NonNull
  public final TextView cb8;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editInformation;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  /**
   * FlowLayout comes from the com.nex3z.flowlayout library; bind casts the view found under flow
   * to it.
   */
  @NonNull
  public final FlowLayout flow;

  /**
   * The LinearLayout under ll_timezone, separate from the tvTimezone TextView under tv_timezone.
   */
  @NonNull
  public final LinearLayout llTimezone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkSchedule;

  /**
   * Receives views that bind has already checked for null and stores them as they are, so there is
   * no second check here.
   */
  private ActivityInterpreterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull TextView cb1, @NonNull TextView cb2,
      @NonNull TextView cb3, @NonNull TextView cb4, @NonNull TextView cb5, @NonNull TextView cb6,
      @NonNull TextView cb7, @NonNull TextView cb8, @NonNull EditText editEmail,
      @NonNull EditText editInformation, @NonNull EditText editName, @NonNull EditText editNumber,
      @NonNull FlowLayout flow, @NonNull LinearLayout llTimezone, @NonNull TextView tvCountryCode,
      @NonNull TextView tvLan, @NonNull TextView tvLocation, @NonNull TextView tvTimezone,
      @NonNull TextView tvWork, @NonNull TextView tvWorkSchedule) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.cb8 = cb8;
    this.editEmail = editEmail;
    this.editInformation = editInformation;
    this.editName = editName;
    this.editNumber = editNumber;
    this.flow = flow;
    this.llTimezone = llTimezone;
    this.tvCountryCode = tvCountryCode;
    this.tvLan = tvLan;
    this.tvLocation = tvLocation;
    this.tvTimezone = tvTimezone;
    this.tvWork = tvWork;
    this.tvWorkSchedule = tvWorkSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterpreterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root have nothing to be built against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterpreterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, and addView attaches afterwards. With
    // attachToParent true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_interpreter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterpreterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Twenty-one lookups in declaration order; any break skips the return and reaches the throw
    // with id set to the failing lookup. For example, if edit_email and tv_work are both missing,
    // only edit_email is named, and tv_work is reported on a later run once edit_email is present.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cb_1;
      // Assigning to TextView casts the result, so a view under cb_1 that is not a TextView throws
      // ClassCastException here rather than breaking out.
      TextView cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      TextView cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      TextView cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb_4;
      TextView cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb_5;
      TextView cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb_6;
      TextView cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb_7;
      TextView cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.cb_8;
      TextView cb8 = ViewBindings.findChildViewById(rootView, id);
      if (cb8 == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_information;
      EditText editInformation = ViewBindings.findChildViewById(rootView, id);
      if (editInformation == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_number;
      // The search is limited to this root's descendants, so an edit_number id used in another
      // layout such as activity_human_translate does not clash with it.
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.flow;
      // A view under flow that is not a FlowLayout fails the cast on assignment, so it never
      // reaches the null check.
      FlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.ll_timezone;
      LinearLayout llTimezone = ViewBindings.findChildViewById(rootView, id);
      if (llTimezone == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_work_schedule;
      TextView tvWorkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSchedule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match the field and getRoot; this cast is the last
      // check made.
      return new ActivityInterpreterBinding((ConstraintLayout) rootView, btnApply, cb1, cb2, cb3,
          cb4, cb5, cb6, cb7, cb8, editEmail, editInformation, editName, editNumber, flow,
          llTimezone, tvCountryCode, tvLan, tvLocation, tvTimezone, tvWork, tvWorkSchedule);
    }
    // Looks up the name of the failed id, for example one ending in id/tv_lan. An id the resources
    // don't know throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
