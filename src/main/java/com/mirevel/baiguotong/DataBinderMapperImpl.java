/*
 * Maps Android layout resource ids to data binding classes, so that a binding object can be built
 * for an inflated root view. A resource id is first turned into a small local constant from 1 to
 * 28 through a static SparseIntArray. That constant picks a switch case, which checks the root
 * view's tag against one expected string and then constructs the matching BindingImpl. A second,
 * string-keyed table runs the other way, from tag to resource id, for getLayoutId, and a one-entry
 * table names binding id 0. All tables are filled in static initializers and only read afterwards,
 * and collectDependencies adds the base adapters module's mapper as the single dependency.
 */
package com.mirevel.baiguotong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirevel.baiguotong.databinding.DialogCaptureNoResponseBindingImpl;
import com.mirevel.baiguotong.databinding.DialogDeleteRecordBindingImpl;
import com.mirevel.baiguotong.databinding.DialogEditRecordTitleBindingImpl;
import com.mirevel.baiguotong.databinding.DialogExplainScreenBindingImpl;
import com.mirevel.baiguotong.databinding.DialogFileTipsBindingImpl;
import com.mirevel.baiguotong.databinding.DialogLanguageChooseTipsBindingImpl;
import com.mirevel.baiguotong.databinding.DialogLiveImgBindingImpl;
import com.mirevel.baiguotong.databinding.DialogPayLiveTipsBindingImpl;
import com.mirevel.baiguotong.databinding.DialogPayLiveWayBindingImpl;
import com.mirevel.baiguotong.databinding.DialogPromptBindingImpl;
import com.mirevel.baiguotong.databinding.DialogScanPairingBluetoothBindingImpl;
import com.mirevel.baiguotong.databinding.DialogScreenProjectionBindingImpl;
import com.mirevel.baiguotong.databinding.DialogSelectColorBindingImpl;
import com.mirevel.baiguotong.databinding.DialogServerNodeBindingImpl;
import com.mirevel.baiguotong.databinding.DialogTextSureTipsBindingImpl;
import com.mirevel.baiguotong.databinding.DialogTextTipsBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentAllBloggerBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentChatFriendBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentChatMessageBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentChatVideoBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentFollowedBloggerBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentLiveBloggerBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentNetWorkCallBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentRankingListBindingImpl;
import com.mirevel.baiguotong.databinding.FragmentRedemptionListBindingImpl;
import com.mirevel.baiguotong.databinding.IndicateLayoutBindingImpl;
import com.mirevel.baiguotong.databinding.ItemTwsUpgradationBindingImpl;
import com.mirevel.baiguotong.databinding.ItemXpopuRecordDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads only static tables or builds new objects, so any
 * instance answers the same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on "> 0" to tell a known layout from an unknown one, so none of these
   * constants may be 0 or negative.
   */
  private static final int LAYOUT_DIALOGCAPTURENORESPONSE = 1;

  private static final int LAYOUT_DIALOGDELETERECORD = 2;

  private static final int LAYOUT_DIALOGEDITRECORDTITLE = 3;

  private static final int LAYOUT_DIALOGEXPLAINSCREEN = 4;

  private static final int LAYOUT_DIALOGFILETIPS = 5;

  private static final int LAYOUT_DIALOGLANGUAGECHOOSETIPS = 6;

  private static final int LAYOUT_DIALOGLIVEIMG = 7;

  private static final int LAYOUT_DIALOGPAYLIVETIPS = 8;

  private static final int LAYOUT_DIALOGPAYLIVEWAY = 9;

  private static final int LAYOUT_DIALOGPROMPT = 10;

  private static final int LAYOUT_DIALOGSCANPAIRINGBLUETOOTH = 11;

  private static final int LAYOUT_DIALOGSCREENPROJECTION = 12;

  private static final int LAYOUT_DIALOGSELECTCOLOR = 13;

  private static final int LAYOUT_DIALOGSERVERNODE = 14;

  private static final int LAYOUT_DIALOGTEXTSURETIPS = 15;

  private static final int LAYOUT_DIALOGTEXTTIPS = 16;

  private static final int LAYOUT_FRAGMENTALLBLOGGER = 17;

  private static final int LAYOUT_FRAGMENTCHATFRIEND = 18;

  private static final int LAYOUT_FRAGMENTCHATMESSAGE = 19;

  private static final int LAYOUT_FRAGMENTCHATVIDEO = 20;

  private static final int LAYOUT_FRAGMENTFOLLOWEDBLOGGER = 21;

  private static final int LAYOUT_FRAGMENTLIVEBLOGGER = 22;

  private static final int LAYOUT_FRAGMENTNETWORKCALL = 23;

  private static final int LAYOUT_FRAGMENTRANKINGLIST = 24;

  private static final int LAYOUT_FRAGMENTREDEMPTIONLIST = 25;

  private static final int LAYOUT_INDICATELAYOUT = 26;

  private static final int LAYOUT_ITEMTWSUPGRADATION = 27;

  /**
   * The highest constant equals the number of layouts, 28, which is also the initial capacity
   * given to both layout tables. Adding a layout means adding a constant, a put in each table, and
   * a switch case together.
   */
  private static final int LAYOUT_ITEMXPOPURECORDDETAIL = 28;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The capacity of 28
   * matches the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The order of these puts does not affect lookups, since SparseIntArray keeps its keys sorted
    // and finds them by binary search. Putting the same resource id twice would leave only the
    // later constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_capture_no_response, LAYOUT_DIALOGCAPTURENORESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_record, LAYOUT_DIALOGDELETERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_record_title, LAYOUT_DIALOGEDITRECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_explain_screen, LAYOUT_DIALOGEXPLAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_tips, LAYOUT_DIALOGFILETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_choose_tips, LAYOUT_DIALOGLANGUAGECHOOSETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_img, LAYOUT_DIALOGLIVEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_live_tips, LAYOUT_DIALOGPAYLIVETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_live_way, LAYOUT_DIALOGPAYLIVEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_pairing_bluetooth, LAYOUT_DIALOGSCANPAIRINGBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_screen_projection, LAYOUT_DIALOGSCREENPROJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_color, LAYOUT_DIALOGSELECTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_server_node, LAYOUT_DIALOGSERVERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_sure_tips, LAYOUT_DIALOGTEXTSURETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_tips, LAYOUT_DIALOGTEXTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_blogger, LAYOUT_FRAGMENTALLBLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_friend, LAYOUT_FRAGMENTCHATFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_message, LAYOUT_FRAGMENTCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_video, LAYOUT_FRAGMENTCHATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followed_blogger, LAYOUT_FRAGMENTFOLLOWEDBLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_blogger, LAYOUT_FRAGMENTLIVEBLOGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_work_call, LAYOUT_FRAGMENTNETWORKCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redemption_list, LAYOUT_FRAGMENTREDEMPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indicate_layout, LAYOUT_INDICATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tws_upgradation, LAYOUT_ITEMTWSUPGRADATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xpopu_record_detail, LAYOUT_ITEMXPOPURECORDDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray's default, which skips the whole block and
    // reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found, so an unknown layout whose view has no tag
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails with RuntimeException rather than returning
      // null, so this case cannot be mistaken for an unsupported layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. It must equal the key stored for the same layout
      // in InnerLayoutIdLookup, so that getLayoutId and this method agree on which tag belongs to
      // which resource id.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCAPTURENORESPONSE: {
          // The literal is the receiver of equals, so the call never runs on a null. A tag that is
          // not an equal String simply fails the test and reaches the throw.
          if ("layout/dialog_capture_no_response_0".equals(tag)) {
            return new DialogCaptureNoResponseBindingImpl(component, view);
          }
          // Throwing here, instead of leaving the switch, means a wrong tag on a known layout is
          // reported rather than turned into the null return at the end.
          throw new IllegalArgumentException("The tag for dialog_capture_no_response is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETERECORD: {
          if ("layout/dialog_delete_record_0".equals(tag)) {
            return new DialogDeleteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITRECORDTITLE: {
          if ("layout/dialog_edit_record_title_0".equals(tag)) {
            return new DialogEditRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_record_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPLAINSCREEN: {
          if ("layout/dialog_explain_screen_0".equals(tag)) {
            return new DialogExplainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_explain_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILETIPS: {
          if ("layout/dialog_file_tips_0".equals(tag)) {
            return new DialogFileTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGECHOOSETIPS: {
          if ("layout/dialog_language_choose_tips_0".equals(tag)) {
            return new DialogLanguageChooseTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language_choose_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEIMG: {
          if ("layout/dialog_live_img_0".equals(tag)) {
            return new DialogLiveImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYLIVETIPS: {
          if ("layout/dialog_pay_live_tips_0".equals(tag)) {
            return new DialogPayLiveTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_live_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYLIVEWAY: {
          if ("layout/dialog_pay_live_way_0".equals(tag)) {
            return new DialogPayLiveWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_live_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMPT: {
          if ("layout/dialog_prompt_0".equals(tag)) {
            return new DialogPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCANPAIRINGBLUETOOTH: {
          if ("layout/dialog_scan_pairing_bluetooth_0".equals(tag)) {
            return new DialogScanPairingBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scan_pairing_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCREENPROJECTION: {
          if ("layout/dialog_screen_projection_0".equals(tag)) {
            return new DialogScreenProjectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screen_projection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCOLOR: {
          if ("layout/dialog_select_color_0".equals(tag)) {
            return new DialogSelectColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERVERNODE: {
          if ("layout/dialog_server_node_0".equals(tag)) {
            return new DialogServerNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_server_node is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTSURETIPS: {
          if ("layout/dialog_text_sure_tips_0".equals(tag)) {
            return new DialogTextSureTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_sure_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTTIPS: {
          if ("layout/dialog_text_tips_0".equals(tag)) {
            return new DialogTextTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLBLOGGER: {
          if ("layout/fragment_all_blogger_0".equals(tag)) {
            return new FragmentAllBloggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_blogger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATFRIEND: {
          if ("layout/fragment_chat_friend_0".equals(tag)) {
            return new FragmentChatFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMESSAGE: {
          if ("layout/fragment_chat_message_0".equals(tag)) {
            return new FragmentChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATVIDEO: {
          if ("layout/fragment_chat_video_0".equals(tag)) {
            return new FragmentChatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWEDBLOGGER: {
          if ("layout/fragment_followed_blogger_0".equals(tag)) {
            return new FragmentFollowedBloggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followed_blogger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEBLOGGER: {
          if ("layout/fragment_live_blogger_0".equals(tag)) {
            return new FragmentLiveBloggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_blogger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKCALL: {
          if ("layout/fragment_net_work_call_0".equals(tag)) {
            return new FragmentNetWorkCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_work_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEMPTIONLIST: {
          if ("layout/fragment_redemption_list_0".equals(tag)) {
            return new FragmentRedemptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redemption_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INDICATELAYOUT: {
          if ("layout/indicate_layout_0".equals(tag)) {
            return new IndicateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indicate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWSUPGRADATION: {
          if ("layout/item_tws_upgradation_0".equals(tag)) {
            return new ItemTwsUpgradationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tws_upgradation is invalid. Received: " + tag);
        }
        // The last case follows the same pattern as all the others above it: one tag literal, one
        // constructor, one throw.
        case  LAYOUT_ITEMXPOPURECORDDETAIL: {
          if ("layout/item_xpopu_record_detail_0".equals(tag)) {
            return new ItemXpopuRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xpopu_record_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, because every listed case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same "> 0" test as the single-view overload, so unknown layout
    // ids return null here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements are never read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no cases, so once the tag check passes, every known layout falls through
      // to null. Of the 28 layouts, none is bound through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag never triggers loading of
    // that holder class or its static block.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initializes InnerLayoutIdLookup, filling its map
    // before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when it is first accessed, which happens in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry; the key is an int binding id and the value is that id's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only binding id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table. It is initialized by the first getLayoutId call that
   * passes a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 28 is rounded up to a 32-slot table with a threshold of 24 under the default
     * 0.75 load factor. Inserting all 28 keys therefore triggers one resize, to 64 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must match, character for character, the tag literal in the getDataBinder case
      // for the same layout. A mismatch would let getLayoutId return an id whose binding
      // getDataBinder then rejects with IllegalArgumentException.
      sKeys.put("layout/dialog_capture_no_response_0", R.layout.dialog_capture_no_response);
      sKeys.put("layout/dialog_delete_record_0", R.layout.dialog_delete_record);
      sKeys.put("layout/dialog_edit_record_title_0", R.layout.dialog_edit_record_title);
      sKeys.put("layout/dialog_explain_screen_0", R.layout.dialog_explain_screen);
      sKeys.put("layout/dialog_file_tips_0", R.layout.dialog_file_tips);
      sKeys.put("layout/dialog_language_choose_tips_0", R.layout.dialog_language_choose_tips);
      sKeys.put("layout/dialog_live_img_0", R.layout.dialog_live_img);
      sKeys.put("layout/dialog_pay_live_tips_0", R.layout.dialog_pay_live_tips);
      sKeys.put("layout/dialog_pay_live_way_0", R.layout.dialog_pay_live_way);
      sKeys.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
      sKeys.put("layout/dialog_scan_pairing_bluetooth_0", R.layout.dialog_scan_pairing_bluetooth);
      sKeys.put("layout/dialog_screen_projection_0", R.layout.dialog_screen_projection);
      sKeys.put("layout/dialog_select_color_0", R.layout.dialog_select_color);
      sKeys.put("layout/dialog_server_node_0", R.layout.dialog_server_node);
      sKeys.put("layout/dialog_text_sure_tips_0", R.layout.dialog_text_sure_tips);
      sKeys.put("layout/dialog_text_tips_0", R.layout.dialog_text_tips);
      sKeys.put("layout/fragment_all_blogger_0", R.layout.fragment_all_blogger);
      sKeys.put("layout/fragment_chat_friend_0", R.layout.fragment_chat_friend);
      sKeys.put("layout/fragment_chat_message_0", R.layout.fragment_chat_message);
      sKeys.put("layout/fragment_chat_video_0", R.layout.fragment_chat_video);
      sKeys.put("layout/fragment_followed_blogger_0", R.layout.fragment_followed_blogger);
      sKeys.put("layout/fragment_live_blogger_0", R.layout.fragment_live_blogger);
      sKeys.put("layout/fragment_net_work_call_0", R.layout.fragment_net_work_call);
      sKeys.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
      sKeys.put("layout/fragment_redemption_list_0", R.layout.fragment_redemption_list);
      sKeys.put("layout/indicate_layout_0", R.layout.indicate_layout);
      sKeys.put("layout/item_tws_upgradation_0", R.layout.item_tws_upgradation);
      // The last of the 28 entries, one per local layout constant. Every resource id appears both
      // here and in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_xpopu_record_detail_0", R.layout.item_xpopu_record_detail);
    }
  }
}
