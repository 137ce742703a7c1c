package com.zalnotra.msg.ui.component.messageflow.message.productcard;

/** One service of a product card's service list: its name, subtitle and content (HTML). */
public class ServiceDescriptionBean {
    public String serviceName;
    public String subTitle;
    public String content;
}
