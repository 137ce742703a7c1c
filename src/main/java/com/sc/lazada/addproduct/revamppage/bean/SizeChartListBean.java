package com.sc.lazada.addproduct.revamppage.bean;

import java.io.Serializable;

/**
 * An entry of a size chart list: the name shown (label) and the chart id (value).
 */
public class SizeChartListBean implements Serializable {
    public String label;
    public String value;
}
