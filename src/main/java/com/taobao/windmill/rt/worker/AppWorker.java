package com.taobao.windmill.rt.worker;

/** The script worker of a running mini app. */
public interface AppWorker {
    /** Ends the worker: no more of its scripts run. */
    void terminate();

    /** Told when the worker's script throws or fails. */
    interface WorkerStateListener {
        void onException(String errCode, String function, String exception);

        void onError(String errCode, String msg);
    }
}
