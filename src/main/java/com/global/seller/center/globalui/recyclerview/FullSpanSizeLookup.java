/*
 * Span size lookup for GridLayoutManager that gives fullSpanSize spans to items the callback marks
 * as full span, and one span to every other item.
 */
package com.global.seller.center.globalui.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.ref.WeakReference;

public class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * The callback is held weakly so the lookup does not keep it alive; once it is collected,
     * every position gets span 1.
     */
    public WeakReference<IFullSpanSizeLookupCallback> callbackRef;
    public int fullSpanSize;

    public FullSpanSizeLookup(IFullSpanSizeLookupCallback callback, int fullSpanSize) {
        callbackRef = new WeakReference<>(callback);
        this.fullSpanSize = fullSpanSize;
    }

    public void setCallback(IFullSpanSizeLookupCallback callback) {
        // Clears the old reference before replacing it; a null callback yields span 1 everywhere.
        callbackRef.clear();
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public int getSpanSize(int position) {
        if (callbackRef != null) {
            IFullSpanSizeLookupCallback lookupCallback = callbackRef.get();
            if (lookupCallback != null) {
                if (lookupCallback.isFullSpan(position)) {
                    return fullSpanSize;
                }
            }
        }
        return 1;
    }

    public void setFullSpanSize(int fullSpanSize) {
        this.fullSpanSize = fullSpanSize;
    }
}
