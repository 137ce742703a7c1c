// Stand-in for the WindVane web container SDK (android.taobao.windvane): a navigation bar over a page.
package android.taobao.windvane.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AbstractNaviBar extends LinearLayout {
    public AbstractNaviBar(Context context) {
        super(context);
    }

    /** The page started loading. */
    public void startLoading() {
        setVisibility(VISIBLE);
    }

    public void resetState() {
        setVisibility(VISIBLE);
    }
}
