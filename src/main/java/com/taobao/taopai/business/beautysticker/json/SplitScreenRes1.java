/*
 * Binds one split-screen entry through fastjson: a type, SplitData1 entries, and an "action"
 * string kept only as the int actionI, which setActionName fills from e.b and getActionName passes
 * to e.a.
 */
package com.taobao.taopai.business.beautysticker.json;

import com.alibaba.fastjson.annotation.JSONField;
import com.microsoft.clarity.bh0.e;

import java.io.Serializable;

public class SplitScreenRes1 implements Serializable {

    static final SplitScreenRes1[] ARRAY = new SplitScreenRes1[0];

    public int type;

    @JSONField(name = "d")
    public SplitData1[] data;
    public SplitData1[] d = SplitData1.ARRAY;

    /**
     * 分屏动作
     */
    @JSONField(name = "action")
    public String getActionName()
    {
        return e.a(actionI);
    }

    @JSONField(name = "action")
    public void setActionName(String actionName) {
        actionI = e.b(actionName);
    }

    /**
     * Stays -1 until setActionName runs.
     */
    public int actionI = -1;
}
