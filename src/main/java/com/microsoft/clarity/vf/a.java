package com.microsoft.clarity.vf;

import android.view.View;

import com.global.seller.center.home.advisor.widget.listener.ChooseViewListener;

/**
 * The shared body of ChooseViewListener.onChooseViewClick: a tap on the chooser itself needs
 * nothing more, the chooser opens its own drop-down.
 */
public class a {
    public static void a(ChooseViewListener listener, View view) {
    }
}
