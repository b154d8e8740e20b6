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
 * Holds the nested message types only; nothing here keeps state of its own.
 */
public final class YypTemplateUser {
    /**
     * Implemented by both the message and its Builder, so code that only reads fields can take
     * either one.
     */
    public interface AvatarOrnamentOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *头像id
         * </pre>
         */
        long getAvatarId();

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        String getLogoUrl();

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        ByteString
        getLogoUrlBytes();

        /**
         * <pre>
         *权重
         * </pre>
         */
        int getWeight();

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        String getSvgaUrl();

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        ByteString
        getSvgaUrlBytes();

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        boolean getIsCur();
    }

    /**
     * <pre>
     *头像贴纸
     * </pre>
     */
    public static final class AvatarOrnament extends
            GeneratedMessageLite<AvatarOrnament, AvatarOrnament.Builder> implements
            AvatarOrnamentOrBuilder {

        /**
         * Private so that instances come only from the static default, NEW_MUTABLE_INSTANCE, or a
         * Builder.
         */
        private AvatarOrnament() {}

        /**
         * Field numbers are fixed by the wire format; changing one breaks tags 8, 18, 24, 34 and
         * 40 in MERGE_FROM_STREAM and every peer that reads these bytes.
         */
        public static final int AVATARID_FIELD_NUMBER = 1;
        private long avatarId_;

        /**
         * <pre>
         *头像id
         * </pre>
         */
        @Override
        public long getAvatarId() {
            return avatarId_;
        }

        /**
         * <pre>
         *头像id
         * </pre>
         */
        private void clearAvatarId() {

            avatarId_ = 0L;
        }

        /**
         * <pre>
         *头像id
         * </pre>
         */
        private void setAvatarId(long value) {

            avatarId_ = value;
        }

        public static final int LOGOURL_FIELD_NUMBER = 2;
        private String logoUrl_ = "";

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        @Override
        public String getLogoUrl() {
            return logoUrl_;
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        @Override
        public ByteString
        getLogoUrlBytes() {
            // Encodes the String again on every call, so each call returns a new ByteString built
            // from the current value.
            return ByteString.copyFromUtf8(logoUrl_);
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void clearLogoUrl() {

            // Resets to the default instance's value, which is also what a new instance starts
            // with, so a cleared field is skipped by writeTo.
            logoUrl_ = getDefaultInstance().getLogoUrl();
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void setLogoUrl(
                String value) {
            // Null is rejected rather than stored, because writeTo and getSerializedSize call
            // isEmpty() on this field; call clearLogoUrl to unset it.
            if (value == null) {
                throw new NullPointerException();
            }

            logoUrl_ = value;
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void setLogoUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before anything is stored, so the field keeps
            // its old value if this throws.
            checkByteStringIsUtf8(value);

            logoUrl_ = value.toStringUtf8();
        }

        public static final int WEIGHT_FIELD_NUMBER = 3;
        private int weight_;

        /**
         * <pre>
         *权重
         * </pre>
         */
        @Override
        public int getWeight() {
            return weight_;
        }

        /**
         * <pre>
         *权重
         * </pre>
         */
        private void clearWeight() {

            weight_ = 0;
        }

        /**
         * <pre>
         *权重
         * </pre>
         */
        private void setWeight(int value) {

            weight_ = value;
        }

        public static final int SVGAURL_FIELD_NUMBER = 4;
        private String svgaUrl_ = "";

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        @Override
        public String getSvgaUrl() {
            return svgaUrl_;
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        @Override
        public ByteString
        getSvgaUrlBytes() {
            return ByteString.copyFromUtf8(svgaUrl_);
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void clearSvgaUrl() {

            svgaUrl_ = getDefaultInstance().getSvgaUrl();
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void setSvgaUrl(
                String value) {
            // Same rule as logoUrl: null is refused here, and clearSvgaUrl is the way to unset the
            // field.
            if (value == null) {
                throw new NullPointerException();
            }

            svgaUrl_ = value;
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void setSvgaUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here and leaves svgaUrl_ unchanged.
            checkByteStringIsUtf8(value);

            svgaUrl_ = value.toStringUtf8();
        }

        public static final int ISCUR_FIELD_NUMBER = 5;
        private boolean isCur_;

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        @Override
        public boolean getIsCur() {
            return isCur_;
        }

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        private void clearIsCur() {

            isCur_ = false;
        }

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        private void setIsCur(boolean value) {

            isCur_ = value;
        }

        /**
         * Fields holding their default (0, empty, false) are not written, so a message with every
         * field at default serializes to zero bytes. Fields are written in ascending field-number
         * order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (avatarId_ != 0L) {
                output.d(1, avatarId_);
            }
            if (!logoUrl_.isEmpty()) {
                output.writeString(2, getLogoUrl());
            }
            if (weight_ != 0) {
                output.e(3, weight_);
            }
            if (!svgaUrl_.isEmpty()) {
                output.writeString(4, getSvgaUrl());
            }
            if (isCur_ != false) {
                output.writeBool(5, isCur_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet; any other value is returned unchanged,
            // so these conditions must stay in step with writeTo.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (avatarId_ != 0L) {
                size += CodedOutputStream
                        .a(1, avatarId_);
            }
            if (!logoUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getLogoUrl());
            }
            if (weight_ != 0) {
                size += CodedOutputStream
                        .b(3, weight_);
            }
            if (!svgaUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getSvgaUrl());
            }
            if (isCur_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(5, isCur_);
            }
            // Caching is sound only because the setters are private and the Builder copies the
            // instance before it changes anything.
            memoizedSerializedSize = size;
            return size;
        }

        public static AvatarOrnament parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parse entry point uses the immutable default as its prototype, so parsing
            // never changes DEFAULT_INSTANCE itself.
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarOrnament parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarOrnament parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarOrnament parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field begins at 0, empty or false.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AvatarOrnament prototype) {
            // Merge semantics apply: fields of the prototype that hold their default do not count
            // as set and are not copied over.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *头像贴纸
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AvatarOrnament, Builder> implements
                AvatarOrnamentOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.newBuilder()
            private Builder() {
                // The Builder starts from DEFAULT_INSTANCE and takes its own mutable copy on the
                // first change.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *头像id
             * </pre>
             */
            @Override
            public long getAvatarId() {
                return instance.getAvatarId();
            }

            /**
             * <pre>
             *头像id
             * </pre>
             */
            public Builder setAvatarId(long value) {
                // copyOnWrite must come before the change so a message already returned by build()
                // is never modified.
                copyOnWrite();
                instance.setAvatarId(value);
                return this;
            }

            /**
             * <pre>
             *头像id
             * </pre>
             */
            public Builder clearAvatarId() {
                copyOnWrite();
                instance.clearAvatarId();
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            @Override
            public String getLogoUrl() {
                return instance.getLogoUrl();
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            @Override
            public ByteString
            getLogoUrlBytes() {
                return instance.getLogoUrlBytes();
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder setLogoUrl(
                    String value) {
                copyOnWrite();
                instance.setLogoUrl(value);
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder clearLogoUrl() {
                copyOnWrite();
                instance.clearLogoUrl();
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder setLogoUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogoUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            @Override
            public int getWeight() {
                return instance.getWeight();
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            @Override
            public String getSvgaUrl() {
                return instance.getSvgaUrl();
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            @Override
            public ByteString
            getSvgaUrlBytes() {
                return instance.getSvgaUrlBytes();
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder setSvgaUrl(
                    String value) {
                copyOnWrite();
                instance.setSvgaUrl(value);
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder clearSvgaUrl() {
                copyOnWrite();
                instance.clearSvgaUrl();
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder setSvgaUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSvgaUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            @Override
            public boolean getIsCur() {
                return instance.getIsCur();
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            public Builder setIsCur(boolean value) {
                copyOnWrite();
                instance.setIsCur(value);
                return this;
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            public Builder clearIsCur() {
                copyOnWrite();
                instance.clearIsCur();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Each call returns a new mutable message that the runtime fills by parsing or
                // merging.
                case NEW_MUTABLE_INSTANCE: {
                    return new AvatarOrnament();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // All fields are scalars or Strings, so there is no list or map to freeze and
                // nothing to do here.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merge: a field counts as set only when it differs from its default. A 0, empty
                // or false value in other therefore never overwrites a value already set here.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    AvatarOrnament other = (AvatarOrnament) arg1;
                    avatarId_ = visitor.visitLong(
                            avatarId_ != 0L, avatarId_,
                            other.avatarId_ != 0L, other.avatarId_);
                    logoUrl_ = visitor.visitString(
                            !logoUrl_.isEmpty(), logoUrl_,
                            !other.logoUrl_.isEmpty(), other.logoUrl_);
                    weight_ = visitor.visitInt(
                            weight_ != 0, weight_,
                            other.weight_ != 0, other.weight_);
                    svgaUrl_ = visitor.visitString(
                            !svgaUrl_.isEmpty(), svgaUrl_,
                            !other.svgaUrl_.isEmpty(), other.svgaUrl_);
                    isCur_ = visitor.visitBoolean(
                            isCur_ != false, isCur_,
                            other.isCur_ != false, other.isCur_);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tag and value pairs until the end of input or until the skip call on an
                // unknown tag returns false.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. Example: field 2 as
                            // length-delimited gives 2 << 3 | 2 = 18.
                            int tag = input.x();
                            switch (tag) {
                                // Tag 0 is not a valid field, and it is what the read returns at
                                // the end of input, so it ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tags not listed here land in this branch even though it is
                                // written before the numbered cases, because switch order does not
                                // matter. A false result from the skip call stops parsing.
                                default: {
                                    if (!input.e(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, varint: 1 << 3 | 0 = 8.
                                case 8: {

                                    avatarId_ = input.k();
                                    break;
                                }
                                // Field 2, length-delimited: 2 << 3 | 2 = 18. A repeated tag
                                // replaces the earlier value.
                                case 18: {
                                    String s = input.w();

                                    logoUrl_ = s;
                                    break;
                                }
                                // Field 3, varint: 3 << 3 | 0 = 24.
                                case 24: {

                                    weight_ = input.j();
                                    break;
                                }
                                // Field 4, length-delimited: 4 << 3 | 2 = 34.
                                case 34: {
                                    String s = input.w();

                                    svgaUrl_ = s;
                                    break;
                                }
                                // Field 5, varint: 5 << 3 | 0 = 40.
                                case 40: {

                                    isCur_ = input.c();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so they are wrapped.
                            // The partly filled message travels with the exception so the caller
                            // can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // first, so callers only have to deal with one parse exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // PARSER is volatile, so a thread that sees it non-null also sees it fully
                    // constructed.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (AvatarOrnament.class) {
                            // Checked again under the lock so that two threads racing past the
                            // first check do not each create a parser.
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value with no case above.
            throw new UnsupportedOperationException();
        }


        private static final AvatarOrnament DEFAULT_INSTANCE;

        static {
            // Built once when the class loads and then made immutable. It is shared by every parse
            // call, newBuilder and clear call, so it must never be changed.
            DEFAULT_INSTANCE = new AvatarOrnament();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AvatarOrnament getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AvatarOrnament> PARSER;

        public static com.google.protobuf.Parser<AvatarOrnament> parser() {
            // Goes through the default instance so that this returns the same lazily created
            // PARSER as GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
