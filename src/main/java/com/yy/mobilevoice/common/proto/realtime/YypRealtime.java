/*
 * Defines three protobuf-lite message types and one enum that map between Java objects and the
 * protobuf wire format. Two messages share one layout, two int64 scalars plus a repeated int64
 * list, and the third carries two int64 and two int32 scalars. Callers read fields through the
 * OrBuilder interfaces, change them only through a Builder that calls copyOnWrite before each
 * private mutator, and get messages back from the static parseFrom methods. Serialization and
 * parsing go through writeTo, getSerializedSize and the MERGE_FROM_STREAM branch of dynamicMethod.
 * Each class keeps one frozen DEFAULT_INSTANCE that serves as the prototype for its builders and
 * its lazily created parser.
 */
package com.yy.mobilevoice.common.proto.realtime;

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
 * Holds only nested types and static members, and the private constructor below keeps it from
 * being instantiated.
 */
public final class YypRealtime {
    private YypRealtime() {
    }

    /**
     * Has an empty body, so it registers nothing in the given registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Maps wire numbers to three named constants. UNRECOGNIZED carries -1 and is never returned by
     * forNumber.
     */
    public enum RealtimeConstant implements Internal.EnumLite {
        none(0),
        max(1914),
        serverType(10014),
        UNRECOGNIZED(-1);

        /**
         * These compile-time constants serve as case labels in forNumber, so they must keep the
         * same numbers as the constants above.
         */
        public static final int max_VALUE = 1914;
        public static final int none_VALUE = 0;
        public static final int serverType_VALUE = 10014;
        /**
         * Assigned once in the static initializer below, after every enum constant has been
         * created.
         */
        private static final Internal.EnumLiteMap<RealtimeConstant> internalValueMap;
        private final int value;

        RealtimeConstant(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1914 and 10014, including -1, so callers must
         * check for null. For example, forNumber(10014) gives serverType and forNumber(5) gives
         * null.
         */
        public static RealtimeConstant forNumber(int value) {
            switch (value) {
                case 0:
                    return none;
                case max_VALUE:
                    return max;
                case serverType_VALUE:
                    return serverType;
                default:
                    return null;
            }
        }

        /**
         * Returns the lookup map built in the static initializer, which delegates to forNumber and
         * so gives the same results, null included.
         */
        public static Internal.EnumLiteMap<RealtimeConstant> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Behaves exactly like forNumber and kept only as a deprecated alias, so new code should
         * call forNumber.
         */
        @Deprecated
        public static RealtimeConstant valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        static {
            // The anonymous map holds no table of its own and looks up every number again through
            // forNumber, so adding a constant only needs a new case there.
            Internal.EnumLiteMap<RealtimeConstant> valueMap = new Internal.EnumLiteMap<RealtimeConstant>() {
                public RealtimeConstant findValueByNumber(int number) {
                    return RealtimeConstant.forNumber(number);
                }
            };
            internalValueMap = valueMap;
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads
     * fields can accept either.
     */
    public interface PbChannelOnlineUidsNoticeOrBuilder extends MessageLiteOrBuilder {
        long getSid();

        long getSsid();

        long getUid(int index);

        int getUidCount();

        List<Long> getUidList();
    }

    /**
     * Read-only view of the request's four scalar fields, implemented by the message and by its
     * Builder.
     */
    public interface PbChannelOnlineUidsReqOrBuilder extends MessageLiteOrBuilder {
        int getPageNum();

        int getPageSize();

        long getSid();

        long getSsid();
    }

    /**
     * Has the same getters as the notice interface, matching the identical field layout of the two
     * messages.
     */
    public interface PbChannelOnlineUidsRespOrBuilder extends MessageLiteOrBuilder {
        long getSid();

        long getSsid();

        long getUid(int index);

        int getUidCount();

        List<Long> getUidList();
    }

    /**
     * Field 1 and field 2 are int64 scalars and field 3 is a repeated int64 list. A zero scalar
     * counts as absent, so it is neither written nor distinguishable from an unset one after
     * parsing.
     */
    public static final class PbChannelOnlineUidsNotice extends GeneratedMessageLite<PbChannelOnlineUidsNotice, PbChannelOnlineUidsNotice.Builder> implements PbChannelOnlineUidsNoticeOrBuilder {
        public static final int SID_FIELD_NUMBER = 1;
        public static final int SSID_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 3;
        /**
         * Holds zero scalars and an empty list. It is the prototype for every builder and the
         * parser, and the static block freezes it.
         */
        private static final PbChannelOnlineUidsNotice DEFAULT_INSTANCE = new PbChannelOnlineUidsNotice();
        /**
         * Created on first use in the GET_PARSER branch of dynamicMethod. It is volatile so that
         * double-checked locking publishes a fully built parser to other threads.
         */
        private static volatile Parser<PbChannelOnlineUidsNotice> PARSER;
        /**
         * Only read and written in the merge branch of VISIT, where the other message's bits are
         * ORed in.
         */
        private int bitField0_;
        private long sid_;
        private long ssid_;
        /**
         * Starts as the shared empty list, which can't be modified, so every mutator goes through
         * ensureUidIsMutable before it writes.
         */
        private Internal.LongList uid_ = emptyLongList();

        private PbChannelOnlineUidsNotice() {
        }

        static {
            // Freezes the shared default's uid list, so nothing can append to the instance every
            // builder and parser starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every setter and clearer calls copyOnWrite and then the message's private mutator of the
         * same name, and every getter reads straight from the wrapped instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbChannelOnlineUidsNotice, Builder> implements PbChannelOnlineUidsNoticeOrBuilder {
            /**
             * Hands DEFAULT_INSTANCE to the base builder as the prototype for the instance this
             * builder edits.
             */
            private Builder() {
                super(PbChannelOnlineUidsNotice.DEFAULT_INSTANCE);
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
            public long getSid() {
                return ((PbChannelOnlineUidsNotice) this.instance).getSid();
            }

            /**
             * copyOnWrite runs before the change so a message already returned by build() keeps
             * its old value. Setting 0 has the same wire effect as clearSid.
             */
            public Builder setSid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).setSid(value);
                return this;
            }

            /**
             * Resets the field to 0, the value writeTo leaves out.
             */
            public Builder clearSid() {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).clearSid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
            public long getSsid() {
                // Reads from the builder's current instance, so it reflects every setter called so
                // far.
                return ((PbChannelOnlineUidsNotice) this.instance).getSsid();
            }

            /**
             * Any long value is accepted with no range check, and negative values serialize as
             * ten-byte varints.
             */
            public Builder setSsid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).setSsid(value);
                return this;
            }

            /**
             * After this call the field is omitted from the output of writeTo.
             */
            public Builder clearSsid() {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).clearSsid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
            public List<Long> getUidList() {
                // Wraps the instance's list as unmodifiable, so callers can't change the builder's
                // data without going through copyOnWrite.
                return Collections.unmodifiableList(((PbChannelOnlineUidsNotice) this.instance).getUidList());
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
            public int getUidCount() {
                // Counts the elements currently held, duplicates included.
                return ((PbChannelOnlineUidsNotice) this.instance).getUidCount();
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
            public long getUid(int index) {
                // The index must lie in 0 to getUidCount() - 1, and the list rejects anything
                // outside that range.
                return ((PbChannelOnlineUidsNotice) this.instance).getUid(index);
            }

            /**
             * Replaces one element in place. The index rules are the same as for getUid, and the
             * count doesn't change.
             */
            public Builder setUid(int index, long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).setUid(index, value);
                return this;
            }

            /**
             * Appends at the end of the list and keeps duplicates, so adding 7 twice gives a count
             * of 2.
             */
            public Builder addUid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).addUid(value);
                return this;
            }

            /**
             * Appends the elements in the iterable's own order after those already present, and
             * does not replace them.
             */
            public Builder addAllUid(Iterable<? extends Long> iterable) {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).addAllUid(iterable);
                return this;
            }

            /**
             * Leaves the builder with an empty list, so writeTo then writes no field-3 entries.
             */
            public Builder clearUid() {
                copyOnWrite();
                ((PbChannelOnlineUidsNotice) this.instance).clearUid();
                return this;
            }
        }

        /**
         * Returns a builder whose scalars are 0 and whose list is empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder. Its nonzero scalars are copied and its uid
         * list is appended to the empty one, so the builder starts with the prototype's values.
         */
        public static Builder newBuilder(PbChannelOnlineUidsNotice prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
        public long getSid() {
            // Returns 0 both when the field was never set and when it was missing from parsed
            // input.
            return this.sid_;
        }

        /**
         * Private because only the Builder may change a message, and it calls copyOnWrite first.
         */
        private void setSid(long value) {
            this.sid_ = value;
        }

        private void clearSid() {
            this.sid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void clearSsid() {
            this.ssid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
        public List<Long> getUidList() {
            // Returns the backing list itself and not a copy. Once MAKE_IMMUTABLE has run, that
            // list rejects changes.
            return this.uid_;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
        public int getUidCount() {
            // Reports the number of stored elements, not their encoded size in bytes.
            return this.uid_.size();
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsNoticeOrBuilder
        public long getUid(int index) {
            // Reads the primitive long directly, with no boxing, and the list rejects an index
            // outside its range.
            return this.uid_.getLong(index);
        }

        private void setUid(int index, long value) {
            // The list may be the frozen shared empty list or a list frozen by MAKE_IMMUTABLE, so
            // a mutable copy must exist before any write.
            ensureUidIsMutable();
            this.uid_.setLong(index, value);
        }

        private void addUid(long value) {
            // The copy made by ensureUidIsMutable happens once. Later appends go straight to the
            // modifiable list.
            ensureUidIsMutable();
            this.uid_.addLong(value);
        }

        private void addAllUid(Iterable<? extends Long> iterable) {
            ensureUidIsMutable();
            // AbstractMessageLite.addAll appends each element of the iterable in order to the list
            // that has just been made mutable.
            AbstractMessageLite.addAll(iterable, this.uid_);
        }

        private void clearUid() {
            // Swaps in the shared empty list instead of clearing in place, so a list returned
            // earlier by getUidList keeps its elements.
            this.uid_ = GeneratedMessageLite.emptyLongList();
        }

        private void ensureUidIsMutable() {
            // Copies only when the current list is frozen. After the copy isModifiable is true, so
            // later calls do nothing.
            if (!this.uid_.isModifiable()) {
                this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the memoized size before any bytes are written and discards the returned
            // value. Fields are then written in field-number order.
            getSerializedSize();
            long sid = this.sid_;
            // A zero value is skipped, which matches getSerializedSize counting nothing for it.
            if (sid != 0) {
                codedOutputStream.writeInt64(1, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                codedOutputStream.writeInt64(2, ssid);
            }
            // Each element is written with its own field-3 tag as a plain varint, not packed, and
            // zero elements are written too, so the list [0, 0] yields two entries.
            for (int i = 0; i < this.uid_.size(); i++) {
                codedOutputStream.writeInt64(3, this.uid_.getLong(i));
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public int getSerializedSize() {
            // The value -1 means the size has not been computed yet. Any other value is returned
            // as cached, so it stays correct only while the fields don't change after the first
            // call.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            long sid = this.sid_;
            int dataSize = 0;
            // Field 1 counts only when nonzero. For sid = 300 that is one tag byte plus a two-byte
            // varint, 3 bytes in all.
            int size = sid != 0 ? CodedOutputStream.computeInt64Size(1, sid) + 0 : 0;
            long ssid = this.ssid_;
            if (ssid != 0) {
                size += CodedOutputStream.computeInt64Size(2, ssid);
            }
            for (int i = 0; i < this.uid_.size(); i++) {
                // Sums the varint lengths without tags. The unsigned 64-bit length equals what
                // writeInt64 emits, because int64 writes the raw 64-bit pattern, so a negative uid
                // takes 10 bytes.
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.uid_.getLong(i));
            }
            // one tag byte per repeated uid element
            int totalSize = size + dataSize + (getUidList().size() * 1);
            // Worked example: sid = 300, ssid = 0 and uid = [1, 150] give 3 + (1 + 2) + 2 tag
            // bytes = 8. The total is cached for later calls and for writeTo.
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        public static PbChannelOnlineUidsNotice parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException on malformed bytes. Empty input yields a
            // message with all fields zero or empty.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbChannelOnlineUidsNotice parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // The registry is passed through to the base parser. None of the fields here are
            // extensions.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbChannelOnlineUidsNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses the whole array as one message, with the same rules for empty and malformed
            // input as the ByteString overload.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbChannelOnlineUidsNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbChannelOnlineUidsNotice parseFrom(InputStream inputStream) throws IOException {
            // Reads the stream to its end and treats everything read as a single message.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsNotice parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsNotice parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a varint length first and then exactly that many bytes, so several messages
            // can follow one another in one stream. It returns null when the stream is already at
            // its end.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsNotice parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsNotice parseFrom(CodedInputStream codedInputStream) throws IOException {
            // Reads from a stream the caller has already wrapped and consumes fields until the
            // stream reports its end.
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbChannelOnlineUidsNotice parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser<PbChannelOnlineUidsNotice> parser() {
            // Returns the shared parser created lazily in the GET_PARSER branch below.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    // Returns a fresh, empty, modifiable instance for builders and parsing to
                    // fill.
                    return new PbChannelOnlineUidsNotice();
                case IS_INITIALIZED:
                    // A non-null result tells the base class the message is initialized. The
                    // message has no required fields, so every instance passes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the uid list needs freezing. The scalar fields are primitives and stay
                    // as they are.
                    this.uid_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // When the visitor is the merge visitor, a nonzero scalar in other replaces this
                // one, a zero leaves it alone, and the lists are concatenated. For example, sid 5
                // merged with other sid 0 stays 5, and uid [1] merged with [2, 3] becomes [1, 2,
                // 3].
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbChannelOnlineUidsNotice other = (PbChannelOnlineUidsNotice) arg1;
                    this.sid_ = visitor.visitLong(this.sid_ != 0, this.sid_, other.sid_ != 0, other.sid_);
                    this.ssid_ = visitor.visitLong(this.ssid_ != 0, this.ssid_, other.ssid_ != 0, other.ssid_);
                    this.uid_ = visitor.visitLongList(this.uid_, other.uid_);
                    // This ORing happens only for a merge, not for other visitors.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the stream ends or an end-group tag appears. Each tag is the
                // field number shifted left by 3, ORed with the wire type, so 8, 16 and 24 are
                // fields 1 to 3 as varints and 26 is field 3 length-delimited.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 8) {
                                    // If a scalar tag appears more than once, the last value read
                                    // wins.
                                    this.sid_ = codedInputStream.readInt64();
                                } else if (readTag == 16) {
                                    this.ssid_ = codedInputStream.readInt64();
                                } else if (readTag == 24) {
                                    // The list may be frozen, so it is copied before the first
                                    // append.
                                    if (!this.uid_.isModifiable()) {
                                        this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
                                    }
                                    this.uid_.addLong(codedInputStream.readInt64());
                                } else if (readTag == 26) {
                                    // packed encoding of the uid list
                                    int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                    // The limit pushed just above stops reading at the end of the
                                    // declared byte count. The copy happens only when at least one
                                    // byte follows, so an empty packed run leaves the list as it
                                    // is.
                                    if (!this.uid_.isModifiable() && codedInputStream.getBytesUntilLimit() > 0) {
                                        this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
                                    }
                                    // Reads varints until the limit is used up. A 3-byte run of
                                    // 0x01 0x96 0x01 yields uids 1 and 150, appended after any
                                    // read earlier.
                                    while (codedInputStream.getBytesUntilLimit() > 0) {
                                        this.uid_.addLong(codedInputStream.readInt64());
                                    }
                                    // Restores the outer limit so fields after the packed run are
                                    // still read. Accepting tag 26 lets packed input parse even
                                    // though writeTo emits the unpacked form.
                                    codedInputStream.popLimit(limit);
                                } else if (!codedInputStream.skipField(readTag)) {
                                    // Any other tag is skipped together with its payload and not
                                    // kept. skipField returns false only for an end-group tag,
                                    // which stops the loop.
                                    done = true;
                                }
                            } else {
                                // readTag returns 0 at the end of input, which ends a normal
                                // parse.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error is
                            // wrapped in a RuntimeException. The partly filled message travels
                            // with it, so the fields read before the failure can still be
                            // inspected.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // with the same message, so callers see a single exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data lives in this instance. The method returns DEFAULT_INSTANCE
                    // from the shared return at the end.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared return of DEFAULT_INSTANCE at the end of the
                    // method.
                    break;
                case GET_PARSER:
                    // The outer check skips the lock once the parser exists. The inner check stops
                    // two racing threads from each creating one.
                    if (PARSER == null) {
                        synchronized (PbChannelOnlineUidsNotice.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any operation code not handled above is refused.
                    throw new UnsupportedOperationException();
            }
            // Reached only from the MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE branches.
            return DEFAULT_INSTANCE;
        }

        public static PbChannelOnlineUidsNotice getDefaultInstance() {
            // Returns the shared, frozen instance, whose fields are all zero or empty.
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Has the same field numbers and types as the notice, so bytes written by either message parse
     * as the other.
     */
    public static final class PbChannelOnlineUidsResp extends GeneratedMessageLite<PbChannelOnlineUidsResp, PbChannelOnlineUidsResp.Builder> implements PbChannelOnlineUidsRespOrBuilder {
        public static final int SID_FIELD_NUMBER = 1;
        public static final int SSID_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 3;
        /**
         * The frozen, all-zero shared prototype for this type's builders and parser.
         */
        private static final PbChannelOnlineUidsResp DEFAULT_INSTANCE = new PbChannelOnlineUidsResp();
        /**
         * Created lazily with double-checked locking and kept volatile so other threads see it
         * only once fully built.
         */
        private static volatile Parser<PbChannelOnlineUidsResp> PARSER;
        private int bitField0_;
        private long sid_;
        private long ssid_;
        /**
         * Shares the frozen empty list until the first write, when ensureUidIsMutable gives this
         * instance its own copy.
         */
        private Internal.LongList uid_ = emptyLongList();

        private PbChannelOnlineUidsResp() {
        }

        static {
            // Freezes the default's uid list so the shared prototype can never gain elements.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each mutator calls copyOnWrite before delegating, so messages already built from this
         * builder are not changed afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbChannelOnlineUidsResp, Builder> implements PbChannelOnlineUidsRespOrBuilder {
            private Builder() {
                // Passes the shared default to the base builder as the prototype for the instance
                // it edits.
                super(PbChannelOnlineUidsResp.DEFAULT_INSTANCE);
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
            public long getSid() {
                return ((PbChannelOnlineUidsResp) this.instance).getSid();
            }

            public Builder setSid(long value) {
                // Zero is accepted, but writeTo then omits the field, exactly as after clearSid.
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).setSid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).clearSid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
            public long getSsid() {
                return ((PbChannelOnlineUidsResp) this.instance).getSsid();
            }

            public Builder setSsid(long value) {
                // Any long is accepted without a range check, and negative values serialize as
                // ten-byte varints.
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).setSsid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).clearSsid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
            public List<Long> getUidList() {
                // The unmodifiable wrapper keeps callers from bypassing copyOnWrite when they
                // change the list.
                return Collections.unmodifiableList(((PbChannelOnlineUidsResp) this.instance).getUidList());
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
            public int getUidCount() {
                return ((PbChannelOnlineUidsResp) this.instance).getUidCount();
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
            public long getUid(int index) {
                // The index must be in 0 to getUidCount() - 1, otherwise the list rejects the
                // read.
                return ((PbChannelOnlineUidsResp) this.instance).getUid(index);
            }

            /**
             * Overwrites one position without changing the count, and the index must already
             * exist.
             */
            public Builder setUid(int index, long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).setUid(index, value);
                return this;
            }

            /**
             * Appends and keeps duplicates and insertion order.
             */
            public Builder addUid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).addUid(value);
                return this;
            }

            /**
             * Appends every element of the iterable after the existing ones, in iteration order.
             */
            public Builder addAllUid(Iterable<? extends Long> iterable) {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).addAllUid(iterable);
                return this;
            }

            /**
             * Leaves an empty list, so no field-3 entries are written afterwards.
             */
            public Builder clearUid() {
                copyOnWrite();
                ((PbChannelOnlineUidsResp) this.instance).clearUid();
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbChannelOnlineUidsResp prototype) {
            // Copies the prototype's nonzero scalars and appends its uids to an empty list, so the
            // new builder starts with the prototype's values.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
        public long getSid() {
            // Returns 0 when the field is unset or was absent on the wire, and the two cases can't
            // be told apart.
            return this.sid_;
        }

        private void setSid(long value) {
            this.sid_ = value;
        }

        private void clearSid() {
            this.sid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void clearSsid() {
            this.ssid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
        public List<Long> getUidList() {
            // Returns the backing list directly. Once MAKE_IMMUTABLE has frozen it, attempts to
            // change it are rejected.
            return this.uid_;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
        public int getUidCount() {
            return this.uid_.size();
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsRespOrBuilder
        public long getUid(int index) {
            return this.uid_.getLong(index);
        }

        private void setUid(int index, long value) {
            // The list may be frozen, so it is copied before the index is overwritten.
            ensureUidIsMutable();
            this.uid_.setLong(index, value);
        }

        private void addUid(long value) {
            ensureUidIsMutable();
            this.uid_.addLong(value);
        }

        private void addAllUid(Iterable<? extends Long> iterable) {
            ensureUidIsMutable();
            // Makes the list mutable first and then appends every element of the iterable in
            // order.
            AbstractMessageLite.addAll(iterable, this.uid_);
        }

        private void clearUid() {
            // Replaces the reference instead of clearing in place, so lists returned earlier keep
            // their contents.
            this.uid_ = GeneratedMessageLite.emptyLongList();
        }

        private void ensureUidIsMutable() {
            // The list is copied at most once. After that isModifiable holds and later calls do
            // nothing.
            if (!this.uid_.isModifiable()) {
                this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Computes and caches the size first and then writes fields 1 to 3 in order. Each uid
            // goes out unpacked with its own tag.
            getSerializedSize();
            long sid = this.sid_;
            if (sid != 0) {
                codedOutputStream.writeInt64(1, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                codedOutputStream.writeInt64(2, ssid);
            }
            for (int i = 0; i < this.uid_.size(); i++) {
                // Zero uids are written as well, so an all-zero list keeps its length across a
                // round trip.
                codedOutputStream.writeInt64(3, this.uid_.getLong(i));
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            // The value -1 marks a size that has not been computed. Any other value is reused
            // without recounting.
            if (memoized != -1) {
                return memoized;
            }
            long sid = this.sid_;
            int dataSize = 0;
            // Example: sid = 1 costs 2 bytes, one for the tag and one for the varint, and sid = 0
            // costs nothing.
            int size = sid != 0 ? CodedOutputStream.computeInt64Size(1, sid) + 0 : 0;
            long ssid = this.ssid_;
            if (ssid != 0) {
                size += CodedOutputStream.computeInt64Size(2, ssid);
            }
            for (int i = 0; i < this.uid_.size(); i++) {
                // Adds varint lengths only. The single tag byte for each element is added on the
                // next line.
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.uid_.getLong(i));
            }
            // one tag byte per repeated uid element
            int totalSize = size + dataSize + (getUidList().size() * 1);
            // Example: sid = 1, ssid = 2 and uid = [300] give 2 + 2 + 2 + 1 = 7 bytes.
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        public static PbChannelOnlineUidsResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            // Malformed bytes raise InvalidProtocolBufferException, and empty input gives an
            // all-zero message.
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbChannelOnlineUidsResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbChannelOnlineUidsResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbChannelOnlineUidsResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbChannelOnlineUidsResp parseFrom(InputStream inputStream) throws IOException {
            // Consumes the whole stream as one message.
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a varint length prefix and then that many bytes, and returns null if the
            // stream is already at its end.
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbChannelOnlineUidsResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser<PbChannelOnlineUidsResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbChannelOnlineUidsResp();
                case IS_INITIALIZED:
                    // Returning non-null marks every instance as initialized, since no field is
                    // required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the repeated field needs freezing. The scalars are primitives.
                    this.uid_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Under the merge visitor, other's nonzero scalars overwrite these, zeros are
                // ignored, and uid lists are concatenated in this-then-other order.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbChannelOnlineUidsResp other = (PbChannelOnlineUidsResp) arg1;
                    this.sid_ = visitor.visitLong(this.sid_ != 0, this.sid_, other.sid_ != 0, other.sid_);
                    this.ssid_ = visitor.visitLong(this.ssid_ != 0, this.ssid_, other.ssid_ != 0, other.ssid_);
                    this.uid_ = visitor.visitLongList(this.uid_, other.uid_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Tags 8 and 16 read the scalars, 24 reads one unpacked uid and 26 a packed run,
                // and anything else is skipped. Tag 0 ends the loop.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 8) {
                                    this.sid_ = codedInputStream.readInt64();
                                } else if (readTag == 16) {
                                    this.ssid_ = codedInputStream.readInt64();
                                } else if (readTag == 24) {
                                    // The list may still be the frozen empty list, so it is copied
                                    // before appending.
                                    if (!this.uid_.isModifiable()) {
                                        this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
                                    }
                                    this.uid_.addLong(codedInputStream.readInt64());
                                } else if (readTag == 26) {
                                    // packed encoding of the uid list
                                    int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                    // The limit pushed just above bounds the packed run. The copy
                                    // is skipped when the run is empty.
                                    if (!this.uid_.isModifiable() && codedInputStream.getBytesUntilLimit() > 0) {
                                        this.uid_ = GeneratedMessageLite.mutableCopy(this.uid_);
                                    }
                                    // Reads varints until the declared byte count is consumed,
                                    // appending each one after any uids already read.
                                    while (codedInputStream.getBytesUntilLimit() > 0) {
                                        this.uid_.addLong(codedInputStream.readInt64());
                                    }
                                    // Restores the enclosing limit so that fields after the packed
                                    // run are still read.
                                    codedInputStream.popLimit(limit);
                                } else if (!codedInputStream.skipField(readTag)) {
                                    // skipField returns false only for an end-group tag, which
                                    // ends parsing, and other unknown fields are dropped.
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod can't throw checked exceptions, so the exception is
                            // wrapped together with the partially read message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O errors are converted to InvalidProtocolBufferException
                            // carrying the original message text.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // The outer null check avoids locking once the parser exists, and the inner check
                // prevents a second parser under contention.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbChannelOnlineUidsResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Returned after MERGE_FROM_STREAM and for GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        public static PbChannelOnlineUidsResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Holds four scalars: int64 fields 1 and 2 and int32 fields 3 and 4. There is no list, so
     * freezing has nothing to do, and zero counts as unset for each field.
     */
    public static final class PbChannelOnlineUidsReq extends GeneratedMessageLite<PbChannelOnlineUidsReq, PbChannelOnlineUidsReq.Builder> implements PbChannelOnlineUidsReqOrBuilder {
        /**
         * The constants are declared out of numeric order, but writeTo and the parser handle the
         * fields as 1, 2, 3, 4.
         */
        public static final int PAGENUM_FIELD_NUMBER = 3;
        public static final int PAGESIZE_FIELD_NUMBER = 4;
        public static final int SID_FIELD_NUMBER = 1;
        public static final int SSID_FIELD_NUMBER = 2;
        private static final PbChannelOnlineUidsReq DEFAULT_INSTANCE = new PbChannelOnlineUidsReq();
        private static volatile Parser<PbChannelOnlineUidsReq> PARSER;
        /**
         * An int32 field where a negative value is sign-extended and takes 10 bytes on the wire.
         */
        private int pageNum_;
        private int pageSize_;
        private long sid_;
        private long ssid_;

        private PbChannelOnlineUidsReq() {
        }

        static {
            // The default holds only primitives, so this call triggers no per-field work.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter calls copyOnWrite before delegating, so messages already built keep their
         * values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<PbChannelOnlineUidsReq, Builder> implements PbChannelOnlineUidsReqOrBuilder {
            private Builder() {
                super(PbChannelOnlineUidsReq.DEFAULT_INSTANCE);
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
            public long getSid() {
                return ((PbChannelOnlineUidsReq) this.instance).getSid();
            }

            public Builder setSid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).setSid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).clearSid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
            public long getSsid() {
                return ((PbChannelOnlineUidsReq) this.instance).getSsid();
            }

            public Builder setSsid(long value) {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).setSsid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).clearSsid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
            public int getPageNum() {
                return ((PbChannelOnlineUidsReq) this.instance).getPageNum();
            }

            /**
             * Any int is accepted here with no range check. Setting 0 makes writeTo omit the
             * field, the same as clearPageNum.
             */
            public Builder setPageNum(int value) {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).setPageNum(value);
                return this;
            }

            /**
             * Resets the field to 0, which is also the value getPageNum reports for a request that
             * never had it set.
             */
            public Builder clearPageNum() {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).clearPageNum();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
            public int getPageSize() {
                return ((PbChannelOnlineUidsReq) this.instance).getPageSize();
            }

            /**
             * No bounds are enforced. A negative value costs 10 bytes and 0 is indistinguishable
             * from unset.
             */
            public Builder setPageSize(int value) {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).setPageSize(value);
                return this;
            }

            public Builder clearPageSize() {
                copyOnWrite();
                ((PbChannelOnlineUidsReq) this.instance).clearPageSize();
                return this;
            }
        }

        /**
         * Returns a builder with all four fields at 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's nonzero fields into a fresh builder. Fields where the prototype
         * holds 0 stay 0 either way.
         */
        public static Builder newBuilder(PbChannelOnlineUidsReq prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
        public long getSid() {
            return this.sid_;
        }

        private void setSid(long value) {
            this.sid_ = value;
        }

        private void clearSid() {
            this.sid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void clearSsid() {
            this.ssid_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
        public int getPageNum() {
            // Returns 0 both when the field was never set and when it was missing from the parsed
            // bytes.
            return this.pageNum_;
        }

        private void setPageNum(int value) {
            this.pageNum_ = value;
        }

        private void clearPageNum() {
            this.pageNum_ = 0;
        }

        @Override // com.yy.mobilevoice.common.proto.realtime.YypRealtime.PbChannelOnlineUidsReqOrBuilder
        public int getPageSize() {
            return this.pageSize_;
        }

        private void setPageSize(int value) {
            this.pageSize_ = value;
        }

        private void clearPageSize() {
            this.pageSize_ = 0;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long sid = this.sid_;
            if (sid != 0) {
                codedOutputStream.writeInt64(1, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                codedOutputStream.writeInt64(2, ssid);
            }
            int pageNum = this.pageNum_;
            if (pageNum != 0) {
                codedOutputStream.writeInt32(3, pageNum);
            }
            int pageSize = this.pageSize_;
            if (pageSize != 0) {
                codedOutputStream.writeInt32(4, pageSize);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public int getSerializedSize() {
            // The value -1 means not yet computed, and any other cached value is returned without
            // recounting.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            long sid = this.sid_;
            // Field 1 counts only when nonzero. For sid = 300 that is one tag byte plus a two-byte
            // varint.
            int size = sid != 0 ? CodedOutputStream.computeInt64Size(1, sid) + 0 : 0;
            long ssid = this.ssid_;
            if (ssid != 0) {
                size += CodedOutputStream.computeInt64Size(2, ssid);
            }
            int pageNum = this.pageNum_;
            if (pageNum != 0) {
                // Example: pageNum = 2 costs 2 bytes, while pageNum = -1 costs 11, one tag byte
                // plus a sign-extended ten-byte varint.
                size += CodedOutputStream.computeInt32Size(3, pageNum);
            }
            int pageSize = this.pageSize_;
            if (pageSize != 0) {
                size += CodedOutputStream.computeInt32Size(4, pageSize);
            }
            // Caches the total, for example 7 bytes for sid = 300, ssid = 0, pageNum = 2 and
            // pageSize = 20.
            this.memoizedSerializedSize = size;
            return size;
        }

        public static PbChannelOnlineUidsReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            // Malformed bytes raise InvalidProtocolBufferException, and empty input gives a
            // request with every field 0.
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static PbChannelOnlineUidsReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static PbChannelOnlineUidsReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbChannelOnlineUidsReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbChannelOnlineUidsReq parseFrom(InputStream inputStream) throws IOException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a varint length and then that many bytes, and returns null if the stream has
            // already ended.
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static PbChannelOnlineUidsReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static PbChannelOnlineUidsReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static PbChannelOnlineUidsReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbChannelOnlineUidsReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Parser<PbChannelOnlineUidsReq> parser() {
            // Returns the lazily created shared parser from the GET_PARSER branch.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbChannelOnlineUidsReq();
                case IS_INITIALIZED:
                    // A non-null result marks every instance as initialized, since no field is
                    // required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Returns immediately because there is no list or nested message to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Each field's presence is taken as being nonzero. With the merge visitor,
                    // this pageNum 1 and pageSize 20 merged with other pageNum 2 and pageSize 0
                    // gives pageNum 2 and pageSize 20.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbChannelOnlineUidsReq other = (PbChannelOnlineUidsReq) arg1;
                    long sid = this.sid_;
                    boolean hasSid = sid != 0;
                    long otherSid = other.sid_;
                    this.sid_ = visitor.visitLong(hasSid, sid, otherSid != 0, otherSid);
                    long ssid = this.ssid_;
                    boolean hasSsid = ssid != 0;
                    long otherSsid = other.ssid_;
                    this.ssid_ = visitor.visitLong(hasSsid, ssid, otherSsid != 0, otherSsid);
                    int pageNum = this.pageNum_;
                    boolean hasPageNum = pageNum != 0;
                    int otherPageNum = other.pageNum_;
                    this.pageNum_ = visitor.visitInt(hasPageNum, pageNum, otherPageNum != 0, otherPageNum);
                    int pageSize = this.pageSize_;
                    boolean hasPageSize = pageSize != 0;
                    int otherPageSize = other.pageSize_;
                    boolean otherHasPageSize = otherPageSize != 0;
                    this.pageSize_ = visitor.visitInt(hasPageSize, pageSize, otherHasPageSize, otherPageSize);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, and tag 0 means end of
                    // input.
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 8) {
                                    this.sid_ = codedInputStream.readInt64();
                                } else if (readTag == 16) {
                                    this.ssid_ = codedInputStream.readInt64();
                                } else if (readTag == 24) {
                                    // Here tag 24 is the single int32 pageNum, and a repeated
                                    // occurrence overwrites the earlier one.
                                    this.pageNum_ = codedInputStream.readInt32();
                                } else if (readTag != 32) {
                                    // Any tag other than 32 reaches this branch, including packed
                                    // tag 26, and is skipped with its payload. Tag 32 goes to the
                                    // else branch and sets pageSize.
                                    if (!codedInputStream.skipField(readTag)) {
                                        done = true;
                                    }
                                } else {
                                    this.pageSize_ = codedInputStream.readInt32();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped because dynamicMethod declares no checked
                            // exceptions, and the partly parsed request is attached to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Non-protobuf I/O errors are re-raised as
                            // InvalidProtocolBufferException with the same message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    // Returns directly here instead of falling through to the shared return, which
                    // gives the same result.
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile field ensures one parser is created
                    // and seen fully built by every thread.
                    if (PARSER == null) {
                        synchronized (PbChannelOnlineUidsReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after MERGE_FROM_STREAM. The parsed values are in this instance, not in the
            // returned default.
            return DEFAULT_INSTANCE;
        }

        public static PbChannelOnlineUidsReq getDefaultInstance() {
            // Returns the frozen shared request whose four fields are all 0.
            return DEFAULT_INSTANCE;
        }
    }
}
