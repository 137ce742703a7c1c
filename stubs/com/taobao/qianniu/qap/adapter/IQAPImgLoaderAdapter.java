package com.taobao.qianniu.qap.adapter;

import android.graphics.drawable.Drawable;

/** Stand-in for the QAP runtime's image loader contract: a page's icon font or image, handed back as a drawable. */
public interface IQAPImgLoaderAdapter {

    void loadIconFont(String iconName, ImageListener listener);

    void loadImage(String url, ImageListener listener);

    interface ImageListener {
        void onImageFinish(String url, Drawable drawable);
    }
}
