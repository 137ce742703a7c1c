package com.global.seller.center.middleware.ui.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tags laid out in a flow that wraps its content keep to one row while they fit the width given. */
@RunWith(RobolectricTestRunner.class)
public class TagsFlowLayoutTest {

    @Test
    public void wrapContentWidthFitsTagsInOneRow() {
        TagsFlowLayout flow = new TagsFlowLayout(RuntimeEnvironment.getApplication());
        flow.setHorizontalSpacing(5);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(40, 30));
        }
        flow.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        assertEquals(300, flow.getMeasuredWidth());
        assertEquals(30, flow.getMeasuredHeight());
        assertEquals(90, flow.getChildAt(2).getLeft());
    }
}
