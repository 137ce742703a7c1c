package com.microsoft.clarity.ex;

import com.taobao.orange.OrangeConfig;

/** Names of the messages area's server calls that the code keeps hidden: j is the message card template list, read from the IM remote setting (none is set here). */
public class a {
    public static String j() {
        return OrangeConfig.getInstance().getConfig("lazada_im_config", "dx_template_api", "");
    }
}
