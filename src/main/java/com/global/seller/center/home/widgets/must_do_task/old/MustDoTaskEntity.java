package com.global.seller.center.home.widgets.must_do_task.old;

import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The to-do card's model: its title, description and tasks.
 */
public class MustDoTaskEntity implements Serializable {

    public String title;
    public String desc;
    public List<Task> tasks;

    /** One task: its icon, title, description and button; the button opens its link. */
    public static class Task extends SsuWidgetDataEntity {
        public String desc;
        public String btnText;
        public String iconUrl;
        /** The task's place in the list, from 1. */
        public int localIndex;
    }
}
