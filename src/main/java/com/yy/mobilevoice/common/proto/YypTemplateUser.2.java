package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the request and broadcast messages for channel user and admin operations. Each message is
 * immutable once built and is changed only through its Builder.
 */
public final class YypTemplateUser {

    /**
     * Read view shared by the request message and its Builder.
     */
    public interface YypGetChannelNoAdminUserListReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         ** 用户id
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        long getUid();

        /**
         * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
         */
        PageParam getPageParam();

        /**
         * True only when pageParam was set explicitly. getPageParam never returns null either way.
         */
        boolean hasPageParam();

        /**
         * <pre>
         **包含的频道模板类型
         * </pre>
         *
         * <code>uint32 channelUserType = 3;</code>
         */
        int getChannelUserType();

        /**
         * <code>uint64 topSid = 4;</code>
         */
        long getTopSid();
    }

    /**
     * <pre>
     *查询频道无管理权限用户
     * </pre>
     */
    public static final class YypGetChannelNoAdminUserListReq extends
            GeneratedMessageLite<YypGetChannelNoAdminUserListReq,
                    YypGetChannelNoAdminUserListReq.Builder> implements
            YypGetChannelNoAdminUserListReqOrBuilder {

        /**
         * The field numbers must match the tags used in parsing and writing. For example, UID 1
         * gives tag 8 and PAGEPARAM 2 gives tag 18.
         */
        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        public static final int TOP_SID_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 1;

        /**
         * Reads go straight to the wrapped instance. Writes go through copyOnWrite followed by the
         * matching private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<YypGetChannelNoAdminUserListReq, Builder> implements
                YypGetChannelNoAdminUserListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            public Builder clearChannelUserType() {
                // Every mutator calls copyOnWrite first, so a message already returned by build()
                // is not changed by later builder calls.
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearChannelUserType();
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder clearPageParam() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearPageParam();
                return this;
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            public Builder clearTopSid() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearTopSid();
                return this;
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            public Builder clearUid() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearUid();
                return this;
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            @Override
            public int getChannelUserType() {
                return ((YypGetChannelNoAdminUserListReq) instance).getChannelUserType();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            @Override
            public PageParam getPageParam() {
                return ((YypGetChannelNoAdminUserListReq) instance).getPageParam();
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            @Override
            public long getTopSid() {
                return ((YypGetChannelNoAdminUserListReq) instance).getTopSid();
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            @Override
            public long getUid() {
                return ((YypGetChannelNoAdminUserListReq) instance).getUid();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            @Override
            public boolean hasPageParam() {
                return ((YypGetChannelNoAdminUserListReq) instance).hasPageParam();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder mergePageParam(PageParam value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).mergePageParam(value);
                return this;
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            public Builder setChannelUserType(int value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setChannelUserType(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder setPageParam(
                    PageParam value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setPageParam(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder setPageParam(
                    PageParam.Builder builderForValue) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setPageParam(builderForValue);
                return this;
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            public Builder setTopSid(long value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setTopSid(value);
                return this;
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setUid(value);
                return this;
            }
        }

        private YypGetChannelNoAdminUserListReq() {
        }

        /**
         * channelUserType is a uint32 held in a Java int. For example, 4294967295 reads back as
         * -1, and it is still written because -1 != 0.
         */
        private int channelUserType_;

        private void clearChannelUserType() {

            channelUserType_ = 0;
        }

        private void clearPageParam() {
            pageParam_ = null;
        }

        private void clearTopSid() {

            topSid_ = 0L;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static YypGetChannelNoAdminUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageParam(PageParam value) {
            // A missing or default pageParam is replaced outright. Otherwise value's fields are
            // merged field by field into a copy of the current one.
            if (pageParam_ != null &&
                    pageParam_ != PageParam.getDefaultInstance()) {
                pageParam_ =
                        PageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
            } else {
                pageParam_ = value;
            }

        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static YypGetChannelNoAdminUserListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.google.protobuf.Parser<YypGetChannelNoAdminUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setChannelUserType(int value) {

            channelUserType_ = value;
        }

        /**
         * Rejecting null keeps hasPageParam meaning "explicitly set". Use clearPageParam to unset
         * the field.
         */
        private void setPageParam(PageParam value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pageParam_ = value;

        }

        private void setPageParam(
                PageParam.Builder builderForValue) {
            // The builder is built once here. Later edits to builderForValue do not reach this
            // message.
            pageParam_ = builderForValue.build();

        }

        private void setTopSid(long value) {

            topSid_ = value;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetChannelNoAdminUserListReq();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetChannelNoAdminUserListReq other = (YypGetChannelNoAdminUserListReq) arg1;
                    // Proto3 scalars have no separate has-bit, so a nonzero value serves as the
                    // "set" flag for each side of the visit.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    pageParam_ = visitor.visitMessage(pageParam_, other.pageParam_);
                    channelUserType_ = visitor.visitInt(channelUserType_ != 0, channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    topSid_ = visitor.visitLong(topSid_ != 0L, topSid_,
                            other.topSid_ != 0L, other.topSid_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeFlag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 cannot occur as a real tag because field numbers start at 1,
                            // so the loop stops on it. Any tag not handled by a case is passed to
                            // input.e, and a false result also stops the loop.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = (field 1 << 3) | wire type 0 (varint), the tag for uid.
                                case 8: {

                                    uid_ = input.k();
                                    break;
                                }
                                // 18 = (field 2 << 3) | wire type 2 (length-delimited), the tag
                                // for pageParam.
                                case 18: {
                                    PageParam.Builder subBuilder = null;
                                    // If pageParam appears more than once in the input, later
                                    // copies are merged onto the earlier one instead of replacing
                                    // it.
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
                                // 24 = (field 3 << 3) | wire type 0, the tag for channelUserType.
                                case 24: {

                                    channelUserType_ = input.j();
                                    break;
                                }
                                // 32 = (field 4 << 3) | wire type 0, the tag for topSid.
                                case 32: {

                                    topSid_ = input.k();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, so whatever was
                        // read before the error can still be inspected.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException too.
                        // Only the message text of the original exception is kept.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking on a volatile field, so only one parser is
                    // created and other threads see it fully built.
                    if (PARSER == null) {
                        synchronized (YypGetChannelNoAdminUserListReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static YypGetChannelNoAdminUserListReq parseDelimitedFrom(InputStream input,
                                                                         ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public int getChannelUserType() {
            return channelUserType_;
        }

        @Override
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell "absent" from "present but empty".
            return pageParam_ == null ? PageParam.getDefaultInstance() : pageParam_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Zero scalars are not written, so a reader cannot tell a zero uid from a missing one.
            // The same holds for channelUserType and topSid.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .a(1, uid_);
            }
            // pageParam is written whenever it is set, even if it is empty. Presence depends on
            // null, not on its contents.
            if (pageParam_ != null) {
                size += CodedOutputStream
                        .a(2, getPageParam());
            }
            if (channelUserType_ != 0) {
                size += CodedOutputStream
                        .b(3, channelUserType_);
            }
            if (topSid_ != 0L) {
                size += CodedOutputStream
                        .a(4, topSid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public long getTopSid() {
            return topSid_;
        }

        @Override
        public long getUid() {
            return uid_;
        }

        @Override
        public boolean hasPageParam() {
            return pageParam_ != null;
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The field order and skip conditions here must match getSerializedSize, because
            // callers size buffers from that value.
            if (uid_ != 0L) {
                output.d(1, uid_);
            }
            if (pageParam_ != null) {
                output.c(2, getPageParam());
            }
            if (channelUserType_ != 0) {
                output.e(3, channelUserType_);
            }
            if (topSid_ != 0L) {
                output.d(4, topSid_);
            }
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder(YypGetChannelNoAdminUserListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        private static final YypGetChannelNoAdminUserListReq DEFAULT_INSTANCE;

        static {
            // The default instance is created and frozen when the class initializes. Builders
            // start from it, and the getters fall back to it.
            DEFAULT_INSTANCE = new YypGetChannelNoAdminUserListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * uid is a uint64 held in a long. For example, 2^64 - 1 reads back as -1L.
         */
        private long uid_;

        private PageParam pageParam_;

        private long topSid_;

        /**
         * Created lazily in GET_PARSER. It is volatile so that the double-checked lock there
         * works.
         */
        private volatile static com.google.protobuf.Parser<YypGetChannelNoAdminUserListReq> PARSER;

    }

    public interface YypOptChannelAdminBCOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        String getMsg();

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        ByteString
        getMsgBytes();

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        OptAdminType getOptAdminType();

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        int getOptAdminTypeValue();
    }

    /**
     * <pre>
     *变更频道管理员
     * </pre>
     */
    public static final class YypOptChannelAdminBC extends
            GeneratedMessageLite<YypOptChannelAdminBC, YypOptChannelAdminBC.Builder> implements
            YypOptChannelAdminBCOrBuilder {

        /**
         * MSG 1 gives tag 10 and OPTADMINTYPE 3 gives tag 24.
         */
        public static final int MSG_FIELD_NUMBER = 1;
        public static final int OPTADMINTYPE_FIELD_NUMBER = 3;

        private YypOptChannelAdminBC() {
            // msg_ starts as "" and the setters reject null, so msg_.isEmpty() in the size, write
            // and visit code cannot throw.
            msg_ = "";
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypOptChannelAdminBC, Builder> implements
                YypOptChannelAdminBCOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder clearMsg() {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).clearMsg();
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder clearOptAdminType() {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).clearOptAdminType();
                return this;
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            @Override
            public String getMsg() {
                return ((YypOptChannelAdminBC) instance).getMsg();
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            @Override
            public ByteString
            getMsgBytes() {
                return ((YypOptChannelAdminBC) instance).getMsgBytes();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            @Override
            public OptAdminType getOptAdminType() {
                return ((YypOptChannelAdminBC) instance).getOptAdminType();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            @Override
            public int getOptAdminTypeValue() {
                return ((YypOptChannelAdminBC) instance).getOptAdminTypeValue();
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder setMsg(
                    String value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setMsg(value);
                return this;
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setMsgBytes(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder setOptAdminType(OptAdminType value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setOptAdminType(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder setOptAdminTypeValue(int value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setOptAdminTypeValue(value);
                return this;
            }
        }

        private String msg_;

        private int optAdminType_;

        private void clearMsg() {

            // This resets msg_ to the default instance's value, which is "".
            msg_ = getDefaultInstance().getMsg();
        }

        private void clearOptAdminType() {

            optAdminType_ = 0;
        }

        public static YypOptChannelAdminBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static YypOptChannelAdminBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.google.protobuf.Parser<YypOptChannelAdminBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setMsg(
                String value) {
            // A null value is rejected before msg_ changes, so a failed call leaves the old text
            // in place.
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here with an IllegalArgumentException,
            // before msg_ is touched.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();

        }

        private void setOptAdminType(OptAdminType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the enum's number is stored. UNRECOGNIZED cannot be passed here, because
            // getNumber throws for it.
            optAdminType_ = value.getNumber();
        }

        private void setOptAdminTypeValue(int value) {

            // Any int is accepted, including numbers with no OptAdminType constant.
            optAdminType_ = value;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new YypOptChannelAdminBC();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypOptChannelAdminBC other = (YypOptChannelAdminBC) arg1;
                    // An empty string counts as unset. This relies on msg_ never being null.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
                            other.optAdminType_ != 0, other.optAdminType_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeFlag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = (field 1 << 3) | wire type 2 (length-delimited), the tag
                                // for msg.
                                case 10: {
                                    String s = input.w();

                                    msg_ = s;
                                    break;
                                }
                                // 24 = (field 3 << 3) | wire type 0 (varint), the tag for
                                // optAdminType.
                                case 24: {
                                    // The raw number is stored without checking it against
                                    // OptAdminType. Unknown values therefore survive a
                                    // parse-and-write round trip.
                                    int rawValue = input.f();

                                    optAdminType_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // This is the same lazy, locked parser creation as in the request message.
                        synchronized (YypOptChannelAdminBC.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static YypOptChannelAdminBC parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // The string is encoded into a new ByteString on every call, so cache the result if it
            // is used repeatedly.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        @Override
        public OptAdminType getOptAdminType() {
            // Numbers with no matching constant come back as UNRECOGNIZED. Use
            // getOptAdminTypeValue to get the raw number.
            OptAdminType result = OptAdminType.forNumber(optAdminType_);
            return result == null ? OptAdminType.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        @Override
        public int getOptAdminTypeValue() {
            return optAdminType_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first call, where -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getMsg());
            }
            // Field 3 is written only when it differs from ADD's number. This test must stay
            // identical to the one in writeTo, or the cached size will not match the bytes
            // written.
            if (optAdminType_ != OptAdminType.ADD.getNumber()) {
                size += CodedOutputStream
                        .a(3, optAdminType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypOptChannelAdminBC parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!msg_.isEmpty()) {
                output.writeString(1, getMsg());
            }
            // Must match the condition in getSerializedSize.
            if (optAdminType_ != OptAdminType.ADD.getNumber()) {
                output.d(3, optAdminType_);
            }
        }

        public static YypOptChannelAdminBC parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder(YypOptChannelAdminBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private static final YypOptChannelAdminBC DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypOptChannelAdminBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private volatile static com.google.protobuf.Parser<YypOptChannelAdminBC> PARSER;

    }

}
