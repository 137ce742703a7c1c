package com.microsoft.clarity.h4;

/** A feature attached to a host view, which it works on. */
public abstract class a<T> {
    private T host;

    public void setHost(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }
}
