package com.sc.lazada.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreMissingSplitsActivityForLTest {

    @Test
    public void pendingRestartOpensAFreshScreenOnce() {
        ActivityController<PlayCoreMissingSplitsActivityForL> controller = Robolectric.buildActivity(PlayCoreMissingSplitsActivityForL.class).setup();
        PlayCoreMissingSplitsActivityForL activity = controller.get();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.restartPending = true;
        controller.pause().resume();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreMissingSplitsActivityForL.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(activity.restartPending);
    }
}
