package com.taobao.windmill.api.basic.map.model;

/** A marker a page puts on its map; a tap on it is told to the page with its id. */
public class Marker extends Point {
    public String id;
    public String title;
    /** A local image file shown in place of the default pin. */
    public String iconPath;
}
