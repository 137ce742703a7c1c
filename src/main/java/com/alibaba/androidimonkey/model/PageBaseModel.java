/*
 * Shared fields of a page record: the current and previous page, intent, map id, route type and
 * steps, with route type values given by the four constants. Fields are protected so subclasses
 * read them directly, and getters use the snake_case field names while setters use camelCase.
 */
package com.alibaba.androidimonkey.model;

import android.text.TextUtils;

import java.util.List;

public class PageBaseModel {
    public static final String ROUTE_STAY = "stay";
    public static final String ROUTE_FORWARD = "forward";
    public static final String ROUTE_BACKWARD = "backward";
    public static final String ROUTE_RESET = "reset";

    protected String current_page;
    protected String from_page;
    protected String intent;
    protected String map_id;
    protected String route_type;
    protected List<OperateModel> steps;

    /**
     * Never returns null: a missing or empty route type reads as "".
     */
    public String getRoute_type() {
        if (TextUtils.isEmpty(route_type)) {
            return "";
        }
        return route_type;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public String getFrom_page() {
        return from_page;
    }

    public String getIntent() {
        return intent;
    }

    public String getMap_id() {
        return map_id;
    }

    public List<OperateModel> getSteps() {
        return steps;
    }

    public void setCurrentPage(String current_page) {
        this.current_page = current_page;
    }

    public void setFromPage(String from_page) {
        this.from_page = from_page;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setMapId(String map_id) {
        this.map_id = map_id;
    }

    public void setRouteType(String route_type) {
        this.route_type = route_type;
    }

    /**
     * Stores the list itself, not a copy.
     */
    public void setSteps(List<OperateModel> steps) {
        this.steps = steps;
    }
}
