package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message classes of this proto file; it has no state of its own.
 */
public final class YypSing {

    /**
     * Request message with no fields, so every instance encodes to zero bytes and all instances
     * carry the same content.
     */
    public static final class PbSingJoinRandomReq extends GeneratedMessageLite<PbSingJoinRandomReq, PbSingJoinRandomReq.Builder> implements PbSingJoinRandomReqOrBuilder {
        /**
         * Shared default that every parse and builder starts from. The static block makes it
         * immutable, so it must never be changed directly.
         */
        private static final PbSingJoinRandomReq DEFAULT_INSTANCE = new PbSingJoinRandomReq();
        /**
         * volatile so that the double-checked creation in GET_PARSER publishes a fully built
         * parser to other threads.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomReq> PARSER;

        private PbSingJoinRandomReq() {
        }

        public static PbSingJoinRandomReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PbSingJoinRandomReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbSingJoinRandomReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static PbSingJoinRandomReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static PbSingJoinRandomReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbSingJoinRandomReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Starts from the default and then merges the prototype, so the prototype itself is never
         * modified.
         */
        public static Builder newBuilder(PbSingJoinRandomReq prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Single dispatch point that the library calls to parse, merge, build and look up the
            // parser for this type.
            switch (methodToInvoke) {
                case IS_INITIALIZED:
                    // Any non-null answer reports the message as initialized. No field is
                    // required, so this check always passes.
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbSingJoinRandomReq other = (PbSingJoinRandomReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    // This case has no return, so after the loop it falls through to
                    // GET_DEFAULT_INSTANCE. Reordering the cases would change what a stream merge
                    // returns.
                    boolean done = false;
                    // No known fields: every tag is skipped until the end of input.
                    while (!done) {
                        try {
                            int tag = input.x();
                            // A tag of 0 marks the end of input in the protobuf wire format.
                            if (tag == 0) {
                                done = true;
                            } else if (!input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception before it is
                            // wrapped, so the caller can inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into a protocol exception so that
                            // callers see one exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking creates the parser only once, even when several
                    // threads race here.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomReq();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Writes nothing because the message has no fields, which keeps it consistent with the
         * size of 0 below.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Any other value is returned from the
            // cache.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Builder with no setters. It only produces empty requests.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomReq, Builder> implements PbSingJoinRandomReqOrBuilder {
            private Builder() {
                super(PbSingJoinRandomReq.DEFAULT_INSTANCE);
            }
        }

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // when this block runs.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    public interface PbSingJoinRandomReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 基本用户信息
     */
    public static final class User extends GeneratedMessageLite<User, User.Builder> implements UserOrBuilder {
        /**
         * These numbers must match the tags read in MERGE_FROM_STREAM and the numbers passed in
         * writeTo and getSerializedSize.
         */
        public static final int HEADURL_FIELD_NUMBER = 3;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 1;
        private static final User DEFAULT_INSTANCE = new User();
        private static volatile com.google.protobuf.Parser<User> PARSER;
        /**
         * Default is "" and never null. The setters reject null, so the isEmpty() checks below
         * cannot throw.
         */
        private String headUrl_ = "";
        private String nickname_ = "";
        /**
         * 0 doubles as "not set". A zero uid is never written and cannot be told apart from an
         * absent one.
         */
        private long uid_;

        private User() {
        }

        public static User parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static User parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        /**
         * A null argument throws NullPointerException, which keeps headUrl_ non-null.
         */
        private void setHeadUrl(String str) {
            if (str != null) {
                this.headUrl_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadUrlBytes(ByteString byteString) {
            if (byteString != null) {
                // Bytes that are not valid UTF-8 are rejected before decoding, so the stored
                // String round-trips exactly.
                checkByteStringIsUtf8(byteString);
                this.headUrl_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * 头像URL
         *
         * @return The headUrl.
         */
        @Override
        public String getHeadUrl() {
            return this.headUrl_;
        }

        private void clearHeadUrl() {
            // Resets to "", the value held by the immutable default instance.
            this.headUrl_ = getDefaultInstance().getHeadUrl();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static User parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static User parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static User parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static User parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static User parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static User parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static User parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static User parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static com.google.protobuf.Parser<User> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder(User prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            User other;
            switch (methodToInvoke) {
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    other = (User) arg1;
                    // Each field counts as present only when it differs from its default, so 0 and
                    // "" never override the other message's value.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
                    this.headUrl_ = visitor.visitString(!this.headUrl_.isEmpty(), this.headUrl_, !other.headUrl_.isEmpty(), other.headUrl_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until the end of input or a tag that cannot be skipped.
                    while (!done) {
                        try {
                            int tag = input.x();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.k();
                            } else if (tag == 18) {
                                this.nickname_ = input.w();
                            } else if (tag == 26) {
                                this.headUrl_ = input.w();
                            } else if (!input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // Reached by falling through from MERGE_FROM_STREAM as well as by a direct
                // request.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (User.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new User();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * 昵称
         *
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            return this.nickname_;
        }

        /**
         * 昵称
         *
         * @return The bytes for nickname.
         */
        @Override
        public ByteString getNicknameBytes() {
            // A new ByteString is built on every call. Callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(this.nickname_);
        }

        private void setNickname(String str) {
            if (str != null) {
                this.nickname_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void clearNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void setNicknameBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.nickname_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * 头像URL
         *
         * @return The bytes for headUrl.
         */
        @Override
        public ByteString getHeadUrlBytes() {
            return ByteString.copyFromUtf8(this.headUrl_);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long uid = this.uid_;
            // Fields at their default value are skipped. These conditions must stay identical to
            // those in getSerializedSize, or the computed size will not match the written bytes.
            if (uid != 0) {
                output.d(1, uid);
            }
            if (!this.nickname_.isEmpty()) {
                output.writeString(2, getNickname());
            }
            if (!this.headUrl_.isEmpty()) {
                output.writeString(3, getHeadUrl());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computedSize = 0;
            long uid = this.uid_;
            if (uid != 0) {
                // Plain assignment is enough here because this is the first term added to the
                // size.
                computedSize = 0 + CodedOutputStream.a(1, uid);
            }
            if (!this.nickname_.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(2, getNickname());
            }
            if (!this.headUrl_.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(3, getHeadUrl());
            }
            // The cached size assumes the instance is not changed afterwards. Builders copy before
            // mutating, which keeps this true for built messages.
            this.memoizedSerializedSize = computedSize;
            return computedSize;
        }

        /**
         * Mutable front for User. Every setter delegates to the private setter of the wrapped
         * instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<User, Builder> implements UserOrBuilder {
            @Override
            public long getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(long value) {
                // Copies the wrapped instance before changing it, so messages already returned by
                // build() stay unchanged.
                copyOnWrite();
                ((User) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((User) this.instance).clearUid();
                return this;
            }

            @Override
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            public Builder setNickname(String value) {
                copyOnWrite();
                ((User) this.instance).setNickname(value);
                return this;
            }

            public Builder clearNickname() {
                copyOnWrite();
                ((User) this.instance).clearNickname();
                return this;
            }

            public Builder setNicknameBytes(ByteString value) {
                copyOnWrite();
                ((User) this.instance).setNicknameBytes(value);
                return this;
            }

            @Override
            public String getHeadUrl() {
                return this.instance.getHeadUrl();
            }

            @Override
            public ByteString getHeadUrlBytes() {
                return this.instance.getHeadUrlBytes();
            }

            public Builder setHeadUrl(String value) {
                copyOnWrite();
                ((User) this.instance).setHeadUrl(value);
                return this;
            }

            public Builder clearHeadUrl() {
                copyOnWrite();
                ((User) this.instance).clearHeadUrl();
                return this;
            }

            public Builder setHeadUrlBytes(ByteString value) {
                copyOnWrite();
                ((User) this.instance).setHeadUrlBytes(value);
                return this;
            }

            private Builder() {
                super(User.DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read access shared by User and its Builder.
     */
    public interface UserOrBuilder extends MessageLiteOrBuilder {
        String getHeadUrl();

        ByteString getHeadUrlBytes();

        String getNickname();

        ByteString getNicknameBytes();

        long getUid();
    }
}
