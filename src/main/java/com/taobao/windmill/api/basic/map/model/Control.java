package com.taobao.windmill.api.basic.map.model;

/** An image laid over the map at a place of the map's view (in dp); a tap on a clickable one is told to the page with its id. */
public class Control {
    public String id;
    public String iconPath;
    public boolean clickable;
    public Position position = new Position();

    public static class Position {
        public float left;
        public float top;
        public float width;
        public float height;
    }
}
