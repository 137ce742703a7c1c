/*
 * One notification topic as the topic list returns it; subTopic nests child topics of the same
 * shape.
 */
package com.sc.lazada.notice.domain;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Topic {
    public int unreadNum;
    public String topicCode;
    public String topicName;
    public String topicIcon;
    public boolean subscribed;
    public boolean mute;
    public List<Topic> subTopic;
}
