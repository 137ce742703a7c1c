package com.taobao.windmill.api.basic.map;

/** Hands an event of the map (a JSON text with its "type") to the page the map is in. */
public interface MapEventFirer {
    void fire(String event);
}
