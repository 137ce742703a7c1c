package com.zalnotra.msg.ui.component.messageflow.message.follow;

import java.io.Serializable;

/** The content of a follow message in a chat (a buyer followed the shop). */
public class FollowContent implements Serializable {
}
