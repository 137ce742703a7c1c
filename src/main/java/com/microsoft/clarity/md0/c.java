package com.microsoft.clarity.md0;

import com.taobao.qianniu.qap.container.IPageContext;

/** A QAP page context that hands page events on to its page (the audio plugin's events go only to these). */
public interface c extends IPageContext {
}
