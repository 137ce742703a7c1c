/*
 * Holds two serializable float levels for skin smoothing and whitening; init sets them to 0.6 and
 * 0.8, and the getters expose them under other names.
 */
package com.taobao.android.alimedia.item;

import java.io.Serializable;

public class AMBeautyData implements Serializable {
    public float grindingSkin;//磨皮
    public float skinBeauty;//美白

    public AMBeautyData() {}

    public void init() {
        skinBeauty = 0.8f;
        grindingSkin = 0.6f;
    }


    public float getSkinWhitening() {
        return skinBeauty;
    }

    public float getSmoothSkin() {
        return grindingSkin;
    }
}
