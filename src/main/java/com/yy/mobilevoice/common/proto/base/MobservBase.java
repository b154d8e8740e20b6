/*
 * Defines protocol-buffer lite messages for a feedback exchange: an empty FeedbackReq, a
 * FeedbackResp holding a repeated list of Feedback entries, and Feedback entries that each carry
 * an id, title, description and a repeated list of FeedbackOption items with id, parent id and
 * content, plus an enum of fixed numbers. Each message keeps a frozen shared default instance.
 * That instance is the prototype for parsing and for new builders, and library operations reach
 * the class through dynamicMethod. Builders change a private copy of a message through copyOnWrite
 * and then call the message's private setters, so a message already built stays unchanged. Output
 * includes only fields holding non-default values, and getSerializedSize caches its byte count on
 * its first call.
 */
package com.yy.mobilevoice.common.proto.base;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder with a private constructor, so it is never instantiated; its content is static nested
 * types and one static method.
 */
public final class MobservBase {
    private MobservBase() {
    }

    /**
     * Lite enum of fixed integers. Each constant stores its wire number in value, and UNRECOGNIZED
     * carries -1, a number forNumber never maps back to it.
     */
    public enum MobVoiceBaseConstant implements Internal.EnumLite {
        noneOne(0),
        baseMin(1),
        baseMax(2008),
        baseServerType(20008),
        UNRECOGNIZED(-1);
        
        /**
         * Compile-time copies of each constant's number, usable as switch labels; they must stay
         * equal to the numbers passed to the constructors above, or lookups and constants
         * disagree.
         */
        public static final int baseMax_VALUE = 2008;
        public static final int baseMin_VALUE = 1;
        public static final int baseServerType_VALUE = 20008;
        public static final int noneOne_VALUE = 0;
        /**
         * Lookup adapter handed out by internalGetValueMap; it only forwards to forNumber, so both
         * resolve a number the same way.
         */
        private static final Internal.EnumLiteMap<MobVoiceBaseConstant> internalValueMap = new Internal.EnumLiteMap<MobVoiceBaseConstant>() {
            public MobVoiceBaseConstant findValueByNumber(int i) {
                return MobVoiceBaseConstant.forNumber(i);
            }
        };
        private final int value;

        /**
         * Returns the number stored at construction without any check, so UNRECOGNIZED reports -1
         * here.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Resolves a wire number by direct comparison: 0, 1, 2008 and 20008 map to constants, and
         * any other number, including -1, yields null rather than UNRECOGNIZED. For example
         * forNumber(2008) returns baseMax while forNumber(5) returns null, so callers must handle
         * null.
         */
        public static MobVoiceBaseConstant forNumber(int i) {
            if (i == 0) {
                return noneOne;
            }
            if (i == 1) {
                return baseMin;
            }
            if (i == 2008) {
                return baseMax;
            }
            // Every number other than the four known ones ends here with null.
            if (i != 20008) {
                return null;
            }
            return baseServerType;
        }

        public static Internal.EnumLiteMap<MobVoiceBaseConstant> internalGetValueMap() {
            return internalValueMap;
        }

        MobVoiceBaseConstant(int i) {
            this.value = i;
        }

        /**
         * Alias of forNumber with the same null result for unknown numbers.
         */
        @Deprecated
        public static MobVoiceBaseConstant valueOf(int i) {
            return forNumber(i);
        }
    }

    /**
     * Read-only view of a Feedback implemented by both the message and its Builder, so code that
     * only reads fields can take either one.
     */
    public interface FeedbackOrBuilder extends MessageLiteOrBuilder {
        String getDesc();

        ByteString getDescBytes();

        int getId();

        FeedbackOption getOptions(int i);

        int getOptionsCount();

        List<FeedbackOption> getOptionsList();

        String getTitle();

        ByteString getTitleBytes();
    }

    /**
     * Read-only view of a FeedbackOption; a parent id of 0 is indistinguishable from an unset one,
     * because 0 is never written out.
     */
    public interface FeedbackOptionOrBuilder extends MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        int getId();

        int getParentId();
    }

    /**
     * FeedbackReq has no fields, so its view adds nothing to the base interface.
     */
    public interface FeedbackReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Read-only view of the response list, shared by FeedbackResp and its Builder; index access
     * fails for an index outside 0 to count minus one.
     */
    public interface FeedbackRespOrBuilder extends MessageLiteOrBuilder {
        Feedback getFeedback(int i);

        int getFeedbackCount();

        List<Feedback> getFeedbackList();
    }

    /**
     * Adds nothing to the registry because none of these messages declares extensions; calling it
     * has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Request message without fields: it encodes to zero bytes, and parsing skips every field it
     * meets.
     */
    public static final class FeedbackReq extends GeneratedMessageLite<FeedbackReq, FeedbackReq.Builder> implements FeedbackReqOrBuilder {
        /**
         * Shared prototype behind every parse call and every new builder; the static block below
         * freezes it before any use.
         */
        private static final FeedbackReq DEFAULT_INSTANCE = new FeedbackReq();
        /**
         * Built on first request inside dynamicMethod under a class lock; volatile lets the
         * unlocked first check see a fully constructed parser.
         */
        private static volatile com.google.protobuf.Parser<FeedbackReq> PARSER;

        static {
            // Freezing the default keeps the shared prototype unchangeable, since every builder
            // starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedbackReq() {
        }

        public static FeedbackReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A fresh builder starts from the empty default, so build() without changes yields an
         * empty request.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, leaving
         * the rest of the stream for later reads; per the library, a stream already at its end
         * yields null.
         */
        public static FeedbackReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Parses the whole ByteString as one message; truncated or malformed bytes raise
         * InvalidProtocolBufferException.
         */
        public static FeedbackReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        /**
         * Returns the lazily created parser obtained through the GET_PARSER case of dynamicMethod.
         */
        public static com.google.protobuf.Parser<FeedbackReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point the lite runtime calls to create instances, freeze, merge, parse
         * and fetch the default or parser; arg0 and arg1 mean different things per case, as each
         * case's casts show.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackReq();
                // No required fields exist, so there is nothing to check and a non-null object is
                // returned.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // The message has no fields, so the visit step has nothing to combine and returns
                // this unchanged.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackReq feedbackReq = (FeedbackReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Loops reading tags. readTag returns 0 at the end of input, which ends the loop;
                // every other tag is skipped since no field numbers are known here. A skipField
                // result of false, as for an end-group tag, also stops the loop.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0 && input.skipField(tag)) {
                                    continue;
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors are rethrown unchecked with the partly filled
                                // message attached; plain I/O errors are first turned into
                                // InvalidProtocolBufferException, so the wrapped cause always has
                                // that one type.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked locking: the outer check avoids the lock once the parser exists,
                // and the inner check keeps two racing threads from each creating a parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached value of -1 means the size is not yet known; any other value is returned as
            // is.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // An empty request always encodes to zero bytes, so 0 is cached on the first call.
            this.memoizedSerializedSize = 0;
            return 0;
        }

        /**
         * Copies the given request into a new builder by merging it onto the empty default.
         */
        public static Builder newBuilder(FeedbackReq feedbackReq) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(feedbackReq);
        }

        public static FeedbackReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Builder with no setters because the message has no fields; it exists so the usual
         * builder API works for this type.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedbackReq, Builder> implements FeedbackReqOrBuilder {
            private Builder() {
                super(FeedbackReq.DEFAULT_INSTANCE);
            }
        }

        public static FeedbackReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; truncated or malformed input raises
         * InvalidProtocolBufferException.
         */
        public static FeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeedbackReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Writes nothing, which matches the zero size reported by getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        }

        public static FeedbackReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeedbackReq parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackReq parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Response carrying repeated field 1 of Feedback entries; entries keep insertion order, and
     * writing and reading both preserve it.
     */
    public static final class FeedbackResp extends GeneratedMessageLite<FeedbackResp, FeedbackResp.Builder> implements FeedbackRespOrBuilder {
        public static final int FEEDBACK_FIELD_NUMBER = 1;
        private static final FeedbackResp DEFAULT_INSTANCE = new FeedbackResp();
        private static volatile com.google.protobuf.Parser<FeedbackResp> PARSER;
        /**
         * Begins as the shared empty list, which cannot be modified; each mutator first goes
         * through ensureFeedbackIsMutable, so the shared list is never changed.
         */
        private Internal.ProtobufList<Feedback> feedback_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedbackResp() {
        }

        /**
         * Makes the list writable, then appends each element of the iterable in iteration order.
         */
        private void addAllFeedback(Iterable<? extends Feedback> iterable) {
            ensureFeedbackIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.feedback_);
        }

        /**
         * Null is rejected with NullPointerException before the list is touched, so a failed call
         * leaves the entries unchanged.
         */
        private void addFeedback(Feedback feedback) {
            if (feedback != null) {
                ensureFeedbackIsMutable();
                this.feedback_.add(feedback);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, which also drops a frozen
         * list without copying it.
         */
        private void clearFeedback() {
            this.feedback_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Copy on first write: a frozen or shared list is replaced by a mutable copy that takes
         * the change, while an already modifiable list is reused as is.
         */
        private void ensureFeedbackIsMutable() {
            if (!this.feedback_.isModifiable()) {
                this.feedback_ = GeneratedMessageLite.mutableCopy(this.feedback_);
            }
        }

        public static FeedbackResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FeedbackResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FeedbackResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<FeedbackResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The index must lie in 0 to count minus one; otherwise the list throws, after any copy
         * has already been made.
         */
        private void removeFeedback(int i) {
            ensureFeedbackIsMutable();
            this.feedback_.remove(i);
        }

        /**
         * Replaces the entry at index i; null is refused before the list is copied or changed.
         */
        private void setFeedback(int i, Feedback feedback) {
            if (feedback != null) {
                ensureFeedbackIsMutable();
                this.feedback_.set(i, feedback);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Same dispatch as in FeedbackReq, extended with handling for the repeated feedback list.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the list so a finished message cannot be changed through it; later edits
                // succeed only after ensureFeedbackIsMutable swaps in a copy.
                case MAKE_IMMUTABLE:
                    this.feedback_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // With the merge visitor, visitList appends the other message's entries after this
                // one's, so merging 2 entries into a response holding 3 gives 5 in that order.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackResp feedbackResp = (FeedbackResp) arg1;
                    this.feedback_ = visitor.visitList(this.feedback_, feedbackResp.feedback_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): each occurrence parses one
                // length-delimited Feedback and appends it, so repeats accumulate. Other nonzero
                // tags are skipped, and tag 0 ends the input.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        // Parsing may begin on the frozen empty list, so it is
                                        // copied before the first append.
                                        if (!this.feedback_.isModifiable()) {
                                            this.feedback_ = GeneratedMessageLite.mutableCopy(this.feedback_);
                                        }
                                        this.feedback_.add(input.readMessage(Feedback.parser(), extensionRegistry));
                                        continue;
                                    } else if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Returns the stored element itself, not a copy; an out-of-range index fails in the list.
         */
        @Override
        public Feedback getFeedback(int i) {
            return this.feedback_.get(i);
        }

        @Override
        public int getFeedbackCount() {
            return this.feedback_.size();
        }

        /**
         * Returns the internal list directly; once the message is frozen, changes through this
         * reference are refused by the list.
         */
        @Override
        public List<Feedback> getFeedbackList() {
            return this.feedback_;
        }

        /**
         * Same element as getFeedback, typed as a read-only view.
         */
        public FeedbackOrBuilder getFeedbackOrBuilder(int i) {
            return this.feedback_.get(i);
        }

        public List<? extends FeedbackOrBuilder> getFeedbackOrBuilderList() {
            return this.feedback_;
        }

        /**
         * Per entry, adds the tag byte for field 1, the varint length prefix and the entry's own
         * size: an entry of 20 bytes adds 1 + 1 + 20 = 22. The total is cached, and later calls
         * return it without walking the list again.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            for (int i = 0; i < this.feedback_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.feedback_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes entries in list order, each as length-delimited field 1, the layout
         * getSerializedSize counts and MERGE_FROM_STREAM reads back.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.feedback_.size(); i++) {
                codedOutputStream.writeMessage(1, this.feedback_.get(i));
            }
        }

        /**
         * Builds a builder holding a copy of the given response's entries, merged onto the empty
         * default.
         */
        public static Builder newBuilder(FeedbackResp feedbackResp) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(feedbackResp);
        }

        public static FeedbackResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Edits a private FeedbackResp. Each change first calls copyOnWrite, so a message returned
         * earlier by build() keeps its entries.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedbackResp, Builder> implements FeedbackRespOrBuilder {
            @Override
            public Feedback getFeedback(int i) {
                return this.instance.getFeedback(i);
            }

            @Override
            public int getFeedbackCount() {
                return this.instance.getFeedbackCount();
            }

            /**
             * Wrapped as unmodifiable so callers cannot change the builder's list behind
             * copyOnWrite.
             */
            @Override
            public List<Feedback> getFeedbackList() {
                return Collections.unmodifiableList(((FeedbackResp) this.instance).getFeedbackList());
            }

            /**
             * Starts from the frozen default; the first mutation gets a writable copy through
             * copyOnWrite.
             */
            private Builder() {
                super(FeedbackResp.DEFAULT_INSTANCE);
            }

            public Builder addAllFeedback(Iterable<? extends Feedback> iterable) {
                // copyOnWrite must precede the private mutator; otherwise the change could land in
                // an instance already handed out by build().
                copyOnWrite();
                ((FeedbackResp) this.instance).addAllFeedback(iterable);
                return this;
            }

            public Builder addFeedback(Feedback feedback) {
                copyOnWrite();
                ((FeedbackResp) this.instance).addFeedback(feedback);
                return this;
            }

            public Builder clearFeedback() {
                copyOnWrite();
                ((FeedbackResp) this.instance).clearFeedback();
                return this;
            }

            public Builder removeFeedback(int i) {
                copyOnWrite();
                ((FeedbackResp) this.instance).removeFeedback(i);
                return this;
            }

            public Builder setFeedback(int i, Feedback feedback) {
                copyOnWrite();
                ((FeedbackResp) this.instance).setFeedback(i, feedback);
                return this;
            }

            public Builder addFeedback(int i, Feedback feedback) {
                copyOnWrite();
                ((FeedbackResp) this.instance).addFeedback(i, feedback);
                return this;
            }

            /**
             * Stores builder.build() taken at this moment; later edits to that builder do not
             * reach this list.
             */
            public Builder setFeedback(int i, Feedback.Builder builder) {
                copyOnWrite();
                ((FeedbackResp) this.instance).setFeedback(i, builder);
                return this;
            }

            public Builder addFeedback(Feedback.Builder builder) {
                copyOnWrite();
                ((FeedbackResp) this.instance).addFeedback(builder);
                return this;
            }

            public Builder addFeedback(int i, Feedback.Builder builder) {
                copyOnWrite();
                ((FeedbackResp) this.instance).addFeedback(i, builder);
                return this;
            }
        }

        public static FeedbackResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static FeedbackResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Inserts at index i and shifts later entries right; i may equal the count to append,
         * larger values fail in the list, and null is refused first.
         */
        private void addFeedback(int i, Feedback feedback) {
            if (feedback != null) {
                ensureFeedbackIsMutable();
                this.feedback_.add(i, feedback);
                return;
            }
            throw new NullPointerException();
        }

        public static FeedbackResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builds the nested builder once and stores the result at index i, replacing the entry
         * there.
         */
        private void setFeedback(int i, Feedback.Builder builder) {
            ensureFeedbackIsMutable();
            this.feedback_.set(i, builder.build());
        }

        public static FeedbackResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FeedbackResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Appends the message built from the given builder at the end of the list.
         */
        private void addFeedback(Feedback.Builder builder) {
            ensureFeedbackIsMutable();
            this.feedback_.add(builder.build());
        }

        public static FeedbackResp parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackResp parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Inserts the built message at index i, with the same index range as the message-taking
         * insert.
         */
        private void addFeedback(int i, Feedback.Builder builder) {
            ensureFeedbackIsMutable();
            this.feedback_.add(i, builder.build());
        }
    }

    /**
     * Feedback entry with id (field 1, int32), title (2, string), desc (3, string) and repeated
     * options (4, FeedbackOption). A scalar equal to 0 or the empty string counts as absent and is
     * never written.
     */
    public static final class Feedback extends GeneratedMessageLite<Feedback, Feedback.Builder> implements FeedbackOrBuilder {
        public static final int DESC_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int OPTIONS_FIELD_NUMBER = 4;
        public static final int TITLE_FIELD_NUMBER = 2;
        private int bitField0_;
        private int id_;
        private static final Feedback DEFAULT_INSTANCE = new Feedback();
        private static volatile com.google.protobuf.Parser<Feedback> PARSER = null;
        /**
         * Strings start as empty, not null, and each setter refuses null, so the getters never
         * return null.
         */
        private String title_ = "";
        private String desc_ = "";
        /**
         * Starts as the shared frozen empty list; every change passes through
         * ensureOptionsIsMutable, which copies it first.
         */
        private Internal.ProtobufList<FeedbackOption> options_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Feedback() {
        }

        /**
         * Makes the options list writable, then appends each element in iteration order.
         */
        private void addAllOptions(Iterable<? extends FeedbackOption> iterable) {
            ensureOptionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.options_);
        }

        private void addOptions(FeedbackOption feedbackOption) {
            if (feedbackOption != null) {
                ensureOptionsIsMutable();
                this.options_.add(feedbackOption);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to the frozen default's value, the empty string, so field 3 is no longer written.
         */
        private void clearDesc() {
            this.desc_ = getDefaultInstance().getDesc();
        }

        /**
         * 0 is the absent value; afterwards writeTo skips field 1.
         */
        private void clearId() {
            this.id_ = 0;
        }

        private void clearOptions() {
            this.options_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        /**
         * Replaces a frozen or shared options list with a mutable copy before any change; a
         * modifiable list is kept.
         */
        private void ensureOptionsIsMutable() {
            if (!this.options_.isModifiable()) {
                this.options_ = GeneratedMessageLite.mutableCopy(this.options_);
            }
        }

        public static Feedback getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Feedback parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Feedback parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<Feedback> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeOptions(int i) {
            ensureOptionsIsMutable();
            this.options_.remove(i);
        }

        /**
         * Null raises NullPointerException; the empty string is accepted and makes the field
         * absent on output.
         */
        private void setDesc(String str) {
            if (str != null) {
                this.desc_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Checks the bytes are valid UTF-8, throwing if not, then stores the decoded string rather
         * than the ByteString.
         */
        private void setDescBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.desc_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Any int is accepted; 0 means absent, and a negative value costs a 10-byte varint plus
         * its tag when written.
         */
        private void setId(int i) {
            this.id_ = i;
        }

        private void setOptions(int i, FeedbackOption feedbackOption) {
            if (feedbackOption != null) {
                ensureOptionsIsMutable();
                this.options_.set(i, feedbackOption);
                return;
            }
            throw new NullPointerException();
        }

        private void setTitle(String str) {
            if (str != null) {
                this.title_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setTitleBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.title_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Dispatch for Feedback, covering three scalar fields and the repeated options list.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Feedback();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.options_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Scalar presence is judged by value: with the merge visitor, the other message's
                // field wins only when non-zero or non-empty. For example, id 3 merged with other
                // id 0 stays 3, but with other id 7 becomes 7; options lists are concatenated.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Feedback feedback = (Feedback) arg1;
                    this.id_ = visitor.visitInt(this.id_ != 0, this.id_, feedback.id_ != 0, feedback.id_);
                    this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !feedback.title_.isEmpty(), feedback.title_);
                    this.desc_ = visitor.visitString(!this.desc_.isEmpty(), this.desc_, !feedback.desc_.isEmpty(), feedback.desc_);
                    this.options_ = visitor.visitList(this.options_, feedback.options_);
                    // Only a real merge combines the flag bits; other visitors leave them
                    // unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= feedback.bitField0_;
                    }
                    return this;
                // Tags are field number << 3 | wire type: 8 is id as a varint, 18 title, 26 desc
                // and 34 one options message, the last three length-delimited. A repeated scalar
                // tag overwrites the earlier value, while options accumulate.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.id_ = input.readInt32();
                                        continue;
                                    } else if (tag == 18) {
                                        // Strings must be valid UTF-8; invalid bytes raise
                                        // InvalidProtocolBufferException, wrapped by the handler
                                        // below.
                                        this.title_ = input.readStringRequireUtf8();
                                        continue;
                                    } else if (tag == 26) {
                                        this.desc_ = input.readStringRequireUtf8();
                                        continue;
                                    } else if (tag == 34) {
                                        // A parse may start on the frozen empty list, so it is
                                        // copied before the first option is added.
                                        if (!this.options_.isModifiable()) {
                                            this.options_ = GeneratedMessageLite.mutableCopy(this.options_);
                                        }
                                        this.options_.add(input.readMessage(FeedbackOption.parser(), extensionRegistry));
                                        continue;
                                    } else if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Feedback.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getDesc() {
            return this.desc_;
        }

        /**
         * Encodes the string anew on each call, so every call returns a fresh ByteString.
         */
        @Override
        public ByteString getDescBytes() {
            return ByteString.copyFromUtf8(this.desc_);
        }

        @Override
        public int getId() {
            return this.id_;
        }

        @Override
        public FeedbackOption getOptions(int i) {
            return this.options_.get(i);
        }

        @Override
        public int getOptionsCount() {
            return this.options_.size();
        }

        @Override
        public List<FeedbackOption> getOptionsList() {
            return this.options_;
        }

        public FeedbackOptionOrBuilder getOptionsOrBuilder(int i) {
            return this.options_.get(i);
        }

        public List<? extends FeedbackOptionOrBuilder> getOptionsOrBuilderList() {
            return this.options_;
        }

        /**
         * Each non-default field adds tag plus payload: id 5 costs 1 + 1 = 2 bytes and title "abc"
         * costs 1 tag + 1 length + 3 = 5, so 7 together. Each option adds tag, length prefix and
         * its own size, and the total is cached.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int id = this.id_;
            // The skip test here must match writeTo's, or the cached size would differ from the
            // bytes actually written.
            int size = id != 0 ? CodedOutputStream.computeInt32Size(1, id) + 0 : 0;
            if (!this.title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getTitle());
            }
            if (!this.desc_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDesc());
            }
            for (int i = 0; i < this.options_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.options_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getTitle() {
            return this.title_;
        }

        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        /**
         * Writes fields in order 1 to 4 and leaves out defaults, the same choices
         * getSerializedSize counts; a Feedback holding only defaults writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int id = this.id_;
            if (id != 0) {
                codedOutputStream.writeInt32(1, id);
            }
            if (!this.title_.isEmpty()) {
                codedOutputStream.writeString(2, getTitle());
            }
            if (!this.desc_.isEmpty()) {
                codedOutputStream.writeString(3, getDesc());
            }
            for (int i = 0; i < this.options_.size(); i++) {
                codedOutputStream.writeMessage(4, this.options_.get(i));
            }
        }

        /**
         * Returns a builder holding a copy of the given entry, merged field by field onto the
         * empty default.
         */
        public static Builder newBuilder(Feedback feedback) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(feedback);
        }

        public static Feedback parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Builder for Feedback; getters read the current instance, and each change calls
         * copyOnWrite before delegating to the private setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Feedback, Builder> implements FeedbackOrBuilder {
            @Override
            public String getDesc() {
                return this.instance.getDesc();
            }

            @Override
            public ByteString getDescBytes() {
                return this.instance.getDescBytes();
            }

            @Override
            public int getId() {
                return this.instance.getId();
            }

            @Override
            public FeedbackOption getOptions(int i) {
                return this.instance.getOptions(i);
            }

            @Override
            public int getOptionsCount() {
                return this.instance.getOptionsCount();
            }

            /**
             * Wrapped as unmodifiable so option edits must go through the builder methods that
             * call copyOnWrite.
             */
            @Override
            public List<FeedbackOption> getOptionsList() {
                return Collections.unmodifiableList(((Feedback) this.instance).getOptionsList());
            }

            @Override
            public String getTitle() {
                return this.instance.getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return this.instance.getTitleBytes();
            }

            /**
             * Starts from the frozen default; the first change gets a writable copy.
             */
            private Builder() {
                super(Feedback.DEFAULT_INSTANCE);
            }

            public Builder addAllOptions(Iterable<? extends FeedbackOption> iterable) {
                copyOnWrite();
                ((Feedback) this.instance).addAllOptions(iterable);
                return this;
            }

            /**
             * Null options are refused by the private method after copyOnWrite has run, so the
             * builder's copy stays unchanged.
             */
            public Builder addOptions(FeedbackOption feedbackOption) {
                copyOnWrite();
                ((Feedback) this.instance).addOptions(feedbackOption);
                return this;
            }

            public Builder clearDesc() {
                copyOnWrite();
                ((Feedback) this.instance).clearDesc();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((Feedback) this.instance).clearId();
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                ((Feedback) this.instance).clearOptions();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((Feedback) this.instance).clearTitle();
                return this;
            }

            public Builder removeOptions(int i) {
                copyOnWrite();
                ((Feedback) this.instance).removeOptions(i);
                return this;
            }

            /**
             * The same null and empty-string rules as the private setDesc apply.
             */
            public Builder setDesc(String str) {
                copyOnWrite();
                ((Feedback) this.instance).setDesc(str);
                return this;
            }

            public Builder setDescBytes(ByteString byteString) {
                copyOnWrite();
                ((Feedback) this.instance).setDescBytes(byteString);
                return this;
            }

            public Builder setId(int i) {
                copyOnWrite();
                ((Feedback) this.instance).setId(i);
                return this;
            }

            public Builder setOptions(int i, FeedbackOption feedbackOption) {
                copyOnWrite();
                ((Feedback) this.instance).setOptions(i, feedbackOption);
                return this;
            }

            public Builder setTitle(String str) {
                copyOnWrite();
                ((Feedback) this.instance).setTitle(str);
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                ((Feedback) this.instance).setTitleBytes(byteString);
                return this;
            }

            public Builder addOptions(int i, FeedbackOption feedbackOption) {
                copyOnWrite();
                ((Feedback) this.instance).addOptions(i, feedbackOption);
                return this;
            }

            public Builder setOptions(int i, FeedbackOption.Builder builder) {
                copyOnWrite();
                ((Feedback) this.instance).setOptions(i, builder);
                return this;
            }

            public Builder addOptions(FeedbackOption.Builder builder) {
                copyOnWrite();
                ((Feedback) this.instance).addOptions(builder);
                return this;
            }

            public Builder addOptions(int i, FeedbackOption.Builder builder) {
                copyOnWrite();
                ((Feedback) this.instance).addOptions(i, builder);
                return this;
            }
        }

        public static Feedback parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Feedback parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Inserts at index i and shifts later options right; null is refused before any copy.
         */
        private void addOptions(int i, FeedbackOption feedbackOption) {
            if (feedbackOption != null) {
                ensureOptionsIsMutable();
                this.options_.add(i, feedbackOption);
                return;
            }
            throw new NullPointerException();
        }

        public static Feedback parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builds the given builder once and stores the result at index i.
         */
        private void setOptions(int i, FeedbackOption.Builder builder) {
            ensureOptionsIsMutable();
            this.options_.set(i, builder.build());
        }

        public static Feedback parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Feedback parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        private void addOptions(FeedbackOption.Builder builder) {
            ensureOptionsIsMutable();
            this.options_.add(builder.build());
        }

        public static Feedback parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Feedback parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void addOptions(int i, FeedbackOption.Builder builder) {
            ensureOptionsIsMutable();
            this.options_.add(i, builder.build());
        }
    }

    /**
     * Option with id (field 1), parentId (field 2) and content (field 3); 0 and the empty string
     * are left out on output and read back as defaults.
     */
    public static final class FeedbackOption extends GeneratedMessageLite<FeedbackOption, FeedbackOption.Builder> implements FeedbackOptionOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PARENTID_FIELD_NUMBER = 2;
        private int id_;
        /**
         * Plain number; this code never checks that it matches another option's id.
         */
        private int parentId_;
        private static final FeedbackOption DEFAULT_INSTANCE = new FeedbackOption();
        private static volatile com.google.protobuf.Parser<FeedbackOption> PARSER = null;
        private String content_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private FeedbackOption() {
        }

        /**
         * Resets to the default's empty string, so field 3 is no longer written.
         */
        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearParentId() {
            this.parentId_ = 0;
        }

        public static FeedbackOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FeedbackOption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FeedbackOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static com.google.protobuf.Parser<FeedbackOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setContent(String str) {
            if (str != null) {
                this.content_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Rejects invalid UTF-8 with an exception before storing the decoded text.
         */
        private void setContentBytes(ByteString byteString) {
            if (byteString != null) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.content_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Any int is stored; 0 makes field 1 absent on output.
         */
        private void setId(int i) {
            this.id_ = i;
        }

        private void setParentId(int i) {
            this.parentId_ = i;
        }

        /**
         * Dispatch for FeedbackOption, which has only scalar fields.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FeedbackOption();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // No list fields exist, so freezing needs no work.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Each scalar from the other message replaces this one only when non-zero or
                // non-empty under the merge visitor.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    FeedbackOption feedbackOption = (FeedbackOption) arg1;
                    this.id_ = visitor.visitInt(this.id_ != 0, this.id_, feedbackOption.id_ != 0, feedbackOption.id_);
                    this.parentId_ = visitor.visitInt(this.parentId_ != 0, this.parentId_, feedbackOption.parentId_ != 0, feedbackOption.parentId_);
                    // true ^ x equals !x, the same non-empty test used for this message's content.
                    this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, true ^ feedbackOption.content_.isEmpty(), feedbackOption.content_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                // Tag 8 is id and tag 16 is parentId, both varints (2 << 3 | 0 =
                                // 16); tag 26 is content, length-delimited.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        this.id_ = input.readInt32();
                                        continue;
                                    } else if (tag == 16) {
                                        this.parentId_ = input.readInt32();
                                        continue;
                                    } else if (tag == 26) {
                                        this.content_ = input.readStringRequireUtf8();
                                        continue;
                                    } else if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FeedbackOption.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getContent() {
            return this.content_;
        }

        @Override
        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        @Override
        public int getId() {
            return this.id_;
        }

        @Override
        public int getParentId() {
            return this.parentId_;
        }

        /**
         * Counts only non-default fields: id 1 takes 2 bytes, and parentId 300 takes 1 tag byte
         * plus 2 varint bytes, since 300 exceeds 127, making 5 before content.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int id = this.id_;
            // Same skip rule as writeTo, keeping the cached size equal to the written bytes.
            int size = id != 0 ? CodedOutputStream.computeInt32Size(1, id) + 0 : 0;
            int parentId = this.parentId_;
            if (parentId != 0) {
                size += CodedOutputStream.computeInt32Size(2, parentId);
            }
            if (!this.content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getContent());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder(FeedbackOption feedbackOption) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(feedbackOption);
        }

        public static FeedbackOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Builder for FeedbackOption; each setter calls copyOnWrite first, so built options stay
         * unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FeedbackOption, Builder> implements FeedbackOptionOrBuilder {
            @Override
            public String getContent() {
                return this.instance.getContent();
            }

            @Override
            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            @Override
            public int getId() {
                return this.instance.getId();
            }

            @Override
            public int getParentId() {
                return this.instance.getParentId();
            }

            private Builder() {
                super(FeedbackOption.DEFAULT_INSTANCE);
            }

            /**
             * Clearing content makes the option write only its numeric fields.
             */
            public Builder clearContent() {
                copyOnWrite();
                ((FeedbackOption) this.instance).clearContent();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((FeedbackOption) this.instance).clearId();
                return this;
            }

            public Builder clearParentId() {
                copyOnWrite();
                ((FeedbackOption) this.instance).clearParentId();
                return this;
            }

            public Builder setContent(String str) {
                copyOnWrite();
                ((FeedbackOption) this.instance).setContent(str);
                return this;
            }

            /**
             * Same UTF-8 check as the private setContentBytes, applied to the builder's own copy.
             */
            public Builder setContentBytes(ByteString byteString) {
                copyOnWrite();
                ((FeedbackOption) this.instance).setContentBytes(byteString);
                return this;
            }

            public Builder setId(int i) {
                copyOnWrite();
                ((FeedbackOption) this.instance).setId(i);
                return this;
            }

            public Builder setParentId(int i) {
                copyOnWrite();
                ((FeedbackOption) this.instance).setParentId(i);
                return this;
            }
        }

        public static FeedbackOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static FeedbackOption parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackOption parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeedbackOption parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FeedbackOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeedbackOption parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackOption parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Writes id, parentId and content in field order, each only when non-default, mirroring
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int id = this.id_;
            if (id != 0) {
                codedOutputStream.writeInt32(1, id);
            }
            int parentId = this.parentId_;
            if (parentId != 0) {
                codedOutputStream.writeInt32(2, parentId);
            }
            if (!this.content_.isEmpty()) {
                codedOutputStream.writeString(3, getContent());
            }
        }
    }
}
