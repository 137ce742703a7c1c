/*
 * Builds the parameter map for copying products to other seller accounts. Callers add source
 * products and target accounts, then getParams passes each list that is not null through a.a().z
 * and stores the result under its own key. Both lists start null and are created on the first add,
 * so a request with no sources or no targets leaves that key out of the map.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CopyToReq implements Request {
    public List<Source> sources;
    public List<Target> targets;

    /**
     * Reads realSellerId and countryCode from the account, so a null account throws
     * NullPointerException.
     */
    public void addTarget(Account targetAccount) {
        if (targets == null) {
            targets = new ArrayList<>();
        }
        targets.add(new Target(targetAccount.realSellerId, targetAccount.countryCode));
    }

    /**
     * Appends one Target per account in list order, without removing duplicates. An empty list
     * still creates the empty targets list, so getParams then includes the multiSiteTargets key.
     */
    public void addAllTarget(List<Account> targetAccounts) {
        if (targets == null) {
            targets = new ArrayList<>();
        }

        for (Account account : targetAccounts) {
            targets.add(new Target(account.realSellerId, account.countryCode));
        }
    }

    /**
     * Only the account's countryCode is kept from the account, paired with the product id.
     */
    public void addSource(long productId, Account account) {
        if (sources == null) {
            sources = new ArrayList<>();
        }

        sources.add(new Source(productId, account.countryCode));
    }

    @Keep
    public static class Source {
        public final long itemId;
        public final String sourceVenture;

        public Source(long itemId, String sourceVenture) {
            this.itemId = itemId;
            this.sourceVenture = sourceVenture;
        }
    }

    @Keep
    public static class Target {
        public final String targetSellerId;
        public final String targetVenture;

        public Target(String targetSellerId, String targetVenture) {
            this.targetSellerId = targetSellerId;
            this.targetVenture = targetVenture;
        }
    }


    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new ArrayMap<>();
        if (sources != null) {
            param.put("multiSiteSources", a.a().z(sources));
        }
        if (targets != null) {
            param.put("multiSiteTargets", a.a().z(targets));
        }
        return param;
    }
}
