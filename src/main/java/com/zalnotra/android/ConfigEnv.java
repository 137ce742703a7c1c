/*
 * Static, mutable settings for a remote configuration client. They cover a channel id and the TTID
 * string built from it, app keys for the daily, pre and online environments, data and
 * acknowledgement server hosts for each environment, fixed address arrays, and probe host lists.
 */
package com.zalnotra.android;

import com.zalnotra.core.Config;

public class ConfigEnv {
    public static String CHANNEL = "600000";
    /**
     * Concatenated once when the class loads; assigning CHANNEL afterwards leaves TTID unchanged.
     */
    public static String TTID = CHANNEL + Config.CHANNEL_MIDDLE_NAME + Config.VERSION_NAME;

    // orange dc
    public static String DAILY_APP_KEY = "YOUR_DAILY_APP_KEY"; // 日常 appkey
    public static String PRE_APP_KEY = "YOUR_APP_KEY"; // pre appkey
    public static String APP_KEY = "YOUR_APP_KEY";

    public static String ORANGE_DC_SERVER_DAILY = "orange-dc.market.example";
    public static String ORANGE_DC_SERVER_PRE = "orange-dc-pre.market.example";
    public static String ORANGE_DC_SERVER_ONLINE = "orange-dc.market.example";

    // orange ack
    public static String ORANGE_ACK_SERVER_DAILY = "orange-ack.market.example";
    public static String ORANGE_ACK_SERVER_PRE = "orange-ack-pre.market.example";
    public static String ORANGE_ACK_SERVER_ONLINE = "orange-ack.market.example";
    // 线上 orange
    public static String[] ORANGE_DC_VIPS = {"203.0.113.10", "203.0.113.11"};
    public static String[] ORANGE_ACK_VIPS = {"203.0.113.10", "203.0.113.11"};


    // orange probe
    public static String[] ORANGE_PROBE_HOSTS_DAILY = {"acs-m.th.market.example","acs-m.vn.market.example","acs-m.sg.market.example","acs-m.id.market.example","acs-m.ph.market.example","acs-m.my.market.example"};
    public static String[] ORANGE_PROBE_HOSTS_PRE = {"acs-wapa.sg.market.example"};
    /**
     * Shares the same array object as the daily list, so changing an element through either name
     * changes both.
     */
    public static String[] ORANGE_PROBE_HOSTS_ONLINE = ORANGE_PROBE_HOSTS_DAILY;


}
