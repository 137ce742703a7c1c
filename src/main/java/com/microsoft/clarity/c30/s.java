package com.microsoft.clarity.c30;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerActivity;
import com.sc.lazada.R;
import com.microsoft.clarity.v20.q;

import java.io.File;

/**
 * Adds a document to a profile field: take a photo (request 1000, the file in q.b) or pick one
 * (request 1001); q.a_4 keeps the field.
 */
public class s extends Dialog {

    public s(Context context, String fieldId, String title, String tips, Object unused) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        Button camera = new Button(context);
        camera.setText(R.string.laz_profile_take_photo);
        camera.setOnClickListener(v -> {
            q.a_4 = fieldId;
            File file = new File(context.getExternalCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
            q.b = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            start(context, intent, 1000);
        });
        content.addView(camera);
        Button album = new Button(context);
        album.setText(R.string.laz_profile_choose_photo);
        album.setOnClickListener(v -> {
            q.a_4 = fieldId;
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra("limit", 1);
            start(context, intent, 1001);
        });
        content.addView(album);
        setContentView(content);
    }

    private void start(Context context, Intent intent, int requestCode) {
        dismiss();
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
