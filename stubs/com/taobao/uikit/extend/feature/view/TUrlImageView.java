// Stand-in for the URL image view of the uikit SDK (com.taobao.uikit): shows the image at a local path or
// file: URL (decoded with BitmapFactory), or, given load options, a content: URI (through Phenix); other URLs,
// which this machine can't fetch, show the placeholder.
package com.taobao.uikit.extend.feature.view;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.intf.Phenix;
import com.taobao.uikit.extend.feature.features.ImageLoadFeature;
import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.feature.features.AbsFeature;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TUrlImageView extends AppCompatImageView {
    private String imageUrl;
    private int placeholderResId;
    private int errorResId;
    private IPhenixListener<SuccPhenixEvent> succListener;

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void registerActivityCallback(Application application) {
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        Bitmap bitmap = null;
        if (url != null && (url.startsWith("/") || url.startsWith("file:"))) {
            bitmap = BitmapFactory.decodeFile(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
            if (succListener != null) {
                succListener.onHappen(new SuccPhenixEvent(url, new BitmapDrawable(getResources(), bitmap)));
            }
        } else if (url != null && url.startsWith("file:") && errorResId != 0) {
            setImageResource(errorResId);
        } else if (placeholderResId != 0) {
            setImageResource(placeholderResId);
        } else {
            setImageDrawable(null);
        }
    }

    /** With load options; a content: URI (a MediaStore photo) is loaded through Phenix. */
    public void setImageUrl(String url, PhenixOptions options) {
        if (url != null && url.startsWith("content:")) {
            imageUrl = url;
            Phenix.instance().load(url).into(this);
        } else {
            setImageUrl(url);
        }
    }

    /** Hears each image this view shows from its URL. */
    public void succListener(IPhenixListener<SuccPhenixEvent> listener) {
        succListener = listener;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPlaceHoldImageResId(int resId) {
        placeholderResId = resId;
    }

    public void setErrorImageResId(int resId) {
        errorResId = resId;
    }

    public void setSkipAutoSize(boolean skip) {
    }

    public void setAutoRelease(boolean autoRelease) {
    }

    public void asyncSetImageUrl(String url) {
        setImageUrl(url);
    }

    public void setPlaceHoldForeground(Drawable drawable) {
        setForeground(drawable);
    }

    /** The features added to the view; the image loading one is always there. */
    private final List<AbsFeature<? super ImageView>> features = new ArrayList<>();
    private ImageLoadFeature imageLoad;

    public ImageLoadFeature getmImageLoad() {
        if (imageLoad == null) {
            imageLoad = new ImageLoadFeature();
            imageLoad.setHost(this);
        }
        return imageLoad;
    }

    @SuppressWarnings("unchecked")
    public boolean addFeature(AbsFeature<? super ImageView> feature) {
        ((AbsFeature<ImageView>) feature).setHost(this);
        return features.add(feature);
    }

    public boolean removeFeature(Class featureClass) {
        return features.remove(findFeature(featureClass));
    }

    public AbsFeature<? super ImageView> findFeature(Class featureClass) {
        for (AbsFeature<? super ImageView> feature : features) {
            if (featureClass.isInstance(feature)) {
                return feature;
            }
        }
        return null;
    }

    public void clearFeatures() {
        features.clear();
    }
}
