package com.zalnotra.android.videosdk.manager;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player cache hands out video views: two at first, none while both are in use, a released one again. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void handsOutIdleViewsAndTakesReleasedOnesBack() {
        Context context = RuntimeEnvironment.getApplication();
        CacheManager cache = CacheManager.getInstance();

        TaoLiveVideoView first = cache.get(context);
        TaoLiveVideoView second = cache.get(context);
        assertNotSame(first, second);
        assertNull(cache.get(context));

        cache.processInUseQueue(first, CacheManager.TLVideoViewState.STATE_NOT_USE);
        assertSame(first, cache.get(context));
    }
}
