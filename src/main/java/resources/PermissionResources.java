package resources;

import com.global.seller.center.foundation.login.R;

/** Names the permission screens' resources; each field is the R field of the same name. */
public final class PermissionResources {
    public static final class StringRes {
        public static final int lazada_no_role_permission_new = R.string.lazada_no_role_permission_new;
    }

    public static final class ColorRes {
        public static final int color_416ef4 = R.color.color_416ef4;
    }
}
