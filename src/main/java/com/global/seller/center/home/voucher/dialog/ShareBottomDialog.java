/*
 * Bottom sheet for sharing a voucher's link. It displays voucher.shareUrl as given, and both
 * actions dismiss first: copy puts the normalized link on the clipboard and shows a toast, and
 * share hands the voucher, the normalized Uri and this dialog to OnShareClickListener.
 * buildShareUri does the normalization for both actions, and shareSource is passed only to the
 * calls at the start of each action.
 */
package com.global.seller.center.home.voucher.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.DialogVoucherVoucherShareBinding;
import com.global.seller.center.home.voucher.mode.resp.ShowVoucher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ug.a;

public class ShareBottomDialog extends BottomSheetDialog {

    public final ShowVoucher voucher;
    public final String shareSource;
    public final OnShareClickListener listener;

    public ShareBottomDialog(@NonNull Context context, ShowVoucher voucher, String shareSource, OnShareClickListener listener) {
        super(context);
        this.voucher = voucher;
        this.listener = listener;
        this.shareSource = shareSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogVoucherVoucherShareBinding binding = DialogVoucherVoucherShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The raw URL is shown even without a scheme; the scheme is added only when the Uri is
        // built.
        binding.linkText.setText(voucher.shareUrl);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomDialog.this.dismiss();
            }
        });
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.l(shareSource);
                ShareBottomDialog.this.dismiss();
                // The sheet is dismissed before copying; a missing clipboard service or an empty
                // link ends the click silently, with no toast.
                ClipboardManager manager = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
                if (null == manager) {
                    return;
                }
                Uri shareUri = buildShareUri();
                if (null == shareUri) {
                    return;
                }
                // The link is stored as a raw Uri clip under a fixed label.
                ClipData clipData = ClipData.newRawUri("Share Url", shareUri);
                manager.setPrimaryClip(clipData);
                ToastHelper.showToast(getContext(), HomeResources.StringRes2.ssu_tools_voucher_copy_succeed);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.p(shareSource);
                ShareBottomDialog.this.dismiss();
                if (null != listener) {
                    // buildShareUri returns null for an empty link, so the listener can receive a
                    // null Uri.
                    listener.onShare(voucher, buildShareUri(), ShareBottomDialog.this);
                }
            }
        });
    }

    public final Uri buildShareUri() {
        String link = voucher.shareUrl;
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        if (!link.startsWith("https://") && !link.startsWith("http://")) {
            link = "https://" + link;
        }
        return Uri.parse(link);
    }

    public interface OnShareClickListener {

        void onShare(ShowVoucher voucher, Uri shareUri, Dialog dialog);

    }

}
