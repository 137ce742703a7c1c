package com.microsoft.clarity.oe0;

/**
 * Stand-in for the PowerMsg SDK's text (chat) message: f_3 the text. Its type is 101.
 */
public class h extends PowerMessage {
    public String f_3;

    public h() {
        a_9 = 101;
    }
}
