package com.taobao.windmill.api.basic.map.model;

/** A route a page asks to be drawn between two places. */
public class Route {
    private Point routeStart;
    private Point routeEnd;
    private String routeColor = "#0000FF";
    private double routeWidth = 4;

    public Point getRouteStart() {
        return routeStart;
    }

    public void setRouteStart(Point routeStart) {
        this.routeStart = routeStart;
    }

    public Point getRouteEnd() {
        return routeEnd;
    }

    public void setRouteEnd(Point routeEnd) {
        this.routeEnd = routeEnd;
    }

    public String getRouteColor() {
        return routeColor;
    }

    public void setRouteColor(String routeColor) {
        this.routeColor = routeColor;
    }

    public double getRouteWidth() {
        return routeWidth;
    }

    public void setRouteWidth(double routeWidth) {
        this.routeWidth = routeWidth;
    }
}
