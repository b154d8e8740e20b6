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

/**
 * Holder for the message classes and their read-only interfaces. It has no state of its own.
 */
public final class YypTemplateUser {

    /**
     * Request with three scalars: uid (field 1), topSid (field 2) and channelRole (field 3). Each
     * reads as 0 when absent, and a 0 is never written.
     */
    public static final class YypGetChannelUserPrivilegesReq extends GeneratedMessageLite<YypGetChannelUserPrivilegesReq, YypGetChannelUserPrivilegesReq.Builder> implements YypGetChannelUserPrivilegesReqOrBuilder {
        public static final int CHANNEL_ROLE_FIELD_NUMBER = 3;
        private static final YypGetChannelUserPrivilegesReq DEFAULT_INSTANCE = new YypGetChannelUserPrivilegesReq();
        private static volatile Parser<YypGetChannelUserPrivilegesReq> PARSER = null;
        public static final int TOP_SID_FIELD_NUMBER = 2;
        /**
         * These numbers must match the tags in MERGE_FROM_STREAM and the numbers passed in writeTo
         * and getSerializedSize. Changing one side alone breaks reading of existing data.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private int channelRole_;
        private long topSid_;
        private long uid_;

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetChannelUserPrivilegesReq, Builder> implements YypGetChannelUserPrivilegesReqOrBuilder {
            private Builder() {
                super(YypGetChannelUserPrivilegesReq.DEFAULT_INSTANCE);
            }

            @Override
            public int getChannelRole() {
                return this.instance.getChannelRole();
            }

            public Builder setChannelRole(int value) {
                // copyOnWrite must come before the change, so a message already returned by
                // build() is not altered through this Builder.
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).setChannelRole(value);
                return this;
            }

            public Builder clearChannelRole() {
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).clearChannelRole();
                return this;
            }

            @Override
            public long getTopSid() {
                return this.instance.getTopSid();
            }

            public Builder setTopSid(long value) {
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).setTopSid(value);
                return this;
            }

            public Builder clearTopSid() {
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).clearTopSid();
                return this;
            }

            @Override
            public long getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetChannelUserPrivilegesReq) this.instance).clearUid();
                return this;
            }
        }

        /**
         * Private: instances come only from the default instance, a Builder or a parser.
         */
        private YypGetChannelUserPrivilegesReq() {
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        @Override
        public long getTopSid() {
            return this.topSid_;
        }

        private void setTopSid(long value) {
            this.topSid_ = value;
        }

        private void clearTopSid() {
            this.topSid_ = 0;
        }

        @Override
        public int getChannelRole() {
            return this.channelRole_;
        }

        private void setChannelRole(int value) {
            this.channelRole_ = value;
        }

        private void clearChannelRole() {
            this.channelRole_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // A zero value is not written at all. A reader therefore sees 0 whether the field was
            // set to 0 or never set.
            if (this.uid_ != 0) {
                codedOutputStream.d(1, this.uid_);
            }
            if (this.topSid_ != 0) {
                codedOutputStream.d(2, this.topSid_);
            }
            if (this.channelRole_ != 0) {
                codedOutputStream.e(3, this.channelRole_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not yet computed. The first call caches the result.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            // Must test the same conditions and field numbers as writeTo, or the reported size
            // will not match the bytes written.
            if (this.uid_ != 0) {
                i = 0 + CodedOutputStream.a(1, this.uid_);
            }
            if (this.topSid_ != 0) {
                i += CodedOutputStream.a(2, this.topSid_);
            }
            if (this.channelRole_ != 0) {
                i += CodedOutputStream.b(3, this.channelRole_);
            }
            this.memoizedSerializedSize = i;
            return i;
        }

        /**
         * Malformed input raises InvalidProtocolBufferException. Fields missing from the input
         * read as 0.
         */
        public static YypGetChannelUserPrivilegesReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypGetChannelUserPrivilegesReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        /**
         * Reads a length prefix before the message, so this only pairs with data written in
         * delimited form.
         */
        public static YypGetChannelUserPrivilegesReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserPrivilegesReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetChannelUserPrivilegesReq yypGetChannelUserPrivilegesReq) {
            // Starts from the default and merges the argument. Its non-zero fields are copied, so
            // the result equals the argument.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(yypGetChannelUserPrivilegesReq);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetChannelUserPrivilegesReq();
                // A non-null result reports the message as initialized. No field here is required,
                // so it always is.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    YypGetChannelUserPrivilegesReq yypGetChannelUserPrivilegesReq = (YypGetChannelUserPrivilegesReq) arg1;
                    // Presence is judged by a non-zero value, matching writeTo. The visitor picks,
                    // per field, between this message's value and the other's.
                    boolean minePresent = this.uid_ != 0;
                    long mineUid = this.uid_;
                    boolean otherPresent = yypGetChannelUserPrivilegesReq.uid_ != 0;
                    this.uid_ = visitor.visitLong(minePresent, mineUid, otherPresent, yypGetChannelUserPrivilegesReq.uid_);
                    minePresent = this.topSid_ != 0;
                    long mineTopSid = this.topSid_;
                    otherPresent = yypGetChannelUserPrivilegesReq.topSid_ != 0;
                    this.topSid_ = visitor.visitLong(minePresent, mineTopSid, otherPresent, yypGetChannelUserPrivilegesReq.topSid_);
                    minePresent = this.channelRole_ != 0;
                    int mineChannelRole = this.channelRole_;
                    otherPresent = yypGetChannelUserPrivilegesReq.channelRole_ != 0;
                    this.channelRole_ = visitor.visitInt(minePresent, mineChannelRole, otherPresent, yypGetChannelUserPrivilegesReq.channelRole_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = codedInputStream.x();
                            // Tags are (field number << 3) | wire type, so 8, 16 and 24 are fields
                            // 1, 2 and 3 as varints. Tag 0 ends the input. If a scalar appears
                            // twice, the last value wins.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = codedInputStream.k();
                            } else if (tag == 16) {
                                this.topSid_ = codedInputStream.k();
                            } else if (tag == 24) {
                                this.channelRole_ = codedInputStream.j();
                            } else if (!codedInputStream.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception so a caller
                            // can see what was read before the failure. The unchecked wrapper is
                            // needed because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O error is first turned into
                            // InvalidProtocolBufferException, so both kinds of failure reach the
                            // caller in the same form.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. Because PARSER is volatile, a thread that sees it
                    // non-null also sees a fully built parser, and only one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (YypGetChannelUserPrivilegesReq.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        static {
            // The shared default instance is frozen once at class load. Every newBuilder and
            // parseFrom starts from it, so it must never change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypGetChannelUserPrivilegesReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypGetChannelUserPrivilegesReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code can accept either one.
     */
    public interface YypGetChannelUserPrivilegesReqOrBuilder extends MessageLiteOrBuilder {
        int getChannelRole();

        long getTopSid();

        long getUid();
    }

    /**
     * Carries a repeated ChannelUser list (field 1) and a separate userCount (field 2). Nothing
     * here ties userCount to the list size: getChannelUserCount is the list length, while
     * getUserCount is the value carried in field 2.
     */
    public static final class YypChannelUserCountBC extends GeneratedMessageLite<YypChannelUserCountBC, YypChannelUserCountBC.Builder> implements YypChannelUserCountBCOrBuilder {
        public static final int CHANNELUSER_FIELD_NUMBER = 1;
        private static final YypChannelUserCountBC DEFAULT_INSTANCE = new YypChannelUserCountBC();
        private static volatile Parser<YypChannelUserCountBC> PARSER = null;
        public static final int USERCOUNT_FIELD_NUMBER = 2;
        private int bitField0_;
        private Internal.ProtobufList<ChannelUser> channelUser_ = emptyProtobufList();
        private int userCount_;

        public static final class Builder extends GeneratedMessageLite.Builder<YypChannelUserCountBC, Builder> implements YypChannelUserCountBCOrBuilder {
            private Builder() {
                super(YypChannelUserCountBC.DEFAULT_INSTANCE);
            }

            @Override
            public List<ChannelUser> getChannelUserList() {
                // The Builder's instance list may still be modifiable, so it is wrapped to keep
                // callers from changing it without copyOnWrite.
                return Collections.unmodifiableList(((YypChannelUserCountBC) this.instance).getChannelUserList());
            }

            @Override
            public int getChannelUserCount() {
                return this.instance.getChannelUserCount();
            }

            @Override
            public ChannelUser getChannelUser(int i) {
                return this.instance.getChannelUser(i);
            }

            public Builder setChannelUser(int i, ChannelUser channelUser) {
                // Same rule as every mutator here: copy first, then change.
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).setChannelUser(i, channelUser);
                return this;
            }

            public Builder setChannelUser(int i, ChannelUser.Builder builder) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).setChannelUser(i, builder);
                return this;
            }

            public Builder addChannelUser(ChannelUser channelUser) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).addChannelUser(channelUser);
                return this;
            }

            public Builder addChannelUser(int i, ChannelUser channelUser) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).addChannelUser(i, channelUser);
                return this;
            }

            public Builder addChannelUser(ChannelUser.Builder builder) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).addChannelUser(builder);
                return this;
            }

            public Builder addChannelUser(int i, ChannelUser.Builder builder) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).addChannelUser(i, builder);
                return this;
            }

            public Builder addAllChannelUser(Iterable<? extends ChannelUser> iterable) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).addAllChannelUser(iterable);
                return this;
            }

            public Builder clearChannelUser() {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).clearChannelUser();
                return this;
            }

            public Builder removeChannelUser(int i) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).removeChannelUser(i);
                return this;
            }

            @Override
            public int getUserCount() {
                return this.instance.getUserCount();
            }

            public Builder setUserCount(int value) {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).setUserCount(value);
                return this;
            }

            public Builder clearUserCount() {
                copyOnWrite();
                ((YypChannelUserCountBC) this.instance).clearUserCount();
                return this;
            }
        }

        private YypChannelUserCountBC() {
        }

        @Override
        public List<ChannelUser> getChannelUserList() {
            return this.channelUser_;
        }

        /**
         * Returns the same list as getChannelUserList under a wider element type. No copy is made.
         */
        public List<? extends ChannelUserOrBuilder> getChannelUserOrBuilderList() {
            return this.channelUser_;
        }

        @Override
        public int getChannelUserCount() {
            return this.channelUser_.size();
        }

        @Override
        public ChannelUser getChannelUser(int i) {
            return this.channelUser_.get(i);
        }

        public ChannelUserOrBuilder getChannelUserOrBuilder(int i) {
            return this.channelUser_.get(i);
        }

        private void ensureChannelUserIsMutable() {
            // The list starts as the shared empty list and is frozen by makeImmutable. It is
            // copied before the first change, and later changes reuse that copy.
            if (!this.channelUser_.isModifiable()) {
                this.channelUser_ = GeneratedMessageLite.mutableCopy(this.channelUser_);
            }
        }

        private void setChannelUser(int i, ChannelUser channelUser) {
            // Null is refused with NullPointerException before the list is copied or touched. An
            // out-of-range i fails under the List contract.
            if (channelUser != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.set(i, channelUser);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * A null builder fails with NullPointerException at build(). The built message is stored,
         * not the builder, so later changes to the builder do not reach this list.
         */
        private void setChannelUser(int i, ChannelUser.Builder builder) {
            ensureChannelUserIsMutable();
            this.channelUser_.set(i, builder.build());
        }

        private void addChannelUser(ChannelUser channelUser) {
            if (channelUser != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.add(channelUser);
                return;
            }
            throw new NullPointerException();
        }

        private void addChannelUser(int i, ChannelUser channelUser) {
            if (channelUser != null) {
                ensureChannelUserIsMutable();
                this.channelUser_.add(i, channelUser);
                return;
            }
            throw new NullPointerException();
        }

        private void addChannelUser(ChannelUser.Builder builder) {
            ensureChannelUserIsMutable();
            this.channelUser_.add(builder.build());
        }

        private void addChannelUser(int i, ChannelUser.Builder builder) {
            ensureChannelUserIsMutable();
            this.channelUser_.add(i, builder.build());
        }

        private void addAllChannelUser(Iterable<? extends ChannelUser> iterable) {
            ensureChannelUserIsMutable();
            AbstractMessageLite.addAll(iterable, this.channelUser_);
        }

        private void clearChannelUser() {
            // Replaces the list with the shared empty one instead of clearing in place, since the
            // current list may be frozen.
            this.channelUser_ = emptyProtobufList();
        }

        /**
         * An out-of-range i fails under the List contract, and the elements after it shift down by
         * one.
         */
        private void removeChannelUser(int i) {
            ensureChannelUserIsMutable();
            this.channelUser_.remove(i);
        }

        @Override
        public int getUserCount() {
            return this.userCount_;
        }

        private void setUserCount(int value) {
            this.userCount_ = value;
        }

        private void clearUserCount() {
            this.userCount_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Each element is written as its own field-1 record, in list order. An empty list
            // writes nothing, and userCount follows only when non-zero.
            for (int i = 0; i < this.channelUser_.size(); i++) {
                codedOutputStream.c(1, this.channelUser_.get(i));
            }
            if (this.userCount_ != 0) {
                codedOutputStream.e(2, this.userCount_);
            }
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            for (int i2 = 0; i2 < this.channelUser_.size(); i2++) {
                i += CodedOutputStream.a(1, this.channelUser_.get(i2));
            }
            if (this.userCount_ != 0) {
                i += CodedOutputStream.b(2, this.userCount_);
            }
            this.memoizedSerializedSize = i;
            return i;
        }

        public static YypChannelUserCountBC parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypChannelUserCountBC parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypChannelUserCountBC parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypChannelUserCountBC parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypChannelUserCountBC parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypChannelUserCountBC parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypChannelUserCountBC parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypChannelUserCountBC parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static YypChannelUserCountBC parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypChannelUserCountBC parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypChannelUserCountBC yypChannelUserCountBC) {
            // Starts from the default and merges the argument. Its list elements are appended and
            // a non-zero userCount is copied.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(yypChannelUserCountBC);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypChannelUserCountBC();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezing the list makes later writes through getChannelUserList fail instead
                    // of changing a built message.
                    this.channelUser_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    YypChannelUserCountBC yypChannelUserCountBC = (YypChannelUserCountBC) arg1;
                    // The visitor decides how the two lists combine. For a merge, the other
                    // message's elements are appended after this one's.
                    this.channelUser_ = visitor.visitList(this.channelUser_, yypChannelUserCountBC.channelUser_);
                    boolean minePresent = this.userCount_ != 0;
                    int mineUserCount = this.userCount_;
                    boolean otherPresent = yypChannelUserCountBC.userCount_ != 0;
                    this.userCount_ = visitor.visitInt(minePresent, mineUserCount, otherPresent, yypChannelUserCountBC.userCount_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= yypChannelUserCountBC.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = codedInputStream.x();
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // ChannelUser. Tag 16 is field 2 as a varint.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // The list may be the shared empty list or one frozen by
                                // makeImmutable, so it is copied before the first append. Each
                                // tag-10 record adds one element, and duplicates are kept in wire
                                // order.
                                if (!this.channelUser_.isModifiable()) {
                                    this.channelUser_ = GeneratedMessageLite.mutableCopy(this.channelUser_);
                                }
                                this.channelUser_.add(codedInputStream.readMessage(ChannelUser.parser(), extensionRegistry));
                            } else if (tag == 16) {
                                this.userCount_ = codedInputStream.j();
                            } else if (!codedInputStream.e(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (YypChannelUserCountBC.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypChannelUserCountBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<YypChannelUserCountBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder. getChannelUserCount here is the list
     * length, not getUserCount.
     */
    public interface YypChannelUserCountBCOrBuilder extends MessageLiteOrBuilder {
        ChannelUser getChannelUser(int i);

        int getChannelUserCount();

        List<ChannelUser> getChannelUserList();

        int getUserCount();
    }

}
