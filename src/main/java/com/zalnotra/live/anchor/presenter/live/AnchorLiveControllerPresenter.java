package com.zalnotra.live.anchor.presenter.live;

import android.os.Bundle;

/**
 * The go-live screen's actions: start and end the live, the camera, beauty and flash, share and the
 * settings menu, along the screen's lifecycle.
 */
public interface AnchorLiveControllerPresenter {
    void initInfo();

    void onActivityCreated(Bundle savedInstanceState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onDestroy();

    void toggleLiveState();

    void startLive();

    void endLive(boolean isForce);

    boolean isLiving();

    void toggleBeauty();

    boolean isUsingBeauty();

    void toggleCamera();

    boolean isUsingBackgroundCamera();

    void toggleFlashLight();

    boolean isUsingFlashLight();

    void shareLive();

    void showSettingMenu();
}
