/*
 * Defines the wire messages and enums of a recommendation protocol as protobuf-lite classes nested
 * in one holder class: requests that carry ids, a scene or an event, responses that carry lists of
 * recommended users or rooms, and notices that carry a map from user id to tag or a list of rooms.
 * Each message keeps its fields in plain instance fields and hands out a Builder. The Builder
 * mutates a working instance through copyOnWrite and private setters. Creating, merging, stream
 * parsing and parser lookup all go through one dynamicMethod switch that GeneratedMessageLite
 * calls. Serialization runs through writeTo and the cached getSerializedSize, and both skip any
 * field that holds its zero or empty default. Enum fields are stored as raw ints and mapped
 * through forNumber, so numbers an enum does not list read back as UNRECOGNIZED but are written
 * back unchanged.
 */
package com.yy.mobilevoice.common.proto.recommend;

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
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;
import java.util.Map;

/**
 * Outer holder for the protocol's messages, builders, read-only views and enums. Its private
 * constructor keeps it from being instantiated. When one message embeds another, the nested types
 * reach each other through their static parser(), getDefaultInstance() and Builder entry points.
 */
public final class YypRecommend {

    /**
     * Read-only view implemented by both RecommendValuableUser and its Builder. Code that only
     * reads uid, sid, ssid, nick, icon or tag can accept either a finished message or one still
     * being built.
     */
    public interface RecommendValuableUserOrBuilder extends MessageLiteOrBuilder {
        String getIcon();

        /**
         * The shown implementations encode the stored icon String to a new UTF-8 ByteString on
         * each call; the bytes themselves are not kept.
         */
        ByteString getIconBytes();

        String getNick();

        ByteString getNickBytes();

        long getSid();

        long getSsid();

        /**
         * The shown implementations never return null here: an absent tag reads as the empty
         * default ValuableTag. Use hasTag to tell an absent tag from one that is present but
         * empty.
         */
        ValuableTag getTag();

        long getUid();

        boolean hasTag();
    }

    /**
     * No instances; the class only groups the nested types.
     */
    private YypRecommend() {
    }

    /**
     * Does nothing, because none of the nested messages declares extensions; any registry passed
     * in is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Request with a single enum field, event, numbered 1. The number is kept as a raw int in
     * event_. A value that ValuableUserEvent does not list therefore survives parsing and
     * re-serialization unchanged, while getEvent reports it as UNRECOGNIZED.
     */
    public static final class PbValuableEventReportReq extends
            GeneratedMessageLite<PbValuableEventReportReq, PbValuableEventReportReq.Builder>
            implements PbValuableEventReportReqOrBuilder {
        /**
         * 0 is ValuableUserEven_UNSPECIFIED, the value that writeTo and getSerializedSize treat as
         * absent, so a fresh instance serializes to zero bytes.
         */
        private PbValuableEventReportReq() {
            event_ = 0;
        }

        /**
         * Combined with varint wire type 0, this field number gives the tag that MERGE_FROM_STREAM
         * matches: 1 << 3 | 0 = 8.
         */
        public static final int EVENT_FIELD_NUMBER = 1;
        private int event_;

        /**
         * forNumber returns null for numbers it does not know, so the null check maps them to
         * UNRECOGNIZED instead of handing null to callers. For example, a stored 2 gives
         * exitChannel, while a stored 7 gives UNRECOGNIZED.
         */
        public ValuableUserEvent getEvent() {
            ValuableUserEvent result = ValuableUserEvent.forNumber(event_);
            return result == null ? ValuableUserEvent.UNRECOGNIZED : result;
        }

        /**
         * Private, so only the Builder can change the field, and only after copyOnWrite. It
         * rejects null eagerly and stores the constant's number. For UNRECOGNIZED that number is
         * -1, because getNumber returns the constructor argument of every constant.
         */
        private void setEvent(ValuableUserEvent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            event_ = value.getNumber();
        }

        /**
         * Returns the raw stored number, including numbers that getEvent would report as
         * UNRECOGNIZED; use it when the exact wire value must be kept.
         */
        public int getEventValue() {
            return event_;
        }

        /**
         * Accepts any int without a range check; this is how a number unknown to the enum can be
         * stored and later written out as it is.
         */
        private void setEventValue(int value) {
            event_ = value;
        }

        /**
         * Back to 0, the unspecified number, which removes the field from the wire.
         */
        private void clearEvent() {
            event_ = 0;
        }

        /**
         * Omits the field when it equals the unspecified number 0, as proto3 does for defaults.
         * With enterChannel it writes the tag byte 8 and the varint 1, two bytes in total. It must
         * stay in step with getSerializedSize, which predicts the same bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (event_ != ValuableUserEvent.ValuableUserEven_UNSPECIFIED.getNumber()) {
                output.writeEnum(1, event_);
            }
        }

        /**
         * Caches the computed length in memoizedSerializedSize, where -1 means not yet computed.
         * For enterChannel the result is 2: one byte for tag 8 plus one for the varint 1. A stored
         * -1 would cost 11, since a negative enum number is sign-extended to a ten-byte varint.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (event_ != ValuableUserEvent.ValuableUserEven_UNSPECIFIED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, event_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse overload passes DEFAULT_INSTANCE as the prototype. GeneratedMessageLite
         * creates a fresh instance through NEW_MUTABLE_INSTANCE, fills it through
         * MERGE_FROM_STREAM and freezes it. When the bytes are malformed, it turns the wrapped
         * RuntimeException back into InvalidProtocolBufferException.
         */
        public static PbValuableEventReportReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed down to nested message parsing; this message has only one enum
         * field, so nothing here looks anything up in it.
         */
        public static PbValuableEventReportReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbValuableEventReportReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbValuableEventReportReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * follow each other in one stream.
         */
        public static PbValuableEventReportReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableEventReportReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbValuableEventReportReq parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableEventReportReq parseFrom(com.google.protobuf.CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At a clean end of stream, before any byte, it returns null rather than
         * throwing.
         */
        public static PbValuableEventReportReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableEventReportReq parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the shared default creates a Builder through NEW_BUILDER and merges the
         * all-default instance into it. The builder therefore starts empty and never writes to
         * DEFAULT_INSTANCE.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from defaults and merges the prototype through VISIT with the merge visitor. A
         * merge copies only non-default values, and the start holds only defaults, so the builder
         * ends up with the prototype's event.
         */
        public static Builder newBuilder(PbValuableEventReportReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end over a private message instance. Each setter calls copyOnWrite first,
         * which copies the instance if build() has already handed it out. A message returned
         * earlier is therefore never changed by later setter calls on the same builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableEventReportReq, Builder>
                implements PbValuableEventReportReqOrBuilder {
            /**
             * Hands the default instance to the base Builder, which takes its own working instance
             * through NEW_MUTABLE_INSTANCE instead of writing to the default.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public ValuableUserEvent getEvent() {
                return instance.getEvent();
            }

            /**
             * The message setter throws NullPointerException for null after copyOnWrite has run,
             * and the working instance keeps its previous event.
             */
            public Builder setEvent(ValuableUserEvent value) {
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }

            public int getEventValue() {
                return instance.getEventValue();
            }

            /**
             * Stores the raw number unchecked; getEvent on the result reports UNRECOGNIZED for any
             * number that forNumber does not know.
             */
            public Builder setEventValue(int value) {
                copyOnWrite();
                instance.setEventValue(value);
                return this;
            }

            public Builder clearEvent() {
                copyOnWrite();
                instance.clearEvent();
                return this;
            }
        }

        /**
         * Single dispatch point that the lite runtime calls for every generic operation: creating
         * instances and builders, freezing, merging through a visitor, parsing from a stream, and
         * fetching the default instance or the parser. For VISIT, arg0 and arg1 carry the visitor
         * and the other message; for MERGE_FROM_STREAM they carry the input stream and the
         * extension registry.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // A fresh all-default instance for a builder or parser to fill; the shared default
                // is never handed out for writing.
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableEventReportReq();
                }
                // A non-null result means initialized. This message has no required fields, so
                // every instance passes and parsing never fails because a field is missing.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: the only field is an int, so the private setters alone keep a
                // built message unchanged.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Used by newBuilder and toBuilder; the builder receives its own working instance
                // in its constructor.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Used for merging and comparing. With the merge visitor, a non-zero event in
                // other replaces this one and a zero leaves this one. For example, merging 2 into
                // 1 gives 2, while merging 0 into 1 keeps 1.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbValuableEventReportReq other = (PbValuableEventReportReq) arg1;
                    event_ = visitor.visitInt(event_ != 0, event_,
                            other.event_ != 0, other.event_);
                    MergeFromVisitor unusedField = MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tags until end of input. A repeated tag 8 overwrites the earlier value, so
                // the last occurrence wins, as proto3 requires for a singular field.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at end of input, or at the end of the length
                                // limit pushed for an embedded message; this is where parsing
                                // stops normally.
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // readEnum returns the raw number without checking it against
                                    // ValuableUserEvent, so unknown numbers are stored and come
                                    // back out of writeTo.
                                    event_ = input.readEnum();
                                    break;
                                }
                                default: {
                                    // Unknown fields are consumed and discarded. skipField returns
                                    // false on an end-group tag, which ends the loop instead of
                                    // reading past the group.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException. setUnfinishedMessage attaches the
                            // partly filled instance, so callers can see what was read before the
                            // error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first converted to
                            // InvalidProtocolBufferException, so callers handle one exception type
                            // for both cases.
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no break or return, so after its loop control falls into
                // this case and returns DEFAULT_INSTANCE. The parsed values stay in this instance,
                // which the caller already holds.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking. The first check skips the lock once PARSER is set, and
                // the second stops two threads that both saw null from each creating a parser.
                // PARSER is volatile, so other threads see the parser only after it is fully
                // built.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbValuableEventReportReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached by any MethodToInvoke constant that has no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable prototype behind every parse call and every new Builder; it is created
         * and frozen once, in the static block below.
         */
        private static final PbValuableEventReportReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PbValuableEventReportReq();
            // Freezes the shared prototype, so the values that every new builder and parse starts
            // from cannot be changed through it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbValuableEventReportReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PbValuableEventReportReq> PARSER;

        /**
         * getParserForType runs GET_PARSER, so the parser is created on the first call and the
         * same object is returned afterwards.
         */
        public static com.google.protobuf.Parser<PbValuableEventReportReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by PbValuableEventReportReq and its Builder. getEventValue gives the
     * raw number; getEvent gives the enum, with unknown numbers mapped to UNRECOGNIZED.
     */
    public interface PbValuableEventReportReqOrBuilder extends
            MessageLiteOrBuilder {

        int getEventValue();

        ValuableUserEvent getEvent();
    }

    /**
     * Response carrying a repeated field 1 of RecommendValuableUser, kept in wire order. The list
     * starts as the shared empty list and is replaced by a modifiable copy before the first
     * change, so no two instances share a list that either of them may mutate.
     */
    public static final class PbValuableUserRecommendListResp extends
            GeneratedMessageLite<PbValuableUserRecommendListResp, PbValuableUserRecommendListResp.Builder>
            implements PbValuableUserRecommendListRespOrBuilder {
        private PbValuableUserRecommendListResp() {
            // emptyProtobufList is shared and immutable; ensureRecommendListIsMutable replaces it
            // before any add, set or remove.
            recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static final int RECOMMENDLIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<RecommendValuableUser> recommendList_;

        /**
         * Returns the internal list itself. Once the message is built, MAKE_IMMUTABLE has frozen
         * that list, so callers cannot change it, while the Builder wraps the same call in an
         * unmodifiable view.
         */
        public List<RecommendValuableUser> getRecommendListList() {
            return recommendList_;
        }

        /**
         * The same list object, typed as the read-only interface; no copy is made.
         */
        public List<? extends RecommendValuableUserOrBuilder> getRecommendListOrBuilderList() {
            return recommendList_;
        }

        public int getRecommendListCount() {
            return recommendList_.size();
        }

        /**
         * Throws IndexOutOfBoundsException when index is negative or not below
         * getRecommendListCount().
         */
        public RecommendValuableUser getRecommendList(int index) {
            return recommendList_.get(index);
        }

        public RecommendValuableUserOrBuilder getRecommendListOrBuilder(
                int index) {
            return recommendList_.get(index);
        }

        /**
         * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, and both reject
         * changes. It is therefore replaced by a modifiable copy before the first write; once
         * modifiable, it is reused without further copies.
         */
        private void ensureRecommendListIsMutable() {
            if (!recommendList_.isModifiable()) {
                recommendList_ = GeneratedMessageLite.mutableCopy(recommendList_);
            }
        }

        /**
         * Replaces the element at an existing index, which must be below the current size. Null is
         * rejected before the list is copied, so a failed call leaves the list untouched.
         */
        private void setRecommendList(
                int index, RecommendValuableUser value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.set(index, value);
        }

        /**
         * Builds the element from the builder at call time, so later changes to that builder do
         * not reach the list. A null builder fails with NullPointerException on build().
         */
        private void setRecommendList(
                int index, RecommendValuableUser.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, so serialization keeps the order of the add calls.
         */
        private void addRecommendList(RecommendValuableUser value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.add(value);
        }

        /**
         * Inserts before the element now at index and shifts later elements right; index may equal
         * the size, which appends.
         */
        private void addRecommendList(
                int index, RecommendValuableUser value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.add(index, value);
        }

        private void addRecommendList(
                RecommendValuableUser.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.add(builderForValue.build());
        }

        private void addRecommendList(
                int index, RecommendValuableUser.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.add(index, builderForValue.build());
        }

        /**
         * AbstractMessageLite.addAll copies every element into the list and rejects null elements
         * with a NullPointerException.
         */
        private void addAllRecommendList(
                Iterable<? extends RecommendValuableUser> values) {
            ensureRecommendListIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, recommendList_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place, so a list already handed
         * to callers keeps its contents.
         */
        private void clearRecommendList() {
            recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Removes the element and shifts later ones left; index must be below the current size.
         */
        private void removeRecommendList(int index) {
            ensureRecommendListIsMutable();
            recommendList_.remove(index);
        }

        /**
         * Writes one length-delimited record with tag 10 per element, in list order; an empty list
         * writes nothing. A parser rebuilds the list by appending each record in turn.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < recommendList_.size(); i++) {
                output.writeMessage(1, recommendList_.get(i));
            }
        }

        /**
         * Sums one record per element: the tag byte, the length varint and the body. Two users
         * with 5-byte bodies give (1 + 1 + 5) * 2 = 14. The sum is cached in
         * memoizedSerializedSize, where -1 means not yet computed.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < recommendList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, recommendList_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Uses the same route as every parse overload in this type: DEFAULT_INSTANCE as the
         * prototype, and MERGE_FROM_STREAM to fill a fresh instance. Malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static PbValuableUserRecommendListResp parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbValuableUserRecommendListResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbValuableUserRecommendListResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbValuableUserRecommendListResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbValuableUserRecommendListResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserRecommendListResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbValuableUserRecommendListResp parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserRecommendListResp parseFrom(com.google.protobuf.CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant for a stream that holds several messages in a row; it returns
         * null at a clean end of stream.
         */
        public static PbValuableUserRecommendListResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserRecommendListResp parseDelimitedFrom(InputStream input,
                                                                         ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with an empty list and copies it before the first add.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbValuableUserRecommendListResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder whose list getter wraps the instance's list in Collections.unmodifiableList.
         * Elements change only through the add, set, remove and clear methods, each of which calls
         * copyOnWrite first.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableUserRecommendListResp, Builder>
                implements PbValuableUserRecommendListRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * The view wraps the list the instance holds at call time. A later copyOnWrite or list
             * copy can replace that list, so an old view may keep showing the earlier contents.
             */
            public List<RecommendValuableUser> getRecommendListList() {
                return Collections.unmodifiableList(
                        instance.getRecommendListList());
            }

            public int getRecommendListCount() {
                return instance.getRecommendListCount();
            }

            public RecommendValuableUser getRecommendList(int index) {
                return instance.getRecommendList(index);
            }

            /**
             * index must already exist in the list; the message-side setter rejects null.
             */
            public Builder setRecommendList(
                    int index, RecommendValuableUser value) {
                copyOnWrite();
                instance.setRecommendList(index, value);
                return this;
            }

            public Builder setRecommendList(
                    int index, RecommendValuableUser.Builder builderForValue) {
                copyOnWrite();
                instance.setRecommendList(index, builderForValue);
                return this;
            }

            public Builder addRecommendList(RecommendValuableUser value) {
                copyOnWrite();
                instance.addRecommendList(value);
                return this;
            }

            public Builder addRecommendList(
                    int index, RecommendValuableUser value) {
                copyOnWrite();
                instance.addRecommendList(index, value);
                return this;
            }

            public Builder addRecommendList(
                    RecommendValuableUser.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendList(builderForValue);
                return this;
            }

            public Builder addRecommendList(
                    int index, RecommendValuableUser.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendList(index, builderForValue);
                return this;
            }

            /**
             * Every element of values is checked for null by AbstractMessageLite.addAll while it
             * is appended.
             */
            public Builder addAllRecommendList(
                    Iterable<? extends RecommendValuableUser> values) {
                copyOnWrite();
                instance.addAllRecommendList(values);
                return this;
            }

            /**
             * The instance gets the shared empty list again; earlier views keep their contents.
             */
            public Builder clearRecommendList() {
                copyOnWrite();
                instance.clearRecommendList();
                return this;
            }

            public Builder removeRecommendList(int index) {
                copyOnWrite();
                instance.removeRecommendList(index);
                return this;
            }

        }

        /**
         * Same dispatch as the event request, with two list-specific cases: MAKE_IMMUTABLE freezes
         * recommendList_, and VISIT merges lists instead of scalars.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableUserRecommendListResp();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes the list, so a built message cannot be changed through
                // getRecommendListList. Later edits through a builder go through
                // ensureRecommendListIsMutable, which copies first.
                case MAKE_IMMUTABLE: {
                    recommendList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor the lists are concatenated, this list first. For example,
                // this holding [a, b] merged with other holding [c] gives [a, b, c]; if this list
                // is empty, other's list is taken as it is.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbValuableUserRecommendListResp other = (PbValuableUserRecommendListResp) arg1;
                    recommendList_ = visitor.visitList(recommendList_,
                            other.recommendList_);
                    MergeFromVisitor unusedField = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence
                                // carries one user and appends it, so the parsed list keeps wire
                                // order. The copy step is needed because the instance may still
                                // hold the shared empty list.
                                case 10: {
                                    if (!recommendList_.isModifiable()) {
                                        recommendList_ = GeneratedMessageLite.mutableCopy(recommendList_);
                                    }
                                    // readMessage reads the length prefix, limits the stream to
                                    // that many bytes and parses one RecommendValuableUser with
                                    // its parser, passing the registry down.
                                    recommendList_.add(
                                            input.readMessage(RecommendValuableUser.parser(), extensionRegistry));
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
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by falling out of MERGE_FROM_STREAM, which has no break; the parsed
                // list stays in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (PbValuableUserRecommendListResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final PbValuableUserRecommendListResp DEFAULT_INSTANCE;

        static {
            // Frozen in the next statement, so the shared default's list stays the immutable empty
            // list.
            DEFAULT_INSTANCE = new PbValuableUserRecommendListResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbValuableUserRecommendListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PbValuableUserRecommendListResp> PARSER;

        public static com.google.protobuf.Parser<PbValuableUserRecommendListResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the recommended-user list, shared by the response and its Builder.
     */
    public interface PbValuableUserRecommendListRespOrBuilder
            extends MessageLiteOrBuilder {

        List<RecommendValuableUser>
        getRecommendListList();

        RecommendValuableUser getRecommendList(int index);

        int getRecommendListCount();

    }

    /**
     * Read-only view of the three int64 ids carried by PbValuableUserRecommendListReq.
     */
    public interface PbValuableUserRecommendListReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        long getSid();

        long getSsid();
    }

    
    /**
     * Request carrying three int64 ids, uid, sid and ssid, as fields 1 to 3. A zero id is treated
     * as absent: it is neither written nor counted, and a merge never lets a zero overwrite a
     * non-zero value.
     */
    public static final class PbValuableUserRecommendListReq extends
            GeneratedMessageLite<PbValuableUserRecommendListReq,
                    PbValuableUserRecommendListReq.Builder> implements
            PbValuableUserRecommendListReqOrBuilder {
        /**
         * All three longs start at 0, the absent value, so nothing needs initializing.
         */
        private PbValuableUserRecommendListReq() {
        }

        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        
        public long getUid() {
            return uid_;
        }

        /**
         * Reached only through Builder.setUid after copyOnWrite. Any long is accepted, and 0 makes
         * the field absent on the wire.
         */
        private void setUid(long value) {
            
            uid_ = value;
        }

        /**
         * Same wire effect as setUid(0): the field is no longer written.
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int SID_FIELD_NUMBER = 2;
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

        public static final int SSID_FIELD_NUMBER = 3;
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

        /**
         * Writes each non-zero id as an int64 varint, with tags 8, 16 and 24 in field order.
         * Negative ids are sign-extended and take ten bytes each, so uid = -1 alone costs 11
         * bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (uid_ != 0L) {
                output.writeInt64(1,
                        getUid());
            }
            if (sid_ != 0L) {
                output.writeInt64(2,
                        getSid());
            }
            if (ssid_ != 0L) {
                output.writeInt64(3,
                        getSsid());
            }
        }

        
        /**
         * Must match writeTo byte for byte. For uid = 1, sid = 0 and ssid = 300: uid gives a tag
         * plus a one-byte varint, 2 bytes; sid adds nothing; 300 needs a two-byte varint, so ssid
         * adds 3. The total of 5 is cached in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, getUid());
            }
            if (sid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, getSid());
            }
            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, getSsid());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses through the shared default as prototype; MERGE_FROM_STREAM fills a fresh
         * instance, and malformed bytes throw InvalidProtocolBufferException.
         */
        public static PbValuableUserRecommendListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Delimited form: a varint length comes first, then the message. Returns null at a clean
         * end of stream.
         */
        public static PbValuableUserRecommendListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with all three ids at 0.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merging into an all-zero start copies every non-zero id of the prototype.
         */
        public static Builder newBuilder(PbValuableUserRecommendListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        /**
         * Builder for the three ids. Each setter and clear calls copyOnWrite first, so messages
         * already built stay unchanged.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbValuableUserRecommendListReq, Builder> implements
               PbValuableUserRecommendListReqOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public long getUid() {
                return instance.getUid();
            }
            
            /**
             * Accepts any long; setting 0 has the same wire effect as clearUid.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearUid();
                return this;
            }

            public long getSid() {
                return instance.getSid();
            }
            
            public Builder setSid(long value) {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setSid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearSid();
                return this;
            }

            public long getSsid() {
                return instance.getSsid();
            }
            
            public Builder setSsid(long value) {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setSsid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearSsid();
                return this;
            }
        }

        /**
         * Dispatch for the ids request. MAKE_IMMUTABLE has nothing to freeze, because every field
         * is a primitive long.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableUserRecommendListReq();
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
                // Each id merges on its own. With the merge visitor, other's non-zero value wins:
                // this (uid 5, sid 7) merged with other (uid 0, sid 9) gives uid 5 and sid 9.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbValuableUserRecommendListReq other = (PbValuableUserRecommendListReq) arg1;
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    sid_ = visitor.visitLong(sid_ != 0L, sid_,
                            other.sid_ != 0L, other.sid_);
                    ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
                            other.ssid_ != 0L, other.ssid_);
                    GeneratedMessageLite.MergeFromVisitor unusedInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tags until 0; an id that appears twice keeps its last value.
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
                                // Listed before the numbered cases, but a Java switch matches by
                                // value, so tags 8, 16 and 24 still reach their own cases. Only
                                // other tags land here and are skipped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8 = 1 << 3 | 0, the uid.
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16 = 2 << 3 | 0, the sid.
                                    sid_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    // Tag 24 = 3 << 3 | 0, the ssid.
                                    ssid_ = input.readInt64();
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
                // Reached by falling out of MERGE_FROM_STREAM, which has no break.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked creation of the shared parser as the other messages,
                    // with the lock taken on this class.
                    if (PARSER == null) {    synchronized (PbValuableUserRecommendListReq.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final PbValuableUserRecommendListReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PbValuableUserRecommendListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static PbValuableUserRecommendListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbValuableUserRecommendListReq> PARSER;

        public static Parser<PbValuableUserRecommendListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
  /**
   * Protobuf type {@code RecommendValuableUser}
   */
  public  static final class RecommendValuableUser extends
      GeneratedMessageLite<
          RecommendValuableUser, RecommendValuableUser.Builder> implements
      RecommendValuableUserOrBuilder {
    /**
     * RecommendValuableUser holds uid (1), nick (2), icon (3), an optional ValuableTag (4), sid
     * (5) and ssid (6). The strings start empty rather than null, so writeTo, getSerializedSize
     * and VISIT can call isEmpty directly. Only tag_ may stay null, and null is what marks the tag
     * absent.
     */
    private RecommendValuableUser() {
      nick_ = "";
      icon_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * 0 means absent, both on the wire and in a merge.
     */
    private long uid_;
    /**
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * @param value The uid to set.
     */
    private void setUid(long value) {

      // Any long; 0 makes the field absent on the wire.
      uid_ = value;
    }
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int NICK_FIELD_NUMBER = 2;
    /**
     * Never null after construction; the empty string means absent.
     */
    private String nick_;
    /**
     * <code>string nick = 2;</code>
     * @return The nick.
     */
    @Override
    public String getNick() {
      return nick_;
    }
    /**
     * <code>string nick = 2;</code>
     * @return The bytes for nick.
     */
    @Override
    public ByteString getNickBytes() {
      // Encodes to a new UTF-8 ByteString on every call; nothing is cached, so each call pays the
      // encoding cost.
      return ByteString.copyFromUtf8(nick_);
    }
    /**
     * <code>string nick = 2;</code>
     * @param value The nick to set.
     */
    private void setNick(
        String value) {
      // Rejects null eagerly. An empty string is allowed and makes the field absent on the wire.
      if (value == null) {
        throw new NullPointerException();
      }

      nick_ = value;
    }
    /**
     * <code>string nick = 2;</code>
     */
    private void clearNick() {

      // Resets to the default instance's nick, the empty string set by the constructor.
      nick_ = getDefaultInstance().getNick();
    }
    /**
     * <code>string nick = 2;</code>
     * @param value The bytes for nick to set.
     */
    private void setNickBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8.
      // nick_ is therefore assigned only for valid input, and the stored String encodes back to
      // the same bytes.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      nick_ = value.toStringUtf8();
    }

    public static final int ICON_FIELD_NUMBER = 3;
    /**
     * Same rules as nick_: never null after construction, and the empty string means absent.
     */
    private String icon_;
    /**
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    @Override
    public String getIcon() {
      return icon_;
    }
    /**
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    @Override
    public ByteString getIconBytes() {
      return ByteString.copyFromUtf8(icon_);
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The icon to set.
     */
    private void setIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      icon_ = value;
    }
    /**
     * <code>string icon = 3;</code>
     */
    private void clearIcon() {

      icon_ = getDefaultInstance().getIcon();
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The bytes for icon to set.
     */
    private void setIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 throws IllegalArgumentException before icon_ changes.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      icon_ = value.toStringUtf8();
    }

    public static final int TAG_FIELD_NUMBER = 4;
    /**
     * null means the tag is absent. hasTag, writeTo and getSerializedSize test for it directly,
     * while getTag substitutes the default instance.
     */
    private ValuableTag tag_;
    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return Whether the tag field is set.
     */
    @Override
    public boolean hasTag() {
      // True for any non-null tag, including one equal to the empty default, which is still
      // written as a zero-length field 4.
      return tag_ != null;
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return The tag.
     */
    @Override
    public ValuableTag getTag() {
      // Never returns null: an absent tag reads as ValuableTag.getDefaultInstance(). Callers can
      // read its fields without a null check, but must use hasTag to tell absence from an empty
      // tag.
      return tag_ == null ? ValuableTag.getDefaultInstance() : tag_;
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void setTag(ValuableTag value) {
      // Replaces any existing tag outright; use mergeTag to combine fields instead.
      if (value == null) {
        throw new NullPointerException();
      }
      tag_ = value;

    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void setTag(
        ValuableTag.Builder builderForValue) {
      // Builds the tag from the builder at call time. A null builder fails on build().
      tag_ = builderForValue.build();
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeTag(ValuableTag value) {
      // Combines tags field by field. When no tag is set, or the current one is the shared default
      // instance (compared by reference), the new value is stored as it is. Otherwise the current
      // tag is copied into a builder and merged, so non-empty fields of value win. For example,
      // the current (gold, icon "a") merged with (name "b") gives (gold, "a", "b").
      if (tag_ != null &&
          tag_ != ValuableTag.getDefaultInstance()) {
        // buildPartial skips the initialization check; ValuableTag has no required fields, so the
        // result equals what build() would give.
        tag_ =
          ValuableTag.newBuilder(tag_).mergeFrom(value).buildPartial();
      } else {
        // value is stored directly, so a null argument leaves the tag absent.
        tag_ = value;
      }

    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void clearTag() {  tag_ = null;

    }

    public static final int SID_FIELD_NUMBER = 5;
    /**
     * 0 means absent.
     */
    private long sid_;
    /**
     * @return The sid.
     */
    @Override
    public long getSid() {
      return sid_;
    }
    /**
     * @param value The sid to set.
     */
    private void setSid(long value) {

      sid_ = value;
    }
    private void clearSid() {

      sid_ = 0L;
    }

    public static final int SSID_FIELD_NUMBER = 6;
    /**
     * 0 means absent.
     */
    private long ssid_;
    /**
     * @return The ssid.
     */
    @Override
    public long getSsid() {
      return ssid_;
    }
    /**
     * @param value The ssid to set.
     */
    private void setSsid(long value) {

      ssid_ = value;
    }
    private void clearSsid() {

      ssid_ = 0L;
    }

    /**
     * Writes the six fields in field-number order, skipping zero ids and empty strings. A non-null
     * tag is written even when it is empty, as tag byte 34 followed by length 0, so hasTag
     * survives a round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
      if (!nick_.isEmpty()) {
        output.writeString(2, getNick());
      }
      if (!icon_.isEmpty()) {
        output.writeString(3, getIcon());
      }
      if (tag_ != null) {
        output.writeMessage(4, getTag());
      }
      if (sid_ != 0L) {
        output.writeInt64(5, sid_);
      }
      if (ssid_ != 0L) {
        output.writeInt64(6, ssid_);
      }
    }

    /**
     * Mirrors writeTo. For uid = 1, nick = "abc" and an empty tag: 2 for uid, 1 + 1 + 3 = 5 for
     * nick and 1 + 1 + 0 = 2 for the tag, a total of 9, cached in memoizedSerializedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (!nick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getNick());
      }
      if (!icon_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getIcon());
      }
      if (tag_ != null) {
        size += CodedOutputStream.computeMessageSize(4, getTag());
      }
      if (sid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(5, sid_);
      }
      if (ssid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(6, ssid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as the prototype; a nested tag is parsed with ValuableTag's own
     * parser during MERGE_FROM_STREAM.
     */
    public static RecommendValuableUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendValuableUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendValuableUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The two-argument parseDelimitedFrom resolves to the protected static helper inherited from
     * GeneratedMessageLite, not to this one-argument overload.
     */
    public static RecommendValuableUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields through the merge visitor. Its tag, if present, is
     * merged into an absent one and so ends up equal to it.
     */
    public static Builder newBuilder(RecommendValuableUser prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RecommendValuableUser}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecommendValuableUser, Builder> implements
        RecommendValuableUserOrBuilder {
      /**
       * Builder for RecommendValuableUser. Setters copy the working instance first when it has
       * already been built, and string setters reject null after that copy.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The uid.
       */
      @Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>string nick = 2;</code>
       * @return The nick.
       */
      @Override
      public String getNick() {
        return instance.getNick();
      }
      /**
       * <code>string nick = 2;</code>
       * @return The bytes for nick.
       */
      @Override
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      /**
       * <code>string nick = 2;</code>
       * @param value The nick to set.
       * @return This builder for chaining.
       */
      public Builder setNick(
          String value) {
        // Null throws NullPointerException from the message setter after copyOnWrite, leaving nick
        // unchanged.
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      /**
       * <code>string nick = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      /**
       * <code>string nick = 2;</code>
       * @param value The bytes for nick to set.
       * @return This builder for chaining.
       */
      public Builder setNickBytes(
          ByteString value) {
        // Invalid UTF-8 throws IllegalArgumentException and leaves nick unchanged.
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      /**
       * <code>string icon = 3;</code>
       * @return The icon.
       */
      @Override
      public String getIcon() {
        return instance.getIcon();
      }
      /**
       * <code>string icon = 3;</code>
       * @return The bytes for icon.
       */
      @Override
      public ByteString
          getIconBytes() {
        return instance.getIconBytes();
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The icon to set.
       * @return This builder for chaining.
       */
      public Builder setIcon(
          String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The bytes for icon to set.
       * @return This builder for chaining.
       */
      public Builder setIconBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconBytes(value);
        return this;
      }

      /**
       * <code>.ValuableTag tag = 4;</code>
       * @return Whether the tag field is set.
       */
      @Override
      public boolean hasTag() {
        // Reflects the working instance: true after setTag or mergeTag with a non-null value,
        // false after clearTag.
        return instance.hasTag();
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       * @return The tag.
       */
      @Override
      public ValuableTag getTag() {
        return instance.getTag();
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder setTag(ValuableTag value) {
        // Replaces the tag; use mergeTag to keep the fields that the new tag leaves empty.
        copyOnWrite();
        instance.setTag(value);
        return this;
        }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder setTag(
          ValuableTag.Builder builderForValue) {
          // The tag is built from builderForValue now; later changes to that builder do not reach
          // this message.
          copyOnWrite();
          instance.setTag(builderForValue);
          return this;
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder mergeTag(ValuableTag value) {
        // Merges value into the current tag field by field; an absent tag, or the shared default,
        // is simply replaced by value.
        copyOnWrite();
        instance.mergeTag(value);
        return this;
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder clearTag() {  copyOnWrite();
        // Sets the tag back to null, so hasTag becomes false and field 4 is no longer written.
        instance.clearTag();
        return this;
      }

      /**
       * @return The sid.
       */
      @Override
      public long getSid() {
        return instance.getSid();
      }
      /**
       * @param value The sid to set.
       * @return This builder for chaining.
       */
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      /**
       * @return The ssid.
       */
      @Override
      public long getSsid() {
        return instance.getSsid();
      }
      /**
       * @param value The ssid to set.
       * @return This builder for chaining.
       */
      public Builder setSsid(long value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

    }
    /**
     * Dispatch for RecommendValuableUser. Unlike the messages above it, MERGE_FROM_STREAM here
     * ends with break, the method returns DEFAULT_INSTANCE after the switch, and any operation
     * without a case hits an explicit default that throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendValuableUser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Merges each id and string on its own, with other's non-default values winning. The tag
        // is handed to visitMessage, which merges two present tags and otherwise keeps whichever
        // one is present.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RecommendValuableUser other = (RecommendValuableUser) arg1;
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          // Strings use emptiness as presence: merging nick "" into nick "x" keeps "x", while
          // merging "y" into "x" gives "y".
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
              !other.icon_.isEmpty(), other.icon_);
          tag_ = visitor.visitMessage(tag_, other.tag_);
          sid_ = visitor.visitLong(sid_ != 0L, sid_,
              other.sid_ != 0L, other.sid_);
          ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
              other.ssid_ != 0L, other.ssid_);
          GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // End of input, or the end of the enclosing length limit.
                case 0: {
                  done = true;
                  break;
                }
                case 8: {

                  // Tag 8 = 1 << 3 | 0, the uid; the last occurrence wins.
                  uid_ = input.readInt64();
                  break;
                }
                case 18: {
                  // Tag 18 = 2 << 3 | 2, the nick. readStringRequireUtf8 throws
                  // InvalidProtocolBufferException on invalid UTF-8, so the stored string is well
                  // formed.
                  String s = input.readStringRequireUtf8();

                  nick_ = s;
                  break;
                }
                case 26: {
                  // Tag 26 = 3 << 3 | 2, the icon, with the same UTF-8 check.
                  String s = input.readStringRequireUtf8();

                  icon_ = s;
                  break;
                }
                // Tag 34 = 4 << 3 | 2, the tag message. If a tag was already read, the new one is
                // merged into it rather than replacing it, which is the protobuf rule for a
                // singular message field repeated on the wire. For example, (gold) followed by
                // (name "b") parses to (gold, name "b").
                case 34: {
                  ValuableTag.Builder subBuilder = null;
                  if (tag_ != null) {
                    subBuilder = tag_.toBuilder();
                  }
                  // Parses the nested message within its length prefix; nested parse errors reach
                  // the catch blocks below.
                  tag_ = input.readMessage(ValuableTag.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(tag_);
                    tag_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 40: {

                  // Tag 40 = 5 << 3 | 0, the sid.
                  sid_ = input.readInt64();
                  break;
                }
                case 48: {

                  // Tag 48 = 6 << 3 | 0, the ssid.
                  ssid_ = input.readInt64();
                  break;
                }
                // Unknown fields are skipped and dropped; an end-group tag stops the loop.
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
          // Leaves the switch; the return after it hands back DEFAULT_INSTANCE, while the parsed
          // data stays in this instance.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (RecommendValuableUser.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Any operation without a case above, so the return below is reached only after
        // MERGE_FROM_STREAM.
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    private static final RecommendValuableUser DEFAULT_INSTANCE;
    static {
      // Frozen right after creation; its nick and icon stay empty and its tag stays null.
      DEFAULT_INSTANCE = new RecommendValuableUser();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendValuableUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RecommendValuableUser> PARSER;

    public static com.google.protobuf.Parser<RecommendValuableUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Notice carrying a map from an int64 user id to a ValuableTag, as field 1. Each entry travels
     * as its own length-delimited record holding a key and a value, laid out by the entry metadata
     * in UserValuableTagMapDefaultEntryHolder. The map starts as a shared immutable empty map and
     * is copied before the first change.
     */
    public static final class PbValuableUserTagNotice extends GeneratedMessageLite<PbValuableUserTagNotice, PbValuableUserTagNotice.Builder> implements PbValuableUserTagNoticeOrBuilder {
        public static final int USERVALUABLETAGMAP_FIELD_NUMBER = 1;
        /**
         * Created during class initialization, before the static block below freezes it; the
         * initializer of userValuableTagMap_ runs inside this constructor call.
         */
        private static final PbValuableUserTagNotice DEFAULT_INSTANCE = new PbValuableUserTagNotice();
        private static volatile Parser<PbValuableUserTagNotice> PARSER;
        /**
         * emptyMapField is shared and immutable, so internalGetMutableUserValuableTagMap copies it
         * before any put.
         */
        private MapFieldLite<Long, ValuableTag> userValuableTagMap_ = MapFieldLite.emptyMapField();

        private PbValuableUserTagNotice() {
        }

        public static PbValuableUserTagNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Only the Builder's mutators reach this, and only after copyOnWrite, so the map of a
         * built message is not changed.
         */
        private Map<Long, ValuableTag> getMutableUserValuableTagMapMap() {
            return internalGetMutableUserValuableTagMap();
        }

        /**
         * Returns the field itself when it is already mutable; otherwise it replaces the field
         * with a mutable copy first, so repeated calls copy at most once.
         */
        private MapFieldLite<Long, ValuableTag> internalGetMutableUserValuableTagMap() {
            if (!this.userValuableTagMap_.isMutable()) {
                this.userValuableTagMap_ = this.userValuableTagMap_.mutableCopy();
            }
            return this.userValuableTagMap_;
        }

        /**
         * Returns the map without copying. It may be the immutable shared map, so callers here
         * only read from it.
         */
        private MapFieldLite<Long, ValuableTag> internalGetUserValuableTagMap() {
            return this.userValuableTagMap_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static PbValuableUserTagNotice parseDelimitedFrom(InputStream input) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserTagNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<PbValuableUserTagNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean containsUserValuableTagMap(long key) {
            // Boxes the key to Long, the map's key type; a missing key gives false.
            return internalGetUserValuableTagMap().containsKey(Long.valueOf(key));
        }

        /**
         * Dispatch for the map notice. MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end with
         * break, and the shared return after the switch hands back DEFAULT_INSTANCE for both.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbValuableUserTagNotice();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the map, so a built message cannot be changed through the views it
                    // hands out.
                    this.userValuableTagMap_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // With the merge visitor, other's entries are put into this map and replace
                    // entries with the same key. For example, {1: gold, 2: silver} merged with {2:
                    // copper, 3: gold} gives {1: gold, 2: copper, 3: gold}.
                    this.userValuableTagMap_ = ((GeneratedMessageLite.Visitor) arg0).visitMap(this.userValuableTagMap_, ((PbValuableUserTagNotice) arg1).internalGetUserValuableTagMap());
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A handled or skippable non-zero tag continues the loop. Tag 0, or a
                            // tag that cannot be skipped, falls through to done = true.
                            if (tag != 0) {
                                // field 1, length-delimited map entry
                                if (tag == 10) {
                                    // The map may be the shared empty map or one frozen earlier,
                                    // so a mutable copy is taken before the first entry is added.
                                    if (!this.userValuableTagMap_.isMutable()) {
                                        this.userValuableTagMap_ = this.userValuableTagMap_.mutableCopy();
                                    }
                                    // parseInto reads one length-delimited entry and fills in the
                                    // holder's defaults for a missing key or value. It then puts
                                    // the entry into the map, so a key that appears twice keeps
                                    // the value from its last entry.
                                    UserValuableTagMapDefaultEntryHolder.defaultEntry.parseInto(this.userValuableTagMap_, input, extensionRegistry);
                                    continue;
                                }
                                // Unknown fields are skipped and discarded; an end-group tag falls
                                // through and ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                // Breaks to the shared return of DEFAULT_INSTANCE after the switch.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbValuableUserTagNotice.class) {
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
         * For each entry, adds the size of one field-1 record as computed by the entry metadata,
         * matching what writeTo emits. The total is cached in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            for (Map.Entry entry : internalGetUserValuableTagMap().entrySet()) {
                size += ((MapEntryLite) UserValuableTagMapDefaultEntryHolder.defaultEntry).computeMessageSize(1, entry.getKey(), entry.getValue());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Deprecated alias that returns the same unmodifiable view as getUserValuableTagMapMap.
         */
        @Override
        @Deprecated
        public Map<Long, ValuableTag> getUserValuableTagMap() {
            return getUserValuableTagMapMap();
        }

        @Override
        public int getUserValuableTagMapCount() {
            return internalGetUserValuableTagMap().size();
        }

        /**
         * Unmodifiable view over the live map, not a copy, so each read shows the map as it is at
         * that moment.
         */
        @Override
        public Map<Long, ValuableTag> getUserValuableTagMapMap() {
            return Collections.unmodifiableMap(internalGetUserValuableTagMap());
        }

        @Override
        public ValuableTag getUserValuableTagMapOrDefault(long key, ValuableTag valuableTag) {
            Map<Long, ValuableTag> internalGetUserValuableTagMap = internalGetUserValuableTagMap();
            return internalGetUserValuableTagMap.containsKey(Long.valueOf(key)) ? (ValuableTag) internalGetUserValuableTagMap.get(Long.valueOf(key)) : valuableTag;
        }

        @Override
        public ValuableTag getUserValuableTagMapOrThrow(long key) {
            Map<Long, ValuableTag> internalGetUserValuableTagMap = internalGetUserValuableTagMap();
            if (internalGetUserValuableTagMap.containsKey(Long.valueOf(key))) {
                return (ValuableTag) internalGetUserValuableTagMap.get(Long.valueOf(key));
            }
            throw new IllegalArgumentException();
        }

        /**
         * Writes each entry as a separate record with field number 1, in the map's iteration
         * order; an empty map writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (Map.Entry entry : internalGetUserValuableTagMap().entrySet()) {
                ((MapEntryLite) UserValuableTagMapDefaultEntryHolder.defaultEntry).serializeTo(codedOutputStream, 1, entry.getKey(), entry.getValue());
            }
        }

        public static Builder newBuilder(PbValuableUserTagNotice pbValuableUserTagNotice) {
            // Merges the prototype's entries into an empty map through VISIT, so the builder
            // starts with the same entries.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbValuableUserTagNotice);
        }

        public static PbValuableUserTagNotice parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbValuableUserTagNotice parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbValuableUserTagNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbValuableUserTagNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbValuableUserTagNotice parseFrom(InputStream inputStream) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbValuableUserTagNotice parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbValuableUserTagNotice parseFrom(CodedInputStream input) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserTagNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTagNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for the map notice. Read methods go through the instance's unmodifiable view;
         * write methods call copyOnWrite and then edit the mutable map.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableUserTagNotice, Builder> implements PbValuableUserTagNoticeOrBuilder {
            public Builder clearUserValuableTagMap() {
                // copyOnWrite runs first, so a message already built keeps its entries.
                copyOnWrite();
                ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().clear();
                return this;
            }

            @Override
            public boolean containsUserValuableTagMap(long key) {
                return ((PbValuableUserTagNotice) this.instance).getUserValuableTagMapMap().containsKey(Long.valueOf(key));
            }

            @Override
            @Deprecated
            public Map<Long, ValuableTag> getUserValuableTagMap() {
                return getUserValuableTagMapMap();
            }

            @Override
            public int getUserValuableTagMapCount() {
                return ((PbValuableUserTagNotice) this.instance).getUserValuableTagMapMap().size();
            }

            @Override
            public Map<Long, ValuableTag> getUserValuableTagMapMap() {
                // Wraps the instance's view, which is already unmodifiable, so writes through it
                // are rejected either way.
                return Collections.unmodifiableMap(((PbValuableUserTagNotice) this.instance).getUserValuableTagMapMap());
            }

            @Override
            public ValuableTag getUserValuableTagMapOrDefault(long key, ValuableTag valuableTag) {
                Map<Long, ValuableTag> userValuableTagMapMap = ((PbValuableUserTagNotice) this.instance).getUserValuableTagMapMap();
                return userValuableTagMapMap.containsKey(Long.valueOf(key)) ? (ValuableTag) userValuableTagMapMap.get(Long.valueOf(key)) : valuableTag;
            }

            @Override
            public ValuableTag getUserValuableTagMapOrThrow(long key) {
                Map<Long, ValuableTag> userValuableTagMapMap = ((PbValuableUserTagNotice) this.instance).getUserValuableTagMapMap();
                if (userValuableTagMapMap.containsKey(Long.valueOf(key))) {
                    return (ValuableTag) userValuableTagMapMap.get(Long.valueOf(key));
                }
                throw new IllegalArgumentException();
            }

            public Builder putAllUserValuableTagMap(Map<Long, ValuableTag> map) {
                // Entries whose keys are already present are overwritten by the values in map.
                copyOnWrite();
                ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().putAll(map);
                return this;
            }

            public Builder putUserValuableTagMap(long key, ValuableTag valuableTag) {
                // A null value is rejected before copyOnWrite, so a failed call leaves the builder
                // untouched; a key already present gets the new value.
                if (valuableTag != null) {
                    copyOnWrite();
                    ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().put(Long.valueOf(key), valuableTag);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder removeUserValuableTagMap(long key) {
                // Removing a key that is not present changes no entry, though copyOnWrite still
                // runs.
                copyOnWrite();
                ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().remove(Long.valueOf(key));
                return this;
            }

            /**
             * Private, so builders come from newBuilder or toBuilder.
             */
            private Builder() {
                super(PbValuableUserTagNotice.DEFAULT_INSTANCE);
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE has been created by its field initializer, so the shared
            // default's map is frozen before any caller can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Keeps the map-entry metadata in its own class, so it is built when the JVM first
         * initializes this nested class. An entry that omits its key or value parses to the
         * defaults given here: key type int64 with 0, and value type message with the empty
         * ValuableTag.
         */
        private static final class UserValuableTagMapDefaultEntryHolder {
            static final MapEntryLite<Long, ValuableTag> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT64, 0L, WireFormat.FieldType.MESSAGE, ValuableTag.getDefaultInstance());
        }
    }

    /**
     * Read-only map access shared by the notice and its Builder; lookups take a primitive long
     * key.
     */
    public interface PbValuableUserTagNoticeOrBuilder extends MessageLiteOrBuilder {
        boolean containsUserValuableTagMap(long key);

        @Deprecated
        Map<Long, ValuableTag> getUserValuableTagMap();

        int getUserValuableTagMapCount();

        Map<Long, ValuableTag> getUserValuableTagMapMap();

        ValuableTag getUserValuableTagMapOrDefault(long key, ValuableTag valuableTag);

        ValuableTag getUserValuableTagMapOrThrow(long key);
    }

    /**
     * Response holding contractSid (int64, field 1) and an optional ValuableTag (field 2).
     * contractSid uses 0 for absent; the tag uses null, and getTag substitutes the default
     * instance.
     */
    public static final class PbValuableUserTypeResp extends GeneratedMessageLite<PbValuableUserTypeResp, PbValuableUserTypeResp.Builder> implements PbValuableUserTypeRespOrBuilder {
        public static final int CONTRACTSID_FIELD_NUMBER = 1;
        private static final PbValuableUserTypeResp DEFAULT_INSTANCE = new PbValuableUserTypeResp();
        private static volatile Parser<PbValuableUserTypeResp> PARSER;
        public static final int TAG_FIELD_NUMBER = 2;
        private long contractSid_;
        /**
         * null means absent; hasTag, writeTo and getSerializedSize test for it directly.
         */
        private ValuableTag tag_;

        private PbValuableUserTypeResp() {
        }

        private void clearContractSid() {
            // 0 is the absent value, so clearing also removes field 1 from the wire.
            this.contractSid_ = 0;
        }

        private void clearTag() {
            this.tag_ = null;
        }

        public static PbValuableUserTypeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same merge rule as RecommendValuableUser.mergeTag. An absent tag, or the shared default
         * (compared by reference), is replaced by the argument; otherwise the fields are merged
         * and the argument's non-empty fields win.
         */
        private void mergeTag(ValuableTag valuableTag) {
            ValuableTag current = this.tag_;
            if (current == null || current == ValuableTag.getDefaultInstance()) {
                this.tag_ = valuableTag;
            } else {
                this.tag_ = (ValuableTag) ValuableTag.newBuilder(this.tag_).mergeFrom(valuableTag).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static PbValuableUserTypeResp parseDelimitedFrom(InputStream input) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserTypeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<PbValuableUserTypeResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setContractSid(long value) {
            this.contractSid_ = value;
        }

        private void setTag(ValuableTag valuableTag) {
            // Null is rejected. Any non-null tag, even an empty one, makes hasTag true and is
            // written.
            if (valuableTag != null) {
                this.tag_ = valuableTag;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Dispatch for the type response. MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break to the
         * shared return of DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbValuableUserTypeResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbValuableUserTypeResp pbValuableUserTypeResp = (PbValuableUserTypeResp) arg1;
                    // Under the merge visitor, a non-zero contractSid in other replaces this one,
                    // and a zero leaves it.
                    this.contractSid_ = visitor.visitLong(this.contractSid_ != 0, this.contractSid_, pbValuableUserTypeResp.contractSid_ != 0, pbValuableUserTypeResp.contractSid_);
                    // visitMessage merges two present tags and otherwise keeps whichever one is
                    // present.
                    this.tag_ = visitor.visitMessage(this.tag_, pbValuableUserTypeResp.tag_);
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
                                // field 1, varint
                                if (tag == 8) {
                                    // The raw int64 is stored as read, and the last occurrence
                                    // wins.
                                    this.contractSid_ = input.readInt64();
                                    continue;
                                }
                                // field 2, length-delimited message
                                if (tag == 18) {
                                    // An existing tag is turned into a builder first, so a second
                                    // occurrence on the wire is merged into the first instead of
                                    // replacing it.
                                    ValuableTag.Builder builder = this.tag_ != null ? (ValuableTag.Builder) this.tag_.toBuilder() : null;
                                    this.tag_ = (ValuableTag) input.readMessage(ValuableTag.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.tag_);
                                        this.tag_ = (ValuableTag) builder.buildPartial();
                                    }
                                    continue;
                                }
                                // Unknown fields are skipped; tag 0 or an unskippable tag falls
                                // through to done = true.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbValuableUserTypeResp.class) {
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
        public long getContractSid() {
            return this.contractSid_;
        }

        /**
         * contractSid = 1 with a tag of type gold gives 2 bytes for field 1. Field 2 adds 1 + 1 +
         * 2 = 4, the inner gold enum being tag 8 and the varint 1. The total of 6 is cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long contractSid = this.contractSid_;
            if (contractSid != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, contractSid);
            }
            if (this.tag_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getTag());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public ValuableTag getTag() {
            ValuableTag valuableTag = this.tag_;
            // Returns the default ValuableTag for an absent tag, never null.
            return valuableTag == null ? ValuableTag.getDefaultInstance() : valuableTag;
        }

        @Override
        public boolean hasTag() {
            return this.tag_ != null;
        }

        /**
         * Writes contractSid first, then the tag whenever it is non-null, even if empty, in
         * field-number order to match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long contractSid = this.contractSid_;
            if (contractSid != 0) {
                codedOutputStream.writeInt64(1, contractSid);
            }
            if (this.tag_ != null) {
                codedOutputStream.writeMessage(2, getTag());
            }
        }

        public static Builder newBuilder(PbValuableUserTypeResp pbValuableUserTypeResp) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(pbValuableUserTypeResp);
        }

        public static PbValuableUserTypeResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbValuableUserTypeResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbValuableUserTypeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setTag(ValuableTag.Builder builder) {
            // Builds the tag at call time; later changes to the builder do not reach this message.
            this.tag_ = (ValuableTag) builder.build();
        }

        public static PbValuableUserTypeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbValuableUserTypeResp parseFrom(InputStream inputStream) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbValuableUserTypeResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbValuableUserTypeResp parseFrom(CodedInputStream input) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserTypeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbValuableUserTypeResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for the type response; each mutator calls copyOnWrite before delegating to the
         * private message setter.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableUserTypeResp, Builder> implements PbValuableUserTypeRespOrBuilder {
            public Builder clearContractSid() {
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).clearContractSid();
                return this;
            }

            public Builder clearTag() {
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).clearTag();
                return this;
            }

            @Override
            public long getContractSid() {
                return ((PbValuableUserTypeResp) this.instance).getContractSid();
            }

            @Override
            public ValuableTag getTag() {
                return ((PbValuableUserTypeResp) this.instance).getTag();
            }

            @Override
            public boolean hasTag() {
                return ((PbValuableUserTypeResp) this.instance).hasTag();
            }

            public Builder mergeTag(ValuableTag valuableTag) {
                // Merges into the current tag field by field, or stores the argument when no tag,
                // or only the default, is set.
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).mergeTag(valuableTag);
                return this;
            }

            public Builder setContractSid(long value) {
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).setContractSid(value);
                return this;
            }

            public Builder setTag(ValuableTag valuableTag) {
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).setTag(valuableTag);
                return this;
            }

            private Builder() {
                super(PbValuableUserTypeResp.DEFAULT_INSTANCE);
            }

            public Builder setTag(ValuableTag.Builder builder) {
                copyOnWrite();
                ((PbValuableUserTypeResp) this.instance).setTag(builder);
                return this;
            }
        }

        static {
            // Freezes the eagerly created default before any caller can use it.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view of contractSid and tag, shared by the response and its Builder.
     */
    public interface PbValuableUserTypeRespOrBuilder extends MessageLiteOrBuilder {
        long getContractSid();

        ValuableTag getTag();

        boolean hasTag();
    }

  /**
   * Read-only view of the single uid field.
   */
  public interface PbValuableUserTypeReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();
  }

  /**
   * Request carrying one int64 uid as field 1. A uid of 0 means absent and produces an empty
   * message.
   */
  public  static final class PbValuableUserTypeReq extends
      GeneratedMessageLite<
          PbValuableUserTypeReq, PbValuableUserTypeReq.Builder> implements
      PbValuableUserTypeReqOrBuilder {

    private PbValuableUserTypeReq() {
      super();
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

  @Override
    public long getUid() {
      return uid_;
    }

    /**
     * Any long; 0 has the same wire effect as clearUid.
     */
    private void setUid(long value) {

      uid_ = value;
    }

    private void clearUid() {

      uid_ = 0L;
    }

  @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // uid = 0 writes nothing; any other value writes tag 8 and the varint.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
    }

  /**
   * uid = 1 gives 2 bytes; uid = -1 gives 11, since a negative int64 is a ten-byte varint. The
   * result is cached in memoizedSerializedSize.
   */
  @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbValuableUserTypeReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // The two-argument call resolves to the protected static parseFrom inherited from
      // GeneratedMessageLite, with DEFAULT_INSTANCE as the prototype.
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PbValuableUserTypeReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PbValuableUserTypeReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PbValuableUserTypeReq parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix before the message and returns null at a clean end of stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PbValuableUserTypeReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PbValuableUserTypeReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder whose setUid and clearUid copy the working instance first when it has been built.
     */
    public static  final class Builder extends
        GeneratedMessageLite.Builder<
            PbValuableUserTypeReq, Builder>
        implements
        PbValuableUserTypeReqOrBuilder {
      // Construct using YypRecommend.PbValuableUserTypeReq.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    @Override
      public long getUid() {
        return instance.getUid();
      }

      public Builder setUid(long v) {
        copyOnWrite();
        instance.setUid(v);
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }

    /**
     * Dispatch for the uid request. MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE and
     * returns DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbValuableUserTypeReq();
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
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          PbValuableUserTypeReq other = (PbValuableUserTypeReq) arg1;
          // Under the merge visitor, a non-zero uid in other wins; zero keeps this uid.
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Listed first, but a switch matches by value, so tag 8 still reaches its own
                // case.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Tag 8 = 1 << 3 | 0; the last occurrence wins.
                  uid_ = input.readInt64();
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
        // Reached by falling out of MERGE_FROM_STREAM, which has no break.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PbValuableUserTypeReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbValuableUserTypeReq DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new PbValuableUserTypeReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbValuableUserTypeReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PbValuableUserTypeReq> PARSER;

    public static com.google.protobuf.Parser<PbValuableUserTypeReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the tag's type, icon and name, shared by ValuableTag and its Builder.
   */
  public interface ValuableTagOrBuilder extends
      MessageLiteOrBuilder {

    int getValuableTypeValue();

    ValuableType getValuableType();

    String getValuableIcon();

    ByteString
        getValuableIconBytes();

    String getValuableName();

    ByteString
        getValuableNameBytes();
  }

  /**
   * Small message describing a tag: an enum valuableType (field 1) and the strings valuableIcon
   * (2) and valuableName (3). It is embedded in RecommendValuableUser and PbValuableUserTypeResp
   * and is the value type of PbValuableUserTagNotice's map. Its default instance is what those
   * messages return for an absent tag.
   */
  public  static final class ValuableTag extends
      GeneratedMessageLite<
          ValuableTag, ValuableTag.Builder> implements
      ValuableTagOrBuilder {

    /**
     * Strings start empty, so the isEmpty checks never meet null; the enum starts at 0,
     * ValuableType_UNSPECIFIED.
     */
    private ValuableTag() {
      super();
      valuableIcon_ = "";
      valuableName_ = "";
    }

    public static final int VALUABLETYPE_FIELD_NUMBER = 1;
    /**
     * Raw enum number, kept as an int so numbers unknown to ValuableType survive parsing and
     * re-serialization.
     */
    private int valuableType_;

  @Override
    public int getValuableTypeValue() {
      return valuableType_;
    }

  @Override
    public ValuableType getValuableType() {
      // Maps the raw number through forNumber: 99 gives other, while 6, which has no constant,
      // gives UNRECOGNIZED instead of null.
      ValuableType result = ValuableType.forNumber(valuableType_);
      return result == null ? ValuableType.UNRECOGNIZED : result;
    }

    private void setValuableTypeValue(int value) {
      // Stores any int unchecked.
      valuableType_ = value;
    }

    private void setValuableType(ValuableType value) {
      // Rejects null and stores the constant's number; UNRECOGNIZED stores -1.
      if (value == null) {
        throw new NullPointerException();
      }

      valuableType_ = value.getNumber();
    }

    private void clearValuableType() {

      valuableType_ = 0;
    }

    public static final int VALUABLEICON_FIELD_NUMBER = 2;
    private String valuableIcon_;

  @Override
    public String getValuableIcon() {
      return valuableIcon_;
    }

  @Override
    public ByteString
        getValuableIconBytes() {
      // Encodes to a new UTF-8 ByteString on each call.
      return ByteString.copyFromUtf8(valuableIcon_);
    }

    private void setValuableIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      valuableIcon_ = value;
    }

    private void clearValuableIcon() {

      // Resets to the default instance's value, the empty string.
      valuableIcon_ = getDefaultInstance().getValuableIcon();
    }

    private void setValuableIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws IllegalArgumentException for invalid UTF-8 before the field is touched.
      checkByteStringIsUtf8(value);

      valuableIcon_ = value.toStringUtf8();
    }

    public static final int VALUABLENAME_FIELD_NUMBER = 3;
    private String valuableName_;

  @Override
    public String getValuableName() {
      return valuableName_;
    }

  @Override
    public ByteString
        getValuableNameBytes() {
      return ByteString.copyFromUtf8(valuableName_);
    }

    private void setValuableName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      valuableName_ = value;
    }

    private void clearValuableName() {

      valuableName_ = getDefaultInstance().getValuableName();
    }

    private void setValuableNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Same UTF-8 check as for the icon, applied before valuableName_ changes.
      checkByteStringIsUtf8(value);

      valuableName_ = value.toStringUtf8();
    }

  @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Skips the type when it equals the unspecified number 0, and each string when it is empty;
      // fields go out in number order 1, 2, 3.
      if (valuableType_ != ValuableType.ValuableType_UNSPECIFIED.getNumber()) {
        output.writeEnum(1, valuableType_);
      }
      if (!valuableIcon_.isEmpty()) {
        output.writeString(2, getValuableIcon());
      }
      if (!valuableName_.isEmpty()) {
        output.writeString(3, getValuableName());
      }
    }

  /**
   * type gold, icon "ab" and an empty name give 2 bytes for the enum plus 1 + 1 + 2 = 4 for the
   * icon, a total of 6. An all-default tag gives 0. The result is cached in
   * memoizedSerializedSize.
   */
  @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (valuableType_ != ValuableType.ValuableType_UNSPECIFIED.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, valuableType_);
      }
      if (!valuableIcon_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getValuableIcon());
      }
      if (!valuableName_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getValuableName());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ValuableTag parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // The two-argument call resolves to the inherited static parse helper, with DEFAULT_INSTANCE
      // as the prototype.
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValuableTag parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValuableTag parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValuableTag parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValuableTag parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValuableTag parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValuableTag parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValuableTag parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValuableTag prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for ValuableTag. Setters copy the working instance when it has been built, so a tag
     * already built and embedded elsewhere does not change.
     */
    public static  final class Builder extends
        GeneratedMessageLite.Builder<
            ValuableTag, Builder>
        implements
        ValuableTagOrBuilder {
      // Construct using YypRecommend.ValuableTag.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    @Override
      public int getValuableTypeValue() {
        return instance.getValuableTypeValue();
      }

      /**
       * Raw numbers go in unchecked; getValuableType then reports unknown ones as UNRECOGNIZED.
       */
      public Builder setValuableTypeValue(int value) {
        copyOnWrite();
        instance.setValuableTypeValue(value);
        return this;
      }

    @Override
      public ValuableType getValuableType() {
        return instance.getValuableType();
      }

      public Builder setValuableType(ValuableType value) {
        copyOnWrite();
        instance.setValuableType(value);
        return this;
      }

      public Builder clearValuableType() {
        copyOnWrite();
        instance.clearValuableType();
        return this;
      }

    @Override
      public String getValuableIcon() {
        return instance.getValuableIcon();
      }

    @Override
      public ByteString
          getValuableIconBytes() {
        return instance.getValuableIconBytes();
      }

      public Builder setValuableIcon(
          String value) {
        copyOnWrite();
        instance.setValuableIcon(value);
        return this;
      }

      public Builder clearValuableIcon() {
        copyOnWrite();
        instance.clearValuableIcon();
        return this;
      }

      public Builder setValuableIconBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValuableIconBytes(value);
        return this;
      }

    @Override
      public String getValuableName() {
        return instance.getValuableName();
      }

    @Override
      public ByteString
          getValuableNameBytes() {
        return instance.getValuableNameBytes();
      }

      public Builder setValuableName(
          String value) {
        copyOnWrite();
        instance.setValuableName(value);
        return this;
      }

      public Builder clearValuableName() {
        copyOnWrite();
        instance.clearValuableName();
        return this;
      }

      public Builder setValuableNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValuableNameBytes(value);
        return this;
      }
    }

    /**
     * Dispatch for ValuableTag. MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ValuableTag();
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
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          ValuableTag other = (ValuableTag) arg1;
          // The type merges as an int, with other's non-zero number winning. For example, merging
          // silver (2) into gold (1) gives silver, and merging unspecified (0) keeps gold.
          valuableType_ = visitor.visitInt(valuableType_ != 0, valuableType_,
              other.valuableType_ != 0, other.valuableType_);
          // Strings merge by emptiness: a non-empty icon or name in other replaces this one.
          valuableIcon_ = visitor.visitString(!valuableIcon_.isEmpty(), valuableIcon_,
              !other.valuableIcon_.isEmpty(), other.valuableIcon_);
          valuableName_ = visitor.visitString(!valuableName_.isEmpty(), valuableName_,
              !other.valuableName_.isEmpty(), other.valuableName_);
          GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Placed before the numbered cases; matching is by value, so tags 8, 18 and 26
                // still reach their cases.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // Tag 8 = 1 << 3 | 0: the raw enum number, stored unchecked.
                  int rawValue = input.readEnum();
                  valuableType_ = rawValue;
                  break;
                }
                case 18: {
                  // Tag 18 = 2 << 3 | 2, the icon; invalid UTF-8 raises
                  // InvalidProtocolBufferException.
                  String s = input.readStringRequireUtf8();

                  valuableIcon_ = s;
                  break;
                }
                case 26: {
                  // Tag 26 = 3 << 3 | 2, the name, with the same UTF-8 check.
                  String s = input.readStringRequireUtf8();

                  valuableName_ = s;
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
        // Reached by falling out of MERGE_FROM_STREAM, which has no break.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ValuableTag.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ValuableTag DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ValuableTag();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ValuableTag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ValuableTag> PARSER;

    public static com.google.protobuf.Parser<ValuableTag> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Read-only view of a recommended room: sid, ssid and five strings, each string with a String
     * getter and a UTF-8 ByteString getter.
     */
    public interface RecommendAmuseRoomOrBuilder extends
            MessageLiteOrBuilder {

        long getSid();

        long getSsid();

        String getRecommendTag();

        com.google.protobuf.ByteString
        getRecommendTagBytes();

        String getRecommendTagShort();

        com.google.protobuf.ByteString
        getRecommendTagShortBytes();

        String getChannelName();

        com.google.protobuf.ByteString
        getChannelNameBytes();

        String getChannelLogo();

        com.google.protobuf.ByteString
        getChannelLogoBytes();

        String getOwName();

        com.google.protobuf.ByteString
        getOwNameBytes();
    }

    /**
     * Read-only view of the room notice's dismissTime and room list, shared by the notice and its
     * Builder.
     */
    public interface PbRecommendAmuseRoomNoticeOrBuilder extends
            MessageLiteOrBuilder {

        long getDismissTime();

        List<RecommendAmuseRoom>
        getRecommendListList();

        RecommendAmuseRoom getRecommendList(int index);

        int getRecommendListCount();
    }

    /**
     * Notice holding dismissTime (int64, field 1) and a repeated RecommendAmuseRoom list (field
     * 2). The list starts shared and immutable and is copied on the first change; dismissTime is
     * absent when it is 0.
     */
    public  static final class PbRecommendAmuseRoomNotice extends
            com.google.protobuf.GeneratedMessageLite<
                    PbRecommendAmuseRoomNotice, PbRecommendAmuseRoomNotice.Builder> implements
            PbRecommendAmuseRoomNoticeOrBuilder {
        private PbRecommendAmuseRoomNotice() {
            recommendList_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int DISMISSTIME_FIELD_NUMBER = 1;
        private long dismissTime_;

        @Override
        public long getDismissTime() {
            return dismissTime_;
        }

        /**
         * Any long; 0 makes the field absent on the wire.
         */
        private void setDismissTime(long value) {

            dismissTime_ = value;
        }

        private void clearDismissTime() {

            dismissTime_ = 0L;
        }

        public static final int RECOMMENDLIST_FIELD_NUMBER = 2;
        private Internal.ProtobufList<RecommendAmuseRoom> recommendList_;

        @Override
        public java.util.List<RecommendAmuseRoom> getRecommendListList() {
            return recommendList_;
        }

        public java.util.List<? extends RecommendAmuseRoomOrBuilder>
        getRecommendListOrBuilderList() {
            return recommendList_;
        }

        @Override
        public int getRecommendListCount() {
            return recommendList_.size();
        }

        @Override
        public RecommendAmuseRoom getRecommendList(int index) {
            return recommendList_.get(index);
        }

        public RecommendAmuseRoomOrBuilder getRecommendListOrBuilder(
                int index) {
            return recommendList_.get(index);
        }
        /**
         * Copies the list when it is the shared empty list or was frozen by MAKE_IMMUTABLE; once
         * modifiable, it is reused.
         */
        private void ensureRecommendListIsMutable() {
            if (!recommendList_.isModifiable()) {
                recommendList_ = mutableCopy(recommendList_);
            }
        }

        /**
         * index must already exist; null is rejected before the list is copied.
         */
        private void setRecommendList(
                int index, RecommendAmuseRoom value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.set(index, value);
        }

        /**
         * Builds the room now; a null builder fails on build().
         */
        private void setRecommendList(
                int index, RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.set(index, builderForValue.build());
        }

        private void addRecommendList(RecommendAmuseRoom value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.add(value);
        }

        private void addRecommendList(
                int index, RecommendAmuseRoom value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.add(index, value);
        }

        private void addRecommendList(
                RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.add(builderForValue.build());
        }

        private void addRecommendList(
                int index, RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            recommendList_.add(index, builderForValue.build());
        }

        /**
         * addAll rejects null elements with a NullPointerException.
         */
        private void addAllRecommendList(
                Iterable<? extends RecommendAmuseRoom> values) {
            ensureRecommendListIsMutable();
            AbstractMessageLite.addAll(
                    values, recommendList_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so lists already handed out
         * keep their rooms.
         */
        private void clearRecommendList() {
            recommendList_ = emptyProtobufList();
        }

        private void removeRecommendList(int index) {
            ensureRecommendListIsMutable();
            recommendList_.remove(index);
        }

        // Single entry point GeneratedMessageLite uses for creating, visiting, parsing and parser lookup.
        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbRecommendAmuseRoomNotice();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the room list; dismissTime needs nothing, since it is a primitive.
                    recommendList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbRecommendAmuseRoomNotice other = (PbRecommendAmuseRoomNotice) arg1;
                    // Under the merge visitor, a non-zero dismissTime in other replaces this one.
                    dismissTime_ = visitor.visitLong(dismissTime_ != 0L, dismissTime_,
                            other.dismissTime_ != 0L, other.dismissTime_);
                    // Lists are concatenated with this list's rooms first; when this list is
                    // empty, other's list is taken.
                    recommendList_= visitor.visitList(recommendList_, other.recommendList_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Here the try wraps the whole loop rather than each iteration; either way any
                    // error ends parsing, since both catch blocks throw.
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // First in source order but matched by value, so tags 8 and 18
                                // still reach their own cases.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // field 1, varint
                                case 8: {

                                    // The last occurrence of dismissTime wins.
                                    dismissTime_ = input.readInt64();
                                    break;
                                }
                                // field 2, length-delimited message
                                case 18: {
                                    // The list is copied before the first room is appended; each
                                    // record appends one room in wire order.
                                    if (!recommendList_.isModifiable()) {
                                        recommendList_ =
                                                mutableCopy(recommendList_);
                                    }
                                    recommendList_.add(
                                            input.readMessage(RecommendAmuseRoom.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Reached by falling out of MERGE_FROM_STREAM, which has no break.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (PbRecommendAmuseRoomNotice.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                    PbRecommendAmuseRoomNotice>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes dismissTime first when it is non-zero, then one field-2 record per room in list
         * order.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (dismissTime_ != 0L) {
                output.writeInt64(1, dismissTime_);
            }
            for (int i = 0; i < recommendList_.size(); i++) {
                output.writeMessage(2, recommendList_.get(i));
            }
        }

        /**
         * dismissTime = 1 with two rooms of 10 bytes each gives 2 + (1 + 1 + 10) * 2 = 26, cached
         * in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (dismissTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, dismissTime_);
            }
            for (int i = 0; i < recommendList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, recommendList_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static volatile Parser<PbRecommendAmuseRoomNotice> PARSER;

        private static final PbRecommendAmuseRoomNotice DEFAULT_INSTANCE;

        static {
            // Frozen in the next statement, so the shared default's room list stays the immutable
            // empty list.
            DEFAULT_INSTANCE = new PbRecommendAmuseRoomNotice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbRecommendAmuseRoomNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendAmuseRoomNotice prototype) {
            // Merges the prototype's dismissTime and rooms into an empty start, so the builder
            // holds the same values.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<PbRecommendAmuseRoomNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static PbRecommendAmuseRoomNotice parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendAmuseRoomNotice parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendAmuseRoomNotice parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for the room notice. Every mutator calls copyOnWrite first, and the list getter
         * returns an unmodifiable view.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PbRecommendAmuseRoomNotice, Builder> implements
                PbRecommendAmuseRoomNoticeOrBuilder {
            // Construct using YypRecommend.PbRecommendAmuseRoomNotice.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getDismissTime() {
                return instance.getDismissTime();
            }

            public Builder setDismissTime(long value) {
                copyOnWrite();
                instance.setDismissTime(value);
                return this;
            }

            public Builder clearDismissTime() {
                copyOnWrite();
                instance.clearDismissTime();
                return this;
            }

            @Override
            public java.util.List<RecommendAmuseRoom> getRecommendListList() {
                return Collections.unmodifiableList(
                        instance.getRecommendListList());
            }

            @Override
            public int getRecommendListCount() {
                return instance.getRecommendListCount();
            }

            @Override
            public RecommendAmuseRoom getRecommendList(int index) {
                return instance.getRecommendList(index);
            }

            /**
             * index must exist in the current list; null throws after copyOnWrite.
             */
            public Builder setRecommendList(
                    int index, RecommendAmuseRoom value) {
                copyOnWrite();
                instance.setRecommendList(index, value);
                return this;
            }

            public Builder setRecommendList(
                    int index, RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                instance.setRecommendList(index, builderForValue);
                return this;
            }

            public Builder addRecommendList(RecommendAmuseRoom value) {
                copyOnWrite();
                instance.addRecommendList(value);
                return this;
            }

            public Builder addRecommendList(
                    int index, RecommendAmuseRoom value) {
                copyOnWrite();
                instance.addRecommendList(index, value);
                return this;
            }

            public Builder addRecommendList(
                    RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendList(builderForValue);
                return this;
            }

            public Builder addRecommendList(
                    int index, RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendList(index, builderForValue);
                return this;
            }

            public Builder addAllRecommendList(
                    Iterable<? extends RecommendAmuseRoom> values) {
                copyOnWrite();
                instance.addAllRecommendList(values);
                return this;
            }

            public Builder clearRecommendList() {
                copyOnWrite();
                instance.clearRecommendList();
                return this;
            }

            public Builder removeRecommendList(int index) {
                copyOnWrite();
                instance.removeRecommendList(index);
                return this;
            }
        }

    }

    /**
     * Read-only view of one recommended user, shared by AmuseRecommendUser and its Builder.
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
     * Recommended user inside PbRecommendUserResp: sid (1), ssid (2), userName (3), userAvatar
     * (4), uid (5), recommendTag (6) and userSex (7), a plain int32. Zero numbers and empty
     * strings count as absent, both on the wire and in a merge.
     */
    public static final class AmuseRecommendUser extends
            GeneratedMessageLite<AmuseRecommendUser, AmuseRecommendUser.Builder> implements AmuseRecommendUserOrBuilder {

        /**
         * Strings start empty, so the isEmpty checks in writeTo, getSerializedSize and VISIT never
         * meet null.
         */
        private AmuseRecommendUser() {
            userName_ = "";
            userAvatar_ = "";
            recommendTag_ = "";
        }

        public static final int SID_FIELD_NUMBER = 1;
        private long sid_;

        @Override
        public long getSid() {
            return sid_;
        }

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

        @Override
        public ByteString getUserNameBytes() {
            return ByteString.copyFromUtf8(userName_);
        }

        /**
         * Rejects null; an empty string is allowed and means absent.
         */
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
            // Throws IllegalArgumentException for invalid UTF-8 before the field changes.
            checkByteStringIsUtf8(value);

            userName_ = value.toStringUtf8();
        }

        private void clearUserName() {

            // Resets to the default instance's empty string.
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
        /**
         * Plain int32, not an enum, so no forNumber mapping applies and any number is kept as it
         * is.
         */
        private int userSex_;

        @Override
        public int getUserSex() {
            return userSex_;
        }

        /**
         * Any int; a negative value is written as a ten-byte varint, because writeInt32
         * sign-extends.
         */
        private void setUserSex(int value) {

            userSex_ = value;
        }

        private void clearUserSex() {

            userSex_ = 0;
        }


        /**
         * Fields go out in number order 1 to 7; zero numbers and empty strings are skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {

            if (sid_ != 0L) {
                output.writeInt64(1, sid_);
            }

            if (ssid_ != 0L) {
                output.writeInt64(2, ssid_);
            }

            if (!userName_.isEmpty()) {
                output.writeString(3, getUserName());
            }
            if (!userAvatar_.isEmpty()) {
                output.writeString(4, getUserAvatar());
            }

            if (uid_ != 0L) {
                output.writeInt64(5, uid_);
            }
            if (!recommendTag_.isEmpty()) {
                output.writeString(6, getRecommendTag());
            }

            if (userSex_ != 0) {
                output.writeInt32(7, userSex_);
            }
        }

        /**
         * sid = 1, userName = "abc" and userSex = 2, with every other field absent, give 2 + 5 + 2
         * = 9. The result is cached in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;

            if (sid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, sid_);
            }

            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, ssid_);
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
                        .computeInt64Size(5, uid_);
            }
            if (!recommendTag_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getRecommendTag());
            }

            if (userSex_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, userSex_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AmuseRecommendUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // The two-argument call resolves to the inherited static helper, with DEFAULT_INSTANCE
            // as the prototype.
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
        public static Builder newBuilder(AmuseRecommendUser prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for the recommended user; each mutator copies the working instance first when it
         * has been built.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AmuseRecommendUser, Builder> implements
                AmuseRecommendUserOrBuilder {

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

            /**
             * Null throws NullPointerException after copyOnWrite, leaving the name unchanged.
             */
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
         * Dispatch for the recommended user. MERGE_FROM_STREAM falls through to
         * GET_DEFAULT_INSTANCE, which returns DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AmuseRecommendUser();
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
                    AmuseRecommendUser other = (AmuseRecommendUser) arg1;
                    // Each field merges on its own: other's non-zero number or non-empty string
                    // wins. Merging (sid 3, name "") into (sid 1, name "a") gives sid 3 and name
                    // "a".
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
                    // userSex merges like any int: a 0 in other keeps this value.
                    userSex_ = visitor.visitInt(userSex_ != 0, userSex_,
                            other.userSex_ != 0, other.userSex_);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 ends parsing before the switch; every other tag is dispatched
                            // below.
                            if (tag == 0) {
                                done = true;
                            } else {
                                switch (tag) {
                                    case 8: {

                                        // Tag 8 = 1 << 3 | 0, the sid; the last occurrence wins.
                                        sid_ = input.readInt64();

                                        break;
                                    }
                                    case 16: {

                                        // Tag 16 = 2 << 3 | 0, the ssid.
                                        ssid_ = input.readInt64();

                                        break;
                                    }
                                    case 26: {
                                        // Tag 26 = 3 << 3 | 2, the userName; invalid UTF-8 raises
                                        // InvalidProtocolBufferException.
                                        String s = input.readStringRequireUtf8();

                                        userName_ = s;
                                        break;
                                    }
                                    case 34: {
                                        // Tag 34 = 4 << 3 | 2, the userAvatar.
                                        String s = input.readStringRequireUtf8();

                                        userAvatar_ = s;
                                        break;
                                    }
                                    case 40: {

                                        // Tag 40 = 5 << 3 | 0, the uid.
                                        uid_ = input.readInt64();

                                        break;
                                    }
                                    case 50: {
                                        // Tag 50 = 6 << 3 | 2, the recommendTag.
                                        String s = input.readStringRequireUtf8();

                                        recommendTag_ = s;
                                        break;
                                    }
                                    case 56: {

                                        // Tag 56 = 7 << 3 | 0, the userSex, read as an int32.
                                        userSex_ = input.readInt32();

                                        break;
                                    }
                                    default: {
                                        // Unknown fields are skipped; an end-group tag ends the
                                        // loop.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }

                // Reached by falling out of MERGE_FROM_STREAM, which has no break.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Reads the volatile PARSER into a local once, re-reads it under the lock, and
                    // assigns both the local and the field on creation, so the common path does a
                    // single volatile read.
                    com.google.protobuf.Parser<AmuseRecommendUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (AmuseRecommendUser.class) {
                            parser = PARSER;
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

        private static final AmuseRecommendUser DEFAULT_INSTANCE;
        static {
            // The instance is stored in DEFAULT_INSTANCE and then frozen, before any caller can
            // reach it.
            AmuseRecommendUser defaultInstance = new AmuseRecommendUser();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        public static AmuseRecommendUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AmuseRecommendUser> PARSER;

        public static com.google.protobuf.Parser<AmuseRecommendUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
  /**
   * Recommended room used in the room lists: sid (1), ssid (2) and five strings, owName (3),
   * channelName (4), channelLogo (5), recommendTag (6) and recommendTagShort (7). Zero ids and
   * empty strings are absent on the wire and do not override anything in a merge.
   */
  public  static final class RecommendAmuseRoom extends
      GeneratedMessageLite<
          RecommendAmuseRoom, RecommendAmuseRoom.Builder> implements
      RecommendAmuseRoomOrBuilder {
    /**
     * All five strings start empty, so the isEmpty checks never meet null.
     */
    private RecommendAmuseRoom() {
      owName_ = "";
      channelName_ = "";
      channelLogo_ = "";
      recommendTag_ = "";
      recommendTagShort_ = "";
    }
    public static final int SID_FIELD_NUMBER = 1;
    private long sid_;
    /**
     * <pre>
     *频道号SId
     * </pre>
     */
    public long getSid() {
      return sid_;
    }
    private void setSid(long value) {
      
      // Any long; 0 means absent.
      sid_ = value;
    }
    private void clearSid() {
      
      sid_ = 0L;
    }

    public static final int SSID_FIELD_NUMBER = 2;
    private long ssid_;
    /**
     * <pre>
     *子频道
     * </pre>
     */
    public long getSsid() {
      return ssid_;
    }
    private void setSsid(long value) {
      
      ssid_ = value;
    }
    private void clearSsid() {
      
      ssid_ = 0L;
    }

    public static final int OWNAME_FIELD_NUMBER = 3;
    private String owName_;
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    public String getOwName() {
      return owName_;
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    public ByteString
        getOwNameBytes() {
      return ByteString.copyFromUtf8(owName_);
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void setOwName(
        String value) {
      // Null is rejected; an empty string is allowed and means absent.
      if (value == null) {
    throw new NullPointerException();
  }
  
      owName_ = value;
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void clearOwName() {
      
      // Resets to the default instance's value, the empty string.
      owName_ = getDefaultInstance().getOwName();
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void setOwNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for invalid UTF-8 before owName_ changes.
  checkByteStringIsUtf8(value);
      
      owName_ = value.toStringUtf8();
    }

    public static final int CHANNELNAME_FIELD_NUMBER = 4;
    private String channelName_;
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    public String getChannelName() {
      return channelName_;
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    public ByteString
        getChannelNameBytes() {
      return ByteString.copyFromUtf8(channelName_);
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void setChannelName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelName_ = value;
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void clearChannelName() {
      
      channelName_ = getDefaultInstance().getChannelName();
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void setChannelNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      channelName_ = value.toStringUtf8();
    }

    public static final int CHANNELLOGO_FIELD_NUMBER = 5;
    private String channelLogo_;
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    public String getChannelLogo() {
      return channelLogo_;
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    public ByteString
        getChannelLogoBytes() {
      return ByteString.copyFromUtf8(channelLogo_);
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void setChannelLogo(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelLogo_ = value;
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void clearChannelLogo() {
      
      channelLogo_ = getDefaultInstance().getChannelLogo();
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void setChannelLogoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      channelLogo_ = value.toStringUtf8();
    }

    public static final int RECOMMENDTAG_FIELD_NUMBER = 6;
    private String recommendTag_;
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    public String getRecommendTag() {
      return recommendTag_;
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    public ByteString
        getRecommendTagBytes() {
      return ByteString.copyFromUtf8(recommendTag_);
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void setRecommendTag(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      recommendTag_ = value;
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void clearRecommendTag() {
      
      recommendTag_ = getDefaultInstance().getRecommendTag();
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void setRecommendTagBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      recommendTag_ = value.toStringUtf8();
    }

    public static final int RECOMMENDTAGSHORT_FIELD_NUMBER = 7;
    private String recommendTagShort_;
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    public String getRecommendTagShort() {
      return recommendTagShort_;
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    public ByteString
        getRecommendTagShortBytes() {
      return ByteString.copyFromUtf8(recommendTagShort_);
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void setRecommendTagShort(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      recommendTagShort_ = value;
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void clearRecommendTagShort() {
      
      recommendTagShort_ = getDefaultInstance().getRecommendTagShort();
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void setRecommendTagShortBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      recommendTagShort_ = value.toStringUtf8();
    }

    /**
     * Fields in number order 1 to 7, with zero ids and empty strings skipped; the tags are 8, 16,
     * 26, 34, 42, 50 and 58 in turn.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (sid_ != 0L) {
        output.writeInt64(1, sid_);
      }
      if (ssid_ != 0L) {
        output.writeInt64(2, ssid_);
      }
      if (!owName_.isEmpty()) {
        output.writeString(3, getOwName());
      }
      if (!channelName_.isEmpty()) {
        output.writeString(4, getChannelName());
      }
      if (!channelLogo_.isEmpty()) {
        output.writeString(5, getChannelLogo());
      }
      if (!recommendTag_.isEmpty()) {
        output.writeString(6, getRecommendTag());
      }
      if (!recommendTagShort_.isEmpty()) {
        output.writeString(7, getRecommendTagShort());
      }
    }

    /**
     * sid = 1, channelName = "room" and recommendTagShort = "hot" give 2 + (1 + 1 + 4) + (1 + 1 +
     * 3) = 13, cached in memoizedSerializedSize.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (sid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, sid_);
      }
      if (ssid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, ssid_);
      }
      if (!owName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getOwName());
      }
      if (!channelName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getChannelName());
      }
      if (!channelLogo_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getChannelLogo());
      }
      if (!recommendTag_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getRecommendTag());
      }
      if (!recommendTagShort_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(7, getRecommendTagShort());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecommendAmuseRoom parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses through DEFAULT_INSTANCE as the prototype; MERGE_FROM_STREAM fills a fresh
      // instance.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendAmuseRoom parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendAmuseRoom parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendAmuseRoom parseDelimitedFrom(InputStream input)
        throws IOException {
      // The two-argument call resolves to the inherited static helper, which reads a varint length
      // prefix first.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecommendAmuseRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Builder for the room. Every setter and clear calls copyOnWrite first, and string setters
     * reject null after that copy.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecommendAmuseRoom, Builder> implements
        RecommendAmuseRoomOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public long getSid() {
        return instance.getSid();
      }
      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      /**
       * <pre>
       *子频道
       * </pre>
       */
      public long getSsid() {
        return instance.getSsid();
      }
      /**
       * <pre>
       *子频道
       * </pre>
       */
      public Builder setSsid(long value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <pre>
       *子频道
       * </pre>
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public String getOwName() {
        return instance.getOwName();
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public ByteString
          getOwNameBytes() {
        return instance.getOwNameBytes();
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder setOwName(
          String value) {
        copyOnWrite();
        instance.setOwName(value);
        return this;
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder clearOwName() {
        copyOnWrite();
        instance.clearOwName();
        return this;
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder setOwNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOwNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public String getChannelName() {
        return instance.getChannelName();
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public ByteString
          getChannelNameBytes() {
        return instance.getChannelNameBytes();
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder setChannelName(
          String value) {
        copyOnWrite();
        instance.setChannelName(value);
        return this;
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder clearChannelName() {
        copyOnWrite();
        instance.clearChannelName();
        return this;
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder setChannelNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setChannelNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public String getChannelLogo() {
        return instance.getChannelLogo();
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public ByteString
          getChannelLogoBytes() {
        return instance.getChannelLogoBytes();
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder setChannelLogo(
          String value) {
        copyOnWrite();
        instance.setChannelLogo(value);
        return this;
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder clearChannelLogo() {
        copyOnWrite();
        instance.clearChannelLogo();
        return this;
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder setChannelLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setChannelLogoBytes(value);
        return this;
      }

      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public String getRecommendTag() {
        return instance.getRecommendTag();
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public ByteString
          getRecommendTagBytes() {
        return instance.getRecommendTagBytes();
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder setRecommendTag(
          String value) {
        copyOnWrite();
        instance.setRecommendTag(value);
        return this;
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder clearRecommendTag() {
        copyOnWrite();
        instance.clearRecommendTag();
        return this;
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder setRecommendTagBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRecommendTagBytes(value);
        return this;
      }

      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public String getRecommendTagShort() {
        return instance.getRecommendTagShort();
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public ByteString
          getRecommendTagShortBytes() {
        return instance.getRecommendTagShortBytes();
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder setRecommendTagShort(
          String value) {
        copyOnWrite();
        instance.setRecommendTagShort(value);
        return this;
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder clearRecommendTagShort() {
        copyOnWrite();
        instance.clearRecommendTagShort();
        return this;
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder setRecommendTagShortBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRecommendTagShortBytes(value);
        return this;
      }
    }
    /**
     * Dispatch for the room. MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE, and the
     * final default throws for any operation without a case.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendAmuseRoom();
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
          RecommendAmuseRoom other = (RecommendAmuseRoom) arg1;
          // Each field merges on its own, with other's non-zero id or non-empty string winning.
          // Merging (channelName "b", sid 0) into (channelName "a", sid 4) gives "b" and 4.
          sid_ = visitor.visitLong(sid_ != 0L, sid_,
              other.sid_ != 0L, other.sid_);
          ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
              other.ssid_ != 0L, other.ssid_);
          owName_ = visitor.visitString(!owName_.isEmpty(), owName_,
              !other.owName_.isEmpty(), other.owName_);
          channelName_ = visitor.visitString(!channelName_.isEmpty(), channelName_,
              !other.channelName_.isEmpty(), other.channelName_);
          channelLogo_ = visitor.visitString(!channelLogo_.isEmpty(), channelLogo_,
              !other.channelLogo_.isEmpty(), other.channelLogo_);
          recommendTag_ = visitor.visitString(!recommendTag_.isEmpty(), recommendTag_,
              !other.recommendTag_.isEmpty(), other.recommendTag_);
          recommendTagShort_ = visitor.visitString(!recommendTagShort_.isEmpty(), recommendTagShort_,
              !other.recommendTagShort_.isEmpty(), other.recommendTagShort_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          // The try covers the whole loop; any parse error leaves through the catch blocks with
          // this instance attached as the unfinished message.
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped; stop when the field cannot be skipped
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // Tag 8 = 1 << 3 | 0, the sid; the last occurrence wins.
                  sid_ = input.readInt64();
                  break;
                }
                case 16: {

                  // Tag 16 = 2 << 3 | 0, the ssid.
                  ssid_ = input.readInt64();
                  break;
                }
                case 26: {
                  // Tag 26 = 3 << 3 | 2, the owName; invalid UTF-8 raises
                  // InvalidProtocolBufferException.
                  String s = input.readStringRequireUtf8();

                  owName_ = s;
                  break;
                }
                case 34: {
                  // Tag 34 = 4 << 3 | 2, the channelName.
                  String s = input.readStringRequireUtf8();

                  channelName_ = s;
                  break;
                }
                case 42: {
                  // Tag 42 = 5 << 3 | 2, the channelLogo.
                  String s = input.readStringRequireUtf8();

                  channelLogo_ = s;
                  break;
                }
                case 50: {
                  // Tag 50 = 6 << 3 | 2, the recommendTag.
                  String s = input.readStringRequireUtf8();

                  recommendTag_ = s;
                  break;
                }
                case 58: {
                  // Tag 58 = 7 << 3 | 2, the recommendTagShort.
                  String s = input.readStringRequireUtf8();

                  recommendTagShort_ = s;
                  break;
                }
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
        // Reached by falling out of MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (RecommendAmuseRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    private static final RecommendAmuseRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendAmuseRoom();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendAmuseRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RecommendAmuseRoom> PARSER;

    public static Parser<RecommendAmuseRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Response holding a repeated AmuseRecommendUser list as field 1, kept in wire order. The list
     * starts as the shared empty list and is copied before the first change.
     */
    public static final class PbRecommendUserResp extends GeneratedMessageLite<PbRecommendUserResp, PbRecommendUserResp.Builder> implements PbRecommendUserRespOrBuilder {
        /**
         * Created eagerly by its initializer, then frozen by the static block that follows in
         * source order.
         */
        private static final PbRecommendUserResp DEFAULT_INSTANCE = new PbRecommendUserResp();
        private static volatile Parser<PbRecommendUserResp> PARSER;
        public static final int USERLIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<AmuseRecommendUser> userList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbRecommendUserResp() {
        }

        @Override
        public AmuseRecommendUser getUserList(int index) {
            return this.userList_.get(index);
        }

        private void setUserList(int index, AmuseRecommendUser value) {
            // Null is rejected before the list is copied; index must already exist.
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setUserList(int index, AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.set(index, builder.build());
        }

        private void addUserList(AmuseRecommendUser value) {
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addUserList(int index, AmuseRecommendUser value) {
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addUserList(AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.add(builder.build());
        }

        private void addUserList(int index, AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.add(index, builder.build());
        }

        /**
         * addAll rejects null elements with a NullPointerException.
         */
        private void addAllUserList(Iterable<? extends AmuseRecommendUser> values) {
            ensureUserListIsMutable();
            AbstractMessageLite.addAll(values, this.userList_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place.
         */
        private void clearUserList() {
            this.userList_ = emptyProtobufList();
        }

        private void removeUserList(int index) {
            ensureUserListIsMutable();
            this.userList_.remove(index);
        }

        /**
         * Returns the internal list directly; MAKE_IMMUTABLE freezes it once the message is built.
         */
        @Override
        public List<AmuseRecommendUser> getUserListList() {
            return this.userList_;
        }

        public List<? extends AmuseRecommendUserOrBuilder> getUserListOrBuilderList() {
            List<? extends AmuseRecommendUserOrBuilder> result = this.userList_;
            return result;
        }

        @Override
        public int getUserListCount() {
            return this.userList_.size();
        }

        public AmuseRecommendUserOrBuilder getUserListOrBuilder(int index) {
            return this.userList_.get(index);
        }

        /**
         * Copies the list when it is the shared empty list or frozen; otherwise reuses it.
         */
        private void ensureUserListIsMutable() {
            if (!this.userList_.isModifiable()) {
                this.userList_ = GeneratedMessageLite.mutableCopy(this.userList_);
            }
        }

        /**
         * Dispatch for the user-list response. The cases appear in a different order from the
         * other messages, which makes no difference to a switch. MERGE_FROM_STREAM returns
         * DEFAULT_INSTANCE itself once its loop ends.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Loop-exit flag for MERGE_FROM_STREAM, set on tag 0 or on a tag that cannot be
            // skipped.
            boolean z = false;
            switch (method) {
                case VISIT:
                    // Lists are concatenated, this list's users first; if this list is empty,
                    // other's list is taken.
                    this.userList_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.userList_, ((PbRecommendUserResp) arg1).userList_);
                    GeneratedMessageLite.MergeFromVisitor hVar = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            // Handled tags continue the loop; tag 0, or a tag skipField cannot
                            // skip, falls through to z = true.
                            if (tag != 0) {
                                // field 1, length-delimited: one AmuseRecommendUser
                                if (tag == 10) {
                                    // The list is copied before the first append because it may
                                    // still be the shared empty list.
                                    if (!this.userList_.isModifiable()) {
                                        this.userList_ = GeneratedMessageLite.mutableCopy(this.userList_);
                                    }
                                    this.userList_.add(input.readMessage(AmuseRecommendUser.parser(), extensionRegistry));
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed users stay in this instance; the value returned is
                    // DEFAULT_INSTANCE, as in the other messages.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.userList_.makeImmutable();
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new PbRecommendUserResp();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbRecommendUserResp.class) {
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
         * One field-1 record per user, in list order; an empty list writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = 0;
            while (i < this.userList_.size()) {
                output.writeMessage(1, this.userList_.get(i));
                i++;
            }
        }

        /**
         * Three users with 4-byte bodies give (1 + 1 + 4) * 3 = 18, cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = 0;
            while (i < this.userList_.size()) {
                size2 += CodedOutputStream.computeMessageSize(1, this.userList_.get(i));
                i++;
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbRecommendUserResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserResp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendUserResp prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static PbRecommendUserResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbRecommendUserResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for the user list. The list getter returns an unmodifiable view, and every
         * mutator calls copyOnWrite first.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbRecommendUserResp, Builder> implements PbRecommendUserRespOrBuilder {
            private Builder() {
                super(PbRecommendUserResp.DEFAULT_INSTANCE);
            }

            @Override
            public List<AmuseRecommendUser> getUserListList() {
                return Collections.unmodifiableList(((PbRecommendUserResp) instance).getUserListList());
            }

            @Override
            public int getUserListCount() {
                return instance.getUserListCount();
            }

            @Override
            public AmuseRecommendUser getUserList(int index) {
                return instance.getUserList(index);
            }

            public Builder setUserList(int index, AmuseRecommendUser value) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).setUserList(index, value);
                return this;
            }

            public Builder setUserList(int index, AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).setUserList(index, builder);
                return this;
            }

            public Builder addUserList(AmuseRecommendUser value) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(value);
                return this;
            }

            public Builder addUserList(int index, AmuseRecommendUser value) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(index, value);
                return this;
            }

            public Builder addUserList(AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(builder);
                return this;
            }

            public Builder addUserList(int index, AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(index, builder);
                return this;
            }

            public Builder addAllUserList(Iterable<? extends AmuseRecommendUser> values) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addAllUserList(values);
                return this;
            }

            public Builder clearUserList() {
                copyOnWrite();
                ((PbRecommendUserResp) instance).clearUserList();
                return this;
            }

            public Builder removeUserList(int index) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).removeUserList(index);
                return this;
            }
        }
    }

    /**
     * Read-only view of the user list, shared by PbRecommendUserResp and its Builder.
     */
    public interface PbRecommendUserRespOrBuilder extends MessageLiteOrBuilder {
        List<AmuseRecommendUser> getUserListList();

        AmuseRecommendUser getUserList(int i);

        int getUserListCount();
    }

    /**
     * Request carrying one RecommendScene enum as field 1. The number is kept raw, so scenes
     * unknown to RecommendScene are stored and sent again; defaultScene (0) is the absent value.
     */
    public static final class PbRecommendUserReq extends GeneratedMessageLite<PbRecommendUserReq, PbRecommendUserReq.Builder> implements PbRecommendUserReqOrBuilder {
        private static final PbRecommendUserReq DEFAULT_INSTANCE = new PbRecommendUserReq();
        private static volatile Parser<PbRecommendUserReq> PARSER;
        public static final int SCENE_FIELD_NUMBER = 1;
        private int scene_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbRecommendUserReq() {
        }

        @Override
        public int getSceneValue() {
            return this.scene_;
        }

        @Override
        public RecommendScene getScene() {
            // 5 gives newUserDialog; 8, which has no constant, gives UNRECOGNIZED instead of null.
            RecommendScene result = RecommendScene.forNumber(this.scene_);
            return result == null ? RecommendScene.UNRECOGNIZED : result;
        }

        private void setSceneValue(int value) {
            // Any int, stored unchecked.
            this.scene_ = value;
        }

        private void setScene(RecommendScene value) {
            // Rejects null and stores the constant's number; UNRECOGNIZED stores -1.
            if (value != null) {
                this.scene_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearScene() {
            this.scene_ = 0;
        }

        /**
         * Dispatch for the scene request. MERGE_FROM_STREAM returns DEFAULT_INSTANCE itself once
         * its loop ends.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Loop-exit flag, set on tag 0 or on a tag that cannot be skipped.
            boolean z = false;
            switch (method) {
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbRecommendUserReq other = (PbRecommendUserReq) arg1;
                    // Under the merge visitor, a non-zero scene in other replaces this one;
                    // defaultScene (0) leaves it.
                    this.scene_ = visitor.visitInt(this.scene_ != 0, this.scene_, other.scene_ != 0, other.scene_);
                    GeneratedMessageLite.MergeFromVisitor hVar = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 1, varint: the scene enum value
                                if (tag == 8) {
                                    // readEnum does not check the number against RecommendScene;
                                    // the last occurrence wins.
                                    this.scene_ = input.readEnum();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new PbRecommendUserReq();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbRecommendUserReq.class) {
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
        public void writeTo(CodedOutputStream output) throws IOException {
            // defaultScene's number is 0, so a request for the default scene is zero bytes;
            // inChannel writes tag 8 and the varint 1.
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                output.writeEnum(1, this.scene_);
            }
        }

        /**
         * myFollow (4) gives 1 + 1 = 2, and defaultScene gives 0; the result is cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.scene_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbRecommendUserReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserReq parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendUserReq prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static PbRecommendUserReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbRecommendUserReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for the scene request; each mutator copies the working instance first when it
         * has been built.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbRecommendUserReq, Builder> implements PbRecommendUserReqOrBuilder {
            private Builder() {
                super(PbRecommendUserReq.DEFAULT_INSTANCE);
            }

            @Override
            public int getSceneValue() {
                return instance.getSceneValue();
            }

            public Builder setSceneValue(int value) {
                copyOnWrite();
                ((PbRecommendUserReq) instance).setSceneValue(value);
                return this;
            }

            @Override
            public RecommendScene getScene() {
                return instance.getScene();
            }

            public Builder setScene(RecommendScene value) {
                copyOnWrite();
                ((PbRecommendUserReq) instance).setScene(value);
                return this;
            }

            public Builder clearScene() {
                copyOnWrite();
                ((PbRecommendUserReq) instance).clearScene();
                return this;
            }
        }
    }

    /**
     * Read-only view of the scene, as the raw number or as the enum.
     */
    public interface PbRecommendUserReqOrBuilder extends MessageLiteOrBuilder {
        int getSceneValue();

        RecommendScene getScene();
    }

    /**
     * Read-only view of the room request's scene, as the enum or as the raw number.
     */
    public interface PbAmuseRoomRecommendReqOrBuilder extends MessageLiteOrBuilder {
        RecommendScene getScene();

        int getSceneValue();
    }

    /**
     * Read-only view of the room response's list.
     */
    public interface PbAmuseRoomRecommendRespOrBuilder extends MessageLiteOrBuilder {
        RecommendAmuseRoom getRecommendList(int i);

        int getRecommendListCount();

        List<RecommendAmuseRoom> getRecommendListList();
    }

    /**
     * Room-recommendation request with the same layout as PbRecommendUserReq: one RecommendScene
     * enum as field 1, kept as a raw int, with defaultScene (0) left off the wire.
     */
    public static final class PbAmuseRoomRecommendReq extends GeneratedMessageLite<PbAmuseRoomRecommendReq, PbAmuseRoomRecommendReq.Builder> implements PbAmuseRoomRecommendReqOrBuilder {
        private static final PbAmuseRoomRecommendReq DEFAULT_INSTANCE = new PbAmuseRoomRecommendReq();
        private static volatile com.google.protobuf.Parser<PbAmuseRoomRecommendReq> PARSER = null;
        public static final int SCENE_FIELD_NUMBER = 1;
        private int scene_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbAmuseRoomRecommendReq() {
        }

        /**
         * Dispatch for the room request. MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break to the
         * shared return of DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbAmuseRoomRecommendReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbAmuseRoomRecommendReq other = (PbAmuseRoomRecommendReq) arg1;
                    this.scene_ = visitor.visitInt(this.scene_ != 0, this.scene_, other.scene_ != 0, other.scene_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 sets done. Tag 8 stores the scene and loops. Any other tag is
                            // skipped, and one that cannot be skipped sets done.
                            if (tag != 0) {
                                if (tag == 8) {
                                    // The raw number is stored unchecked; the last occurrence
                                    // wins.
                                    this.scene_ = input.readEnum();
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbAmuseRoomRecommendReq.class) {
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
        public int getSceneValue() {
            return this.scene_;
        }

        @Override
        public RecommendScene getScene() {
            // Unknown numbers map to UNRECOGNIZED rather than null.
            RecommendScene result = RecommendScene.forNumber(this.scene_);
            return result == null ? RecommendScene.UNRECOGNIZED : result;
        }

        private void clearScene() {
            this.scene_ = 0;
        }

        private void setScene(RecommendScene value) {
            // Rejects null and stores the constant's number.
            if (value != null) {
                this.scene_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void setSceneValue(int value) {
            this.scene_ = value;
        }

        public static PbAmuseRoomRecommendReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbAmuseRoomRecommendReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbAmuseRoomRecommendReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbAmuseRoomRecommendReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbAmuseRoomRecommendReq parseFrom(InputStream input) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbAmuseRoomRecommendReq parseDelimitedFrom(InputStream input) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbAmuseRoomRecommendReq parseFrom(CodedInputStream input) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbAmuseRoomRecommendReq prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Builder for the room request; its private constructor, declared last, hands the default
         * instance to the base builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbAmuseRoomRecommendReq, Builder> implements PbAmuseRoomRecommendReqOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendReqOrBuilder
            public int getSceneValue() {
                return ((PbAmuseRoomRecommendReq) this.instance).getSceneValue();
            }

            public Builder setSceneValue(int value) {
                copyOnWrite();
                ((PbAmuseRoomRecommendReq) this.instance).setSceneValue(value);
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendReqOrBuilder
            public RecommendScene getScene() {
                return ((PbAmuseRoomRecommendReq) this.instance).getScene();
            }

            public Builder setScene(RecommendScene value) {
                copyOnWrite();
                ((PbAmuseRoomRecommendReq) this.instance).setScene(value);
                return this;
            }

            public Builder clearScene() {
                copyOnWrite();
                ((PbAmuseRoomRecommendReq) this.instance).clearScene();
                return this;
            }

            private Builder() {
                super(PbAmuseRoomRecommendReq.DEFAULT_INSTANCE);
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Skips defaultScene (0); any other number, known or not, goes out as tag 8 plus the
            // varint.
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                output.writeEnum(1, this.scene_);
            }
        }

        /**
         * collectionChannel (3) gives 2, and defaultScene gives 0; the result is cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.scene_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbAmuseRoomRecommendReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<PbAmuseRoomRecommendReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Room-recommendation response: a repeated RecommendAmuseRoom list as field 1, in wire order,
     * starting as the shared empty list.
     */
    public static final class PbAmuseRoomRecommendResp extends GeneratedMessageLite<PbAmuseRoomRecommendResp, PbAmuseRoomRecommendResp.Builder> implements PbAmuseRoomRecommendRespOrBuilder {
        private static final PbAmuseRoomRecommendResp DEFAULT_INSTANCE = new PbAmuseRoomRecommendResp();
        private static volatile com.google.protobuf.Parser<PbAmuseRoomRecommendResp> PARSER = null;
        public static final int RECOMMENDLIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<RecommendAmuseRoom> recommendList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbAmuseRoomRecommendResp() {
        }

        /**
         * Dispatch for the room response. MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break to
         * the shared return of DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbAmuseRoomRecommendResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list, so a built response cannot be changed through
                    // getRecommendListList.
                    this.recommendList_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Concatenates with this list's rooms first, or takes other's list when this
                    // list is empty.
                    this.recommendList_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.recommendList_, ((PbAmuseRoomRecommendResp) arg1).recommendList_);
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
                                // Tag 10 = 1 << 3 | 2: one room per record, appended after the
                                // list is copied if it is still shared or frozen.
                                if (tag == 10) {
                                    if (!this.recommendList_.isModifiable()) {
                                        this.recommendList_ = GeneratedMessageLite.mutableCopy(this.recommendList_);
                                    }
                                    this.recommendList_.add((RecommendAmuseRoom) input.readMessage(RecommendAmuseRoom.parser(), extensionRegistry));
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbAmuseRoomRecommendResp.class) {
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
        public List<RecommendAmuseRoom> getRecommendListList() {
            // Returns the internal list directly; it is frozen once the message is built.
            return this.recommendList_;
        }

        public List<? extends RecommendAmuseRoomOrBuilder> getRecommendListOrBuilderList() {
            return this.recommendList_;
        }

        @Override
        public int getRecommendListCount() {
            return this.recommendList_.size();
        }

        @Override
        public RecommendAmuseRoom getRecommendList(int index) {
            return (RecommendAmuseRoom) this.recommendList_.get(index);
        }

        public RecommendAmuseRoomOrBuilder getRecommendListOrBuilder(int index) {
            return (RecommendAmuseRoomOrBuilder) this.recommendList_.get(index);
        }

        private void ensureRecommendListIsMutable() {
            // Copies the list when it is shared or frozen; otherwise reuses it.
            if (!this.recommendList_.isModifiable()) {
                this.recommendList_ = GeneratedMessageLite.mutableCopy(this.recommendList_);
            }
        }

        private void setRecommendList(int index, RecommendAmuseRoom value) {
            // Null is rejected before any copy; index must exist.
            if (value != null) {
                ensureRecommendListIsMutable();
                this.recommendList_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setRecommendList(int index, RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            this.recommendList_.set(index, builderForValue.build());
        }

        private void addRecommendList(RecommendAmuseRoom value) {
            if (value != null) {
                ensureRecommendListIsMutable();
                this.recommendList_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addRecommendList(int index, RecommendAmuseRoom value) {
            if (value != null) {
                ensureRecommendListIsMutable();
                this.recommendList_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addRecommendList(RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            this.recommendList_.add(builderForValue.build());
        }

        private void addRecommendList(int index, RecommendAmuseRoom.Builder builderForValue) {
            ensureRecommendListIsMutable();
            this.recommendList_.add(index, builderForValue.build());
        }

        /**
         * addAll rejects null elements.
         */
        private void addAllRecommendList(Iterable<? extends RecommendAmuseRoom> values) {
            ensureRecommendListIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.recommendList_);
        }

        /**
         * Swaps in the shared empty list.
         */
        private void clearRecommendList() {
            this.recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeRecommendList(int index) {
            ensureRecommendListIsMutable();
            this.recommendList_.remove(index);
        }

        public static PbAmuseRoomRecommendResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbAmuseRoomRecommendResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbAmuseRoomRecommendResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbAmuseRoomRecommendResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbAmuseRoomRecommendResp parseFrom(InputStream input) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbAmuseRoomRecommendResp parseDelimitedFrom(InputStream input) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbAmuseRoomRecommendResp parseFrom(CodedInputStream input) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbAmuseRoomRecommendResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbAmuseRoomRecommendResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbAmuseRoomRecommendResp prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Builder for the room response. List reads go through an unmodifiable view; writes go
         * through copyOnWrite and the private list methods.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbAmuseRoomRecommendResp, Builder> implements PbAmuseRoomRecommendRespOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendRespOrBuilder
            public List<RecommendAmuseRoom> getRecommendListList() {
                return Collections.unmodifiableList(((PbAmuseRoomRecommendResp) this.instance).getRecommendListList());
            }

            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendRespOrBuilder
            public int getRecommendListCount() {
                return ((PbAmuseRoomRecommendResp) this.instance).getRecommendListCount();
            }

            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendRespOrBuilder
            public RecommendAmuseRoom getRecommendList(int index) {
                return ((PbAmuseRoomRecommendResp) this.instance).getRecommendList(index);
            }

            public Builder setRecommendList(int index, RecommendAmuseRoom value) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).setRecommendList(index, value);
                return this;
            }

            public Builder setRecommendList(int index, RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).setRecommendList(index, builderForValue);
                return this;
            }

            public Builder addRecommendList(RecommendAmuseRoom value) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).addRecommendList(value);
                return this;
            }

            public Builder addRecommendList(int index, RecommendAmuseRoom value) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).addRecommendList(index, value);
                return this;
            }

            public Builder addRecommendList(RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).addRecommendList(builderForValue);
                return this;
            }

            public Builder addRecommendList(int index, RecommendAmuseRoom.Builder builderForValue) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).addRecommendList(index, builderForValue);
                return this;
            }

            public Builder addAllRecommendList(Iterable<? extends RecommendAmuseRoom> values) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).addAllRecommendList(values);
                return this;
            }

            public Builder clearRecommendList() {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).clearRecommendList();
                return this;
            }

            public Builder removeRecommendList(int index) {
                copyOnWrite();
                ((PbAmuseRoomRecommendResp) this.instance).removeRecommendList(index);
                return this;
            }

            private Builder() {
                super(PbAmuseRoomRecommendResp.DEFAULT_INSTANCE);
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // One field-1 record per room, in list order.
            for (int i = 0; i < this.recommendList_.size(); i++) {
                output.writeMessage(1, this.recommendList_.get(i));
            }
        }

        /**
         * Two rooms of 13 bytes each give (1 + 1 + 13) * 2 = 30, cached in memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.recommendList_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.recommendList_.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbAmuseRoomRecommendResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<PbAmuseRoomRecommendResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Event numbers used by PbValuableEventReportReq. forNumber never returns UNRECOGNIZED (-1);
     * getEvent returns it in place of numbers the enum does not list.
     */
    public enum ValuableUserEvent implements Internal.EnumLite {
        ValuableUserEven_UNSPECIFIED(0),
        enterChannel(1),
        exitChannel(2),
        UNRECOGNIZED(-1);
        
        /**
         * Numeric constants matching the enum constants, for comparing with raw values from
         * getEventValue.
         */
        public static final int ValuableUserEven_UNSPECIFIED_VALUE = 0;
        public static final int enterChannel_VALUE = 1;
        public static final int exitChannel_VALUE = 2;
        
        /**
         * Lookup object that delegates to forNumber, for runtime code that maps numbers through an
         * EnumLiteMap.
         */
        private static final Internal.EnumLiteMap<ValuableUserEvent> internalValueMap = new Internal.EnumLiteMap<ValuableUserEvent>() {
            @Override
            public ValuableUserEvent findValueByNumber(int number) {
                return ValuableUserEvent.forNumber(number);
            }
        };
        private final int value;

        /**
         * Returns the constructor argument for every constant, -1 for UNRECOGNIZED included.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Deprecated alias for forNumber; gives null for unknown numbers.
         */
        @Deprecated
        public static ValuableUserEvent valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0, 1 and 2 to their constants and every other number, negatives included, to null;
         * -1 therefore gives null, not UNRECOGNIZED.
         */
        public static ValuableUserEvent forNumber(int value) {
            if (value == 0) {
                return ValuableUserEven_UNSPECIFIED;
            }
            if (value == 1) {
                return enterChannel;
            }
            if (value != 2) {
                return null;
            }
            return exitChannel;
        }

        /**
         * Hands out the shared lookup object.
         */
        public static Internal.EnumLiteMap<ValuableUserEvent> internalGetValueMap() {
            return internalValueMap;
        }

        private ValuableUserEvent(int value) {
            this.value = value;
        }
    }

    /**
     * Tag types stored in ValuableTag.valuableType. The numbers run from 0 to 5 and then jump to
     * 99, so forNumber returns null for 6 through 98.
     */
    public enum ValuableType
            implements Internal.EnumLite {
        /**
         * <code>ValuableType_UNSPECIFIED = 0;</code>
         */
        ValuableType_UNSPECIFIED(0),
        /**
         * <code>gold = 1;</code>
         */
        gold(1),
        /**
         * <code>silver = 2;</code>
         */
        silver(2),
        /**
         * <code>copper = 3;</code>
         */
        copper(3),
        /**
         * <code>highPotential = 4;</code>
         */
        highPotential(4),
        /**
         * <code>midPotential = 5;</code>
         */
        midPotential(5),
        /**
         * <code>other = 99;</code>
         */
        other(99),
        /**
         * Returned by getValuableType for numbers with no constant; forNumber never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ValuableType_UNSPECIFIED = 0;</code>
         */
        public static final int ValuableType_UNSPECIFIED_VALUE = 0;
        /**
         * <code>gold = 1;</code>
         */
        public static final int gold_VALUE = 1;
        /**
         * <code>silver = 2;</code>
         */
        public static final int silver_VALUE = 2;
        /**
         * <code>copper = 3;</code>
         */
        public static final int copper_VALUE = 3;
        /**
         * <code>highPotential = 4;</code>
         */
        public static final int highPotential_VALUE = 4;
        /**
         * <code>midPotential = 5;</code>
         */
        public static final int midPotential_VALUE = 5;
        /**
         * <code>other = 99;</code>
         */
        public static final int other_VALUE = 99;


        /**
         * The constructor argument, -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ValuableType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ValuableType forNumber(int value) {
            // Exact matches only: 99 gives other, while 6 or -1 give null.
            switch (value) {
                case 0:
                    return ValuableType_UNSPECIFIED;
                case 1:
                    return gold;
                case 2:
                    return silver;
                case 3:
                    return copper;
                case 4:
                    return highPotential;
                case 5:
                    return midPotential;
                case 99:
                    return other;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ValuableType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so runtime lookups and direct calls agree.
         */
        private static final Internal.EnumLiteMap<
                ValuableType> internalValueMap =
                new Internal.EnumLiteMap<ValuableType>() {
                    public ValuableType findValueByNumber(int number) {
                        return ValuableType.forNumber(number);
                    }
                };

        private final int value;

        ValuableType(int value) {
            this.value = value;
        }
    }

    /**
     * Scenes carried by PbRecommendUserReq and PbAmuseRoomRecommendReq; those requests leave
     * defaultScene (0) off the wire.
     */
    public enum RecommendScene
            implements Internal.EnumLite {
        /**
         * <pre>
         * 默认场景
         * </pre>
         *
         * <code>defaultScene = 0;</code>
         */
        defaultScene(0),
        /**
         * <pre>
         * 当前房间</pre>
         *
         * <code>inChannel = 1;</code>
         */
        inChannel(1),
        /**
         * <pre>
         * 最近入驻房间</pre>
         *
         * <code>recentChannel = 2;</code>
         */
        recentChannel(2),
        /**
         * <pre>
         * 收藏房间</pre>
         *
         * <code>collectionChannel = 3;</code>
         */
        collectionChannel(3),
        /**
         * <pre>
         * 我的关注</pre>
         *
         * <code>myFollow = 4;</code>
         */
        myFollow(4),
        /**
         * <pre>
         * 新用户弹窗
         * </pre>
         *
         * <code>newUserDialog = 5;</code>
         */
        newUserDialog(5),
        /**
         * Returned by the scene getters for numbers with no constant; forNumber never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 默认场景
         * </pre>
         *
         * <code>defaultScene = 0;</code>
         */
        public static final int defaultScene_VALUE = 0;
        /**
         * <pre>
         * 当前房间</pre>
         *
         * <code>inChannel = 1;</code>
         */
        public static final int inChannel_VALUE = 1;
        /**
         * <pre>
         * 最近入驻房间</pre>
         *
         * <code>recentChannel = 2;</code>
         */
        public static final int recentChannel_VALUE = 2;
        /**
         * <pre>
         * 收藏房间</pre>
         *
         * <code>collectionChannel = 3;</code>
         */
        public static final int collectionChannel_VALUE = 3;
        /**
         * <pre>
         * 我的关注</pre>
         *
         * <code>myFollow = 4;</code>
         */
        public static final int myFollow_VALUE = 4;
        /**
         * <pre>
         * 新用户弹窗
         * </pre>
         *
         * <code>newUserDialog = 5;</code>
         */
        public static final int newUserDialog_VALUE = 5;


        /**
         * The constructor argument, -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecommendScene valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RecommendScene forNumber(int value) {
            // 0 through 5 map to constants; any other number, -1 included, gives null.
            switch (value) {
                case 0:
                    return defaultScene;
                case 1:
                    return inChannel;
                case 2:
                    return recentChannel;
                case 3:
                    return collectionChannel;
                case 4:
                    return myFollow;
                case 5:
                    return newUserDialog;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RecommendScene>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so runtime lookups and direct calls agree.
         */
        private static final Internal.EnumLiteMap<
                RecommendScene> internalValueMap =
                new Internal.EnumLiteMap<RecommendScene>() {
                    public RecommendScene findValueByNumber(int number) {
                        return RecommendScene.forNumber(number);
                    }
                };

        private final int value;

        RecommendScene(int value) {
            this.value = value;
        }
    }

    /**
     * Named numeric constants of the protocol. Their numbers are not contiguous, so forNumber
     * accepts exactly 0, 1913 and 10013.
     */
    public enum RecommendConstant
            implements Internal.EnumLite {
        /**
         * <code>none = 0;</code>
         */
        none(0),
        /**
         * <code>max = 1913;</code>
         */
        max(1913),
        /**
         * <pre>
         * 服务类型
         * </pre>
         *
         * <code>serverType = 10013;</code>
         */
        serverType(10013),
        /**
         * No method here returns it; forNumber gives null for numbers without a constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>none = 0;</code>
         */
        public static final int none_VALUE = 0;
        /**
         * <code>max = 1913;</code>
         */
        public static final int max_VALUE = 1913;
        /**
         * <pre>
         * 服务类型
         * </pre>
         *
         * <code>serverType = 10013;</code>
         */
        public static final int serverType_VALUE = 10013;


        /**
         * The constructor argument, -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RecommendConstant valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RecommendConstant forNumber(int value) {
            // Only 0, 1913 and 10013 give constants; every other number gives null.
            switch (value) {
                case 0:
                    return none;
                case 1913:
                    return max;
                case 10013:
                    return serverType;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RecommendConstant>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so runtime lookups and direct calls agree.
         */
        private static final Internal.EnumLiteMap<
                RecommendConstant> internalValueMap =
                new Internal.EnumLiteMap<RecommendConstant>() {
                    public RecommendConstant findValueByNumber(int number) {
                        return RecommendConstant.forNumber(number);
                    }
                };

        private final int value;

        RecommendConstant(int value) {
            this.value = value;
        }
    }

}
