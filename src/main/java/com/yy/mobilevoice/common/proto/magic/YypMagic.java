/*
 * Defines a number enum and three protobuf-lite messages that carry only string fields: a request
 * with a name and params, a response with a page, and a message with a name and a page. Each
 * message keeps its fields as non-null strings and exposes them through a read-only interface that
 * its Builder also implements. All changes go through the Builder, which copies its instance
 * before each write. Serialization uses writeTo and a cached getSerializedSize, while every
 * parseFrom overload passes DEFAULT_INSTANCE to the library, which calls back into dynamicMethod
 * to create a fresh instance and fill it from the stream.
 */
package com.yy.mobilevoice.common.proto.magic;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the enum and message types only; the private constructor keeps it from being
 * instantiated.
 */
public final class YypMagic {
    private YypMagic() {
    }

    /**
     * Does nothing, because none of the types here declare extensions; callers may still pass a
     * registry for uniformity.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Maps the wire numbers 0, 1909 and 10010 to named constants; UNRECOGNIZED carries -1 and is
     * not reachable through forNumber.
     */
    public enum MagicConstant implements Internal.EnumLite {
        noneOne(0),
        max(1909),
        serverType(10010),
        UNRECOGNIZED(-1);
        
        /**
         * These int copies let callers use the numbers in switch cases and must match the values
         * passed to the constructors above.
         */
        public static final int max_VALUE = 1909;
        public static final int noneOne_VALUE = 0;
        public static final int serverType_VALUE = 10010;
        /**
         * The library uses this lookup to turn a number read from the wire into a constant; it
         * delegates to forNumber, so unknown numbers map to null.
         */
        private static final Internal.EnumLiteMap<MagicConstant> internalValueMap = new Internal.EnumLiteMap<MagicConstant>() {
            public MagicConstant findValueByNumber(int number) {
                return MagicConstant.forNumber(number);
            }
        };
        private final int value;

        private MagicConstant(int value) {
            this.value = value;
        }

        /**
         * Deprecated alias kept only as a thin wrapper around forNumber.
         */
        @Deprecated
        public static MagicConstant valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Checks the three known numbers in turn, e.g. 1909 returns max and 10010 returns
         * serverType; any other number, including -1, returns null, so callers must handle a null
         * result.
         */
        public static MagicConstant forNumber(int number) {
            if (number == 0) {
                return noneOne;
            }
            if (number == 1909) {
                return max;
            }
            // Reaching this point means the number is neither 0 nor 1909, so only 10010 falls
            // through to serverType.
            if (number != 10010) {
                return null;
            }
            return serverType;
        }

        public static Internal.EnumLiteMap<MagicConstant> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the number given at construction, which is -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Read-only view shared by PbYypGetMagicPageBC and its Builder, so code can read name and page
     * without knowing which one it holds.
     */
    public interface PbYypGetMagicPageBCOrBuilder extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getPage();

        ByteString getPageBytes();
    }

    /**
     * Read-only view shared by PbYypGetMagicPageReq and its Builder.
     */
    public interface PbYypGetMagicPageReqOrBuilder extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getParams();

        ByteString getParamsBytes();
    }

    /**
     * Read-only view shared by PbYypGetMagicPageResp and its Builder.
     */
    public interface PbYypGetMagicPageRespOrBuilder extends MessageLiteOrBuilder {
        String getPage();

        ByteString getPageBytes();
    }

    /**
     * Message with two strings, name as field 1 and params as field 2; an empty string counts as
     * absent and is not written.
     */
    public static final class PbYypGetMagicPageReq extends GeneratedMessageLite<PbYypGetMagicPageReq, PbYypGetMagicPageReq.Builder> implements PbYypGetMagicPageReqOrBuilder {
        /**
         * Prototype every parse and builder starts from; it is frozen by the static block at the
         * end of the class and its fields stay empty.
         */
        private static final PbYypGetMagicPageReq DEFAULT_INSTANCE = new PbYypGetMagicPageReq();
        /**
         * Field numbers used in writeTo and getSerializedSize; the wire tags 10 and 18 in
         * dynamicMethod are these numbers shifted left by three with wire type 2 added.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PARAMS_FIELD_NUMBER = 2;
        /**
         * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
         * other threads.
         */
        private static volatile Parser<PbYypGetMagicPageReq> PARSER;
        /**
         * Starting from "" rather than null keeps isEmpty() calls in writeTo, getSerializedSize
         * and VISIT free of null checks.
         */
        private String name_ = "";
        private String params_ = "";

        /**
         * Mutable wrapper over an instance; each setter first copies that instance so a message
         * already handed out by build() does not change afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbYypGetMagicPageReq, Builder> implements PbYypGetMagicPageReqOrBuilder {
            private Builder() {
                // Starts from the shared default; the library makes a private mutable instance
                // from it before the first write.
                super(PbYypGetMagicPageReq.DEFAULT_INSTANCE);
            }

            @Override
            public String getName() {
                // Reads go straight to the current instance without copying, so they reflect every
                // setter called so far.
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(String value) {
                // Must come before the write so that changes land on this builder's own copy and
                // not on a previously built message.
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                // Resets name to the default instance's value, which is the empty string, so it is
                // then omitted from the encoding.
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                // Rejects bytes that are not valid UTF-8 before storing them; see the instance
                // method below.
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).setNameBytes(value);
                return this;
            }

            @Override
            public String getParams() {
                return instance.getParams();
            }

            @Override
            public ByteString getParamsBytes() {
                return instance.getParamsBytes();
            }

            public Builder setParams(String value) {
                // Null throws NullPointerException from the instance setter, leaving the builder's
                // params unchanged.
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).setParams(value);
                return this;
            }

            public Builder clearParams() {
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).clearParams();
                return this;
            }

            public Builder setParamsBytes(ByteString value) {
                copyOnWrite();
                ((PbYypGetMagicPageReq) this.instance).setParamsBytes(value);
                return this;
            }
        }

        private PbYypGetMagicPageReq() {
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            // Encodes the string again on every call, so callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(this.name_);
        }

        /**
         * Null is refused with NullPointerException so the field invariant of never being null
         * holds.
         */
        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearName() {
            // DEFAULT_INSTANCE never has its fields set, so this always stores "".
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            if (value != null) {
                // Throws IllegalArgumentException on malformed UTF-8, so a bad ByteString never
                // reaches the field.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public String getParams() {
            return this.params_;
        }

        @Override
        public ByteString getParamsBytes() {
            // Same per-call encoding as getNameBytes, applied to params.
            return ByteString.copyFromUtf8(this.params_);
        }

        private void setParams(String value) {
            if (value != null) {
                this.params_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearParams() {
            this.params_ = getDefaultInstance().getParams();
        }

        private void setParamsBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.params_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Writes field 1 before field 2 and skips empty strings, so a message with both fields
            // empty encodes to zero bytes.
            if (!this.name_.isEmpty()) {
                codedOutputStream.writeString(1, getName());
            }
            if (!this.params_.isEmpty()) {
                codedOutputStream.writeString(2, getParams());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; after the first call the stored value is returned
            // without recomputing.
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if (!this.name_.isEmpty()) {
                // For name "abc": one tag byte, one length byte and three data bytes give 5;
                // adding params "x=1" brings the total to 10.
                size = 0 + CodedOutputStream.computeStringSize(1, getName());
            }
            if (!this.params_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getParams());
            }
            // The cached size stays valid only while fields do not change, which holds once the
            // instance has left its builder.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload hands DEFAULT_INSTANCE to the library, which builds a new instance through
         * NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static PbYypGetMagicPageReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypGetMagicPageReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypGetMagicPageReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbYypGetMagicPageReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbYypGetMagicPageReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses only that many bytes, so several
         * messages can follow each other on one stream.
         */
        public static PbYypGetMagicPageReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads from the stream's current position; the stream is not closed here.
         */
        public static PbYypGetMagicPageReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbYypGetMagicPageReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts a builder whose fields are both empty.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbYypGetMagicPageReq prototype) {
            // Copies the prototype's non-empty fields onto a fresh builder; empty fields in the
            // prototype stay empty.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypGetMagicPageReq();
                case IS_INITIALIZED:
                    // A non-null result reports the message as initialized; there are no required
                    // fields to check.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze, since the only fields are immutable strings.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbYypGetMagicPageReq other = (PbYypGetMagicPageReq) arg1;
                    // Presence of each field means a non-empty string; with the merge visitor a
                    // non-empty value in other replaces this one, while an empty one leaves this
                    // value in place.
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.params_ = visitor.visitString(!this.params_.isEmpty(), this.params_, !other.params_.isEmpty(), other.params_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until the end of input, where readTag returns 0; if a field
                    // appears more than once, the last occurrence wins because each read
                    // overwrites the field.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as a length-delimited value;
                                // readStringRequireUtf8 fails on invalid UTF-8 instead of storing
                                // a damaged string.
                                if (tag == 10) {
                                    this.name_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.params_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped, not kept; skipField returns false on
                                // an end-group tag, which also ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the error with the partly filled message attached so the
                            // library can unwrap it and give callers both the cause and the data
                            // read so far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into the same protocol exception type
                            // before wrapping, so callers see one kind of error.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lock on the class creates the parser at most once, and later
                    // calls skip the lock.
                    if (PARSER == null) {
                        synchronized (PbYypGetMagicPageReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached only after MERGE_FROM_STREAM breaks out of the switch; every other case
            // returns or throws earlier.
            return DEFAULT_INSTANCE;
        }

        public static PbYypGetMagicPageReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbYypGetMagicPageReq> parser() {
            // Goes through GET_PARSER above, so it returns the same lazily created parser on every
            // call.
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers execute in
            // source order, and freezes the shared prototype.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Message with a single string, page as field 1, following the same layout as the request
     * class.
     */
    public static final class PbYypGetMagicPageResp extends GeneratedMessageLite<PbYypGetMagicPageResp, PbYypGetMagicPageResp.Builder> implements PbYypGetMagicPageRespOrBuilder {
        private static final PbYypGetMagicPageResp DEFAULT_INSTANCE = new PbYypGetMagicPageResp();
        public static final int PAGE_FIELD_NUMBER = 1;
        private static volatile Parser<PbYypGetMagicPageResp> PARSER;
        /**
         * Empty by default, so a response whose page is empty serializes to nothing.
         */
        private String page_ = "";

        /**
         * The builder copies its instance before each write, as in the request builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbYypGetMagicPageResp, Builder> implements PbYypGetMagicPageRespOrBuilder {
            private Builder() {
                super(PbYypGetMagicPageResp.DEFAULT_INSTANCE);
            }

            @Override
            public String getPage() {
                return instance.getPage();
            }

            @Override
            public ByteString getPageBytes() {
                return instance.getPageBytes();
            }

            public Builder setPage(String value) {
                // copyOnWrite runs first so an earlier built response keeps its page.
                copyOnWrite();
                ((PbYypGetMagicPageResp) this.instance).setPage(value);
                return this;
            }

            public Builder clearPage() {
                copyOnWrite();
                ((PbYypGetMagicPageResp) this.instance).clearPage();
                return this;
            }

            public Builder setPageBytes(ByteString value) {
                copyOnWrite();
                ((PbYypGetMagicPageResp) this.instance).setPageBytes(value);
                return this;
            }
        }

        private PbYypGetMagicPageResp() {
        }

        @Override
        public String getPage() {
            return this.page_;
        }

        @Override
        public ByteString getPageBytes() {
            // Returns a new UTF-8 encoding of page on each call.
            return ByteString.copyFromUtf8(this.page_);
        }

        /**
         * Null throws NullPointerException, so page_ stays non-null.
         */
        private void setPage(String value) {
            if (value != null) {
                this.page_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearPage() {
            // Sets page back to "", which drops it from the encoding.
            this.page_ = getDefaultInstance().getPage();
        }

        private void setPageBytes(ByteString value) {
            if (value != null) {
                // Validates UTF-8 first; invalid bytes throw and page keeps its previous value.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.page_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Only field 1 exists here, so an empty page yields an empty byte stream.
            if (!this.page_.isEmpty()) {
                codedOutputStream.writeString(1, getPage());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first computation, using -1 as the marker for not yet computed.
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if (!this.page_.isEmpty()) {
                // For page "ok": tag byte 1, length byte 1 and two data bytes give 4.
                size = 0 + CodedOutputStream.computeStringSize(1, getPage());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parse overloads delegate to the library with this class's DEFAULT_INSTANCE as
         * prototype.
         */
        public static PbYypGetMagicPageResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypGetMagicPageResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypGetMagicPageResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbYypGetMagicPageResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbYypGetMagicPageResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, as written by a delimited writer.
         */
        public static PbYypGetMagicPageResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbYypGetMagicPageResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbYypGetMagicPageResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from an empty page.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbYypGetMagicPageResp prototype) {
            // Copies the prototype's page only if it is non-empty.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypGetMagicPageResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbYypGetMagicPageResp other = (PbYypGetMagicPageResp) arg1;
                    // Under merge, a non-empty other.page_ replaces this one; an empty one keeps
                    // the current value.
                    this.page_ = visitor.visitString(!this.page_.isEmpty(), this.page_, !other.page_.isEmpty(), other.page_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Loops until readTag returns 0 at end of input or skipField reports an
                    // end-group tag.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited; any other tag is skipped.
                                if (tag == 10) {
                                    this.page_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial response so the library can expose it alongside
                            // the cause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Creates the parser lazily under the class lock, checking again inside the
                    // lock so that only one is built.
                    if (PARSER == null) {
                        synchronized (PbYypGetMagicPageResp.class) {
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

        /**
         * Shared frozen instance with an empty page.
         */
        public static PbYypGetMagicPageResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbYypGetMagicPageResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default once DEFAULT_INSTANCE exists.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Message pairing a name (field 1) with a page (field 2); the layout matches the request
     * class, with page in place of params.
     */
    public static final class PbYypGetMagicPageBC extends GeneratedMessageLite<PbYypGetMagicPageBC, PbYypGetMagicPageBC.Builder> implements PbYypGetMagicPageBCOrBuilder {
        private static final PbYypGetMagicPageBC DEFAULT_INSTANCE = new PbYypGetMagicPageBC();
        /**
         * Field 1 goes on the wire as tag 10 and field 2 as tag 18, the values MERGE_FROM_STREAM
         * compares against.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PAGE_FIELD_NUMBER = 2;
        private static volatile Parser<PbYypGetMagicPageBC> PARSER;
        /**
         * Both strings start empty and may never be null.
         */
        private String name_ = "";
        private String page_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<PbYypGetMagicPageBC, Builder> implements PbYypGetMagicPageBCOrBuilder {
            private Builder() {
                super(PbYypGetMagicPageBC.DEFAULT_INSTANCE);
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(String value) {
                // Copies the instance before the write, then delegates to the private setter,
                // which rejects null.
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).setNameBytes(value);
                return this;
            }

            @Override
            public String getPage() {
                return instance.getPage();
            }

            @Override
            public ByteString getPageBytes() {
                return instance.getPageBytes();
            }

            public Builder setPage(String value) {
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).setPage(value);
                return this;
            }

            public Builder clearPage() {
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).clearPage();
                return this;
            }

            public Builder setPageBytes(ByteString value) {
                // Checks the bytes for valid UTF-8 in the instance setter before storing them as
                // page.
                copyOnWrite();
                ((PbYypGetMagicPageBC) this.instance).setPageBytes(value);
                return this;
            }
        }

        private PbYypGetMagicPageBC() {
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            // Encodes name to UTF-8 again on every call.
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        /**
         * Invalid UTF-8 throws before assignment, so name is left unchanged on failure.
         */
        private void setNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public String getPage() {
            return this.page_;
        }

        @Override
        public ByteString getPageBytes() {
            return ByteString.copyFromUtf8(this.page_);
        }

        /**
         * Null is refused with NullPointerException so page_ stays non-null.
         */
        private void setPage(String value) {
            if (value != null) {
                this.page_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearPage() {
            // Always stores "", the default instance's page.
            this.page_ = getDefaultInstance().getPage();
        }

        private void setPageBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.page_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Writes name then page and skips each one that is empty, so the order of fields on
            // the wire is fixed.
            if (!this.name_.isEmpty()) {
                codedOutputStream.writeString(1, getName());
            }
            if (!this.page_.isEmpty()) {
                codedOutputStream.writeString(2, getPage());
            }
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            // With name "n" and page "p" each field costs 1 tag byte, 1 length byte and 1 data
            // byte, for a total of 6.
            if (!this.name_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getName());
            }
            if (!this.page_.isEmpty()) {
                // Adds the second field's size onto the first; the total is cached below for later
                // calls.
                size += CodedOutputStream.computeStringSize(2, getPage());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static PbYypGetMagicPageBC parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbYypGetMagicPageBC parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbYypGetMagicPageBC parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbYypGetMagicPageBC parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static PbYypGetMagicPageBC parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageBC parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbYypGetMagicPageBC parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbYypGetMagicPageBC parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbYypGetMagicPageBC parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbYypGetMagicPageBC parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbYypGetMagicPageBC prototype) {
            // Starts empty, then merges in the prototype's non-empty name and page.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbYypGetMagicPageBC();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbYypGetMagicPageBC other = (PbYypGetMagicPageBC) arg1;
                    // Each field merges on its own: a non-empty value in other replaces this one,
                    // so merging {name "a", page ""} keeps this page and takes name "a".
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.page_ = visitor.visitString(!this.page_.isEmpty(), this.page_, !other.page_.isEmpty(), other.page_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Field 1 (name), length-delimited, must be valid UTF-8.
                                if (tag == 10) {
                                    this.name_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Field 2 (page), tag 18; the two fields may arrive in any order.
                                if (tag == 18) {
                                    this.page_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are discarded; an end-group tag makes skipField
                                // return false and ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Turns I/O failures into a protocol exception carrying the partial
                            // message, then wraps it for the library to unwrap.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbYypGetMagicPageBC.class) {
                            if (PARSER == null) {
                                // Built once from the frozen default instance and reused
                                // afterwards.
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

        public static PbYypGetMagicPageBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser created through GET_PARSER.
         */
        public static Parser<PbYypGetMagicPageBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the default instance after its static field is assigned, so every builder
            // and parse starts from a fixed, empty prototype.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
}
