package com.microsoft.clarity.ai0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The media engine's schedulers: a_4 runs blocking reads (content queries, files). */
public class a {
    public static final Scheduler a_4 = Schedulers.io();
}
