/*
 * Shows a dynamic-framework row with a title, an optional star, a tappable subtitle and a content
 * value, all parsed from the widget entity's model into ChangeNumberData when the entity is set.
 * Tapping the subtitle opens a custom input dialog. Its right button closes that dialog and opens
 * a confirmation dialog holding the trimmed text. Confirming there submits that text together with
 * the serialized model under API_CHANGE_NUMBER. A successful response writes the submitted number
 * into the content view, while an error is only logged. onCreateView must run before bindData,
 * because bindData writes into the view fields that onCreateView looks up.
 */
package com.global.seller.center.home.product;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import androidx.appcompat.app.AlertDialog;

import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.foundation.plugin.module.xpopup.util.KeyboardUtils;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.t9.h;

import java.util.HashMap;
import java.util.Map;

public class ChangeNumberWidget extends BaseWidget {

    public static final String TAG = "ChangeNumberWidget";
    /**
     * Passed as the first argument of the submit call in onNumberSubmitted, alongside the value
     * and data parameters.
     */
    public static final String API_CHANGE_NUMBER = "mtop.lazada.lsms.product.price.change";

    /**
     * Texts for the input dialog: title and content fill its two text views, prefix the label
     * beside the number field, and hint the field's placeholder.
     */
    public static class InputDialogInfo {
        public String title;
        public String content;
        public String prefix;
        public String hint;
    }

    /**
     * Title and message become the confirmation dialog's title and body.
     */
    public static class ConfirmDialogInfo {
        public DialogTipInfo tipInfo;
        public String title;
        public String message;
    }

    public static class DialogTipInfo {
        public String label;
        public String hint;
        public String caption;
    }

    /**
     * Shape the entity model is parsed into. Fields absent from the JSON keep Java defaults, so a
     * missing starVisible means false and the star is hidden.
     */
    public static class ChangeNumberData {
        public ConfirmDialogInfo confirmInfo;
        public InputDialogInfo inputInfo;
        public String title;
        public boolean starVisible;
        public String subtitle;
        public String content;
    }

    public ChangeNumberWidget(Context context, WidgetClickListener listener) {
        super(context, "change_price", listener);
    }

    /**
     * Replaced on every setWidgetEntity call. It is null when the entity carries no model, and
     * then bindData and onClick do nothing.
     */
    public ChangeNumberData data;
    public h presenter;
    public TextView starView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView contentView;

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        super.bindData();
        if (null == data) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden star takes no room in the layout.
        starView.setVisibility(data.starVisible ? View.VISIBLE : View.GONE);
        titleView.setText(data.title);
        subtitleView.setText(data.subtitle);
        contentView.setText(data.content);
        // Registered on each bind, so taps on the subtitle reach onClick below, which opens the
        // input dialog.
        subtitleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on other views only reach the base handler. The data check stops a row without
        // data from opening a dialog that reads data.inputInfo.
        if (v == subtitleView && data != null) {
            showInputDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        rootView = inflater.inflate(HomeResources.Layout2.change_number_widget, null);
        // presenter is given a click listener and a finish callback whose bodies are both empty.
        presenter = new h(context, new WidgetClickListener() {
            @Override
            public void onClick(View view, Object item, int pos) {
            }
        }, new IAllNetworkTasksFinishCallback() {
            @Override
            public void onAllNetworkTasksFinished() {
            }
        });
        starView = rootView.findViewById(HomeResources.Id.tv_star);
        titleView = rootView.findViewById(HomeResources.Id.tv_title);
        subtitleView = rootView.findViewById(HomeResources.Id.tv_subtitle);
        contentView = rootView.findViewById(HomeResources.Id.tv_content);

        super.onCreateView(inflater, parent);
        return rootView;
    }

    @Override
    public void setWidgetEntity(WidgetEntity widgetEntity) {
        super.setWidgetEntity(widgetEntity);
        // Re-parsed for every new entity, so data follows the latest model, or becomes null when
        // there is none.
        data = this.loadData();
    }

    // The row's data is its entity's model.
    public final ChangeNumberData loadData() {
        if (widgetEntity == null || widgetEntity.data == null || widgetEntity.data.model == null) {
            return null;
        }
        // The model is turned back into JSON text with toString and parsed by fastjson. Keys that
        // ChangeNumberData lacks are ignored.
        return JSON.parseObject(widgetEntity.data.model.toString(), ChangeNumberData.class);
    }

    public final void showInputDialog() {
        // The platform AlertDialog hosts the custom input layout, while the confirmation uses the
        // androidx builder; both are built on the widget's context.
        android.app.AlertDialog.Builder inputBuilder = new android.app.AlertDialog.Builder(context);
        View view = View.inflate(context, HomeResources.Layout2.change_number_input_dlg, null);
        TextView titleView = view.findViewById(HomeResources.Id.tv_title);
        TextView contentView = view.findViewById(HomeResources.Id.tv_content);
        TextView tipPrefixView = view.findViewById(HomeResources.Id.tv_tipprefix);
        EditText inputView = view.findViewById(HomeResources.Id.et_num);
        TextView leftButn = view.findViewById(HomeResources.Id.tv_left_btn);
        TextView rightButn = view.findViewById(HomeResources.Id.tv_right_btn);

        inputBuilder.setView(view);
        android.app.AlertDialog inputDialog = inputBuilder.create();
        // Resize mode shrinks the dialog window when the keyboard opens, keeping the number field
        // and buttons above the keyboard.
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        inputDialog.setCancelable(false);

        // Runs on every dismissal, so the keyboard is hidden whichever button closed the dialog.
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(inputView);
            }
        });

        titleView.setText(data.inputInfo.title);
        contentView.setText(data.inputInfo.content);
        tipPrefixView.setText(data.inputInfo.prefix);
        inputView.setHint(data.inputInfo.hint);

        // The left button only closes the dialog; nothing is submitted.
        leftButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    inputDialog.dismiss();
                } catch (Exception e) {
                    AppLogger.logException(TAG, e);
                }
            }
        });
        rightButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog is closed first so the confirmation shows alone. The EditText
                    // still holds its text afterwards, so it can be read after dismissal. For
                    // example, "  12.50 " becomes "12.50", and an empty field passes "" on.
                    inputDialog.dismiss();
                    String international = inputView.getText().toString().trim();
                    showConfirmDialog(international);
                } catch (Exception e) {
                    AppLogger.logException(TAG, e);
                }
            }
        });

        inputDialog.show();
    }

    public final void showConfirmDialog(final String number) {
        // The negative button only closes the dialog. The positive button closes it and then
        // passes the captured number to onNumberSubmitted.
        new AlertDialog.Builder(context)
                .setNegativeButton(HomeResources.StringRes2.lazada_dashboard_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(HomeResources.StringRes2.lazada_dashboard_button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onNumberSubmitted(number);
                    }
                })
                .setTitle(data.confirmInfo.title)
                .setMessage(data.confirmInfo.message)
                .create().show();
    }

    /** Sends the confirmed number with the row's data (the code hides the API; the name is ours). */
    public final void onNumberSubmitted(String number) {
        // Both parameters are strings. value holds the trimmed text, and data holds the whole
        // model re-serialized to JSON, so the row's model travels with the new number.
        Map<String, String> params = new HashMap<>();
        params.put("value", number);
        params.put("data", JSON.toJSONString(widgetEntity.data.model));
        NetUtil.o(API_CHANGE_NUMBER, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, org.json.JSONObject data) {
                // The shown content becomes the submitted text itself, not anything from the
                // response; submitting "12.50" shows 12.50.
                contentView.setText(number);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, org.json.JSONObject data) {
                // On failure the content view keeps its old value, and only retMsg is logged.
                AppLogger.d(TAG, "change number failed: " + retMsg);
            }
        });
    }
}
