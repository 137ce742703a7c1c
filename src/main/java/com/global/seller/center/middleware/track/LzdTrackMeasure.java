package com.global.seller.center.middleware.track;

/** A measure of a tracked stat event, by name. */
public class LzdTrackMeasure {
    public final String name;

    public LzdTrackMeasure(String name) {
        this.name = name;
    }
}
