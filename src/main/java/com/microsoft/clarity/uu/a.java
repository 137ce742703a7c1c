package com.microsoft.clarity.uu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.zalnotra.live.anchor.presenter.imageselector.IImageSelectorPresenter;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView.ImageSelectState;
import com.microsoft.clarity.tj.d;

import java.util.List;

/**
 * The create form's image picker: one photo from the album (PhotoPicker), checked against the
 * ratio asked for (2% leeway), uploaded to OSS's public bucket (a cover is shown to buyers), and
 * handed back with its URL and size under the tag given to select. The view is the form's
 * fragment, which takes the picker's result.
 */
public class a implements IImageSelectorPresenter {
    public final IImageSelectorResultView view;
    public final ActivityResultLauncher<Intent> launcher;
    public Object tag;
    public int ratioWidth;
    public int ratioHeight;
    public boolean destroyed;

    public a(IImageSelectorResultView view) {
        this.view = view;
        launcher = ((Fragment) view).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        List<String> paths = data.getStringArrayListExtra("k_photo_list");
                        if (paths != null && !paths.isEmpty()) {
                            onPicked(paths.get(0));
                        }
                    }
                }
            });
    }

    @Override
    public void select(Object tag, int ratioWidth, int ratioHeight) {
        this.tag = tag;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        PhotoPicker.from(((Fragment) view).getActivity()).maxCount(1).startForResult(launcher);
    }

    public void onPicked(final String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        final IImageSelectorResultView.ImageInfo info = new IImageSelectorResultView.ImageInfo();
        info.width = options.outWidth;
        info.height = options.outHeight;
        if (info.width <= 0 || info.height <= 0) {
            view.imageSelectedResult(ImageSelectState.FAILED.ordinal());
            return;
        }
        if (ratioWidth > 0 && ratioHeight > 0
            && Math.abs((float) info.width * ratioHeight / (info.height * ratioWidth) - 1) > 0.02f) {
            view.imageSelectedResult(ImageSelectState.NOT_FIT.ordinal());
            return;
        }
        final Object pickTag = tag;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final List<d> files = AliyunOssFileNetManager.uploadWithConfig("http://jdylocal?" + path, "lazlive-", true);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        if (files == null || files.isEmpty()) {
                            view.imageSelectedResult(ImageSelectState.FAILED.ordinal());
                            return;
                        }
                        info.imageUrl = files.get(0).e;
                        view.onImageSelected(pickTag, info.imageUrl, info);
                        view.imageSelectedResult(ImageSelectState.SELECTED.ordinal());
                    }
                });
            }
        }, "lazlive_upload_cover");
    }

    /** The pick in progress is tied to its form views, so nothing outlives the screen. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }
}
