/*
 * Serializable request body pairing the template filter with the page to fetch and its size.
 */
package com.sc.lazada.addproduct.jumpstart.dto;

import java.io.Serializable;

/** 匹配接口请求体 */
public class JumpStartRequestBody implements Serializable {
  public JumpStartTemplateFilter filter;
  public Pagination pagination;

  public static class Pagination implements Serializable {
    /** 当前页数 */
    public int current;
    /** 每页大小 */
    public int pageSize;
  }
}
