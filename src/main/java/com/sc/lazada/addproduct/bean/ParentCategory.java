/*
 * Category with a list kind that is common by default, or recommended or history, plus a selected
 * flag; the static tests compare a given kind value.
 */
package com.sc.lazada.addproduct.bean;

public class ParentCategory extends Category {

    public static final int PARENT_TYPE_COMMON = 0;
    public static final int PARENT_TYPE_RECOMMEND = 1;
    public static final int PARENT_TYPE_HISTORY = 2;

    public int parentType = PARENT_TYPE_COMMON;
    public boolean selected;

    public static boolean isHistory(int type) {
        return type == PARENT_TYPE_HISTORY;
    }

    public static boolean isRecommend(int type) {
        return type == PARENT_TYPE_RECOMMEND;
    }
}
