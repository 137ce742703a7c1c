/*
 * Serializable holder that carries one input string in a public, mutable field.
 */
package com.sc.lazada.addproduct.revamppage.bean;

import java.io.Serializable;

public class SpecificInputEvent implements Serializable {
    public String inputStr;

    public SpecificInputEvent(String inputStr) {
        this.inputStr = inputStr;
    }
}
