package com.global.seller.center.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.onboarding.api.IOnboardingCallback;
import com.global.seller.center.onboarding.api.IOnboardingMtopListener;
import com.global.seller.center.onboarding.api.IOnboardingService;
import com.global.seller.center.onboarding.api.bean.TodoData;
import com.global.seller.center.onboarding.api.bean.TodoItem;
import com.global.seller.center.router.api.INavigatorService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import service.ServiceLocator;

/**
 * The seller's onboarding tasks: before a guarded page opens, the open tasks are asked for; with
 * none left the page opens, else a dialog lists them and a task's button leads to it.
 */
public class OnboardingService implements IOnboardingService {

    public static final String API_TODO = "mtop.oblaren.merchant.onboard.mission.homepage.todo";

    private TodoData todoData;
    private AlertDialog dialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public void requestTodoTask(Context context, String requestSource, IOnboardingCallback callback) {
        requestTodoTask(context, requestSource, null, callback);
    }

    @Override
    public void requestTodoTask(Context context, String requestSource, TodoData bean, IOnboardingCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("requestSource", requestSource);
        NetUtil.request(API_TODO, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                TodoData todo = data == null ? null : JSON.parseObject(data.toString(), TodoData.class);
                updateOnboardingStatus(todo);
                if (todo == null || todo.openTasks().isEmpty()) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }
                showTasks(context, todo, callback);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    private void showTasks(Context context, TodoData todo, IOnboardingCallback callback) {
        dialog = new AlertDialog.Builder(context).setTitle(todo.title)
                .setView(getTodoTaskView(context, todo, "dialog"))
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnDismissListener(d -> {
            dialog = null;
            if (callback != null) {
                callback.onCancel();
            }
        });
        dialog.show();
    }

    @Override
    public View getTodoTaskView(Context context, TodoData data, String todoTaskStatus) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        if (data == null) {
            return list;
        }
        for (TodoItem item : data.openTasks()) {
            TextView row = new TextView(context);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setText(TextUtils.isEmpty(item.buttonText) ? item.title : item.title + "  " + item.buttonText);
            row.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                handleAction(context, item.buttonAction, data);
            });
            list.addView(row);
        }
        return list;
    }

    @Override
    public void handleAction(Context context, String action, TodoData data) {
        if (!TextUtils.isEmpty(action)) {
            ServiceLocator.getInstance().<INavigatorService>getService(INavigatorService.class).navigate(context, action);
        }
    }

    @Override
    public boolean isPendingToDisplayOrDisplayingOnboardingDialog() {
        return dialog != null;
    }

    @Override
    public void updateOnboardingStatus(TodoData data) {
        todoData = data;
    }

    @Override
    public void uploadImg(Context context, String filePath, IOnboardingMtopListener listener) {
        com.microsoft.clarity.mm.a.n(context, filePath, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                if (listener != null) {
                    listener.onResponseSuccess(retCode, retMsg, data);
                }
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                if (listener != null) {
                    listener.onResponseError(retCode, retMsg, data);
                }
            }
        });
    }
}
