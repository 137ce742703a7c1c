package com.global.seller.center.business.message.component.messagepanel.dxextend;

/**
 * Told when the picked items of an extend-tool page change (a row picked or dropped, another tab
 * shown), so the panel reads the page's items anew.
 */
public interface ExtendItemSelectedListener {
    void onSelected();
}
