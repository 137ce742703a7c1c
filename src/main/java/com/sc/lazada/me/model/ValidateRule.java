package com.sc.lazada.me.model;

import java.io.Serializable;

/** A check a profile field's value must pass: type "regex" with its expression and the message shown when it fails. */
public class ValidateRule implements Serializable {
    public String type;
    public String expression;
    public String errorMsg;
}
