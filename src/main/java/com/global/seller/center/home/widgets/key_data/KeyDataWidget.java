/*
 * Shows three home-page metrics (revenue, views, orders), each with a number, a title, a trend
 * arrow and a click target. Data arrives as a KeyDataEntity list through bindData or updateView.
 * Each entry's num string is split into a digit part and a tail, and the digit part, with commas
 * removed, is passed to l.S to get an int. startCountAnimation counts those ints up in ten posted
 * steps, then shows the final text with arrow animations. updateView shows final values at once if
 * the count has already started. onCreateView must run first, because the update and animation
 * methods write to the views it looks up.
 */
package com.global.seller.center.home.widgets.key_data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.zi.l;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyDataWidget extends BaseSsuWidget implements KeyDataContract.View {

    //收入
    public RelativeLayout revenueContainer;
    public TextView revenueNum;
    public TextView revenueTailView;
    public TextView revenueTitle;
    public ImageView revenueArrow;

    //浏览量
    public RelativeLayout viewContainer;
    public TextView viewNum;
    public TextView viewTitle;
    public ImageView viewArrow;

    //订单量
    public RelativeLayout orderContainer;
    public TextView orderNum;
    public TextView orderTitle;
    public ImageView orderArrow;

    /**
     * Holds the last list parsed by bindData; updateView does not store its own argument here.
     */
    public List<KeyDataEntity> entities;

    public Animation revenueAnim;
    public Animation viewAnim;
    public Animation orderAnim;

    /**
     * Digit part of each num string with separators kept, for example "12,345" from "12,345K"; it
     * is shown unchanged as the final text.
     */
    public String revenueNumText;
    public String viewNumText;
    public String orderNumText;

    /**
     * Everything after the digit part, for example "K" or ".56"; a parse that returns early leaves
     * the previous value in place.
     */
    public String revenueTail;
    public String viewTail;
    public String orderTail;

    /**
     * Counting targets produced by l.S; a metric whose value is 0 or less gets no count steps, and
     * showArrows shows "-" for it.
     */
    public int revenueValue;
    public int viewValue;
    public int orderValue;

    /**
     * Set by startCountAnimation and never cleared; from then on, each updateView calls
     * showArrows, so late data is shown without a second count.
     */
    public boolean animationStarted = false;


    /**
     * Only this constructor creates the presenter; the named constructor does not set it.
     */
    public KeyDataWidget(Context context, WidgetClickListener listener) {
        super(context, "KeyDataWidget", listener);
        presenter = new KeyDataPresenter(this);
    }

    public KeyDataWidget(Context context, String name, WidgetClickListener listener) {
        super(context, name, listener);
    }

    /**
     * 解析收入号码
     *
     * @param revenueNum
     */
    public final void parseRevenueNum(String revenueNum) {
        if (TextUtils.isEmpty(revenueNum)) {
            return;
        }
        // With a dot, the split is at the last dot, so decimals go to the tail: "1,234.56" gives
        // text "1,234" and tail ".56", and only "1234" is converted.
        if (revenueNum.contains(".")) {
            int dotPos = revenueNum.lastIndexOf(".");
            this.revenueNumText = revenueNum.substring(0, dotPos);
            this.revenueTail = revenueNum.substring(dotPos);
        } else {
            // Without a dot, the split falls after the last digit: "12,345K" gives text "12,345"
            // and tail "K"; a string with no digit changes nothing.
            int digitLastPos = -1;
            for (int i = revenueNum.length() - 1; i >= 0; i--) {
                char ch = revenueNum.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    digitLastPos = i;
                    break;
                }
            }
            if (digitLastPos >= 0) {
                this.revenueNumText = revenueNum.substring(0, digitLastPos + 1);
                this.revenueTail = revenueNum.substring(digitLastPos + 1);
            } else {
                return;
            }
        }
        // Only commas are removed before conversion; any other characters in the digit part reach
        // l.S as they are.
        this.revenueValue = l.S(this.revenueNumText.replace(",", ""));
    }

    /**
     * 解析浏览量号码
     *
     * @param viewNum
     */
    public final void parseViewNum(String viewNum) {
        if (TextUtils.isEmpty(viewNum)) {
            return;
        }
        // Same last-digit split as the dot-free revenue case, so a dot stays in the text: "1.2K"
        // gives text "1.2" and tail "K".
        int digitLastPos = -1;
        for (int i = viewNum.length() - 1; i >= 0; i--) {
            char ch = viewNum.charAt(i);
            if (ch >= '0' && ch <= '9') {
                digitLastPos = i;
                break;
            }
        }
        if (digitLastPos >= 0) {
            this.viewNumText = viewNum.substring(0, digitLastPos + 1);
            this.viewTail = viewNum.substring(digitLastPos + 1);
        } else {
            return;
        }
        this.viewValue = l.S(this.viewNumText.replace(",", ""));
    }

    /**
     * 解析订单量号码
     *
     * @param orderNum
     */
    public final void parseOrderNum(String orderNum) {
        if (TextUtils.isEmpty(orderNum)) {
            return;
        }
        // Same split as parseViewNum, but the result goes to the order fields.
        int digitLastPos = -1;
        for (int i = orderNum.length() - 1; i >= 0; i--) {
            char ch = orderNum.charAt(i);
            if (ch >= '0' && ch <= '9') {
                digitLastPos = i;
                break;
            }
        }
        if (digitLastPos >= 0) {
            this.orderNumText = orderNum.substring(0, digitLastPos + 1);
            this.orderTail = orderNum.substring(digitLastPos + 1);
        } else {
            return;
        }
        this.orderValue = l.S(this.orderNumText.replace(",", ""));
    }

    /**
     * 启动计数动画
     */
    public void startCountAnimation() {
        animationStarted = true;

        final int maxSteps = 10;  // 动画步数
        final int stepDelay = 50; // 每步延迟毫秒数
        // Each step adds one tenth of the target; for a revenueValue of 1000 the step is 100.
        final float revenueStep = (float) revenueValue / maxSteps;
        final float viewStep = (float) viewValue / maxSteps;
        final float orderStep = (float) orderValue / maxSteps;

        // Steps are posted at 0, 50 and so on up to 450 ms, showing 0, 100 up to 900 in that
        // example; the full value appears only through showFinalValues at 500 ms, after the last
        // step.
        for (int step = 0; step < maxSteps; step++) {
            final int currentStep = step;
            // copyButton is the inflated root, so posting on it needs onCreateView to have run.
            copyButton.postDelayed(() -> {
                animateValues(revenueStep, currentStep, viewStep, orderStep);
            }, step * stepDelay);
        }

        copyButton.postDelayed(() -> {
            showFinalValues();
        }, 500L);
    }

    /**
     * 执行数值动画
     */
    private void animateValues(float revenueStep, int currentStep, float viewStep, float orderStep) {
        // A metric whose value is 0 or less keeps whatever text it already had during the count.
        if (revenueValue > 0) {
            int value = (int)(revenueStep * currentStep);
            // Revenue shows its tail in a separate view, while views and orders append the tail to
            // the number text.
            revenueNum.setText(String.valueOf(value));
            revenueTailView.setText(revenueTail);
        }
        if (viewValue > 0) {
            int value = (int)(viewStep * currentStep);
            viewNum.setText(value + viewTail);
        }
        if (orderValue > 0) {
            int value = (int)(orderStep * currentStep);
            orderNum.setText(value + orderTail);
        }
    }

    /**
     * 显示最终数值
     */
    private void showFinalValues() {
        // An empty revenue tail with a value of 0 or less shows "-" and hides the arrow; a
        // non-empty tail shows the text and animates the arrow even when revenueValue is not
        // positive.
        if (TextUtils.isEmpty(revenueTail)) {
            this.revenueTailView.setText("");
            if (revenueValue > 0) {
                revenueNum.setText(revenueNumText);
                revenueArrow.startAnimation(revenueAnim);
            } else {
                revenueNum.setText("-");
                revenueArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            this.revenueTailView.setText(revenueTail);
            revenueNum.setText(revenueNumText);
            revenueArrow.startAnimation(revenueAnim);
        }

        // Views and orders at 0 or below are left unchanged here, unlike in showArrows, which
        // writes "-".
        if (viewValue > 0) {
            viewNum.setText(viewNumText + viewTail);
            viewArrow.startAnimation(viewAnim);
        }

        if (orderValue > 0) {
            orderNum.setText(orderNumText + orderTail);
            orderArrow.startAnimation(orderAnim);
        }
    }

    /**
     * 加载箭头动画
     */
    public final Animation loadArrowAnimation(boolean isUp) {
        // isUp selects the rising or falling arrow animation, and each call loads a new Animation
        // instance.
        if (isUp) {
            return AnimationUtils.loadAnimation(this.context, HomeResources.Anim.home_revenue_arrow_go_up_anim);
        } else {
            return AnimationUtils.loadAnimation(this.context, HomeResources.Anim.home_revenue_arrow_go_down_anim);
        }
    }

    /**
     * 设置箭头图片
     *
     * @param arrowImage
     * @param up         true:红色箭头，false:绿色箭头
     */
    public final void setArrowImage(ImageView arrowImage, boolean up) {
        if (up) {
            arrowImage.setImageResource(HomeResources.DrawableRes2.home_key_data_red_arrow);
        } else {
            arrowImage.setImageResource(HomeResources.DrawableRes2.home_key_data_green_arrow);
        }
    }

    @Override
    public void updateView(List<KeyDataEntity> data) {
        AppLogger.d("dynamic_fw", tag, "updateView()");
        // Null or empty data is reported to AppMonitor as a widget error and leaves the current
        // views untouched.
        if (data == null || data.size() == 0) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "key_data", "");
            return;
        }

        // 解析第一个数据 收入
        final KeyDataEntity revenueEntity = data.get(0);
        // Entries are positional: index 0 is revenue, 1 is views and 2 is orders; a shorter list
        // leaves the later rows as they were.
        parseRevenueNum(revenueEntity.num);
        revenueTitle.setText(revenueEntity.title);
        setArrowImage(revenueArrow, revenueEntity.increaseFlag);

        // 处理第一个点击事件
        final String revenueCallbackUrl = revenueEntity.callbackUrl;
        // Clicks forward this entry's callbackUrl to onRevenueClick, which sends click code 103 to
        // the listener.
        revenueContainer.setOnClickListener(v -> onRevenueClick(revenueCallbackUrl, v));

        // 准备收入箭头动画
        revenueAnim = loadArrowAnimation(revenueEntity.increaseFlag);
        // The arrow becomes visible only when its animation ends, so in showFinalValues it appears
        // after animating.
        revenueAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                revenueArrow.setVisibility(View.VISIBLE);
            }
        });

        // 解析第二个数据 浏览量
        if (data.size() >= 2) {
            final KeyDataEntity viewEntity = data.get(1);
            parseViewNum(viewEntity.num);
            viewTitle.setText(viewEntity.title);
            setArrowImage(viewArrow, viewEntity.increaseFlag);

            // 处理第二个点击事件
            final String viewCallbackUrl = viewEntity.callbackUrl;
            viewContainer.setOnClickListener(v -> onViewClick(viewCallbackUrl, v));

            // 准备浏览量箭头动画
            viewAnim = loadArrowAnimation(viewEntity.increaseFlag);
            viewAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewArrow.setVisibility(View.VISIBLE);
                }
            });
        }

        // 解析第三个数据 订单量
        if (data.size() >= 3) {
            // The orders row is filled only when a third entry exists.
            final KeyDataEntity orderEntity = data.get(2);
            parseOrderNum(orderEntity.num);
            orderTitle.setText(orderEntity.title);
            setArrowImage(orderArrow, orderEntity.increaseFlag);

            // 处理第三个点击事件
            final String orderCallbackUrl = orderEntity.callbackUrl;
            orderContainer.setOnClickListener(v -> onOrderClick(orderCallbackUrl, v));

            // 准备订单量箭头动画
            orderAnim = loadArrowAnimation(orderEntity.increaseFlag);
            orderAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    orderArrow.setVisibility(View.VISIBLE);
                }
            });
        }

        // If the count has already run, values are shown directly; otherwise they wait for
        // startCountAnimation.
        if (animationStarted) {
            showArrows();
        }
    }

    /**
     * 直接显示最终数值和箭头
     */
    public void showArrows() {
        // Revenue follows the same rules as in showFinalValues, but arrows are shown by visibility
        // instead of animation, and views and orders at 0 or below show "-" with a hidden arrow.
        if (TextUtils.isEmpty(revenueTail)) {
            this.revenueTailView.setText("");
            if (revenueValue > 0) {
                revenueNum.setText(revenueNumText);
                revenueArrow.setVisibility(View.VISIBLE);
            } else {
                revenueNum.setText("-");
                revenueArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            this.revenueTailView.setText(revenueTail);
            revenueNum.setText(revenueNumText);
            revenueArrow.setVisibility(View.VISIBLE);
        }

        if (viewValue > 0) {
            viewNum.setText(viewNumText + viewTail);
            viewArrow.setVisibility(View.VISIBLE);
        } else {
            viewNum.setText("-");
            viewArrow.setVisibility(View.INVISIBLE);
        }

        if (orderValue > 0) {
            orderNum.setText(orderNumText + orderTail);
            orderArrow.setVisibility(View.VISIBLE);
        } else {
            orderNum.setText("-");
            orderArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", tag, "bindData()");
        // The plugin's model is turned back into text and parsed as a KeyDataEntity list, which
        // then goes through the normal update path.
        entities = JSON.parseArray(pluginEntity.data.model.toString(), KeyDataEntity.class);
        updateView(entities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", tag, "onCreateView()");
        // All row views are looked up before super.onCreateView is called, and copyButton is the
        // root that gets returned.
        copyButton = inflater.inflate(HomeResources.Layout2.key_data_layout, parent, false);

        //收入
        revenueContainer = copyButton.findViewById(HomeResources.Id.revenue_container);
        revenueNum = copyButton.findViewById(HomeResources.Id.revenue_num);
        revenueTailView = copyButton.findViewById(HomeResources.Id.revenue_num_tail);
        revenueTitle = copyButton.findViewById(HomeResources.Id.revenue_title);
        revenueArrow = copyButton.findViewById(HomeResources.Id.revenue_increase_arrow);

        //浏览量
        viewContainer = copyButton.findViewById(HomeResources.Id.view_container);
        viewNum = copyButton.findViewById(HomeResources.Id.view_num);
        viewTitle = copyButton.findViewById(HomeResources.Id.view_title);
        viewArrow = copyButton.findViewById(HomeResources.Id.view_increase_arrow);

        //订单量
        orderContainer = copyButton.findViewById(HomeResources.Id.new_order_container);
        orderNum = copyButton.findViewById(HomeResources.Id.new_order_num);
        orderTitle = copyButton.findViewById(HomeResources.Id.new_order_title);
        orderArrow = copyButton.findViewById(HomeResources.Id.new_order_increase_arrow);

        super.onCreateView(inflater, parent);
        return copyButton;
    }

    @Override
    public String getUTPageName() {
        return "HP_Data";
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // Returns quietly when there is no plugin or no api entry.
        if (pluginEntity == null) {
            return;
        }
        SsuPluginEntity.Api api = pluginEntity.api;
        if(api == null){
            return;
        }
        // Requests api.name with an empty parameter map; error responses are ignored.
        NetUtil.p(api.name, new HashMap<>(), new DegradeMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retInfo, JSONObject dataJson) {
                // Requires model and model.data to be present and exactly three items; anything
                // else leaves the views as they are.
                if (dataJson == null || dataJson.isNull("model")) return;
                if (dataJson.optJSONObject("model").isNull("data")) return;
                JSONArray items = dataJson.optJSONObject("model").optJSONArray("data");
                if (items.length() != 3) return;

                // Writes each item's code as the title and its value as the number straight into
                // the views; the parsed fields and counting values are not updated, so a later
                // showArrows or count can overwrite this text.
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        revenueTitle.setText(items.optJSONObject(0).optString("code"));
                        revenueNum.setText(items.optJSONObject(0).optString("value"));
                        viewTitle.setText(items.optJSONObject(1).optString("code"));
                        viewNum.setText(items.optJSONObject(1).optString("value"));
                        orderTitle.setText(items.optJSONObject(2).optString("code"));
                        orderNum.setText(items.optJSONObject(2).optString("value"));
                    }
                });
            }

            @Override
            public void onResponseError(String retCode, String retInfo, JSONObject dataJson) {

            }
        });
    }

    private void onOrderClick(String callbackUrl, View v) {
        // Each row sends its own click code to the listener: 103 for revenue, 104 for views and
        // 105 for orders.
        listener.onClick(v, callbackUrl, 105);
    }

    private void onViewClick(String callbackUrl, View v) {
        listener.onClick(v, callbackUrl, 104);
    }

    private void onRevenueClick(String callbackUrl, View v) {
        listener.onClick(v, callbackUrl, 103);
    }
}
