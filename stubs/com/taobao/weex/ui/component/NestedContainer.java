package com.taobao.weex.ui.component;

/** Stand-in for the Weex SDK: a component that shows another page inside its page. */
public interface NestedContainer {
}
