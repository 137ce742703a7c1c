package com.microsoft.clarity.g20;

import android.content.Context;
import android.view.View;

import com.sc.lazada.component.BaseComponent;
import com.sc.lazada.widget.BaseView;
import com.sc.lazada.widget.SmartCategoryNavigationView;

/**
 * The store builder's category bar module. The page tree gives no categories for a category module,
 * so it shows the store's category view in its "no content" state.
 */
public class a extends BaseComponent {

    public a(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return categoryView(context);
    }

    /** The view of a category module: the smart category navigation, with no categories to show. */
    static View categoryView(Context context) {
        SmartCategoryNavigationView view = new SmartCategoryNavigationView(context);
        view.setStatus(BaseView.STATUS.SHOW_NO_CONTENT_MODE);
        return view;
    }
}
