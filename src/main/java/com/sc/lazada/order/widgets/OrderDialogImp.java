/*
 * A confirmation dialog for order screens. The constructor inflates a fixed layout, sizes the
 * window and wires the cancel and confirm buttons to the click handler. The nested Builder
 * collects texts, an icon, a remind checkbox and one listener, then applies them to a fresh dialog
 * in build. Either button dismisses the dialog before calling the listener, so callbacks run with
 * it already closed. Getters expose the inner views so callers can adjust them after build, and
 * getItemView inflates a shared order item row into the dialog on demand.
 */
package com.sc.lazada.order.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.kit.utils.ScreenUtils;
import modules.shop.app.order.R;

public class OrderDialogImp extends Dialog implements View.OnClickListener {

    private ImageView titleImage;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private View bottomLine;
    private DialogImpListener listener;
    private CheckBox checkBox;
    private TextView remindView;
    private LinearLayout orderItemContainer;
    private View checkLayout;

    public OrderDialogImp(@NonNull Context context) {
        super(context);
        // The no-title feature must be requested before setContentView; the window background is
        // then made transparent so the layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_order_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        }
        // Width is the screen width less 48dp of margin, capped at 328dp: a 360dp screen gives
        // 312dp, while a 420dp screen would give 372dp and is clamped to 328dp; height follows the
        // content.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(48);
        if (width > ScreenUtils.dpToPx(328)) {
            width = ScreenUtils.dpToPx(328);
        }
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleImage = (ImageView) findViewById(R.id.dialog_title_img);
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentView = (TextView) findViewById(R.id.dialog_content);
        // Makes long content scroll inside the text view rather than growing the dialog without
        // bound.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        confirmView = (TextView) findViewById(R.id.dialog_confirm);
        bottomLine = findViewById(R.id.dialog_bottom_vertical_line);
        checkBox = (CheckBox) findViewById(R.id.dialog_item_check_box);
        remindView = (TextView) findViewById(R.id.dialog_item_remind);
        checkLayout = findViewById(R.id.dialog_check_layout);
        // Both buttons route to onClick, which tells them apart by view id.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        orderItemContainer = (LinearLayout) findViewById(R.id.dialog_order_item_container);
    }

    /** The order item shown in the dialog, made in the item container on first use. */
    public View getItemView() {
        if (orderItemContainer.getChildCount() == 0) {
            android.view.LayoutInflater.from(getContext()).inflate(R.layout.lyt_order_item_common, orderItemContainer, true);
        }
        // Later calls return the same first child, so a container already filled through
        // getOrderItemContainer returns that child instead of inflating a new row.
        return orderItemContainer.getChildAt(0);
    }

    public ImageView getTitleImage() {
        return titleImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public View getBottomLine() {
        return bottomLine;
    }

    public void setListener(DialogImpListener listener) {
        this.listener = listener;
    }


    /**
     * Passes straight to the remind checkbox; a null argument clears any earlier listener.
     */
    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setRemindText(String remindText) {
        remindView.setText(remindText);
    }


    public LinearLayout getOrderItemContainer() {
        return orderItemContainer;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the cancel button counts as confirm; dismiss runs first, and with
        // no listener the dismissal is the only effect.
        if (v.getId() == R.id.dialog_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        } else {
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }


    public View getCheckLayout() {
        return checkLayout;
    }

    /**
     * Fields left unset keep Java defaults (null, 0, false), which build reads as hide this part
     * or keep the layout's value.
     */
    public static class Builder {
        private String title;
        private int titleColor;
        private int iconResId;
        private String content;
        private String cancelText;
        private String confirmText;
        private boolean checkVisible;
        private String remindText;
        private DialogImpListener listener;
        private CompoundButton.OnCheckedChangeListener checkedChangeListener;

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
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

        /**
         * Calling this is the only way to make the checkbox row visible; the listener receives the
         * checkbox's state changes.
         */
        public Builder setRemind(String remindText, CompoundButton.OnCheckedChangeListener changeListener) {
            this.checkVisible = true;
            this.remindText = remindText;
            this.checkedChangeListener = changeListener;
            return this;
        }


        /**
         * Cancel and confirm share one listener field, so whichever of setCancel or setConfirm is
         * called last decides the listener for both buttons.
         */
        public Builder setCancel(String cancelText, DialogImpListener listener) {
            this.cancelText = cancelText;
            this.listener = listener;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setConfirm(String confirmText, DialogImpListener listener) {
            this.confirmText = confirmText;
            this.listener = listener;
            return this;
        }

        public OrderDialogImp build(Context context) {
            OrderDialogImp impDialog = new OrderDialogImp(context);
            // An icon id above zero shows the image and centres the content text; zero leaves the
            // image hidden and the layout's gravity unchanged.
            impDialog.getTitleImage().setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);
            if (iconResId > 0) {
                impDialog.getTitleImage().setImageResource(iconResId);
                impDialog.getContentView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
            if (TextUtils.isEmpty(title)) {
                impDialog.getTitleView().setVisibility(View.GONE);
            } else {
                impDialog.getTitleView().setText(title);
                impDialog.getTitleView().setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(content)) {
                impDialog.getContentView().setVisibility(View.GONE);
            } else {
                impDialog.getContentView().setVisibility(View.VISIBLE);
                impDialog.getContentView().setText(content);
            }
            // Without cancel text the cancel button and the vertical line beside it both
            // disappear, leaving confirm alone.
            if (TextUtils.isEmpty(cancelText)) {
                impDialog.getCancelView().setVisibility(View.GONE);
                impDialog.getBottomLine().setVisibility(View.GONE);
            } else {
                impDialog.getCancelView().setText(cancelText);
            }
            // Empty confirm text keeps whatever label the layout defines, so the confirm button is
            // never hidden.
            if (!TextUtils.isEmpty(confirmText)) {
                impDialog.getConfirmView().setText(confirmText);
            }
            // Zero means no color was set, so the layout's title color stays.
            if (titleColor != 0) {
                impDialog.getTitleView().setTextColor(titleColor);
            }
            impDialog.setListener(listener);
            // Remind text and checked listener are applied even when the row is hidden, possibly
            // as null.
            impDialog.getCheckLayout().setVisibility(checkVisible ?  View.VISIBLE : View.GONE);
            impDialog.setRemindText(remindText);
            impDialog.setCheckedListener(checkedChangeListener);
            return impDialog;
        }
    }

    /**
     * Both callbacks receive the dialog after it has been dismissed.
     */
    public interface DialogImpListener {

        void onCancel(OrderDialogImp dialog);

        void onConfirm(OrderDialogImp dialog);
    }

}
