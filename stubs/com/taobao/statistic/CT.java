// Stand-in for the user-tracking SDK's control types (com.taobao.statistic): the kind of control a hit names.
package com.taobao.statistic;

public enum CT {
    Button
}
