package com.taobao.windmill.rt.worker;

/** The script worker of a running mini app. */
public interface AppWorker {
    /** Told when the worker's script throws or fails. */
    interface WorkerStateListener {
        void onException(String errCode, String function, String exception);

        void onError(String errCode, String msg);
    }

    /** Ends the worker's script. */
    void terminate();
}
