package com.microsoft.clarity.sj;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A performance record for the monitor: b()/c() its dimension values and names, d()/e() its
 * measure values and names, f() the monitor point and g() its category; a() commits it.
 */
public abstract class a {

    public abstract HashMap<String, String> b();

    public abstract Set<String> c();

    public abstract HashMap<String, Double> d();

    public abstract Set<String> e();

    public abstract String f();

    public abstract String g();

    public void a() {
        DimensionSet dimensionSet = DimensionSet.create();
        for (String name : c()) {
            dimensionSet.addDimension(name);
        }
        MeasureSet measureSet = MeasureSet.create();
        for (String name : e()) {
            measureSet.addMeasure(new Measure(name));
        }
        AppMonitor.register(g(), f(), measureSet, dimensionSet);
        DimensionValueSet dimensions = DimensionValueSet.create();
        for (Map.Entry<String, String> value : b().entrySet()) {
            dimensions.setValue(value.getKey(), value.getValue());
        }
        MeasureValueSet measures = MeasureValueSet.create();
        for (Map.Entry<String, Double> value : d().entrySet()) {
            measures.setValue(value.getKey(), value.getValue());
        }
        AppMonitor.Stat.commit(g(), f(), dimensions, measures);
    }
}
