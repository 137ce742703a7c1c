package com.microsoft.clarity.eh0;

/** Gives the media engine's event bus, which writes each event to the engine log. */
public final class p {
    public static o a() {
        return (code, event) -> com.microsoft.clarity.lg0.MediaLog.debug("EventBus", "event %d: %s", code, event);
    }
}
