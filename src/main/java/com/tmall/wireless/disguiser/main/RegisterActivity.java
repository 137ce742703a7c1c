package com.tmall.wireless.disguiser.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ta.utdid2.device.UTDevice;

/**
 * The loading screen of a scanned mock platform register link: it registers this device for the link's
 * user (its "userId") with the mock platform, as the platform's broadcast does, and closes.
 */
public class RegisterActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView loading = new TextView(this);
        loading.setText("Registering…");
        setContentView(loading);
        Uri uri = getIntent().getData();
        Intent register = new Intent();
        register.putExtra("userId", uri != null && uri.isHierarchical() ? uri.getQueryParameter("userId") : null);
        register.putExtra("deviceId", UTDevice.getUtdid(this));
        MdsBroadcastReceiver.getInstance().onReceive(this, register);
        finish();
    }
}
