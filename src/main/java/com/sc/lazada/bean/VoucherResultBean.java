package com.sc.lazada.bean;

import java.util.List;

/**
 * The data of a voucher list reply.
 */
public class VoucherResultBean {
    public List<VoucherItem> result;
}
