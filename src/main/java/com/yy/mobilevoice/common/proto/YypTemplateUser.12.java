package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Holder class for the user-list messages.
 */
public final class YypTemplateUser {

    /**
     * Request for the channel users that are off the mic.
     */
    public  static final class YypGetDownMicChannelUserListReq extends
            GeneratedMessageLite<YypGetDownMicChannelUserListReq, YypGetDownMicChannelUserListReq.Builder> implements
            YypGetDownMicChannelUserListReqOrBuilder {
        private YypGetDownMicChannelUserListReq() {
            super();
        }
        /**
         * Field numbers must match the tags in MERGE_FROM_STREAM and the numbers used in writeTo.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * The setters are private. Only the Builder changes fields, and always after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        private PageParam pageParam_;

        @Override
        public boolean hasPageParam() {
            return pageParam_ != null;
        }

        @Override
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell an unset param from a default one.
            return pageParam_ == null ? PageParam.getDefaultInstance() : pageParam_;
        }

        private void setPageParam(PageParam value) {
            // Null is rejected here. Use clearPageParam to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            pageParam_ = value;

        }

        private void setPageParam(
                PageParam.Builder builderForValue) {
            // The builder is built at this point, so later changes to builderForValue do not reach
            // this message.
            pageParam_ = builderForValue.build();

        }

        private void mergePageParam(PageParam value) {
            // An existing param that is unset or default is replaced outright. Otherwise the
            // fields set in value are merged over it, and buildPartial skips the initialization
            // check.
            if (pageParam_ != null &&
                    pageParam_ != PageParam.getDefaultInstance()) {
                pageParam_ =
                        PageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
            } else {
                pageParam_ = value;
            }

        }

        private void clearPageParam() {
            pageParam_ = null;

        }

        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        private int channelUserType_;

        @Override
        public int getChannelUserTypeValue() {
            return channelUserType_;
        }

        @Override
        public ChannelUserType getChannelUserType() {
            ChannelUserType result = ChannelUserType.forNumber(channelUserType_);
            return result == null ? ChannelUserType.UNRECOGNIZED : result;
        }

        /**
         * Any int is accepted, including numbers with no ChannelUserType constant.
         */
        private void setChannelUserTypeValue(int value) {
            channelUserType_ = value;
        }

        private void setChannelUserType(ChannelUserType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            channelUserType_ = value.getNumber();

        }

        private void clearChannelUserType() {

            channelUserType_ = 0;
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypGetDownMicChannelUserListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder keeps a private mutable message and forwards every get and set to it.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        YypGetDownMicChannelUserListReq, Builder> implements
                YypGetDownMicChannelUserListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                // copyOnWrite copies the instance first, so messages already built from this
                // builder stay unchanged.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }


            @Override
            public boolean hasPageParam() {
                return instance.hasPageParam();
            }

            @Override
            public PageParam getPageParam() {
                return instance.getPageParam();
            }

            public Builder setPageParam(PageParam value) {
                copyOnWrite();
                instance.setPageParam(value);
                return this;
            }

            public Builder setPageParam(
                    PageParam.Builder builderForValue) {
                copyOnWrite();
                instance.setPageParam(builderForValue);
                return this;
            }

            public Builder mergePageParam(PageParam value) {
                copyOnWrite();
                instance.mergePageParam(value);
                return this;
            }

            public Builder clearPageParam() {
                copyOnWrite();
                instance.clearPageParam();
                return this;
            }


            @Override
            public int getChannelUserTypeValue() {
                return instance.getChannelUserTypeValue();
            }

            public Builder setChannelUserTypeValue(int value) {
                copyOnWrite();
                instance.setChannelUserTypeValue(value);
                return this;
            }

            @Override
            public ChannelUserType getChannelUserType() {
                return instance.getChannelUserType();
            }

            public Builder setChannelUserType(ChannelUserType value) {
                copyOnWrite();
                instance.setChannelUserType(value);
                return this;
            }

            public Builder clearChannelUserType() {
                copyOnWrite();
                instance.clearChannelUserType();
                return this;
            }
        }
        /**
         * This is the one entry point the lite runtime uses for creating, merging, parsing and
         * building this message.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetDownMicChannelUserListReq();
                }
                case IS_INITIALIZED: {
                    // Any non-null answer means the message is initialized. This message has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated or map fields exist here, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetDownMicChannelUserListReq other = (YypGetDownMicChannelUserListReq) arg1;
                    // A zero value counts as absent. When merging, a zero uid or type in other
                    // never overwrites a set value here.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    pageParam_ = (PageParam) visitor.visitMessage(pageParam_, other.pageParam_);
                    channelUserType_ = visitor.visitInt(channelUserType_ != 0, channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // tag 0 marks the end of the input
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // skipField returns false when it reads an end-group tag,
                                    // which ends this message's loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag is (field number << 3) | wire type. Field 1 as a varint
                                // gives (1 << 3) | 0 = 8.
                                case 8: {

                                    uid_ = input.readUInt64();
                                    break;
                                }
                                // Field 2 is length-delimited: (2 << 3) | 2 = 18.
                                case 18: {
                                    // an already set page param is merged with the one read
                                    PageParam.Builder subBuilder = null;
                                    // A repeated field 2 in the input is merged into the earlier
                                    // one rather than replacing it.
                                    if (pageParam_ != null) {
                                        subBuilder = pageParam_.toBuilder();
                                    }
                                    pageParam_ = input.readMessage(PageParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageParam_);
                                        pageParam_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Field 3 is a varint: (3 << 3) | 0 = 24.
                                case 24: {
                                    // The raw number is stored without checking it. Unknown
                                    // numbers survive a parse and a re-write, and
                                    // getChannelUserType reports them as UNRECOGNIZED.
                                    int rawValue = input.readEnum();

                                    channelUserType_ = rawValue;
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors are
                            // wrapped. The half-read message is attached so callers can inspect
                            // what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER creates only one parser, even
                    // when several threads ask at the same time.
                    if (PARSER == null) {    synchronized (YypGetDownMicChannelUserListReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<YypGetDownMicChannelUserListReq>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
            // Only MERGE_FROM_STREAM breaks out of the switch. It reaches this line after the
            // stream is fully read.
            return DEFAULT_INSTANCE;
        }


        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. Once computed, it is cached
            // for the life of this instance. Builders change a copy made by copyOnWrite, so a
            // message that has already been built keeps its cached size.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A uid of 0 is not written at all. A uid of 300 costs 1 tag byte plus 2 varint bytes,
            // 3 in total. A negative uid is sent as unsigned and takes 10 varint bytes.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, uid_);
            }
            if (pageParam_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getPageParam());
            }
            // A type equal to NEW's number is left out of the size, and writeTo skips it the same
            // way, so a reader cannot tell it from an unset field. Both checks must stay the same
            // or the written bytes will not match the computed size.
            if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, channelUserType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (uid_ != 0L) {
                output.writeUInt64(1, uid_);
            }
            if (pageParam_ != null) {
                output.writeMessage(2, getPageParam());
            }
            if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
                output.writeEnum(3, channelUserType_);
            }
        }

        /**
         * One immutable default instance is shared by every parse, every builder and
         * getDefaultInstance.
         */
        private static final YypGetDownMicChannelUserListReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new YypGetDownMicChannelUserListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypGetDownMicChannelUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypGetDownMicChannelUserListReq> PARSER;

        public static com.google.protobuf.Parser<YypGetDownMicChannelUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }




    /**
     * Read access shared by the message and its Builder.
     */
    public interface YypGetDownMicChannelUserListReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        boolean hasPageParam();

        PageParam getPageParam();

        int getChannelUserTypeValue();

        ChannelUserType getChannelUserType();
    }
}
