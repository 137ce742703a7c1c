/*
 * Shows a zoomable TouchImageView that fills this RelativeLayout and loads its picture from a URL
 * through the shared Universal Image Loader singleton. Every constructor runs init. init adds the
 * image view, builds default display options and sets up the global ImageLoader if nothing has
 * done so yet. setUrl then hands the URL, the view and the options to displayImage, and
 * getImageView exposes the inner view to callers.
 */
package com.global.seller.center.image.preview.wdiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.threadmanager.extra.LocalExecutor;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import appcontext.AppContextHolder;

public class UrlTouchImageView extends RelativeLayout {
    public Context mContext;
    public TouchImageView mImageView;
    /**
     * These options are passed to every displayImage call. init sets defaults with disk caching
     * off, and the two-argument constructor may replace them.
     */
    private DisplayImageOptions mImgOption;

    public UrlTouchImageView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public UrlTouchImageView(Context context, DisplayImageOptions displayImageOptions) {
        super(context);
        this.mContext = context;
        init();
        // This assignment must come after init, because init overwrites mImgOption with its
        // defaults. A null argument here leaves the field null.
        this.mImgOption = displayImageOptions;
    }

    public UrlTouchImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        init();
    }

    private void init() {
        mImageView = new TouchImageView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(layoutParams);
        addView(mImageView);

        mImgOption = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .showImageOnLoading(R.drawable.jdy_widget_default_pic)        // 设置图片在等待时显示的图片
                .showImageOnFail(R.drawable.jdy_default_picture_break_icon)        // 设置图片加载失败显示的图片
                .showImageForEmptyUri(R.drawable.jdy_widget_default_pic)
                .build();// 设置空URL显示的图片

        // Setup is global and happens once per process: the first view to reach this point
        // configures the singleton, and later views reuse it. Loads of fresh and cached images
        // both run on LocalExecutor, disk files are named by MD5 hash, and LIFO order serves the
        // most recently requested image first. These defaults cache on disk, but setUrl always
        // passes mImgOption, so they apply only to loads that bring no options of their own.
        if (!ImageLoader.getInstance().isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .build();

            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(AppContextHolder.getContext())
                    .taskExecutor(LocalExecutor.getExecutor())
                    .taskExecutorForCachedImages(LocalExecutor.getExecutor())
                    .defaultDisplayImageOptions(options)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            ImageLoader.getInstance().init(configuration);
        }
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }

    /**
     * The load is asynchronous. While it runs, when it fails, or when the URI is empty, the
     * drawables set in init are shown, unless constructor options replaced them.
     */
    public void setUrl(String str) {
        ImageLoader.getInstance().displayImage(str, mImageView, mImgOption);
    }
}
