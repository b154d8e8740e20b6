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

    public static final class YypGetChannelAdminListResp extends GeneratedMessageLite<YypGetChannelAdminListResp, YypGetChannelAdminListResp.Builder> implements YypGetChannelAdminListRespOrBuilder {
        public static final int CHANNELADMIN_FIELD_NUMBER = 1;
        private static final YypGetChannelAdminListResp DEFAULT_INSTANCE = new YypGetChannelAdminListResp();
        private static volatile Parser<YypGetChannelAdminListResp> PARSER;
        private Internal.ProtobufList<ChannelAdmin> channelAdmin_ = GeneratedMessageLite.emptyProtobufList();

        private YypGetChannelAdminListResp() {
        }

        /**
         * Null checks on the elements are left to AbstractMessageLite.addAll.
         */
        private void addAllChannelAdmin(Iterable<? extends ChannelAdmin> iterable) {
            ensureChannelAdminIsMutable();
            AbstractMessageLite.addAll(iterable, this.channelAdmin_);
        }

        private void addChannelAdmin(ChannelAdmin channelAdmin) {
            // Null entries are refused before the list is copied, so a rejected call leaves the
            // list unchanged.
            if (channelAdmin == null) {
                throw new NullPointerException();
            }
            ensureChannelAdminIsMutable();
            this.channelAdmin_.add(channelAdmin);
        }

        private void addChannelAdmin(int i, ChannelAdmin channelAdmin) {
            if (channelAdmin == null) {
                throw new NullPointerException();
            }
            ensureChannelAdminIsMutable();
            // The index must be in 0..count inclusive. count appends at the end.
            this.channelAdmin_.add(i, channelAdmin);
        }

        /**
         * The shared empty list and any list frozen by MAKE_IMMUTABLE reject changes. Every
         * mutator calls this first, so the copy happens once and later edits go to the private
         * copy.
         */
        private void ensureChannelAdminIsMutable() {
            if (!this.channelAdmin_.isModifiable()) {
                this.channelAdmin_ = GeneratedMessageLite.mutableCopy(this.channelAdmin_);
            }
        }

        public static YypGetChannelAdminListResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static YypGetChannelAdminListResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setChannelAdmin(int i, ChannelAdmin channelAdmin) {
            if (channelAdmin == null) {
                throw new NullPointerException();
            }
            ensureChannelAdminIsMutable();
            // Replaces an existing entry, so the index must be in 0..count-1.
            this.channelAdmin_.set(i, channelAdmin);
        }

        public static Parser<YypGetChannelAdminListResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetChannelAdminListResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list once the message is built. Any later change must go through
                    // ensureChannelAdminIsMutable.
                    this.channelAdmin_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Lets a visitor combine this list with the other message's list. When
                    // merging, the other message's entries end up after this one's.
                    this.channelAdmin_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.channelAdmin_, ((YypGetChannelAdminListResp) arg1).channelAdmin_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                // Tag 0 marks the end of the input and stops the loop.
                                if (tag != 0) {
                                    // field 1, length-delimited: one ChannelAdmin entry
                                    if (tag == 10) {
                                        // The list may still be the shared empty list or a frozen
                                        // one, so it is copied before the first append; adding to
                                        // it directly would throw.
                                        if (!this.channelAdmin_.isModifiable()) {
                                            this.channelAdmin_ = GeneratedMessageLite.mutableCopy(this.channelAdmin_);
                                        }
                                        this.channelAdmin_.add(input.readMessage(ChannelAdmin.parser(), extensionRegistry));
                                        continue;
                                    }
                                    // Unknown fields are read past and dropped. False comes back
                                    // only at an end-group tag, which also ends this message.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave the loop as unchecked exceptions carrying the
                                // partly filled message, so what was read before the failure stays
                                // reachable.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                // Plain I/O failures are turned into the same protocol exception
                                // shape, so callers see one kind of parse error.
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        } finally {
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the shared parser. PARSER is volatile, so a
                    // thread that skips the lock still sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (YypGetChannelAdminListResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here.
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
        public ChannelAdmin getChannelAdmin(int i) {
            // An index outside 0..count-1 throws IndexOutOfBoundsException.
            return this.channelAdmin_.get(i);
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
        public int getChannelAdminCount() {
            return this.channelAdmin_.size();
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
        public List<ChannelAdmin> getChannelAdminList() {
            // Hands out the internal list itself. It cannot be changed once the message is built.
            return this.channelAdmin_;
        }

        public ChannelAdminOrBuilder getChannelAdminOrBuilder(int i) {
            return this.channelAdmin_.get(i);
        }

        public List<? extends ChannelAdminOrBuilder> getChannelAdminOrBuilderList() {
            return this.channelAdmin_;
        }

        @Override
        public int getSerializedSize() {
            // A stored size of -1 means it has not been computed yet. Caching is sound only
            // because a built message's list is frozen. Each entry costs one tag byte, a length
            // varint and its body, so a 20-byte entry adds 1 + 1 + 20 = 22.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int i = 0; i < this.channelAdmin_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(1, this.channelAdmin_.get(i));
            }
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Must emit exactly what getSerializedSize counted: field 1, once per entry, in list
            // order.
            for (int i = 0; i < this.channelAdmin_.size(); i++) {
                codedOutputStream.writeMessage(1, this.channelAdmin_.get(i));
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetChannelAdminListResp, Builder> implements YypGetChannelAdminListRespOrBuilder {

            public Builder addAllChannelAdmin(Iterable<? extends ChannelAdmin> iterable) {
                // Every builder mutation copies the working message first, so a message already
                // returned by build() is never changed.
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).addAllChannelAdmin(iterable);
                return this;
            }

            public Builder addChannelAdmin(ChannelAdmin channelAdmin) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).addChannelAdmin(channelAdmin);
                return this;
            }

            public Builder clearChannelAdmin() {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).clearChannelAdmin();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
            public ChannelAdmin getChannelAdmin(int i) {
                return ((YypGetChannelAdminListResp) this.instance).getChannelAdmin(i);
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
            public int getChannelAdminCount() {
                return ((YypGetChannelAdminListResp) this.instance).getChannelAdminCount();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelAdminListRespOrBuilder
            public List<ChannelAdmin> getChannelAdminList() {
                // The builder's working copy may still be modifiable, so the caller gets a
                // read-only view instead.
                return Collections.unmodifiableList(((YypGetChannelAdminListResp) this.instance).getChannelAdminList());
            }

            public Builder removeChannelAdmin(int i) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).removeChannelAdmin(i);
                return this;
            }

            public Builder setChannelAdmin(int i, ChannelAdmin channelAdmin) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).setChannelAdmin(i, channelAdmin);
                return this;
            }

            private Builder() {
                super(YypGetChannelAdminListResp.DEFAULT_INSTANCE);
            }

            public Builder addChannelAdmin(int i, ChannelAdmin channelAdmin) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).addChannelAdmin(i, channelAdmin);
                return this;
            }

            public Builder setChannelAdmin(int i, ChannelAdmin.Builder builder) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).setChannelAdmin(i, builder);
                return this;
            }

            public Builder addChannelAdmin(ChannelAdmin.Builder builder) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).addChannelAdmin(builder);
                return this;
            }

            public Builder addChannelAdmin(int i, ChannelAdmin.Builder builder) {
                copyOnWrite();
                ((YypGetChannelAdminListResp) this.instance).addChannelAdmin(i, builder);
                return this;
            }
        }

        public static YypGetChannelAdminListResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(YypGetChannelAdminListResp yypGetChannelAdminListResp) {
            // Starts from the empty default and merges the given message in, so its list entries
            // are appended into the new builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetChannelAdminListResp);
        }

        private void removeChannelAdmin(int i) {
            ensureChannelAdminIsMutable();
            this.channelAdmin_.remove(i);
        }

        private void setChannelAdmin(int i, ChannelAdmin.Builder builder) {
            ensureChannelAdminIsMutable();
            // Stores a snapshot built now. Later changes to the builder do not reach the stored
            // entry.
            this.channelAdmin_.set(i, builder.build());
        }

        private void addChannelAdmin(ChannelAdmin.Builder builder) {
            ensureChannelAdminIsMutable();
            this.channelAdmin_.add(builder.build());
        }

        private void addChannelAdmin(int i, ChannelAdmin.Builder builder) {
            ensureChannelAdminIsMutable();
            this.channelAdmin_.add(i, builder.build());
        }

        private void clearChannelAdmin() {
            // Swaps in the shared empty list rather than clearing in place, so a list another
            // message may still hold is never touched. The next add copies it.
            this.channelAdmin_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static YypGetChannelAdminListResp parseFrom(InputStream inputStream) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelAdminListResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can share one stream.
         */
        public static YypGetChannelAdminListResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelAdminListResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelAdminListResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetChannelAdminListResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetChannelAdminListResp parseFrom(CodedInputStream input) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelAdminListResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (YypGetChannelAdminListResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            // The default instance is frozen before use because newBuilder, parser and
            // getDefaultInstance all share it.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    public interface YypGetChannelAdminListRespOrBuilder extends MessageLiteOrBuilder {
        ChannelAdmin getChannelAdmin(int i);

        int getChannelAdminCount();

        List<ChannelAdmin> getChannelAdminList();
    }

    public interface ChannelAdminOrBuilder extends MessageLiteOrBuilder {
        String getHeadUrl();

        ByteString getHeadUrlBytes();

        int getRoleId();

        long getUid();

        String getUsername();

        ByteString getUsernameBytes();
    }
}
