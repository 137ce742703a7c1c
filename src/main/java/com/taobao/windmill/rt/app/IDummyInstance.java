package com.taobao.windmill.rt.app;

/** The app-level instance a running mini app keeps for its bridge calls outside any page. */
public interface IDummyInstance {
}
