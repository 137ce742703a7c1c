package com.global.seller.center.home.campaign.util;

/**
 * Posted on the event bus when the soft keyboard closes, so inputs drop their focus.
 */
public class HideKeyboardEvent {
}
