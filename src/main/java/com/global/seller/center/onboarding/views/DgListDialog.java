/*
 * Bottom sheet listing categories for the user to pick one. On creation it shows the options from
 * the constructor and, at the same time, requests the available categories from the dg.form API.
 * It replaces the list when the reply carries a category array, marks the category the server
 * reports as required, and shows any rejection reasons in a tip dialog. On confirm, two alert
 * dialogs must be accepted in turn before the choice is posted to the dg.submit API. The submit
 * then shows a toast, sends LocalMessage(33) on success, and dismisses the sheet.
 */
package com.global.seller.center.onboarding.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.adapters.DgListAdapter;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DgListDialog extends Dialog {
    /**
     * Optional. Set it before the dialog is first shown, because onCreate starts the request and
     * calls startRequest right away.
     */
    public IDgListCallback callback;
    public TextView titleView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView confirmButton;
    public DgListAdapter adapter;
    /**
     * Set only by a tap on a list item; the isSelect flag placed by the form reply does not set
     * it.
     */
    public UIEntity.Option selectedOption;

    public String title;


    /**
     * Starts as the constructor list and is replaced by the parsed server list when the form reply
     * carries one.
     */
    public List<UIEntity.Option> options;
    /**
     * Kept apart from getContext() because showDialogIfActive checks this exact object for a live
     * Activity.
     */
    public Context context;

    public DgListDialog(@NonNull Context context, String title, List<UIEntity.Option> options) {
        super(context, R.style.OnboardingDialog);
        this.context = context;
        this.title = title;
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dg);
        setCanceledOnTouchOutside(true);
        setupWindow();
        // initViews must run before initList, because initList attaches the adapter to
        // recyclerView, which initViews looks up.
        initViews();
        initList();
    }

    public final void initList() {
        // The adapter first shows the constructor options; requestDgForm may swap them out later.
        adapter = new DgListAdapter(context, options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(option -> {
            selectedOption = option;
        });

        //异步请求接口
        requestDgForm();
    }



    public final void setupWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        Window window = getWindow();
        // Zero decor padding lets the full-width window reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Half the screen height at full width, anchored to the bottom. For example, a 1080 x 2400
        // pixel display gives a 1080 x 1200 window.
        attributes.height = metrics.heightPixels / 2;
        attributes.width = metrics.widthPixels;
        attributes.windowAnimations = R.style.DialogStyle;

        window.setAttributes(attributes);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void showRejectedReasons(JSONObject rejectedReasons) {
        if (rejectedReasons == null) {
            return;
        }
        // optString gives "" when the key is missing, so the message and the link are never null.
        String msg = rejectedReasons.optString("msg");
        String linkUrl = rejectedReasons.optString("learnMore");
        JSONArray reasonArray = rejectedReasons.optJSONArray("rejectedReasons");
        if (reasonArray != null && reasonArray.length() > 0) {
            StringBuilder showMsg = new StringBuilder();
            showMsg.append(msg);
            showMsg.append("\n");
            showMsg.append("\n");

            // Numbers follow array positions, so empty entries leave gaps. For example, ["a", "",
            // "c"] lists "1.a" and "3.c".
            for (int i = 0; i < reasonArray.length(); i++) {
                String reasonMsg = reasonArray.optString(i);
                if (!TextUtils.isEmpty(reasonMsg)) {
                    showMsg.append(i + 1).append(".").append(reasonMsg).append("\n");
                    showMsg.append("\n");
                }
            }
            showMsg.append(getContext().getString(R.string.ssu_pls_modify_productinfo_and_resebmit));
            showDialogIfActive(showMsg.toString(), linkUrl);
        } else {
            // With no reasons, only the plain message is shown, and no closing text is added.
            showDialogIfActive(msg, linkUrl);
        }
    }

    public final void showDialogIfActive(String msgContent, String linkUrl) {
        // Shows the tip only while the context is an Activity that is neither finishing nor
        // destroyed. Any other kind of context shows nothing. Dialog creation is handed to
        // EnvironmentHelper.post.
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing() && !((Activity) this.context).isDestroyed()) {
            com.microsoft.clarity.cj.EnvironmentHelper.post(() -> showTipDialog(msgContent, linkUrl));
        }
    }

    private void showTipDialog(String msg, String linkUrl) {
        // The positive button only closes the tip. The neutral button opens the link when one was
        // given.
        AlertDialog alertDialog = new AlertDialog.Builder(this.context, R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(
                msg).setPositiveButton(
                context.getString(R.string.ssu_dg_goods_understood), (dialogInterface, i) -> {
                    onUnderstoodClick(dialogInterface, i);
                }).setNeutralButton(context.getString(R.string.ssu_dg_goods_learn_more), (dialogInterface, i) -> {
            openLearnMore(linkUrl, dialogInterface, i);
        }).create();
        alertDialog.show();
    }

    private static void onUnderstoodClick(DialogInterface dialogInterface, int i) {
    }

    private void openLearnMore(String linkUrl, DialogInterface dialogInterface, int i) {
        if (!TextUtils.isEmpty(linkUrl)) {
            ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context, linkUrl, "");
        }
    }


    /**
     * 获取可选的dg
     */
    public final void requestDgForm() {
        // startRequest and doneRequest bracket the request; doneRequest runs on both error and
        // success.
        if (callback != null) {
            callback.startRequest();
        }
        NetUtil.o("mtop.oblaren.merchant.onboard.mission.apply.dg.form", new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject data) {
                if (callback != null) {
                    callback.doneRequest();
                }
                // Errors keep the current options and show the server error as a toast.
                ToastHelper.showToast(context, errorMsg);
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                if (callback != null) {
                    callback.doneRequest();
                }
                // The list is replaced only when data.data.oblarenDgCategorys is present. Otherwise
                // the first options stay and no message is shown.
                if (data != null
                        && !data.isNull("data")
                        && !data.optJSONObject("data").isNull("oblarenDgCategorys")) {
                    options = JSON.parseArray(data.optJSONObject("data").optString("oblarenDgCategorys"), UIEntity.Option.class);
                    // Only the first option whose value equals requiredFieldsMap.dgCategoryName is
                    // flagged isSelect; the loop stops at that match.
                    JSONObject requiredFieldsMap = data.optJSONObject("data").optJSONObject("requiredFieldsMap");
                    if (requiredFieldsMap != null) {
                        String dgCategoryName = requiredFieldsMap.optString("dgCategoryName");
                        if (!TextUtils.isEmpty(dgCategoryName)) {
                            for (int i = 0; i < options.size(); i++) {
                                UIEntity.Option option = options.get(i);
                                if (TextUtils.equals(option.value, dgCategoryName)) {
                                    option.isSelect = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The adapter is refreshed only in this branch, so a reply without categories
                    // leaves the list as it was.
                    adapter.updateData(options);
                    UTTrackUtil.commitClickEvent("Page_homepage", "requestDigitalGoodsInfo");
                    // Rejection reasons are shown only after a category list has been applied.
                    if (!data.optJSONObject("data").isNull("rejectedReasons")) {
                        JSONObject rejectedReasons = data.optJSONObject("data").optJSONObject("rejectedReasons");
                        showRejectedReasons(rejectedReasons);
                    }
                }
            }
        });
    }

    //点击弹窗confirm后提交选中值
    public final void submitDgForm(String paramsMap) {
        // paramsMap is a JSON string built by the confirm button, for example
        // {"dgCategoryName":"X"}.
        UTTrackUtil.commitClickEvent("Page_homepage", "doSubmitDigitalGoods");
        Map<String, String> params = new HashMap<>();
        params.put("paramsMap", paramsMap);
        NetUtil.o("mtop.oblaren.merchant.onboard.mission.apply.dg.submit", params, new AbsMtopListener() {
            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject data) {
                ToastHelper.showToast(context, "select failed:" + errorMsg);
                // The sheet closes on failure as well, so the user must reopen it to try again.
                dismiss();
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                ToastHelper.showToast(context, "select success");
                // LocalMessage(33) is sent only after a successful submit.
                com.microsoft.clarity.qi.a.b().a(new LocalMessage(33));
                UTTrackUtil.commitClickEvent("Page_Ssu", "Apply_DG_Submitted");
                dismiss();
            }
        });
    }

    public void setCallback(IDgListCallback callback) {
        this.callback = callback;
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        closeButton = findViewById(R.id.learn_more_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        confirmButton = findViewById(R.id.dg_list_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing tapped, the sheet shows a toast and closes without sending
                // anything.
                if (selectedOption == null) {
                    ToastHelper.showToast(context, "not select");
                    dismiss();
                    return;
                }
                com.alibaba.fastjson.JSONObject submit = new com.alibaba.fastjson.JSONObject();
                // The submit body carries one key, dgCategoryName, holding the value of the tapped
                // option.
                submit.put("dgCategoryName", selectedOption.value);
                showConfirmDialog(submit);
            }
        });
    }

    /**
     * First of two confirmations. Its confirm button opens the warning dialog and does not submit.
     */
    public final void showConfirmDialog(com.alibaba.fastjson.JSONObject submit) {
        if (getContext() == null) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(
                getContext().getString(R.string.ssu_dg_goods_tip1)).setPositiveButton(
                getContext().getString(R.string.lazada_global_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showWarningDialog(submit);
                    }
                }).create();

        alertDialog.show();
    }

    /**
     * Second confirmation. Only its positive button submits the choice.
     */
    public final void showWarningDialog(com.alibaba.fastjson.JSONObject submit) {
        if (getContext() == null) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(),
                R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(
                getContext().getString(R.string.ssu_dg_goods_tip2)).setPositiveButton(
                getContext().getString(R.string.ssu_dg_goods_understood), (dialogInterface, i) -> {
                    submitDgForm(submit.toJSONString());
                }).setNeutralButton(getContext().getString(R.string.ssu_dg_goods_learn_more), (dialogInterface, i) -> {
        }).create();

        alertDialog.show();
    }


    /**
     * Lets the host follow the form request: startRequest comes before the network call and
     * doneRequest comes after either outcome.
     */
    public interface IDgListCallback {
        void startRequest();

        void doneRequest();
    }
}
