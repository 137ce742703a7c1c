/*
 * Declares an image-loading contract exposed as an ARouter provider. Its init method takes the
 * Application. Callers hand an ImageView and a URL, optionally with a target size, a corner radius
 * or a Phenix BitmapProcessor. The load method instead takes only a URL and a LoadOptions object.
 * The EXIF-aware processor comes from the service itself, so callers can pass it back into the
 * processor-taking display overloads.
 */
package com.sc.lazada.imageloader.api;

import android.app.Application;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.mobileim.fundamental.widget.image.load.IImageLoader;
import com.taobao.phenix.bitmap.BitmapProcessor;

public interface IImageLoaderService extends IProvider {
    void init(Application context);

    BitmapProcessor getExifBitmapProcessor();

    void displayImage(ImageView imageView, String imageUrl);

    void displayImage(ImageView imageView, String imageUrl, float radius, final BitmapProcessor processor);

    void displayImageWidthSize(final ImageView iv, String url, int width, int height);

    void displayImageWidthSize(final ImageView iv, String url, int reqWidth, int reqHeight, int resultMaxWidth, int resultMaxHeight);

    void displayImage(ImageView iv, String imageUrl, int width, int height, float radius);

    void displayImage(ImageView iv, String imageUrl, int width, int height, float radius, final BitmapProcessor processor);

    void displayImage(ImageView iv, String imageUrl, int width, int height);

    void load(String imageUrl, IImageLoader.LoadOptions params);
}
