package com.sc.lazada.addproduct.bean.revamp.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * Generated text with its current keyword map and token counts, parsed from generate and rewrite
 * responses.
 */
public class GptGenerateResultInfo implements Serializable {

    public String gptText;

    public Map<String, String> gptCurrentKeyWords;

    public int maxTokenCount;

    public int usedTokenCount;
}
