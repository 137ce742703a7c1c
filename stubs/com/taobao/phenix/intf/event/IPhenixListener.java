package com.taobao.phenix.intf.event;

/** Stand-in for the Phenix listener; returning true means the event was handled. */
public interface IPhenixListener<T> {

    boolean onHappen(T event);
}
