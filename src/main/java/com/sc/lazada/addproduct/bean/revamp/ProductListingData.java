/*
 * Serializable container for one product listing. It holds the selected category, one property
 * object per form section (category, SPU, SKU, package, other), size-chart details, a render trace
 * id and the raw response text. No logic runs here.
 */
package com.sc.lazada.addproduct.bean.revamp;

import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingOther;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingPackageProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSkuProperty;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;

import java.io.Serializable;

public class ProductListingData implements Serializable {
    public Category selectedCategory;
    public String renderDataTraceId;
    /**
     * Starts false, so a listing counts as not cloned unless this is set.
     */
    public boolean isClone = false;
    /**
     * 类目属性区域数据对象
     */
    public ProductListingCategoryProperty categoryProperty;
    public ProductListingSpuProperty spuProperty;
    public ProductListingSkuProperty skuProperty;
    public ProductListingPackageProperty packageProperty;
    public ProductListingOther otherProperty;
    /**
     * 接口所有商品信息数据
     */
    public String originalDataStr;

    public SizeChartDetailBean sizeChartDetail;
}
