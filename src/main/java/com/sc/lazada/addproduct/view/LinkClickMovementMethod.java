/*
 * Routes taps on link spans in a TextView to the app's navigator service instead of the platform's
 * default link handling. The shared instance from getInstance is set as a TextView's movement
 * method. onTouchEvent maps each down or up touch to a character offset and looks for a URLSpan
 * there. On release it passes that span's URL to the INavigatorService found through
 * ServiceLocator, and touches outside links fall through to LinkMovementMethod.
 */
package com.sc.lazada.addproduct.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.global.seller.center.router.api.INavigatorService;
import appcontext.AppContextHolder;
import service.ServiceLocator;

public class LinkClickMovementMethod extends LinkMovementMethod {
    /**
     * Created on the first getInstance call and reused by every caller after that.
     */
    private static LinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if(instance == null)
            instance = new LinkClickMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        // Only down and up are examined here; moves and cancels go straight to the superclass.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, e.g. a tap at x=50 with 10px left padding and 5px scroll lands at layout
            // x=45.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range at off returns each URLSpan covering that character.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            // A down on a link is consumed with no action so that the matching up is seen. Only
            // the up navigates, using the first span if several overlap.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    String url = link[0].getURL();
                    INavigatorService navService = ServiceLocator.getInstance().getService(INavigatorService.class);
                    // With no navigator registered the tap is still consumed, and nothing opens.
                    if (navService != null) {
                        navService.navigate(AppContextHolder.getContext(), url);
                    }
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
