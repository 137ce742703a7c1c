package mtopsdk.mtop.common;

/** Stand-in for the mtop SDK's handle of a sent request, through which it is cancelled. */
public class ApiID {

    private volatile boolean cancelled;

    public boolean cancelApiCall() {
        cancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
