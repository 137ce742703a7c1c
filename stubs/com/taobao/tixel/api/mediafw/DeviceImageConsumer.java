package com.taobao.tixel.api.mediafw;

/** Stand-in for the media engine's consumer of device (GPU) images. */
public interface DeviceImageConsumer {
}
