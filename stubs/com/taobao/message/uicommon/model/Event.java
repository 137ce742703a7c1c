// Stand-in for the IM SDK's UI event (com.taobao.message): a name and its arguments.
package com.taobao.message.uicommon.model;

public class Event<T> {
    public String name;
    public T object;
    public Object arg0;
    public Object arg1;

    public Event(String name, T object, Object arg0, Object arg1) {
        this.name = name;
        this.object = object;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
