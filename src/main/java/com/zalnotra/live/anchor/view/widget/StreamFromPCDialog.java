/*
 * Dialog that shows a title, body text and one confirm button from string resources, on top of
 * CommonDialogFragment: newInstance attaches the callback, createConfig supplies the texts, and
 * onConfigApplied adjusts the button row's margins once the base class has applied that config.
 */
package com.zalnotra.live.anchor.view.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.microsoft.clarity.uf0.d;

public class StreamFromPCDialog extends CommonDialogFragment {
    public static StreamFromPCDialog newInstance(CommonDialogFragment.Callback callback) {
        StreamFromPCDialog dialog = new StreamFromPCDialog();
        dialog.setCallback(callback);
        return dialog;
    }

    @NonNull
    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.title = getString(com.sc.lazada.R.string.lazlive_stream_from_pc_start_title);
        config.content = getString(com.sc.lazada.R.string.lazlive_stream_from_pc_content);
        config.positiveText = getString(com.sc.lazada.R.string.lazlive_common_confirm);
        return config;
    }

    @Override
    public void onConfigApplied(DialogConfig config) {
        // Bottom, left and right margins are overridden here, and the top margin is kept.
        super.onConfigApplied(config);
        // The cast needs buttonsContainer's layout params to be margin params; the new margins
        // come after super, so they are the last values applied in this method.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonsContainer.getLayoutParams();
        layoutParams.bottomMargin = d.a(getContext(), 20.0F);
        layoutParams.leftMargin = d.a(getContext(), 38.0F);
        layoutParams.rightMargin = d.a(getContext(), 38.0F);
        buttonsContainer.setLayoutParams(layoutParams);
    }
}
