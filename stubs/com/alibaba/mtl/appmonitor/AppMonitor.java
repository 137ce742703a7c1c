package com.alibaba.mtl.appmonitor;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app-monitor SDK: each alarm, counter and stat is kept, in order, as one line
 * ("alarm module point success|fail ..."), for a run to read through {@link #records()}.
 */
public class AppMonitor {

    private static final List<String> RECORDS = new ArrayList<>();

    static synchronized void record(String line) {
        RECORDS.add(line);
    }

    public static synchronized List<String> records() {
        return new ArrayList<>(RECORDS);
    }

    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        record("register " + module + " " + point);
    }

    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions, boolean isCommitDetail) {
        register(module, point, measures, dimensions);
    }

    /** Success or failure of a monitored step. */
    public static class Alarm {

        public static void commitSuccess(String module, String point) {
            record("alarm " + module + " " + point + " success");
        }

        public static void commitSuccess(String module, String point, String arg) {
            record("alarm " + module + " " + point + " success " + arg);
        }

        public static void commitFail(String module, String point, String errorCode, String errorMsg) {
            record("alarm " + module + " " + point + " fail " + errorCode + " " + errorMsg);
        }

        public static void commitFail(String module, String point, String arg, String errorCode, String errorMsg) {
            record("alarm " + module + " " + point + " fail " + arg + " " + errorCode + " " + errorMsg);
        }
    }

    /** A counted event. */
    public static class Counter {

        public static void commit(String module, String point, double value) {
            record("counter " + module + " " + point + " " + value);
        }

        public static void commit(String module, String point, String arg, double value) {
            record("counter " + module + " " + point + " " + arg + " " + value);
        }
    }

    /** A measured event with dimensions. */
    public static class Stat {

        public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            record("stat " + module + " " + point + " " + dimensions + " " + measures);
        }

        public static void commit(String module, String point, double value) {
            record("stat " + module + " " + point + " " + value);
        }
    }
}
