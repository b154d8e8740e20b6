package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class MobservChannelRecommend {

    public interface CancelQuickMatchReqOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Request with no fields: its only content is the message type itself. It always serializes to
     * zero bytes, and any input parses to the default value.
     */
    public static final class CancelQuickMatchReq extends GeneratedMessageLite<CancelQuickMatchReq, CancelQuickMatchReq.Builder> implements CancelQuickMatchReqOrBuilder {
        private static final CancelQuickMatchReq DEFAULT_INSTANCE = new CancelQuickMatchReq();
        private static volatile Parser<CancelQuickMatchReq> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<CancelQuickMatchReq, Builder> implements CancelQuickMatchReqOrBuilder {
            private Builder() {
                super(CancelQuickMatchReq.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CancelQuickMatchReq();
                case IS_INITIALIZED:
                    break;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CancelQuickMatchReq quickMatchReq = (CancelQuickMatchReq) arg1;
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int iReadTag = ((CodedInputStream) arg0).x();
                            // no fields: every tag is skipped until the end of input
                            if (iReadTag == 0 || !((CodedInputStream) arg0).skipField(iReadTag)) {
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
                    // Double-checked lazy creation of the shared parser. The volatile field makes
                    // the unlocked first read sound, and at most one parser is ever stored.
                    if (PARSER == null) {
                        synchronized (CancelQuickMatchReq.class) {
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

        static {
            // Freezes the shared default instance at class load, so builders that start from it
            // copy before any write.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CancelQuickMatchReq() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // No fields means the size is always 0. It is still cached so it follows the same -1
            // convention as the other messages.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            this.memoizedSerializedSize = 0;
            return 0;
        }

        public static Parser<CancelQuickMatchReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static CancelQuickMatchReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CancelQuickMatchReq prototype) {
            // Starts from the default and merges the prototype in, using the zero/empty-as-unset
            // rules of the VISIT merge.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static CancelQuickMatchReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelQuickMatchReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CancelQuickMatchReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CancelQuickMatchReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CancelQuickMatchReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface QuickMatchRespOrBuilder extends MessageLiteOrBuilder {
        boolean getIsMatch();

        long getSid();

        long getSsid();

        String getToken();

        ByteString getTokenBytes();

        long getUid();
    }

    /**
     * Reply to a quick match. Every field uses proto3 defaults (false, 0, ""), so a field left at
     * its default is indistinguishable from one never sent.
     */
    public static final class QuickMatchResp extends GeneratedMessageLite<QuickMatchResp, QuickMatchResp.Builder> implements QuickMatchRespOrBuilder {
        public static final int ISMATCH_FIELD_NUMBER = 1;
        private static final QuickMatchResp DEFAULT_INSTANCE = new QuickMatchResp();
        private static volatile Parser<QuickMatchResp> PARSER = null;
        public static final int SID_FIELD_NUMBER = 3;
        public static final int SSID_FIELD_NUMBER = 4;
        public static final int TOKEN_FIELD_NUMBER = 5;
        public static final int UID_FIELD_NUMBER = 2;
        private boolean isMatch_;
        private long sid_;
        private long ssid_;
        private long uid_;
        private String token_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<QuickMatchResp, Builder> implements QuickMatchRespOrBuilder {
            public Builder clearIsMatch() {
                // Each setter and clearer copies the shared instance before changing it. Messages
                // that were already built from this Builder stay unchanged.
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearIsMatch();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public boolean getIsMatch() {
                return ((QuickMatchResp) this.instance).getIsMatch();
            }

            public Builder setIsMatch(boolean value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setIsMatch(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearUid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getUid() {
                return ((QuickMatchResp) this.instance).getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setUid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearSid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getSid() {
                return ((QuickMatchResp) this.instance).getSid();
            }

            public Builder setSid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setSid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearSsid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public long getSsid() {
                return ((QuickMatchResp) this.instance).getSsid();
            }

            public Builder setSsid(long value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setSsid(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((QuickMatchResp) this.instance).clearToken();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public String getToken() {
                return ((QuickMatchResp) this.instance).getToken();
            }

            @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
            public ByteString getTokenBytes() {
                return ((QuickMatchResp) this.instance).getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setToken(value);
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                ((QuickMatchResp) this.instance).setTokenBytes(value);
                return this;
            }

            private Builder() {
                super(QuickMatchResp.DEFAULT_INSTANCE);
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Shared by the stream loop below. It starts false on every call, so each parse reads
            // until its own end of input.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickMatchResp();
                case IS_INITIALIZED:
                    break;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    QuickMatchResp quickMatchResp = (QuickMatchResp) arg1;
                    // isMatch has no presence test: both flags are the values themselves. So a
                    // false on either side counts as unset, and a merge never turns true back into
                    // false.
                    boolean isMatch = this.isMatch_;
                    boolean otherIsMatch = quickMatchResp.isMatch_;
                    this.isMatch_ = visitor.visitBoolean(isMatch, isMatch, otherIsMatch, otherIsMatch);
                    long uid = this.uid_;
                    // Zero counts as "not set" for the numeric fields. A merge therefore keeps
                    // this uid when the other message carries 0, so a merge can never clear a
                    // value back to 0.
                    boolean hasUid = uid != 0;
                    long otherUid = quickMatchResp.uid_;
                    this.uid_ = visitor.visitLong(hasUid, uid, otherUid != 0, otherUid);
                    long sid = this.sid_;
                    boolean hasSid = sid != 0;
                    long otherSid = quickMatchResp.sid_;
                    this.sid_ = visitor.visitLong(hasSid, sid, otherSid != 0, otherSid);
                    long ssid = this.ssid_;
                    boolean hasSsid = ssid != 0;
                    long otherSsid = quickMatchResp.ssid_;
                    this.ssid_ = visitor.visitLong(hasSsid, ssid, otherSsid != 0, otherSsid);
                    // An empty token is treated as absent, the same way zero is for the longs
                    // above.
                    this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !quickMatchResp.token_.isEmpty(), quickMatchResp.token_);
                    // The merge visitor is fetched but not compared against. The return of this
                    // does not depend on which visitor was passed.
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int iReadTag = ((CodedInputStream) arg0).x();
                            // A zero tag means the input has run out, because no valid field
                            // number is 0.
                            if (iReadTag == 0) {
                                done = true;
                            } else if (iReadTag == 8) {
                                this.isMatch_ = ((CodedInputStream) arg0).c();
                            } else if (iReadTag == 16) {
                                this.uid_ = ((CodedInputStream) arg0).k();
                            } else if (iReadTag == 24) {
                                this.sid_ = ((CodedInputStream) arg0).k();
                            } else if (iReadTag == 32) {
                                this.ssid_ = ((CodedInputStream) arg0).k();
                            } else if (iReadTag == 42) {
                                this.token_ = ((CodedInputStream) arg0).w();
                            } else if (!((CodedInputStream) arg0).skipField(iReadTag)) {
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
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The lock only guards the first
                    // call.
                    if (PARSER == null) {
                        synchronized (QuickMatchResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // IS_INITIALIZED and GET_DEFAULT_INSTANCE both fall through to here. With no required
            // fields, the default instance stands as the non-null "initialized" answer as well as
            // the default.
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private QuickMatchResp() {
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public boolean getIsMatch() {
            return this.isMatch_;
        }

        private void setIsMatch(boolean value) {
            this.isMatch_ = value;
        }

        private void clearIsMatch() {
            this.isMatch_ = false;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getSid() {
            return this.sid_;
        }

        private void setSid(long value) {
            this.sid_ = value;
        }

        private void clearSid() {
            this.sid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public long getSsid() {
            return this.ssid_;
        }

        private void setSsid(long value) {
            this.ssid_ = value;
        }

        private void clearSsid() {
            this.ssid_ = 0L;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public String getToken() {
            return this.token_;
        }

        @Override // com.yy.mobilevoice.common.proto.MobservChannelRecommend.QuickMatchRespOrBuilder
        public ByteString getTokenBytes() {
            // Encodes on every call, so it returns a new ByteString each time.
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            // Null is refused so that token_ is never null. The isEmpty checks in writeTo,
            // getSerializedSize and the merge rely on that.
            if (value == null) {
                throw new NullPointerException();
            }
            this.token_ = value;
        }

        private void clearToken() {
            // Resets to the default instance's value, which is the same "" the field starts with.
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here instead of being stored and then failing, or changing,
            // when written out as a string.
            checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean isMatch = this.isMatch_;
            // Default values are not written. A message with every field at its default serializes
            // to zero bytes. This test has to match the one in getSerializedSize, or the reported
            // size will differ from the bytes written.
            if (isMatch) {
                output.writeBool(1, isMatch);
            }
            long uid = this.uid_;
            if (uid != 0) {
                output.d(2, uid);
            }
            long sid = this.sid_;
            if (sid != 0) {
                output.d(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                output.d(4, ssid);
            }
            // An empty token is left off the wire, so a parse gives back "" for it, never null.
            if (!this.token_.isEmpty()) {
                output.writeString(5, getToken());
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // The size is cached after the first call, with -1 meaning not yet computed. This
            // relies on the message not changing after it is built; setters are private and
            // reached only through the Builder's copy-on-write.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            boolean isMatch = this.isMatch_;
            int result = 0;
            if (isMatch) {
                // computeBoolSize for field 1 is 2 bytes: one tag byte plus one value byte.
                result = 0 + CodedOutputStream.computeBoolSize(1, isMatch);
            }
            long uid = this.uid_;
            if (uid != 0) {
                result += CodedOutputStream.a(2, uid);
            }
            long sid = this.sid_;
            if (sid != 0) {
                result += CodedOutputStream.a(3, sid);
            }
            long ssid = this.ssid_;
            if (ssid != 0) {
                result += CodedOutputStream.a(4, ssid);
            }
            if (!this.token_.isEmpty()) {
                // Adds the tag, the length prefix and the UTF-8 bytes. For example, "abc" at field
                // 5 costs 1 + 1 + 3 = 5 bytes.
                result += CodedOutputStream.computeStringSize(5, getToken());
            }
            this.memoizedSerializedSize = result;
            return result;
        }

        public static Parser<QuickMatchResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static QuickMatchResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(QuickMatchResp prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static QuickMatchResp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuickMatchResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuickMatchResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuickMatchResp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuickMatchResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}
