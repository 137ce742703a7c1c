/*
 * Binds one sound entry of a sticker description through fastjson, mapping keys such as
 * "bgm_continue", "solo" and "d" onto fields; the "action" string gets no field of its own, only
 * the int actionI that setAction fills from e.b and getAction hands to e.a.
 */
package com.taobao.taopai.business.beautysticker.json;

import com.alibaba.fastjson.annotation.JSONField;
import com.microsoft.clarity.bh0.e;

import java.io.Serializable;

public class SoundRes1 implements Serializable {

    static final SoundRes1[] ARRAY = new SoundRes1[0];

    public int actionI = -1; // 动作编号

    @JSONField(name = "action")
    public String getAction() {
        return e.a(actionI);
    }

    @JSONField(name = "bgm_continue")
    public boolean bgmContinue;

    @JSONField(name = "solo")
    public boolean solo;
    public float delay;

    public String type;

    @JSONField(name = "action")
    public void setAction(String action) {
        actionI = e.b(action);
    }

    public long getDelayDuration() {
        // Scales delay by 1000 and truncates toward zero: 1.5 gives 1500, 0.0004 gives 0.
        return (long) (delay * 1000f);
    }

    @JSONField(name = "d")
    public String resourceName;
}
