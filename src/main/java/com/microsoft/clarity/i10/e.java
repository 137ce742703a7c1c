package com.microsoft.clarity.i10;

import android.text.TextUtils;

import com.sc.lazada.addproduct.UIType;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

/** How a specification member is edited and shown. */
public class e {

    /** The member's text as it is shown: its value, or "" when it has none. */
    public static String a(ProductPropertyMember member) {
        return member == null || member.value == null ? "" : member.value;
    }

    /** True for members the seller types in: text, number and translated inputs. */
    public static boolean b(ProductPropertyMember member) {
        return member != null && (TextUtils.equals(UIType.INPUT, member.uiType)
                || TextUtils.equals(UIType.NUMBER_PICKER, member.uiType)
                || TextUtils.equals(UIType.TRANSLATE_INPUT, member.uiType));
    }

    /** True for text the server shows and the seller can't change. */
    public static boolean c(ProductPropertyMember member) {
        return member != null && TextUtils.equals(UIType.SALES_TEXT, member.uiType);
    }
}
