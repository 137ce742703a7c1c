package com.microsoft.clarity.lj0;

import com.taobao.windmill.bundle.container.core.AppInfoModel;

import java.io.Serializable;

/** The error a launch job fails with: its code and message, and what the error page shows. */
public class JobError implements Serializable {
    /** The app info the server sent with the error (its downgrade URL and button), or null. */
    public AppInfoModel appInfo;
    /** The error code. */
    public String code;
    /** The error message. */
    public String message;
    /** The error page's logo. */
    public String logo;
    /** The error page's text under the title. */
    public String subInfo;
    /** The error page's title. */
    public String info;
}
