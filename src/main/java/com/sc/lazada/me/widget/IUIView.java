package com.sc.lazada.me.widget;

import com.sc.lazada.me.model.UIBean;

/** A row of a business-profile form, made from the server's UIBean: it can be switched between reading and editing. */
public interface IUIView {
    void setEditable(boolean editable);

    UIBean getUIBean();
}
