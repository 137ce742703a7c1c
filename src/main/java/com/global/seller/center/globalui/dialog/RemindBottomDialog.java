/*
 * Bottom sheet reminder with a title, body text and up to two buttons, set up through the nested
 * Builder and rendered in onCreate from fields fixed at construction. The Builder collects theme,
 * texts, colors and click listeners; its resource and color-int overloads resolve values in the
 * builder's context at the moment they are called. build() passes everything to the constructor,
 * and show() builds and shows in one step. In onCreate, null colors leave the layout's own colors,
 * empty button text hides that button, and each button calls its listener, if any, before
 * dismissing.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

/**
 * A modal alert dialog that shows title and content to remind user
 */
public class RemindBottomDialog extends BaseBottomSheetDialog {
    /**
     * All content is final, so different text or colors need a new dialog.
     */
    public final CharSequence title;
    public final ColorStateList titleColor;
    public final CharSequence content;
    public final ColorStateList contentColor;
    public final CharSequence negativeText;
    public final DialogInterface.OnClickListener negativeListener;
    public final CharSequence positiveText;
    public final DialogInterface.OnClickListener positiveListener;

    /**
     * Bound in onCreate; null until the dialog has been created.
     */
    public MaterialTextView titleView;
    public MaterialTextView contentView;
    public MaterialButton negativeButton;
    public MaterialButton positiveButton;

    public RemindBottomDialog(@NonNull Context context, int themeResId,
                              CharSequence title, ColorStateList titleColor,
                              CharSequence content, ColorStateList contentColor,
                              CharSequence negativeText, DialogInterface.OnClickListener negativeListener,
                              CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        super(context, themeResId);
        this.title = title;
        this.titleColor = titleColor;
        this.content = content;
        this.contentColor = contentColor;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.globalui_dialog_remind_bottom);

        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        negativeButton = findViewById(R.id.negative_btn);
        positiveButton = findViewById(R.id.positive_btn);

        // setText accepts null and then shows empty text, so a missing title or content does not
        // throw.
        titleView.setText(title);
        if (titleColor != null)
            titleView.setTextColor(titleColor);

        contentView.setText(content);
        if (contentColor != null)
            contentView.setTextColor(contentColor);

        // TextUtils.isEmpty treats null and "" alike, so either hides the button; visibility is
        // set in both branches rather than left to the layout.
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }
        // Dismissal follows the callback whether or not a listener exists, so a button with no
        // listener simply closes the dialog.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    // BUTTON_NEGATIVE is the DialogInterface constant inherited through Dialog, so
                    // shared AlertDialog-style listeners get the usual which value.
                    negativeListener.onClick(RemindBottomDialog.this, BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    // Receives BUTTON_POSITIVE, letting one listener serve both buttons by
                    // checking which.
                    positiveListener.onClick(RemindBottomDialog.this, BUTTON_POSITIVE);
                }
                dismiss();
            }
        });
    }

    /**
     * Mutable holder of dialog settings; the public fields can be set directly as well as through
     * the chained setters. Defaults are theme 0 and null for every other value, and
     * BottomSheetDialog treats theme 0 as its default bottom sheet theme.
     */
    public static class Builder {

        @StyleRes
        public int themeResId = 0;
        @NonNull
        public final Context context;
        @Nullable
        public CharSequence title;
        @Nullable
        public ColorStateList titleColor;
        @Nullable
        public CharSequence content;
        @Nullable
        public ColorStateList contentColor;
        @Nullable
        public CharSequence negativeText;
        @Nullable
        public DialogInterface.OnClickListener negativeListener;
        @Nullable
        public CharSequence positiveText;
        @Nullable
        public DialogInterface.OnClickListener positiveListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Builds a new dialog on each call, so one builder can produce several dialogs.
         */
        public RemindBottomDialog show() {
            RemindBottomDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Passes the current values, so setter calls made later do not change dialogs already
         * built.
         */
        public RemindBottomDialog build() {
            return new RemindBottomDialog(context, themeResId,
                    title, titleColor,
                    content, contentColor,
                    negativeText, negativeListener,
                    positiveText, positiveListener);
        }

        public Builder setThemeResId(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * The string is resolved now with the builder's context, not when the dialog is shown.
         */
        public Builder setTitle(@StringRes int textRes) {
            return setTitle(context.getString(textRes));
        }

        public Builder setTitle(@Nullable CharSequence text) {
            this.title = text;
            return this;
        }

        /**
         * Wraps one color int in a ColorStateList that uses it for every state.
         */
        public Builder setTitleColor(@ColorInt int textColor) {
            return setTitleColor(ColorStateList.valueOf(textColor));
        }

        public Builder setTitleColor(@Nullable ColorStateList textColor) {
            this.titleColor = textColor;
            return this;
        }

        public Builder setTitleColor2(@ColorRes int textColorRes) {
            // ContextCompat.getColorStateList also resolves selector resources, giving
            // state-dependent colors.
            return setTitleColor(ContextCompat.getColorStateList(context, textColorRes));
        }

        /**
         * Resolved immediately through the builder's context.
         */
        public Builder setContent(@StringRes int textRes) {
            return setContent(context.getString(textRes));
        }

        public Builder setContent(@Nullable CharSequence text) {
            this.content = text;
            return this;
        }

        /**
         * A single color int becomes a ColorStateList used for every state.
         */
        public Builder setContentColor(@ColorInt int textColor) {
            return setContentColor(ColorStateList.valueOf(textColor));
        }

        public Builder setContentColor(@Nullable ColorStateList textColor) {
            this.contentColor = textColor;
            return this;
        }

        public Builder setContentColor2(@ColorRes int textColorRes) {
            return setContentColor(ContextCompat.getColorStateList(context, textColorRes));
        }

        /**
         * Resolved now through the builder's context; a non-empty result makes the negative button
         * visible.
         */
        public Builder setNegativeText(@StringRes int textRes) {
            return setNegativeText(context.getString(textRes));
        }

        public Builder setNegativeText(@Nullable CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /**
         * Null is allowed; the button then only dismisses.
         */
        public Builder setNegativeListener(@Nullable DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Resolved now; leaving the text empty or null hides the positive button instead.
         */
        public Builder setPositiveText(@StringRes int textRes) {
            return setPositiveText(context.getString(textRes));
        }

        public Builder setPositiveText(@Nullable CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Null is allowed; the button then only dismisses.
         */
        public Builder setPositiveListener(@Nullable DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }


    }

}
