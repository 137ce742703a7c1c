// Stand-in for the URL image view of the uikit SDK (com.taobao.uikit): shows the image at a local path or
// file: URL (decoded with BitmapFactory); other URLs, which this machine can't fetch, show the placeholder.
package com.taobao.uikit.extend.feature.view;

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
        } else if (url != null && url.startsWith("file:") && errorResId != 0) {
            setImageResource(errorResId);
        } else if (placeholderResId != 0) {
            setImageResource(placeholderResId);
        } else {
            setImageDrawable(null);
        }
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
}
