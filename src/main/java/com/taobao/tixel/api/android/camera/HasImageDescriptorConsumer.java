/*
 * Lets an object expose a consumer callback, which may be null.
 */
package com.taobao.tixel.api.android.camera;

import androidx.annotation.Nullable;

import com.microsoft.clarity.mg0.y;
import com.taobao.tixel.api.function.Consumer;

public interface HasImageDescriptorConsumer
{
    @Nullable
    Consumer<y> getImageDescriptorConsumer();
}
