/*
 * Serializable match filter: one category id, a category id list and a product title.
 */
package com.sc.lazada.addproduct.jumpstart.dto;

import java.io.Serializable;
import java.util.List;

public class JumpStartTemplateFilter implements Serializable {
  public long categoryId;
  public List<Integer> categoryIds;
  public String title;
}
