package com.microsoft.clarity.bl;

import java.util.ArrayList;
import java.util.List;

/** The dimension names of a tracked stat event. */
public class d {
    public final List<String> names = new ArrayList<>();
}
