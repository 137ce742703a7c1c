/*
 * Holds one node of a labeled tree, with a key, parameter names, display text, an optional count
 * and child nodes, and serializes along with its children. containsKey walks the tree to find a
 * given key.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class DataSource implements Serializable{
    private String key;
    private String subParamName;
    private String paramName;
    private String text;
    private Long count;
    public String tab;
    private ArrayList<DataSource> children;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSubParamName() {
        return subParamName;
    }

    public void setSubParamName(String subParamName) {
        this.subParamName = subParamName;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public ArrayList<DataSource> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<DataSource> children) {
        this.children = children;
    }

    /**
     * Depth-first search: checks this node's key, then recurses into each non-null child in list
     * order and stops at the first match. Objects.equals makes a null argument match a node whose
     * key is null. Example: a root with key "a" and one child with key "b" gives containsKey("b")
     * true through the child.
     */
    public boolean containsKey(String originKey) {
        if(Objects.equals(key, originKey)) {
            return true;
        }
        if(children != null) {
            for(DataSource source : children) {
                if(source == null) {
                    continue;
                }
                if(source.containsKey(originKey)) {
                    return true;
                }
            }
        }
        return false;
    }
}
