package com.taobao.windmill.bridge;

/** Told when the script engine runs a bridge's task: before, and after with its outcome (and the stage it reached). */
public interface ExecuteCallback {
    default void beforeExecute() {
    }

    void afterExecute(boolean success);

    default void afterExecute(boolean success, String stage) {
        afterExecute(success);
    }
}
