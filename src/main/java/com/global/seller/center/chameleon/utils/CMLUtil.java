package com.global.seller.center.chameleon.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import com.global.seller.center.chameleon.view.ChameleonContainer;

import java.util.Collection;

/**
 * Small helpers of the Chameleon runtime.
 */
public class CMLUtil {

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The outermost Chameleon container holding a view (the view itself counts), or null. */
    public static ChameleonContainer getRootChameleonContainer(View view) {
        ChameleonContainer root = view instanceof ChameleonContainer ? (ChameleonContainer) view : null;
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (parent instanceof ChameleonContainer) {
                root = (ChameleonContainer) parent;
            }
            parent = parent.getParent();
        }
        return root;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
