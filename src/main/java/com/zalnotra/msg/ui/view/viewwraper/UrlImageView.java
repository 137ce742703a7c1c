/*
 * Extends TUrlImageView to implement IUrlImageView. It loads images through AusManager's image
 * bind builder, sized to the parent view, and re-exposes the inherited feature and scale-type
 * methods. Both loaders read the parent's width and height at call time, so the view must already
 * have a parent, and a parent not yet laid out passes 0 for both.
 */
package com.zalnotra.msg.ui.view.viewwraper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUrlImageView;
import com.sc.lazada.R;
import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.opensdk.aus.AusManager;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.AbsFeature;

public class UrlImageView extends TUrlImageView implements IUrlImageView {


    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLocalImageUrl(String oosKey, String url) {
        // Binds a local source under the given key. Unlike setOosImageUrl, it sets no placeholder,
        // no error drawable and no listener.
        AusManager.createImageBindBuilder()
                .ossKey(oosKey)
                .local(url)
                .width(((View)this.getParent()).getWidth())
                .height(((View)this.getParent()).getHeight())
                .bind(this);
    }

    @Override
    public void setOosImageUrl(String oosKey, String url, CircularProgressDrawable loadingDrawable, GetResultListener resultListener) {
        // Remote load: loadingDrawable is set as the placeholder,
        // R.drawable.message_error_drawable as the error resource, and resultListener is passed to
        // remoteUrlListener.
        AusManager.createImageBindBuilder()
                .ossKey(oosKey)
                .url(url)
                .width(((View)this.getParent()).getWidth())
                .height(((View)this.getParent()).getHeight())
                .placeholder(loadingDrawable)
                .errorRes(R.drawable.message_error_drawable)
                .remoteUrlListener(resultListener)
                .bind(this);
    }

    @Override
    public boolean addFeature(AbsFeature<? super ImageView> feature) {
        return super.addFeature(feature);
    }

    //remove the feature
    @Override
    public boolean removeFeature(Class featureClass) {
        return super.removeFeature(featureClass);
    }

    //find the feature
    public Object getFeature(Class featureClass) {
        // This is not an override. It exposes the inherited findFeature under this name and
        // returns its result as a plain Object.
        return super.findFeature(featureClass);
    }

    @Override
    public void clearFeatures() {
        super.clearFeatures();
    }

    @Override
    public void handleScaleType(ImageView.ScaleType scaleType) {
        // Routes the interface call through this class's setScaleType, so any change to that
        // override also applies here.
        setScaleType(scaleType);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
    }
}
