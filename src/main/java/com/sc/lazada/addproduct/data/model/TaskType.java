/*
 * Integer codes for the two advisor task kinds, which lint checks through the IntDef.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({TaskType.CONTENT_UPDATED,TaskType.COMPETITIVELY_PRICED})
@Retention(RetentionPolicy.SOURCE)
public @interface TaskType {
    int CONTENT_UPDATED=2;
    int COMPETITIVELY_PRICED=1;
}
