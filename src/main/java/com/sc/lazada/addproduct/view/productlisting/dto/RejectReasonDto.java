/*
 * Reject-reason payload: a list of reasons, each with an id, name, component name and
 * recommendation, plus a comment.
 */
package com.sc.lazada.addproduct.view.productlisting.dto;

import java.io.Serializable;
import java.util.List;

public class RejectReasonDto implements Serializable {

    public List<RejectReasonItem> rejectReasons;
    public String comment;

    public static class RejectReasonItem {
        public String reasonName;
        public String reasonId;
        public String compName;
        public String recommendation;
    }
}
