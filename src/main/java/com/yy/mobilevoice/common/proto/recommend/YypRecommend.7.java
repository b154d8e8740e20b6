package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the recommendation protobuf messages; it has no state of its own.
 */
public final class YypRecommend {

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields without
     * caring which one they hold.
     */
    public interface AmuseRecommendUserOrBuilder extends MessageLiteOrBuilder {

        long getSid();

        long getSsid();

        String getUserName();
        ByteString getUserNameBytes();

        String getUserAvatar();
        ByteString getUserAvatarBytes();

        long getUid();

        String getRecommendTag();
        ByteString getRecommendTagBytes();

        int getUserSex();
    }

    /**
     * Immutable once built; it changes only through a Builder, which copies it before the first
     * write. A field holding 0 or "" counts as unset, so it is never written and cannot be told
     * apart from a field that was never set.
     */
    public static final class AmuseRecommendUser extends
            GeneratedMessageLite<AmuseRecommendUser, AmuseRecommendUser.Builder> implements AmuseRecommendUserOrBuilder {

        /**
         * Strings start as "" rather than null, so the isEmpty checks in writeTo,
         * getSerializedSize and VISIT never see null.
         */
        private AmuseRecommendUser() {
            userName_ = "";
            userAvatar_ = "";
            recommendTag_ = "";
        }

        /**
         * Field numbers are part of the wire format; changing one breaks compatibility with data
         * already encoded.
         */
        public static final int SID_FIELD_NUMBER = 1;
        private long sid_;

        @Override
        public long getSid() {
            return sid_;
        }

        /**
         * Setters are private, so only the Builder, after copyOnWrite, can mutate an instance.
         */
        private void setSid(long value) {
            sid_ = value;
        }

        private void clearSid() {
            sid_ = 0L;
        }


        public static final int SSID_FIELD_NUMBER = 2;
        private long ssid_;

        @Override
        public long getSsid() {
            return ssid_;
        }

        private void setSsid(long value) {
            ssid_ = value;
        }

        private void clearSsid() {
            ssid_ = 0L;
        }


        public static final int USERNAME_FIELD_NUMBER = 3;
        private String userName_;

        @Override
        public String getUserName() {
            return userName_;
        }

        /**
         * Encodes the string again on each call and returns a new ByteString each time.
         */
        @Override
        public ByteString getUserNameBytes() {
            return ByteString.copyFromUtf8(userName_);
        }

        private void setUserName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userName_ = value;
        }

        private void setUserNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, so a stored string always round-trips through
            // toStringUtf8.
            checkByteStringIsUtf8(value);

            userName_ = value.toStringUtf8();
        }

        private void clearUserName() {

            // Resets to "", the value the default instance got from the constructor.
            userName_ = getDefaultInstance().getUserName();
        }


        public static final int USERAVATAR_FIELD_NUMBER = 4;
        private String userAvatar_;

        @Override
        public String getUserAvatar() {
            return userAvatar_;
        }

        @Override
        public ByteString getUserAvatarBytes() {
            return ByteString.copyFromUtf8(userAvatar_);
        }

        private void setUserAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userAvatar_ = value;
        }

        private void setUserAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            userAvatar_ = value.toStringUtf8();
        }

        private void clearUserAvatar() {

            userAvatar_ = getDefaultInstance().getUserAvatar();
        }


        public static final int UID_FIELD_NUMBER = 5;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        private void setUid(long value) {
            uid_ = value;
        }

        private void clearUid() {
            uid_ = 0L;
        }


        public static final int RECOMMENDTAG_FIELD_NUMBER = 6;
        private String recommendTag_;

        @Override
        public String getRecommendTag() {
            return recommendTag_;
        }

        @Override
        public ByteString getRecommendTagBytes() {
            return ByteString.copyFromUtf8(recommendTag_);
        }

        private void setRecommendTag(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            recommendTag_ = value;
        }

        private void setRecommendTagBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            recommendTag_ = value.toStringUtf8();
        }

        private void clearRecommendTag() {

            recommendTag_ = getDefaultInstance().getRecommendTag();
        }


        public static final int USERSEX_FIELD_NUMBER = 7;
        private int userSex_;

        @Override
        public int getUserSex() {
            return userSex_;
        }

        /**
         * Any int is accepted; 0 is indistinguishable from unset and is not serialized.
         */
        private void setUserSex(int value) {

            userSex_ = value;
        }

        private void clearUserSex() {

            userSex_ = 0;
        }


        /**
         * Each field is written only when it differs from its default. The conditions and field
         * order here must match getSerializedSize, or the cached size will not match the bytes
         * written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

            if (sid_ != 0L) {
                output.d(1, sid_);
            }

            if (ssid_ != 0L) {
                output.d(2, ssid_);
            }

            if (!userName_.isEmpty()) {
                output.writeString(3, getUserName());
            }
            if (!userAvatar_.isEmpty()) {
                output.writeString(4, getUserAvatar());
            }

            if (uid_ != 0L) {
                output.d(5, uid_);
            }
            if (!recommendTag_.isEmpty()) {
                output.writeString(6, getRecommendTag());
            }

            if (userSex_ != 0) {
                output.e(7, userSex_);
            }
        }

        /**
         * The result is cached. This relies on the message not changing after it is built; a
         * direct write to a field would leave the cache stale.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 marks the size as not yet computed.
            if (size != -1) return size;

            size = 0;

            if (sid_ != 0L) {
                size += CodedOutputStream
                        .a(1, sid_);
            }

            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .a(2, ssid_);
            }

            if (!userName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getUserName());
            }
            if (!userAvatar_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getUserAvatar());
            }

            if (uid_ != 0L) {
                size += CodedOutputStream
                        .a(5, uid_);
            }
            if (!recommendTag_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getRecommendTag());
            }

            if (userSex_ != 0) {
                size += CodedOutputStream
                        .b(7, userSex_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every overload parses into a fresh instance using DEFAULT_INSTANCE as the template.
         */
        public static AmuseRecommendUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AmuseRecommendUser parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AmuseRecommendUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AmuseRecommendUser parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AmuseRecommendUser parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AmuseRecommendUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AmuseRecommendUser parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AmuseRecommendUser parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes; it returns null if the
         * stream is already at end.
         */
        public static AmuseRecommendUser parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AmuseRecommendUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Only the prototype's non-default fields are carried over, since the merge treats 0 and
         * "" as unset.
         */
        public static Builder newBuilder(AmuseRecommendUser prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite before it writes, so an instance already returned by
         * build() is never changed.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AmuseRecommendUser, Builder> implements
                AmuseRecommendUserOrBuilder {

            /**
             * The Builder starts from the shared default instance; copyOnWrite replaces it with a
             * private copy before the first write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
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

            @Override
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

            @Override
            public String getUserName() {
                return instance.getUserName();
            }
            @Override
            public ByteString getUserNameBytes() {
                return instance.getUserNameBytes();
            }

            public Builder setUserName(String value) {
                copyOnWrite();
                instance.setUserName(value);
                return this;
            }

            public Builder setUserNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserNameBytes(value);
                return this;
            }

            public Builder clearUserName() {
                copyOnWrite();
                instance.clearUserName();
                return this;
            }

            @Override
            public String getUserAvatar() {
                return instance.getUserAvatar();
            }
            @Override
            public ByteString getUserAvatarBytes() {
                return instance.getUserAvatarBytes();
            }

            public Builder setUserAvatar(String value) {
                copyOnWrite();
                instance.setUserAvatar(value);
                return this;
            }

            public Builder setUserAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserAvatarBytes(value);
                return this;
            }

            public Builder clearUserAvatar() {
                copyOnWrite();
                instance.clearUserAvatar();
                return this;
            }

            @Override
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

            @Override
            public String getRecommendTag() {
                return instance.getRecommendTag();
            }
            @Override
            public ByteString getRecommendTagBytes() {
                return instance.getRecommendTagBytes();
            }

            public Builder setRecommendTag(String value) {
                copyOnWrite();
                instance.setRecommendTag(value);
                return this;
            }

            public Builder setRecommendTagBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRecommendTagBytes(value);
                return this;
            }

            public Builder clearRecommendTag() {
                copyOnWrite();
                instance.clearRecommendTag();
                return this;
            }

            @Override
            public int getUserSex() {
                return instance.getUserSex();
            }

            public Builder setUserSex(int value) {
                copyOnWrite();
                instance.setUserSex(value);
                return this;
            }

            public Builder clearUserSex() {
                copyOnWrite();
                instance.clearUserSex();
                return this;
            }

        }

        /**
         * Single entry point that GeneratedMessageLite uses for creation, merging, parsing and
         * parser lookup; it must return a value for every case it supports.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AmuseRecommendUser();
                }
                // No field is required, so the default instance is returned instead of checking
                // any fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Each flag passed to the visitor is a non-default test, so a 0 or "" on either
                // side counts as absent. A default value in other never replaces a set value here.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AmuseRecommendUser other = (AmuseRecommendUser) arg1;
                    sid_ = visitor.visitLong(sid_ != 0L, sid_,
                            other.sid_ != 0L, other.sid_);
                    ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
                            other.ssid_ != 0L, other.ssid_);
                    userName_ = visitor.visitString(
                            !userName_.isEmpty(), userName_,
                            !other.userName_.isEmpty(), other.userName_);
                    userAvatar_ = visitor.visitString(
                            !userAvatar_.isEmpty(), userAvatar_,
                            !other.userAvatar_.isEmpty(), other.userAvatar_);
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    recommendTag_ = visitor.visitString(
                            !recommendTag_.isEmpty(), recommendTag_,
                            !other.recommendTag_.isEmpty(), other.recommendTag_);
                    userSex_ = visitor.visitInt(userSex_ != 0, userSex_,
                            other.userSex_ != 0, other.userSex_);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads field after field into this instance. If a field occurs more than once,
                // the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // A tag of 0 means the input is exhausted.
                            if (tag == 0) {
                                done = true;
                            } else {
                                switch (tag) {
                                    // Tag = field number << 3 | wire type. For example, 8 = 1 << 3
                                    // | 0 (varint field 1) and 26 = 3 << 3 | 2 (length-delimited
                                    // field 3).
                                    case 8: {

                                        sid_ = input.k();

                                        break;
                                    }
                                    case 16: {

                                        ssid_ = input.k();

                                        break;
                                    }
                                    case 26: {
                                        String s = input.w();

                                        userName_ = s;
                                        break;
                                    }
                                    case 34: {
                                        String s = input.w();

                                        userAvatar_ = s;
                                        break;
                                    }
                                    case 40: {

                                        uid_ = input.k();

                                        break;
                                    }
                                    case 50: {
                                        String s = input.w();

                                        recommendTag_ = s;
                                        break;
                                    }
                                    // 56 = 7 << 3 | 0, the varint field userSex.
                                    case 56: {

                                        userSex_ = input.j();

                                        break;
                                    }
                                    // Unknown fields are skipped and discarded, so they do not
                                    // survive a re-serialization.
                                    default: {
                                        // skipField returns false on an end-group tag, which ends
                                        // this message.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped unchecked because dynamicMethod declares no
                            // checked exceptions. The partially read message stays attached to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are converted into InvalidProtocolBufferException
                            // so callers see a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }

                // The MERGE_FROM_STREAM case falls through to here after its loop, so it returns
                // DEFAULT_INSTANCE; the parsed data is in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // The parser is created lazily. PARSER is volatile, so a parser published by one
                // thread is fully visible to other threads.
                case GET_PARSER: {
                    com.google.protobuf.Parser<AmuseRecommendUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (AmuseRecommendUser.class) {
                            parser = PARSER;
                            // Checked again under the lock so two threads never each install their
                            // own parser.
                            if (parser == null) {
                                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AmuseRecommendUser>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * The default instance is shared by all callers and by every new Builder, so it must never
         * be mutated.
         */
        private static final AmuseRecommendUser DEFAULT_INSTANCE;
        static {
            AmuseRecommendUser defaultInstance = new AmuseRecommendUser();
            DEFAULT_INSTANCE = defaultInstance;
            // It is made immutable only after assignment, because anything reached from here may
            // already read DEFAULT_INSTANCE.
            defaultInstance.makeImmutable();
        }

        public static AmuseRecommendUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AmuseRecommendUser> PARSER;

        /**
         * Returns the same lazily created parser that GET_PARSER produces.
         */
        public static com.google.protobuf.Parser<AmuseRecommendUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
