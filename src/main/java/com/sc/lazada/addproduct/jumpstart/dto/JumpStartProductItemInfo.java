/*
 * Serializable product record returned by a match search, with helpers that turn its category path
 * and property map into display text. The brand is kept in the property map under one fixed key,
 * so obtainBrand reads that key and obtainSpecs skips it.
 */
package com.sc.lazada.addproduct.jumpstart.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** 复制商品查询到的商品信息 */
public class JumpStartProductItemInfo implements Serializable {
  /** 品牌属性key */
  private static final String BRAND_CODE = "20000";

  public String productId;
  /** 操作动作 */
  public List<String> actions;
  /** 种类 */
  public String catId;
  /** 创建时间 */
  public String createdAt;
  /** 种类路径 */
  public List<String> fullCategoryPath;
  /** 图片地址 */
  public String imageUrl;
  /** 价格 */
  public String price;
  /** 库存 */
  public String stock;
  /** 库存状态 */
  public String stockStatus;
  /** 状态 */
  public String status;
  /** 标题 */
  public String title;
  /** 更新时间 */
  public String updatedAt;
  /** 所属子页签 */
  public String tab;
  /** 变种数 */
  public String variation;
  /** SKU 列表 */
  public List<SkusBean> skus;
  /** 属性值 */
  public Map<String, String> propertyId2Value;


  public static class SkusBean implements Serializable {
    public String skuId;
    public String sellerSku;
    public String stock;
    public String stockStatus;
    public String variation;
  }

  /** 获取品牌 */
  public String obtainBrand() {
    // Returns an empty string when there are no properties or no brand entry.
    if (propertyId2Value == null || propertyId2Value.isEmpty()) {
      return "";
    }
    if (!propertyId2Value.containsKey(BRAND_CODE)) {
      return "";
    }
    return propertyId2Value.get(BRAND_CODE);
  }

  /** 获取类目路径 用 > 分隔 */
  public String obtainCategoryPath() {
    if (fullCategoryPath == null || fullCategoryPath.isEmpty()) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    // Puts " > " between segments, e.g. ["Home", "Kitchen"] gives "Home > Kitchen".
    for (int i = 0; i < fullCategoryPath.size(); i++) {
      if (i != 0) {
        builder.append(" > ");
      }

      builder.append(fullCategoryPath.get(i));
    }

    return builder.toString();
  }

  /** 获取属性值 用,分隔 */
  public String obtainSpecs() {
    if (propertyId2Value == null || propertyId2Value.isEmpty()) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    // showCount puts a comma only between shown values, even when the brand entry comes first and
    // is skipped.
    int showCount = 0;
    // Values follow the map's iteration order, e.g. {"20000":"b", "1":"red", "2":"XL"} can give
    // "red,XL".
    for (String key : propertyId2Value.keySet()) {
      if (TextUtils.equals(key, BRAND_CODE)) {
        continue;
      }

      if(showCount != 0){
        builder.append(",");
      }

      builder.append(propertyId2Value.get(key));
      ++showCount;
    }

    return builder.toString();
  }
}
