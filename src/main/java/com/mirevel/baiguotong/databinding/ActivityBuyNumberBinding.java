/*
 * Holds typed references to the views of the buy-number screen: a ConstraintLayout root, two
 * buttons, three plain views and ten text views. inflate builds the tree from
 * R.layout.activity_buy_number and hands it to bind. bind looks up each child by id in a fixed
 * order and passes them all to the private constructor. A missing id stops construction with a
 * NullPointerException naming that id, so a binding either holds all fifteen child references or
 * is never created.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class ActivityBuyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from bind's lookups, so it keeps
   * pointing at the view found under the root when the binding was made.
   */
  @NonNull
  public final Button btnBuyMonth;

  @NonNull
  public final Button btnBuyYear;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMms;

  @NonNull
  public final TextView tvMmsTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSmsTitle;

  @NonNull
  public final TextView tvTariff;

  /**
   * Stores the views exactly as bind found them; because the constructor is private, bind is the
   * only way to get an instance, and bind never passes a null.
   */
  private ActivityBuyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyMonth, @NonNull Button btnBuyYear, @NonNull View d1, @NonNull View d2,
      @NonNull View d3, @NonNull TextView tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvDescribe, @NonNull TextView tvMms, @NonNull TextView tvMmsTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberTitle, @NonNull TextView tvSms,
      @NonNull TextView tvSmsTitle, @NonNull TextView tvTariff) {
    this.rootView = rootView;
    this.btnBuyMonth = btnBuyMonth;
    this.btnBuyYear = btnBuyYear;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDescribe = tvDescribe;
    this.tvMms = tvMms;
    this.tvMmsTitle = tvMmsTitle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvSms = tvSms;
    this.tvSmsTitle = tvSmsTitle;
    this.tvTariff = tvTariff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, the top of the tree whose
    // children the fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityBuyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout root rather than the parent. A
    // non-null parent still supplies the root's layout params, and attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_buy_number, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if the layout lacks tv_mms, the lookups from btn_buy_month through tv_describe
    // succeed and id is left at R.id.tv_mms. The break then skips the return, and the message
    // names tv_mms; later ids such as tv_tariff are never checked.
    missingId: {
      id = R.id.btn_buy_month;
      Button btnBuyMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMonth == null) {
        break missingId;
      }

      id = R.id.btn_buy_year;
      Button btnBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyYear == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_mms;
      TextView tvMms = ViewBindings.findChildViewById(rootView, id);
      if (tvMms == null) {
        break missingId;
      }

      id = R.id.tv_mms_title;
      TextView tvMmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_tariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException, even after every child lookup has succeeded.
      return new ActivityBuyNumberBinding((ConstraintLayout) rootView, btnBuyMonth, btnBuyYear, d1,
          d2, d3, tvArea, tvAreaTitle, tvDescribe, tvMms, tvMmsTitle, tvNumber, tvNumberTitle,
          tvSms, tvSmsTitle, tvTariff);
    }
    // This line is reached only through a break, so id always holds the id of the lookup that
    // failed; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
