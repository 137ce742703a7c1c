package com.taobao.android.dinamic.model;

/**
 * Stand-in for the older Dinamic SDK's render parameters handed to each view constructor; the
 * constructors here read none of them.
 */
public class DinamicParams {
}
