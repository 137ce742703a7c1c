// Stand-in for the IM SDK chat page's message list widget: the frame the chat page's messages show
// in, which guides are shown over.
package com.zalnotra.msg.ui.component.messageflow;

import android.content.Context;
import android.widget.FrameLayout;

public class MessageFlowWidget extends FrameLayout {
    public MessageFlowWidget(Context context) {
        super(context);
    }
}
