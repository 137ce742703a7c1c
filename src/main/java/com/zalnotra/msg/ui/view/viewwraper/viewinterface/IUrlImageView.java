/*
 * Declares the image-view operations that callers use without depending on the concrete view: the
 * two key-based loaders, a scale-type hook, and signatures that match the usual image-view
 * setters. UrlImageView implements the first three itself and inherits the rest from its
 * superclasses.
 */
package com.zalnotra.msg.ui.view.viewwraper.viewinterface;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.taobao.message.common.inter.service.listener.GetResultListener;

public interface IUrlImageView {
    void setLocalImageUrl(String oosKey, String url);
    void setOosImageUrl(String oosKey, String serverUrl, CircularProgressDrawable loadingDrawable, GetResultListener resultListener);
    void handleScaleType(ImageView.ScaleType scaleType);

    void asyncSetImageUrl(String url);
    void setAutoRelease(boolean autoRelease);
    void setErrorImageResId(int resId);
    void setImageDrawable(Drawable resId);
    void setImageResource(@DrawableRes int resId);
    void setImageUrl(String url);
    void setPlaceHoldForeground(Drawable drawable);
    void setPlaceHoldImageResId(int resId);
    void setSkipAutoSize(boolean skipAutoSize);

}
