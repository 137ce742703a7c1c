package com.sc.lazada.addproduct.jumpstart;

/**
 * Argument keys for JumpStartBottomDialog. The values must be Serializable.
 */
public interface JumpStartConst {
  /** 标题关键字 */
  String PARAM_TITLE = "product_title";

  /** 选中的类目 {@link Category} */
  String PARAM_CAT = "product_category";

  /** 匹配结果参数 {@link JumpStartTemplateListResponse} */
  String PARAM_TEMPLATE_RESPONSE = "product_template_response";
}
