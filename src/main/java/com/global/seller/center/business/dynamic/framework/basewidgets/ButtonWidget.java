/*
 * Button widget drawn as a padded TextView whose label comes from the "text" key of the entity's
 * data model. A click collects the map returned by b.c().d() into a "skus" object inside the
 * action's apiParams and shows a dialog while the action's event runs. When the action finishes
 * the dialog is closed; on success a toast is shown, a LocalMessage 10001 is posted and the
 * hosting Activity is finished, and on failure the error code is shown as a toast.
 */
package com.global.seller.center.business.dynamic.framework.basewidgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.log.AppLogger;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.w9.b;
import com.microsoft.clarity.z9.c;

import java.util.Map;

public class ButtonWidget extends BaseWidget {

    public ButtonWidget(Context context, WidgetClickListener clickListener) {
        super(context, "ButtonWidget", clickListener);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only clicks on the button view itself go on past the base handling.
        if (view == copyButton) {
            Map<String, Object> skuList = b.c().d();
            // With no map, nothing is sent and no dialog appears.
            if (skuList == null) {
                return;
            }
            WidgetEntity.Action action = widgetEntity.action;
            if (action != null) {
                Object object = action.bizData;
                if (object != null) {
                    // bizData must be a JSONObject. It is changed in place, so a second click
                    // reuses the same apiParams and simply overwrites "skus".
                    JSONObject actionBizData = (JSONObject) object;
                    JSONObject apiParams = actionBizData.getJSONObject("apiParams");
                    if (apiParams == null) {
                        apiParams = new JSONObject();
                    }
                    JSONObject jsonObject = new JSONObject();
                    // Keys are copied as strings with their values unchanged, so a map {"A1": 3}
                    // becomes "skus": {"A1": 3}.
                    for (Map.Entry<String, Object> entry : skuList.entrySet()) {
                        jsonObject.put(entry.getKey().toString(), entry.getValue());
                    }
                    apiParams.put("skus", jsonObject);
                    actionBizData.put("apiParams", apiParams);
                    // The context must be an Activity; the cast here, and the finish() call on
                    // success, fail for any other context.
                    final AlertDialog loadingDialog = c.c((Activity) context, "");
                    performAction(widgetEntity.action.eventName, actionBizData, new OnActionListener() {
                        @Override
                        public void onActionFinish(boolean success, String data, String errorCode) {
                            // The dialog is closed first, so it goes away on both success and
                            // failure.
                            c.a(loadingDialog);
                            AppLogger.log(widgetName, "onActionFinish, success: " + success);
                            if (success) {

                                com.microsoft.clarity.rl.TipHelper.showLongToast(context, context.getResources().getString(R.string.modify_product_stock_succeed));
                                // Message 10001 is posted before the Activity finishes, so
                                // anything listening for it learns of the change while this screen
                                // closes.
                                LocalMessage localMessage = new LocalMessage(10001);
                                com.microsoft.clarity.qi.a.b().a(localMessage);
                                ((Activity) context).finish();
                            } else {
                                com.microsoft.clarity.rl.TipHelper.showLongToast(context, errorCode);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        //button使用TextView代替
        copyButton = new TextView(context);
        // A padding of 12 dp is converted to pixels and applied to all four sides. The TextView
        // and its padding are set before the base onCreateView, so that call already works on this
        // view.
        int paddings= 12;
        int padding = DisplayMetricsUtil.dpToPx(paddings);
        copyButton.setPadding(padding, padding, padding, padding);

        super.onCreateView(inflater, viewGroup);

        TextView textView = (TextView) copyButton;

        // The widget entity must be set before the view is created. A model without "text", or
        // with empty text, leaves the label blank.
        JSONObject data = (JSONObject) widgetEntity.data.model;
        if (data != null) {
            String text = data.getString("text");
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }

        applyTextStyle((TextView) copyButton);

        // The widget handles its own click, which routes button taps into onClick above.
        textView.setOnClickListener(this);

        return copyButton;
    }

    /**
     * Only delegates to the base class; no extra parsing is needed for this widget.
     */
    @Override
    public void setWidgetEntity(WidgetEntity widgetEntity) {
        super.setWidgetEntity(widgetEntity);
    }
}
