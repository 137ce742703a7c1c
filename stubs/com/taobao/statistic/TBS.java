package com.taobao.statistic;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

/** Stand-in for the statistic SDK: a control's click is sent as a UT control event. */
public class TBS {

    public static class Adv {
        public static void ctrlClicked(CT type, String name) {
            UTAnalytics.getInstance().getDefaultTracker().send(
                    new UTHitBuilders.UTControlHitBuilder(type.name() + "-" + name).build());
        }

        /** A control's click on a page, with "key=value," pairs as its arguments. */
        public static void ctrlClickedOnPage(String page, CT type, String name, String args) {
            UTAnalytics.getInstance().getDefaultTracker().send(
                    new UTHitBuilders.UTControlHitBuilder(page, type.name() + "-" + name).setProperty("args", args).build());
        }
    }
}
