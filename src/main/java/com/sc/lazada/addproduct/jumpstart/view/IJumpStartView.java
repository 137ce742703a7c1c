/*
 * Callbacks a presenter uses to hand a template page, or an error text, back to the screen; each
 * carries the caller's isLoadMore flag.
 */
package com.sc.lazada.addproduct.jumpstart.view;

import com.sc.lazada.addproduct.jumpstart.dto.JumpStartTemplateListResponse;

public interface IJumpStartView {
    void obtainTemplateList(JumpStartTemplateListResponse responseBody, boolean isLoadMore);

    void obtainTemplateListError(String errorMsg, boolean isLoadMore);
}
