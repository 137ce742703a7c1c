/*
 * Category tree node for lists, holding its children, its id path and its name path, with helpers
 * that render the name path and test for one fixed id.
 */
package com.sc.lazada.addproduct.bean;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

import java.util.List;

public class Category extends BaseListData {
    private static final long serialVersionUID = 4282195542179834625L;
    public long value;
    public String label;
    public List<String> exampleDiagram;
    public String name;
    public long id;
    public List<Category> subList;
    public List<Integer> idpath;
    public boolean leaf;
    public boolean active;
    public boolean clicked;
    public List<String> path;
    public String spell;

    /**
     * Joins the path entries with ">", e.g. [A, B, C] gives "A>B>C"; a null or empty path gives an
     * empty string.
     */
    public String path2Label() {
        if (path != null && !path.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < path.size(); i++) {
                sb.append(path.get(i));
                if (i != path.size() - 1) {
                    sb.append(">");
                }
            }
            return sb.toString();
        }
        return "";
    }

    public boolean isSampleCategory() {
        return id == 10002958;
    }
}
