/*
 * A RelativeLayout that fills itself with one TouchImageView and loads a remote image into it
 * through Universal Image Loader. Every constructor runs init, which adds the child view, builds
 * this view's display options and sets up the process-wide ImageLoader singleton if nothing has
 * yet. setUrl then passes the URL, the child view and the current options to that singleton.
 */
package com.global.seller.center.foundation.plugin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.seller.center.middleware.threadmanager.extra.LocalExecutor;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 自定义IamgeView
 *
 */
public class UrlTouchImageView extends RelativeLayout {

    protected TouchImageView mImageView;

    protected Context mContext;

    private DisplayImageOptions mImgOption;

    public UrlTouchImageView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        mImageView = new TouchImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);

        addView(mImageView);
        // Per-view options: a placeholder while loading and for an empty URI, a broken-picture
        // icon on failure, and no disk cache for images shown here.
        mImgOption = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .showImageOnLoading(R.drawable.jdy_widget_default_pic)
                .showImageOnFail(R.drawable.jdy_default_picture_break_icon)
                .showImageForEmptyUri(R.drawable.jdy_widget_default_pic)
                .build();

        // The singleton is configured at most once, so the first instance created, if earlier than
        // any other setup, fixes it for the whole process. Loads run on LocalExecutor, cache files
        // are named by an MD5 of the URL, and LIFO order serves the most recent request first.
        if (!ImageLoader.getInstance().isInited()){
            DisplayImageOptions displayImageOptions;
            displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .build();
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(EnvironmentHelper.getContext())
                    .taskExecutor(LocalExecutor.getExecutor())
                    .taskExecutorForCachedImages(LocalExecutor.getExecutor())
                    .defaultDisplayImageOptions(displayImageOptions)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            ImageLoader.getInstance().init(configuration);
        }
    }

    public UrlTouchImageView(Context context, DisplayImageOptions imgOption) {
        super(context);
        this.mContext = context;
        init();
        // Assigned after init because init overwrites mImgOption with the defaults.
        mImgOption = imgOption;
    }

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void setScaleType(ImageView.ScaleType type) {
        mImageView.setScaleType(type);
    }

    public void setUrl(String url) {
        // Always uses mImgOption, so the caller's options from the two-argument constructor take
        // effect here.
        ImageLoader.getInstance().displayImage(url, mImageView, mImgOption);
    }

}
