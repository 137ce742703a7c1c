package org.greenrobot.eventbus;

/**
 * Stand-in for greenrobot's EventBusBuilder under its short names (a addIndex, b build): the bus it
 * builds finds subscriber methods by their {@link Subscribe} mark, so an index adds nothing.
 */
public class EventBusBuilder {

    public EventBusBuilder a(Object index) {
        return this;
    }

    public EventBus b() {
        return new EventBus();
    }
}
