/*
 * Adds an integer identifyCode to the string form of LocalMessage; it stays 0 when the
 * two-argument constructor is used.
 */
package com.global.seller.center.dx.container.ui.event;

import com.global.seller.center.dx.event.LocalMessage;

/**
 * Local Message
 *
 */

public class DXLocaleMessage extends LocalMessage{

    /**
     * The inherited writeToParcel does not write this field, and the inherited CREATOR rebuilds a
     * plain LocalMessage.
     */
    private int identifyCode = 0;

    public DXLocaleMessage(int type, String value){
        super(type, value);
    }

    public DXLocaleMessage(int type, int identifyCode, String value){
        super(type, value);
        this.identifyCode = identifyCode;
    }

    public int getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(int identifyCode) {
        this.identifyCode = identifyCode;
    }
}
