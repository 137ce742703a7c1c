/*
 * Wrapper whose data field carries the parsed reject-reason response payload.
 */
package com.sc.lazada.addproduct.view.productlisting.dto;

import java.io.Serializable;

public class RejectReasonData implements Serializable {

    public RejectReasonDto data;
}
