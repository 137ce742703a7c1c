/*
 * A single shared instance, created when the class loads, registers an AlbumVideoProvider for
 * VideoInfo through the inherited registerProvider. getInstance returns that instance.
 */
package com.zalnotra.android.videoproduction.base;

import com.zalnotra.android.videoproduction.features.album.AlbumVideoProvider;
import com.zalnotra.android.videoproduction.features.album.VideoInfo;
import com.microsoft.clarity.iu.c;

/**
 * 为各数据类型注册对应的 Provider
 */
public class VPSectionManager extends c {

    private static final VPSectionManager INSTANCE = new VPSectionManager();

    private VPSectionManager() {
        registerProvider(VideoInfo.class, new AlbumVideoProvider());
    }

    public static VPSectionManager getInstance() {
        return INSTANCE;
    }
}
