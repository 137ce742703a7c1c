package com.taobao.taolive.sdk.core.interfaces;

/**
 * Tells the player when the app goes to the background and comes back.
 */
public interface IAppBackgroundStrategy {
    void setAppBackgroundListener(IAppBackgroundListener listener);

    interface IAppBackgroundListener {
        void onAppInBackgroud();

        void onAppInForeground();
    }
}
