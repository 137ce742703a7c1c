package com.sc.lazada.me;

/** Names the "me" screens' resources; each field is the R field of the same name. */
public final class MeResources {
    public static final class MeStringRes {
        public static final int lazada_me_help_center = R.string.lazada_me_help_center;
    }
}
