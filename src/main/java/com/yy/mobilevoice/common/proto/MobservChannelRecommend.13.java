package com.yy.mobilevoice.common.proto;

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

public final class MobservChannelRecommend {

    public static final class YypGetTeamWishesReq extends GeneratedMessageLite<YypGetTeamWishesReq, YypGetTeamWishesReq.Builder> implements YypGetTeamWishesReqOrBuilder {
        private static final YypGetTeamWishesReq DEFAULT_INSTANCE = new YypGetTeamWishesReq();
        private static volatile Parser<YypGetTeamWishesReq> PARSER = null;
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        static {
            // The shared default instance is frozen once at class load. Builders start from it and
            // copy on write, so it is never changed afterwards.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetTeamWishesReq, Builder> implements YypGetTeamWishesReqOrBuilder {
            private Builder() {
                super(YypGetTeamWishesReq.DEFAULT_INSTANCE);
            }

            public long getUid() {
                return ((YypGetTeamWishesReq) this.instance).getUid();
            }

            public Builder setUid(long value) {
                // The builder may still share its instance with a message it has already built, so
                // it copies before every change. Without this, setting a field would also change
                // messages that were built earlier.
                copyOnWrite();
                ((YypGetTeamWishesReq) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetTeamWishesReq) this.instance).clearUid();
                return this;
            }
        }

        private YypGetTeamWishesReq() {
        }

        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 scalar rule: a zero uid is the field's default and is not written at all, so
            // a message with uid 0 serializes to zero bytes and parses back as 0.
            if (this.uid_ != 0) {
                output.d(1, this.uid_);
            }
        }

        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed. The
            // cache is only sound because a built message no longer changes; the builder mutates a
            // fresh copy instead.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Must match the skip-on-zero test in writeTo; if the two disagree, the cached size no
            // longer equals the bytes actually written and length-delimited framing breaks.
            if (this.uid_ != 0) {
                size = 0 + CodedOutputStream.a(1, this.uid_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static YypGetTeamWishesReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetTeamWishesReq prototype) {
            // The builder starts from the empty default and merges the prototype in. Only the
            // prototype's non-default fields end up set.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetTeamWishesReq();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetTeamWishesReq other = (YypGetTeamWishesReq) arg1;
                    // The merge keeps the other message's uid only when it is non-zero. A zero in
                    // the incoming message therefore cannot overwrite a uid that is already set.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // A tag of 0 marks the end of the input. Zero is never a valid tag,
                            // because field numbers start at 1.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.k();
                            } else if (!input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped unchecked and keeps the partly filled
                            // message attached, so the callers of dynamicMethod can rethrow it as
                            // a checked parse error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException,
                            // so callers only have to handle one parse-failure type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so that a thread skipping
                    // the lock never sees a half-built parser, and at most one parser is kept per
                    // class.
                    if (PARSER == null) {
                        synchronized (YypGetTeamWishesReq.class) {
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

        public static YypGetTeamWishesReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypGetTeamWishesReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface YypGetTeamWishesReqOrBuilder extends MessageLiteOrBuilder {
        long getUid();
    }

    public static final class YypGetTeamWishesResp extends GeneratedMessageLite<YypGetTeamWishesResp, YypGetTeamWishesResp.Builder> implements YypGetTeamWishesRespOrBuilder {
        private static final YypGetTeamWishesResp DEFAULT_INSTANCE = new YypGetTeamWishesResp();
        public static final int GAME_FIELD_NUMBER = 1;
        private static volatile Parser<YypGetTeamWishesResp> PARSER;
        private Internal.ProtobufList<MobVoiceGame> game_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetTeamWishesResp, Builder> implements YypGetTeamWishesRespOrBuilder {
            private Builder() {
                super(YypGetTeamWishesResp.DEFAULT_INSTANCE);
            }

            public List<MobVoiceGame> getGameList() {
                // The list is wrapped as read-only, so callers cannot skip copyOnWrite by changing
                // the list directly.
                return Collections.unmodifiableList(((YypGetTeamWishesResp) this.instance).getGameList());
            }

            public int getGameCount() {
                return ((YypGetTeamWishesResp) this.instance).getGameCount();
            }

            public MobVoiceGame getGame(int index) {
                return ((YypGetTeamWishesResp) this.instance).getGame(index);
            }

            public Builder setGame(int index, MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).setGame(index, value);
                return this;
            }

            public Builder setGame(int index, MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).setGame(index, builderForValue);
                return this;
            }

            public Builder addGame(MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(value);
                return this;
            }

            public Builder addGame(int index, MobVoiceGame value) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(index, value);
                return this;
            }

            public Builder addGame(MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(builderForValue);
                return this;
            }

            public Builder addGame(int index, MobVoiceGame.Builder builderForValue) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addGame(index, builderForValue);
                return this;
            }

            public Builder addAllGame(Iterable<? extends MobVoiceGame> values) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).addAllGame(values);
                return this;
            }

            public Builder clearGame() {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).clearGame();
                return this;
            }

            public Builder removeGame(int index) {
                copyOnWrite();
                ((YypGetTeamWishesResp) this.instance).removeGame(index);
                return this;
            }
        }

        private YypGetTeamWishesResp() {
        }

        public List<MobVoiceGame> getGameList() {
            return this.game_;
        }

        public List<? extends MobVoiceGameOrBuilder> getGameOrBuilderList() {
            return this.game_;
        }

        public int getGameCount() {
            return this.game_.size();
        }

        public MobVoiceGame getGame(int index) {
            return this.game_.get(index);
        }

        public MobVoiceGameOrBuilder getGameOrBuilder(int index) {
            return this.game_.get(index);
        }

        /**
         * The list is replaced by a mutable copy only when the current one is frozen. Lists that
         * are already mutable are edited in place.
         */
        private void ensureGameIsMutable() {
            if (!this.game_.y()) {
                this.game_ = GeneratedMessageLite.mutableCopy(this.game_);
            }
        }

        private void setGame(int index, MobVoiceGame value) {
            // Null elements are rejected before the list is copied or changed, so a failed call
            // leaves the list untouched. Index bounds are left to the list's own checks.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.set(index, value);
        }

        private void setGame(int index, MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            // The builder is built right away, so the element that is stored is a snapshot.
            // Changing builderForValue later does not affect this list.
            this.game_.set(index, builderForValue.build());
        }

        private void addGame(MobVoiceGame value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.add(value);
        }

        private void addGame(int index, MobVoiceGame value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGameIsMutable();
            this.game_.add(index, value);
        }

        private void addGame(MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            this.game_.add(builderForValue.build());
        }

        private void addGame(int index, MobVoiceGame.Builder builderForValue) {
            ensureGameIsMutable();
            this.game_.add(index, builderForValue.build());
        }

        private void addAllGame(Iterable<? extends MobVoiceGame> values) {
            ensureGameIsMutable();
            // The whole iterable is appended through the library helper, which rejects null
            // elements.
            AbstractMessageLite.addAll(values, this.game_);
        }

        private void clearGame() {
            // Clearing puts back the shared empty list rather than emptying the current one,
            // because the current list may be frozen.
            this.game_ = emptyProtobufList();
        }

        private void removeGame(int index) {
            ensureGameIsMutable();
            this.game_.remove(index);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Each element is written as its own length-delimited field 1, in list order. An empty
            // list writes nothing.
            for (int i = 0; i < this.game_.size(); i++) {
                output.c(1, this.game_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.game_.size(); i++) {
                // This adds the tag, the length prefix and the element's own size for each entry,
                // matching the order that writeTo uses.
                size += CodedOutputStream.a(1, this.game_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static YypGetTeamWishesResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetTeamWishesResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetTeamWishesResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetTeamWishesResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetTeamWishesResp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetTeamWishesResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the game list when the message becomes immutable. Later edits have
                    // to go through ensureGameIsMutable, which copies the list first.
                    this.game_.x();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merging through the visitor joins this list with the other message's list,
                    // and the result replaces game_.
                    this.game_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.game_, ((YypGetTeamWishesResp) arg1).game_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // The list may still be the shared immutable empty list or a
                                // frozen one, so it is copied before the first add.
                                if (!this.game_.y()) {
                                    this.game_ = GeneratedMessageLite.mutableCopy(this.game_);
                                }
                                this.game_.add(input.readMessage(MobVoiceGame.parser(), extensionRegistry));
                            } else if (!input.e(tag)) {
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
                        synchronized (YypGetTeamWishesResp.class) {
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

        public static YypGetTeamWishesResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypGetTeamWishesResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface YypGetTeamWishesRespOrBuilder extends MessageLiteOrBuilder {
        MobVoiceGame getGame(int i);

        int getGameCount();

        List<MobVoiceGame> getGameList();
    }

    public interface MobVoiceGameOrBuilder extends MessageLiteOrBuilder {
        String getCode();

        ByteString getCodeBytes();

        String getDesc();

        ByteString getDescBytes();

        Tuple getGameLevel(int i);

        int getGameLevelCount();

        List<Tuple> getGameLevelList();

        Tuple getGamePartition(int i);

        int getGamePartitionCount();

        List<Tuple> getGamePartitionList();
    }
}
