/*
 * Static helpers that build and show the app's dialogs: a progress dialog, confirm dialogs built
 * straight from layouts (one with an HTML body), and one-button, two-button and "don't remind
 * again" dialogs assembled through DialogImp.Builder. Each builder-based method creates a
 * DialogImpListener whose onConfirm dismisses the dialog and then forwards to the caller's
 * OnConfirmListener. That is needed because DialogImp leaves dismissing on confirm to its
 * listener. The remind dialogs read and write a per-user boolean in PreferenceStore under the
 * caller's key, and that flag decides whether they show at all. showMtopHtml navigates to a
 * content route instead of showing a dialog, and trimUrl and getStatusBarHeight stand alone.
 */
package com.global.seller.center.middleware.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.middleware.ui.view.MaxSizeWebView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.o;
import com.microsoft.clarity.oj.StringHelper;

public class DialogUtil {

    public static final String TAG = "DialogUtil";

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimen "status_bar_height" by name. getIdentifier returns 0 when no
        // such resource exists, and the method then returns 0 instead of failing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String trimUrl(String string) {
        // 去掉参数
        if (!TextUtils.isEmpty(string)) {
            if (string.contains("?")) {
                int paramsStartIndex = string.indexOf("?");
                string = string.substring(0, paramsStartIndex);
            }
            // Cuts at the first "//", so any text before it is dropped even when it is not a
            // scheme. For example, "a//b" becomes "b".
            if (string.contains("//")) {
                // 去掉前面的协议名
                string = string.substring(string.indexOf("//") + 2);
            }
        }
        return string;
    }

    /**
     * Returns null without showing anything when activity is null. Otherwise the dialog is already
     * shown when returned, so the caller must dismiss it. The message is applied only when
     * non-null; for example, showMessageDialogById passes null for an id of 0 or less.
     */
    public static ProgressDialog showProgressDialog(final Activity activity, String msg,
                                                    int style) {
        if (activity == null) {
            return null;
        }

        Dialog mProgressDialog = new com.microsoft.clarity.xd0.b(activity);

        if (msg != null) {
            ((ProgressDialog) mProgressDialog).setMessage(msg);
        }
        mProgressDialog.show();
        return (ProgressDialog) mProgressDialog;
    }


    /**
     * 自定义询问框
     */
    public static boolean showConfirmDialog(Activity activity, String title, String text, String confirmButtonText, OnConfirmListener confirmListener) {
        // Returns true once shown. The confirm button dismisses first and then calls
        // confirmListener if there is one. The close icon only dismisses and notifies no one.
        final Dialog dialog = new Dialog(activity, R.style.popupDialog);

        dialog.setContentView(R.layout.dialog_widget_confirm);

        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        ImageView dialog_close = (ImageView) dialog.findViewById(R.id.dialog_close);
        TextView dialog_confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);

        // The title is set only when StringHelper.isNotBlank accepts it; otherwise the layout's own title text stays.
        if (StringHelper.isNotBlank(title)) {
            dialog_title.setText(title);
        }
        dialog_content.setText(text);
        dialog_confirm.setText(confirmButtonText);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is DisplayMetricsUtil.getScreenWidth() wide minus DisplayMetricsUtil.dpToPx(24) on each side, and its height wraps the content.
        // Decor padding is zeroed so the content fills that width.
        int width = DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(24) * 2;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return true;
    }

    /**
     * Works like showConfirmDialog, but the body is HTML in a MaxSizeWebView. Back presses and
     * outside touches are ignored, so the dialog closes only through its two controls. The confirm
     * button calls confirmListener and the close icon calls cancelListener, each after dismissing.
     * Returns true.
     */
    public static boolean showConfirmWebDialog(Activity activity, String title, String text, String confirmButtonText, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(activity, R.style.popupDialog);

        dialog.setContentView(R.layout.dialog_widget_confirm_withweb);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        MaxSizeWebView dialog_content = (MaxSizeWebView) dialog.findViewById(R.id.dialog_content);
        ImageView dialog_close = (ImageView) dialog.findViewById(R.id.dialog_close);
        TextView dialog_confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);

        if (StringHelper.isNotBlank(title)) {
            dialog_title.setText(title);
        }

        // Caps the web view at DisplayMetricsUtil.dpToPx(300); longer HTML scrolls inside it instead of growing the
        // dialog.
        dialog_content.setMaxHeight(DisplayMetricsUtil.dpToPx(300));
        // Renders text as an HTML document in UTF-8 with no base URL.
        dialog_content.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

        dialog_confirm.setText(confirmButtonText);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        int width = DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(24) * 2;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return true;
    }


    /**
     * When com.microsoft.clarity.zi.b.b() gives null and o.c() is false, the method only starts
     * the "main" route from EnvironmentHelper.getContext() and returns, so apiUrl is not used on
     * that path. Otherwise it opens the "/qap_loadcontent" route from that activity, with apiUrl
     * passed as the "apiUrl" string extra.
     */
    public static void showMtopHtml(String apiUrl) {
        Activity activity = com.microsoft.clarity.zi.b.b();
        if (activity == null && !o.c()) {
            AppLogger.info(TAG, "showMtopHtml, not in main process, start mainActivity");
            // This branch has no activity. Android requires NEW_TASK to start an activity from a
            // non-Activity context, and CLEAR_TOP finishes whatever sits above an existing
            // instance of the target in its task.
            Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get()
                    .scheme(AppUriConfig.getScheme())
                    .host(AppUriConfig.getHost())
                    .path("main"))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
            return;
        }

        NavUri navUri = NavUri.get()
                .scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost())
                .path("/qap_loadcontent");

        Dragon.navigation(activity, navUri)
                .thenExtra()
                .putString("apiUrl", apiUrl)
                .start();
    }

    /**
     * 单按钮弹窗
     */
    public static boolean showOneButtonDialog(Activity activity, String title,
                                              String text, String confirmText, final OnConfirmListener clickListener) {
        // Shows a confirm-only dialog. No cancel text is set, so DialogImp.Builder.build hides the
        // cancel button and its divider. A blank title is not passed on, which leaves the
        // builder's title null and hides the title view. onConfirm dismisses here itself because
        // DialogImp.onClick does not dismiss when a listener is set.
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {

            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }

            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
            }
        };

        DialogImp.Builder builder = new DialogImp.Builder();
        if (StringHelper.isNotBlank(title)) {
            builder.setTitle(title);
        }
        builder.setContent(text);
        builder.setConfirmButton(confirmText, listener);
        DialogImp dialog = builder.build(activity);
        dialog.show();
        return true;
    }

    /**
     * 双按钮弹窗
     */
    public static boolean showTwoButtonDialog(Activity activity, String title,
                                              String text, String confirmText, final OnConfirmListener clickListener) {
        // Same as showOneButtonDialog plus a cancel button with the localized cancel label. Cancel
        // only dismisses and never notifies clickListener.
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {

            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }

            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
            }
        };

        DialogImp.Builder builder = new DialogImp.Builder();
        if (StringHelper.isNotBlank(title)) {
            builder.setTitle(title);
        }
        builder.setContent(text);
        builder.setConfirmButton(confirmText, listener);
        // The builder keeps a single listener, so this call replaces the one stored by
        // setConfirmButton. Here both calls pass the same object, so both buttons route to it.
        builder.setCancelButton(activity.getString(R.string.lazada_global_cancel), listener);
        DialogImp dialog = builder.build(activity);
        dialog.show();
        return true;
    }


    /**
     * 带提醒的落单弹窗
     */
    public static boolean showRemindDialog(final Activity activity, final String remindKey, final OnConfirmListener clickListener) {
        // Reads a per-user flag stored under remindKey, which defaults to false. Once the user has
        // ticked the checkbox the flag is true, and every later call returns false without showing
        // anything.
        Boolean isRemind = PreferenceStore.of(EnvironmentHelper.getSession().getUserId()).getBoolean(remindKey, false);
        if (isRemind) {
            return false;
        }
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }

            @Override
            public void onCancel(DialogImp dialog) {
                // Quit dismisses and then finishes the calling activity, so choosing it also
                // leaves the screen.
                dialog.dismiss();
                activity.finish();
            }
        };
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setTitle(activity.getString(R.string.lazada_setting_dialog_title));
        builder.setContent(activity.getString(R.string.lazada_setting_dialog_content));
        builder.setCancelButton(activity.getResources().getString(R.string.lazada_setting_dialog_quit), listener);
        builder.setConfirmButton(activity.getResources().getString(R.string.lazada_me_save), listener);
        // The flag is written on every toggle, before any button is pressed. Ticking and then
        // choosing quit still suppresses later dialogs, and unticking writes false back.
        builder.setRemind(activity.getString(R.string.lazada_setting_dialog_not_remind), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.of(EnvironmentHelper.getSession().getUserId()).putBoolean(remindKey, isChecked);
            }
        });
        DialogImp dialog = builder.build(activity);
        dialog.show();
        return true;
    }

    /**
     * 带提醒的落单弹窗
     */
    public static boolean showCustomRemindDialog(Activity activity, final String remindKey, final OnConfirmListener clickListener,
                                                 String title, String content, String remindText, String confirmText, String cancelText) {
        // Uses the same gate and per-user flag as showRemindDialog. Each null or empty text
        // argument falls back to the same string resource that method uses. Cancel here only
        // dismisses and does not finish the activity.
        Boolean isRemind = PreferenceStore.of(EnvironmentHelper.getSession().getUserId()).getBoolean(remindKey, false);
        if (isRemind) {
            return false;
        }
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }

            @Override
            public void onCancel(DialogImp dialog) {
                dialog.dismiss();
            }
        };
        DialogImp.Builder builder = new DialogImp.Builder();
        builder.setTitle(TextUtils.isEmpty(title) ? activity.getString(R.string.lazada_setting_dialog_title) : title);
        builder.setContent(TextUtils.isEmpty(content) ? activity.getString(R.string.lazada_setting_dialog_content) : content);
        builder.setCancelButton(TextUtils.isEmpty(cancelText) ? activity.getResources().getString(R.string.lazada_setting_dialog_quit) : cancelText, listener);
        builder.setConfirmButton(TextUtils.isEmpty(confirmText) ? activity.getResources().getString(R.string.lazada_me_save) : confirmText, listener);
        builder.setRemind(TextUtils.isEmpty(remindText) ? activity.getString(R.string.lazada_setting_dialog_not_remind) : remindText,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PreferenceStore.of(EnvironmentHelper.getSession().getUserId()).putBoolean(remindKey, isChecked);
                    }
                });
        DialogImp dialog = builder.build(activity);
        // setCheckBoxBackground works on the built dialog's checkbox, so it must run after build
        // and before show.
        dialog.setCheckBoxBackground(R.drawable.selector_check_box_circle);
        dialog.show();
        return true;
    }


    public static ProgressDialog showMessageDialog(Activity activity, String s) {
        // Passes the toast dialog style along with the message, which may be null.
        return showProgressDialog(activity, s, R.style.QianniuThemeDialogToast);
    }

    public static ProgressDialog showMessageToast(Activity activity, String s) {
        return showMessageDialog(activity, s);
    }

    public static ProgressDialog showMessageDialogById(Activity activity, int id) {
        if (activity == null) {
            return null;
        }
        // An id of 0 or less yields a null message, so the dialog shows without text.
        String str = id > 0 ? activity.getString(id) : null;
        return showMessageToast(activity, str);
    }


    /**
     * Called for a confirm click, after the dialog has been dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }


    /**
     * Called when the web dialog's close icon is clicked, after the dialog has been dismissed.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
