package com.global.seller.center.foundation.plugin.module.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;

/**
 * Shows one picture over the whole screen; a tap closes it.
 */
public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHOW_REMOVE = "show_remove";
    public static final String EXTRA_SHOW_EDIT = "show_edit";
    public static final String EXTRA_SHOW_BOOST_SELLER = "show_boost_seller";

    public static void startPreview(Context context, String url, boolean showRemove, boolean showEdit, boolean showBoostSeller) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SHOW_REMOVE, showRemove)
                .putExtra(EXTRA_SHOW_EDIT, showEdit)
                .putExtra(EXTRA_SHOW_BOOST_SELLER, showBoostSeller);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(0xFF000000);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Phenix.instance().load(getIntent().getStringExtra(EXTRA_URL)).into(image);
    }
}
