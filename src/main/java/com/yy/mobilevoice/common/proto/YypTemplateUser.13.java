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

public final class YypTemplateUser {

    /**
     * Message with one repeated field, channelUser, under field number 1. Its mutators are private
     * and reached only through Builder, so outside code cannot change a built message.
     */
    public static final class YypGetChannelUserListResp extends GeneratedMessageLite<YypGetChannelUserListResp, YypGetChannelUserListResp.Builder> implements YypGetChannelUserListRespOrBuilder {
        public static final int CHANNELUSER_FIELD_NUMBER = 1;
        private static final YypGetChannelUserListResp DEFAULT_INSTANCE = new YypGetChannelUserListResp();
        private static volatile Parser<YypGetChannelUserListResp> PARSER;
        private Internal.ProtobufList<ChannelUser> channelUser_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // DEFAULT_INSTANCE is shared by every parse and by every Builder as its start, so it
            // is frozen here once.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private YypGetChannelUserListResp() {
        }

        private void addAllChannelUser(Iterable<? extends ChannelUser> values) {
            ensureChannelUserIsMutable();
            AbstractMessageLite.addAll(values, this.channelUser_);
        }

        private void addChannelUser(ChannelUser value) {
            // A null element throws NullPointerException before the list is touched. The list
            // never holds null.
            if (value != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addChannelUser(int index, ChannelUser value) {
            if (value != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * builderForValue.build() is called once per add. Later changes to that builder do not
         * reach this list.
         */
        private void addChannelUser(ChannelUser.Builder builderForValue) {
            ensureChannelUserIsMutable();
            this.channelUser_.add(builderForValue.build());
        }

        private void addChannelUser(int index, ChannelUser.Builder builderForValue) {
            ensureChannelUserIsMutable();
            this.channelUser_.add(index, builderForValue.build());
        }

        private void clearChannelUser() {
            // Assigns a fresh empty list instead of clearing in place, so a list another instance
            // may hold is left unchanged.
            this.channelUser_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * The list may be the shared one from emptyProtobufList(), set by the field initializer or
         * clearChannelUser. It is swapped for a mutableCopy before any in-place add, set or
         * remove.
         */
        private void ensureChannelUserIsMutable() {
            if (!this.channelUser_.y()) {
                this.channelUser_ = GeneratedMessageLite.mutableCopy(this.channelUser_);
            }
        }

        public static YypGetChannelUserListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges in the prototype's fields. For a repeated
         * field this means its elements are added.
         */
        public static Builder newBuilder(YypGetChannelUserListResp prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static YypGetChannelUserListResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelUserListResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelUserListResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelUserListResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelUserListResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelUserListResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelUserListResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelUserListResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelUserListResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelUserListResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<YypGetChannelUserListResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * remove and set follow List rules, so an index outside 0..size-1 throws.
         */
        private void removeChannelUser(int index) {
            ensureChannelUserIsMutable();
            this.channelUser_.remove(index);
        }

        private void setChannelUser(int index, ChannelUser value) {
            if (value != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setChannelUser(int index, ChannelUser.Builder builderForValue) {
            ensureChannelUserIsMutable();
            this.channelUser_.set(index, builderForValue.build());
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetChannelUserListResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    this.channelUser_.x();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    // arg1 must be another YypGetChannelUserListResp. Its list is combined with
                    // this one by the visitor, and the result is stored back.
                    this.channelUser_ = visitor.visitList(this.channelUser_, ((YypGetChannelUserListResp) arg1).channelUser_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.x();
                            // Zero is never a valid tag in the wire format, so it ends the loop.
                            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // field 1 (channelUser), length-delimited
                                if (!this.channelUser_.y()) {
                                    // Same copy as ensureChannelUserIsMutable. The first element
                                    // read may land on the shared empty list this instance started
                                    // with.
                                    this.channelUser_ = GeneratedMessageLite.mutableCopy(this.channelUser_);
                                }
                                // Each element is read with the same extensionRegistry passed to
                                // this parse.
                                this.channelUser_.add(input.readMessage(ChannelUser.parser(), extensionRegistry));
                            } else if (!input.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in RuntimeException. setUnfinishedMessage attaches this
                            // partly filled instance for the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // with the same message, so callers see one error type either way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                // MERGE_FROM_STREAM has no return of its own. Once the loop ends it falls through
                // here and returns DEFAULT_INSTANCE, while the parsed values stay in this
                // instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        // PARSER is volatile, so this double-checked lock publishes a fully built
                        // parser. Without volatile, another thread could see a half-built one.
                        synchronized (YypGetChannelUserListResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public ChannelUser getChannelUser(int index) {
            return this.channelUser_.get(index);
        }

        @Override
        public int getChannelUserCount() {
            return this.channelUser_.size();
        }

        @Override
        public List<ChannelUser> getChannelUserList() {
            // Returns the internal list itself. Builder wraps it in unmodifiableList, so builder
            // users cannot skip copyOnWrite().
            return this.channelUser_;
        }

        public ChannelUserOrBuilder getChannelUserOrBuilder(int index) {
            return this.channelUser_.get(index);
        }

        public List<? extends ChannelUserOrBuilder> getChannelUserOrBuilderList() {
            return this.channelUser_;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cached size is only right while the list does not
            // change afterwards, which holds because changes go through Builder.copyOnWrite().
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.channelUser_.size(); i++) {
                // Field number 1 here must match writeTo and the tag 10 accepted when parsing.
                // Otherwise the size and the written bytes disagree.
                size2 += CodedOutputStream.a(1, this.channelUser_.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Elements are written in list order, one field-1 entry each. An empty list writes
            // nothing and gives size 0.
            for (int i = 0; i < this.channelUser_.size(); i++) {
                output.c(1, this.channelUser_.get(i));
            }
        }

        /**
         * Every mutator calls copyOnWrite() first, so a message already returned by build() is not
         * changed by later builder calls.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YypGetChannelUserListResp, Builder> implements YypGetChannelUserListRespOrBuilder {
            private Builder() {
                super(YypGetChannelUserListResp.DEFAULT_INSTANCE);
            }

            public Builder addAllChannelUser(Iterable<? extends ChannelUser> values) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).addAllChannelUser(values);
                return this;
            }

            public Builder addChannelUser(ChannelUser value) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).addChannelUser(value);
                return this;
            }

            public Builder addChannelUser(int index, ChannelUser value) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).addChannelUser(index, value);
                return this;
            }

            public Builder addChannelUser(ChannelUser.Builder builderForValue) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).addChannelUser(builderForValue);
                return this;
            }

            public Builder addChannelUser(int index, ChannelUser.Builder builderForValue) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).addChannelUser(index, builderForValue);
                return this;
            }

            public Builder clearChannelUser() {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).clearChannelUser();
                return this;
            }

            @Override
            public ChannelUser getChannelUser(int index) {
                return instance.getChannelUser(index);
            }

            @Override
            public int getChannelUserCount() {
                return instance.getChannelUserCount();
            }

            @Override
            public List<ChannelUser> getChannelUserList() {
                return Collections.unmodifiableList(((YypGetChannelUserListResp) instance).getChannelUserList());
            }

            public Builder removeChannelUser(int index) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).removeChannelUser(index);
                return this;
            }

            public Builder setChannelUser(int index, ChannelUser value) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).setChannelUser(index, value);
                return this;
            }

            public Builder setChannelUser(int index, ChannelUser.Builder builderForValue) {
                copyOnWrite();
                ((YypGetChannelUserListResp) instance).setChannelUser(index, builderForValue);
                return this;
            }
        }
    }

    public interface YypGetChannelUserListRespOrBuilder extends MessageLiteOrBuilder {
        ChannelUser getChannelUser(int i);

        int getChannelUserCount();

        List<ChannelUser> getChannelUserList();
    }
}
