package com.taobao.windmill.api.basic.map.model;

import java.util.ArrayList;
import java.util.List;

/** A line a page draws through its points; colour as "#RRGGBB" or "#RRGGBBAA", width in dp. */
public class Polyline {
    public List<Point> points = new ArrayList<>();
    public String color = "#000000";
    public float width = 2;
    public boolean dottedLine;
}
