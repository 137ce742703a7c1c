package com.taobao.tao.powermsg.common.protocol.sysData.nano;

/**
 * Stand-in for the PowerMsg SDK's system replies: e a topic's counts (b online, c in total, e
 * likes), f a topic's users (a_5, each with its user id a_6).
 */
public final class SysBizV1 {

    public static class e {
        public long b;
        public long c;
        public long e;
    }

    public static class f {
        public a[] a_5 = new a[0];

        public static class a {
            public String a_6;
        }
    }
}
