/*
 * Payload of a user id and a SKU list, generic over the SKU subclass so that EditPriceSku or
 * EditStockSku rows can be carried. subSku caps the list for display. Sku builds its display name
 * by joining the text of each prop with '-' and caches the result.
 */
package com.global.seller.center.products.data.beans;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OptValue<T extends OptValue.Sku> {
    /**
     * The product skus
     */
    public List<T> sku;
    /**
     * The user id
     */
    public String userId;

    /**
     * Get part List<OptValue.Sku>
     * @param maxCount List<OptValue.Sku> max count
     * @return List<OptValue.Sku>
     */
    public List<T> subSku(int maxCount) {
        // A null or short list is returned as is. Otherwise a subList view backed by sku is
        // returned, for example the first 3 of 5. A negative maxCount makes subList throw.
        if (sku == null || sku.size() <= maxCount) {
            return sku;
        }

        return sku.subList(0, maxCount);
    }

    /**
     * The product sku info
     *
     */
    public static class Sku {
        public String sSkuId;
        public transient String cover;
        public List<Prop> props;
        public String sellerSku;
        public String skuId;
        private transient String mName;

        public String getName() {
            // Cached after the first call, so later changes to props are not reflected; setName
            // replaces the cache, and setName(null) forces a rebuild.
            if (mName != null) {
                return mName;
            }

            if (props == null || props.isEmpty()) {
                mName = "";
            } else {
                StringBuilder builder = new StringBuilder();

                boolean first = true;
                // Joins the prop texts in order: texts "Red" and "XL" give "Red-XL", and no props
                // give "".
                for (Prop prop : props) {
                    if (!first) {
                        builder.append('-');
                    } else {
                        first = false;
                    }

                    builder.append(prop.text);
                }
                mName = builder.toString();
            }

            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public static class Prop {
            public String id;
            public String alias;
            public String name;
            public String value;
            public String text;
            public String imageUrl;
        }
    }
}
