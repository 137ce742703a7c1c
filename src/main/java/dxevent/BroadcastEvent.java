package dxevent;

import java.util.HashMap;
import java.util.Map;

import value.EventValue;

/**
 * An event a template's widget sends to its event handlers: its id and its named arguments.
 */
public class BroadcastEvent {

    private final long eventId;

    private Map<String, EventValue> args = new HashMap<>();

    public BroadcastEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }

    public Map<String, EventValue> getArgs() {
        return args;
    }

    public void setArgs(Map<String, EventValue> args) {
        this.args = args;
    }
}
