// Stand-in for the uikit SDK's image loading feature (com.taobao.uikit): loads a URL into its host.
package com.taobao.uikit.extend.feature.features;

import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.AbsFeature;

import java.util.Map;

public class ImageLoadFeature extends AbsFeature<TUrlImageView> {
    public void setImageUrl(String url, String strategyConfig, boolean skipAutoSize, boolean autoRelease, Map<String, String> extras) {
        getHost().setImageUrl(url);
    }
}
