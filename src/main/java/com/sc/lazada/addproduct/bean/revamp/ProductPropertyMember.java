/*
 * Describes one form property whose options are stored as a JSON array string in `dataSource`.
 * `value` holds either a single option value or a JSON array. The helpers parse these strings with
 * fastjson on every call and map between an option's `text` and its `value`. radioSelectYes and
 * setValueByDataSourceText both rely on that lookup.
 */
package com.sc.lazada.addproduct.bean.revamp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductPropertyMember implements Serializable {

    /**
     * Takes the instance's hashCode when the object is created. It is not recomputed if other
     * fields change later.
     */
    public int id = hashCode();

    /**
     * 属性名
     */
    public String name;

    public String label;

    /**
     * 显示的 placeholder 值
     */
    public String placeholder;

    /**
     * 属性值
     */
    public String value;

    public ArrayList<PlPropertyOptions> resultProperty;

    /**
     * 是否多选
     */
    public boolean multiple;

    /**
     * 数据是否可见
     */
    public boolean visible;

    public boolean customize;

    public String group;

    /**
     * 是否亮点属性
     */
    public boolean important;

    /**
     * 是否必填属性
     */
    public boolean required;

    /**
     * 是否是二级属性
     */
    public boolean secondaryProp;

    /**
     * 渲染类型，如RadioGroup
     */
    public String uiType;

    public String bizType;

    public String aliasPattern;

    public boolean hasAlias;

    public boolean hasImage;

    public boolean allowImageUpload;

    public boolean hasThumbnail;

    public double maximum;

    public double minimum;

    public ProductAsyncObj async;

    public Double discountRateMin;

    public String discountRateMax;


    public List<IllegalPatternObj> illegalPatterns;

    public String dataSource;

    /** The colour library of the colour family: groups of colours (ColorLibraryDialog). */
    public String cascadeDataSource;

    /**
     * An empty `dataSource` yields a new empty list. Otherwise the string is parsed as a JSON
     * array of `clazz`, giving a fresh list each time.
     */
    public <T> List<T> obtainDataRevertByDataSource(Class<T> clazz) {
        if(TextUtils.isEmpty(dataSource)) {
            return new ArrayList<T>();
        }
        return JSON.parseArray(dataSource, clazz);
    }

    /**
     * Linear scan of the parsed options for the first non-null entry whose `value` equals the
     * argument. Returns null for an empty argument or when nothing matches.
     */
    public PlPropertyOptions obtainPlPropertyRevertFromDataSourceByValue(String value) {
       if (TextUtils.isEmpty(value)) {
           return null;
       }
        List<PlPropertyOptions> dataSourceList = obtainDataRevertByDataSource(PlPropertyOptions.class);
        PlPropertyOptions target = null;
        for (int i = 0; i < dataSourceList.size(); i++) {
            PlPropertyOptions current = dataSourceList.get(i);
            if (current == null) {
                continue;
            }
            if (TextUtils.equals(current.value, value)) {
                target = current;
                break;
            }
        }
        return target;
    }

    /**
     * Same parsing rule as obtainDataRevertByDataSource, but applied to `value`. An empty `value`
     * gives an empty list, not null.
     */
    public <T> List<T> obtainValueRevertByValueString(Class<T> clazz) {
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<T>();
        }
        return JSON.parseArray(value, clazz);
    }

    /**
     * True only when uiType is exactly "RadioGroup" and the option matching the current value has
     * text "Yes". For example, with dataSource [{"text":"Yes","value":"1"}] and value "1", it
     * returns true; with value "2" it returns false.
     */
    public boolean radioSelectYes() {
        if (!TextUtils.equals("RadioGroup", uiType)) {
            return false;
        }
        PlPropertyOptions de = obtainPlPropertyRevertFromDataSourceByValue(value);
        if (de == null) {
            return false;
        }
        return TextUtils.equals(de.text, "Yes");
    }


    /**
     * Request method plus three URL strings read with the property definition. Nothing in this
     * class calls them.
     */
    public static class ProductAsyncObj implements Serializable {
        public String method;
        public String matchUrl;
        public String searchUrl;
        public String queryBrandHistoryUrl;
    }

    /**
     * A pattern string paired with the message that goes with it. No matching is done here.
     */
    public static class IllegalPatternObj implements Serializable {
        public String pattern;
        public String message;
    }

    /**
     * Reverse of the value lookup: it finds the first option whose text equals the argument and
     * copies that option's value into `value`. An empty text or no match leaves `value` unchanged.
     */
    public void setValueByDataSourceText(String text) {
        if(TextUtils.isEmpty(text)) {
            return;
        }
        List<PlPropertyOptions> dataSourceList = obtainDataRevertByDataSource(PlPropertyOptions.class);
        PlPropertyOptions target = null;
        for (int i = 0; i < dataSourceList.size(); i++) {
            PlPropertyOptions current = dataSourceList.get(i);
            if(current == null) {
                continue;
            }
            if (TextUtils.equals(current.text, text)) {
                target = current;
                break;
            }
        }
        if (target == null) {
            return;
        }
        this.value = target.value;
    }
}
