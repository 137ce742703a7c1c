package com.sc.lazada.addproduct.bean;

import java.util.List;
import java.util.Map;

/**
 * The variation members of a product and the options chosen for each, handed from the SKU
 * property view model to the variation views.
 */
public class SkuVariationEntity {
    public List<PropertyMember> propMemberList;
    public List<PropertyMember> subPropMemberList;
    public Map<String, List<PropertyOptions>> propOitionMap;
}
