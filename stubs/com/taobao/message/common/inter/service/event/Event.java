// Stand-in for the IM SDK's data event (com.taobao.message): what changed (type, an EventType's
// name), the event's name, its content (the messages) and an argument.
package com.taobao.message.common.inter.service.event;

public class Event<T> {
    public String type;
    public String name;
    public T content;
    public Object arg1;

    public Event(String type, String name, T content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }
}
