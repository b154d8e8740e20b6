package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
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
 * Holds the request and response messages of the amuse-room recommendation call plus the
 * ValuableUserEvent enum. Each message keeps its fields in one mutable instance, and only its
 * Builder changes that instance.
 */
public final class YypRecommend {

    public interface PbAmuseRoomRecommendReqOrBuilder extends MessageLiteOrBuilder {
        RecommendScene getScene();

        int getSceneValue();
    }

    public interface PbAmuseRoomRecommendRespOrBuilder extends MessageLiteOrBuilder {
        RecommendAmuseRoom getRecommendList(int i);

        int getRecommendListCount();

        List<RecommendAmuseRoom> getRecommendListList();
    }

    /**
     * Request with a single enum field, scene, stored as its raw int so that numbers this build
     * does not know survive a parse and a re-serialize.
     */
    public static final class PbAmuseRoomRecommendReq extends GeneratedMessageLite<PbAmuseRoomRecommendReq, PbAmuseRoomRecommendReq.Builder> implements PbAmuseRoomRecommendReqOrBuilder {
        private static final PbAmuseRoomRecommendReq DEFAULT_INSTANCE = new PbAmuseRoomRecommendReq();
        /**
         * volatile is needed for the double-checked creation in GET_PARSER. Without it another
         * thread could see a non-null PARSER before its construction is visible.
         */
        private static volatile com.google.protobuf.Parser<PbAmuseRoomRecommendReq> PARSER = null;
        public static final int SCENE_FIELD_NUMBER = 1;
        private int scene_;

        static {
            // The shared default instance is frozen at class load. newBuilder and every parseFrom
            // start from it, so it must never be changed.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbAmuseRoomRecommendReq() {
        }

        /**
         * Single dispatch point that the protobuf-lite runtime calls for creation, merging,
         * parsing and parser lookup. Cases that fall through to the final return hand back
         * DEFAULT_INSTANCE.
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
                    // The != 0 tests mark a zero scene as unset, so merging in a message whose
                    // scene is 0 keeps this message's value.
                    this.scene_ = visitor.visitInt(this.scene_ != 0, this.scene_, other.scene_ != 0, other.scene_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag of 0 ends parsing, and so does skipField returning false. Any
                            // other tag either fills scene or is skipped.
                            int tag = input.x();
                            if (tag != 0) {
                                // 8 is (field 1 << 3) | wire type 0 (varint). Field 1 sent under
                                // any other wire type goes to skipField and is dropped. If field 1
                                // appears twice, the later value overwrites the earlier one.
                                if (tag == 8) {
                                    this.scene_ = input.f();
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Checked parse errors leave this method wrapped in a
                            // RuntimeException. setUnfinishedMessage attaches the fields read so
                            // far. An IOException is first turned into an
                            // InvalidProtocolBufferException so both paths carry the same type.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazily creates one parser per class. The second null check inside the lock
                    // stops two racing threads from each installing their own parser.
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
            // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSceneValue() {
            return this.scene_;
        }

        /**
         * A number with no matching RecommendScene maps to UNRECOGNIZED rather than null.
         * getSceneValue still returns the raw number.
         */
        @Override
        public RecommendScene getScene() {
            RecommendScene result = RecommendScene.forNumber(this.scene_);
            return result == null ? RecommendScene.UNRECOGNIZED : result;
        }

        private void clearScene() {
            this.scene_ = 0;
        }

        /**
         * A null enum throws NullPointerException and leaves scene_ unchanged. To store a raw
         * number that has no constant, use setSceneValue.
         */
        private void setScene(RecommendScene value) {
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

        /**
         * The builder starts as a copy of the frozen default instance, so every field begins at
         * its default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Fields the prototype has set overwrite the defaults. Unset fields in the prototype stay
         * at the default.
         */
        public static Builder newBuilder(PbAmuseRoomRecommendReq prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbAmuseRoomRecommendReq, Builder> implements PbAmuseRoomRecommendReqOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendReqOrBuilder
            public int getSceneValue() {
                return ((PbAmuseRoomRecommendReq) this.instance).getSceneValue();
            }

            public Builder setSceneValue(int value) {
                // Each mutator calls copyOnWrite first, so a message already returned by build()
                // is not changed by later builder calls.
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
            // A scene equal to defaultScene's number is not written at all. A request holding only
            // the default therefore serializes to zero bytes.
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                output.d(1, this.scene_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed it is cached, which is
            // valid only because a built message is not changed afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // This test must stay identical to the one in writeTo. Otherwise the cached size and
            // the bytes actually written would disagree.
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                size2 = 0 + CodedOutputStream.a(1, this.scene_);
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
     * Response carrying an ordered, repeated list of recommended rooms. The list may be empty but
     * never holds null elements, because every add and set path rejects null.
     */
    public static final class PbAmuseRoomRecommendResp extends GeneratedMessageLite<PbAmuseRoomRecommendResp, PbAmuseRoomRecommendResp.Builder> implements PbAmuseRoomRecommendRespOrBuilder {
        private static final PbAmuseRoomRecommendResp DEFAULT_INSTANCE = new PbAmuseRoomRecommendResp();
        private static volatile com.google.protobuf.Parser<PbAmuseRoomRecommendResp> PARSER = null;
        public static final int RECOMMENDLIST_FIELD_NUMBER = 1;
        /**
         * Every new instance starts on the shared empty list from emptyProtobufList. A mutable
         * copy is made only when the first element is added.
         */
        private Internal.ProtobufList<RecommendAmuseRoom> recommendList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbAmuseRoomRecommendResp() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PbAmuseRoomRecommendResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Runs when the instance is frozen, including for DEFAULT_INSTANCE from the
                    // static block.
                    this.recommendList_.x();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    this.recommendList_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.recommendList_, ((PbAmuseRoomRecommendResp) arg1).recommendList_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            if (tag != 0) {
                                // 10 is (field 1 << 3) | wire type 2 (length-delimited). Each
                                // occurrence appends one parsed room, so wire order and duplicates
                                // are kept. Field 1 under any other wire type is skipped.
                                if (tag == 10) {
                                    // Replaces the list with a private mutable copy before the
                                    // first append. Appending to the shared empty list would be
                                    // wrong.
                                    if (!this.recommendList_.y()) {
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

        /**
         * Every set, add and remove path calls this first, so no in-place change reaches a list
         * this instance does not own.
         */
        private void ensureRecommendListIsMutable() {
            if (!this.recommendList_.y()) {
                this.recommendList_ = GeneratedMessageLite.mutableCopy(this.recommendList_);
            }
        }

        /**
         * A null value throws NullPointerException before the list is copied or touched. An index
         * outside 0..size-1 fails through the List contract.
         */
        private void setRecommendList(int index, RecommendAmuseRoom value) {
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

        private void addAllRecommendList(Iterable<? extends RecommendAmuseRoom> values) {
            ensureRecommendListIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.recommendList_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so no copy is made.
         */
        private void clearRecommendList() {
            this.recommendList_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * An index outside 0..size-1 throws IndexOutOfBoundsException, after the list has already
         * been copied.
         */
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

        public static final class Builder extends GeneratedMessageLite.Builder<PbAmuseRoomRecommendResp, Builder> implements PbAmuseRoomRecommendRespOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.recommend.YypRecommend.PbAmuseRoomRecommendRespOrBuilder
            public List<RecommendAmuseRoom> getRecommendListList() {
                // Wrapped read-only so callers cannot change the builder's list without going
                // through copyOnWrite.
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
            // Each room is written as its own field 1 entry in list order. An empty list writes
            // nothing.
            for (int i = 0; i < this.recommendList_.size(); i++) {
                output.c(1, this.recommendList_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // The sum must cover the same entries that writeTo emits. For example, two rooms give
            // the size of entry 0 plus the size of entry 1.
            for (int i = 0; i < this.recommendList_.size(); i++) {
                size2 += CodedOutputStream.a(1, this.recommendList_.get(i));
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

    public interface RecommendAmuseRoomOrBuilder extends MessageLiteOrBuilder {
        String getChannelLogo();

        ByteString getChannelLogoBytes();

        String getChannelName();

        ByteString getChannelNameBytes();

        String getOwName();

        ByteString getOwNameBytes();

        String getRecommendTag();

        ByteString getRecommendTagBytes();

        String getRecommendTagShort();

        ByteString getRecommendTagShortBytes();

        long getSid();

        long getSsid();
    }

    /**
     * Event codes as plain numbers. UNRECOGNIZED stands for a number with no constant here and is
     * never returned by forNumber.
     */
    public enum ValuableUserEvent implements Internal.EnumLite {
        ValuableUserEven_UNSPECIFIED(0),
        enterChannel(1),
        exitChannel(2),
        /**
         * -1 exists only to report unknown values. forNumber(-1) returns null, not UNRECOGNIZED.
         */
        UNRECOGNIZED(-1);
        
        public static final int ValuableUserEven_UNSPECIFIED_VALUE = 0;
        public static final int enterChannel_VALUE = 1;
        public static final int exitChannel_VALUE = 2;
        
        private static final Internal.EnumLiteMap<ValuableUserEvent> internalValueMap = new Internal.EnumLiteMap<ValuableUserEvent>() {
            @Override
            public ValuableUserEvent findValueByNumber(int number) {
                return ValuableUserEvent.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Kept only for callers of the older name. It gives the same result as forNumber.
         */
        @Deprecated
        public static ValuableUserEvent valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0, 1 and 2 map to constants. Every other number, negative ones included, returns
         * null, so callers must handle null.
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

        public static Internal.EnumLiteMap<ValuableUserEvent> internalGetValueMap() {
            return internalValueMap;
        }

        private ValuableUserEvent(int value) {
            this.value = value;
        }
    }
}
