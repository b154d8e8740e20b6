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

/*
 * Protobuf lite messages that carry recommended users and the request and response
 * that exchange them.
 */
public final class YypRecommend {

    /**
     * Read-only view shared by the message and its builder. Each Bytes accessor gives the raw
     * UTF-8 form of the matching string.
     */
    public interface AmuseRecommendUserOrBuilder extends MessageLiteOrBuilder {
        long getUid();

        String getUserName();

        ByteString getUserNameBytes();

        int getUserSex();

        String getUserAvatar();

        ByteString getUserAvatarBytes();

        String getRecommendTag();

        ByteString getRecommendTagBytes();

        long getSsid();

        long getSid();
    }

    public static final class PbRecommendUserResp extends GeneratedMessageLite<PbRecommendUserResp, PbRecommendUserResp.Builder> implements PbRecommendUserRespOrBuilder {
        /**
         * One frozen, shared empty message. Parsing, building and getDefaultInstance all start
         * from it.
         */
        private static final PbRecommendUserResp DEFAULT_INSTANCE = new PbRecommendUserResp();
        private static volatile Parser<PbRecommendUserResp> PARSER;
        public static final int USERLIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<AmuseRecommendUser> userList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // Frozen at class load, so the shared instance can never be changed by code that holds
            // it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so instances come only from the default instance, builders or parsing.
         */
        private PbRecommendUserResp() {
        }

        @Override
        public AmuseRecommendUser getUserList(int index) {
            return this.userList_.get(index);
        }

        /**
         * A null value throws NullPointerException before anything changes. An index outside the
         * list throws from the list itself.
         */
        private void setUserList(int index, AmuseRecommendUser value) {
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Takes a snapshot of the builder as it is now. Later changes to that builder do not reach
         * this list.
         */
        private void setUserList(int index, AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.set(index, builder.build());
        }

        private void addUserList(AmuseRecommendUser value) {
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addUserList(int index, AmuseRecommendUser value) {
            if (value != null) {
                ensureUserListIsMutable();
                this.userList_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addUserList(AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.add(builder.build());
        }

        private void addUserList(int index, AmuseRecommendUser.Builder builder) {
            ensureUserListIsMutable();
            this.userList_.add(index, builder.build());
        }

        /**
         * Elements are appended in iteration order after the existing users.
         */
        private void addAllUserList(Iterable<? extends AmuseRecommendUser> values) {
            ensureUserListIsMutable();
            AbstractMessageLite.addAll(values, this.userList_);
        }

        private void clearUserList() {
            // Points at the shared empty list instead of clearing in place, so a frozen list still
            // held by a built message is left untouched.
            this.userList_ = emptyProtobufList();
        }

        private void removeUserList(int index) {
            ensureUserListIsMutable();
            this.userList_.remove(index);
        }

        @Override
        public List<AmuseRecommendUser> getUserListList() {
            // Hands back the internal list itself. For a built message that list is frozen.
            return this.userList_;
        }

        public List<? extends AmuseRecommendUserOrBuilder> getUserListOrBuilderList() {
            // The same list seen through a wider element type. Nothing is copied.
            List<? extends AmuseRecommendUserOrBuilder> result = this.userList_;
            return result;
        }

        @Override
        public int getUserListCount() {
            return this.userList_.size();
        }

        public AmuseRecommendUserOrBuilder getUserListOrBuilder(int index) {
            return this.userList_.get(index);
        }

        /**
         * Writers call this first so that a frozen or shared list is never changed in place.
         */
        private void ensureUserListIsMutable() {
            if (!this.userList_.isModifiable()) {
                this.userList_ = GeneratedMessageLite.mutableCopy(this.userList_);
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean z = false;
            switch (method) {
                case VISIT:
                    // When merging, the other message's users are appended after this list's
                    // users, never replacing them.
                    this.userList_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.userList_, ((PbRecommendUserResp) arg1).userList_);
                    GeneratedMessageLite.MergeFromVisitor hVar = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 1, length-delimited: one AmuseRecommendUser
                                if (tag == 10) {
                                    // The list may still be the shared empty list or one frozen by
                                    // makeImmutable, so it is copied before the first add. Each
                                    // tag-10 entry appends one user, and the order on the wire is
                                    // the list order.
                                    if (!this.userList_.isModifiable()) {
                                        this.userList_ = GeneratedMessageLite.mutableCopy(this.userList_);
                                    }
                                    this.userList_.add(input.readMessage(AmuseRecommendUser.parser(), extensionRegistry));
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // The loop stops on tag 0, meaning end of input, or when skipField
                            // returns false on an end-group tag. Unknown fields are skipped and
                            // dropped, not kept.
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            // A parse failure surfaces as an unchecked exception that wraps the
                            // checked one. The message parsed so far is attached to it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Any other I/O failure is turned into an
                            // InvalidProtocolBufferException that keeps only the original message
                            // text.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The stream is merged into this instance. The returned value is not the
                    // parsed message.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezing the list is what makes a built message read-only. Any later change
                    // has to go through ensureUserListIsMutable, which copies the list first.
                    this.userList_.makeImmutable();
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new PbRecommendUserResp();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    // A non-null result marks the message as initialized. These messages have no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on a volatile field, so only one parser is created
                    // even when several threads ask at once.
                    if (PARSER == null) {
                        synchronized (PbRecommendUserResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = 0;
            // Each user goes out as its own field-1 entry. An empty list writes no bytes at all.
            while (i < this.userList_.size()) {
                output.writeMessage(1, this.userList_.get(i));
                i++;
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value stays right only
            // because a message is not changed after its size is taken. Builders copy the instance
            // before changing it.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = 0;
            while (i < this.userList_.size()) {
                // The total is the sum of the per-user sizes, including tag and length prefix. An
                // empty list gives 0.
                size2 += CodedOutputStream.computeMessageSize(1, this.userList_.get(i));
                i++;
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbRecommendUserResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message.
         */
        public static PbRecommendUserResp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendUserResp prototype) {
            // Merge rules apply: the prototype's users are appended and its scene is taken if
            // nonzero.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static PbRecommendUserResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbRecommendUserResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbRecommendUserResp, Builder> implements PbRecommendUserRespOrBuilder {
            /**
             * The builder starts from the default instance and copies it before the first change.
             */
            private Builder() {
                super(PbRecommendUserResp.DEFAULT_INSTANCE);
            }

            @Override
            public List<AmuseRecommendUser> getUserListList() {
                // The builder's list can still be changed, so callers get a read-only view. It is
                // not a copy and reflects later builder changes.
                return Collections.unmodifiableList(((PbRecommendUserResp) instance).getUserListList());
            }

            @Override
            public int getUserListCount() {
                return instance.getUserListCount();
            }

            @Override
            public AmuseRecommendUser getUserList(int index) {
                return instance.getUserList(index);
            }

            public Builder setUserList(int index, AmuseRecommendUser value) {
                // copyOnWrite runs before every change, so a message already returned by build is
                // not altered by later builder calls.
                copyOnWrite();
                ((PbRecommendUserResp) instance).setUserList(index, value);
                return this;
            }

            public Builder setUserList(int index, AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).setUserList(index, builder);
                return this;
            }

            public Builder addUserList(AmuseRecommendUser value) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(value);
                return this;
            }

            public Builder addUserList(int index, AmuseRecommendUser value) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(index, value);
                return this;
            }

            public Builder addUserList(AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(builder);
                return this;
            }

            public Builder addUserList(int index, AmuseRecommendUser.Builder builder) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addUserList(index, builder);
                return this;
            }

            public Builder addAllUserList(Iterable<? extends AmuseRecommendUser> values) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).addAllUserList(values);
                return this;
            }

            public Builder clearUserList() {
                copyOnWrite();
                ((PbRecommendUserResp) instance).clearUserList();
                return this;
            }

            public Builder removeUserList(int index) {
                copyOnWrite();
                ((PbRecommendUserResp) instance).removeUserList(index);
                return this;
            }
        }
    }

    public interface PbRecommendUserRespOrBuilder extends MessageLiteOrBuilder {
        List<AmuseRecommendUser> getUserListList();

        AmuseRecommendUser getUserList(int i);

        int getUserListCount();
    }

    public static final class PbRecommendUserReq extends GeneratedMessageLite<PbRecommendUserReq, PbRecommendUserReq.Builder> implements PbRecommendUserReqOrBuilder {
        /**
         * Same layout as the response: one frozen default instance and a parser created on first
         * use.
         */
        private static final PbRecommendUserReq DEFAULT_INSTANCE = new PbRecommendUserReq();
        private static volatile Parser<PbRecommendUserReq> PARSER;
        public static final int SCENE_FIELD_NUMBER = 1;
        private int scene_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private PbRecommendUserReq() {
        }

        @Override
        public int getSceneValue() {
            return this.scene_;
        }

        @Override
        public RecommendScene getScene() {
            // forNumber gives null for numbers without a constant, which is mapped to UNRECOGNIZED
            // here instead of being returned as null.
            RecommendScene result = RecommendScene.forNumber(this.scene_);
            return result == null ? RecommendScene.UNRECOGNIZED : result;
        }

        /**
         * Accepts any int, including numbers with no RecommendScene constant.
         */
        private void setSceneValue(int value) {
            this.scene_ = value;
        }

        /**
         * UNRECOGNIZED is not meant to be stored. A null value throws before scene_ changes.
         */
        private void setScene(RecommendScene value) {
            if (value != null) {
                this.scene_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearScene() {
            // After clearing, scene_ reads as unset during a merge, because the merge treats 0 as
            // unset.
            this.scene_ = 0;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean z = false;
            switch (method) {
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbRecommendUserReq other = (PbRecommendUserReq) arg1;
                    // A scene of 0 counts as unset here. When merging, the other message's scene
                    // replaces this one only if it is nonzero, so merging a message with scene 0
                    // leaves the current scene unchanged.
                    this.scene_ = visitor.visitInt(this.scene_ != 0, this.scene_, other.scene_ != 0, other.scene_);
                    GeneratedMessageLite.MergeFromVisitor hVar = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!z) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 1, varint: the scene enum value
                                if (tag == 8) {
                                    // The raw number is stored even when RecommendScene has no
                                    // constant for it. getScene then reports UNRECOGNIZED, while
                                    // getSceneValue keeps the number, so writing the message out
                                    // again preserves it.
                                    this.scene_ = input.readEnum();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new PbRecommendUserReq();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (PbRecommendUserReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A scene equal to defaultScene is left off the wire. getSerializedSize must apply the
            // same test, or the computed size will not match the bytes written.
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                output.writeEnum(1, this.scene_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.scene_ != RecommendScene.defaultScene.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.scene_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static PbRecommendUserReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PbRecommendUserReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserReq parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PbRecommendUserReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PbRecommendUserReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PbRecommendUserReq prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static PbRecommendUserReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PbRecommendUserReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PbRecommendUserReq, Builder> implements PbRecommendUserReqOrBuilder {
            private Builder() {
                super(PbRecommendUserReq.DEFAULT_INSTANCE);
            }

            @Override
            public int getSceneValue() {
                return instance.getSceneValue();
            }

            public Builder setSceneValue(int value) {
                copyOnWrite();
                ((PbRecommendUserReq) instance).setSceneValue(value);
                return this;
            }

            @Override
            public RecommendScene getScene() {
                return instance.getScene();
            }

            public Builder setScene(RecommendScene value) {
                copyOnWrite();
                ((PbRecommendUserReq) instance).setScene(value);
                return this;
            }

            public Builder clearScene() {
                copyOnWrite();
                ((PbRecommendUserReq) instance).clearScene();
                return this;
            }
        }
    }

    public interface PbRecommendUserReqOrBuilder extends MessageLiteOrBuilder {
        int getSceneValue();

        RecommendScene getScene();
    }
}
