/*
 * Base for simple dialogs with a title, a message and one or two buttons. A subclass supplies the
 * text in createConfig, which runs during onCreate. onViewCreated binds the views, routes both
 * buttons to onClick, fills them through applyConfig and then calls the onConfigApplied hook so
 * subclasses can adjust the bound views. Button clicks and cancellation go to an optional
 * Callback, and either button click dismisses the dialog.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;

public abstract class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String CONFIG_ARG = "CONFIG";
    public TextView titleView;
    public TextView contentView;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * Built in onCreate, so it is null before then; applyConfig reads it in onViewCreated.
     */
    public DialogConfig config;
    /**
     * May stay null; every use checks for that.
     */
    public Callback callback;
    public LinearLayout buttonsContainer;

    /**
     * A no-op callback for callers that need a non-null Callback.
     */
    public static class EmptyCallback implements Callback {
        @Override
        public void onPositiveClick() {

        }

        @Override
        public void onNegativeClick() {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Returns this so it can be chained, e.g. setCallback(cb) right after creating a subclass.
     */
    public CommonDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public final void applyConfig(DialogConfig config) {
        // Empty fields leave the text that the layout already holds.
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
        }

        if (!TextUtils.isEmpty(config.content)) {
            contentView.setText(config.content);
        }

        if (!TextUtils.isEmpty(config.positiveText)) {
            positiveButton.setText(config.positiveText);
        }

        // Whether negative text exists decides between the one-button and the two-button look,
        // including the matching container background.
        if (!TextUtils.isEmpty(config.negativeText)) {
            negativeButton.setText(config.negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            buttonsContainer.setBackgroundResource(R.drawable.lazlive_dialog_bg_two_btns);
        } else {
            negativeButton.setVisibility(View.GONE);
            buttonsContainer.setBackgroundResource(R.drawable.lazlive_dialog_bg_single_btn);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached when the dialog is cancelled; button clicks dismiss it instead and do not pass
        // through here.
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the dismiss. dismissAllowingStateLoss does not throw if the
        // host state has already been saved.
        if (v.getId() == R.id.positive) {
            if (callback != null) {
                callback.onPositiveClick();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.negative) {
            if (callback != null) {
                callback.onNegativeClick();
            }
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createConfig runs here, before any view exists, so subclasses can read arguments but not
        // views.
        config = createConfig();
        setStyle(STYLE_NORMAL, R.style.lazlive_dialog_common_style);
    }

    @NonNull
    public abstract DialogConfig createConfig();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lazlive_common_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        positiveButton = view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(this);
        negativeButton = view.findViewById(R.id.negative);
        negativeButton.setOnClickListener(this);
        buttonsContainer = view.findViewById(R.id.btns_container);
        // applyConfig fills the views before the hook runs, so the hook sees the final text and
        // visibility.
        applyConfig(config);
        onConfigApplied(config);
    }

    public void onConfigApplied(DialogConfig config) {

    }

    public interface Callback {
        void onPositiveClick();

        void onNegativeClick();

        void onCancel();
    }

    public static class DialogConfig {
        public CharSequence title;
        public CharSequence content;
        public CharSequence negativeText;
        public CharSequence positiveText;
    }
}
