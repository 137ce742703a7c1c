package com.global.seller.center.middleware.ui.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The sort and filter menus: a tap on a row selects it, closes the list and runs the row's listener. */
@RunWith(RobolectricTestRunner.class)
public class ListPopupWindowTest {

    @Test
    public void tappedRowIsSelectedAndItsListenerRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        List<String> picked = new ArrayList<>();
        ListPopupWindow menu = new ListPopupWindow(activity, anchor);
        menu.addItem("Newest", v -> picked.add("Newest"));
        menu.addItem("Oldest", v -> picked.add("Oldest"));

        assertTrue(menu.togglePopupWindow());
        PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) shown.getContentView();
        assertEquals(3, rows.getChildCount()); // two rows and the divider between them
        rows.getChildAt(2).performClick();

        assertEquals(List.of("Oldest"), picked);
        assertFalse(shown.isShowing());
        menu.togglePopupWindow();
        ViewGroup again = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        int selected = activity.getResources().getColor(android.R.color.holo_orange_dark);
        assertEquals(selected, ((TextView) ((ViewGroup) again.getChildAt(2)).getChildAt(0)).getCurrentTextColor());
    }
}
