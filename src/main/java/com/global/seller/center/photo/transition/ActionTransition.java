/*
 * Plays three transitions one after another: a 100 ms fade out, then a 200 ms bounds change, then
 * a 100 ms fade in, for 400 ms in total.
 */
package com.global.seller.center.photo.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Action切换
 */
public class ActionTransition extends TransitionSet {
    public ActionTransition() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT).setDuration(100))
                .addTransition(new ChangeBounds().setDuration(200))
                .addTransition(new Fade(Fade.IN).setDuration(100));
    }
}
