package com.zalnotra.live.slimadapter;

/**
 * The adapter kind the live lists create: a SlimAdapter whose rows are matched by item type.
 */
public class SlimAdapterEx extends SlimAdapter {
}
