package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

/**
 * The real-time metric a card shows.
 */
public class RealtimeCardData implements Serializable {
    public String indexCode;
    public String label;
    public String hint;
    public String value;
    public String numberType;
}
