/*
 * Maps this module's six login layouts to their data binding classes for the Android data binding
 * library. A layout resource ID is first turned into a local number from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal that layout's "layout/<name>_0"
 * string before the matching binding implementation is built. getLayoutId runs the reverse path,
 * from tag back to resource ID, and convertBrIdToString names binding variable IDs.
 */
package com.global.seller.center.foundation.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.databinding.LayoutSsuJudgeLoginLogupPageBindingImpl;
import com.global.seller.center.foundation.login.databinding.LayoutSsuLoginFlowBindingImpl;
import com.global.seller.center.foundation.login.databinding.LayoutSsuLoginHomeBindingImpl;
import com.global.seller.center.foundation.login.databinding.LayoutSsuLoginHomeEntryBindingImpl;
import com.global.seller.center.foundation.login.databinding.LayoutSsuResetPwdFlowBindingImpl;
import com.global.seller.center.foundation.login.databinding.LayoutSsuSignupFlowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  public static final int LAYOUT_JUDGELOGINLOGUPPAGE = 1;

  public static final int LAYOUT_LOGINFLOW = 2;

  public static final int LAYOUT_LOGINHOME = 3;

  public static final int LAYOUT_LOGINHOMEENTRY = 4;

  public static final int LAYOUT_RESETPWDFLOW = 5;

  public static final int LAYOUT_SIGNUPFLOW = 6;

  /**
   * Maps resource ID to local layout number. It is filled once in the static block below, with
   * capacity 6 for the six layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_judge_login_logup_page, LAYOUT_JUDGELOGINLOGUPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_login_flow, LAYOUT_LOGINFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_login_home, LAYOUT_LOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_login_home_entry, LAYOUT_LOGINHOMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_reset_pwd_flow, LAYOUT_RESETPWDFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.global.seller.center.foundation.login.R.layout.layout_ssu_signup_flow, LAYOUT_SIGNUPFLOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns the library's base-adapters mapper as the single dependency, so IDs it handles are
    // reachable alongside this mapper's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource ID maps to 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag on the root view, so a missing tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_JUDGELOGINLOGUPPAGE: {
          // Only the exact tag string is accepted. For example, a view from layout_ssu_login_flow
          // tagged "layout/layout_ssu_login_flow_0" gets a LayoutSsuLoginFlowBindingImpl, and any
          // other tag throws IllegalArgumentException.
          if("layout/layout_ssu_judge_login_logup_page_0".equals(tag)) {
            return new LayoutSsuJudgeLoginLogupPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_judge_login_logup_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFLOW: {
          if("layout/layout_ssu_login_flow_0".equals(tag)) {
            return new LayoutSsuLoginFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_login_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHOME: {
          if("layout/layout_ssu_login_home_0".equals(tag)) {
            return new LayoutSsuLoginHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_login_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHOMEENTRY: {
          if("layout/layout_ssu_login_home_entry_0".equals(tag)) {
            return new LayoutSsuLoginHomeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_login_home_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPWDFLOW: {
          if("layout/layout_ssu_reset_pwd_flow_0".equals(tag)) {
            return new LayoutSsuResetPwdFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_reset_pwd_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPFLOW: {
          if("layout/layout_ssu_signup_flow_0".equals(tag)) {
            return new LayoutSsuSignupFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ssu_signup_flow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0. For example, "layout/layout_ssu_login_home_0" returns
    // R.layout.layout_ssu_login_home.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // In the multi-root variant, a null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout with an untagged first view
      // throws. Every path in this method still ends in null, so this mapper never builds a
      // binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a binding ID, or null for IDs that InnerBrLookup lacks,
    // because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * ID 0 is the "_all" entry and ID 1 is the only named variable, otherEntryViewModel.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "otherEntryViewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each tag string maps to the resource ID whose
     * layout expects that tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/layout_ssu_judge_login_logup_page_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_judge_login_logup_page);
      sKeys.put("layout/layout_ssu_login_flow_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_login_flow);
      sKeys.put("layout/layout_ssu_login_home_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_login_home);
      sKeys.put("layout/layout_ssu_login_home_entry_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_login_home_entry);
      sKeys.put("layout/layout_ssu_reset_pwd_flow_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_reset_pwd_flow);
      sKeys.put("layout/layout_ssu_signup_flow_0", com.global.seller.center.foundation.login.R.layout.layout_ssu_signup_flow);
    }
  }
}
