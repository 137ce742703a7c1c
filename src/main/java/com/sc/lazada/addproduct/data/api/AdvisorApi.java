/*
 * Names the remote API methods the product advisor screens call, one constant per operation:
 * listing and updating diagnosed products, fetching performance figures and summaries, and cutting
 * out an image background.
 */
package com.sc.lazada.addproduct.data.api;

public interface AdvisorApi {
    String USE_ADVISOR_RECOMMEND_IMAGE="mtop.oblaren.health.product.quality.updateMarketImage";
    String REMOVE_IMAGE_BACKGROUND="mtop.lazada.merchant.media.file.cutout";
    String PERFORMANCE_DETAIL="mtop.oblaren.health.performance.product.improvements.detail";
    String ADVISOR_LIST="mtop.oblaren.health.product.quality.listDiagnoseRecordByType";
    String PERFORMANCE_LIST="mtop.oblaren.health.performance.product.pageQuery";
    String SUMMARY_PERFORMANCE="mtop.oblaren.health.center.product.performance.stats";
    String IMPROVEMENTS="mtop.oblaren.health.center.product.content.improvements";
    String UPDATE_ADVISOR_TITLE = "mtop.oblaren.health.product.quality.batchUpdateTitle";
    /**
     * Holds the same API name as USE_ADVISOR_RECOMMEND_IMAGE, so both constants reach one
     * endpoint.
     */
    String UPDATE_ADVISOR_IMAGE = "mtop.oblaren.health.product.quality.updateMarketImage";
}
