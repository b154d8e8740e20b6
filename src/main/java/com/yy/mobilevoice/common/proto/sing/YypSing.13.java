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
 * Holds the sing messages. Each nested class is an immutable lite message with no fields, so its
 * wire form is always zero bytes and the default instance holds all the state it can have.
 */
public final class YypSing {

    /**
     * 随机加入的取消响应
     *
     */
    public static final class PbSingJoinRandomCancelResp extends
            GeneratedMessageLite<PbSingJoinRandomCancelResp, PbSingJoinRandomCancelResp.Builder> implements
            PbSingJoinRandomCancelRespOrBuilder {
        /**
         * Shared frozen instance built in the static block. Every parse, builder and parser in
         * this class starts from it.
         */
        private static final PbSingJoinRandomCancelResp DEFAULT_INSTANCE;
        /**
         * Volatile so that the double-checked creation in GET_PARSER hands other threads a fully
         * built parser.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomCancelResp> PARSER;

        private PbSingJoinRandomCancelResp() {
        }

        public static PbSingJoinRandomCancelResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes. Returns null instead of a
         * message when the stream is already at its end.
         */
        public static PbSingJoinRandomCancelResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * An empty ByteString parses to a message equal to the default. Malformed bytes throw
         * InvalidProtocolBufferException.
         */
        public static PbSingJoinRandomCancelResp parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomCancelResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point the lite runtime calls for creation, freezing, merging and parser
         * lookup. Cases that break fall through to the final return of the default instance.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomCancelResp();
                // Any non-null result reports the message as initialized. There are no required
                // fields to check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze, since the message has no fields or lists.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With no fields there is nothing to copy from the other message, so a merge
                // leaves this instance unchanged.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp = (PbSingJoinRandomCancelResp) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Every tag is skipped because no field numbers are known. Skipped fields are not
                // kept, so serializing a parsed message again gives zero bytes.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 means end of input, and skipField returns false on an
                            // end-group tag. Either one ends the loop.
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because dynamicMethod declares
                            // none. The partial message travels with the cause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O error is first turned into an
                            // InvalidProtocolBufferException, so the wrapped cause is always that
                            // one type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The unsynchronized read keeps the common path lock-free. The second check
                    // inside the lock stops two racing threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomCancelResp.class) {
                            if (PARSER == null) {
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

        /**
         * Memoized size, where -1 means not yet computed. With no fields the size is always 0:
         * parsing five bytes of unknown fields still reports 0 here.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Starts from the default and merges the given message. With no fields the result always
         * equals the default.
         */
        public static Builder newBuilder(PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomCancelResp);
        }

        public static PbSingJoinRandomCancelResp parseDelimitedFrom(InputStream inputStream,
                                                                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(ByteString byteString,
                                                           ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomCancelResp parseFrom(byte[] data,
                                                           ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelResp parseFrom(InputStream inputStream,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomCancelResp parseFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * Writes nothing because there are no fields. This matches the size of 0 reported above.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // The field is assigned before makeImmutable runs. Class initialization keeps other
            // threads from seeing the instance until this block finishes.
            PbSingJoinRandomCancelResp pbSingJoinRandomCancelResp = new PbSingJoinRandomCancelResp();
            DEFAULT_INSTANCE = pbSingJoinRandomCancelResp;
            pbSingJoinRandomCancelResp.makeImmutable();
        }

        /**
         * The builder has no setters, so build() can only produce a message equal to the default.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomCancelResp, Builder> implements
                PbSingJoinRandomCancelRespOrBuilder {
            /**
             * Private, so builders come only from newBuilder, through NEW_BUILDER.
             */
            private Builder() {
                super(PbSingJoinRandomCancelResp.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Empty because the message declares no fields to read.
     */
    public interface PbSingJoinRandomCancelRespOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 随机加入的取消请求
     *
     */
    public static final class PbSingJoinRandomCancelReq extends
            GeneratedMessageLite<PbSingJoinRandomCancelReq, PbSingJoinRandomCancelReq.Builder> implements
            PbSingJoinRandomCancelReqOrBuilder {
        /**
         * Frozen shared instance from the static block, used as the base for parsing and building.
         */
        private static final PbSingJoinRandomCancelReq DEFAULT_INSTANCE;
        /**
         * Volatile for the same double-checked creation as the response message.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomCancelReq> PARSER;

        private PbSingJoinRandomCancelReq() {
        }

        public static PbSingJoinRandomCancelReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomCancelReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelReq parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomCancelReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Same dispatch as the response message. The request also has no fields, so it can only
         * carry its message type.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomCancelReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq = (PbSingJoinRandomCancelReq) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // All incoming fields are skipped and discarded. The loop ends on tag 0 or an
                // end-group tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot throw checked exceptions. The
                            // partial message is attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked so that only one parser is ever stored, even under concurrent
                    // first calls.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomCancelReq.class) {
                            if (PARSER == null) {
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

        /**
         * Always 0 once computed, and -1 marks the uncomputed state.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static Builder newBuilder(PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomCancelReq);
        }

        public static PbSingJoinRandomCancelReq parseDelimitedFrom(InputStream inputStream,
                                                                   ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(ByteString byteString,
                                                          ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * An empty array gives a message equal to the default, which is also what any sender of
         * this request transmits.
         */
        public static PbSingJoinRandomCancelReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomCancelReq parseFrom(byte[] data,
                                                          ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomCancelReq parseFrom(InputStream inputStream,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomCancelReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomCancelReq parseFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * No fields to write, so the encoded request is zero bytes long.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // The instance is assigned first and then frozen. No other thread can reach it before
            // class initialization completes.
            PbSingJoinRandomCancelReq pbSingJoinRandomCancelReq = new PbSingJoinRandomCancelReq();
            DEFAULT_INSTANCE = pbSingJoinRandomCancelReq;
            pbSingJoinRandomCancelReq.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomCancelReq, Builder> implements
                PbSingJoinRandomCancelReqOrBuilder {
            private Builder() {
                super(PbSingJoinRandomCancelReq.DEFAULT_INSTANCE);
            }
        }
    }

    public interface PbSingJoinRandomCancelReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * 随机加入的响应
     *
     */
    public static final class PbSingJoinRandomResp extends
            GeneratedMessageLite<PbSingJoinRandomResp, PbSingJoinRandomResp.Builder> implements
            PbSingJoinRandomRespOrBuilder {
        /**
         * Frozen shared default. This response has no fields, so every parsed instance equals it
         * in content.
         */
        private static final PbSingJoinRandomResp DEFAULT_INSTANCE;
        /**
         * Volatile so the lazily created parser is published safely across threads.
         */
        private static volatile com.google.protobuf.Parser<PbSingJoinRandomResp> PARSER;

        private PbSingJoinRandomResp() {
        }

        public static PbSingJoinRandomResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PbSingJoinRandomResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomResp parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<PbSingJoinRandomResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch for the random-join response. This follows the same rules as the two cancel
         * messages.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbSingJoinRandomResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinRandomResp pbSingJoinRandomResp = (PbSingJoinRandomResp) arg1;
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Skips every field it meets, because none are declared. Unknown data is dropped
                // rather than kept.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The parse failure leaves dynamicMethod wrapped in an unchecked
                            // exception, with the partial message set.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lock-free fast path once the parser exists. The inner check guards the first
                    // creation.
                    if (PARSER == null) {
                        synchronized (PbSingJoinRandomResp.class) {
                            if (PARSER == null) {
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

        /**
         * The memoized size is -1 until first asked for and 0 afterwards.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Merging copies nothing, so this returns a builder equal to a fresh one.
         */
        public static Builder newBuilder(PbSingJoinRandomResp pbSingJoinRandomResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbSingJoinRandomResp);
        }

        public static PbSingJoinRandomResp parseDelimitedFrom(InputStream inputStream,
                                                              ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(ByteString byteString,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbSingJoinRandomResp parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbSingJoinRandomResp parseFrom(InputStream inputStream,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static PbSingJoinRandomResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbSingJoinRandomResp parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite
                    .parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * Intentionally writes no bytes. The message has no fields.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        static {
            // Assigned before freezing. Class initialization makes the finished instance visible
            // to all threads at once.
            PbSingJoinRandomResp pbSingJoinRandomResp = new PbSingJoinRandomResp();
            DEFAULT_INSTANCE = pbSingJoinRandomResp;
            pbSingJoinRandomResp.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbSingJoinRandomResp, Builder> implements
                PbSingJoinRandomRespOrBuilder {
            private Builder() {
                super(PbSingJoinRandomResp.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * No accessors, because the response declares no fields.
     */
    public interface PbSingJoinRandomRespOrBuilder extends MessageLiteOrBuilder {
    }
}
