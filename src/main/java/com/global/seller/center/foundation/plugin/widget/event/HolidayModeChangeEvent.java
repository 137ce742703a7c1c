package com.global.seller.center.foundation.plugin.widget.event;

/**
 * Posted on the event bus when the seller turns holiday mode on or off.
 */
public class HolidayModeChangeEvent {
}
