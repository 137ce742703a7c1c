package com.alibaba.aliweex.bundle;

/**
 * Stand-in for the Weex container's page fragment: only the tag its pages are known by.
 */
public class WeexPageFragment {
    public static final String FRAGMENT_TAG = "weex_page";
}
