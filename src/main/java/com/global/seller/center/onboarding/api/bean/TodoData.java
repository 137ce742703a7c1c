package com.global.seller.center.onboarding.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The seller's onboarding to-do, as the server sends it: a title over the tasks. */
public class TodoData implements Serializable {
    public String title;
    public List<TodoItem> todoList;

    /** The tasks not yet approved. */
    public List<TodoItem> openTasks() {
        List<TodoItem> open = new ArrayList<>();
        if (todoList != null) {
            for (TodoItem item : todoList) {
                if (!TodoItem.STATUS_APPROVED.equals(item.status)) {
                    open.add(item);
                }
            }
        }
        return open;
    }
}
