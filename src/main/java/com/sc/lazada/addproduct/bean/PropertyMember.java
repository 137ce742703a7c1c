package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

/**
 * A member of a product property (ProductPropertyInfo.member, subProps; RenderInfo's warranty members). Missing from the first commit; written with the members the built code uses
 * (the editor screens use them).
 */
public class PropertyMember implements Serializable {
    public String name;
    public String label;
    public String value;
    public String dataSource;
    public boolean required;
    public boolean hasImage;
    public boolean customize;
    public boolean customInput;
    /** The colour library: a JSON array of groups, each with its colours as children. */
    public String cascadeDataSource;
    public java.util.ArrayList<PropertyOptions> resultProperty;

}
