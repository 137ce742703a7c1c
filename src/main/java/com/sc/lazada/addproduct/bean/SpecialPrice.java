/*
 * Serializable special price value with start and end numbers that default to 0.
 */
package com.sc.lazada.addproduct.bean;

import java.io.Serializable;

public class SpecialPrice implements Serializable {
    public long start = 0;
    public long end = 0;
    public String value;
}
