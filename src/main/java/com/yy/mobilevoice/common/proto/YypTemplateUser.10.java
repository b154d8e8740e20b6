package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class YypTemplateUser {
  public interface YypGetBriefChannelUserInfoRespOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    java.util.List<ChannelUser> 
        getChannelUserList();
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    ChannelUser getChannelUser(int index);
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    int getChannelUserCount();

    /**
     * <pre>
     * 用户数
     * </pre>
     */
    int getUserCount();
  }
  /**
   * Protobuf type {@code YypGetBriefChannelUserInfoResp}
   */
  public static final class YypGetBriefChannelUserInfoResp extends
      GeneratedMessageLite<
          YypGetBriefChannelUserInfoResp, YypGetBriefChannelUserInfoResp.Builder> implements
      YypGetBriefChannelUserInfoRespOrBuilder {
    private YypGetBriefChannelUserInfoResp() {
      channelUser_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CHANNELUSER_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ChannelUser> channelUser_;
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    public java.util.List<ChannelUser> getChannelUserList() {
      // The internal list is returned directly. On a built message it has been made immutable, so
      // attempts to modify it throw.
      return channelUser_;
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    public java.util.List<? extends ChannelUserOrBuilder>
        getChannelUserOrBuilderList() {
      return channelUser_;
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    public int getChannelUserCount() {
      return channelUser_.size();
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    public ChannelUser getChannelUser(int index) {
      return channelUser_.get(index);
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    public ChannelUserOrBuilder getChannelUserOrBuilder(
        int index) {
      return channelUser_.get(index);
    }
    /**
     * The list is copied only when the current one cannot be modified, such as the shared empty
     * list or a frozen one. Later edits then work on the copy.
     */
    private void ensureChannelUserIsMutable() {
      if (!channelUser_.isModifiable()) {
        channelUser_ =
            GeneratedMessageLite.mutableCopy(channelUser_);
       }
    }

    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void setChannelUser(
        int index, ChannelUser value) {
      // Null elements are rejected before the list is touched, so the list never holds null.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChannelUserIsMutable();
      channelUser_.set(index, value);
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(ChannelUser value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChannelUserIsMutable();
      channelUser_.add(value);
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(
        int index, ChannelUser value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChannelUserIsMutable();
      channelUser_.add(index, value);
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void setChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      // build() runs at insertion time, so later changes to the builder do not reach the stored
      // element.
      ensureChannelUserIsMutable();
      channelUser_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(
        ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addAllChannelUser(
        Iterable<? extends ChannelUser> values) {
      ensureChannelUserIsMutable();
      AbstractMessageLite.addAll(
          values, channelUser_);
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void clearChannelUser() {
      // The list is replaced rather than emptied in place, because the current list may be
      // immutable or shared.
      channelUser_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 用户列表
     * </pre>
     *
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void removeChannelUser(int index) {
      ensureChannelUserIsMutable();
      channelUser_.remove(index);
    }

    public static final int USERCOUNT_FIELD_NUMBER = 2;
    private int userCount_;
    /**
     * <pre>
     * 用户数
     * </pre>
     */
    public int getUserCount() {
      // userCount_ is a separate field and is not derived from the list size. Nothing here keeps
      // it equal to getChannelUserCount().
      return userCount_;
    }
    /**
     * <pre>
     * 用户数
     * </pre>
     */
    private void setUserCount(int value) {
      
      userCount_ = value;
    }
    /**
     * <pre>
     * 用户数
     * </pre>
     */
    private void clearUserCount() {
      
      // 0 is the default, and it is not serialized.
      userCount_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Users are written in list order, each as its own field-1 entry, with no packing.
      for (int i = 0; i < channelUser_.size(); i++) {
        output.writeMessage(1, channelUser_.get(i));
      }
      int userCount = this.userCount_;
      // A zero count is left off the wire, and a reader sees 0 either way. getSerializedSize skips
      // exactly the same case. If the two checks ever differ, the cached size no longer matches
      // the bytes written.
      if (userCount != 0) {
        output.e(2, userCount);
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. The result is cached on the first
      // call. This is only correct while the instance does not change; the private mutators are
      // reached only through Builder, which calls copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < channelUser_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, channelUser_.get(i));
      }
      int userCount = this.userCount_;
      if (userCount != 0) {
        size += CodedOutputStream.b(2, userCount);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetBriefChannelUserInfoResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // All parse entry points delegate to the library and use the default instance as the
      // template for new messages.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoResp parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoResp parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetBriefChannelUserInfoResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypGetBriefChannelUserInfoResp prototype) {
      // The prototype is merged onto a fresh builder, so its users are appended after an empty
      // list and its nonzero count is carried over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code YypGetBriefChannelUserInfoResp}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypGetBriefChannelUserInfoResp, Builder> implements
        YypGetBriefChannelUserInfoRespOrBuilder {
      // Construct using YypGetBriefChannelUserInfoResp.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public java.util.List<ChannelUser> getChannelUserList() {
        // The list is wrapped as read-only so callers cannot change the instance without going
        // through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getChannelUserList());
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public int getChannelUserCount() {
        return instance.getChannelUserCount();
      }/**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public ChannelUser getChannelUser(int index) {
        return instance.getChannelUser(index);
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder setChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.setChannelUser(index, value);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder setChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUser(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(value);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(index, value);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(builderForValue);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addAllChannelUser(
          Iterable<? extends ChannelUser> values) {
        copyOnWrite();
        instance.addAllChannelUser(values);
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder clearChannelUser() {
        copyOnWrite();
        instance.clearChannelUser();
        return this;
      }
      /**
       * <pre>
       * 用户列表
       * </pre>
       *
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder removeChannelUser(int index) {
        copyOnWrite();
        instance.removeChannelUser(index);
        return this;
      }

      /**
       * <pre>
       * 用户数
       * </pre>
       */
      public int getUserCount() {
        return instance.getUserCount();
      }
      /**
       * <pre>
       * 用户数
       * </pre>
       */
      public Builder setUserCount(int value) {
        copyOnWrite();
        instance.setUserCount(value);
        return this;
      }
      /**
       * <pre>
       * 用户数
       * </pre>
       */
      public Builder clearUserCount() {
        copyOnWrite();
        instance.clearUserCount();
        return this;
      }

    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new instance starts with the shared empty list and a count of 0.
          return new YypGetBriefChannelUserInfoResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing, because userCount_ is a primitive.
          channelUser_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          YypGetBriefChannelUserInfoResp other = (YypGetBriefChannelUserInfoResp) arg1;
          // When merging, the other message's users are appended after this one's. A nonzero
          // userCount in the other message replaces this value; a zero there leaves it unchanged.
          channelUser_= visitor.visitList(channelUser_, other.channelUser_);
          userCount_ = visitor.visitInt(userCount_ != 0, userCount_,
              other.userCount_ != 0, other.userCount_);
          // Presence bits are combined only for a merge, not for other visitors.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 marks the end of the input, so parsing stops here.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept. skipField returns false on an
                  // end-group tag, which also ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. Tag 16
                // below is field 2 with wire type 0: (2 << 3) | 0 = 16.
                case 10: {
                  // The list may still be the shared empty list or one frozen by makeImmutable, so
                  // it is copied before the first append. Every tag-10 record adds one more user,
                  // so a payload carrying field 1 three times parses to three entries, in the
                  // order they arrive.
                  if (!channelUser_.isModifiable()) {
                    channelUser_ =
                        GeneratedMessageLite.mutableCopy(channelUser_);
                  }
                  channelUser_.add(
                      input.readMessage(ChannelUser.parser(), extensionRegistry));
                  break;
                }
                case 16: {

                  userCount_ = input.j();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave this method as a RuntimeException that carries the partly
              // filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException is rewrapped as InvalidProtocolBufferException, so both
              // failure paths reach the caller in the same form.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER field builds the parser once, lazily,
          // even under concurrent first calls.
          if (PARSER == null) {
            synchronized (YypGetBriefChannelUserInfoResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final YypGetBriefChannelUserInfoResp DEFAULT_INSTANCE;
    static {
      // The default instance is created and frozen once, at class initialization. Every parseFrom
      // and newBuilder call starts from it, so it must never be changed.
      DEFAULT_INSTANCE = new YypGetBriefChannelUserInfoResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypGetBriefChannelUserInfoResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<YypGetBriefChannelUserInfoResp> PARSER;

    public static Parser<YypGetBriefChannelUserInfoResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
