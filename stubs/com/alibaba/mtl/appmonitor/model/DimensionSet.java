package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the app-monitor SDK's set of dimensions of a stat. */
public class DimensionSet {

    public final List<Dimension> dimensions = new ArrayList<>();

    public static DimensionSet create() {
        return new DimensionSet();
    }

    public DimensionSet addDimension(Dimension dimension) {
        dimensions.add(dimension);
        return this;
    }

    public DimensionSet addDimension(String name) {
        return addDimension(new Dimension(name));
    }

    /** A dimension whose value is the given one when a stat leaves it out. */
    public DimensionSet addDimension(String name, String constantValue) {
        Dimension dimension = new Dimension(name);
        dimension.setConstantValue(constantValue);
        return addDimension(dimension);
    }
}
