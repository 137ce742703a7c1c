package com.tmall.wireless.netbus.netactor;

/** A request actor: sends its request when called. */
public interface NetbusActor {

    Object call() throws Exception;
}
