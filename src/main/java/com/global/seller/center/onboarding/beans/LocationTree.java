/*
 * Serializable holder for one level of a tree of choices: its level number, a title, a flag
 * marking the last level, and the options offered there.
 */
package com.global.seller.center.onboarding.beans;

import com.global.seller.center.onboarding.api.bean.UIEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 地址树
 */
public class LocationTree implements Serializable {
    public int level;
    public String title;
    public boolean isEnd;
    public List<UIEntity.Option> options;

    public LocationTree(int level, String title, boolean isEnd, List<UIEntity.Option> options) {
        this.level = level;
        this.title = title;
        this.isEnd = isEnd;
        this.options = options;
    }

    /**
     * With this constructor, level is 0 and title and options are null until the caller fills
     * them.
     */
    public LocationTree() {
        this.isEnd = false;
    }
}
