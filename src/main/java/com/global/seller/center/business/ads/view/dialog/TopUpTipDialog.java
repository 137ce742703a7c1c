/*
 * A bottom-sheet dialog that shows an optional close button, an icon, a title, a message and a
 * single action button, all configured through the nested Builder. Builder setters only store
 * values, and resource-id overloads resolve them at once with the builder's context. build() hands
 * the builder to the private constructor, which copies every value into the dialog. onCreate
 * inflates the binding and pushes those values into the views, and onStart forces the sheet fully
 * open. The action button calls the click listener with BUTTON_POSITIVE, or dismisses the dialog
 * when no listener is set.
 */
package com.global.seller.center.business.ads.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.UiThread;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.global.seller.center.business.ads.databinding.AdsDialogTopUpTipBinding;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class TopUpTipDialog extends ViewBindingBottomSheetDialog<AdsDialogTopUpTipBinding> {
    /**
     * Not final, unlike the other display fields, so it can be replaced after build through
     * setClickListener; it is read at click time, so a replacement made while the dialog is
     * showing still takes effect.
     */
    public DialogInterface.OnClickListener clickListener;

    /**
     * Display values are copied once from the Builder in the constructor and applied in onCreate,
     * so they cannot change after the dialog is built.
     */
    public final boolean showCloseButton;
    public final Drawable icon;
    public final CharSequence title;
    public final ColorStateList titleColor;
    public final CharSequence message;
    public final ColorStateList messageColor;
    public final CharSequence buttonText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be set here, before any of the view access below, because every later
        // step reads binding's views.
        setBinding(AdsDialogTopUpTipBinding.inflate(getLayoutInflater()));

        // With collapsing skipped, dragging the sheet down hides it instead of stopping at the
        // peek height.
        getBehavior().setSkipCollapsed(true);

        binding.backBtn.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopUpTipDialog.this.dismiss();
            }
        });

        binding.iconImg.setImageDrawable(icon);

        binding.titleTv.setText(title);
        // A color is applied only when one was given, so a null keeps the color defined by the
        // layout.
        if (titleColor != null) {
            binding.titleTv.setTextColor(titleColor);
        }

        binding.descTv.setText(message);
        if (messageColor != null) {
            binding.descTv.setTextColor(messageColor);
        }

        binding.positiveBtn.setText(buttonText);
        binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is present the dialog does not dismiss itself, so the listener
                // must call dismiss on the passed dialog if it wants it closed.
                if (clickListener != null) {
                    clickListener.onClick(TopUpTipDialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    TopUpTipDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so the sheet opens at full height rather than at its collapsed
        // peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private TopUpTipDialog(@NonNull Builder builder) {
        super(builder.context);

        showCloseButton = builder.showCloseButton;
        icon = builder.icon;
        title = builder.title;
        titleColor = builder.titleColor;
        message = builder.message;
        messageColor = builder.messageColor;
        buttonText = builder.buttonText;
        clickListener = builder.clickListener;

        // The *Set flags record whether the setter was called at all; if cancelable(...) is never
        // called, the dialog keeps its default cancel behavior instead of being forced to false.
        if (builder.cancelableSet) {
            setCancelable(builder.cancelable);
        }
        if (builder.canceledOnTouchOutsideSet) {
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
    }

    /**
     * Collects dialog options through chained setters; none take effect until build() or show()
     * creates the dialog.
     */
    public static class Builder {
        @NonNull
        public final Context context;
        public boolean cancelable;
        public boolean cancelableSet;
        public boolean canceledOnTouchOutside;
        public boolean canceledOnTouchOutsideSet;

        /**
         * The close button is shown unless the caller turns it off.
         */
        public boolean showCloseButton = true;
        public Drawable icon;
        public CharSequence title;
        public ColorStateList titleColor;
        public CharSequence message;
        public ColorStateList messageColor;
        public CharSequence buttonText;
        public DialogInterface.OnClickListener clickListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            cancelableSet = true;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            canceledOnTouchOutsideSet = true;
            return this;
        }

        /**
         * Returns the shown dialog so the caller can later dismiss it or swap its listener.
         */
        @UiThread
        public TopUpTipDialog show() {
            TopUpTipDialog dialog = build();
            dialog.show();
            return dialog;
        }

        @UiThread
        public TopUpTipDialog build() {
            return new TopUpTipDialog(this);
        }

        /**
         * The string is resolved immediately with the builder's context, so the dialog keeps that
         * text even if resources change later.
         */
        public Builder message(@StringRes int message) {
            return message(context.getString(message));
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Resolved into a ColorStateList right away, so state-dependent colors from the resource
         * are kept.
         */
        public Builder messageColor(@ColorRes int messageColor) {
            return messageColor(ContextCompat.getColorStateList(context, messageColor));
        }

        public Builder messageColor(ColorStateList messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder icon(@DrawableRes int icon) {
            return icon(AppCompatResources.getDrawable(context, icon));
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder buttonText(@StringRes int buttonText) {
            return buttonText(context.getString(buttonText));
        }

        public Builder buttonText(CharSequence buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder clickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder showCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder title(@StringRes int title) {
            return title(context.getString(title));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(@ColorRes int titleColor) {
            return titleColor(ContextCompat.getColorStateList(context, titleColor));
        }

        public Builder titleColor(ColorStateList titleColor) {
            this.titleColor = titleColor;
            return this;
        }
    }

    /**
     * Replaces the listener used by the action button; passing null makes the button simply
     * dismiss the dialog.
     */
    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
