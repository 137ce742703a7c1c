package com.global.seller.center.middleware.core.nav;

import java.util.Map;

/** Holds the route table: route path to target. */
public class TargetBinder {

    private Map<String, Target> targetMap;

    public TargetBinder(Map<String, Target> targetMap) {
        this.targetMap = targetMap;
    }

    public void setTargetMap(Map<String, Target> targetMap) {
        this.targetMap = targetMap;
    }

    public Target getTarget(String key) {
        return targetMap.get(key);
    }

    public Map<String, Target> getTargetMap() {
        return targetMap;
    }
}
