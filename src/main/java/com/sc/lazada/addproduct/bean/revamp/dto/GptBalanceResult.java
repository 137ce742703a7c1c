package com.sc.lazada.addproduct.bean.revamp.dto;

import java.io.Serializable;

/**
 * Token quota: the maximum count and the count already used.
 */
public class GptBalanceResult implements Serializable {

    public int maxTokenCount;

    public int usedTokenCount;
}
