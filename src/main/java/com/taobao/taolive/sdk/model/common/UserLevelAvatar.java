package com.taobao.taolive.sdk.model.common;

import java.util.HashMap;

/** A viewer entering a live, with its identity (fan level ...), sent to the room. */
public class UserLevelAvatar {
    public String userid;
    public String nick;
    public HashMap<String, String> identify;
}
