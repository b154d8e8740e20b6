/*
 * Defines protobuf-lite message classes and three enums of numbered constants. The messages carry
 * user ids, channel ids, text and enum codes as binary payloads. Each message keeps its fields in
 * private slots that only its nested Builder changes, by calling copyOnWrite and then a private
 * setter on the instance it wraps. Encoding runs through getSerializedSize and writeTo, which both
 * leave out any field still at zero, an empty string or an enum number of 0. Decoding runs the
 * MERGE_FROM_STREAM branch of dynamicMethod, which reads tags until the input ends and skips tags
 * it does not know. Every message class shares one frozen DEFAULT_INSTANCE, from which its
 * builders, its parseFrom overloads and its lazily created PARSER all start.
 */
package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for every message, read interface and enum below as nested static members; the private
 * constructor stops the holder itself from being instantiated, so it serves only as a namespace.
 */
public final class YypTemplatePlay {
    private YypTemplatePlay() {
    }

    /**
     * Leaves the given registry unchanged because the body is empty, so parse overloads that take
     * a registry give the same result as those that do not.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message with an int64 at field 1 and a UTF-8 string at field 2. Both are left out of the
     * encoding while they hold 0 or an empty string, so a message with neither set encodes to zero
     * bytes and decodes back equal.
     */
    public static final class YypSwitchPlayBC extends
            GeneratedMessageLite<YypSwitchPlayBC, YypSwitchPlayBC.Builder> implements
            YypSwitchPlayBCOrBuilder {
        /**
         * Gives msg_ a non-null starting value because getSerializedSize, writeTo and the VISIT
         * branch all call isEmpty on it without a null check; uid_ relies on the Java default of
         * 0.
         */
        private YypSwitchPlayBC() {
            msg_ = "";
        }

        /**
         * Matches wire tag 8 in the parse loop, since a tag is (field number << 3) | wire type,
         * and a varint has wire type 0: (1 << 3) | 0 = 8.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private so the value changes only through Builder.setUid, which calls copyOnWrite first
         * and so never alters a message that build has already returned.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * Resets to 0, the same value that getSerializedSize and writeTo treat as absent, so a
         * cleared uid is not sent.
         */
        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Matches tag 18 in the parse loop: (2 << 3) | 2, where wire type 2 marks a
         * length-prefixed value such as a string.
         */
        public static final int MSG_FIELD_NUMBER = 2;
        private String msg_;

        /**
         * <code>string msg = 2;</code>
         */
        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * <code>string msg = 2;</code>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // Encodes msg_ again on each call and returns a new ByteString each time; for example
            // "hé" gives 3 bytes, since é takes two bytes in UTF-8.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * <code>string msg = 2;</code>
         */
        private void setMsg(
                String value) {
            // Rejects null before storing, because a null msg_ would later throw from isEmpty
            // during size calculation, writing or merging.
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        /**
         * <code>string msg = 2;</code>
         */
        private void clearMsg() {

            // Takes the string held by the frozen default instance, which its constructor set, so
            // a cleared msg is skipped on write exactly like a never-set one.
            msg_ = getDefaultInstance().getMsg();
        }

        /**
         * <code>string msg = 2;</code>
         */
        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, and does so
            // before msg_ is touched, so a failed call leaves the old value in place.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            // The decode here cannot replace characters, because the check above already
            // guaranteed well-formed UTF-8.
            msg_ = value.toStringUtf8();
        }

        /**
         * Decodes one whole message from the ByteString using the shared DEFAULT_INSTANCE as
         * template; malformed input is reported as InvalidProtocolBufferException.
         */
        public static YypSwitchPlayBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * toBuilder on the default instance dispatches NEW_BUILDER in dynamicMethod, so every call
         * returns a fresh Builder whose fields all start at their defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Mutable front end over one message instance. Each setter and clear method first calls
         * copyOnWrite, which copies the instance if build has already handed it out, then calls
         * the message's private setter, so built messages never change afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypSwitchPlayBC, Builder> implements
                YypSwitchPlayBCOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayBC.newBuilder()
            private Builder() {
                // The superclass takes DEFAULT_INSTANCE as the template from which this builder's
                // own mutable instance is made, keeping the shared default out of reach of builder
                // writes.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                // Reads through to the wrapped instance, so it reflects every setter called on
                // this builder so far.
                return instance.getUid();
            }

            /**
             * Returns this so calls chain, e.g. newBuilder().setUid(42).setMsg("a") before build;
             * any long is accepted, including negative values.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * After this call uid is 0 again and is left out of the encoding.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             */
            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            /**
             * <code>string msg = 2;</code>
             */
            @Override
            public ByteString
            getMsgBytes() {
                // Delegates to the instance, which encodes msg_ to UTF-8 on every call rather than
                // caching bytes.
                return instance.getMsgBytes();
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder setMsg(
                    String value) {
                // copyOnWrite must run before the delegated write; skipping it would alter a
                // message that build may already have returned to another caller.
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder clearMsg() {
                // Restores the default instance's msg value, so the field drops out of the
                // encoding again.
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                // A null or non-UTF-8 value throws from the message setter after copyOnWrite has
                // run, so the builder keeps its previous msg.
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }
        }

        /**
         * Single entry point through which the base class asks for new instances, builders, the
         * parser, the default instance, field merging and stream decoding; a MethodToInvoke with
         * no matching case ends in UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A blank mutable message that copyOnWrite and the parser then fill in.
                    return new YypSwitchPlayBC();
                }
                case IS_INITIALIZED: {
                    // Any non-null reply marks the message as initialized; with no required fields
                    // there is nothing to check, so the default instance is returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: the fields are a primitive and a String, so the branch
                    // does no work and returns null.
                    return null;
                }
                case NEW_BUILDER: {
                    // Each request gets a new Builder, so builders never share state with one
                    // another.
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    YypSwitchPlayBC other = (YypSwitchPlayBC) arg1;
                    // The visitor takes each side's value together with whether it is non-zero.
                    // Under a merge visitor a non-zero other.uid_ replaces uid_ and a zero one
                    // leaves it, e.g. merging 7 into 3 gives 7, while merging 0 into 3 keeps 3.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // Strings follow the same rule: only a non-empty other.msg_ overwrites, so a
                    // merge can never clear msg back to empty.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        // Reads tag after tag until readTag returns 0 at the end of input or
                        // skipField reports an end-group tag; either way done ends the loop.
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags not handled below are consumed and dropped, so newer
                                    // senders can add fields without breaking this reader. The
                                    // default label sits before the numbered cases, but Java
                                    // matches a switch by value, so order does not matter.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint. A repeated occurrence overwrites
                                // the earlier one, so the last value in the stream wins.
                                case 8: {

                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, length-prefixed; readStringRequireUtf8
                                    // throws InvalidProtocolBufferException on invalid UTF-8
                                    // instead of storing a lossy string.
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the failure is wrapped
                        // in RuntimeException; setUnfinishedMessage attaches this partly filled
                        // message, holding the fields read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException with
                        // the same text, so callers deal with one exception type for any decoding
                        // failure.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: the volatile PARSER is read once without
                    // locking, then read again under the class lock, so concurrent first callers
                    // end up with a single parser.
                    com.google.protobuf.Parser<YypSwitchPlayBC> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypSwitchPlayBC.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // The parser makes each new message from DEFAULT_INSTANCE, so one
                                // parser serves all threads.
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypSwitchPlayBC>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached only for a MethodToInvoke with no case above, since every handled branch
            // returns.
            throw new UnsupportedOperationException();
        }


        /**
         * The all-default message shared by the whole class; parsing, builders and the clear
         * methods for string fields all start from it.
         */
        private static final YypSwitchPlayBC DEFAULT_INSTANCE;

        static {
            // The constructor runs first, so msg_ is non-null before the instance is frozen.
            DEFAULT_INSTANCE = new YypSwitchPlayBC();
            // Dispatches MAKE_IMMUTABLE, which has nothing to freeze here; from then on this
            // instance serves only as a read-only template.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object on every call, so callers can compare against it by reference.
         */
        public static YypSwitchPlayBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until the first GET_PARSER request; volatile so a parser published by one thread is
         * fully visible to others.
         */
        private static volatile com.google.protobuf.Parser<YypSwitchPlayBC> PARSER;

        public static com.google.protobuf.Parser<YypSwitchPlayBC> parser() {
            // getParserForType dispatches GET_PARSER, creating the shared parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the size has been computed once; after that
            // the stored total is returned without walking the fields.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Zero is the default and costs nothing. For example uid 150 costs 1 tag byte plus 2
            // varint bytes, 3 in total; a negative uid costs 1 + 10 bytes, because int64 varints
            // carry the sign bits.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            // Costs a tag byte, a varint byte count and the UTF-8 bytes; e.g. msg "abc" gives 1 +
            // 1 + 3 = 5.
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getMsg());
            }
            // Stores the total so later size requests skip the field walk.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes in field-number order with the same skip rules as getSerializedSize; the two
            // must agree, or a length prefix taken from the size would not match the bytes
            // written.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (!msg_.isEmpty()) {
                output.writeString(2, getMsg());
            }
        }

        /**
         * Starts from a default builder and merges the prototype into it, so only the prototype's
         * non-zero and non-empty fields are copied in.
         */
        public static Builder newBuilder(YypSwitchPlayBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Hands the registry on to the decoder; otherwise this behaves like the ByteString
         * overload above.
         */
        public static YypSwitchPlayBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array form of the same decoding; the whole array is read as one message.
         */
        public static YypSwitchPlayBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypSwitchPlayBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so it cannot separate several messages
         * sent back to back; parseDelimitedFrom handles that case.
         */
        public static YypSwitchPlayBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint byte count before the message and reads only that many bytes, which
         * lets several messages share one stream in sequence.
         */
        public static YypSwitchPlayBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Decodes from a caller-owned CodedInputStream starting at its current position.
         */
        public static YypSwitchPlayBC parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can read the fields
     * from either.
     */
    public interface YypSwitchPlayBCOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        /**
         * <code>string msg = 2;</code>
         */
        String getMsg();

        /**
         * <code>string msg = 2;</code>
         */
        ByteString
        getMsgBytes();
    }

    /**
     * Message of two int32 values and a PlayType code at fields 1 to 3. A zero int, or a PlayType
     * number of 0 (OLD), is left out of the encoding, so a message with all three unset encodes to
     * zero bytes.
     */
    public static final class YypStartHotLineResp extends
            GeneratedMessageLite<YypStartHotLineResp, YypStartHotLineResp.Builder> implements
            YypStartHotLineRespOrBuilder {
        /**
         * All three fields are primitives whose Java default is already 0, so nothing needs
         * setting here.
         */
        private YypStartHotLineResp() {
        }

        /**
         * Matches tag 8 in the parse loop: (1 << 3) | 0.
         */
        public static final int TOPSID_FIELD_NUMBER = 1;
        private int topSid_;

        @Override
        public int getTopSid() {
            return topSid_;
        }

        /**
         * Private so changes go through the Builder's copyOnWrite path; any int is accepted,
         * including negatives.
         */
        private void setTopSid(int value) {

            topSid_ = value;
        }

        private void clearTopSid() {

            topSid_ = 0;
        }

        /**
         * Matches tag 16 in the parse loop: (2 << 3) | 0.
         */
        public static final int SUBSID_FIELD_NUMBER = 2;
        private int subSid_;

        @Override
        public int getSubSid() {
            return subSid_;
        }

        private void setSubSid(int value) {

            subSid_ = value;
        }

        private void clearSubSid() {

            subSid_ = 0;
        }

        /**
         * Matches tag 24 in the parse loop: (3 << 3) | 0, enums being sent as varints.
         */
        public static final int PLAYTYPE_FIELD_NUMBER = 3;
        /**
         * Holds the raw number, not the enum constant, so codes that PlayType does not declare
         * survive decoding and re-encoding unchanged.
         */
        private int playType_;

        @Override
        public int getPlayTypeValue() {
            // Returns the stored number as is, including numbers PlayType lacks; e.g. a decoded 5
            // stays 5.
            return playType_;
        }

        @Override
        public PlayType getPlayType() {
            // forNumber knows only 0 and 1 and gives null for anything else, which is mapped to
            // UNRECOGNIZED; so raw 5 reads back as UNRECOGNIZED while getPlayTypeValue still
            // returns 5.
            PlayType result = PlayType.forNumber(playType_);
            return result == null ? PlayType.UNRECOGNIZED : result;
        }

        private void setPlayTypeValue(int value) {
            // Stores any int without checking it against PlayType.
            playType_ = value;
        }

        private void setPlayType(PlayType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number. For UNRECOGNIZED that number is -1, which is non-zero
            // and so is written out as a ten-byte varint.
            playType_ = value.getNumber();
        }

        private void clearPlayType() {

            // 0 is the number of PlayType.OLD, so a cleared playType reads back as OLD and is not
            // written.
            playType_ = 0;
        }

        /**
         * Decodes one whole message from the ByteString via DEFAULT_INSTANCE; an unknown playType
         * code is kept rather than rejected.
         */
        public static YypStartHotLineResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Each call returns a fresh Builder starting with all three fields at 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder for this message; every mutator copies a built instance before writing, then
         * delegates to the private setters above.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypStartHotLineResp, Builder> implements
                YypStartHotLineRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypStartHotLineResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getTopSid() {
                return instance.getTopSid();
            }

            /**
             * Any int is stored as is; 0 means the field will not appear on the wire.
             */
            public Builder setTopSid(int value) {
                copyOnWrite();
                instance.setTopSid(value);
                return this;
            }

            public Builder clearTopSid() {
                copyOnWrite();
                instance.clearTopSid();
                return this;
            }

            @Override
            public int getSubSid() {
                return instance.getSubSid();
            }

            /**
             * Same as setTopSid but for field 2.
             */
            public Builder setSubSid(int value) {
                copyOnWrite();
                instance.setSubSid(value);
                return this;
            }

            public Builder clearSubSid() {
                copyOnWrite();
                instance.clearSubSid();
                return this;
            }

            @Override
            public int getPlayTypeValue() {
                return instance.getPlayTypeValue();
            }

            @Override
            public PlayType getPlayType() {
                return instance.getPlayType();
            }

            /**
             * Lets callers send codes PlayType does not list; no range check is made, e.g. 9 is
             * stored and sent as 9.
             */
            public Builder setPlayTypeValue(int value) {
                copyOnWrite();
                instance.setPlayTypeValue(value);
                return this;
            }

            /**
             * A null value throws NullPointerException from the message setter after copyOnWrite
             * has run, leaving the builder's playType as it was.
             */
            public Builder setPlayType(PlayType value) {
                copyOnWrite();
                instance.setPlayType(value);
                return this;
            }

            public Builder clearPlayType() {
                copyOnWrite();
                instance.clearPlayType();
                return this;
            }
        }

        /**
         * Same dispatch scheme as the other messages; only the VISIT and MERGE_FROM_STREAM
         * branches differ, and here they cover three int fields.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypStartHotLineResp();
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
                    YypStartHotLineResp other = (YypStartHotLineResp) arg1;
                    // Each int merges on its own: a non-zero value in other wins, e.g. topSid 0
                    // merged with 12 gives 12, while subSid 4 merged with 0 stays 4.
                    topSid_ = visitor.visitInt(topSid_ != 0, topSid_,
                            other.topSid_ != 0, other.topSid_);
                    subSid_ = visitor.visitInt(subSid_ != 0, subSid_,
                            other.subSid_ != 0, other.subSid_);
                    // The enum merges as its raw int, so an OLD (0) in other can never overwrite
                    // NEW_BASE.
                    playType_ = visitor.visitInt(playType_ != 0, playType_,
                            other.playType_ != 0, other.playType_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Loop ends on tag 0 at end of input or when skipField meets an end-group
                        // tag.
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags, such as those of fields this reader has no
                                    // case for, are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Decodes a varint into an int; a negative value arrives as
                                    // ten bytes on the wire and is cut back to 32 bits.
                                    topSid_ = input.readInt32();
                                    break;
                                }
                                case 16: {

                                    // Field 2, same varint decoding as field 1.
                                    subSid_ = input.readInt32();
                                    break;
                                }
                                case 24: {
                                    // readEnum yields the raw number without checking it against
                                    // PlayType, so unknown codes are stored rather than dropped.
                                    int rawValue = input.readEnum();

                                    playType_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked and attaches this partly read message,
                        // so callers can see the fields decoded before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates the shared parser with a lock-free first read and a locked
                    // second read, so only one parser is ever stored.
                    com.google.protobuf.Parser<YypStartHotLineResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypStartHotLineResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypStartHotLineResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-zero message; getPlayType on it gives OLD.
         */
        private static final YypStartHotLineResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypStartHotLineResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypStartHotLineResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypStartHotLineResp> PARSER;

        /**
         * Returns the one shared parser, creating it on first use through GET_PARSER.
         */
        public static com.google.protobuf.Parser<YypStartHotLineResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Returns the stored size when it is not -1, the value that marks it as not yet
            // computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Int32 sizes sign-extend negatives, so topSid -1 costs 1 + 10 bytes while 300 costs 1
            // + 2.
            if (topSid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, topSid_);
            }
            if (subSid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, subSid_);
            }
            // Compared against OLD's number, 0, which matches the zero-skip rule of the int
            // fields; NEW_BASE adds 1 tag byte and 1 value byte.
            if (playType_ != PlayType.OLD.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, playType_);
            }
            // Later calls return this stored total without recomputing.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1, 2 and 3 in the same order and under the same conditions that
            // getSerializedSize counted.
            if (topSid_ != 0) {
                output.writeInt32(1, topSid_);
            }
            if (subSid_ != 0) {
                output.writeInt32(2, subSid_);
            }
            if (playType_ != PlayType.OLD.getNumber()) {
                output.writeEnum(3, playType_);
            }
        }

        /**
         * Copies only the prototype's non-zero fields into a default builder, so a prototype with
         * playType OLD leaves the builder's playType at OLD.
         */
        public static Builder newBuilder(YypStartHotLineResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypStartHotLineResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message; unknown tags inside it are skipped.
         */
        public static YypStartHotLineResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypStartHotLineResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as one message.
         */
        public static YypStartHotLineResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first, then exactly that many bytes, so messages can follow one
         * another in one stream.
         */
        public static YypStartHotLineResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypStartHotLineResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder, offering both the raw and the typed
     * playType.
     */
    public interface YypStartHotLineRespOrBuilder extends
            MessageLiteOrBuilder {

        int getTopSid();

        int getSubSid();

        int getPlayTypeValue();

        PlayType getPlayType();
    }

    /**
     * Message with an int64 at field 1 and three UTF-8 strings at fields 2, 3 and 4. Zero and
     * empty values are left out, so each string costs nothing until set to something non-empty.
     */
    public static final class YypStartHotLineReq extends
            GeneratedMessageLite<YypStartHotLineReq, YypStartHotLineReq.Builder> implements
            YypStartHotLineReqOrBuilder {
        /**
         * All three strings start non-null because size, write and merge code call isEmpty on each
         * of them without checking for null.
         */
        private YypStartHotLineReq() {
            title_ = "";
            tag_ = "";
            tagColor_ = "";
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private so uid changes only through the Builder after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Matches tag 18: (2 << 3) | 2, a length-prefixed value.
         */
        public static final int TITLE_FIELD_NUMBER = 2;
        private String title_;

        /**
         * <code>string title = 2;</code>
         */
        @Override
        public String getTitle() {
            return title_;
        }

        /**
         * <code>string title = 2;</code>
         */
        @Override
        public ByteString
        getTitleBytes() {
            // Encodes title_ afresh on each call; a caller that needs the bytes repeatedly should
            // keep the result.
            return ByteString.copyFromUtf8(title_);
        }

        /**
         * <code>string title = 2;</code>
         */
        private void setTitle(
                String value) {
            // Null is refused because every later isEmpty call on title_ would fail.
            if (value == null) {
                throw new NullPointerException();
            }

            title_ = value;
        }

        /**
         * <code>string title = 2;</code>
         */
        private void clearTitle() {

            // Restores the default instance's title, so the field drops out of the encoding again.
            title_ = getDefaultInstance().getTitle();
        }

        /**
         * <code>string title = 2;</code>
         */
        private void setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for invalid UTF-8 before title_ changes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        /**
         * Matches tag 26: (3 << 3) | 2.
         */
        public static final int TAG_FIELD_NUMBER = 3;
        private String tag_;

        /**
         * <code>string tag = 3;</code>
         */
        @Override
        public String getTag() {
            return tag_;
        }

        /**
         * <code>string tag = 3;</code>
         */
        @Override
        public ByteString
        getTagBytes() {
            // Same per-call UTF-8 encoding as getTitleBytes, applied to tag_.
            return ByteString.copyFromUtf8(tag_);
        }

        /**
         * <code>string tag = 3;</code>
         */
        private void setTag(
                String value) {
            // A null tag would later break isEmpty in size and write code, so it is refused here.
            if (value == null) {
                throw new NullPointerException();
            }

            tag_ = value;
        }

        /**
         * <code>string tag = 3;</code>
         */
        private void clearTag() {

            // Takes the default instance's tag value, leaving the field absent from the encoding.
            tag_ = getDefaultInstance().getTag();
        }

        /**
         * <code>string tag = 3;</code>
         */
        private void setTagBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before replacing tag_, so a failure leaves the old
            // value.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            tag_ = value.toStringUtf8();
        }

        /**
         * Matches tag 34: (4 << 3) | 2.
         */
        public static final int TAGCOLOR_FIELD_NUMBER = 4;
        private String tagColor_;

        /**
         * <code>string tagColor = 4;</code>
         */
        @Override
        public String getTagColor() {
            return tagColor_;
        }

        /**
         * <code>string tagColor = 4;</code>
         */
        @Override
        public ByteString
        getTagColorBytes() {
            // Converts tagColor_ to UTF-8 on each call rather than caching bytes.
            return ByteString.copyFromUtf8(tagColor_);
        }

        /**
         * <code>string tagColor = 4;</code>
         */
        private void setTagColor(
                String value) {
            // Refuses null for the same reason as setTitle and setTag.
            if (value == null) {
                throw new NullPointerException();
            }

            tagColor_ = value;
        }

        /**
         * <code>string tagColor = 4;</code>
         */
        private void clearTagColor() {

            // Resets to the default instance's value so the field is not written.
            tagColor_ = getDefaultInstance().getTagColor();
        }

        /**
         * <code>string tagColor = 4;</code>
         */
        private void setTagColorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 with IllegalArgumentException before storing.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            tagColor_ = value.toStringUtf8();
        }

        /**
         * Decodes one message from the ByteString; invalid UTF-8 in any of the three strings fails
         * the whole parse.
         */
        public static YypStartHotLineReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with uid 0 and the three strings at their defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder for this message; each mutator copies a built instance first, then calls the
         * matching private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypStartHotLineReq, Builder> implements
                YypStartHotLineReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypStartHotLineReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Chainable; any long is accepted, and 0 means uid is not sent.
             */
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

            /**
             * <code>string title = 2;</code>
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            /**
             * <code>string title = 2;</code>
             */
            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * <code>string title = 2;</code>
             */
            public Builder setTitle(
                    String value) {
                // A null title throws from the message setter after copyOnWrite, and the builder
                // keeps its old title.
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            /**
             * <code>string title = 2;</code>
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                // Invalid UTF-8 throws IllegalArgumentException from the message setter; the
                // earlier title stays in place.
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            /**
             * <code>string tag = 3;</code>
             */
            @Override
            public String getTag() {
                return instance.getTag();
            }

            /**
             * <code>string tag = 3;</code>
             */
            @Override
            public ByteString
            getTagBytes() {
                return instance.getTagBytes();
            }

            /**
             * <code>string tag = 3;</code>
             */
            public Builder setTag(
                    String value) {
                // Delegates after copyOnWrite; null is refused by the message setter.
                copyOnWrite();
                instance.setTag(value);
                return this;
            }

            /**
             * <code>string tag = 3;</code>
             */
            public Builder clearTag() {
                copyOnWrite();
                instance.clearTag();
                return this;
            }

            /**
             * <code>string tag = 3;</code>
             */
            public Builder setTagBytes(
                    ByteString value) {
                // Rejects non-UTF-8 bytes without changing the builder's tag.
                copyOnWrite();
                instance.setTagBytes(value);
                return this;
            }

            /**
             * <code>string tagColor = 4;</code>
             */
            @Override
            public String getTagColor() {
                return instance.getTagColor();
            }

            /**
             * <code>string tagColor = 4;</code>
             */
            @Override
            public ByteString
            getTagColorBytes() {
                return instance.getTagColorBytes();
            }

            /**
             * <code>string tagColor = 4;</code>
             */
            public Builder setTagColor(
                    String value) {
                // Same copy-then-delegate path as the other string setters.
                copyOnWrite();
                instance.setTagColor(value);
                return this;
            }

            /**
             * <code>string tagColor = 4;</code>
             */
            public Builder clearTagColor() {
                copyOnWrite();
                instance.clearTagColor();
                return this;
            }

            /**
             * <code>string tagColor = 4;</code>
             */
            public Builder setTagColorBytes(
                    ByteString value) {
                copyOnWrite();
                // Rejects non-UTF-8 bytes before any change to tagColor.
                instance.setTagColorBytes(value);
                return this;
            }
        }

        /**
         * Dispatch for this message; VISIT and MERGE_FROM_STREAM cover one int64 and three string
         * fields.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypStartHotLineReq();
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
                    YypStartHotLineReq other = (YypStartHotLineReq) arg1;
                    // A non-zero uid in other replaces this one; a zero one leaves it.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // Strings merge one by one, so merging {title "A", tag ""} into {title "", tag
                    // "B"} gives title "A" and tag "B".
                    title_ = visitor.visitString(!title_.isEmpty(), title_,
                            !other.title_.isEmpty(), other.title_);
                    tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                            !other.tag_.isEmpty(), other.tag_);
                    // An empty tagColor in other never clears a non-empty one here.
                    tagColor_ = visitor.visitString(!tagColor_.isEmpty(), tagColor_,
                            !other.tagColor_.isEmpty(), other.tagColor_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Stops on tag 0 at end of input, or when skipField reports an end-group
                        // tag.
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unhandled tags are skipped, which keeps the reader going
                                    // past fields it has no case for.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8, field 1 as an int64 varint; the last occurrence wins.
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // Tag 18, field 2; invalid UTF-8 raises
                                    // InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    title_ = s;
                                    break;
                                }
                                case 26: {
                                    // Tag 26, field 3, decoded with the same UTF-8 check.
                                    String s = input.readStringRequireUtf8();

                                    tag_ = s;
                                    break;
                                }
                                case 34: {
                                    // Tag 34, field 4, decoded with the same UTF-8 check.
                                    String s = input.readStringRequireUtf8();

                                    tagColor_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked and attaches the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O errors into InvalidProtocolBufferException so callers
                        // see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lock-free read first; the lock is taken only while PARSER is still null.
                    com.google.protobuf.Parser<YypStartHotLineReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypStartHotLineReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypStartHotLineReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with uid 0 and the three strings as set in the constructor.
         */
        private static final YypStartHotLineReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypStartHotLineReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypStartHotLineReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypStartHotLineReq> PARSER;

        public static com.google.protobuf.Parser<YypStartHotLineReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed; any other value is returned directly.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example total: uid 1 costs 2 bytes, title "Hi" costs 1 + 1 + 2 = 4 and tagColor
            // "xyz" costs 1 + 1 + 3 = 5, which with an empty tag gives 11.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            if (!title_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTitle());
            }
            // An empty tag adds nothing; a non-empty one adds tag byte, length varint and its
            // UTF-8 bytes.
            if (!tag_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getTag());
            }
            if (!tagColor_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getTagColor());
            }
            // Stored so later calls skip the field walk.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes in field order 1 to 4, skipping exactly the fields getSerializedSize did not
            // count.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (!title_.isEmpty()) {
                output.writeString(2, getTitle());
            }
            if (!tag_.isEmpty()) {
                output.writeString(3, getTag());
            }
            if (!tagColor_.isEmpty()) {
                output.writeString(4, getTagColor());
            }
        }

        /**
         * Merges the prototype's non-zero uid and non-empty strings into a default builder.
         */
        public static Builder newBuilder(YypStartHotLineReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypStartHotLineReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message; any non-UTF-8 string field fails the parse.
         */
        public static YypStartHotLineReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypStartHotLineReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message.
         */
        public static YypStartHotLineReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint byte count, then exactly that many bytes of message.
         */
        public static YypStartHotLineReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Continues from the current position of the caller's CodedInputStream.
         */
        public static YypStartHotLineReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypStartHotLineReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder, giving each string both as String and as
     * UTF-8 bytes.
     */
    public interface YypStartHotLineReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        /**
         * <code>string title = 2;</code>
         */
        String getTitle();

        /**
         * <code>string title = 2;</code>
         */
        ByteString
        getTitleBytes();

        /**
         * <code>string tag = 3;</code>
         */
        String getTag();

        /**
         * <code>string tag = 3;</code>
         */
        ByteString
        getTagBytes();

        /**
         * <code>string tagColor = 4;</code>
         */
        String getTagColor();

        /**
         * <code>string tagColor = 4;</code>
         */
        ByteString
        getTagColorBytes();
    }

    /**
     * Message whose field 1 is a BannedStatus code and field 2 an int64. Both are left out while
     * zero, BannedStatus.DEFAULT having number 0, so an unset message encodes to zero bytes.
     */
    public static final class YypChannelBannedStatusBC extends
            GeneratedMessageLite<YypChannelBannedStatusBC, YypChannelBannedStatusBC.Builder> implements
            YypChannelBannedStatusBCOrBuilder {
        private YypChannelBannedStatusBC() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0, as enums travel as varints.
         */
        public static final int BANNEDSTATUS_FIELD_NUMBER = 1;
        /**
         * Holds the raw number so codes BannedStatus does not declare are kept through a decode
         * and re-encode.
         */
        private int bannedStatus_;

        @Override
        public int getBannedStatusValue() {
            // Returns the stored number, including ones BannedStatus lacks.
            return bannedStatus_;
        }

        @Override
        public BannedStatus getBannedStatus() {
            // forNumber knows 0, 1 and 2 only; e.g. a decoded 3 yields null here and is reported
            // as UNRECOGNIZED.
            BannedStatus result = BannedStatus.forNumber(bannedStatus_);
            return result == null ? BannedStatus.UNRECOGNIZED : result;
        }

        private void setBannedStatusValue(int value) {
            // Stores any int without a range check.
            bannedStatus_ = value;
        }

        private void setBannedStatus(BannedStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // UNRECOGNIZED has number -1, so storing it makes the field non-default and it is
            // written as a ten-byte varint.
            bannedStatus_ = value.getNumber();
        }

        private void clearBannedStatus() {

            // 0 is DEFAULT's number, so a cleared status reads as DEFAULT and is not written.
            bannedStatus_ = 0;
        }

        /**
         * Matches tag 16: (2 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private so uid changes only through the Builder's copyOnWrite path.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Decodes one message; unknown status codes are kept as raw numbers.
         */
        public static YypChannelBannedStatusBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Each call returns a fresh Builder with status DEFAULT and uid 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder for this message; mutators copy a built instance first, then call the private
         * setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelBannedStatusBC, Builder> implements
                YypChannelBannedStatusBCOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusBC.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getBannedStatusValue() {
                return instance.getBannedStatusValue();
            }

            /**
             * Accepts any number, including ones BannedStatus does not list.
             */
            public Builder setBannedStatusValue(int value) {
                copyOnWrite();
                instance.setBannedStatusValue(value);
                return this;
            }

            @Override
            public BannedStatus getBannedStatus() {
                return instance.getBannedStatus();
            }

            /**
             * A null status throws from the message setter after copyOnWrite, and the builder
             * keeps its old status.
             */
            public Builder setBannedStatus(BannedStatus value) {
                copyOnWrite();
                instance.setBannedStatus(value);
                return this;
            }

            public Builder clearBannedStatus() {
                copyOnWrite();
                instance.clearBannedStatus();
                return this;
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Chainable; 0 leaves uid out of the encoding.
             */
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
        }

        /**
         * Dispatch for this message; VISIT and MERGE_FROM_STREAM cover one enum and one int64
         * field.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelBannedStatusBC();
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
                    YypChannelBannedStatusBC other = (YypChannelBannedStatusBC) arg1;
                    // The status merges as a raw int: a non-zero code in other wins, so DEFAULT
                    // (0) in other never replaces YES or NO.
                    bannedStatus_ = visitor.visitInt(bannedStatus_ != 0, bannedStatus_,
                            other.bannedStatus_ != 0, other.bannedStatus_);
                    // A non-zero uid in other replaces this one; zero leaves it.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 means end of input and ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unhandled tags are skipped and the loop stops if skipField
                                    // reports an end-group tag.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // Tag 8, field 1; readEnum gives the raw number without
                                    // checking it against BannedStatus.
                                    int rawValue = input.readEnum();

                                    bannedStatus_ = rawValue;
                                    break;
                                }
                                case 16: {

                                    // Tag 16, field 2; the last occurrence wins.
                                    uid_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked and attaches this partly read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates the shared parser; the second null check under the lock stops
                    // two threads from each storing one.
                    com.google.protobuf.Parser<YypChannelBannedStatusBC> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelBannedStatusBC.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelBannedStatusBC>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with status DEFAULT and uid 0.
         */
        private static final YypChannelBannedStatusBC DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelBannedStatusBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelBannedStatusBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelBannedStatusBC> PARSER;

        public static com.google.protobuf.Parser<YypChannelBannedStatusBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses a size computed earlier unless it is still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // DEFAULT adds nothing; YES adds 2 bytes, one for tag 8 and one for the value 1.
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, bannedStatus_);
            }
            // uid adds 1 tag byte plus its varint length, e.g. 1 + 1 for uid 100.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same condition as in getSerializedSize, so the written bytes match the computed
            // size.
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                output.writeEnum(1, bannedStatus_);
            }
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
        }

        /**
         * Copies the prototype's non-zero status and uid into a default builder.
         */
        public static Builder newBuilder(YypChannelBannedStatusBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelBannedStatusBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelBannedStatusBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelBannedStatusBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelBannedStatusBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes.
         */
        public static YypChannelBannedStatusBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelBannedStatusBC parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelBannedStatusBCOrBuilder extends
            MessageLiteOrBuilder {

        int getBannedStatusValue();

        BannedStatus getBannedStatus();

        long getUid();
    }

    /**
     * Carries only a BannedStatus code at field 1; while that code is DEFAULT the message encodes
     * to zero bytes.
     */
    public static final class YypChannelBannedStatusResp extends
            GeneratedMessageLite<YypChannelBannedStatusResp, YypChannelBannedStatusResp.Builder> implements
            YypChannelBannedStatusRespOrBuilder {
        private YypChannelBannedStatusResp() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int BANNEDSTATUS_FIELD_NUMBER = 1;
        /**
         * Kept as a raw int so unknown codes are preserved.
         */
        private int bannedStatus_;

        @Override
        public int getBannedStatusValue() {
            return bannedStatus_;
        }

        @Override
        public BannedStatus getBannedStatus() {
            // Numbers other than 0, 1 and 2 give null from forNumber and are reported as
            // UNRECOGNIZED.
            BannedStatus result = BannedStatus.forNumber(bannedStatus_);
            return result == null ? BannedStatus.UNRECOGNIZED : result;
        }

        private void setBannedStatusValue(int value) {
            // No check against BannedStatus is made.
            bannedStatus_ = value;
        }

        private void setBannedStatus(BannedStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Storing UNRECOGNIZED writes -1 into the field, which then encodes as ten bytes.
            bannedStatus_ = value.getNumber();
        }

        private void clearBannedStatus() {

            // Back to DEFAULT's number 0, which is not written.
            bannedStatus_ = 0;
        }

        public static YypChannelBannedStatusResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder starting from status DEFAULT.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose mutators copy a built instance before writing the status.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelBannedStatusResp, Builder> implements
                YypChannelBannedStatusRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getBannedStatusValue() {
                return instance.getBannedStatusValue();
            }

            /**
             * Lets callers send codes BannedStatus does not list.
             */
            public Builder setBannedStatusValue(int value) {
                copyOnWrite();
                instance.setBannedStatusValue(value);
                return this;
            }

            @Override
            public BannedStatus getBannedStatus() {
                return instance.getBannedStatus();
            }

            /**
             * Null throws from the message setter after copyOnWrite; the previous status stays.
             */
            public Builder setBannedStatus(BannedStatus value) {
                copyOnWrite();
                instance.setBannedStatus(value);
                return this;
            }

            public Builder clearBannedStatus() {
                copyOnWrite();
                instance.clearBannedStatus();
                return this;
            }
        }

        /**
         * Dispatch for this one-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelBannedStatusResp();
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
                    YypChannelBannedStatusResp other = (YypChannelBannedStatusResp) arg1;
                    // Only a non-zero status in other replaces this one, so merging DEFAULT
                    // changes nothing.
                    bannedStatus_ = visitor.visitInt(bannedStatus_ != 0, bannedStatus_,
                            other.bannedStatus_ != 0, other.bannedStatus_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Reads tags until 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unhandled tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    // Tag 8, read as a raw enum number without validation.
                                    int rawValue = input.readEnum();

                                    bannedStatus_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with this partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser created once under the class lock.
                    com.google.protobuf.Parser<YypChannelBannedStatusResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelBannedStatusResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelBannedStatusResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with status DEFAULT.
         */
        private static final YypChannelBannedStatusResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelBannedStatusResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelBannedStatusResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelBannedStatusResp> PARSER;

        public static com.google.protobuf.Parser<YypChannelBannedStatusResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; otherwise the stored size is returned.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // DEFAULT costs nothing; NO costs 2 bytes, one for the tag and one for the value 2.
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, bannedStatus_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Written under the same condition as counted in getSerializedSize.
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                output.writeEnum(1, bannedStatus_);
            }
        }

        /**
         * Copies the prototype's status when it is not DEFAULT.
         */
        public static Builder newBuilder(YypChannelBannedStatusResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelBannedStatusResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelBannedStatusResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelBannedStatusResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelBannedStatusResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first, then the message bytes.
         */
        public static YypChannelBannedStatusResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelBannedStatusResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelBannedStatusRespOrBuilder extends
            MessageLiteOrBuilder {

        int getBannedStatusValue();

        BannedStatus getBannedStatus();
    }

    /**
     * Carries a single int64 at field 1; with uid 0 it encodes to zero bytes.
     */
    public static final class YypChannelBannedStatusReq extends
            GeneratedMessageLite<YypChannelBannedStatusReq, YypChannelBannedStatusReq.Builder> implements
            YypChannelBannedStatusReqOrBuilder {
        private YypChannelBannedStatusReq() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private; set only via the Builder after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Decodes one message; tags other than 8 are skipped.
         */
        public static YypChannelBannedStatusReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with uid 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose setters copy a built instance before writing uid.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelBannedStatusReq, Builder> implements
                YypChannelBannedStatusReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedStatusReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Any long is accepted; 0 leaves the field unsent.
             */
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
        }

        /**
         * Dispatch for this one-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelBannedStatusReq();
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
                    YypChannelBannedStatusReq other = (YypChannelBannedStatusReq) arg1;
                    // A non-zero uid in other replaces this one, a zero one leaves it.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are consumed and dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8; the last uid in the stream wins.
                                    uid_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked and attaches the partial message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation of the shared parser.
                    com.google.protobuf.Parser<YypChannelBannedStatusReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelBannedStatusReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelBannedStatusReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with uid 0.
         */
        private static final YypChannelBannedStatusReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelBannedStatusReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelBannedStatusReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelBannedStatusReq> PARSER;

        public static com.google.protobuf.Parser<YypChannelBannedStatusReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Stored size reused unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // E.g. uid 1 costs 2 bytes in total and uid 0 costs none.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Written under the same zero check used when sizing.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
        }

        /**
         * Copies a non-zero prototype uid into a default builder.
         */
        public static Builder newBuilder(YypChannelBannedStatusReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelBannedStatusReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelBannedStatusReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelBannedStatusReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelBannedStatusReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many message bytes.
         */
        public static YypChannelBannedStatusReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelBannedStatusReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedStatusReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelBannedStatusReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();
    }

    /**
     * Carries a single int64 named optUid at field 1; 0 is left out, so an unset message is empty
     * on the wire.
     */
    public static final class YypChannelBannedResp extends
            GeneratedMessageLite<YypChannelBannedResp, YypChannelBannedResp.Builder> implements
            YypChannelBannedRespOrBuilder {
        private YypChannelBannedResp() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int OPTUID_FIELD_NUMBER = 1;
        private long optUid_;

        @Override
        public long getOptUid() {
            return optUid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setOptUid(long value) {

            optUid_ = value;
        }

        private void clearOptUid() {

            optUid_ = 0L;
        }

        /**
         * Decodes one message; only tag 8 is read, all others are skipped.
         */
        public static YypChannelBannedResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with optUid 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose setters copy a built instance before changing optUid.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelBannedResp, Builder> implements
                YypChannelBannedRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getOptUid() {
                return instance.getOptUid();
            }

            /**
             * Any long is accepted; 0 is not sent.
             */
            public Builder setOptUid(long value) {
                copyOnWrite();
                instance.setOptUid(value);
                return this;
            }

            public Builder clearOptUid() {
                copyOnWrite();
                instance.clearOptUid();
                return this;
            }
        }

        /**
         * Dispatch for this one-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelBannedResp();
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
                    YypChannelBannedResp other = (YypChannelBannedResp) arg1;
                    // A non-zero optUid in other replaces this one; a zero one leaves it.
                    optUid_ = visitor.visitLong(optUid_ != 0L, optUid_,
                            other.optUid_ != 0L, other.optUid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input and ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8; a repeated field keeps the last value.
                                    optUid_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, created once under the class lock.
                    com.google.protobuf.Parser<YypChannelBannedResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelBannedResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelBannedResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with optUid 0.
         */
        private static final YypChannelBannedResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelBannedResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelBannedResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelBannedResp> PARSER;

        public static com.google.protobuf.Parser<YypChannelBannedResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Stored size reused unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // E.g. optUid 300 costs 1 tag byte plus 2 varint bytes; a negative value costs 1 + 10.
            if (optUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, optUid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same zero check as in getSerializedSize.
            if (optUid_ != 0L) {
                output.writeInt64(1, optUid_);
            }
        }

        /**
         * Copies a non-zero prototype optUid into a default builder.
         */
        public static Builder newBuilder(YypChannelBannedResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelBannedResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelBannedResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelBannedResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelBannedResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many message bytes.
         */
        public static YypChannelBannedResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelBannedResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelBannedRespOrBuilder extends
            MessageLiteOrBuilder {

        long getOptUid();
    }

    /**
     * Message with two int64 values at fields 1 and 2 and a BannedStatus code at field 3; zeros
     * and DEFAULT are left out of the encoding.
     */
    public static final class YypChannelBannedReq extends
            GeneratedMessageLite<YypChannelBannedReq, YypChannelBannedReq.Builder> implements
            YypChannelBannedReqOrBuilder {
        private YypChannelBannedReq() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int FROMUID_FIELD_NUMBER = 1;
        private long fromUid_;

        @Override
        public long getFromUid() {
            return fromUid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setFromUid(long value) {

            fromUid_ = value;
        }

        private void clearFromUid() {

            fromUid_ = 0L;
        }

        /**
         * Matches tag 16: (2 << 3) | 0.
         */
        public static final int TOUID_FIELD_NUMBER = 2;
        private long toUid_;

        @Override
        public long getToUid() {
            return toUid_;
        }

        /**
         * Same private write path as setFromUid, for field 2.
         */
        private void setToUid(long value) {

            toUid_ = value;
        }

        private void clearToUid() {

            toUid_ = 0L;
        }

        /**
         * Matches tag 24: (3 << 3) | 0.
         */
        public static final int BANNEDSTATUS_FIELD_NUMBER = 3;
        /**
         * Raw number, so codes outside BannedStatus are preserved.
         */
        private int bannedStatus_;

        @Override
        public int getBannedStatusValue() {
            // Returns the stored number unchanged, even one BannedStatus does not declare.
            return bannedStatus_;
        }

        @Override
        public BannedStatus getBannedStatus() {
            // Any number besides 0, 1 and 2 reads as UNRECOGNIZED, while getBannedStatusValue
            // still returns it.
            BannedStatus result = BannedStatus.forNumber(bannedStatus_);
            return result == null ? BannedStatus.UNRECOGNIZED : result;
        }

        private void setBannedStatusValue(int value) {
            // Stores any int with no range check.
            bannedStatus_ = value;
        }

        private void setBannedStatus(BannedStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // UNRECOGNIZED stores -1, which is non-default and is written as ten bytes.
            bannedStatus_ = value.getNumber();
        }

        private void clearBannedStatus() {

            // 0 is DEFAULT, so a cleared status is not written.
            bannedStatus_ = 0;
        }

        /**
         * Decodes one message; unknown status codes survive as raw numbers.
         */
        public static YypChannelBannedReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with all three fields at zero.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose mutators copy a built instance and then call the private setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelBannedReq, Builder> implements
                YypChannelBannedReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelBannedReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getFromUid() {
                return instance.getFromUid();
            }

            /**
             * Chainable; 0 leaves fromUid unsent.
             */
            public Builder setFromUid(long value) {
                copyOnWrite();
                instance.setFromUid(value);
                return this;
            }

            public Builder clearFromUid() {
                copyOnWrite();
                instance.clearFromUid();
                return this;
            }

            @Override
            public long getToUid() {
                return instance.getToUid();
            }

            /**
             * Chainable; 0 leaves toUid unsent.
             */
            public Builder setToUid(long value) {
                copyOnWrite();
                instance.setToUid(value);
                return this;
            }

            public Builder clearToUid() {
                copyOnWrite();
                instance.clearToUid();
                return this;
            }

            @Override
            public int getBannedStatusValue() {
                return instance.getBannedStatusValue();
            }

            @Override
            public BannedStatus getBannedStatus() {
                return instance.getBannedStatus();
            }

            /**
             * Accepts any number, including unlisted codes.
             */
            public Builder setBannedStatusValue(int value) {
                copyOnWrite();
                instance.setBannedStatusValue(value);
                return this;
            }

            /**
             * Null throws from the message setter after copyOnWrite, keeping the old status.
             */
            public Builder setBannedStatus(BannedStatus value) {
                copyOnWrite();
                instance.setBannedStatus(value);
                return this;
            }

            public Builder clearBannedStatus() {
                copyOnWrite();
                instance.clearBannedStatus();
                return this;
            }
        }

        /**
         * Dispatch for this three-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelBannedReq();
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
                    YypChannelBannedReq other = (YypChannelBannedReq) arg1;
                    // The two ids merge independently: each takes other's value only when that
                    // value is non-zero.
                    fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
                            other.fromUid_ != 0L, other.fromUid_);
                    toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
                            other.toUid_ != 0L, other.toUid_);
                    // The status merges as a raw int, so DEFAULT in other never overrides YES or
                    // NO.
                    bannedStatus_ = visitor.visitInt(bannedStatus_ != 0, bannedStatus_,
                            other.bannedStatus_ != 0, other.bannedStatus_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8, field 1.
                                    fromUid_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16, field 2.
                                    toUid_ = input.readInt64();
                                    break;
                                }
                                case 24: {
                                    // Tag 24, field 3, read as a raw number without validation.
                                    int rawValue = input.readEnum();

                                    bannedStatus_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypChannelBannedReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelBannedReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelBannedReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with both ids 0 and status DEFAULT.
         */
        private static final YypChannelBannedReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelBannedReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelBannedReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelBannedReq> PARSER;

        public static com.google.protobuf.Parser<YypChannelBannedReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless it is still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: fromUid 1, toUid 2 and status YES cost 2 + 2 + 2 = 6 bytes.
            if (fromUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, fromUid_);
            }
            if (toUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, toUid_);
            }
            // Skipped when the status number is 0, DEFAULT's number.
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, bannedStatus_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1, 2 and 3 in order, matching what was sized.
            if (fromUid_ != 0L) {
                output.writeInt64(1, fromUid_);
            }
            if (toUid_ != 0L) {
                output.writeInt64(2, toUid_);
            }
            if (bannedStatus_ != BannedStatus.DEFAULT.getNumber()) {
                output.writeEnum(3, bannedStatus_);
            }
        }

        /**
         * Copies the prototype's non-zero ids and non-DEFAULT status into a default builder.
         */
        public static Builder newBuilder(YypChannelBannedReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelBannedReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelBannedReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelBannedReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelBannedReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many message bytes.
         */
        public static YypChannelBannedReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelBannedReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelBannedReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelBannedReqOrBuilder extends
            MessageLiteOrBuilder {

        long getFromUid();

        long getToUid();

        int getBannedStatusValue();

        BannedStatus getBannedStatus();
    }

    /**
     * Message with no fields: it always encodes to zero bytes, and decoding only skips whatever
     * tags it meets.
     */
    public static final class YypKickFromChannelResp extends
            GeneratedMessageLite<YypKickFromChannelResp, YypKickFromChannelResp.Builder> implements
            YypKickFromChannelRespOrBuilder {
        /**
         * Nothing to initialize.
         */
        private YypKickFromChannelResp() {
        }

        /**
         * Any well-formed input decodes to a message equal to the default, because every tag is
         * skipped.
         */
        public static YypKickFromChannelResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh, fieldless Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder with no setters, since the message has no fields.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypKickFromChannelResp, Builder> implements
                YypKickFromChannelRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Dispatch for a fieldless message; VISIT merges nothing and MERGE_FROM_STREAM only skips
         * tags.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypKickFromChannelResp();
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
                    YypKickFromChannelResp other = (YypKickFromChannelResp) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop at end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every nonzero tag lands here and is skipped, since no field
                                    // is defined.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, created once under the class lock.
                    com.google.protobuf.Parser<YypKickFromChannelResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypKickFromChannelResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypKickFromChannelResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty instance.
         */
        private static final YypKickFromChannelResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypKickFromChannelResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypKickFromChannelResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypKickFromChannelResp> PARSER;

        public static com.google.protobuf.Parser<YypKickFromChannelResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // No fields, so the size is always 0.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        /**
         * Merging a fieldless prototype leaves the builder unchanged.
         */
        public static Builder newBuilder(YypKickFromChannelResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypKickFromChannelResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array; any unknown tags are skipped.
         */
        public static YypKickFromChannelResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypKickFromChannelResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypKickFromChannelResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, which is 0 for a message written from this class, then that many
         * bytes.
         */
        public static YypKickFromChannelResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypKickFromChannelResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Empty read view, implemented by both the message and its Builder.
     */
    public interface YypKickFromChannelRespOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with two int64 values at fields 1 and 2 and two int32 values at fields 3 and 4; each
     * is left out while 0.
     */
    public static final class YypKickFromChannelReq extends
            GeneratedMessageLite<YypKickFromChannelReq, YypKickFromChannelReq.Builder> implements
            YypKickFromChannelReqOrBuilder {
        private YypKickFromChannelReq() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int FROMUID_FIELD_NUMBER = 1;
        private long fromUid_;

        @Override
        public long getFromUid() {
            return fromUid_;
        }

        private void setFromUid(long value) {

            fromUid_ = value;
        }

        private void clearFromUid() {

            fromUid_ = 0L;
        }

        /**
         * Matches tag 16: (2 << 3) | 0.
         */
        public static final int TOUID_FIELD_NUMBER = 2;
        private long toUid_;

        @Override
        public long getToUid() {
            return toUid_;
        }

        private void setToUid(long value) {

            toUid_ = value;
        }

        private void clearToUid() {

            toUid_ = 0L;
        }

        /**
         * Matches tag 24: (3 << 3) | 0.
         */
        public static final int KICKMINUTES_FIELD_NUMBER = 3;
        private int kickMinutes_;

        @Override
        public int getKickMinutes() {
            return kickMinutes_;
        }

        /**
         * Private; any int is accepted, including negatives, with no range check.
         */
        private void setKickMinutes(int value) {

            kickMinutes_ = value;
        }

        private void clearKickMinutes() {

            kickMinutes_ = 0;
        }

        /**
         * Matches tag 32: (4 << 3) | 0.
         */
        public static final int MID_FIELD_NUMBER = 4;
        private int mid_;

        @Override
        public int getMid() {
            return mid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setMid(int value) {

            mid_ = value;
        }

        private void clearMid() {

            mid_ = 0;
        }

        /**
         * Decodes one message; unknown tags are skipped.
         */
        public static YypKickFromChannelReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with all four fields at 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose mutators copy a built instance and then call the private setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypKickFromChannelReq, Builder> implements
                YypKickFromChannelReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getFromUid() {
                return instance.getFromUid();
            }

            /**
             * Chainable; 0 leaves fromUid unsent.
             */
            public Builder setFromUid(long value) {
                copyOnWrite();
                instance.setFromUid(value);
                return this;
            }

            public Builder clearFromUid() {
                copyOnWrite();
                instance.clearFromUid();
                return this;
            }

            @Override
            public long getToUid() {
                return instance.getToUid();
            }

            /**
             * Chainable; 0 leaves toUid unsent.
             */
            public Builder setToUid(long value) {
                copyOnWrite();
                instance.setToUid(value);
                return this;
            }

            public Builder clearToUid() {
                copyOnWrite();
                instance.clearToUid();
                return this;
            }

            @Override
            public int getKickMinutes() {
                return instance.getKickMinutes();
            }

            /**
             * Stored as given, with no check on sign or size.
             */
            public Builder setKickMinutes(int value) {
                copyOnWrite();
                instance.setKickMinutes(value);
                return this;
            }

            public Builder clearKickMinutes() {
                copyOnWrite();
                instance.clearKickMinutes();
                return this;
            }

            @Override
            public int getMid() {
                return instance.getMid();
            }

            /**
             * Stored as given; 0 leaves mid unsent.
             */
            public Builder setMid(int value) {
                copyOnWrite();
                instance.setMid(value);
                return this;
            }

            public Builder clearMid() {
                copyOnWrite();
                instance.clearMid();
                return this;
            }
        }

        /**
         * Dispatch for this four-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypKickFromChannelReq();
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
                    YypKickFromChannelReq other = (YypKickFromChannelReq) arg1;
                    // Each field merges independently, taking other's value only when it is
                    // non-zero.
                    fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
                            other.fromUid_ != 0L, other.fromUid_);
                    toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
                            other.toUid_ != 0L, other.toUid_);
                    // E.g. kickMinutes 10 merged with 0 stays 10, while 0 merged with 30 becomes
                    // 30.
                    kickMinutes_ = visitor.visitInt(kickMinutes_ != 0, kickMinutes_,
                            other.kickMinutes_ != 0, other.kickMinutes_);
                    mid_ = visitor.visitInt(mid_ != 0, mid_,
                            other.mid_ != 0, other.mid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8, field 1.
                                    fromUid_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    // Tag 16, field 2.
                                    toUid_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    // Tag 24, field 3, read as a 32-bit varint.
                                    kickMinutes_ = input.readInt32();
                                    break;
                                }
                                case 32: {

                                    // Tag 32, field 4, read as a 32-bit varint.
                                    mid_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypKickFromChannelReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypKickFromChannelReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypKickFromChannelReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with all four fields 0.
         */
        private static final YypKickFromChannelReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypKickFromChannelReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypKickFromChannelReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypKickFromChannelReq> PARSER;

        public static com.google.protobuf.Parser<YypKickFromChannelReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: fromUid 1, toUid 2, kickMinutes 60 and mid 0 cost 2 + 2 + 2 = 6 bytes.
            if (fromUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, fromUid_);
            }
            if (toUid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, toUid_);
            }
            // A negative kickMinutes costs 1 + 10 bytes, because int32 varints sign-extend.
            if (kickMinutes_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, kickMinutes_);
            }
            // Skipped when 0, like every other field here.
            if (mid_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, mid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1 to 4 in order under the same zero checks as the size calculation.
            if (fromUid_ != 0L) {
                output.writeInt64(1, fromUid_);
            }
            if (toUid_ != 0L) {
                output.writeInt64(2, toUid_);
            }
            if (kickMinutes_ != 0) {
                output.writeInt32(3, kickMinutes_);
            }
            if (mid_ != 0) {
                output.writeInt32(4, mid_);
            }
        }

        /**
         * Copies the prototype's non-zero fields into a default builder.
         */
        public static Builder newBuilder(YypKickFromChannelReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypKickFromChannelReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypKickFromChannelReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypKickFromChannelReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypKickFromChannelReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many message bytes.
         */
        public static YypKickFromChannelReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypKickFromChannelReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypKickFromChannelReqOrBuilder extends
            MessageLiteOrBuilder {

        long getFromUid();

        long getToUid();

        int getKickMinutes();

        int getMid();
    }

    /**
     * Message with a UTF-8 string at field 1 and an int64 at field 2; an empty string and 0 are
     * left out of the encoding.
     */
    public static final class YypKickFromChannelBC extends
            GeneratedMessageLite<YypKickFromChannelBC, YypKickFromChannelBC.Builder> implements
            YypKickFromChannelBCOrBuilder {
        /**
         * msg_ must be non-null because size, write and merge code call isEmpty on it.
         */
        private YypKickFromChannelBC() {
            msg_ = "";
        }

        /**
         * Matches tag 10: (1 << 3) | 2, a length-prefixed value.
         */
        public static final int MSG_FIELD_NUMBER = 1;
        private String msg_;

        /**
         * <code>string msg = 1;</code>
         */
        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * <code>string msg = 1;</code>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // Encodes msg_ to UTF-8 on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * <code>string msg = 1;</code>
         */
        private void setMsg(
                String value) {
            // Null is refused, since a null msg_ would break every later isEmpty call.
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        /**
         * <code>string msg = 1;</code>
         */
        private void clearMsg() {

            // Restores the default instance's msg, so the field is no longer written.
            msg_ = getDefaultInstance().getMsg();
        }

        /**
         * <code>string msg = 1;</code>
         */
        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for invalid UTF-8 before msg_ changes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();
        }

        /**
         * Matches tag 16: (2 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Decodes one message; invalid UTF-8 in msg fails the parse.
         */
        public static YypKickFromChannelBC parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with msg at its default and uid 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose mutators copy a built instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypKickFromChannelBC, Builder> implements
                YypKickFromChannelBCOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypKickFromChannelBC.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string msg = 1;</code>
             */
            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            /**
             * <code>string msg = 1;</code>
             */
            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }

            /**
             * <code>string msg = 1;</code>
             */
            public Builder setMsg(
                    String value) {
                // Null throws from the message setter after copyOnWrite, leaving the builder's msg
                // unchanged.
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }

            /**
             * <code>string msg = 1;</code>
             */
            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            /**
             * <code>string msg = 1;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                // Invalid UTF-8 throws without altering the builder's msg.
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Chainable; 0 leaves uid unsent.
             */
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
        }

        /**
         * Dispatch for this two-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypKickFromChannelBC();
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
                    YypKickFromChannelBC other = (YypKickFromChannelBC) arg1;
                    // Only a non-empty msg in other overwrites, so a merge cannot clear it.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    // Only a non-zero uid in other overwrites.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Tag 10, field 1; readStringRequireUtf8 throws
                                    // InvalidProtocolBufferException on invalid UTF-8.
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                case 16: {

                                    // Tag 16, field 2; the last value wins.
                                    uid_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypKickFromChannelBC> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypKickFromChannelBC.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypKickFromChannelBC>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with the constructor's msg and uid 0.
         */
        private static final YypKickFromChannelBC DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypKickFromChannelBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypKickFromChannelBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypKickFromChannelBC> PARSER;

        public static com.google.protobuf.Parser<YypKickFromChannelBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // E.g. msg "ok" costs 1 + 1 + 2 = 4 bytes; with uid 5 adding 2 more, the total is 6.
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getMsg());
            }
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written before field 2, as counted in getSerializedSize.
            if (!msg_.isEmpty()) {
                output.writeString(1, getMsg());
            }
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
        }

        /**
         * Copies the prototype's non-empty msg and non-zero uid into a default builder.
         */
        public static Builder newBuilder(YypKickFromChannelBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypKickFromChannelBC parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypKickFromChannelBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypKickFromChannelBC parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypKickFromChannelBC parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelBC parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many message bytes.
         */
        public static YypKickFromChannelBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelBC parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypKickFromChannelBC parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypKickFromChannelBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypKickFromChannelBCOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg = 1;</code>
         */
        String getMsg();

        /**
         * <code>string msg = 1;</code>
         */
        ByteString
        getMsgBytes();

        long getUid();
    }

    /**
     * Fieldless message: it always encodes to zero bytes and decoding skips every tag.
     */
    public static final class YypSwitchPlayResp extends
            GeneratedMessageLite<YypSwitchPlayResp, YypSwitchPlayResp.Builder> implements
            YypSwitchPlayRespOrBuilder {
        private YypSwitchPlayResp() {
        }

        /**
         * Any well-formed input yields a message equal to the default.
         */
        public static YypSwitchPlayResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with nothing to set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder with no setters, since the message has no fields.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypSwitchPlayResp, Builder> implements
                YypSwitchPlayRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Dispatch for a fieldless message; VISIT merges nothing.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypSwitchPlayResp();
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
                    YypSwitchPlayResp other = (YypSwitchPlayResp) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every nonzero tag is skipped, since no field is defined.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypSwitchPlayResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypSwitchPlayResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypSwitchPlayResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty instance.
         */
        private static final YypSwitchPlayResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypSwitchPlayResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypSwitchPlayResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypSwitchPlayResp> PARSER;

        public static com.google.protobuf.Parser<YypSwitchPlayResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // No fields, so the size is always 0.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        /**
         * Merging a fieldless prototype changes nothing.
         */
        public static Builder newBuilder(YypSwitchPlayResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypSwitchPlayResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array; unknown tags are skipped.
         */
        public static YypSwitchPlayResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypSwitchPlayResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypSwitchPlayResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static YypSwitchPlayResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypSwitchPlayResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Empty read view, implemented by the message and its Builder.
     */
    public interface YypSwitchPlayRespOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Message with an int64 at field 1 and a PlayType code at field 2; 0 and OLD are left out of
     * the encoding.
     */
    public static final class YypSwitchPlayReq extends
            GeneratedMessageLite<YypSwitchPlayReq, YypSwitchPlayReq.Builder> implements
            YypSwitchPlayReqOrBuilder {
        private YypSwitchPlayReq() {
            // Sets the field to 0, the value it already has by Java default, which is OLD's
            // number.
            playType_ = 0;
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Matches tag 16: (2 << 3) | 0.
         */
        public static final int PLAYTYPE_FIELD_NUMBER = 2;
        /**
         * Raw number, so codes PlayType does not declare are kept.
         */
        private int playType_;

        @Override
        public int getPlayTypeValue() {
            // Returns the stored number, including undeclared ones.
            return playType_;
        }

        @Override
        public PlayType getPlayType() {
            // Anything other than 0 or 1 reads back as UNRECOGNIZED, while getPlayTypeValue keeps
            // the real number.
            PlayType result = PlayType.forNumber(playType_);
            return result == null ? PlayType.UNRECOGNIZED : result;
        }

        private void setPlayTypeValue(int value) {
            // Stores any int without a range check.
            playType_ = value;
        }

        private void setPlayType(PlayType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // UNRECOGNIZED stores -1, which is non-zero and so is written as ten bytes.
            playType_ = value.getNumber();
        }

        private void clearPlayType() {

            // Back to OLD's number, which is not written.
            playType_ = 0;
        }

        /**
         * Decodes one message; an unknown playType is kept as a raw number.
         */
        public static YypSwitchPlayReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with uid 0 and playType OLD.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose mutators copy a built instance and then call the private setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypSwitchPlayReq, Builder> implements
                YypSwitchPlayReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypSwitchPlayReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Chainable; 0 leaves uid unsent.
             */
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
            public int getPlayTypeValue() {
                return instance.getPlayTypeValue();
            }

            @Override
            public PlayType getPlayType() {
                return instance.getPlayType();
            }

            /**
             * Lets callers send codes PlayType does not list.
             */
            public Builder setPlayTypeValue(int value) {
                copyOnWrite();
                instance.setPlayTypeValue(value);
                return this;
            }

            /**
             * Null throws from the message setter after copyOnWrite, leaving the old playType.
             */
            public Builder setPlayType(PlayType value) {
                copyOnWrite();
                instance.setPlayType(value);
                return this;
            }

            public Builder clearPlayType() {
                copyOnWrite();
                instance.clearPlayType();
                return this;
            }
        }

        /**
         * Dispatch for this two-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypSwitchPlayReq();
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
                    YypSwitchPlayReq other = (YypSwitchPlayReq) arg1;
                    // A non-zero uid in other replaces this one.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // playType merges as a raw int, so OLD (0) in other never overrides NEW_BASE.
                    playType_ = visitor.visitInt(playType_ != 0, playType_,
                            other.playType_ != 0, other.playType_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8, field 1.
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    // Tag 16, field 2, read as a raw enum number without
                                    // validation.
                                    int rawValue = input.readEnum();

                                    playType_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypSwitchPlayReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypSwitchPlayReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypSwitchPlayReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with uid 0 and playType OLD.
         */
        private static final YypSwitchPlayReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypSwitchPlayReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypSwitchPlayReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypSwitchPlayReq> PARSER;

        public static com.google.protobuf.Parser<YypSwitchPlayReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: uid 7 and NEW_BASE cost 2 + 2 = 4 bytes.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            // Skipped while the number equals OLD's 0.
            if (playType_ != PlayType.OLD.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, playType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes field 1 then field 2 under the same conditions used when sizing.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (playType_ != PlayType.OLD.getNumber()) {
                output.writeEnum(2, playType_);
            }
        }

        /**
         * Copies a non-zero uid and a non-OLD playType from the prototype.
         */
        public static Builder newBuilder(YypSwitchPlayReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypSwitchPlayReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypSwitchPlayReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypSwitchPlayReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypSwitchPlayReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static YypSwitchPlayReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypSwitchPlayReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypSwitchPlayReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypSwitchPlayReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        int getPlayTypeValue();

        PlayType getPlayType();
    }

    /**
     * Fieldless message: it always encodes to zero bytes and decoding skips every tag.
     */
    public static final class YypChannelUserHeartResp extends
            GeneratedMessageLite<YypChannelUserHeartResp, YypChannelUserHeartResp.Builder> implements
            YypChannelUserHeartRespOrBuilder {
        private YypChannelUserHeartResp() {
        }

        /**
         * Any well-formed input yields a message equal to the default.
         */
        public static YypChannelUserHeartResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with nothing to set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder with no setters, since the message has no fields.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelUserHeartResp, Builder> implements
                YypChannelUserHeartRespOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelUserHeartResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Dispatch for a fieldless message; VISIT merges nothing.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelUserHeartResp();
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
                    YypChannelUserHeartResp other = (YypChannelUserHeartResp) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Every nonzero tag is skipped, since no field is defined.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypChannelUserHeartResp> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelUserHeartResp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelUserHeartResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty instance.
         */
        private static final YypChannelUserHeartResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelUserHeartResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelUserHeartResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelUserHeartResp> PARSER;

        public static com.google.protobuf.Parser<YypChannelUserHeartResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // No fields, so the size is always 0.
            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        /**
         * Merging a fieldless prototype changes nothing.
         */
        public static Builder newBuilder(YypChannelUserHeartResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelUserHeartResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array; unknown tags are skipped.
         */
        public static YypChannelUserHeartResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelUserHeartResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelUserHeartResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static YypChannelUserHeartResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelUserHeartResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Empty read view, implemented by the message and its Builder.
     */
    public interface YypChannelUserHeartRespOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Carries a single int64 at field 1; with uid 0 it encodes to zero bytes.
     */
    public static final class YypChannelUserHeartReq extends
            GeneratedMessageLite<YypChannelUserHeartReq, YypChannelUserHeartReq.Builder> implements
            YypChannelUserHeartReqOrBuilder {
        private YypChannelUserHeartReq() {
        }

        /**
         * Matches tag 8: (1 << 3) | 0.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * Private; changed only through the Builder after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        /**
         * Decodes one message; tags other than 8 are skipped.
         */
        public static YypChannelUserHeartReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns a fresh Builder with uid 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose setters copy a built instance before writing uid.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypChannelUserHeartReq, Builder> implements
                YypChannelUserHeartReqOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplatePlay.YypChannelUserHeartReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * Any long is accepted; 0 is not sent.
             */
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
        }

        /**
         * Dispatch for this one-field message.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypChannelUserHeartReq();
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
                    YypChannelUserHeartReq other = (YypChannelUserHeartReq) arg1;
                    // A non-zero uid in other replaces this one; zero leaves it.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;


                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 marks end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8; the last occurrence wins.
                                    uid_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the decode error unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Shared parser, lazily created under the class lock.
                    com.google.protobuf.Parser<YypChannelUserHeartReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (YypChannelUserHeartReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<YypChannelUserHeartReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared default with uid 0.
         */
        private static final YypChannelUserHeartReq DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypChannelUserHeartReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelUserHeartReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypChannelUserHeartReq> PARSER;

        public static com.google.protobuf.Parser<YypChannelUserHeartReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size unless still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // E.g. uid 127 costs 2 bytes and uid 128 costs 3, because 128 needs a second varint
            // byte.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, uid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same zero check as when sizing.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
        }

        /**
         * Copies a non-zero prototype uid into a default builder.
         */
        public static Builder newBuilder(YypChannelUserHeartReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static YypChannelUserHeartReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message.
         */
        public static YypChannelUserHeartReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelUserHeartReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelUserHeartReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static YypChannelUserHeartReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypChannelUserHeartReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YypChannelUserHeartReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read view shared by this message and its Builder.
     */
    public interface YypChannelUserHeartReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();
    }

    /**
     * Codes stored in the bannedStatus fields above. forNumber maps only 0, 1 and 2, and the
     * message getters report any other stored number as UNRECOGNIZED.
     */
    public enum BannedStatus
            implements Internal.EnumLite {
        /**
         * <code>DEFAULT = 0;</code>
         */
        DEFAULT(0),
        /**
         * <code>YES = 1;</code>
         */
        YES(1),
        /**
         * <code>NO = 2;</code>
         */
        NO(2),
        /**
         * Carries -1 so getNumber has a number to return; forNumber never yields this constant, so
         * even -1 read from the wire maps to it only through the getters' null check.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT = 0;</code>
         */
        public static final int DEFAULT_VALUE = 0;
        /**
         * <code>YES = 1;</code>
         */
        public static final int YES_VALUE = 1;
        /**
         * <code>NO = 2;</code>
         */
        public static final int NO_VALUE = 2;


        /**
         * Returns the constant's number, -1 for UNRECOGNIZED, rather than throwing for it.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BannedStatus valueOf(int value) {
            // Same lookup as forNumber, returning null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps the three declared numbers; any other input, -1 included, returns null, which the
         * message getters then turn into UNRECOGNIZED.
         */
        public static BannedStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return YES;
                case 2:
                    return NO;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<BannedStatus>
        internalGetValueMap() {
            // Gives number-to-constant lookup as an EnumLiteMap, for code that handles any
            // EnumLite type.
            return internalValueMap;
        }

        /**
         * Stateless lookup object shared by all callers; it only delegates to forNumber.
         */
        private static final Internal.EnumLiteMap<
                BannedStatus> internalValueMap =
                new Internal.EnumLiteMap<BannedStatus>() {
                    public BannedStatus findValueByNumber(int number) {
                        return BannedStatus.forNumber(number);
                    }
                };


        /**
         * Number fixed per constant at construction; getNumber returns it.
         */
        private final int value;

        private BannedStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Codes stored in the playType fields above. OLD has number 0, which the messages treat as
     * absent and leave out of the encoding.
     */
    public enum PlayType
            implements Internal.EnumLite {
        /**
         * <code>OLD = 0;</code>
         */
        OLD(0),
        /**
         * <code>NEW_BASE = 1;</code>
         */
        NEW_BASE(1),
        /**
         * Carries -1 so getNumber can return a number; forNumber never yields it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OLD = 0;</code>
         */
        public static final int OLD_VALUE = 0;
        /**
         * <code>NEW_BASE = 1;</code>
         */
        public static final int NEW_BASE_VALUE = 1;


        /**
         * Returns the declared number, or -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PlayType valueOf(int value) {
            // Same lookup as forNumber, returning null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Maps 0 and 1 only; any other number, e.g. 2, returns null and reads as UNRECOGNIZED
         * through the message getters.
         */
        public static PlayType forNumber(int value) {
            switch (value) {
                case 0:
                    return OLD;
                case 1:
                    return NEW_BASE;
                default:
                    return null;
            }
        }

        /**
         * Gives forNumber as an EnumLiteMap for code that handles any EnumLite type.
         */
        public static Internal.EnumLiteMap<PlayType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless lookup shared by all callers, delegating to forNumber.
         */
        private static final Internal.EnumLiteMap<
                PlayType> internalValueMap =
                new Internal.EnumLiteMap<PlayType>() {
                    public PlayType findValueByNumber(int number) {
                        return PlayType.forNumber(number);
                    }
                };


        /**
         * Number fixed per constant at construction.
         */
        private final int value;

        private PlayType(int value) {
            this.value = value;
        }
    }

    /**
     * Four named numbers, 0, 1, 2002 and 20002, plus UNRECOGNIZED at -1; lookup by number works
     * only for the four named ones.
     */
    public enum PlayConstant
            implements Internal.EnumLite {
        /**
         * <code>noneOne = 0;</code>
         */
        noneOne(0),
        /**
         * <code>playMin = 1;</code>
         */
        playMin(1),
        /**
         * <code>playMax = 2002;</code>
         */
        playMax(2002),
        /**
         * <code>playServerType = 20002;</code>
         */
        playServerType(20002),
        /**
         * Carries -1 so getNumber can return a number; forNumber never yields it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>noneOne = 0;</code>
         */
        public static final int noneOne_VALUE = 0;
        /**
         * <code>playMin = 1;</code>
         */
        public static final int playMin_VALUE = 1;
        /**
         * <code>playMax = 2002;</code>
         */
        public static final int playMax_VALUE = 2002;
        /**
         * <code>playServerType = 20002;</code>
         */
        public static final int playServerType_VALUE = 20002;


        /**
         * Returns the declared number, or -1 for UNRECOGNIZED.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static PlayConstant valueOf(int value) {
            // Same lookup as forNumber, returning null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Matches exactly the four declared numbers; anything else, e.g. 2001, returns null.
         */
        public static PlayConstant forNumber(int value) {
            switch (value) {
                case 0:
                    return noneOne;
                case 1:
                    return playMin;
                case 2002:
                    return playMax;
                case 20002:
                    return playServerType;
                default:
                    return null;
            }
        }

        /**
         * Gives forNumber as an EnumLiteMap for code that handles any EnumLite type.
         */
        public static Internal.EnumLiteMap<PlayConstant>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stateless lookup shared by all callers, delegating to forNumber.
         */
        private static final Internal.EnumLiteMap<
                PlayConstant> internalValueMap =
                new Internal.EnumLiteMap<PlayConstant>() {
                    public PlayConstant findValueByNumber(int number) {
                        return PlayConstant.forNumber(number);
                    }
                };


        /**
         * Number fixed per constant at construction; getNumber returns it.
         */
        private final int value;

        private PlayConstant(int value) {
            this.value = value;
        }
    }

}
