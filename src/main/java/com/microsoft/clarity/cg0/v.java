package com.microsoft.clarity.cg0;

import android.content.Context;
import android.os.Bundle;

import com.taobao.taopai.business.session.DefaultSessionBootstrap;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.tixel.api.android.camera.CameraClient;

/** Entry points of the media engine. */
public class v {
    /** the bootstrap that a screen's sessions, recorders and compositors come from */
    public static SessionBootstrap a(Context context, Bundle savedInstanceState) {
        return new DefaultSessionBootstrap(context);
    }

    /** the camera, telling callback of its steps */
    public static CameraClient d(Context context, CameraClient.Callback callback) {
        return new CameraClient(callback);
    }
}
