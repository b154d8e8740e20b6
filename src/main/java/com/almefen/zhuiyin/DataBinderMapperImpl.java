/*
 * Maps Android layout resource ids and view tags to the binding classes that attach data to those
 * layouts, and maps binding variable ids to their names. A layout resource id is first turned into
 * a local constant from 1 to 25 through layoutIds, and the getDataBinder overloads then switch on
 * that constant. Each case checks that the root view's tag matches the expected tag before it
 * builds that layout's binding. getLayoutId runs the other way, from a tag string to a resource
 * id, through the lazily loaded InnerLayoutIdLookup table. All tables are static, filled once when
 * their class is initialized, and only read afterwards.
 */
package com.almefen.zhuiyin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.databinding.ActivityCallCardEditBindingImpl;
import com.almefen.zhuiyin.databinding.ActivityCallRecommendBindingImpl;
import com.almefen.zhuiyin.databinding.ActivityChannelWelcomeEditBindingImpl;
import com.almefen.zhuiyin.databinding.ActivityMomentsDetailBindingImpl;
import com.almefen.zhuiyin.databinding.ActivityPostDynamicBindingImpl;
import com.almefen.zhuiyin.databinding.ActivitySayHelloSettingBindingImpl;
import com.almefen.zhuiyin.databinding.ActivityWelcomeNoticeBindingImpl;
import com.almefen.zhuiyin.databinding.DialogAmuseEmptySeatOperationDialogBindingImpl;
import com.almefen.zhuiyin.databinding.DialogUserInfoBindingImpl;
import com.almefen.zhuiyin.databinding.FragmentUserInfoBindingImpl;
import com.almefen.zhuiyin.databinding.ItemCharacterBindingImpl;
import com.almefen.zhuiyin.databinding.ItemDialogGameNickBindingImpl;
import com.almefen.zhuiyin.databinding.ItemGameNickBindingBindingImpl;
import com.almefen.zhuiyin.databinding.ItemMyAccountLevelBindingImpl;
import com.almefen.zhuiyin.databinding.ItemMyChannelBindBindingImpl;
import com.almefen.zhuiyin.databinding.ItemNoChannelBindBindingImpl;
import com.almefen.zhuiyin.databinding.ItemRecommendCallCardBindingImpl;
import com.almefen.zhuiyin.databinding.ItemTitleLayoutContainerBindingImpl;
import com.almefen.zhuiyin.databinding.ItemUserinfoAccountBindingImpl;
import com.almefen.zhuiyin.databinding.ItemUserinfoGiftBindingImpl;
import com.almefen.zhuiyin.databinding.ItemUserinfoVipCardContainerBindingImpl;
import com.almefen.zhuiyin.databinding.ItemUserinfoWebBindBindingImpl;
import com.almefen.zhuiyin.databinding.LayoutMeTopHeaderBindingImpl;
import com.almefen.zhuiyin.databinding.ListItemUserMedalNewBindingImpl;
import com.almefen.zhuiyin.databinding.ViewTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local LAYOUT_ constants below.
   * SparseIntArray.get returns 0 for a key it does not hold, which is how getDataBinder detects a
   * layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  /**
   * The local constants run from 1 to 25 with none equal to 0, because 0 is the not-found value
   * from layoutIds. Adding a layout needs a new constant, a put below, a switch case and an entry
   * in InnerLayoutIdLookup, or the layout resolves one way only.
   */
  private static final int LAYOUT_ACTIVITYCALLCARDEDIT = 1;

  private static final int LAYOUT_ACTIVITYCALLRECOMMEND = 2;

  private static final int LAYOUT_ACTIVITYCHANNELWELCOMEEDIT = 3;

  private static final int LAYOUT_ACTIVITYMOMENTSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPOSTDYNAMIC = 5;

  private static final int LAYOUT_ACTIVITYSAYHELLOSETTING = 6;

  private static final int LAYOUT_ACTIVITYWELCOMENOTICE = 7;

  private static final int LAYOUT_DIALOGAMUSEEMPTYSEATOPERATIONDIALOG = 8;

  private static final int LAYOUT_DIALOGUSERINFO = 9;

  private static final int LAYOUT_FRAGMENTUSERINFO = 10;

  private static final int LAYOUT_ITEMCHARACTER = 11;

  private static final int LAYOUT_ITEMDIALOGGAMENICK = 12;

  private static final int LAYOUT_ITEMGAMENICKBINDING = 13;

  private static final int LAYOUT_ITEMMYACCOUNTLEVEL = 14;

  private static final int LAYOUT_ITEMMYCHANNELBIND = 15;

  private static final int LAYOUT_ITEMNOCHANNELBIND = 16;

  private static final int LAYOUT_ITEMRECOMMENDCALLCARD = 17;

  private static final int LAYOUT_ITEMTITLELAYOUTCONTAINER = 18;

  private static final int LAYOUT_ITEMUSERINFOACCOUNT = 19;

  private static final int LAYOUT_ITEMUSERINFOGIFT = 20;

  private static final int LAYOUT_ITEMUSERINFOVIPCARDCONTAINER = 21;

  private static final int LAYOUT_ITEMUSERINFOWEBBIND = 22;

  private static final int LAYOUT_LAYOUTMETOPHEADER = 23;

  private static final int LAYOUT_LISTITEMUSERMEDALNEW = 24;

  private static final int LAYOUT_VIEWTITLELAYOUT = 25;

  static {
    // Runs once at class initialization and stores 25 pairs, one for each local constant, so every
    // switch case in getDataBinder can be reached.
    layoutIds.put(R.layout.activity_call_card_edit, LAYOUT_ACTIVITYCALLCARDEDIT);
    layoutIds.put(R.layout.activity_call_recommend, LAYOUT_ACTIVITYCALLRECOMMEND);
    layoutIds.put(R.layout.activity_channel_welcome_edit, LAYOUT_ACTIVITYCHANNELWELCOMEEDIT);
    layoutIds.put(R.layout.activity_moments_detail, LAYOUT_ACTIVITYMOMENTSDETAIL);
    layoutIds.put(R.layout.activity_post_dynamic, LAYOUT_ACTIVITYPOSTDYNAMIC);
    layoutIds.put(R.layout.activity_say_hello_setting, LAYOUT_ACTIVITYSAYHELLOSETTING);
    layoutIds.put(R.layout.activity_welcome_notice, LAYOUT_ACTIVITYWELCOMENOTICE);
    layoutIds.put(R.layout.dialog_amuse_empty_seat_operation_dialog, LAYOUT_DIALOGAMUSEEMPTYSEATOPERATIONDIALOG);
    layoutIds.put(R.layout.dialog_user_info, LAYOUT_DIALOGUSERINFO);
    layoutIds.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.item_character, LAYOUT_ITEMCHARACTER);
    layoutIds.put(R.layout.item_dialog_game_nick, LAYOUT_ITEMDIALOGGAMENICK);
    layoutIds.put(R.layout.item_game_nick_binding, LAYOUT_ITEMGAMENICKBINDING);
    layoutIds.put(R.layout.item_my_account_level, LAYOUT_ITEMMYACCOUNTLEVEL);
    layoutIds.put(R.layout.item_my_channel_bind, LAYOUT_ITEMMYCHANNELBIND);
    layoutIds.put(R.layout.item_no_channel_bind, LAYOUT_ITEMNOCHANNELBIND);
    layoutIds.put(R.layout.item_recommend_call_card, LAYOUT_ITEMRECOMMENDCALLCARD);
    layoutIds.put(R.layout.item_title_layout_container, LAYOUT_ITEMTITLELAYOUTCONTAINER);
    layoutIds.put(R.layout.item_userinfo_account, LAYOUT_ITEMUSERINFOACCOUNT);
    layoutIds.put(R.layout.item_userinfo_gift, LAYOUT_ITEMUSERINFOGIFT);
    layoutIds.put(R.layout.item_userinfo_vip_card_container, LAYOUT_ITEMUSERINFOVIPCARDCONTAINER);
    layoutIds.put(R.layout.item_userinfo_web_bind, LAYOUT_ITEMUSERINFOWEBBIND);
    layoutIds.put(R.layout.layout_me_top_header, LAYOUT_LAYOUTMETOPHEADER);
    layoutIds.put(R.layout.list_item_user_medal_new, LAYOUT_LISTITEMUSERMEDALNEW);
    layoutIds.put(R.layout.view_title_layout, LAYOUT_VIEWTITLELAYOUT);
  }

  /**
   * Lists other mappers that the data binding library also consults, so that layouts and variable
   * ids this mapper does not know can still be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added: the base-adapters mapper from the library
    // and a second mapper from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixnofen.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name stored for a binding variable id in BrIdNames. For example, id 8 gives
   * "user". SparseArray.get returns null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }

  /**
   * Builds the binding for a single root view. A layout id that is not in layoutIds gives null
   * without the tag being read. A known layout needs a non-null tag equal to "layout/<name>_0", or
   * the call throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_user_info maps to 9, so the switch takes the LAYOUT_DIALOGUSERINFO
    // case. An unmapped id gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts may have no tag at all.
      final Object tag = view.getTag();
      // A null tag on a handled layout is an error rather than a null result, because the switch
      // below needs a tag to compare.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals test of the tag against the layout's "_0"
      // tag string, then either a new binding built on this view or an IllegalArgumentException
      // that includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALLCARDEDIT: {
          // The string literal is on the left of equals, so any non-String tag object simply fails
          // the test and reaches the throw instead of causing a ClassCastException.
          if("layout/activity_call_card_edit_0".equals(tag)) {
            return new ActivityCallCardEditBindingImpl(component, view);
          }
          // The message gives the layout name and the tag that was found, which is the first thing
          // to check when a view was inflated from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_call_card_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLRECOMMEND: {
          if("layout/activity_call_recommend_0".equals(tag)) {
            return new ActivityCallRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELWELCOMEEDIT: {
          if("layout/activity_channel_welcome_edit_0".equals(tag)) {
            return new ActivityChannelWelcomeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_welcome_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTSDETAIL: {
          if("layout/activity_moments_detail_0".equals(tag)) {
            return new ActivityMomentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moments_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDYNAMIC: {
          if("layout/activity_post_dynamic_0".equals(tag)) {
            return new ActivityPostDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAYHELLOSETTING: {
          if("layout/activity_say_hello_setting_0".equals(tag)) {
            return new ActivitySayHelloSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_say_hello_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMENOTICE: {
          if("layout/activity_welcome_notice_0".equals(tag)) {
            return new ActivityWelcomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMUSEEMPTYSEATOPERATIONDIALOG: {
          if("layout/dialog_amuse_empty_seat_operation_dialog_0".equals(tag)) {
            return new DialogAmuseEmptySeatOperationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amuse_empty_seat_operation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINFO: {
          if("layout/dialog_user_info_0".equals(tag)) {
            return new DialogUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTER: {
          if("layout/item_character_0".equals(tag)) {
            return new ItemCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGGAMENICK: {
          if("layout/item_dialog_game_nick_0".equals(tag)) {
            return new ItemDialogGameNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_game_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMENICKBINDING: {
          if("layout/item_game_nick_binding_0".equals(tag)) {
            return new ItemGameNickBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_nick_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYACCOUNTLEVEL: {
          if("layout/item_my_account_level_0".equals(tag)) {
            return new ItemMyAccountLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_account_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHANNELBIND: {
          if("layout/item_my_channel_bind_0".equals(tag)) {
            return new ItemMyChannelBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_channel_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOCHANNELBIND: {
          if("layout/item_no_channel_bind_0".equals(tag)) {
            return new ItemNoChannelBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_channel_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDCALLCARD: {
          if("layout/item_recommend_call_card_0".equals(tag)) {
            return new ItemRecommendCallCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_call_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLELAYOUTCONTAINER: {
          if("layout/item_title_layout_container_0".equals(tag)) {
            return new ItemTitleLayoutContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFOACCOUNT: {
          if("layout/item_userinfo_account_0".equals(tag)) {
            return new ItemUserinfoAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_userinfo_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFOGIFT: {
          if("layout/item_userinfo_gift_0".equals(tag)) {
            return new ItemUserinfoGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_userinfo_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFOVIPCARDCONTAINER: {
          if("layout/item_userinfo_vip_card_container_0".equals(tag)) {
            return new ItemUserinfoVipCardContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_userinfo_vip_card_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFOWEBBIND: {
          if("layout/item_userinfo_web_bind_0".equals(tag)) {
            return new ItemUserinfoWebBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_userinfo_web_bind is invalid. Received: " + tag);
        }
        // This is the only layout whose binding constructor takes an array of root views, which is
        // why it also appears in the View[] overload below.
        case  LAYOUT_LAYOUTMETOPHEADER: {
          if("layout/layout_me_top_header_0".equals(tag)) {
            // The single view is wrapped in a one-element array so the same array constructor
            // serves both overloads.
            return new LayoutMeTopHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_me_top_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSERMEDALNEW: {
          if("layout/list_item_user_medal_new_0".equals(tag)) {
            return new ListItemUserMedalNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_medal_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLELAYOUT: {
          if("layout/view_title_layout_0".equals(tag)) {
            return new ViewTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds. Matched layouts either return a binding
    // or throw.
    return null;
  }

  /**
   * Turns a tag such as "layout/item_character_0" into its resource id, R.layout.item_character,
   * and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag never reaches HashMap.get and
    // touching this method with null does not trigger the lookup class's initialization.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, so its 25 string entries
    // are built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before it is unboxed, since unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding for a layout with several root views. Only layout_me_top_header is handled
   * here, and every other mapped layout gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same two-step lookup as the single-view overload, so an unmapped layout id gives 0
    // and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and the other views in the array are passed
      // through without their tags being read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout other than layout_me_top_header matches no case here and falls through to
      // the null return, even though its tag was already checked for null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMETOPHEADER: {
          if("layout/layout_me_top_header_0".equals(tag)) {
            // The whole array is handed to the binding, unlike the single-view overload, which
            // wraps one view.
            return new LayoutMeTopHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_me_top_header is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for known single-root layouts, which are served by the View overload instead.
    return null;
  }

  /**
   * Holds the tag-to-resource table in its own nested class, so it is only filled on first use by
   * getLayoutId and not when the outer class is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key has the form "layout/<layout name>_0", the same string that getDataBinder compares
     * against the view tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each tag here is the same one tested in the matching switch case, and a mismatch between
      // the two would let getLayoutId find a layout whose binding then throws on the tag check.
      sKeys.put("layout/activity_call_card_edit_0", R.layout.activity_call_card_edit);
      sKeys.put("layout/activity_call_recommend_0", R.layout.activity_call_recommend);
      sKeys.put("layout/activity_channel_welcome_edit_0", R.layout.activity_channel_welcome_edit);
      sKeys.put("layout/activity_moments_detail_0", R.layout.activity_moments_detail);
      sKeys.put("layout/activity_post_dynamic_0", R.layout.activity_post_dynamic);
      sKeys.put("layout/activity_say_hello_setting_0", R.layout.activity_say_hello_setting);
      sKeys.put("layout/activity_welcome_notice_0", R.layout.activity_welcome_notice);
      sKeys.put("layout/dialog_amuse_empty_seat_operation_dialog_0", R.layout.dialog_amuse_empty_seat_operation_dialog);
      sKeys.put("layout/dialog_user_info_0", R.layout.dialog_user_info);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/item_character_0", R.layout.item_character);
      sKeys.put("layout/item_dialog_game_nick_0", R.layout.item_dialog_game_nick);
      sKeys.put("layout/item_game_nick_binding_0", R.layout.item_game_nick_binding);
      sKeys.put("layout/item_my_account_level_0", R.layout.item_my_account_level);
      sKeys.put("layout/item_my_channel_bind_0", R.layout.item_my_channel_bind);
      sKeys.put("layout/item_no_channel_bind_0", R.layout.item_no_channel_bind);
      sKeys.put("layout/item_recommend_call_card_0", R.layout.item_recommend_call_card);
      sKeys.put("layout/item_title_layout_container_0", R.layout.item_title_layout_container);
      sKeys.put("layout/item_userinfo_account_0", R.layout.item_userinfo_account);
      sKeys.put("layout/item_userinfo_gift_0", R.layout.item_userinfo_gift);
      sKeys.put("layout/item_userinfo_vip_card_container_0", R.layout.item_userinfo_vip_card_container);
      sKeys.put("layout/item_userinfo_web_bind_0", R.layout.item_userinfo_web_bind);
      sKeys.put("layout/layout_me_top_header_0", R.layout.layout_me_top_header);
      sKeys.put("layout/list_item_user_medal_new_0", R.layout.list_item_user_medal_new);
      sKeys.put("layout/view_title_layout_0", R.layout.view_title_layout);
    }
  }

  // Maps binding variable ids to their names.
  private static class BrIdNames {
    /**
     * Indexed by binding variable id, with the values read by convertBrIdToString. The entries run
     * from 0 to 22.
     */
    static final SparseArray<String> names = new SparseArray<String>(24);

    static {
      // Id 0, "_all", is the first entry, and every other variable name has a positive id.
      names.put(0, "_all");
      names.put(1, "item");
      names.put(2, "anchorAdapter");
      names.put(3, "tuhaoNick");
      names.put(4, "tuhaoScore");
      names.put(5, "heartWord");
      names.put(6, "anchorNick");
      names.put(7, "anchorListModel");
      names.put(8, "user");
      names.put(9, "singleAnchorModel");
      names.put(10, "callCardItemViewModel");
      names.put(11, "gameNickViewModel");
      names.put(12, "titleView");
      names.put(13, "medalItemClick");
      names.put(14, "characterItemViewModel");
      names.put(15, "callRecommendViewModel");
      names.put(16, "medalViewModel");
      names.put(17, "noChannelViewModel");
      names.put(18, "myChannelItemViewModel");
      names.put(19, "viewModel");
      names.put(20, "userDialog");
      names.put(21, "gameNickItemClick");
      // The highest id stored is 22, so convertBrIdToString returns null for 23 and above.
      names.put(22, "model");
    }
  }
}
