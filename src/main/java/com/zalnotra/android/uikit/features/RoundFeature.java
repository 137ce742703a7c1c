package com.zalnotra.android.uikit.features;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.taobao.uikit.feature.features.AbsFeature;

/**
 * Shows its image view as a circle: the view is clipped to an oval outline.
 */
public class RoundFeature extends AbsFeature<ImageView> {

    @Override
    public void setHost(ImageView host) {
        super.setHost(host);
        host.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        host.setClipToOutline(true);
    }
}
