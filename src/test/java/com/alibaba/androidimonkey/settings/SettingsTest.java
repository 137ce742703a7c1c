package com.alibaba.androidimonkey.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Switch;

import com.sc.lazada.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("smart_monkey", Context.MODE_PRIVATE);
    }

    @Test
    public void broadcastSetsReplayModeAndMapThatTheScreenShowsAndEdits() {
        Intent intent = new Intent(app, SettingReceiver.class)
                .putExtra("monkeyMode", "execute").putExtra("mapId", "orders-map").putExtra("taskId", "7");
        app.sendBroadcast(intent);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("smart_monkey_is_replay", false));
        assertEquals("7", prefs().getString("task_id", null));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch replay = activity.findViewById(R.id.switch_replay);
        EditText mapName = activity.findViewById(R.id.edit_map_name);
        assertTrue(replay.isChecked());
        assertEquals("orders-map", mapName.getText().toString());

        ((Switch) activity.findViewById(R.id.switch_record)).setChecked(true);
        mapName.setText("home-map");
        activity.findViewById(R.id.btn_confirm_map_name).performClick();
        assertTrue(prefs().getBoolean("smart_monkey_is_record", false));
        assertFalse(prefs().getBoolean("smart_monkey_is_replay", true));
        assertEquals("home-map", prefs().getString("smart_monkey_map_name", null));
    }
}
