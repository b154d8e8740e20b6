package com.yy.mobilevoice.common.proto.recommend;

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

/**
 * Holder for the recommend messages. It only nests types and has no state of its own.
 */
public final class YypRecommend {

    public interface PbValuableUserRecommendListReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        long getSid();

        long getSsid();
    }

    
    /**
     * Request with three 64-bit ids. A value of zero counts as unset: it is never written, and it
     * reads back as zero when absent.
     */
    public static final class PbValuableUserRecommendListReq extends
            GeneratedMessageLite<PbValuableUserRecommendListReq,
                    PbValuableUserRecommendListReq.Builder> implements
            PbValuableUserRecommendListReqOrBuilder {
        private PbValuableUserRecommendListReq() {
        }

        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        
        public long getUid() {
            return uid_;
        }

        /**
         * Setters are private. Changes come only through Builder, which copies before writing.
         */
        private void setUid(long value) {
            
            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static final int SID_FIELD_NUMBER = 2;
        private long sid_;
        
        public long getSid() {
            return sid_;
        }

        private void setSid(long value) {
            
            sid_ = value;
        }

        private void clearSid() {

            sid_ = 0L;
        }

        public static final int SSID_FIELD_NUMBER = 3;
        private long ssid_;
        
        public long getSsid() {
            return ssid_;
        }

        private void setSsid(long value) {
            
            ssid_ = value;
        }

        private void clearSsid() {

            ssid_ = 0L;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in field-number order and zero values are skipped. An all-zero request
            // therefore serializes to zero bytes.
            if (uid_ != 0L) {
                output.d(1,
                        getUid());
            }
            if (sid_ != 0L) {
                output.d(2,
                        getSid());
            }
            if (ssid_ != 0L) {
                output.d(3,
                        getSsid());
            }
        }

        
        public int getSerializedSize() {
            // -1 means the size has not been worked out yet. The cached value stays correct only
            // because fields are set through a Builder, which copies before it changes anything.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // These checks must match writeTo exactly, or the reported size will differ from the
            // bytes written.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .a(1, getUid());
            }
            if (sid_ != 0L) {
                size += CodedOutputStream
                        .a(2, getSid());
            }
            if (ssid_ != 0L) {
                size += CodedOutputStream
                        .a(3, getSsid());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PbValuableUserRecommendListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PbValuableUserRecommendListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PbValuableUserRecommendListReq prototype) {
            // Starts from the empty default and merges prototype in, so the prototype itself is
            // left unchanged.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PbValuableUserRecommendListReq, Builder> implements
               PbValuableUserRecommendListReqOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public long getUid() {
                return instance.getUid();
            }
            
            public Builder setUid(long value) {
                // Copies first, so a message already returned from this builder is never changed
                // by later setters.
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearUid();
                return this;
            }

            public long getSid() {
                return instance.getSid();
            }
            
            public Builder setSid(long value) {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setSid(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearSid();
                return this;
            }

            public long getSsid() {
                return instance.getSsid();
            }
            
            public Builder setSsid(long value) {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).setSsid(value);
                return this;
            }

            public Builder clearSsid() {
                copyOnWrite();
                ((PbValuableUserRecommendListReq) instance).clearSsid();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PbValuableUserRecommendListReq();
                }
                case IS_INITIALIZED: {
                    // A non-null result means the message is initialized. There are no required
                    // fields, so it always is.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PbValuableUserRecommendListReq other = (PbValuableUserRecommendListReq) arg1;
                    // Merge step. A nonzero value counts as present, so a zero in other never
                    // overwrites a value already set here.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    sid_ = visitor.visitLong(sid_ != 0L, sid_,
                            other.sid_ != 0L, other.sid_);
                    ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
                            other.ssid_ != 0L, other.ssid_);
                    GeneratedMessageLite.MergeFromVisitor unusedInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Reads tags until tag 0, which marks the end of the input.
                            int tag = input.x();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // skipField returns false on an end-group tag, which also ends
                                    // this message. Unknown fields are skipped and not stored.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A tag is the field number shifted left by 3, ORed with wire type
                                // 0: 1<<3 = 8, 2<<3 = 16, 3<<3 = 24. If a field appears more than
                                // once, the last value read wins.
                                case 8: {

                                    uid_ = input.k();
                                    break;
                                }
                                case 16: {

                                    sid_ = input.k();
                                    break;
                                }
                                case 24: {

                                    ssid_ = input.k();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached so the caller can see what was
                            // read before the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are rewrapped as InvalidProtocolBufferException, so
                            // callers only need to handle one failure type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a thread that skips the lock
                    // still sees a fully built parser.
                    if (PARSER == null) {    synchronized (PbValuableUserRecommendListReq.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final PbValuableUserRecommendListReq DEFAULT_INSTANCE;

        static {
            // Frozen once at class load. Every builder starts from this shared instance and copies
            // before writing.
            DEFAULT_INSTANCE = new PbValuableUserRecommendListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static PbValuableUserRecommendListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily on the first GET_PARSER request and reused after that.
         */
        private static volatile Parser<PbValuableUserRecommendListReq> PARSER;

        public static Parser<PbValuableUserRecommendListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
