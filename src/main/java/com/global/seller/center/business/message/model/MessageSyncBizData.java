/*
 * Models one synced message as a header plus a body, with plain getters and setters and no
 * validation. The body nests layout data, two raw template strings and type data, which in turn
 * nests an ext block of string fields. Getters return the stored objects, so changing a nested
 * bean obtained from a getter changes this object too. Unset int and long fields read as 0 and
 * object fields as null.
 */
package com.global.seller.center.business.message.model;

import java.io.Serializable;

public class MessageSyncBizData implements Serializable {

    /**
     * Both parts start null and nothing here creates them, so readers must check for null before
     * reaching nested fields.
     */
    private HeaderBean header;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public HeaderBean getHeader() {
        return header;
    }

    /**
     * Stores the given reference without copying, so the caller's object becomes shared with this
     * one.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * Three int fields, all 0 until set; nothing in this class interprets them.
     */
    public static class HeaderBean {

        private int namespace;
        private int type;
        private int version;

        public int getNamespace() {
            return namespace;
        }

        public int getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public void setNamespace(int namespace) {
            this.namespace = namespace;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Static nested, like every bean here, so each can be created on its own without an enclosing
     * instance.
     */
    public static class BodyBean {

        private LayoutDataBean layoutData;
        /**
         * templateData and templateInfo stay raw strings; nothing here parses them.
         */
        private String templateData;
        private String templateInfo;
        private TypeDataBean typeData;

        public LayoutDataBean getLayoutData() {
            return layoutData;
        }

        public String getTemplateData() {
            return templateData;
        }

        public String getTemplateInfo() {
            return templateInfo;
        }

        public TypeDataBean getTypeData() {
            return typeData;
        }

        public void setLayoutData(LayoutDataBean layoutData) {
            this.layoutData = layoutData;
        }

        public void setTemplateData(String templateData) {
            this.templateData = templateData;
        }

        public void setTemplateInfo(String templateInfo) {
            this.templateInfo = templateInfo;
        }

        public void setTypeData(TypeDataBean typeData) {
            this.typeData = typeData;
        }

        /**
         * Wraps a single int, card, which defaults to 0.
         */
        public static class LayoutDataBean {

            private int card;

            public int getCard() {
                return card;
            }

            public void setCard(int card) {
                this.card = card;
            }
        }

        /**
         * Mostly flat values; ext is its only nested object.
         */
        public static class TypeDataBean {

            private String bizUnique;
            private ExtBean ext;
            private String from;
            private int fromType;
            /**
             * summary exists both here and in ExtBean as separate fields; setting one never
             * changes the other.
             */
            private String summary;
            /**
             * sendTime is the only long in this class, the other numeric fields are int; all are
             * stored as given with no range check.
             */
            private long sendTime;
            private int status;
            private int msgType;
            private String sid;
            private String mid;
            private int tempId;
            /**
             * read is an int rather than a boolean, so any number a source sends is kept as is.
             */
            private int read;

            public String getBizUnique() {
                return bizUnique;
            }

            public ExtBean getExt() {
                return ext;
            }

            public String getFrom() {
                return from;
            }

            public int getFromType() {
                return fromType;
            }

            public String getSummary() {
                return summary;
            }

            public long getSendTime() {
                return sendTime;
            }

            public int getStatus() {
                return status;
            }

            public int getMsgType() {
                return msgType;
            }

            public String getSid() {
                return sid;
            }

            public String getMid() {
                return mid;
            }

            public int getTempId() {
                return tempId;
            }

            public int getRead() {
                return read;
            }

            public void setBizUnique(String bizUnique) {
                this.bizUnique = bizUnique;
            }

            public void setExt(ExtBean ext) {
                this.ext = ext;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setFromType(int fromType) {
                this.fromType = fromType;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setTempId(int tempId) {
                this.tempId = tempId;
            }

            public void setRead(int read) {
                this.read = read;
            }

            /**
             * All twelve fields are strings that default to null.
             */
            public static class ExtBean {

                private String appKey;
                private String traffic;
                private String bizMode;
                /**
                 * The accessors are getXLang and setXLang, so JavaBeans introspection names the
                 * property "XLang" (two leading capitals are kept), while field-based mapping sees
                 * "xLang".
                 */
                private String xLang;
                private String summary;
                private String direction;
                private String fromCode;
                private String fromAccountType;
                private String fromAccountId;
                private String fromAppKey;
                private String routeAccountId;
                private String routeAccountType;

                public String getAppKey() {
                    return appKey;
                }

                public String getTraffic() {
                    return traffic;
                }

                public String getBizMode() {
                    return bizMode;
                }

                public String getXLang() {
                    return xLang;
                }

                public String getSummary() {
                    return summary;
                }

                public String getDirection() {
                    return direction;
                }

                public String getFromCode() {
                    return fromCode;
                }

                public String getFromAccountType() {
                    return fromAccountType;
                }

                public String getFromAccountId() {
                    return fromAccountId;
                }

                public String getFromAppKey() {
                    return fromAppKey;
                }

                public String getRouteAccountId() {
                    return routeAccountId;
                }

                public String getRouteAccountType() {
                    return routeAccountType;
                }

                public void setAppKey(String appKey) {
                    this.appKey = appKey;
                }

                public void setTraffic(String traffic) {
                    this.traffic = traffic;
                }

                public void setBizMode(String bizMode) {
                    this.bizMode = bizMode;
                }

                public void setXLang(String xLang) {
                    this.xLang = xLang;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setDirection(String direction) {
                    this.direction = direction;
                }

                public void setFromCode(String fromCode) {
                    this.fromCode = fromCode;
                }

                public void setFromAccountType(String fromAccountType) {
                    this.fromAccountType = fromAccountType;
                }

                public void setFromAccountId(String fromAccountId) {
                    this.fromAccountId = fromAccountId;
                }

                public void setFromAppKey(String fromAppKey) {
                    this.fromAppKey = fromAppKey;
                }

                public void setRouteAccountId(String routeAccountId) {
                    this.routeAccountId = routeAccountId;
                }

                public void setRouteAccountType(String routeAccountType) {
                    this.routeAccountType = routeAccountType;
                }

            }
        }
    }

}
