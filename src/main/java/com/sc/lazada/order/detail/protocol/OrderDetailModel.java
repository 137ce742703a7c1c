/*
 * Plain data model for an order-detail response, filled by field name through Gson mapping.
 * @SerializedName covers the keys whose spelling differs from the field: orderId, packageId,
 * orderItemId and supportRts. Nested static classes describe info groups, packages, items, and the
 * action and print-operation trees. Actions and SubAction each hold a subActions list of their own
 * type, so those menus can nest to any depth. Item converts to the shared protocol Item through
 * toCommonItem, and OrderPackage can be copied.
 */
package com.sc.lazada.order.detail.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel {

    public List<InfoGroup> headerData;
    public List<InfoGroup> infoGroups;
    public List<OrderPackage> orderPackages;
    public List<Item> orderItems;

    public Actions actions;

    public String title;
    public String printWarning;

    public PrintOperations printOperations;

    public long buyerId;

    @SerializedName("orderId")
    public long orderID;

    public static class Packages {
        public String shipmentProviderName;
        public List<PackagesInfo> packagesInfoForRender;
    }

    public static class PackagesInfo {
        public String packageId;
        public List<String> items;
        public boolean hasTrackingId;
        public boolean hasInvoiceNumber;
        public boolean hasShipmentProvider;
        public String trackingId;
        public String invoiceNumber;
        public List<ItemInfo> packageInfos;
        public String title;
    }

    public static class OrderPackage {
        public String title;
        public List<ItemInfo> packageInfos;
        @SerializedName("packageId")
        public String packageID;

        public List<Item> items;

        public String shippingDetailUrl;

        public OrderPackage() {

        }

        /**
         * Shallow copy. The packageInfos and items lists are new ArrayLists, so adding or removing
         * entries on the copy leaves the source list alone, but the ItemInfo and Item elements are
         * shared. A null list in the source stays null here.
         */
        public OrderPackage(OrderPackage other) {
            this.title = other.title;
            if (other.packageInfos != null) {
                packageInfos = new ArrayList<>(other.packageInfos);
            }
            this.packageID = other.packageID;
            if (other.items != null) {
                items = new ArrayList<>(other.items);
            }
            this.shippingDetailUrl = other.shippingDetailUrl;
        }
    }

    public static class Item {
        public String itemName;
        public List<ItemInfo> itemInfos;

        @SerializedName("orderItemId")
        public long orderItemID;

        public String picURL;
        public ItemInfo status;
        public List<ItemInfo> statusList;

        public ItemInfo sofInfos;

        public boolean supportDelivered;
        @SerializedName("supportRts")
        public boolean supportRTS;
        public boolean supportFailedDelivered;
        public boolean supportUpdateTrackingNumber;

        public boolean supportCancel;
        public boolean supportPrintShippingLabel;
        public boolean supportPrintChecklist;
        public boolean supportPrintInvoice;
        public boolean supportPrintCarrierManifest;

        public String shipType;
        public boolean fbl;

        /**
         * The type is fully qualified because this nested Item shadows the top-level Item of the
         * same package. Only picture, name, status, statusList, itemInfos, id, shipType and
         * sofInfos carry over, by reference. The support flags and fbl stay on this object.
         */
        public com.sc.lazada.order.detail.protocol.Item toCommonItem() {
            com.sc.lazada.order.detail.protocol.Item item = new com.sc.lazada.order.detail.protocol.Item();
            item.picUrl = this.picURL;
            item.itemName = this.itemName;
            item.status = this.status;
            item.itemInfos = this.itemInfos;
            item.orderItemId = this.orderItemID;
            item.statusList = this.statusList;
            item.shipType = this.shipType;

            //add sof info
            item.sofInfos = this.sofInfos;

            return item;
        }
    }

    public static class Actions {
        public String tag;
        public String text;
        public String action;
        public boolean highlight;
        public boolean suspension;
        public List<Actions> subActions;
    }

    /**
     * BulkRtsActivity treats a null object, a null subActions list or an empty one as printing not
     * being supported.
     */
    public static class PrintOperations {
        public List<SubAction> subActions;
        public boolean highlight;
        public boolean suspension;
    }

    public static class SubAction {
        public String text;
        public String action;
        public boolean highlight;
        public boolean suspension;
        public Params params;
        public List<SubAction> subActions;
    }

    /**
     * printType is what BulkRtsActivity hands to the presenter's printDocuments when the user
     * picks a print option.
     */
    public static class Params {
        public String printType;
    }
}
