package com.taobao.windmill.bundle.container.widget.navbar;

/** A navigation bar's follow (favour) button. */
public interface IAttentionAction {
}
