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
import java.util.Collections;
import java.util.List;

/**
 * This is the outer holder class for the channel recommendation messages. It has no state of its
 * own.
 */
public final class MobservChannelRecommend {
    public interface RecommendPlayerOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *玩家标识
         * </pre>
         */
        long getUid();

        /**
         * <pre>
         *用户签名
         * </pre>
         */
        String getSign();
        /**
         * <pre>
         *用户签名
         * </pre>
         */
        ByteString
        getSignBytes();

        /**
         * <pre>
         *头像地址
         * </pre>
         */
        String getAvatarLogo();
        /**
         * <pre>
         *头像地址
         * </pre>
         */
        ByteString
        getAvatarLogoBytes();

        /**
         * <pre>
         *性别
         * </pre>
         */
        int getSex();

        /**
         * <pre>
         *是否在线
         * </pre>
         */
        boolean getIsOnLine();

        /**
         * <pre>
         *是否在频道中
         * </pre>
         */
        boolean getIsInChannel();

        /**
         * <pre>
         *是否在im
         * </pre>
         */
        boolean getIsOnIm();

        /**
         * <pre>
         *用户名
         * </pre>
         */
        String getNickname();
        /**
         * <pre>
         *用户名
         * </pre>
         */
        ByteString
        getNicknameBytes();

        long getSid();

        /**
         * <pre>
         *子频道
         * </pre>
         */
        long getSsid();

        long getTimestamp();
    }
    /**
     * This is the paged response listing recommended players. Its only field is the repeated field
     * 1, and an empty list serializes to zero bytes.
     */
    public static final class YypPageQueryRecommendPlayerListResp extends
            GeneratedMessageLite<
                    YypPageQueryRecommendPlayerListResp, YypPageQueryRecommendPlayerListResp.Builder> implements
            YypPageQueryRecommendPlayerListRespOrBuilder {
        private YypPageQueryRecommendPlayerListResp() {
            recommendPlayer_ = emptyProtobufList();
        }
        public static final int RECOMMENDPLAYER_FIELD_NUMBER = 1;
        private Internal.ProtobufList<RecommendPlayer> recommendPlayer_;
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public List<RecommendPlayer> getRecommendPlayerList() {
            // The list itself is returned directly; once the message is built, it is frozen by
            // MAKE_IMMUTABLE, so callers cannot modify it.
            return recommendPlayer_;
        }
        public List<? extends RecommendPlayerOrBuilder>
        getRecommendPlayerOrBuilderList() {
            return recommendPlayer_;
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public int getRecommendPlayerCount() {
            return recommendPlayer_.size();
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public RecommendPlayer getRecommendPlayer(int index) {
            // index must be in the range 0 to getRecommendPlayerCount() - 1; any other value
            // throws IndexOutOfBoundsException.
            return recommendPlayer_.get(index);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        public RecommendPlayerOrBuilder getRecommendPlayerOrBuilder(
                int index) {
            return recommendPlayer_.get(index);
        }
        /**
         * Copy-on-write for the list: any mutation first replaces a frozen list with a private
         * mutable copy, so a list shared with another message is never altered in place.
         */
        private void ensureRecommendPlayerIsMutable() {
            if (!recommendPlayer_.isModifiable()) {
                recommendPlayer_ = GeneratedMessageLite.mutableCopy(recommendPlayer_);
            }
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void setRecommendPlayer(
                int index, RecommendPlayer value) {
            // Null elements are rejected up front; a null entry would otherwise fail later, during
            // writeTo or getSerializedSize.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.set(index, value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void setRecommendPlayer(
                int index, RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            // The builder is built at the time of the call. Later changes to that builder do not
            // reach the element already stored.
            recommendPlayer_.set(index, builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(RecommendPlayer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                int index, RecommendPlayer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(index, value);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addRecommendPlayer(
                int index, RecommendPlayer.Builder builderForValue) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.add(index, builderForValue.build());
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void addAllRecommendPlayer(
                Iterable<? extends RecommendPlayer> values) {
            ensureRecommendPlayerIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, recommendPlayer_);
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void clearRecommendPlayer() {
            // Clearing swaps in the shared empty list instead of emptying the current one, since
            // the current list may be frozen or shared.
            recommendPlayer_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        private void removeRecommendPlayer(int index) {
            ensureRecommendPlayerIsMutable();
            recommendPlayer_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Elements are written in list order, each as field 1. The wire order therefore
            // matches getRecommendPlayerList().
            for (int i = 0; i < recommendPlayer_.size(); i++) {
                output.writeMessage(1, recommendPlayer_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is memoized, with -1 meaning "not yet computed". This is only valid because
            // a built message is immutable; mutating after the first call would return a stale
            // size.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each element costs its tag plus a length varint plus its body. For example, a
            // 20-byte player costs 1 + 1 + 20 = 22 bytes.
            for (int i = 0; i < recommendPlayer_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, recommendPlayer_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypPageQueryRecommendPlayerListResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * This reads a varint length prefix and then exactly that many bytes, so several messages
         * can follow each other in one stream.
         */
        public static YypPageQueryRecommendPlayerListResp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypPageQueryRecommendPlayerListResp parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypPageQueryRecommendPlayerListResp prototype) {
            // The builder starts from the empty default, and prototype is merged into it. The
            // repeated list becomes a copy of prototype's entries, not a shared reference to them.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypPageQueryRecommendPlayerListResp, Builder>
                implements
                YypPageQueryRecommendPlayerListRespOrBuilder {
            // Construct using YypPageQueryRecommendPlayerListResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public List<RecommendPlayer> getRecommendPlayerList() {
                // The builder hands out a read-only view, so callers must go through the add, set
                // and remove methods. Those methods copy the instance first.
                return Collections.unmodifiableList(
                        instance.getRecommendPlayerList());
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public int getRecommendPlayerCount() {
                return instance.getRecommendPlayerCount();
            }/**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public RecommendPlayer getRecommendPlayer(int index) {
                return instance.getRecommendPlayer(index);
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder setRecommendPlayer(
                    int index, RecommendPlayer value) {
                // copyOnWrite gives the builder its own instance before the change, so messages
                // already returned by build() are not affected.
                copyOnWrite();
                instance.setRecommendPlayer(index, value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder setRecommendPlayer(
                    int index, RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.setRecommendPlayer(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(RecommendPlayer value) {
                copyOnWrite();
                instance.addRecommendPlayer(value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    int index, RecommendPlayer value) {
                copyOnWrite();
                instance.addRecommendPlayer(index, value);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendPlayer(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addRecommendPlayer(
                    int index, RecommendPlayer.Builder builderForValue) {
                copyOnWrite();
                instance.addRecommendPlayer(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder addAllRecommendPlayer(
                    Iterable<? extends RecommendPlayer> values) {
                copyOnWrite();
                instance.addAllRecommendPlayer(values);
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder clearRecommendPlayer() {
                copyOnWrite();
                instance.clearRecommendPlayer();
                return this;
            }
            /**
             * <pre>
             * 玩家列表
             * </pre>
             */
            public Builder removeRecommendPlayer(int index) {
                copyOnWrite();
                instance.removeRecommendPlayer(index);
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypPageQueryRecommendPlayerListResp();
                }
                // Message-typed fields carry no required subfields, so the message always counts
                // as initialized. Returning the default instance is the non-null answer for
                // "initialized".
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezing the list is what lets the shared DEFAULT_INSTANCE and built messages be
                // handed out without their contents being altered. Every later mutation goes
                // through a mutable copy.
                case MAKE_IMMUTABLE: {
                    recommendPlayer_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    YypPageQueryRecommendPlayerListResp other = (YypPageQueryRecommendPlayerListResp) arg1;
                    // visitList decides, per visitor, whether to merge other's entries into this
                    // list or compare the two lists for equality.
                    recommendPlayer_= visitor.visitList(recommendPlayer_,
                            other.recommendPlayer_);
                    GeneratedMessageLite.MergeFromVisitor info =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                                // A tag of 0 means the input is exhausted; readTag returns 0 at
                                // end of stream or at the limit of an embedded message.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped rather than rejected, so data
                                    // from a newer schema still parses. skipField returns false on
                                    // an end-group tag, which ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one
                                // length-delimited RecommendPlayer. Each occurrence appends, so a
                                // repeated field that is split across the stream, or merged from
                                // two buffers, accumulates entries in arrival order rather than
                                // replacing earlier ones.
                                case 10: {
                                    // A list produced by emptyProtobufList() or frozen by
                                    // MAKE_IMMUTABLE cannot be added to, so it is copied before
                                    // the first append.
                                    if (!recommendPlayer_.isModifiable()) {
                                        recommendPlayer_ = GeneratedMessageLite.mutableCopy(recommendPlayer_);
                                    }
                                    recommendPlayer_.add(
                                            input.readMessage(RecommendPlayer.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures are wrapped in RuntimeException so they can leave
                            // dynamicMethod. The partially filled message is attached so a caller
                            // can recover what was read before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are turned into InvalidProtocolBufferException so
                            // callers only ever see one exception type, again carrying the
                            // unfinished message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here once the
                // loop ends. Returning the default instance is what signals that the merge is
                // complete.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so the unsynchronized first read
                    // is safe. Only one thread constructs the parser, and later calls skip the
                    // lock entirely.
                    if (PARSER == null) {    synchronized (YypPageQueryRecommendPlayerListResp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }




        /**
         * DEFAULT_INSTANCE is created and frozen in the static initializer, before any parser or
         * builder can reach it. Every newBuilder and parseFrom starts from it.
         */
        private static final YypPageQueryRecommendPlayerListResp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new YypPageQueryRecommendPlayerListResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypPageQueryRecommendPlayerListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypPageQueryRecommendPlayerListResp> PARSER;

        public static com.google.protobuf.Parser<YypPageQueryRecommendPlayerListResp> parser() {
            // This delegates to getParserForType, which reaches the lazily created PARSER through
            // GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface YypPageQueryRecommendPlayerListRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        List<RecommendPlayer>
        getRecommendPlayerList();
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        RecommendPlayer getRecommendPlayer(int index);
        /**
         * <pre>
         * 玩家列表
         * </pre>
         */
        int getRecommendPlayerCount();
    }
}
