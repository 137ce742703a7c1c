package com.global.seller.center.middleware.ui.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list's refresh shown by the page (after a filter change) is not reported as a user's pull. */
@RunWith(RobolectricTestRunner.class)
public class SwipyRefreshLayoutTest {

    @Test
    public void refreshShownByThePageIsNotReportedAndEndsOnFalse() {
        SwipyRefreshLayout layout = new SwipyRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        List<SwipyRefreshLayoutDirection> pulls = new ArrayList<>();
        layout.setOnRefreshListener(pulls::add);
        layout.setDirection(SwipyRefreshLayoutDirection.BOTH);

        layout.setRefreshing(true);
        assertTrue(layout.isRefreshing());
        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        assertEquals(List.of(), pulls);

        layout.autoRefresh();
        assertEquals(List.of(SwipyRefreshLayoutDirection.TOP), pulls);
    }
}
