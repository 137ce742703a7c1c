package com.sc.lazada.order.protocol;

import java.io.Serializable;

/**
 * The notice above the order list: a warning and a "see detail" link on a coloured background.
 */
public class OrderTips implements Serializable {
    public String backgroundColor;
    public Text warning;
    public Text seeDetail;

    public static class Text implements Serializable {
        public String text;
        public String textColor;
        public String jumpUrl;
    }
}
