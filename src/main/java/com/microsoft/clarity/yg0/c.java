package com.microsoft.clarity.yg0;

import android.animation.ValueAnimator;

import java.util.List;

/** A drawing of the scene, with the animators (a_6) that move it over its node's span. */
public class c {
    public List<ValueAnimator> a_6;
}
