package com.taobao.windmill.rt.app;

/** The app-level instance a running mini app keeps for its bridge calls outside any page. */
public interface IDummyInstance {
    /** Tells the listener when the instance's script throws or fails (an instance that runs no script tells nothing). */
    default void setWorkerStateListener(com.taobao.windmill.rt.worker.AppWorker.WorkerStateListener listener) {
    }
}
