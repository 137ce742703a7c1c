/*
 * Static helpers for a server-described profile form. addBeanViews turns a list of UIBean
 * descriptions into widgets stacked in a LinearLayout. The two animate methods move and scale a
 * field label between its resting and raised positions. requestFieldRefresh sends a changed field
 * value to the bean's refresh API and republishes every returned bean as a ProfileMsgEvent. The
 * helpers keep no state of their own.
 */
package com.sc.lazada.me.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.me.model.OtpType;
import com.sc.lazada.me.model.ProfileMsgEvent;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.widget.UIDatePickerView;
import com.sc.lazada.me.widget.UIFileView;
import com.sc.lazada.me.widget.UIInputView;
import com.sc.lazada.me.widget.UIOptionView;
import com.sc.lazada.me.widget.UISwitchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class UIHelper {

    /**
     * These values are compared with UIBean.type using equals, so matching is case-sensitive. A
     * bean whose type matches none of them gets no widget, but a divider is still added after it
     * when it is not the last bean.
     */
    public static final String INPUT_TYPE = "input";
    public static final String OPTION_TYPE = "option";
    public static final String SWITCH_TYPE = "switch";
    public static final String FILE_TYPE = "file";
    public static final String DATE_PICKER_TYPE = "datePicker";

    /**
     * Views are appended to container in list order. bean.type must not be null, because equals is
     * called on it.
     */
    public static void addBeanViews(Context context, List<UIBean> beanList, List<OtpType> otpTypeList,
                                    LinearLayout container) {
        for (int i = 0; i < beanList.size(); i++) {
            UIBean bean = beanList.get(i);

            // A non-empty otpTypeList overwrites each bean's own list before its widget is
            // constructed, so the widget already sees it in its constructor. A null or empty
            // argument leaves each bean's list as it was.
            if (otpTypeList != null && !otpTypeList.isEmpty()) {
                bean.otpTypeList = otpTypeList;
            }

            if (bean.type.equals(INPUT_TYPE)) {
                UIInputView uiInputView = new UIInputView(context, bean);
                container.addView(uiInputView);
            } else if (bean.type.equals(OPTION_TYPE)) {
                UIOptionView uiOptionView = new UIOptionView(context, bean);
                container.addView(uiOptionView);
            } else if (bean.type.equals(SWITCH_TYPE)) {
                UISwitchView uiSwitchView = new UISwitchView(context, bean);
                container.addView(uiSwitchView);
            } else if (bean.type.equals(FILE_TYPE)) {
                UIFileView uIFileView = new UIFileView(context, bean);
                container.addView(uIFileView);
            } else if (bean.type.equals(DATE_PICKER_TYPE)) {
                UIDatePickerView uIDatePickerView = new UIDatePickerView(context, bean);
                container.addView(uIDatePickerView);
            }

            // A divider goes after every bean except the last. For three beans the container gets
            // view, line, view, line, view.
            if (i < beanList.size() - 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#FFEEF0F4"));
                // The line spans the container's width and is 1dp high, converted to pixels by
                // DisplayMetricsUtil.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayMetricsUtil.dpToPx(1));

                line.setLayoutParams(lp);
                container.addView(line);
            }
        }
    }

    /**
     * The pivot is set to the top-left so the 0.8 to 1 scale grows from that corner. Given a
     * single value, View.Y animates from its current position to getTop(), returning the label to
     * its layout position. All three animators run together for 300 ms with a decelerating curve.
     */
    public static void animateTextIn(TextView title) {
        title.setPivotX(0f);
        title.setPivotY(0f);
        AnimatorSet titleSet = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(title, View.Y,
                title.getTop());
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(title, View.SCALE_X,
                0.8f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(title, View.SCALE_Y,
                0.8f, 1f);
        titleSet.play(y)
                .with(scaleUpX)
                .with(scaleUpY);
        titleSet.setDuration(300);
        titleSet.setInterpolator(new DecelerateInterpolator());
        titleSet.start();
    }


    /**
     * This reverses animateTextIn: the scale goes from 1 to 0.8, and View.Y moves to an absolute
     * 10 pixels inside the parent, not to an offset from getTop(). A later animateTextIn brings it
     * back to getTop().
     */
    public static void animateTextOut(TextView title) {
        title.setPivotX(0f);
        title.setPivotY(0f);
        AnimatorSet titleSet = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(title, View.Y,
                10);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(title, View.SCALE_X,
                1f, 0.8f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(title, View.SCALE_Y,
                1f, 0.8f);
        titleSet.play(y)
                .with(scaleDownX)
                .with(scaleDownY);
        titleSet.setDuration(300);
        titleSet.setInterpolator(new DecelerateInterpolator());
        titleSet.start();
    }

    /**
     * Returns without a request if the bean, its props, the refresh API name or the new value is
     * null or empty. Otherwise it passes the API name, three parameters and a listener to
     * NetUtil.o.
     */
    public static void requestFieldRefresh(final UIBean bean, String newFieldValue) {
        if (bean == null || bean.props == null || TextUtils.isEmpty(bean.props.refreshMtopApi)
                || TextUtils.isEmpty(newFieldValue)) {
            return;
        }

        Map<String, String> data = new HashMap<>();
        data.put("fieldName", bean.fieldName);
        data.put("fieldValue", newFieldValue);
        // refreshMtopExtParam may be null. HashMap stores the null value as is.
        data.put("refreshMtopExtParam", bean.refreshMtopExtParam);

        NetUtil.o(bean.props.refreshMtopApi, data, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String ret, String s1, JSONObject body) {
                // "model" must be a JSON array. A missing or non-array model, or a parse that
                // yields no beans, returns before any event is created.
                JSONArray arr = body.optJSONArray("model");
                if (arr == null) {
                    return;
                }
                List<UIBean> refreshBeanList = JSON.parseArray(arr.toString(), UIBean.class);
                if (refreshBeanList == null || refreshBeanList.isEmpty()) {
                    return;
                }

                for (UIBean refreshBean : refreshBeanList) {
                    // One ProfileMsgEvent, constructed with 2, is created for each returned bean
                    // and passed to EventBus.f().q.
                    ProfileMsgEvent msgEvent = new ProfileMsgEvent(2);
                    msgEvent.uiBean = refreshBean;
                    EventBus.f().q(msgEvent);
                }
            }

            // The error callback is empty, so a failed refresh creates no event and leaves the
            // form unchanged.
            @Override
            public void onResponseError(String s, String s1, JSONObject jsonObject) {

            }
        });
    }

}
