package com.microsoft.clarity.iv;

/**
 * Live event posted on the live event bus when the product card of a room is shown.
 */
public class d {
}
