/*
 * Category-level product fields that add a clone flag and a category path to the shared member
 * list, with filters that pick members by their required flag.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.sc.lazada.addproduct.bean.Category;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有一级类目字段
 */

public class ProductListingCategoryProperty extends BaseProductProperty {

    public boolean isClone;// is only for clone product
    public Category categoryPath;

    /**
     * Keeps the members, in list order, whose required flag equals require and whose value is
     * non-empty. For example, require=true skips a required member whose value is "". A null or
     * empty member list gives a new empty list.
     */
    public List<ProductPropertyMember> obtainHaveValueMembersByRequired(boolean require) {
        List<ProductPropertyMember> members = new ArrayList<>();
        if (member == null || member.isEmpty()) {
            return members;
        }
        for (int i = 0; i < member.size(); i++) {
            if (require == member.get(i).required) {
                if (!TextUtils.isEmpty(member.get(i).value)) {
                    members.add(member.get(i));
                }
            }
        }
        return members;
    }

    /**
     * Works like the method above without the value check, so members with empty values are kept
     * too.
     */
    public List<ProductPropertyMember> obtainMembersByRequired(boolean require) {
        List<ProductPropertyMember> members = new ArrayList<>();
        if (member == null || member.isEmpty()) {
            return members;
        }
        for (int i = 0; i < member.size(); i++) {
            if (require == member.get(i).required) {
                members.add(member.get(i));
            }
        }
        return members;
    }

}
