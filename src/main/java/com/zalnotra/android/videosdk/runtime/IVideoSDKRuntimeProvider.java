package com.zalnotra.android.videosdk.runtime;

import mtopsdk.mtop.intf.Mtop;

/** What the hosting app tells the video SDK: who the user is and where requests go. */
public interface IVideoSDKRuntimeProvider {

    String getLanguageCode();

    String getCountryCode();

    String getAppBizCode();

    String getSpmA();

    long getShopId();

    String getUserName();

    String getUserId();

    Mtop getMtopInstance();
}
