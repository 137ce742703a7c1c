/*
 * Reports recording sessions through a mission object that the session client's bootstrap creates
 * once for each tracker: startRecord and stopRecord make calls on it with the same action name,
 * and onError reports nothing.
 */
package com.zalnotra.android.videoproduction.tracking;

import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.MediaRecorderTracker;
import com.taobao.taopai.tracking.b;

public class MediaRecorderTrackerImpl implements MediaRecorderTracker {

    private b mTixelMission;

    private static final String ACTION_RECORD = "record";

    public MediaRecorderTrackerImpl(SessionClient client) {
        mTixelMission = client.getBootstrap().createMission(client);
    }
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void startRecord() {
        mTixelMission.i(true);
        mTixelMission.j(true);
        mTixelMission.g(ACTION_RECORD);
    }

    @Override
    public void stopRecord() {
        mTixelMission.c(ACTION_RECORD);
    }
}
