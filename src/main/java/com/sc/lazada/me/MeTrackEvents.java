package com.sc.lazada.me;

/** Event ids of the me menus' tracking. */
public class MeTrackEvents {

    public static final String SELLER_ACCOUNT = "me_seller_account";
    public static final String FINANCE = "me_finance";
    public static final String GENERAL_INFORMATION = "me_general_information";
    public static final String LANGUAGE = "me_language";
    public static final String FEEDBACK = "me_feedback";
    public static final String UNIVERSITY = "me_university";
    public static final String HELP_CENTER = "me_help_center";
    public static final String ABOUT = "me_about";
    public static final String TUTORIAL = "me_tutorial";
    public static final String NOTIFICATION = "me_notification";
}
