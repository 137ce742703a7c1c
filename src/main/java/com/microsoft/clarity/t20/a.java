package com.microsoft.clarity.t20;

/** The chat's work time: when the seller answers chats each day ("09:00" to "18:00"). */
public class a {
    public String startTime;
    public String endTime;
}
