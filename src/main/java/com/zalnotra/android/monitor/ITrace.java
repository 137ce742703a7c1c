package com.zalnotra.android.monitor;

public interface ITrace {

    /**
     * Trace kinds: method sampling versus whole-device system trace.
     */
    int METHOD_TRACE = 1; // method trace
    int SYS_TRACE = 2; // device system trace

    void startTracing(String key);

    void stopTracing();
}
