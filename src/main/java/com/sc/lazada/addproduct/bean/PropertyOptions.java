package com.sc.lazada.addproduct.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One option of a product property, kept per SKU property in a draft (ProductDraftInfo, SkuData, RenderInfo). Missing from the first commit; written with the members the built code uses
 * (the editor screens use them).
 */
public class PropertyOptions implements Serializable {
    public String text;
    public String value;
    public String name;
    public String subName;
    public String subLabel;
    public boolean hasThumbnail;
    public boolean imageDisplayed;
    public String imageUrl;
    public String imageLocalPath;
    public boolean selected;
    /** A colour group's colours, and the colour of a colour (#rrggbb). */
    public List<PropertyOptions> children;
    public String color;
    /** The children a search keeps; not sent. */
    public transient List<PropertyOptions> filterChildren;

    /** An option is the same option when its value and text are the same. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyOptions)) {
            return false;
        }
        PropertyOptions other = (PropertyOptions) o;
        return Objects.equals(value, other.value) && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, text);
    }

}
