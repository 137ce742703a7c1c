package com.taobao.tixel.dom.nle.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A timeline's tracks written as JSON and read back by their base type. */
@RunWith(RobolectricTestRunner.class)
public class AbstractTrackTest {

    @Test
    public void tracksReadBackAsTheirOwnTypes() {
        DefaultImageTrack image = new DefaultImageTrack();
        image.setInPoint(1.5f);
        DefaultAnimationTrack animation = new DefaultAnimationTrack();
        animation.setSourceUri("file:///sdcard/sticker/anim.json");

        List<AbstractTrack> read = JSON.parseArray(JSON.toJSONString(Arrays.asList(image, animation)), AbstractTrack.class);

        assertTrue(read.get(0) instanceof DefaultImageTrack);
        assertEquals(1.5f, read.get(0).getInPoint(), 0f);
        assertEquals("file:///sdcard/sticker/anim.json", ((DefaultAnimationTrack) read.get(1)).getSourceUri());
    }
}
