package com.taobao.taolive.sdk.model.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The live room's protobuf messages: a product shown (ShareGood, type 10003), the list of products
 * shown (ShareGoodsListMsg, 10008), the room's counts (JoinNotify) and a share (ShareMessage).
 */
public final class TBLiveMessage {

    private TBLiveMessage() {
    }

    /** A product shown in the room. */
    public static final class ShareGood extends MessageNano {
        public long itemId;
        public String itemName = "";
        public String itemPic = "";
        public String itemPrice = "";
        public String itemUrl = "";

        public static ShareGood parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareGood(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (itemId != 0) output.writeInt64(1, itemId);
            if (!itemName.isEmpty()) output.writeString(2, itemName);
            if (!itemPic.isEmpty()) output.writeString(3, itemPic);
            if (!itemPrice.isEmpty()) output.writeString(4, itemPrice);
            if (!itemUrl.isEmpty()) output.writeString(5, itemUrl);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (itemId != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, itemId);
            if (!itemName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, itemName);
            if (!itemPic.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, itemPic);
            if (!itemPrice.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(4, itemPrice);
            if (!itemUrl.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(5, itemUrl);
            return size;
        }

        @Override
        public ShareGood mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        itemId = input.readInt64();
                        break;
                    case 18:
                        itemName = input.readString();
                        break;
                    case 26:
                        itemPic = input.readString();
                        break;
                    case 34:
                        itemPrice = input.readString();
                        break;
                    case 42:
                        itemUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /** The products shown in the room: how many, and the list. */
    public static final class ShareGoodsListMsg extends MessageNano {
        public int totalCount;
        public ShareGood[] goodsList = new ShareGood[0];

        public static ShareGoodsListMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareGoodsListMsg(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (totalCount != 0) output.writeInt32(1, totalCount);
            for (ShareGood good : goodsList) {
                if (good != null) output.writeMessage(2, good);
            }
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (totalCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, totalCount);
            for (ShareGood good : goodsList) {
                if (good != null) size += CodedOutputByteBufferNano.computeMessageSize(2, good);
            }
            return size;
        }

        @Override
        public ShareGoodsListMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        totalCount = input.readInt32();
                        break;
                    case 18: {
                        ShareGood good = new ShareGood();
                        input.readMessage(good);
                        ShareGood[] list = new ShareGood[goodsList.length + 1];
                        System.arraycopy(goodsList, 0, list, 0, goodsList.length);
                        list[goodsList.length] = good;
                        goodsList = list;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /** The room's counts: watching now, in total, and page views. */
    public static final class JoinNotify extends MessageNano {
        public long onlineCount;
        public long totalCount;
        public long pageViewCount;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onlineCount != 0) output.writeInt64(1, onlineCount);
            if (totalCount != 0) output.writeInt64(2, totalCount);
            if (pageViewCount != 0) output.writeInt64(3, pageViewCount);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (onlineCount != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, onlineCount);
            if (totalCount != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, totalCount);
            if (pageViewCount != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, pageViewCount);
            return size;
        }

        @Override
        public JoinNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        onlineCount = input.readInt64();
                        break;
                    case 16:
                        totalCount = input.readInt64();
                        break;
                    case 24:
                        pageViewCount = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /** A viewer sharing the room: who, and where to. */
    public static final class ShareMessage extends MessageNano {
        public String nick = "";
        public String channel = "";

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!nick.isEmpty()) output.writeString(1, nick);
            if (!channel.isEmpty()) output.writeString(2, channel);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            if (!nick.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, nick);
            if (!channel.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, channel);
            return size;
        }

        @Override
        public ShareMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        nick = input.readString();
                        break;
                    case 18:
                        channel = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
