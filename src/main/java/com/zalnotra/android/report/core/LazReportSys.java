/*
 * Static registry of report executors, filled with one AppMonitorExecutor at class load; index 0
 * is the default.
 */
package com.zalnotra.android.report.core;

import java.util.ArrayList;

public class LazReportSys {

  private static ArrayList<IReportExecutor> sReportExecutors =
      new ArrayList<>();
  private static volatile boolean sInited = false;

  static {
    sReportExecutors.add(new AppMonitorExecutor());
  }

  public static IReportExecutor getReportExcutor(int index) {
    // An index at or past the size gives null; a negative index reaches ArrayList.get and throws.
    if (index >= sReportExecutors.size()) {
      return null;
    }
    return sReportExecutors.get(index);
  }

  public static IReportExecutor getDefaultExecutor() {
    return sReportExecutors.get(0);
  }
}
