/*
 * Lets a user switch between record and replay modes and set a map name, all stored in the
 * smart_monkey preferences under the same keys SettingReceiver writes. Each switch change writes
 * both flags at once, and the map name is saved only when the confirm button is pressed.
 */
package com.alibaba.androidimonkey.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.sc.lazada.R;
import com.microsoft.clarity.z3.p;

public class SettingsActivity extends Activity {
    public Button confirmButton;
    public EditText mapNameEdit;
    public Switch recordSwitch;
    public Switch replaySwitch;
    /**
     * Mirror the stored flags; each listener writes both, so turning one mode on clears the other
     * and neither listener can leave both true.
     */
    public Boolean isRecord = false;
    public Boolean isReplay = false;
    public SharedPreferences prefs;
    public String mapName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences("smart_monkey", Context.MODE_PRIVATE);

        isRecord = prefs.getBoolean("smart_monkey_is_record", false);
        isReplay = prefs.getBoolean("smart_monkey_is_replay", false);
        // p.b() supplies the default when no map name has been stored.
        mapName = prefs.getString("smart_monkey_map_name", p.b());

        recordSwitch = (Switch) this.findViewById(R.id.switch_record);
        // Checked states are set before the listeners below are attached, so loading the saved
        // state writes nothing back.
        recordSwitch.setChecked(isRecord);
        replaySwitch = (Switch) this.findViewById(R.id.switch_replay);
        replaySwitch.setChecked(isReplay);

        mapNameEdit = (EditText) this.findViewById(R.id.edit_map_name);
        mapNameEdit.setText(mapName);

        confirmButton = (Button) this.findViewById(R.id.btn_confirm_map_name);

        recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the fields and stored flags change here; replaySwitch's checked state is
                // not updated.
                if (isChecked) {
                    isRecord = true;
                    isReplay = false;
                } else {
                    // Turning a switch off clears only its own mode, so both flags can end up
                    // false.
                    isRecord = false;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("smart_monkey_is_record", isRecord);
                editor.putBoolean("smart_monkey_is_replay", isReplay);
                editor.commit();
            }
        });

        replaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isReplay = true;
                    isRecord = false;
                } else {
                    isReplay = false;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("smart_monkey_is_replay", isReplay);
                editor.putBoolean("smart_monkey_is_record", isRecord);
                editor.commit();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved as typed and not trimmed, so an empty field stores an empty name.
                String mapNameStr = mapNameEdit.getText().toString();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("smart_monkey_map_name", mapNameStr);
                // commit runs synchronously on the UI thread.
                editor.commit();
            }
        });
    }
}
