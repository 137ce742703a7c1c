package com.microsoft.clarity.do0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The program's schedulers. */
public class a {
    /** The I/O scheduler. */
    public static Scheduler d() {
        return Schedulers.io();
    }
}
