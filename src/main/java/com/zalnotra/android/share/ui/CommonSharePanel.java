package com.zalnotra.android.share.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.util.ArrayList;
import java.util.List;

/** The default share panel: a list dialog of the platforms' names. */
public class CommonSharePanel implements ISharePanel {

    private final Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private List<ISharePlatform> platforms = new ArrayList<>();

    public CommonSharePanel(Context context) {
        this.context = context;
    }

    @Override
    public void initView(Context context, boolean isLandscape, String title, String subTitle, ShareInfo shareInfo, ShareUIListener listener) {
        builder = new AlertDialog.Builder(context).setTitle(title);
        builder.setOnCancelListener(d -> listener.onUiCancel(true));
    }

    @Override
    public void bindSharePlatformList(Context context, List<ISharePlatform> platforms, ShareUIListener listener) {
        this.platforms = platforms != null ? platforms : new ArrayList<>();
        CharSequence[] names = new CharSequence[this.platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.platforms.get(i).getName(context);
        }
        builder.setItems(names, (d, which) -> listener.onPlatformSelected(this.platforms.get(which)));
    }

    @Override
    public void bindBannerInfo(Context context, String imageUrl, Bitmap bitmap, ShareUIListener listener) {
    }

    @Override
    public void show(ShareUIListener listener) {
        dialog = builder.show();
    }

    @Override
    public void close(ISharePlatform platform) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
