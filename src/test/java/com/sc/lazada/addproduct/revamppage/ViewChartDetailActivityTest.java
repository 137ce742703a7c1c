package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.revamppage.bean.SizeChartDetailBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ViewChartDetailActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A size chart opened for edit: a tapped cell takes the value typed, and update sends the chart back. */
    @Test
    public void editCellAndUpdateChart() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.global.api.product.simple.sizechart.update.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":true}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        SizeChartDetailBean chart = new SizeChartDetailBean();
        chart.id = "77";
        chart.name = "Shirts";
        chart.header = new String[]{"Size", "Bust"};
        chart.content = new String[][]{{"S", "80"}, {"M", "84"}};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewChartDetailActivity.class)
                .putExtra(ViewChartDetailActivity.EXTRA_TYPE, ViewChartDetailActivity.TYPE_EDIT)
                .putExtra(ViewChartDetailActivity.EXTRA_SIZE_CHART_DETAIL, chart);
        ViewChartDetailActivity activity = Robolectric.buildActivity(ViewChartDetailActivity.class, intent).setup().get();
        assertEquals("Shirts", activity.titleText.getText().toString());

        // Columns of 60 px under a 24 px title row: the bust of size S is the first cell of the second column.
        long now = SystemClock.uptimeMillis();
        activity.chartTable.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 35, 0));
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("80", ((EditText) input.findViewById(R.id.input_dialog_input)).getText().toString());
        ((EditText) input.findViewById(R.id.input_dialog_input)).setText("82");
        input.findViewById(R.id.input_dialog_bt).performClick();

        withText(activity.titleBar, activity.getString(R.string.product_listing_update)).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MtopRequest update = MtopReplies.sent().get(0);
        assertEquals("mtop.global.api.product.simple.sizechart.update", update.getApiName());
        assertTrue(update.getData(), update.getData().contains("82"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SizeChartDetailBean back = (SizeChartDetailBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(ViewChartDetailActivity.EXTRA_SIZE_CHART_DETAIL);
        assertArrayEquals(new String[]{"S", "82"}, back.content[0]);
    }
}
