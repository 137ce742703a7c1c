package com.jaygoo.widget;

/** Stand-in for the range seek bar's thumb state: a is the thumb's value. */
public class SeekBarState {
    public float a;
}
