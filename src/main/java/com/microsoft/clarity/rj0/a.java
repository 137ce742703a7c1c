package com.microsoft.clarity.rj0;

import com.taobao.windmill.bundle.container.widget.navbar.IAttentionAction;

/** A follow button whose look a page sets by its favour style. */
public interface a extends IAttentionAction {
    void g(String favorStyle);
}
