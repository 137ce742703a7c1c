/*
 * Serializable page of match results; the dialog reads only dataSource, the product rows to show.
 */
package com.sc.lazada.addproduct.jumpstart.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 匹配结果类型
 */
public class JumpStartTemplateListResponse implements Serializable {
  /** 数量 */
  public String number;
  /** tab */
  public String tab;
  public List<JumpStartProductItemInfo> dataSource;
}
