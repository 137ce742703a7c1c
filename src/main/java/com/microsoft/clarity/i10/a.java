package com.microsoft.clarity.i10;

import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.util.ArrayList;
import java.util.List;

/** Rules over a list of property members. */
public class a {

    /** True when any member of the list must be filled. */
    public static boolean a(List<ProductPropertyMember> members) {
        if (members != null) {
            for (ProductPropertyMember member : members) {
                if (member != null && member.required) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The members of the list that must be filled, in list order. */
    public static List<ProductPropertyMember> b(List<ProductPropertyMember> members) {
        List<ProductPropertyMember> required = new ArrayList<>();
        if (members != null) {
            for (ProductPropertyMember member : members) {
                if (member != null && member.required) {
                    required.add(member);
                }
            }
        }
        return required;
    }
}
