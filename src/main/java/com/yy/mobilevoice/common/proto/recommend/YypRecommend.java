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

public final class YypRecommend {

    public interface RecommendValuableUserOrBuilder extends MessageLiteOrBuilder {
        String getIcon();

        ByteString getIconBytes();

        String getNick();

        ByteString getNickBytes();

        long getSid();

        long getSsid();

        ValuableTag getTag();

        long getUid();

        /**
         * This reports whether the tag message field is set. Unlike the scalar getters, absence is
         * not the same as a default value.
         */
        boolean hasTag();
    }

    /**
     * This class only holds nested message types and is never instantiated.
     */
    private YypRecommend() {
    }

    /**
     * No extensions are declared here, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class PbValuableEventReportReq extends
            GeneratedMessageLite<PbValuableEventReportReq, PbValuableEventReportReq.Builder>
            implements PbValuableEventReportReqOrBuilder {
        private PbValuableEventReportReq() {
            // A new instance holds event number 0 until set.
            event_ = 0;
        }

        public static final int EVENT_FIELD_NUMBER = 1;
        private int event_;

        public ValuableUserEvent getEvent() {
            // A number with no matching constant maps to UNRECOGNIZED rather than null. Use
            // getEventValue to see the raw number.
            ValuableUserEvent result = ValuableUserEvent.forNumber(event_);
            return result == null ? ValuableUserEvent.UNRECOGNIZED : result;
        }

        private void setEvent(ValuableUserEvent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            event_ = value.getNumber();
        }

        public int getEventValue() {
            return event_;
        }

        /**
         * Any int is accepted, including numbers outside the enum. The number is kept and
         * serialized as is.
         */
        private void setEventValue(int value) {
            event_ = value;
        }

        private void clearEvent() {
            event_ = 0;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 omits a field equal to its default. A value equal to UNSPECIFIED's number is
            // never written, so a parse reads it back as the constructor's initial value. Keep
            // this test identical to the one in getSerializedSize.
            if (event_ != ValuableUserEvent.ValuableUserEven_UNSPECIFIED.getNumber()) {
                output.d(1, event_);
            }
        }

        public int getSerializedSize() {
            // The value -1 means the size has not been computed yet. Caching is sound because
            // every builder mutation goes through copyOnWrite, so a built instance never changes
            // after its size is read.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // This must skip exactly the values that writeTo skips. Otherwise the cached size
            // disagrees with the bytes actually written.
            if (event_ != ValuableUserEvent.ValuableUserEven_UNSPECIFIED.getNumber()) {
                size += CodedOutputStream.a(1, event_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbValuableEventReportReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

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

        public static PbValuableEventReportReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableEventReportReq parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * This starts from a fresh copy of the default and merges the prototype in. The prototype
         * itself is not modified.
         */
        public static Builder newBuilder(PbValuableEventReportReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableEventReportReq, Builder>
                implements PbValuableEventReportReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public ValuableUserEvent getEvent() {
                return instance.getEvent();
            }

            public Builder setEvent(ValuableUserEvent value) {
                // copyOnWrite precedes every mutation, so an instance already returned by build()
                // is never changed afterwards.
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }

            public int getEventValue() {
                return instance.getEventValue();
            }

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

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableEventReportReq();
                }
                // This returns a non-null value for every instance. The message has no field whose
                // absence makes it uninitialized.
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
                    PbValuableEventReportReq other = (PbValuableEventReportReq) arg1;
                    // A field counts as present for merging when it is non-zero, matching the
                    // proto3 scalar default.
                    event_ = visitor.visitInt(event_ != 0, event_,
                            other.event_ != 0, other.event_);
                    MergeFromVisitor unusedField = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag of 0 ends the loop as end of input.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with wire type 0, a varint: (1 << 3) | 0. For
                                // example, the bytes 0x08 0x03 leave event_ at 3.
                                case 8: {
                                    event_ = input.f();
                                    break;
                                }
                                // Every other tag is skipped and not stored, so re-serializing
                                // drops it. When skipField reports false, parsing stops.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException. The partially filled message is
                            // attached for callers that want it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException, so both failure kinds carry the
                            // unfinished message the same way.
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return and falls through to here when its loop ends, so
                // it returns the default instance. Keep this case directly after it.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking on a volatile field, so the parser is created
                    // once even under concurrent first calls.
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
            throw new UnsupportedOperationException();
        }

        private static final PbValuableEventReportReq DEFAULT_INSTANCE;

        static {
            // The shared default is made immutable before anything can reach it. Every builder
            // starts from it, so no caller can mutate it.
            DEFAULT_INSTANCE = new PbValuableEventReportReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbValuableEventReportReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PbValuableEventReportReq> PARSER;

        public static com.google.protobuf.Parser<PbValuableEventReportReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PbValuableEventReportReqOrBuilder extends
            MessageLiteOrBuilder {

        int getEventValue();

        ValuableUserEvent getEvent();
    }

    public static final class PbValuableUserRecommendListResp extends
            GeneratedMessageLite<PbValuableUserRecommendListResp, PbValuableUserRecommendListResp.Builder>
            implements PbValuableUserRecommendListRespOrBuilder {
        private PbValuableUserRecommendListResp() {
            // A new instance shares the library's empty list. It is copied only on the first
            // write.
            recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static final int RECOMMENDLIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<RecommendValuableUser> recommendList_;

        public List<RecommendValuableUser> getRecommendListList() {
            return recommendList_;
        }

        public List<? extends RecommendValuableUserOrBuilder> getRecommendListOrBuilderList() {
            return recommendList_;
        }

        public int getRecommendListCount() {
            return recommendList_.size();
        }

        public RecommendValuableUser getRecommendList(int index) {
            return recommendList_.get(index);
        }

        public RecommendValuableUserOrBuilder getRecommendListOrBuilder(
                int index) {
            return recommendList_.get(index);
        }

        /**
         * The list may be the shared empty list, or one frozen by MAKE_IMMUTABLE. Writing to
         * either is not allowed, so a private modifiable copy is made first.
         */
        private void ensureRecommendListIsMutable() {
            if (!recommendList_.isModifiable()) {
                recommendList_ = GeneratedMessageLite.mutableCopy(recommendList_);
            }
        }

        private void setRecommendList(
                int index, RecommendValuableUser value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // This check comes after the null check, so a rejected value leaves the list
            // untouched. An index outside 0..size-1 throws from set.
            ensureRecommendListIsMutable();
            recommendList_.set(index, value);
        }

        private void setRecommendList(
                int index, RecommendValuableUser.Builder builderForValue) {
            ensureRecommendListIsMutable();
            // There is no null check. A null builder fails with a NullPointerException on build(),
            // before the list is changed.
            recommendList_.set(index, builderForValue.build());
        }

        private void addRecommendList(RecommendValuableUser value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.add(value);
        }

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

        private void addAllRecommendList(
                Iterable<? extends RecommendValuableUser> values) {
            ensureRecommendListIsMutable();
            // The whole Iterable goes through the library's addAll, which checks elements for null
            // as it adds them.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, recommendList_);
        }

        private void clearRecommendList() {
            // The list is replaced with the empty list instead of being cleared in place. That
            // avoids writing to a list that may be shared or immutable.
            recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeRecommendList(int index) {
            ensureRecommendListIsMutable();
            recommendList_.remove(index);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Each element is written as its own field-1 entry, in list order. An empty list
            // writes nothing.
            for (int i = 0; i < recommendList_.size(); i++) {
                output.c(1, recommendList_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The sum runs over the same elements writeTo emits. An empty list gives a size of 0.
            for (int i = 0; i < recommendList_.size(); i++) {
                size += CodedOutputStream.a(1, recommendList_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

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

        public static PbValuableUserRecommendListResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbValuableUserRecommendListResp parseDelimitedFrom(InputStream input,
                                                                         ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbValuableUserRecommendListResp prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbValuableUserRecommendListResp, Builder>
                implements PbValuableUserRecommendListRespOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public List<RecommendValuableUser> getRecommendListList() {
                // The list is wrapped as unmodifiable, so callers cannot change the instance
                // without going through copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getRecommendListList());
            }

            public int getRecommendListCount() {
                return instance.getRecommendListCount();
            }

            public RecommendValuableUser getRecommendList(int index) {
                return instance.getRecommendList(index);
            }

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

            public Builder addAllRecommendList(
                    Iterable<? extends RecommendValuableUser> values) {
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

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableUserRecommendListResp();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The list is frozen so a built message's list cannot be changed through
                    // getRecommendListList. Later edits go through ensureRecommendListIsMutable.
                    recommendList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbValuableUserRecommendListResp other = (PbValuableUserRecommendListResp) arg1;
                    // The merge is delegated to the visitor with both lists. Any combining rule is
                    // the visitor's, not this class's.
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
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, a length-delimited message:
                                // (1 << 3) | 2. Each occurrence appends one element, so repeated
                                // entries keep their stream order.
                                case 10: {
                                    // A parse may start on the immutable empty list, so it is
                                    // copied before the first append.
                                    if (!recommendList_.isModifiable()) {
                                        recommendList_ = GeneratedMessageLite.mutableCopy(recommendList_);
                                    }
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

    public interface PbValuableUserRecommendListRespOrBuilder
            extends MessageLiteOrBuilder {

        List<RecommendValuableUser>
        getRecommendListList();

        RecommendValuableUser getRecommendList(int index);

        int getRecommendListCount();

    }

}
