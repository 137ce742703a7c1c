package com.microsoft.clarity.lj0;

import com.taobao.windmill.bundle.container.core.AppInfoModel;

import java.io.Serializable;

/** The error a launch job fails with: its code and message, and what the error page shows. */
public class d implements Serializable {
    /** The app info the server sent with the error (its downgrade URL and button), or null. */
    public AppInfoModel a;
    /** The error code. */
    public String a_5;
    /** The error message. */
    public String b;
    /** The error page's logo. */
    public String c;
    /** The error page's text under the title. */
    public String d;
    /** The error page's title. */
    public String e;
}
