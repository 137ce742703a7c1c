/*
 * Holds one named group of product form fields as a list of members, plus group, label, page and
 * seller SKU data, and finds a member by its name. The property subclasses read and write their
 * fields through this lookup.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.io.Serializable;
import java.util.List;

public abstract class BaseProductProperty implements Serializable {

    public String group;
    public String label;
    public boolean newPage;
    public String sellerSkuId;
    public List<ProductPropertyMember> member;

    /**
     * Scans the list in order and returns the first non-null member whose name equals the given
     * one. Returns null when the name is null or empty, when the list is null, or when nothing
     * matches.
     */
    public ProductPropertyMember obtainMemberByName(String name) {
        if (TextUtils.isEmpty(name) || member == null) {
            return null;
        }

        for (int i = 0; i < member.size(); i++) {
            if (member.get(i) == null) {
                continue;
            }
            ProductPropertyMember m = member.get(i);
            if (TextUtils.equals(m.name, name)) {
                return m;
            }
        }

        return null;
    }
}
