package com.sc.lazada.addproduct.bean.revamp.property;

import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.List;
import java.util.Map;

/**
 * The variation members of the listing and the options chosen for each, handed from the property
 * view model to the variation layout.
 */
public class PlSkuVariationEntity {
    public List<ProductPropertyMember> propMemberList;
    public List<ProductPropertyMember> subPropMemberList;
    public Map<String, List<PlPropertyOptions>> propOitionMap;
}
