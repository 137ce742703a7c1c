/*
 * Source-only template name constants that Notification.getDataType switches on; their mixed
 * casing must match the incoming templateName exactly.
 */
package com.zalnotra.msg.ui.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Template {
    String RICH_TEXT = "richText";
    String TEXT = "text";
    String BANNER = "banner";
    String PRODUCT_CARD = "ProductCard";
    String ORDER_CARD = "OrderCard";
}
