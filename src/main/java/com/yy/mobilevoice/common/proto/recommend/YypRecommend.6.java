package com.yy.mobilevoice.common.proto.recommend;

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

// Protobuf-lite messages for recommended amuse rooms.
public final class YypRecommend {

    /**
     * Read-only view shared by a room message and its builder. Each text field is exposed both as
     * String and as raw ByteString.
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
     * Read-only view of the notice, shared by the message and its Builder.
     */
    public interface PbRecommendAmuseRoomNoticeOrBuilder extends
            MessageLiteOrBuilder {

        long getDismissTime();

        List<RecommendAmuseRoom>
        getRecommendListList();

        RecommendAmuseRoom getRecommendList(int index);

        int getRecommendListCount();
    }

    public  static final class PbRecommendAmuseRoomNotice extends
            com.google.protobuf.GeneratedMessageLite<
                    PbRecommendAmuseRoomNotice, PbRecommendAmuseRoomNotice.Builder> implements
            PbRecommendAmuseRoomNoticeOrBuilder {
        /**
         * Starts with the shared empty list. The first mutation copies it, so the constructor
         * allocates no list.
         */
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
         * The list can be the shared empty list or one frozen by MAKE_IMMUTABLE. Mutating either
         * in place would throw or leak changes into other messages, so it is copied once before
         * the first change.
         */
        private void ensureRecommendListIsMutable() {
            if (!recommendList_.isModifiable()) {
                recommendList_ = mutableCopy(recommendList_);
            }
        }

        private void setRecommendList(
                int index, RecommendAmuseRoom value) {
            // The null check runs before the copy, so a rejected call leaves the list untouched.
            // An out-of-range index still throws from the list itself.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendListIsMutable();
            recommendList_.set(index, value);
        }

        /**
         * The builder is built at call time, so later changes to that builder are not seen here. A
         * null builder throws from build().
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

        private void addAllRecommendList(
                Iterable<? extends RecommendAmuseRoom> values) {
            ensureRecommendListIsMutable();
            // Elements are appended after the existing ones. The list was made mutable just
            // before.
            AbstractMessageLite.addAll(
                    values, recommendList_);
        }

        private void clearRecommendList() {
            // The shared empty list replaces the old one instead of clearing it in place. The next
            // add copies it again.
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
                    recommendList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbRecommendAmuseRoomNotice other = (PbRecommendAmuseRoomNotice) arg1;
                    // A zero dismissTime counts as unset, so a merge from a message whose
                    // dismissTime is 0 keeps the current value.
                    dismissTime_ = visitor.visitLong(dismissTime_ != 0L, dismissTime_,
                            other.dismissTime_ != 0L, other.dismissTime_);
                    recommendList_= visitor.visitList(recommendList_, other.recommendList_);
                    // Presence bits are combined only for a merge visit. Other visitors leave
                    // bitField0_ unchanged.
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
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.x();
                            // A tag is (field number << 3) | wire type: 1 << 3 | 0 = 8 for
                            // dismissTime and 2 << 3 | 2 = 18 for recommendList. A tag of 0 ends
                            // the loop. Java matches switch labels regardless of order, so placing
                            // default first does not shadow cases 8 and 18.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped, not kept. A false result from
                                    // skipField stops parsing at that point.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // field 1, varint
                                case 8: {

                                    dismissTime_ = input.k();
                                    break;
                                }
                                // field 2, length-delimited message
                                case 18: {
                                    // Each field-2 record appends one room in wire order, so
                                    // repeated records accumulate. The list is copied first
                                    // because it may still be the shared empty list or one frozen
                                    // by MAKE_IMMUTABLE.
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
                        // dynamicMethod cannot throw checked exceptions, so parse failures leave
                        // wrapped in RuntimeException. The partly filled message is attached to
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // After MERGE_FROM_STREAM finishes, control falls through to this case. The stream
                // merge therefore returns DEFAULT_INSTANCE rather than this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a thread that sees it
                    // non-null also sees the fully constructed parser.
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

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Zero is the default and is never written. A reader that finds no field 1 gets 0, so
            // 0 and absent cannot be told apart.
            if (dismissTime_ != 0L) {
                output.d(1, dismissTime_);
            }
            // Each room becomes its own field-2 record, in list order. An empty list writes
            // nothing.
            for (int i = 0; i < recommendList_.size(); i++) {
                output.c(2, recommendList_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means not yet computed. The memo stays valid only because a built
            // message is never mutated afterwards. Every change goes through a Builder that copies
            // first.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (dismissTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .a(1, dismissTime_);
            }
            for (int i = 0; i < recommendList_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .a(2, recommendList_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static volatile Parser<PbRecommendAmuseRoomNotice> PARSER;

        private static final PbRecommendAmuseRoomNotice DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PbRecommendAmuseRoomNotice();
            // Freezing the default instance keeps its shared empty list from being altered through
            // any holder of the default instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbRecommendAmuseRoomNotice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            // Every builder starts from the frozen default instance. Its first change copies it,
            // so the default instance is never altered.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendAmuseRoomNotice prototype) {
            // Merging the prototype copies its set fields onto a fresh builder, and its rooms are
            // appended. Zero-valued dismissTime stays unset.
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
         * Mutable front for the notice. Each setter copies the wrapped instance before changing
         * it.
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
                // copyOnWrite runs before each change, so a message already returned by build()
                // keeps its values.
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
                // The view is read-only so callers cannot change the list without going through
                // copyOnWrite.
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

}
