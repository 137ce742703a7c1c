package com.microsoft.clarity.eh0;

/** The media engine's event bus: takes events by code. */
public interface o {
    void b(int code, Object event);
}
