package com.taobao.android.dinamicx;

/**
 * Stand-in for the DinamicX engine router under its plain name.
 */
public class DinamicXEngineRouter extends l {

    public DinamicXEngineRouter(DXEngineConfig config) {
        super(config);
    }
}
