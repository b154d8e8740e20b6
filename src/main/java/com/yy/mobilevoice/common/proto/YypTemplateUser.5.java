package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * This is the outer holder for the channel-admin request and entry messages. It has no state of
 * its own.
 */
public final class YypTemplateUser {
    public interface YypGetChannelAdminListReqOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * @return The uid.
         */
        long getUid();

        /**
         * @return The topSid.
         */
        long getTopSid();
    }

    /**
     * This is the request message with two 64-bit fields, uid (field 1) and topSid (field 2). Both
     * default to 0, and a 0 is not sent on the wire.
     */
    public  static final class YypGetChannelAdminListReq extends
            GeneratedMessageLite<
                    YypGetChannelAdminListReq, YypGetChannelAdminListReq.Builder> implements
            YypGetChannelAdminListReqOrBuilder {
        private YypGetChannelAdminListReq() {
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int TOP_SID_FIELD_NUMBER = 2;
        private long topSid_;
        /**
         * @return The topSid.
         */
        @Override
        public long getTopSid() {
            return topSid_;
        }
        /**
         * @param value The topSid to set.
         */
        private void setTopSid(long value) {

            topSid_ = value;
        }
        private void clearTopSid() {

            topSid_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero values are left off the wire entirely. A reader that gets no field 1 sees uid
            // as 0, the same as if 0 had been sent.
            if (uid_ != 0L) {
                output.d(1, uid_);
            }
            if (topSid_ != 0L) {
                output.d(2, topSid_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size is not yet computed. Once stored, the cached size is
            // returned without looking at the fields again. It stays right only while the fields
            // do not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // These conditions must match writeTo exactly. If a field is counted here but not
            // written there, or the reverse, the cached size disagrees with the bytes actually
            // produced.
            if (uid_ != 0L) {
                size += CodedOutputStream.a(1, uid_);
            }
            if (topSid_ != 0L) {
                size += CodedOutputStream.a(2, topSid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypGetChannelAdminListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetChannelAdminListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetChannelAdminListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the shared immutable default. Field changes go through
            // copyOnWrite and never touch DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypGetChannelAdminListReq prototype) {
            // Only the nonzero or non-empty fields of prototype carry over, following the presence
            // rules used in the merge visitor.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypGetChannelAdminListReq, Builder> implements
                YypGetChannelAdminListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                // copyOnWrite runs before each change so that a message already returned from
                // build() is not altered through this builder.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * @return The topSid.
             */
            @Override
            public long getTopSid() {
                return instance.getTopSid();
            }
            /**
             * @param value The topSid to set.
             * @return This builder for chaining.
             */
            public Builder setTopSid(long value) {
                copyOnWrite();
                instance.setTopSid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearTopSid() {
                copyOnWrite();
                instance.clearTopSid();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetChannelAdminListReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    // This returns a non-null value unconditionally because the message has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There is nothing to freeze, since every field is a primitive or an immutable
                    // String.
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetChannelAdminListReq other = (YypGetChannelAdminListReq) arg1;
                    // A field counts as present only when it is nonzero. A merge therefore cannot
                    // tell an explicit 0 in other from an unset field.
                    uid_ = visitor.visitLong(
                            uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    topSid_ = visitor.visitLong(
                            topSid_ != 0L, topSid_,
                            other.topSid_ != 0L, other.topSid_);
                    MergeFromVisitor mergeState = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. So 8 is (1 << 3) | 0, uid as a varint, and 16 is (2 << 3) | 0,
                            // topSid as a varint. Changing a field number in the writer means
                            // changing the matching case label here.
                            switch (tag) {
                                // A tag of 0 ends the loop. An empty input therefore leaves every
                                // field at zero.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped so that data from a sender with
                                    // extra fields still parses. A false return from skipField
                                    // stops the loop just as tag 0 does.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    uid_ = input.k();
                                    break;
                                }
                                case 16: {
                                    topSid_ = input.k();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped so it can leave this untyped
                            // method. The partly filled message is attached so the caller can see
                            // what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<YypGetChannelAdminListReq> parser = PARSER;
                    if (parser == null) {
                        // This is double-checked locking. The second read inside the lock stops
                        // two threads that both saw null from each creating a parser.
                        synchronized (YypGetChannelAdminListReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind without a case above fails here and never returns a value.
            throw new UnsupportedOperationException();
        }


        private static final YypGetChannelAdminListReq DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen once, when the class is loaded. Every
            // parse, builder and getDefaultInstance call shares it.
            YypGetChannelAdminListReq defaultInstance = new YypGetChannelAdminListReq();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypGetChannelAdminListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile lets a parser assigned inside the lock be seen fully built by threads that read
         * PARSER without taking the lock.
         */
        private static volatile Parser<YypGetChannelAdminListReq> PARSER;

        public static Parser<YypGetChannelAdminListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChannelAdminOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The uid.
         */
        long getUid();

        /**
         * @return The username.
         */
        String getUsername();
        /**
         * @return The bytes for username.
         */
        ByteString
        getUsernameBytes();

        /**
         * @return The headUrl.
         */
        String getHeadUrl();
        /**
         * @return The bytes for headUrl.
         */
        ByteString
        getHeadUrlBytes();

        /**
         * @return The roleId.
         */
        int getRoleId();
    }
    /**
     * This is one admin entry: uid, username, headUrl and roleId as fields 1 to 4. A zero number
     * or empty string is treated as unset when writing and merging.
     */
    public  static final class ChannelAdmin extends
            GeneratedMessageLite<
                    ChannelAdmin, ChannelAdmin.Builder> implements
            ChannelAdminOrBuilder {
        /**
         * The strings start as "" rather than null. The isEmpty checks in writeTo,
         * getSerializedSize and the merge visitor depend on that.
         */
        private ChannelAdmin() {
            username_ = "";
            headUrl_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        private String username_;
        /**
         * @return The username.
         */
        @Override
        public String getUsername() {
            return username_;
        }
        /**
         * @return The bytes for username.
         */
        @Override
        public ByteString
        getUsernameBytes() {
            // The string is encoded on every call, so each call builds a new ByteString. Callers
            // that need it repeatedly should keep the result.
            return ByteString.copyFromUtf8(username_);
        }
        /**
         * @param value The username to set.
         */
        private void setUsername(
                String value) {
            // Null is refused so username_ never becomes null. A null value would break isEmpty in
            // writeTo.
            if (value == null) {
                throw new NullPointerException();
            }

            username_ = value;
        }
        private void clearUsername() {

            // This resets to the default instance's value, which is "" from the constructor, not
            // to null.
            username_ = getDefaultInstance().getUsername();
        }
        /**
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before conversion, so the stored String
            // turns back into the same bytes when written.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();

        }

        public static final int HEADURL_FIELD_NUMBER = 3;
        private String headUrl_;
        /**
         * @return The headUrl.
         */
        @Override
        public String getHeadUrl() {
            return headUrl_;
        }
        /**
         * @return The bytes for headUrl.
         */
        @Override
        public ByteString
        getHeadUrlBytes() {
            return ByteString.copyFromUtf8(headUrl_);
        }
        /**
         * @param value The headUrl to set.
         */
        private void setHeadUrl(
                String value) {
            // The same null rule as for username applies here, since headUrl_ is also read with
            // isEmpty.
            if (value == null) {
                throw new NullPointerException();
            }

            headUrl_ = value;
        }
        private void clearHeadUrl() {

            headUrl_ = getDefaultInstance().getHeadUrl();
        }
        /**
         * @param value The bytes for headUrl to set.
         */
        private void setHeadUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            headUrl_ = value.toStringUtf8();

        }

        public static final int ROLEID_FIELD_NUMBER = 4;
        private int roleId_;
        /**
         * @return The roleId.
         */
        @Override
        public int getRoleId() {
            return roleId_;
        }
        /**
         * @param value The roleId to set.
         */
        private void setRoleId(int value) {

            roleId_ = value;
        }
        private void clearRoleId() {

            roleId_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero numbers and empty strings are not written. A reader cannot tell an empty
            // username from one that was never set.
            if (uid_ != 0L) {
                output.d(1, uid_);
            }
            if (!username_.isEmpty()) {
                output.writeString(2, getUsername());
            }
            if (!headUrl_.isEmpty()) {
                output.writeString(3, getHeadUrl());
            }
            if (roleId_ != 0) {
                output.e(4, roleId_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The four conditions must mirror writeTo one for one, or the cached size will not
            // match the written length.
            if (uid_ != 0L) {
                size += CodedOutputStream.a(1, uid_);
            }
            if (!username_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getUsername());
            }
            if (!headUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getHeadUrl());
            }
            if (roleId_ != 0) {
                size += CodedOutputStream.b(4, roleId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static ChannelAdmin parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChannelAdmin parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChannelAdmin parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChannelAdmin parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ChannelAdmin prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChannelAdmin, Builder> implements
                ChannelAdminOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                // Every setter and clear in this builder calls copyOnWrite first. New mutators
                // must keep that order.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * @return The username.
             */
            @Override
            public String getUsername() {
                return instance.getUsername();
            }
            /**
             * @return The bytes for username.
             */
            @Override
            public ByteString
            getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            /**
             * @param value The username to set.
             * @return This builder for chaining.
             */
            public Builder setUsername(
                    String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            /**
             * @param value The bytes for username to set.
             * @return This builder for chaining.
             */
            public Builder setUsernameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            /**
             * @return The headUrl.
             */
            @Override
            public String getHeadUrl() {
                return instance.getHeadUrl();
            }
            /**
             * @return The bytes for headUrl.
             */
            @Override
            public ByteString
            getHeadUrlBytes() {
                return instance.getHeadUrlBytes();
            }
            /**
             * @param value The headUrl to set.
             * @return This builder for chaining.
             */
            public Builder setHeadUrl(
                    String value) {
                copyOnWrite();
                instance.setHeadUrl(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearHeadUrl() {
                copyOnWrite();
                instance.clearHeadUrl();
                return this;
            }
            /**
             * @param value The bytes for headUrl to set.
             * @return This builder for chaining.
             */
            public Builder setHeadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHeadUrlBytes(value);
                return this;
            }

            /**
             * @return The roleId.
             */
            @Override
            public int getRoleId() {
                return instance.getRoleId();
            }
            /**
             * @param value The roleId to set.
             * @return This builder for chaining.
             */
            public Builder setRoleId(int value) {
                copyOnWrite();
                instance.setRoleId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearRoleId() {
                copyOnWrite();
                instance.clearRoleId();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChannelAdmin();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChannelAdmin other = (ChannelAdmin) arg1;
                    uid_ = visitor.visitLong(
                            uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // For strings, presence means non-empty. An empty username or headUrl in other
                    // is treated the same as an absent one during a merge.
                    username_ = visitor.visitString(
                            !username_.isEmpty(), username_,
                            !other.username_.isEmpty(), other.username_);
                    headUrl_ = visitor.visitString(
                            !headUrl_.isEmpty(), headUrl_,
                            !other.headUrl_.isEmpty(), other.headUrl_);
                    roleId_ = visitor.visitInt(
                            roleId_ != 0, roleId_,
                            other.roleId_ != 0, other.roleId_);
                    MergeFromVisitor mergeState = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // Tags are (field << 3) | wireType. 8 is uid (field 1, varint), 18 is
                            // (2 << 3) | 2 for username as length-delimited bytes, 26 is (3 << 3)
                            // | 2 for headUrl, and 32 is (4 << 3) | 0 for roleId as a varint.
                            // These labels must agree with the field numbers used in writeTo.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped here instead of kept. A false
                                    // return from skipField ends the loop the same way tag 0 does.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    uid_ = input.k();
                                    break;
                                }
                                case 18: {
                                    String s = input.w();

                                    username_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.w();

                                    headUrl_ = s;
                                    break;
                                }
                                // Unlike uid, roleId is an int field, so it is read into an int
                                // here.
                                case 32: {

                                    roleId_ = input.j();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message is attached before wrapping, so fields
                            // parsed before the error stay visible to the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChannelAdmin> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChannelAdmin.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ChannelAdmin DEFAULT_INSTANCE;
        static {
            ChannelAdmin defaultInstance = new ChannelAdmin();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChannelAdmin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChannelAdmin> PARSER;

        public static Parser<ChannelAdmin> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
