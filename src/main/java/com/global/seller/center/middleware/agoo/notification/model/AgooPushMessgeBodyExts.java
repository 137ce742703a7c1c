/*
 * Carries the extension fields of a push message body as Java-serializable strings: ids for the
 * account, seller, user, buyer and public account, message and conversation data, direction, type,
 * send time and a log field. Private fields go through plain getters and setters, while subTopic,
 * uid, action and popup are public and are read or written directly. No value is parsed or checked
 * here, so sendTime, for instance, stays text.
 */
package com.global.seller.center.middleware.agoo.notification.model;

import java.io.Serializable;

public class AgooPushMessgeBodyExts implements Serializable {
    /**
     * Nested popup settings made of a flag and a string. It is Serializable itself because the
     * outer object's popup field is serialized along with it, and a non-serializable nested type
     * would make Java serialization of the whole body throw NotSerializableException.
     */
    public static class Popup implements Serializable {
        public boolean hasPopup;
        public String mtop;
    }
    private String sessionViewId;
    public String subTopic;
    private String accountId;
    private String sellerId;
    private String messageId;
    /**
     * Kept as a String, so callers that need a time must parse it themselves.
     */
    private String sendTime;
    private String direction;
    private String type;
    private String conversation;
    public String uid;
    private String from;
    private String userId;
    private String buyerUserId;
    /**
     * Null until assigned, since nothing here creates a default Popup.
     */
    public Popup popup;
    private String publicAccountId;
    public String action;
    private String notifylog;

    public String getAccountId() {
        return accountId;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public String getConversation() {
        return conversation;
    }

    public String getDirection() {
        return direction;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNotifylog() {
        return notifylog;
    }

    public String getPublicAccountId() {
        return publicAccountId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSessionViewId() {
        return sessionViewId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNotifylog(String notifylog) {
        this.notifylog = notifylog;
    }

    public void setPublicAccountId(String publicAccountId) {
        this.publicAccountId = publicAccountId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSessionViewId(String sessionViewId) {
        this.sessionViewId = sessionViewId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
