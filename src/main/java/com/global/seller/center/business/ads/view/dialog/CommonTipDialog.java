/*
 * Shows a bottom-sheet tip configured by CommonTipDialogBuilder. The builder collects an optional
 * icon, two texts with optional colours, two button labels with listeners, a close-button flag and
 * the cancel options. The dialog constructor copies all of these into fields. onCreate then
 * inflates the binding and wires every view from those fields, and onStart opens the sheet fully
 * expanded each time the dialog starts. The button handlers read the listener fields when clicked,
 * so setPositiveListener or setNegativeListener calls made after the dialog is shown still take
 * effect.
 */
package com.global.seller.center.business.ads.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.global.seller.center.business.ads.databinding.AdsDialogCommonTipBinding;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CommonTipDialog extends ViewBindingBottomSheetDialog<AdsDialogCommonTipBinding> {

    public final boolean showCloseButton;
    @Nullable
    public final Drawable icon;
    @Nullable
    public final CharSequence messageText;
    @Nullable
    public final ColorStateList messageColor;
    @Nullable
    public final CharSequence titleText;
    @Nullable
    public final ColorStateList titleColor;

    /**
     * Button labels are used as given; a null label leaves the button text empty.
     */
    public final CharSequence positiveText;
    public final CharSequence negativeText;
    /**
     * These fields are not final so the setters below can swap the listeners after construction.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any view access below, because every view is reached
        // through it.
        setBinding(AdsDialogCommonTipBinding.inflate(getLayoutInflater()));

        // Skipping the collapsed state means that dragging the sheet down hides it instead of
        // leaving it partly open.
        getBehavior().setSkipCollapsed(true);


        // showCloseButton only toggles the header line; the back button's handler is attached
        // either way and always dismisses.
        binding.headerLine.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (icon == null) {
            binding.iconImg.setVisibility(View.GONE);
        } else {
            binding.iconImg.setVisibility(View.VISIBLE);
            binding.iconImg.setImageDrawable(icon);
        }


        // messageText, not titleText, fills titleTv, and that view is hidden when the message is
        // null or empty.
        binding.titleTv.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
        binding.titleTv.setText(messageText);
        // Colours are applied only when given; otherwise the layout's own text colours remain.
        if (messageColor != null) {
            binding.titleTv.setTextColor(messageColor);
        }

        // titleText fills descTv, and descTv's visibility is never changed here.
        binding.descTv.setText(titleText);
        if (titleColor != null) {
            binding.descTv.setTextColor(titleColor);
        }

        binding.positiveBtn.setText(positiveText);
        binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a positive listener is set, the dialog stays open and dismissing is left to
                // that listener. Without a listener, the tap simply dismisses.
                if (positiveListener != null) {
                    positiveListener.onClick(CommonTipDialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        binding.negativeBtn.setText(negativeText);
        binding.negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button always dismisses, after calling its listener if one is set.
                if (negativeListener != null) {
                    negativeListener.onClick(CommonTipDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        // Forcing STATE_EXPANDED on every start keeps the sheet from opening at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public CommonTipDialog(@NonNull CommonTipDialogBuilder builder) {
        super(builder.context);
        this.showCloseButton = builder.showCloseButton;
        this.icon = builder.icon;
        this.messageText = builder.message;
        this.messageColor = builder.messageColor;
        this.titleText = builder.title;
        this.titleColor = builder.titleColor;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.positiveListener = builder.positiveListener;
        this.negativeListener = builder.negativeListener;
        // The cancel options are applied only when their builder setters were called, so an
        // untouched builder keeps the dialog's default cancel behaviour.
        if (builder.cancelableSet) {
            setCancelable(builder.cancelable);
        }
        if (builder.canceledOnTouchOutsideSet) {
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Mutable holder for the dialog settings. Fields can be set directly or through the chaining
     * setters. The dialog constructor copies them once, so changing the builder afterwards does
     * not reach a dialog that already exists.
     */
    public static class CommonTipDialogBuilder {

        @NonNull
        public final Context context;

        @Nullable
        public ColorStateList messageColor;

        @Nullable
        public CharSequence message;

        @Nullable
        public ColorStateList titleColor;

        @Nullable
        public CharSequence title;

        @Nullable
        public Drawable icon;

        @Nullable
        public CharSequence positiveText;

        @Nullable
        public DialogInterface.OnClickListener positiveListener;

        /**
         * Defaults to true, so the header line shows unless it is turned off.
         */
        public boolean showCloseButton = true;

        @Nullable
        public CharSequence negativeText;

        @Nullable
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        /**
         * These markers become true only after setCancelable2 or setCanceledOnTouchOutside2 is
         * called. They let the dialog tell an explicit false apart from an option that was never
         * set.
         */
        public boolean cancelableSet;
        public boolean canceledOnTouchOutsideSet;

        public CommonTipDialogBuilder(@NonNull Context context) {
            this.context = context;
        }

        public CommonTipDialogBuilder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            this.cancelableSet = true;
            return this;
        }

        public CommonTipDialogBuilder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.canceledOnTouchOutsideSet = true;
            return this;
        }

        /**
         * Must run on the UI thread. It creates the dialog through build(), shows it at once, and
         * returns it so the caller can dismiss it or change its listeners.
         */
        @UiThread
        public CommonTipDialog show() {
            CommonTipDialog dialog = build();
            dialog.show();
            return dialog;
        }

        @UiThread
        public CommonTipDialog build() {
            return new CommonTipDialog(this);
        }

        /**
         * The resource overloads resolve the string, colour or drawable immediately through the
         * builder's context, then pass the result to the matching plain setter.
         */
        public CommonTipDialogBuilder setTitle(@StringRes int stringRes) {
            return setTitle(context.getString(stringRes));
        }

        public CommonTipDialogBuilder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public CommonTipDialogBuilder setTitleColor(@ColorRes int colorRes) {
            return setTitleColor(ContextCompat.getColorStateList(this.context, colorRes));
        }

        public CommonTipDialogBuilder setTitleColor(@Nullable ColorStateList titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public CommonTipDialogBuilder setIcon(@DrawableRes int drawableRes) {
            return setIcon(AppCompatResources.getDrawable(context, drawableRes));
        }

        public CommonTipDialogBuilder setIcon(@Nullable Drawable icon) {
            this.icon = icon;
            return this;
        }

        public CommonTipDialogBuilder setNegativeText(@StringRes int stringRes) {
            return setNegativeText(context.getString(stringRes));
        }

        public CommonTipDialogBuilder setNegativeText(@Nullable CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CommonTipDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public CommonTipDialogBuilder setPositiveText(@StringRes int stringRes) {
            return setPositiveText(context.getString(stringRes));
        }

        public CommonTipDialogBuilder setPositiveText(@Nullable CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public CommonTipDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public CommonTipDialogBuilder setShowCloseButton(boolean show) {
            this.showCloseButton = show;
            return this;
        }

        public CommonTipDialogBuilder setMessage(@StringRes int stringRes) {
            return setMessage(context.getString(stringRes));
        }

        public CommonTipDialogBuilder setMessage(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        public CommonTipDialogBuilder setMessageColor(@ColorRes int colorRes) {
            return setMessageColor(ContextCompat.getColorStateList(this.context, colorRes));
        }

        public CommonTipDialogBuilder setMessageColor(@Nullable ColorStateList messageColor) {
            this.messageColor = messageColor;
            return this;
        }

    }
}
