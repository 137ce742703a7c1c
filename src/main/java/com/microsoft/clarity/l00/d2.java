package com.microsoft.clarity.l00;

/** Tracking names (pages and spm positions) of the add-product screens. */
public class d2 {
    public static final String c = "Page_Entry_Add_Product_New";
    public static final String f = "a211g0.add_product_entry.";
    public static final String k0 = "a211g0.page_rich_editor";
    public static final String m0 = "a211g0.page_product_listing";
    public static final String o0 = "a211g0.page_product_listing.description";
    public static final String p0 = "a211g0.page_product_listing.highlight";
    public static final String q0 = "a211g0.page_rich_editor.gpt_entry";
    public static final String r0 = "a211g0.page_rich_editor.gpt_result";
    public static final String s0 = "a211g0.page_rich_editor.gpt_rewrite";
    public static final String t0 = "a211g0.page_rich_editor.gpt_insert";
    public static final String u0 = "a211g0.page_rich_editor.gpt_guide";
    public static final String v0 = "a211g0.page_rich_editor.gpt_generate";
    public static final String w0 = "a211g0.page_rich_editor.gpt_expose";
    public static final String x0 = "a211g0.page_gpt_generate";
    public static final String y0 = "a211g0.page_gpt_generate.add_keywords";
    public static final String z0 = "a211g0.page_gpt_generate.custom_keywords";
    public static final String A0 = "a211g0.page_gpt_generate.advance_setting";
    public static final String B0 = "a211g0.page_gpt_generate.expose";
    public static final String C0 = "a211g0.page_gpt_generate.balance";
    public static final String D0 = "a211g0.page_gpt_generate.generate";
    public static final String E0 = "a211g0.page_gpt_generate.result";
    public static final String F0 = "a211g0.page_gpt_generate.save";
    public static final String P0 = "a211g0.page_product_listing.expose";
    public static final String Q0 = "a211g0.page_product_listing.jump_start_use";
    public static final String R0 = "a211g0.page_product_listing.jump_start_item";
    public static final String S0 = "a211g0.page_product_listing.jump_start_more";
    public static final String T0 = "a211g0.page_product_listing.jump_start_expose";
    public static final String U0 = "a211g0.page_product_listing.jump_start_close";
    public static final String V0 = "a211g0.page_product_listing.publish";
    public static final String X0 = "a211g0.page_product_preview";
    public static final String Y0 = "a211g0.page_product_preview.variation";
    public static final String Z0 = "a211g0.page_product_preview.expose";
}
