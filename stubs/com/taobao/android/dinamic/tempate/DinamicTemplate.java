package com.taobao.android.dinamic.tempate;

/**
 * Stand-in for the first Dinamic generation's template descriptor.
 */
public class DinamicTemplate {

    public String name;

    public String version;

    public String templateUrl;
}
