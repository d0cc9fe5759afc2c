/*
 * Holds typed references to the views of the activity_user_info2 layout, so callers can reach them
 * without doing their own id lookups. Callers get an instance through inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up every required id under that root in a fixed order. The private
 * constructor is reached only after all of them are found, so every public field is non-null for
 * the life of the object. A single missing id stops binding with a NullPointerException that names
 * that id.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirevel.baiguotong.R;

/**
 * Fields are final and set once in the constructor. Each field name follows its id with
 * underscores removed and the next character upper-cased, so R.id.img_2_2 becomes img22 and
 * R.id.rv_bind_phone_number becomes rvBindPhoneNumber.
 */
public final class ActivityUserInfo2Binding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ConstraintLayout, so this field exists only when the
   * layout's root really is a ConstraintLayout; otherwise bind throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgRelation;

  /**
   * Typed as the Material ShapeableImageView, the only field of that type here. If the view class
   * in the layout changes, this type, the constructor parameter and the local in bind must change
   * together, because bind assigns the found view to this type.
   */
  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final RelativeLayout rlCancel;

  /**
   * Despite the rv prefix, this field and the rv fields after it are RelativeLayout views, not
   * RecyclerView instances; the prefix only mirrors their ids.
   */
  @NonNull
  public final RelativeLayout rvAccount;

  @NonNull
  public final RelativeLayout rvBindPhoneNumber;

  @NonNull
  public final RelativeLayout rvChargeAccount;

  @NonNull
  public final RelativeLayout rvCountry;

  @NonNull
  public final RelativeLayout rvLanguage;

  @NonNull
  public final RelativeLayout rvNickname;

  @NonNull
  public final RelativeLayout rvPortrait;

  @NonNull
  public final RelativeLayout rvQcode;

  @NonNull
  public final RelativeLayout rvRelation;

  @NonNull
  public final RelativeLayout rvShareLink;

  /**
   * Declared as ImageView, not a compound button, so it exposes no checked state through this
   * binding; any on or off appearance depends on what callers set on the image.
   */
  @NonNull
  public final ImageView switchAutoAcceptFriend;

  @NonNull
  public final ImageView switchEnglish;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAddFriendAuto;

  @NonNull
  public final TextView tvBindPhoneNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChargeAccount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvRelationTitle;

  @NonNull
  public final TextView tvShareLink;

  /**
   * Bound to R.id.tv_share_link_1, which is a separate view from tvShareLink; the trailing digit
   * in the id is what keeps the two field names apart.
   */
  @NonNull
  public final TextView tvShareLink1;

  @NonNull
  public final TextView tvSwitchEnglish;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. It only
   * stores references and relies on bind having already checked each one for null.
   */
  private ActivityUserInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img22, @NonNull ImageView img3,
      @NonNull ImageView img5, @NonNull ImageView imgCountry, @NonNull ImageView imgRelation,
      @NonNull ShapeableImageView ivHeader, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rvAccount, @NonNull RelativeLayout rvBindPhoneNumber,
      @NonNull RelativeLayout rvChargeAccount, @NonNull RelativeLayout rvCountry,
      @NonNull RelativeLayout rvLanguage, @NonNull RelativeLayout rvNickname,
      @NonNull RelativeLayout rvPortrait, @NonNull RelativeLayout rvQcode,
      @NonNull RelativeLayout rvRelation, @NonNull RelativeLayout rvShareLink,
      @NonNull ImageView switchAutoAcceptFriend, @NonNull ImageView switchEnglish,
      @NonNull TextView tv1, @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAddFriendAuto, @NonNull TextView tvBindPhoneNumber,
      @NonNull TextView tvCancel, @NonNull TextView tvChargeAccount, @NonNull TextView tvCountry,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvQrcode, @NonNull TextView tvRelation, @NonNull TextView tvRelationTitle,
      @NonNull TextView tvShareLink, @NonNull TextView tvShareLink1,
      @NonNull TextView tvSwitchEnglish) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img22 = img22;
    this.img3 = img3;
    this.img5 = img5;
    this.imgCountry = imgCountry;
    this.imgRelation = imgRelation;
    this.ivHeader = ivHeader;
    this.rlCancel = rlCancel;
    this.rvAccount = rvAccount;
    this.rvBindPhoneNumber = rvBindPhoneNumber;
    this.rvChargeAccount = rvChargeAccount;
    this.rvCountry = rvCountry;
    this.rvLanguage = rvLanguage;
    this.rvNickname = rvNickname;
    this.rvPortrait = rvPortrait;
    this.rvQcode = rvQcode;
    this.rvRelation = rvRelation;
    this.rvShareLink = rvShareLink;
    this.switchAutoAcceptFriend = switchAutoAcceptFriend;
    this.switchEnglish = switchEnglish;
    this.tv1 = tv1;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddFriendAuto = tvAddFriendAuto;
    this.tvBindPhoneNumber = tvBindPhoneNumber;
    this.tvCancel = tvCancel;
    this.tvChargeAccount = tvChargeAccount;
    this.tvCountry = tvCountry;
    this.tvLanguage = tvLanguage;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvNickName = tvNickName;
    this.tvQrcode = tvQrcode;
    this.tvRelation = tvRelation;
    this.tvRelationTitle = tvRelationTitle;
    this.tvShareLink = tvShareLink;
    this.tvShareLink1 = tvShareLink1;
    this.tvSwitchEnglish = tvSwitchEnglish;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; this is the view a caller attaches
   * or sets as content to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays unattached;
   * the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then attaches by hand. With true, LayoutInflater
    // returns the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. Passing parent here still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.activity_user_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view tree, whether it came from inflate or from elsewhere. It either
   * returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityUserInfo2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the same order as the fields, and the first null ends the block, so when
    // several views are missing only the earliest is reported. For example, if both tv_cancel and
    // tv_country were absent, the exception would name tv_cancel.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id whose view was not
      // found.
      id = R.id.img_1;
      // Searches the descendants of rootView for this id. The result is cast to the declared local
      // type, so a view of another class under this id fails with ClassCastException rather than
      // giving null.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_2_2;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_relation;
      ImageView imgRelation = ViewBindings.findChildViewById(rootView, id);
      if (imgRelation == null) {
        break missingId;
      }

      // This id is already written in camelCase in the layout, so its R.id name and the field name
      // are spelled the same.
      id = R.id.ivHeader;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RelativeLayout rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_bind_phone_number;
      RelativeLayout rvBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rv_charge_account;
      RelativeLayout rvChargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeAccount == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RelativeLayout rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RelativeLayout rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.rv_nickname;
      RelativeLayout rvNickname = ViewBindings.findChildViewById(rootView, id);
      if (rvNickname == null) {
        break missingId;
      }

      id = R.id.rv_portrait;
      RelativeLayout rvPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rvPortrait == null) {
        break missingId;
      }

      id = R.id.rv_qcode;
      RelativeLayout rvQcode = ViewBindings.findChildViewById(rootView, id);
      if (rvQcode == null) {
        break missingId;
      }

      id = R.id.rv_relation;
      RelativeLayout rvRelation = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation == null) {
        break missingId;
      }

      id = R.id.rv_share_link;
      RelativeLayout rvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (rvShareLink == null) {
        break missingId;
      }

      id = R.id.switch_auto_accept_friend;
      ImageView switchAutoAcceptFriend = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoAcceptFriend == null) {
        break missingId;
      }

      id = R.id.switch_english;
      ImageView switchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (switchEnglish == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_auto;
      TextView tvAddFriendAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendAuto == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_number;
      TextView tvBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_charge_account;
      TextView tvChargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAccount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_relation_title;
      TextView tvRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_link_1;
      TextView tvShareLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink1 == null) {
        break missingId;
      }

      id = R.id.tv_switch_english;
      TextView tvSwitchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEnglish == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast to ConstraintLayout is the last check
      // and throws ClassCastException if the layout's root is some other type.
      return new ActivityUserInfo2Binding((ConstraintLayout) rootView, img1, img2, img22, img3,
          img5, imgCountry, imgRelation, ivHeader, rlCancel, rvAccount, rvBindPhoneNumber,
          rvChargeAccount, rvCountry, rvLanguage, rvNickname, rvPortrait, rvQcode, rvRelation,
          rvShareLink, switchAutoAcceptFriend, switchEnglish, tv1, tvAccount, tvAccountTitle,
          tvAddFriendAuto, tvBindPhoneNumber, tvCancel, tvChargeAccount, tvCountry, tvLanguage,
          tvLanguageTitle, tvNickName, tvQrcode, tvRelation, tvRelationTitle, tvShareLink,
          tvShareLink1, tvSwitchEnglish);
    }
    // Turns the numeric id back into its full resource name, so the message identifies the view by
    // name rather than by number. This line is reached only through a break, never after the
    // return above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to recover from a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
