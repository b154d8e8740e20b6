/*
 * Defines four protobuf-lite message types, each with a builder and a read-only interface, plus a
 * four-value enum of message kinds. Each message keeps its fields in private members that start as
 * empty strings, empty byte strings, zero or empty lists, so no field is ever null. Builders copy
 * their private instance before each change and then call that instance's private setters. writeTo
 * and getSerializedSize skip default values and emit fields in field-number order. The library
 * reaches creation, merging, stream parsing, default-instance lookup and parser lookup through
 * dynamicMethod, which shares a static frozen DEFAULT_INSTANCE and a lazily created PARSER per
 * message.
 */
package com.yy.mobilevoice.common.proto.common;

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
import java.util.Collections;
import java.util.List;

/**
 * Holder for the enum, the message classes and their interfaces; it has no state of its own and is
 * never instantiated.
 */
public final class Common {
    /**
     * A private constructor with no body, so the only way to use the class is through its static
     * members and nested types.
     */
    private Common() {
    }

    /**
     * The body is empty, so calling this leaves the given registry exactly as it was; none of the
     * messages declare extensions to add.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code Type}
     */
    public enum Type implements Internal.EnumLite {
        /**
         * <code>none = 0;</code>
         */
        none(0),
        /**
         * <code>minCommReq = 1;</code>
         */
        minCommReq(1),
        /**
         * <code>minCommResp = 2;</code>
         */
        minCommResp(2),
        /**
         * <code>minCommNotice = 3;</code>
         */
        minCommNotice(3),
        /**
         * Holds -1, and forNumber never returns this constant, so it appears only where callers
         * pick it themselves; getNumber on it returns -1 because it reads the stored value like
         * every other constant.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>none = 0;</code>
         */
        public static final int none_VALUE = 0;
        /**
         * <code>minCommReq = 1;</code>
         */
        public static final int minCommReq_VALUE = 1;
        /**
         * <code>minCommResp = 2;</code>
         */
        public static final int minCommResp_VALUE = 2;
        /**
         * <code>minCommNotice = 3;</code>
         */
        public static final int minCommNotice_VALUE = 3;


        /**
         * Returns the number given to the constant in its constructor, for example 2 for
         * minCommResp and -1 for UNRECOGNIZED.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            // Delegates to forNumber, so an unknown number such as 9 yields null here too rather
            // than an exception.
            return forNumber(value);
        }

        /**
         * Maps a wire number back to its constant with a plain switch; 0 gives none, 3 gives
         * minCommNotice, and anything outside 0 to 3, including -1, falls to the default branch.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return none;
                case 1:
                    return minCommReq;
                case 2:
                    return minCommResp;
                case 3:
                    return minCommNotice;
                default:
                    // Null, not UNRECOGNIZED, is the result for unknown numbers, so callers must
                    // check for null before calling getNumber on the result.
                    return null;
            }
        }

        /**
         * Hands the library one shared lookup object; every call returns the same instance created
         * when the enum class was loaded.
         */
        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Created once as an anonymous class; it stores nothing and only forwards lookups, so
         * sharing one instance among all callers costs nothing.
         */
        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        // Forwarding to forNumber keeps one mapping table; a change to the switch
                        // there changes this lookup too.
                        return Type.forNumber(number);
                    }
                };

        /**
         * Set once in the constructor and never changed, so each constant keeps a fixed number for
         * its whole life.
         */
        private final int value;

        private Type(int value) {
            // Stores the number passed in the constant declaration, such as 1 for minCommReq(1).
            this.value = value;
        }
    }

    /**
     * Protobuf type {@code PbMobVoiceReq}
     */
    public static final class PbMobVoiceReq extends
            GeneratedMessageLite<
                    PbMobVoiceReq, PbMobVoiceReq.Builder> implements
            PbMobVoiceReqOrBuilder {
        /**
         * Starts every string field at "" and data at the shared empty ByteString, so writeTo and
         * getSerializedSize can call isEmpty without null checks; serverType_ is left at Java's
         * default of 0.
         */
        private PbMobVoiceReq() {
            app_ = "";
            context_ = "";
            clzName_ = "";
            data_ = ByteString.EMPTY;
            os_ = "";
            channel_ = "";
        }

        /**
         * Field 1 holds a length-delimited string, so its wire tag is 1 << 3 | 2 = 10, the value
         * matched in MERGE_FROM_STREAM.
         */
        public static final int APP_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets "", the setters reject null and the parser assigns only
         * strings it has read.
         */
        private String app_;

        /**
         * <code>string app = 1;</code>
         */
        public String getApp() {
            // Returns the stored String itself; strings are immutable, so callers can't change the
            // message through it.
            return app_;
        }

        /**
         * <code>string app = 1;</code>
         */
        public ByteString
        getAppBytes() {
            // Encodes on every call and keeps no cached copy, so calling it in a loop repeats the
            // UTF-8 conversion each time; "ab" yields a two-byte ByteString.
            return ByteString.copyFromUtf8(app_);
        }

        /**
         * <code>string app = 1;</code>
         */
        private void setApp(
                String value) {
            // A null would later break isEmpty in writeTo, so it is refused here with a
            // NullPointerException before anything is stored.
            if (value == null) {
                throw new NullPointerException();
            }

            app_ = value;
        }

        /**
         * <code>string app = 1;</code>
         */
        private void clearApp() {

            // Resets to the default instance's value, which is "" from the constructor; writeTo
            // then skips field 1 entirely.
            app_ = getDefaultInstance().getApp();
        }

        /**
         * <code>string app = 1;</code>
         */
        private void setAppBytes(
                ByteString value) {
            // Same null rule as setApp, checked before the UTF-8 check so a null fails with
            // NullPointerException rather than inside the library.
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws when the bytes aren't valid UTF-8, and because it runs before the assignment,
            // app_ keeps its previous value on failure.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            // Decodes only after validation, so the stored String matches the bytes exactly; for
            // example bytes 0x61 0x62 become "ab".
            app_ = value.toStringUtf8();
        }

        /**
         * Field 2, string, so its tag is 2 << 3 | 2 = 18.
         */
        public static final int CONTEXT_FIELD_NUMBER = 2;
        /**
         * Never null, by the same rules as app_: constructor default, null-rejecting setters,
         * parser assignment.
         */
        private String context_;

        /**
         * <code>string context = 2;</code>
         */
        public String getContext() {
            return context_;
        }

        /**
         * <code>string context = 2;</code>
         */
        public ByteString
        getContextBytes() {
            // Returns a fresh UTF-8 encoding of context_ each time; an empty context gives an
            // empty ByteString.
            return ByteString.copyFromUtf8(context_);
        }

        /**
         * <code>string context = 2;</code>
         */
        private void setContext(
                String value) {
            // Rejects null before assignment so the isEmpty checks in writeTo and
            // getSerializedSize stay valid.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
        }

        /**
         * <code>string context = 2;</code>
         */
        private void clearContext() {

            // Uses the default instance's value, "", which makes writeTo leave field 2 out.
            context_ = getDefaultInstance().getContext();
        }

        /**
         * <code>string context = 2;</code>
         */
        private void setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here and leaves context_ unchanged because the assignment below
            // hasn't run yet.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value.toStringUtf8();
        }

        /**
         * Field 3, string, tag 3 << 3 | 2 = 26.
         */
        public static final int CLZNAME_FIELD_NUMBER = 3;
        /**
         * Holds text only; the class never interprets it, it just stores, writes and parses it
         * like the other strings.
         */
        private String clzName_;

        /**
         * <code>string clzName = 3;</code>
         */
        public String getClzName() {
            return clzName_;
        }

        /**
         * <code>string clzName = 3;</code>
         */
        public ByteString
        getClzNameBytes() {
            // Re-encodes on every call, so two calls return equal but separately built
            // ByteStrings.
            return ByteString.copyFromUtf8(clzName_);
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void setClzName(
                String value) {
            // Null is refused here; an empty string is allowed and simply means field 3 is not
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            clzName_ = value;
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void clearClzName() {

            // Restores "" from the default instance, after which getSerializedSize counts nothing
            // for field 3.
            clzName_ = getDefaultInstance().getClzName();
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void setClzNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation before assignment keeps clzName_ untouched when the bytes are rejected.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            clzName_ = value.toStringUtf8();
        }

        /**
         * Field 4 is raw bytes, length-delimited, so its tag is 4 << 3 | 2 = 34.
         */
        public static final int DATA_FIELD_NUMBER = 4;
        /**
         * Starts as ByteString.EMPTY; VISIT compares it by reference to EMPTY when deciding
         * whether it is set.
         */
        private ByteString data_;

        /**
         * <code>bytes data = 4;</code>
         */
        public ByteString getData() {
            // Returns the stored ByteString itself; ByteString can't be altered after creation, so
            // the caller can't change the message through it.
            return data_;
        }

        /**
         * <code>bytes data = 4;</code>
         */
        private void setData(ByteString value) {
            // Null is refused; an empty ByteString is accepted and makes writeTo skip field 4.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored by reference without copying; no UTF-8 check applies because this field
            // carries arbitrary bytes.
            data_ = value;
        }

        /**
         * <code>bytes data = 4;</code>
         */
        private void clearData() {

            // Puts back the default instance's data, which is the ByteString.EMPTY set in its
            // constructor, so the reference test in VISIT treats it as unset again.
            data_ = getDefaultInstance().getData();
        }

        /**
         * Field 5 is a varint, so its tag is 5 << 3 | 0 = 40.
         */
        public static final int SERVERTYPE_FIELD_NUMBER = 5;
        /**
         * A plain int defaulting to 0; zero and unset can't be told apart because writeTo skips 0.
         */
        private int serverType_;

        /**
         * <code>int32 serverType = 5;</code>
         */
        public int getServerType() {
            return serverType_;
        }

        /**
         * <code>int32 serverType = 5;</code>
         */
        private void setServerType(int value) {

            // Takes any int; a negative value such as -1 is sign-extended to 64 bits on the wire
            // and so takes 10 bytes plus the tag.
            serverType_ = value;
        }

        /**
         * <code>int32 serverType = 5;</code>
         */
        private void clearServerType() {

            // Sets 0 directly, the same value the default instance holds, so the field drops out
            // of the encoded form.
            serverType_ = 0;
        }

        /**
         * Field 6, string, tag 6 << 3 | 2 = 50.
         */
        public static final int OS_FIELD_NUMBER = 6;
        private String os_;

        /**
         * <code>string os = 6;</code>
         */
        public String getOs() {
            return os_;
        }

        /**
         * <code>string os = 6;</code>
         */
        public ByteString
        getOsBytes() {
            // Encodes os_ to UTF-8 on each call; "android" would give seven bytes.
            return ByteString.copyFromUtf8(os_);
        }

        /**
         * <code>string os = 6;</code>
         */
        private void setOs(
                String value) {
            // Refuses null so later isEmpty checks can't fail.
            if (value == null) {
                throw new NullPointerException();
            }

            os_ = value;
        }

        /**
         * <code>string os = 6;</code>
         */
        private void clearOs() {

            // Returns os_ to "", which means writeTo skips field 6.
            os_ = getDefaultInstance().getOs();
        }

        /**
         * <code>string os = 6;</code>
         */
        private void setOsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks UTF-8 first; a failure here leaves os_ as it was.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            os_ = value.toStringUtf8();
        }

        /**
         * Field 7, string, tag 7 << 3 | 2 = 58.
         */
        public static final int CHANNEL_FIELD_NUMBER = 7;
        private String channel_;

        /**
         * <code>string channel = 7;</code>
         */
        public String getChannel() {
            return channel_;
        }

        /**
         * <code>string channel = 7;</code>
         */
        public ByteString
        getChannelBytes() {
            // A new UTF-8 encoding is produced on every call, with no caching between calls.
            return ByteString.copyFromUtf8(channel_);
        }

        /**
         * <code>string channel = 7;</code>
         */
        private void setChannel(
                String value) {
            // Null is refused, empty text accepted; only non-empty text reaches the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            channel_ = value;
        }

        /**
         * <code>string channel = 7;</code>
         */
        private void clearChannel() {

            // Resets channel_ to the default "", removing field 7 from the output.
            channel_ = getDefaultInstance().getChannel();
        }

        /**
         * <code>string channel = 7;</code>
         */
        private void setChannelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before assignment so channel_ never holds a value decoded
            // from bad bytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            channel_ = value.toStringUtf8();
        }

        /**
         * Writes only fields that differ from their defaults, in ascending field number; a message
         * with every field at its default writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty app is skipped, so a reader sees no field 1 and keeps its own default of
            // "".
            if (!app_.isEmpty()) {
                output.writeString(1, getApp());
            }
            if (!context_.isEmpty()) {
                output.writeString(2, getContext());
            }
            if (!clzName_.isEmpty()) {
                output.writeString(3, getClzName());
            }
            // Emptiness is tested by content here, while VISIT tests data_ by reference to
            // ByteString.EMPTY.
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
            // Zero is omitted, matching the zero default a reader gets when field 5 is absent.
            if (serverType_ != 0) {
                output.writeInt32(5, serverType_);
            }
            if (!os_.isEmpty()) {
                output.writeString(6, getOs());
            }
            // Field 7 comes last, so the bytes always appear in the order 1 to 7 for whatever
            // fields are present.
            if (!channel_.isEmpty()) {
                output.writeString(7, getChannel());
            }
        }

        /**
         * Returns the encoded length that writeTo would produce, using the same skip rules field
         * by field so the two never disagree.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is a cache from the library base class; -1 means no size has
            // been computed yet on this instance.
            int size = memoizedSerializedSize;
            if (size != -1) {
                // A cached value is returned without recomputing; the setters in this class don't
                // reset the cache.
                return size;
            }

            // Starts from zero so an all-default message reports size 0, matching the zero bytes
            // writeTo writes.
            size = 0;
            if (!app_.isEmpty()) {
                // Counts tag, length and text; app "ab" costs 1 tag byte + 1 length byte + 2 bytes
                // = 4.
                size += CodedOutputStream.computeStringSize(1, getApp());
            }
            if (!context_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getContext());
            }
            if (!clzName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getClzName());
            }
            if (!data_.isEmpty()) {
                // Counts tag, length and payload; 3 bytes of data cost 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeBytesSize(4, data_);
            }
            if (serverType_ != 0) {
                // Counts tag plus varint; serverType 300 needs a two-byte varint, so 1 + 2 = 3
                // bytes.
                size += CodedOutputStream.computeInt32Size(5, serverType_);
            }
            if (!os_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getOs());
            }
            if (!channel_.isEmpty()) {
                // channel "web" adds 1 + 1 + 3 = 5 bytes under tag 58.
                size += CodedOutputStream.computeStringSize(7, getChannel());
            }
            // Stores the total so later calls, such as one made while writing a delimited stream,
            // reuse it.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole ByteString into a new message, using DEFAULT_INSTANCE as the prototype
         * for the library; malformed input throws InvalidProtocolBufferException.
         */
        public static PbMobVoiceReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the overload above but passes a registry through; this message's own parsing
         * loop never reads the registry.
         */
        public static PbMobVoiceReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses a byte array holding exactly one encoded message, with no length prefix.
         */
        public static PbMobVoiceReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Byte-array parse with a registry passed through to the library.
         */
        public static PbMobVoiceReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so any further bytes on the stream would be
         * taken as more fields of this message.
         */
        public static PbMobVoiceReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Stream parse that forwards the registry to the library along with the default instance.
         */
        public static PbMobVoiceReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, so several messages can
         * share one stream.
         */
        public static PbMobVoiceReq parseDelimitedFrom(InputStream input)
                throws IOException {
            // Calls the inherited static helper with DEFAULT_INSTANCE; it needs the prototype to
            // know which message type to build.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Length-prefixed read with a registry, delegated to the library.
         */
        public static PbMobVoiceReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream, consuming fields until that stream reports tag
         * 0.
         */
        public static PbMobVoiceReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream parse with a registry; the registry reaches MERGE_FROM_STREAM as arg1.
         */
        public static PbMobVoiceReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Asks the frozen default instance for a builder; the library reaches NEW_BUILDER in
         * dynamicMethod for this, and the builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbMobVoiceReq prototype) {
            // Starts from defaults and then merges the prototype, so every non-default field of
            // prototype is copied into the builder.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code PbMobVoiceReq}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbMobVoiceReq, Builder> implements
                PbMobVoiceReqOrBuilder {
            // Construct using PbMobVoiceReq.newBuilder()
            private Builder() {
                // Hands the frozen default instance to the base builder, which copies it before
                // the first change, so no setter ever touches DEFAULT_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string app = 1;</code>
             */
            public String getApp() {
                // Reads straight from the builder's current instance, so it reflects every set and
                // clear made so far.
                return instance.getApp();
            }

            /**
             * <code>string app = 1;</code>
             */
            public ByteString
            getAppBytes() {
                // Delegates to the instance, which encodes the current app value to UTF-8.
                return instance.getAppBytes();
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder setApp(
                    String value) {
                // copyOnWrite runs before the change so any message already built from this
                // builder keeps its old value.
                copyOnWrite();
                // The instance's setter throws NullPointerException for null; the copy made above
                // still happens first.
                instance.setApp(value);
                // Returning this allows chained calls such as newBuilder().setApp("a").setOs("b").
                return this;
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder clearApp() {
                // Copies first, then resets app to "" on the builder's own instance.
                copyOnWrite();
                instance.clearApp();
                return this;
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 throws from the instance's setter, leaving the builder's app
                // unchanged.
                instance.setAppBytes(value);
                return this;
            }


            /**
             * <code>string context = 2;</code>
             */
            public String getContext() {
                // Reflects the builder's current context value, "" until set.
                return instance.getContext();
            }

            /**
             * <code>string context = 2;</code>
             */
            public ByteString
            getContextBytes() {
                return instance.getContextBytes();
            }

            /**
             * <code>string context = 2;</code>
             */
            public Builder setContext(
                    String value) {
                // Copy-before-write keeps earlier built messages unaffected by this change.
                copyOnWrite();
                instance.setContext(value);
                return this;
            }

            /**
             * <code>string context = 2;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

            /**
             * <code>string context = 2;</code>
             */
            public Builder setContextBytes(
                    ByteString value) {
                // Copies first, then validates and decodes the bytes inside the instance setter.
                copyOnWrite();
                instance.setContextBytes(value);
                return this;
            }


            /**
             * <code>string clzName = 3;</code>
             */
            public String getClzName() {
                // Reads clzName from the builder's current instance without copying.
                return instance.getClzName();
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public ByteString
            getClzNameBytes() {
                return instance.getClzNameBytes();
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder setClzName(
                    String value) {
                // Sets clzName after copying, so a message built earlier keeps its old value.
                copyOnWrite();
                instance.setClzName(value);
                return this;
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder clearClzName() {
                copyOnWrite();
                instance.clearClzName();
                return this;
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder setClzNameBytes(
                    ByteString value) {
                // Byte form of setClzName; malformed UTF-8 throws before the field changes.
                copyOnWrite();
                instance.setClzNameBytes(value);
                return this;
            }


            /**
             * <code>bytes data = 4;</code>
             */
            public ByteString getData() {
                // Returns the stored ByteString; an unset builder returns ByteString.EMPTY.
                return instance.getData();
            }

            /**
             * <code>bytes data = 4;</code>
             */
            public Builder setData(ByteString value) {
                // Copies first, then stores the ByteString by reference; null throws from the
                // instance setter.
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>bytes data = 4;</code>
             */
            public Builder clearData() {
                // Restores ByteString.EMPTY so the field is seen as unset both by writeTo and by
                // the reference test in VISIT.
                copyOnWrite();
                instance.clearData();
                return this;
            }


            /**
             * <code>int32 serverType = 5;</code>
             */
            public int getServerType() {
                // Returns 0 until a value is set, the same as the default instance.
                return instance.getServerType();
            }

            /**
             * <code>int32 serverType = 5;</code>
             */
            public Builder setServerType(int value) {
                // Any int is accepted; only 0 makes the field disappear from the encoded output.
                copyOnWrite();
                instance.setServerType(value);
                return this;
            }

            /**
             * <code>int32 serverType = 5;</code>
             */
            public Builder clearServerType() {
                // Resets to 0 on a copied instance.
                copyOnWrite();
                instance.clearServerType();
                return this;
            }


            /**
             * <code>string os = 6;</code>
             */
            public String getOs() {
                // Reads os from the builder's instance, "" by default.
                return instance.getOs();
            }

            /**
             * <code>string os = 6;</code>
             */
            public ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }

            /**
             * <code>string os = 6;</code>
             */
            public Builder setOs(
                    String value) {
                // Copies and then sets os; null throws NullPointerException.
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            /**
             * <code>string os = 6;</code>
             */
            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            /**
             * <code>string os = 6;</code>
             */
            public Builder setOsBytes(
                    ByteString value) {
                // Byte form; validates UTF-8 inside the instance before storing.
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }


            /**
             * <code>string channel = 7;</code>
             */
            public String getChannel() {
                // Returns channel as currently set on the builder.
                return instance.getChannel();
            }

            /**
             * <code>string channel = 7;</code>
             */
            public ByteString
            getChannelBytes() {
                return instance.getChannelBytes();
            }

            /**
             * <code>string channel = 7;</code>
             */
            public Builder setChannel(
                    String value) {
                // Copies the instance first, then stores the new channel.
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }

            /**
             * <code>string channel = 7;</code>
             */
            public Builder clearChannel() {
                copyOnWrite();
                instance.clearChannel();
                return this;
            }

            /**
             * <code>string channel = 7;</code>
             */
            public Builder setChannelBytes(
                    ByteString value) {
                // Validates and decodes the bytes; on failure the builder's channel keeps its
                // previous value.
                copyOnWrite();
                instance.setChannelBytes(value);
                return this;
            }
        }

        /**
         * Single dispatch point the library base class calls for instance creation, merging,
         * parsing and parser lookup; arg0 and arg1 carry a different meaning in each case.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Returns a new instance with all defaults; the library builds on such instances
                // when parsing and when copying builders.
                case NEW_MUTABLE_INSTANCE: {
                    return new PbMobVoiceReq();
                }
                // Returns a non-null value for every instance; no field here is required, so no
                // check is made.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: this message has no list fields, only strings, bytes and an
                // int.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Creates the builder that newBuilder returns; its constructor is private, so this
                // is the only way to get one.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // arg0 is the visitor and arg1 the other message; each field is combined by the
                // visitor using has-flags computed from defaults.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbMobVoiceReq other = (PbMobVoiceReq) arg1;
                    // Passes "is set" as non-empty; when merging, a non-empty other.app_ replaces
                    // app_, while an empty one leaves app_ as it is.
                    app_ = visitor.visitString(!app_.isEmpty(),
                            app_,
                            !other.app_.isEmpty(),
                            other.app_);
                    // Same rule for context: other's value wins only when it is non-empty.
                    context_ = visitor.visitString(
                            !context_.isEmpty(),
                            context_,
                            !other.context_.isEmpty(),
                            other.context_);
                    // An empty clzName in other never overwrites a non-empty local value during a
                    // merge.
                    clzName_ = visitor.visitString(
                            !clzName_.isEmpty(),
                            clzName_,
                            !other.clzName_.isEmpty(),
                            other.clzName_);
                    // Here "set" means not the very ByteString.EMPTY object, so a distinct
                    // zero-length ByteString counts as set for this comparison.
                    data_ = visitor.visitByteString(
                            data_ != ByteString.EMPTY,
                            data_, other.data_ != ByteString.EMPTY, other.data_);
                    // Zero counts as unset, so merging from a message whose serverType is 0 keeps
                    // the local value, e.g. 5 stays 5.
                    serverType_ = visitor.visitInt(
                            serverType_ != 0,
                            serverType_,
                            other.serverType_ != 0,
                            other.serverType_);
                    // Merge rule for os: a non-empty other.os_ replaces the local value.
                    os_ = visitor.visitString(
                            !os_.isEmpty(),
                            os_,
                            !other.os_.isEmpty(),
                            other.os_);
                    // Last field visited; channel follows the same non-empty-wins rule.
                    channel_ = visitor.visitString(
                            !channel_.isEmpty(),
                            channel_,
                            !other.channel_.isEmpty(),
                            other.channel_);
                    // The branch is empty; this message has no bitField0_ to combine, unlike the
                    // notice and filter messages.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    // Returns this so the library gets back the merged instance.
                    return this;
                }
                // Reads fields from arg0 into this instance until the input ends; arg1 is the
                // registry, which this loop never consults.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // done flips only on tag 0 or when skipField returns false; every other tag
                    // keeps the loop running.
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at end of input, which the first case turns into
                            // loop exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Any tag not listed below is skipped and its value discarded,
                                // e.g. tag 72 (field 9, varint) is read past and lost.
                                default: {
                                    // skipField returns false for an end-group tag, which also
                                    // ends this message's loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 as length-delimited text; if field 1 appears
                                // twice, the later value overwrites the earlier one.
                                case 10: {
                                    // Throws InvalidProtocolBufferException on invalid UTF-8,
                                    // which the catch below rewraps.
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, context.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    context_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, clzName.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    clzName_ = s;
                                    break;
                                }
                                // Tag 34 is field 4; readBytes returns the payload as a ByteString
                                // without a UTF-8 check.
                                case 34: {
                                    ByteString s = input.readBytes();

                                    data_ = s;
                                    break;
                                }
                                // Tag 40 is field 5 as a varint; a 10-byte negative encoding reads
                                // back as the original negative int.
                                case 40: {
                                    int s = input.readInt32();

                                    serverType_ = s;
                                    break;
                                }
                                // Tag 50 is field 6, os.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    os_ = s;
                                    break;
                                }
                                // Tag 58 is field 7, channel.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    channel_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly filled message to the exception and rethrows it
                            // unchecked, since dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are turned into InvalidProtocolBufferException
                            // with the same message text, so callers see one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return, so after its loop ends control falls into this
                // case and the default instance is returned.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked creation: the first test avoids locking once PARSER exists, and
                // the second stops two threads that both saw null from each creating a parser.
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Locks on the class object so only one thread at a time can run the inner
                        // check.
                        synchronized (PbMobVoiceReq.class) {
                            if (PARSER == null) {
                                // The parser keeps DEFAULT_INSTANCE as its prototype, so parsing
                                // through it goes back into this same dynamicMethod.
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PbMobVoiceReq>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Every call after the first returns the same parser object.
                    return PARSER;
                }
            }
            // Reached for any method value without a case above; the caller gets
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }


        /**
         * One frozen instance per class, shared as the prototype for parsing, building and
         * clearing fields.
         */
        private static final PbMobVoiceReq DEFAULT_INSTANCE;

        static {
            // Built with the private constructor, so every field holds its empty or zero default.
            DEFAULT_INSTANCE = new PbMobVoiceReq();
            // Frozen right after creation; every clear method copies values from this instance, so
            // it must keep its defaults.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the shared frozen default; every call returns the same object.
         */
        public static PbMobVoiceReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so that a parser assigned under the lock is seen fully built by threads that
         * read it without locking.
         */
        private static volatile Parser<PbMobVoiceReq> PARSER;

        /**
         * Goes through getParserForType, which ends in the GET_PARSER case above and so shares the
         * lazily created parser.
         */
        public static Parser<PbMobVoiceReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads fields can
     * take either.
     */
    public interface PbMobVoiceReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string app = 1;</code>
         */
        String getApp();

        /**
         * <code>string app = 1;</code>
         */
        ByteString
        getAppBytes();

        /**
         * <code>string context = 2;</code>
         */
        String getContext();

        /**
         * <code>string context = 2;</code>
         */
        ByteString
        getContextBytes();

        /**
         * <code>string clzName = 3;</code>
         */
        String getClzName();

        /**
         * <code>string clzName = 3;</code>
         */
        ByteString
        getClzNameBytes();

        /**
         * <code>bytes data = 4;</code>
         */
        ByteString getData();

        /**
         * <code>int32 serverType = 5;</code>
         */
        int getServerType();

        /**
         * <code>string os = 6;</code>
         */
        String getOs();

        /**
         * <code>string os = 6;</code>
         */
        ByteString
        getOsBytes();

        /**
         * <code>string channel = 7;</code>
         */
        String getChannel();

        /**
         * <code>string channel = 7;</code>
         */
        ByteString
        getChannelBytes();
    }

    /**
     * Protobuf type {@code PbMobVoiceResp}
     */
    public static final class PbMobVoiceResp extends
            GeneratedMessageLite<
                    PbMobVoiceResp, PbMobVoiceResp.Builder> implements
            PbMobVoiceRespOrBuilder {
        /**
         * Sets every string to "" and data to ByteString.EMPTY; code_, sysTime_ and serverType_
         * start at Java's zero defaults.
         */
        private PbMobVoiceResp() {
            msg_ = "";
            app_ = "";
            context_ = "";
            clzName_ = "";
            data_ = ByteString.EMPTY;
        }

        /**
         * Field 1 is a varint here, so its tag is 1 << 3 | 0 = 8, unlike field 1 in the request,
         * which is a string.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * Zero means absent on the wire; a value of 0 set by a caller is indistinguishable from no
         * value.
         */
        private int code_;

        /**
         * <code>int32 code = 1;</code>
         */
        public int getCode() {
            return code_;
        }

        /**
         * <code>int32 code = 1;</code>
         */
        private void setCode(int value) {

            // Any int is stored; negative codes take 10 varint bytes when written.
            code_ = value;
        }

        /**
         * <code>int32 code = 1;</code>
         */
        private void clearCode() {

            // Sets 0, removing field 1 from the output.
            code_ = 0;
        }

        /**
         * Field 2, string, tag 18.
         */
        public static final int MSG_FIELD_NUMBER = 2;
        /**
         * Never null; "" means no message text and is not written.
         */
        private String msg_;

        /**
         * <code>string msg = 2;</code>
         */
        public String getMsg() {
            return msg_;
        }

        /**
         * <code>string msg = 2;</code>
         */
        public ByteString
        getMsgBytes() {
            // Encodes msg_ to UTF-8 on each call, with no cached copy.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * <code>string msg = 2;</code>
         */
        private void setMsg(
                String value) {
            // Refuses null so isEmpty in writeTo can't fail.
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        /**
         * <code>string msg = 2;</code>
         */
        private void clearMsg() {

            // Resets to "" from the default instance.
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
            // Rejects malformed UTF-8 before msg_ changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            msg_ = value.toStringUtf8();
        }

        /**
         * Field 3 here, tag 26; in the request app is field 1, so request bytes parsed as a
         * response would put values under different names.
         */
        public static final int APP_FIELD_NUMBER = 3;
        /**
         * Same null-free rule as the other string fields.
         */
        private String app_;

        /**
         * <code>string app = 3;</code>
         */
        public String getApp() {
            return app_;
        }

        /**
         * <code>string app = 3;</code>
         */
        public ByteString
        getAppBytes() {
            // Fresh UTF-8 encoding on each call.
            return ByteString.copyFromUtf8(app_);
        }

        /**
         * <code>string app = 3;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the non-null value as is; "" means field 3 is omitted.
            app_ = value;
        }

        /**
         * <code>string app = 3;</code>
         */
        private void clearApp() {

            // Restores the default "".
            app_ = getDefaultInstance().getApp();
        }

        /**
         * <code>string app = 3;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation first, so a rejected value leaves app_ unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        /**
         * Field 4 here, tag 34; the request uses field 2 for context.
         */
        public static final int CONTEXT_FIELD_NUMBER = 4;
        private String context_;

        /**
         * <code>string context = 4;</code>
         */
        public String getContext() {
            return context_;
        }

        /**
         * <code>string context = 4;</code>
         */
        public ByteString
        getContextBytes() {
            // Encodes context_ freshly each call.
            return ByteString.copyFromUtf8(context_);
        }

        /**
         * <code>string context = 4;</code>
         */
        private void setContext(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the checked non-null value.
            context_ = value;
        }

        /**
         * <code>string context = 4;</code>
         */
        private void clearContext() {

            // Resets context_ to "".
            context_ = getDefaultInstance().getContext();
        }

        /**
         * <code>string context = 4;</code>
         */
        private void setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on invalid UTF-8 before assignment.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            context_ = value.toStringUtf8();
        }

        /**
         * Field 5 as an int64 varint, tag 40.
         */
        public static final int SYSTIME_FIELD_NUMBER = 5;
        /**
         * A long defaulting to 0; writeTo leaves it out when 0.
         */
        private long sysTime_;

        /**
         * <code>int64 sysTime = 5;</code>
         */
        public long getSysTime() {
            return sysTime_;
        }

        /**
         * <code>int64 sysTime = 5;</code>
         */
        private void setSysTime(long value) {

            // Any long is accepted; a value below 128 encodes in one byte, a negative one in ten.
            sysTime_ = value;
        }

        /**
         * <code>int64 sysTime = 5;</code>
         */
        private void clearSysTime() {

            // Sets 0L, the default, so field 5 vanishes from the output.
            sysTime_ = 0L;
        }

        /**
         * Field 6, string, tag 50.
         */
        public static final int CLZNAME_FIELD_NUMBER = 6;
        private String clzName_;

        /**
         * <code>string clzName = 6;</code>
         */
        public String getClzName() {
            return clzName_;
        }

        /**
         * <code>string clzName = 6;</code>
         */
        public ByteString
        getClzNameBytes() {
            // Re-encodes clzName_ on every call.
            return ByteString.copyFromUtf8(clzName_);
        }

        /**
         * <code>string clzName = 6;</code>
         */
        private void setClzName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the non-null value; empty text is valid and omitted on write.
            clzName_ = value;
        }

        /**
         * <code>string clzName = 6;</code>
         */
        private void clearClzName() {

            // Resets to the default "".
            clzName_ = getDefaultInstance().getClzName();
        }

        /**
         * <code>string clzName = 6;</code>
         */
        private void setClzNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates before assignment, as the other byte setters do.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            clzName_ = value.toStringUtf8();
        }

        /**
         * Field 7, bytes, tag 58.
         */
        public static final int DATA_FIELD_NUMBER = 7;
        /**
         * Starts as ByteString.EMPTY, which VISIT uses as the unset marker by reference.
         */
        private ByteString data_;

        /**
         * <code>bytes data = 7;</code>
         */
        public ByteString getData() {
            return data_;
        }

        /**
         * <code>bytes data = 7;</code>
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored by reference; no UTF-8 rule applies to raw bytes.
            data_ = value;
        }

        /**
         * <code>bytes data = 7;</code>
         */
        private void clearData() {

            // Restores ByteString.EMPTY from the default instance.
            data_ = getDefaultInstance().getData();
        }

        /**
         * Field 8, varint, tag 8 << 3 | 0 = 64.
         */
        public static final int SERVERTYPE_FIELD_NUMBER = 8;
        private int serverType_;

        /**
         * <code>int32 serverType = 8;</code>
         */
        public int getServerType() {
            return serverType_;
        }

        /**
         * <code>int32 serverType = 8;</code>
         */
        private void setServerType(int value) {

            // Any int is accepted; 0 means absent on the wire.
            serverType_ = value;
        }

        /**
         * <code>int32 serverType = 8;</code>
         */
        private void clearServerType() {

            // Sets 0, removing field 8 from the output.
            serverType_ = 0;
        }

        /**
         * Writes fields 1 to 8 in order, skipping each one at its default; a response with only
         * code 0 and empty strings writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A success code of 0 is not written at all; the reader sees the same 0 as its
            // default.
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!msg_.isEmpty()) {
                output.writeString(2, getMsg());
            }
            if (!app_.isEmpty()) {
                output.writeString(3, getApp());
            }
            if (!context_.isEmpty()) {
                output.writeString(4, getContext());
            }
            // sysTime is written as int64; 1000 takes a two-byte varint.
            if (sysTime_ != 0L) {
                output.writeInt64(5, sysTime_);
            }
            if (!clzName_.isEmpty()) {
                output.writeString(6, getClzName());
            }
            // data is tested by content here; a zero-length ByteString of any identity is skipped.
            if (!data_.isEmpty()) {
                output.writeBytes(7, data_);
            }
            // serverType comes last as field 8.
            if (serverType_ != 0) {
                output.writeInt32(8, serverType_);
            }
        }

        /**
         * Computes the byte count writeTo would emit, using the same default-skipping tests.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks "not yet computed"; any other value is a cached result.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Reset to zero so the sum counts only fields that pass their tests.
            size = 0;
            if (code_ != 0) {
                // code 1 costs 1 tag byte + 1 varint byte = 2.
                size += CodedOutputStream.computeInt32Size(1, code_);
            }
            if (!msg_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMsg());
            }
            if (!app_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getApp());
            }
            if (!context_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getContext());
            }
            if (sysTime_ != 0L) {
                // sysTime 1000 costs 1 + 2 = 3 bytes.
                size += CodedOutputStream.computeInt64Size(5, sysTime_);
            }
            if (!clzName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getClzName());
            }
            if (!data_.isEmpty()) {
                // 10 bytes of data cost 1 tag + 1 length + 10 = 12.
                size += CodedOutputStream.computeBytesSize(7, data_);
            }
            if (serverType_ != 0) {
                // serverType 1 adds 2 bytes under tag 64.
                size += CodedOutputStream.computeInt32Size(8, serverType_);
            }
            // Caches the total on this instance for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a ByteString holding one response; malformed input throws
         * InvalidProtocolBufferException.
         */
        public static PbMobVoiceResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Passes the registry on to the library; this message's loop doesn't read it.
         */
        public static PbMobVoiceResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses a byte array holding exactly one response, without a length prefix.
         */
        public static PbMobVoiceResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PbMobVoiceResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as one message.
         */
        public static PbMobVoiceResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbMobVoiceResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length, then that many bytes, leaving the stream at the next message.
         */
        public static PbMobVoiceResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited parse with a registry passed through.
         */
        public static PbMobVoiceResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream until tag 0.
         */
        public static PbMobVoiceResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbMobVoiceResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder starting from every default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbMobVoiceResp prototype) {
            // Builder starting from defaults with every non-default field of prototype merged in.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code PbMobVoiceResp}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbMobVoiceResp, Builder> implements
                PbMobVoiceRespOrBuilder {
            // Construct using PbMobVoiceResp.newBuilder()
            private Builder() {
                // Wraps the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 code = 1;</code>
             */
            public int getCode() {
                // Reads code from the builder's current instance.
                return instance.getCode();
            }

            /**
             * <code>int32 code = 1;</code>
             */
            public Builder setCode(int value) {
                // Copies before the change so earlier built responses keep their code.
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>int32 code = 1;</code>
             */
            public Builder clearCode() {
                // Resets code to 0 on the copied instance.
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            /**
             * <code>string msg = 2;</code>
             */
            public String getMsg() {
                // Returns msg as currently set, "" by default.
                return instance.getMsg();
            }

            /**
             * <code>string msg = 2;</code>
             */
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder setMsg(
                    String value) {
                // Copy first, then set; null throws from the instance setter.
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder clearMsg() {
                // Resets msg to "".
                copyOnWrite();
                instance.clearMsg();
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                // Validates UTF-8 in the instance setter after copying.
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }


            /**
             * <code>string app = 3;</code>
             */
            public String getApp() {
                // Reads field 3, app.
                return instance.getApp();
            }

            /**
             * <code>string app = 3;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }

            /**
             * <code>string app = 3;</code>
             */
            public Builder setApp(
                    String value) {
                // Copies, then sets app; chained calls continue from the return value.
                copyOnWrite();
                instance.setApp(value);
                return this;
            }

            /**
             * <code>string app = 3;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }

            /**
             * <code>string app = 3;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                // Byte form of setApp with UTF-8 validation.
                copyOnWrite();
                instance.setAppBytes(value);
                return this;
            }


            /**
             * <code>string context = 4;</code>
             */
            public String getContext() {
                // Reads field 4, context.
                return instance.getContext();
            }

            /**
             * <code>string context = 4;</code>
             */
            public ByteString
            getContextBytes() {
                return instance.getContextBytes();
            }

            /**
             * <code>string context = 4;</code>
             */
            public Builder setContext(
                    String value) {
                // Copies, then stores context.
                copyOnWrite();
                instance.setContext(value);
                return this;
            }

            /**
             * <code>string context = 4;</code>
             */
            public Builder clearContext() {
                copyOnWrite();
                instance.clearContext();
                return this;
            }

            /**
             * <code>string context = 4;</code>
             */
            public Builder setContextBytes(
                    ByteString value) {
                // Rejects malformed bytes, leaving context unchanged.
                copyOnWrite();
                instance.setContextBytes(value);
                return this;
            }


            /**
             * <code>int64 sysTime = 5;</code>
             */
            public long getSysTime() {
                // Returns sysTime, 0 until set.
                return instance.getSysTime();
            }

            /**
             * <code>int64 sysTime = 5;</code>
             */
            public Builder setSysTime(long value) {
                // Copies the instance, then stores any long.
                copyOnWrite();
                instance.setSysTime(value);
                return this;
            }

            /**
             * <code>int64 sysTime = 5;</code>
             */
            public Builder clearSysTime() {
                // Resets sysTime to 0L.
                copyOnWrite();
                instance.clearSysTime();
                return this;
            }


            /**
             * <code>string clzName = 6;</code>
             */
            public String getClzName() {
                // Reads clzName from the current instance.
                return instance.getClzName();
            }

            /**
             * <code>string clzName = 6;</code>
             */
            public ByteString
            getClzNameBytes() {
                return instance.getClzNameBytes();
            }

            /**
             * <code>string clzName = 6;</code>
             */
            public Builder setClzName(
                    String value) {
                // Copies, then sets clzName.
                copyOnWrite();
                instance.setClzName(value);
                return this;
            }

            /**
             * <code>string clzName = 6;</code>
             */
            public Builder clearClzName() {
                copyOnWrite();
                instance.clearClzName();
                return this;
            }

            /**
             * <code>string clzName = 6;</code>
             */
            public Builder setClzNameBytes(
                    ByteString value) {
                // Byte form with UTF-8 check.
                copyOnWrite();
                instance.setClzNameBytes(value);
                return this;
            }


            /**
             * <code>bytes data = 7;</code>
             */
            public ByteString getData() {
                // Returns data, ByteString.EMPTY until set.
                return instance.getData();
            }

            /**
             * <code>bytes data = 7;</code>
             */
            public Builder setData(ByteString value) {
                // Copies, then stores the bytes by reference.
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>bytes data = 7;</code>
             */
            public Builder clearData() {
                // Restores ByteString.EMPTY.
                copyOnWrite();
                instance.clearData();
                return this;
            }


            /**
             * <code>int32 serverType = 8;</code>
             */
            public int getServerType() {
                // Returns serverType, 0 until set.
                return instance.getServerType();
            }

            /**
             * <code>int32 serverType = 8;</code>
             */
            public Builder setServerType(int value) {
                // Copies, then stores any int.
                copyOnWrite();
                instance.setServerType(value);
                return this;
            }

            /**
             * <code>int32 serverType = 8;</code>
             */
            public Builder clearServerType() {
                // Resets serverType to 0.
                copyOnWrite();
                instance.clearServerType();
                return this;
            }
        }

        /**
         * Same dispatch as the request's dynamicMethod, with cases for eight fields.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Fresh response with every field at its default.
                case NEW_MUTABLE_INSTANCE: {
                    return new PbMobVoiceResp();
                }
                // Returns non-null for every instance; no required fields exist.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No lists to freeze in this message.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Builder creation for newBuilder.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merge or compare of every field with other, using default-value tests as
                // has-flags.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbMobVoiceResp other = (PbMobVoiceResp) arg1;
                    // code 0 in other never overwrites a local code when merging; a non-zero value
                    // does.
                    code_ = visitor.visitInt(code_ != 0,
                            code_,
                            other.code_ != 0,
                            other.code_);
                    // A non-empty msg in other replaces the local msg.
                    msg_ = visitor.visitString(
                            !msg_.isEmpty(),
                            msg_,
                            !other.msg_.isEmpty(),
                            other.msg_);
                    app_ = visitor.visitString(
                            !app_.isEmpty(),
                            app_,
                            !other.app_.isEmpty(),
                            other.app_);
                    context_ = visitor.visitString(
                            !context_.isEmpty(),
                            context_,
                            !other.context_.isEmpty(),
                            other.context_);
                    // sysTime follows the zero-means-unset rule; other's 0 keeps the local time.
                    sysTime_ = visitor.visitLong(sysTime_ != 0L,
                            sysTime_,
                            other.sysTime_ != 0L,
                            other.sysTime_);
                    clzName_ = visitor.visitString(
                            !clzName_.isEmpty(),
                            clzName_,
                            !other.clzName_.isEmpty(),
                            other.clzName_);
                    // data counts as set when it isn't the ByteString.EMPTY object itself.
                    data_ = visitor.visitByteString(
                            data_ != ByteString.EMPTY,
                            data_, other.data_ != ByteString.EMPTY, other.data_);
                    // serverType merge: other's non-zero value wins.
                    serverType_ = visitor.visitInt(
                            serverType_ != 0,
                            serverType_,
                            other.serverType_ != 0,
                            other.serverType_);
                    // The branch is empty; this message has no bitField0_ to combine.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    // Returns this, now holding the merged values.
                    return this;
                }
                // Reads fields from the CodedInputStream in arg0; the registry in arg1 isn't used
                // here.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Ends on tag 0 or when skipField reports an end-group tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            // 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unlisted tags are skipped; their values aren't kept anywhere on
                                // the message.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1, code, as a varint.
                                case 8: {
                                    int s = input.readInt32();

                                    code_ = s;
                                    break;
                                }
                                // Tag 18 is field 2, msg; a repeated occurrence overwrites the
                                // earlier value.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, app.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                                // Tag 34 is field 4, context.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    context_ = s;
                                    break;
                                }
                                // Tag 40 is field 5 read as int64; the request uses the same tag
                                // for an int32 serverType.
                                case 40: {
                                    long s = input.readInt64();

                                    sysTime_ = s;
                                    break;
                                }
                                // Tag 50 is field 6, clzName.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    clzName_ = s;
                                    break;
                                }
                                // Tag 58 is field 7, raw bytes.
                                case 58: {
                                    ByteString s = input.readBytes();

                                    data_ = s;
                                    break;
                                }
                                // Tag 64 is field 8, serverType.
                                case 64: {
                                    int s = input.readInt32();

                                    serverType_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrows unchecked with the partly filled message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Wraps other I/O errors as InvalidProtocolBufferException, keeping
                            // the message text.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through from MERGE_FROM_STREAM when its loop ends, as well as
                // directly.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the shared parser.
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Class-level lock so only one parser is ever assigned.
                        synchronized (PbMobVoiceResp.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PbMobVoiceResp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Returns the single parser for every later call.
                    return PARSER;
                }
            }
            // Any method value without a case ends here with UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen default shared by parsing, building and clear methods.
         */
        private static final PbMobVoiceResp DEFAULT_INSTANCE;

        static {
            // All fields at their defaults.
            DEFAULT_INSTANCE = new PbMobVoiceResp();
            // Frozen so the shared defaults can't drift.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same object on every call.
         */
        public static PbMobVoiceResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the unlocked read in GET_PARSER sees a fully built parser.
         */
        private static volatile Parser<PbMobVoiceResp> PARSER;

        /**
         * Delegates to the GET_PARSER case through getParserForType.
         */
        public static Parser<PbMobVoiceResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the response and its builder.
     */
    public interface PbMobVoiceRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int32 code = 1;</code>
         */
        int getCode();

        /**
         * <code>string msg = 2;</code>
         */
        String getMsg();

        /**
         * <code>string msg = 2;</code>
         */
        ByteString
        getMsgBytes();

        /**
         * <code>string app = 3;</code>
         */
        String getApp();

        /**
         * <code>string app = 3;</code>
         */
        ByteString
        getAppBytes();

        /**
         * <code>string context = 4;</code>
         */
        String getContext();

        /**
         * <code>string context = 4;</code>
         */
        ByteString
        getContextBytes();

        /**
         * <code>int64 sysTime = 5;</code>
         */
        long getSysTime();

        /**
         * <code>string clzName = 6;</code>
         */
        String getClzName();

        /**
         * <code>string clzName = 6;</code>
         */
        ByteString
        getClzNameBytes();

        /**
         * <code>bytes data = 7;</code>
         */
        ByteString getData();

        /**
         * <code>int32 serverType = 8;</code>
         */
        int getServerType();
    }

    /**
     * Protobuf type {@code PbMobVoiceNotice}
     */
    public static final class PbMobVoiceNotice extends
            GeneratedMessageLite<
                    PbMobVoiceNotice, PbMobVoiceNotice.Builder> implements
            PbMobVoiceNoticeOrBuilder {
        /**
         * Besides the empty strings and bytes, filter_ starts as the shared immutable empty list,
         * which the first add replaces with a mutable copy.
         */
        private PbMobVoiceNotice() {
            app_ = "";
            clzName_ = "";
            data_ = ByteString.EMPTY;
            filter_ = emptyProtobufList();
        }

        /**
         * OR-ed with the other message's value during a merge in VISIT.
         */
        private int bitField0_;
        /**
         * Field 1, string, tag 10.
         */
        public static final int APP_FIELD_NUMBER = 1;
        private String app_;

        /**
         * <code>string app = 1;</code>
         */
        public String getApp() {
            return app_;
        }

        /**
         * <code>string app = 1;</code>
         */
        public ByteString
        getAppBytes() {
            // Encodes app_ on every call.
            return ByteString.copyFromUtf8(app_);
        }

        /**
         * <code>string app = 1;</code>
         */
        private void setApp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the non-null value; "" is omitted on write.
            app_ = value;
        }

        /**
         * <code>string app = 1;</code>
         */
        private void clearApp() {

            // Restores "" from the default instance.
            app_ = getDefaultInstance().getApp();
        }

        /**
         * <code>string app = 1;</code>
         */
        private void setAppBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before app_ changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            app_ = value.toStringUtf8();
        }

        /**
         * Field 2 as an int64 varint, tag 2 << 3 | 0 = 16.
         */
        public static final int SYSTIME_FIELD_NUMBER = 2;
        private long sysTime_;

        /**
         * <code>int64 sysTime = 2;</code>
         */
        public long getSysTime() {
            return sysTime_;
        }

        /**
         * <code>int64 sysTime = 2;</code>
         */
        private void setSysTime(long value) {

            // Any long accepted; 0 drops the field from output.
            sysTime_ = value;
        }

        /**
         * <code>int64 sysTime = 2;</code>
         */
        private void clearSysTime() {

            // Sets 0L.
            sysTime_ = 0L;
        }

        /**
         * Field 3, string, tag 26.
         */
        public static final int CLZNAME_FIELD_NUMBER = 3;
        private String clzName_;

        /**
         * <code>string clzName = 3;</code>
         */
        public String getClzName() {
            return clzName_;
        }

        /**
         * <code>string clzName = 3;</code>
         */
        public ByteString
        getClzNameBytes() {
            // Fresh UTF-8 encoding per call.
            return ByteString.copyFromUtf8(clzName_);
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void setClzName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the checked value.
            clzName_ = value;
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void clearClzName() {

            // Restores "".
            clzName_ = getDefaultInstance().getClzName();
        }

        /**
         * <code>string clzName = 3;</code>
         */
        private void setClzNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 first.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            clzName_ = value.toStringUtf8();
        }

        /**
         * Field 4, bytes, tag 34.
         */
        public static final int DATA_FIELD_NUMBER = 4;
        private ByteString data_;

        /**
         * <code>bytes data = 4;</code>
         */
        public ByteString getData() {
            return data_;
        }

        /**
         * <code>bytes data = 4;</code>
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored by reference without copying.
            data_ = value;
        }

        /**
         * <code>bytes data = 4;</code>
         */
        private void clearData() {

            // Restores ByteString.EMPTY.
            data_ = getDefaultInstance().getData();
        }

        /**
         * Field 5, varint, tag 40.
         */
        public static final int SERVERTYPE_FIELD_NUMBER = 5;
        private int serverType_;

        /**
         * <code>int32 serverType = 5;</code>
         */
        public int getServerType() {
            return serverType_;
        }

        /**
         * <code>int32 serverType = 5;</code>
         */
        private void setServerType(int value) {

            // Any int; 0 means absent.
            serverType_ = value;
        }

        /**
         * <code>int32 serverType = 5;</code>
         */
        private void clearServerType() {

            // Resets to 0.
            serverType_ = 0;
        }

        /**
         * Field 6 holds repeated sub-messages, each written as its own length-delimited record
         * under tag 6 << 3 | 2 = 50.
         */
        public static final int FILTER_FIELD_NUMBER = 6;
        /**
         * Either the shared empty list or a list owned by this instance; the mutators below switch
         * to an owned copy before changing it.
         */
        private Internal.ProtobufList<PbNoticeFilter> filter_;

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        public List<PbNoticeFilter> getFilterList() {
            // Returns the internal list itself, not a copy; on the builder side it is wrapped as
            // unmodifiable before being handed out.
            return filter_;
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        public List<? extends PbNoticeFilterOrBuilder>
        getFilterOrBuilderList() {
            // Same list, typed as the read-only interface of each element.
            return filter_;
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        public int getFilterCount() {
            // Number of filters; 0 for a new message.
            return filter_.size();
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        public PbNoticeFilter getFilter(int index) {
            // Throws IndexOutOfBoundsException when index is outside 0 to count - 1.
            return filter_.get(index);
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        public PbNoticeFilterOrBuilder getFilterOrBuilder(
                int index) {
            // Same element as getFilter, typed as the read-only interface.
            return filter_.get(index);
        }

        /**
         * The shared empty list and frozen lists refuse changes, so they are replaced by a mutable
         * copy holding the same elements before any change.
         */
        private void ensureFilterIsMutable() {
            if (!filter_.isModifiable()) {
                filter_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(filter_);
            }
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void setFilter(
                int index, PbNoticeFilter value) {
            // Null elements are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterIsMutable();
            // Replaces the element at index; an out-of-range index throws after the copy has been
            // made.
            filter_.set(index, value);
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void setFilter(
                int index, PbNoticeFilter.Builder builderForValue) {
            ensureFilterIsMutable();
            // build() takes a snapshot, so later changes to builderForValue don't reach the stored
            // filter.
            filter_.set(index, builderForValue.build());
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void addFilter(PbNoticeFilter value) {
            // Null is refused so writeTo never meets a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterIsMutable();
            // Appends at the end, so filters are written in insertion order.
            filter_.add(value);
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void addFilter(
                int index, PbNoticeFilter value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFilterIsMutable();
            // Inserts at index and shifts later elements up; index may equal the count to append.
            filter_.add(index, value);
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void addFilter(
                PbNoticeFilter.Builder builderForValue) {
            ensureFilterIsMutable();
            // Appends a snapshot of the builder's current state.
            filter_.add(builderForValue.build());
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void addFilter(
                int index, PbNoticeFilter.Builder builderForValue) {
            ensureFilterIsMutable();
            // Inserts a snapshot at index, shifting later entries.
            filter_.add(index, builderForValue.build());
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void addAllFilter(
                Iterable<? extends PbNoticeFilter> values) {
            // Makes the list mutable before the library copies each element of values into it in
            // iteration order.
            ensureFilterIsMutable();
            AbstractMessageLite.addAll(
                    values, filter_);
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void clearFilter() {
            // Swaps in the shared empty list instead of clearing the old one in place, so a list
            // obtained earlier from getFilterList keeps its entries.
            filter_ = emptyProtobufList();
        }

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        private void removeFilter(int index) {
            ensureFilterIsMutable();
            // Removes the element at index; later elements shift down by one.
            filter_.remove(index);
        }

        /**
         * Writes scalar fields 1 to 5 when non-default, then every filter in list order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!app_.isEmpty()) {
                output.writeString(1, getApp());
            }
            // sysTime 0 is skipped.
            if (sysTime_ != 0L) {
                output.writeInt64(2, sysTime_);
            }
            if (!clzName_.isEmpty()) {
                output.writeString(3, getClzName());
            }
            if (!data_.isEmpty()) {
                output.writeBytes(4, data_);
            }
            if (serverType_ != 0) {
                output.writeInt32(5, serverType_);
            }
            // Each filter is written even if all its fields are empty; an empty filter costs 2
            // bytes, tag 50 and length 0.
            for (int i = 0; i < filter_.size(); i++) {
                output.writeMessage(6, filter_.get(i));
            }
        }

        /**
         * Adds scalar sizes and each filter's framed size, matching writeTo.
         */
        @Override
        public int getSerializedSize() {
            // -1 means not computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!app_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getApp());
            }
            if (sysTime_ != 0L) {
                // sysTime 1 costs 1 tag byte + 1 varint byte = 2.
                size += CodedOutputStream.computeInt64Size(2, sysTime_);
            }
            if (!clzName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getClzName());
            }
            if (!data_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(4, data_);
            }
            if (serverType_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, serverType_);
            }
            // Each filter adds tag, length and body; a filter of 13 bytes costs 1 + 1 + 13 = 15.
            for (int i = 0; i < filter_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(6, filter_.get(i));
            }
            // Cached for later calls on this instance.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole ByteString as one notice; nested filters are parsed as they are met.
         */
        public static PbMobVoiceNotice parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Registry form; the registry is passed on when nested filters are read.
         */
        public static PbMobVoiceNotice parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array parse of exactly one notice.
         */
        public static PbMobVoiceNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PbMobVoiceNotice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one notice.
         */
        public static PbMobVoiceNotice parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbMobVoiceNotice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static PbMobVoiceNotice parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited parse with a registry.
         */
        public static PbMobVoiceNotice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream until tag 0.
         */
        public static PbMobVoiceNotice parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbMobVoiceNotice parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder starting from defaults with an empty filter list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbMobVoiceNotice prototype) {
            // Builder starting from defaults with prototype merged in; its filters are appended to
            // the empty list.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code PbMobVoiceNotice}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbMobVoiceNotice, Builder> implements
                PbMobVoiceNoticeOrBuilder {
            // Construct using PbMobVoiceNotice.newBuilder()
            private Builder() {
                // Wraps the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string app = 1;</code>
             */
            public String getApp() {
                // Reads app from the current instance.
                return instance.getApp();
            }

            /**
             * <code>string app = 1;</code>
             */
            public ByteString
            getAppBytes() {
                return instance.getAppBytes();
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder setApp(
                    String value) {
                // Copies, then sets app.
                copyOnWrite();
                instance.setApp(value);
                return this;
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder clearApp() {
                // Resets app to "".
                copyOnWrite();
                instance.clearApp();
                return this;
            }

            /**
             * <code>string app = 1;</code>
             */
            public Builder setAppBytes(
                    ByteString value) {
                // Byte form with UTF-8 validation.
                copyOnWrite();
                instance.setAppBytes(value);
                return this;
            }


            /**
             * <code>int64 sysTime = 2;</code>
             */
            public long getSysTime() {
                // Returns sysTime, 0 until set.
                return instance.getSysTime();
            }

            /**
             * <code>int64 sysTime = 2;</code>
             */
            public Builder setSysTime(long value) {
                // Copies, then stores any long.
                copyOnWrite();
                instance.setSysTime(value);
                return this;
            }

            /**
             * <code>int64 sysTime = 2;</code>
             */
            public Builder clearSysTime() {
                // Resets sysTime to 0L.
                copyOnWrite();
                instance.clearSysTime();
                return this;
            }


            /**
             * <code>string clzName = 3;</code>
             */
            public String getClzName() {
                // Reads clzName.
                return instance.getClzName();
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public ByteString
            getClzNameBytes() {
                return instance.getClzNameBytes();
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder setClzName(
                    String value) {
                // Copies, then sets clzName.
                copyOnWrite();
                instance.setClzName(value);
                return this;
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder clearClzName() {
                copyOnWrite();
                instance.clearClzName();
                return this;
            }

            /**
             * <code>string clzName = 3;</code>
             */
            public Builder setClzNameBytes(
                    ByteString value) {
                // Byte form with UTF-8 validation.
                copyOnWrite();
                instance.setClzNameBytes(value);
                return this;
            }


            /**
             * <code>bytes data = 4;</code>
             */
            public ByteString getData() {
                // Returns data, ByteString.EMPTY until set.
                return instance.getData();
            }

            /**
             * <code>bytes data = 4;</code>
             */
            public Builder setData(ByteString value) {
                // Copies, then stores the bytes.
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            /**
             * <code>bytes data = 4;</code>
             */
            public Builder clearData() {
                // Restores ByteString.EMPTY.
                copyOnWrite();
                instance.clearData();
                return this;
            }


            /**
             * <code>int32 serverType = 5;</code>
             */
            public int getServerType() {
                // Returns serverType.
                return instance.getServerType();
            }

            /**
             * <code>int32 serverType = 5;</code>
             */
            public Builder setServerType(int value) {
                // Copies, then stores any int.
                copyOnWrite();
                instance.setServerType(value);
                return this;
            }

            /**
             * <code>int32 serverType = 5;</code>
             */
            public Builder clearServerType() {
                // Resets serverType to 0.
                copyOnWrite();
                instance.clearServerType();
                return this;
            }


            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public List<PbNoticeFilter> getFilterList() {
                // Wraps the instance's list as unmodifiable so callers change filters only through
                // the builder methods, which copy first.
                return Collections.unmodifiableList(
                        instance.getFilterList());
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public int getFilterCount() {
                // Count of filters in the builder's instance.
                return instance.getFilterCount();
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public PbNoticeFilter getFilter(int index) {
                // Throws for an index outside the current range.
                return instance.getFilter(index);
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder setFilter(
                    int index, PbNoticeFilter value) {
                // Copies, then replaces the filter at index; null throws NullPointerException.
                copyOnWrite();
                instance.setFilter(index, value);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder setFilter(
                    int index, PbNoticeFilter.Builder builderForValue) {
                copyOnWrite();
                // The instance builds a snapshot from builderForValue.
                instance.setFilter(
                        index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder addFilter(PbNoticeFilter value) {
                // Copies, then appends; null throws.
                copyOnWrite();
                instance.addFilter(value);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder addFilter(
                    int index, PbNoticeFilter value) {
                // Copies, then inserts at index.
                copyOnWrite();
                instance.addFilter(index, value);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder addFilter(
                    PbNoticeFilter.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot of the given builder.
                instance.addFilter(builderForValue);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder addFilter(
                    int index, PbNoticeFilter.Builder builderForValue) {
                copyOnWrite();
                // Inserts a snapshot at index.
                instance.addFilter(
                        index, builderForValue);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder addAllFilter(
                    Iterable<? extends PbNoticeFilter> values) {
                copyOnWrite();
                // Copies, then appends every value in iteration order.
                instance.addAllFilter(values);
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder clearFilter() {
                copyOnWrite();
                // Copies, then swaps in the shared empty list.
                instance.clearFilter();
                return this;
            }

            /**
             * <code>repeated .PbNoticeFilter filter = 6;</code>
             */
            public Builder removeFilter(int index) {
                copyOnWrite();
                // Copies, then removes the filter at index.
                instance.removeFilter(index);
                return this;
            }
        }

        /**
         * Same dispatch as the other messages, plus handling for the repeated filter field.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh notice with every field at its default and the shared empty filter
                    // list.
                    return new PbMobVoiceNotice();
                }
                case IS_INITIALIZED: {
                    // Non-null for every instance; filters have no required fields either.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the filter list so a built notice can't gain or lose filters; the
                    // mutators later copy it before any change.
                    filter_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder creation for newBuilder.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbMobVoiceNotice other = (PbMobVoiceNotice) arg1;
                    // A non-empty app in other replaces the local one when merging.
                    app_ = visitor.visitString(!app_.isEmpty(),
                            app_,
                            !other.app_.isEmpty(),
                            other.app_);
                    // Other's sysTime wins only when non-zero.
                    sysTime_ = visitor.visitLong(sysTime_ != 0L,
                            sysTime_,
                            other.sysTime_ != 0L,
                            other.sysTime_);
                    // clzName: non-empty wins.
                    clzName_ = visitor.visitString(
                            !clzName_.isEmpty(),
                            clzName_,
                            !other.clzName_.isEmpty(),
                            other.clzName_);
                    // data counts as set when it isn't the ByteString.EMPTY object itself.
                    data_ = visitor.visitByteString(
                            data_ != ByteString.EMPTY,
                            data_, other.data_ != ByteString.EMPTY, other.data_);
                    // serverType: non-zero wins.
                    serverType_ = visitor.visitInt(
                            serverType_ != 0,
                            serverType_,
                            other.serverType_ != 0,
                            other.serverType_);
                    // When merging, other's filters are appended after the local ones, e.g. 2
                    // local plus 1 other gives 3 in that order.
                    filter_ = visitor.visitList(filter_, other.filter_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Combines has-bits by OR during a merge only; other visitors leave
                        // bitField0_ alone.
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this with the merged fields and list.
                    return this;
                }
                // Reads the notice from arg0; the registry in arg1 is passed on to nested filter
                // parsing.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Ends on tag 0 or an end-group tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            // 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unlisted tags are skipped and their values dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, app; a later occurrence overwrites.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    app_ = s;
                                    break;
                                }
                                // Tag 16 is field 2 as an int64 varint.
                                case 16: {
                                    long s = input.readInt64();

                                    sysTime_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, clzName.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    clzName_ = s;
                                    break;
                                }
                                // Tag 34 is field 4, raw bytes.
                                case 34: {
                                    ByteString s = input.readBytes();

                                    data_ = s;
                                    break;
                                }
                                // Tag 40 is field 5, serverType.
                                case 40: {
                                    int s = input.readInt32();

                                    serverType_ = s;
                                    break;
                                }
                                // Tag 50 is one filter; each occurrence appends one element, so
                                // filters accumulate rather than overwrite.
                                case 50: {
                                    // A freshly created instance still holds the shared empty
                                    // list, so the first filter forces a mutable copy.
                                    if (!filter_.isModifiable()) {
                                        filter_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(filter_);
                                    }
                                    // Reads a length-prefixed PbNoticeFilter through its own
                                    // parser, which runs that class's MERGE_FROM_STREAM on the
                                    // nested bytes.
                                    filter_.add(
                                            input.readMessage(PbNoticeFilter.parser(),
                                                    extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrows unchecked with the partial notice attached, including
                            // filters parsed so far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become InvalidProtocolBufferException with the same
                            // text.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through from MERGE_FROM_STREAM after its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the shared parser.
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Class-level lock around the second check.
                        synchronized (PbMobVoiceNotice.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PbMobVoiceNotice>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Same parser for every later call.
                    return PARSER;
                }
            }
            // Unhandled method values throw UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen default notice shared by parsing, building and clears.
         */
        private static final PbMobVoiceNotice DEFAULT_INSTANCE;

        static {
            // All defaults, with the shared empty filter list.
            DEFAULT_INSTANCE = new PbMobVoiceNotice();
            // Freezing also runs MAKE_IMMUTABLE, which freezes the filter list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same object on every call.
         */
        public static PbMobVoiceNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile for the unlocked read in GET_PARSER.
         */
        private static volatile Parser<PbMobVoiceNotice> PARSER;

        /**
         * Delegates to GET_PARSER through getParserForType.
         */
        public static Parser<PbMobVoiceNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the notice and its builder, including indexed filter access.
     */
    public interface PbMobVoiceNoticeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string app = 1;</code>
         */
        String getApp();

        /**
         * <code>string app = 1;</code>
         */
        ByteString
        getAppBytes();

        /**
         * <code>int64 sysTime = 2;</code>
         */
        long getSysTime();

        /**
         * <code>string clzName = 3;</code>
         */
        String getClzName();

        /**
         * <code>string clzName = 3;</code>
         */
        ByteString
        getClzNameBytes();

        /**
         * <code>bytes data = 4;</code>
         */
        ByteString getData();

        /**
         * <code>int32 serverType = 5;</code>
         */
        int getServerType();

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        List<PbNoticeFilter>
        getFilterList();

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        PbNoticeFilter getFilter(int index);

        /**
         * <code>repeated .PbNoticeFilter filter = 6;</code>
         */
        int getFilterCount();
    }

    /**
     * Protobuf type {@code PbNoticeFilter}
     */
    public static final class PbNoticeFilter extends
            GeneratedMessageLite<
                    PbNoticeFilter, PbNoticeFilter.Builder> implements
            PbNoticeFilterOrBuilder {
        /**
         * clientType_ starts as "" and version_ as the shared empty list, which the first add
         * replaces with a mutable copy.
         */
        private PbNoticeFilter() {
            clientType_ = "";
            version_ = emptyProtobufList();
        }

        /**
         * OR-ed with the other filter's value during a merge in VISIT.
         */
        private int bitField0_;
        /**
         * Field 1, string, tag 10.
         */
        public static final int CLIENTTYPE_FIELD_NUMBER = 1;
        /**
         * Never null; "" means not written.
         */
        private String clientType_;

        /**
         * <code>string clientType = 1;</code>
         */
        public String getClientType() {
            return clientType_;
        }

        /**
         * <code>string clientType = 1;</code>
         */
        public ByteString
        getClientTypeBytes() {
            // Encodes clientType_ on every call.
            return ByteString.copyFromUtf8(clientType_);
        }

        /**
         * <code>string clientType = 1;</code>
         */
        private void setClientType(
                String value) {
            // Refuses null before assignment.
            if (value == null) {
                throw new NullPointerException();
            }

            clientType_ = value;
        }

        /**
         * <code>string clientType = 1;</code>
         */
        private void clearClientType() {

            // Restores "" from the default instance.
            clientType_ = getDefaultInstance().getClientType();
        }

        /**
         * <code>string clientType = 1;</code>
         */
        private void setClientTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before clientType_ changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            clientType_ = value.toStringUtf8();
        }

        /**
         * Field 2 holds repeated strings; each entry is its own record under tag 2 << 3 | 2 = 18.
         */
        public static final int VERSION_FIELD_NUMBER = 2;
        /**
         * Shared empty list or an owned mutable copy; duplicates and empty strings are kept as
         * given.
         */
        private Internal.ProtobufList<String> version_;

        /**
         * <code>repeated string version = 2;</code>
         */
        public List<String>
        getVersionList() {
            // Returns the internal list itself; the builder wraps it as unmodifiable.
            return version_;
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        public int getVersionCount() {
            // Number of version strings; 0 for a new filter.
            return version_.size();
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        public String getVersion(int index) {
            // Throws IndexOutOfBoundsException for an index outside the list.
            return version_.get(index);
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        public ByteString
        getVersionBytes(int index) {
            // Encodes one entry to UTF-8; "1.0" gives three bytes.
            return ByteString.copyFromUtf8(version_.get(index));
        }

        /**
         * Swaps a shared or frozen list for a mutable copy before any change.
         */
        private void ensureVersionIsMutable() {
            if (!version_.isModifiable()) {
                version_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(version_);
            }
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        private void setVersion(
                int index, String value) {
            // Null is refused so writeTo never meets a null entry.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVersionIsMutable();
            // Replaces the entry at index; an out-of-range index throws.
            version_.set(index, value);
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        private void addVersion(
                String value) {
            // Null is refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVersionIsMutable();
            // Appends at the end, so versions are written in insertion order.
            version_.add(value);
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        private void addAllVersion(
                Iterable<String> values) {
            // Makes the list mutable before the library copies in every element of values.
            ensureVersionIsMutable();
            AbstractMessageLite.addAll(
                    values, version_);
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        private void clearVersion() {
            // Swaps in the shared empty list rather than clearing in place, so a list obtained
            // earlier keeps its entries.
            version_ = emptyProtobufList();
        }

        /**
         * <code>repeated string version = 2;</code>
         */
        private void addVersionBytes(
                ByteString value) {
            // Null is refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Validation runs before the list is made mutable or changed, so rejected bytes leave
            // the list exactly as it was.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureVersionIsMutable();
            // Decodes the validated bytes and appends them as one new entry.
            version_.add(value.toStringUtf8());
        }

        /**
         * Writes clientType when non-empty, then every version string in order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!clientType_.isEmpty()) {
                output.writeString(1, getClientType());
            }
            // Every entry is written, even an empty string, which costs 2 bytes: tag 18 and length
            // 0.
            for (int i = 0; i < version_.size(); i++) {
                output.writeString(2, version_.get(i));
            }
        }

        /**
         * Sums the clientType record and the version entries, matching writeTo.
         */
        @Override
        public int getSerializedSize() {
            // -1 means not computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!clientType_.isEmpty()) {
                // clientType "ios" costs 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream.computeStringSize(1, getClientType());
            }
            // Accumulates length prefix plus text for each entry; versions "1.0" and "2" give 4 +
            // 2 = 6.
            int versionSize = 0;
            for (int i = 0; i < version_.size(); i++) {
                versionSize += CodedOutputStream.computeStringSizeNoTag(version_.get(i));
            }
            // Adds the entry bodies; the tags are counted separately below.
            size += versionSize;
            // one tag byte per repeated entry
            size += getVersionList().size() * 1;
            // Total for clientType "ios" and versions "1.0", "2": 5 + 6 + 2 = 13, then cached.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a whole ByteString as one filter.
         */
        public static PbNoticeFilter parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Registry form, passed through to the library.
         */
        public static PbNoticeFilter parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array parse of exactly one filter.
         */
        public static PbNoticeFilter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PbNoticeFilter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one filter.
         */
        public static PbNoticeFilter parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbNoticeFilter parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then that many bytes.
         */
        public static PbNoticeFilter parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited parse with a registry.
         */
        public static PbNoticeFilter parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream until tag 0 or an end-group tag.
         */
        public static PbNoticeFilter parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PbNoticeFilter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder starting from defaults.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbNoticeFilter prototype) {
            // Builder starting from defaults with prototype merged in; its versions are appended.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code PbNoticeFilter}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbNoticeFilter, Builder> implements
                PbNoticeFilterOrBuilder {
            // Construct using PbNoticeFilter.newBuilder()
            private Builder() {
                // Wraps the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string clientType = 1;</code>
             */
            public String getClientType() {
                // Reads clientType.
                return instance.getClientType();
            }

            /**
             * <code>string clientType = 1;</code>
             */
            public ByteString
            getClientTypeBytes() {
                return instance.getClientTypeBytes();
            }

            /**
             * <code>string clientType = 1;</code>
             */
            public Builder setClientType(
                    String value) {
                // Copies, then sets clientType.
                copyOnWrite();
                instance.setClientType(value);
                return this;
            }

            /**
             * <code>string clientType = 1;</code>
             */
            public Builder clearClientType() {
                // Resets clientType to "".
                copyOnWrite();
                instance.clearClientType();
                return this;
            }

            /**
             * <code>string clientType = 1;</code>
             */
            public Builder setClientTypeBytes(
                    ByteString value) {
                // Byte form with UTF-8 validation.
                copyOnWrite();
                instance.setClientTypeBytes(value);
                return this;
            }


            /**
             * <code>repeated string version = 2;</code>
             */
            public List<String>
            getVersionList() {
                // Unmodifiable wrapper, so changes go through the builder methods that copy first.
                return Collections.unmodifiableList(
                        instance.getVersionList());
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public int getVersionCount() {
                // Count of versions in the builder's instance.
                return instance.getVersionCount();
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public String getVersion(int index) {
                // Throws for an index outside the list.
                return instance.getVersion(index);
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public ByteString
            getVersionBytes(int index) {
                // UTF-8 bytes of the entry at index.
                return instance.getVersionBytes(index);
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public Builder setVersion(
                    int index, String value) {
                // Copies, then replaces the entry at index.
                copyOnWrite();
                instance.setVersion(index, value);
                return this;
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public Builder addVersion(
                    String value) {
                // Copies, then appends one version; null throws.
                copyOnWrite();
                instance.addVersion(value);
                return this;
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public Builder addAllVersion(
                    Iterable<String> values) {
                // Copies, then appends all values in order.
                copyOnWrite();
                instance.addAllVersion(values);
                return this;
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public Builder clearVersion() {
                // Copies, then swaps in the shared empty list.
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            /**
             * <code>repeated string version = 2;</code>
             */
            public Builder addVersionBytes(
                    ByteString value) {
                // Copies, then validates and appends the decoded bytes.
                copyOnWrite();
                instance.addVersionBytes(value);
                return this;
            }
        }

        /**
         * Same dispatch as the other messages, with handling for the repeated version list.
         */
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh filter with "" and the shared empty list.
                    return new PbNoticeFilter();
                }
                case IS_INITIALIZED: {
                    // Non-null for every instance; no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the version list so a built filter can't change; mutators copy it
                    // before any change.
                    version_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder creation for newBuilder.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbNoticeFilter other = (PbNoticeFilter) arg1;
                    // A non-empty clientType in other replaces the local one when merging.
                    clientType_ = visitor.visitString(
                            !clientType_.isEmpty(),
                            clientType_,
                            !other.clientType_.isEmpty(),
                            other.clientType_);
                    // When merging, other's versions are appended after the local ones, duplicates
                    // included.
                    version_ = visitor.visitList(version_, other.version_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Combines has-bits by OR only during a merge.
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this with the merged values.
                    return this;
                }
                // Reads a filter from arg0; arg1's registry isn't used by this loop.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    // Ends on tag 0 or an end-group tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            // 0 means the nested or outer input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unlisted tags are skipped and dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, clientType; a later occurrence overwrites.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    clientType_ = s;
                                    break;
                                }
                                // Tag 18 is one version entry; each occurrence appends, so three
                                // entries on the wire give a list of three.
                                case 18: {
                                    // Read and validated before the list is copied, so a UTF-8
                                    // failure doesn't force a copy.
                                    String s = input.readStringRequireUtf8();
                                    // The first entry on a fresh instance meets the shared empty
                                    // list and needs a mutable copy.
                                    if (!version_.isModifiable()) {
                                        version_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(version_);
                                    }
                                    version_.add(s);
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrows unchecked with the partial filter attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become InvalidProtocolBufferException.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached by fall-through from MERGE_FROM_STREAM once its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the parser that PbMobVoiceNotice also uses for
                // nested filters.
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Class-level lock around the second check.
                        synchronized (PbNoticeFilter.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PbNoticeFilter>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Same parser for every later call.
                    return PARSER;
                }
            }
            // Unhandled method values throw UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen default filter shared by parsing, building and clears.
         */
        private static final PbNoticeFilter DEFAULT_INSTANCE;

        static {
            // Built with "" and the shared empty list.
            DEFAULT_INSTANCE = new PbNoticeFilter();
            // Freezing runs MAKE_IMMUTABLE, which freezes the version list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same object on every call.
         */
        public static PbNoticeFilter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile for the unlocked read in GET_PARSER.
         */
        private static volatile Parser<PbNoticeFilter> PARSER;

        /**
         * Delegates to GET_PARSER; the notice's stream parsing calls this for every nested filter.
         */
        public static Parser<PbNoticeFilter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the filter and its builder, with indexed access to versions.
     */
    public interface PbNoticeFilterOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string clientType = 1;</code>
         */
        String getClientType();

        /**
         * <code>string clientType = 1;</code>
         */
        ByteString
        getClientTypeBytes();

        /**
         * <code>repeated string version = 2;</code>
         */
        List<String>
        getVersionList();

        /**
         * <code>repeated string version = 2;</code>
         */
        int getVersionCount();

        /**
         * <code>repeated string version = 2;</code>
         */
        String getVersion(int index);

        /**
         * <code>repeated string version = 2;</code>
         */
        ByteString
        getVersionBytes(int index);
    }
}
