package com.taobao.phenix.intf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * Stand-in for the Phenix image request: the image is loaded by universal-image-loader (http, file,
 * assets and drawable URLs; a local file's path as its file URL), passed through the bitmap
 * processors and shown in the view or handed to the listeners.
 */
public class PhenixCreator {

    private final String url;
    private int placeholderRes;
    private int errorRes;
    private BitmapProcessor[] processors;
    private IPhenixListener<SuccPhenixEvent> succListener;
    private IPhenixListener<FailPhenixEvent> failListener;

    PhenixCreator(String url) {
        this.url = url;
    }

    public PhenixCreator placeholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public PhenixCreator error(int resId) {
        this.errorRes = resId;
        return this;
    }

    public PhenixCreator bitmapProcessors(BitmapProcessor... processors) {
        this.processors = processors;
        return this;
    }

    public PhenixCreator limitSize(View view) {
        return this;
    }

    public PhenixCreator limitSize(View view, int width, int height) {
        return this;
    }

    public PhenixCreator skipCache() {
        return this;
    }

    public PhenixCreator releasableDrawable(boolean releasable) {
        return this;
    }

    public PhenixCreator succListener(IPhenixListener<SuccPhenixEvent> listener) {
        this.succListener = listener;
        return this;
    }

    public PhenixCreator failListener(IPhenixListener<FailPhenixEvent> listener) {
        this.failListener = listener;
        return this;
    }

    public PhenixTicket into(ImageView imageView) {
        if (imageView != null && placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        return start(imageView);
    }

    public PhenixTicket into(ImageView imageView, float scale) {
        return into(imageView);
    }

    public PhenixTicket into(ImageView imageView, int width, int height) {
        return into(imageView);
    }

    public PhenixTicket fetch() {
        return start(null);
    }

    private PhenixTicket start(final ImageView imageView) {
        final PhenixTicket ticket = new PhenixTicket();
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            android.content.Context context = imageView != null ? imageView.getContext() : appcontext.AppContextHolder.getContext();
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        loader.loadImage(url != null && url.startsWith("/") ? "file://" + url : url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (ticket.cancelled) {
                    return;
                }
                // no URL loads no bitmap: nothing to process
                if (processors != null && bitmap != null) {
                    for (BitmapProcessor processor : processors) {
                        bitmap = processor.process(url, null, bitmap);
                    }
                }
                BitmapDrawable drawable = new BitmapDrawable(
                        imageView != null ? imageView.getResources() : null, bitmap);
                if (succListener != null && succListener.onHappen(new SuccPhenixEvent(url, drawable))) {
                    return;
                }
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (ticket.cancelled) {
                    return;
                }
                if (failListener != null && failListener.onHappen(new FailPhenixEvent(url, 404))) {
                    return;
                }
                if (imageView != null && errorRes != 0) {
                    imageView.setImageResource(errorRes);
                }
            }
        });
        return ticket;
    }
}
