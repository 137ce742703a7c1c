/*
 * Builds a dialog whose message is a prefix string followed by a link drawn in #168BEF, with a
 * confirm button labelled from live_manager_item_button_copy_link and a cancel button. newInstance
 * stores the link in the fragment arguments, and createConfig reads it when the base onCreate
 * runs. onConfigApplied resizes the button row once the base class has bound it.
 */
package com.zalnotra.live.anchor.view.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.microsoft.clarity.ov.f;
import com.sc.lazada.R;

public class CopyLinkDialog extends CommonDialogFragment {

    public static final String LINK_KEY = "KEY_LINK";

    /**
     * The link goes into the arguments, which the fragment framework restores if the fragment is
     * recreated.
     */
    public static CopyLinkDialog newInstance(@NonNull String link) {
        CopyLinkDialog dialog = new CopyLinkDialog();
        Bundle args = new Bundle();
        args.putString(LINK_KEY, link);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public DialogConfig createConfig() {
        Bundle args = getArguments();
        DialogConfig config = new DialogConfig();
        config.title = getString(R.string.lazlive_stream_from_pc_start_title);
        config.positiveText = getString(R.string.live_manager_item_button_copy_link);
        if (args != null) {
            String copyLinkPre = getString(R.string.live_manager_item_button_copy_link_content);
            String copyLinkContent = copyLinkPre + args.getString(LINK_KEY);
            SpannableString spannableString = new SpannableString(copyLinkContent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#168BEF"));
            // The span covers only the link, from the prefix length to the end; e.g. a
            // 12-character prefix and a 30-character link give [12, 42). Exclusive-inclusive means
            // text appended at the end would also take the colour.
            spannableString.setSpan(colorSpan, copyLinkPre.length(), copyLinkContent.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            config.content = spannableString;
        } else {
            // Without arguments, only the prefix text is shown.
            config.content = getString(R.string.live_manager_item_button_copy_link_content);
        }
        config.negativeText = getString(R.string.live_action_cancel);
        return config;
    }

    @Override
    public void onConfigApplied(DialogConfig config) {
        super.onConfigApplied(config);
        ViewGroup.LayoutParams layoutParams = buttonsContainer.getLayoutParams();
        // Set here because buttonsContainer is bound only in onViewCreated; the height is whatever
        // f.a returns for 45.0F.
        layoutParams.height = f.a(45.0F);
        buttonsContainer.setLayoutParams(layoutParams);
    }
}
