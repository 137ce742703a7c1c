package com.jaygoo.widget;

/** Stand-in for the range seek bar's thumb state: a is the thumb's value
 * (the revamped photo editor reads it as value). */
public class SeekBarState {
    public float a;
    public float value;
}
