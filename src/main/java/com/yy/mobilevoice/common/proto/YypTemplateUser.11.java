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
import java.util.List;

/**
 * Holder for the request and response messages; the nested types have no shared state, and each
 * one keeps its own default instance and parser.
 */
public final class YypTemplateUser {

  public interface YypGetBriefChannelUserInfoReqOrBuilder extends
      MessageLiteOrBuilder {
    long getUid();

    long getSid();

    int getChannelUserTypeValue();
    ChannelUserType getChannelUserType();
  }
  /**
   * Request message with three fields. After build it only changes through a Builder, which works
   * on a private copy.
   */
  public static final class YypGetBriefChannelUserInfoReq extends
      GeneratedMessageLite<
        YypGetBriefChannelUserInfoReq, YypGetBriefChannelUserInfoReq.Builder> implements
      YypGetBriefChannelUserInfoReqOrBuilder {
    /**
     * The constructor only runs for the default instance and for NEW_MUTABLE_INSTANCE, so a fresh
     * message has the enum number 0 and zero ids.
     */
    private YypGetBriefChannelUserInfoReq() {
      channelUserType_ = 0;
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    @Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      
      uid_ = value;
    }
    private void clearUid() {
      
      uid_ = 0L;
    }

    public static final int SID_FIELD_NUMBER = 2;
    private long sid_;
    @Override
    public long getSid() {
      return sid_;
    }
    private void setSid(long value) {
      
      sid_ = value;
    }
    private void clearSid() {
      
      sid_ = 0L;
    }

    public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
    private int channelUserType_;
    @Override
    public int getChannelUserTypeValue() {
      return channelUserType_;
    }
    @Override
    public ChannelUserType getChannelUserType() {
      // A number with no ChannelUserType constant maps to UNRECOGNIZED here. The raw number is
      // kept, so getChannelUserTypeValue still returns what was parsed or set.
      ChannelUserType result = ChannelUserType.forNumber(channelUserType_);
      return result == null ? ChannelUserType.UNRECOGNIZED : result;
    }
    /**
     * No range check: any int is stored and written. Use this to pass through numbers that have no
     * enum constant.
     */
    private void setChannelUserTypeValue(int value) {
        channelUserType_ = value;
    }
    /**
     * A null enum throws NullPointerException, unlike the raw-number setter.
     */
    private void setChannelUserType(ChannelUserType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelUserType_ = value.getNumber();
    }
    private void clearChannelUserType() {
      
      channelUserType_ = 0;
    }

    /**
     * Fields left at their skip value are not written, so an all-default message serializes to
     * zero bytes. The three conditions must match getSerializedSize exactly, or the cached size
     * will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
      if (sid_ != 0L) {
        output.d(2, sid_);
      }
      if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
        output.d(3, channelUserType_);
      }
    }

    @Override
    public int getSerializedSize() {
      // A cached size of -1 means not yet computed. Caching is only sound because a built message
      // is never mutated; setters reach it only through the Builder's copyOnWrite.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.a(1, uid_);
      }
      if (sid_ != 0L) {
        size += CodedOutputStream.a(2, sid_);
      }
      if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
        size += CodedOutputStream.a(3, channelUserType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetBriefChannelUserInfoReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes. Returns null if the stream is already
     * at its end, instead of throwing.
     */
    public static YypGetBriefChannelUserInfoReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges the prototype in, so only the prototype's
     * non-default fields are carried over.
     */
    public static Builder newBuilder(YypGetBriefChannelUserInfoReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          YypGetBriefChannelUserInfoReq, Builder> implements
        YypGetBriefChannelUserInfoReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * copyOnWrite runs before every mutation so that a message already returned by build() is
       * not changed by later setter calls.
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public long getSid() {
        return instance.getSid();
      }
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      @Override
      public int getChannelUserTypeValue() {
        return instance.getChannelUserTypeValue();
      }
      public Builder setChannelUserTypeValue(int value) {
        copyOnWrite();
        instance.setChannelUserTypeValue(value);
        return this;
      }
      @Override
      public ChannelUserType getChannelUserType() {
        return instance.getChannelUserType();
      }
      public Builder setChannelUserType(ChannelUserType value) {
        copyOnWrite();
        instance.setChannelUserType(value);
        return this;
      }
      public Builder clearChannelUserType() {
        copyOnWrite();
        instance.clearChannelUserType();
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypGetBriefChannelUserInfoReq();
        }
        // A non-null result reports the message as initialized. There are no required fields, so
        // the answer is always yes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing needs freezing here because the message has only scalar fields.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          YypGetBriefChannelUserInfoReq other = (YypGetBriefChannelUserInfoReq) arg1;
          // During a merge, a nonzero value in other replaces ours, and a zero in other leaves
          // ours as it is. So a merge can never reset a field to 0.
          uid_ = visitor.visitLong(uid_ != 0, uid_,
              other.uid_ != 0, other.uid_);
          sid_ = visitor.visitLong(sid_ != 0, sid_,
              other.sid_ != 0, other.sid_);
          channelUserType_ = visitor.visitInt(channelUserType_ != 0, channelUserType_,
              other.channelUserType_ != 0, other.channelUserType_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.x();
              switch (tag) {
                // Tag 0 is never a valid field tag, so it ends the loop.
                case 0:
                  done = true;
                  break;
                // The default case is listed first, but Java still tries cases 8, 16 and 24 before
                // it. Unknown fields are skipped and dropped. skipField returns false on an
                // end-group tag, which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag = field number << 3 | wire type: uid is 1 << 3 | 0 = 8, sid is 2 << 3 | 0 =
                // 16, channelUserType is 3 << 3 | 0 = 24. A repeated field overwrites the earlier
                // value.
                case 8: {

                  uid_ = input.k();
                  break;
                }
                case 16: {

                  sid_ = input.k();
                  break;
                }
                // The raw number is stored without checking it against ChannelUserType, so unknown
                // values survive a parse and re-serialize.
                case 24: {
                  int rawValue = input.f();

                  channelUserType_ = rawValue;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The parse exception goes out inside a RuntimeException with the partly filled
            // message attached. GeneratedMessageLite unwraps it for the caller. Plain IOExceptions
            // are turned into InvalidProtocolBufferException so callers see one type.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // a finished merge falls through and returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. The volatile PARSER field makes the parser, once
          // assigned, visible to other threads in its fully built state.
          if (PARSER == null) {    synchronized (YypGetBriefChannelUserInfoReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    
    /**
     * Shared by every parse and builder as the starting prototype. It is made immutable at class
     * load and must never be mutated.
     */
    private static final YypGetBriefChannelUserInfoReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypGetBriefChannelUserInfoReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypGetBriefChannelUserInfoReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypGetBriefChannelUserInfoReq> PARSER;

    public static com.google.protobuf.Parser<YypGetBriefChannelUserInfoReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface YypGetDownMicChannelUserListRespOrBuilder extends
      MessageLiteOrBuilder {
    List<ChannelUser> 
        getChannelUserList();
    ChannelUser getChannelUser(int index);
    int getChannelUserCount();
  }
  /**
   * Response message holding a repeated ChannelUser field, in wire order.
   */
  public static final class YypGetDownMicChannelUserListResp extends
      GeneratedMessageLite<
        YypGetDownMicChannelUserListResp, YypGetDownMicChannelUserListResp.Builder> implements
      YypGetDownMicChannelUserListRespOrBuilder {
    private YypGetDownMicChannelUserListResp() {
      // Starts with the shared immutable empty list. The first add swaps in a mutable copy.
      channelUser_ = emptyProtobufList();
    }
    public static final int CHANNELUSER_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ChannelUser> channelUser_;
    @Override
    public List<ChannelUser> getChannelUserList() {
      // Returns the internal list itself. On a built message that list is frozen by
      // MAKE_IMMUTABLE, so callers cannot change it.
      return channelUser_;
    }
    public List<? extends ChannelUserOrBuilder> 
        getChannelUserOrBuilderList() {
      return channelUser_;
    }
    @Override
    public int getChannelUserCount() {
      return channelUser_.size();
    }
    @Override
    public ChannelUser getChannelUser(int index) {
      return channelUser_.get(index);
    }
    public ChannelUserOrBuilder getChannelUserOrBuilder(
        int index) {
      return channelUser_.get(index);
    }
    /**
     * Copies a frozen list before any change. This covers both the shared empty list and a list
     * taken over from a built message.
     */
    private void ensureChannelUserIsMutable() {
      if (!channelUser_.isModifiable()) {
        channelUser_ = GeneratedMessageLite.mutableCopy(channelUser_);
       }
    }

    /**
     * A null value throws NullPointerException before the list is touched. An index outside
     * 0..size-1 fails in the list's set call.
     */
    private void setChannelUser(
        int index, ChannelUser value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureChannelUserIsMutable();
      channelUser_.set(index, value);
    }
    /**
     * build() runs at call time, so later changes to builderForValue do not reach this list.
     */
    private void setChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.set(index, builderForValue.build());
    }
    private void addChannelUser(ChannelUser value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureChannelUserIsMutable();
      channelUser_.add(value);
    }
    private void addChannelUser(
        int index, ChannelUser value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureChannelUserIsMutable();
      channelUser_.add(index, value);
    }
    private void addChannelUser(
        ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(builderForValue.build());
    }
    private void addChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(index, builderForValue.build());
    }
    private void addAllChannelUser(
        Iterable<? extends ChannelUser> values) {
      ensureChannelUserIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, channelUser_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place. That list is immutable, so the
     * next add copies it again.
     */
    private void clearChannelUser() {
      channelUser_ = emptyProtobufList();
    }
    private void removeChannelUser(int index) {
      ensureChannelUserIsMutable();
      channelUser_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each element goes out as its own field-1 record, in list order. An empty list writes
      // nothing.
      for (int i = 0; i < channelUser_.size(); i++) {
        output.c(1, channelUser_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < channelUser_.size(); i++) {
        size += CodedOutputStream.a(1, channelUser_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetDownMicChannelUserListResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetDownMicChannelUserListResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetDownMicChannelUserListResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetDownMicChannelUserListResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypGetDownMicChannelUserListResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          YypGetDownMicChannelUserListResp, Builder> implements
        YypGetDownMicChannelUserListRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<ChannelUser> getChannelUserList() {
        // Wrapped because the builder's working list may be mutable. Without the wrapper, callers
        // could edit it behind copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getChannelUserList());
      }
      @Override
      public int getChannelUserCount() {
        return instance.getChannelUserCount();
      }@Override
      public ChannelUser getChannelUser(int index) {
        return instance.getChannelUser(index);
      }
      public Builder setChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.setChannelUser(index, value);
        return this;
      }
      public Builder setChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUser(index, builderForValue);
        return this;
      }
      public Builder addChannelUser(ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(value);
        return this;
      }
      public Builder addChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(index, value);
        return this;
      }
      public Builder addChannelUser(
          ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(builderForValue);
        return this;
      }
      public Builder addChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(index, builderForValue);
        return this;
      }
      public Builder addAllChannelUser(
          Iterable<? extends ChannelUser> values) {
        copyOnWrite();
        instance.addAllChannelUser(values);
        return this;
      }
      public Builder clearChannelUser() {
        copyOnWrite();
        instance.clearChannelUser();
        return this;
      }
      public Builder removeChannelUser(int index) {
        copyOnWrite();
        instance.removeChannelUser(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypGetDownMicChannelUserListResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so the built message, and the lists it hands out, cannot be modified.
          channelUser_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          YypGetDownMicChannelUserListResp other = (YypGetDownMicChannelUserListResp) arg1;
          // A merge appends other's elements after ours instead of replacing the list.
          channelUser_= visitor.visitList(
              channelUser_, other.channelUser_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.x();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 = 1 << 3 | 2, a length-delimited embedded message. Each occurrence
                // appends one element, so order on the wire becomes list order.
                case 10: {
                  // The list may still be the shared immutable empty one, so it is copied before
                  // the first add.
                  if (!channelUser_.isModifiable()) {
                    channelUser_ = GeneratedMessageLite.mutableCopy(channelUser_);
                  }
                  channelUser_.add(
                      input.readMessage(ChannelUser.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // a finished merge falls through and returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (YypGetDownMicChannelUserListResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    
    private static final YypGetDownMicChannelUserListResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypGetDownMicChannelUserListResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypGetDownMicChannelUserListResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypGetDownMicChannelUserListResp> PARSER;

    public static com.google.protobuf.Parser<YypGetDownMicChannelUserListResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
