package com.taobao.phenix.intf;

/** Stand-in for the Phenix handle of a running image request. */
public class PhenixTicket {

    volatile boolean cancelled;

    public boolean cancel() {
        cancelled = true;
        return true;
    }

    public boolean isDone() {
        return cancelled;
    }
}
