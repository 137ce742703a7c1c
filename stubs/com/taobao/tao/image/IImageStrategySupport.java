package com.taobao.tao.image;

/** Stand-in for the image URL strategy's host hooks: its settings, the network speed and WebP support. */
public interface IImageStrategySupport {
    String getConfigString(String group, String name, String defsVal);

    boolean isNetworkSlow();

    boolean isSupportWebP();
}
