package com.zalnotra.android.report.core;

import java.util.List;

/**
 * Reports a monitor point of a module with its values.
 */
public interface IReportExecutor {
    void init();

    void report(String module, String monitorPoint, List<ReportParam> params);

    void report(String module, String monitorPoint, ReportParams reportParams);
}
