package com.microsoft.clarity.sj;

import java.util.HashMap;
import java.util.Set;

/**
 * A performance record for the monitor: b()/c() its dimension values and names, d()/e() its
 * measure values and names, f() the monitor point and g() its category.
 */
public abstract class a {

    public abstract HashMap<String, String> b();

    public abstract Set<String> c();

    public abstract HashMap<String, Double> d();

    public abstract Set<String> e();

    public abstract String f();

    public abstract String g();
}
