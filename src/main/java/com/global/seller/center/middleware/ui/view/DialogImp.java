/*
 * A dialog with a title, content text, up to two text buttons and an optional remind checkbox,
 * configured through the nested Builder. Builder setters only record values. build creates the
 * dialog, whose constructor looks up every view, and then shows, hides or fills each view
 * according to which values were set. Clicks on both buttons reach onClick, which hands them to
 * the one DialogImpListener shared by both. With a listener set, confirm leaves the dialog open,
 * so that listener must dismiss it.
 */
package com.global.seller.center.middleware.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class DialogImp extends Dialog implements View.OnClickListener {
    public ImageView titleImage;
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View divider;

    public View checkLayout;
    public CheckBox checkBox;
    public TextView remindText;

    public DialogImpListener listener;

    public DialogImp(@NonNull Context context) {
        super(context);

        // requestWindowFeature must come before setContentView or Android throws. Dropping the
        // title bar leaves only the core_dialog layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.core_dialog);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background show.
            getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        }
        // Width is DisplayMetricsUtil.getScreenWidth() minus DisplayMetricsUtil.dpToPx(48), capped at DisplayMetricsUtil.dpToPx(328); height wraps content.
        int width = DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(48);
        // Example: if dpToPx(48) is 144 and dpToPx(328) is 984, a 1080px-wide screen gives a width
        // of 936, while a 1440px screen is capped at 984.
        if (width > DisplayMetricsUtil.dpToPx(328)) {
            width = DisplayMetricsUtil.dpToPx(328);
        }
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleImage = findViewById(R.id.dialog_title_img);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        cancelButton = findViewById(R.id.dialog_cancel);
        confirmButton = findViewById(R.id.dialog_confirm);
        divider = findViewById(R.id.dialog_bottom_vertical_line);

        checkBox = findViewById(R.id.dialog_item_check_box);
        remindText = findViewById(R.id.dialog_item_remind);
        checkLayout = findViewById(R.id.dialog_check_layout);

        // Only these two buttons send clicks to onClick.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Cancel always dismisses. Every clicked view other than cancel counts as confirm.
        if (view.getId() == R.id.dialog_cancel) {
           dismiss();
           if (listener != null) {
               listener.onCancel(this);
           }
        } else {
            // With a listener set, confirm does not dismiss and leaves that to the listener. The
            // DialogUtil listeners do this by dismissing first.
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        }
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public View getCheckLayout() {
        return checkLayout;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getContentView() {
        return contentView;
    }

    public ImageView getTitleImage() {
        return titleImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getDivider() {
        return divider;
    }

    public void setCheckBoxBackground(int drawable) {
        this.checkBox.setBackgroundResource(drawable);
    }

    public void setListener(DialogImpListener listener) {
        this.listener = listener;
    }

    /**
     * Build always calls this, and a null listener clears any previous one.
     */
    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkBox.setOnCheckedChangeListener(listener);
    }

    public void setRemindText(String text) {
        this.remindText.setText(text);
    }

    /**
     * Receives clicks from both buttons. Implementations must dismiss the dialog themselves on
     * confirm.
     */
    public interface DialogImpListener {
        void onConfirm(DialogImp dialogImp);

        void onCancel(DialogImp dialogImp);
    }

    /**
     * Collects settings without touching any views. Each build call creates a new DialogImp from
     * the same values.
     */
    public static class Builder {
        public int iconRes;
        public int titleColor;
        public String title;
        public String content;
        public boolean showCheckBox;
        public String remindText;
        public String cancelText;
        public String confirmText;

        /**
         * Shared by both buttons. setCancelButton and setConfirmButton each overwrite it, so
         * whichever runs last decides the listener for both clicks.
         */
        public DialogImpListener listener;
        public CompoundButton.OnCheckedChangeListener checkChangeListener;

        public DialogImp build(Context context) {
            DialogImp dialogImp = new DialogImp(context);
            // An iconRes of 0 or less hides the image. A positive icon also centers the content
            // text.
            dialogImp.getTitleImage().setVisibility(iconRes > 0 ? View.VISIBLE : View.GONE);
            if (iconRes > 0) {
                dialogImp.getTitleImage().setImageResource(iconRes);
                dialogImp.getContentView().setGravity(Gravity.CENTER);
            }
            if (TextUtils.isEmpty(title)) {
                dialogImp.getTitleView().setVisibility(View.GONE);
            } else {
                dialogImp.getTitleView().setText(title);
                dialogImp.getTitleView().setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(content)) {
                dialogImp.getContentView().setVisibility(View.GONE);
            } else {
                dialogImp.getContentView().setVisibility(View.VISIBLE);
                dialogImp.getContentView().setText(content);
            }
            // Without cancel text, the cancel button and its divider are hidden, leaving a
            // one-button dialog.
            if (!TextUtils.isEmpty(cancelText)) {
                dialogImp.getCancelButton().setText(cancelText);
            } else {
                dialogImp.getCancelButton().setVisibility(View.GONE);
                dialogImp.getDivider().setVisibility(View.GONE);
            }
            // Empty confirm text keeps the label from the layout, and the button stays visible.
            if (!TextUtils.isEmpty(confirmText)) {
                dialogImp.getConfirmButton().setText(confirmText);
            }
            // titleColor colors the title's text; 0 leaves it as laid out.
            if (titleColor != 0) {
                dialogImp.getTitleView().setTextColor(titleColor);
            }
            dialogImp.setListener(listener);
            // The checkbox row shows only after setRemind. The remind text and the check listener
            // are applied either way, possibly as null.
            dialogImp.getCheckLayout().setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            dialogImp.setRemindText(remindText);
            dialogImp.setCheckChangeListener(checkChangeListener);
            return dialogImp;
        }

        public Builder setCancelButton(String text, DialogImpListener listener) {
            this.cancelText = text;
            this.listener = listener;
            return this;
        }

        public Builder setConfirmButton(String text, DialogImpListener listener) {
            this.confirmText = text;
            this.listener = listener;
            return this;
        }

        /**
         * Also turns on the checkbox row, and no setter turns it off again.
         */
        public Builder setRemind(String text, CompoundButton.OnCheckedChangeListener remindListener) {
            this.showCheckBox = true;
            this.remindText = text;
            this.checkChangeListener = remindListener;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }
    }
}
