/*
 * Serializable state for rendering the product form: property groups, selected category, package
 * sizes, warranty choices, native data, brand and an edit-mode flag.
 */
package com.sc.lazada.addproduct.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RenderInfo implements Serializable {
    private static final long serialVersionUID = 5659457257657689019L;
    public ProductPropertyInfo categoryPropertyInfo;
    public ProductPropertyInfo otherPropertyInfo;
    public ProductPropertyInfo skuPropertyInfo;
    public ProductPropertyInfo packagePropertyInfo;
    public Category selectedCategory;

    public String global;
    public String weight;
    public String length;
    public String width;
    public String height;

    public boolean standAloneColorFamily;

    public PropertyMember warrantyTypeMember;
    public PropertyMember warrantyPeriodMember;
    public PropertyOptions warrantyTypeOptions;
    public PropertyOptions warrantyPeriodOptions;

    public NativeData nativeData;

    public boolean editMode;

    public BrandBean brand;//产品品牌

    /**
     * Resets every field to null or false except editMode, which keeps its value.
     */
    public void clear() {
        this.categoryPropertyInfo = null;
        this.otherPropertyInfo = null;
        this.skuPropertyInfo = null;
        this.packagePropertyInfo = null;
        this.global = null;
        this.weight = null;
        this.length = null;
        this.width = null;
        this.height = null;
        this.standAloneColorFamily = false;
        this.warrantyTypeMember = null;
        this.warrantyPeriodMember = null;
        this.warrantyTypeOptions = null;
        this.warrantyPeriodOptions = null;
        this.nativeData = null;
        this.selectedCategory = null;
        this.brand = null;
    }

    /**
     * Builds a new PackageEntity from the four raw size strings only when all are filled; if any
     * is empty the result is null, not a partial entity.
     */
    public PackageEntity getPackageInfo() {
        if (hasPackageInfo()) {
            return new PackageEntity(this.width, this.height, this.length, this.weight);
        }
        return null;
    }

    /**
     * 包裹属性中的信息是否全部填写
     */
    public boolean hasPackageInfo() {
        // Example: weight "1", length "2", width "3" and height "" gives false.
        return !TextUtils.isEmpty(weight) && !TextUtils.isEmpty(length) && !TextUtils.isEmpty(width) && !TextUtils.isEmpty(height);
    }
}
