/*
 * Defines a small protobuf-lite message, ReportLogNotice, with a string field 1 and an int32 field
 * 2, plus a numeric-constant enum and the read interface that the message and its builder share.
 * Callers get instances by parsing bytes or through Builder, which works on a private mutable copy
 * and copies again before each change, so a built message stays fixed. Parsing, merging, default
 * lookup and parser creation all go through dynamicMethod, which GeneratedMessageLite calls.
 * writeTo and getSerializedSize both skip fields at their default value, so they must apply the
 * same skip rules.
 */
package com.yy.mobilevoice.common.proto.reportlog;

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
 * Holder class only; the private constructor keeps it from being instantiated.
 */
public final class YypReportLog {
    private YypReportLog() {
    }

    /**
     * No extensions are declared here, so this adds nothing to the given registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Protobuf type {@code ReportLogNotice}
     */
    public static final class ReportLogNotice extends
            GeneratedMessageLite<ReportLogNotice, ReportLogNotice.Builder> implements
            ReportLogNoticeOrBuilder {
        /**
         * {@code string dateStr = 1;}
         */
        public static final int DATESTR_FIELD_NUMBER = 1;
        /**
         * {@code int32 number = 2;}
         */
        public static final int NUMBER_FIELD_NUMBER = 2;
        /**
         * Shared empty message: parse calls use it as the template, and newBuilder starts from it.
         * It is made immutable in the static block before any use.
         */
        private static final ReportLogNotice DEFAULT_INSTANCE;
        /**
         * Created lazily in the GET_PARSER case; volatile lets the unlocked first null check there
         * see a fully built parser.
         */
        private static volatile Parser<ReportLogNotice> PARSER;

        static {
            DEFAULT_INSTANCE = new ReportLogNotice();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starts as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
         * VISIT never meet a null; the setters keep it that way.
         */
        private String dateStr_ = "";
        private int number_;

        private ReportLogNotice() {
        }

        public static ReportLogNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * {@code string dateStr = 1;}
         */
        @Override
        public String getDateStr() {
            return dateStr_;
        }

        /**
         * {@code string dateStr = 1;}
         */
        private void setDateStr(
                String value) {
            // Null is rejected so that dateStr_ always holds a string.
            if (value == null) {
                throw new NullPointerException();
            }
            dateStr_ = value;
        }

        /**
         * {@code string dateStr = 1;}
         */
        private void clearDateStr() {
            // Restores the default instance's value, which is the initial "", so writeTo drops the
            // field again.
            dateStr_ = getDefaultInstance().getDateStr();
        }

        /**
         * {@code string dateStr = 1;}
         */
        @Override
        public ByteString
        getDateStrBytes() {
            // Encodes to UTF-8 on each call and returns a new ByteString, so callers that need the
            // bytes often should keep the result.
            return ByteString.copyFromUtf8(dateStr_);
        }

        /**
         * {@code string dateStr = 1;}
         */
        private void setDateStrBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException if the bytes are not valid UTF-8, and leaves
            // dateStr_ unchanged.
            checkByteStringIsUtf8(value);
            dateStr_ = value.toStringUtf8();
        }

        /**
         * {@code int32 number = 2;}
         */
        @Override
        public int getNumber() {
            return number_;
        }

        /**
         * {@code int32 number = 2;}
         */
        private void setNumber(int value) {

            number_ = value;
        }

        /**
         * {@code int32 number = 2;}
         */
        private void clearNumber() {

            number_ = 0;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which builds a
         * fresh instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
         */
        public static ReportLogNotice parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportLogNotice parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportLogNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReportLogNotice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReportLogNotice parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ReportLogNotice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can follow each other on one stream; it returns null if the stream is already at its
         * end.
         */
        public static ReportLogNotice parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReportLogNotice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReportLogNotice parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ReportLogNotice parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype onto an empty builder; under proto3 merge rules only its non-empty
         * string and non-zero number are copied.
         */
        public static Builder newBuilder(ReportLogNotice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Returns the same lazily created parser that GET_PARSER hands out.
         */
        public static Parser<ReportLogNotice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Performs the message operation requested by GeneratedMessageLite.
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Apart from the fall-through noted in the MERGE_FROM_STREAM case, each case returns;
            // a MethodToInvoke value not listed here reaches the UnsupportedOperationException at
            // the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReportLogNotice();
                }
                // Any non-null result here counts as initialized; the message has no required
                // fields, so the check always passes.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // The only fields are a String and an int, so no collections have to be frozen.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new ReportLogNotice.Builder();
                }
                // Passes both messages' values to the visitor along with presence flags (string
                // not empty, int not zero). For a merge, the other message's value replaces this
                // one's only when its flag is set, so merging a message with number 0 keeps the
                // current number.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ReportLogNotice other = (ReportLogNotice) arg1;
                    dateStr_ = visitor.visitString(
                            !dateStr_.isEmpty(), dateStr_,
                            !other.dateStr_.isEmpty(), other.dateStr_);
                    number_ = visitor.visitInt(number_ != 0, number_,
                            other.number_ != 0, other.number_);
                    MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tags until the end of input. Having no return, this case falls through
                // into GET_DEFAULT_INSTANCE once the loop ends.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by three, or-ed with the wire
                            // type: field 1 as length-delimited (2) gives 10, and field 2 as
                            // varint (0) gives 16. A readTag result of 0 means the input has
                            // ended.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields, and known fields with the wrong wire type (field
                                // 1 sent as a varint arrives as tag 8), are skipped and discarded.
                                // A false result from skipField ends the message early.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Bytes that are not valid UTF-8 make this read throw, and the
                                // catch below turns that into a RuntimeException.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    dateStr_ = s;
                                    break;
                                }
                                case 16: {

                                    // If field 2 appears more than once, the last value read wins.
                                    number_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors are wrapped in an unchecked exception because dynamicMethod
                            // cannot throw checked exceptions. The partly filled message is
                            // attached so parse callers can unwrap the cause and still reach the
                            // partial message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into an
                            // InvalidProtocolBufferException, so callers see a single exception
                            // type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking: the synchronized block is entered only while PARSER is
                // still null, and the second check keeps two racing threads from each creating
                // one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ReportLogNotice.class) {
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

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Defaults are never written, so a parsed message cannot tell an absent field from an
            // explicit "" or 0.
            if (!dateStr_.isEmpty()) {
                output.writeString(1, getDateStr());
            }
            if (number_ != 0) {
                output.writeInt32(2, number_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A result of -1 means the size has not been computed yet; after the first call the
            // cached value is returned.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: dateStr "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5, and number
            // 300 costs 1 tag byte + 2 varint bytes = 3, for a total of 8. A negative number is
            // sign-extended to a 10-byte varint, so number -1 alone costs 11.
            size = 0;
            if (!dateStr_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getDateStr());
            }
            if (number_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, number_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Protobuf type {@code ReportLogNotice}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReportLogNotice, Builder> implements
                ReportLogNoticeOrBuilder {
            /**
             * Starts from the shared default instance; copyOnWrite makes a private copy before the
             * first change.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * {@code string dateStr = 1;}
             */
            @Override
            public String getDateStr() {
                return instance.getDateStr();
            }

            /**
             * {@code string dateStr = 1;}
             */
            @Override
            public ByteString
            getDateStrBytes() {
                return instance.getDateStrBytes();
            }

            /**
             * {@code string dateStr = 1;}
             */
            public Builder setDateStr(
                    String value) {
                // copyOnWrite runs before each mutation, so messages already returned by build()
                // are never changed by later setter calls.
                copyOnWrite();
                instance.setDateStr(value);
                return this;
            }

            /**
             * {@code string dateStr = 1;}
             */
            public Builder clearDateStr() {
                copyOnWrite();
                instance.clearDateStr();
                return this;
            }

            /**
             * {@code string dateStr = 1;}
             */
            public Builder setDateStrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDateStrBytes(value);
                return this;
            }

            /**
             * {@code int32 number = 2;}
             */
            @Override
            public int getNumber() {
                return instance.getNumber();
            }

            /**
             * {@code int32 number = 2;}
             */
            public Builder setNumber(int value) {
                copyOnWrite();
                instance.setNumber(value);
                return this;
            }

            /**
             * {@code int32 number = 2;}
             */
            public Builder clearNumber() {
                copyOnWrite();
                instance.clearNumber();
                return this;
            }
        }
    }

    /**
     * Protobuf enum {@code ReportLogConstant}
     */
    public enum ReportLogConstant
            implements Internal.EnumLite {
        /**
         * <code>noneOne = 0;</code>
         */
        noneOne(0),
        /**
         * <code>max = 1904;</code>
         */
        max(1904),
        /**
         * <code>serverType = 10017;</code>
         */
        serverType(10017),
        /**
         * forNumber never returns this constant, and its getNumber here returns -1.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>noneOne = 0;</code>
         */
        public static final int noneOne_VALUE = 0;
        /**
         * <code>max = 1904;</code>
         */
        public static final int max_VALUE = 1904;
        /**
         * <code>serverType = 10017;</code>
         */
        public static final int serverType_VALUE = 10017;
        /**
         * Wire number returned by getNumber.
         */
        private final int value;

        ReportLogConstant(int value) {
            this.value = value;
        }

        /**
         * Maps only the three listed numbers; any other input, including -1, gives null, so
         * callers must check for null.
         */
        public static ReportLogConstant forNumber(int value) {
            switch (value) {
                case 0:
                    return noneOne;
                case 1904:
                    return max;
                case 10017:
                    return serverType;
                default:
                    return null;
            }
        }

        /**
         * Exposes forNumber through the EnumLiteMap interface used by protobuf-lite code, which
         * likewise gets null for unlisted numbers.
         */
        public static Internal.EnumLiteMap<ReportLogConstant> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                ReportLogConstant> internalValueMap =
                new Internal.EnumLiteMap<ReportLogConstant>() {
                    public ReportLogConstant findValueByNumber(int number) {
                        return ReportLogConstant.forNumber(number);
                    }
                };

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Same result as forNumber, null for unlisted numbers included; it does not affect the
         * enum's built-in valueOf(String).
         */
        @Deprecated
        public static ReportLogConstant valueOf(int value) {
            return forNumber(value);
        }
    }

    /**
     * The read accessors both ReportLogNotice and its Builder implement, so code that only reads
     * can take either one.
     */
    public interface ReportLogNoticeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * {@code string dateStr = 1;}
         */
        String getDateStr();

        /**
         * {@code string dateStr = 1;}
         */
        ByteString
        getDateStrBytes();

        /**
         * {@code int32 number = 2;}
         */
        int getNumber();
    }
}
