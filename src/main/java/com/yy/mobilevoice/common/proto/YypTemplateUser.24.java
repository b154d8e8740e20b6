package com.yy.mobilevoice.common.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf-lite message and enum types for fetching a user's detail by uid and returning it as a
 * ChannelUser.
 */
public final class YypTemplateUser {

    /**
     * Numbers outside 0, 1, 2004 and 20004 have no constant and resolve to null.
     */
    public enum UserConstant implements Internal.EnumLite {
        noneOne(0),
        userMin(1),
        userMax(2004),
        userServerType(20004),
        UNRECOGNIZED(-1);

        public static final int noneOne_VALUE = 0;

        public static final int userMax_VALUE = 2004;

        public static final int userMin_VALUE = 1;

        public static final int userServerType_VALUE = 20004;

        private static final Internal.EnumLiteMap<UserConstant> internalValueMap = new Internal.EnumLiteMap<UserConstant>() {
            @Override
            public UserConstant findValueByNumber(int number) {
                return UserConstant.forNumber(number);
            }
        };

        private final int value;

        UserConstant(int i) {
            this.value = i;
        }

        /**
         * Only the four listed numbers map to a constant. Any other number, including -1, returns
         * null and never UNRECOGNIZED, so callers must handle null.
         */
        public static UserConstant forNumber(int i) {
            if (i == 0) {
                return noneOne;
            }
            if (i == 1) {
                return userMin;
            }
            if (i == 2004) {
                return userMax;
            }
            if (i != 20004) {
                return null;
            }
            return userServerType;
        }

        public static Internal.EnumLiteMap<UserConstant> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Kept for older callers. It gives the same result as forNumber, including null for
         * unknown numbers.
         */
        @Deprecated
        public static UserConstant valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED reports -1 here instead of throwing, and -1 is not accepted back by
            // forNumber.
            return this.value;
        }
    }

    public enum ChannelUserType implements Internal.EnumLite {
        NEW(0),
        ALL(1),
        UNRECOGNIZED(-1);

        public static final int ALL_VALUE = 1;

        public static final int NEW_VALUE = 0;

        private static final Internal.EnumLiteMap<ChannelUserType> internalValueMap = new Internal.EnumLiteMap<ChannelUserType>() {
            @Override
            public ChannelUserType findValueByNumber(int number) {
                return ChannelUserType.forNumber(number);
            }
        };

        private final int value;

        ChannelUserType(int i) {
            this.value = i;
        }

        /**
         * Only 0 and 1 map to a constant; any other number gives null rather than UNRECOGNIZED.
         */
        public static ChannelUserType forNumber(int i) {
            if (i == 0) {
                return NEW;
            }
            if (i != 1) {
                return null;
            }
            return ALL;
        }

        public static Internal.EnumLiteMap<ChannelUserType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static ChannelUserType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED returns -1, which forNumber maps back to null.
            return this.value;
        }
    }

    public enum OptAdminType implements Internal.EnumLite {
        ADD(0),
        DELETE(1),
        UNRECOGNIZED(-1);

        public static final int ADD_VALUE = 0;

        public static final int DELETE_VALUE = 1;

        private static final Internal.EnumLiteMap<OptAdminType> internalValueMap = new Internal.EnumLiteMap<OptAdminType>() {
            @Override
            public OptAdminType findValueByNumber(int number) {
                return OptAdminType.forNumber(number);
            }
        };

        private final int value;

        OptAdminType(int i) {
            this.value = i;
        }

        /**
         * Only 0 (ADD) and 1 (DELETE) map to a constant; any other number gives null rather than
         * UNRECOGNIZED.
         */
        public static OptAdminType forNumber(int i) {
            if (i == 0) {
                return ADD;
            }
            if (i != 1) {
                return null;
            }
            return DELETE;
        }

        public static Internal.EnumLiteMap<OptAdminType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static OptAdminType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED returns -1, which forNumber maps back to null.
            return this.value;
        }
    }

    public interface YypGetUserDetailReqOrBuilder extends MessageLiteOrBuilder {
        long getUid();
    }

    public interface YypGetUserDetailRespOrBuilder extends MessageLiteOrBuilder {
        ChannelUser getChannelUser();

        boolean hasChannelUser();
    }

    /**
     * Request holding a single uid in field 1. It is immutable once built; change it only through
     * Builder.
     */
    public static final class YypGetUserDetailReq extends GeneratedMessageLite<YypGetUserDetailReq, YypGetUserDetailReq.Builder> implements YypGetUserDetailReqOrBuilder {
        private static final YypGetUserDetailReq DEFAULT_INSTANCE = new YypGetUserDetailReq();
        private static volatile Parser<YypGetUserDetailReq> PARSER = null;
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        private YypGetUserDetailReq() {
        }

        static {
            // The shared default is frozen at class load. Every builder starts from it and copies
            // before writing, so it must never change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Resets to 0, which is the same as never set, since 0 is neither written nor reported as
         * present.
         */
        private void clearUid() {
            this.uid_ = 0;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetUserDetailReq yypGetUserDetailReq) {
            // Copies the given message's fields into a fresh builder; the given message is not
            // modified.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetUserDetailReq);
        }

        public static YypGetUserDetailReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a length prefix first, so it matches only data written with a delimited
            // writer.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetUserDetailReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static YypGetUserDetailReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypGetUserDetailReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        private void setUid(long j) {
            this.uid_ = j;
        }

        public static Parser<YypGetUserDetailReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static YypGetUserDetailReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The only way to set uid: the message's own setters are private.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YypGetUserDetailReq, Builder> implements YypGetUserDetailReqOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailReqOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            private Builder() {
                super(YypGetUserDetailReq.DEFAULT_INSTANCE);
            }

            public Builder setUid(long j) {
                // copyOnWrite runs before each edit so messages already built from this builder
                // are not changed.
                copyOnWrite();
                ((YypGetUserDetailReq) this.instance).setUid(j);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetUserDetailReq) this.instance).clearUid();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetUserDetailReq();
                case IS_INITIALIZED:
                    // A non-null result marks the message as initialized. This message has no
                    // required fields, so it always passes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    YypGetUserDetailReq yypGetUserDetailReq = (YypGetUserDetailReq) obj2;
                    // The "present" flags treat a uid of 0 as absent, so merging from a message
                    // whose uid is 0 keeps the current uid.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, yypGetUserDetailReq.uid_ != 0, yypGetUserDetailReq.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    while (!z) {
                        try {
                            int x = codedInputStream.x();
                            if (x != 0) {
                                // 8 is field 1 with wire type 0, a varint: (1 << 3) | 0. Any other
                                // nonzero value goes to the skip branch. The loop stops once that
                                // branch returns false or the value is 0.
                                if (x != 8) {
                                    if (codedInputStream.e(x)) {
                                        continue;
                                    }
                                } else {
                                    this.uid_ = codedInputStream.k();
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions that carry the partly
                            // filled message, so callers can inspect what was read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // The break falls through to the final return of DEFAULT_INSTANCE; fields were
                    // filled on this instance.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the one parser built under
                    // the class lock is seen fully constructed by every thread.
                    if (PARSER == null) {
                        synchronized (YypGetUserDetailReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailReqOrBuilder
        public long getUid() {
            return this.uid_;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long j = this.uid_;
            // A uid of 0 is never written, so an empty request serializes to zero bytes and reads
            // back as uid 0. Zero and "not set" cannot be told apart on the wire.
            if (j != 0) {
                codedOutputStream.d(1, j);
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Caching is sound only because a built
            // message no longer changes; all edits go through the Builder, which copies first.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            long j = this.uid_;
            // Stays 0 when uid is 0, consistent with writeTo writing nothing in that case.
            if (j != 0) {
                i2 = 0 + CodedOutputStream.a(1, j);
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }
    }

    /**
     * Response holding an optional ChannelUser in field 1. It is immutable once built; change it
     * only through Builder.
     */
    public static final class YypGetUserDetailResp extends GeneratedMessageLite<YypGetUserDetailResp, YypGetUserDetailResp.Builder> implements YypGetUserDetailRespOrBuilder {
        public static final int CHANNELUSER_FIELD_NUMBER = 1;
        private static final YypGetUserDetailResp DEFAULT_INSTANCE = new YypGetUserDetailResp();
        private static volatile Parser<YypGetUserDetailResp> PARSER;
        private YypTemplateUser.ChannelUser channelUser_;

        private YypGetUserDetailResp() {
        }

        static {
            // Frozen at class load because every builder and getChannelUser share this instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private void setChannelUser(YypTemplateUser.ChannelUser channelUser) {
            // Null is rejected with NullPointerException. Use clearChannelUser to unset the field.
            if (channelUser != null) {
                this.channelUser_ = channelUser;
                return;
            }
            throw new NullPointerException();
        }

        private void clearChannelUser() {
            // Back to unset: hasChannelUser turns false and getChannelUser returns the default.
            this.channelUser_ = null;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetUserDetailResp yypGetUserDetailResp) {
            // Copies the given message into a fresh builder; the given message is not modified.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetUserDetailResp);
        }

        public static YypGetUserDetailResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a length prefix first, so it matches only data written with a delimited
            // writer.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetUserDetailResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static YypGetUserDetailResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypGetUserDetailResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        private void mergeChannelUser(YypTemplateUser.ChannelUser channelUser) {
            YypTemplateUser.ChannelUser channelUser2 = this.channelUser_;
            // An unset or default current value is simply replaced. Otherwise the incoming fields
            // are merged over the existing ones, and fields left at default in the incoming
            // message keep their old values.
            if (channelUser2 == null || channelUser2 == YypTemplateUser.ChannelUser.getDefaultInstance()) {
                this.channelUser_ = channelUser;
            } else {
                this.channelUser_ = YypTemplateUser.ChannelUser.newBuilder(this.channelUser_).mergeFrom(channelUser).buildPartial();
            }
        }

        public static Parser<YypGetUserDetailResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static YypGetUserDetailResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The only way to set channelUser: the message's own setters are private.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YypGetUserDetailResp, Builder> implements YypGetUserDetailRespOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
            public boolean hasChannelUser() {
                return this.instance.hasChannelUser();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
            public YypTemplateUser.ChannelUser getChannelUser() {
                return this.instance.getChannelUser();
            }

            private Builder() {
                super(YypGetUserDetailResp.DEFAULT_INSTANCE);
            }

            public Builder setChannelUser(YypTemplateUser.ChannelUser channelUser) {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).setChannelUser(channelUser);
                return this;
            }

            /**
             * Builds the passed builder at this call, so its later edits are not seen.
             */
            public Builder setChannelUser(YypTemplateUser.ChannelUser.Builder builder) {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).setChannelUser(builder);
                return this;
            }

            public Builder mergeChannelUser(YypTemplateUser.ChannelUser channelUser) {
                // Copies first so earlier builds stay as they were, then merges as described at
                // the private mergeChannelUser.
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).mergeChannelUser(channelUser);
                return this;
            }

            public Builder clearChannelUser() {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).clearChannelUser();
                return this;
            }
        }

        private void setChannelUser(YypTemplateUser.ChannelUser.Builder builder) {
            // The builder is built at this point. Later changes to that builder do not reach this
            // message.
            this.channelUser_ = builder.build();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetUserDetailResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    this.channelUser_ = ((GeneratedMessageLite.Visitor) obj).visitMessage(this.channelUser_, ((YypGetUserDetailResp) obj2).channelUser_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    while (!z) {
                        try {
                            int x = codedInputStream.x();
                            if (x != 0) {
                                // 10 is field 1 with wire type 2, a length-delimited message: (1
                                // << 3) | 2.
                                if (x != 10) {
                                    if (codedInputStream.e(x)) {
                                        continue;
                                    }
                                } else {
                                    // If field 1 arrives more than once, the later copy is merged
                                    // into the earlier one rather than replacing it, as the
                                    // protobuf rule for embedded messages requires. The old value
                                    // is captured as a builder before readMessage overwrites the
                                    // field.
                                    YypTemplateUser.ChannelUser.Builder builder = this.channelUser_ != null ? (YypTemplateUser.ChannelUser.Builder) this.channelUser_.toBuilder() : null;
                                    this.channelUser_ = codedInputStream.readMessage(YypTemplateUser.ChannelUser.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.channelUser_);
                                        this.channelUser_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked creation as the request parser; relies on PARSER being
                    // volatile.
                    if (PARSER == null) {
                        synchronized (YypGetUserDetailResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
        public boolean hasChannelUser() {
            // Set means non-null. An empty ChannelUser that was set explicitly still counts as
            // present.
            return this.channelUser_ != null;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
        public YypTemplateUser.ChannelUser getChannelUser() {
            YypTemplateUser.ChannelUser channelUser = this.channelUser_;
            // Never returns null. When unset it gives the ChannelUser default instance, so use
            // hasChannelUser to tell unset from empty.
            return channelUser == null ? YypTemplateUser.ChannelUser.getDefaultInstance() : channelUser;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Only the null check decides whether field 1 is written. A ChannelUser that is set
            // but empty is still written, and hasChannelUser is true after reading it back.
            if (this.channelUser_ != null) {
                codedOutputStream.c(1, getChannelUser());
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means not yet computed. The cached size relies on channelUser_ not changing after
            // build.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            // Counts field 1 whenever it is non-null, even when empty, matching writeTo.
            if (this.channelUser_ != null) {
                i2 = 0 + CodedOutputStream.a(1, getChannelUser());
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }
    }
}
