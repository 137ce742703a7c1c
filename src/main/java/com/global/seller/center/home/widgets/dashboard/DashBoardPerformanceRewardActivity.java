/*
 * Shows the performance-reward layout with a close button and a button that shares an image of the
 * whole content. onCreate inflates the layout, pads the title bar, then wires both buttons; no
 * data is loaded here. The share flow is the same one the campaign detail screen uses, but takes
 * rootLayout as its source and passes the same fixed file name to FileTools.c.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.zi.g;

import java.io.File;

public class DashBoardPerformanceRewardActivity extends AbsBaseActivity {
    public TextView closeButton;
    public TextView setTargetButton;
    public LinearLayout rootLayout;
    public LinearLayout titleBarRoot;

    /**
     * Pads titleBarRoot's top by the value from com.microsoft.clarity.wd0.b.c. Any exception, such
     * as a null lookup when the layout lacks this id, is swallowed and the bar keeps its layout
     * padding.
     */
    public final void setupTitleBar() {
        try {
            titleBarRoot = findViewById(HomeResources.Id.dashboard_titlebar_root);
            int statusHeight = com.microsoft.clarity.wd0.b.c(this);
            titleBarRoot.setPadding(0, statusHeight, 0, 0);
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeResources.Layout2.layout_dashboard_performance_reward);
        setStatusBarTranslucent();
        setupTitleBar();
        // setTargetButton, rootLayout and closeButton must exist in this layout, since they are
        // used below without null checks.
        setTargetButton = findViewById(HomeResources.Id.btn_dashboard_campaign_detail_set_target);
        rootLayout = findViewById(HomeResources.Id.ll_performance_reward_root);

        closeButton = findViewById(HomeResources.Id.btn_titlebar_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTargetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first runnable shares the file FileTools.c returns for
                // com.microsoft.clarity.rl.a.c(rootLayout); the second shows the share-failed
                // message.
                com.microsoft.clarity.si.a.b(DashBoardPerformanceRewardActivity.this, g.c())
                        .g(getResources().getString(HomeResources.StringRes2.lazada_plugin_uploadfile_permission_request_hint))
                        .i(new Runnable() {
                            @Override
                            public void run() {
                                File file = FileTools.c("dashboard_share.jpg", com.microsoft.clarity.rl.a.c(rootLayout));

                                // A null, missing or non-regular file ends the share silently,
                                // without a toast.
                                if (file == null || !file.exists() || !file.isFile()) {
                                    return;
                                }
                                // The authority must match the app's declared FileProvider; the
                                // read grant flag lets the app chosen in the chooser open the URI.
                                Uri imageUri = FileProvider.getUriForFile(DashBoardPerformanceRewardActivity.this, getPackageName() + ".fileprovider", file);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.setType("image/*");
                                startActivity(Intent.createChooser(shareIntent, "Image Share"));
                            }
                        })
                        .h(new Runnable() {
                            @Override
                            public void run() {
                                TipHelper.showToast(DashBoardPerformanceRewardActivity.this, getResources().getString(HomeResources.StringRes2.lazada_share_failed));
                            }
                        })
                        .d();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
