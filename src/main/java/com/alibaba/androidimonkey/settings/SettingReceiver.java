/*
 * Copies the optional extras monkeyMode, mapId and taskId from a broadcast into the smart_monkey
 * preferences that SettingsActivity also reads and writes. An extra that is absent leaves its
 * stored value unchanged.
 */
package com.alibaba.androidimonkey.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.microsoft.clarity.v3.a;

public class SettingReceiver extends BroadcastReceiver {
    public String monkeyMode;
    public String mapId;
    public String taskId;
    public SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = a.e().c().getSharedPreferences("smart_monkey", Context.MODE_PRIVATE);
        monkeyMode = intent.getStringExtra("monkeyMode");
        mapId = intent.getStringExtra("mapId");
        taskId = intent.getStringExtra("taskId");
        SharedPreferences.Editor editor = prefs.edit();
        if (monkeyMode != null) {
            // Exact, case-sensitive match: "execute" selects replay, while any other non-null
            // value, "Execute" included, selects record, and the two flags are written as
            // opposites.
            if (monkeyMode.equals("execute")) {
                editor.putBoolean("smart_monkey_is_replay", true);
                editor.putBoolean("smart_monkey_is_record", false);
            } else {
                editor.putBoolean("smart_monkey_is_replay", false);
                editor.putBoolean("smart_monkey_is_record", true);
            }

        }
        if (mapId != null) {
            editor.putString("smart_monkey_map_name", mapId);
        }
        if (taskId != null) {
            editor.putString("task_id", taskId);
        }
        // commit writes synchronously, so the values are stored before onReceive returns.
        editor.commit();
    }
}
