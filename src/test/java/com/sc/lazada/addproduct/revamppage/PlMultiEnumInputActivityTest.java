package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlMultiEnumInputActivityTest {
    /** A select attribute of the specifications: the search narrows the options and a tap hands one back. */
    @Test
    public void searchAndPickOption() {
        ProductPropertyMember color = new ProductPropertyMember();
        color.name = "color_family";
        color.label = "Color family";
        color.uiType = "select";
        color.dataSource = "[{\"value\":\"1\",\"text\":\"Red\"},{\"value\":\"2\",\"text\":\"Blue\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlMultiEnumInputActivity.class).putExtra("data", color);
        PlMultiEnumInputActivity activity = Robolectric.buildActivity(PlMultiEnumInputActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.select_list);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.et_search)).setText("Bl");
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<PlPropertyOptions> result = (ArrayList<PlPropertyOptions>) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertEquals("2", result.get(0).value);
        assertEquals("color_family", result.get(0).name);
    }
}
