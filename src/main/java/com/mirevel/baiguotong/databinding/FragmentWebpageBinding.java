/*
 * Binds the fragment_webpage layout to a RelativeLayout root and twenty-four typed child views.
 * Among them are a WebView, a ProgressBar, three EditTexts, and a RadioGroup with two
 * RadioButtons. Both inflate overloads end in bind, which looks each view up by id in a fixed
 * order. It either builds the holder with all of them or throws a NullPointerException naming the
 * first id not found. A successful bind leaves no field null, so code can read any field without
 * checks. A layout edit that removes one of these ids fails as soon as the screen is bound.
 */
package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

public final class FragmentWebpageBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is the object given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted. bind checks only that it is
   * present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText editSearch2;

  @NonNull
  public final EditText editSearch3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout lvSearch;

  @NonNull
  public final ProgressBar pb;

  /**
   * Both radio buttons and rg_search are bound as separate fields. bind checks only that each id
   * exists somewhere under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbBaidu;

  @NonNull
  public final RadioButton rbGoogle;

  @NonNull
  public final RadioGroup rgSearch;

  @NonNull
  public final RelativeLayout rvLanguage;

  @NonNull
  public final RelativeLayout rvSearch;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearch3;

  @NonNull
  public final TextView tvTo;

  /**
   * Looked up last in bind. It is reported as missing only when all twenty-three earlier views
   * were found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes the root plus twenty-four views in the order bind finds them. It is private, so only
   * bind, after its null checks, can call it.
   */
  private FragmentWebpageBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText editSearch,
      @NonNull EditText editSearch2, @NonNull EditText editSearch3, @NonNull ImageView imgBack,
      @NonNull ImageView imgBg, @NonNull ImageView imgSwitch, @NonNull LinearLayout lvSearch,
      @NonNull ProgressBar pb, @NonNull RadioButton rbBaidu, @NonNull RadioButton rbGoogle,
      @NonNull RadioGroup rgSearch, @NonNull RelativeLayout rvLanguage,
      @NonNull RelativeLayout rvSearch, @NonNull RelativeLayout rvTop, @NonNull TextView tvFrom,
      @NonNull TextView tvLanguage, @NonNull TextView tvRefresh, @NonNull TextView tvSearch,
      @NonNull TextView tvSearch3, @NonNull TextView tvTo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editSearch = editSearch;
    this.editSearch2 = editSearch2;
    this.editSearch3 = editSearch3;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgSwitch = imgSwitch;
    this.lvSearch = lvSearch;
    this.pb = pb;
    this.rbBaidu = rbBaidu;
    this.rbGoogle = rbGoogle;
    this.rgSearch = rgSearch;
    this.rvLanguage = rvLanguage;
    this.rvSearch = rvSearch;
    this.rvTop = rvTop;
    this.tvFrom = tvFrom;
    this.tvLanguage = tvLanguage;
    this.tvRefresh = tvRefresh;
    this.tvSearch = tvSearch;
    this.tvSearch3 = tvSearch3;
    this.tvTo = tvTo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root stays detached, and its layout_* attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the RelativeLayout root itself rather than
    // parent, as bind needs. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_webpage, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebpageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is written before its lookup, so at a break id names the view that was missed.
    // Because order is fixed, if edit_search2 and web_view are both absent, edit_search2 is
    // reported.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the subtrees of the root's children, not the root itself. A
      // null result means no descendant has this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // The found view is cast to EditText on assignment. A view with this id but an unrelated
      // class throws ClassCastException instead of breaking out.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.edit_search2;
      EditText editSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (editSearch2 == null) {
        break missingId;
      }

      id = R.id.edit_search3;
      EditText editSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (editSearch3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.lv_search;
      LinearLayout lvSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rb_baidu;
      RadioButton rbBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rbBaidu == null) {
        break missingId;
      }

      id = R.id.rb_google;
      RadioButton rbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rbGoogle == null) {
        break missingId;
      }

      id = R.id.rg_search;
      RadioGroup rgSearch = ViewBindings.findChildViewById(rootView, id);
      if (rgSearch == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RelativeLayout rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RelativeLayout rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The resource name is tv_search_3 while the field is tvSearch3. The R.id name, not the
      // field name, must match the layout.
      id = R.id.tv_search_3;
      TextView tvSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch3 == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view. The cast requires the layout
      // root to be a RelativeLayout.
      return new FragmentWebpageBinding((RelativeLayout) rootView, divider, divider1, divider2,
          editSearch, editSearch2, editSearch3, imgBack, imgBg, imgSwitch, lvSearch, pb, rbBaidu,
          rbGoogle, rgSearch, rvLanguage, rvSearch, rvTop, tvFrom, tvLanguage, tvRefresh, tvSearch,
          tvSearch3, tvTo, webView);
    }
    // getResourceName maps the int id to its package:id/entry name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
