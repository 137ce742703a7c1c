// Stand-in for the uikit SDK's image load options (com.taobao.uikit): the memory and disk cache priorities of a
// load; universal-image-loader, which loads the images here, keeps its own cache, so they change nothing.
package com.taobao.uikit.extend.feature.features;

public class PhenixOptions {

    public PhenixOptions memoryCachePriority(int priority) {
        return this;
    }

    public PhenixOptions diskCachePriority(int priority) {
        return this;
    }
}
