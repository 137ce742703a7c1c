package com.sc.lazada.addproduct.revamppage.bean;

import java.io.Serializable;

/**
 * One size chart as the size chart API returns it: its id and name, the header row and the cells.
 */
public class SizeChartDetailBean implements Serializable {
    public String id;
    public String name;
    public String description;
    public String[] header;
    public String[][] content;
}
