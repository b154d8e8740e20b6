/*
 * Defines protobuf-lite message types for a web-to-server exchange: a request with a uri string
 * (field 1) and a data string (field 2), a response with a data string (field 1), and an enum of
 * numbered constants. Each message class keeps one frozen default instance. Static parse methods
 * and builders start from that instance, and builders copy it before any change. Parsing reaches
 * dynamicMethod with MERGE_FROM_STREAM, which reads tags into fields. Serializing uses
 * getSerializedSize and writeTo, and both skip empty strings, so an empty field is never written
 * and reads back as "".
 */
package com.yy.mobilevoice.common.proto.transfer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;

public final class YypTransfer {
    /**
     * Private so the outer class only groups the nested message types and enum and is never
     * instantiated.
     */
    private YypTransfer() {
    }

    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Immutable response message with one string field, data. Builder is the only way to change a
     * copy of it.
     */
    public static final class WebToServerResp extends GeneratedMessageLite<WebToServerResp, WebToServerResp.Builder> implements WebToServerRespOrBuilder {
        /**
         * With wire type 2 (length-delimited), field 1 gives the tag (1 << 3) | 2 = 10 that
         * MERGE_FROM_STREAM matches.
         */
        public static final int DATA_FIELD_NUMBER = 1;
        /**
         * Shared starting point for newBuilder, every static parse method and the lazily built
         * parser. It is frozen in the static block below.
         */
        private static final WebToServerResp DEFAULT_INSTANCE = new WebToServerResp();
        /**
         * Built lazily in GET_PARSER under double-checked locking. volatile makes a parser
         * published by one thread visible, fully constructed, to other threads.
         */
        private static volatile com.google.protobuf.Parser<WebToServerResp> PARSER;
        /**
         * Never null, because the setters reject null and parsing stores only strings it has read.
         * An empty value counts as unset when merging, sizing and writing.
         */
        private String data_ = "";

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // here. After this the default must not be mutated, which is why builders copy it
            // first.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private WebToServerResp() {
        }

        /**
         * The default's data is never set, so this resets the field to "".
         */
        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        public static WebToServerResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The returned builder wraps the frozen default. Its first setter copies that instance, so
         * the default itself stays untouched.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream.
         */
        public static WebToServerResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebToServerResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<WebToServerResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Reached only through Builder.setData after copyOnWrite. A null argument makes throw null
         * raise a NullPointerException, so data_ never holds null and the isEmpty checks elsewhere
         * are sound.
         */
        private void setData(String string) {
            if (string != null) {
                this.data_ = string;
                return;
            }
            throw null;
        }

        /**
         * checkByteStringIsUtf8 throws before the assignment if the bytes are not valid UTF-8, so
         * on bad input the old value is kept.
         */
        private void setDataBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.data_ = byteString.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    // A fresh, mutable, empty message, used when a builder copies on write and
                    // when a parser needs a target to fill.
                    return new WebToServerResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze, because the only field is an immutable String.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // VISIT merges the other message into this one. Each visitString call gets a
                    // "has value" flag (non-empty) for both sides, and true ^ x is simply !x.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                    WebToServerResp webToServerResp = (WebToServerResp) arg2;
                    // With a merging visitor, the other side's value wins only when it is
                    // non-empty. Example: this "a" merged with other "" stays "a", and merged with
                    // other "b" becomes "b".
                    this.data_ = visitor.visitString(!this.data_.isEmpty(), this.data_, true ^ webToServerResp.data_.isEmpty(), webToServerResp.data_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    // The loop ends on tag 0, which marks the end of input, or when skipField
                    // returns false, which marks an end-group tag.
                    while (!done) {
                        try {
                            int x = input.readTag();
                            if (x != 0) {
                                // Tag 10 is field 1 as a length-delimited value.
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException. If the field repeats, each
                                // assignment overwrites the last, so the last occurrence wins.
                                if (x == 10) {
                                    this.data_ = input.readStringRequireUtf8();
                                } else if (!input.skipField(x)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException. The partly filled message is attached
                            // to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            // Any other I/O failure becomes an InvalidProtocolBufferException with
                            // the same message and is wrapped the same way.
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            // Unchecked exceptions and errors pass through unchanged.
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The first check avoids taking the lock once the parser exists. The second
                    // check, inside the lock, stops two threads from each building one.
                    if (PARSER == null) {
                        synchronized (WebToServerResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any method kind not handled above is refused.
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out of the switch to this
            // return.
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getData() {
            return this.data_;
        }

        @Override
        public ByteString getDataBytes() {
            // Encodes a new ByteString from the string on every call. No byte form is stored.
            return ByteString.copyFromUtf8(this.data_);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the size is first computed. After that, the
            // stored value is returned without measuring again.
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if (!this.data_.isEmpty()) {
                // The size is tag bytes plus a length varint plus the UTF-8 bytes. Example: data
                // "abc" gives 1 + 1 + 3 = 5.
                size = 0 + CodedOutputStream.computeStringSize(1, getData());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Uses the same emptiness check and field number as getSerializedSize, so the byte
            // count written matches the size reported.
            if (!this.data_.isEmpty()) {
                codedOutputStream.writeString(1, getData());
            }
        }

        public static Builder newBuilder(WebToServerResp webToServerResp) {
            // mergeFrom goes through VISIT. Because the builder starts from the empty default, the
            // result carries exactly the prototype's non-empty data.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(webToServerResp);
        }

        public static WebToServerResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static WebToServerResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static WebToServerResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WebToServerResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WebToServerResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebToServerResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads fields until the stream ends or an end-group tag is reached, so a caller can parse
         * one message out of a longer CodedInputStream.
         */
        public static WebToServerResp parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WebToServerResp parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Holds a working instance. Each mutator calls copyOnWrite before delegating to the
         * message's private setter, so a message already built from this builder is not changed
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WebToServerResp, Builder> implements WebToServerRespOrBuilder {
            private Builder() {
                // Starts on the frozen default. The copy is made lazily, at the first mutation.
                super(WebToServerResp.DEFAULT_INSTANCE);
            }

            /**
             * Returns this so calls can be chained.
             */
            public Builder clearData() {
                copyOnWrite();
                ((WebToServerResp) this.instance).clearData();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerRespOrBuilder
            public String getData() {
                // Reads need no copy and see the current working instance directly.
                return ((WebToServerResp) this.instance).getData();
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerRespOrBuilder
            public ByteString getDataBytes() {
                return ((WebToServerResp) this.instance).getDataBytes();
            }

            /**
             * On null, copyOnWrite has already run when the private setter throws
             * NullPointerException, so the copied instance is left with its previous value.
             */
            public Builder setData(String str) {
                copyOnWrite();
                ((WebToServerResp) this.instance).setData(str);
                return this;
            }

            public Builder setDataBytes(ByteString byteString) {
                copyOnWrite();
                ((WebToServerResp) this.instance).setDataBytes(byteString);
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads data can take
     * either one.
     */
    public interface WebToServerRespOrBuilder extends MessageLiteOrBuilder {
        String getData();

        ByteString getDataBytes();
    }

    /**
     * Immutable request message with two independent string fields, uri and data, that follow the
     * same empty-means-unset rule as the response.
     */
    public static final class WebToServerReq extends GeneratedMessageLite<WebToServerReq, WebToServerReq.Builder> implements WebToServerReqOrBuilder {
        /**
         * Field 2 with wire type 2 gives the tag (2 << 3) | 2 = 18, which MERGE_FROM_STREAM
         * matches.
         */
        public static final int DATA_FIELD_NUMBER = 2;
        private static final WebToServerReq DEFAULT_INSTANCE = new WebToServerReq();
        private static volatile com.google.protobuf.Parser<WebToServerReq> PARSER;
        /**
         * Field 1 gives the tag 10, so uri sits where data sits in the response.
         */
        public static final int URI_FIELD_NUMBER = 1;
        private String data_ = "";
        private String uri_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private WebToServerReq() {
        }

        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        private void clearUri() {
            this.uri_ = getDefaultInstance().getUri();
        }

        public static WebToServerReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static WebToServerReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebToServerReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<WebToServerReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A null argument raises NullPointerException, so data_ is never null.
         */
        private void setData(String string) {
            if (string != null) {
                this.data_ = string;
                return;
            }
            throw null;
        }

        private void setDataBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.data_ = byteString.toStringUtf8();
                return;
            }
            throw null;
        }

        /**
         * Same null rule as setData: the NullPointerException keeps uri_ non-null.
         */
        private void setUri(String string) {
            if (string != null) {
                this.uri_ = string;
                return;
            }
            throw null;
        }

        /**
         * Invalid UTF-8 throws before assignment, so uri_ keeps its old value.
         */
        private void setUriBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.uri_ = byteString.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new WebToServerReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                    WebToServerReq webToServerReq = (WebToServerReq) arg2;
                    // Each field merges on its own. Example: this uri "x", data "" merged with
                    // other uri "", data "d" gives uri "x", data "d".
                    this.uri_ = visitor.visitString(!this.uri_.isEmpty(), this.uri_, !webToServerReq.uri_.isEmpty(), webToServerReq.uri_);
                    this.data_ = visitor.visitString(!this.data_.isEmpty(), this.data_, !webToServerReq.data_.isEmpty(), webToServerReq.data_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg1;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int x = input.readTag();
                            if (x != 0) {
                                // Dispatches on the tag: 10 goes to uri, 18 goes to data, and
                                // anything else is skipped. Fields may arrive in either order, and
                                // a repeated tag overwrites the earlier value.
                                if (x == 10) {
                                    this.uri_ = input.readStringRequireUtf8();
                                } else if (x != 18) {
                                    // skipField returns false only on an end-group tag, which ends
                                    // this message.
                                    if (!input.skipField(x)) {
                                        done = true;
                                    }
                                } else {
                                    this.data_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked lazy creation as the response's parser, locked on this
                    // class instead.
                    if (PARSER == null) {
                        synchronized (WebToServerReq.class) {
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

        @Override
        public String getData() {
            return this.data_;
        }

        @Override
        public ByteString getDataBytes() {
            return ByteString.copyFromUtf8(this.data_);
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size once it has been computed, since -1 marks "not yet
            // computed".
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if (!this.uri_.isEmpty()) {
                // Adds each non-empty field's tag, length varint and bytes. Example: uri "/a" with
                // empty data gives 1 + 1 + 2 = 4, and data "xy" would add another 4.
                size = 0 + CodedOutputStream.computeStringSize(1, getUri());
            }
            if (!this.data_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getData());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getUri() {
            return this.uri_;
        }

        @Override
        public ByteString getUriBytes() {
            return ByteString.copyFromUtf8(this.uri_);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Writes uri before data in field-number order, matching the order in which
            // getSerializedSize sums them.
            if (!this.uri_.isEmpty()) {
                codedOutputStream.writeString(1, getUri());
            }
            if (!this.data_.isEmpty()) {
                codedOutputStream.writeString(2, getData());
            }
        }

        public static Builder newBuilder(WebToServerReq webToServerReq) {
            // Copies the prototype's non-empty uri and data into a fresh builder through the VISIT
            // merge.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(webToServerReq);
        }

        public static WebToServerReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static WebToServerReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static WebToServerReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WebToServerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WebToServerReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static WebToServerReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static WebToServerReq parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WebToServerReq parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same copy-on-write delegation as the response builder, with separate setters and
         * clearers for uri and data.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WebToServerReq, Builder> implements WebToServerReqOrBuilder {
            private Builder() {
                super(WebToServerReq.DEFAULT_INSTANCE);
            }

            public Builder clearData() {
                copyOnWrite();
                ((WebToServerReq) this.instance).clearData();
                return this;
            }

            /**
             * Copies first and then resets uri to "". data is left alone.
             */
            public Builder clearUri() {
                copyOnWrite();
                ((WebToServerReq) this.instance).clearUri();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerReqOrBuilder
            public String getData() {
                return ((WebToServerReq) this.instance).getData();
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerReqOrBuilder
            public ByteString getDataBytes() {
                return ((WebToServerReq) this.instance).getDataBytes();
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerReqOrBuilder
            public String getUri() {
                // Reads the working instance without copying it.
                return ((WebToServerReq) this.instance).getUri();
            }

            @Override // com.yy.mobilevoice.common.proto.transfer.YypTransfer.WebToServerReqOrBuilder
            public ByteString getUriBytes() {
                return ((WebToServerReq) this.instance).getUriBytes();
            }

            public Builder setData(String str) {
                copyOnWrite();
                ((WebToServerReq) this.instance).setData(str);
                return this;
            }

            public Builder setDataBytes(ByteString byteString) {
                copyOnWrite();
                ((WebToServerReq) this.instance).setDataBytes(byteString);
                return this;
            }

            /**
             * copyOnWrite runs before the null check in the private setter, so a null still leaves
             * a fresh copy in place.
             */
            public Builder setUri(String str) {
                copyOnWrite();
                ((WebToServerReq) this.instance).setUri(str);
                return this;
            }

            /**
             * The bytes must be valid UTF-8. Otherwise the private setter throws and the copy
             * keeps its old uri.
             */
            public Builder setUriBytes(ByteString byteString) {
                copyOnWrite();
                ((WebToServerReq) this.instance).setUriBytes(byteString);
                return this;
            }
        }
    }

    /**
     * Read-only view of both request fields, shared by the message and its builder.
     */
    public interface WebToServerReqOrBuilder extends MessageLiteOrBuilder {
        String getData();

        ByteString getDataBytes();

        String getUri();

        ByteString getUriBytes();
    }

    /**
     * Maps wire numbers to named constants. UNRECOGNIZED carries -1, and forNumber never returns
     * it.
     */
    public enum TransferConstant implements Internal.EnumLite {
        none(0),
        max(1915),
        serverType(10015),
        UNRECOGNIZED(-1);
        
        /**
         * Plain int copies of the numbers, usable where a compile-time constant is needed, such as
         * switch labels.
         */
        public static final int max_VALUE = 1915;
        public static final int none_VALUE = 0;
        public static final int serverType_VALUE = 10015;
        /**
         * Delegates to forNumber, so lookups through this map also give null for unknown numbers.
         */
        private static final Internal.EnumLiteMap<TransferConstant> internalValueMap = new Internal.EnumLiteMap<TransferConstant>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public TransferConstant findValueByNumber(int number) {
                return TransferConstant.forNumber(number);
            }
        };
        private final int value;

        /**
         * Stores the number that getNumber later returns. For UNRECOGNIZED that is -1.
         */
        private TransferConstant(int value) {
            this.value = value;
        }

        /**
         * An int-keyed alias for forNumber. Not to be confused with the String-based Enum.valueOf.
         */
        @Deprecated
        public static TransferConstant valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Only 0, 1915 and 10015 map to constants. Example: forNumber(1915) gives max, while
         * forNumber(5) and forNumber(-1) both give null rather than UNRECOGNIZED.
         */
        public static TransferConstant forNumber(int number) {
            if (number == 0) {
                return none;
            }
            if (number == 1915) {
                return max;
            }
            if (number != 10015) {
                return null;
            }
            return serverType;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            // Returns the stored number for every constant, including -1 for UNRECOGNIZED, without
            // throwing.
            return this.value;
        }

        public static Internal.EnumLiteMap<TransferConstant> internalGetValueMap() {
            return internalValueMap;
        }
    }
}
