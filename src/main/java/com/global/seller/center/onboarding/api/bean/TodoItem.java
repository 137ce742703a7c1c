package com.global.seller.center.onboarding.api.bean;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TodoItem implements Serializable {

    @Nullable
    public String title;

    @Nullable
    public String desc;

    @Nullable
    public String buttonText;

    @Nullable
    public String buttonAction;

    @Nullable
    public String taskCode;

    @Nullable
    public String icon;

    /**
     * Value example : {@value STATUS_INIT}
     *
     * @see Status
     */
    @Nullable
    public String status;

    @Nullable
    public boolean disabled;

    /**
     * SOURCE retention keeps Status for compile-time lint checks only; nothing restricts the
     * status value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_INIT, STATUS_PENDING, STATUS_READY, STATUS_REJECTED, STATUS_APPROVED})
    public @interface Status {
    }

    public final static String STATUS_INIT = "init";
    public final static String STATUS_PENDING = "pending";
    public final static String STATUS_READY = "ready";
    public final static String STATUS_REJECTED = "rejected";
    public final static String STATUS_APPROVED = "approved";
}
