package com.global.seller.center.home.widgets.must_do_task.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dots row measured to wrap its content holds everything it draws, the selected bar included. */
@RunWith(RobolectricTestRunner.class)
public class AnchorPointViewTest {

    @Test
    public void lineModeWrapsTheLastDot() {
        AnchorPointView view = new AnchorPointView(RuntimeEnvironment.getApplication());
        view.setDrawLine(true);
        view.setSelectIndex(1);
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        float[] right = {0};
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                right[0] = Math.max(right[0], cx + radius);
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                right[0] = Math.max(right[0], stopX + paint.getStrokeWidth() / 2);
            }
        });
        assertEquals(right[0], view.getMeasuredWidth(), 0.5f);
    }
}
