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
     * A read-only view shared by the message and its builder. Each string field has a String
     * getter and a Bytes getter returning UTF-8.
     */
    public interface UserNobleWealthStarInfoOrBuilder extends MessageLiteOrBuilder {
        String getStarShineBgColor();

        ByteString getStarShineBgColorBytes();

        String getStarShineFontColor();

        ByteString getStarShineFontColorBytes();

        String getStarShineJumpUrl();

        ByteString getStarShineJumpUrlBytes();

        int getStarShineLevel();

        String getStarShineMedal();

        ByteString getStarShineMedalBytes();

        long getStarShineMedalId();

        long getStarShineScore();

        String getWealthBgColor();

        ByteString getWealthBgColorBytes();

        String getWealthFontColor();

        ByteString getWealthFontColorBytes();

        String getWealthJumpUrl();

        ByteString getWealthJumpUrlBytes();

        int getWealthLevel();

        String getWealthMedal();

        ByteString getWealthMedalBytes();

        long getWealthMedalId();

        long getWealthScore();
    }

    /**
     * A message with fourteen fields, numbered 1 to 14, in two parallel groups, wealth and star
     * shine. Each group has a score, a level, a medal id, a medal text, colours and a jump URL.
     * Setters and clear methods are private. Outside code reads through the getters and changes
     * values through a Builder.
     */
    public static final class UserNobleWealthStarInfo extends GeneratedMessageLite<UserNobleWealthStarInfo, UserNobleWealthStarInfo.Builder> implements UserNobleWealthStarInfoOrBuilder {
        private static final UserNobleWealthStarInfo DEFAULT_INSTANCE = new UserNobleWealthStarInfo();
        private static volatile Parser<UserNobleWealthStarInfo> PARSER;
        private int starShineLevel_;
        private long starShineMedalId_;
        private long starShineScore_;
        private int wealthLevel_;
        private long wealthMedalId_;
        private long wealthScore_;
        private String wealthMedal_ = "";
        private String starShineMedal_ = "";
        private String starShineFontColor_ = "";
        private String starShineBgColor_ = "";
        private String wealthBgColor_ = "";
        private String wealthFontColor_ = "";
        private String wealthJumpUrl_ = "";
        private String starShineJumpUrl_ = "";

        static {
            // Frozen once at class load. Every getDefaultInstance caller, parse entry point and
            // newBuilder shares this one instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserNobleWealthStarInfo() {
        }

        /**
         * Resets to the default instance's value. Its strings are never set, so that is the
         * initial "". Nothing is written for the field afterwards.
         */
        private void clearStarShineBgColor() {
            this.starShineBgColor_ = getDefaultInstance().getStarShineBgColor();
        }

        private void clearStarShineFontColor() {
            this.starShineFontColor_ = getDefaultInstance().getStarShineFontColor();
        }

        private void clearStarShineJumpUrl() {
            this.starShineJumpUrl_ = getDefaultInstance().getStarShineJumpUrl();
        }

        /**
         * Zero is the default, so a cleared number is left out of the output just like one never
         * set.
         */
        private void clearStarShineLevel() {
            this.starShineLevel_ = 0;
        }

        private void clearStarShineMedal() {
            this.starShineMedal_ = getDefaultInstance().getStarShineMedal();
        }

        private void clearStarShineMedalId() {
            this.starShineMedalId_ = 0;
        }

        private void clearStarShineScore() {
            this.starShineScore_ = 0;
        }

        private void clearWealthBgColor() {
            this.wealthBgColor_ = getDefaultInstance().getWealthBgColor();
        }

        private void clearWealthFontColor() {
            this.wealthFontColor_ = getDefaultInstance().getWealthFontColor();
        }

        private void clearWealthJumpUrl() {
            this.wealthJumpUrl_ = getDefaultInstance().getWealthJumpUrl();
        }

        private void clearWealthLevel() {
            this.wealthLevel_ = 0;
        }

        private void clearWealthMedal() {
            this.wealthMedal_ = getDefaultInstance().getWealthMedal();
        }

        private void clearWealthMedalId() {
            this.wealthMedalId_ = 0;
        }

        private void clearWealthScore() {
            this.wealthScore_ = 0;
        }

        public static UserNobleWealthStarInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call returns a separate builder seeded from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a length prefix first and then exactly that many bytes, so several messages can
         * share one stream.
         */
        public static UserNobleWealthStarInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE. Fields missing from the input come back
         * as 0 or "".
         */
        public static UserNobleWealthStarInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<UserNobleWealthStarInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Null is rejected with a NullPointerException rather than stored. The field stays
         * unchanged in that case.
         */
        private void setStarShineBgColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineBgColor_ = value;
        }

        /**
         * Byte input must be valid UTF-8. The check runs before conversion, so a bad value throws
         * and the field keeps its old contents.
         */
        private void setStarShineBgColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineBgColor_ = value.toStringUtf8();
        }

        private void setStarShineFontColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineFontColor_ = value;
        }

        private void setStarShineFontColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineFontColor_ = value.toStringUtf8();
        }

        private void setStarShineJumpUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineJumpUrl_ = value;
        }

        private void setStarShineJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineJumpUrl_ = value.toStringUtf8();
        }

        /**
         * Any int is accepted, including negative values. Only 0 counts as unset when writing.
         */
        private void setStarShineLevel(int value) {
            this.starShineLevel_ = value;
        }

        private void setStarShineMedal(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineMedal_ = value;
        }

        private void setStarShineMedalBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineMedal_ = value.toStringUtf8();
        }

        /**
         * Any long is accepted. Only 0 counts as unset when writing.
         */
        private void setStarShineMedalId(long value) {
            this.starShineMedalId_ = value;
        }

        private void setStarShineScore(long value) {
            this.starShineScore_ = value;
        }

        private void setWealthBgColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthBgColor_ = value;
        }

        private void setWealthBgColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthBgColor_ = value.toStringUtf8();
        }

        private void setWealthFontColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthFontColor_ = value;
        }

        private void setWealthFontColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthFontColor_ = value.toStringUtf8();
        }

        private void setWealthJumpUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthJumpUrl_ = value;
        }

        private void setWealthJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthJumpUrl_ = value.toStringUtf8();
        }

        private void setWealthLevel(int value) {
            this.wealthLevel_ = value;
        }

        private void setWealthMedal(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthMedal_ = value;
        }

        private void setWealthMedalBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthMedal_ = value.toStringUtf8();
        }

        private void setWealthMedalId(long value) {
            this.wealthMedalId_ = value;
        }

        private void setWealthScore(long value) {
            this.wealthScore_ = value;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Any non-null result counts as initialized. No field here is checked, so every
                // instance, including an empty one, passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    UserNobleWealthStarInfo other = (UserNobleWealthStarInfo) arg1;
                    // Each field pair passes "is set" flags, where set means nonzero or nonempty.
                    // The visitor uses them to choose between this value and the other one, so a
                    // zero or empty field in other never signals a value.
                    this.wealthScore_ = visitor.visitLong(this.wealthScore_ != 0, this.wealthScore_, other.wealthScore_ != 0, other.wealthScore_);
                    this.starShineScore_ = visitor.visitLong(this.starShineScore_ != 0, this.starShineScore_, other.starShineScore_ != 0, other.starShineScore_);
                    this.wealthMedal_ = visitor.visitString(!this.wealthMedal_.isEmpty(), this.wealthMedal_, !other.wealthMedal_.isEmpty(), other.wealthMedal_);
                    this.starShineMedal_ = visitor.visitString(!this.starShineMedal_.isEmpty(), this.starShineMedal_, !other.starShineMedal_.isEmpty(), other.starShineMedal_);
                    this.starShineFontColor_ = visitor.visitString(!this.starShineFontColor_.isEmpty(), this.starShineFontColor_, !other.starShineFontColor_.isEmpty(), other.starShineFontColor_);
                    this.starShineBgColor_ = visitor.visitString(!this.starShineBgColor_.isEmpty(), this.starShineBgColor_, !other.starShineBgColor_.isEmpty(), other.starShineBgColor_);
                    this.wealthBgColor_ = visitor.visitString(!this.wealthBgColor_.isEmpty(), this.wealthBgColor_, !other.wealthBgColor_.isEmpty(), other.wealthBgColor_);
                    this.wealthFontColor_ = visitor.visitString(!this.wealthFontColor_.isEmpty(), this.wealthFontColor_, !other.wealthFontColor_.isEmpty(), other.wealthFontColor_);
                    this.wealthLevel_ = visitor.visitInt(this.wealthLevel_ != 0, this.wealthLevel_, other.wealthLevel_ != 0, other.wealthLevel_);
                    this.starShineLevel_ = visitor.visitInt(this.starShineLevel_ != 0, this.starShineLevel_, other.starShineLevel_ != 0, other.starShineLevel_);
                    this.wealthMedalId_ = visitor.visitLong(this.wealthMedalId_ != 0, this.wealthMedalId_, other.wealthMedalId_ != 0, other.wealthMedalId_);
                    this.starShineMedalId_ = visitor.visitLong(this.starShineMedalId_ != 0, this.starShineMedalId_, other.starShineMedalId_ != 0, other.starShineMedalId_);
                    this.wealthJumpUrl_ = visitor.visitString(!this.wealthJumpUrl_.isEmpty(), this.wealthJumpUrl_, !other.wealthJumpUrl_.isEmpty(), other.wealthJumpUrl_);
                    this.starShineJumpUrl_ = visitor.visitString(!this.starShineJumpUrl_.isEmpty(), this.starShineJumpUrl_, !other.starShineJumpUrl_.isEmpty(), other.starShineJumpUrl_);
                    MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A key is the field number shifted left by three, ORed with the wire
                            // type. For example, 8 = (1 << 3) | 0 is field 1 as a varint, and 26 =
                            // (3 << 3) | 2 is field 3 as length-delimited. A key of 0 is never a
                            // valid field, so it ends the loop.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // If the same field appears more than once in the input, each case
                                // simply assigns, so the last value wins. Fields absent from the
                                // input keep whatever this instance already held.
                                case 8:
                                    this.wealthScore_ = input.k();
                                    break;
                                case 16:
                                    this.starShineScore_ = input.k();
                                    break;
                                case 26:
                                    this.wealthMedal_ = input.w();
                                    break;
                                case 34:
                                    this.starShineMedal_ = input.w();
                                    break;
                                case 42:
                                    this.starShineFontColor_ = input.w();
                                    break;
                                case 50:
                                    this.starShineBgColor_ = input.w();
                                    break;
                                case 58:
                                    this.wealthBgColor_ = input.w();
                                    break;
                                case 66:
                                    this.wealthFontColor_ = input.w();
                                    break;
                                // Fields 9 and 10 are the two int levels. The score and medal id
                                // fields, 1, 2, 11 and 12, hold longs.
                                case 72:
                                    this.wealthLevel_ = input.j();
                                    break;
                                case 80:
                                    this.starShineLevel_ = input.j();
                                    break;
                                case 88:
                                    this.wealthMedalId_ = input.k();
                                    break;
                                case 96:
                                    this.starShineMedalId_ = input.k();
                                    break;
                                // 106 = (13 << 3) | 2 and 114 = (14 << 3) | 2 are the two jump URL
                                // strings.
                                case 106:
                                    this.wealthJumpUrl_ = input.w();
                                    break;
                                case 114:
                                    this.starShineJumpUrl_ = input.w();
                                    break;
                                // Keys not listed above go to input.e. A true result keeps
                                // reading; a false result stops the loop with the fields read so
                                // far kept.
                                default:
                                    if (input.e(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case NEW_MUTABLE_INSTANCE:
                    // A fresh instance holds all defaults: zeros and "".
                    return new UserNobleWealthStarInfo();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    // This is double-checked locking. PARSER is volatile so another thread never
                    // sees a half-built parser. The local copy avoids a second volatile read on
                    // the common path. At most one parser is ever stored.
                    Parser<UserNobleWealthStarInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserNobleWealthStarInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // All fields are scalars or strings, with no repeated or map fields, so there is
                // nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once cached, the size is returned
            // without recounting, so the conditions and field numbers here must match writeTo
            // exactly. Otherwise a declared length would disagree with the bytes written.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Zero numbers and empty strings are neither counted nor written. After a round trip,
            // an unset field and one explicitly set to 0 or "" read back the same.
            if (this.wealthScore_ != 0) {
                size += CodedOutputStream.a(1, this.wealthScore_);
            }
            if (this.starShineScore_ != 0) {
                size += CodedOutputStream.a(2, this.starShineScore_);
            }
            if (!this.wealthMedal_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getWealthMedal());
            }
            if (!this.starShineMedal_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getStarShineMedal());
            }
            if (!this.starShineFontColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getStarShineFontColor());
            }
            if (!this.starShineBgColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getStarShineBgColor());
            }
            if (!this.wealthBgColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getWealthBgColor());
            }
            if (!this.wealthFontColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getWealthFontColor());
            }
            // The levels are sized with CodedOutputStream.b, while the long fields use
            // CodedOutputStream.a.
            if (this.wealthLevel_ != 0) {
                size += CodedOutputStream.b(9, this.wealthLevel_);
            }
            if (this.starShineLevel_ != 0) {
                size += CodedOutputStream.b(10, this.starShineLevel_);
            }
            if (this.wealthMedalId_ != 0) {
                size += CodedOutputStream.a(11, this.wealthMedalId_);
            }
            if (this.starShineMedalId_ != 0) {
                size += CodedOutputStream.a(12, this.starShineMedalId_);
            }
            if (!this.wealthJumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getWealthJumpUrl());
            }
            if (!this.starShineJumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, getStarShineJumpUrl());
            }
            // Stored so that later calls, including the one made before writing, skip the recount.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getStarShineBgColor() {
            return this.starShineBgColor_;
        }

        /**
         * A new ByteString is built from the String on every call. Nothing is cached, so repeated
         * calls re-encode the text.
         */
        @Override
        public ByteString getStarShineBgColorBytes() {
            return ByteString.copyFromUtf8(this.starShineBgColor_);
        }

        @Override
        public String getStarShineFontColor() {
            return this.starShineFontColor_;
        }

        @Override
        public ByteString getStarShineFontColorBytes() {
            return ByteString.copyFromUtf8(this.starShineFontColor_);
        }

        @Override
        public String getStarShineJumpUrl() {
            return this.starShineJumpUrl_;
        }

        @Override
        public ByteString getStarShineJumpUrlBytes() {
            return ByteString.copyFromUtf8(this.starShineJumpUrl_);
        }

        @Override
        public int getStarShineLevel() {
            return this.starShineLevel_;
        }

        @Override
        public String getStarShineMedal() {
            return this.starShineMedal_;
        }

        @Override
        public ByteString getStarShineMedalBytes() {
            return ByteString.copyFromUtf8(this.starShineMedal_);
        }

        @Override
        public long getStarShineMedalId() {
            return this.starShineMedalId_;
        }

        @Override
        public long getStarShineScore() {
            return this.starShineScore_;
        }

        @Override
        public String getWealthBgColor() {
            return this.wealthBgColor_;
        }

        @Override
        public ByteString getWealthBgColorBytes() {
            return ByteString.copyFromUtf8(this.wealthBgColor_);
        }

        @Override
        public String getWealthFontColor() {
            return this.wealthFontColor_;
        }

        @Override
        public ByteString getWealthFontColorBytes() {
            return ByteString.copyFromUtf8(this.wealthFontColor_);
        }

        @Override
        public String getWealthJumpUrl() {
            return this.wealthJumpUrl_;
        }

        @Override
        public ByteString getWealthJumpUrlBytes() {
            return ByteString.copyFromUtf8(this.wealthJumpUrl_);
        }

        @Override
        public int getWealthLevel() {
            return this.wealthLevel_;
        }

        @Override
        public String getWealthMedal() {
            return this.wealthMedal_;
        }

        @Override
        public ByteString getWealthMedalBytes() {
            return ByteString.copyFromUtf8(this.wealthMedal_);
        }

        @Override
        public long getWealthMedalId() {
            return this.wealthMedalId_;
        }

        @Override
        public long getWealthScore() {
            return this.wealthScore_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number, in the same order and under the same
            // conditions that getSerializedSize counts.
            if (this.wealthScore_ != 0) {
                output.d(1, this.wealthScore_);
            }
            if (this.starShineScore_ != 0) {
                output.d(2, this.starShineScore_);
            }
            if (!this.wealthMedal_.isEmpty()) {
                output.writeString(3, getWealthMedal());
            }
            if (!this.starShineMedal_.isEmpty()) {
                output.writeString(4, getStarShineMedal());
            }
            if (!this.starShineFontColor_.isEmpty()) {
                output.writeString(5, getStarShineFontColor());
            }
            if (!this.starShineBgColor_.isEmpty()) {
                output.writeString(6, getStarShineBgColor());
            }
            if (!this.wealthBgColor_.isEmpty()) {
                output.writeString(7, getWealthBgColor());
            }
            if (!this.wealthFontColor_.isEmpty()) {
                output.writeString(8, getWealthFontColor());
            }
            if (this.wealthLevel_ != 0) {
                output.e(9, this.wealthLevel_);
            }
            if (this.starShineLevel_ != 0) {
                output.e(10, this.starShineLevel_);
            }
            if (this.wealthMedalId_ != 0) {
                output.d(11, this.wealthMedalId_);
            }
            if (this.starShineMedalId_ != 0) {
                output.d(12, this.starShineMedalId_);
            }
            if (!this.wealthJumpUrl_.isEmpty()) {
                output.writeString(13, getWealthJumpUrl());
            }
            if (!this.starShineJumpUrl_.isEmpty()) {
                output.writeString(14, getStarShineJumpUrl());
            }
        }

        /**
         * The builder starts at defaults, then takes every nonzero or nonempty field of prototype.
         */
        public static Builder newBuilder(UserNobleWealthStarInfo prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static UserNobleWealthStarInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserNobleWealthStarInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserNobleWealthStarInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(InputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserNobleWealthStarInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(CodedInputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input);
        }
    }

}
