package com.yy.mobilevoice.common.proto.sing;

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
import java.util.List;

public final class YypSing {
    
    /**
     * Read-only view shared by SingConfig and its builder.
     */
    public interface SingConfigOrBuilder extends MessageLiteOrBuilder {
        
        int getChgAnimateTime();
        
        int getCompeteResultTime();
        
        int getLeadTime();
        
        int getMatchTime();
        
        int getMaxWaitNoticeTime();
        
        int getStartAnimateTime();
        
        int getWaitStartTime();
        
        boolean hasShareTextConfig();
        
        ShareTextConfig getShareTextConfig();
        
        int getSingTime();
        
        int getCompeteTime();
        
        int getResultShowTime();
        
        List<String> getTipsList();
        
        int getTipsCount();
        
        String getTips(int index);
        
        ByteString getTipsBytes(int index);
        
        List<String> getQuickyReplyList();
        
        int getQuickyReplyCount();
        
        String getQuickyReply(int index);
        
        ByteString getQuickyReplyBytes(int index);
    }

    /**
     * Message holding sing settings: twelve int fields (1 to 9 and 12), two repeated string fields
     * (10 and 11) and one sub-message (13). Its mutators are private, so they are callable only
     * within this class and its nested types.
     */
    public static final class SingConfig extends GeneratedMessageLite<SingConfig, SingConfig.Builder> implements SingConfigOrBuilder{
        private static final SingConfig DEFAULT_INSTANCE = new SingConfig();

        static {
            // The shared default instance is frozen at class load, so its lists can never be
            // changed through it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final int MATCHTIME_FIELD_NUMBER = 1;
        private int matchTime_;
        

        private int bitField0_;
        public static final int SHARETEXTCONFIG_FIELD_NUMBER = 13;
        private ShareTextConfig shareTextConfig_;

        
        @Override
        public ShareTextConfig getShareTextConfig() {
            // Never returns null. When the field is unset, the default instance stands in, and
            // hasShareTextConfig is the only way to tell the two apart.
            ShareTextConfig shareTextConfig = shareTextConfig_ == null?  ShareTextConfig.getDefaultInstance():shareTextConfig_;
            return shareTextConfig;
        }
        
        /**
         * Null is rejected. To unset the field, use clearShareTextConfig.
         */
        private void setShareTextConfig(ShareTextConfig value) {
            if (value == null) {
                throw new NullPointerException();
            }
            shareTextConfig_ = value;
            
        }
        
        private void setShareTextConfig(ShareTextConfig.Builder builderForValue) {
            shareTextConfig_ = builderForValue.build();
            
        }
        
        /**
         * Merges only into a value that is present and is not the default instance. Otherwise the
         * incoming value replaces it outright.
         */
        private void mergeShareTextConfig(ShareTextConfig value) {
            if (shareTextConfig_ != null &&
                    shareTextConfig_ != ShareTextConfig.getDefaultInstance()) {
                    shareTextConfig_ =
                        ShareTextConfig.newBuilder(shareTextConfig_).mergeFrom(value).buildPartial();
                } else {
                  shareTextConfig_ = value;
                }
            
        }
        
        /**
         * Setting null rather than the default instance makes hasShareTextConfig return false
         * again.
         */
        private void clearShareTextConfig() {  shareTextConfig_ = null;
        
        }
        

        public static final int SINGTIME_FIELD_NUMBER = 4;
        private int singTime_;

        public static final int WAITSTARTTIME_FIELD_NUMBER = 5;
        private int waitStartTime_;

        public static final int TIPS_FIELD_NUMBER = 10;
        private Internal.ProtobufList<String> tips_ = emptyProtobufList();

        public static final int QUICKYREPLY_FIELD_NUMBER = 11;
        private Internal.ProtobufList<String> quickyReply_ = emptyProtobufList();

        public static final int MAXWAITNOTICETIME_FIELD_NUMBER = 12;
        private int maxWaitNoticeTime_;

        public static final int CHGANIMATETIME_FIELD_NUMBER = 8;
        private int chgAnimateTime_;

        public static final int LEADTIME_FIELD_NUMBER = 2;
        private int leadTime_;

        public static final int COMPETERESULTTIME_FIELD_NUMBER = 9;
        private int competeResultTime_;

        public static final int COMPETETIME_FIELD_NUMBER = 3;
        private int competeTime_;

        public static final int RESULTSHOWTIME_FIELD_NUMBER = 7;
        private int resultShowTime_;

        public static final int STARTANIMATETIME_FIELD_NUMBER = 6;
        private int startAnimateTime_;

        @Override
        public int getMatchTime() {
            return matchTime_;
        }
        private void setMatchTime(int value) {
            
            matchTime_ = value;
        }
        private void clearMatchTime() {

            matchTime_ = 0;
        }

        
        
        @Override
        public int getSingTime() {
            return singTime_;
        }
        private void setSingTime(int value) {
            
            singTime_ = value;
        }
        private void clearSingTime() {

            singTime_ = 0;
        }

        @Override
        public int getCompeteTime() {
            return competeTime_;
        }
        private void setCompeteTime(int value) {
            
            competeTime_ = value;
        }
        private void clearCompeteTime() {

            competeTime_ = 0;
        }

        @Override
        public int getResultShowTime() {
            return resultShowTime_;
        }
        private void setResultShowTime(int value) {
        
            resultShowTime_ = value;
        }
        private void clearResultShowTime() {

            resultShowTime_ = 0;
        }

        @Override
        public List<String> getTipsList() {
            return tips_;
        }
        @Override
        public int getTipsCount() {
            return tips_.size();
        }
        @Override
        public String getTips(int index) {
            return tips_.get(index);
        }
        @Override
        public ByteString getTipsBytes(int index) {
            // Encodes the string again on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(tips_.get(index));
        }
        /**
         * Copy-on-write: the current list may be shared or frozen, so it is copied once before any
         * change.
         */
        private void ensureTipsIsMutable() {
            if (!tips_.isModifiable()) {
                tips_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tips_);
            }
        }
        private void setTips(
            int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTipsIsMutable();
            // The index must already exist in the list. This replaces an element and never grows
            // the list.
            tips_.set(index, value);
        }
        private void addTips(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTipsIsMutable();
            tips_.add(value);
        }
        private void addAllTips(
            Iterable<String> values) {
            ensureTipsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                values, tips_);
        }
        private void clearTips() {
          tips_ = emptyProtobufList();
        }
        private void addTipsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the list is touched, so invalid bytes leave the list
            // unchanged.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureTipsIsMutable();
            tips_.add(value.toStringUtf8());
          
        }

        @Override
        public List<String> getQuickyReplyList() {
            return quickyReply_;
        }
        @Override
        public int getQuickyReplyCount() {
            return quickyReply_.size();
        }
        @Override
        public String getQuickyReply(int index) {
            return quickyReply_.get(index);
        }
        @Override
        public ByteString getQuickyReplyBytes(int index) {
            return ByteString.copyFromUtf8(quickyReply_.get(index));
        }
        private void ensureQuickyReplyIsMutable() {
            if (!quickyReply_.isModifiable()) {
                quickyReply_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(quickyReply_);
            }
        }
        private void setQuickyReply(
            int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuickyReplyIsMutable();
            quickyReply_.set(index, value);
        }
        private void addQuickyReply(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureQuickyReplyIsMutable();
            quickyReply_.add(value);
        }
        private void addAllQuickyReply(
            Iterable<String> values) {
            ensureQuickyReplyIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                values, quickyReply_);
        }
        private void clearQuickyReply() {
          quickyReply_ = emptyProtobufList();
        }
        private void addQuickyReplyBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureQuickyReplyIsMutable();
            quickyReply_.add(value.toStringUtf8());
          
        }

        @Override
        public int getMaxWaitNoticeTime() {
            return maxWaitNoticeTime_;
        }
        private void setMaxWaitNoticeTime(int value) {
            
            maxWaitNoticeTime_ = value;
        }
        private void clearMaxWaitNoticeTime() {
            
            maxWaitNoticeTime_ = 0;
        }

        @Override
        public int getChgAnimateTime() {
            return chgAnimateTime_;
        }
        private void setChgAnimateTime(int value) {
            
            chgAnimateTime_ = value;
        }
        private void clearChgAnimateTime() {

            chgAnimateTime_ = 0;
        }

        @Override
        public int getWaitStartTime() {
            return waitStartTime_;
        }
        private void setWaitStartTime(int value) {
            
            waitStartTime_ = value;
        }
        private void clearWaitStartTime() {

            waitStartTime_ = 0;
        }

        @Override
        public int getCompeteResultTime() {
            return competeResultTime_;
        }
        private void setCompeteResultTime(int value) {
            
            competeResultTime_ = value;
        }
        private void clearCompeteResultTime() {

            competeResultTime_ = 0;
        }

        @Override
        public int getStartAnimateTime() {
            return startAnimateTime_;
        }
        private void setStartAnimateTime(int value) {
            
            startAnimateTime_ = value;
        }
        private void clearStartAnimateTime() {

            startAnimateTime_ = 0;
        }

        @Override
        public int getLeadTime() {
            return leadTime_;
        }
        private void setLeadTime(int value) {
            
            leadTime_ = value;
        }
        private void clearLeadTime() {

            leadTime_ = 0;
        }

        @Override
        public boolean hasShareTextConfig() {
            return shareTextConfig_ != null;
        }
        /**
         * Malformed bytes raise InvalidProtocolBufferException.
         */
        public static SingConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
            }
            public static SingConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SingConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
            }
           
            public static SingConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static SingConfig parseFrom(InputStream input)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
            }
            public static SingConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static SingConfig parseFrom(CodedInputStream input)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
            }
            public static SingConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
              return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
            }
       
          /**
           * Reads a length prefix first. Returns null if the stream is already at its end before
           * any byte.
           */
          public static SingConfig parseDelimitedFrom(InputStream input)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static SingConfig parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance and merges in the prototype, so the prototype itself is
         * not modified.
         */
        public static Builder newBuilder(SingConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SingConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<SingConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
       
        private SingConfig() { 
        }
        
        @Override
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new SingConfig();
            }
            // A non-null result here reports the message as initialized. No field is checked.
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              // Freezing both lists makes later edits go through the mutable copy taken in
              // ensureTipsIsMutable or ensureQuickyReplyIsMutable, never through a frozen list.
              tips_.makeImmutable();
              quickyReply_.makeImmutable();
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              SingConfig other = (SingConfig) arg1;
              // For int fields, presence is judged by a nonzero value, so a 0 in the other message
              // never counts as set.
              matchTime_ = visitor.visitInt(matchTime_ != 0, matchTime_,
                  other.matchTime_ != 0, other.matchTime_);
              leadTime_ = visitor.visitInt(leadTime_ != 0, leadTime_,
                  other.leadTime_ != 0, other.leadTime_);
              competeTime_ = visitor.visitInt(competeTime_ != 0, competeTime_,
                  other.competeTime_ != 0, other.competeTime_);
              singTime_ = visitor.visitInt(singTime_ != 0, singTime_,
                  other.singTime_ != 0, other.singTime_);
              waitStartTime_ = visitor.visitInt(waitStartTime_ != 0, waitStartTime_,
                  other.waitStartTime_ != 0, other.waitStartTime_);
              startAnimateTime_ = visitor.visitInt(startAnimateTime_ != 0, startAnimateTime_,
                  other.startAnimateTime_ != 0, other.startAnimateTime_);
              resultShowTime_ = visitor.visitInt(resultShowTime_ != 0, resultShowTime_,
                  other.resultShowTime_ != 0, other.resultShowTime_);
              chgAnimateTime_ = visitor.visitInt(chgAnimateTime_ != 0, chgAnimateTime_,
                  other.chgAnimateTime_ != 0, other.chgAnimateTime_);
              competeResultTime_ = visitor.visitInt(competeResultTime_ != 0, competeResultTime_,
                  other.competeResultTime_ != 0, other.competeResultTime_);
              tips_= visitor.visitList(tips_, other.tips_);
              quickyReply_= visitor.visitList(quickyReply_, other.quickyReply_);
              maxWaitNoticeTime_ = visitor.visitInt(maxWaitNoticeTime_ != 0, maxWaitNoticeTime_,
                  other.maxWaitNoticeTime_ != 0, other.maxWaitNoticeTime_);
              shareTextConfig_ = visitor.visitMessage(shareTextConfig_, other.shareTextConfig_);

              // The bit field is combined only on a merge, not for other visitors.
              if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  int tag = input.x();
                  switch (tag) {
                    // A tag of 0 marks the end of input and stops the loop.
                    case 0:
                      done = true;
                      break;
                    default: {
                      // Any tag not listed here lands in this branch. A false result from this
                      // call also ends the loop.
                      if (!input.e(tag)) {
                        done = true;
                      }
                      break;
                    }
                    // Tags are (field number << 3) | wire type. For example, 8 is (1 << 3) | 0,
                    // field 1 as a varint, and 96 is (12 << 3) | 0.
                    case 8: {

                      matchTime_ = input.j();
                      break;
                    }
                    case 16: {

                      leadTime_ = input.j();
                      break;
                    }
                    case 24: {

                      competeTime_ = input.j();
                      break;
                    }
                    case 32: {

                      singTime_ = input.j();
                      break;
                    }
                    case 40: {

                      waitStartTime_ = input.j();
                      break;
                    }
                    case 48: {

                      startAnimateTime_ = input.j();
                      break;
                    }
                    case 56: {

                      resultShowTime_ = input.j();
                      break;
                    }
                    case 64: {

                      chgAnimateTime_ = input.j();
                      break;
                    }
                    case 72: {

                      competeResultTime_ = input.j();
                      break;
                    }
                    // Tag 82 is (10 << 3) | 2. Each occurrence carries one string and appends it,
                    // so the order on the wire is kept and duplicates stay.
                    case 82: {
                      String s = input.w();
                      // The list may be frozen, for example the shared empty list or one made
                      // immutable earlier, so it is copied before the first add.
                      if (!tips_.isModifiable()) {
                        tips_= GeneratedMessageLite.mutableCopy(tips_);
                      }
                      tips_.add(s);
                      break;
                    }
                    case 90: {
                      String s = input.w();
                      if (!quickyReply_.isModifiable()) {
                        quickyReply_= GeneratedMessageLite.mutableCopy(quickyReply_);
                      }
                      quickyReply_.add(s);
                      break;
                    }
                    case 96: {

                      maxWaitNoticeTime_ = input.j();
                      break;
                    }
                    // Tag 106 is (13 << 3) | 2: field 13 sent as length-delimited bytes.
                    case 106: {
                        // An already present sub-message is merged with the parsed one
                        ShareTextConfig.Builder subBuilder = null;
                        if (shareTextConfig_ != null) {
                        subBuilder = (ShareTextConfig.Builder) shareTextConfig_.toBuilder();
                        }
                        // The parsed value is read first and then merged onto a builder copied
                        // from the earlier value. Fields set in the newer occurrence win, and
                        // fields set only in the older one are kept. Replacing the value instead
                        // would drop whatever an earlier occurrence of field 13 carried.
                        shareTextConfig_ = input.readMessage(ShareTextConfig.parser(), extensionRegistry);
                        if (subBuilder != null) {
                        subBuilder.mergeFrom(shareTextConfig_);
                        shareTextConfig_ = (ShareTextConfig) subBuilder.buildPartial();
                        }

                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  // Both failure paths leave the exception carrying this message as filled so far,
                  // so a caller can see the fields parsed before the error. An IOException is
                  // first recast as InvalidProtocolBufferException so both kinds reach callers the
                  // same way.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                }
              }
            }
            // MERGE_FROM_STREAM has no return of its own, so after its loop ends control falls
            // through to this case.
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              // The parser is created lazily with a second check under the class lock, so
              // concurrent first callers still share one instance.
              if (PARSER == null) {    
                synchronized (SingConfig.class) {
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
    
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {


      // Zero values are skipped, so a default never reaches the wire. Reading the message back
      // still yields 0.
      if (matchTime_ != 0) {
        output.e(1, matchTime_);
      }
      if (leadTime_ != 0) {
        output.e(2, leadTime_);
      }
      if (competeTime_ != 0) {
        output.e(3, competeTime_);
      }
      if (singTime_ != 0) {
        output.e(4, singTime_);
      }
      if (waitStartTime_ != 0) {
        output.e(5, waitStartTime_);
      }
      if (startAnimateTime_ != 0) {
        output.e(6, startAnimateTime_);
      }
      if (resultShowTime_ != 0) {
        output.e(7, resultShowTime_);
      }
      if (chgAnimateTime_ != 0) {
        output.e(8, chgAnimateTime_);
      }
      if (competeResultTime_ != 0) {
        output.e(9, competeResultTime_);
      }
      // Each element is written with its own tag, in list order. An empty list writes nothing.
      for (int i = 0; i < tips_.size(); i++) {
        output.b(10, tips_.get(i));
      }
      for (int i = 0; i < quickyReply_.size(); i++) {
        output.b(11, quickyReply_.get(i));
      }
      if (maxWaitNoticeTime_ != 0) {
        output.e(12, maxWaitNoticeTime_);
      }
      // Written whenever the field is set, even if it was set to an empty default instance.
      if (shareTextConfig_ != null) {
        output.c(13, getShareTextConfig());
      }

        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value of -1 means the size has not been computed yet. Any other value is returned
            // as is.
            if (size != -1) return size;
        
            size = 0;

      if (matchTime_ != 0) {
        size += CodedOutputStream
          .b(1, matchTime_);
      }
      if (leadTime_ != 0) {
        size += CodedOutputStream
          .b(2, leadTime_);
      }
      if (competeTime_ != 0) {
        size += CodedOutputStream
          .b(3, competeTime_);
      }
      if (singTime_ != 0) {
        size += CodedOutputStream
          .b(4, singTime_);
      }
      if (waitStartTime_ != 0) {
        size += CodedOutputStream
          .b(5, waitStartTime_);
      }
      if (startAnimateTime_ != 0) {
        size += CodedOutputStream
          .b(6, startAnimateTime_);
      }
      if (resultShowTime_ != 0) {
        size += CodedOutputStream
          .b(7, resultShowTime_);
      }
      if (chgAnimateTime_ != 0) {
        size += CodedOutputStream
          .b(8, chgAnimateTime_);
      }
      if (competeResultTime_ != 0) {
        size += CodedOutputStream
          .b(9, competeResultTime_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < tips_.size(); i++) {
          dataSize += CodedOutputStream.a(tips_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * getTipsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < quickyReply_.size(); i++) {
          dataSize += CodedOutputStream.a(quickyReply_.get(i));
        }
        size += dataSize;
        // Field 11's tag is (11 << 3) | 2 = 90, which is under 128 and so takes one byte per
        // element. The same holds for field 10, whose tag is 82. A field number of 16 or more
        // would need two tag bytes.
        size += 1 * getQuickyReplyList().size();
      }
      if (maxWaitNoticeTime_ != 0) {
        size += CodedOutputStream
          .b(12, maxWaitNoticeTime_);
      }
      if (shareTextConfig_ != null) {
        size += CodedOutputStream
          .a(13, getShareTextConfig());
      }

            
            // Later calls reuse this cached size. It stays correct only while no field changes
            // after this point.
            memoizedSerializedSize = size;
            return size;
         }
         /**
          * Volatile so the double-checked creation in GET_PARSER publishes a fully built parser to
          * other threads.
          */
         private static volatile com.google.protobuf.Parser<SingConfig> PARSER;
    }
}
