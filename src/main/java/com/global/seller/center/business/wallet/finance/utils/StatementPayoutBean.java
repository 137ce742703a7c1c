/*
 * Holds one page of statement payout data as plain mutable beans: a page index and size, plus a
 * list of per-order groups. Each group carries its order number, a refresh flag and its order
 * lines. Each line carries item details, a payout amount, VAT and a list of fees. The nesting runs
 * page, then OrderLines, then OrderLine, then Fee. Every amount and date is kept as a String, so
 * nothing here parses or computes money. Getters hand back the stored list references themselves,
 * so a caller that changes a returned list changes the bean.
 */
package com.global.seller.center.business.wallet.finance.utils;

import java.util.List;

public class StatementPayoutBean {
    /**
     * One entry per order. It stays null until setItemList is called, since no default list is
     * created.
     */
    private List<OrderLines> itemList;
    /**
     * These are boxed Integers, so pageIndex and pageSize can be null when a response omits them,
     * and callers that unbox them must handle that case.
     */
    private Integer pageIndex;

    private Integer pageSize;

    public List<OrderLines> getItemList() {
        return itemList;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setItemList(List<OrderLines> itemList) {
        this.itemList = itemList;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Groups the lines of one order under its order number.
     */
    public static class OrderLines {
        private List<OrderLine> orderLines;
        private String orderNumber;
        /**
         * Defaults to false. The bean property is named refreshView through setRefreshView and
         * isRefreshView, not isRefreshView.
         */
        private boolean isRefreshView = false;


        public List<OrderLine> getOrderLines() {
            return orderLines;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public boolean isRefreshView() {
            return isRefreshView;
        }

        public void setOrderLines(List<OrderLine> orderLines) {
            this.orderLines = orderLines;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setRefreshView(boolean refreshView) {
            isRefreshView = refreshView;
        }

        /**
         * One item inside an order, with display fields and money values kept exactly as received.
         */
        public static class OrderLine {
            private List<Fee> fees;
            private String id;
            private String itemImageUrl;
            private String itemName;
            private String itemStatus;
            /**
             * Amounts are strings, so any sum or comparison must parse them first.
             */
            private String payoutAmount;
            private String vat;

            public List<Fee> getFees() {
                return fees;
            }

            public String getId() {
                return id;
            }

            public String getItemImageUrl() {
                return itemImageUrl;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemStatus() {
                return itemStatus;
            }

            public String getPayoutAmount() {
                return payoutAmount;
            }

            public String getVat() {
                return vat;
            }

            public void setFees(List<Fee> fees) {
                this.fees = fees;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemImageUrl(String itemImageUrl) {
                this.itemImageUrl = itemImageUrl;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemStatus(String itemStatus) {
                this.itemStatus = itemStatus;
            }

            public void setPayoutAmount(String payoutAmount) {
                this.payoutAmount = payoutAmount;
            }

            public void setVat(String vat) {
                this.vat = vat;
            }

            /**
             * One charge against an order line: its name, its amount as text and its transaction
             * date as text.
             */
            public static class Fee {
                private String amount;
                private String name;
                private String transactionDate;

                public String getAmount() {
                    return amount;
                }

                public String getName() {
                    return name;
                }

                public String getTransactionDate() {
                    return transactionDate;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTransactionDate(String transactionDate) {
                    this.transactionDate = transactionDate;
                }
            }
        }
    }
}
