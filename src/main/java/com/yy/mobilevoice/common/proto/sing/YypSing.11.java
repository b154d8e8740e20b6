package com.yy.mobilevoice.common.proto.sing;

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

public final class YypSing {

    /**
     * Message with one string field, number 1.
     */
    public static final class PbSingJoinInviteReq extends
            GeneratedMessageLite<PbSingJoinInviteReq, PbSingJoinInviteReq.Builder> implements
            PbSingJoinInviteReqOrBuilder {
        private PbSingJoinInviteReq() {
            singRoomId_ = "";
        }

        public static final int SINGROOMID_FIELD_NUMBER = 1;
        private String singRoomId_;
        /**
         * @return The singRoomId.
         */
        @Override
        public String getSingRoomId() {
            return singRoomId_;
        }
        /**
         * @return The bytes for singRoomId.
         */
        @Override
        public ByteString
        getSingRoomIdBytes() {
            // A new ByteString is encoded on every call.
            return ByteString.copyFromUtf8(singRoomId_);
        }
        /**
         * @param value The singRoomId to set.
         */
        private void setSingRoomId(
                String value) {
            // null is rejected and the field is left unchanged. Resetting goes through
            // clearSingRoomId.
            if (value == null) { throw new NullPointerException(); }

            singRoomId_ = value;
        }
        private void clearSingRoomId() {

            // Resets to "", the value set by the default instance's constructor.
            singRoomId_ = getDefaultInstance().getSingRoomId();
        }
        /**
         * @param value The bytes for singRoomId to set.
         */
        private void setSingRoomIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before the field changes.
            checkByteStringIsUtf8(value);

            singRoomId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty string is the default and is not written. Parsing then yields "" again, so
            // empty and unset read back the same.
            if (!singRoomId_.isEmpty()) {
                output.writeString(1, getSingRoomId());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. A cached size is returned as is, so fields must not
            // change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // This must skip exactly what writeTo skips, under the same condition, or the reported
            // size disagrees with the bytes written. For "abc" the field costs 1 tag byte + 1
            // length byte + 3 = 5.
            if (!singRoomId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getSingRoomId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbSingJoinInviteReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream up to its end as a single message.
         */
        public static PbSingJoinInviteReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then just that many bytes, so several messages can follow
            // one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingJoinInviteReq prototype) {
            // The prototype's fields are merged onto a fresh copy, so neither the default instance
            // nor the prototype changes.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingJoinInviteReq, Builder> implements
                PbSingJoinInviteReqOrBuilder {
            // Construct using PbSingJoinInviteReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The singRoomId.
             */
            @Override
            public String getSingRoomId() {
                return instance.getSingRoomId();
            }
            /**
             * @return The bytes for singRoomId.
             */
            @Override
            public ByteString
            getSingRoomIdBytes() {
                return instance.getSingRoomIdBytes();
            }
            /**
             * @param value The singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomId(
                    String value) {
                // copyOnWrite runs before every change, so a message already handed out by this
                // builder is not altered.
                copyOnWrite();
                instance.setSingRoomId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSingRoomId() {
                copyOnWrite();
                instance.clearSingRoomId();
                return this;
            }
            /**
             * @param value The bytes for singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSingRoomIdBytes(value);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbSingJoinInviteReq();
                }
                // Any non-null result marks the message as initialized. No field is checked here,
                // so every instance passes.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The only field is a String, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinInviteReq other = (PbSingJoinInviteReq) arg1;
                    // When merging, a non-empty value in other replaces this one, and an empty one
                    // leaves it as is.
                    singRoomId_ = visitor.visitString(
                            !singRoomId_.isEmpty(), singRoomId_,
                            !other.singRoomId_.isEmpty(), other.singRoomId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left by three, or'ed with the wire type.
                            int tag = input.readTag();
                            // A tag is (field number << 3) | wire type, so 10 is field 1 with wire
                            // type 2 (length-delimited). The same field with any other wire type
                            // falls to the default branch and is skipped.
                            switch (tag) {
                                // readTag yields 0 at end of input, which ends the parse.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.w();

                                    // If field 1 appears more than once, the last occurrence wins.
                                    singRoomId_ = s;
                                    break;
                                }
                                // skipField returns false on an end-group tag, which ends this
                                // message. Unmatched fields are read past and not stored, so
                                // writing the message again drops them.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure leaves as an unchecked exception carrying the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException first,
                        // so both failure kinds arrive wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return of its own. Once its loop ends, execution falls
                // through to here and returns the default instance, not this, which is what the
                // "fallthrough" suppression covers.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates at most one parser,
                    // which all threads then share.
                    if (PARSER == null) {
                        synchronized (PbSingJoinInviteReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingJoinInviteReq DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen at class load. newBuilder and the clear
            // methods take their starting values from it.
            DEFAULT_INSTANCE = new PbSingJoinInviteReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingJoinInviteReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingJoinInviteReq> PARSER;

        public static Parser<PbSingJoinInviteReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both the message and its builder.
     */
    public interface PbSingJoinInviteReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The singRoomId.
         */
        String getSingRoomId();
        /**
         * @return The bytes for singRoomId.
         */
        ByteString
        getSingRoomIdBytes();
    }

    /**
     * Message with a string in field 1, a long in field 2 and repeated TeamUpUserInfo entries in
     * field 3.
     */
    public static final class PbSingJoinInviteResp extends
            GeneratedMessageLite<PbSingJoinInviteResp, PbSingJoinInviteResp.Builder> implements
            PbSingJoinInviteRespOrBuilder {
        private PbSingJoinInviteResp() {
            singRoomId_ = "";
            users_ = emptyProtobufList();
        }

        private int bitField0_;

        public static final int SINGROOMID_FIELD_NUMBER = 1;
        private String singRoomId_;
        /**
         * @return The singRoomId.
         */
        @Override
        public String getSingRoomId() {
            return singRoomId_;
        }
        /**
         * @return The bytes for singRoomId.
         */
        @Override
        public ByteString
        getSingRoomIdBytes() {
            return ByteString.copyFromUtf8(singRoomId_);
        }
        /**
         * @param value The singRoomId to set.
         */
        private void setSingRoomId(
                String value) {
            if (value == null) { throw new NullPointerException(); }

            singRoomId_ = value;
        }
        private void clearSingRoomId() {

            singRoomId_ = getDefaultInstance().getSingRoomId();
        }
        /**
         * @param value The bytes for singRoomId to set.
         */
        private void setSingRoomIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before the field changes.
            checkByteStringIsUtf8(value);

            singRoomId_ = value.toStringUtf8();
        }

        public static final int OWNERUID_FIELD_NUMBER = 2;
        private long ownerUid_;
        /**
         * @return The ownerUid.
         */
        @Override
        public long getOwnerUid() {
            return ownerUid_;
        }
        /**
         * @param value The ownerUid to set.
         */
        private void setOwnerUid(long value) {

            ownerUid_ = value;
        }
        private void clearOwnerUid() {

            ownerUid_ = 0L;
        }

        public static final int USERS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<TeamUpUserInfo> users_;
        @Override
        public List<TeamUpUserInfo> getUsersList() {
            // This returns the backing list itself. After MAKE_IMMUTABLE has run, writes through
            // it fail.
            return users_;
        }
        public List<? extends TeamUpUserInfoOrBuilder>
        getUsersOrBuilderList() {
            return users_;
        }
        @Override
        public int getUsersCount() {
            return users_.size();
        }
        @Override
        public TeamUpUserInfo getUsers(int index) {
            return users_.get(index);
        }
        public TeamUpUserInfoOrBuilder getUsersOrBuilder(
                int index) {
            return users_.get(index);
        }
        private void ensureUsersIsMutable() {
            // Lists taken from the default instance or a parse are unmodifiable. The first write
            // copies the list, and later writes reuse the copy.
            if (!users_.isModifiable()) {
                users_ = GeneratedMessageLite.mutableCopy(users_);
            }
        }

        private void setUsers(
                int index, TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            // index must be in [0, size), or List.set throws IndexOutOfBoundsException.
            users_.set(index, value);
        }
        private void setUsers(
                int index, TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.set(index, builderForValue.build());
        }
        private void addUsers(TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            users_.add(value);
        }
        private void addUsers(
                int index, TeamUpUserInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUsersIsMutable();
            // index must be in [0, size], or List.add throws IndexOutOfBoundsException.
            users_.add(index, value);
        }
        private void addUsers(
                TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.add(builderForValue.build());
        }
        private void addUsers(
                int index, TeamUpUserInfo.Builder builderForValue) {
            ensureUsersIsMutable();
            users_.add(index, builderForValue.build());
        }
        private void addAllUsers(
                Iterable<? extends TeamUpUserInfo> values) {
            ensureUsersIsMutable();
            AbstractMessageLite.addAll(
                    values, users_);
        }
        private void clearUsers() {
            // The list is replaced rather than cleared in place, so an unmodifiable list is never
            // written to.
            users_ = emptyProtobufList();
        }
        private void removeUsers(int index) {
            ensureUsersIsMutable();
            // index must be in [0, size), or List.remove throws IndexOutOfBoundsException.
            users_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field number. An empty room id is not written and
            // reads back as "".
            if (!singRoomId_.isEmpty()) {
                output.writeString(1, getSingRoomId());
            }
            // 0 is the default and is not written, so it reads back as 0.
            if (ownerUid_ != 0L) {
                output.d(2, ownerUid_);
            }
            // One entry per element, in list order. An empty list writes nothing.
            for (int i = 0; i < users_.size(); i++) {
                output.c(3, users_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. A cached size is returned as is, so fields must not
            // change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each branch must mirror the matching branch in writeTo, or the reported size
            // disagrees with the bytes written.
            if (!singRoomId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getSingRoomId());
            }
            if (ownerUid_ != 0L) {
                size += CodedOutputStream
                        .a(2, ownerUid_);
            }
            for (int i = 0; i < users_.size(); i++) {
                size += CodedOutputStream
                        .a(3, users_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbSingJoinInviteResp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteResp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PbSingJoinInviteResp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix and then just that many bytes, so several messages can follow
            // one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbSingJoinInviteResp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbSingJoinInviteResp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbSingJoinInviteResp prototype) {
            // The prototype's fields are merged onto a fresh copy, so neither the default instance
            // nor the prototype changes.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbSingJoinInviteResp, Builder> implements
                PbSingJoinInviteRespOrBuilder {
            // Construct using PbSingJoinInviteResp.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The singRoomId.
             */
            @Override
            public String getSingRoomId() {
                return instance.getSingRoomId();
            }
            /**
             * @return The bytes for singRoomId.
             */
            @Override
            public ByteString
            getSingRoomIdBytes() {
                return instance.getSingRoomIdBytes();
            }
            /**
             * @param value The singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomId(
                    String value) {
                // copyOnWrite runs before every change, so a message already handed out by this
                // builder is not altered.
                copyOnWrite();
                instance.setSingRoomId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSingRoomId() {
                copyOnWrite();
                instance.clearSingRoomId();
                return this;
            }
            /**
             * @param value The bytes for singRoomId to set.
             * @return This builder for chaining.
             */
            public Builder setSingRoomIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSingRoomIdBytes(value);
                return this;
            }

            /**
             * @return The ownerUid.
             */
            @Override
            public long getOwnerUid() {
                return instance.getOwnerUid();
            }
            /**
             * @param value The ownerUid to set.
             * @return This builder for chaining.
             */
            public Builder setOwnerUid(long value) {
                copyOnWrite();
                instance.setOwnerUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearOwnerUid() {
                copyOnWrite();
                instance.clearOwnerUid();
                return this;
            }

            @Override
            public List<TeamUpUserInfo> getUsersList() {
                // The instance's list may still be modifiable while building. The wrapper keeps
                // callers from editing it without going through copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getUsersList());
            }
            @Override
            public int getUsersCount() {
                return instance.getUsersCount();
            }
            @Override
            public TeamUpUserInfo getUsers(int index) {
                return instance.getUsers(index);
            }
            public Builder setUsers(
                    int index, TeamUpUserInfo value) {
                copyOnWrite();
                instance.setUsers(index, value);
                return this;
            }
            public Builder setUsers(
                    int index, TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setUsers(index, builderForValue);
                return this;
            }
            public Builder addUsers(TeamUpUserInfo value) {
                copyOnWrite();
                instance.addUsers(value);
                return this;
            }
            public Builder addUsers(
                    int index, TeamUpUserInfo value) {
                copyOnWrite();
                instance.addUsers(index, value);
                return this;
            }
            public Builder addUsers(
                    TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUsers(builderForValue);
                return this;
            }
            public Builder addUsers(
                    int index, TeamUpUserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUsers(index, builderForValue);
                return this;
            }
            public Builder addAllUsers(
                    Iterable<? extends TeamUpUserInfo> values) {
                copyOnWrite();
                instance.addAllUsers(values);
                return this;
            }
            public Builder clearUsers() {
                copyOnWrite();
                instance.clearUsers();
                return this;
            }
            public Builder removeUsers(int index) {
                copyOnWrite();
                instance.removeUsers(index);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbSingJoinInviteResp();
                }
                // Any non-null result marks the message as initialized. No field is checked here,
                // so every instance passes.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list, so getUsersList on a built or default message cannot be
                    // used to change it.
                    users_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PbSingJoinInviteResp other = (PbSingJoinInviteResp) arg1;
                    // When merging, non-empty or non-zero values in other replace this one's, and
                    // defaults in other leave this one's as is.
                    singRoomId_ = visitor.visitString(
                            !singRoomId_.isEmpty(), singRoomId_,
                            !other.singRoomId_.isEmpty(), other.singRoomId_);
                    ownerUid_ = visitor.visitLong(
                            ownerUid_ != 0L, ownerUid_,
                            other.ownerUid_ != 0L, other.ownerUid_);
                    // When merging, other's users are appended after this message's own.
                    users_= visitor.visitList(
                            users_, other.users_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // OR keeps every presence bit that is set in either message.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left by three, or'ed with the wire type.
                            int tag = input.readTag();
                            // 10 = (1 << 3) | 2, 16 = (2 << 3) | 0 and 26 = (3 << 3) | 2 select
                            // fields 1, 2 and 3. A field arriving under another wire type falls to
                            // the default branch and is skipped.
                            switch (tag) {
                                // readTag yields 0 at end of input, which ends the parse.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.w();

                                    // If field 1 appears more than once, the last occurrence wins.
                                    singRoomId_ = s;
                                    break;
                                }
                                case 16: {

                                    ownerUid_ = input.k();
                                    break;
                                }
                                // Each occurrence of field 3 appends one element, in wire order,
                                // with duplicates kept. The list starts out unmodifiable, so it is
                                // copied once before the first add.
                                case 26: {
                                    if (!users_.isModifiable()) {
                                        users_ =
                                                GeneratedMessageLite.mutableCopy(users_);
                                    }
                                    users_.add(
                                            input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                                    break;
                                }
                                // skipField returns false on an end-group tag, which ends this
                                // message. Unmatched fields are read past and not stored, so
                                // writing the message again drops them.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure leaves as an unchecked exception carrying the partly
                        // filled message. Elements already added to users_ stay in it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException first,
                        // so both failure kinds arrive wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM falls through to here after its loop ends, so that case
                // returns the default instance, not this.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field creates at most one parser,
                    // which all threads then share.
                    if (PARSER == null) {
                        synchronized (PbSingJoinInviteResp.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PbSingJoinInviteResp DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen at class load. newBuilder and the clear
            // methods take their starting values from it.
            DEFAULT_INSTANCE = new PbSingJoinInviteResp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PbSingJoinInviteResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PbSingJoinInviteResp> PARSER;

        public static Parser<PbSingJoinInviteResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PbSingJoinInviteRespOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The singRoomId.
         */
        String getSingRoomId();
        /**
         * @return The bytes for singRoomId.
         */
        ByteString
        getSingRoomIdBytes();

        /**
         * @return The ownerUid.
         */
        long getOwnerUid();

        List<TeamUpUserInfo>
        getUsersList();
        TeamUpUserInfo getUsers(int index);
        int getUsersCount();
    }

    /**
     * Only the user field reports presence, through hasUser. getIndex has no matching check.
     */
    public interface TeamUpUserInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the user field is set.
         */
        boolean hasUser();
        /**
         * @return The user.
         */
        User
        getUser();

        /**
         * @return The index.
         */
        int getIndex();
    }

}
