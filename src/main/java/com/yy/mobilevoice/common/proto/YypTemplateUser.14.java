package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class YypTemplateUser {

    /**
     * Request for the user list of a channel: a user id, a paging block and a user type. Instances
     * are immutable once built; every change goes through Builder, which copies before it writes.
     */
    public static final class YypGetChannelUserListReq extends GeneratedMessageLite<YypGetChannelUserListReq, YypGetChannelUserListReq.Builder> implements YypGetChannelUserListReqOrBuilder {
        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        private static final YypGetChannelUserListReq DEFAULT_INSTANCE = new YypGetChannelUserListReq();
        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        private static volatile Parser<YypGetChannelUserListReq> PARSER;
        public static final int UID_FIELD_NUMBER = 1;
        private int channelUserType_;
        private PageParam pageParam_;
        private long uid_;

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetChannelUserListReq, Builder> implements YypGetChannelUserListReqOrBuilder {

            public Builder clearChannelUserType() {
                // copyOnWrite runs before every mutation so a message already handed out by
                // build() is never altered by later builder calls.
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearChannelUserType();
                return this;
            }

            public Builder clearPageParam() {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearPageParam();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearUid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public ChannelUserType getChannelUserType() {
                return this.instance.getChannelUserType();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public int getChannelUserTypeValue() {
                return this.instance.getChannelUserTypeValue();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public PageParam getPageParam() {
                return this.instance.getPageParam();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public boolean hasPageParam() {
                return this.instance.hasPageParam();
            }

            public Builder mergePageParam(PageParam pageParam) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).mergePageParam(pageParam);
                return this;
            }

            public Builder setChannelUserType(ChannelUserType channelUserType) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setChannelUserType(channelUserType);
                return this;
            }

            public Builder setChannelUserTypeValue(int value) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setChannelUserTypeValue(value);
                return this;
            }

            public Builder setPageParam(PageParam.Builder builder) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setPageParam(builder);
                return this;
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setUid(value);
                return this;
            }

            public Builder setPageParam(PageParam pageParam) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setPageParam(pageParam);
                return this;
            }

            private Builder() {
                super(YypGetChannelUserListReq.DEFAULT_INSTANCE);
            }
        }

        static {
            // The shared default is frozen because every builder starts from it. Without this, a
            // builder could change the instance that all unset lookups return.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private YypGetChannelUserListReq() {
        }

        private void clearChannelUserType() {
            this.channelUserType_ = 0;
        }

        private void clearPageParam() {
            this.pageParam_ = null;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        public static YypGetChannelUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageParam(PageParam pageParam) {
            PageParam current = this.pageParam_;
            // When nothing is set yet, or only the shared default is held, the argument is taken
            // as is. Otherwise the two are merged field by field, and buildPartial skips the
            // initialization check.
            if (current == null || current == PageParam.getDefaultInstance()) {
                this.pageParam_ = pageParam;
            } else {
                this.pageParam_ = PageParam.newBuilder(this.pageParam_).mergeFrom(pageParam).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static YypGetChannelUserListReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserListReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<YypGetChannelUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setChannelUserType(ChannelUserType channelUserType) {
            if (channelUserType != null) {
                this.channelUserType_ = channelUserType.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Accepts any int, including numbers outside the enum, so values from newer peers are kept
         * and written back unchanged.
         */
        private void setChannelUserTypeValue(int value) {
            this.channelUserType_ = value;
        }

        private void setPageParam(PageParam pageParam) {
            if (pageParam != null) {
                this.pageParam_ = pageParam;
            } else {
                throw new NullPointerException();
            }
        }

        private void setUid(long uid) {
            this.uid_ = uid;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetChannelUserListReq();
                // No field is checked here, since every field of this message is optional.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetChannelUserListReq other = (YypGetChannelUserListReq) arg1;
                    // Scalars have no presence bit here, so zero counts as unset. A zero in other
                    // never counts as a value.
                    this.uid_ = visitor.visitLong(this.uid_ != 0L, this.uid_, other.uid_ != 0L, other.uid_);
                    this.pageParam_ = visitor.visitMessage(this.pageParam_, other.pageParam_);
                    this.channelUserType_ = visitor.visitInt(this.channelUserType_ != 0, this.channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Each tag is the field number shifted left three bits plus the wire type: uid
                    // 1<<3|0 = 8, pageParam 2<<3|2 = 18 (length-delimited), channelUserType 3<<3|0
                    // = 24. These must stay in step with the *_FIELD_NUMBER constants.
                    while (!done) {
                        try {
                            // Tags: 8 = uid, 18 = pageParam, 24 = channelUserType; 0 marks the end of input
                            int tag = input.x();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.k();
                            } else if (tag == 18) {
                                // A pageParam that arrives more than once is merged into the one
                                // already read, not replaced by it, so fields from the earlier
                                // copy survive unless the later copy sets them.
                                PageParam.Builder builder = this.pageParam_ != null ? (PageParam.Builder) this.pageParam_.toBuilder() : null;
                                this.pageParam_ = input.a(PageParam.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.pageParam_);
                                    this.pageParam_ = builder.buildPartial();
                                }
                            } else if (tag == 24) {
                                this.channelUserType_ = input.f();
                            } else if (!input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Fields read before the failure stay attached to the exception
                            // through setUnfinishedMessage, so a caller can still inspect the
                            // partly parsed message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O errors are rewrapped the same way, keeping only their
                            // message text.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the parser is created once
                    // even when several threads ask for it at the same moment.
                    if (PARSER == null) {
                        synchronized (YypGetChannelUserListReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Both GET_DEFAULT_INSTANCE and a finished stream merge end here. A merge leaves its
            // result in this, not in the returned value.
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public ChannelUserType getChannelUserType() {
            // A stored number with no matching constant, for example one set through
            // setChannelUserTypeValue, comes back as UNRECOGNIZED. getChannelUserTypeValue still
            // returns the raw number.
            ChannelUserType forNumber = ChannelUserType.forNumber(this.channelUserType_);
            return forNumber == null ? ChannelUserType.UNRECOGNIZED : forNumber;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public int getChannelUserTypeValue() {
            return this.channelUserType_;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell an unset field from an empty one.
            PageParam pageParam = this.pageParam_;
            return pageParam == null ? PageParam.getDefaultInstance() : pageParam;
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. After the first call the cached size is
            // returned, which relies on the message not changing after it is built.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            long uid = this.uid_;
            int size = uid != 0L ? CodedOutputStream.a(1, uid) + 0 : 0;
            if (this.pageParam_ != null) {
                size += CodedOutputStream.a(2, getPageParam());
            }
            // A channelUserType equal to NEW's number is left off the wire and takes no space.
            // This test must match writeTo exactly, or delimited output would carry a wrong length
            // prefix.
            if (this.channelUserType_ != ChannelUserType.NEW.getNumber()) {
                size += CodedOutputStream.a(3, this.channelUserType_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public long getUid() {
            return this.uid_;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public boolean hasPageParam() {
            return this.pageParam_ != null;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long uid = this.uid_;
            if (uid != 0L) {
                codedOutputStream.d(1, uid);
            }
            if (this.pageParam_ != null) {
                codedOutputStream.c(2, getPageParam());
            }
            if (this.channelUserType_ != ChannelUserType.NEW.getNumber()) {
                codedOutputStream.d(3, this.channelUserType_);
            }
        }

        public static Builder newBuilder(YypGetChannelUserListReq yypGetChannelUserListReq) {
            // Starts from the default and copies every field set in the given message. The given
            // message itself is not changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetChannelUserListReq);
        }

        public static YypGetChannelUserListReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelUserListReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setPageParam(PageParam.Builder builder) {
            // The builder is built at this point, so changes made to it afterwards do not reach
            // this message.
            this.pageParam_ = builder.build();
        }

        public static YypGetChannelUserListReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserListReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelUserListReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface YypGetChannelUserListReqOrBuilder extends MessageLiteOrBuilder {
        ChannelUserType getChannelUserType();

        int getChannelUserTypeValue();

        PageParam getPageParam();

        long getUid();

        boolean hasPageParam();
    }
}
