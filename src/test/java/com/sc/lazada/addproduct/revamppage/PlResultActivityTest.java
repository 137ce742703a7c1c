package com.sc.lazada.addproduct.revamppage;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sc.lazada.addproduct.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlResultActivityTest {
    /** The publish result screen: "back home" closes it. */
    @Test
    public void backHomeClosesResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlResultActivity.class).putExtra("itemId", "1001");
        PlResultActivity activity = Robolectric.buildActivity(PlResultActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_back_home).performClick();
        assertTrue(activity.isFinishing());
    }
}
