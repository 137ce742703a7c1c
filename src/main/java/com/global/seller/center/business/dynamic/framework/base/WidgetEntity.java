package com.global.seller.center.business.dynamic.framework.base;

import java.io.Serializable;

/**
 * One widget of a server-driven page: its name and the data it renders, model and template.
 */
public class WidgetEntity implements Serializable {

    public String name;

    public Data data;

    public static class Data implements Serializable {

        public Object model;

        public Object template;
    }
}
