package com.microsoft.clarity.v3;

import com.sc.lazada.R;

/** Resource aliases of the monkey tester: c_2 dimensions, d ids, e layouts. */
public final class c {

    public static final class c_2 {
        public static final int db_spmPadding = R.dimen.db_spmPadding;
    }

    public static final class d {
        public static final int switch_record = R.id.switch_record;
        public static final int switch_replay = R.id.switch_replay;
        public static final int edit_map_name = R.id.edit_map_name;
        public static final int btn_confirm_map_name = R.id.btn_confirm_map_name;
    }

    public static final class e {
        public static final int activity_settings = R.layout.activity_settings;
    }
}
