/*
 * Extends the action request with a list of packages, each cut down to its order id, package id
 * and invoice number and sent as packageJsonArray. The nested Package here is a different class
 * from the protocol Package, so the latter is written with its full name.
 */
package com.sc.lazada.order.protocol.req;

import androidx.annotation.NonNull;

import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RTSActionReq extends ActionReq {

    public List<Package> packages;

    public RTSActionReq(@NonNull String action) {
        this(action, null);
    }

    public RTSActionReq(@NonNull String action, String tab) {
        super(action, tab);
    }

    /**
     * Null or empty input leaves packages untouched. Otherwise the list is created on first use,
     * and every element is read directly, so each element must be non-null.
     */
    public void addAllPackage(List<com.sc.lazada.order.protocol.Package> packages) {
        if (packages == null || packages.isEmpty()) {
            return;
        }
        if (this.packages == null) {
            this.packages = new ArrayList<>();
        }
        for (com.sc.lazada.order.protocol.Package p : packages) {
            Package pack = new Package(p.orderId, p.packageId, p.invoiceNumber);
            this.packages.add(pack);
        }
    }

    public void addPackage(com.sc.lazada.order.protocol.Package p) {
        if (this.packages == null) {
            this.packages = new ArrayList<>();
        }
        Package pack = new Package(p.orderId, p.packageId, p.invoiceNumber);
        this.packages.add(pack);
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        if (packages != null) {
            // Added only after some add call has created the list; the value is the string that
            // a.a().z returns for it.
            params.put("packageJsonArray", a.a().z(packages));
        }
        return params;
    }

    public static class Package {
        public final Long orderId;
        public final String packageId;
        public final String invoiceNumber;

        private Package(Long orderId, String pac, String invoice) {
            this.orderId = orderId;
            this.packageId = pac;
            this.invoiceNumber = invoice;
        }
    }
}
