/*
 * Sends report events to AppMonitor as stat commits keyed by module and monitor point. Each pair
 * is registered with AppMonitor, along with its dimension names, before its first commit, and
 * mapRegisterStats remembers registered pairs so later reports skip registration. Both report
 * paths catch every Throwable and log it, so a failing report never reaches the caller.
 */
package com.zalnotra.android.report.core;

import android.util.Pair;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.zalnotra.android.utils.LLog;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class AppMonitorExecutor implements IReportExecutor {
  private static final String TAG = "AppMonitorExecutor";

  /**
   * Keys are content-equal Pairs, so a freshly built Pair for the same module and point finds the
   * earlier entry; the value is only a marker.
   */
  private ConcurrentHashMap<Pair<String, String>, Integer> mapRegisterStats =
      new ConcurrentHashMap<>();

  /**
   * Dimensions are fixed at first registration: a later report for the same pair with extra keys
   * does not re-register, so those keys are never declared.
   */
  private void register(String module, String monitorPoint, List<ReportParam> params) {
    DimensionSet dimensionSet = DimensionSet.create();

    for (ReportParam param : params) {
      dimensionSet.addDimension(param.key, param.defaultValue);
    }

    AppMonitor.register(module, monitorPoint, null, dimensionSet);
    mapRegisterStats.put(new Pair<>(module, monitorPoint), 1);
  }


  private void register(String module, String monitorPoint, ReportParams reportParams) {
    DimensionSet dimensionSet = DimensionSet.create();
    Iterator<Entry<String, String>> it = reportParams.getMap().entrySet().iterator();

    while (it.hasNext()) {
      Entry<String, String> entry = it.next();
      // Only key names are declared here, unlike the list variant, which also gives each dimension
      // its default value.
      dimensionSet.addDimension(entry.getKey());
    }
    AppMonitor.register(module, monitorPoint, null, dimensionSet);
    mapRegisterStats.put(new Pair<>(module, monitorPoint), 1);
  }

  @Deprecated
  @Override
  public void report(String module, String monitorPoint, List<ReportParam> params) {
    try {
      if (!checkRegisted(module, monitorPoint)) {
        register(module, monitorPoint, params);
      }

      DimensionValueSet dSet = DimensionValueSet.create();

      for (ReportParam param : params) {
        dSet.setValue(param.key, param.value);
      }

      // No measure values are sent; the commit carries dimensions only.
      AppMonitor.Stat.commit(module, monitorPoint, dSet, null);
    } catch (Throwable e) {
      LLog.e(TAG, "report error：", e);
    }
  }

  @Override
  public void report(String module, String monitorPoint, ReportParams reportParams) {
    try {
      if (!checkRegisted(module, monitorPoint)) {
        register(module, monitorPoint, reportParams);
      }

      DimensionValueSet dSet = DimensionValueSet.create();
      Iterator<Entry<String, String>> it = reportParams.getMap().entrySet().iterator();

      while (it.hasNext()) {
        Entry<String, String> entry = it.next();
        dSet.setValue(entry.getKey(), entry.getValue());
      }
      AppMonitor.Stat.commit(module, monitorPoint, dSet, null);
    } catch (Throwable e) {
      LLog.e(TAG, "report error:", e);
    }
  }

  private boolean checkRegisted(String module, String monitorPoint) {
    return mapRegisterStats.containsKey(new Pair<>(module, monitorPoint));
  }

  @Override
  public void init() {

  }
}
