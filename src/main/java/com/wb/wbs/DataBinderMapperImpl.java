/*
 * Translates Android layout resource ids into binding objects for sixteen data-bound layouts. A
 * layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and the switch
 * in getDataBinder uses that number to pick the binding class. The root view's tag must equal the
 * expected layout tag string before the binding is built. getLayoutId does the reverse trip from a
 * tag to a layout id, and convertBrIdToString turns the numbers in BR back into variable names.
 * collectDependencies returns two further mappers from libraries this module uses.
 */
package com.wb.wbs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.wbs.databinding.ActivitySysMsgBindingImpl;
import com.wb.wbs.databinding.KjActivityFeedbackBindingImpl;
import com.wb.wbs.databinding.VcActivityChatBindingImpl;
import com.wb.wbs.databinding.WbActivityEditBindingImpl;
import com.wb.wbs.databinding.WbActivityFollowBindingImpl;
import com.wb.wbs.databinding.WbActivityLoginBindingImpl;
import com.wb.wbs.databinding.WbActivityMainBindingImpl;
import com.wb.wbs.databinding.WbActivitySettingBindingImpl;
import com.wb.wbs.databinding.WbActivityTopicInfoBindingImpl;
import com.wb.wbs.databinding.WbActivityUserInfoBindingImpl;
import com.wb.wbs.databinding.WbActivityWebBindingImpl;
import com.wb.wbs.databinding.WbFragmentFBindingImpl;
import com.wb.wbs.databinding.WbFragmentOBindingImpl;
import com.wb.wbs.databinding.WbFragmentTBindingImpl;
import com.wb.wbs.databinding.WbFragmentThBindingImpl;
import com.wb.wbs.databinding.WbViewSquareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 16 and are never 0, because SparseIntArray.get returns 0 for an absent
   * key. getDataBinder uses that 0 to mean the layout is not one of these sixteen.
   */
  private static final int LAYOUT_ACTIVITYSYSMSG = 1;

  private static final int LAYOUT_KJACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_VCACTIVITYCHAT = 3;

  private static final int LAYOUT_WBACTIVITYEDIT = 4;

  private static final int LAYOUT_WBACTIVITYFOLLOW = 5;

  private static final int LAYOUT_WBACTIVITYLOGIN = 6;

  private static final int LAYOUT_WBACTIVITYMAIN = 7;

  private static final int LAYOUT_WBACTIVITYSETTING = 8;

  private static final int LAYOUT_WBACTIVITYTOPICINFO = 9;

  private static final int LAYOUT_WBACTIVITYUSERINFO = 10;

  private static final int LAYOUT_WBACTIVITYWEB = 11;

  private static final int LAYOUT_WBFRAGMENTF = 12;

  private static final int LAYOUT_WBFRAGMENTO = 13;

  private static final int LAYOUT_WBFRAGMENTT = 14;

  private static final int LAYOUT_WBFRAGMENTTH = 15;

  private static final int LAYOUT_WBVIEWSQUARE = 16;

  /**
   * Maps each R.layout id to its local id. It is sized 16 for the sixteen entries put in the
   * static block below, which runs once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.activity_sys_msg, LAYOUT_ACTIVITYSYSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.kj_activity_feedback, LAYOUT_KJACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.vc_activity_chat, LAYOUT_VCACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_edit, LAYOUT_WBACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_follow, LAYOUT_WBACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_login, LAYOUT_WBACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_main, LAYOUT_WBACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_setting, LAYOUT_WBACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_topic_info, LAYOUT_WBACTIVITYTOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_user_info, LAYOUT_WBACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_activity_web, LAYOUT_WBACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_fragment_f, LAYOUT_WBFRAGMENTF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_fragment_o, LAYOUT_WBFRAGMENTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_fragment_t, LAYOUT_WBFRAGMENTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_fragment_th, LAYOUT_WBFRAGMENTTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.wb.wbs.R.layout.wb_view_square, LAYOUT_WBVIEWSQUARE);
  }

  /**
   * Example: given R.layout.wb_activity_web, the lookup yields 11, the tag must be exactly
   * "layout/wb_activity_web_0", and a WbActivityWebBindingImpl is returned. A layout id not in the
   * table yields 0, and null is returned without touching the view. For a known layout, a missing
   * tag throws RuntimeException and any other tag throws IllegalArgumentException, so a wrong tag
   * is never reported as null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch so every known layout shares it. Tags are compared
      // with equals, so a tag that is not a String simply fails the match in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSYSMSG: {
          // Every case follows this shape: an exact match on the layout's tag string, or else an
          // error that names the layout and echoes the received tag. The same strings appear as
          // keys in InnerLayoutIdLookup.
          if ("layout/activity_sys_msg_0".equals(tag)) {
            return new ActivitySysMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_KJACTIVITYFEEDBACK: {
          if ("layout/kj_activity_feedback_0".equals(tag)) {
            return new KjActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kj_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_VCACTIVITYCHAT: {
          if ("layout/vc_activity_chat_0".equals(tag)) {
            return new VcActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYEDIT: {
          if ("layout/wb_activity_edit_0".equals(tag)) {
            return new WbActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYFOLLOW: {
          if ("layout/wb_activity_follow_0".equals(tag)) {
            return new WbActivityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYLOGIN: {
          if ("layout/wb_activity_login_0".equals(tag)) {
            return new WbActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYMAIN: {
          if ("layout/wb_activity_main_0".equals(tag)) {
            return new WbActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYSETTING: {
          if ("layout/wb_activity_setting_0".equals(tag)) {
            return new WbActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYTOPICINFO: {
          if ("layout/wb_activity_topic_info_0".equals(tag)) {
            return new WbActivityTopicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_topic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYUSERINFO: {
          if ("layout/wb_activity_user_info_0".equals(tag)) {
            return new WbActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WBACTIVITYWEB: {
          if ("layout/wb_activity_web_0".equals(tag)) {
            return new WbActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WBFRAGMENTF: {
          if ("layout/wb_fragment_f_0".equals(tag)) {
            return new WbFragmentFBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_fragment_f is invalid. Received: " + tag);
        }
        case  LAYOUT_WBFRAGMENTO: {
          if ("layout/wb_fragment_o_0".equals(tag)) {
            return new WbFragmentOBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_fragment_o is invalid. Received: " + tag);
        }
        case  LAYOUT_WBFRAGMENTT: {
          if ("layout/wb_fragment_t_0".equals(tag)) {
            return new WbFragmentTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_fragment_t is invalid. Received: " + tag);
        }
        case  LAYOUT_WBFRAGMENTTH: {
          if ("layout/wb_fragment_th_0".equals(tag)) {
            return new WbFragmentThBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_fragment_th is invalid. Received: " + tag);
        }
        case  LAYOUT_WBVIEWSQUARE: {
          if ("layout/wb_view_square_0".equals(tag)) {
            return new WbViewSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wb_view_square is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: returns null for a null or empty array, and for a known layout it only
   * checks that the first view carries a tag. Every path that does not throw ends in null, so none
   * of the sixteen layouts gets a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: for example, "layout/wb_view_square_0" gives
   * R.layout.wb_view_square. A null tag returns 0 before the map is consulted, and any string not
   * among the sixteen keys also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key makes the map return null, and that null is turned into 0 here instead of
    // being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 8 gives "model". Ids outside 0 to 14 have no entry, so SparseArray.get returns null,
   * which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two fresh mapper instances on each call: the androidx base adapters
   * mapper and the one from com.chad.library. The list is sized 2 for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static block runs only when convertBrIdToString first touches sKeys. Its
   * keys and names must match the constants in BR one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chatHandler");
      sKeys.put(2, "editHandler");
      sKeys.put(3, "fHandler");
      sKeys.put(4, "feedbackHandler");
      sKeys.put(5, "followHandler");
      sKeys.put(6, "infoHandler");
      sKeys.put(7, "itemEventHandler");
      sKeys.put(8, "model");
      sKeys.put(9, "oHandler");
      sKeys.put(10, "settingHandler");
      sKeys.put(11, "tHandler");
      sKeys.put(12, "topicHandler");
      sKeys.put(13, "viewHolder");
      sKeys.put(14, "webHandler");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder. A tag renamed in one place but not the
   * other makes the two methods disagree: either getLayoutId returns 0 for a tag that
   * getDataBinder accepts, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_sys_msg_0", com.wb.wbs.R.layout.activity_sys_msg);
      sKeys.put("layout/kj_activity_feedback_0", com.wb.wbs.R.layout.kj_activity_feedback);
      sKeys.put("layout/vc_activity_chat_0", com.wb.wbs.R.layout.vc_activity_chat);
      sKeys.put("layout/wb_activity_edit_0", com.wb.wbs.R.layout.wb_activity_edit);
      sKeys.put("layout/wb_activity_follow_0", com.wb.wbs.R.layout.wb_activity_follow);
      sKeys.put("layout/wb_activity_login_0", com.wb.wbs.R.layout.wb_activity_login);
      sKeys.put("layout/wb_activity_main_0", com.wb.wbs.R.layout.wb_activity_main);
      sKeys.put("layout/wb_activity_setting_0", com.wb.wbs.R.layout.wb_activity_setting);
      sKeys.put("layout/wb_activity_topic_info_0", com.wb.wbs.R.layout.wb_activity_topic_info);
      sKeys.put("layout/wb_activity_user_info_0", com.wb.wbs.R.layout.wb_activity_user_info);
      sKeys.put("layout/wb_activity_web_0", com.wb.wbs.R.layout.wb_activity_web);
      sKeys.put("layout/wb_fragment_f_0", com.wb.wbs.R.layout.wb_fragment_f);
      sKeys.put("layout/wb_fragment_o_0", com.wb.wbs.R.layout.wb_fragment_o);
      sKeys.put("layout/wb_fragment_t_0", com.wb.wbs.R.layout.wb_fragment_t);
      sKeys.put("layout/wb_fragment_th_0", com.wb.wbs.R.layout.wb_fragment_th);
      sKeys.put("layout/wb_view_square_0", com.wb.wbs.R.layout.wb_view_square);
    }
  }
}
