package com.taobao.message.opensdk.aus;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.phenix.request.SchemeInfo;
import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUrlImageView;

import java.io.File;

/**
 * Binds an image of a chat message to a view: the local file while it is still on the phone,
 * else the server URL (its key in the upload store is ossKey), with a placeholder and an error
 * image; the listener hears the URL that was bound.
 */
public class AusBindImageViewBuilder {
    public String ossKey;
    public String local;
    public String url;
    public int width;
    public int height;
    public Drawable placeholder;
    public int errorRes;
    public GetResultListener remoteUrlListener;

    public AusBindImageViewBuilder ossKey(String ossKey) {
        this.ossKey = ossKey;
        return this;
    }

    public AusBindImageViewBuilder local(String local) {
        this.local = local;
        return this;
    }

    public AusBindImageViewBuilder url(String url) {
        this.url = url;
        return this;
    }

    public AusBindImageViewBuilder width(int width) {
        this.width = width;
        return this;
    }

    public AusBindImageViewBuilder height(int height) {
        this.height = height;
        return this;
    }

    public AusBindImageViewBuilder placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public AusBindImageViewBuilder errorRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    public AusBindImageViewBuilder remoteUrlListener(GetResultListener listener) {
        this.remoteUrlListener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void bind(IUrlImageView view) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        if (errorRes != 0) {
            view.setErrorImageResId(errorRes);
        }
        String target = !TextUtils.isEmpty(local) && new File(local).exists() ? SchemeInfo.wrapFile(local) : url;
        view.setImageUrl(target);
        if (remoteUrlListener != null && target == url) {
            remoteUrlListener.onSuccess(url, null);
        }
    }
}
