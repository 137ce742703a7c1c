package com.taobao.qianniu.qap.bridge.we;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A plugin page's date picker (the Weex "datepicker" module) starts at the page's default and answers the picked date. */
@RunWith(RobolectricTestRunner.class)
public class WXDatePickerModuleTest {

    @Test
    public void showStartsAtTheDefaultAndAnswersThePickedDate() {
        List<Object> selected = new ArrayList<>();
        WXDatePickerModule picker = new WXDatePickerModule();
        picker.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());

        picker.show(Uri.encode("{\"type\":\"date\",\"title\":\"Ship by\",\"default\":\"2024-03-05\",\"range\":[\"2024-03-01\",\"2024-03-31\"]}"),
                shown -> { }, failure -> { throw new AssertionError(failure); }, selected::add);

        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup sheet = (ViewGroup) content.getChildAt(0);
        assertEquals("Ship by", ((TextView) sheet.getChildAt(0)).getText().toString());
        DatePicker date = (DatePicker) sheet.getChildAt(1);
        assertEquals(5, date.getDayOfMonth());
        date.updateDate(2024, 2, 10);
        ((ViewGroup) sheet.getChildAt(3)).getChildAt(1).performClick();

        assertEquals(1, selected.size());
        assertEquals("2024-03-10", ((String) selected.get(0)).substring(0, 10));
    }

    @Test
    public void showWithoutARangeStillOpensThePicker() {
        List<Object> shown = new ArrayList<>();
        WXDatePickerModule picker = new WXDatePickerModule();
        picker.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());

        picker.show(Uri.encode("{\"type\":\"date\",\"default\":\"2024-03-05\"}"),
                shown::add, failure -> { throw new AssertionError(failure); }, selected -> { });

        assertEquals(1, shown.size());
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, ((DatePicker) sheet.getChildAt(1)).getDayOfMonth());
    }
}
