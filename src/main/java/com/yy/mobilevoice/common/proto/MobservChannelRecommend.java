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
import com.google.protobuf.Internal;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;

/**
 * Holds the message types of this proto file. No extensions are declared, so registerAllExtensions
 * has nothing to add.
 */
public final class MobservChannelRecommend {
    private MobservChannelRecommend() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read access shared by the message and its Builder, so code can read fields from either one.
     */
    public interface QuickMatchBCOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool isMatch = 1;</code>
         * @return The isMatch.
         */
        boolean getIsMatch();

        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>int64 sid = 3;</code>
         * @return The sid.
         */
        long getSid();

        /**
         * <code>int64 ssid = 4;</code>
         * @return The ssid.
         */
        long getSsid();

        /**
         * <code>string token = 5;</code>
         * @return The token.
         */
        String getToken();
        /**
         * <code>string token = 5;</code>
         * @return The bytes for token.
         */
        ByteString
                getTokenBytes();
    }
    /**
     * Protobuf type {@code QuickMatchBC}
     */
    public  static final class QuickMatchBC extends
            GeneratedMessageLite<
                    QuickMatchBC, QuickMatchBC.Builder> implements
            QuickMatchBCOrBuilder {
        private QuickMatchBC() {
            // token_ starts as "" rather than null. The isEmpty checks in writeTo,
            // getSerializedSize and VISIT rely on it never being null.
            token_ = "";
        }
        public static final int ISMATCH_FIELD_NUMBER = 1;
        private boolean isMatch_;
        /**
         * <code>bool isMatch = 1;</code>
         * @return The isMatch.
         */
        @Override
        public boolean getIsMatch() {
            return isMatch_;
        }
        /**
         * <code>bool isMatch = 1;</code>
         * @param value The isMatch to set.
         */
        private void setIsMatch(boolean value) {

            isMatch_ = value;
        }
        /**
         * <code>bool isMatch = 1;</code>
         */
        private void clearIsMatch() {

            isMatch_ = false;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;
        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 2;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 2;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int SID_FIELD_NUMBER = 3;
        private long sid_;
        /**
         * <code>int64 sid = 3;</code>
         * @return The sid.
         */
        @Override
        public long getSid() {
            return sid_;
        }
        /**
         * <code>int64 sid = 3;</code>
         * @param value The sid to set.
         */
        private void setSid(long value) {

            sid_ = value;
        }
        /**
         * <code>int64 sid = 3;</code>
         */
        private void clearSid() {

            sid_ = 0L;
        }

        public static final int SSID_FIELD_NUMBER = 4;
        private long ssid_;
        /**
         * <code>int64 ssid = 4;</code>
         * @return The ssid.
         */
        @Override
        public long getSsid() {
            return ssid_;
        }
        /**
         * <code>int64 ssid = 4;</code>
         * @param value The ssid to set.
         */
        private void setSsid(long value) {

            ssid_ = value;
        }
        /**
         * <code>int64 ssid = 4;</code>
         */
        private void clearSsid() {

            ssid_ = 0L;
        }

        public static final int TOKEN_FIELD_NUMBER = 5;
        private String token_;
        /**
         * <code>string token = 5;</code>
         * @return The token.
         */
        @Override
        public String getToken() {
            return token_;
        }
        /**
         * <code>string token = 5;</code>
         * @return The bytes for token.
         */
        @Override
        public ByteString
        getTokenBytes() {
            // The UTF-8 bytes are re-encoded from token_ on every call. Nothing is cached
            // alongside the String.
            return ByteString.copyFromUtf8(token_);
        }
        /**
         * <code>string token = 5;</code>
         * @param value The token to set.
         */
        private void setToken(
                String value) {
            // Rejecting null here keeps token_ non-null, which the isEmpty checks in serialization
            // depend on.
            if (value == null) {
                throw new NullPointerException();
            }

            token_ = value;
        }
        /**
         * <code>string token = 5;</code>
         */
        private void clearToken() {

            // Resetting to the default instance's token gives "", so after clearing, the field is
            // omitted from the output again.
            token_ = getDefaultInstance().getToken();
        }
        /**
         * <code>string token = 5;</code>
         * @param value The bytes for token to set.
         */
        private void setTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bytes must be valid UTF-8 before they are stored as a String. Invalid input is
            // rejected here instead of being decoded with substitutions.
            checkByteStringIsUtf8(value);
            token_ = value.toStringUtf8();

        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields still at their default value (false, 0 or empty) are not written. A message
            // holding only defaults serializes to zero bytes. These conditions must stay identical
            // to those in getSerializedSize.
            if (isMatch_ != false) {
                output.writeBool(1, isMatch_);
            }
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
            if (sid_ != 0L) {
                output.writeInt64(3, sid_);
            }
            if (ssid_ != 0L) {
                output.writeInt64(4, ssid_);
            }
            if (!token_.isEmpty()) {
                output.writeString(5, getToken());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed. The
            // cache holds only because built messages are not mutated: builder setters go through
            // copyOnWrite first.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The fields and skip conditions must match writeTo one for one, or the cached size
            // will disagree with the bytes actually written.
            if (isMatch_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, isMatch_);
            }
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            if (sid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, sid_);
            }
            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, ssid_);
            }
            if (!token_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getToken());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static QuickMatchBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuickMatchBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuickMatchBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuickMatchBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuickMatchBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuickMatchBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QuickMatchBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QuickMatchBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QuickMatchBC parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuickMatchBC parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(QuickMatchBC prototype) {
            // The builder starts from the default instance and merges in the prototype's fields.
            // Under the merge rules in VISIT, default-valued fields of the prototype carry nothing
            // over.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Wraps a mutable copy of QuickMatchBC. Each setter returns this builder so calls can be
         * chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QuickMatchBC, Builder>
                implements
                QuickMatchBCOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchBC.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool isMatch = 1;</code>
             * @return The isMatch.
             */
            @Override
            public boolean getIsMatch() {
                return instance.getIsMatch();
            }
            /**
             * <code>bool isMatch = 1;</code>
             * @param value The isMatch to set.
             * @return This builder for chaining.
             */
            public Builder setIsMatch(boolean value) {
                // copyOnWrite runs before every mutation, so a message already returned from this
                // builder keeps its values when the builder is changed afterwards.
                copyOnWrite();
                instance.setIsMatch(value);
                return this;
            }
            /**
             * <code>bool isMatch = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsMatch() {
                copyOnWrite();
                instance.clearIsMatch();
                return this;
            }
            /**
             * <code>int64 uid = 2;</code>
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 2;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            /**
             * <code>int64 sid = 3;</code>
             * @return The sid.
             */
            @Override
            public long getSid() {
                return instance.getSid();
            }
            /**
             * <code>int64 sid = 3;</code>
             * @param value The sid to set.
             * @return This builder for chaining.
             */
            public Builder setSid(long value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }
            /**
             * <code>int64 sid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }
            /**
             * <code>int64 ssid = 4;</code>
             * @return The ssid.
             */
            @Override
            public long getSsid() {
                return instance.getSsid();
            }
            /**
             * <code>int64 ssid = 4;</code>
             * @param value The ssid to set.
             * @return This builder for chaining.
             */
            public Builder setSsid(long value) {
                copyOnWrite();
                instance.setSsid(value);
                return this;
            }
            /**
             * <code>int64 ssid = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearSsid() {
                copyOnWrite();
                instance.clearSsid();
                return this;
            }
            /**
             * <code>string token = 5;</code>
             * @return The token.
             */
            @Override
            public String getToken() {
                return instance.getToken();
            }
            /**
             * <code>string token = 5;</code>
             * @return The bytes for token.
             */
            @Override
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }
            /**
             * <code>string token = 5;</code>
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                    String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
            /**
             * <code>string token = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            /**
             * <code>string token = 5;</code>
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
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
                    return new QuickMatchBC();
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
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    QuickMatchBC other = (QuickMatchBC) arg1;
                    // During a merge a scalar counts as present only when it differs from its
                    // default. For example, other.uid_ == 0 cannot overwrite a non-zero uid_ here.
                    isMatch_ = visitor.visitBoolean(isMatch_, isMatch_,
                            other.isMatch_, other.isMatch_);
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    sid_ = visitor.visitLong(sid_ != 0L, sid_,
                            other.sid_ != 0L, other.sid_);
                    ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
                            other.ssid_ != 0L, other.ssid_);
                    // An empty token in other counts as unset, so merging can replace a token but
                    // never clear it.
                    token_ = visitor.visitString(!token_.isEmpty(), token_,
                            !other.token_.isEmpty(), other.token_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each case value is a wire tag: the field number shifted left three
                            // bits, ORed with the wire type. For example, isMatch is 1<<3|0 = 8,
                            // uid is 16, sid is 24, ssid is 32, and token is 5<<3|2 = 42, because
                            // strings are length-delimited. Renumbering a field or changing its
                            // type in writeTo must be matched here, or that field falls into the
                            // default branch and is dropped.
                            switch (tag) {
                                // Tag 0 is never a valid field tag. It signals the end of input,
                                // so it ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    isMatch_ = input.readBool();
                                    break;
                                }
                                case 16: {
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 24: {
                                    sid_ = input.readInt64();
                                    break;
                                }
                                case 32: {
                                    ssid_ = input.readInt64();
                                    break;
                                }
                                case 42: {
                                    token_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Unknown tags are skipped so that input written with newer fields
                                // can still be read.
                                default: {
                                    // Unknown fields are skipped; a failed skip ends the message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures leave the loop as a RuntimeException. The wrapped
                            // exception carries this message with whatever fields were read before
                            // the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain IO errors are converted to InvalidProtocolBufferException, so
                            // callers see a single exception type, which also carries the partial
                            // message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<QuickMatchBC> parser = PARSER;
                    // Double-checked locking on the volatile PARSER field. At most one parser is
                    // created, lazily, and it is then shared by all threads.
                    if (parser == null) {
                        synchronized (QuickMatchBC.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser
                                                <QuickMatchBC>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached only for a MethodToInvoke value that none of the cases above handle.
            throw new UnsupportedOperationException();
        }


        private static final QuickMatchBC DEFAULT_INSTANCE;
        static {
            // The default instance is created and made immutable once, when the class loads.
            // Parsers and new builders all start from it, so it must never be mutated.
            DEFAULT_INSTANCE = new QuickMatchBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static QuickMatchBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<QuickMatchBC> PARSER;

        public static Parser<QuickMatchBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * CancelQuickMatchResp has no fields, so its read interface adds nothing to
     * MessageLiteOrBuilder.
     */
    public interface CancelQuickMatchRespOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code CancelQuickMatchResp}
     */
    public  static final class CancelQuickMatchResp extends
            GeneratedMessageLite<
                    CancelQuickMatchResp, CancelQuickMatchResp.Builder> implements
            CancelQuickMatchRespOrBuilder {
        private CancelQuickMatchResp() {
        }

        /**
         * CancelQuickMatchResp declares no fields, so it writes nothing and its serialized size is
         * always 0.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // There are no fields, so the size is 0. It is still memoized, matching the protocol
            // used by the other message.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static CancelQuickMatchResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CancelQuickMatchResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CancelQuickMatchResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CancelQuickMatchResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CancelQuickMatchResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CancelQuickMatchResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CancelQuickMatchResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CancelQuickMatchResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CancelQuickMatchResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CancelQuickMatchResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(CancelQuickMatchResp prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }


        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CancelQuickMatchResp, Builder>
                implements
                CancelQuickMatchRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.CancelQuickMatchResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CancelQuickMatchResp();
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
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CancelQuickMatchResp other = (CancelQuickMatchResp) arg1;
                    // There are no fields to merge; VISIT leaves this message unchanged.
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // The message has no fields: every tag is skipped until the end.
                            if (tag != 0 && input.skipField(tag)) {
                                continue;
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CancelQuickMatchResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (CancelQuickMatchResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser
                                                <CancelQuickMatchResp>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final CancelQuickMatchResp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CancelQuickMatchResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CancelQuickMatchResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CancelQuickMatchResp> PARSER;

        public static Parser<CancelQuickMatchResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CancelQuickMatchReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request with no fields: its only content is the message type itself. It always serializes to
     * zero bytes, and any input parses to the default value.
     */
    public static final class CancelQuickMatchReq extends GeneratedMessageLite<CancelQuickMatchReq, CancelQuickMatchReq.Builder> implements CancelQuickMatchReqOrBuilder {
        private static final CancelQuickMatchReq DEFAULT_INSTANCE = new CancelQuickMatchReq();
        private static volatile Parser<CancelQuickMatchReq> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<CancelQuickMatchReq, Builder> implements CancelQuickMatchReqOrBuilder {
            private Builder() {
                super(CancelQuickMatchReq.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CancelQuickMatchReq();
                case IS_INITIALIZED:
                    break;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CancelQuickMatchReq quickMatchReq = (CancelQuickMatchReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int iReadTag = ((CodedInputStream) arg0).readTag();
                            // no fields: every tag is skipped until the end of input
                            if (iReadTag == 0 || !((CodedInputStream) arg0).skipField(iReadTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation of the shared parser. The volatile field makes
                    // the unlocked first read sound, and at most one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (CancelQuickMatchReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared default instance at class load, so builders that start from it
            // copy before any write.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CancelQuickMatchReq() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // No fields means the size is always 0. It is still cached so it follows the same -1
            // convention as the other messages.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static Parser<CancelQuickMatchReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static CancelQuickMatchReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CancelQuickMatchReq prototype) {
            // Starts from the default and merges the prototype in, using the zero/empty-as-unset
            // rules of the VISIT merge.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static CancelQuickMatchReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelQuickMatchReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelQuickMatchReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface QuickMatchRespOrBuilder extends MessageLiteOrBuilder {
        boolean getIsMatch();

        long getSid();

        long getSsid();

        String getToken();

        ByteString getTokenBytes();

        long getUid();
    }

    /**
     * Reply to a quick match. Every field uses proto3 defaults (false, 0, ""), so a field left at
     * its default is indistinguishable from one never sent.
     */
    public static final class QuickMatchResp extends GeneratedMessageLite<QuickMatchResp, QuickMatchResp.Builder> implements QuickMatchRespOrBuilder {
        public static final int ISMATCH_FIELD_NUMBER = 1;
        private static final QuickMatchResp DEFAULT_INSTANCE = new QuickMatchResp();
        private static volatile Parser<QuickMatchResp> PARSER = null;
        public static final int SID_FIELD_NUMBER = 3;
        public static final int SSID_FIELD_NUMBER = 4;
        public static final int TOKEN_FIELD_NUMBER = 5;
        public static final int UID_FIELD_NUMBER = 2;
        private boolean isMatch_;
        private long sid_;
        private long ssid_;
        private long uid_;
        private String token_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<QuickMatchResp, Builder> implements QuickMatchRespOrBuilder {
            public Builder clearIsMatch() {
                // Each setter and clearer copies the shared instance before changing it. Messages
                // that were already built from this Builder stay unchanged.
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearIsMatch();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public boolean getIsMatch() {
                return ((QuickMatchResp) this.instance).getIsMatch();
            }

            public Builder setIsMatch(boolean value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setIsMatch(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearUid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getUid() {
                return ((QuickMatchResp) this.instance).getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setUid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearSid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getSid() {
                return ((QuickMatchResp) this.instance).getSid();
            }

            public Builder setSid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setSid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearSsid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getSsid() {
                return ((QuickMatchResp) this.instance).getSsid();
            }

            public Builder setSsid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setSsid(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearToken();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public String getToken() {
                return ((QuickMatchResp) this.instance).getToken();
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public ByteString getTokenBytes() {
                return ((QuickMatchResp) this.instance).getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setToken(value);
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setTokenBytes(value);
                return this;
            }

            private Builder() {
                super(QuickMatchResp.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Shared by the stream loop below. It starts false on every call, so each parse reads
            // until its own end of input.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickMatchResp();
                case IS_INITIALIZED:
                    break;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    QuickMatchResp quickMatchResp = (QuickMatchResp) arg1;
                    // isMatch has no presence test: both flags are the values themselves. So a
                    // false on either side counts as unset, and a merge never turns true back into
                    // false.
                    boolean isMatch = this.isMatch_;
                    boolean otherIsMatch = quickMatchResp.isMatch_;
                    this.isMatch_ = visitor.visitBoolean(isMatch, isMatch, otherIsMatch, otherIsMatch);
                    long uid = this.uid_;
                    // Zero counts as "not set" for the numeric fields. A merge therefore keeps
                    // this uid when the other message carries 0, so a merge can never clear a
                    // value back to 0.
                    boolean hasUid = uid != 0;
                    long otherUid = quickMatchResp.uid_;
                    this.uid_ = visitor.visitLong(hasUid, uid, otherUid != 0, otherUid);
                    long sid = this.sid_;
                    boolean hasSid = sid != 0;
                    long otherSid = quickMatchResp.sid_;
                    this.sid_ = visitor.visitLong(hasSid, sid, otherSid != 0, otherSid);
                    long ssid = this.ssid_;
                    boolean hasSsid = ssid != 0;
                    long otherSsid = quickMatchResp.ssid_;
                    this.ssid_ = visitor.visitLong(hasSsid, ssid, otherSsid != 0, otherSsid);
                    // An empty token is treated as absent, the same way zero is for the longs
                    // above.
                    this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !quickMatchResp.token_.isEmpty(), quickMatchResp.token_);
                    // The merge visitor is fetched but not compared against. The return of this
                    // does not depend on which visitor was passed.
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int iReadTag = ((CodedInputStream) arg0).readTag();
                            // A zero tag means the input has run out, because no valid field
                            // number is 0.
                            if (iReadTag == 0) {
                                done = true;
                            } else if (iReadTag == 8) {
                                this.isMatch_ = ((CodedInputStream) arg0).readBool();
                            } else if (iReadTag == 16) {
                                this.uid_ = ((CodedInputStream) arg0).readInt64();
                            } else if (iReadTag == 24) {
                                this.sid_ = ((CodedInputStream) arg0).readInt64();
                            } else if (iReadTag == 32) {
                                this.ssid_ = ((CodedInputStream) arg0).readInt64();
                            } else if (iReadTag == 42) {
                                this.token_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (!((CodedInputStream) arg0).skipField(iReadTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The lock only guards the first
                    // call.
                    if (PARSER == null) {
                        synchronized (QuickMatchResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // IS_INITIALIZED and GET_DEFAULT_INSTANCE both fall through to here. With no required
            // fields, the default instance stands as the non-null "initialized" answer as well as
            // the default.
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private QuickMatchResp() {
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public boolean getIsMatch() {
            return this.isMatch_;
        }

        private void setIsMatch(boolean value) {
            this.isMatch_ = value;
        }

        private void clearIsMatch() {
            this.isMatch_ = false;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getSid() {
            return this.sid_;
        }

        private void setSid(long value) {
            this.sid_ = value;
        }

        private void clearSid() {
            this.sid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void clearSsid() {
            this.ssid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public String getToken() {
            return this.token_;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public ByteString getTokenBytes() {
            // Encodes on every call, so it returns a new ByteString each time.
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            // Null is refused so that token_ is never null. The isEmpty checks in writeTo,
            // getSerializedSize and the merge rely on that.
            if (value == null) {
                throw new NullPointerException();
            }
            this.token_ = value;
        }

        private void clearToken() {
            // Resets to the default instance's value, which is the same "" the field starts with.
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here instead of being stored and then failing, or changing,
            // when written out as a string.
            checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean isMatch = this.isMatch_;
            // Default values are not written. A message with every field at its default serializes
            // to zero bytes. This test has to match the one in getSerializedSize, or the reported
            // size will differ from the bytes written.
            if (isMatch) {
                output.writeBool(1, isMatch);
            }
            long uid = this.uid_;
            if (uid != 0) {
                output.writeInt64(2, uid);
            }
            long sid = this.sid_;
            if (sid != 0) {
                output.writeInt64(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                output.writeInt64(4, ssid);
            }
            // An empty token is left off the wire, so a parse gives back "" for it, never null.
            if (!this.token_.isEmpty()) {
                output.writeString(5, getToken());
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // The size is cached after the first call, with -1 meaning not yet computed. This
            // relies on the message not changing after it is built; setters are private and
            // reached only through the Builder's copy-on-write.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            boolean isMatch = this.isMatch_;
            int result = 0;
            if (isMatch) {
                // computeBoolSize for field 1 is 2 bytes: one tag byte plus one value byte.
                result = 0 + CodedOutputStream.computeBoolSize(1, isMatch);
            }
            long uid = this.uid_;
            if (uid != 0) {
                result += CodedOutputStream.computeInt64Size(2, uid);
            }
            long sid = this.sid_;
            if (sid != 0) {
                result += CodedOutputStream.computeInt64Size(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                result += CodedOutputStream.computeInt64Size(4, ssid);
            }
            if (!this.token_.isEmpty()) {
                // Adds the tag, the length prefix and the UTF-8 bytes. For example, "abc" at field
                // 5 costs 1 + 1 + 3 = 5 bytes.
                result += CodedOutputStream.computeStringSize(5, getToken());
            }
            this.memoizedSerializedSize = result;
            return result;
        }

        public static Parser<QuickMatchResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static QuickMatchResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QuickMatchResp prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static QuickMatchResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuickMatchResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuickMatchResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
  /**
   * Immutable lite message of five proto3 string fields. Every field defaults to "" and is never
   * null, because the setters reject null and parsing only assigns strings it has read.
   */
  public static final class QuickMatchReq extends
      GeneratedMessageLite<
          QuickMatchReq, QuickMatchReq.Builder> implements
      QuickMatchReqOrBuilder {
    /**
     * The constructor is private; instances come from the default instance, the Builder, or
     * parsing.
     */
    private QuickMatchReq() {
    }
    public static final int GAMEID_FIELD_NUMBER = 1;
    private String gameId_ = "";
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    @Override
    public String getGameId() {
      return gameId_;
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    @Override
    public ByteString
        getGameIdBytes() {
      // Each call re-encodes the string to UTF-8, so callers in a loop pay that cost every time.
      return ByteString.copyFromUtf8(gameId_);
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void setGameId(
        String value) {
      // Null is rejected because the serializer calls isEmpty on the field without a null check.
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameId_ = value;
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void clearGameId() {
      
      // Reset to the default instance value, which is "".
      gameId_ = getDefaultInstance().getGameId();
    }
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    private void setGameIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, so a String field never holds bytes that fail to decode.
  checkByteStringIsUtf8(value);
      
      gameId_ = value.toStringUtf8();
    }

    public static final int GAMENAME_FIELD_NUMBER = 2;
    private String gameName_ = "";
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    @Override
    public String getGameName() {
      return gameName_;
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    @Override
    public ByteString
        getGameNameBytes() {
      return ByteString.copyFromUtf8(gameName_);
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void setGameName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameName_ = value;
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void clearGameName() {
      
      gameName_ = getDefaultInstance().getGameName();
    }
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    private void setGameNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameName_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 3;
    private String gamePartition_ = "";
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    @Override
    public String getGamePartition() {
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    @Override
    public ByteString
        getGamePartitionBytes() {
      return ByteString.copyFromUtf8(gamePartition_);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void setGamePartition(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gamePartition_ = value;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void clearGamePartition() {
      
      gamePartition_ = getDefaultInstance().getGamePartition();
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    private void setGamePartitionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gamePartition_ = value.toStringUtf8();
    }

    public static final int GAMELEVELS_FIELD_NUMBER = 4;
    private String gameLevels_ = "";
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    @Override
    public String getGameLevels() {
      return gameLevels_;
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    @Override
    public ByteString
        getGameLevelsBytes() {
      return ByteString.copyFromUtf8(gameLevels_);
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void setGameLevels(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameLevels_ = value;
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void clearGameLevels() {
      
      gameLevels_ = getDefaultInstance().getGameLevels();
    }
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    private void setGameLevelsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameLevels_ = value.toStringUtf8();
    }

    public static final int TOKEN_FIELD_NUMBER = 5;
    private String token_ = "";
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    @Override
    public String getToken() {
      return token_;
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    @Override
    public ByteString
        getTokenBytes() {
      return ByteString.copyFromUtf8(token_);
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void setToken(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      token_ = value;
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void clearToken() {
      
      token_ = getDefaultInstance().getToken();
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    private void setTokenBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      token_ = value.toStringUtf8();
    }

    public static QuickMatchReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static QuickMatchReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static QuickMatchReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuickMatchReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuickMatchReq parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static QuickMatchReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder wraps a copy of the default instance; build results share no state with it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QuickMatchReq prototype) {
      // The prototype is merged field by field, so its empty fields stay at the default.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          QuickMatchReq, Builder>
        implements
          QuickMatchReqOrBuilder {
      /**
       * Only dynamicMethod NEW_BUILDER or newBuilder create a Builder.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      @Override
      public String getGameId() {
        return instance.getGameId();
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      @Override
      public ByteString
          getGameIdBytes() {
        return instance.getGameIdBytes();
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder setGameId(
          String value) {
        // copyOnWrite clones the wrapped instance if it has already been handed out by build, so
        // earlier built messages never change.
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }
      /**
       * <pre>
       * 游戏id
       * </pre>
       *
       * <code>string gameId = 1;</code>
       */
      public Builder setGameIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      @Override
      public String getGameName() {
        return instance.getGameName();
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      @Override
      public ByteString
          getGameNameBytes() {
        return instance.getGameNameBytes();
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder setGameName(
          String value) {
        copyOnWrite();
        instance.setGameName(value);
        return this;
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder clearGameName() {
        copyOnWrite();
        instance.clearGameName();
        return this;
      }
      /**
       * <pre>
       * 游戏名
       * </pre>
       *
       * <code>string gameName = 2;</code>
       */
      public Builder setGameNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      @Override
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      @Override
      public ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>string gamePartition = 3;</code>
       */
      public Builder setGamePartitionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      @Override
      public String getGameLevels() {
        return instance.getGameLevels();
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      @Override
      public ByteString
          getGameLevelsBytes() {
        return instance.getGameLevelsBytes();
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder setGameLevels(
          String value) {
        copyOnWrite();
        instance.setGameLevels(value);
        return this;
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder clearGameLevels() {
        copyOnWrite();
        instance.clearGameLevels();
        return this;
      }
      /**
       * <pre>
       * 游戏关卡
       * </pre>
       *
       * <code>string gameLevels = 4;</code>
       */
      public Builder setGameLevelsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameLevelsBytes(value);
        return this;
      }

      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      @Override
      public String getToken() {
        return instance.getToken();
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      @Override
      public ByteString
          getTokenBytes() {
        return instance.getTokenBytes();
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder setToken(
          String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }
      /**
       * <pre>
       * token
       * </pre>
       *
       * <code>string token = 5;</code>
       */
      public Builder setTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

    }

    /**
     * Single dispatch point that the lite runtime calls for construction, merging, parsing and
     * parser lookup; any method not handled here throws.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QuickMatchReq();
        }
        case IS_INITIALIZED: {
          // Returning a non-null value reports the message as initialized; proto3 has no required
          // fields, so every instance passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no lists or maps to freeze, so this step has no work to do.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          QuickMatchReq other = (QuickMatchReq) arg1;
          // Under the merge visitor a non-empty string in other replaces this value, while an
          // empty one leaves it as it is, so merging cannot clear a field back to "".
          gameId_ = visitor.visitString(
              !gameId_.isEmpty(), gameId_,
              !other.gameId_.isEmpty(), other.gameId_);
          gameName_ = visitor.visitString(
              !gameName_.isEmpty(), gameName_,
              !other.gameName_.isEmpty(), other.gameName_);
          gamePartition_ = visitor.visitString(
              !gamePartition_.isEmpty(), gamePartition_,
              !other.gamePartition_.isEmpty(), other.gamePartition_);
          gameLevels_ = visitor.visitString(
              !gameLevels_.isEmpty(), gameLevels_,
              !other.gameLevels_.isEmpty(), other.gameLevels_);
          token_ = visitor.visitString(
              !token_.isEmpty(), token_,
              !other.token_.isEmpty(), other.token_);
          // This block is empty because the message has no repeated, map or oneof fields that
          // would need extra merge bookkeeping.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              // Each tag is (field number << 3) | wire type, and every field here uses wire type 2
              // (length-delimited), so 10 = 1<<3|2 for gameId, 18 for gameName, 26 for
              // gamePartition, 34 for gameLevels and 42 for token.
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input has no more bytes, so the loop ends and parsing
                // stops.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped, not kept, so fields from a newer schema are dropped
                  // when this message is re-serialized; skipField returns false on an end-group
                  // tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A repeated tag overwrites the earlier value, so for a scalar string the last
                // occurrence on the wire wins.
                case 10: {
                  // readString decodes the bytes as UTF-8 without rejecting malformed input,
                  // unlike the Bytes setters, which check the encoding first.
                  String s = input.readString();

                  gameId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();

                  gameName_ = s;
                  break;
                }
                case 26: {
                  String s = input.readString();

                  gamePartition_ = s;
                  break;
                }
                case 34: {
                  String s = input.readString();

                  gameLevels_ = s;
                  break;
                }
                case 42: {
                  String s = input.readString();

                  token_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors come out wrapped in a RuntimeException carrying the partly filled
            // message; the static parseFrom helpers of the runtime unwrap it again.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain IO failures are turned into InvalidProtocolBufferException here so that
            // callers see one exception type for any bad input.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking, and the volatile field makes
          // the first fully built parser visible to other threads.
          if (PARSER == null) {
            synchronized (QuickMatchReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<QuickMatchReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for method kinds this message does not handle.
      throw new UnsupportedOperationException();
    }

    @Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, and -1 means it has not been computed yet.
      // This is only valid because a built message is immutable; the Builder mutates a fresh copy,
      // which has its own cache.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Empty strings are proto3 defaults and are never written, so a field set to "" is
      // indistinguishable on the wire from one never set. For example, gameId "ab" costs 1 tag
      // byte + 1 length byte + 2 data bytes = 4.
      if (!gameId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getGameId());
      }
      if (!gameName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getGameName());
      }
      if (!gamePartition_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getGamePartition());
      }
      if (!gameLevels_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getGameLevels());
      }
      if (!token_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getToken());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order, and the same empty checks as getSerializedSize
      // keep the byte count and the size cache in agreement.
      if (!gameId_.isEmpty()) {
        output.writeString(1, getGameId());
      }
      if (!gameName_.isEmpty()) {
        output.writeString(2, getGameName());
      }
      if (!gamePartition_.isEmpty()) {
        output.writeString(3, getGamePartition());
      }
      if (!gameLevels_.isEmpty()) {
        output.writeString(4, getGameLevels());
      }
      if (!token_.isEmpty()) {
        output.writeString(5, getToken());
      }
    }

    /**
     * The default instance is made immutable in the static initializer, so it can be shared; every
     * parse and newBuilder call starts from it.
     */
    private static final QuickMatchReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new QuickMatchReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static QuickMatchReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QuickMatchReq> PARSER;

    public static Parser<QuickMatchReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either.
   */
  public interface QuickMatchReqOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    String getGameId();
    /**
     * <pre>
     * 游戏id
     * </pre>
     *
     * <code>string gameId = 1;</code>
     */
    ByteString
        getGameIdBytes();

    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    String getGameName();
    /**
     * <pre>
     * 游戏名
     * </pre>
     *
     * <code>string gameName = 2;</code>
     */
    ByteString
        getGameNameBytes();

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    String getGamePartition();
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>string gamePartition = 3;</code>
     */
    ByteString
        getGamePartitionBytes();

    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    String getGameLevels();
    /**
     * <pre>
     * 游戏关卡
     * </pre>
     *
     * <code>string gameLevels = 4;</code>
     */
    ByteString
        getGameLevelsBytes();

    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    String getToken();
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 5;</code>
     */
    ByteString
        getTokenBytes();
  }

    /**
     * Immutable proto3 lite message. Its eleven fields are numbered 1 to 11, and the field
     * numbers, not the names, define the wire format, so they must stay stable. Instances change
     * only through Builder.
     */
    public static final class RecommendPlayer extends
            GeneratedMessageLite<
                    RecommendPlayer, RecommendPlayer.Builder> implements
                RecommendPlayerOrBuilder {
        /**
         * Strings start as "" rather than null. writeTo, getSerializedSize and the visitor call
         * isEmpty() on them without a null check.
         */
        private RecommendPlayer() {
            avatarLogo_ = "";
            nickname_ = "";
            sign_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        public long getUid() {
            return uid_;
        }
        private void setUid(long value) {

            uid_ = value;
        }
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int AVATARLOGO_FIELD_NUMBER = 2;
        private String avatarLogo_;
        /**
         * <code>string avatarLogo = 2;</code>
         */
        public String getAvatarLogo() {
            return avatarLogo_;
        }
        /**
         * <code>string avatarLogo = 2;</code>
         */
        public ByteString
        getAvatarLogoBytes() {
            // A new ByteString is encoded from the stored String on every call. Callers that need
            // the bytes repeatedly should keep the result.
            return ByteString.copyFromUtf8(avatarLogo_);
        }
        /**
         * <code>string avatarLogo = 2;</code>
         */
        private void setAvatarLogo(
                String value) {
            // Null is refused, so the field is never null. The serialization code depends on this.
            if (value == null) {
                throw new NullPointerException();
            }

            avatarLogo_ = value;
        }
        /**
         * <code>string avatarLogo = 2;</code>
         */
        private void clearAvatarLogo() {

            // Resets to the default instance's value, which is "", so the field is skipped again
            // on write.
            avatarLogo_ = getDefaultInstance().getAvatarLogo();
        }
        /**
         * <code>string avatarLogo = 2;</code>
         */
        private void setAvatarLogoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Raw bytes must be valid UTF-8 before they are stored as a string field. Invalid
            // bytes cause an exception here instead of silently mis-decoded text.
            checkByteStringIsUtf8(value);
            avatarLogo_ = value.toStringUtf8();

        }

        public static final int SEX_FIELD_NUMBER = 3;
        private int sex_;
        public int getSex() {
            return sex_;
        }
        private void setSex(int value) {

            sex_ = value;
        }
        private void clearSex() {

            sex_ = 0;
        }

        public static final int NICKNAME_FIELD_NUMBER = 4;
        private String nickname_;
        /**
         * <code>string nickname = 4;</code>
         */
        public String getNickname() {
            return nickname_;
        }
        /**
         * <code>string nickname = 4;</code>
         */
        public ByteString
        getNicknameBytes() {
            return ByteString.copyFromUtf8(nickname_);
        }
        /**
         * <code>string nickname = 4;</code>
         */
        private void setNickname(
                String value) {
            // Same non-null rule as avatarLogo, because the empty check in writeTo would otherwise
            // fail.
            if (value == null) {
                throw new NullPointerException();
            }

            nickname_ = value;
        }
        /**
         * <code>string nickname = 4;</code>
         */
        private void clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
        }
        /**
         * <code>string nickname = 4;</code>
         */
        private void setNicknameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects non-UTF-8 input before decoding, as for avatarLogo.
            checkByteStringIsUtf8(value);
            nickname_ = value.toStringUtf8();

        }

        public static final int SIGN_FIELD_NUMBER = 5;
        private String sign_;
        /**
         * <code>string sign = 5;</code>
         */
        public String getSign() {
            return sign_;
        }
        /**
         * <code>string sign = 5;</code>
         */
        public ByteString
        getSignBytes() {
            return ByteString.copyFromUtf8(sign_);
        }
        /**
         * <code>string sign = 5;</code>
         */
        private void setSign(
                String value) {
            // Same non-null rule as the other string fields.
            if (value == null) {
                throw new NullPointerException();
            }

            sign_ = value;
        }
        /**
         * <code>string sign = 5;</code>
         */
        private void clearSign() {

            sign_ = getDefaultInstance().getSign();
        }
        /**
         * <code>string sign = 5;</code>
         */
        private void setSignBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other string byte setters.
            checkByteStringIsUtf8(value);
            sign_ = value.toStringUtf8();

        }

        public static final int ISINCHANNEL_FIELD_NUMBER = 6;
        private boolean isInChannel_;
        /**
         * <code>bool isInChannel = 6;</code>
         */
        public boolean getIsInChannel() {
            return isInChannel_;
        }
        /**
         * <code>bool isInChannel = 6;</code>
         */
        private void setIsInChannel(boolean value) {

            isInChannel_ = value;
        }
        /**
         * <code>bool isInChannel = 6;</code>
         */
        private void clearIsInChannel() {

            isInChannel_ = false;
        }

        public static final int ISONIM_FIELD_NUMBER = 7;
        private boolean isOnIm_;
        /**
         * <code>bool isOnIm = 7;</code>
         */
        public boolean getIsOnIm() {
            return isOnIm_;
        }
        /**
         * <code>bool isOnIm = 7;</code>
         */
        private void setIsOnIm(boolean value) {

            isOnIm_ = value;
        }
        /**
         * <code>bool isOnIm = 7;</code>
         */
        private void clearIsOnIm() {

            isOnIm_ = false;
        }

        public static final int ISONLINE_FIELD_NUMBER = 8;
        private boolean isOnLine_;
        /**
         * <code>bool isOnLine = 8;</code>
         */
        public boolean getIsOnLine() {
            return isOnLine_;
        }
        /**
         * <code>bool isOnLine = 8;</code>
         */
        private void setIsOnLine(boolean value) {

            isOnLine_ = value;
        }
        /**
         * <code>bool isOnLine = 8;</code>
         */
        private void clearIsOnLine() {

            isOnLine_ = false;
        }

        public static final int SID_FIELD_NUMBER = 9;
        private long sid_;
        public long getSid() {
            return sid_;
        }
        private void setSid(long value) {

            sid_ = value;
        }
        private void clearSid() {

            sid_ = 0L;
        }

        public static final int SSID_FIELD_NUMBER = 10;
        private long ssid_;
        public long getSsid() {
            return ssid_;
        }
        private void setSsid(long value) {

            ssid_ = value;
        }
        private void clearSsid() {

            ssid_ = 0L;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 11;
        private long timestamp_;
        public long getTimestamp() {
            return timestamp_;
        }
        private void setTimestamp(long value) {

            timestamp_ = value;
        }
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        /**
         * Proto3 scalar fields are written only when they differ from their default. A uid of 0,
         * false flags and empty strings produce no bytes at all, so an all-default message
         * serializes to zero length. Fields go out in ascending field-number order.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            long uid = uid_;
            // A zero uid is treated as unset and is not written. A receiver cannot tell an
            // explicit 0 from a missing uid.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!avatarLogo_.isEmpty()) {
                output.writeString(2, getAvatarLogo());
            }
            int sex = sex_;
            if (sex != 0) {
                output.writeInt32(3, sex);
            }
            if (!nickname_.isEmpty()) {
                output.writeString(4, getNickname());
            }
            if (!sign_.isEmpty()) {
                output.writeString(5, getSign());
            }
            boolean isInChannel = isInChannel_;
            // A false flag is never written. Only true values take up bytes on the wire.
            if (isInChannel != false) {
                output.writeBool(6, isInChannel);
            }
            boolean isOnIm = isOnIm_;
            if (isOnIm != false) {
                output.writeBool(7, isOnIm);
            }
            boolean isOnLine = isOnLine_;
            if (isOnLine != false) {
                output.writeBool(8, isOnLine);
            }
            long sid = sid_;
            if (sid != 0L) {
                output.writeInt64(9, sid);
            }
            long ssid = ssid_;
            if (ssid != 0L) {
                output.writeInt64(10, ssid);
            }
            long timestamp = timestamp_;
            if (timestamp != 0L) {
                output.writeInt64(11, timestamp);
            }
        }

        /**
         * The size is cached in memoizedSerializedSize, where -1 means not yet computed. Every
         * condition here must match writeTo exactly, or the declared length and the bytes written
         * will disagree.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            long uid = uid_;
            if (uid != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid);
            }
            if (!avatarLogo_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getAvatarLogo());
            }
            int sex = sex_;
            if (sex != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, sex);
            }
            if (!nickname_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getNickname());
            }
            if (!sign_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getSign());
            }
            boolean isInChannel = isInChannel_;
            if (isInChannel != false) {
                size += CodedOutputStream
                        .computeBoolSize(6, isInChannel);
            }
            boolean isOnIm = isOnIm_;
            if (isOnIm != false) {
                size += CodedOutputStream
                        .computeBoolSize(7, isOnIm);
            }
            boolean isOnLine = isOnLine_;
            if (isOnLine != false) {
                size += CodedOutputStream
                        .computeBoolSize(8, isOnLine);
            }
            long sid = sid_;
            if (sid != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(9, sid);
            }
            long ssid = ssid_;
            if (ssid != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(10, ssid);
            }
            long timestamp = timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, timestamp);
            }
            // The cache is only sound because the message does not change after being built.
            // Builders mutate a copy through copyOnWrite instead.
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // Every builder starts from a copy of the all-default message.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RecommendPlayer prototype) {
            // Starts from the defaults, then merges the prototype's non-default fields into them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static RecommendPlayer parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parse helpers all start from DEFAULT_INSTANCE. Fields missing from the input keep
            // their defaults, so an empty input gives an all-default message.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RecommendPlayer parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecommendPlayer parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RecommendPlayer parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RecommendPlayer parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecommendPlayer parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes of message.
         */
        public static RecommendPlayer parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RecommendPlayer parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RecommendPlayer parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RecommendPlayer parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Mutable builder that wraps one instance. Each setter calls copyOnWrite first, so a
         * message already handed out by build is never changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RecommendPlayer, Builder> implements
                    RecommendPlayerOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public long getUid() {
                return instance.getUid();
            }
            public Builder setUid(long value) {
                // Copies the instance before the first write if it is shared, which keeps earlier
                // built messages unchanged.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>string avatarLogo = 2;</code>
             */
            public String getAvatarLogo() {
                return instance.getAvatarLogo();
            }
            /**
             * <code>string avatarLogo = 2;</code>
             */
            public ByteString
            getAvatarLogoBytes() {
                return instance.getAvatarLogoBytes();
            }
            /**
             * <code>string avatarLogo = 2;</code>
             */
            public Builder setAvatarLogo(
                    String value) {
                copyOnWrite();
                instance.setAvatarLogo(value);
                return this;
            }
            /**
             * <code>string avatarLogo = 2;</code>
             */
            public Builder clearAvatarLogo() {
                copyOnWrite();
                instance.clearAvatarLogo();
                return this;
            }
            /**
             * <code>string avatarLogo = 2;</code>
             */
            public Builder setAvatarLogoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarLogoBytes(value);
                return this;
            }

            public int getSex() {
                return instance.getSex();
            }
            public Builder setSex(int value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }
            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }

            /**
             * <code>string nickname = 4;</code>
             */
            public String getNickname() {
                return instance.getNickname();
            }
            /**
             * <code>string nickname = 4;</code>
             */
            public ByteString
            getNicknameBytes() {
                return instance.getNicknameBytes();
            }
            /**
             * <code>string nickname = 4;</code>
             */
            public Builder setNickname(
                    String value) {
                copyOnWrite();
                instance.setNickname(value);
                return this;
            }
            /**
             * <code>string nickname = 4;</code>
             */
            public Builder clearNickname() {
                copyOnWrite();
                instance.clearNickname();
                return this;
            }
            /**
             * <code>string nickname = 4;</code>
             */
            public Builder setNicknameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNicknameBytes(value);
                return this;
            }

            /**
             * <code>string sign = 5;</code>
             */
            public String getSign() {
                return instance.getSign();
            }
            /**
             * <code>string sign = 5;</code>
             */
            public ByteString
            getSignBytes() {
                return instance.getSignBytes();
            }
            /**
             * <code>string sign = 5;</code>
             */
            public Builder setSign(
                    String value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <code>string sign = 5;</code>
             */
            public Builder clearSign() {
                copyOnWrite();
                instance.clearSign();
                return this;
            }
            /**
             * <code>string sign = 5;</code>
             */
            public Builder setSignBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSignBytes(value);
                return this;
            }

            /**
             * <code>bool isInChannel = 6;</code>
             */
            public boolean getIsInChannel() {
                return instance.getIsInChannel();
            }
            /**
             * <code>bool isInChannel = 6;</code>
             */
            public Builder setIsInChannel(boolean value) {
                copyOnWrite();
                instance.setIsInChannel(value);
                return this;
            }
            /**
             * <code>bool isInChannel = 6;</code>
             */
            public Builder clearIsInChannel() {
                copyOnWrite();
                instance.clearIsInChannel();
                return this;
            }

            /**
             * <code>bool isOnIm = 7;</code>
             */
            public boolean getIsOnIm() {
                return instance.getIsOnIm();
            }
            /**
             * <code>bool isOnIm = 7;</code>
             */
            public Builder setIsOnIm(boolean value) {
                copyOnWrite();
                instance.setIsOnIm(value);
                return this;
            }
            /**
             * <code>bool isOnIm = 7;</code>
             */
            public Builder clearIsOnIm() {
                copyOnWrite();
                instance.clearIsOnIm();
                return this;
            }

            /**
             * <code>bool isOnLine = 8;</code>
             */
            public boolean getIsOnLine() {
                return instance.getIsOnLine();
            }
            /**
             * <code>bool isOnLine = 8;</code>
             */
            public Builder setIsOnLine(boolean value) {
                copyOnWrite();
                instance.setIsOnLine(value);
                return this;
            }
            /**
             * <code>bool isOnLine = 8;</code>
             */
            public Builder clearIsOnLine() {
                copyOnWrite();
                instance.clearIsOnLine();
                return this;
            }

            public long getSid() {
                return instance.getSid();
            }
            public Builder setSid(long value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }
            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }

            public long getSsid() {
                return instance.getSsid();
            }
            public Builder setSsid(long value) {
                copyOnWrite();
                instance.setSsid(value);
                return this;
            }
            public Builder clearSsid() {
                copyOnWrite();
                instance.clearSsid();
                return this;
            }

            public long getTimestamp() {
                return instance.getTimestamp();
            }
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
        }
        /**
         * A single dispatch point that GeneratedMessageLite uses for creation, merging, parsing
         * and the default instance. Any method value not handled here throws
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RecommendPlayer();
                }
                // All fields are proto3 scalars with no required fields, so this reports
                // initialized by returning a non-null value.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: the fields are primitives or immutable Strings.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges another message into this one field by field. Each visit call is passed
                // whether each side differs from its proto3 default (0, false or ""), so the
                // visitor can tell an unset field from a set one.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RecommendPlayer other = (RecommendPlayer) arg1;
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    avatarLogo_ = visitor.visitString(!avatarLogo_.isEmpty(), avatarLogo_,
                            !other.avatarLogo_.isEmpty(), other.avatarLogo_);
                    sex_ = visitor.visitInt(sex_ != 0, sex_,
                            other.sex_ != 0, other.sex_);
                    nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_,
                            !other.nickname_.isEmpty(), other.nickname_);
                    sign_ = visitor.visitString(!sign_.isEmpty(), sign_,
                            !other.sign_.isEmpty(), other.sign_);
                    isInChannel_ = visitor.visitBoolean(isInChannel_ != false, isInChannel_,
                            other.isInChannel_ != false, other.isInChannel_);
                    isOnIm_ = visitor.visitBoolean(isOnIm_ != false, isOnIm_,
                            other.isOnIm_ != false, other.isOnIm_);
                    isOnLine_ = visitor.visitBoolean(isOnLine_ != false, isOnLine_,
                            other.isOnLine_ != false, other.isOnLine_);
                    sid_ = visitor.visitLong(sid_ != 0L, sid_,
                            other.sid_ != 0L, other.sid_);
                    ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
                            other.ssid_ != 0L, other.ssid_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                            other.timestamp_ != 0L, other.timestamp_);
                    // This local is not used after assignment. The visitor passed in arg0 decides
                    // the merge.
                    GeneratedMessageLite.MergeFromVisitor mergeFromStream =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Fields are read until tag 0, which marks the end of input, or until
                    // skipField reports an end-group tag. A field that appears more than once
                    // keeps its last value, because each case simply overwrites.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each tag is (field number << 3) | wire type. For example, 8 = 1<<3|0
                            // is field 1 as a varint, and 18 = 2<<3|2 is field 2 as
                            // length-delimited. Renumbering a field in the constants means
                            // changing its case label here too.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown field numbers are skipped, not kept, so fields this
                                // class does not declare are dropped on a parse-and-reserialize
                                // round trip.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    uid_ = input.readInt64();
                                    break;
                                }
                                // The three string fields (tags 18, 34 and 42) are stored straight
                                // from the stream without a separate UTF-8 check here, unlike the
                                // setXxxBytes setters.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    avatarLogo_ = s;
                                    break;
                                }
                                case 24: {

                                    sex_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    nickname_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    sign_ = s;
                                    break;
                                }
                                case 48: {

                                    isInChannel_ = input.readBool();
                                    break;
                                }
                                case 56: {

                                    isOnIm_ = input.readBool();
                                    break;
                                }
                                case 64: {

                                    isOnLine_ = input.readBool();
                                    break;
                                }
                                case 72: {

                                    sid_ = input.readInt64();
                                    break;
                                }
                                case 80: {

                                    ssid_ = input.readInt64();
                                    break;
                                }
                                case 88: {

                                    timestamp_ = input.readInt64();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own. After the loop it falls into this
                // case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and at most one parser is created.
                    if (PARSER == null) {    synchronized (RecommendPlayer.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * The shared immutable default. The Builder starts from it, clear methods read their
         * defaults from it, and the parsers use it as a prototype. It is created in a static block
         * so it exists before any of these run.
         */
        private static final RecommendPlayer DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RecommendPlayer();
            // Freezes the shared default so that no builder or parse can change it in place.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RecommendPlayer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RecommendPlayer> PARSER;

        /**
         * Returns the lazily created parser from GET_PARSER, which is shared by all threads.
         */
        public static com.google.protobuf.Parser<RecommendPlayer> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * one.
     */
    public interface RecommendPlayerOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        /**
         * <code>string avatarLogo = 2;</code>
         */
        String getAvatarLogo();
        /**
         * <code>string avatarLogo = 2;</code>
         */
        ByteString
        getAvatarLogoBytes();

        int getSex();

        /**
         * <code>string nickname = 4;</code>
         */
        String getNickname();
        /**
         * <code>string nickname = 4;</code>
         */
        ByteString
        getNicknameBytes();

        /**
         * <code>string sign = 5;</code>
         */
        String getSign();
        /**
         * <code>string sign = 5;</code>
         */
        ByteString
        getSignBytes();

        /**
         * <code>bool isInChannel = 6;</code>
         */
        boolean getIsInChannel();

        /**
         * <code>bool isOnIm = 7;</code>
         */
        boolean getIsOnIm();

        /**
         * <code>bool isOnLine = 8;</code>
         */
        boolean getIsOnLine();

        long getSid();

        long getSsid();

        long getTimestamp();
    }
    /**
     * This is the paged response listing recommended players. Its only field is the repeated field
     * 1, and an empty list serializes to zero bytes.
     */
    public static final class YypPageQueryRecommendPlayerListResp extends
            GeneratedMessageLite<
                    YypPageQueryRecommendPlayerListResp, YypPageQueryRecommendPlayerListResp.Builder> implements
            YypPageQueryRecommendPlayerListRespOrBuilder {
        private YypPageQueryRecommendPlayerListResp() {
            recommendPlayer_ = emptyProtobufList();
        }
        public static final int RECOMMENDPLAYER_FIELD_NUMBER = 1;
        private Internal.ProtobufList<RecommendPlayer> recommendPlayer_;
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public List<RecommendPlayer> getRecommendPlayerList() {
            // The list itself is returned directly; once the message is built, it is frozen by
            // MAKE_IMMUTABLE, so callers cannot modify it.
            return recommendPlayer_;
        }
        public List<? extends RecommendPlayerOrBuilder>
        getRecommendPlayerOrBuilderList() {
            return recommendPlayer_;
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public int getRecommendPlayerCount() {
            return recommendPlayer_.size();
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public RecommendPlayer getRecommendPlayer(int index) {
            // index must be in the range 0 to getRecommendPlayerCount() - 1; any other value
            // throws IndexOutOfBoundsException.
            return recommendPlayer_.get(index);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public RecommendPlayerOrBuilder getRecommendPlayerOrBuilder(
                int index) {
            return recommendPlayer_.get(index);
        }
        /**
         * Copy-on-write for the list: any mutation first replaces a frozen list with a private
         * mutable copy, so a list shared with another message is never altered in place.
         */
        private void ensureRecommendPlayerIsMutable() {
            if (!recommendPlayer_.isModifiable()) {
                recommendPlayer_ = GeneratedMessageLite.mutableCopy(recommendPlayer_);
            }
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void setRecommendPlayer(
                int index, RecommendPlayer value) {
            // Null elements are rejected up front; a null entry would otherwise fail later, during
            // writeTo or getSerializedSize.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.set(index, value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void setRecommendPlayer(
                int index, RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            // The builder is built at the time of the call. Later changes to that builder do not
            // reach the element already stored.
            recommendPlayer_.set(index, builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(RecommendPlayer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                int index, RecommendPlayer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(index, value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                int index, RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(index, builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addAllRecommendPlayer(
                Iterable<? extends RecommendPlayer> values) {
            ensureRecommendPlayerIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, recommendPlayer_);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void clearRecommendPlayer() {
            // Clearing swaps in the shared empty list instead of emptying the current one, since
            // the current list may be frozen or shared.
            recommendPlayer_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void removeRecommendPlayer(int index) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Elements are written in list order, each as field 1. The wire order therefore
            // matches getRecommendPlayerList().
            for (int i = 0; i < recommendPlayer_.size(); i++) {
                output.writeMessage(1, recommendPlayer_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is memoized, with -1 meaning "not yet computed". This is only valid because
            // a built message is immutable; mutating after the first call would return a stale
            // size.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each element costs its tag plus a length varint plus its body. For example, a
            // 20-byte player costs 1 + 1 + 20 = 22 bytes.
            for (int i = 0; i < recommendPlayer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, recommendPlayer_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypPageQueryRecommendPlayerListResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * This reads a varint length prefix and then exactly that many bytes, so several messages
         * can follow each other in one stream.
         */
        public static YypPageQueryRecommendPlayerListResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypPageQueryRecommendPlayerListResp prototype) {
            // The builder starts from the empty default, and prototype is merged into it. The
            // repeated list becomes a copy of prototype's entries, not a shared reference to them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypPageQueryRecommendPlayerListResp, Builder>
                implements
                YypPageQueryRecommendPlayerListRespOrBuilder {
            // Construct using YypPageQueryRecommendPlayerListResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public List<RecommendPlayer> getRecommendPlayerList() {
                // The builder hands out a read-only view, so callers must go through the add, set
                // and remove methods. Those methods copy the instance first.
                return Collections.unmodifiableList(
                        instance.getRecommendPlayerList());
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public int getRecommendPlayerCount() {
                return instance.getRecommendPlayerCount();
            }/**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public RecommendPlayer getRecommendPlayer(int index) {
                return instance.getRecommendPlayer(index);
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder setRecommendPlayer(
                    int index, RecommendPlayer value) {
                // copyOnWrite gives the builder its own instance before the change, so messages
                // already returned by build() are not affected.
                copyOnWrite();
                instance.setRecommendPlayer(index, value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder setRecommendPlayer(
                    int index, RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.setRecommendPlayer(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(RecommendPlayer value) {
                copyOnWrite();
                instance.addRecommendPlayer(value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    int index, RecommendPlayer value) {
                copyOnWrite();
                instance.addRecommendPlayer(index, value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendPlayer(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    int index, RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendPlayer(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addAllRecommendPlayer(
                    Iterable<? extends RecommendPlayer> values) {
                copyOnWrite();
                instance.addAllRecommendPlayer(values);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder clearRecommendPlayer() {
                copyOnWrite();
                instance.clearRecommendPlayer();
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder removeRecommendPlayer(int index) {
                copyOnWrite();
                instance.removeRecommendPlayer(index);
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypPageQueryRecommendPlayerListResp();
                }
                // Message-typed fields carry no required subfields, so the message always counts
                // as initialized. Returning the default instance is the non-null answer for
                // "initialized".
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezing the list is what lets the shared DEFAULT_INSTANCE and built messages be
                // handed out without their contents being altered. Every later mutation goes
                // through a mutable copy.
                case MAKE_IMMUTABLE: {
                    recommendPlayer_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    YypPageQueryRecommendPlayerListResp other = (YypPageQueryRecommendPlayerListResp) arg1;
                    // visitList decides, per visitor, whether to merge other's entries into this
                    // list or compare the two lists for equality.
                    recommendPlayer_= visitor.visitList(recommendPlayer_,
                            other.recommendPlayer_);
                    GeneratedMessageLite.MergeFromVisitor info =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted; readTag returns 0 at
                                // end of stream or at the limit of an embedded message.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped rather than rejected, so data
                                    // from a newer schema still parses. skipField returns false on
                                    // an end-group tag, which ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one
                                // length-delimited RecommendPlayer. Each occurrence appends, so a
                                // repeated field that is split across the stream, or merged from
                                // two buffers, accumulates entries in arrival order rather than
                                // replacing earlier ones.
                                case 10: {
                                    // A list produced by emptyProtobufList() or frozen by
                                    // MAKE_IMMUTABLE cannot be added to, so it is copied before
                                    // the first append.
                                    if (!recommendPlayer_.isModifiable()) {
                                        recommendPlayer_ = GeneratedMessageLite.mutableCopy(recommendPlayer_);
                                    }
                                    recommendPlayer_.add(
                                            input.readMessage(RecommendPlayer.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures are wrapped in RuntimeException so they can leave
                            // dynamicMethod. The partially filled message is attached so a caller
                            // can recover what was read before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException so
                            // callers only ever see one exception type, again carrying the
                            // unfinished message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here once the
                // loop ends. Returning the default instance is what signals that the merge is
                // complete.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so the unsynchronized first read
                    // is safe. Only one thread constructs the parser, and later calls skip the
                    // lock entirely.
                    if (PARSER == null) {    synchronized (YypPageQueryRecommendPlayerListResp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }




        /**
         * DEFAULT_INSTANCE is created and frozen in the static initializer, before any parser or
         * builder can reach it. Every newBuilder and parseFrom starts from it.
         */
        private static final YypPageQueryRecommendPlayerListResp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new YypPageQueryRecommendPlayerListResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypPageQueryRecommendPlayerListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypPageQueryRecommendPlayerListResp> PARSER;

        public static com.google.protobuf.Parser<YypPageQueryRecommendPlayerListResp> parser() {
            // This delegates to getParserForType, which reaches the lazily created PARSER through
            // GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface YypPageQueryRecommendPlayerListReqOrBuilder extends MessageLiteOrBuilder {
        long getUid();

        int getSex();

        boolean hasPageParam();

        MobVoicePageParam getPageParam();
    }

    /**
     * Page query of the recommended players: the asking uid, the sex filter and the page. Field
     * numbers follow the order the caller sets them (uid 1, sex 2, pageParam 3).
     */
    public static final class YypPageQueryRecommendPlayerListReq extends GeneratedMessageLite<YypPageQueryRecommendPlayerListReq, YypPageQueryRecommendPlayerListReq.Builder> implements YypPageQueryRecommendPlayerListReqOrBuilder {
        private static final YypPageQueryRecommendPlayerListReq DEFAULT_INSTANCE = new YypPageQueryRecommendPlayerListReq();
        private static volatile Parser<YypPageQueryRecommendPlayerListReq> PARSER;

        private long uid_;
        private int sex_;
        private MobVoicePageParam pageParam_;

        private YypPageQueryRecommendPlayerListReq() {
        }

        @Override
        public long getUid() {
            return uid_;
        }

        @Override
        public int getSex() {
            return sex_;
        }

        @Override
        public boolean hasPageParam() {
            return pageParam_ != null;
        }

        @Override
        public MobVoicePageParam getPageParam() {
            return pageParam_ == null ? MobVoicePageParam.getDefaultInstance() : pageParam_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypPageQueryRecommendPlayerListReq, Builder> implements YypPageQueryRecommendPlayerListReqOrBuilder {
            private Builder() {
                super(YypPageQueryRecommendPlayerListReq.DEFAULT_INSTANCE);
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                instance.uid_ = value;
                return this;
            }

            @Override
            public int getSex() {
                return instance.getSex();
            }

            public Builder setSex(int value) {
                copyOnWrite();
                instance.sex_ = value;
                return this;
            }

            @Override
            public boolean hasPageParam() {
                return instance.hasPageParam();
            }

            @Override
            public MobVoicePageParam getPageParam() {
                return instance.getPageParam();
            }

            public Builder setPageParam(MobVoicePageParam value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.pageParam_ = value;
                return this;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (sex_ != 0) {
                output.writeInt32(2, sex_);
            }
            if (pageParam_ != null) {
                output.writeMessage(3, getPageParam());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (uid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, uid_);
            }
            if (sex_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, sex_);
            }
            if (pageParam_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getPageParam());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypPageQueryRecommendPlayerListReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypPageQueryRecommendPlayerListReq other = (YypPageQueryRecommendPlayerListReq) arg1;
                    uid_ = visitor.visitLong(uid_ != 0, uid_, other.uid_ != 0, other.uid_);
                    sex_ = visitor.visitInt(sex_ != 0, sex_, other.sex_ != 0, other.sex_);
                    pageParam_ = visitor.visitMessage(pageParam_, other.pageParam_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    uid_ = input.readInt64();
                                    break;
                                case 16:
                                    sex_ = input.readInt32();
                                    break;
                                case 26: {
                                    MobVoicePageParam.Builder subBuilder = null;
                                    if (pageParam_ != null) {
                                        subBuilder = pageParam_.toBuilder();
                                    }
                                    pageParam_ = input.readMessage(MobVoicePageParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageParam_);
                                        pageParam_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (YypPageQueryRecommendPlayerListReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypPageQueryRecommendPlayerListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<YypPageQueryRecommendPlayerListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface YypPageQueryRecommendPlayerListRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        List<RecommendPlayer>
        getRecommendPlayerList();
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        RecommendPlayer getRecommendPlayer(int index);
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        int getRecommendPlayerCount();
    }

    /**
     * Message with scalar and string fields only. Strings start as "" and are never null. Every
     * string has a String setter and a ByteString setter, and both store the same decoded text.
     */
    public static final class RecommendPiazza extends GeneratedMessageLite<RecommendPiazza, RecommendPiazza.Builder> implements RecommendPiazzaOrBuilder {
        /**
         * Shared immutable default. The parser builds new instances from it, and the switch
         * returns it for cases that produce no other result.
         */
        private static final RecommendPiazza DEFAULT_INSTANCE = new RecommendPiazza();
        private static volatile Parser<RecommendPiazza> PARSER = null;
        private long bcTime_;
        private long boomRoomTimestamp_;
        private long id_;
        private int isBeauty_;
        private boolean isGameGod_;
        private boolean isRecommend_;
        private int needPersonNum_;
        private long online_;
        private int sex_;
        private long subSid_;
        private long topSid_;
        private long uid_;
        private String nick_ = "";
        private String logo_ = "";
        private String logoIndex_ = "";
        private String headLogoUrl_ = "";
        private String voiceUrl_ = "";
        private String smallLogo_ = "";
        private String recommTag_ = "";
        private String bcContext_ = "";
        private String replaceBcContext_ = "";
        private String gameName_ = "";
        private String gameImg_ = "";
        private String gamePartition_ = "";
        private String gameLevels_ = "";
        private String gameColor_ = "";
        private String tagUrl_ = "";
        private String bgImgUrl_ = "";
        private String bgImgUrlNew_ = "";
        private String gameGodName_ = "";

        private void setUid(long value) {
            this.uid_ = value;
        }

        /**
         * Null is rejected with NullPointerException rather than stored. The presence checks in
         * VISIT call isEmpty() on these fields and would fail on null.
         */
        private void setNick(String value) {
            if (value != null) {
                this.nick_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setNickBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected here and leave the field unchanged.
                // Without this check, toStringUtf8 would silently replace bad sequences.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.nick_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setSex(int value) {
            this.sex_ = value;
        }

        private void setLogo(String value) {
            if (value != null) {
                this.logo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.logo_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoIndex(String value) {
            if (value != null) {
                this.logoIndex_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoIndexBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.logoIndex_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadLogoUrl(String value) {
            if (value != null) {
                this.headLogoUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadLogoUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.headLogoUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setVoiceUrl(String value) {
            if (value != null) {
                this.voiceUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setVoiceUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.voiceUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setSmallLogo(String value) {
            if (value != null) {
                this.smallLogo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setSmallLogoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.smallLogo_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTopSid(long value) {
            this.topSid_ = value;
        }

        private void setSubSid(long value) {
            this.subSid_ = value;
        }

        private void setOnline(long value) {
            this.online_ = value;
        }

        private void setIsRecommend(boolean value) {
            this.isRecommend_ = value;
        }

        private void setRecommTag(String value) {
            if (value != null) {
                this.recommTag_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setRecommTagBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.recommTag_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setReplaceBcContext(String value) {
            if (value != null) {
                this.replaceBcContext_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setReplaceBcContextBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.replaceBcContext_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setNeedPersonNum(int value) {
            this.needPersonNum_ = value;
        }

        private void setGameName(String value) {
            if (value != null) {
                this.gameName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameImg(String value) {
            if (value != null) {
                this.gameImg_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameImgBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameImg_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGamePartition(String value) {
            if (value != null) {
                this.gamePartition_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGamePartitionBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gamePartition_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameLevels(String value) {
            if (value != null) {
                this.gameLevels_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameLevelsBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameLevels_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTagUrl(String value) {
            if (value != null) {
                this.tagUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setTagUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.tagUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setIsGameGod(boolean value) {
            this.isGameGod_ = value;
        }

        private void setGameGodNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameGodName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setIsBeauty(int value) {
            this.isBeauty_ = value;
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void setBgImgUrl(String value) {
            if (value != null) {
                this.bgImgUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setBgImgUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.bgImgUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setBgImgUrlNew(String value) {
            if (value != null) {
                this.bgImgUrlNew_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setBgImgUrlNewBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.bgImgUrlNew_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameColor(String value) {
            if (value != null) {
                this.gameColor_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameColorBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameColor_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameGodName(String value) {
            if (value != null) {
                this.gameGodName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setBcContext(String value) {
            if (value != null) {
                this.bcContext_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setBcContextBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.bcContext_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setBcTime(long value) {
            this.bcTime_ = value;
        }

        private void setBoomRoomTimestamp(long value) {
            this.boomRoomTimestamp_ = value;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        private void clearId() {
            this.id_ = 0L;
        }

        private void clearIsRecommend() {
            this.isRecommend_ = false;
        }

        private void clearNick() {
            this.nick_ = DEFAULT_INSTANCE.getNick();
        }

        private void clearTopSid() {
            this.topSid_ = 0L;
        }

        private void clearSubSid() {
            this.subSid_ = 0L;
        }

        private void clearSex() {
            this.sex_ = 0;
        }

        private void clearLogo() {
            this.logo_ = DEFAULT_INSTANCE.getLogo();
        }

        private void clearLogoIndex() {
            this.logoIndex_ = DEFAULT_INSTANCE.getLogoIndex();
        }

        private void clearSmallLogo() {
            this.smallLogo_ = DEFAULT_INSTANCE.getSmallLogo();
        }

        private void clearOnline() {
            this.online_ = 0L;
        }

        private void clearBgImgUrl() {
            this.bgImgUrl_ = DEFAULT_INSTANCE.getBgImgUrl();
        }

        private void clearBgImgUrlNew() {
            this.bgImgUrlNew_ = DEFAULT_INSTANCE.getBgImgUrlNew();
        }

        private void clearGameName() {
            this.gameName_ = DEFAULT_INSTANCE.getGameName();
        }

        private void clearGameLevels() {
            this.gameLevels_ = DEFAULT_INSTANCE.getGameLevels();
        }

        private void clearGameImg() {
            this.gameImg_ = DEFAULT_INSTANCE.getGameImg();
        }

        private void clearGamePartition() {
            this.gamePartition_ = DEFAULT_INSTANCE.getGamePartition();
        }

        private void clearGameColor() {
            this.gameColor_ = DEFAULT_INSTANCE.getGameColor();
        }

        private void clearRecommTag() {
            this.recommTag_ = DEFAULT_INSTANCE.getRecommTag();
        }

        private void clearGameGodName() {
            this.gameGodName_ = DEFAULT_INSTANCE.getGameGodName();
        }

        private void clearIsBeauty() {
            this.isBeauty_ = 0;
        }

        private void clearIsGameGod() {
            this.isGameGod_ = false;
        }

        private void clearBcContext() {
            this.bcContext_ = DEFAULT_INSTANCE.getBcContext();
        }

        private void clearReplaceBcContext() {
            this.replaceBcContext_ = DEFAULT_INSTANCE.getReplaceBcContext();
        }

        private void clearNeedPersonNum() {
            this.needPersonNum_ = 0;
        }

        private void clearTagUrl() {
            this.tagUrl_ = DEFAULT_INSTANCE.getTagUrl();
        }

        private void clearBcTime() {
            this.bcTime_ = 0L;
        }

        private void clearHeadLogoUrl() {
            this.headLogoUrl_ = DEFAULT_INSTANCE.getHeadLogoUrl();
        }

        private void clearBoomRoomTimestamp() {
            this.boomRoomTimestamp_ = 0L;
        }

        private void clearVoiceUrl() {
            this.voiceUrl_ = DEFAULT_INSTANCE.getVoiceUrl();
        }

        public static Parser<RecommendPiazza> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecommendPiazza();
                // Every field is optional scalar data with no required fields, so there is nothing
                // to validate here.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecommendPiazza other = (RecommendPiazza) arg1;
                    // Presence follows proto3 rules: a number counts as set only when non-zero,
                    // and a string only when non-empty. The string checks rely on the fields never
                    // being null, which the setters ensure by rejecting null.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    this.nick_ = visitor.visitString(!this.nick_.isEmpty(), this.nick_, !other.nick_.isEmpty(), other.nick_);
                    this.sex_ = visitor.visitInt(this.sex_ != 0, this.sex_, other.sex_ != 0, other.sex_);
                    this.logo_ = visitor.visitString(!this.logo_.isEmpty(), this.logo_, !other.logo_.isEmpty(), other.logo_);
                    this.logoIndex_ = visitor.visitString(!this.logoIndex_.isEmpty(), this.logoIndex_, !other.logoIndex_.isEmpty(), other.logoIndex_);
                    this.headLogoUrl_ = visitor.visitString(!this.headLogoUrl_.isEmpty(), this.headLogoUrl_, !other.headLogoUrl_.isEmpty(), other.headLogoUrl_);
                    this.voiceUrl_ = visitor.visitString(!this.voiceUrl_.isEmpty(), this.voiceUrl_, !other.voiceUrl_.isEmpty(), other.voiceUrl_);
                    this.smallLogo_ = visitor.visitString(!this.smallLogo_.isEmpty(), this.smallLogo_, !other.smallLogo_.isEmpty(), other.smallLogo_);
                    this.topSid_ = visitor.visitLong(this.topSid_ != 0, this.topSid_, other.topSid_ != 0, other.topSid_);
                    this.subSid_ = visitor.visitLong(this.subSid_ != 0, this.subSid_, other.subSid_ != 0, other.subSid_);
                    this.online_ = visitor.visitLong(this.online_ != 0, this.online_, other.online_ != 0, other.online_);
                    this.boomRoomTimestamp_ = visitor.visitLong(this.boomRoomTimestamp_ != 0, this.boomRoomTimestamp_, other.boomRoomTimestamp_ != 0, other.boomRoomTimestamp_);
                    // Booleans pass their own value as the "has value" flag, so false counts as
                    // unset. When merging, a true already here is never replaced by another
                    // message's false.
                    this.isRecommend_ = visitor.visitBoolean(this.isRecommend_, this.isRecommend_, other.isRecommend_, other.isRecommend_);
                    this.recommTag_ = visitor.visitString(!this.recommTag_.isEmpty(), this.recommTag_, !other.recommTag_.isEmpty(), other.recommTag_);
                    this.bcContext_ = visitor.visitString(!this.bcContext_.isEmpty(), this.bcContext_, !other.bcContext_.isEmpty(), other.bcContext_);
                    this.replaceBcContext_ = visitor.visitString(!this.replaceBcContext_.isEmpty(), this.replaceBcContext_, !other.replaceBcContext_.isEmpty(), other.replaceBcContext_);
                    this.bcTime_ = visitor.visitLong(this.bcTime_ != 0, this.bcTime_, other.bcTime_ != 0, other.bcTime_);
                    this.needPersonNum_ = visitor.visitInt(this.needPersonNum_ != 0, this.needPersonNum_, other.needPersonNum_ != 0, other.needPersonNum_);
                    this.gameName_ = visitor.visitString(!this.gameName_.isEmpty(), this.gameName_, !other.gameName_.isEmpty(), other.gameName_);
                    this.gameImg_ = visitor.visitString(!this.gameImg_.isEmpty(), this.gameImg_, !other.gameImg_.isEmpty(), other.gameImg_);
                    this.gamePartition_ = visitor.visitString(!this.gamePartition_.isEmpty(), this.gamePartition_, !other.gamePartition_.isEmpty(), other.gamePartition_);
                    this.gameLevels_ = visitor.visitString(!this.gameLevels_.isEmpty(), this.gameLevels_, !other.gameLevels_.isEmpty(), other.gameLevels_);
                    this.gameColor_ = visitor.visitString(!this.gameColor_.isEmpty(), this.gameColor_, !other.gameColor_.isEmpty(), other.gameColor_);
                    this.tagUrl_ = visitor.visitString(!this.tagUrl_.isEmpty(), this.tagUrl_, !other.tagUrl_.isEmpty(), other.tagUrl_);
                    this.bgImgUrl_ = visitor.visitString(!this.bgImgUrl_.isEmpty(), this.bgImgUrl_, !other.bgImgUrl_.isEmpty(), other.bgImgUrl_);
                    this.bgImgUrlNew_ = visitor.visitString(!this.bgImgUrlNew_.isEmpty(), this.bgImgUrlNew_, !other.bgImgUrlNew_.isEmpty(), other.bgImgUrlNew_);
                    this.isGameGod_ = visitor.visitBoolean(this.isGameGod_, this.isGameGod_, other.isGameGod_, other.isGameGod_);
                    this.gameGodName_ = visitor.visitString(!this.gameGodName_.isEmpty(), this.gameGodName_, !other.gameGodName_.isEmpty(), other.gameGodName_);
                    this.isBeauty_ = visitor.visitInt(this.isBeauty_ != 0, this.isBeauty_, other.isBeauty_ != 0, other.isBeauty_);
                    this.id_ = visitor.visitLong(this.id_ != 0, this.id_, other.id_ != 0, other.id_);
                    // This local is never read. The visit result comes only from the field
                    // assignments above.
                    MergeFromVisitor info = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reading stops on tag 0 or on a skipField result of false. Any other tag is
                    // consumed, and the loop goes on.
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                            int x = input.readTag();
                            // Worked tags: uid is field 1 as a varint, (1 << 3) | 0 = 8. nick is
                            // field 2, length-delimited, (2 << 3) | 2 = 18. replaceBcContext is
                            // field 16, (16 << 3) | 2 = 130. id is field 30, (30 << 3) | 0 = 240.
                            // Any tag above 127 takes two bytes on the wire. A new field needs its
                            // case value worked out the same way and must match what the sender
                            // uses.
                            switch (x) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.uid_ = input.readInt64();
                                    break;
                                case 18:
                                    this.nick_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    this.sex_ = input.readInt32();
                                    break;
                                case 34:
                                    this.logo_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.logoIndex_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.headLogoUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.voiceUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.smallLogo_ = input.readStringRequireUtf8();
                                    break;
                                case 72:
                                    this.topSid_ = input.readInt64();
                                    break;
                                case 80:
                                    this.subSid_ = input.readInt64();
                                    break;
                                case 88:
                                    this.online_ = input.readInt64();
                                    break;
                                case 96:
                                    this.boomRoomTimestamp_ = input.readInt64();
                                    break;
                                case 104:
                                    this.isRecommend_ = input.readBool();
                                    break;
                                case 114:
                                    this.recommTag_ = input.readStringRequireUtf8();
                                    break;
                                case 122:
                                    this.bcContext_ = input.readStringRequireUtf8();
                                    break;
                                case 130:
                                    this.replaceBcContext_ = input.readStringRequireUtf8();
                                    break;
                                case 136:
                                    this.bcTime_ = input.readInt64();
                                    break;
                                case 144:
                                    this.needPersonNum_ = input.readInt32();
                                    break;
                                case 154:
                                    this.gameName_ = input.readStringRequireUtf8();
                                    break;
                                case 162:
                                    this.gameImg_ = input.readStringRequireUtf8();
                                    break;
                                case 170:
                                    this.gamePartition_ = input.readStringRequireUtf8();
                                    break;
                                case 178:
                                    this.gameLevels_ = input.readStringRequireUtf8();
                                    break;
                                case 186:
                                    this.gameColor_ = input.readStringRequireUtf8();
                                    break;
                                case 194:
                                    this.tagUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 202:
                                    this.bgImgUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 210:
                                    this.bgImgUrlNew_ = input.readStringRequireUtf8();
                                    break;
                                case 216:
                                    this.isGameGod_ = input.readBool();
                                    break;
                                case 226:
                                    this.gameGodName_ = input.readStringRequireUtf8();
                                    break;
                                case 232:
                                    this.isBeauty_ = input.readInt32();
                                    break;
                                case 240:
                                    this.id_ = input.readInt64();
                                    break;
                                default:
                                    // Unknown tags are skipped and their data is not kept.
                                    // skipField returns false on an end-group tag, which also
                                    // stops the loop.
                                    if (input.skipField(x)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors escape as RuntimeException so the switch's signature
                            // stays unchanged. The wrapped exception carries this partly filled
                            // message, so callers can inspect what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // A plain I/O failure is turned into InvalidProtocolBufferException
                            // first, so callers only ever have one wrapped exception type to
                            // handle.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Stream merges also return DEFAULT_INSTANCE. The parsed data lives in this
                    // instance, not in the return value.
                    break;
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared return of DEFAULT_INSTANCE after the switch.
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecommendPiazza.class) {
                            if (PARSER == null) {
                                // Double-checked locking: PARSER is volatile, so a thread that
                                // sees it non-null also sees a fully built parser, and the lock is
                                // taken only until the first parser is stored.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getNick() {
            return this.nick_;
        }

        @Override
        public ByteString getNickBytes() {
            // A new ByteString is encoded on each call, so callers in a loop pay for the
            // conversion every time.
            return ByteString.copyFromUtf8(this.nick_);
        }

        @Override
        public String getLogo() {
            return this.logo_;
        }

        @Override
        public ByteString getLogoBytes() {
            return ByteString.copyFromUtf8(this.logo_);
        }

        @Override
        public String getLogoIndex() {
            return this.logoIndex_;
        }

        @Override
        public ByteString getLogoIndexBytes() {
            return ByteString.copyFromUtf8(this.logoIndex_);
        }

        @Override
        public String getHeadLogoUrl() {
            return this.headLogoUrl_;
        }

        @Override
        public ByteString getHeadLogoUrlBytes() {
            return ByteString.copyFromUtf8(this.headLogoUrl_);
        }

        @Override
        public long getOnline() {
            return this.online_;
        }

        @Override
        public long getBoomRoomTimestamp() {
            return this.boomRoomTimestamp_;
        }

        @Override
        public boolean getIsRecommend() {
            return this.isRecommend_;
        }

        @Override
        public String getRecommTag() {
            return this.recommTag_;
        }

        @Override
        public ByteString getRecommTagBytes() {
            return ByteString.copyFromUtf8(this.recommTag_);
        }

        @Override
        public String getBcContext() {
            return this.bcContext_;
        }

        @Override
        public ByteString getBcContextBytes() {
            return ByteString.copyFromUtf8(this.bcContext_);
        }

        @Override
        public String getReplaceBcContext() {
            return this.replaceBcContext_;
        }

        @Override
        public ByteString getReplaceBcContextBytes() {
            return ByteString.copyFromUtf8(this.replaceBcContext_);
        }

        @Override
        public long getBcTime() {
            return this.bcTime_;
        }

        @Override
        public int getNeedPersonNum() {
            return this.needPersonNum_;
        }

        @Override
        public String getGameName() {
            return this.gameName_;
        }

        @Override
        public ByteString getGameNameBytes() {
            return ByteString.copyFromUtf8(this.gameName_);
        }

        @Override
        public String getGameImg() {
            return this.gameImg_;
        }

        @Override
        public ByteString getGameImgBytes() {
            return ByteString.copyFromUtf8(this.gameImg_);
        }

        @Override
        public String getGamePartition() {
            return this.gamePartition_;
        }

        @Override
        public ByteString getGamePartitionBytes() {
            return ByteString.copyFromUtf8(this.gamePartition_);
        }

        @Override
        public String getGameLevels() {
            return this.gameLevels_;
        }

        @Override
        public ByteString getGameLevelsBytes() {
            return ByteString.copyFromUtf8(this.gameLevels_);
        }

        @Override
        public String getGameColor() {
            return this.gameColor_;
        }

        @Override
        public ByteString getGameColorBytes() {
            return ByteString.copyFromUtf8(this.gameColor_);
        }

        @Override
        public String getBgImgUrl() {
            return this.bgImgUrl_;
        }

        @Override
        public ByteString getBgImgUrlBytes() {
            return ByteString.copyFromUtf8(this.bgImgUrl_);
        }

        @Override
        public String getBgImgUrlNew() {
            return this.bgImgUrlNew_;
        }

        @Override
        public ByteString getBgImgUrlNewBytes() {
            return ByteString.copyFromUtf8(this.bgImgUrlNew_);
        }

        @Override
        public boolean getIsGameGod() {
            return this.isGameGod_;
        }

        @Override
        public String getGameGodName() {
            return this.gameGodName_;
        }

        @Override
        public ByteString getGameGodNameBytes() {
            return ByteString.copyFromUtf8(this.gameGodName_);
        }

        @Override
        public int getIsBeauty() {
            return this.isBeauty_;
        }

        @Override
        public long getId() {
            return this.id_;
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed. The message is immutable once built, so the
            // cached value stays valid and later calls skip the field walk.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Only non-default fields count: zero numbers, false booleans and empty strings add no
            // bytes, matching the skips in writeTo. A message with every field at its default has
            // size 0.
            int size = 0;
            long uid_ = this.uid_;
            if (uid_ != 0L) {
                // Starts from 0 rather than adding because this is the first field; each later
                // field adds its tag plus encoded value to the running total.
                size = 0 + CodedOutputStream.computeInt64Size(1, uid_);
            }
            // String size covers the tag, a length prefix and the UTF-8 bytes, so a non-ASCII nick
            // takes more bytes than it has characters.
            if (!nick_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNick());
            }
            int sex_ = this.sex_;
            if (sex_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, sex_);
            }
            if (!logo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getLogo());
            }
            if (!logoIndex_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getLogoIndex());
            }
            if (!headLogoUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getHeadLogoUrl());
            }
            if (!voiceUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getVoiceUrl());
            }
            if (!smallLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getSmallLogo());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(9, topSid_);
            }
            long subSid_ = this.subSid_;
            if (subSid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(10, subSid_);
            }
            long online_ = this.online_;
            if (online_ != 0L) {
                size += CodedOutputStream.computeInt64Size(11, online_);
            }
            long boomRoomTimestamp_ = this.boomRoomTimestamp_;
            if (boomRoomTimestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(12, boomRoomTimestamp_);
            }
            boolean isRecommend_ = this.isRecommend_;
            // A false flag is the default and is left off the wire entirely, so only true adds
            // bytes here.
            if (isRecommend_) {
                size += CodedOutputStream.computeBoolSize(13, isRecommend_);
            }
            if (!recommTag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, getRecommTag());
            }
            if (!bcContext_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, getBcContext());
            }
            if (!replaceBcContext_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getReplaceBcContext());
            }
            long bcTime_ = this.bcTime_;
            if (bcTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(17, bcTime_);
            }
            int needPersonNum_ = this.needPersonNum_;
            if (needPersonNum_ != 0) {
                size += CodedOutputStream.computeInt32Size(18, needPersonNum_);
            }
            if (!gameName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(19, getGameName());
            }
            if (!gameImg_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(20, getGameImg());
            }
            if (!gamePartition_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(21, getGamePartition());
            }
            if (!gameLevels_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(22, getGameLevels());
            }
            if (!gameColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(23, getGameColor());
            }
            if (!tagUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(24, getTagUrl());
            }
            if (!bgImgUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(25, getBgImgUrl());
            }
            if (!bgImgUrlNew_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(26, getBgImgUrlNew());
            }
            boolean isGameGod_ = this.isGameGod_;
            if (isGameGod_) {
                size += CodedOutputStream.computeBoolSize(27, isGameGod_);
            }
            if (!gameGodName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(28, getGameGodName());
            }
            int isBeauty_ = this.isBeauty_;
            if (isBeauty_ != 0) {
                size += CodedOutputStream.computeInt32Size(29, isBeauty_);
            }
            long id_ = this.id_;
            if (id_ != 0L) {
                size += CodedOutputStream.computeInt64Size(30, id_);
            }
            // Cached only after every field is summed, so a partly computed value is never seen as
            // the answer.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public int getSex() {
            return this.sex_;
        }

        @Override
        public String getSmallLogo() {
            return this.smallLogo_;
        }

        @Override
        public ByteString getSmallLogoBytes() {
            // Builds a new UTF-8 ByteString on every call rather than caching one, so callers in
            // loops pay for the encoding each time.
            return ByteString.copyFromUtf8(this.smallLogo_);
        }

        @Override
        public long getSubSid() {
            return this.subSid_;
        }

        @Override
        public String getTagUrl() {
            return this.tagUrl_;
        }

        @Override
        public ByteString getTagUrlBytes() {
            return ByteString.copyFromUtf8(this.tagUrl_);
        }

        @Override
        public long getTopSid() {
            return this.topSid_;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        @Override
        public String getVoiceUrl() {
            return this.voiceUrl_;
        }

        @Override
        public ByteString getVoiceUrlBytes() {
            return ByteString.copyFromUtf8(this.voiceUrl_);
        }

        /**
         * Writes fields in ascending field-number order, 1 through 30, with the same default-value
         * skips as getSerializedSize. Both methods must stay in step: a field written here but not
         * counted there, or counted differently, breaks length-prefixed output such as delimited
         * writes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long uid = this.uid_;
            // A uid of 0 is not written, so after a round trip a zero uid and an absent uid look
            // the same.
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (!this.nick_.isEmpty()) {
                output.writeString(2, getNick());
            }
            int sex = this.sex_;
            if (sex != 0) {
                output.writeInt32(3, sex);
            }
            if (!this.logo_.isEmpty()) {
                output.writeString(4, getLogo());
            }
            if (!this.logoIndex_.isEmpty()) {
                output.writeString(5, getLogoIndex());
            }
            if (!this.headLogoUrl_.isEmpty()) {
                output.writeString(6, getHeadLogoUrl());
            }
            if (!this.voiceUrl_.isEmpty()) {
                output.writeString(7, getVoiceUrl());
            }
            if (!this.smallLogo_.isEmpty()) {
                output.writeString(8, getSmallLogo());
            }
            long topSid = this.topSid_;
            if (topSid != 0) {
                output.writeInt64(9, topSid);
            }
            long subSid = this.subSid_;
            if (subSid != 0) {
                output.writeInt64(10, subSid);
            }
            long online = this.online_;
            if (online != 0) {
                output.writeInt64(11, online);
            }
            long boomRoomTimestamp = this.boomRoomTimestamp_;
            if (boomRoomTimestamp != 0) {
                output.writeInt64(12, boomRoomTimestamp);
            }
            boolean isRecommend = this.isRecommend_;
            // Only a true value is emitted; a reader sees a missing field 13 as false.
            if (isRecommend) {
                output.writeBool(13, isRecommend);
            }
            if (!this.recommTag_.isEmpty()) {
                output.writeString(14, getRecommTag());
            }
            if (!this.bcContext_.isEmpty()) {
                output.writeString(15, getBcContext());
            }
            if (!this.replaceBcContext_.isEmpty()) {
                output.writeString(16, getReplaceBcContext());
            }
            long bcTime = this.bcTime_;
            if (bcTime != 0) {
                output.writeInt64(17, bcTime);
            }
            int needPersonNum = this.needPersonNum_;
            if (needPersonNum != 0) {
                output.writeInt32(18, needPersonNum);
            }
            if (!this.gameName_.isEmpty()) {
                output.writeString(19, getGameName());
            }
            if (!this.gameImg_.isEmpty()) {
                output.writeString(20, getGameImg());
            }
            if (!this.gamePartition_.isEmpty()) {
                output.writeString(21, getGamePartition());
            }
            if (!this.gameLevels_.isEmpty()) {
                output.writeString(22, getGameLevels());
            }
            if (!this.gameColor_.isEmpty()) {
                output.writeString(23, getGameColor());
            }
            if (!this.tagUrl_.isEmpty()) {
                output.writeString(24, getTagUrl());
            }
            if (!this.bgImgUrl_.isEmpty()) {
                output.writeString(25, getBgImgUrl());
            }
            if (!this.bgImgUrlNew_.isEmpty()) {
                output.writeString(26, getBgImgUrlNew());
            }
            boolean isGameGod = this.isGameGod_;
            if (isGameGod) {
                output.writeBool(27, isGameGod);
            }
            if (!this.gameGodName_.isEmpty()) {
                output.writeString(28, getGameGodName());
            }
            int isBeauty = this.isBeauty_;
            if (isBeauty != 0) {
                output.writeInt32(29, isBeauty);
            }
            long id = this.id_;
            if (id != 0) {
                // Field 30 comes last, so it follows the higher-numbered string and flag fields;
                // this keeps the ascending field-number order.
                output.writeInt64(30, id);
            }
        }

        /**
         * Copies every field of the prototype into a fresh builder that starts from the default
         * instance. Changes made on the builder do not touch the prototype.
         */
        public static Builder newBuilder(RecommendPiazza prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. The extension registry is passed on to the parser.
         */
        public static RecommendPiazza parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RecommendPiazza parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; fields absent from the bytes keep their defaults
         * (0, false, empty string). Malformed input raises InvalidProtocolBufferException.
         */
        public static RecommendPiazza parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RecommendPiazza parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as a single message with no length prefix; use
         * parseDelimitedFrom when more data follows on the same stream.
         */
        public static RecommendPiazza parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecommendPiazza parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position up to its end or limit.
         */
        public static RecommendPiazza parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RecommendPiazza parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

    /**
     * Mutable front for RecommendPiazza. Every getter delegates to the wrapped instance. Every
     * setter and clearer first calls copyOnWrite and then delegates, and returns this so calls can
     * be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RecommendPiazza, Builder> implements
        RecommendPiazzaOrBuilder {
      private Builder() {
        // The builder starts out pointing at the shared default instance and does not own a copy
        // yet. The first setter or clear call makes a private copy through copyOnWrite. Unless
        // that copy exists, a write would land on DEFAULT_INSTANCE and change the defaults seen by
        // every other caller.
        super(RecommendPiazza.DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public long getUid() {
        // Reads never copy. They go straight to the current instance, so reading the default or a
        // shared instance costs nothing.
        return instance.getUid();
      }
      public Builder setUid(long value) {
        // copyOnWrite must come before the mutation on every setter and clearer. If a message was
        // already built from this builder, that message still shares instance, so writing first
        // would change a message the caller treats as finished.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        // Clearing puts the field back to its proto default: zero for numbers, false for booleans,
        // empty for strings. Read back through getUid, a cleared field and a field set to 0 give
        // the same value.
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getId() {
        return instance.getId();
      }
      /**
       * Long fields accept any 64-bit value, negative ones included. The builder adds no checks of
       * its own before storing it.
       */
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      @java.lang.Override
      public boolean getIsRecommend() {
        return instance.getIsRecommend();
      }
      /**
       * With proto3-style scalars, setting false is the same as clearing: after either,
       * getIsRecommend returns false.
       */
      public Builder setIsRecommend(boolean value) {
        copyOnWrite();
        instance.setIsRecommend(value);
        return this;
      }
      public Builder clearIsRecommend() {
        copyOnWrite();
        instance.clearIsRecommend();
        return this;
      }

      @java.lang.Override
      public String getNick() {
        return instance.getNick();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      /**
       * The String and ByteString setters write the same field, so whichever is called last wins.
       * getNick and getNickBytes then read that one value in two forms.
       */
      public Builder setNick(
          String value) {
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      /**
       * Bytes setter for nick. Since the field is declared as a String, the bytes are expected to
       * be UTF-8 text so that getNick can decode them.
       */
      public Builder setNickBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      @java.lang.Override
      public long getTopSid() {
        return instance.getTopSid();
      }
      public Builder setTopSid(long value) {
        copyOnWrite();
        instance.setTopSid(value);
        return this;
      }
      public Builder clearTopSid() {
        copyOnWrite();
        instance.clearTopSid();
        return this;
      }

      @java.lang.Override
      public long getSubSid() {
        return instance.getSubSid();
      }
      public Builder setSubSid(long value) {
        copyOnWrite();
        instance.setSubSid(value);
        return this;
      }
      public Builder clearSubSid() {
        copyOnWrite();
        instance.clearSubSid();
        return this;
      }

      @java.lang.Override
      public int getSex() {
        return instance.getSex();
      }
      /**
       * Plain int field. The builder passes the value through without checking its range, so any
       * int, including a negative one, is stored as given.
       */
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      public Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      @java.lang.Override
      public String getLogo() {
        return instance.getLogo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLogoBytes() {
        return instance.getLogoBytes();
      }
      public Builder setLogo(
          String value) {
        copyOnWrite();
        instance.setLogo(value);
        return this;
      }
      public Builder clearLogo() {
        copyOnWrite();
        instance.clearLogo();
        return this;
      }
      public Builder setLogoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLogoBytes(value);
        return this;
      }

      @java.lang.Override
      public String getLogoIndex() {
        return instance.getLogoIndex();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLogoIndexBytes() {
        return instance.getLogoIndexBytes();
      }
      public Builder setLogoIndex(
          String value) {
        copyOnWrite();
        instance.setLogoIndex(value);
        return this;
      }
      public Builder clearLogoIndex() {
        copyOnWrite();
        instance.clearLogoIndex();
        return this;
      }
      public Builder setLogoIndexBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLogoIndexBytes(value);
        return this;
      }

      @java.lang.Override
      public String getSmallLogo() {
        return instance.getSmallLogo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSmallLogoBytes() {
        return instance.getSmallLogoBytes();
      }
      public Builder setSmallLogo(
          String value) {
        copyOnWrite();
        instance.setSmallLogo(value);
        return this;
      }
      public Builder clearSmallLogo() {
        copyOnWrite();
        instance.clearSmallLogo();
        return this;
      }
      public Builder setSmallLogoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSmallLogoBytes(value);
        return this;
      }

      @java.lang.Override
      public long getOnline() {
        return instance.getOnline();
      }
      public Builder setOnline(long value) {
        copyOnWrite();
        instance.setOnline(value);
        return this;
      }
      public Builder clearOnline() {
        copyOnWrite();
        instance.clearOnline();
        return this;
      }

      @java.lang.Override
      public String getBgImgUrl() {
        return instance.getBgImgUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBgImgUrlBytes() {
        return instance.getBgImgUrlBytes();
      }
      public Builder setBgImgUrl(
          String value) {
        copyOnWrite();
        instance.setBgImgUrl(value);
        return this;
      }
      public Builder clearBgImgUrl() {
        copyOnWrite();
        instance.clearBgImgUrl();
        return this;
      }
      public Builder setBgImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBgImgUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public String getBgImgUrlNew() {
        return instance.getBgImgUrlNew();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBgImgUrlNewBytes() {
        return instance.getBgImgUrlNewBytes();
      }
      public Builder setBgImgUrlNew(
          String value) {
        copyOnWrite();
        instance.setBgImgUrlNew(value);
        return this;
      }
      public Builder clearBgImgUrlNew() {
        copyOnWrite();
        instance.clearBgImgUrlNew();
        return this;
      }
      public Builder setBgImgUrlNewBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBgImgUrlNewBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameName() {
        return instance.getGameName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameNameBytes() {
        return instance.getGameNameBytes();
      }
      public Builder setGameName(
          String value) {
        copyOnWrite();
        instance.setGameName(value);
        return this;
      }
      public Builder clearGameName() {
        copyOnWrite();
        instance.clearGameName();
        return this;
      }
      public Builder setGameNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameLevels() {
        return instance.getGameLevels();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameLevelsBytes() {
        return instance.getGameLevelsBytes();
      }
      public Builder setGameLevels(
          String value) {
        copyOnWrite();
        instance.setGameLevels(value);
        return this;
      }
      public Builder clearGameLevels() {
        copyOnWrite();
        instance.clearGameLevels();
        return this;
      }
      public Builder setGameLevelsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameLevelsBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameImg() {
        return instance.getGameImg();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameImgBytes() {
        return instance.getGameImgBytes();
      }
      public Builder setGameImg(
          String value) {
        copyOnWrite();
        instance.setGameImg(value);
        return this;
      }
      public Builder clearGameImg() {
        copyOnWrite();
        instance.clearGameImg();
        return this;
      }
      public Builder setGameImgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameImgBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      public Builder setGamePartitionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameColor() {
        return instance.getGameColor();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameColorBytes() {
        return instance.getGameColorBytes();
      }
      public Builder setGameColor(
          String value) {
        copyOnWrite();
        instance.setGameColor(value);
        return this;
      }
      public Builder clearGameColor() {
        copyOnWrite();
        instance.clearGameColor();
        return this;
      }
      public Builder setGameColorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameColorBytes(value);
        return this;
      }

      @java.lang.Override
      public String getRecommTag() {
        return instance.getRecommTag();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRecommTagBytes() {
        return instance.getRecommTagBytes();
      }
      public Builder setRecommTag(
          String value) {
        copyOnWrite();
        instance.setRecommTag(value);
        return this;
      }
      public Builder clearRecommTag() {
        copyOnWrite();
        instance.clearRecommTag();
        return this;
      }
      public Builder setRecommTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecommTagBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameGodName() {
        return instance.getGameGodName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameGodNameBytes() {
        return instance.getGameGodNameBytes();
      }
      public Builder setGameGodName(
          String value) {
        copyOnWrite();
        instance.setGameGodName(value);
        return this;
      }
      public Builder clearGameGodName() {
        copyOnWrite();
        instance.clearGameGodName();
        return this;
      }
      public Builder setGameGodNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameGodNameBytes(value);
        return this;
      }

      @java.lang.Override
      public int getIsBeauty() {
        return instance.getIsBeauty();
      }
      public Builder setIsBeauty(int value) {
        copyOnWrite();
        instance.setIsBeauty(value);
        return this;
      }
      public Builder clearIsBeauty() {
        copyOnWrite();
        instance.clearIsBeauty();
        return this;
      }

      @java.lang.Override
      public boolean getIsGameGod() {
        return instance.getIsGameGod();
      }
      public Builder setIsGameGod(boolean value) {
        copyOnWrite();
        instance.setIsGameGod(value);
        return this;
      }
      public Builder clearIsGameGod() {
        copyOnWrite();
        instance.clearIsGameGod();
        return this;
      }

      @java.lang.Override
      public String getBcContext() {
        return instance.getBcContext();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBcContextBytes() {
        return instance.getBcContextBytes();
      }
      public Builder setBcContext(
          String value) {
        copyOnWrite();
        instance.setBcContext(value);
        return this;
      }
      public Builder clearBcContext() {
        copyOnWrite();
        instance.clearBcContext();
        return this;
      }
      public Builder setBcContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBcContextBytes(value);
        return this;
      }

      @java.lang.Override
      public String getReplaceBcContext() {
        return instance.getReplaceBcContext();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReplaceBcContextBytes() {
        return instance.getReplaceBcContextBytes();
      }
      public Builder setReplaceBcContext(
          String value) {
        copyOnWrite();
        instance.setReplaceBcContext(value);
        return this;
      }
      public Builder clearReplaceBcContext() {
        copyOnWrite();
        instance.clearReplaceBcContext();
        return this;
      }
      public Builder setReplaceBcContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReplaceBcContextBytes(value);
        return this;
      }

      @java.lang.Override
      public int getNeedPersonNum() {
        return instance.getNeedPersonNum();
      }
      /**
       * No lower bound is enforced here. Zero or a negative count is stored just as it is given.
       */
      public Builder setNeedPersonNum(int value) {
        copyOnWrite();
        instance.setNeedPersonNum(value);
        return this;
      }
      public Builder clearNeedPersonNum() {
        copyOnWrite();
        instance.clearNeedPersonNum();
        return this;
      }

      @java.lang.Override
      public String getTagUrl() {
        return instance.getTagUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTagUrlBytes() {
        return instance.getTagUrlBytes();
      }
      public Builder setTagUrl(
          String value) {
        copyOnWrite();
        instance.setTagUrl(value);
        return this;
      }
      public Builder clearTagUrl() {
        copyOnWrite();
        instance.clearTagUrl();
        return this;
      }
      public Builder setTagUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public long getBcTime() {
        return instance.getBcTime();
      }
      /**
       * Stored exactly as a long, with no unit conversion. Whatever unit the caller writes is the
       * unit readers get back.
       */
      public Builder setBcTime(long value) {
        copyOnWrite();
        instance.setBcTime(value);
        return this;
      }
      public Builder clearBcTime() {
        copyOnWrite();
        instance.clearBcTime();
        return this;
      }

      @java.lang.Override
      public String getHeadLogoUrl() {
        return instance.getHeadLogoUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHeadLogoUrlBytes() {
        return instance.getHeadLogoUrlBytes();
      }
      public Builder setHeadLogoUrl(
          String value) {
        copyOnWrite();
        instance.setHeadLogoUrl(value);
        return this;
      }
      public Builder clearHeadLogoUrl() {
        copyOnWrite();
        instance.clearHeadLogoUrl();
        return this;
      }
      public Builder setHeadLogoUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeadLogoUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public long getBoomRoomTimestamp() {
        return instance.getBoomRoomTimestamp();
      }
      /**
       * Like bcTime, kept as a raw long with no conversion or validation.
       */
      public Builder setBoomRoomTimestamp(long value) {
        copyOnWrite();
        instance.setBoomRoomTimestamp(value);
        return this;
      }
      public Builder clearBoomRoomTimestamp() {
        copyOnWrite();
        instance.clearBoomRoomTimestamp();
        return this;
      }

      @java.lang.Override
      public String getVoiceUrl() {
        return instance.getVoiceUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVoiceUrlBytes() {
        return instance.getVoiceUrlBytes();
      }
      public Builder setVoiceUrl(
          String value) {
        copyOnWrite();
        instance.setVoiceUrl(value);
        return this;
      }
      public Builder clearVoiceUrl() {
        copyOnWrite();
        instance.clearVoiceUrl();
        return this;
      }
      public Builder setVoiceUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceUrlBytes(value);
        return this;
      }
    }
    }

  /**
   * Read-only view shared by RecommendPiazza and its Builder. Code that only reads can accept
   * either one without building a message first.
   */
  public interface RecommendPiazzaOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Getters for fields that were never set return the proto default (0, false or the empty
     * string), not null.
     */
    long getUid();

    long getId();

    boolean getIsRecommend();

    /**
     * String accessor. It is paired with getNickBytes, which returns the same field as a
     * ByteString for callers that need the raw encoded form.
     */
    String getNick();
    com.google.protobuf.ByteString
        getNickBytes();

    long getTopSid();

    long getSubSid();

    int getSex();

    String getLogo();
    com.google.protobuf.ByteString
        getLogoBytes();

    String getLogoIndex();
    com.google.protobuf.ByteString
        getLogoIndexBytes();

    String getSmallLogo();
    com.google.protobuf.ByteString
        getSmallLogoBytes();

    long getOnline();

    String getBgImgUrl();
    com.google.protobuf.ByteString
        getBgImgUrlBytes();

    String getBgImgUrlNew();
    com.google.protobuf.ByteString
        getBgImgUrlNewBytes();

    String getGameName();
    com.google.protobuf.ByteString
        getGameNameBytes();

    String getGameLevels();
    com.google.protobuf.ByteString
        getGameLevelsBytes();

    String getGameImg();
    com.google.protobuf.ByteString
        getGameImgBytes();

    String getGamePartition();
    com.google.protobuf.ByteString
        getGamePartitionBytes();

    String getGameColor();
    com.google.protobuf.ByteString
        getGameColorBytes();

    String getRecommTag();
    com.google.protobuf.ByteString
        getRecommTagBytes();

    String getGameGodName();
    com.google.protobuf.ByteString
        getGameGodNameBytes();

    int getIsBeauty();

    boolean getIsGameGod();

    String getBcContext();
    com.google.protobuf.ByteString
        getBcContextBytes();

    String getReplaceBcContext();
    com.google.protobuf.ByteString
        getReplaceBcContextBytes();

    int getNeedPersonNum();

    String getTagUrl();
    com.google.protobuf.ByteString
        getTagUrlBytes();

    long getBcTime();

    String getHeadLogoUrl();
    com.google.protobuf.ByteString
        getHeadLogoUrlBytes();

    long getBoomRoomTimestamp();

    String getVoiceUrl();
    com.google.protobuf.ByteString
        getVoiceUrlBytes();
  }

	public interface YypPageQueryRecommendChannelListRespOrBuilder extends MessageLiteOrBuilder {
		boolean getEmpty();

		List<RecommendPiazza> getFilteredPiazzaBcList();

		RecommendPiazza getFilteredPiazzaBc(int index);

		int getFilteredPiazzaBcCount();

		List<RecommendPiazza> getDefaultPiazzaBcList();

		RecommendPiazza getDefaultPiazzaBc(int index);

		int getDefaultPiazzaBcCount();
	}

	/**
	 * Response message with a flag and two repeated RecommendPiazza lists, field numbers 1 to 3,
	 * using the lite runtime.
	 */
	public static final class YypPageQueryRecommendChannelListResp extends GeneratedMessageLite<YypPageQueryRecommendChannelListResp, YypPageQueryRecommendChannelListResp.Builder> implements YypPageQueryRecommendChannelListRespOrBuilder {
		private static final YypPageQueryRecommendChannelListResp DEFAULT_INSTANCE;
		private static volatile com.google.protobuf.Parser<YypPageQueryRecommendChannelListResp> PARSER;
			
		private int bitField0_;
		public static final int EMPTY_FIELD_NUMBER = 1;
		private boolean empty_;
		public static final int FILTEREDPIAZZABC_FIELD_NUMBER = 2;
		private Internal.ProtobufList<RecommendPiazza> filteredPiazzaBc_ = emptyProtobufList();
		public static final int DEFAULTPIAZZABC_FIELD_NUMBER = 3;
		private Internal.ProtobufList<RecommendPiazza> defaultPiazzaBc_ = emptyProtobufList();
		
		private YypPageQueryRecommendChannelListResp() {
		}

		public boolean getEmpty() {
			return empty_;
		}

		private void setEmpty(boolean value){
			empty_ = value;
		}

		private void clearEmpty(){
			empty_ = false;
		}

		/**
		 * Returns the internal list directly; after makeImmutable it cannot be changed through
		 * this reference.
		 */
		public List<RecommendPiazza> getFilteredPiazzaBcList() {
			return filteredPiazzaBc_;
		}

		public List<? extends RecommendPiazzaOrBuilder> getFilteredPiazzaBcOrBuilderList() {
			return filteredPiazzaBc_;
		}

		public RecommendPiazza getFilteredPiazzaBc(int index) {
			return filteredPiazzaBc_.get(index);
		}

		public RecommendPiazzaOrBuilder getFilteredPiazzaBcOrBuilder(int index) {
			return filteredPiazzaBc_.get(index);
		}

		public int getFilteredPiazzaBcCount() {
			return filteredPiazzaBc_.size();
		}
		
		/**
		 * Copies the list only when it is not modifiable, so repeated edits to one instance copy
		 * at most once.
		 */
		private void ensureFilteredPiazzaBcIsMutable() {
			if (!filteredPiazzaBc_.isModifiable()) {
				filteredPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(filteredPiazzaBc_);
			}
		}

		private void setFilteredPiazzaBc(int index, RecommendPiazza value) {
			// Null elements are rejected up front so the list never holds a null that would fail
			// later during serialization.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.set(index, value);
		}

		/**
		 * The builder is built at call time; later changes to that builder do not reach this list.
		 */
		private void setFilteredPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.set(index, builderForValue.build());
		}

		private void addFilteredPiazzaBc(RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(value);
		}

		private void addFilteredPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(index, value);
		}

		private void addFilteredPiazzaBc(RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(builderForValue.build());
		}

		private void addFilteredPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(index, builderForValue.build());
		}

		/**
		 * Stores the values through the library helper after making the list mutable; the order of
		 * values is kept.
		 */
		private void addAllFilteredPiazzaBc(Iterable<? extends RecommendPiazza> values) {
			ensureFilteredPiazzaBcIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, filteredPiazzaBc_);
		}

		/**
		 * Resets to the shared empty list instead of clearing in place, so a frozen list is never
		 * modified.
		 */
		private void clearFilteredPiazzaBc() {
			filteredPiazzaBc_ = emptyProtobufList();
		}

		private void removeFilteredPiazzaBc(int index) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.remove(index);
		}

		public List<RecommendPiazza> getDefaultPiazzaBcList() {
			return defaultPiazzaBc_;
		}

		public List<? extends RecommendPiazzaOrBuilder> getDefaultPiazzaBcOrBuilderList() {
			return defaultPiazzaBc_;
		}

		public RecommendPiazza getDefaultPiazzaBc(int index) {
			return defaultPiazzaBc_.get(index);
		}

		public RecommendPiazzaOrBuilder getDefaultPiazzaBcOrBuilder(int index) {
			return defaultPiazzaBc_.get(index);
		}

		public int getDefaultPiazzaBcCount() {
			return defaultPiazzaBc_.size();
		}
		
		private void ensureDefaultPiazzaBcIsMutable() {
			if (!defaultPiazzaBc_.isModifiable()) {
				defaultPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(defaultPiazzaBc_);
			}
		}

		private void setDefaultPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.set(index, value);
		}

		private void setDefaultPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.set(index, builderForValue.build());
		}

		private void addDefaultPiazzaBc(RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(value);
		}

		private void addDefaultPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(index, value);
		}

		private void addDefaultPiazzaBc(RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(builderForValue.build());
		}

		private void addDefaultPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(index, builderForValue.build());
		}

		private void addAllDefaultPiazzaBc(Iterable<? extends RecommendPiazza> values) {
			ensureDefaultPiazzaBcIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, defaultPiazzaBc_);
		}

		private void clearDefaultPiazzaBc() {
			defaultPiazzaBc_ = emptyProtobufList();
		}

		private void removeDefaultPiazzaBc(int index) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.remove(index);
		}

		public void writeTo(CodedOutputStream output)
				throws IOException {
			// A false bool is the proto3 default and is omitted, so writeTo and getSerializedSize
			// must skip it together or the size will not match the bytes.
			if (empty_ != false) {
				output.writeBool(1, empty_);
			}
			// Elements are written one per tag in list order, and the parser re-reads them in that
			// order.
			for (int i = 0; i < filteredPiazzaBc_.size(); i++) {
				output.writeMessage(2, filteredPiazzaBc_.get(i));
			}
			for (int i = 0; i < defaultPiazzaBc_.size(); i++) {
				output.writeMessage(3, defaultPiazzaBc_.get(i));
			}
		}

		public int getSerializedSize() {
			// A value of -1 means not yet computed; the cached size is valid only because a built
			// message cannot change.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (empty_ != false) {
				size += CodedOutputStream
					.computeBoolSize(1, empty_);
			}
			for (int i = 0; i < filteredPiazzaBc_.size(); i++) {
				size += CodedOutputStream
					.computeMessageSize(2, filteredPiazzaBc_.get(i));
			}
			for (int i = 0; i < defaultPiazzaBc_.size(); i++) {
				size += CodedOutputStream
					.computeMessageSize(3, defaultPiazzaBc_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Starts from the immutable default instance; copyOnWrite gives the builder its own copy
		 * before the first change.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(YypPageQueryRecommendChannelListResp prototype) {
			// Copies every field of prototype, and both lists are merged by appending.
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public static final class Builder extends
		com.google.protobuf.GeneratedMessageLite.Builder<
			YypPageQueryRecommendChannelListResp, Builder> implements
		com.yy.mobilevoice.common.proto.MobservChannelRecommend.YypPageQueryRecommendChannelListRespOrBuilder {
			// Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.YypPageQueryRecommendChannelListResp.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public boolean getEmpty() {
				return instance.getEmpty();
			}

			public Builder setEmpty(boolean value) {
				// Each mutator first calls copyOnWrite so a message already returned from build is
				// not changed by later builder calls.
				copyOnWrite();
				instance.setEmpty(value);
				return this;
			}

			public Builder clearEmpty() {
				copyOnWrite();
				instance.clearEmpty();
				return this;
			}

			public List<RecommendPiazza> getFilteredPiazzaBcList() {
				// Wrapped so builder callers cannot change the list without going through
				// copyOnWrite.
				return java.util.Collections.unmodifiableList(
				instance.getFilteredPiazzaBcList());
			}

			public RecommendPiazza getFilteredPiazzaBc(int index) {
				return instance.getFilteredPiazzaBc(index);
			}

			public int getFilteredPiazzaBcCount() {
				return instance.getFilteredPiazzaBcCount();
			}

			public Builder setFilteredPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.setFilteredPiazzaBc(index, value);
				return this;
			}

			public Builder setFilteredPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.setFilteredPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addFilteredPiazzaBc(RecommendPiazza value) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(value);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(index, value);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(builderForValue);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addAllFilteredPiazzaBc(
			Iterable<? extends RecommendPiazza> values) {
				copyOnWrite();
				instance.addAllFilteredPiazzaBc(values);
				return this;
			}

			public Builder clearFilteredPiazzaBc() {
				copyOnWrite();
				instance.clearFilteredPiazzaBc();
				return this;
			}

			public Builder removeFilteredPiazzaBc(int index) {
				copyOnWrite();
				instance.removeFilteredPiazzaBc(index);
				return this;
			}

			public List<RecommendPiazza> getDefaultPiazzaBcList() {
				return java.util.Collections.unmodifiableList(
				instance.getDefaultPiazzaBcList());
			}

			public RecommendPiazza getDefaultPiazzaBc(int index) {
				return instance.getDefaultPiazzaBc(index);
			}

			public int getDefaultPiazzaBcCount() {
				return instance.getDefaultPiazzaBcCount();
			}

			public Builder setDefaultPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.setDefaultPiazzaBc(index, value);
				return this;
			}

			public Builder setDefaultPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.setDefaultPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addDefaultPiazzaBc(RecommendPiazza value) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(value);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(index, value);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(builderForValue);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addAllDefaultPiazzaBc(
			Iterable<? extends RecommendPiazza> values) {
				copyOnWrite();
				instance.addAllDefaultPiazzaBc(values);
				return this;
			}

			public Builder clearDefaultPiazzaBc() {
				copyOnWrite();
				instance.clearDefaultPiazzaBc();
				return this;
			}

			public Builder removeDefaultPiazzaBc(int index) {
				copyOnWrite();
				instance.removeDefaultPiazzaBc(index);
				return this;
			}
		}

		@Override
		protected final Object dynamicMethod(
		GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new YypPageQueryRecommendChannelListResp();
				}
				// Returning a non-null value reports the message as initialized; there are no
				// required fields to check.
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				// Freezes both lists after parsing or building, so later changes through the
				// instance go through the ensure...IsMutable copies.
				case MAKE_IMMUTABLE: {
					filteredPiazzaBc_.makeImmutable();
					defaultPiazzaBc_.makeImmutable();
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = 
					(GeneratedMessageLite.Visitor) arg0;
					YypPageQueryRecommendChannelListResp other = (YypPageQueryRecommendChannelListResp) arg1;
					// Both sides pass their value as its own presence flag, so a false on the
					// other side is treated as unset and does not overwrite a true here.
					empty_ = visitor.visitBoolean(empty_, empty_,
							other.empty_, other.empty_);
					// Under a merge the other message's entries are appended after this one's, not
					// substituted for them.
					filteredPiazzaBc_= visitor.visitList(filteredPiazzaBc_,other.filteredPiazzaBc_);
					defaultPiazzaBc_= visitor.visitList(defaultPiazzaBc_,other.defaultPiazzaBc_);
					// Only a merge ORs the presence bits together; other visitors leave bitField0_
					// unchanged.
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input = (CodedInputStream)arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
					boolean done = false;
					while (!done) {
						try {
							// tag = (field number << 3) | wire type
							int tag = input.readTag();
							switch (tag) {
								// A tag of 0 means the input has ended, which ends parsing
								// normally.
								case 0:
									done = true;
									break;
								// Tag 8 is (1 << 3) | 0, field 1 as a varint; a bool arrives this
								// way, and a repeated occurrence overwrites the earlier value.
								case 8: {

									empty_ = input.readBool();
									break;
								}
								// Tag 18 is (2 << 3) | 2, field 2 length-delimited; each
								// occurrence appends one RecommendPiazza, so repeated entries
								// accumulate in wire order.
								case 18: {
									// The list may still be the shared immutable empty list or a
									// frozen one, so it is copied before the first append.
									if (!filteredPiazzaBc_.isModifiable()) {
										filteredPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(filteredPiazzaBc_);
									}
									filteredPiazzaBc_.add(
											input.readMessage(RecommendPiazza.parser(), extensionRegistry));
									break;
								}
								// Tag 26 is (3 << 3) | 2, field 3 length-delimited, handled the
								// same way as field 2.
								case 26: {
									if (!defaultPiazzaBc_.isModifiable()) {
										defaultPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(defaultPiazzaBc_);
									}
									defaultPiazzaBc_.add(
											input.readMessage(RecommendPiazza.parser(), extensionRegistry));
									break;
								}
								// Unknown fields are skipped so newer senders stay readable;
								// skipField returns false on an end-group tag, which also stops
								// this message.
								default: {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Parse failures escape as RuntimeException wrapping an
							// InvalidProtocolBufferException that carries the partly filled
							// message; the parseFrom callers rely on that wrapping.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							// Plain I/O errors are rewrapped the same way so callers see one
							// exception type.
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						} finally {
						}
					}
				}
				// After the parse loop ends, control falls through to here, so MERGE_FROM_STREAM
				// returns the default instance rather than this object.
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					// Double-checked locking on the class creates the parser at most once; PARSER
					// is volatile so the unlocked read sees a fully built parser.
					if (PARSER == null) {    synchronized (YypPageQueryRecommendChannelListResp.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
					}
					return PARSER;
				}
			}
			// Any method kind not handled above is not supported for this message.
			throw new UnsupportedOperationException();
		}	public static YypPageQueryRecommendChannelListResp parseFrom(
		com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static com.google.protobuf.Parser<YypPageQueryRecommendChannelListResp> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			// The default instance is frozen at class load; its lists are the shared empty lists
			// and any edit must copy them first.
			DEFAULT_INSTANCE = new YypPageQueryRecommendChannelListResp();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static YypPageQueryRecommendChannelListResp getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
	}

  public interface YypPageQueryRecommendChannelListReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();

    /**
     * <code>string version = 2;</code>
     */
    String getVersion();
    /**
     * <code>string version = 2;</code>
     */
    ByteString
        getVersionBytes();

    /**
     * <code>string platform = 3;</code>
     */
    String getPlatform();
    /**
     * <code>string platform = 3;</code>
     */
    ByteString
        getPlatformBytes();

    /**
     * <code>string gameId = 4;</code>
     */
    String getGameId();
    /**
     * <code>string gameId = 4;</code>
     */
    ByteString
        getGameIdBytes();

    /**
     * <code>string gamePartition = 5;</code>
     */
    String getGamePartition();
    /**
     * <code>string gamePartition = 5;</code>
     */
    ByteString
        getGamePartitionBytes();

    /**
     * <code>string gameLevel = 6;</code>
     */
    String getGameLevel();
    /**
     * <code>string gameLevel = 6;</code>
     */
    ByteString
        getGameLevelBytes();

    boolean hasPageParam();
    MobVoicePageParam getPageParam();
  }

  /**
   * Request for one page of recommended channels. It is immutable once built; changes go through
   * Builder, which copies the instance before each write.
   */
  public  static final class YypPageQueryRecommendChannelListReq extends
      GeneratedMessageLite<
          YypPageQueryRecommendChannelListReq, YypPageQueryRecommendChannelListReq.Builder> implements
      YypPageQueryRecommendChannelListReqOrBuilder {
    /**
     * Strings start as "" and never become null, because every setter rejects null; writeTo and
     * VISIT depend on this to call isEmpty safely.
     */
    private YypPageQueryRecommendChannelListReq() {
      version_ = "";
      platform_ = "";
      gameId_ = "";
      gamePartition_ = "";
      gameLevel_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private String version_;
    /**
     * <code>string version = 2;</code>
     */
    public String getVersion() {
      return version_;
    }
    /**
     * <code>string version = 2;</code>
     */
    public ByteString
        getVersionBytes() {
      // A new UTF-8 encoding is made on each call; nothing is cached.
      return ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
    }
    /**
     * <code>string version = 2;</code>
     */
    private void clearVersion() {
      
      // Resets to the default instance's value, which is "".
      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 2;</code>
     */
    private void setVersionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here, so the stored String always round-trips to the same bytes.
  checkByteStringIsUtf8(value);
      
      version_ = value.toStringUtf8();
    }

    public static final int PLATFORM_FIELD_NUMBER = 3;
    private String platform_;
    /**
     * <code>string platform = 3;</code>
     */
    public String getPlatform() {
      return platform_;
    }
    /**
     * <code>string platform = 3;</code>
     */
    public ByteString
        getPlatformBytes() {
      return ByteString.copyFromUtf8(platform_);
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void setPlatform(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      platform_ = value;
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void clearPlatform() {
      
      platform_ = getDefaultInstance().getPlatform();
    }
    /**
     * <code>string platform = 3;</code>
     */
    private void setPlatformBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      platform_ = value.toStringUtf8();
    }

    public static final int GAMEID_FIELD_NUMBER = 4;
    private String gameId_;
    /**
     * <code>string gameId = 4;</code>
     */
    public String getGameId() {
      return gameId_;
    }
    /**
     * <code>string gameId = 4;</code>
     */
    public ByteString
        getGameIdBytes() {
      return ByteString.copyFromUtf8(gameId_);
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void setGameId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameId_ = value;
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void clearGameId() {
      
      gameId_ = getDefaultInstance().getGameId();
    }
    /**
     * <code>string gameId = 4;</code>
     */
    private void setGameIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameId_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 5;
    private String gamePartition_;
    /**
     * <code>string gamePartition = 5;</code>
     */
    public String getGamePartition() {
      return gamePartition_;
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    public ByteString
        getGamePartitionBytes() {
      return ByteString.copyFromUtf8(gamePartition_);
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void setGamePartition(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gamePartition_ = value;
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void clearGamePartition() {
      
      gamePartition_ = getDefaultInstance().getGamePartition();
    }
    /**
     * <code>string gamePartition = 5;</code>
     */
    private void setGamePartitionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gamePartition_ = value.toStringUtf8();
    }

    public static final int GAMELEVEL_FIELD_NUMBER = 6;
    private String gameLevel_;
    /**
     * <code>string gameLevel = 6;</code>
     */
    public String getGameLevel() {
      return gameLevel_;
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    public ByteString
        getGameLevelBytes() {
      return ByteString.copyFromUtf8(gameLevel_);
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void setGameLevel(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      gameLevel_ = value;
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void clearGameLevel() {
      
      gameLevel_ = getDefaultInstance().getGameLevel();
    }
    /**
     * <code>string gameLevel = 6;</code>
     */
    private void setGameLevelBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      gameLevel_ = value.toStringUtf8();
    }

    public static final int PAGEPARAM_FIELD_NUMBER = 7;
    private MobVoicePageParam pageParam_;
    public boolean hasPageParam() {
      return pageParam_ != null;
    }
    /**
     * Never returns null; when unset it returns the shared default instance, so use hasPageParam
     * to tell unset from default.
     */
    public MobVoicePageParam getPageParam() {
      return pageParam_ == null ? MobVoicePageParam.getDefaultInstance() : pageParam_;
    }
    private void setPageParam(MobVoicePageParam value) {
      if (value == null) {
        throw new NullPointerException();
      }
  
      pageParam_ = value;
      
      }
    private void setPageParam(
        MobVoicePageParam.Builder builderForValue) {
      // The builder is built at once, so later changes to builderForValue do not reach this
      // message.
      pageParam_ = builderForValue.build();
      
    }
    /**
     * Merges into an existing non-default value field by field; when the field is unset or holds
     * the shared default instance, value is used as it is.
     */
    private void mergePageParam(MobVoicePageParam value) {
      if (pageParam_ != null &&
          pageParam_ != MobVoicePageParam.getDefaultInstance()) {
        pageParam_ =
            MobVoicePageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
      } else {
        pageParam_ = value;
      }
      
    }
    /**
     * After this, hasPageParam returns false and field 7 is no longer serialized.
     */
    private void clearPageParam() {  pageParam_ = null;
      
    }

    /**
     * Proto3 style: a field at its default (0, empty string, absent message) is never written, so
     * a default message serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
      if (!version_.isEmpty()) {
        output.writeString(2, getVersion());
      }
      if (!platform_.isEmpty()) {
        output.writeString(3, getPlatform());
      }
      if (!gameId_.isEmpty()) {
        output.writeString(4, getGameId());
      }
      if (!gamePartition_.isEmpty()) {
        output.writeString(5, getGamePartition());
      }
      if (!gameLevel_.isEmpty()) {
        output.writeString(6, getGameLevel());
      }
      // pageParam is written whenever it has been set, even if it equals the default instance.
      if (pageParam_ != null) {
        output.writeMessage(7, getPageParam());
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; it stays
     * valid only because built messages are not mutated afterwards.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The checks below must match writeTo exactly, or the reported size will not equal the bytes
      // written.
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (!version_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getVersion());
      }
      if (!platform_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getPlatform());
      }
      if (!gameId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getGameId());
      }
      if (!gamePartition_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getGamePartition());
      }
      if (!gameLevel_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getGameLevel());
      }
      if (pageParam_ != null) {
        size += CodedOutputStream.computeMessageSize(7, getPageParam());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypPageQueryRecommendChannelListReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static YypPageQueryRecommendChannelListReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypPageQueryRecommendChannelListReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each builder starts as a copy of the immutable default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fields of prototype are merged over defaults, following the same rules as the VISIT merge.
     */
    public static Builder newBuilder(YypPageQueryRecommendChannelListReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is never
     * changed by later builder calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypPageQueryRecommendChannelListReq, Builder> implements
        YypPageQueryRecommendChannelListReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>string version = 2;</code>
       */
      public String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>string version = 2;</code>
       */
      public ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersion(
          String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>string version = 2;</code>
       */
      public Builder setVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <code>string platform = 3;</code>
       */
      public String getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>string platform = 3;</code>
       */
      public ByteString
          getPlatformBytes() {
        return instance.getPlatformBytes();
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder setPlatform(
          String value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }
      /**
       * <code>string platform = 3;</code>
       */
      public Builder setPlatformBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPlatformBytes(value);
        return this;
      }

      /**
       * <code>string gameId = 4;</code>
       */
      public String getGameId() {
        return instance.getGameId();
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public ByteString
          getGameIdBytes() {
        return instance.getGameIdBytes();
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder setGameId(
          String value) {
        copyOnWrite();
        instance.setGameId(value);
        return this;
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder clearGameId() {
        copyOnWrite();
        instance.clearGameId();
        return this;
      }
      /**
       * <code>string gameId = 4;</code>
       */
      public Builder setGameIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameIdBytes(value);
        return this;
      }

      /**
       * <code>string gamePartition = 5;</code>
       */
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      /**
       * <code>string gamePartition = 5;</code>
       */
      public Builder setGamePartitionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      /**
       * <code>string gameLevel = 6;</code>
       */
      public String getGameLevel() {
        return instance.getGameLevel();
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public ByteString
          getGameLevelBytes() {
        return instance.getGameLevelBytes();
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder setGameLevel(
          String value) {
        copyOnWrite();
        instance.setGameLevel(value);
        return this;
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder clearGameLevel() {
        copyOnWrite();
        instance.clearGameLevel();
        return this;
      }
      /**
       * <code>string gameLevel = 6;</code>
       */
      public Builder setGameLevelBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGameLevelBytes(value);
        return this;
      }

      public boolean hasPageParam() {
        return instance.hasPageParam();
      }
      public MobVoicePageParam getPageParam() {
        return instance.getPageParam();
      }
      public Builder setPageParam(MobVoicePageParam value) {
        copyOnWrite();
        instance.setPageParam(value);
        return this;
        }
      public Builder setPageParam(
          MobVoicePageParam.Builder builderForValue) {
        copyOnWrite();
        instance.setPageParam(builderForValue);
        return this;
      }
      public Builder mergePageParam(MobVoicePageParam value) {
        copyOnWrite();
        instance.mergePageParam(value);
        return this;
      }
      public Builder clearPageParam() { copyOnWrite();
        instance.clearPageParam();
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypPageQueryRecommendChannelListReq();
        }
        // Returning a non-null instance signals the message is always initialized, since no field
        // is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No repeated or lazily built fields need freezing, so there is nothing to do here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges other into this: a scalar or string from other replaces this one only when it is
        // non-default, and pageParam is merged field by field.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypPageQueryRecommendChannelListReq other = (YypPageQueryRecommendChannelListReq) arg1;
          uid_ = visitor.visitLong(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          version_ = visitor.visitString(
              !version_.isEmpty(), version_,
              !other.version_.isEmpty(), other.version_);
          platform_ = visitor.visitString(
              !platform_.isEmpty(), platform_,
              !other.platform_.isEmpty(), other.platform_);
          gameId_ = visitor.visitString(
              !gameId_.isEmpty(), gameId_,
              !other.gameId_.isEmpty(), other.gameId_);
          gamePartition_ = visitor.visitString(
              !gamePartition_.isEmpty(), gamePartition_,
              !other.gamePartition_.isEmpty(), other.gamePartition_);
          gameLevel_ = visitor.visitString(
              !gameLevel_.isEmpty(), gameLevel_,
              !other.gameLevel_.isEmpty(), other.gameLevel_);
          pageParam_ = visitor.visitMessage(
              pageParam_, other.pageParam_);
          // The visitor's return value is discarded and this handle is never read; the merge
          // result is already held in the field assignments above.
          GeneratedMessageLite.MergeFromVisitor unusedHandle = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        // Fields that repeat in the stream overwrite earlier values, except pageParam, which is
        // merged into any value already present.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = 
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Loops until tag 0 (end of input) or until skipField reports an end-group tag; unknown
          // tags are skipped, not stored.
          while (!done) {
            try {
              // A tag is the field number shifted left by three, ORed with the wire type: uid is
              // 1<<3|0 = 8, version is 2<<3|2 = 18, pageParam is 7<<3|2 = 58.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  uid_ = input.readInt64();
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  version_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  platform_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  gameId_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  gamePartition_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  gameLevel_ = s;
                  break;
                }
                // When pageParam was already set, the newly read message is merged onto a builder
                // of the old one, so fields from both occurrences survive and later values win.
                case 58: {
                  MobVoicePageParam.Builder subBuilder = null;
                  if (pageParam_ != null) {
                    subBuilder = pageParam_.toBuilder();
                  }
                  pageParam_ = input.readMessage(MobVoicePageParam.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pageParam_);
                    pageParam_ = subBuilder.buildPartial();
                  }

                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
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
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation; PARSER is volatile so the fully built parser is seen by
          // every thread.
          if (PARSER == null) {
            synchronized (YypPageQueryRecommendChannelListReq.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<YypPageQueryRecommendChannelListReq>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared immutable instance; it serves as the prototype for builders and parsers and as the
     * value returned for an unset pageParam.
     */
    private static final YypPageQueryRecommendChannelListReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypPageQueryRecommendChannelListReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypPageQueryRecommendChannelListReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<YypPageQueryRecommendChannelListReq> PARSER;

    /**
     * Parses with the lazily created parser from GET_PARSER.
     */
    public static Parser<YypPageQueryRecommendChannelListReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface TupleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     */
    String getCode();
    /**
     * <code>string code = 1;</code>
     */
    ByteString getCodeBytes();

    /**
     * <code>string desc = 2;</code>
     */
    String getDesc();
    /**
     * <code>string desc = 2;</code>
     */
    ByteString getDescBytes();
  }
  public  static final class Tuple extends
      GeneratedMessageLite<Tuple, Tuple.Builder> implements
      TupleOrBuilder {
    private Tuple() {
      code_ = "";
      desc_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;
    /**
     * <code>string code = 1;</code>
     */
    public String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     */
    public ByteString
        getCodeBytes() {
      // A new ByteString is encoded on each call. Callers that need the bytes repeatedly should
      // keep the result.
      return ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCode(
        String value) {
      // Null is rejected because proto3 strings have no null state. Use clearCode to reset the
      // field instead.
      if (value == null) {
    	throw new NullPointerException();
  
      }
      
      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {
      
      // The field is reset to the default instance's value, which keeps it non-null.
      code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCodeBytes(
       ByteString value) {
      if (value == null) {
    	throw new NullPointerException();
  
      }
      // Non-UTF-8 bytes are rejected here, so code_ always holds valid text.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();
    }

    public static final int DESC_FIELD_NUMBER = 2;
    private String desc_;
    /**
     * <code>string desc = 2;</code>
     */
    public String getDesc() {
      return desc_;
    }
    /**
     * <code>string desc = 2;</code>
     */
    public ByteString
        getDescBytes() {
      return ByteString.copyFromUtf8(desc_);
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDesc(
        String value) {
      // As with code, null is rejected and clearDesc is the way to reset the field.
      if (value == null) {
    	throw new NullPointerException();
  
      }
      
      desc_ = value;
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void clearDesc() {
      
      desc_ = getDefaultInstance().getDesc();
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDescBytes(
       ByteString value) {
      if (value == null) {
    	throw new NullPointerException();
  
      }
      // As with code, desc_ only ever holds text that decoded as valid UTF-8.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      desc_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Empty strings are the proto3 default and are left off the wire, so a Tuple with both
      // fields empty serializes to zero bytes.
      if (!code_.isEmpty()) {
        output.writeString(1, getCode());
      }
      if (!desc_.isEmpty()) {
        output.writeString(2, getDesc());
      }
    }

    public int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet. The cache stays valid only
      // because fields change through the builder's copyOnWrite, not on a built message.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These skip rules must match writeTo exactly, or the reported size will disagree with the
      // bytes actually written.
      if (!code_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getCode());
      }
      if (!desc_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getDesc());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads delegate to the shared default instance, which supplies the parser
     * for this type.
     */
    public static Tuple parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Tuple parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tuple parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Tuple parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Tuple parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
 
    /**
     * The input is expected to begin with a varint length prefix, followed by exactly that many
     * bytes of message.
     */
    public static Tuple parseDelimitedFrom(InputStream input)
        throws IOException {
      return (Tuple) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (Tuple) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tuple parseFrom(CodedInputStream input)
        throws IOException {
      return (Tuple) parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Tuple parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from a copy of the immutable default instance.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Tuple prototype) {
      // Fields of the prototype that are non-empty overwrite the defaults. Empty fields leave the
      // defaults in place.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Tuple, Builder> implements
        TupleOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       */
      public String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       */
      public ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCode(
          String value) {
        // copyOnWrite must run before the change, so that a message already returned by build() or
        // the shared default instance is never altered.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder clearCode() {
        // The same copy-before-change rule as in setCode applies here.
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      /**
       * <code>string desc = 2;</code>
       */
      public String getDesc() {
        return instance.getDesc();
      }
      /**
       * <code>string desc = 2;</code>
       */
      public ByteString
          getDescBytes() {
        return instance.getDescBytes();
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDesc(
          String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder clearDesc() {
        copyOnWrite();
        instance.clearDesc();
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescBytes(value);
        return this;
      }

    }
    // Runtime dispatch for the lite message operations (build, merge, parse, parser lookup).
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Tuple();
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
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Tuple other = (Tuple) arg1;
          // A field counts as present only when it is non-empty. The visitor decides from these
          // flags whether this message's value or the other message's value is kept.
          code_ = visitor.visitString(!code_.isEmpty(), code_,
              !other.code_.isEmpty(), other.code_);
          desc_ = visitor.visitString(!desc_.isEmpty(), desc_,
              !other.desc_.isEmpty(), other.desc_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 marks the end of the input, so parsing stops.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped so that data written with newer field numbers still
                  // parses. A false return means an end-group tag was reached, which also ends
                  // this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is (field 1 << 3) | wire type 2 (length-delimited), that is, 8 + 2.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  code_ = s;
                  break;
                }
                // Tag 18 is (field 2 << 3) | wire type 2, that is, 16 + 2.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  desc_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, so callers can inspect
              // what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors are wrapped as protocol errors so that callers see a single
              // exception type, again with the partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation relies on PARSER being volatile, so that a fully built
          // parser is visible to other threads without taking the lock on every call.
          if (PARSER == null) {
            synchronized (Tuple.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Tuple>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Tuple DEFAULT_INSTANCE;
    static {
      // The shared default instance is frozen once here. Builders copy from it before any change,
      // so it is never mutated.
      DEFAULT_INSTANCE = new Tuple();
      DEFAULT_INSTANCE.makeImmutable();
    }
  
    public static Tuple getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    /**
     * This field is volatile because of the double-checked initialization in GET_PARSER.
     */
    private static volatile Parser<Tuple> PARSER;

    public static Parser<Tuple> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * <pre>
   * 定义游戏结构体
   * </pre>
   */
  public static final class MobVoiceGame extends
      GeneratedMessageLite<
          MobVoiceGame, MobVoiceGame.Builder> implements
      MobVoiceGameOrBuilder {
    /**
     * Fields start as "" and as the shared empty list, never null. The getters and writeTo depend
     * on that.
     */
    private MobVoiceGame() {
      code_ = "";
      desc_ = "";
      gamePartition_ = emptyProtobufList();
      gameLevel_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;
    /**
     * <code>string code = 1;</code>
     */
    @Override
    public String getCode() {
      return code_;
    }
    /**
     * <code>string code = 1;</code>
     */
    @Override
    public ByteString
        getCodeBytes() {
      // A new ByteString is encoded from the String on every call. Nothing is cached.
      return ByteString.copyFromUtf8(code_);
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCode(
        String value) {
      // Null is rejected, which keeps the invariant that code_ is never null.
      if (value == null) {
    throw new NullPointerException();
  }

      code_ = value;
    }
    /**
     * <code>string code = 1;</code>
     */
    private void clearCode() {

      // This resets code_ to the default instance's value, which is "".
      code_ = getDefaultInstance().getCode();
    }
    /**
     * <code>string code = 1;</code>
     */
    private void setCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so code_ always holds a
  // decodable string.
  checkByteStringIsUtf8(value);

      code_ = value.toStringUtf8();
    }

    public static final int DESC_FIELD_NUMBER = 2;
    private String desc_;
    /**
     * <code>string desc = 2;</code>
     */
    @Override
    public String getDesc() {
      return desc_;
    }
    /**
     * <code>string desc = 2;</code>
     */
    @Override
    public ByteString
        getDescBytes() {
      return ByteString.copyFromUtf8(desc_);
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDesc(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      desc_ = value;
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void clearDesc() {

      desc_ = getDefaultInstance().getDesc();
    }
    /**
     * <code>string desc = 2;</code>
     */
    private void setDescBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here as well, so desc_ always holds a decodable
  // string.
  checkByteStringIsUtf8(value);

      desc_ = value.toStringUtf8();
    }

    public static final int GAMEPARTITION_FIELD_NUMBER = 3;
    private Internal.ProtobufList<Tuple> gamePartition_;
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public List<Tuple> getGamePartitionList() {
      // This returns the internal list itself. Once the message is built the list is immutable, so
      // callers cannot change it.
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    public List<? extends TupleOrBuilder>
        getGamePartitionOrBuilderList() {
      return gamePartition_;
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public int getGamePartitionCount() {
      return gamePartition_.size();
    }/**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    @Override
    public Tuple getGamePartition(int index) {
      return gamePartition_.get(index);
    }/**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    public TupleOrBuilder getGamePartitionOrBuilder(
        int index) {
      return gamePartition_.get(index);
    }
    /**
     * This copies the list only when it is frozen or is the shared empty list. Repeated adds on
     * one builder instance then reuse the same copy.
     */
    private void ensureGamePartitionIsMutable() {
      if (!gamePartition_.isModifiable()) {
        gamePartition_ =
            GeneratedMessageLite.mutableCopy(gamePartition_);
       }
    }

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void setGamePartition(
        int index, Tuple value) {
      // A null element is rejected before the list is copied, so a failed call leaves the list as
      // it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.set(index, value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void setGamePartition(
        int index, Tuple.Builder builderForValue) {
      // The builder is built at the moment of this call. Later changes to that builder do not
      // affect the stored element.
      ensureGamePartitionIsMutable();
      gamePartition_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.add(value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        int index, Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGamePartitionIsMutable();
      gamePartition_.add(index, value);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        Tuple.Builder builderForValue) {
      ensureGamePartitionIsMutable();
      gamePartition_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addGamePartition(
        int index, Tuple.Builder builderForValue) {
      ensureGamePartitionIsMutable();
      gamePartition_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void addAllGamePartition(
        Iterable<? extends Tuple> values) {
      ensureGamePartitionIsMutable();
      // addAll is expected to reject null elements, so every element must be non-null.
      AbstractMessageLite.addAll(values, gamePartition_);
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void clearGamePartition() {
      // Clearing swaps in the shared empty list instead of emptying the current one. This avoids
      // mutating a list another instance might share.
      gamePartition_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    private void removeGamePartition(int index) {
      ensureGamePartitionIsMutable();
      // Removing an element shifts the later elements down. An index outside 0..size-1 throws.
      gamePartition_.remove(index);
    }

    public static final int GAMELEVEL_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Tuple> gameLevel_;
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public List<Tuple> getGameLevelList() {
      return gameLevel_;
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    public List<? extends TupleOrBuilder>
        getGameLevelOrBuilderList() {
      return gameLevel_;
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public int getGameLevelCount() {
      return gameLevel_.size();
    }/**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    @Override
    public Tuple getGameLevel(int index) {
      return gameLevel_.get(index);
    }/**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    public TupleOrBuilder getGameLevelOrBuilder(
        int index) {
      return gameLevel_.get(index);
    }
    /**
     * This copy-before-write rule is the same as ensureGamePartitionIsMutable, applied to
     * gameLevel_.
     */
    private void ensureGameLevelIsMutable() {
      if (!gameLevel_.isModifiable()) {
        gameLevel_ =
            GeneratedMessageLite.mutableCopy(gameLevel_);
       }
    }

    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void setGameLevel(
        int index, Tuple value) {
      // A null element is rejected before the list is copied, so a failed call leaves gameLevel_
      // as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.set(index, value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void setGameLevel(
        int index, Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.add(value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        int index, Tuple value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureGameLevelIsMutable();
      gameLevel_.add(index, value);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addGameLevel(
        int index, Tuple.Builder builderForValue) {
      ensureGameLevelIsMutable();
      gameLevel_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void addAllGameLevel(
        Iterable<? extends Tuple> values) {
      ensureGameLevelIsMutable();
      AbstractMessageLite.addAll(values, gameLevel_);
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void clearGameLevel() {
      // Clearing swaps in the shared empty list, just as clearGamePartition does.
      gameLevel_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    private void removeGameLevel(int index) {
      ensureGameLevelIsMutable();
      gameLevel_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty strings are not written at all, since proto3 treats "" as the default. A message
      // with every field empty serializes to zero bytes.
      if (!code_.isEmpty()) {
        output.writeString(1, getCode());
      }
      if (!desc_.isEmpty()) {
        output.writeString(2, getDesc());
      }
      // Each element of a repeated field is written as its own field 3 entry, in list order. No
      // packing is used.
      for (int i = 0; i < gamePartition_.size(); i++) {
        output.writeMessage(3, gamePartition_.get(i));
      }
      for (int i = 0; i < gameLevel_.size(); i++) {
        output.writeMessage(4, gameLevel_.get(i));
      }
    }

    /**
     * The size is cached in memoizedSerializedSize, and -1 means not yet computed. This is only
     * correct because built messages are not mutated afterwards; the private setters are reached
     * only through the builder's copyOnWrite.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // The same empty-string rule as writeTo must hold here, or the computed size would not match
      // the bytes actually written.
      if (!code_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getCode());
      }
      if (!desc_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getDesc());
      }
      // computeMessageSize includes the tag and the length prefix for each element. For example, a
      // Tuple whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes.
      for (int i = 0; i < gamePartition_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, gamePartition_.get(i));
      }
      for (int i = 0; i < gameLevel_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, gameLevel_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MobVoiceGame parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MobVoiceGame parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MobVoiceGame parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MobVoiceGame parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MobVoiceGame parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MobVoiceGame parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the frozen default instance. Its first mutation copies that
      // instance through copyOnWrite.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MobVoiceGame prototype) {
      // The prototype's fields are merged onto a fresh default copy. Repeated fields from the
      // prototype therefore follow the merge visit.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 定义游戏结构体
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MobVoiceGame, Builder> implements
        MobVoiceGameOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.MobVoiceGame.newBuilder()
      private Builder() {
        // The builder wraps a copy of DEFAULT_INSTANCE. Each mutator calls copyOnWrite first, so
        // an instance that was already built is never changed.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string code = 1;</code>
       */
      @Override
      public String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 1;</code>
       */
      @Override
      public ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCode(
          String value) {
        // copyOnWrite must run before the private setter. Otherwise a message previously returned
        // by build() would be modified in place.
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      /**
       * <code>string code = 1;</code>
       */
      public Builder setCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      /**
       * <code>string desc = 2;</code>
       */
      @Override
      public String getDesc() {
        return instance.getDesc();
      }
      /**
       * <code>string desc = 2;</code>
       */
      @Override
      public ByteString
          getDescBytes() {
        return instance.getDescBytes();
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDesc(
          String value) {
        copyOnWrite();
        instance.setDesc(value);
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder clearDesc() {
        copyOnWrite();
        instance.clearDesc();
        return this;
      }
      /**
       * <code>string desc = 2;</code>
       */
      public Builder setDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescBytes(value);
        return this;
      }

      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public List<Tuple> getGamePartitionList() {
        // The builder's view is wrapped so it cannot be modified. Changes must go through the
        // builder methods so that copyOnWrite runs.
        return Collections.unmodifiableList(
            instance.getGamePartitionList());
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public int getGamePartitionCount() {
        return instance.getGamePartitionCount();
      }/**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      @Override
      public Tuple getGamePartition(int index) {
        return instance.getGamePartition(index);
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          int index, Tuple value) {
        copyOnWrite();
        instance.setGamePartition(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder setGamePartition(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.setGamePartition(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(Tuple value) {
        copyOnWrite();
        instance.addGamePartition(value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          int index, Tuple value) {
        copyOnWrite();
        instance.addGamePartition(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGamePartition(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addGamePartition(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGamePartition(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder addAllGamePartition(
          Iterable<? extends Tuple> values) {
        copyOnWrite();
        instance.addAllGamePartition(values);
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      /**
       * <pre>
       * 游戏分区
       * </pre>
       *
       * <code>repeated Tuple gamePartition = 3;</code>
       */
      public Builder removeGamePartition(int index) {
        copyOnWrite();
        instance.removeGamePartition(index);
        return this;
      }

      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public List<Tuple> getGameLevelList() {
        return Collections.unmodifiableList(
            instance.getGameLevelList());
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public int getGameLevelCount() {
        return instance.getGameLevelCount();
      }/**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      @Override
      public Tuple getGameLevel(int index) {
        return instance.getGameLevel(index);
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder setGameLevel(
          int index, Tuple value) {
        copyOnWrite();
        instance.setGameLevel(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder setGameLevel(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.setGameLevel(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(Tuple value) {
        copyOnWrite();
        instance.addGameLevel(value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          int index, Tuple value) {
        copyOnWrite();
        instance.addGameLevel(index, value);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGameLevel(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addGameLevel(
          int index, Tuple.Builder builderForValue) {
        copyOnWrite();
        instance.addGameLevel(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder addAllGameLevel(
          Iterable<? extends Tuple> values) {
        copyOnWrite();
        instance.addAllGameLevel(values);
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder clearGameLevel() {
        copyOnWrite();
        instance.clearGameLevel();
        return this;
      }
      /**
       * <pre>
       * 游戏段位
       * </pre>
       *
       * <code>repeated Tuple gameLevel = 4;</code>
       */
      public Builder removeGameLevel(int index) {
        copyOnWrite();
        instance.removeGameLevel(index);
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
          return new MobVoiceGame();
        }
        // A non-null result reports the message as initialized. Because nothing here is required,
        // the check always succeeds.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // This freezes both repeated lists so later mutators must copy them first through the
        // ensure...IsMutable methods. The string fields are immutable already.
        case MAKE_IMMUTABLE: {
          gamePartition_.makeImmutable();
          gameLevel_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // VISIT serves both merge and equality-style visits. For strings the flags mark non-empty
        // values, so an empty string in other never overwrites a set value during a merge.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MobVoiceGame other = (MobVoiceGame) arg1;

          code_ = visitor.visitString(
              !code_.isEmpty(), code_,
              !other.code_.isEmpty(), other.code_);
          desc_ = visitor.visitString(
              !desc_.isEmpty(), desc_,
              !other.desc_.isEmpty(), other.desc_);
          // During a merge, repeated fields are combined by the visitor rather than replaced.
          gamePartition_= visitor.visitList(gamePartition_, other.gamePartition_);
          gameLevel_= visitor.visitList(gameLevel_, other.gameLevel_);
          // Presence bits are ORed only on a merge visit. Other visitors leave bitField0_
          // unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input has ended, so the loop stops. This is the normal way
                // a message without a length prefix finishes.
                case 0:
                  done = true;
                  break;
                // Each tag is the field number shifted left by three bits, ORed with the wire
                // type. Here code is field 1 with wire type 2 (length-delimited), so (1 << 3) | 2
                // = 10.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  code_ = s;
                  break;
                }
                // This is desc, field 2, length-delimited: (2 << 3) | 2 = 18.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  desc_ = s;
                  break;
                }
                // This is gamePartition, field 3, as an embedded message: (3 << 3) | 2 = 26. Each
                // occurrence appends one Tuple, so repeated entries on the wire keep their order.
                case 26: {
                  // The list may still be the shared immutable empty list or a frozen list. It
                  // must be copied before add, or the add would throw.
                  if (!gamePartition_.isModifiable()) {
                    gamePartition_ =
                        GeneratedMessageLite.mutableCopy(gamePartition_);
                  }
                  gamePartition_.add(
                      input.readMessage(Tuple.parser(), extensionRegistry));
                  break;
                }
                // This is gameLevel, field 4, as an embedded message: (4 << 3) | 2 = 34. It
                // follows the same append-only rule as gamePartition.
                case 34: {
                  if (!gameLevel_.isModifiable()) {
                    gameLevel_ =
                        GeneratedMessageLite.mutableCopy(gameLevel_);
                  }
                  gameLevel_.add(
                      input.readMessage(Tuple.parser(), extensionRegistry));
                  break;
                }
                // Unknown tags are skipped, not stored, so fields this class does not know are
                // lost on re-serialization. skipField returns false on an end-group tag, which
                // also ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // MERGE_FROM_STREAM has no return of its own. After the loop it falls through into this
        // case and returns DEFAULT_INSTANCE, which is why "fallthrough" is suppressed above.
        // Adding a case between these two would change what a stream merge returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking on the class. It relies on PARSER being volatile, so a
          // thread never sees a half-built parser. At most one parser is stored.
          if (PARSER == null) {    synchronized (MobVoiceGame.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MobVoiceGame>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final MobVoiceGame DEFAULT_INSTANCE;
    static {
      // The default instance starts with empty strings and empty lists, and it is frozen right
      // away. Every builder starts from it, and clearCode and clearDesc read their values back
      // from it.
      DEFAULT_INSTANCE = new MobVoiceGame();
      // It must be immutable before anyone can reach it, because builders share it until their
      // first copyOnWrite.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MobVoiceGame getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * This starts as null and is created lazily under a lock in GET_PARSER.
     */
    private static volatile Parser<MobVoiceGame> PARSER;

    /**
     * The parser comes from the default instance through dynamicMethod GET_PARSER.
     */
    public static Parser<MobVoiceGame> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface MobVoiceGameOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     */
    String getCode();
    /**
     * <code>string code = 1;</code>
     */
    ByteString
        getCodeBytes();

    /**
     * <code>string desc = 2;</code>
     */
    String getDesc();
    /**
     * <code>string desc = 2;</code>
     */
    ByteString
        getDescBytes();

    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    List<Tuple>
        getGamePartitionList();
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    Tuple getGamePartition(int index);
    /**
     * <pre>
     * 游戏分区
     * </pre>
     *
     * <code>repeated Tuple gamePartition = 3;</code>
     */
    int getGamePartitionCount();

    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    List<Tuple>
        getGameLevelList();
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    Tuple getGameLevel(int index);
    /**
     * <pre>
     * 游戏段位
     * </pre>
     *
     * <code>repeated Tuple gameLevel = 4;</code>
     */
    int getGameLevelCount();
  }

    public static final class YypGetTeamWishesReq extends GeneratedMessageLite<YypGetTeamWishesReq, YypGetTeamWishesReq.Builder> implements YypGetTeamWishesReqOrBuilder {
        private static final YypGetTeamWishesReq DEFAULT_INSTANCE = new YypGetTeamWishesReq();
        private static volatile Parser<YypGetTeamWishesReq> PARSER = null;
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        static {
            // The shared default instance is frozen once at class load. Builders start from it and
            // copy on write, so it is never changed afterwards.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetTeamWishesReq, Builder> implements YypGetTeamWishesReqOrBuilder {
            private Builder() {
                super(YypGetTeamWishesReq.DEFAULT_INSTANCE);
            }

            public long getUid() {
                return ((YypGetTeamWishesReq) this.instance).getUid();
            }

            public Builder setUid(long value) {
                // The builder may still share its instance with a message it has already built, so
                // it copies before every change. Without this, setting a field would also change
                // messages that were built earlier.
                copyOnWrite();
                ((YypGetTeamWishesReq) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetTeamWishesReq) this.instance).clearUid();
                return this;
            }
        }

        private YypGetTeamWishesReq() {
        }

        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 scalar rule: a zero uid is the field's default and is not written at all, so
            // a message with uid 0 serializes to zero bytes and parses back as 0.
            if (this.uid_ != 0) {
                output.writeInt64(1, this.uid_);
            }
        }

        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed. The
            // cache is only sound because a built message no longer changes; the builder mutates a
            // fresh copy instead.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Must match the skip-on-zero test in writeTo; if the two disagree, the cached size no
            // longer equals the bytes actually written and length-delimited framing breaks.
            if (this.uid_ != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.uid_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static YypGetTeamWishesReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetTeamWishesReq prototype) {
            // The builder starts from the empty default and merges the prototype in. Only the
            // prototype's non-default fields end up set.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetTeamWishesReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetTeamWishesReq other = (YypGetTeamWishesReq) arg1;
                    // The merge keeps the other message's uid only when it is non-zero. A zero in
                    // the incoming message therefore cannot overwrite a uid that is already set.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 marks the end of the input. Zero is never a valid tag,
                            // because field numbers start at 1.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.readInt64();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped unchecked and keeps the partly filled
                            // message attached, so the callers of dynamicMethod can rethrow it as
                            // a checked parse error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException,
                            // so callers only have to handle one parse-failure type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so that a thread skipping
                    // the lock never sees a half-built parser, and at most one parser is kept per
                    // class.
                    if (PARSER == null) {
                        synchronized (YypGetTeamWishesReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static YypGetTeamWishesReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypGetTeamWishesReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface YypGetTeamWishesReqOrBuilder extends MessageLiteOrBuilder {
        long getUid();
    }

    public static final class YypGetTeamWishesResp extends GeneratedMessageLite<YypGetTeamWishesResp, YypGetTeamWishesResp.Builder> implements YypGetTeamWishesRespOrBuilder {
        private static final YypGetTeamWishesResp DEFAULT_INSTANCE = new YypGetTeamWishesResp();
        public static final int GAME_FIELD_NUMBER = 1;
        private static volatile Parser<YypGetTeamWishesResp> PARSER;
        private Internal.ProtobufList<MobVoiceGame> game_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetTeamWishesResp, Builder> implements YypGetTeamWishesRespOrBuilder {
            private Builder() {
                super(YypGetTeamWishesResp.DEFAULT_INSTANCE);
            }

            public List<MobVoiceGame> getGameList() {
                // The list is wrapped as read-only, so callers cannot skip copyOnWrite by changing
                // the list directly.
                return Collections.unmodifiableList(((YypGetTeamWishesResp) this.instance).getGameList());
            }

            public int getGameCount() {
                return ((YypGetTeamWishesResp) this.instance).getGameCount();
            }

            public MobVoiceGame getGame(int index) {
                return ((YypGetTeamWishesResp) this.instance).getGame(index);
            }

            public Builder setGame(int index, MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).setGame(index, value);
                return this;
            }

            public Builder setGame(int index, MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).setGame(index, builderForValue);
                return this;
            }

            public Builder addGame(MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(value);
                return this;
            }

            public Builder addGame(int index, MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(index, value);
                return this;
            }

            public Builder addGame(MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(builderForValue);
                return this;
            }

            public Builder addGame(int index, MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(index, builderForValue);
                return this;
            }

            public Builder addAllGame(Iterable<? extends MobVoiceGame> values) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addAllGame(values);
                return this;
            }

            public Builder clearGame() {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).clearGame();
                return this;
            }

            public Builder removeGame(int index) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).removeGame(index);
                return this;
            }
        }

        private YypGetTeamWishesResp() {
        }

        public List<MobVoiceGame> getGameList() {
            return this.game_;
        }

        public List<? extends MobVoiceGameOrBuilder> getGameOrBuilderList() {
            return this.game_;
        }

        public int getGameCount() {
            return this.game_.size();
        }

        public MobVoiceGame getGame(int index) {
            return this.game_.get(index);
        }

        public MobVoiceGameOrBuilder getGameOrBuilder(int index) {
            return this.game_.get(index);
        }

        /**
         * The list is replaced by a mutable copy only when the current one is frozen. Lists that
         * are already mutable are edited in place.
         */
        private void ensureGameIsMutable() {
            if (!this.game_.isModifiable()) {
                this.game_ = GeneratedMessageLite.mutableCopy(this.game_);
            }
        }

        private void setGame(int index, MobVoiceGame value) {
            // Null elements are rejected before the list is copied or changed, so a failed call
            // leaves the list untouched. Index bounds are left to the list's own checks.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.set(index, value);
        }

        private void setGame(int index, MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            // The builder is built right away, so the element that is stored is a snapshot.
            // Changing builderForValue later does not affect this list.
            this.game_.set(index, builderForValue.build());
        }

        private void addGame(MobVoiceGame value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.add(value);
        }

        private void addGame(int index, MobVoiceGame value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.add(index, value);
        }

        private void addGame(MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            this.game_.add(builderForValue.build());
        }

        private void addGame(int index, MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            this.game_.add(index, builderForValue.build());
        }

        private void addAllGame(Iterable<? extends MobVoiceGame> values) {
            ensureGameIsMutable();
            // The whole iterable is appended through the library helper, which rejects null
            // elements.
            AbstractMessageLite.addAll(values, this.game_);
        }

        private void clearGame() {
            // Clearing puts back the shared empty list rather than emptying the current one,
            // because the current list may be frozen.
            this.game_ = emptyProtobufList();
        }

        private void removeGame(int index) {
            ensureGameIsMutable();
            this.game_.remove(index);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Each element is written as its own length-delimited field 1, in list order. An empty
            // list writes nothing.
            for (int i = 0; i < this.game_.size(); i++) {
                output.writeMessage(1, this.game_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.game_.size(); i++) {
                // This adds the tag, the length prefix and the element's own size for each entry,
                // matching the order that writeTo uses.
                size += CodedOutputStream.computeMessageSize(1, this.game_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static YypGetTeamWishesResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetTeamWishesResp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetTeamWishesResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the game list when the message becomes immutable. Later edits have
                    // to go through ensureGameIsMutable, which copies the list first.
                    this.game_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merging through the visitor joins this list with the other message's list,
                    // and the result replaces game_.
                    this.game_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.game_, ((YypGetTeamWishesResp) arg1).game_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // The list may still be the shared immutable empty list or a
                                // frozen one, so it is copied before the first add.
                                if (!this.game_.isModifiable()) {
                                    this.game_ = GeneratedMessageLite.mutableCopy(this.game_);
                                }
                                this.game_.add(input.readMessage(MobVoiceGame.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (YypGetTeamWishesResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static YypGetTeamWishesResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypGetTeamWishesResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface YypGetTeamWishesRespOrBuilder extends MessageLiteOrBuilder {
        MobVoiceGame getGame(int i);

        int getGameCount();

        List<MobVoiceGame> getGameList();
    }


  /**
   * Protobuf enum {@code MobVoiceRecommendConstant}
   */
  public enum MobVoiceRecommendConstant
      implements Internal.EnumLite {
    /**
     * <code>noneOne = 0;</code>
     */
    noneOne(0),
    /**
     * <code>recommendMin = 1;</code>
     */
    recommendMin(1),
    /**
     * <code>recommendMax = 2005;</code>
     */
    recommendMax(2005),
    /**
     * <code>recommendServerType = 20005;</code>
     */
    recommendServerType(20005),
    /**
     * UNRECOGNIZED has no number of its own to send. It stands for values read from the wire that
     * this enum does not list.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>noneOne = 0;</code>
     */
    public static final int noneOne_VALUE = 0;
    /**
     * <code>recommendMin = 1;</code>
     */
    public static final int recommendMin_VALUE = 1;
    /**
     * <code>recommendMax = 2005;</code>
     */
    public static final int recommendMax_VALUE = 2005;
    /**
     * <code>recommendServerType = 20005;</code>
     */
    public static final int recommendServerType_VALUE = 20005;


    @Override
    public final int getNumber() {
      // Do not call this on UNRECOGNIZED, because -1 is not a valid wire value for this enum.
      return value;
    }

    @Deprecated
    public static MobVoiceRecommendConstant valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers that are not listed return null rather than UNRECOGNIZED, so callers must check for
     * null. For example, forNumber(3) returns null.
     */
    public static MobVoiceRecommendConstant forNumber(int value) {
      switch (value) {
        case 0: return noneOne;
        case 1: return recommendMin;
        case 2005: return recommendMax;
        case 20005: return recommendServerType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MobVoiceRecommendConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MobVoiceRecommendConstant> internalValueMap =
          new Internal.EnumLiteMap<MobVoiceRecommendConstant>() {
            // The runtime uses this map to turn enum numbers read from the wire into constants, so
            // it gives the same null for unknown numbers as forNumber.
            public MobVoiceRecommendConstant findValueByNumber(int number) {
              return MobVoiceRecommendConstant.forNumber(number);
            }
          };

    private final int value;

    private MobVoiceRecommendConstant(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MobVoiceRecommendConstant)
  }

  public interface MobVoicePageParamOrBuilder extends
      // @@protoc_insertion_point(interface_extends:MobVoicePageParam)
      MessageLiteOrBuilder {

    /**
     * <code>int32 pageNum = 1;</code>
     */
    int getPageNum();

    /**
     * <code>int32 pageSize = 2;</code>
     */
    int getPageSize();
  }
  /**
   * Protobuf type {@code MobVoicePageParam}
   */
  public  static final class MobVoicePageParam extends
      GeneratedMessageLite<
          MobVoicePageParam, MobVoicePageParam.Builder> implements
      // @@protoc_insertion_point(message_implements:MobVoicePageParam)
      MobVoicePageParamOrBuilder {
    /**
     * Private so that new instances come only from the runtime, through NEW_MUTABLE_INSTANCE or a
     * builder.
     */
    private MobVoicePageParam() {
    }
    public static final int PAGENUM_FIELD_NUMBER = 1;
    private int pageNum_;
    /**
     * <code>int32 pageNum = 1;</code>
     */
    public int getPageNum() {
      return pageNum_;
    }
    /**
     * <code>int32 pageNum = 1;</code>
     */
    private void setPageNum(int value) {
      
      pageNum_ = value;
    }
    /**
     * <code>int32 pageNum = 1;</code>
     */
    private void clearPageNum() {
      
      pageNum_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 2;
    private int pageSize_;
    /**
     * <code>int32 pageSize = 2;</code>
     */
    public int getPageSize() {
      return pageSize_;
    }
    /**
     * <code>int32 pageSize = 2;</code>
     */
    private void setPageSize(int value) {
      
      pageSize_ = value;
    }
    /**
     * <code>int32 pageSize = 2;</code>
     */
    private void clearPageSize() {
      
      pageSize_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero is the proto3 default and is never written, so a message with both fields at 0
      // serializes to no bytes.
      if (pageNum_ != 0) {
        output.writeInt32(1, pageNum_);
      }
      if (pageSize_ != 0) {
        output.writeInt32(2, pageSize_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays correct only because a
      // message is not changed after it is built; builders change a fresh copy.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These checks must match writeTo exactly, or the computed size will disagree with the bytes
      // written.
      if (pageNum_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, pageNum_);
      }
      if (pageSize_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, pageSize_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MobVoicePageParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MobVoicePageParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MobVoicePageParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MobVoicePageParam parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MobVoicePageParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MobVoicePageParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MobVoicePageParam parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MobVoicePageParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MobVoicePageParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MobVoicePageParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder shares DEFAULT_INSTANCE until a setter runs, so making builders that are never
      // changed costs nothing.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MobVoicePageParam prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MobVoicePageParam}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MobVoicePageParam, Builder> implements
        // @@protoc_insertion_point(builder_implements:MobVoicePageParam)
        MobVoicePageParamOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.MobVoicePageParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 pageNum = 1;</code>
       */
      public int getPageNum() {
        return instance.getPageNum();
      }
      /**
       * <code>int32 pageNum = 1;</code>
       */
      public Builder setPageNum(int value) {
        // copyOnWrite must run before every change, or the change would land in the shared default
        // instance or in a message that was already built.
        copyOnWrite();
        instance.setPageNum(value);
        return this;
      }
      /**
       * <code>int32 pageNum = 1;</code>
       */
      public Builder clearPageNum() {
        copyOnWrite();
        instance.clearPageNum();
        return this;
      }

      /**
       * <code>int32 pageSize = 2;</code>
       */
      public int getPageSize() {
        return instance.getPageSize();
      }
      /**
       * <code>int32 pageSize = 2;</code>
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      /**
       * <code>int32 pageSize = 2;</code>
       */
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MobVoicePageParam)
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MobVoicePageParam();
        }
        case IS_INITIALIZED: {
          // Both fields are scalars with no required parts, so the message is always initialized
          // and the default instance serves as the answer.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested fields to freeze, so nothing needs to be done.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          MobVoicePageParam other = (MobVoicePageParam) arg1;
          // Each field is treated as present only when it is non-zero. During a merge, a non-zero
          // value in other replaces this one, and a zero in other leaves this one unchanged.
          pageNum_ = visitor.visitInt(pageNum_ != 0, pageNum_, other.pageNum_ != 0, other.pageNum_);
          pageSize_ = visitor.visitInt(pageSize_ != 0, pageSize_, other.pageSize_ != 0, other.pageSize_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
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
                // A tag of 0 marks the end of input, so the loop stops here instead of reading
                // further.
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped so data from a newer schema still parses; a false
                // result from skipField ends the message, for example at an end-group tag.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field number 1 shifted left by three with wire type 0 (varint), so it
                // carries pageNum; a field renumbered in the schema must change this constant too.
                case 8: {

                  pageNum_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 (2 << 3 | 0), the varint pageSize.
                case 16: {

                  pageSize_ = input.readInt32();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave this method unchecked, so the partly filled message is
              // attached for the caller to inspect.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // For this case the return value is not the parsed result; the fields are written into
          // this instance.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking creates the parser once. It relies on PARSER being volatile so
          // that other threads never see a half-built parser.
          if (PARSER == null) { synchronized (MobVoicePageParam.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.
                  DefaultInstanceBasedParser<MobVoicePageParam>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
        }
        default: {
          // Any method the runtime asks for that is not handled above fails loudly instead of
          // returning null.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:MobVoicePageParam)
    private static final MobVoicePageParam DEFAULT_INSTANCE;
    static {
      // The default instance is frozen so it can be shared. Every builder starts from it and
      // copies before the first change.
      DEFAULT_INSTANCE = new MobVoicePageParam();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MobVoicePageParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MobVoicePageParam> PARSER;

    public static Parser<MobVoicePageParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
