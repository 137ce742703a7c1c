/*
 * Recycler adapter that builds every row as a new b, created from the adapter's context and item
 * callback.
 */
package com.global.seller.center.foundation.login.main.cl;

import android.content.Context;

import com.global.seller.center.middleware.ui.view.recycler.AbsRecyclerAdapter;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.microsoft.clarity.rc.b;
import com.microsoft.clarity.zl.a;

public class LoginDialogAdapter extends AbsRecyclerAdapter {

    public LoginDialogAdapter(Context ctx, IRecyclerItemCallback cb) {
        super(ctx, cb);
    }

    /**
     * viewType is ignored, so all rows share one item class.
     */
    @Override
    public a createItem(int viewType) {
        return new b(context, callback);
    }
}
