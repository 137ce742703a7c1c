/*
 * Immutable event object that carries whether a loading indicator should be shown or hidden.
 */
package com.global.seller.center.foundation.login.model;

public class LoadingEvent {

    public final boolean show;

    public LoadingEvent(boolean show) {
        this.show = show;
    }
}
