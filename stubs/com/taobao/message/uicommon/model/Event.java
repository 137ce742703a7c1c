// Stand-in for the IM SDK's UI event (com.taobao.message): a name and its arguments, and the
// component it came from.
package com.taobao.message.uicommon.model;

public class Event<T> {
    public String name;
    public T object;
    public Object arg0;
    public Object arg1;
    public String source;

    public Event(String name) {
        this(name, null, null, null);
    }

    public Event(String name, T object) {
        this(name, object, null, null);
    }

    public Event(String name, T object, Object arg0, Object arg1) {
        this.name = name;
        this.object = object;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
