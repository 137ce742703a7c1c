package com.taobao.windmill.bundle.container.service;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taobao.windmill.service.IWMLImageService;

/** The app's image loader of mini-app views: package files are decoded, web images go to the app's image loader. */
public class WMLImageService implements IWMLImageService {
    @Override
    public void setImageUrl(ImageView view, String url, Object option) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else if (url.startsWith("http")) {
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage(url, view);
            }
        } else {
            String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
