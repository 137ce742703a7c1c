package com.taobao.monitor.procedure;

/** Stand-in for the page monitor's contract: a page reports the name it is monitored under. */
public interface IPageNameTransfer {
    String alias();
}
