// Stand-in for the WindVane web container SDK (android.taobao.windvane): the page shown when a load fails.
package android.taobao.windvane.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class WebErrorView extends TextView {
    public WebErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("The page could not be loaded");
    }
}
