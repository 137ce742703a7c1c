package com.taobao.windmill.api.basic.map.model;

/** A layer of tile images over the map; url holds {x}, {y} and {z} for each tile's column, row and zoom. */
public class TileOverlay {
    public String url;
    public int tileWidth = 256;
    public int tileHeight = 256;
    public float zIndex;
}
