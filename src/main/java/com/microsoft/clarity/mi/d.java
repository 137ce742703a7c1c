package com.microsoft.clarity.mi;

import com.sc.lazada.R;

/** The middleware's resource ids: l layouts, i view ids. */
public class d {

    public static final class l {
        public static final int activity_permission = R.layout.activity_permission;
        public static final int permission_rational = R.layout.permission_rational;
        public static final int oblaren_permission_go_setting = R.layout.oblaren_permission_go_setting;
    }

    public static final class i {
        public static final int tv_permission_rational = R.id.tv_permission_rational;
    }
}
