package com.yy.mobilevoice.common.proto.sing;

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
 * Holder for the generated lite messages of the sing protocol; it keeps no state of its own.
 */
public final class YypSing {
    public interface PbSingConfigRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>SingConfig config = 1;</code>
         */
        boolean hasConfig();
        /**
         * <code>SingConfig config = 1;</code>
         */
        SingConfig getConfig();
    }
    /**
     * Protobuf message {@code PbSingConfigResp}
     */
    public  static final class PbSingConfigResp extends
            GeneratedMessageLite<
                    PbSingConfigResp, PbSingConfigResp.Builder> implements
            PbSingConfigRespOrBuilder {
        /**
         * Private: instances come only from the default instance, the parser or a Builder.
         */
        private PbSingConfigResp() {
        }
        public static final int CONFIG_FIELD_NUMBER = 1;
        private SingConfig config_;
        /**
         * <code>SingConfig config = 1;</code>
         */
        @Override
        public boolean hasConfig() {
            return config_ != null;
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        @Override
        public SingConfig getConfig() {
            // Never returns null; an unset field reads as the shared default instance. Use
            // hasConfig to tell unset from set-to-empty.
            return config_ == null ? SingConfig.getDefaultInstance() : config_;
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void setConfig(SingConfig value) {
            // Null is rejected here; clearConfig is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            config_ = value;
            
            }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void setConfig(
                SingConfig.Builder builderForValue) {
            config_ = builderForValue.build();
            
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void mergeConfig(SingConfig value) {
            // When nothing or only the default instance is stored, value is taken as is. Otherwise
            // value is merged into a copy of the current config, so the stored message itself is
            // not altered. buildPartial skips the initialization check.
            if (config_ != null &&
                    config_ != SingConfig.getDefaultInstance()) {
                config_ =
                    SingConfig.newBuilder(config_).mergeFrom(value).buildPartial();
            } else {
                config_ = value;
            }
            
        }
        /**
         * <code>SingConfig config = 1;</code>
         */
        private void clearConfig() {  config_ = null;
            
        }

        /**
         * Every parse entry point starts from DEFAULT_INSTANCE and throws
         * InvalidProtocolBufferException on malformed input.
         */
        public static PbSingConfigResp parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingConfigResp parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingConfigResp parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes. This lets several
         * messages follow one another on one stream.
         */
        public static PbSingConfigResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Presence, not content, decides the output. A config set to an empty SingConfig is
            // still written as tag 10 plus length 0, two bytes in all. Only an unset (null) field
            // is omitted.
            if (config_ != null) {
                output.writeMessage(1, getConfig());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. Caching holds because a built message's
            // fields do not change: Builder setters call copyOnWrite before touching instance.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (config_ != null) {
                // Example: an empty config costs 1 tag byte + 1 length byte = 2 bytes.
                size += CodedOutputStream
                    .computeMessageSize(1, getConfig());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // A new builder starts as a copy-on-write view of DEFAULT_INSTANCE, and the default
            // itself is never mutated.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingConfigResp prototype) {
            // Starts empty and merges prototype in, so the builder begins with every field that
            // prototype has set.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code PbSingConfigResp}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingConfigResp, Builder>
                implements
                PbSingConfigRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingConfigResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>SingConfig config = 1;</code>
             */
            @Override
            public boolean hasConfig() {
                return instance.hasConfig();
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            @Override
            public SingConfig getConfig() {
                return instance.getConfig();
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder setConfig(SingConfig value) {
                // copyOnWrite gives the builder its own instance before the change, so messages
                // already built from this builder are not modified.
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder setConfig(
                    SingConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setConfig(builderForValue);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder mergeConfig(SingConfig value) {
                copyOnWrite();
                instance.mergeConfig(value);
                return this;
            }
            /**
             * <code>SingConfig config = 1;</code>
             */
            public Builder clearConfig() {  copyOnWrite();
                instance.clearConfig();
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
                    return new PbSingConfigResp();
                }
                // Any non-null result means the message counts as initialized. With no required
                // fields, there is nothing to check.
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
                    PbSingConfigResp other = (PbSingConfigResp) arg1;
                    // The visitor decides how config_ combines with other's. For a merge, a set
                    // message field in other is merged into this one.
                    config_ = visitor.visitMessage(config_, other.config_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                                // readTag returns 0 at the end of the input, which ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-delimited sub-message. If config_ already holds a value,
                                // the newly read message is merged into it rather than replacing
                                // it. So two occurrences of field 1 in one stream combine their
                                // fields.
                                case 10: {
                                    SingConfig.Builder subBuilder = null;
                                    if (config_ != null) {
                                        subBuilder = config_.toBuilder();
                                    }
                                    config_ = input.readMessage(SingConfig.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(config_);
                                        config_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Unknown tags are skipped and not kept, so fields this class does
                                // not know are lost when the message is written again. skipField
                                // returns false for an end-group tag, which also stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException. setUnfinishedMessage attaches this
                            // partly filled message to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException with the same text, so callers meet a
                            // single error type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM once the tag loop ends,
                // so a stream merge returns the default instance. That is why "fallthrough" is
                // suppressed on this method.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that skips the
                    // lock still sees a fully built parser, and every caller gets the same one.
                    if (PARSER == null) { synchronized (PbSingConfigResp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PbSingConfigResp>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, immutable, empty message. getDefaultInstance, the parsers and new builders all
         * start from it.
         */
        private static final PbSingConfigResp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PbSingConfigResp();
            // Marked immutable before it is published, so sharing it across callers and threads
            // cannot leak changes.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingConfigResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingConfigResp> PARSER;

        public static Parser<PbSingConfigResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * PbSingConfigReq declares no fields. It always serializes to zero bytes, and parsing drops
     * every field it meets.
     */
    public interface PbSingConfigReqOrBuilder extends
            MessageLiteOrBuilder {
    }
    /**
     * Protobuf message {@code PbSingConfigReq}
     */
    public  static final class PbSingConfigReq extends
            GeneratedMessageLite<
                    PbSingConfigReq, PbSingConfigReq.Builder> implements
            PbSingConfigReqOrBuilder {
        private PbSingConfigReq() {
        }

        public static PbSingConfigReq parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingConfigReq parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingConfigReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbSingConfigReq parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingConfigReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingConfigReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // With no fields, the size is always 0.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingConfigReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code PbSingConfigReq}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingConfigReq, Builder>
                implements
                PbSingConfigReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.PbSingConfigReq.newBuilder()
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
                    return new PbSingConfigReq();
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
                    PbSingConfigReq other = (PbSingConfigReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                                default: {
                                    // Every tag is skipped, so any content in the input is
                                    // discarded.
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
                // Also reached by falling through from MERGE_FROM_STREAM when the tag loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) { synchronized (PbSingConfigReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PbSingConfigReq>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingConfigReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PbSingConfigReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingConfigReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingConfigReq> PARSER;

        public static Parser<PbSingConfigReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * TeamUpUserInfo pairs a User message (field 1) with an int32 index (field 2).
     */
    public interface TeamUpUserInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>User user = 1;</code>
         */
        boolean hasUser();
        /**
         * <code>User user = 1;</code>
         */
        User getUser();

        /**
         * <code>int32 index = 2;</code>
         */
        int getIndex();
    }
    /**
     * Protobuf message {@code TeamUpUserInfo}
     */
    public  static final class TeamUpUserInfo extends
            GeneratedMessageLite<
                    TeamUpUserInfo, TeamUpUserInfo.Builder> implements
            TeamUpUserInfoOrBuilder {
        private TeamUpUserInfo() {
        }
        public static final int USER_FIELD_NUMBER = 1;
        private User user_;
        /**
         * <code>User user = 1;</code>
         */
        @Override
        public boolean hasUser() {
            return user_ != null;
        }
        /**
         * <code>User user = 1;</code>
         */
        @Override
        public User getUser() {
            // Never returns null; an unset user reads as the default instance. Use hasUser to tell
            // the two apart.
            return user_ == null ? User.getDefaultInstance() : user_;
        }
        /**
         * <code>User user = 1;</code>
         */
        private void setUser(User value) {
            // Null is rejected here; clearUser is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            user_ = value;
            
            }
        /**
         * <code>User user = 1;</code>
         */
        private void setUser(
                User.Builder builderForValue) {
            user_ = builderForValue.build();
            
        }
        /**
         * <code>User user = 1;</code>
         */
        private void mergeUser(User value) {
            // Same rule as for config: replace when empty or default, otherwise merge value into a
            // copy of the current user.
            if (user_ != null &&
                    user_ != User.getDefaultInstance()) {
                user_ =
                    User.newBuilder(user_).mergeFrom(value).buildPartial();
            } else {
                user_ = value;
            }
            
        }
        /**
         * <code>User user = 1;</code>
         */
        private void clearUser() {  user_ = null;
            
        }

        public static final int INDEX_FIELD_NUMBER = 2;
        private int index_;
        /**
         * <code>int32 index = 2;</code>
         */
        @Override
        public int getIndex() {
            return index_;
        }
        /**
         * <code>int32 index = 2;</code>
         */
        private void setIndex(int value) {
            
            index_ = value;
        }
        /**
         * <code>int32 index = 2;</code>
         */
        private void clearIndex() {
            
            // Resetting to 0 is the same as unsetting, since 0 is never written.
            index_ = 0;
        }

        public static TeamUpUserInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TeamUpUserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TeamUpUserInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TeamUpUserInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TeamUpUserInfo parseFrom(
                java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TeamUpUserInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TeamUpUserInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TeamUpUserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (user_ != null) {
                output.writeMessage(1, getUser());
            }
            // The int32 field follows proto3 rules: 0 is the default and is never written. An
            // index of 0 and an unset index read back the same.
            if (index_ != 0) {
                output.writeInt32(2, index_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (user_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(1, getUser());
            }
            if (index_ != 0) {
                // Example: index 5 costs 1 tag byte + 1 varint byte = 2 bytes. A negative index is
                // sign-extended to a 10-byte varint, 11 bytes in all.
                size += CodedOutputStream
                    .computeInt32Size(2, index_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TeamUpUserInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf message {@code TeamUpUserInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TeamUpUserInfo, Builder>
                implements
                TeamUpUserInfoOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.sing.YypSing.TeamUpUserInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>User user = 1;</code>
             */
            @Override
            public boolean hasUser() {
                return instance.hasUser();
            }
            /**
             * <code>User user = 1;</code>
             */
            @Override
            public User getUser() {
                return instance.getUser();
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder setUser(User value) {
                copyOnWrite();
                instance.setUser(value);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder setUser(
                    User.Builder builderForValue) {
                copyOnWrite();
                instance.setUser(builderForValue);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder mergeUser(User value) {
                copyOnWrite();
                instance.mergeUser(value);
                return this;
            }
            /**
             * <code>User user = 1;</code>
             */
            public Builder clearUser() {  copyOnWrite();
                instance.clearUser();
                return this;
            }

            /**
             * <code>int32 index = 2;</code>
             */
            @Override
            public int getIndex() {
                return instance.getIndex();
            }
            /**
             * <code>int32 index = 2;</code>
             */
            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }
            /**
             * <code>int32 index = 2;</code>
             */
            public Builder clearIndex() {  copyOnWrite();
                instance.clearIndex();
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
                    return new TeamUpUserInfo();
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
                    TeamUpUserInfo other = (TeamUpUserInfo) arg1;
                    user_ = visitor.visitMessage(user_, other.user_);
                    // Presence of an int32 is judged by being non-zero. So merging from an other
                    // whose index is 0 leaves this index as it is.
                    index_ = visitor.visitInt(index_ != 0, index_, other.index_ != 0, other.index_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A user already
                                // read is merged with the new one rather than replaced, so
                                // repeated occurrences combine.
                                case 10: {
                                    User.Builder subBuilder = null;
                                    if (user_ != null) {
                                        subBuilder = user_.toBuilder();
                                    }
                                    user_ = input.readMessage(User.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(user_);
                                        user_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint. A
                                // repeated occurrence simply overwrites, so the last value in the
                                // stream wins.
                                case 16: {

                                    index_ = input.readInt32();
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
                        }
                    }
                }
                // Also reached by falling through from MERGE_FROM_STREAM when the tag loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) { synchronized (TeamUpUserInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TeamUpUserInfo>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final TeamUpUserInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TeamUpUserInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TeamUpUserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TeamUpUserInfo> PARSER;

        public static Parser<TeamUpUserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
