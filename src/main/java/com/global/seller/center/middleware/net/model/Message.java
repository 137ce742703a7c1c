/*
 * Models a response message as a success flag plus a Msg that holds an optional Dialog and an
 * optional DialogList. The getters at each level return empty strings when a level is missing.
 */
package com.global.seller.center.middleware.net.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Message {

    public static class Dialog {
        public String type;
        public String title;
        public String content;
    }

    /**
     * 多语言数据模型，用于 {@linkplain DialogList}
     */
    public static class DialogMessage {
        public String msg;
        public String code;
    }

    /**
     * 多语言数据模型
     */
    public static class DialogList {
        public List<DialogMessage> message;

        private transient String mCode;
        private transient String mMsg;
        /**
         * These cache the first entry, are computed once, and are transient, so serialization
         * skips them.
         */
        private transient boolean mParsed;

        // 支持多语言, 取数组的第一个
        private void parseIfNeed() {
            if (mParsed) {
                return;
            }

            // Set before reading, so later changes to the message list are not seen by the
            // getters.
            mParsed = true;
            if (message == null || message.isEmpty()) {
                mCode = "";
                mMsg = "";
                return;
            }

            DialogMessage dialogMessage = message.get(0);
            mMsg = dialogMessage.msg;
            mCode = dialogMessage.code;
            if (mCode == null) {
                mCode = "";
            }
            if (mMsg == null || mMsg.isEmpty()) {
                mMsg = "";
                return;
            }

            // 处理, 将 code 部分去掉
            if (mCode.length() > 0 && mMsg.startsWith(mCode) && mMsg.length() > mCode.length()) {
                // Strips the code and one following character; for example, code "E01" with msg
                // "E01:Bad input" gives "Bad input", while a msg of just "E01" stays as it is.
                mMsg = mMsg.substring(mCode.length() + 1);
            }
        }

        public String getCode() {
            parseIfNeed();
            return mCode;
        }

        public String getMessage() {
            parseIfNeed();
            return mMsg;
        }
    }

    /**
     * 错误消息优先取 dialogList，否则取 dialog；成功消息取 dialog
     */
    public static class Msg {
        // 直接响应的消息: 对应于成功时的消息
        public Dialog dialog;
        // 多语言的消息，对应于失败时的消息
        public DialogList dialogList;

        public String getErrorCode() {
            if (dialogList == null) {
                return "";
            }
            return dialogList.getCode();
        }

        public String getErrorMessage() {
            if (dialogList == null) {
                // Without a dialogList, the success dialog's content also serves as the error
                // message.
                return dialog == null ? "" : dialog.content; // 返回值可以为空
            }
            return dialogList.getMessage();
        }

        public String getSuccessMessage() {
            return dialog == null ? "" : dialog.content; // 返回值可以为空
        }
    }

    public Msg msg;
    public boolean success;

    public String getErrorCode() {
        if (msg == null) {
            return "";
        }
        return msg.getErrorCode();
    }

    public String getErrorMessage() {
        if (msg == null) {
            return "";
        }
        return msg.getErrorMessage();
    }

    public String getSuccessMessage() {
        if (msg == null) {
            return "";
        }
        return msg.getSuccessMessage();
    }
}
