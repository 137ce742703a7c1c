package com.global.seller.center.home.widgets.todo;

import java.io.Serializable;

/**
 * One onboarding to-do of the home card: its type (100 account, 200 address, 300 ID and bank,
 * 400 first product), its name, the action's name and the state of its work flow.
 */
public class SsuTodoModel implements Serializable {
    public String type;
    public String name;
    public String actionName;
    public String workFlowStatus;
}
