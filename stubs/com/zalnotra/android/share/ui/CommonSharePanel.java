package com.zalnotra.android.share.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK's default share panel: a dialog with the title and one row a
 * platform; a tap reports the platform, closing it without one reports a cancel.
 */
public class CommonSharePanel implements ISharePanel {
    private final Context context;
    private String title;
    private final List<ISharePlatform> platforms = new ArrayList<>();
    private AlertDialog dialog;

    public CommonSharePanel(Context context) {
        this.context = context;
    }

    @Override
    public View initView(Context context, boolean landscape, @Nullable String title, @Nullable String description,
                         @Nullable ShareInfo shareInfo, @NonNull ShareUIListener listener) {
        this.title = title;
        return null;
    }

    @Override
    public void bindBannerInfo(Context context, String title, Bitmap cover, @NonNull ShareUIListener listener) {
    }

    @Override
    public void bindSharePlatformList(Context context, List<ISharePlatform> platforms, ShareUIListener listener) {
        this.platforms.clear();
        if (platforms != null) {
            this.platforms.addAll(platforms);
        }
    }

    @Override
    public void show(final ShareUIListener listener) {
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).getName();
        }
        dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(names, (d, which) -> listener.onPlatformSelected(platforms.get(which)))
                .setOnCancelListener(d -> listener.onUiCancel(true))
                .show();
    }

    @Override
    public void close(ISharePlatform platform) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
