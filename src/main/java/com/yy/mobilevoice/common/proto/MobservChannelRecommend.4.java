package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class MobservChannelRecommend {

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
                output.d(1, uid);
            }
            if (!avatarLogo_.isEmpty()) {
                output.writeString(2, getAvatarLogo());
            }
            int sex = sex_;
            if (sex != 0) {
                output.e(3, sex);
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
                output.d(9, sid);
            }
            long ssid = ssid_;
            if (ssid != 0L) {
                output.d(10, ssid);
            }
            long timestamp = timestamp_;
            if (timestamp != 0L) {
                output.d(11, timestamp);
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
                        .a(1, uid);
            }
            if (!avatarLogo_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getAvatarLogo());
            }
            int sex = sex_;
            if (sex != 0) {
                size += CodedOutputStream
                        .b(3, sex);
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
                        .a(9, sid);
            }
            long ssid = ssid_;
            if (ssid != 0L) {
                size += CodedOutputStream
                        .a(10, ssid);
            }
            long timestamp = timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream
                        .a(11, timestamp);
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
                            int tag = input.x();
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

                                    uid_ = input.k();
                                    break;
                                }
                                // The three string fields (tags 18, 34 and 42) are stored straight
                                // from the stream without a separate UTF-8 check here, unlike the
                                // setXxxBytes setters.
                                case 18: {
                                    String s = input.w();

                                    avatarLogo_ = s;
                                    break;
                                }
                                case 24: {

                                    sex_ = input.j();
                                    break;
                                }
                                case 34: {
                                    String s = input.w();

                                    nickname_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.w();

                                    sign_ = s;
                                    break;
                                }
                                case 48: {

                                    isInChannel_ = input.c();
                                    break;
                                }
                                case 56: {

                                    isOnIm_ = input.c();
                                    break;
                                }
                                case 64: {

                                    isOnLine_ = input.c();
                                    break;
                                }
                                case 72: {

                                    sid_ = input.k();
                                    break;
                                }
                                case 80: {

                                    ssid_ = input.k();
                                    break;
                                }
                                case 88: {

                                    timestamp_ = input.k();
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
}
