package com.global.seller.center.business.wallet.finance.utils;

import java.util.List;

/**
 * One account statement's breakdown (statement.detail reply's "model"): the summary (currency,
 * status, its amount rows and the payout rows) and the fee rows, each with children down two
 * levels.
 */
public class RevampStatementDetailBean {
    public StatementSummary summary;
    public List<StatementRows> rows;

    public StatementSummary getSummary() {
        return summary;
    }

    public List<StatementRows> getRows() {
        return rows;
    }

    public static class StatementSummary {
        public String currencyCode;
        public String status;
        public List<StatementSummaryRows> rows;
        public List<StatementRows.SummaryExpRows> exprows;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getStatus() {
            return status;
        }

        public List<StatementSummaryRows> getRows() {
            return rows;
        }

        public List<StatementRows.SummaryExpRows> getExprows() {
            return exprows;
        }

        public static class StatementSummaryRows {
            public String name;
            public String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }

    public static class StatementRows {
        public String name;
        public String amount;
        public List<StatementRowsChildren> children;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public List<StatementRowsChildren> getChildren() {
            return children;
        }

        public static class SummaryExpRows {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class StatementRowsChildren {
            public String name;
            public String amount;
            public String desc;
            public List<StatementRowsChildrenChildren> children;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getDesc() {
                return desc;
            }

            public List<StatementRowsChildrenChildren> getChildren() {
                return children;
            }

            public static class StatementRowsChildrenChildren {
                public String name;
                public String amount;

                public String getName() {
                    return name;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }
    }
}
