package com.taobao.windmill.api.basic.map.model;

/** A circle around a place, its radius in metres; colours as "#RRGGBB" or "#RRGGBBAA", stroke in dp. */
public class Circle extends Point {
    public double radius;
    public String color = "#000000";
    public String fillColor = "#00000000";
    public float strokeWidth = 1;
}
