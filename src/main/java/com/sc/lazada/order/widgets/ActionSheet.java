package com.sc.lazada.order.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A sheet of buttons that slides up from the bottom: one button for each title and a cancel
 * button. The listener hears which button was tapped and when the sheet closes.
 */
public class ActionSheet {

    public interface ActionSheetListener {
        void onOtherButtonClick(ActionSheet actionSheet, int index);

        void onDismiss(ActionSheet actionSheet, boolean isCancel);
    }

    private BottomSheetDialog dialog;
    private boolean cancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private String cancelTitle;
        private String[] titles = new String[0];
        private boolean cancelable = true;
        private boolean cancelableOnTouchOutside = true;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(int title) {
            cancelTitle = context.getString(title);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet();
            sheet.dialog = new BottomSheetDialog(context);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                buttons.addView(button(titles[i], v -> {
                    sheet.cancelled = false;
                    sheet.dialog.dismiss();
                    if (listener != null) {
                        listener.onOtherButtonClick(sheet, index);
                    }
                }));
            }
            if (cancelTitle != null) {
                buttons.addView(button(cancelTitle, v -> sheet.dialog.dismiss()));
            }
            sheet.dialog.setContentView(buttons);
            sheet.dialog.setCancelable(cancelable);
            sheet.dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            sheet.dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onDismiss(sheet, sheet.cancelled);
                }
            });
            sheet.dialog.show();
            return sheet;
        }

        private TextView button(String title, View.OnClickListener onClick) {
            TextView button = new TextView(context);
            button.setText(title);
            button.setGravity(Gravity.CENTER);
            button.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            button.setOnClickListener(onClick);
            return button;
        }
    }
}
