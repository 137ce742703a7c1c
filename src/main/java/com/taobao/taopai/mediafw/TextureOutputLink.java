package com.taobao.taopai.mediafw;

import com.microsoft.clarity.ug0.d;
import com.microsoft.clarity.ug0.j0;
import com.taobao.taopai.ref.AtomicRefCounted;
import com.taobao.taopai.ref.PassRef;
import com.taobao.tixel.api.mediafw.DeviceImageConsumer;

/**
 * Link to receive texture image
 */

public interface TextureOutputLink extends DeviceImageConsumer
{
    /**
     * send a texture frame to the consumer
     */
    void write(d desc,@PassRef AtomicRefCounted<j0> texture,long pts);
}
