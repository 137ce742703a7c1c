package com.zalnotra.msg.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification troubleshooter lists its four checks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTroubleShooterActivityTest {

    @Test
    public void listsTheFourChecks() {
        NotificationTroubleShooterActivity page = Robolectric.buildActivity(NotificationTroubleShooterActivity.class).setup().get();
        RecyclerView checks = page.findViewById(R.id.notification_check_setting);
        assertEquals(4, checks.getAdapter().getItemCount());
    }
}
