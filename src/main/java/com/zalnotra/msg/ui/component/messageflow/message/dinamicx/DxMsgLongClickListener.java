package com.zalnotra.msg.ui.component.messageflow.message.dinamicx;

import com.taobao.message.uicommon.listener.EventListener;

/** A listener of the message card view that is told of a long press on a card. */
public interface DxMsgLongClickListener extends EventListener {
}
