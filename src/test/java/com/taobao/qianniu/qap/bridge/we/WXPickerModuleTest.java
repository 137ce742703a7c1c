package com.taobao.qianniu.qap.bridge.we;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A plugin page's option picker (the Weex "picker" module) lists the options and answers the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class WXPickerModuleTest {

    @Test
    public void showListsTheOptionsWithoutCancelAndAnswersTheChosenIndex() {
        List<Object> shown = new ArrayList<>();
        List<Object> selected = new ArrayList<>();
        WXPickerModule picker = new WXPickerModule();
        picker.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());

        picker.show(Uri.encode("{\"title\":\"Range\",\"options\":[\"Cancel\",\"Today\",\"This week\"],\"cancelButtonIndex\":0,\"destructiveButtonIndex\":-1}"),
                shown::add, failure -> { throw new AssertionError(failure); }, selected::add);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Range", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, shown.size());
        Map<?, ?> answer = (Map<?, ?>) selected.get(0);
        assertEquals("button", answer.get("type"));
        assertEquals("2", answer.get("buttonIndex"));
        assertTrue(!dialog.isShowing());
    }
}
