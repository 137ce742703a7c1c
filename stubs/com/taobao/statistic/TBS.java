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
    }
}
