package com.taobao.android.dinamicx;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DinamicX's error record: a_7 holds what went wrong in a create or render call.
 */
public class DXError {

    public List<String> a_7 = new ArrayList<>();

    public DXError(String reason) {
        a_7.add(reason);
    }
}
