package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class YypRecommend {

    /**
     * A message with one field, a map from long keys to ValuableTag values (field 1). Instances
     * are frozen once built, and all changes go through Builder.
     */
    public static final class PbValuableUserTagNotice extends GeneratedMessageLite<PbValuableUserTagNotice, PbValuableUserTagNotice.Builder> implements PbValuableUserTagNoticeOrBuilder {
        public static final int USERVALUABLETAGMAP_FIELD_NUMBER = 1;
        private static final PbValuableUserTagNotice DEFAULT_INSTANCE = new PbValuableUserTagNotice();
        private static volatile Parser<PbValuableUserTagNotice> PARSER;
        private MapFieldLite<Long, ValuableTag> userValuableTagMap_ = MapFieldLite.emptyMapField();

        private PbValuableUserTagNotice() {
        }

        public static PbValuableUserTagNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Map<Long, ValuableTag> getMutableUserValuableTagMapMap() {
            return internalGetMutableUserValuableTagMap();
        }

        private MapFieldLite<Long, ValuableTag> internalGetMutableUserValuableTagMap() {
            // This is copy-on-write. A frozen map, including the empty one every message starts
            // with, is copied on the first write, and later writes reuse that copy.
            if (!this.userValuableTagMap_.isMutable()) {
                this.userValuableTagMap_ = this.userValuableTagMap_.mutableCopy();
            }
            return this.userValuableTagMap_;
        }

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
            return internalGetUserValuableTagMap().containsKey(Long.valueOf(key));
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbValuableUserTagNotice();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // After this call the map is frozen. internalGetMutableUserValuableTagMap then
                    // swaps in a copy before any write, so the frozen map itself is never altered.
                    this.userValuableTagMap_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    this.userValuableTagMap_ = ((GeneratedMessageLite.Visitor) arg0).visitMap(this.userValuableTagMap_, ((PbValuableUserTagNotice) arg1).internalGetUserValuableTagMap());
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // A tag is (field number << 3) | wire type. So 10 = (1 << 3) | 2 is
                            // field 1, length-delimited, and it arrives once per map entry. A zero
                            // tag ends the loop through done. So does an unmatched tag for which
                            // e(tag) returns false.
                            if (tag != 0) {
                                // field 1, length-delimited map entry
                                if (tag == 10) {
                                    // The map may still be the shared empty map or a frozen one,
                                    // so it is copied before the first entry is added. Only the
                                    // copy is written to. When a key repeats on the wire, the
                                    // later entry replaces the earlier one, so the last value
                                    // wins.
                                    if (!this.userValuableTagMap_.isMutable()) {
                                        this.userValuableTagMap_ = this.userValuableTagMap_.mutableCopy();
                                    }
                                    UserValuableTagMapDefaultEntryHolder.defaultEntry.parseInto(this.userValuableTagMap_, input, extensionRegistry);
                                    continue;
                                }
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException. The partly filled message is
                            // attached, so a caller can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are first turned into
                            // InvalidProtocolBufferException. Every failure out of this loop then
                            // carries the same exception type and the unfinished message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable t) {
                            // Unchecked exceptions and errors pass through unchanged.
                            throw t;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The parser is created with double-checked locking. PARSER is volatile, so a
                    // thread that sees it non-null also sees a fully built parser, and only one
                    // parser is ever stored.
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

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is correct only while
            // the fields stay unchanged after the first call. The private mutators are reached
            // only through Builder methods that call copyOnWrite first.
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

        @Override
        @Deprecated
        public Map<Long, ValuableTag> getUserValuableTagMap() {
            // This is deprecated and returns the same read-only view as getUserValuableTagMapMap.
            return getUserValuableTagMapMap();
        }

        @Override
        public int getUserValuableTagMapCount() {
            return internalGetUserValuableTagMap().size();
        }

        @Override
        public Map<Long, ValuableTag> getUserValuableTagMapMap() {
            // This returns a read-only view, so changes must go through the Builder.
            return Collections.unmodifiableMap(internalGetUserValuableTagMap());
        }

        @Override
        public ValuableTag getUserValuableTagMapOrDefault(long key, ValuableTag valuableTag) {
            Map<Long, ValuableTag> internalGetUserValuableTagMap = internalGetUserValuableTagMap();
            // containsKey is checked rather than testing get for null, so the fallback is returned
            // only for absent keys. The fallback may itself be null.
            return internalGetUserValuableTagMap.containsKey(Long.valueOf(key)) ? (ValuableTag) internalGetUserValuableTagMap.get(Long.valueOf(key)) : valuableTag;
        }

        @Override
        public ValuableTag getUserValuableTagMapOrThrow(long key) {
            Map<Long, ValuableTag> internalGetUserValuableTagMap = internalGetUserValuableTagMap();
            if (internalGetUserValuableTagMap.containsKey(Long.valueOf(key))) {
                return (ValuableTag) internalGetUserValuableTagMap.get(Long.valueOf(key));
            }
            // An absent key throws IllegalArgumentException instead of returning null.
            throw new IllegalArgumentException();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Entries are written in the map's iteration order, each as its own field 1 record.
            // getSerializedSize walks the same entries with the same entry format, so the two must
            // change together.
            for (Map.Entry entry : internalGetUserValuableTagMap().entrySet()) {
                ((MapEntryLite) UserValuableTagMapDefaultEntryHolder.defaultEntry).serializeTo(codedOutputStream, 1, entry.getKey(), entry.getValue());
            }
        }

        public static Builder newBuilder(PbValuableUserTagNotice pbValuableUserTagNotice) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableUserTagNotice, Builder> implements PbValuableUserTagNoticeOrBuilder {
            public Builder clearUserValuableTagMap() {
                // copyOnWrite comes first, so a message already built from this builder keeps its
                // own map. Every mutator in this Builder follows the same order.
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
                copyOnWrite();
                ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().putAll(map);
                return this;
            }

            public Builder putUserValuableTagMap(long key, ValuableTag valuableTag) {
                // A null value is rejected with NullPointerException before copyOnWrite, so the
                // instance is left untouched.
                if (valuableTag != null) {
                    copyOnWrite();
                    ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().put(Long.valueOf(key), valuableTag);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder removeUserValuableTagMap(long key) {
                // Removing a key that is absent leaves the map unchanged, but copyOnWrite still
                // runs.
                copyOnWrite();
                ((PbValuableUserTagNotice) this.instance).getMutableUserValuableTagMapMap().remove(Long.valueOf(key));
                return this;
            }

            private Builder() {
                super(PbValuableUserTagNotice.DEFAULT_INSTANCE);
            }
        }

        static {
            // The default instance is frozen right after it is created. Builders start from it, so
            // their first write copies instead of changing the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static final class UserValuableTagMapDefaultEntryHolder {
            /**
             * This is the entry format for the map: an INT64 key with default 0L and a ValuableTag
             * value with the default instance. An entry that omits its key is read as key 0, and
             * one that omits its value gets an empty ValuableTag. The holder class builds it on
             * first use rather than when the outer class loads.
             */
            static final MapEntryLite<Long, ValuableTag> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT64, 0L, WireFormat.FieldType.MESSAGE, ValuableTag.getDefaultInstance());
        }
    }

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
     * A message with contractSid as a varint (field 1) and an optional ValuableTag message (field
     * 2). Instances are frozen once built, and all changes go through Builder.
     */
    public static final class PbValuableUserTypeResp extends GeneratedMessageLite<PbValuableUserTypeResp, PbValuableUserTypeResp.Builder> implements PbValuableUserTypeRespOrBuilder {
        public static final int CONTRACTSID_FIELD_NUMBER = 1;
        private static final PbValuableUserTypeResp DEFAULT_INSTANCE = new PbValuableUserTypeResp();
        private static volatile Parser<PbValuableUserTypeResp> PARSER;
        public static final int TAG_FIELD_NUMBER = 2;
        private long contractSid_;
        private ValuableTag tag_;

        private PbValuableUserTypeResp() {
        }

        private void clearContractSid() {
            // Zero is also the value that is never serialized, so clearing is the same as never
            // having set it.
            this.contractSid_ = 0;
        }

        private void clearTag() {
            this.tag_ = null;
        }

        public static PbValuableUserTypeResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeTag(ValuableTag valuableTag) {
            ValuableTag current = this.tag_;
            // An unset tag, or the shared default instance, is replaced outright. Otherwise the
            // argument's fields are merged over the current ones. buildPartial builds without
            // checking required fields.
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
            // Null is rejected here; to unset the field, use clearTag.
            if (valuableTag != null) {
                this.tag_ = valuableTag;
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbValuableUserTypeResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // This message has no collection fields, so there is nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbValuableUserTypeResp pbValuableUserTypeResp = (PbValuableUserTypeResp) arg1;
                    // Presence for the visitor means nonzero, which matches the rule that 0 is
                    // never serialized.
                    this.contractSid_ = visitor.visitLong(this.contractSid_ != 0, this.contractSid_, pbValuableUserTypeResp.contractSid_ != 0, pbValuableUserTypeResp.contractSid_);
                    this.tag_ = visitor.visitMessage(this.tag_, pbValuableUserTypeResp.tag_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // 8 = (1 << 3) | 0 is field 1 as a varint, and 18 = (2 << 3) | 2 is
                            // field 2, length-delimited. A repeated field 1 simply overwrites
                            // contractSid_, so the last value wins.
                            if (tag != 0) {
                                // field 1, varint
                                if (tag == 8) {
                                    this.contractSid_ = input.k();
                                    continue;
                                }
                                // field 2, length-delimited message
                                if (tag == 18) {
                                    // The current tag is turned into a builder before readMessage
                                    // replaces tag_. A second occurrence of field 2 in one stream
                                    // is then merged into the first instead of discarding it.
                                    // Moving this line below the read would lose the earlier
                                    // value.
                                    ValuableTag.Builder builder = this.tag_ != null ? (ValuableTag.Builder) this.tag_.toBuilder() : null;
                                    this.tag_ = (ValuableTag) input.readMessage(ValuableTag.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.tag_);
                                        this.tag_ = (ValuableTag) builder.buildPartial();
                                    }
                                    continue;
                                }
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Same wrapping as in PbValuableUserTagNotice: the checked exception
                            // goes inside a RuntimeException, with the partly parsed message
                            // attached.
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

        @Override
        public int getSerializedSize() {
            // The size is cached under the same rule as PbValuableUserTagNotice: -1 means not
            // computed, and the fields must not change after the first call.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            long contractSid = this.contractSid_;
            // A contractSid of 0 is neither counted nor written, so a cleared value and a
            // never-set value produce the same bytes. writeTo must keep this skip rule, or the
            // declared size and the written bytes will disagree.
            if (contractSid != 0) {
                size = 0 + CodedOutputStream.a(1, contractSid);
            }
            // The tag is counted whenever it is set, even to the default instance. An empty field
            // 2 therefore still survives a round trip, and hasTag tells it apart from unset.
            if (this.tag_ != null) {
                size += CodedOutputStream.a(2, getTag());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public ValuableTag getTag() {
            ValuableTag valuableTag = this.tag_;
            // This never returns null: an unset tag reads as the default instance. Use hasTag to
            // tell unset from empty.
            return valuableTag == null ? ValuableTag.getDefaultInstance() : valuableTag;
        }

        @Override
        public boolean hasTag() {
            return this.tag_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Field order and skip rules here must match getSerializedSize exactly.
            long contractSid = this.contractSid_;
            if (contractSid != 0) {
                codedOutputStream.d(1, contractSid);
            }
            if (this.tag_ != null) {
                codedOutputStream.c(2, getTag());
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
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    public interface PbValuableUserTypeRespOrBuilder extends MessageLiteOrBuilder {
        long getContractSid();

        ValuableTag getTag();

        boolean hasTag();
    }
}
