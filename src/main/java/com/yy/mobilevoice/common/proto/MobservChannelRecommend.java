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
                output.b(1, isMatch_);
            }
            if (uid_ != 0L) {
                output.d(2, uid_);
            }
            if (sid_ != 0L) {
                output.d(3, sid_);
            }
            if (ssid_ != 0L) {
                output.d(4, ssid_);
            }
            if (!token_.isEmpty()) {
                output.b(5, getToken());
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
                        .a(1, isMatch_);
            }
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .a(2, uid_);
            }
            if (sid_ != 0L) {
                size += CodedOutputStream
                        .a(3, sid_);
            }
            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .a(4, ssid_);
            }
            if (!token_.isEmpty()) {
                size += CodedOutputStream
                        .a(5, getToken());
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
                            int tag = input.x();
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
                                    isMatch_ = input.c();
                                    break;
                                }
                                case 16: {
                                    uid_ = input.k();
                                    break;
                                }
                                case 24: {
                                    sid_ = input.k();
                                    break;
                                }
                                case 32: {
                                    ssid_ = input.k();
                                    break;
                                }
                                case 42: {
                                    token_ = input.w();
                                    break;
                                }
                                // Unknown tags are skipped so that input written with newer fields
                                // can still be read.
                                default: {
                                    // Unknown fields are skipped; a failed skip ends the message.
                                    if (!input.e(tag)) {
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
                            int tag = input.x();
                            // The message has no fields: every tag is skipped until the end.
                            if (tag != 0 && input.e(tag)) {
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
}
