package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK: a page's render figures. interactionTime is the time from the render call
 * to the page shown; as no script builds components here, the frame rate, the component depth and the
 * count of wrongly sized images stay 0.
 */
public class WXPerformance {
    public long interactionTime;
    public double avgFPS;
    public int maxDeepVDomLayer;
    public double wrongImgSizeCount;
}
