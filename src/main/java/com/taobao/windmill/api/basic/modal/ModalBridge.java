/*
 * Serves script calls for alert, confirm, prompt, toast and a loading overlay through the
 * JSBridge, and answers each on its JSInvokeContext. Alert and confirm store their context in the
 * shared mCallback field, which their dialog listeners read only when a button or key fires. So
 * when an older dialog is still open, it reports to the newest caller. One static Toast is shared
 * by all instances. Each show or hide cancels it first under the ModalBridge.class lock, and both
 * calls are refused when the notification check fails. The loading overlay is a full-screen
 * PopupWindow whose show can be delayed; mDelayShowWaiting and mDelayShowHide let a hideLoading
 * during that wait cancel the pending show.
 */
package com.taobao.windmill.api.basic.modal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.microsoft.clarity.hk0.a;
import com.microsoft.clarity.jk0.d;
import com.microsoft.clarity.jk0.e;
import com.taobao.windmill.api.basic.utils.loading.TBCircularProgress;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModalBridge extends JSBridge {
    /**
     * Tag for the debug lines logged after each dialog show.
     */
    private static String TAG = ModalBridge.class.getName();
    /**
     * Chosen once from d.g() when the class loads. Used as the default labels when the caller
     * gives neither an explicit button text nor the older title key.
     */
    private static final String OK = d.g() ? "确定" : "OK";
    private static final String CANCEl = d.g() ? "取消" : "CANCEL";
    /**
     * Context of the latest alert or confirm. Listeners read this field at event time, not at
     * creation, and onDestroy sets it to null.
     */
    private JSInvokeContext mCallback = null;

    /**
     * Static, so every bridge instance shares one toast. It is touched only inside runnables
     * passed to a.f().j, under the ModalBridge.class lock.
     */
    private static Toast toast = null;

    // showLoading 在 delay 毫秒后再执行 show，但等待期间一旦执行了 hideLoading，则不再执行 show
    private boolean mDelayShowWaiting = false;
    /**
     * Set by hideLoading while a delayed show is waiting. The delayed runnable sees it, clears
     * both flags and skips the show.
     */
    private boolean mDelayShowHide = false;

    /**
     * The prompt dialog recorded by tracking. Its dismiss listener clears it, and onDestroy
     * dismisses it if still showing.
     */
    private Dialog activeDialog = null;

    /**
     * Created on each delayed showLoading and kept so onDestroy can remove the pending runnable.
     */
    private Handler mDelayHandler;
    private Runnable mDelayShowRunnable;

    private void _alert(final JSInvokeContext callback, Map<String, Object> mObj) {
        AlertDialog.Builder b = new AlertDialog.Builder(callback.getContext());
        // With an empty map, none of these setters run, so the dialog gets no title, message,
        // button or Back listener.
        if (mObj.size() != 0) {
            JSONObject params = new JSONObject(mObj);
            b.setTitle(params.optString("title", "提示"));
            b.setMessage(params.optString("message"));
            // okTitle 作为 confirmButtonText 的默认值
            String okTitle = params.optString("okTitle");
            // Label precedence is confirmButtonText, then okTitle, then OK. For example,
            // {okTitle:"Yes"} gives a "Yes" button, and adding confirmButtonText:"Go" makes it
            // "Go".
            b.setPositiveButton(params.optString("confirmButtonText", (TextUtils.isEmpty(okTitle)) ? OK : okTitle),
                    new PositiveClickListener());
            b.setOnKeyListener(new BackKeyListener());
        }
        // Stored before showing so this call receives the button or Back result; a later alert or
        // confirm replaces it.
        mCallback = callback;
        // Failures while creating or showing the dialog are reported to the caller as a failure.
        try {
            Dialog mAlert = b.create();
            // Touching outside does not close the dialog, so only its button or Back ends it.
            mAlert.setCanceledOnTouchOutside(false);
            mAlert.show();
        }catch (Throwable t) {
            callback.fail("alert show failed");
        }
        android.util.Log.d(TAG, "alert: show");
    }

    private ConfirmKeyListener mConfirmOnKeyListener;

    /**
     * Builds a two-button dialog. The confirm and cancel labels each fall back the same way
     * alert's label does, and they are reported back as the result.
     */
    private void _confirm(final JSInvokeContext callback, Map<String, Object> mObj) {
        AlertDialog.Builder b = new AlertDialog.Builder(callback.getContext());
        if (mObj.size() != 0) {
            JSONObject params = new JSONObject(mObj);
            // Unlike alert, a missing title here defaults to empty.
            b.setTitle(params.optString("title", ""));
            b.setMessage(params.optString("message"));
            // okTitle 作为 confirmButtonText 的默认值
            String okTitle = params.optString("okTitle");
            String confirmButton = params.optString("confirmButtonText", (TextUtils.isEmpty(okTitle)) ? OK : okTitle);
            // cancelTitle 作为 cancelButtonText 的默认值
            String cancelTitle = params.optString("cancelTitle");
            // Precedence is cancelButtonText, then cancelTitle, then CANCEl. For example,
            // {cancelTitle:"No"} gives a "No" button.
            String cancelButton = params.optString("cancelButtonText",
                    (TextUtils.isEmpty(cancelTitle)) ? CANCEl : cancelTitle);

            // Rebuilt on each non-empty confirm so Back reports this call's cancel label.
            mConfirmOnKeyListener = new ConfirmKeyListener(confirmButton, cancelButton);

            // Both buttons share confirmClickListener, which tells them apart only by the label
            // text it sends.
            b.setPositiveButton(confirmButton, confirmClickListener);
            b.setNegativeButton(cancelButton, confirmClickListener);
            b.setOnKeyListener(mConfirmOnKeyListener);
        }

        mCallback = callback;
        try {
            Dialog mAlert = b.create();
            mAlert.setCanceledOnTouchOutside(false);
            mAlert.show();
        }catch (Throwable t){
            callback.fail("confirm show failed");
        }
        android.util.Log.d(TAG, "confirm: show");

    }

    /**
     * A listener to be invoked when button click.
     */
    protected DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {
        // Sends the pressed button's label as both type and data. For example, a "CANCEL" press
        // yields {type:"CANCEL", data:"CANCEL"}, so the script identifies the choice by label.
        public void onClick(DialogInterface dialog, int which) {
            Map<String, Object> map = new HashMap<String, Object>();
            Button pressButton = ((AlertDialog) dialog).getButton(which);
            String which_result = (String) pressButton.getText();
            map.put("type", which_result);
            map.put("data", which_result);
            if (mCallback != null) {
                mCallback.succeed(map);
            }
        }
    };

    @JSBridgeMethod
    public void toast(Map<String, Object> mObj, JSInvokeContext callback) {
        _toast(callback, mObj);
    }

    private void _toast(JSInvokeContext callback, Map<String, Object> mObj) {
        Map<String, Object> map = new HashMap<String, Object>();
        // When notifications are judged disabled, the call fails with {msg:"no permission"} and
        // nothing is scheduled.
        if (!isNotificationEnabled(callback.getContext())) {
            map.put("msg", "no permission");
            callback.fail(map);
            return;
        }

        int duration = 0;
        String message = "";
        if (mObj.size() != 0) {
            JSONObject params = new JSONObject(mObj);
            message = params.optString("message");
            // optInt yields 0 when duration is absent or not numeric.
            duration = params.optInt("duration");
        }

        // An empty or missing message shows nothing, but the call still succeeds below.
        if (!TextUtils.isEmpty(message)) {
            final String text = message;
            // Values above 3 become LENGTH_LONG; anything else passes through unchanged. For
            // example, 5 gives LENGTH_LONG and the default 0 equals LENGTH_SHORT.
            final int toastDuration = (duration > 3) ? Toast.LENGTH_LONG : duration;
            a.f().j(new Runnable() {
                @Override
                public void run() {
                    synchronized (ModalBridge.class) {
                        // The previous toast is cancelled first, so rapid calls replace it instead
                        // of queuing behind it.
                        if(toast != null) {
                            toast.cancel();
                            toast = null;
                        }
                        toast = Toast.makeText(callback.getContext(), text, toastDuration);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        }
        // Success is sent right after scheduling, before the runnable has shown the toast.
        callback.succeed(map);
    }

    @JSBridgeMethod
    public void hideToast(Map<String, Object> mObj, JSInvokeContext callback) {
        _hideToast(callback, mObj);
    }

    private void _hideToast(JSInvokeContext callback, Map<String, Object> mObj) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Uses the same permission gate as toast, so hiding also fails when notifications are
        // disabled.
        if (!isNotificationEnabled(callback.getContext())) {
            map.put("msg", "no permission");
            callback.fail(map);
            return;
        }
        // The toast field is static, so this cancels whichever toast any instance showed last.
        a.f().j(new Runnable() {
            @Override
            public void run() {
                synchronized (ModalBridge.class) {
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                }
            }
        });
        callback.succeed(map);
    }

    /**
     * loading
     */
    private static final String ANDROID = "android";
    /**
     * Resource name, type and package used to look up the system status bar height.
     */
    private static final String DIMEN = "dimen";
    private static final String STATUS_BAR_HEIGHT = "status_bar_height";
    /**
     * The overlay itself; its isShowing state is what showLoading and hideLoading test.
     */
    private PopupWindow mPopupWindow;
    private TBCircularProgress mTBCircularProgress;
    private FrameLayout mContainerView;

    @JSBridgeMethod
    public void showLoading(Map<String, Object> mObj, JSInvokeContext context) {
        _showLoading(mObj, context);
    }

    private void _showLoading(Map<String, Object> mObj, JSInvokeContext context) {
        // Only one visible overlay is allowed, and a second call fails with "Is loading". An
        // overlay still waiting on its delay is not showing, so it does not block a new call.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            context.fail("Is loading");
            return;
        }
        mContainerView = new FrameLayout(context.getContext());
        mTBCircularProgress = new TBCircularProgress(context.getContext());

        // content must be a String when present; when absent, no progress text is set.
        String _content = (String) mObj.get("content");
        if (_content != null) {
            mTBCircularProgress.setProgressText(_content);
        }

        // The spinner is sized by e.e(context, 99.0F) on each side and centered in a full-screen
        // frame.
        mContainerView.addView(mTBCircularProgress,
            new FrameLayout.LayoutParams(e.e(context.getContext(), 99.0F),
                e.e(context.getContext(), 99.0F), Gravity.CENTER));
        mPopupWindow = new PopupWindow(context.getContext());
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setAttachedInDecor exists only from API 22, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mPopupWindow.setAttachedInDecor(true);
        }
        mPopupWindow.setContentView(mContainerView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Focusable so the overlay takes key input instead of the window beneath it.
        mPopupWindow.setFocusable(true);
        int statusBarHeight = 0;
        // Looked up by name. If the resource is missing, resourceId is 0 and the overlay is placed
        // at y 0.
        int resourceId = context.getContext().getResources().getIdentifier(STATUS_BAR_HEIGHT, DIMEN, ANDROID);
        if (resourceId > 0) {
            statusBarHeight = context.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        // delay
        int delay = -1;
        try {
            // delay must arrive as a string such as "500". A number, a missing key or unparsable
            // text throws, which leaves delay at -1 and shows the overlay at once.
            delay = Integer.parseInt((String) mObj.get("delay"));
        } catch (Exception e) {
            //ignore
        }
        // Only an Activity window can anchor the overlay; with any other context nothing is shown.
        if (context.getContext() instanceof Activity) {
            if (delay > 0) {
                // Marks a show as pending so hideLoading knows to flag it for cancellation.
                mDelayShowWaiting = true;
                final int yOffset = statusBarHeight;

                mDelayHandler = new Handler();
                mDelayShowRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // hideLoading ran during the wait, so both flags are reset and the overlay
                        // is never shown.
                        if (mDelayShowHide) {
                            mDelayShowHide = false;
                            mDelayShowWaiting = false;
                            return;
                        }

                        // mPopupWindow is read when the runnable runs. The y offset equals the
                        // status bar height, so the overlay starts below the bar.
                        mPopupWindow.showAtLocation(((Activity)context.getContext()).getWindow().getDecorView(), Gravity.START | Gravity.TOP, 0, yOffset);
                        mDelayShowWaiting = false;
                        // For a delayed show, success is reported only once the overlay is really
                        // on screen.
                        context.succeed(new HashMap<String, Object>());
                    }
                };
                // For example, delay "500" runs the show 500 ms later on the looper of the thread
                // that called showLoading.
                mDelayHandler.postDelayed(mDelayShowRunnable, delay);
            } else {
                mPopupWindow.showAtLocation(((Activity)context.getContext()).getWindow().getDecorView(), Gravity.START | Gravity.TOP, 0, statusBarHeight);
                context.succeed(new HashMap<String, Object>());
            }
        }
    }

    @JSBridgeMethod
    public void hideLoading(Map<String, Object> mObj, JSInvokeContext context) {
        _hideLoading(mObj, context);
    }

    private void _hideLoading(final Map<String, Object> mObj, final JSInvokeContext context) {
        // Fails when no overlay is visible. This includes the wait before a delayed show.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            context.succeed(new HashMap<String, Object>());
        } else {
            context.fail("The load view is not displayed");
        }

        // A show still waiting is flagged here even though this call has already reported failure
        // above.
        if (mDelayShowWaiting) {
            mDelayShowHide = true;
        }
    }

    @JSBridgeMethod
    public void alert(Map<String, Object> mObj, JSInvokeContext callback) {
        _alert(callback, mObj);
    }

    /**
     * Back on a confirm dialog reports the cancel label as type and data, matching what the cancel
     * button sends.
     */
    public class ConfirmKeyListener implements Dialog.OnKeyListener {
        public String cancelText;
        public String confirmText;

        public ConfirmKeyListener(String confirmText, String cancelText) {
            this.cancelText = cancelText;
            this.confirmText = confirmText;
        }

        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            // Only the first ACTION_DOWN counts, so key-up or a held key does not report twice.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if (mCallback != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("type", cancelText);
                    map.put("data", cancelText);
                    mCallback.succeed(map);
                }
            }
            // Returning false leaves Back to the dialog's default handling, which closes it.
            return false;
        }
    }

    /**
     * Alert's single button. It succeeds with an empty map, the same answer Back gives.
     */
    public class PositiveClickListener implements Dialog.OnClickListener {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {

            if (mCallback != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (mCallback != null) {
                    mCallback.succeed(map);
                }
            }
        }
    }

    /**
     * Back on an alert reports the same empty-map success as its button, then lets the dialog
     * close.
     */
    public class BackKeyListener implements Dialog.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if (mCallback != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    mCallback.succeed(map);
                }
            }
            return false;
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection, using the OP_POST_NOTIFICATION code
     * for this app's uid and package. Only MODE_ALLOWED counts as enabled.
     */
    private static boolean isNotificationEnabled(Context context) {

        try {
            // Below API 22 the check is skipped and notifications are treated as enabled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                return true;
            }

            AppOpsManager mAppOps = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                                                                String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the argument passed to get is ignored.
            int value = (Integer)opPostNotificationValue.get(Integer.class);
            return ((Integer)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Throwable e) {
            // 底层异常时，默认允许
            return true;
        }

    }

    private void _prompt(final Map<String, Object> mObj, JSInvokeContext context) {

        // The dialog needs an Activity; other contexts fail at once and nothing is scheduled.
        if (!(context.getContext() instanceof Activity)) {
            context.fail("When call prompt must instanceof Activity");
            android.util.Log.e("","When call prompt must instanceof Activity");
            return;
        }

        // Each value must be a String or absent; any other type throws ClassCastException here.
        final String title = (String) mObj.get("title");
        final String message = (String) mObj.get("message");
        final String placeholder = (String) mObj.get("placeholder");
        final String okText = (String) mObj.get("okButtonText");
        final String cancelText = (String) mObj.get("cancelButtonText");

        a.f().j(new Runnable() {
            @Override
            public void run() {
                // Takes the same class lock as the toast and onDestroy code.
                synchronized (ModalBridge.class) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context.getContext());
                    builder.setTitle(TextUtils.isEmpty(title) ? "" : title);
                    // An empty title stays blank, and an empty message falls back to a fixed
                    // default text.
                    builder.setMessage(TextUtils.isEmpty(message) ? "请输入内容" : message);
                    final EditText text = new EditText(context.getContext());
                    if (!TextUtils.isEmpty(placeholder)) {
                        text.setHint(placeholder);
                    }
                    builder.setView(text);
                    // OK sends {ok:true, inputValue:<typed text>}; cancel sends {ok:false} without
                    // the input.
                    builder.setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("ok", true);
                            map.put("inputValue", text.getText().toString());
                            context.succeed(map);
                        }
                    });
                    builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("ok", false);
                            context.succeed(map);
                        }
                    });
                    Dialog promptDialog = builder.create();
                    // Outside touches are ignored. Back still cancels through the dialog's default
                    // handling, and neither button listener runs then.
                    promptDialog.setCanceledOnTouchOutside(false);
                    promptDialog.show();
                    // Recorded so onDestroy can dismiss it if it is still open.
                    tracking(promptDialog);
                }
            }
        });
    }

    @JSBridgeMethod
    public void confirm(Map<String, Object> mObj, JSInvokeContext callback) {
        _confirm(callback, mObj);
    }

    @JSBridgeMethod
    public void prompt(Map<String, Object> mObj, JSInvokeContext callback) {
        _prompt(mObj, callback);
    }

    /**
     * Keeps one dialog reference; a newer prompt replaces the older one, and the dismiss listener
     * sets the field to null.
     */
    private void tracking(Dialog dialog) {
        activeDialog = dialog;
        activeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                activeDialog = null;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Alert and confirm listeners that fire after this point find no callback and send
        // nothing.
        mCallback = null;
        // A pending delayed loading show is removed so it cannot open after destruction.
        if (mDelayHandler != null && mDelayShowRunnable != null) {
            mDelayHandler.removeCallbacks(mDelayShowRunnable);
        }
        // Dismissal runs through a.f().j under the class lock, as prompt creation does.
        a.f().j(new Runnable() {
            @Override
            public void run() {
                synchronized (ModalBridge.class) {
                    if(activeDialog != null && activeDialog.isShowing()) {
                        activeDialog.dismiss();
                    }
                }
            }
        });
    }
}
