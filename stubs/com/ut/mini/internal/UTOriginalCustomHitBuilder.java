package com.ut.mini.internal;

import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTTracker;

import java.util.Map;

/** Stand-in for the user-tracking SDK's hit of a raw event id with three arguments. */
public class UTOriginalCustomHitBuilder extends UTHitBuilders.UTHitBuilder {

    public UTOriginalCustomHitBuilder(String pageName, int eventId, String arg1, String arg2, String arg3,
                                      Map<String, String> properties) {
        fields.put(UTTracker.PAGE, pageName);
        fields.put(UTTracker.EVENT, String.valueOf(eventId));
        fields.put("arg1", arg1);
        fields.put("arg2", arg2);
        fields.put("arg3", arg3);
        setProperties(properties);
    }
}
