package com.sc.lazada.addproduct.revamppage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A size chart template: its id, the header row, the units it offers and the starting cells.
 */
public class SizeChartTemplateBean implements Serializable {
    public String id;
    public String name;
    public String[] header;
    public List<String> unit;
    public String[][] content;
}
