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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message types. The private constructor keeps it from being instantiated.
 */
public final class YypTemplateUser {
  private YypTemplateUser() {}

  public interface PageParamOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The pageNum.
     */
    int getPageNum();

    /**
     * @return The pageSize.
     */
    int getPageSize();
  }

  /**
   * Protobuf type {@code PageParam}
   */
  public static final class PageParam extends
      GeneratedMessageLite<PageParam, PageParam.Builder> implements PageParamOrBuilder {
    private PageParam() {
    }

    public static final int PAGENUM_FIELD_NUMBER = 1;

    private int pageNum_;

    /**
     * @return The pageNum.
     */
    @Override
    public int getPageNum() {
      return pageNum_;
    }

    /**
     * @param value The pageNum to set.
     */
    private void setPageNum(int value) {

      pageNum_ = value;
    }

    private void clearPageNum() {

      pageNum_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 2;

    private int pageSize_;

    /**
     * @return The pageSize.
     */
    @Override
    public int getPageSize() {
      return pageSize_;
    }

    /**
     * @param value The pageSize to set.
     */
    private void setPageSize(int value) {

      pageSize_ = value;
    }

    private void clearPageSize() {

      pageSize_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Zero values are not written, so a zero and an unset field look the same on the wire. This
      // test must stay the same as the one in getSerializedSize, or the cached size would not
      // match the bytes written.
      if (pageNum_ != 0) {
        output.writeInt32(1, pageNum_);
      }
      if (pageSize_ != 0) {
        output.writeInt32(2, pageSize_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Caching is only correct because a built
      // message is never changed; every builder edit goes through copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Same zero tests as writeTo. An all-zero PageParam has size 0 and writes no bytes.
      if (pageNum_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, pageNum_);
      }
      if (pageSize_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, pageSize_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageParam parseFrom(
        byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageParam parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageParam parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PageParam parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageParam parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PageParam parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageParam parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PageParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageParam parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PageParam parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Each builder starts from the shared default and copies it before the first change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PageParam prototype) {
      // Fields of the prototype that are set are merged into a fresh builder, so the prototype
      // itself is not changed.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PageParam}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PageParam, Builder> implements PageParamOrBuilder {
      /**
       * Builders start from DEFAULT_INSTANCE and are created only through newBuilder or
       * NEW_BUILDER.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The pageNum.
       */
      @Override
      public int getPageNum() {
        return instance.getPageNum();
      }

      /**
       * @param value The pageNum to set.
       * @return This builder for chaining.
       */
      public Builder setPageNum(int value) {
        // The builder edits its own copy, so messages already built from it, and the shared
        // default, are never changed.
        copyOnWrite();
        instance.setPageNum(value);
        return this;
      }

      /**
       * @return This builder for chaining.
       */
      public Builder clearPageNum() {
        copyOnWrite();
        instance.clearPageNum();
        return this;
      }

      /**
       * @return The pageSize.
       */
      @Override
      public int getPageSize() {
        return instance.getPageSize();
      }

      /**
       * @param value The pageSize to set.
       * @return This builder for chaining.
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }

      /**
       * @return This builder for chaining.
       */
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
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
          return new PageParam();
        }
        // A non-null result means the message counts as initialized. Neither message has required
        // fields, so this always succeeds.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // PageParam holds only ints, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          PageParam other = (PageParam) arg1;
          // A field counts as present only when it is non-zero, which matches the zero rule used
          // in writeTo.
          pageNum_ = visitor.visitInt(pageNum_ != 0, pageNum_,
              other.pageNum_ != 0, other.pageNum_);
          pageSize_ = visitor.visitInt(pageSize_ != 0, pageSize_,
              other.pageSize_ != 0, other.pageSize_);
          GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Reaching the end of input ends parsing; the case then falls through and returns
                // DEFAULT_INSTANCE, which is why "fallthrough" is suppressed.
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with varint wire type ((1 << 3) | 0). Tag 16 below is field 2
                // ((2 << 3) | 0). A repeated occurrence overwrites the earlier value.
                case 8: {
                  pageNum_ = input.readInt32();
                  break;
                }
                case 16: {
                  pageSize_ = input.readInt32();
                  break;
                }
                default: {
                  // Unknown fields are skipped and dropped. A false return ends the loop, as for
                  // tag 0.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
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
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser.
          if (PARSER == null) {    synchronized (PageParam.class) {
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


    private static final PageParam DEFAULT_INSTANCE;
    static {
      // DEFAULT_INSTANCE is assigned before makeImmutable runs, because the dynamicMethod cases
      // may read it during that call.
      PageParam defaultInstance = new PageParam();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PageParam> PARSER;

    public static com.google.protobuf.Parser<PageParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface YypGetChannelNoAdminUserListRespOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    java.util.List<YypTemplateUser.ChannelUser> getChannelUserList();

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    YypTemplateUser.ChannelUser getChannelUser(int index);

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    int getChannelUserCount();
  }


  /**
   * Protobuf type {@code YypGetChannelNoAdminUserListResp}
   */
  public static final class YypGetChannelNoAdminUserListResp extends
      GeneratedMessageLite<YypGetChannelNoAdminUserListResp, YypGetChannelNoAdminUserListResp.Builder> implements
      YypGetChannelNoAdminUserListRespOrBuilder {
    /**
     * Starts with the shared empty list. ensureChannelUserIsMutable copies it before any in-place
     * change.
     */
    private YypGetChannelNoAdminUserListResp() {
      channelUser_ = emptyProtobufList();
    }

    public static final int CHANNELUSER_FIELD_NUMBER = 1;

    private Internal.ProtobufList<ChannelUser> channelUser_;

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    @Override
    public java.util.List<ChannelUser> getChannelUserList() {
      // The list is returned directly. After makeImmutable it is frozen, so callers cannot change
      // a built message through it.
      return channelUser_;
    }

    public java.util.List<? extends ChannelUserOrBuilder> getChannelUserOrBuilderList() {
      return channelUser_;
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    @Override
    public int getChannelUserCount() {
      return channelUser_.size();
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    @Override
    public ChannelUser getChannelUser(int index) {
      return channelUser_.get(index);
    }

    public ChannelUserOrBuilder getChannelUserOrBuilder(
        int index) {
      return channelUser_.get(index);
    }

    /**
     * Copies only when the current list is frozen or shared, so repeated edits on one builder copy
     * at most once.
     */
    private void ensureChannelUserIsMutable() {
      if (!channelUser_.isModifiable()) {
        channelUser_ = GeneratedMessageLite.mutableCopy(channelUser_);
      }
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void setChannelUser(
        int index, ChannelUser value) {
      // Null entries are rejected here, before any copy is made. The Builder variants below check
      // nothing themselves; they store whatever build() returns.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureChannelUserIsMutable();
      channelUser_.set(index, value);
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void setChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.set(index, builderForValue.build());
    }

    /**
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
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(
        ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(builderForValue.build());
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addChannelUser(
        int index, ChannelUser.Builder builderForValue) {
      ensureChannelUserIsMutable();
      channelUser_.add(index, builderForValue.build());
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void addAllChannelUser(
        Iterable<? extends ChannelUser> values) {
      ensureChannelUserIsMutable();
      // An exception from this call can leave the entries added so far in the list.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, channelUser_);
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void clearChannelUser() {
      // Replacing the list, instead of clearing it, avoids touching a frozen list that may be
      // shared with built messages.
      channelUser_ = emptyProtobufList();
    }

    /**
     * <code>repeated .ChannelUser channelUser = 1;</code>
     */
    private void removeChannelUser(int index) {
      ensureChannelUserIsMutable();
      channelUser_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Each entry is written as its own field 1 record in list order. An empty list writes
      // nothing.
      for (int i = 0; i < channelUser_.size(); i++) {
        output.writeMessage(1, channelUser_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Must visit the same entries as writeTo so that the cached size matches the bytes written.
      for (int i = 0; i < channelUser_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, channelUser_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(
        byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static YypGetChannelNoAdminUserListResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static YypGetChannelNoAdminUserListResp parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static YypGetChannelNoAdminUserListResp parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(YypGetChannelNoAdminUserListResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code YypGetChannelNoAdminUserListResp}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            YypGetChannelNoAdminUserListResp, Builder> implements
        YypGetChannelNoAdminUserListRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      @Override
      public java.util.List<ChannelUser> getChannelUserList() {
        // Wrapped because the builder's instance list is still modifiable, and callers must edit
        // it only through the builder methods.
        return java.util.Collections.unmodifiableList(
              instance.getChannelUserList());
      }

      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      @Override
      public int getChannelUserCount() {
        return instance.getChannelUserCount();
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      @Override
      public ChannelUser getChannelUser(int index) {
        return instance.getChannelUser(index);
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder setChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.setChannelUser(index, value);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder setChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUser(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(value);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          int index, ChannelUser value) {
        copyOnWrite();
        instance.addChannelUser(index, value);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addChannelUser(
          int index, ChannelUser.Builder builderForValue) {
        copyOnWrite();
        instance.addChannelUser(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder addAllChannelUser(
          Iterable<? extends ChannelUser> values) {
        copyOnWrite();
        instance.addAllChannelUser(values);
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder clearChannelUser() {
        copyOnWrite();
        instance.clearChannelUser();
        return this;
      }
      /**
       * <code>repeated .ChannelUser channelUser = 1;</code>
       */
      public Builder removeChannelUser(int index) {
        copyOnWrite();
        instance.removeChannelUser(index);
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
          return new YypGetChannelNoAdminUserListResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a built message cannot be changed through getChannelUserList.
          channelUser_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          YypGetChannelNoAdminUserListResp other = (YypGetChannelNoAdminUserListResp) arg1;
          // The visitor decides how the two lists combine. For the stream parse this is moot,
          // since entries are appended directly in MERGE_FROM_STREAM.
          channelUser_= visitor.visitList(
              channelUser_, other.channelUser_);
          GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks the end of the input, and the case then falls through to
                // GET_DEFAULT_INSTANCE like the PageParam parser.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2). Each
                // occurrence appends one ChannelUser, so entries accumulate across repeats and
                // merges.
                case 10: {
                  // The list may be the shared empty list or a frozen one, so it is copied before
                  // the first append.
                  if (!channelUser_.isModifiable()) {
                    channelUser_ =
                        GeneratedMessageLite.mutableCopy(channelUser_);
                  }
                  channelUser_.add(
                      input.readMessage(ChannelUser.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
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
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same lazy, thread-safe parser creation as in PageParam.
          if (PARSER == null) {    synchronized (YypGetChannelNoAdminUserListResp.class) {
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


    private static final YypGetChannelNoAdminUserListResp DEFAULT_INSTANCE;
    static {
      YypGetChannelNoAdminUserListResp defaultInstance = new YypGetChannelNoAdminUserListResp();
      // Same order as PageParam: assign first, then freeze.
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static YypGetChannelNoAdminUserListResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypGetChannelNoAdminUserListResp> PARSER;

    public static com.google.protobuf.Parser<YypGetChannelNoAdminUserListResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * No extensions are declared, so there is nothing to register.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

    /**
     * Read view shared by the request message and its Builder.
     */
    public interface YypGetChannelNoAdminUserListReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         ** 用户id
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        long getUid();

        /**
         * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
         */
        PageParam getPageParam();

        /**
         * True only when pageParam was set explicitly. getPageParam never returns null either way.
         */
        boolean hasPageParam();

        /**
         * <pre>
         **包含的频道模板类型
         * </pre>
         *
         * <code>uint32 channelUserType = 3;</code>
         */
        int getChannelUserType();

        /**
         * <code>uint64 topSid = 4;</code>
         */
        long getTopSid();
    }

    /**
     * <pre>
     *查询频道无管理权限用户
     * </pre>
     */
    public static final class YypGetChannelNoAdminUserListReq extends
            GeneratedMessageLite<YypGetChannelNoAdminUserListReq,
                    YypGetChannelNoAdminUserListReq.Builder> implements
            YypGetChannelNoAdminUserListReqOrBuilder {

        /**
         * The field numbers must match the tags used in parsing and writing. For example, UID 1
         * gives tag 8 and PAGEPARAM 2 gives tag 18.
         */
        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        public static final int TOP_SID_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 1;

        /**
         * Reads go straight to the wrapped instance. Writes go through copyOnWrite followed by the
         * matching private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<YypGetChannelNoAdminUserListReq, Builder> implements
                YypGetChannelNoAdminUserListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            public Builder clearChannelUserType() {
                // Every mutator calls copyOnWrite first, so a message already returned by build()
                // is not changed by later builder calls.
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearChannelUserType();
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder clearPageParam() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearPageParam();
                return this;
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            public Builder clearTopSid() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearTopSid();
                return this;
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            public Builder clearUid() {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).clearUid();
                return this;
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            @Override
            public int getChannelUserType() {
                return ((YypGetChannelNoAdminUserListReq) instance).getChannelUserType();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            @Override
            public PageParam getPageParam() {
                return ((YypGetChannelNoAdminUserListReq) instance).getPageParam();
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            @Override
            public long getTopSid() {
                return ((YypGetChannelNoAdminUserListReq) instance).getTopSid();
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            @Override
            public long getUid() {
                return ((YypGetChannelNoAdminUserListReq) instance).getUid();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            @Override
            public boolean hasPageParam() {
                return ((YypGetChannelNoAdminUserListReq) instance).hasPageParam();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder mergePageParam(PageParam value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).mergePageParam(value);
                return this;
            }

            /**
             * <pre>
             **包含的频道模板类型
             * </pre>
             *
             * <code>uint32 channelUserType = 3;</code>
             */
            public Builder setChannelUserType(int value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setChannelUserType(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder setPageParam(
                    PageParam value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setPageParam(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.PageParam pageParam = 2;</code>
             */
            public Builder setPageParam(
                    PageParam.Builder builderForValue) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setPageParam(builderForValue);
                return this;
            }

            /**
             * <code>uint64 topSid = 4;</code>
             */
            public Builder setTopSid(long value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setTopSid(value);
                return this;
            }

            /**
             * <pre>
             ** 用户id
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                ((YypGetChannelNoAdminUserListReq) instance).setUid(value);
                return this;
            }
        }

        private YypGetChannelNoAdminUserListReq() {
        }

        /**
         * channelUserType is a uint32 held in a Java int. For example, 4294967295 reads back as
         * -1, and it is still written because -1 != 0.
         */
        private int channelUserType_;

        private void clearChannelUserType() {

            channelUserType_ = 0;
        }

        private void clearPageParam() {
            pageParam_ = null;
        }

        private void clearTopSid() {

            topSid_ = 0L;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static YypGetChannelNoAdminUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageParam(PageParam value) {
            // A missing or default pageParam is replaced outright. Otherwise value's fields are
            // merged field by field into a copy of the current one.
            if (pageParam_ != null &&
                    pageParam_ != PageParam.getDefaultInstance()) {
                pageParam_ =
                        PageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
            } else {
                pageParam_ = value;
            }

        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static YypGetChannelNoAdminUserListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.google.protobuf.Parser<YypGetChannelNoAdminUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setChannelUserType(int value) {

            channelUserType_ = value;
        }

        /**
         * Rejecting null keeps hasPageParam meaning "explicitly set". Use clearPageParam to unset
         * the field.
         */
        private void setPageParam(PageParam value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pageParam_ = value;

        }

        private void setPageParam(
                PageParam.Builder builderForValue) {
            // The builder is built once here. Later edits to builderForValue do not reach this
            // message.
            pageParam_ = builderForValue.build();

        }

        private void setTopSid(long value) {

            topSid_ = value;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetChannelNoAdminUserListReq();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetChannelNoAdminUserListReq other = (YypGetChannelNoAdminUserListReq) arg1;
                    // Proto3 scalars have no separate has-bit, so a nonzero value serves as the
                    // "set" flag for each side of the visit.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    pageParam_ = visitor.visitMessage(pageParam_, other.pageParam_);
                    channelUserType_ = visitor.visitInt(channelUserType_ != 0, channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    topSid_ = visitor.visitLong(topSid_ != 0L, topSid_,
                            other.topSid_ != 0L, other.topSid_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeFlag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 cannot occur as a real tag because field numbers start at 1,
                            // so the loop stops on it. Any tag not handled by a case is passed to
                            // input.skipField, and a false result also stops the loop.
                            int tag = input.readTag();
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
                                // 8 = (field 1 << 3) | wire type 0 (varint), the tag for uid.
                                case 8: {

                                    uid_ = input.readUInt64();
                                    break;
                                }
                                // 18 = (field 2 << 3) | wire type 2 (length-delimited), the tag
                                // for pageParam.
                                case 18: {
                                    PageParam.Builder subBuilder = null;
                                    // If pageParam appears more than once in the input, later
                                    // copies are merged onto the earlier one instead of replacing
                                    // it.
                                    if (pageParam_ != null) {
                                        subBuilder = pageParam_.toBuilder();
                                    }
                                    pageParam_ = input.readMessage(PageParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageParam_);
                                        pageParam_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // 24 = (field 3 << 3) | wire type 0, the tag for channelUserType.
                                case 24: {

                                    channelUserType_ = input.readUInt32();
                                    break;
                                }
                                // 32 = (field 4 << 3) | wire type 0, the tag for topSid.
                                case 32: {

                                    topSid_ = input.readUInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, so whatever was
                        // read before the error can still be inspected.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException too.
                        // Only the message text of the original exception is kept.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking on a volatile field, so only one parser is
                    // created and other threads see it fully built.
                    if (PARSER == null) {
                        synchronized (YypGetChannelNoAdminUserListReq.class) {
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

        public static YypGetChannelNoAdminUserListReq parseDelimitedFrom(InputStream input,
                                                                         ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public int getChannelUserType() {
            return channelUserType_;
        }

        @Override
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell "absent" from "present but empty".
            return pageParam_ == null ? PageParam.getDefaultInstance() : pageParam_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Zero scalars are not written, so a reader cannot tell a zero uid from a missing one.
            // The same holds for channelUserType and topSid.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, uid_);
            }
            // pageParam is written whenever it is set, even if it is empty. Presence depends on
            // null, not on its contents.
            if (pageParam_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getPageParam());
            }
            if (channelUserType_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, channelUserType_);
            }
            if (topSid_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(4, topSid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public long getTopSid() {
            return topSid_;
        }

        @Override
        public long getUid() {
            return uid_;
        }

        @Override
        public boolean hasPageParam() {
            return pageParam_ != null;
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The field order and skip conditions here must match getSerializedSize, because
            // callers size buffers from that value.
            if (uid_ != 0L) {
                output.writeUInt64(1, uid_);
            }
            if (pageParam_ != null) {
                output.writeMessage(2, getPageParam());
            }
            if (channelUserType_ != 0) {
                output.writeUInt32(3, channelUserType_);
            }
            if (topSid_ != 0L) {
                output.writeUInt64(4, topSid_);
            }
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelNoAdminUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder(YypGetChannelNoAdminUserListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        private static final YypGetChannelNoAdminUserListReq DEFAULT_INSTANCE;

        static {
            // The default instance is created and frozen when the class initializes. Builders
            // start from it, and the getters fall back to it.
            DEFAULT_INSTANCE = new YypGetChannelNoAdminUserListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * uid is a uint64 held in a long. For example, 2^64 - 1 reads back as -1L.
         */
        private long uid_;

        private PageParam pageParam_;

        private long topSid_;

        /**
         * Created lazily in GET_PARSER. It is volatile so that the double-checked lock there
         * works.
         */
        private volatile static com.google.protobuf.Parser<YypGetChannelNoAdminUserListReq> PARSER;

    }

    public interface YypOptChannelAdminBCOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        String getMsg();

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        ByteString
        getMsgBytes();

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        OptAdminType getOptAdminType();

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        int getOptAdminTypeValue();
    }

    /**
     * <pre>
     *变更频道管理员
     * </pre>
     */
    public static final class YypOptChannelAdminBC extends
            GeneratedMessageLite<YypOptChannelAdminBC, YypOptChannelAdminBC.Builder> implements
            YypOptChannelAdminBCOrBuilder {

        /**
         * MSG 1 gives tag 10 and OPTADMINTYPE 3 gives tag 24.
         */
        public static final int MSG_FIELD_NUMBER = 1;
        public static final int OPTADMINTYPE_FIELD_NUMBER = 3;

        private YypOptChannelAdminBC() {
            // msg_ starts as "" and the setters reject null, so msg_.isEmpty() in the size, write
            // and visit code cannot throw.
            msg_ = "";
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<YypOptChannelAdminBC, Builder> implements
                YypOptChannelAdminBCOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder clearMsg() {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).clearMsg();
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder clearOptAdminType() {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).clearOptAdminType();
                return this;
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            @Override
            public String getMsg() {
                return ((YypOptChannelAdminBC) instance).getMsg();
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            @Override
            public ByteString
            getMsgBytes() {
                return ((YypOptChannelAdminBC) instance).getMsgBytes();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            @Override
            public OptAdminType getOptAdminType() {
                return ((YypOptChannelAdminBC) instance).getOptAdminType();
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            @Override
            public int getOptAdminTypeValue() {
                return ((YypOptChannelAdminBC) instance).getOptAdminTypeValue();
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder setMsg(
                    String value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setMsg(value);
                return this;
            }

            /**
             * <pre>
             ** 消息内容
             * </pre>
             *
             * <code>string msg = 1;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setMsgBytes(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder setOptAdminType(OptAdminType value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setOptAdminType(value);
                return this;
            }

            /**
             * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
             */
            public Builder setOptAdminTypeValue(int value) {
                copyOnWrite();
                ((YypOptChannelAdminBC) instance).setOptAdminTypeValue(value);
                return this;
            }
        }

        private String msg_;

        private int optAdminType_;

        private void clearMsg() {

            // This resets msg_ to the default instance's value, which is "".
            msg_ = getDefaultInstance().getMsg();
        }

        private void clearOptAdminType() {

            optAdminType_ = 0;
        }

        public static YypOptChannelAdminBC getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static YypOptChannelAdminBC parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.google.protobuf.Parser<YypOptChannelAdminBC> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setMsg(
                String value) {
            // A null value is rejected before msg_ changes, so a failed call leaves the old text
            // in place.
            if (value == null) {
                throw new NullPointerException();
            }

            msg_ = value;
        }

        private void setMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here with an IllegalArgumentException,
            // before msg_ is touched.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();

        }

        private void setOptAdminType(OptAdminType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only the enum's number is stored. UNRECOGNIZED cannot be passed here, because
            // getNumber throws for it.
            optAdminType_ = value.getNumber();
        }

        private void setOptAdminTypeValue(int value) {

            // Any int is accepted, including numbers with no OptAdminType constant.
            optAdminType_ = value;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new YypOptChannelAdminBC();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypOptChannelAdminBC other = (YypOptChannelAdminBC) arg1;
                    // An empty string counts as unset. This relies on msg_ never being null.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
                            other.optAdminType_ != 0, other.optAdminType_);
                    GeneratedMessageLite.MergeFromVisitor
                            mergeFlag = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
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
                                // 10 = (field 1 << 3) | wire type 2 (length-delimited), the tag
                                // for msg.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // 24 = (field 3 << 3) | wire type 0 (varint), the tag for
                                // optAdminType.
                                case 24: {
                                    // The raw number is stored without checking it against
                                    // OptAdminType. Unknown values therefore survive a
                                    // parse-and-write round trip.
                                    int rawValue = input.readEnum();

                                    optAdminType_ = rawValue;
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
                    } finally {
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // This is the same lazy, locked parser creation as in the request message.
                        synchronized (YypOptChannelAdminBC.class) {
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

        public static YypOptChannelAdminBC parseDelimitedFrom(InputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * <pre>
         ** 消息内容
         * </pre>
         *
         * <code>string msg = 1;</code>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // The string is encoded into a new ByteString on every call, so cache the result if it
            // is used repeatedly.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        @Override
        public OptAdminType getOptAdminType() {
            // Numbers with no matching constant come back as UNRECOGNIZED. Use
            // getOptAdminTypeValue to get the raw number.
            OptAdminType result = OptAdminType.forNumber(optAdminType_);
            return result == null ? OptAdminType.UNRECOGNIZED : result;
        }

        /**
         * <code>.com.yy.mobilevoice.common.proto.OptAdminType optAdminType = 3;</code>
         */
        @Override
        public int getOptAdminTypeValue() {
            return optAdminType_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first call, where -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getMsg());
            }
            // Field 3 is written only when it differs from ADD's number. This test must stay
            // identical to the one in writeTo, or the cached size will not match the bytes
            // written.
            if (optAdminType_ != OptAdminType.ADD.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, optAdminType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypOptChannelAdminBC parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!msg_.isEmpty()) {
                output.writeString(1, getMsg());
            }
            // Must match the condition in getSerializedSize.
            if (optAdminType_ != OptAdminType.ADD.getNumber()) {
                output.writeEnum(3, optAdminType_);
            }
        }

        public static YypOptChannelAdminBC parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YypOptChannelAdminBC parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypOptChannelAdminBC parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder(YypOptChannelAdminBC prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private static final YypOptChannelAdminBC DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new YypOptChannelAdminBC();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private volatile static com.google.protobuf.Parser<YypOptChannelAdminBC> PARSER;

    }

  public interface YypOptChannelAdminReqOrBuilder extends
      MessageLiteOrBuilder {

    long getFromUid();

    long getToUid();

    int getOptAdminTypeValue();
    YypTemplateUser.OptAdminType getOptAdminType();

    /**
     * <pre>
     * 频道id
     * </pre>
     */
    long getTopSid();
  }
  /**
   * <pre>
   * 频道管理员添加和删除
   * </pre>
   */
  public  static final class YypOptChannelAdminReq extends
      GeneratedMessageLite<
          YypOptChannelAdminReq, YypOptChannelAdminReq.Builder> implements
      YypOptChannelAdminReqOrBuilder {
    private YypOptChannelAdminReq() {
      optAdminType_ = 0;
    }
    /**
     * Field numbers are part of the wire format and must match on both sides. The response uses
     * the same numbers 1 to 3.
     */
    public static final int FROMUID_FIELD_NUMBER = 1;
    private long fromUid_;
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      
      fromUid_ = 0L;
    }

    public static final int TOUID_FIELD_NUMBER = 2;
    private long toUid_;
    @java.lang.Override
    public long getToUid() {
      return toUid_;
    }
    private void setToUid(long value) {
      
      toUid_ = value;
    }
    private void clearToUid() {
      
      toUid_ = 0L;
    }

    public static final int OPTADMINTYPE_FIELD_NUMBER = 3;
    private int optAdminType_;
    @java.lang.Override
    public int getOptAdminTypeValue() {
      return optAdminType_;
    }
    @java.lang.Override
    public OptAdminType getOptAdminType() {
      // forNumber gives null for a number with no matching constant. Mapping that to UNRECOGNIZED
      // means this getter never returns null.
      OptAdminType result = OptAdminType.forNumber(optAdminType_);
      return result == null ? OptAdminType.UNRECOGNIZED : result;
    }
    /**
     * Accepts any int, including numbers with no OptAdminType constant. writeTo sends such a
     * number as it is.
     */
    private void setOptAdminTypeValue(int value) {
      optAdminType_ = value;
    }
    private void setOptAdminType(OptAdminType value) {
      // Null is rejected here. To go back to the default, use clearOptAdminType instead.
      if (value == null) {
        throw new NullPointerException();
      }
      
      optAdminType_ = value.getNumber();
    }
    private void clearOptAdminType() {
      
      optAdminType_ = 0;
    }

    /**
     * Field 4 exists only in the request. Changing this number breaks parsing of data written with
     * the old number.
     */
    public static final int TOP_SID_FIELD_NUMBER = 4;
    private long topSid_;
    /**
     * <pre>
     * 频道id
     * </pre>
     */
    @java.lang.Override
    public long getTopSid() {
      return topSid_;
    }
    private void setTopSid(long value) {
      
      topSid_ = value;
    }
    private void clearTopSid() {
      
      topSid_ = 0L;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // A field is written only when it differs from its default. An all-default message therefore
      // writes zero bytes, and a field set back to 0 cannot be told apart from one never set.
      // These conditions must match getSerializedSize exactly, or the computed size would disagree
      // with the bytes written.
      if (fromUid_ != 0L) {
        output.writeInt64(1, fromUid_);
      }
      if (toUid_ != 0L) {
        output.writeInt64(2, toUid_);
      }
      // This skip compares against ADD's number, while the constructor, clearOptAdminType and the
      // VISIT presence check all treat 0 as the default. These agree only while ADD is numbered 0.
      // The same comparison in getSerializedSize must stay identical.
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        output.writeEnum(3, optAdminType_);
      }
      if (topSid_ != 0L) {
        output.writeUInt64(4, topSid_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Once computed, the size is cached. This holds
      // because fields change only through the private setters, which are reached from Builder.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (fromUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, fromUid_);
      }
      if (toUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, toUid_);
      }
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, optAdminType_);
      }
      if (topSid_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(4, topSid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypOptChannelAdminReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminReq parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminReq parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several messages can be read one after another from the same
     * stream.
     */
    public static YypOptChannelAdminReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypOptChannelAdminReq parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminReq parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the default instance, so every field reads 0 until it is set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypOptChannelAdminReq prototype) {
      // The prototype's fields are merged onto the default. Fields that are 0 in the prototype are
      // treated as unset and stay 0.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 频道管理员添加和删除
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypOptChannelAdminReq, Builder> implements
        YypOptChannelAdminReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      public Builder setFromUid(long value) {
        // copyOnWrite runs before every change to instance. Keep this order in any new setter, so
        // that a message already built from this builder is left as it was.
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      @java.lang.Override
      public long getToUid() {
        return instance.getToUid();
      }
      public Builder setToUid(long value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }
      public Builder clearToUid() {
        copyOnWrite();
        instance.clearToUid();
        return this;
      }

      @java.lang.Override
      public int getOptAdminTypeValue() {
        return instance.getOptAdminTypeValue();
      }
      public Builder setOptAdminTypeValue(int value) {
        copyOnWrite();
        instance.setOptAdminTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OptAdminType getOptAdminType() {
        return instance.getOptAdminType();
      }
      public Builder setOptAdminType(OptAdminType value) {
        copyOnWrite();
        instance.setOptAdminType(value);
        return this;
      }
      public Builder clearOptAdminType() {
        copyOnWrite();
        instance.clearOptAdminType();
        return this;
      }

      /**
       * <pre>
       * 频道id
       * </pre>
       */
      @java.lang.Override
      public long getTopSid() {
        return instance.getTopSid();
      }
      /**
       * <pre>
       * 频道id
       * </pre>
       */
      public Builder setTopSid(long value) {
        copyOnWrite();
        instance.setTopSid(value);
        return this;
      }
      /**
       * <pre>
       * 频道id
       * </pre>
       */
      public Builder clearTopSid() {
        copyOnWrite();
        instance.clearTopSid();
        return this;
      }

    }
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypOptChannelAdminReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypOptChannelAdminReq other = (YypOptChannelAdminReq) arg1;
          // Presence is judged as "non-zero". A field equal to 0 in other counts as unset, so when
          // merging it does not overwrite the value held here.
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
              other.fromUid_ != 0L, other.fromUid_);
          toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
              other.toUid_ != 0L, other.toUid_);
          optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
              other.optAdminType_ != 0, other.optAdminType_);
          topSid_ = visitor.visitLong(topSid_ != 0L, topSid_,
              other.topSid_ != 0L, other.topSid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                  done = true;
                  break;
                // Any tag not listed lands here, for example 40 for a varint in field 5. The loop
                // ends only when input.skipField(tag) returns false.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 16 is
                // field 2, 24 is field 3 and 32 is field 4. Each case uses plain assignment, so if
                // a field appears twice in the input the last value wins.
                case 8: {

                  fromUid_ = input.readInt64();
                  break;
                }
                case 16: {

                  toUid_ = input.readInt64();
                  break;
                }
                case 24: {
                  // The raw number is stored without checking it against OptAdminType. An unknown
                  // value therefore survives parsing and re-serializing. getOptAdminType then
                  // reports UNRECOGNIZED, while getOptAdminTypeValue still returns the number.
                  int rawValue = input.readEnum();

                  optAdminType_ = rawValue;
                  break;
                }
                case 32: {

                  topSid_ = input.readUInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors leave the loop as unchecked exceptions that carry the partly filled
              // message through setUnfinishedMessage. Plain I/O errors are first turned into
              // InvalidProtocolBufferException with the same message text.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: merging also returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser. The parser is created at most once for this class.
          if (PARSER == null) { synchronized (YypOptChannelAdminReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<YypOptChannelAdminReq>(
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

    private static final YypOptChannelAdminReq DEFAULT_INSTANCE;
    static {
      // The default instance is built once and made immutable. newBuilder and every parseFrom
      // start from it, so it must never be changed.
      DEFAULT_INSTANCE = new YypOptChannelAdminReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypOptChannelAdminReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypOptChannelAdminReq> PARSER;

    public static com.google.protobuf.Parser<YypOptChannelAdminReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface YypOptChannelAdminRespOrBuilder extends
      MessageLiteOrBuilder {

    long getFromUid();

    long getToUid();

    int getOptAdminTypeValue();
    YypTemplateUser.OptAdminType getOptAdminType();
  }
  /**
   * <pre>
   * 频道管理员添加和删除
   * </pre>
   */
  public  static final class YypOptChannelAdminResp extends
      GeneratedMessageLite<
          YypOptChannelAdminResp, YypOptChannelAdminResp.Builder> implements
      YypOptChannelAdminRespOrBuilder {
    private YypOptChannelAdminResp() {
      optAdminType_ = 0;
    }
    /**
     * Field numbers 1 to 3 match the request's and are fixed by the wire format.
     */
    public static final int FROMUID_FIELD_NUMBER = 1;
    private long fromUid_;
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      
      fromUid_ = 0L;
    }

    public static final int TOUID_FIELD_NUMBER = 2;
    private long toUid_;
    @java.lang.Override
    public long getToUid() {
      return toUid_;
    }
    private void setToUid(long value) {
      
      toUid_ = value;
    }
    private void clearToUid() {
      
      toUid_ = 0L;
    }

    public static final int OPTADMINTYPE_FIELD_NUMBER = 3;
    private int optAdminType_;
    @java.lang.Override
    public int getOptAdminTypeValue() {
      return optAdminType_;
    }
    @java.lang.Override
    public OptAdminType getOptAdminType() {
      // Unknown numbers read as UNRECOGNIZED rather than null.
      OptAdminType result = OptAdminType.forNumber(optAdminType_);
      return result == null ? OptAdminType.UNRECOGNIZED : result;
    }
    private void setOptAdminTypeValue(int value) {
      optAdminType_ = value;
    }
    private void setOptAdminType(OptAdminType value) {
      // Null is rejected here. Use clearOptAdminType to go back to the default.
      if (value == null) {
        throw new NullPointerException();
      }
      
      optAdminType_ = value.getNumber();
    }
    private void clearOptAdminType() {
      
      optAdminType_ = 0;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // As in the request, zero fields are not written, and these conditions must match
      // getSerializedSize.
      if (fromUid_ != 0L) {
        output.writeInt64(1, fromUid_);
      }
      if (toUid_ != 0L) {
        output.writeInt64(2, toUid_);
      }
      // Same skip rule as in the request: this compares against ADD's number, while the
      // constructor and clearOptAdminType use 0.
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        output.writeEnum(3, optAdminType_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the value is cached.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (fromUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, fromUid_);
      }
      if (toUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, toUid_);
      }
      if (optAdminType_ != OptAdminType.ADD.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, optAdminType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypOptChannelAdminResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminResp parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static YypOptChannelAdminResp parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several responses can be read in turn from one stream.
     */
    public static YypOptChannelAdminResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypOptChannelAdminResp parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static YypOptChannelAdminResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default instance, so all fields read 0 until set.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypOptChannelAdminResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 频道管理员添加和删除
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypOptChannelAdminResp, Builder> implements
        YypOptChannelAdminRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      public Builder setFromUid(long value) {
        // copyOnWrite must come before each change to instance, as in the request builder.
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      @java.lang.Override
      public long getToUid() {
        return instance.getToUid();
      }
      public Builder setToUid(long value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }
      public Builder clearToUid() {
        copyOnWrite();
        instance.clearToUid();
        return this;
      }

      @java.lang.Override
      public int getOptAdminTypeValue() {
        return instance.getOptAdminTypeValue();
      }
      public Builder setOptAdminTypeValue(int value) {
        copyOnWrite();
        instance.setOptAdminTypeValue(value);
        return this;
      }
      @java.lang.Override
      public OptAdminType getOptAdminType() {
        return instance.getOptAdminType();
      }
      public Builder setOptAdminType(OptAdminType value) {
        copyOnWrite();
        instance.setOptAdminType(value);
        return this;
      }
      public Builder clearOptAdminType() {
        copyOnWrite();
        instance.clearOptAdminType();
        return this;
      }

    }
    @java.lang.Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypOptChannelAdminResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          YypOptChannelAdminResp other = (YypOptChannelAdminResp) arg1;
          // A zero field in other counts as unset and does not overwrite this one when merging.
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
              other.fromUid_ != 0L, other.fromUid_);
          toUid_ = visitor.visitLong(toUid_ != 0L, toUid_,
              other.toUid_ != 0L, other.toUid_);
          optAdminType_ = visitor.visitInt(optAdminType_ != 0, optAdminType_,
              other.optAdminType_ != 0, other.optAdminType_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A topSid written by the request (tag 32) lands here, because the response has no
                // field 4.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  fromUid_ = input.readInt64();
                  break;
                }
                case 16: {

                  toUid_ = input.readInt64();
                  break;
                }
                case 24: {
                  // Stored unchecked, as in the request, so unknown admin types survive a round
                  // trip.
                  int rawValue = input.readEnum();

                  optAdminType_ = rawValue;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: merging also returns the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so the parser is built at most once.
          if (PARSER == null) { synchronized (YypOptChannelAdminResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<YypOptChannelAdminResp>(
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

    private static final YypOptChannelAdminResp DEFAULT_INSTANCE;
    static {
      // Built once and made immutable. Builders and parsers all start from this instance.
      DEFAULT_INSTANCE = new YypOptChannelAdminResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypOptChannelAdminResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypOptChannelAdminResp> PARSER;

    public static com.google.protobuf.Parser<YypOptChannelAdminResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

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
    public interface YypGetChannelAdminListReqOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * @return The uid.
         */
        long getUid();

        /**
         * @return The topSid.
         */
        long getTopSid();
    }

    /**
     * This is the request message with two 64-bit fields, uid (field 1) and topSid (field 2). Both
     * default to 0, and a 0 is not sent on the wire.
     */
    public  static final class YypGetChannelAdminListReq extends
            GeneratedMessageLite<
                    YypGetChannelAdminListReq, YypGetChannelAdminListReq.Builder> implements
            YypGetChannelAdminListReqOrBuilder {
        private YypGetChannelAdminListReq() {
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int TOP_SID_FIELD_NUMBER = 2;
        private long topSid_;
        /**
         * @return The topSid.
         */
        @Override
        public long getTopSid() {
            return topSid_;
        }
        /**
         * @param value The topSid to set.
         */
        private void setTopSid(long value) {

            topSid_ = value;
        }
        private void clearTopSid() {

            topSid_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero values are left off the wire entirely. A reader that gets no field 1 sees uid
            // as 0, the same as if 0 had been sent.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (topSid_ != 0L) {
                output.writeUInt64(2, topSid_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size is not yet computed. Once stored, the cached size is
            // returned without looking at the fields again. It stays right only while the fields
            // do not change after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // These conditions must match writeTo exactly. If a field is counted here but not
            // written there, or the reverse, the cached size disagrees with the bytes actually
            // produced.
            if (uid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, uid_);
            }
            if (topSid_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(2, topSid_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static YypGetChannelAdminListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetChannelAdminListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetChannelAdminListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetChannelAdminListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetChannelAdminListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the shared immutable default. Field changes go through
            // copyOnWrite and never touch DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypGetChannelAdminListReq prototype) {
            // Only the nonzero or non-empty fields of prototype carry over, following the presence
            // rules used in the merge visitor.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        YypGetChannelAdminListReq, Builder> implements
                YypGetChannelAdminListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                // copyOnWrite runs before each change so that a message already returned from
                // build() is not altered through this builder.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * @return The topSid.
             */
            @Override
            public long getTopSid() {
                return instance.getTopSid();
            }
            /**
             * @param value The topSid to set.
             * @return This builder for chaining.
             */
            public Builder setTopSid(long value) {
                copyOnWrite();
                instance.setTopSid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearTopSid() {
                copyOnWrite();
                instance.clearTopSid();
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
                    return new YypGetChannelAdminListReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    // This returns a non-null value unconditionally because the message has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There is nothing to freeze, since every field is a primitive or an immutable
                    // String.
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetChannelAdminListReq other = (YypGetChannelAdminListReq) arg1;
                    // A field counts as present only when it is nonzero. A merge therefore cannot
                    // tell an explicit 0 in other from an unset field.
                    uid_ = visitor.visitLong(
                            uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    topSid_ = visitor.visitLong(
                            topSid_ != 0L, topSid_,
                            other.topSid_ != 0L, other.topSid_);
                    MergeFromVisitor mergeState = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. So 8 is (1 << 3) | 0, uid as a varint, and 16 is (2 << 3) | 0,
                            // topSid as a varint. Changing a field number in the writer means
                            // changing the matching case label here.
                            switch (tag) {
                                // A tag of 0 ends the loop. An empty input therefore leaves every
                                // field at zero.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are skipped so that data from a sender with
                                    // extra fields still parses. A false return from skipField
                                    // stops the loop just as tag 0 does.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    topSid_ = input.readUInt64();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped so it can leave this untyped
                            // method. The partly filled message is attached so the caller can see
                            // what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<YypGetChannelAdminListReq> parser = PARSER;
                    if (parser == null) {
                        // This is double-checked locking. The second read inside the lock stops
                        // two threads that both saw null from each creating a parser.
                        synchronized (YypGetChannelAdminListReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any method kind without a case above fails here and never returns a value.
            throw new UnsupportedOperationException();
        }


        private static final YypGetChannelAdminListReq DEFAULT_INSTANCE;
        static {
            // The default instance is built and frozen once, when the class is loaded. Every
            // parse, builder and getDefaultInstance call shares it.
            YypGetChannelAdminListReq defaultInstance = new YypGetChannelAdminListReq();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypGetChannelAdminListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile lets a parser assigned inside the lock be seen fully built by threads that read
         * PARSER without taking the lock.
         */
        private static volatile Parser<YypGetChannelAdminListReq> PARSER;

        public static Parser<YypGetChannelAdminListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * This is one admin entry: uid, username, headUrl and roleId as fields 1 to 4. A zero number
     * or empty string is treated as unset when writing and merging.
     */
    public  static final class ChannelAdmin extends
            GeneratedMessageLite<
                    ChannelAdmin, ChannelAdmin.Builder> implements
            ChannelAdminOrBuilder {
        /**
         * The strings start as "" rather than null. The isEmpty checks in writeTo,
         * getSerializedSize and the merge visitor depend on that.
         */
        private ChannelAdmin() {
            username_ = "";
            headUrl_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        private String username_;
        /**
         * @return The username.
         */
        @Override
        public String getUsername() {
            return username_;
        }
        /**
         * @return The bytes for username.
         */
        @Override
        public ByteString
        getUsernameBytes() {
            // The string is encoded on every call, so each call builds a new ByteString. Callers
            // that need it repeatedly should keep the result.
            return ByteString.copyFromUtf8(username_);
        }
        /**
         * @param value The username to set.
         */
        private void setUsername(
                String value) {
            // Null is refused so username_ never becomes null. A null value would break isEmpty in
            // writeTo.
            if (value == null) {
                throw new NullPointerException();
            }

            username_ = value;
        }
        private void clearUsername() {

            // This resets to the default instance's value, which is "" from the constructor, not
            // to null.
            username_ = getDefaultInstance().getUsername();
        }
        /**
         * @param value The bytes for username to set.
         */
        private void setUsernameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before conversion, so the stored String
            // turns back into the same bytes when written.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();

        }

        public static final int HEADURL_FIELD_NUMBER = 3;
        private String headUrl_;
        /**
         * @return The headUrl.
         */
        @Override
        public String getHeadUrl() {
            return headUrl_;
        }
        /**
         * @return The bytes for headUrl.
         */
        @Override
        public ByteString
        getHeadUrlBytes() {
            return ByteString.copyFromUtf8(headUrl_);
        }
        /**
         * @param value The headUrl to set.
         */
        private void setHeadUrl(
                String value) {
            // The same null rule as for username applies here, since headUrl_ is also read with
            // isEmpty.
            if (value == null) {
                throw new NullPointerException();
            }

            headUrl_ = value;
        }
        private void clearHeadUrl() {

            headUrl_ = getDefaultInstance().getHeadUrl();
        }
        /**
         * @param value The bytes for headUrl to set.
         */
        private void setHeadUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            headUrl_ = value.toStringUtf8();

        }

        public static final int ROLEID_FIELD_NUMBER = 4;
        private int roleId_;
        /**
         * @return The roleId.
         */
        @Override
        public int getRoleId() {
            return roleId_;
        }
        /**
         * @param value The roleId to set.
         */
        private void setRoleId(int value) {

            roleId_ = value;
        }
        private void clearRoleId() {

            roleId_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero numbers and empty strings are not written. A reader cannot tell an empty
            // username from one that was never set.
            if (uid_ != 0L) {
                output.writeInt64(1, uid_);
            }
            if (!username_.isEmpty()) {
                output.writeString(2, getUsername());
            }
            if (!headUrl_.isEmpty()) {
                output.writeString(3, getHeadUrl());
            }
            if (roleId_ != 0) {
                output.writeInt32(4, roleId_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // The four conditions must mirror writeTo one for one, or the cached size will not
            // match the written length.
            if (uid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, uid_);
            }
            if (!username_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getUsername());
            }
            if (!headUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getHeadUrl());
            }
            if (roleId_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, roleId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static ChannelAdmin parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChannelAdmin parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChannelAdmin parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChannelAdmin parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChannelAdmin parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChannelAdmin parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ChannelAdmin prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChannelAdmin, Builder> implements
                ChannelAdminOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                // Every setter and clear in this builder calls copyOnWrite first. New mutators
                // must keep that order.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * @return The username.
             */
            @Override
            public String getUsername() {
                return instance.getUsername();
            }
            /**
             * @return The bytes for username.
             */
            @Override
            public ByteString
            getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            /**
             * @param value The username to set.
             * @return This builder for chaining.
             */
            public Builder setUsername(
                    String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            /**
             * @param value The bytes for username to set.
             * @return This builder for chaining.
             */
            public Builder setUsernameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            /**
             * @return The headUrl.
             */
            @Override
            public String getHeadUrl() {
                return instance.getHeadUrl();
            }
            /**
             * @return The bytes for headUrl.
             */
            @Override
            public ByteString
            getHeadUrlBytes() {
                return instance.getHeadUrlBytes();
            }
            /**
             * @param value The headUrl to set.
             * @return This builder for chaining.
             */
            public Builder setHeadUrl(
                    String value) {
                copyOnWrite();
                instance.setHeadUrl(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearHeadUrl() {
                copyOnWrite();
                instance.clearHeadUrl();
                return this;
            }
            /**
             * @param value The bytes for headUrl to set.
             * @return This builder for chaining.
             */
            public Builder setHeadUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHeadUrlBytes(value);
                return this;
            }

            /**
             * @return The roleId.
             */
            @Override
            public int getRoleId() {
                return instance.getRoleId();
            }
            /**
             * @param value The roleId to set.
             * @return This builder for chaining.
             */
            public Builder setRoleId(int value) {
                copyOnWrite();
                instance.setRoleId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearRoleId() {
                copyOnWrite();
                instance.clearRoleId();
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
                    return new ChannelAdmin();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChannelAdmin other = (ChannelAdmin) arg1;
                    uid_ = visitor.visitLong(
                            uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    // For strings, presence means non-empty. An empty username or headUrl in other
                    // is treated the same as an absent one during a merge.
                    username_ = visitor.visitString(
                            !username_.isEmpty(), username_,
                            !other.username_.isEmpty(), other.username_);
                    headUrl_ = visitor.visitString(
                            !headUrl_.isEmpty(), headUrl_,
                            !other.headUrl_.isEmpty(), other.headUrl_);
                    roleId_ = visitor.visitInt(
                            roleId_ != 0, roleId_,
                            other.roleId_ != 0, other.roleId_);
                    MergeFromVisitor mergeState = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tags are (field << 3) | wireType. 8 is uid (field 1, varint), 18 is
                            // (2 << 3) | 2 for username as length-delimited bytes, 26 is (3 << 3)
                            // | 2 for headUrl, and 32 is (4 << 3) | 0 for roleId as a varint.
                            // These labels must agree with the field numbers used in writeTo.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped here instead of kept. A false
                                    // return from skipField ends the loop the same way tag 0 does.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    username_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    headUrl_ = s;
                                    break;
                                }
                                // Unlike uid, roleId is an int field, so it is read into an int
                                // here.
                                case 32: {

                                    roleId_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message is attached before wrapping, so fields
                            // parsed before the error stay visible to the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChannelAdmin> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChannelAdmin.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final ChannelAdmin DEFAULT_INSTANCE;
        static {
            ChannelAdmin defaultInstance = new ChannelAdmin();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ChannelAdmin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ChannelAdmin> PARSER;

        public static Parser<ChannelAdmin> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  public interface ChannelUserPrivilegesOrBuilder extends
      MessageLiteOrBuilder {

    boolean getAbleAdmin();

    boolean getAbleBackground();

    boolean getAbleBanMic();

    boolean getAbleBoardCast();

    boolean getAbleChangePlay();

    boolean getAbleCloseAllMic();

    boolean getAbleEdit();

    boolean getAbleHeart();

    boolean getAbleHugMic();

    boolean getAbleKickChannel();

    boolean getAbleKickMic();

    boolean getAbleMediaQuality();

    boolean getAbleMusic();

    boolean getAbleOnMic();

    boolean getAbleOpenAndCloseBanned();

    boolean getAbleOpenAndCloseMic();

    boolean getAbleOperate();

    boolean getAblePk();

    boolean getAblePrize();

    boolean getAbleSchedule();

    boolean getAbleStopMusic();
  }

  /**
   * The numbers below are the wire identity of each flag. A flag can be renamed freely, but
   * changing its number breaks reading of data written with the old number. Numbers 8, 10, 12 and
   * 15 are not assigned here.
   */
  public  static final class ChannelUserPrivileges extends
      GeneratedMessageLite<
          ChannelUserPrivileges, ChannelUserPrivileges.Builder> implements
      ChannelUserPrivilegesOrBuilder {
    // Wire field numbers of the privilege flags
    public static final int ABLEONMIC_FIELD_NUMBER = 1;
    public static final int ABLEHUGMIC_FIELD_NUMBER = 2;
    public static final int ABLEKICKMIC_FIELD_NUMBER = 3;
    public static final int ABLEOPENANDCLOSEMIC_FIELD_NUMBER = 4;
    public static final int ABLEKICKCHANNEL_FIELD_NUMBER = 5;
    public static final int ABLEOPENANDCLOSEBANNED_FIELD_NUMBER = 6;
    public static final int ABLECHANGEPLAY_FIELD_NUMBER = 7;
    public static final int ABLEHEART_FIELD_NUMBER = 9;
    public static final int ABLEBACKGROUND_FIELD_NUMBER = 11;
    public static final int ABLEBOARDCAST_FIELD_NUMBER = 13;
    public static final int ABLEMUSIC_FIELD_NUMBER = 14;
    public static final int ABLEADMIN_FIELD_NUMBER = 16;
    public static final int ABLEMEDIAQUALITY_FIELD_NUMBER = 17;
    public static final int ABLEBANMIC_FIELD_NUMBER = 18;
    public static final int ABLECLOSEALLMIC_FIELD_NUMBER = 19;
    public static final int ABLEEDIT_FIELD_NUMBER = 20;
		private static final ChannelUserPrivileges DEFAULT_INSTANCE = new ChannelUserPrivileges();

		/**
		 * Wire tag is field number shifted left by 3 with wire type 0 (varint) for bools. Example:
		 * field 21 gives 21 << 3 = 168, the tag matched in MERGE_FROM_STREAM.
		 */
		public static final int ABLEOPERATE_FIELD_NUMBER = 21;
		/**
		 * Field 8 gives tag 8 << 3 = 64.
		 */
		public static final int ABLEPK_FIELD_NUMBER = 8;
		public static final int ABLEPRIZE_FIELD_NUMBER = 10;
		public static final int ABLESCHEDULE_FIELD_NUMBER = 12;
		public static final int ABLESTOPMUSIC_FIELD_NUMBER = 15;

		/**
		 * Built lazily under double-checked locking in GET_PARSER. The volatile keyword makes a
		 * parser published by one thread fully visible to others.
		 */
		private static volatile Parser<ChannelUserPrivileges> PARSER;
		private boolean ableAdmin_;
		private boolean ableBackground_;

		private boolean ableBanMic_;
		private boolean ableBoardCast_;
		private boolean ableChangePlay_;

		private boolean ableCloseAllMic_;
		private boolean ableEdit_;
		private boolean ableHeart_;
		private boolean ableHugMic_;
		private boolean ableKickChannel_;
		private boolean ableKickMic_;
		private boolean ableMediaQuality_;
		private boolean ableMusic_;
		private boolean ableOnMic_;
		private boolean ableOperate_;

		private boolean ableOpenAndCloseBanned_;
		private boolean ableOpenAndCloseMic_;
		private boolean ablePk_;
		private boolean ablePrize_;
		private boolean ableSchedule_;
		private boolean ableStopMusic_;

		static {
			// Freezing the shared default instance keeps parsers and builders created from it from
			// changing the object every caller receives.
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ChannelUserPrivileges() {
		}

		private void clearAbleAdmin() {

			ableAdmin_ = false;
		}

		private void clearAbleBackground() {

			ableBackground_ = false;
		}

		private void clearAbleBanMic() {

			ableBanMic_ = false;
		}

		private void clearAbleBoardCast() {

			ableBoardCast_ = false;
		}

		private void clearAbleChangePlay() {

			ableChangePlay_ = false;
		}

		private void clearAbleCloseAllMic() {

			ableCloseAllMic_ = false;
		}

		private void clearAbleEdit() {

			ableEdit_ = false;
		}

		private void clearAbleHeart() {

			ableHeart_ = false;
		}

		private void clearAbleHugMic() {

			ableHugMic_ = false;
		}

		private void clearAbleKickChannel() {

			ableKickChannel_ = false;
		}

		private void clearAbleKickMic() {

			ableKickMic_ = false;
		}

		private void clearAbleMediaQuality() {

			ableMediaQuality_ = false;
		}

		private void clearAbleMusic() {

			ableMusic_ = false;
		}

		private void clearAbleOnMic() {

			ableOnMic_ = false;
		}

		private void clearAbleOpenAndCloseBanned() {

			ableOpenAndCloseBanned_ = false;
		}

		private void clearAbleOpenAndCloseMic() {

			ableOpenAndCloseMic_ = false;
		}

		private void clearAbleOperate() {

			ableOperate_ = false;
		}

		private void clearAblePk() {

			ablePk_ = false;
		}

		private void clearAblePrize() {

			ablePrize_ = false;
		}

		private void clearAbleSchedule() {

			ableSchedule_ = false;
		}

		private void clearAbleStopMusic() {

			ableStopMusic_ = false;
		}

		public static ChannelUserPrivileges
				getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static
				ChannelUserPrivileges.Builder
				newBuilder() {
			// The builder starts from the all-false default instance.
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Reads a varint length prefix first, then exactly that many bytes as one message.
		 */
		public static ChannelUserPrivileges parseDelimitedFrom(
				InputStream input) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}


		public static ChannelUserPrivileges parseFrom(
				ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}


		public static Parser<ChannelUserPrivileges> parser() {
			// Returns the same parser on every call once GET_PARSER has created it.
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setAbleAdmin(boolean value) {

			ableAdmin_ = value;
		}

		private void setAbleBackground(boolean value) {

			ableBackground_ = value;
		}

		private void setAbleBanMic(boolean value) {

			ableBanMic_ = value;
		}

		private void setAbleBoardCast(boolean value) {

			ableBoardCast_ = value;
		}

		private void setAbleChangePlay(boolean value) {

			ableChangePlay_ = value;
		}

		private void setAbleCloseAllMic(boolean value) {

			ableCloseAllMic_ = value;
		}

		private void setAbleEdit(boolean value) {

			ableEdit_ = value;
		}

		private void setAbleHeart(boolean value) {

			ableHeart_ = value;
		}

		private void setAbleHugMic(boolean value) {

			ableHugMic_ = value;
		}

		private void setAbleKickChannel(boolean value) {

			ableKickChannel_ = value;
		}

		private void setAbleKickMic(boolean value) {

			ableKickMic_ = value;
		}

		private void setAbleMediaQuality(boolean value) {

			ableMediaQuality_ = value;
		}

		private void setAbleMusic(boolean value) {

			ableMusic_ = value;
		}

		private void setAbleOnMic(boolean value) {

			ableOnMic_ = value;
		}

		private void setAbleOpenAndCloseBanned(boolean value) {

			ableOpenAndCloseBanned_ = value;
		}

		private void setAbleOpenAndCloseMic(boolean value) {

			ableOpenAndCloseMic_ = value;
		}

		private void setAbleOperate(boolean value) {

			ableOperate_ = value;
		}

		private void setAblePk(boolean value) {

			ablePk_ = value;
		}

		private void setAblePrize(boolean value) {

			ablePrize_ = value;
		}

		private void setAbleSchedule(boolean value) {

			ableSchedule_ = value;
		}

		private void setAbleStopMusic(boolean value) {

			ableStopMusic_ = value;
		}

		@Override
		protected final Object dynamicMethod(
				MethodToInvoke method, Object arg0, Object arg1) {
			// Single dispatch point the protobuf-lite runtime calls for construction, merge, parse
			// and parser lookup.
			switch (method) {
				// A fresh mutable object with every flag false.
				case NEW_MUTABLE_INSTANCE : {
					return new ChannelUserPrivileges();
				}
				case IS_INITIALIZED : {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE : {
					return null;
				}
				case NEW_BUILDER : {
					return new Builder();
				}
				case VISIT : {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					ChannelUserPrivileges other = (ChannelUserPrivileges) arg1;

					// A bool field has no separate presence bit, so its value is passed as its own
					// presence flag. In a merge, a false in other counts as absent and leaves this
					// field unchanged, while a true in other overwrites it.
					ableOnMic_ = visitor.visitBoolean(
							ableOnMic_,
							ableOnMic_,
							other.ableOnMic_,
							other.ableOnMic_);
					ableHugMic_ = visitor.visitBoolean(
							ableHugMic_,
							ableHugMic_,
							other.ableHugMic_,
							other.ableHugMic_);
					ableKickMic_ = visitor.visitBoolean(
							ableKickMic_,
							ableKickMic_,
							other.ableKickMic_,
							other.ableKickMic_);
					ableOpenAndCloseMic_ = visitor.visitBoolean(
							ableOpenAndCloseMic_,
							ableOpenAndCloseMic_,
							other.ableOpenAndCloseMic_,
							other.ableOpenAndCloseMic_);
					ableKickChannel_ = visitor.visitBoolean(
							ableKickChannel_,
							ableKickChannel_,
							other.ableKickChannel_,
							other.ableKickChannel_);
					ableOpenAndCloseBanned_ = visitor.visitBoolean(
							ableOpenAndCloseBanned_,
							ableOpenAndCloseBanned_,
							other.ableOpenAndCloseBanned_,
							other.ableOpenAndCloseBanned_);
					ableChangePlay_ = visitor.visitBoolean(
							ableChangePlay_,
							ableChangePlay_,
							other.ableChangePlay_,
							other.ableChangePlay_);
					ablePk_ = visitor.visitBoolean(ablePk_, ablePk_, other.ablePk_, other.ablePk_);
					ableHeart_ = visitor.visitBoolean(
							ableHeart_,
							ableHeart_,
							other.ableHeart_,
							other.ableHeart_);
					ablePrize_ = visitor.visitBoolean(
							ablePrize_,
							ablePrize_,
							other.ablePrize_,
							other.ablePrize_);
					ableBackground_ = visitor.visitBoolean(
							ableBackground_,
							ableBackground_,
							other.ableBackground_,
							other.ableBackground_);
					ableSchedule_ = visitor.visitBoolean(
							ableSchedule_,
							ableSchedule_,
							other.ableSchedule_,
							other.ableSchedule_);
					ableBoardCast_ = visitor.visitBoolean(
							ableBoardCast_,
							ableBoardCast_,
							other.ableBoardCast_,
							other.ableBoardCast_);
					ableMusic_ = visitor.visitBoolean(ableMusic_, ableMusic_, other.ableMusic_, other.ableMusic_);
					ableStopMusic_ = visitor.visitBoolean(
							ableStopMusic_,
							ableStopMusic_,
							other.ableStopMusic_,
							other.ableStopMusic_);
					ableAdmin_ = visitor.visitBoolean(ableAdmin_, ableAdmin_, other.ableAdmin_, other.ableAdmin_);
					ableMediaQuality_ = visitor.visitBoolean(
							ableMediaQuality_,
							ableMediaQuality_,
							other.ableMediaQuality_,
							other.ableMediaQuality_);
					ableBanMic_ = visitor.visitBoolean(
							ableBanMic_,
							ableBanMic_,
							other.ableBanMic_,
							other.ableBanMic_);
					ableCloseAllMic_ = visitor.visitBoolean(
							ableCloseAllMic_,
							ableCloseAllMic_,
							other.ableCloseAllMic_,
							other.ableCloseAllMic_);
					ableEdit_ = visitor.visitBoolean(ableEdit_, ableEdit_, other.ableEdit_, other.ableEdit_);
					ableOperate_ = visitor.visitBoolean(
							ableOperate_,
							ableOperate_,
							other.ableOperate_,
							other.ableOperate_);
					GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;

					return this;
				}
				// Parses fields into this object until the end of input. A field seen more than
				// once keeps the last value read.
				case MERGE_FROM_STREAM : {
					CodedInputStream input = (CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							switch (tag) {
								// readTag returns 0 at the end of input, which ends the loop.
								case 0 : {
									done = true;
									break;
								}
								// Java matches switch labels by value, so placing default first
								// does not shadow the numbered cases below. Unknown tags are
								// skipped and their data is dropped. skipField returns false on an
								// end-group tag, which also stops parsing.
								default : {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
								case 8 : {

									ableOnMic_ = input.readBool();
									break;
								}
								case 16 : {

									ableHugMic_ = input.readBool();
									break;
								}
								case 24 : {

									ableKickMic_ = input.readBool();
									break;
								}
								case 32 : {

									ableOpenAndCloseMic_ = input.readBool();
									break;
								}
								case 40 : {

									ableKickChannel_ = input.readBool();
									break;
								}
								case 48 : {

									ableOpenAndCloseBanned_ = input.readBool();
									break;
								}
								case 56 : {

									ableChangePlay_ = input.readBool();
									break;
								}
								case 64 : {

									ablePk_ = input.readBool();
									break;
								}
								case 72 : {

									ableHeart_ = input.readBool();
									break;
								}
								case 80 : {

									ablePrize_ = input.readBool();
									break;
								}
								case 88 : {

									ableBackground_ = input.readBool();
									break;
								}
								case 96 : {

									ableSchedule_ = input.readBool();
									break;
								}
								case 104 : {

									ableBoardCast_ = input.readBool();
									break;
								}
								case 112 : {

									ableMusic_ = input.readBool();
									break;
								}
								case 120 : {

									ableStopMusic_ = input.readBool();
									break;
								}
								// Field 16 and above need two varint bytes for the tag: 16 << 3 =
								// 128.
								case 128 : {

									ableAdmin_ = input.readBool();
									break;
								}
								case 136 : {

									ableMediaQuality_ = input.readBool();
									break;
								}
								case 144 : {

									ableBanMic_ = input.readBool();
									break;
								}
								case 152 : {

									ableCloseAllMic_ = input.readBool();
									break;
								}
								case 160 : {

									ableEdit_ = input.readBool();
									break;
								}
								case 168 : {

									ableOperate_ = input.readBool();
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// The switch in dynamicMethod cannot throw checked exceptions, so the
							// error is wrapped. The partly filled message is attached so a caller
							// can inspect what was read before the failure.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							// Plain I/O errors are turned into the protobuf exception type first,
							// so every parse failure reaches the caller in one form.
							throw new RuntimeException(
									new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE : {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER : {
					if (PARSER == null) {
						// Only the first caller that finds PARSER null builds it. The second null
						// check stops a thread that waited on the lock from replacing a parser
						// another thread already set.
						synchronized (ChannelUserPrivileges.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
				default : {
					throw new UnsupportedOperationException();
				}
			}
			// Reached only when MERGE_FROM_STREAM breaks out of the switch. Every other case
			// returns or throws first.
			return DEFAULT_INSTANCE;
		}


		@Override
		public boolean getAbleAdmin() {
			return ableAdmin_;
		}


		@Override
		public boolean getAbleBackground() {
			return ableBackground_;
		}


		@Override
		public boolean getAbleBanMic() {
			return ableBanMic_;
		}


		@Override
		public boolean getAbleBoardCast() {
			return ableBoardCast_;
		}


		@Override
		public boolean getAbleChangePlay() {
			return ableChangePlay_;
		}


		@Override
		public boolean getAbleCloseAllMic() {
			return ableCloseAllMic_;
		}


		@Override
		public boolean getAbleEdit() {
			return ableEdit_;
		}


		@Override
		public boolean getAbleHeart() {
			return ableHeart_;
		}


		@Override
		public boolean getAbleHugMic() {
			return ableHugMic_;
		}


		@Override
		public boolean getAbleKickChannel() {
			return ableKickChannel_;
		}


		@Override
		public boolean getAbleKickMic() {
			return ableKickMic_;
		}


		@Override
		public boolean getAbleMediaQuality() {
			return ableMediaQuality_;
		}


		@Override
		public boolean getAbleMusic() {
			return ableMusic_;
		}


		@Override
		public boolean getAbleOnMic() {
			return ableOnMic_;
		}


		@Override
		public boolean getAbleOpenAndCloseBanned() {
			return ableOpenAndCloseBanned_;
		}


		@Override
		public boolean getAbleOpenAndCloseMic() {
			return ableOpenAndCloseMic_;
		}


		@Override
		public boolean getAbleOperate() {
			return ableOperate_;
		}


		@Override
		public boolean getAblePk() {
			return ablePk_;
		}


		@Override
		public boolean getAblePrize() {
			return ablePrize_;
		}


		@Override
		public boolean getAbleSchedule() {
			return ableSchedule_;
		}


		@Override
		public boolean getAbleStopMusic() {
			return ableStopMusic_;
		}

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only true flags are written. False is the proto3 default, and any parser reads a missing
      // field as false, so skipping it loses nothing. Each field number here must match both the
      // schema and the matching computeBoolSize call in getSerializedSize. Otherwise the
      // precomputed size and the bytes actually written disagree.
      if (ableOnMic_ != false) {
        output.writeBool(1, ableOnMic_);
      }
      if (ableHugMic_ != false) {
        output.writeBool(2, ableHugMic_);
      }
      if (ableKickMic_ != false) {
        output.writeBool(3, ableKickMic_);
      }
      if (ableOpenAndCloseMic_ != false) {
        output.writeBool(4, ableOpenAndCloseMic_);
      }
      if (ableKickChannel_ != false) {
        output.writeBool(5, ableKickChannel_);
      }
      if (ableOpenAndCloseBanned_ != false) {
        output.writeBool(6, ableOpenAndCloseBanned_);
      }
      if (ableChangePlay_ != false) {
        output.writeBool(7, ableChangePlay_);
      }
      if (ablePk_ != false) {
        output.writeBool(8, ablePk_);
      }
      if (ableHeart_ != false) {
        output.writeBool(9, ableHeart_);
      }
      if (ablePrize_ != false) {
        output.writeBool(10, ablePrize_);
      }
      if (ableBackground_ != false) {
        output.writeBool(11, ableBackground_);
      }
      if (ableSchedule_ != false) {
        output.writeBool(12, ableSchedule_);
      }
      if (ableBoardCast_ != false) {
        output.writeBool(13, ableBoardCast_);
      }
      if (ableMusic_ != false) {
        output.writeBool(14, ableMusic_);
      }
      if (ableStopMusic_ != false) {
        output.writeBool(15, ableStopMusic_);
      }
      // From field 16 on, the tag (16 << 3 = 128) no longer fits in one varint byte. Each of these
      // flags therefore adds 3 bytes rather than 2.
      if (ableAdmin_ != false) {
        output.writeBool(16, ableAdmin_);
      }
      if (ableMediaQuality_ != false) {
        output.writeBool(17, ableMediaQuality_);
      }
      if (ableBanMic_ != false) {
        output.writeBool(18, ableBanMic_);
      }
      if (ableCloseAllMic_ != false) {
        output.writeBool(19, ableCloseAllMic_);
      }
      if (ableEdit_ != false) {
        output.writeBool(20, ableEdit_);
      }
      if (ableOperate_ != false) {
        output.writeBool(21, ableOperate_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call, so the size is computed once and
      // reused. That is only valid while the fields cannot change. The Builder setters call
      // copyOnWrite before touching a message, so a message already returned by build() keeps the
      // size that was cached for it.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked size: each true field numbered 1 to 15 costs 2 bytes, a one-byte tag plus a
      // one-byte value. Fields 16 to 21 cost 3 bytes because their tag needs two varint bytes.
      // With every flag true the total is 15*2 + 6*3 = 48 bytes. With every flag false the total
      // is 0.
      size = 0;
      if (ableOnMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(1, ableOnMic_);
      }
      if (ableHugMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(2, ableHugMic_);
      }
      if (ableKickMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(3, ableKickMic_);
      }
      if (ableOpenAndCloseMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(4, ableOpenAndCloseMic_);
      }
      if (ableKickChannel_ != false) {
        size += CodedOutputStream
          .computeBoolSize(5, ableKickChannel_);
      }
      if (ableOpenAndCloseBanned_ != false) {
        size += CodedOutputStream
          .computeBoolSize(6, ableOpenAndCloseBanned_);
      }
      if (ableChangePlay_ != false) {
        size += CodedOutputStream
          .computeBoolSize(7, ableChangePlay_);
      }
      if (ablePk_ != false) {
        size += CodedOutputStream
          .computeBoolSize(8, ablePk_);
      }
      if (ableHeart_ != false) {
        size += CodedOutputStream
          .computeBoolSize(9, ableHeart_);
      }
      if (ablePrize_ != false) {
        size += CodedOutputStream
          .computeBoolSize(10, ablePrize_);
      }
      if (ableBackground_ != false) {
        size += CodedOutputStream
          .computeBoolSize(11, ableBackground_);
      }
      if (ableSchedule_ != false) {
        size += CodedOutputStream
          .computeBoolSize(12, ableSchedule_);
      }
      if (ableBoardCast_ != false) {
        size += CodedOutputStream
          .computeBoolSize(13, ableBoardCast_);
      }
      if (ableMusic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(14, ableMusic_);
      }
      if (ableStopMusic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(15, ableStopMusic_);
      }
      // Field 16 is the first two-byte tag. computeBoolSize returns 3 here against 2 for fields 1
      // to 15, keeping this sum in step with writeTo.
      if (ableAdmin_ != false) {
        size += CodedOutputStream
          .computeBoolSize(16, ableAdmin_);
      }
      if (ableMediaQuality_ != false) {
        size += CodedOutputStream
          .computeBoolSize(17, ableMediaQuality_);
      }
      if (ableBanMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(18, ableBanMic_);
      }
      if (ableCloseAllMic_ != false) {
        size += CodedOutputStream
          .computeBoolSize(19, ableCloseAllMic_);
      }
      if (ableEdit_ != false) {
        size += CodedOutputStream
          .computeBoolSize(20, ableEdit_);
      }
      if (ableOperate_ != false) {
        size += CodedOutputStream
          .computeBoolSize(21, ableOperate_);
      }
      // The result is cached so later calls return at the early check above without recounting.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse variants start from DEFAULT_INSTANCE, so any field absent from the input stays
     * false. Malformed input throws InvalidProtocolBufferException and never yields a partial
     * message.
     */
    public static ChannelUserPrivileges parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChannelUserPrivileges parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ChannelUserPrivileges parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. Use parseDelimitedFrom when several messages
     * share one stream.
     */
    public static ChannelUserPrivileges parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChannelUserPrivileges parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChannelUserPrivileges parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ChannelUserPrivileges parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes. It returns null when the stream is
     * already at its end, so callers looping over a stream must check for null.
     */
    public static ChannelUserPrivileges parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Begins from the all-false default and merges the prototype in. Merging proto3 scalars copies
     * only non-default values, which still reproduces the prototype exactly because the base is
     * all false.
     */
    public static Builder newBuilder(ChannelUserPrivileges prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Mutable view over a private copy of the message. Getters read the current copy, while
     * setters and clears first call copyOnWrite so earlier built messages are left unchanged.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ChannelUserPrivileges, Builder> implements
        ChannelUserPrivilegesOrBuilder {
      /**
       * Private; builders are obtained through newBuilder or toBuilder. Starting from
       * DEFAULT_INSTANCE means every flag begins false.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool ableOnMic = 1;</code>
       */
      @java.lang.Override

      public boolean getAbleOnMic() {
        // Reads straight from the current instance without copying, so calling getters never
        // forces a copy.
        return instance.getAbleOnMic();
      }
      /**
       * <code>bool ableOnMic = 1;</code>
       */
      public Builder setAbleOnMic(boolean value) {
        // copyOnWrite must come before the change. If a message was already built from this
        // builder, mutating it in place would alter that message and leave its cached serialized
        // size stale.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOnMic(value);
        return this;
      }
      /**
       * <code>bool ableOnMic = 1;</code>
       */
      public Builder clearAbleOnMic() {
        // Clearing sets the flag back to false, after which writeTo omits the field entirely. On
        // the wire, a cleared flag and a flag set to false are indistinguishable.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOnMic();
        return this;
      }

      /**
       * <code>bool ableHugMic = 2;</code>
       */
      @java.lang.Override

      public boolean getAbleHugMic() {
        return instance.getAbleHugMic();
      }
      /**
       * <code>bool ableHugMic = 2;</code>
       */
      public Builder setAbleHugMic(boolean value) {
        // Same ordering rule as setAbleOnMic: copy first, then mutate.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleHugMic(value);
        return this;
      }
      /**
       * <code>bool ableHugMic = 2;</code>
       */
      public Builder clearAbleHugMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleHugMic();
        return this;
      }

      /**
       * <code>bool ableKickMic = 3;</code>
       */
      @java.lang.Override

      public boolean getAbleKickMic() {
        return instance.getAbleKickMic();
      }
      /**
       * <code>bool ableKickMic = 3;</code>
       */
      public Builder setAbleKickMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleKickMic(value);
        return this;
      }
      /**
       * <code>bool ableKickMic = 3;</code>
       */
      public Builder clearAbleKickMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleKickMic();
        return this;
      }

      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      @java.lang.Override

      public boolean getAbleOpenAndCloseMic() {
        return instance.getAbleOpenAndCloseMic();
      }
      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      public Builder setAbleOpenAndCloseMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOpenAndCloseMic(value);
        return this;
      }
      /**
       * <code>bool ableOpenAndCloseMic = 4;</code>
       */
      public Builder clearAbleOpenAndCloseMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOpenAndCloseMic();
        return this;
      }

      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      @java.lang.Override

      public boolean getAbleKickChannel() {
        return instance.getAbleKickChannel();
      }
      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      public Builder setAbleKickChannel(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleKickChannel(value);
        return this;
      }
      /**
       * <code>bool ableKickChannel = 5;</code>
       */
      public Builder clearAbleKickChannel() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleKickChannel();
        return this;
      }

      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      @java.lang.Override

      public boolean getAbleOpenAndCloseBanned() {
        return instance.getAbleOpenAndCloseBanned();
      }
      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      public Builder setAbleOpenAndCloseBanned(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOpenAndCloseBanned(value);
        return this;
      }
      /**
       * <code>bool ableOpenAndCloseBanned = 6;</code>
       */
      public Builder clearAbleOpenAndCloseBanned() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOpenAndCloseBanned();
        return this;
      }

      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      @java.lang.Override

      public boolean getAbleChangePlay() {
        return instance.getAbleChangePlay();
      }
      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      public Builder setAbleChangePlay(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleChangePlay(value);
        return this;
      }
      /**
       * <code>bool ableChangePlay = 7;</code>
       */
      public Builder clearAbleChangePlay() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleChangePlay();
        return this;
      }

      /**
       * <code>bool ablePk = 8;</code>
       */
      @java.lang.Override

      public boolean getAblePk() {
        return instance.getAblePk();
      }
      /**
       * <code>bool ablePk = 8;</code>
       */
      public Builder setAblePk(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAblePk(value);
        return this;
      }
      /**
       * <code>bool ablePk = 8;</code>
       */
      public Builder clearAblePk() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAblePk();
        return this;
      }

      /**
       * <code>bool ableHeart = 9;</code>
       */
      @java.lang.Override

      public boolean getAbleHeart() {
        return instance.getAbleHeart();
      }
      /**
       * <code>bool ableHeart = 9;</code>
       */
      public Builder setAbleHeart(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleHeart(value);
        return this;
      }
      /**
       * <code>bool ableHeart = 9;</code>
       */
      public Builder clearAbleHeart() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleHeart();
        return this;
      }

      /**
       * <code>bool ablePrize = 10;</code>
       */
      @java.lang.Override

      public boolean getAblePrize() {
        return instance.getAblePrize();
      }
      /**
       * <code>bool ablePrize = 10;</code>
       */
      public Builder setAblePrize(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAblePrize(value);
        return this;
      }
      /**
       * <code>bool ablePrize = 10;</code>
       */
      public Builder clearAblePrize() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAblePrize();
        return this;
      }

      /**
       * <code>bool ableBackground = 11;</code>
       */
      @java.lang.Override

      public boolean getAbleBackground() {
        return instance.getAbleBackground();
      }
      /**
       * <code>bool ableBackground = 11;</code>
       */
      public Builder setAbleBackground(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBackground(value);
        return this;
      }
      /**
       * <code>bool ableBackground = 11;</code>
       */
      public Builder clearAbleBackground() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBackground();
        return this;
      }

      /**
       * <code>bool ableSchedule = 12;</code>
       */
      @java.lang.Override

      public boolean getAbleSchedule() {
        return instance.getAbleSchedule();
      }
      /**
       * <code>bool ableSchedule = 12;</code>
       */
      public Builder setAbleSchedule(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleSchedule(value);
        return this;
      }
      /**
       * <code>bool ableSchedule = 12;</code>
       */
      public Builder clearAbleSchedule() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleSchedule();
        return this;
      }

      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      @java.lang.Override

      public boolean getAbleBoardCast() {
        return instance.getAbleBoardCast();
      }
      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      public Builder setAbleBoardCast(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBoardCast(value);
        return this;
      }
      /**
       * <code>bool ableBoardCast = 13;</code>
       */
      public Builder clearAbleBoardCast() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBoardCast();
        return this;
      }

      /**
       * <code>bool ableMusic = 14;</code>
       */
      @java.lang.Override

      public boolean getAbleMusic() {
        return instance.getAbleMusic();
      }
      /**
       * <code>bool ableMusic = 14;</code>
       */
      public Builder setAbleMusic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleMusic(value);
        return this;
      }
      /**
       * <code>bool ableMusic = 14;</code>
       */
      public Builder clearAbleMusic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleMusic();
        return this;
      }

      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      @java.lang.Override

      public boolean getAbleStopMusic() {
        return instance.getAbleStopMusic();
      }
      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      public Builder setAbleStopMusic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleStopMusic(value);
        return this;
      }
      /**
       * <code>bool ableStopMusic = 15;</code>
       */
      public Builder clearAbleStopMusic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleStopMusic();
        return this;
      }

      /**
       * <code>bool ableAdmin = 16;</code>
       */
      @java.lang.Override

      public boolean getAbleAdmin() {
        return instance.getAbleAdmin();
      }
      /**
       * <code>bool ableAdmin = 16;</code>
       */
      public Builder setAbleAdmin(boolean value) {
        // ableAdmin is field 16. Setting it true adds 3 bytes to the serialized size, against 2
        // for the flags numbered below 16.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleAdmin(value);
        return this;
      }
      /**
       * <code>bool ableAdmin = 16;</code>
       */
      public Builder clearAbleAdmin() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleAdmin();
        return this;
      }

      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      @java.lang.Override

      public boolean getAbleMediaQuality() {
        return instance.getAbleMediaQuality();
      }
      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      public Builder setAbleMediaQuality(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleMediaQuality(value);
        return this;
      }
      /**
       * <code>bool ableMediaQuality = 17;</code>
       */
      public Builder clearAbleMediaQuality() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleMediaQuality();
        return this;
      }

      /**
       * <code>bool ableBanMic = 18;</code>
       */
      @java.lang.Override

      public boolean getAbleBanMic() {
        return instance.getAbleBanMic();
      }
      /**
       * <code>bool ableBanMic = 18;</code>
       */
      public Builder setAbleBanMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleBanMic(value);
        return this;
      }
      /**
       * <code>bool ableBanMic = 18;</code>
       */
      public Builder clearAbleBanMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleBanMic();
        return this;
      }

      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      @java.lang.Override

      public boolean getAbleCloseAllMic() {
        return instance.getAbleCloseAllMic();
      }
      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      public Builder setAbleCloseAllMic(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleCloseAllMic(value);
        return this;
      }
      /**
       * <code>bool ableCloseAllMic = 19;</code>
       */
      public Builder clearAbleCloseAllMic() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleCloseAllMic();
        return this;
      }

      /**
       * <code>bool ableEdit = 20;</code>
       */
      @java.lang.Override

      public boolean getAbleEdit() {
        return instance.getAbleEdit();
      }
      /**
       * <code>bool ableEdit = 20;</code>
       */
      public Builder setAbleEdit(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleEdit(value);
        return this;
      }
      /**
       * <code>bool ableEdit = 20;</code>
       */
      public Builder clearAbleEdit() {
        // Clearing any single flag shrinks the encoded message by that field's 2 or 3 bytes.
        // Clearing them all gives an empty encoding.
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleEdit();
        return this;
      }

      /**
       * <code>bool ableOperate = 21;</code>
       */
      @java.lang.Override

      public boolean getAbleOperate() {
        return instance.getAbleOperate();
      }
      /**
       * <code>bool ableOperate = 21;</code>
       */
      public Builder setAbleOperate(boolean value) {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).setAbleOperate(value);
        return this;
      }
      /**
       * <code>bool ableOperate = 21;</code>
       */
      public Builder clearAbleOperate() {
        copyOnWrite();
        ((ChannelUserPrivileges) instance).clearAbleOperate();
        return this;
      }
    }
  }

  /**
   * Same single-field layout as YypGetChannelUserPrivilegesResp: field 1 holds a
   * ChannelUserPrivileges, so bytes written as one of the two messages also parse as the other.
   */
  public interface YypChannelUserPrivilegesBCOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasChannelUserPrivileges();

    ChannelUserPrivileges getChannelUserPrivileges();
  }

  /**
   * Message with one optional ChannelUserPrivileges in field 1. The constructor is private, so
   * instances come only from newBuilder, the parse methods or the default instance.
   */
  public  static final class YypChannelUserPrivilegesBC extends
      GeneratedMessageLite<
          YypChannelUserPrivilegesBC, YypChannelUserPrivilegesBC.Builder> implements
      YypChannelUserPrivilegesBCOrBuilder {
    public static final int CHANNELUSERPRIVILEGES_FIELD_NUMBER = 1;
    /**
     * null means the field is absent. Presence is tracked by this reference, not by the flags
     * inside the value.
     */
    private ChannelUserPrivileges channelUserPrivileges_;

    private YypChannelUserPrivilegesBC() {
    }

    /**
     * True for any set value, including one whose flags equal the defaults.
     */
    @Override
    public boolean hasChannelUserPrivileges() {
      return channelUserPrivileges_ != null;
    }

    /**
     * Never returns null: an absent field reads as ChannelUserPrivileges' default instance. Use
     * hasChannelUserPrivileges to tell absent apart from present-but-default.
     */
    @Override
    public ChannelUserPrivileges getChannelUserPrivileges() {
      return channelUserPrivileges_ == null ? ChannelUserPrivileges.getDefaultInstance() : channelUserPrivileges_;
    }

    /**
     * Rejects null; an absent field is expressed with clearChannelUserPrivileges instead.
     */
    private void setChannelUserPrivileges(ChannelUserPrivileges value) {
      if (value == null) {
    throw new NullPointerException();
  }
  channelUserPrivileges_ = value;

    }

    /**
     * The builder is built at set time, so later changes to builderForValue do not reach this
     * message. A null builderForValue fails with NullPointerException.
     */
    @SuppressWarnings("ReferenceEquality")
    private void setChannelUserPrivileges(
        ChannelUserPrivileges.Builder builderForValue) {
      channelUserPrivileges_ = builderForValue.build();

    }

    /**
     * A missing or default current value is replaced by value outright. Otherwise value is merged
     * over the current one. The comparison with the default instance is by reference on purpose,
     * hence the suppressed warning.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeChannelUserPrivileges(ChannelUserPrivileges value) {
      if (channelUserPrivileges_ != null &&
          channelUserPrivileges_ != ChannelUserPrivileges.getDefaultInstance()) {
        channelUserPrivileges_ =
            ChannelUserPrivileges.newBuilder(channelUserPrivileges_).mergeFrom(value).buildPartial();
      } else {
        channelUserPrivileges_ = value;
      }

    }

    /**
     * Back to absent; the getter then returns the default instance.
     */
    private void clearChannelUserPrivileges() {  channelUserPrivileges_ = null;

    }

    /**
     * Only a present field is written, so a message with the field absent encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (channelUserPrivileges_ != null) {
        output.writeMessage(1, getChannelUserPrivileges());
      }
    }

    /**
     * A memoized value of -1 means not yet computed. A message with the field absent has size 0.
     */
    @Override
    public int getSerializedSize() {
      // cached after the first computation
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (channelUserPrivileges_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getChannelUserPrivileges());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload starts from DEFAULT_INSTANCE and fails with
     * InvalidProtocolBufferException, or IOException for streams, on bad input.
     */
    public static YypChannelUserPrivilegesBC parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypChannelUserPrivilegesBC parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. Returns null when the stream
     * is already at its end.
     */
    public static YypChannelUserPrivilegesBC parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypChannelUserPrivilegesBC parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so the field is absent.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into an empty builder, so the result starts as a copy of prototype.
     */
    public static Builder newBuilder(YypChannelUserPrivilegesBC prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite first, so messages already returned by build() are not
     * changed by later builder calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypChannelUserPrivilegesBC, Builder> implements
        YypChannelUserPrivilegesBCOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasChannelUserPrivileges() {
        return instance.hasChannelUserPrivileges();
      }

      @Override
      public ChannelUserPrivileges getChannelUserPrivileges() {
        return instance.getChannelUserPrivileges();
      }

      public Builder setChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.setChannelUserPrivileges(value);
        return this;
        }

      public Builder setChannelUserPrivileges(
          ChannelUserPrivileges.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUserPrivileges(builderForValue);
        return this;
      }

      public Builder mergeChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.mergeChannelUserPrivileges(value);
        return this;
      }

      public Builder clearChannelUserPrivileges() {  copyOnWrite();
        instance.clearChannelUserPrivileges();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single dispatch point the lite runtime uses for creation, merging, parsing and parser
      // lookup. Any operation not listed throws UnsupportedOperationException.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new YypChannelUserPrivilegesBC();
        }
        // A non-null result reports the message as initialized, so it always is.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          YypChannelUserPrivilegesBC other = (YypChannelUserPrivilegesBC) arg1;
          // The visitor decides the combined value of this field and other's. The result replaces
          // the field here.
          channelUserPrivileges_ = visitor.visitMessage(channelUserPrivileges_,
              other.channelUserPrivileges_);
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
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 is not a valid field tag and marks the end of input.
                case 0:
                  done = true;
                  break;
                default: {
                  // Any other tag goes to input.skipField; a false result stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  // an already present value is merged with the parsed one
                  ChannelUserPrivileges.Builder subBuilder = null;
                  if (channelUserPrivileges_ != null) {
                    subBuilder = channelUserPrivileges_.toBuilder();
                  }
                  // The newly read value is merged over the earlier one, so when field 1 appears
                  // twice, flags set in the later copy win.
                  channelUserPrivileges_ = input.readMessage(ChannelUserPrivileges.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(channelUserPrivileges_);
                    channelUserPrivileges_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failure kinds leave as RuntimeException carrying this partly filled message. A
            // plain IOException is first wrapped as InvalidProtocolBufferException, so callers
            // unwrap one exception type.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          // fall through
        }
        // A finished merge falls through to here. The parsed data is already in this instance; the
        // returned DEFAULT_INSTANCE carries none of it.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // PARSER is volatile and checked again under the class lock, so only one parser is
          // created and other threads see it fully built.
          if (PARSER == null) {              synchronized (YypChannelUserPrivilegesBC.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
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


    private static final YypChannelUserPrivilegesBC DEFAULT_INSTANCE;
    static {
      // Built once and made immutable, so it can be shared. parser(), newBuilder() and
      // getDefaultInstance() all rely on it.
      DEFAULT_INSTANCE = new YypChannelUserPrivilegesBC();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypChannelUserPrivilegesBC getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypChannelUserPrivilegesBC> PARSER;

    public static com.google.protobuf.Parser<YypChannelUserPrivilegesBC> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Same layout as YypChannelUserPrivilegesBC: one optional ChannelUserPrivileges in field 1.
   */
  public interface YypGetChannelUserPrivilegesRespOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasChannelUserPrivileges();

    ChannelUserPrivileges getChannelUserPrivileges();
  }

  public  static final class YypGetChannelUserPrivilegesResp extends
      GeneratedMessageLite<
          YypGetChannelUserPrivilegesResp, YypGetChannelUserPrivilegesResp.Builder> implements
      YypGetChannelUserPrivilegesRespOrBuilder {
    public static final int CHANNELUSERPRIVILEGES_FIELD_NUMBER = 1;
    /**
     * null means absent, as in YypChannelUserPrivilegesBC.
     */
    private ChannelUserPrivileges channelUserPrivileges_;

    private YypGetChannelUserPrivilegesResp() {
    }

    @Override
    public boolean hasChannelUserPrivileges() {
      return channelUserPrivileges_ != null;
    }

    /**
     * Never null; an absent field reads as the default instance.
     */
    @Override
    public ChannelUserPrivileges getChannelUserPrivileges() {
      return channelUserPrivileges_ == null ? ChannelUserPrivileges.getDefaultInstance() : channelUserPrivileges_;
    }

    private void setChannelUserPrivileges(ChannelUserPrivileges value) {
      if (value == null) {
    throw new NullPointerException();
  }
  channelUserPrivileges_ = value;

    }

    @SuppressWarnings("ReferenceEquality")
    private void setChannelUserPrivileges(
        ChannelUserPrivileges.Builder builderForValue) {
      channelUserPrivileges_ = builderForValue.build();

    }

    /**
     * A missing or default current value is replaced; otherwise value is merged over it. The check
     * against the default instance is by reference.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeChannelUserPrivileges(ChannelUserPrivileges value) {
      if (channelUserPrivileges_ != null &&
          channelUserPrivileges_ != ChannelUserPrivileges.getDefaultInstance()) {
        channelUserPrivileges_ =
            ChannelUserPrivileges.newBuilder(channelUserPrivileges_).mergeFrom(value).buildPartial();
      } else {
        channelUserPrivileges_ = value;
      }

    }

    private void clearChannelUserPrivileges() {  channelUserPrivileges_ = null;

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (channelUserPrivileges_ != null) {
        output.writeMessage(1, getChannelUserPrivileges());
      }
    }

    /**
     * -1 means not yet computed; an absent field gives 0.
     */
    @Override
    public int getSerializedSize() {
      // cached after the first computation
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (channelUserPrivileges_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getChannelUserPrivileges());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static YypGetChannelUserPrivilegesResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static YypGetChannelUserPrivilegesResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static YypGetChannelUserPrivilegesResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(YypGetChannelUserPrivilegesResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          YypGetChannelUserPrivilegesResp, Builder> implements
        YypGetChannelUserPrivilegesRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasChannelUserPrivileges() {
        return instance.hasChannelUserPrivileges();
      }

      @Override
      public ChannelUserPrivileges getChannelUserPrivileges() {
        return instance.getChannelUserPrivileges();
      }

      public Builder setChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.setChannelUserPrivileges(value);
        return this;
        }

      public Builder setChannelUserPrivileges(
          ChannelUserPrivileges.Builder builderForValue) {
        copyOnWrite();
        instance.setChannelUserPrivileges(builderForValue);
        return this;
      }

      public Builder mergeChannelUserPrivileges(ChannelUserPrivileges value) {
        copyOnWrite();
        instance.mergeChannelUserPrivileges(value);
        return this;
      }

      public Builder clearChannelUserPrivileges() {  copyOnWrite();
        instance.clearChannelUserPrivileges();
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
          return new YypGetChannelUserPrivilegesResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          YypGetChannelUserPrivilegesResp other = (YypGetChannelUserPrivilegesResp) arg1;
          channelUserPrivileges_ = visitor.visitMessage(channelUserPrivileges_,
              other.channelUserPrivileges_);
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
              int tag = input.readTag();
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
                // Tag 10 = (1 << 3) | 2: field 1, length-delimited. Repeated copies merge in
                // order, so the later one wins.
                case 10: {
                  // an already present value is merged with the parsed one
                  ChannelUserPrivileges.Builder subBuilder = null;
                  if (channelUserPrivileges_ != null) {
                    subBuilder = channelUserPrivileges_.toBuilder();
                  }
                  channelUserPrivileges_ = input.readMessage(ChannelUserPrivileges.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(channelUserPrivileges_);
                    channelUserPrivileges_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Failures leave as RuntimeException holding the partly parsed message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          // fall through
        }
        // A finished merge falls through here; the parsed data stays in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked on a volatile field, so only one parser is created.
          if (PARSER == null) {              synchronized (YypGetChannelUserPrivilegesResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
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


    private static final YypGetChannelUserPrivilegesResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new YypGetChannelUserPrivilegesResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static YypGetChannelUserPrivilegesResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<YypGetChannelUserPrivilegesResp> PARSER;

    public static com.google.protobuf.Parser<YypGetChannelUserPrivilegesResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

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
                codedOutputStream.writeInt64(1, this.uid_);
            }
            if (this.topSid_ != 0) {
                codedOutputStream.writeUInt64(2, this.topSid_);
            }
            if (this.channelRole_ != 0) {
                codedOutputStream.writeInt32(3, this.channelRole_);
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
                i = 0 + CodedOutputStream.computeInt64Size(1, this.uid_);
            }
            if (this.topSid_ != 0) {
                i += CodedOutputStream.computeUInt64Size(2, this.topSid_);
            }
            if (this.channelRole_ != 0) {
                i += CodedOutputStream.computeInt32Size(3, this.channelRole_);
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
                            int tag = codedInputStream.readTag();
                            // Tags are (field number << 3) | wire type, so 8, 16 and 24 are fields
                            // 1, 2 and 3 as varints. Tag 0 ends the input. If a scalar appears
                            // twice, the last value wins.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = codedInputStream.readInt64();
                            } else if (tag == 16) {
                                this.topSid_ = codedInputStream.readUInt64();
                            } else if (tag == 24) {
                                this.channelRole_ = codedInputStream.readInt32();
                            } else if (!codedInputStream.skipField(tag)) {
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
                codedOutputStream.writeMessage(1, this.channelUser_.get(i));
            }
            if (this.userCount_ != 0) {
                codedOutputStream.writeInt32(2, this.userCount_);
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
                i += CodedOutputStream.computeMessageSize(1, this.channelUser_.get(i2));
            }
            if (this.userCount_ != 0) {
                i += CodedOutputStream.computeInt32Size(2, this.userCount_);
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
                            int tag = codedInputStream.readTag();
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
                                this.userCount_ = codedInputStream.readInt32();
                            } else if (!codedInputStream.skipField(tag)) {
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
        output.writeInt32(2, userCount);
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
        size += CodedOutputStream.computeInt32Size(2, userCount);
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

                  userCount_ = input.readInt32();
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
        output.writeInt64(1, uid_);
      }
      if (sid_ != 0L) {
        output.writeInt64(2, sid_);
      }
      if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
        output.writeEnum(3, channelUserType_);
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
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (sid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, sid_);
      }
      if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
        size += CodedOutputStream.computeEnumSize(3, channelUserType_);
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
              int tag = input.readTag();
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

                  uid_ = input.readInt64();
                  break;
                }
                case 16: {

                  sid_ = input.readInt64();
                  break;
                }
                // The raw number is stored without checking it against ChannelUserType, so unknown
                // values survive a parse and re-serialize.
                case 24: {
                  int rawValue = input.readEnum();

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
        output.writeMessage(1, channelUser_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < channelUser_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, channelUser_.get(i));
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
              int tag = input.readTag();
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

    /**
     * Request for the channel users that are off the mic.
     */
    public  static final class YypGetDownMicChannelUserListReq extends
            GeneratedMessageLite<YypGetDownMicChannelUserListReq, YypGetDownMicChannelUserListReq.Builder> implements
            YypGetDownMicChannelUserListReqOrBuilder {
        private YypGetDownMicChannelUserListReq() {
            super();
        }
        /**
         * Field numbers must match the tags in MERGE_FROM_STREAM and the numbers used in writeTo.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * The setters are private. Only the Builder changes fields, and always after copyOnWrite.
         */
        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        private PageParam pageParam_;

        @Override
        public boolean hasPageParam() {
            return pageParam_ != null;
        }

        @Override
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell an unset param from a default one.
            return pageParam_ == null ? PageParam.getDefaultInstance() : pageParam_;
        }

        private void setPageParam(PageParam value) {
            // Null is rejected here. Use clearPageParam to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            pageParam_ = value;

        }

        private void setPageParam(
                PageParam.Builder builderForValue) {
            // The builder is built at this point, so later changes to builderForValue do not reach
            // this message.
            pageParam_ = builderForValue.build();

        }

        private void mergePageParam(PageParam value) {
            // An existing param that is unset or default is replaced outright. Otherwise the
            // fields set in value are merged over it, and buildPartial skips the initialization
            // check.
            if (pageParam_ != null &&
                    pageParam_ != PageParam.getDefaultInstance()) {
                pageParam_ =
                        PageParam.newBuilder(pageParam_).mergeFrom(value).buildPartial();
            } else {
                pageParam_ = value;
            }

        }

        private void clearPageParam() {
            pageParam_ = null;

        }

        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        private int channelUserType_;

        @Override
        public int getChannelUserTypeValue() {
            return channelUserType_;
        }

        @Override
        public ChannelUserType getChannelUserType() {
            ChannelUserType result = ChannelUserType.forNumber(channelUserType_);
            return result == null ? ChannelUserType.UNRECOGNIZED : result;
        }

        /**
         * Any int is accepted, including numbers with no ChannelUserType constant.
         */
        private void setChannelUserTypeValue(int value) {
            channelUserType_ = value;
        }

        private void setChannelUserType(ChannelUserType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            channelUserType_ = value.getNumber();

        }

        private void clearChannelUserType() {

            channelUserType_ = 0;
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetDownMicChannelUserListReq parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static YypGetDownMicChannelUserListReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(YypGetDownMicChannelUserListReq prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder keeps a private mutable message and forwards every get and set to it.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        YypGetDownMicChannelUserListReq, Builder> implements
                YypGetDownMicChannelUserListReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                // copyOnWrite copies the instance first, so messages already built from this
                // builder stay unchanged.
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
            public boolean hasPageParam() {
                return instance.hasPageParam();
            }

            @Override
            public PageParam getPageParam() {
                return instance.getPageParam();
            }

            public Builder setPageParam(PageParam value) {
                copyOnWrite();
                instance.setPageParam(value);
                return this;
            }

            public Builder setPageParam(
                    PageParam.Builder builderForValue) {
                copyOnWrite();
                instance.setPageParam(builderForValue);
                return this;
            }

            public Builder mergePageParam(PageParam value) {
                copyOnWrite();
                instance.mergePageParam(value);
                return this;
            }

            public Builder clearPageParam() {
                copyOnWrite();
                instance.clearPageParam();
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
        /**
         * This is the one entry point the lite runtime uses for creating, merging, parsing and
         * building this message.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YypGetDownMicChannelUserListReq();
                }
                case IS_INITIALIZED: {
                    // Any non-null answer means the message is initialized. This message has no
                    // required fields to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated or map fields exist here, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    YypGetDownMicChannelUserListReq other = (YypGetDownMicChannelUserListReq) arg1;
                    // A zero value counts as absent. When merging, a zero uid or type in other
                    // never overwrites a set value here.
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    pageParam_ = (PageParam) visitor.visitMessage(pageParam_, other.pageParam_);
                    channelUserType_ = visitor.visitInt(channelUserType_ != 0, channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // tag 0 marks the end of the input
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // skipField returns false when it reads an end-group tag,
                                    // which ends this message's loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag is (field number << 3) | wire type. Field 1 as a varint
                                // gives (1 << 3) | 0 = 8.
                                case 8: {

                                    uid_ = input.readUInt64();
                                    break;
                                }
                                // Field 2 is length-delimited: (2 << 3) | 2 = 18.
                                case 18: {
                                    // an already set page param is merged with the one read
                                    PageParam.Builder subBuilder = null;
                                    // A repeated field 2 in the input is merged into the earlier
                                    // one rather than replacing it.
                                    if (pageParam_ != null) {
                                        subBuilder = pageParam_.toBuilder();
                                    }
                                    pageParam_ = input.readMessage(PageParam.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pageParam_);
                                        pageParam_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Field 3 is a varint: (3 << 3) | 0 = 24.
                                case 24: {
                                    // The raw number is stored without checking it. Unknown
                                    // numbers survive a parse and a re-write, and
                                    // getChannelUserType reports them as UNRECOGNIZED.
                                    int rawValue = input.readEnum();

                                    channelUserType_ = rawValue;
                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors are
                            // wrapped. The half-read message is attached so callers can inspect
                            // what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER creates only one parser, even
                    // when several threads ask at the same time.
                    if (PARSER == null) {    synchronized (YypGetDownMicChannelUserListReq.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<YypGetDownMicChannelUserListReq>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
            // Only MERGE_FROM_STREAM breaks out of the switch. It reaches this line after the
            // stream is fully read.
            return DEFAULT_INSTANCE;
        }


        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. Once computed, it is cached
            // for the life of this instance. Builders change a copy made by copyOnWrite, so a
            // message that has already been built keeps its cached size.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A uid of 0 is not written at all. A uid of 300 costs 1 tag byte plus 2 varint bytes,
            // 3 in total. A negative uid is sent as unsigned and takes 10 varint bytes.
            if (uid_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, uid_);
            }
            if (pageParam_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getPageParam());
            }
            // A type equal to NEW's number is left out of the size, and writeTo skips it the same
            // way, so a reader cannot tell it from an unset field. Both checks must stay the same
            // or the written bytes will not match the computed size.
            if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, channelUserType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (uid_ != 0L) {
                output.writeUInt64(1, uid_);
            }
            if (pageParam_ != null) {
                output.writeMessage(2, getPageParam());
            }
            if (channelUserType_ != ChannelUserType.NEW.getNumber()) {
                output.writeEnum(3, channelUserType_);
            }
        }

        /**
         * One immutable default instance is shared by every parse, every builder and
         * getDefaultInstance.
         */
        private static final YypGetDownMicChannelUserListReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new YypGetDownMicChannelUserListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static YypGetDownMicChannelUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<YypGetDownMicChannelUserListReq> PARSER;

        public static com.google.protobuf.Parser<YypGetDownMicChannelUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }




    /**
     * Read access shared by the message and its Builder.
     */
    public interface YypGetDownMicChannelUserListReqOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        boolean hasPageParam();

        PageParam getPageParam();

        int getChannelUserTypeValue();

        ChannelUserType getChannelUserType();
    }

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
            if (!this.channelUser_.isModifiable()) {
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
                    this.channelUser_.makeImmutable();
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
                            int tag = input.readTag();
                            // Zero is never a valid tag in the wire format, so it ends the loop.
                            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // field 1 (channelUser), length-delimited
                                if (!this.channelUser_.isModifiable()) {
                                    // Same copy as ensureChannelUserIsMutable. The first element
                                    // read may land on the shared empty list this instance started
                                    // with.
                                    this.channelUser_ = GeneratedMessageLite.mutableCopy(this.channelUser_);
                                }
                                // Each element is read with the same extensionRegistry passed to
                                // this parse.
                                this.channelUser_.add(input.readMessage(ChannelUser.parser(), extensionRegistry));
                            } else if (!input.skipField(tag)) {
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
                size2 += CodedOutputStream.computeMessageSize(1, this.channelUser_.get(i));
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Elements are written in list order, one field-1 entry each. An empty list writes
            // nothing and gives size 0.
            for (int i = 0; i < this.channelUser_.size(); i++) {
                output.writeMessage(1, this.channelUser_.get(i));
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

    /**
     * Request for the user list of a channel: a user id, a paging block and a user type. Instances
     * are immutable once built; every change goes through Builder, which copies before it writes.
     */
    public static final class YypGetChannelUserListReq extends GeneratedMessageLite<YypGetChannelUserListReq, YypGetChannelUserListReq.Builder> implements YypGetChannelUserListReqOrBuilder {
        public static final int CHANNELUSERTYPE_FIELD_NUMBER = 3;
        private static final YypGetChannelUserListReq DEFAULT_INSTANCE = new YypGetChannelUserListReq();
        public static final int PAGEPARAM_FIELD_NUMBER = 2;
        private static volatile Parser<YypGetChannelUserListReq> PARSER;
        public static final int UID_FIELD_NUMBER = 1;
        private int channelUserType_;
        private PageParam pageParam_;
        private long uid_;

        public static final class Builder extends GeneratedMessageLite.Builder<YypGetChannelUserListReq, Builder> implements YypGetChannelUserListReqOrBuilder {

            public Builder clearChannelUserType() {
                // copyOnWrite runs before every mutation so a message already handed out by
                // build() is never altered by later builder calls.
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearChannelUserType();
                return this;
            }

            public Builder clearPageParam() {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearPageParam();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).clearUid();
                return this;
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public ChannelUserType getChannelUserType() {
                return this.instance.getChannelUserType();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public int getChannelUserTypeValue() {
                return this.instance.getChannelUserTypeValue();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public PageParam getPageParam() {
                return this.instance.getPageParam();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
            public boolean hasPageParam() {
                return this.instance.hasPageParam();
            }

            public Builder mergePageParam(PageParam pageParam) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).mergePageParam(pageParam);
                return this;
            }

            public Builder setChannelUserType(ChannelUserType channelUserType) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setChannelUserType(channelUserType);
                return this;
            }

            public Builder setChannelUserTypeValue(int value) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setChannelUserTypeValue(value);
                return this;
            }

            public Builder setPageParam(PageParam.Builder builder) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setPageParam(builder);
                return this;
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setUid(value);
                return this;
            }

            public Builder setPageParam(PageParam pageParam) {
                copyOnWrite();
                ((YypGetChannelUserListReq) this.instance).setPageParam(pageParam);
                return this;
            }

            private Builder() {
                super(YypGetChannelUserListReq.DEFAULT_INSTANCE);
            }
        }

        static {
            // The shared default is frozen because every builder starts from it. Without this, a
            // builder could change the instance that all unset lookups return.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private YypGetChannelUserListReq() {
        }

        private void clearChannelUserType() {
            this.channelUserType_ = 0;
        }

        private void clearPageParam() {
            this.pageParam_ = null;
        }

        private void clearUid() {
            this.uid_ = 0L;
        }

        public static YypGetChannelUserListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePageParam(PageParam pageParam) {
            PageParam current = this.pageParam_;
            // When nothing is set yet, or only the shared default is held, the argument is taken
            // as is. Otherwise the two are merged field by field, and buildPartial skips the
            // initialization check.
            if (current == null || current == PageParam.getDefaultInstance()) {
                this.pageParam_ = pageParam;
            } else {
                this.pageParam_ = PageParam.newBuilder(this.pageParam_).mergeFrom(pageParam).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static YypGetChannelUserListReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserListReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<YypGetChannelUserListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setChannelUserType(ChannelUserType channelUserType) {
            if (channelUserType != null) {
                this.channelUserType_ = channelUserType.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Accepts any int, including numbers outside the enum, so values from newer peers are kept
         * and written back unchanged.
         */
        private void setChannelUserTypeValue(int value) {
            this.channelUserType_ = value;
        }

        private void setPageParam(PageParam pageParam) {
            if (pageParam != null) {
                this.pageParam_ = pageParam;
            } else {
                throw new NullPointerException();
            }
        }

        private void setUid(long uid) {
            this.uid_ = uid;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetChannelUserListReq();
                // No field is checked here, since every field of this message is optional.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YypGetChannelUserListReq other = (YypGetChannelUserListReq) arg1;
                    // Scalars have no presence bit here, so zero counts as unset. A zero in other
                    // never counts as a value.
                    this.uid_ = visitor.visitLong(this.uid_ != 0L, this.uid_, other.uid_ != 0L, other.uid_);
                    this.pageParam_ = visitor.visitMessage(this.pageParam_, other.pageParam_);
                    this.channelUserType_ = visitor.visitInt(this.channelUserType_ != 0, this.channelUserType_,
                            other.channelUserType_ != 0, other.channelUserType_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Each tag is the field number shifted left three bits plus the wire type: uid
                    // 1<<3|0 = 8, pageParam 2<<3|2 = 18 (length-delimited), channelUserType 3<<3|0
                    // = 24. These must stay in step with the *_FIELD_NUMBER constants.
                    while (!done) {
                        try {
                            // Tags: 8 = uid, 18 = pageParam, 24 = channelUserType; 0 marks the end of input
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.uid_ = input.readInt64();
                            } else if (tag == 18) {
                                // A pageParam that arrives more than once is merged into the one
                                // already read, not replaced by it, so fields from the earlier
                                // copy survive unless the later copy sets them.
                                PageParam.Builder builder = this.pageParam_ != null ? (PageParam.Builder) this.pageParam_.toBuilder() : null;
                                this.pageParam_ = input.readMessage(PageParam.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.pageParam_);
                                    this.pageParam_ = builder.buildPartial();
                                }
                            } else if (tag == 24) {
                                this.channelUserType_ = input.readEnum();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Fields read before the failure stay attached to the exception
                            // through setUnfinishedMessage, so a caller can still inspect the
                            // partly parsed message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O errors are rewrapped the same way, keeping only their
                            // message text.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the parser is created once
                    // even when several threads ask for it at the same moment.
                    if (PARSER == null) {
                        synchronized (YypGetChannelUserListReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Both GET_DEFAULT_INSTANCE and a finished stream merge end here. A merge leaves its
            // result in this, not in the returned value.
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public ChannelUserType getChannelUserType() {
            // A stored number with no matching constant, for example one set through
            // setChannelUserTypeValue, comes back as UNRECOGNIZED. getChannelUserTypeValue still
            // returns the raw number.
            ChannelUserType forNumber = ChannelUserType.forNumber(this.channelUserType_);
            return forNumber == null ? ChannelUserType.UNRECOGNIZED : forNumber;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public int getChannelUserTypeValue() {
            return this.channelUserType_;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public PageParam getPageParam() {
            // Never returns null. Use hasPageParam to tell an unset field from an empty one.
            PageParam pageParam = this.pageParam_;
            return pageParam == null ? PageParam.getDefaultInstance() : pageParam;
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. After the first call the cached size is
            // returned, which relies on the message not changing after it is built.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            long uid = this.uid_;
            int size = uid != 0L ? CodedOutputStream.computeInt64Size(1, uid) + 0 : 0;
            if (this.pageParam_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getPageParam());
            }
            // A channelUserType equal to NEW's number is left off the wire and takes no space.
            // This test must match writeTo exactly, or delimited output would carry a wrong length
            // prefix.
            if (this.channelUserType_ != ChannelUserType.NEW.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.channelUserType_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public long getUid() {
            return this.uid_;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetChannelUserListReqOrBuilder
        public boolean hasPageParam() {
            return this.pageParam_ != null;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long uid = this.uid_;
            if (uid != 0L) {
                codedOutputStream.writeInt64(1, uid);
            }
            if (this.pageParam_ != null) {
                codedOutputStream.writeMessage(2, getPageParam());
            }
            if (this.channelUserType_ != ChannelUserType.NEW.getNumber()) {
                codedOutputStream.writeEnum(3, this.channelUserType_);
            }
        }

        public static Builder newBuilder(YypGetChannelUserListReq yypGetChannelUserListReq) {
            // Starts from the default and copies every field set in the given message. The given
            // message itself is not changed.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetChannelUserListReq);
        }

        public static YypGetChannelUserListReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YypGetChannelUserListReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setPageParam(PageParam.Builder builder) {
            // The builder is built at this point, so changes made to it afterwards do not reach
            // this message.
            this.pageParam_ = builder.build();
        }

        public static YypGetChannelUserListReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetChannelUserListReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetChannelUserListReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YypGetChannelUserListReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface YypGetChannelUserListReqOrBuilder extends MessageLiteOrBuilder {
        ChannelUserType getChannelUserType();

        int getChannelUserTypeValue();

        PageParam getPageParam();

        long getUid();

        boolean hasPageParam();
    }
    /**
     * Implemented by both the message and its Builder, so code that only reads fields can take
     * either one.
     */
    public interface AvatarOrnamentOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *头像id
         * </pre>
         */
        long getAvatarId();

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        String getLogoUrl();

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        ByteString
        getLogoUrlBytes();

        /**
         * <pre>
         *权重
         * </pre>
         */
        int getWeight();

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        String getSvgaUrl();

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        ByteString
        getSvgaUrlBytes();

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        boolean getIsCur();
    }

    /**
     * <pre>
     *头像贴纸
     * </pre>
     */
    public static final class AvatarOrnament extends
            GeneratedMessageLite<AvatarOrnament, AvatarOrnament.Builder> implements
            AvatarOrnamentOrBuilder {

        /**
         * Private so that instances come only from the static default, NEW_MUTABLE_INSTANCE, or a
         * Builder.
         */
        private AvatarOrnament() {}

        /**
         * Field numbers are fixed by the wire format; changing one breaks tags 8, 18, 24, 34 and
         * 40 in MERGE_FROM_STREAM and every peer that reads these bytes.
         */
        public static final int AVATARID_FIELD_NUMBER = 1;
        private long avatarId_;

        /**
         * <pre>
         *头像id
         * </pre>
         */
        @Override
        public long getAvatarId() {
            return avatarId_;
        }

        /**
         * <pre>
         *头像id
         * </pre>
         */
        private void clearAvatarId() {

            avatarId_ = 0L;
        }

        /**
         * <pre>
         *头像id
         * </pre>
         */
        private void setAvatarId(long value) {

            avatarId_ = value;
        }

        public static final int LOGOURL_FIELD_NUMBER = 2;
        private String logoUrl_ = "";

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        @Override
        public String getLogoUrl() {
            return logoUrl_;
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        @Override
        public ByteString
        getLogoUrlBytes() {
            // Encodes the String again on every call, so each call returns a new ByteString built
            // from the current value.
            return ByteString.copyFromUtf8(logoUrl_);
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void clearLogoUrl() {

            // Resets to the default instance's value, which is also what a new instance starts
            // with, so a cleared field is skipped by writeTo.
            logoUrl_ = getDefaultInstance().getLogoUrl();
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void setLogoUrl(
                String value) {
            // Null is rejected rather than stored, because writeTo and getSerializedSize call
            // isEmpty() on this field; call clearLogoUrl to unset it.
            if (value == null) {
                throw new NullPointerException();
            }

            logoUrl_ = value;
        }

        /**
         * <pre>
         *贴纸url地址
         * </pre>
         *
         * <code>optional string logoUrl = 2;</code>
         */
        private void setLogoUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before anything is stored, so the field keeps
            // its old value if this throws.
            checkByteStringIsUtf8(value);

            logoUrl_ = value.toStringUtf8();
        }

        public static final int WEIGHT_FIELD_NUMBER = 3;
        private int weight_;

        /**
         * <pre>
         *权重
         * </pre>
         */
        @Override
        public int getWeight() {
            return weight_;
        }

        /**
         * <pre>
         *权重
         * </pre>
         */
        private void clearWeight() {

            weight_ = 0;
        }

        /**
         * <pre>
         *权重
         * </pre>
         */
        private void setWeight(int value) {

            weight_ = value;
        }

        public static final int SVGAURL_FIELD_NUMBER = 4;
        private String svgaUrl_ = "";

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        @Override
        public String getSvgaUrl() {
            return svgaUrl_;
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        @Override
        public ByteString
        getSvgaUrlBytes() {
            return ByteString.copyFromUtf8(svgaUrl_);
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void clearSvgaUrl() {

            svgaUrl_ = getDefaultInstance().getSvgaUrl();
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void setSvgaUrl(
                String value) {
            // Same rule as logoUrl: null is refused here, and clearSvgaUrl is the way to unset the
            // field.
            if (value == null) {
                throw new NullPointerException();
            }

            svgaUrl_ = value;
        }

        /**
         * <pre>
         *动效贴纸URL
         * </pre>
         *
         * <code>optional string svgaUrl = 4;</code>
         */
        private void setSvgaUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here and leaves svgaUrl_ unchanged.
            checkByteStringIsUtf8(value);

            svgaUrl_ = value.toStringUtf8();
        }

        public static final int ISCUR_FIELD_NUMBER = 5;
        private boolean isCur_;

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        @Override
        public boolean getIsCur() {
            return isCur_;
        }

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        private void clearIsCur() {

            isCur_ = false;
        }

        /**
         * <pre>
         *贴纸是否选中
         * </pre>
         *
         * <code>optional bool isCur = 5;</code>
         */
        private void setIsCur(boolean value) {

            isCur_ = value;
        }

        /**
         * Fields holding their default (0, empty, false) are not written, so a message with every
         * field at default serializes to zero bytes. Fields are written in ascending field-number
         * order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (avatarId_ != 0L) {
                output.writeInt64(1, avatarId_);
            }
            if (!logoUrl_.isEmpty()) {
                output.writeString(2, getLogoUrl());
            }
            if (weight_ != 0) {
                output.writeInt32(3, weight_);
            }
            if (!svgaUrl_.isEmpty()) {
                output.writeString(4, getSvgaUrl());
            }
            if (isCur_ != false) {
                output.writeBool(5, isCur_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet; any other value is returned unchanged,
            // so these conditions must stay in step with writeTo.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (avatarId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, avatarId_);
            }
            if (!logoUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getLogoUrl());
            }
            if (weight_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, weight_);
            }
            if (!svgaUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getSvgaUrl());
            }
            if (isCur_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(5, isCur_);
            }
            // Caching is sound only because the setters are private and the Builder copies the
            // instance before it changes anything.
            memoizedSerializedSize = size;
            return size;
        }

        public static AvatarOrnament parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Every parse entry point uses the immutable default as its prototype, so parsing
            // never changes DEFAULT_INSTANCE itself.
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarOrnament parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AvatarOrnament parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarOrnament parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AvatarOrnament parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AvatarOrnament parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field begins at 0, empty or false.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AvatarOrnament prototype) {
            // Merge semantics apply: fields of the prototype that hold their default do not count
            // as set and are not copied over.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *头像贴纸
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AvatarOrnament, Builder> implements
                AvatarOrnamentOrBuilder {
            // Construct using com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.newBuilder()
            private Builder() {
                // The Builder starts from DEFAULT_INSTANCE and takes its own mutable copy on the
                // first change.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *头像id
             * </pre>
             */
            @Override
            public long getAvatarId() {
                return instance.getAvatarId();
            }

            /**
             * <pre>
             *头像id
             * </pre>
             */
            public Builder setAvatarId(long value) {
                // copyOnWrite must come before the change so a message already returned by build()
                // is never modified.
                copyOnWrite();
                instance.setAvatarId(value);
                return this;
            }

            /**
             * <pre>
             *头像id
             * </pre>
             */
            public Builder clearAvatarId() {
                copyOnWrite();
                instance.clearAvatarId();
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            @Override
            public String getLogoUrl() {
                return instance.getLogoUrl();
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            @Override
            public ByteString
            getLogoUrlBytes() {
                return instance.getLogoUrlBytes();
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder setLogoUrl(
                    String value) {
                copyOnWrite();
                instance.setLogoUrl(value);
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder clearLogoUrl() {
                copyOnWrite();
                instance.clearLogoUrl();
                return this;
            }

            /**
             * <pre>
             *贴纸url地址
             * </pre>
             *
             * <code>optional string logoUrl = 2;</code>
             */
            public Builder setLogoUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogoUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            @Override
            public int getWeight() {
                return instance.getWeight();
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }

            /**
             * <pre>
             *权重
             * </pre>
             */
            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            @Override
            public String getSvgaUrl() {
                return instance.getSvgaUrl();
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            @Override
            public ByteString
            getSvgaUrlBytes() {
                return instance.getSvgaUrlBytes();
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder setSvgaUrl(
                    String value) {
                copyOnWrite();
                instance.setSvgaUrl(value);
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder clearSvgaUrl() {
                copyOnWrite();
                instance.clearSvgaUrl();
                return this;
            }

            /**
             * <pre>
             *动效贴纸URL
             * </pre>
             *
             * <code>optional string svgaUrl = 4;</code>
             */
            public Builder setSvgaUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSvgaUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            @Override
            public boolean getIsCur() {
                return instance.getIsCur();
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            public Builder setIsCur(boolean value) {
                copyOnWrite();
                instance.setIsCur(value);
                return this;
            }

            /**
             * <pre>
             *贴纸是否选中
             * </pre>
             *
             * <code>optional bool isCur = 5;</code>
             */
            public Builder clearIsCur() {
                copyOnWrite();
                instance.clearIsCur();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Each call returns a new mutable message that the runtime fills by parsing or
                // merging.
                case NEW_MUTABLE_INSTANCE: {
                    return new AvatarOrnament();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // All fields are scalars or Strings, so there is no list or map to freeze and
                // nothing to do here.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merge: a field counts as set only when it differs from its default. A 0, empty
                // or false value in other therefore never overwrites a value already set here.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor =
                            (GeneratedMessageLite.Visitor) arg0;
                    AvatarOrnament other = (AvatarOrnament) arg1;
                    avatarId_ = visitor.visitLong(
                            avatarId_ != 0L, avatarId_,
                            other.avatarId_ != 0L, other.avatarId_);
                    logoUrl_ = visitor.visitString(
                            !logoUrl_.isEmpty(), logoUrl_,
                            !other.logoUrl_.isEmpty(), other.logoUrl_);
                    weight_ = visitor.visitInt(
                            weight_ != 0, weight_,
                            other.weight_ != 0, other.weight_);
                    svgaUrl_ = visitor.visitString(
                            !svgaUrl_.isEmpty(), svgaUrl_,
                            !other.svgaUrl_.isEmpty(), other.svgaUrl_);
                    isCur_ = visitor.visitBoolean(
                            isCur_ != false, isCur_,
                            other.isCur_ != false, other.isCur_);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tag and value pairs until the end of input or until the skip call on an
                // unknown tag returns false.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. Example: field 2 as
                            // length-delimited gives 2 << 3 | 2 = 18.
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is not a valid field, and it is what the read returns at
                                // the end of input, so it ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tags not listed here land in this branch even though it is
                                // written before the numbered cases, because switch order does not
                                // matter. A false result from the skip call stops parsing.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, varint: 1 << 3 | 0 = 8.
                                case 8: {

                                    avatarId_ = input.readInt64();
                                    break;
                                }
                                // Field 2, length-delimited: 2 << 3 | 2 = 18. A repeated tag
                                // replaces the earlier value.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    logoUrl_ = s;
                                    break;
                                }
                                // Field 3, varint: 3 << 3 | 0 = 24.
                                case 24: {

                                    weight_ = input.readInt32();
                                    break;
                                }
                                // Field 4, length-delimited: 4 << 3 | 2 = 34.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    svgaUrl_ = s;
                                    break;
                                }
                                // Field 5, varint: 5 << 3 | 0 = 40.
                                case 40: {

                                    isCur_ = input.readBool();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so they are wrapped.
                            // The partly filled message travels with the exception so the caller
                            // can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // first, so callers only have to deal with one parse exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through to return the default instance
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // PARSER is volatile, so a thread that sees it non-null also sees it fully
                    // constructed.
                    if (PARSER == null) {    // double-checked locking
                        synchronized (AvatarOrnament.class) {
                            // Checked again under the lock so that two threads racing past the
                            // first check do not each create a parser.
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value with no case above.
            throw new UnsupportedOperationException();
        }


        private static final AvatarOrnament DEFAULT_INSTANCE;

        static {
            // Built once when the class loads and then made immutable. It is shared by every parse
            // call, newBuilder and clear call, so it must never be changed.
            DEFAULT_INSTANCE = new AvatarOrnament();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AvatarOrnament getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AvatarOrnament> PARSER;

        public static com.google.protobuf.Parser<AvatarOrnament> parser() {
            // Goes through the default instance so that this returns the same lazily created
            // PARSER as GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by MedalUser and its Builder, so code can read fields from either one.
     */
    public interface MedalUserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        long getMedalId();

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        long getUid();

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        String getMedalName();

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        ByteString
        getMedalNameBytes();

        String getIcon();

        ByteString
        getIconBytes();

        /**
         * <pre>
         * Logo
         * </pre>
         */
        String getLogo();

        /**
         * <pre>
         * Logo
         * </pre>
         */
        ByteString
        getLogoBytes();

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        long getRecvTime();

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        long getExpiredTime();

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        int getIsShow();

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        String getJumpUrl();

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        ByteString
        getJumpUrlBytes();

        int getWeight();

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        int getUsingStatus();

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        long getLevelId();
    }

    /**
     * A message of twelve numeric and string fields. Its setters are private and reached through
     * Builder, and parsing fills a fresh instance.
     */
    public static final class MedalUser extends
            GeneratedMessageLite<MedalUser, MedalUser.Builder> implements
            MedalUserOrBuilder {
        /**
         * Strings start as "" rather than null. This lets writeTo, getSerializedSize and the VISIT
         * step call isEmpty without a null check, and the setters keep it so by rejecting null.
         */
        private MedalUser() {
            medalName_ = "";
            icon_ = "";
            logo_ = "";
            jumpUrl_ = "";
        }

        /**
         * Field numbers are part of the wire format. Each must match its tag in MERGE_FROM_STREAM
         * and its number in writeTo and getSerializedSize.
         */
        public static final int MEDALID_FIELD_NUMBER = 1;
        private long medalId_;

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        @Override
        public long getMedalId() {
            return medalId_;
        }

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        private void setMedalId(long value) {

            medalId_ = value;
        }

        /**
         * <pre>
         * 徽章ID
         * </pre>
         */
        private void clearMedalId() {

            medalId_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        @Override
        public long getUid() {
            return uid_;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        private void setUid(long value) {

            uid_ = value;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int MEDALNAME_FIELD_NUMBER = 3;
        private String medalName_;

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        @Override
        public String getMedalName() {
            return medalName_;
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        @Override
        public ByteString
        getMedalNameBytes() {
            // A new ByteString is encoded from the String on every call. Callers that ask
            // repeatedly pay for the encoding each time.
            return ByteString.copyFromUtf8(medalName_);
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void setMedalName(
                String value) {
            // Null is refused so that medalName_ stays non-null, which writeTo and
            // getSerializedSize rely on.
            if (value == null) {
                throw new NullPointerException();
            }

            medalName_ = value;
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void clearMedalName() {

            // The default instance holds "", so this resets the field to the same empty value the
            // constructor sets.
            medalName_ = getDefaultInstance().getMedalName();
        }

        /**
         * <pre>
         * 徽章名称
         * </pre>
         */
        private void setMedalNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before conversion, so the stored String
            // encodes back to the same bytes.
            AbstractMessageLite.checkByteStringIsUtf8(value);

            medalName_ = value.toStringUtf8();
        }

        public static final int ICON_FIELD_NUMBER = 4;
        private String icon_;

        @Override
        public String getIcon() {
            return icon_;
        }

        @Override
        public ByteString
        getIconBytes() {
            return ByteString.copyFromUtf8(icon_);
        }

        private void setIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            icon_ = value;
        }

        private void clearIcon() {

            icon_ = getDefaultInstance().getIcon();
        }

        private void setIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            icon_ = value.toStringUtf8();
        }

        public static final int LOGO_FIELD_NUMBER = 5;
        private String logo_;

        /**
         * <pre>
         * Logo
         * </pre>
         */
        @Override
        public String getLogo() {
            return logo_;
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        @Override
        public ByteString
        getLogoBytes() {
            return ByteString.copyFromUtf8(logo_);
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void setLogo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            logo_ = value;
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void clearLogo() {

            logo_ = getDefaultInstance().getLogo();
        }

        /**
         * <pre>
         * Logo
         * </pre>
         */
        private void setLogoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            logo_ = value.toStringUtf8();
        }

        public static final int RECVTIME_FIELD_NUMBER = 6;
        private long recvTime_;

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        @Override
        public long getRecvTime() {
            return recvTime_;
        }

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        private void setRecvTime(long value) {

            recvTime_ = value;
        }

        /**
         * <pre>
         * 获取时间
         * </pre>
         */
        private void clearRecvTime() {

            recvTime_ = 0L;
        }

        public static final int EXPIREDTIME_FIELD_NUMBER = 7;
        private long expiredTime_;

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        @Override
        public long getExpiredTime() {
            return expiredTime_;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        private void setExpiredTime(long value) {

            expiredTime_ = value;
        }

        /**
         * <pre>
         * 过期时间
         * </pre>
         */
        private void clearExpiredTime() {

            expiredTime_ = 0L;
        }

        public static final int ISSHOW_FIELD_NUMBER = 8;
        private int isShow_;

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        @Override
        public int getIsShow() {
            return isShow_;
        }

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        private void setIsShow(int value) {

            isShow_ = value;
        }

        /**
         * <pre>
         * 是否展示
         * </pre>
         */
        private void clearIsShow() {

            isShow_ = 0;
        }

        public static final int JUMPURL_FIELD_NUMBER = 9;
        private String jumpUrl_;

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        @Override
        public String getJumpUrl() {
            return jumpUrl_;
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        @Override
        public ByteString
        getJumpUrlBytes() {
            return ByteString.copyFromUtf8(jumpUrl_);
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void setJumpUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            jumpUrl_ = value;
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void clearJumpUrl() {

            jumpUrl_ = getDefaultInstance().getJumpUrl();
        }

        /**
         * <pre>
         * 跳转URL
         * </pre>
         */
        private void setJumpUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            jumpUrl_ = value.toStringUtf8();
        }

        public static final int WEIGHT_FIELD_NUMBER = 10;
        private int weight_;

        @Override
        public int getWeight() {
            return weight_;
        }

        private void setWeight(int value) {

            weight_ = value;
        }

        private void clearWeight() {

            weight_ = 0;
        }

        public static final int USINGSTATUS_FIELD_NUMBER = 11;
        private int usingStatus_;

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        @Override
        public int getUsingStatus() {
            return usingStatus_;
        }

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        private void setUsingStatus(int value) {

            usingStatus_ = value;
        }

        /**
         * <pre>
         * 徽章使用状态
         * </pre>
         */
        private void clearUsingStatus() {

            usingStatus_ = 0;
        }

        public static final int LEVELID_FIELD_NUMBER = 12;
        private long levelId_;

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        @Override
        public long getLevelId() {
            return levelId_;
        }

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        private void setLevelId(long value) {

            levelId_ = value;
        }

        /**
         * <pre>
         * 徽章等级ID
         * </pre>
         */
        private void clearLevelId() {

            levelId_ = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Zero numbers and empty strings are never written. A field set to 0 or "" therefore
            // reads back exactly like one that was never set. Fields go out in ascending number
            // order, 1 to 12.
            if (medalId_ != 0L) {
                output.writeInt64(1, medalId_);
            }
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
            // getMedalName returns medalName_, so the emptiness test and the written value refer
            // to the same string.
            if (!medalName_.isEmpty()) {
                output.writeString(3, getMedalName());
            }
            if (!icon_.isEmpty()) {
                output.writeString(4, getIcon());
            }
            if (!logo_.isEmpty()) {
                output.writeString(5, getLogo());
            }
            if (recvTime_ != 0L) {
                output.writeInt64(6, recvTime_);
            }
            if (expiredTime_ != 0L) {
                output.writeInt64(7, expiredTime_);
            }
            if (isShow_ != 0) {
                output.writeInt32(8, isShow_);
            }
            if (!jumpUrl_.isEmpty()) {
                output.writeString(9, getJumpUrl());
            }
            if (weight_ != 0) {
                output.writeInt32(10, weight_);
            }
            if (usingStatus_ != 0) {
                output.writeInt32(11, usingStatus_);
            }
            if (levelId_ != 0L) {
                output.writeInt64(12, levelId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached size is reused, and -1 means it has not been computed yet. The cache holds
            // only while no field changes after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each condition here must match its counterpart in writeTo, field for field. If they
            // differ, the computed size and the bytes actually written disagree.
            if (medalId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, medalId_);
            }
            if (uid_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, uid_);
            }
            if (!medalName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getMedalName());
            }
            if (!icon_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getIcon());
            }
            if (!logo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getLogo());
            }
            if (recvTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(6, recvTime_);
            }
            if (expiredTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(7, expiredTime_);
            }
            if (isShow_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, isShow_);
            }
            if (!jumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getJumpUrl());
            }
            if (weight_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, weight_);
            }
            if (usingStatus_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, usingStatus_);
            }
            if (levelId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(12, levelId_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload decodes into a new message built from DEFAULT_INSTANCE. Each
         * throws InvalidProtocolBufferException or IOException on malformed or failing input.
         */
        public static MedalUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MedalUser parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MedalUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MedalUser parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MedalUser parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message, so it pairs with delimited writing and not
         * with plain writeTo output.
         */
        public static MedalUser parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MedalUser parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MedalUser parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return
                    DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                MedalUser prototype) {
            // Starts from the empty default and merges prototype in. Because the start is all
            // defaults, every non-default field of prototype carries over.
            return (Builder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Builder holds a mutable MedalUser in instance. Every setter and clear calls copyOnWrite
         * first, so a message already built from this builder is not changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MedalUser, Builder> implements
                MedalUserOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            @Override
            public long getMedalId() {
                return instance.getMedalId();
            }

            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            public Builder setMedalId(long value) {
                // This must run before the write. Without it, a message returned earlier by
                // build() would see this change.
                copyOnWrite();
                instance.setMedalId(value);
                return this;
            }

            /**
             * <pre>
             * 徽章ID
             * </pre>
             */
            public Builder clearMedalId() {
                copyOnWrite();
                instance.clearMedalId();
                return this;
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            /**
             * <pre>
             * 用户ID
             * </pre>
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            @Override
            public String getMedalName() {
                return instance.getMedalName();
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            @Override
            public ByteString
            getMedalNameBytes() {
                return instance.getMedalNameBytes();
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder setMedalName(
                    String value) {
                copyOnWrite();
                instance.setMedalName(value);
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder clearMedalName() {
                copyOnWrite();
                instance.clearMedalName();
                return this;
            }

            /**
             * <pre>
             * 徽章名称
             * </pre>
             */
            public Builder setMedalNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMedalNameBytes(value);
                return this;
            }

            @Override
            public String getIcon() {
                return instance.getIcon();
            }

            @Override
            public ByteString
            getIconBytes() {
                return instance.getIconBytes();
            }

            public Builder setIcon(
                    String value) {
                copyOnWrite();
                instance.setIcon(value);
                return this;
            }

            public Builder clearIcon() {
                copyOnWrite();
                instance.clearIcon();
                return this;
            }

            public Builder setIconBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconBytes(value);
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            @Override
            public String getLogo() {
                return instance.getLogo();
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            @Override
            public ByteString
            getLogoBytes() {
                return instance.getLogoBytes();
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder setLogo(
                    String value) {
                copyOnWrite();
                instance.setLogo(value);
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder clearLogo() {
                copyOnWrite();
                instance.clearLogo();
                return this;
            }

            /**
             * <pre>
             * Logo
             * </pre>
             */
            public Builder setLogoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLogoBytes(value);
                return this;
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            @Override
            public long getRecvTime() {
                return instance.getRecvTime();
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            public Builder setRecvTime(long value) {
                copyOnWrite();
                instance.setRecvTime(value);
                return this;
            }

            /**
             * <pre>
             * 获取时间
             * </pre>
             */
            public Builder clearRecvTime() {
                copyOnWrite();
                instance.clearRecvTime();
                return this;
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            @Override
            public long getExpiredTime() {
                return instance.getExpiredTime();
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            public Builder setExpiredTime(long value) {
                copyOnWrite();
                instance.setExpiredTime(value);
                return this;
            }

            /**
             * <pre>
             * 过期时间
             * </pre>
             */
            public Builder clearExpiredTime() {
                copyOnWrite();
                instance.clearExpiredTime();
                return this;
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            @Override
            public int getIsShow() {
                return instance.getIsShow();
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            public Builder setIsShow(int value) {
                copyOnWrite();
                instance.setIsShow(value);
                return this;
            }

            /**
             * <pre>
             * 是否展示
             * </pre>
             */
            public Builder clearIsShow() {
                copyOnWrite();
                instance.clearIsShow();
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            @Override
            public String getJumpUrl() {
                return instance.getJumpUrl();
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            @Override
            public ByteString
            getJumpUrlBytes() {
                return instance.getJumpUrlBytes();
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder setJumpUrl(
                    String value) {
                copyOnWrite();
                instance.setJumpUrl(value);
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder clearJumpUrl() {
                copyOnWrite();
                instance.clearJumpUrl();
                return this;
            }

            /**
             * <pre>
             * 跳转URL
             * </pre>
             */
            public Builder setJumpUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJumpUrlBytes(value);
                return this;
            }

            @Override
            public int getWeight() {
                return instance.getWeight();
            }

            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }

            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            @Override
            public int getUsingStatus() {
                return instance.getUsingStatus();
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            public Builder setUsingStatus(int value) {
                copyOnWrite();
                instance.setUsingStatus(value);
                return this;
            }

            /**
             * <pre>
             * 徽章使用状态
             * </pre>
             */
            public Builder clearUsingStatus() {
                copyOnWrite();
                instance.clearUsingStatus();
                return this;
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            @Override
            public long getLevelId() {
                return instance.getLevelId();
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            public Builder setLevelId(long value) {
                copyOnWrite();
                instance.setLevelId(value);
                return this;
            }

            /**
             * <pre>
             * 徽章等级ID
             * </pre>
             */
            public Builder clearLevelId() {
                copyOnWrite();
                instance.clearLevelId();
                return this;
            }
        }

        /**
         * This is the single dispatch point for creating instances and builders, merging, parsing,
         * and returning the default instance and the parser. Any operation not listed throws
         * UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Parsing and copyOnWrite start from this fresh mutable instance, never from
                    // DEFAULT_INSTANCE.
                    return new MedalUser();
                }
                case IS_INITIALIZED: {
                    // This case returns a non-null value for every instance, since no field here
                    // is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so nothing needs doing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // arg0 and arg1 must be a Visitor and a MedalUser, or the casts throw
                    // ClassCastException.
                    Visitor visitor = (Visitor) arg0;
                    MedalUser other = (MedalUser) arg1;
                    // Each field keeps its own value or takes other's as the visitor decides. A
                    // nonzero number or a non-empty string counts as present.
                    medalId_ = visitor.visitLong(medalId_ != 0, medalId_,
                            other.medalId_ != 0, other.medalId_);
                    uid_ = visitor.visitLong(uid_ != 0, uid_,
                            other.uid_ != 0, other.uid_);
                    medalName_ = visitor.visitString(
                            !medalName_.isEmpty(), medalName_,
                            !other.medalName_.isEmpty(), other.medalName_);
                    icon_ = visitor.visitString(
                            !icon_.isEmpty(), icon_,
                            !other.icon_.isEmpty(), other.icon_);
                    logo_ = visitor.visitString(
                            !logo_.isEmpty(), logo_,
                            !other.logo_.isEmpty(), other.logo_);
                    recvTime_ = visitor.visitLong(recvTime_ != 0, recvTime_,
                            other.recvTime_ != 0, other.recvTime_);
                    expiredTime_ = visitor.visitLong(expiredTime_ != 0, expiredTime_,
                            other.expiredTime_ != 0, other.expiredTime_);
                    isShow_ = visitor.visitInt(isShow_ != 0, isShow_,
                            other.isShow_ != 0, other.isShow_);
                    jumpUrl_ = visitor.visitString(
                            !jumpUrl_.isEmpty(), jumpUrl_,
                            !other.jumpUrl_.isEmpty(), other.jumpUrl_);
                    weight_ = visitor.visitInt(weight_ != 0, weight_,
                            other.weight_ != 0, other.weight_);
                    usingStatus_ = visitor.visitInt(usingStatus_ != 0, usingStatus_,
                            other.usingStatus_ != 0, other.usingStatus_);
                    levelId_ = visitor.visitLong(levelId_ != 0, levelId_,
                            other.levelId_ != 0, other.levelId_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 must be a CodedInputStream and arg1 an ExtensionRegistryLite. No
                    // extension is read, since every unknown tag goes to skipField.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type. So 8 is field 1 with
                            // type 0, 26 is (3 << 3) | 2, and 96 is (12 << 3) | 0. A tag of 0 ends
                            // the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // Fields 1, 2, 6, 7 and 12 share this reader. Each must stay
                                    // paired with the output.writeInt64 writes and CodedOutputStream.computeInt64Size
                                    // sizes for the same numbers.
                                    medalId_ = input.readInt64();
                                    break;
                                }
                                case 16: {
                                    uid_ = input.readInt64();
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2. Tags 34, 42 and 74 are
                                // fields 4, 5 and 9 with the same type, one for each string field.
                                case 26: {
                                    // The string is stored as read. Any UTF-8 checking on this
                                    // path happens inside input.readStringRequireUtf8, not in the setters above.
                                    String s = input.readStringRequireUtf8();

                                    medalName_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    icon_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    logo_ = s;
                                    break;
                                }
                                case 48: {
                                    recvTime_ = input.readInt64();
                                    break;
                                }
                                case 56: {
                                    expiredTime_ = input.readInt64();
                                    break;
                                }
                                case 64: {
                                    // Field 8 is read the same way as fields 10 and 11. Changing
                                    // one field's type means changing its reader here and its
                                    // calls in writeTo and getSerializedSize together.
                                    isShow_ = input.readInt32();
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    jumpUrl_ = s;
                                    break;
                                }
                                case 80: {
                                    weight_ = input.readInt32();
                                    break;
                                }
                                case 88: {
                                    usingStatus_ = input.readInt32();
                                    break;
                                }
                                // Tag 96 belongs to field 12. Changing LEVELID_FIELD_NUMBER
                                // without changing this case, writeTo and getSerializedSize would
                                // break round trips.
                                case 96: {
                                    levelId_ = input.readInt64();
                                    break;
                                }
                                // Unknown tags are skipped, so input carrying extra fields still
                                // parses. A false return stops the loop and keeps every field read
                                // so far.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception, so a caller
                            // can see what was decoded before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are rewrapped as InvalidProtocolBufferException,
                            // so callers get one exception type that also carries the partial
                            // message.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // When a stream merge falls through to here, the parsed values are in this
                    // instance. The default instance returned here is not the parse result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking. PARSER is volatile, so the unlocked read
                    // sees a fully built parser, and the lock lets only one thread create it.
                    if (PARSER == null) {
                        synchronized (MedalUser.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<MedalUser>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * This shared empty message is the base for parsing, for newBuilder and for clearing
         * string fields. The static block below makes it immutable right after creation.
         */
        private static final MedalUser DEFAULT_INSTANCE = new MedalUser();

        static {
            // Freezing the shared default keeps any holder of it from altering what every parse
            // and every builder starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MedalUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily on the first GET_PARSER request and reused after that.
         */
        private static volatile com.google.protobuf.Parser<MedalUser> PARSER;

        /**
         * Returns the same parser that GET_PARSER hands out, reached through the default instance.
         */
        public static com.google.protobuf.Parser<MedalUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  public interface UserNobleWealthStarInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 wealthScore = 1;</code>
     */
    long getWealthScore();

    /**
     * <code>int64 starShineScore = 2;</code>
     */
    long getStarShineScore();

    /**
     * <code>string wealthMedal = 3;</code>
     */
    String getWealthMedal();
    /**
     * <code>string wealthMedal = 3;</code>
     */
    ByteString
        getWealthMedalBytes();

    /**
     * <code>string starShineMedal = 4;</code>
     */
    String getStarShineMedal();
    /**
     * <code>string starShineMedal = 4;</code>
     */
    ByteString
        getStarShineMedalBytes();

    /**
     * <code>string starShineFontColor = 5;</code>
     */
    String getStarShineFontColor();
    /**
     * <code>string starShineFontColor = 5;</code>
     */
    ByteString
        getStarShineFontColorBytes();

    /**
     * <code>string starShineBgColor = 6;</code>
     */
    String getStarShineBgColor();
    /**
     * <code>string starShineBgColor = 6;</code>
     */
    ByteString
        getStarShineBgColorBytes();

    /**
     * <code>string wealthBgColor = 7;</code>
     */
    String getWealthBgColor();
    /**
     * <code>string wealthBgColor = 7;</code>
     */
    ByteString
        getWealthBgColorBytes();

    /**
     * <code>string wealthFontColor = 8;</code>
     */
    String getWealthFontColor();
    /**
     * <code>string wealthFontColor = 8;</code>
     */
    ByteString
        getWealthFontColorBytes();

    /**
     * <code>int32 wealthLevel = 9;</code>
     */
    int getWealthLevel();

    /**
     * <code>int32 starShineLevel = 10;</code>
     */
    int getStarShineLevel();

    /**
     * <code>int64 wealthMedalId = 11;</code>
     */
    long getWealthMedalId();

    /**
     * <code>int64 starShineMedalId = 12;</code>
     */
    long getStarShineMedalId();

    /**
     * <code>string wealthJumpUrl = 13;</code>
     */
    String getWealthJumpUrl();
    /**
     * <code>string wealthJumpUrl = 13;</code>
     */
    ByteString
        getWealthJumpUrlBytes();

    /**
     * <code>string starShineJumpUrl = 14;</code>
     */
    String getStarShineJumpUrl();
    /**
     * <code>string starShineJumpUrl = 14;</code>
     */
    ByteString
        getStarShineJumpUrlBytes();
  }
  /**
   * Holds two parallel groups of fields, wealth and star shine, each with a score, level, medal,
   * medal id, colours and jump URL. The numbers 1 to 14 are the wire field numbers and must not be
   * reused with another meaning.
   */
  public  static final class UserNobleWealthStarInfo extends
      GeneratedMessageLite<UserNobleWealthStarInfo, UserNobleWealthStarInfo.Builder> implements
      UserNobleWealthStarInfoOrBuilder {
    public static final int WEALTHSCORE_FIELD_NUMBER = 1;
    private long wealthScore_;
    public static final int STARSHINESCORE_FIELD_NUMBER = 2;
    private long starShineScore_;
    public static final int WEALTHMEDAL_FIELD_NUMBER = 3;
    /**
     * String fields start as "" so none of them is ever null.
     */
    private String wealthMedal_ = "";
    public static final int STARSHINEMEDAL_FIELD_NUMBER = 4;
    private String starShineMedal_ = "";
    public static final int STARSHINEFONTCOLOR_FIELD_NUMBER = 5;
    private String starShineFontColor_ = "";
    public static final int STARSHINEBGCOLOR_FIELD_NUMBER = 6;
    private String starShineBgColor_ = "";
    public static final int WEALTHBGCOLOR_FIELD_NUMBER = 7;
    private String wealthBgColor_ = "";
    public static final int WEALTHFONTCOLOR_FIELD_NUMBER = 8;
    private String wealthFontColor_ = "";
    public static final int WEALTHLEVEL_FIELD_NUMBER = 9;
    private int wealthLevel_;
    public static final int STARSHINELEVEL_FIELD_NUMBER = 10;
    private int starShineLevel_;
    public static final int WEALTHMEDALID_FIELD_NUMBER = 11;
    private long wealthMedalId_;
    public static final int STARSHINEMEDALID_FIELD_NUMBER = 12;
    private long starShineMedalId_;
    public static final int WEALTHJUMPURL_FIELD_NUMBER = 13;
    private String wealthJumpUrl_ = "";
    public static final int STARSHINEJUMPURL_FIELD_NUMBER = 14;
    private String starShineJumpUrl_ = "";

    private static final UserNobleWealthStarInfo DEFAULT_INSTANCE = new UserNobleWealthStarInfo();

    /**
     * Created lazily; volatile so that a parser published by one thread is seen fully built by
     * others.
     */
    private static volatile Parser<UserNobleWealthStarInfo> PARSER;

        static {
            // Frozen once at class load. Every getDefaultInstance caller, parse entry point and
            // newBuilder shares this one instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserNobleWealthStarInfo() {
        }

        /**
         * Resets to the default instance's value. Its strings are never set, so that is the
         * initial "". Nothing is written for the field afterwards.
         */
        private void clearStarShineBgColor() {
            this.starShineBgColor_ = getDefaultInstance().getStarShineBgColor();
        }

        private void clearStarShineFontColor() {
            this.starShineFontColor_ = getDefaultInstance().getStarShineFontColor();
        }

        private void clearStarShineJumpUrl() {
            this.starShineJumpUrl_ = getDefaultInstance().getStarShineJumpUrl();
        }

        /**
         * Zero is the default, so a cleared number is left out of the output just like one never
         * set.
         */
        private void clearStarShineLevel() {
            this.starShineLevel_ = 0;
        }

        private void clearStarShineMedal() {
            this.starShineMedal_ = getDefaultInstance().getStarShineMedal();
        }

        private void clearStarShineMedalId() {
            this.starShineMedalId_ = 0;
        }

        private void clearStarShineScore() {
            this.starShineScore_ = 0;
        }

        private void clearWealthBgColor() {
            this.wealthBgColor_ = getDefaultInstance().getWealthBgColor();
        }

        private void clearWealthFontColor() {
            this.wealthFontColor_ = getDefaultInstance().getWealthFontColor();
        }

        private void clearWealthJumpUrl() {
            this.wealthJumpUrl_ = getDefaultInstance().getWealthJumpUrl();
        }

        private void clearWealthLevel() {
            this.wealthLevel_ = 0;
        }

        private void clearWealthMedal() {
            this.wealthMedal_ = getDefaultInstance().getWealthMedal();
        }

        private void clearWealthMedalId() {
            this.wealthMedalId_ = 0;
        }

        private void clearWealthScore() {
            this.wealthScore_ = 0;
        }

        public static UserNobleWealthStarInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call returns a separate builder seeded from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a length prefix first and then exactly that many bytes, so several messages can
         * share one stream.
         */
        public static UserNobleWealthStarInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * All parse overloads start from DEFAULT_INSTANCE. Fields missing from the input come back
         * as 0 or "".
         */
        public static UserNobleWealthStarInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<UserNobleWealthStarInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Null is rejected with a NullPointerException rather than stored. The field stays
         * unchanged in that case.
         */
        private void setStarShineBgColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineBgColor_ = value;
        }

        /**
         * Byte input must be valid UTF-8. The check runs before conversion, so a bad value throws
         * and the field keeps its old contents.
         */
        private void setStarShineBgColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineBgColor_ = value.toStringUtf8();
        }

        private void setStarShineFontColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineFontColor_ = value;
        }

        private void setStarShineFontColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineFontColor_ = value.toStringUtf8();
        }

        private void setStarShineJumpUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineJumpUrl_ = value;
        }

        private void setStarShineJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineJumpUrl_ = value.toStringUtf8();
        }

        /**
         * Any int is accepted, including negative values. Only 0 counts as unset when writing.
         */
        private void setStarShineLevel(int value) {
            this.starShineLevel_ = value;
        }

        private void setStarShineMedal(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.starShineMedal_ = value;
        }

        private void setStarShineMedalBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.starShineMedal_ = value.toStringUtf8();
        }

        /**
         * Any long is accepted. Only 0 counts as unset when writing.
         */
        private void setStarShineMedalId(long value) {
            this.starShineMedalId_ = value;
        }

        private void setStarShineScore(long value) {
            this.starShineScore_ = value;
        }

        private void setWealthBgColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthBgColor_ = value;
        }

        private void setWealthBgColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthBgColor_ = value.toStringUtf8();
        }

        private void setWealthFontColor(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthFontColor_ = value;
        }

        private void setWealthFontColorBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthFontColor_ = value.toStringUtf8();
        }

        private void setWealthJumpUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthJumpUrl_ = value;
        }

        private void setWealthJumpUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthJumpUrl_ = value.toStringUtf8();
        }

        private void setWealthLevel(int value) {
            this.wealthLevel_ = value;
        }

        private void setWealthMedal(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.wealthMedal_ = value;
        }

        private void setWealthMedalBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.wealthMedal_ = value.toStringUtf8();
        }

        private void setWealthMedalId(long value) {
            this.wealthMedalId_ = value;
        }

        private void setWealthScore(long value) {
            this.wealthScore_ = value;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Any non-null result counts as initialized. No field here is checked, so every
                // instance, including an empty one, passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    UserNobleWealthStarInfo other = (UserNobleWealthStarInfo) arg1;
                    // Each field pair passes "is set" flags, where set means nonzero or nonempty.
                    // The visitor uses them to choose between this value and the other one, so a
                    // zero or empty field in other never signals a value.
                    this.wealthScore_ = visitor.visitLong(this.wealthScore_ != 0, this.wealthScore_, other.wealthScore_ != 0, other.wealthScore_);
                    this.starShineScore_ = visitor.visitLong(this.starShineScore_ != 0, this.starShineScore_, other.starShineScore_ != 0, other.starShineScore_);
                    this.wealthMedal_ = visitor.visitString(!this.wealthMedal_.isEmpty(), this.wealthMedal_, !other.wealthMedal_.isEmpty(), other.wealthMedal_);
                    this.starShineMedal_ = visitor.visitString(!this.starShineMedal_.isEmpty(), this.starShineMedal_, !other.starShineMedal_.isEmpty(), other.starShineMedal_);
                    this.starShineFontColor_ = visitor.visitString(!this.starShineFontColor_.isEmpty(), this.starShineFontColor_, !other.starShineFontColor_.isEmpty(), other.starShineFontColor_);
                    this.starShineBgColor_ = visitor.visitString(!this.starShineBgColor_.isEmpty(), this.starShineBgColor_, !other.starShineBgColor_.isEmpty(), other.starShineBgColor_);
                    this.wealthBgColor_ = visitor.visitString(!this.wealthBgColor_.isEmpty(), this.wealthBgColor_, !other.wealthBgColor_.isEmpty(), other.wealthBgColor_);
                    this.wealthFontColor_ = visitor.visitString(!this.wealthFontColor_.isEmpty(), this.wealthFontColor_, !other.wealthFontColor_.isEmpty(), other.wealthFontColor_);
                    this.wealthLevel_ = visitor.visitInt(this.wealthLevel_ != 0, this.wealthLevel_, other.wealthLevel_ != 0, other.wealthLevel_);
                    this.starShineLevel_ = visitor.visitInt(this.starShineLevel_ != 0, this.starShineLevel_, other.starShineLevel_ != 0, other.starShineLevel_);
                    this.wealthMedalId_ = visitor.visitLong(this.wealthMedalId_ != 0, this.wealthMedalId_, other.wealthMedalId_ != 0, other.wealthMedalId_);
                    this.starShineMedalId_ = visitor.visitLong(this.starShineMedalId_ != 0, this.starShineMedalId_, other.starShineMedalId_ != 0, other.starShineMedalId_);
                    this.wealthJumpUrl_ = visitor.visitString(!this.wealthJumpUrl_.isEmpty(), this.wealthJumpUrl_, !other.wealthJumpUrl_.isEmpty(), other.wealthJumpUrl_);
                    this.starShineJumpUrl_ = visitor.visitString(!this.starShineJumpUrl_.isEmpty(), this.starShineJumpUrl_, !other.starShineJumpUrl_.isEmpty(), other.starShineJumpUrl_);
                    MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A key is the field number shifted left by three, ORed with the wire
                            // type. For example, 8 = (1 << 3) | 0 is field 1 as a varint, and 26 =
                            // (3 << 3) | 2 is field 3 as length-delimited. A key of 0 is never a
                            // valid field, so it ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // If the same field appears more than once in the input, each case
                                // simply assigns, so the last value wins. Fields absent from the
                                // input keep whatever this instance already held.
                                case 8:
                                    this.wealthScore_ = input.readInt64();
                                    break;
                                case 16:
                                    this.starShineScore_ = input.readInt64();
                                    break;
                                case 26:
                                    this.wealthMedal_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    this.starShineMedal_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.starShineFontColor_ = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.starShineBgColor_ = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.wealthBgColor_ = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.wealthFontColor_ = input.readStringRequireUtf8();
                                    break;
                                // Fields 9 and 10 are the two int levels. The score and medal id
                                // fields, 1, 2, 11 and 12, hold longs.
                                case 72:
                                    this.wealthLevel_ = input.readInt32();
                                    break;
                                case 80:
                                    this.starShineLevel_ = input.readInt32();
                                    break;
                                case 88:
                                    this.wealthMedalId_ = input.readInt64();
                                    break;
                                case 96:
                                    this.starShineMedalId_ = input.readInt64();
                                    break;
                                // 106 = (13 << 3) | 2 and 114 = (14 << 3) | 2 are the two jump URL
                                // strings.
                                case 106:
                                    this.wealthJumpUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 114:
                                    this.starShineJumpUrl_ = input.readStringRequireUtf8();
                                    break;
                                // Keys not listed above go to input.skipField. A true result keeps
                                // reading; a false result stops the loop with the fields read so
                                // far kept.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case NEW_MUTABLE_INSTANCE:
                    // A fresh instance holds all defaults: zeros and "".
                    return new UserNobleWealthStarInfo();
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    // This is double-checked locking. PARSER is volatile so another thread never
                    // sees a half-built parser. The local copy avoids a second volatile read on
                    // the common path. At most one parser is ever stored.
                    Parser<UserNobleWealthStarInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserNobleWealthStarInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // All fields are scalars or strings, with no repeated or map fields, so there is
                // nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once cached, the size is returned
            // without recounting, so the conditions and field numbers here must match writeTo
            // exactly. Otherwise a declared length would disagree with the bytes written.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Zero numbers and empty strings are neither counted nor written. After a round trip,
            // an unset field and one explicitly set to 0 or "" read back the same.
            if (this.wealthScore_ != 0) {
                size += CodedOutputStream.computeInt64Size(1, this.wealthScore_);
            }
            if (this.starShineScore_ != 0) {
                size += CodedOutputStream.computeInt64Size(2, this.starShineScore_);
            }
            if (!this.wealthMedal_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getWealthMedal());
            }
            if (!this.starShineMedal_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getStarShineMedal());
            }
            if (!this.starShineFontColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getStarShineFontColor());
            }
            if (!this.starShineBgColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getStarShineBgColor());
            }
            if (!this.wealthBgColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getWealthBgColor());
            }
            if (!this.wealthFontColor_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getWealthFontColor());
            }
            // The levels are sized with CodedOutputStream.computeInt32Size, while the long fields use
            // CodedOutputStream.computeInt64Size.
            if (this.wealthLevel_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.wealthLevel_);
            }
            if (this.starShineLevel_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, this.starShineLevel_);
            }
            if (this.wealthMedalId_ != 0) {
                size += CodedOutputStream.computeInt64Size(11, this.wealthMedalId_);
            }
            if (this.starShineMedalId_ != 0) {
                size += CodedOutputStream.computeInt64Size(12, this.starShineMedalId_);
            }
            if (!this.wealthJumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getWealthJumpUrl());
            }
            if (!this.starShineJumpUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(14, getStarShineJumpUrl());
            }
            // Stored so that later calls, including the one made before writing, skip the recount.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getStarShineBgColor() {
            return this.starShineBgColor_;
        }

        /**
         * A new ByteString is built from the String on every call. Nothing is cached, so repeated
         * calls re-encode the text.
         */
        @Override
        public ByteString getStarShineBgColorBytes() {
            return ByteString.copyFromUtf8(this.starShineBgColor_);
        }

        @Override
        public String getStarShineFontColor() {
            return this.starShineFontColor_;
        }

        @Override
        public ByteString getStarShineFontColorBytes() {
            return ByteString.copyFromUtf8(this.starShineFontColor_);
        }

        @Override
        public String getStarShineJumpUrl() {
            return this.starShineJumpUrl_;
        }

        @Override
        public ByteString getStarShineJumpUrlBytes() {
            return ByteString.copyFromUtf8(this.starShineJumpUrl_);
        }

        @Override
        public int getStarShineLevel() {
            return this.starShineLevel_;
        }

        @Override
        public String getStarShineMedal() {
            return this.starShineMedal_;
        }

        @Override
        public ByteString getStarShineMedalBytes() {
            return ByteString.copyFromUtf8(this.starShineMedal_);
        }

        @Override
        public long getStarShineMedalId() {
            return this.starShineMedalId_;
        }

        @Override
        public long getStarShineScore() {
            return this.starShineScore_;
        }

        @Override
        public String getWealthBgColor() {
            return this.wealthBgColor_;
        }

        @Override
        public ByteString getWealthBgColorBytes() {
            return ByteString.copyFromUtf8(this.wealthBgColor_);
        }

        @Override
        public String getWealthFontColor() {
            return this.wealthFontColor_;
        }

        @Override
        public ByteString getWealthFontColorBytes() {
            return ByteString.copyFromUtf8(this.wealthFontColor_);
        }

        @Override
        public String getWealthJumpUrl() {
            return this.wealthJumpUrl_;
        }

        @Override
        public ByteString getWealthJumpUrlBytes() {
            return ByteString.copyFromUtf8(this.wealthJumpUrl_);
        }

        @Override
        public int getWealthLevel() {
            return this.wealthLevel_;
        }

        @Override
        public String getWealthMedal() {
            return this.wealthMedal_;
        }

        @Override
        public ByteString getWealthMedalBytes() {
            return ByteString.copyFromUtf8(this.wealthMedal_);
        }

        @Override
        public long getWealthMedalId() {
            return this.wealthMedalId_;
        }

        @Override
        public long getWealthScore() {
            return this.wealthScore_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number, in the same order and under the same
            // conditions that getSerializedSize counts.
            if (this.wealthScore_ != 0) {
                output.writeInt64(1, this.wealthScore_);
            }
            if (this.starShineScore_ != 0) {
                output.writeInt64(2, this.starShineScore_);
            }
            if (!this.wealthMedal_.isEmpty()) {
                output.writeString(3, getWealthMedal());
            }
            if (!this.starShineMedal_.isEmpty()) {
                output.writeString(4, getStarShineMedal());
            }
            if (!this.starShineFontColor_.isEmpty()) {
                output.writeString(5, getStarShineFontColor());
            }
            if (!this.starShineBgColor_.isEmpty()) {
                output.writeString(6, getStarShineBgColor());
            }
            if (!this.wealthBgColor_.isEmpty()) {
                output.writeString(7, getWealthBgColor());
            }
            if (!this.wealthFontColor_.isEmpty()) {
                output.writeString(8, getWealthFontColor());
            }
            if (this.wealthLevel_ != 0) {
                output.writeInt32(9, this.wealthLevel_);
            }
            if (this.starShineLevel_ != 0) {
                output.writeInt32(10, this.starShineLevel_);
            }
            if (this.wealthMedalId_ != 0) {
                output.writeInt64(11, this.wealthMedalId_);
            }
            if (this.starShineMedalId_ != 0) {
                output.writeInt64(12, this.starShineMedalId_);
            }
            if (!this.wealthJumpUrl_.isEmpty()) {
                output.writeString(13, getWealthJumpUrl());
            }
            if (!this.starShineJumpUrl_.isEmpty()) {
                output.writeString(14, getStarShineJumpUrl());
            }
        }

        /**
         * The builder starts at defaults, then takes every nonzero or nonempty field of prototype.
         */
        public static Builder newBuilder(UserNobleWealthStarInfo prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static UserNobleWealthStarInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserNobleWealthStarInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserNobleWealthStarInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(InputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserNobleWealthStarInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserNobleWealthStarInfo parseFrom(CodedInputStream input) throws IOException {
            return (UserNobleWealthStarInfo) parseFrom(DEFAULT_INSTANCE, input);
        }

		public static UserNobleWealthStarInfo parseFrom(com.google.protobuf.CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
			// DEFAULT_INSTANCE only tells the library which message type to build; the parsed
			// result is a new message. Malformed bytes throw InvalidProtocolBufferException, a
			// subclass of IOException, rather than returning a partial message.
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/** Builder that copies the message on first write and forwards each call to it. */
		public static final class Builder extends GeneratedMessageLite.Builder<UserNobleWealthStarInfo, Builder> implements UserNobleWealthStarInfoOrBuilder {
			/**
			 * Private, so the builder cannot be created from outside this class, and every builder
			 * starts from DEFAULT_INSTANCE rather than a caller-supplied message.
			 */
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			@Override
			public String getWealthMedal() {
				// Reads skip copyOnWrite because they change nothing. Before any setter runs they
				// return DEFAULT_INSTANCE's values, so a fresh builder reports the field defaults.
				return instance.getWealthMedal();
			}

			@Override
			public ByteString getWealthMedalBytes() {
				return instance.getWealthMedalBytes();
			}

			public Builder setWealthMedal(String value) {
				// copyOnWrite must run before the write. Until the first copy, instance may be the
				// shared DEFAULT_INSTANCE or a message already returned by build(), and writing to
				// it directly would change objects other code holds.
				copyOnWrite();
				instance.setWealthMedal(value);
				// Returns this so setters can be chained. Each chained call still goes through
				// copyOnWrite, which copies only when the current instance is shared.
				return this;
			}

			public Builder setWealthMedalBytes(ByteString value) {
				// The ByteString form writes the same field as setWealthMedal. The same pairing
				// holds for the other string fields, so the last call of either form wins.
				copyOnWrite();
				instance.setWealthMedalBytes(value);
				return this;
			}

			public Builder clearWealthMedal() {
				// Like every clear in this builder, this copies first and then resets only this
				// field. The other fields keep their values.
				copyOnWrite();
				instance.clearWealthMedal();
				return this;
			}


			@Override
			public long getWealthMedalId() {
				return instance.getWealthMedalId();
			}

			public Builder setWealthMedalId(long value) {
				copyOnWrite();
				instance.setWealthMedalId(value);
				return this;
			}

			public Builder clearWealthMedalId() {
				copyOnWrite();
				instance.clearWealthMedalId();
				return this;
			}


			@Override
			public long getWealthScore() {
				return instance.getWealthScore();
			}

			public Builder setWealthScore(long value) {
				copyOnWrite();
				instance.setWealthScore(value);
				return this;
			}

			public Builder clearWealthScore() {
				copyOnWrite();
				instance.clearWealthScore();
				return this;
			}


			@Override
			public String getWealthJumpUrl() {
				return instance.getWealthJumpUrl();
			}

			@Override
			public ByteString getWealthJumpUrlBytes() {
				return instance.getWealthJumpUrlBytes();
			}

			public Builder setWealthJumpUrl(String value) {
				copyOnWrite();
				instance.setWealthJumpUrl(value);
				return this;
			}

			public Builder setWealthJumpUrlBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthJumpUrlBytes(value);
				return this;
			}

			public Builder clearWealthJumpUrl() {
				copyOnWrite();
				instance.clearWealthJumpUrl();
				return this;
			}


			@Override
			public String getWealthFontColor() {
				return instance.getWealthFontColor();
			}

			@Override
			public ByteString getWealthFontColorBytes() {
				return instance.getWealthFontColorBytes();
			}

			public Builder setWealthFontColor(String value) {
				copyOnWrite();
				instance.setWealthFontColor(value);
				return this;
			}

			public Builder setWealthFontColorBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthFontColorBytes(value);
				return this;
			}

			public Builder clearWealthFontColor() {
				copyOnWrite();
				instance.clearWealthFontColor();
				return this;
			}


			@Override
			public String getWealthBgColor() {
				return instance.getWealthBgColor();
			}

			@Override
			public ByteString getWealthBgColorBytes() {
				return instance.getWealthBgColorBytes();
			}

			public Builder setWealthBgColor(String value) {
				copyOnWrite();
				instance.setWealthBgColor(value);
				return this;
			}

			public Builder setWealthBgColorBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthBgColorBytes(value);
				return this;
			}

			public Builder clearWealthBgColor() {
				copyOnWrite();
				instance.clearWealthBgColor();
				return this;
			}


			@Override
			public int getWealthLevel() {
				return instance.getWealthLevel();
			}

			public Builder setWealthLevel(int value) {
				copyOnWrite();
				instance.setWealthLevel(value);
				return this;
			}

			public Builder clearWealthLevel() {
				copyOnWrite();
				instance.clearWealthLevel();
				return this;
			}


			@Override
			public String getStarShineMedal() {
				return instance.getStarShineMedal();
			}

			@Override
			public ByteString getStarShineMedalBytes() {
				return instance.getStarShineMedalBytes();
			}

			public Builder setStarShineMedal(String value) {
				copyOnWrite();
				instance.setStarShineMedal(value);
				return this;
			}

			public Builder setStarShineMedalBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineMedalBytes(value);
				return this;
			}

			public Builder clearStarShineMedal() {
				copyOnWrite();
				instance.clearStarShineMedal();
				return this;
			}


			@Override
			public long getStarShineMedalId() {
				return instance.getStarShineMedalId();
			}

			public Builder setStarShineMedalId(long value) {
				copyOnWrite();
				instance.setStarShineMedalId(value);
				return this;
			}

			public Builder clearStarShineMedalId() {
				copyOnWrite();
				instance.clearStarShineMedalId();
				return this;
			}


			@Override
			public long getStarShineScore() {
				return instance.getStarShineScore();
			}

			public Builder setStarShineScore(long value) {
				copyOnWrite();
				instance.setStarShineScore(value);
				return this;
			}

			public Builder clearStarShineScore() {
				copyOnWrite();
				instance.clearStarShineScore();
				return this;
			}


			@Override
			public String getStarShineJumpUrl() {
				return instance.getStarShineJumpUrl();
			}

			@Override
			public ByteString getStarShineJumpUrlBytes() {
				return instance.getStarShineJumpUrlBytes();
			}

			public Builder setStarShineJumpUrl(String value) {
				copyOnWrite();
				instance.setStarShineJumpUrl(value);
				return this;
			}

			public Builder setStarShineJumpUrlBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineJumpUrlBytes(value);
				return this;
			}

			public Builder clearStarShineJumpUrl() {
				copyOnWrite();
				instance.clearStarShineJumpUrl();
				return this;
			}


			@Override
			public String getStarShineFontColor() {
				return instance.getStarShineFontColor();
			}

			@Override
			public ByteString getStarShineFontColorBytes() {
				return instance.getStarShineFontColorBytes();
			}

			public Builder setStarShineFontColor(String value) {
				copyOnWrite();
				instance.setStarShineFontColor(value);
				return this;
			}

			public Builder setStarShineFontColorBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineFontColorBytes(value);
				return this;
			}

			public Builder clearStarShineFontColor() {
				copyOnWrite();
				instance.clearStarShineFontColor();
				return this;
			}


			@Override
			public String getStarShineBgColor() {
				return instance.getStarShineBgColor();
			}

			@Override
			public ByteString getStarShineBgColorBytes() {
				return instance.getStarShineBgColorBytes();
			}

			public Builder setStarShineBgColor(String value) {
				copyOnWrite();
				instance.setStarShineBgColor(value);
				return this;
			}

			public Builder setStarShineBgColorBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineBgColorBytes(value);
				return this;
			}

			public Builder clearStarShineBgColor() {
				copyOnWrite();
				instance.clearStarShineBgColor();
				return this;
			}


			@Override
			public int getStarShineLevel() {
				return instance.getStarShineLevel();
			}

			public Builder setStarShineLevel(int value) {
				copyOnWrite();
				instance.setStarShineLevel(value);
				return this;
			}

			public Builder clearStarShineLevel() {
				copyOnWrite();
				instance.clearStarShineLevel();
				return this;
			}


		}
  }
  public interface RoleSkillOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 uid = 1;</code>
     */
    long getUid();

    /**
     * <code>int32 type = 2;</code>
     */
    int getType();

    /**
     * <code>string typeId = 3;</code>
     */
    String getTypeId();
    /**
     * <code>string typeId = 3;</code>
     */
    ByteString
        getTypeIdBytes();

    /**
     * <code>string id = 4;</code>
     */
    String getId();
    /**
     * <code>string id = 4;</code>
     */
    ByteString
        getIdBytes();

    /**
     * <code>string name = 5;</code>
     */
    String getName();
    /**
     * <code>string name = 5;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>string text = 6;</code>
     */
    String getText();
    /**
     * <code>string text = 6;</code>
     */
    ByteString
        getTextBytes();

    /**
     * <code>string logo = 7;</code>
     */
    String getLogo();
    /**
     * <code>string logo = 7;</code>
     */
    ByteString
        getLogoBytes();

    /**
     * <code>string remark = 8;</code>
     */
    String getRemark();
    /**
     * <code>string remark = 8;</code>
     */
    ByteString
        getRemarkBytes();

    /**
     * <code>string url = 9;</code>
     */
    String getUrl();
    /**
     * <code>string url = 9;</code>
     */
    ByteString
        getUrlBytes();
  }
  /**
   * Once built, a RoleSkill is not changed; new values go through Builder. Zero and empty values
   * mean unset and are never sent on the wire.
   */
  public  static final class RoleSkill extends
      GeneratedMessageLite<RoleSkill, RoleSkill.Builder> implements
      RoleSkillOrBuilder {
    /**
     * All strings start as "" rather than null, so writeTo, getSerializedSize and the merge step
     * can call isEmpty without a null check.
     */
    private RoleSkill() {
      typeId_ = "";
      id_ = "";
      name_ = "";
      text_ = "";
      logo_ = "";
      remark_ = "";
      url_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    /**
     * <code>int64 uid = 1;</code>
     */
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      uid_ = value;
    }
    private void clearUid() {
      uid_ = 0L;
    }
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>int32 type = 2;</code>
     */
    public int getType() {
      return type_;
    }
    private void setType(int value) {
      type_ = value;
    }
    private void clearType() {
      type_ = 0;
    }
    public static final int TYPEID_FIELD_NUMBER = 3;
    private String typeId_;
    /**
     * <code>string typeId = 3;</code>
     */
    public String getTypeId() {
      return typeId_;
    }
    /**
     * <code>string typeId = 3;</code>
     */
    public ByteString
        getTypeIdBytes() {
      // A fresh UTF-8 encoding is made on every call, so a caller reading the bytes repeatedly
      // should keep the result.
      return ByteString.copyFromUtf8(typeId_);
    }
    /**
     * Null is refused here, which keeps the rule that no string field is ever null.
     */
    private void setTypeId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      typeId_ = value;
    }
    private void clearTypeId() {
      // This resets the field to the default instance's value, the empty string, so it is left out
      // on the next write.
      typeId_ = getDefaultInstance().getTypeId();
    }
    /**
     * A ByteString that is not valid UTF-8 is rejected with an exception, so the stored String
     * always encodes back to the same bytes.
     */
    private void setTypeIdBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      typeId_ = value.toStringUtf8();
    }
    public static final int ID_FIELD_NUMBER = 4;
    private String id_;
    /**
     * <code>string id = 4;</code>
     */
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 4;</code>
     */
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      id_ = value;
    }
    private void clearId() {
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }
    public static final int NAME_FIELD_NUMBER = 5;
    private String name_;
    /**
     * <code>string name = 5;</code>
     */
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 5;</code>
     */
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
    }
    private void clearName() {
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }
    public static final int TEXT_FIELD_NUMBER = 6;
    private String text_;
    /**
     * <code>string text = 6;</code>
     */
    public String getText() {
      return text_;
    }
    /**
     * <code>string text = 6;</code>
     */
    public ByteString
        getTextBytes() {
      return ByteString.copyFromUtf8(text_);
    }
    private void setText(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      text_ = value;
    }
    private void clearText() {
      text_ = getDefaultInstance().getText();
    }
    private void setTextBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
    }
    public static final int LOGO_FIELD_NUMBER = 7;
    private String logo_;
    /**
     * <code>string logo = 7;</code>
     */
    public String getLogo() {
      return logo_;
    }
    /**
     * <code>string logo = 7;</code>
     */
    public ByteString
        getLogoBytes() {
      return ByteString.copyFromUtf8(logo_);
    }
    private void setLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logo_ = value;
    }
    private void clearLogo() {
      logo_ = getDefaultInstance().getLogo();
    }
    private void setLogoBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      logo_ = value.toStringUtf8();
    }
    public static final int REMARK_FIELD_NUMBER = 8;
    private String remark_;
    /**
     * <code>string remark = 8;</code>
     */
    public String getRemark() {
      return remark_;
    }
    /**
     * <code>string remark = 8;</code>
     */
    public ByteString
        getRemarkBytes() {
      return ByteString.copyFromUtf8(remark_);
    }
    private void setRemark(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      remark_ = value;
    }
    private void clearRemark() {
      remark_ = getDefaultInstance().getRemark();
    }
    private void setRemarkBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      remark_ = value.toStringUtf8();
    }
    public static final int URL_FIELD_NUMBER = 9;
    private String url_;
    /**
     * <code>string url = 9;</code>
     */
    public String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 9;</code>
     */
    public ByteString
        getUrlBytes() {
      return ByteString.copyFromUtf8(url_);
    }
    private void setUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
    }
    private void clearUrl() {
      url_ = getDefaultInstance().getUrl();
    }
    private void setUrlBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields holding their default (zero or empty) are not written at all, and the rest go out
      // in ascending field order. getSerializedSize must skip exactly the same fields, or the
      // cached size will disagree with the bytes written.
      if (uid_ != 0L) {
        output.writeInt64(1, uid_);
      }
      if (type_ != 0) {
        output.writeInt32(2, type_);
      }
      if (!typeId_.isEmpty()) {
        output.writeString(3, getTypeId());
      }
      if (!id_.isEmpty()) {
        output.writeString(4, getId());
      }
      if (!name_.isEmpty()) {
        output.writeString(5, getName());
      }
      if (!text_.isEmpty()) {
        output.writeString(6, getText());
      }
      if (!logo_.isEmpty()) {
        output.writeString(7, getLogo());
      }
      if (!remark_.isEmpty()) {
        output.writeString(8, getRemark());
      }
      if (!url_.isEmpty()) {
        output.writeString(9, getUrl());
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is computed once and cached, and -1 means not yet computed. This holds only
      // because a built message is not changed afterwards, which the Builder ensures by copying
      // before every write.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      if (type_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, type_);
      }
      if (!typeId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getTypeId());
      }
      if (!id_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getId());
      }
      if (!name_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getName());
      }
      if (!text_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getText());
      }
      if (!logo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getLogo());
      }
      if (!remark_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(8, getRemark());
      }
      if (!url_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(9, getUrl());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse overloads start from the default instance, so a message parsed from empty input
     * has the same content as getDefaultInstance().
     */
    public static RoleSkill parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RoleSkill parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RoleSkill parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RoleSkill parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RoleSkill parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RoleSkill parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * A varint length prefix is read first, so only one message is consumed from a stream that
     * holds several.
     */
    public static RoleSkill parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RoleSkill parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RoleSkill parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RoleSkill parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the default instance; the prototype overload then merges the
      // given message's non-default fields on top.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RoleSkill prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // This one dispatch method answers every request the runtime makes of the message type;
        // each case handles one kind of request.
        case NEW_MUTABLE_INSTANCE: {
          return new RoleSkill();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RoleSkill other = (RoleSkill) arg1;
          // The flags tell the visitor which side holds a non-default value. A zero or empty field
          // in the other message therefore does not count as set when merging.
          uid_ = visitor.visitLong(
              uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          type_ = visitor.visitInt(
              type_ != 0, type_,
              other.type_ != 0, other.type_);
          typeId_ = visitor.visitString(
              !typeId_.isEmpty(), typeId_,
              !other.typeId_.isEmpty(), other.typeId_);
          id_ = visitor.visitString(
              !id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          text_ = visitor.visitString(
              !text_.isEmpty(), text_,
              !other.text_.isEmpty(), other.text_);
          logo_ = visitor.visitString(
              !logo_.isEmpty(), logo_,
              !other.logo_.isEmpty(), other.logo_);
          remark_ = visitor.visitString(
              !remark_.isEmpty(), remark_,
              !other.remark_.isEmpty(), other.remark_);
          url_ = visitor.visitString(
              !url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          MergeFromVisitor unused = MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Each tag packs the field number and wire type as (field << 3) | type. So 8 is
              // field 1 as a varint, 16 is field 2 as a varint, 26 is field 3 as a
              // length-delimited string, and 74 is field 9. A repeated tag overwrites the earlier
              // value, so the last occurrence wins.
              switch (tag) {
                // A tag of 0 marks the end of the input and ends the loop.
                case 0:
                  done = true;
                  break;
                case 8: {

                  uid_ = input.readInt64();
                  break;
                }
                case 16: {

                  type_ = input.readInt32();
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  typeId_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  id_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  text_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  logo_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  remark_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
                default: {
                  // Unknown fields are skipped rather than rejected, so data written with a newer
                  // schema still parses. A false return ends parsing just as the end of input
                  // does.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception before it is wrapped, so a
              // caller that unwraps it can still see the fields read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are first turned into the protocol exception type, so callers
              // only ever see one kind of cause.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: after parsing the default instance is returned
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking. PARSER is volatile, so a parser created under the lock
          // is seen fully built by threads that skip the lock.
          if (PARSER == null) {
            synchronized (RoleSkill.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any request kind not listed above is unsupported for this message.
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            RoleSkill, Builder> implements
        RoleSkillOrBuilder {
      // Construct using com.yy.mobilevoice.common.proto.YypTemplateUser.RoleSkill.newBuilder()
      private Builder() {
        // The builder starts out wrapping the shared default instance, and the first change
        // replaces it with a private copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 uid = 1;</code>
       */
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        // Copying before each change keeps a message already handed out by this builder unchanged,
        // which the cached serialized size relies on.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>int32 type = 2;</code>
       */
      public int getType() {
        return instance.getType();

      }
      public Builder setType(int value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      /**
       * <code>string typeId = 3;</code>
       */
      public String getTypeId() {
        return instance.getTypeId();

      }
      /**
       * <code>string typeId = 3;</code>
       */
      public ByteString
      getTypeIdBytes() {
        return instance.getTypeIdBytes();

      }
      public Builder setTypeId(String value) {
        copyOnWrite();
        instance.setTypeId(value);
        return this;
      }
      public Builder clearTypeId() {
        copyOnWrite();
        instance.clearTypeId();
        return this;
      }
      public Builder setTypeIdBytes(ByteString value) {
        copyOnWrite();
        instance.setTypeIdBytes(value);
        return this;
      }

      /**
       * <code>string id = 4;</code>
       */
      public String getId() {
        return instance.getId();

      }
      /**
       * <code>string id = 4;</code>
       */
      public ByteString
      getIdBytes() {
        return instance.getIdBytes();

      }
      public Builder setId(String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string name = 5;</code>
       */
      public String getName() {
        return instance.getName();

      }
      /**
       * <code>string name = 5;</code>
       */
      public ByteString
      getNameBytes() {
        return instance.getNameBytes();

      }
      public Builder setName(String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string text = 6;</code>
       */
      public String getText() {
        return instance.getText();

      }
      /**
       * <code>string text = 6;</code>
       */
      public ByteString
      getTextBytes() {
        return instance.getTextBytes();

      }
      public Builder setText(String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }
      public Builder clearText() {
        copyOnWrite();
        instance.clearText();
        return this;
      }
      public Builder setTextBytes(ByteString value) {
        copyOnWrite();
        instance.setTextBytes(value);
        return this;
      }

      /**
       * <code>string logo = 7;</code>
       */
      public String getLogo() {
        return instance.getLogo();

      }
      /**
       * <code>string logo = 7;</code>
       */
      public ByteString
      getLogoBytes() {
        return instance.getLogoBytes();

      }
      public Builder setLogo(String value) {
        copyOnWrite();
        instance.setLogo(value);
        return this;
      }
      public Builder clearLogo() {
        copyOnWrite();
        instance.clearLogo();
        return this;
      }
      public Builder setLogoBytes(ByteString value) {
        copyOnWrite();
        instance.setLogoBytes(value);
        return this;
      }

      /**
       * <code>string remark = 8;</code>
       */
      public String getRemark() {
        return instance.getRemark();

      }
      /**
       * <code>string remark = 8;</code>
       */
      public ByteString
      getRemarkBytes() {
        return instance.getRemarkBytes();

      }
      public Builder setRemark(String value) {
        copyOnWrite();
        instance.setRemark(value);
        return this;
      }
      public Builder clearRemark() {
        copyOnWrite();
        instance.clearRemark();
        return this;
      }
      public Builder setRemarkBytes(ByteString value) {
        copyOnWrite();
        instance.setRemarkBytes(value);
        return this;
      }

      /**
       * <code>string url = 9;</code>
       */
      public String getUrl() {
        return instance.getUrl();

      }
      /**
       * <code>string url = 9;</code>
       */
      public ByteString
      getUrlBytes() {
        return instance.getUrlBytes();

      }
      public Builder setUrl(String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      public Builder setUrlBytes(ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

    }

    /**
     * The shared default instance is frozen at class load, before any other use. It is the
     * template for parsing, for new builders, and for the values the clear methods restore.
     */
    private static final RoleSkill DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RoleSkill();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RoleSkill getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RoleSkill> PARSER;

    public static Parser<RoleSkill> parser() {
      // This returns the same parser object that GET_PARSER creates on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Message with three long fields and four string fields. For each of them, zero or empty means
   * unset, and such a field is not written.
   */
  public static final class AnchorGuard extends
      GeneratedMessageLite<
          AnchorGuard, AnchorGuard.Builder> implements
      AnchorGuardOrBuilder {
    /**
     * Strings start empty rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and the merge never see null.
     */
    private AnchorGuard() {
      nick_ = "";
      logo_ = "";
      tuhaoNick_ = "";
      tuhaoLogo_ = "";
    }
    public static final int ANCHORID_FIELD_NUMBER = 1;
    private long anchorId_;

    @Override
    public long getAnchorId() {
      return anchorId_;
    }
    private void setAnchorId(long value) {
      anchorId_ = value;
    }
    private void clearAnchorId() {
      anchorId_ = 0L;
    }

    public static final int TUHAOID_FIELD_NUMBER = 2;
    private long tuhaoId_;

    @Override
    public long getTuhaoId() {
      return tuhaoId_;
    }
    private void setTuhaoId(long value) {
      tuhaoId_ = value;
    }
    private void clearTuhaoId() {
      tuhaoId_ = 0L;
    }

    public static final int SCORE_FIELD_NUMBER = 3;
    private long score_;

    @Override
    public long getScore() {
      return score_;
    }
    private void setScore(long value) {
      score_ = value;
    }
    private void clearScore() {
      score_ = 0L;
    }

    public static final int NICK_FIELD_NUMBER = 4;
    private String nick_;

    @Override
    public String getNick() {
      return nick_;
    }

    @Override
    public ByteString
        getNickBytes() {
      // Encodes on every call; nothing is cached.
      return ByteString.copyFromUtf8(nick_);
    }
    private void setNick(String value) {
      // Null is refused to keep the non-null rule set up by the constructor.
      if (value == null) {
        throw new NullPointerException();
      }
      nick_ = value;
    }
    private void clearNick() {
      // The default instance holds the empty string set by its constructor, so a cleared field is
      // omitted on write.
      nick_ = getDefaultInstance().getNick();
    }
    private void setNickBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before anything is stored, which leaves the
      // field unchanged.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      nick_ = value.toStringUtf8();
    }

    public static final int LOGO_FIELD_NUMBER = 5;
    private String logo_;

    @Override
    public String getLogo() {
      return logo_;
    }

    @Override
    public ByteString
        getLogoBytes() {
      return ByteString.copyFromUtf8(logo_);
    }
    private void setLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      logo_ = value;
    }
    private void clearLogo() {
      logo_ = getDefaultInstance().getLogo();
    }
    private void setLogoBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      logo_ = value.toStringUtf8();
    }

    public static final int TUHAONICK_FIELD_NUMBER = 6;
    private String tuhaoNick_;

    @Override
    public String getTuhaoNick() {
      return tuhaoNick_;
    }

    @Override
    public ByteString
        getTuhaoNickBytes() {
      return ByteString.copyFromUtf8(tuhaoNick_);
    }
    private void setTuhaoNick(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tuhaoNick_ = value;
    }
    private void clearTuhaoNick() {
      tuhaoNick_ = getDefaultInstance().getTuhaoNick();
    }
    private void setTuhaoNickBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      tuhaoNick_ = value.toStringUtf8();
    }

    public static final int TUHAOLOGO_FIELD_NUMBER = 7;
    private String tuhaoLogo_;

    @Override
    public String getTuhaoLogo() {
      return tuhaoLogo_;
    }

    @Override
    public ByteString
        getTuhaoLogoBytes() {
      return ByteString.copyFromUtf8(tuhaoLogo_);
    }
    private void setTuhaoLogo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tuhaoLogo_ = value;
    }
    private void clearTuhaoLogo() {
      tuhaoLogo_ = getDefaultInstance().getTuhaoLogo();
    }
    private void setTuhaoLogoBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      tuhaoLogo_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero and empty values are skipped, so a default field costs no bytes and parses back to
      // the same default. Fields are written in ascending field number.
      if (anchorId_ != 0L) {
        output.writeInt64(1, anchorId_);
      }
      if (tuhaoId_ != 0L) {
        output.writeInt64(2, tuhaoId_);
      }
      if (score_ != 0L) {
        output.writeInt64(3, score_);
      }
      if (!nick_.isEmpty()) {
        output.writeString(4, getNick());
      }
      if (!logo_.isEmpty()) {
        output.writeString(5, getLogo());
      }
      if (!tuhaoNick_.isEmpty()) {
        output.writeString(6, getTuhaoNick());
      }
      if (!tuhaoLogo_.isEmpty()) {
        output.writeString(7, getTuhaoLogo());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size is not yet computed. Once stored, the size is reused, so
      // fields must not change after this runs. Builder setters call copyOnWrite first, so an
      // already built message is left untouched.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These conditions must match writeTo exactly, or the computed size would disagree with the
      // bytes written.
      if (anchorId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, anchorId_);
      }
      if (tuhaoId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, tuhaoId_);
      }
      if (score_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, score_);
      }
      if (!nick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getNick());
      }
      if (!logo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getLogo());
      }
      if (!tuhaoNick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getTuhaoNick());
      }
      if (!tuhaoLogo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getTuhaoLogo());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AnchorGuard parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnchorGuard parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnchorGuard parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AnchorGuard parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AnchorGuard parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix before the message, for streams that hold several messages back to
     * back.
     */
    public static AnchorGuard parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AnchorGuard parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AnchorGuard parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges prototype. Zero or empty fields in prototype leave the
     * default in place, and that default is already zero or empty.
     */
    public static Builder newBuilder(AnchorGuard prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AnchorGuard, Builder> implements
        AnchorGuardOrBuilder {
      /**
       * The builder begins on the shared default instance. copyOnWrite in each setter makes a
       * private copy before the first change, so the default is never modified.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getAnchorId() {
        return instance.getAnchorId();
      }
      public Builder setAnchorId(long value) {
        copyOnWrite();
        instance.setAnchorId(value);
        return this;
      }
      public Builder clearAnchorId() {      copyOnWrite();
        instance.clearAnchorId();
        return this;
      }

      @Override
      public long getTuhaoId() {
        return instance.getTuhaoId();
      }
      public Builder setTuhaoId(long value) {
        copyOnWrite();
        instance.setTuhaoId(value);
        return this;
      }
      public Builder clearTuhaoId() {      copyOnWrite();
        instance.clearTuhaoId();
        return this;
      }

      @Override
      public long getScore() {
        return instance.getScore();
      }
      public Builder setScore(long value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
      }
      public Builder clearScore() {      copyOnWrite();
        instance.clearScore();
        return this;
      }

      @Override
      public String getNick() {
        return instance.getNick();
      }
      @Override
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      public Builder setNick(
          String value) {
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      public Builder setNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      @Override
      public String getLogo() {
        return instance.getLogo();
      }
      @Override
      public ByteString
          getLogoBytes() {
        return instance.getLogoBytes();
      }
      public Builder setLogo(
          String value) {
        copyOnWrite();
        instance.setLogo(value);
        return this;
      }
      public Builder clearLogo() {
        copyOnWrite();
        instance.clearLogo();
        return this;
      }
      public Builder setLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLogoBytes(value);
        return this;
      }

      @Override
      public String getTuhaoNick() {
        return instance.getTuhaoNick();
      }
      @Override
      public ByteString
          getTuhaoNickBytes() {
        return instance.getTuhaoNickBytes();
      }
      public Builder setTuhaoNick(
          String value) {
        copyOnWrite();
        instance.setTuhaoNick(value);
        return this;
      }
      public Builder clearTuhaoNick() {
        copyOnWrite();
        instance.clearTuhaoNick();
        return this;
      }
      public Builder setTuhaoNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTuhaoNickBytes(value);
        return this;
      }

      @Override
      public String getTuhaoLogo() {
        return instance.getTuhaoLogo();
      }
      @Override
      public ByteString
          getTuhaoLogoBytes() {
        return instance.getTuhaoLogoBytes();
      }
      public Builder setTuhaoLogo(
          String value) {
        copyOnWrite();
        instance.setTuhaoLogo(value);
        return this;
      }
      public Builder clearTuhaoLogo() {
        copyOnWrite();
        instance.clearTuhaoLogo();
        return this;
      }
      public Builder setTuhaoLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTuhaoLogoBytes(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AnchorGuard();
        }
        case IS_INITIALIZED: {
          // No field is required, so this check always succeeds with a non-null result.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The message has only scalar and string fields, so there is nothing further to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AnchorGuard other = (AnchorGuard) arg1;
          // A field counts as set only when it is non-zero or non-empty. A value explicitly set to
          // 0 or "" in other therefore cannot clear this one during a merge.
          anchorId_ = visitor.visitLong(anchorId_ != 0L, anchorId_,
              other.anchorId_ != 0L, other.anchorId_);
          tuhaoId_ = visitor.visitLong(tuhaoId_ != 0L, tuhaoId_,
              other.tuhaoId_ != 0L, other.tuhaoId_);
          score_ = visitor.visitLong(score_ != 0L, score_,
              other.score_ != 0L, other.score_);
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          logo_ = visitor.visitString(!logo_.isEmpty(), logo_,
              !other.logo_.isEmpty(), other.logo_);
          tuhaoNick_ = visitor.visitString(!tuhaoNick_.isEmpty(), tuhaoNick_,
              !other.tuhaoNick_.isEmpty(), other.tuhaoNick_);
          tuhaoLogo_ = visitor.visitString(!tuhaoLogo_.isEmpty(), tuhaoLogo_,
              !other.tuhaoLogo_.isEmpty(), other.tuhaoLogo_);
          GeneratedMessageLite.MergeFromVisitor mergeVisitor =
              GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Tag 0 ends the input; unknown fields are skipped until one cannot be.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Each tag is the field number times eight plus the wire type. So 8, 16 and 24 are
                // fields 1 to 3 as varints (1*8+0=8), and 34, 42, 50 and 58 are fields 4 to 7 as
                // length-delimited values (4*8+2=34). Renumbering a field means changing its tag
                // here, in writeTo and in getSerializedSize together.
                case 8: {
                  // A field repeated in the input overwrites the earlier value, so the last
                  // occurrence wins.
                  anchorId_ = input.readInt64();
                  break;
                }
                case 16: {
                  tuhaoId_ = input.readInt64();
                  break;
                }
                case 24: {
                  score_ = input.readInt64();
                  break;
                }
                case 34: {
                  nick_ = input.readStringRequireUtf8();
                  break;
                }
                case 42: {
                  logo_ = input.readStringRequireUtf8();
                  break;
                }
                case 50: {
                  tuhaoNick_ = input.readStringRequireUtf8();
                  break;
                }
                case 58: {
                  tuhaoLogo_ = input.readStringRequireUtf8();
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped in a
              // RuntimeException that carries the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Other I/O failures are first turned into InvalidProtocolBufferException, so
              // callers see a single failure type.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage())
                      .setUnfinishedMessage(this));
            }
          }
          // The fields are read into this instance; the returned value is not the parsed message.
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AnchorGuard> parser = PARSER;
          // Double-checked creation: the volatile field is read into a local, and the lock is
          // taken only while no parser exists yet, so every caller gets the same parser.
          if (parser == null) {
            synchronized (AnchorGuard.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AnchorGuard>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final AnchorGuard DEFAULT_INSTANCE;
    static {
      // The single default instance is made immutable here and shared by every parse, builder and
      // clear call.
      AnchorGuard defaultInstance = new AnchorGuard();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AnchorGuard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AnchorGuard> PARSER;

    public static Parser<AnchorGuard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its builder.
   */
  public interface AnchorGuardOrBuilder extends
      MessageLiteOrBuilder {

    long getAnchorId();

    long getTuhaoId();

    long getScore();

    String getNick();
    ByteString
        getNickBytes();

    String getLogo();
    ByteString
        getLogoBytes();

    String getTuhaoNick();
    ByteString
        getTuhaoNickBytes();

    String getTuhaoLogo();
    ByteString
        getTuhaoLogoBytes();
  }

    /**
     * Immutable protobuf-lite message with a string uid (field 1) and two 64-bit values, topSid
     * (field 2) and totalScore (field 3). Instances change only through Builder.
     */
    public static final class UserScore extends GeneratedMessageLite<UserScore, UserScore.Builder>
            implements UserScoreOrBuilder {
        private static volatile com.google.protobuf.Parser<UserScore> PARSER;
        public static final int TOPSID_FIELD_NUMBER = 2;
        public static final int TOTALSCORE_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private static final UserScore DEFAULT_INSTANCE = new UserScore();
        private long topSid_;
        private long totalScore_;
        private String uid_ = "";

        static {
            // Freezes the shared default instance, so any code that reaches it through
            // getDefaultInstance cannot change it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserScore() {}

        private void clearTopSid() {
            topSid_ = 0L;
        }

        private void clearTotalScore() {
            totalScore_ = 0L;
        }

        private void clearUid() {
            // Restores the default empty string, which writeTo and getSerializedSize treat as
            // absent.
            uid_ = getDefaultInstance().getUid();
        }

        public static UserScore getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UserScore parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static UserScore parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        public static com.google.protobuf.Parser<UserScore> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setTopSid(long topSid_) {
            this.topSid_ = topSid_;
        }

        private void setTotalScore(long totalScore_) {
            this.totalScore_ = totalScore_;
        }

        private void setUid(String uid_) {
            // Proto fields cannot hold null. The empty string is the unset value.
            if (uid_ == null) {
                throw new NullPointerException();
            }
            this.uid_ = uid_;
        }

        private void setUidBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            // Malformed UTF-8 is rejected before decoding, so the stored string encodes back to
            // the same bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            uid_ = string.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
            // Stays 0 until the stream loop decides to stop; only MERGE_FROM_STREAM reads it.
            int done = 0;
            switch (invoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserScore();
                // A non-null result reports the message as initialized. None of these fields is
                // required, so the answer never depends on content.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There are no list fields to freeze, so nothing is done here.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        UserScore score = (UserScore) arg1;
                        // Presence is judged by a non-default value. An empty string or a zero on
                        // either side is reported to the visitor as absent.
                        uid_ = visitor.visitString(!uid_.isEmpty(), uid_, !score.uid_.isEmpty(), score.uid_);
                        topSid_ = visitor.visitLong(topSid_ != 0L, topSid_, score.topSid_ != 0L, score.topSid_);
                        totalScore_ = visitor.visitLong(totalScore_ != 0L, totalScore_, score.totalScore_ != 0L, score.totalScore_);
                        GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Read tagged fields until the end of input or a tag that cannot be skipped
                        while (done == 0) {
                            try {
                                try {
                                    // Tag values pack the field number and wire type as (field <<
                                    // 3) | type. So 10 is field 1 length-delimited, 16 is field 2
                                    // varint, and 24 is field 3 varint. A zero value means the
                                    // input is exhausted and ends the loop.
                                    int tag = input.readTag();
                                    if (tag != 0) {
                                        if (tag == 10) {
                                            uid_ = input.readStringRequireUtf8();
                                            continue;
                                        }
                                        if (tag == 16) {
                                            topSid_ = input.readUInt64();
                                            continue;
                                        }
                                        if (tag == 24) {
                                            totalScore_ = input.readInt64();
                                            continue;
                                        }
                                        // Unknown field numbers are dropped here, and so are known
                                        // numbers that arrive with an unexpected wire type. A
                                        // false result, which skipField gives for an end-group
                                        // tag, stops the loop the same way end of input does.
                                        if (input.skipField(tag)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // dynamicMethod cannot declare checked exceptions, so a parse
                                    // error leaves wrapped in a RuntimeException. It carries the
                                    // partly filled message with it.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    // Plain I/O failures are turned into
                                    // InvalidProtocolBufferException first, so the wrapper always
                                    // holds that one exception type.
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                // This falls to the shared return below, which hands back DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so that a thread skipping
                    // the lock still sees a fully built parser, and the inner check stops two
                    // threads from each creating one.
                    if (PARSER == null) {
                        synchronized (UserScore.class) {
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

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The setters never reset this cache, so
            // it stays correct only while the instance is not changed after the first size query.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            // Each field counts only when it differs from its default, the same test writeTo uses.
            // If the two tests ever disagree, the reported size will not match the bytes written.
            // Example: uid "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
            if (!uid_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getUid());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(2, topSid_);
            }
            long totalScore_ = this.totalScore_;
            if (totalScore_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, totalScore_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public long getTopSid() {
            return topSid_;
        }

        @Override
        public long getTotalScore() {
            return totalScore_;
        }

        @Override
        public String getUid() {
            return uid_;
        }

        @Override
        public ByteString getUidBytes() {
            // A new ByteString is encoded on every call, so repeated calls repeat the work.
            return ByteString.copyFromUtf8(uid_);
        }

        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            // Fields holding default values are not written at all. A message with an empty uid
            // and zero ids therefore serializes to zero bytes.
            if (!uid_.isEmpty()) {
                stream.writeString(1, getUid());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                stream.writeUInt64(2, topSid_);
            }
            long totalScore_ = this.totalScore_;
            if (totalScore_ != 0L) {
                stream.writeInt64(3, totalScore_);
            }
        }

        public static Builder newBuilder(UserScore score) {
            // Starts from an empty builder and merges a copy of the given message in, so the
            // argument itself is never modified.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(score);
        }

        public static UserScore parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UserScore parseFrom(ByteString string, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, extensionRegistry);
        }

        public static UserScore parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserScore parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserScore parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static UserScore parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UserScore parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserScore parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserScore, Builder>
                implements UserScoreOrBuilder {
            public Builder clearTopSid() {
                // Every mutating builder method calls copyOnWrite first, so a message already
                // returned from build is not altered by later builder calls.
                copyOnWrite();
                ((UserScore) instance).clearTopSid();
                return this;
            }

            public Builder clearTotalScore() {
                copyOnWrite();
                ((UserScore) instance).clearTotalScore();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((UserScore) instance).clearUid();
                return this;
            }

            @Override
            public long getTopSid() {
                return instance.getTopSid();
            }

            @Override
            public long getTotalScore() {
                return instance.getTotalScore();
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }

            @Override
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }

            public Builder setTopSid(long value) {
                copyOnWrite();
                ((UserScore) instance).setTopSid(value);
                return this;
            }

            public Builder setTotalScore(long value) {
                copyOnWrite();
                ((UserScore) instance).setTotalScore(value);
                return this;
            }

            public Builder setUid(String value) {
                copyOnWrite();
                ((UserScore) instance).setUid(value);
                return this;
            }

            public Builder setUidBytes(ByteString string) {
                copyOnWrite();
                ((UserScore) instance).setUidBytes(string);
                return this;
            }

            private Builder() {
                // The frozen default instance serves as the builder's starting template;
                // copyOnWrite replaces it before any change.
                super(UserScore.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Read-only view shared by UserScore and its Builder, so callers can read either one without
     * building.
     */
    public interface UserScoreOrBuilder extends MessageLiteOrBuilder {
        long getTopSid();

        long getTotalScore();

        String getUid();

        ByteString getUidBytes();
    }

    /**
     * Immutable protobuf-lite message with field numbers 1 to 17. Scalar and string fields count
     * as unset at their defaults, sub-messages at null, and repeated fields at the shared empty
     * list.
     */
    public static final class ChannelUser extends GeneratedMessageLite<ChannelUser, ChannelUser.Builder>
            implements ChannelUserOrBuilder {
        public static final int ANCHORGUARD_FIELD_NUMBER = 13;
        public static final int ATTENTIONNUM_FIELD_NUMBER = 15;
        public static final int AVATARORNAMENT_FIELD_NUMBER = 9;
        public static final int CUSTOMLOGO_FIELD_NUMBER = 5;
        public static final int FANSNUM_FIELD_NUMBER = 14;
        public static final int HDLOGO_FIELD_NUMBER = 4;
        public static final int ISNEWTEMPLATE_FIELD_NUMBER = 17;
        public static final int LOGOIDX_FIELD_NUMBER = 6;
        public static final int MEDALUSER_FIELD_NUMBER = 10;
        public static final int NICK_FIELD_NUMBER = 2;
        private static volatile com.google.protobuf.Parser<ChannelUser> PARSER;
        public static final int ROLESKILL_FIELD_NUMBER = 11;
        public static final int SEX_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int USERNOBLEWEALTHSTARINFO_FIELD_NUMBER = 12;
        public static final int USERSCORE_FIELD_NUMBER = 16;
        public static final int VESTCODE_FIELD_NUMBER = 8;
        public static final int YYNO_FIELD_NUMBER = 7;
        private static final ChannelUser DEFAULT_INSTANCE = new ChannelUser();
        private AnchorGuard anchorGuard_;
        private long attentionNum_;
        private int bitField0_;
        private long fansNum_;
        private boolean isNewTemplate_;
        private int logoIdx_;
        private int sex_;
        private long uid_;
        private UserNobleWealthStarInfo userNobleWealthStarInfo_;
        private UserScore userScore_;
        private int vestCode_;
        private long yyno_;
        private String nick_ = "";
        private String hdLogo_ = "";
        private String customLogo_ = "";
        private Internal.ProtobufList<AvatarOrnament> avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<MedalUser> medalUser_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<RoleSkill> roleSkill_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // Freezes the shared default, including its empty lists, before any builder or parser
            // uses it as a template.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ChannelUser() {}

        /**
         * Null checks on elements are left to the library helper; the target list is made
         * modifiable first.
         */
        private void addAllAvatarOrnament(Iterable<? extends AvatarOrnament> iterable) {
            // Mutability must come first because the helper appends into the list in place.
            ensureAvatarOrnamentIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, avatarOrnament_);
        }

        private void addAllMedalUser(Iterable<? extends MedalUser> iterable) {
            ensureMedalUserIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, medalUser_);
        }

        private void addAllRoleSkill(Iterable<? extends RoleSkill> iterable) {
            ensureRoleSkillIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, roleSkill_);
        }

        private void addAvatarOrnament(AvatarOrnament ornament) {
            // Lists never hold null elements; a null argument fails before the list is touched.
            if (ornament == null) {
                throw new NullPointerException();
            }
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.add(ornament);
        }

        private void addMedalUser(MedalUser user) {
            if (user == null) {
                throw new NullPointerException();
            }
            ensureMedalUserIsMutable();
            medalUser_.add(user);
        }

        private void addRoleSkill(RoleSkill skill) {
            if (skill == null) {
                throw new NullPointerException();
            }
            ensureRoleSkillIsMutable();
            roleSkill_.add(skill);
        }

        private void clearAnchorGuard() {
            // Null marks the sub-message as unset. Setters reject null, so only the clear methods
            // and the merge methods can produce this state.
            anchorGuard_ = null;
        }

        private void clearAttentionNum() {
            attentionNum_ = 0L;
        }

        private void clearAvatarOrnament() {
            // Resetting to the shared empty list, rather than clearing in place, means the next
            // add goes through ensureAvatarOrnamentIsMutable and gets a fresh copy.
            avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearCustomLogo() {
            customLogo_ = getDefaultInstance().getCustomLogo();
        }

        private void clearFansNum() {
            fansNum_ = 0L;
        }

        private void clearHdLogo() {
            hdLogo_ = getDefaultInstance().getHdLogo();
        }

        private void clearIsNewTemplate() {
            isNewTemplate_ = false;
        }

        private void clearLogoIdx() {
            logoIdx_ = 0;
        }

        private void clearMedalUser() {
            medalUser_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearNick() {
            nick_ = getDefaultInstance().getNick();
        }

        private void clearRoleSkill() {
            roleSkill_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearSex() {
            sex_ = 0;
        }

        private void clearUid() {
            uid_ = 0L;
        }

        private void clearUserNobleWealthStarInfo() {
            userNobleWealthStarInfo_ = null;
        }

        private void clearUserScore() {
            userScore_ = null;
        }

        private void clearVestCode() {
            vestCode_ = 0;
        }

        private void clearYyno() {
            yyno_ = 0L;
        }

        private void ensureAvatarOrnamentIsMutable() {
            // Lists start as the frozen shared empty list. The first mutation swaps in a
            // modifiable copy, and later mutations reuse it.
            if (!avatarOrnament_.isModifiable()) {
                avatarOrnament_ = GeneratedMessageLite.mutableCopy(avatarOrnament_);
            }
        }

        private void ensureMedalUserIsMutable() {
            if (!medalUser_.isModifiable()) {
                medalUser_ = GeneratedMessageLite.mutableCopy(medalUser_);
            }
        }

        private void ensureRoleSkillIsMutable() {
            if (!roleSkill_.isModifiable()) {
                roleSkill_ = GeneratedMessageLite.mutableCopy(roleSkill_);
            }
        }

        public static ChannelUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAnchorGuard(AnchorGuard anchorGuard_) {
            AnchorGuard currentAnchorGuard = this.anchorGuard_;
            // A real merge happens only when a non-default sub-message is already present.
            // Otherwise the incoming message is stored as the same reference, not copied.
            if (currentAnchorGuard != null && currentAnchorGuard != AnchorGuard.getDefaultInstance()) {
                this.anchorGuard_ = AnchorGuard.newBuilder(this.anchorGuard_).mergeFrom(anchorGuard_).buildPartial();
            } else {
                this.anchorGuard_ = anchorGuard_;
            }
        }

        private void mergeUserNobleWealthStarInfo(UserNobleWealthStarInfo userNobleWealthStarInfo_) {
            UserNobleWealthStarInfo currentInfo = this.userNobleWealthStarInfo_;
            // Same rule as mergeAnchorGuard: merge into an existing non-default value, otherwise
            // take the argument as it is.
            if (currentInfo != null
                    && currentInfo != UserNobleWealthStarInfo.getDefaultInstance()) {
                this.userNobleWealthStarInfo_ = UserNobleWealthStarInfo.newBuilder(this.userNobleWealthStarInfo_)
                        .mergeFrom(userNobleWealthStarInfo_).buildPartial();
            } else {
                this.userNobleWealthStarInfo_ = userNobleWealthStarInfo_;
            }
        }

        private void mergeUserScore(UserScore userScore_) {
            UserScore currentScore = this.userScore_;
            // Same rule as mergeAnchorGuard: merge into an existing non-default value, otherwise
            // take the argument as it is.
            if (currentScore != null && currentScore != UserScore.getDefaultInstance()) {
                this.userScore_ = UserScore.newBuilder(this.userScore_).mergeFrom(userScore_).buildPartial();
            } else {
                this.userScore_ = userScore_;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ChannelUser parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static ChannelUser parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        public static com.google.protobuf.Parser<ChannelUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The index must lie within the current list size.
         */
        private void removeAvatarOrnament(int index) {
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.remove(index);
        }

        private void removeMedalUser(int index) {
            ensureMedalUserIsMutable();
            medalUser_.remove(index);
        }

        private void removeRoleSkill(int index) {
            ensureRoleSkillIsMutable();
            roleSkill_.remove(index);
        }

        private void setAnchorGuard(AnchorGuard anchorGuard_) {
            if (anchorGuard_ == null) {
                throw new NullPointerException();
            }
            this.anchorGuard_ = anchorGuard_;
        }

        private void setAttentionNum(long attentionNum_) {
            this.attentionNum_ = attentionNum_;
        }

        /**
         * Replaces an existing element, so the index must already be within the list; this never
         * appends.
         */
        private void setAvatarOrnament(int index, AvatarOrnament ornament) {
            if (ornament == null) {
                throw new NullPointerException();
            }
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.set(index, ornament);
        }

        private void setCustomLogo(String customLogo_) {
            if (customLogo_ == null) {
                throw new NullPointerException();
            }
            this.customLogo_ = customLogo_;
        }

        private void setCustomLogoBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            customLogo_ = string.toStringUtf8();
        }

        private void setFansNum(long fansNum_) {
            this.fansNum_ = fansNum_;
        }

        private void setHdLogo(String hdLogo_) {
            if (hdLogo_ == null) {
                throw new NullPointerException();
            }
            this.hdLogo_ = hdLogo_;
        }

        private void setHdLogoBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            hdLogo_ = string.toStringUtf8();
        }

        private void setIsNewTemplate(boolean isNewTemplate_) {
            this.isNewTemplate_ = isNewTemplate_;
        }

        private void setLogoIdx(int logoIdx_) {
            this.logoIdx_ = logoIdx_;
        }

        private void setMedalUser(int index, MedalUser user) {
            if (user == null) {
                throw new NullPointerException();
            }
            ensureMedalUserIsMutable();
            medalUser_.set(index, user);
        }

        private void setNick(String nick_) {
            if (nick_ == null) {
                throw new NullPointerException();
            }
            this.nick_ = nick_;
        }

        private void setNickBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            nick_ = string.toStringUtf8();
        }

        private void setRoleSkill(int index, RoleSkill skill) {
            if (skill == null) {
                throw new NullPointerException();
            }
            ensureRoleSkillIsMutable();
            roleSkill_.set(index, skill);
        }

        private void setSex(int sex_) {
            this.sex_ = sex_;
        }

        private void setUid(long uid_) {
            this.uid_ = uid_;
        }

        private void setUserNobleWealthStarInfo(UserNobleWealthStarInfo userNobleWealthStarInfo_) {
            if (userNobleWealthStarInfo_ == null) {
                throw new NullPointerException();
            }
            this.userNobleWealthStarInfo_ = userNobleWealthStarInfo_;
        }

        private void setUserScore(UserScore userScore_) {
            if (userScore_ == null) {
                throw new NullPointerException();
            }
            this.userScore_ = userScore_;
        }

        private void setVestCode(int vestCode_) {
            this.vestCode_ = vestCode_;
        }

        private void setYyno(long yyno_) {
            this.yyno_ = yyno_;
        }

        /**
         * Single entry point the protobuf lite runtime calls for every generic operation on this
         * type; the enum value picks the branch.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChannelUser();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // All three repeated lists are frozen together, so none of them can be left
                    // open to change once the message is immutable.
                    this.avatarOrnament_.makeImmutable();
                    this.medalUser_.makeImmutable();
                    this.roleSkill_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ChannelUser channelUser = (ChannelUser) arg1;
                    // Proto3 semantics: a zero number or an empty string counts as unset, so a
                    // merge only takes the other value when it is non-default and never overwrites
                    // a set value with a default.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, channelUser.uid_ != 0, channelUser.uid_);
                    this.nick_ = visitor.visitString(this.nick_.isEmpty() ^ true, this.nick_, channelUser.nick_.isEmpty() ^ true, channelUser.nick_);
                    this.sex_ = visitor.visitInt(this.sex_ != 0, this.sex_, channelUser.sex_ != 0, channelUser.sex_);
                    this.hdLogo_ = visitor.visitString(this.hdLogo_.isEmpty() ^ true, this.hdLogo_, channelUser.hdLogo_.isEmpty() ^ true, channelUser.hdLogo_);
                    this.customLogo_ = visitor.visitString(this.customLogo_.isEmpty() ^ true, this.customLogo_, channelUser.customLogo_.isEmpty() ^ true, channelUser.customLogo_);
                    this.logoIdx_ = visitor.visitInt(this.logoIdx_ != 0, this.logoIdx_, channelUser.logoIdx_ != 0, channelUser.logoIdx_);
                    this.yyno_ = visitor.visitLong(this.yyno_ != 0, this.yyno_, channelUser.yyno_ != 0, channelUser.yyno_);
                    this.vestCode_ = visitor.visitInt(this.vestCode_ != 0, this.vestCode_, channelUser.vestCode_ != 0, channelUser.vestCode_);
                    // Repeated fields are combined by the visitor instead of being tested for
                    // presence; an empty list on either side is valid.
                    this.avatarOrnament_ = visitor.visitList(this.avatarOrnament_, channelUser.avatarOrnament_);
                    this.medalUser_ = visitor.visitList(this.medalUser_, channelUser.medalUser_);
                    this.roleSkill_ = visitor.visitList(this.roleSkill_, channelUser.roleSkill_);
                    // Sub-messages use null as "unset", so presence comes from the reference
                    // rather than from a default value.
                    this.userNobleWealthStarInfo_ = visitor.visitMessage(this.userNobleWealthStarInfo_, channelUser.userNobleWealthStarInfo_);
                    this.anchorGuard_ = visitor.visitMessage(this.anchorGuard_, channelUser.anchorGuard_);
                    this.fansNum_ = visitor.visitLong(this.fansNum_ != 0, this.fansNum_, channelUser.fansNum_ != 0, channelUser.fansNum_);
                    this.attentionNum_ = visitor.visitLong(this.attentionNum_ != 0, this.attentionNum_, channelUser.attentionNum_ != 0, channelUser.attentionNum_);
                    this.userScore_ = visitor.visitMessage(this.userScore_, channelUser.userScore_);
                    // The boolean itself serves as its presence flag, so false is treated as unset
                    // and cannot overwrite true during a merge.
                    boolean isNewTemplate = this.isNewTemplate_;
                    boolean otherIsNewTemplate = channelUser.isNewTemplate_;
                    this.isNewTemplate_ = visitor.visitBoolean(isNewTemplate, isNewTemplate, otherIsNewTemplate, otherIsNewTemplate);
                    // The presence bits are combined only for a plain merge; other visitors leave
                    // them untouched.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= channelUser.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads tags until tag 0 (end of input) or an end-group tag that skipField
                    // refuses; any tag not listed below is skipped and not kept.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Declared inside the loop so each sub-message tag starts with no
                            // stale builder from an earlier iteration.
                            UserNobleWealthStarInfo.Builder userNobleWealthStarInfo_ = null;
                            AnchorGuard.Builder builder;
                            UserScore.Builder userScoreBuilder = null;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag = field number << 3 | wire type, so 8 is field 1 with wire
                                // type 0 (varint).
                                case 8:
                                    this.uid_ = input.readInt64();
                                    break;
                                // 18 = 2 << 3 | 2: field 2, length-delimited string.
                                case 18:
                                    this.nick_ = input.readStringRequireUtf8();
                                    break;
                                case 24:
                                    this.sex_ = input.readInt32();
                                    break;
                                case 34:
                                    this.hdLogo_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.customLogo_ = input.readStringRequireUtf8();
                                    break;
                                case 48:
                                    this.logoIdx_ = input.readInt32();
                                    break;
                                case 56:
                                    this.yyno_ = input.readInt64();
                                    break;
                                case 64:
                                    this.vestCode_ = input.readInt32();
                                    break;
                                // 74, 82 and 90 are fields 9, 10 and 11, each length-delimited;
                                // every occurrence appends one element, so the wire order is kept
                                // in the list.
                                case 74:
                                    // The list may be the shared empty instance or a frozen one,
                                    // so it is swapped for a mutable copy before the first add.
                                    if (!this.avatarOrnament_.isModifiable()) {
                                        this.avatarOrnament_ = GeneratedMessageLite.mutableCopy(this.avatarOrnament_);
                                    }
                                    this.avatarOrnament_.add(input.readMessage(AvatarOrnament.parser(), extensionRegistry));
                                    break;
                                case 82:
                                    if (!this.medalUser_.isModifiable()) {
                                        this.medalUser_ = GeneratedMessageLite.mutableCopy(this.medalUser_);
                                    }
                                    this.medalUser_.add(input.readMessage(MedalUser.parser(), extensionRegistry));
                                    break;
                                case 90:
                                    if (!this.roleSkill_.isModifiable()) {
                                        this.roleSkill_ = GeneratedMessageLite.mutableCopy(this.roleSkill_);
                                    }
                                    this.roleSkill_.add(input.readMessage(RoleSkill.parser(), extensionRegistry));
                                    break;
                                // A singular message field that appears more than once is merged
                                // into the value already read, not replaced, as the protobuf wire
                                // format requires.
                                case 98:
                                    if (this.userNobleWealthStarInfo_ != null) {
                                        userNobleWealthStarInfo_ = (UserNobleWealthStarInfo.Builder) this.userNobleWealthStarInfo_.toBuilder();
                                    }
                                    this.userNobleWealthStarInfo_ = input.readMessage(UserNobleWealthStarInfo.parser(), extensionRegistry);
                                    if (userNobleWealthStarInfo_ != null) {
                                        userNobleWealthStarInfo_.mergeFrom(this.userNobleWealthStarInfo_);
                                        // buildPartial keeps the merged result even if it is not
                                        // fully initialized, so a partial sub-message does not
                                        // abort the whole parse.
                                        this.userNobleWealthStarInfo_ = (UserNobleWealthStarInfo) userNobleWealthStarInfo_.buildPartial();
                                        break;
                                    }
                                    break;
                                case 106:
                                    if (this.anchorGuard_ != null) {
                                        builder = (AnchorGuard.Builder) this.anchorGuard_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    this.anchorGuard_ = input.readMessage(AnchorGuard.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.anchorGuard_);
                                        this.anchorGuard_ = (AnchorGuard) builder.buildPartial();
                                        break;
                                    }
                                    break;
                                case 112:
                                    this.fansNum_ = input.readInt64();
                                    break;
                                case 120:
                                    this.attentionNum_ = input.readInt64();
                                    break;
                                // 130 = 16 << 3 | 2; from field 16 upward the tag itself needs two
                                // varint bytes.
                                case 130:
                                    if (this.userScore_ != null) {
                                        userScoreBuilder = (UserScore.Builder) this.userScore_.toBuilder();
                                    }
                                    this.userScore_ = input.readMessage(UserScore.parser(), extensionRegistry);
                                    if (userScoreBuilder != null) {
                                        userScoreBuilder.mergeFrom(this.userScore_);
                                        this.userScore_ = (UserScore) userScoreBuilder.buildPartial();
                                        break;
                                    }
                                    break;
                                // 136 = 17 << 3 | 0: field 17, a varint boolean.
                                case 136:
                                    this.isNewTemplate_ = input.readBool();
                                    break;
                                // A false return from skipField means an end-group tag, which ends
                                // this message.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot declare checked exceptions; the
                            // partly read message is attached so the caller can see what was read
                            // before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are converted to InvalidProtocolBufferException
                            // so callers only have to handle one parse failure type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked check avoids synchronizing on every
                    // call, and the second check stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (ChannelUser.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both reach this return once their switch
            // branch breaks.
            return DEFAULT_INSTANCE;
        }

        @Override
        public AnchorGuard getAnchorGuard() {
            // Never returns null; use hasAnchorGuard to tell an absent field from an empty one.
            return this.anchorGuard_ == null ? AnchorGuard.getDefaultInstance() : this.anchorGuard_;
        }

        @Override
        public long getAttentionNum() {
            return this.attentionNum_;
        }

        @Override
        public AvatarOrnament getAvatarOrnament(int i) {
            return this.avatarOrnament_.get(i);
        }

        @Override
        public int getAvatarOrnamentCount() {
            return this.avatarOrnament_.size();
        }

        @Override
        public List<AvatarOrnament> getAvatarOrnamentList() {
            return this.avatarOrnament_;
        }

        public AvatarOrnamentOrBuilder getAvatarOrnamentOrBuilder(int i) {
            return this.avatarOrnament_.get(i);
        }

        public List<? extends AvatarOrnamentOrBuilder> getAvatarOrnamentOrBuilderList() {
            return this.avatarOrnament_;
        }

        @Override
        public String getCustomLogo() {
            return this.customLogo_;
        }

        @Override
        public ByteString getCustomLogoBytes() {
            // Encodes a new UTF-8 ByteString on every call; nothing is cached.
            return ByteString.copyFromUtf8(this.customLogo_);
        }

        @Override
        public long getFansNum() {
            return this.fansNum_;
        }

        @Override
        public String getHdLogo() {
            return this.hdLogo_;
        }

        @Override
        public ByteString getHdLogoBytes() {
            return ByteString.copyFromUtf8(this.hdLogo_);
        }

        @Override
        public boolean getIsNewTemplate() {
            return this.isNewTemplate_;
        }

        @Override
        public int getLogoIdx() {
            return this.logoIdx_;
        }

        @Override
        public MedalUser getMedalUser(int i) {
            return this.medalUser_.get(i);
        }

        @Override
        public int getMedalUserCount() {
            return this.medalUser_.size();
        }

        @Override
        public List<MedalUser> getMedalUserList() {
            return this.medalUser_;
        }

        public MedalUserOrBuilder getMedalUserOrBuilder(int i) {
            return this.medalUser_.get(i);
        }

        public List<? extends MedalUserOrBuilder> getMedalUserOrBuilderList() {
            return this.medalUser_;
        }

        @Override
        public String getNick() {
            return this.nick_;
        }

        @Override
        public ByteString getNickBytes() {
            return ByteString.copyFromUtf8(this.nick_);
        }

        @Override
        public RoleSkill getRoleSkill(int i) {
            return this.roleSkill_.get(i);
        }

        @Override
        public int getRoleSkillCount() {
            return this.roleSkill_.size();
        }

        @Override
        public List<RoleSkill> getRoleSkillList() {
            return this.roleSkill_;
        }

        public RoleSkillOrBuilder getRoleSkillOrBuilder(int i) {
            return this.roleSkill_.get(i);
        }

        public List<? extends RoleSkillOrBuilder> getRoleSkillOrBuilderList() {
            return this.roleSkill_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first computation.
            int size = this.memoizedSerializedSize;
            // -1 is the "not yet computed" marker; any other value is returned as is.
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each check here must match the one in writeTo, or the reported size will not match
            // the bytes written.
            if (this.uid_ != 0) {
                size += CodedOutputStream.computeInt64Size(1, this.uid_);
            }
            if (!this.nick_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNick());
            }
            if (this.sex_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.sex_);
            }
            if (!this.hdLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getHdLogo());
            }
            if (!this.customLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getCustomLogo());
            }
            if (this.logoIdx_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.logoIdx_);
            }
            if (this.yyno_ != 0) {
                size += CodedOutputStream.computeInt64Size(7, this.yyno_);
            }
            if (this.vestCode_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.vestCode_);
            }
            // Repeated entries are counted one by one, each with its own tag, so an empty list
            // adds nothing.
            for (int i = 0; i < this.avatarOrnament_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(9, this.avatarOrnament_.get(i));
            }
            for (int i = 0; i < this.medalUser_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(10, this.medalUser_.get(i));
            }
            for (int i = 0; i < this.roleSkill_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(11, this.roleSkill_.get(i));
            }
            if (this.userNobleWealthStarInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(12, getUserNobleWealthStarInfo());
            }
            if (this.anchorGuard_ != null) {
                size += CodedOutputStream.computeMessageSize(13, getAnchorGuard());
            }
            if (this.fansNum_ != 0) {
                size += CodedOutputStream.computeInt64Size(14, this.fansNum_);
            }
            if (this.attentionNum_ != 0) {
                size += CodedOutputStream.computeInt64Size(15, this.attentionNum_);
            }
            if (this.userScore_ != null) {
                size += CodedOutputStream.computeMessageSize(16, getUserScore());
            }
            // A false value is the default and takes no bytes.
            if (this.isNewTemplate_) {
                size += CodedOutputStream.computeBoolSize(17, this.isNewTemplate_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public int getSex() {
            return this.sex_;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        @Override
        public UserNobleWealthStarInfo getUserNobleWealthStarInfo() {
            return this.userNobleWealthStarInfo_ == null ? UserNobleWealthStarInfo.getDefaultInstance() : this.userNobleWealthStarInfo_;
        }

        @Override
        public UserScore getUserScore() {
            return this.userScore_ == null ? UserScore.getDefaultInstance() : this.userScore_;
        }

        @Override
        public int getVestCode() {
            return this.vestCode_;
        }

        @Override
        public long getYyno() {
            return this.yyno_;
        }

        @Override
        public boolean hasAnchorGuard() {
            return this.anchorGuard_ != null;
        }

        @Override
        public boolean hasUserNobleWealthStarInfo() {
            return this.userNobleWealthStarInfo_ != null;
        }

        @Override
        public boolean hasUserScore() {
            return this.userScore_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number and default values are left out, the
            // same checks getSerializedSize uses.
            if (this.uid_ != 0) {
                output.writeInt64(1, this.uid_);
            }
            if (!this.nick_.isEmpty()) {
                output.writeString(2, getNick());
            }
            if (this.sex_ != 0) {
                output.writeInt32(3, this.sex_);
            }
            if (!this.hdLogo_.isEmpty()) {
                output.writeString(4, getHdLogo());
            }
            if (!this.customLogo_.isEmpty()) {
                output.writeString(5, getCustomLogo());
            }
            if (this.logoIdx_ != 0) {
                output.writeInt32(6, this.logoIdx_);
            }
            if (this.yyno_ != 0) {
                output.writeInt64(7, this.yyno_);
            }
            if (this.vestCode_ != 0) {
                output.writeInt32(8, this.vestCode_);
            }
            // Each list element is written as its own tagged field 9, 10 or 11, matching the
            // append-per-occurrence parse.
            for (int i = 0; i < this.avatarOrnament_.size(); i++) {
                output.writeMessage(9, this.avatarOrnament_.get(i));
            }
            for (int i = 0; i < this.medalUser_.size(); i++) {
                output.writeMessage(10, this.medalUser_.get(i));
            }
            for (int i = 0; i < this.roleSkill_.size(); i++) {
                output.writeMessage(11, this.roleSkill_.get(i));
            }
            if (this.userNobleWealthStarInfo_ != null) {
                output.writeMessage(12, getUserNobleWealthStarInfo());
            }
            if (this.anchorGuard_ != null) {
                output.writeMessage(13, getAnchorGuard());
            }
            if (this.fansNum_ != 0) {
                output.writeInt64(14, this.fansNum_);
            }
            if (this.attentionNum_ != 0) {
                output.writeInt64(15, this.attentionNum_);
            }
            if (this.userScore_ != null) {
                output.writeMessage(16, getUserScore());
            }
            if (this.isNewTemplate_) {
                output.writeBool(17, this.isNewTemplate_);
            }
        }

        /**
         * All parseFrom overloads parse into a new message based on DEFAULT_INSTANCE; malformed
         * input ends in InvalidProtocolBufferException or IOException.
         */
        public static ChannelUser parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChannelUser parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ChannelUser parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ChannelUser parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChannelUser parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads a length prefix first, so several messages can follow each other on one stream.
         */
        public static ChannelUser parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChannelUser parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Starts from the empty default and merges the given message, so the builder begins with
         * that message's non-default values.
         */
        public static Builder newBuilder(ChannelUser channelUser) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(channelUser);
        }

        private void setAnchorGuard(AnchorGuard.Builder builder) {
            // The builder's current state is built right away; later changes to the builder do not
            // reach this field.
            this.anchorGuard_ = builder.build();
        }

        private void setUserNobleWealthStarInfo(UserNobleWealthStarInfo.Builder builder) {
            this.userNobleWealthStarInfo_ = builder.build();
        }

        private void setUserScore(UserScore.Builder builder) {
            this.userScore_ = builder.build();
        }

        private void addAvatarOrnament(int i, AvatarOrnament avatarOrnament) {
            // Null elements are rejected, because the list must not hold null entries; i must be
            // between 0 and the current size inclusive.
            if (avatarOrnament != null) {
                ensureAvatarOrnamentIsMutable();
                this.avatarOrnament_.add(i, avatarOrnament);
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatarOrnament(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.Builder builder) {
            ensureAvatarOrnamentIsMutable();
            // Replaces an existing entry, so i must be below the current size.
            this.avatarOrnament_.set(i, builder.build());
        }

        /**
         * Appends to the end; the list is made mutable first because it may be shared or frozen.
         */
        private void addAvatarOrnament(com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.Builder builder) {
            ensureAvatarOrnamentIsMutable();
            this.avatarOrnament_.add(builder.build());
        }

        private void addMedalUser(int i, MedalUser medalUser) {
            if (medalUser != null) {
                ensureMedalUserIsMutable();
                this.medalUser_.add(i, medalUser);
                return;
            }
            throw new NullPointerException();
        }

        private void setMedalUser(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.MedalUser.Builder builder) {
            ensureMedalUserIsMutable();
            this.medalUser_.set(i, builder.build());
        }

        private void addMedalUser(com.yy.mobilevoice.common.proto.YypTemplateUser.MedalUser.Builder builder) {
            ensureMedalUserIsMutable();
            this.medalUser_.add(builder.build());
        }

        private void addRoleSkill(int i, RoleSkill roleSkill) {
            if (roleSkill != null) {
                ensureRoleSkillIsMutable();
                this.roleSkill_.add(i, roleSkill);
                return;
            }
            throw new NullPointerException();
        }

        private void setRoleSkill(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.RoleSkill.Builder builder) {
            ensureRoleSkillIsMutable();
            this.roleSkill_.set(i, builder.build());
        }

        private void addRoleSkill(com.yy.mobilevoice.common.proto.YypTemplateUser.RoleSkill.Builder builder) {
            ensureRoleSkillIsMutable();
            this.roleSkill_.add(builder.build());
        }

    public static ChannelUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      // Parsing starts from DEFAULT_INSTANCE as the prototype. Malformed input surfaces as an
      // IOException, not as a partly filled message.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void addAvatarOrnament(
            int index, AvatarOrnament.Builder builderForValue) {
      // The list fields start as the library's shared empty list, which cannot be added to. The
      // ensure step must run before add(), or the add would fail on the shared list.
      ensureAvatarOrnamentIsMutable();
      // build() takes a snapshot, so later edits to builderForValue do not reach the stored
      // element. The index must lie in 0..size, or the List add throws IndexOutOfBoundsException.
      avatarOrnament_.add(index, builderForValue.build());
    }

    private void addMedalUser(
            int index, MedalUser.Builder builderForValue) {
      ensureMedalUserIsMutable();
      medalUser_.add(index, builderForValue.build());
    }

    private void addRoleSkill(
            int index, RoleSkill.Builder builderForValue) {
      ensureRoleSkillIsMutable();
      roleSkill_.add(index, builderForValue.build());
    }

    /**
     * Every getter reads the current instance without copying. Every setter copies on write first
     * and returns this, so calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ChannelUser, Builder> implements
        ChannelUserOrBuilder {
      private Builder() {
        // Every builder starts from the default instance. Each field therefore reads as its
        // default (0, false, empty string, empty list, unset sub-message) until a setter runs.
        super(DEFAULT_INSTANCE);
      }
      @Override
      public List<AvatarOrnament> getAvatarOrnamentList() {
        // The wrapper stops callers from editing the instance's list directly. Such an edit would
        // skip copyOnWrite() and could change an already built message.
        return Collections.unmodifiableList(
            instance.getAvatarOrnamentList());
      }
      @Override
      public AvatarOrnament getAvatarOrnament(int index) {
        return instance.getAvatarOrnament(index);
      }
      @Override
      public int getAvatarOrnamentCount() {
        return instance.getAvatarOrnamentCount();
      }
      public Builder setAvatarOrnament(
          int index, AvatarOrnament value) {
        // copyOnWrite() runs before every mutation. After build() has handed out the current
        // instance, this copies it first, so later setter calls never change a message someone
        // already holds. Drop it and a built ChannelUser would change under its holder.
        copyOnWrite();
        instance.setAvatarOrnament(index, value);
        return this;
      }
      public Builder setAvatarOrnament(
          int index, AvatarOrnament.Builder builderForValue) {
        copyOnWrite();
        instance.setAvatarOrnament(index, builderForValue);
        return this;
      }
      public Builder addAvatarOrnament(AvatarOrnament value) {
        copyOnWrite();
        instance.addAvatarOrnament(value);
        return this;
      }
      /**
       * Inserts before the element now at index. Passing count appends, and any index above count
       * is rejected.
       */
      public Builder addAvatarOrnament(
          int index, AvatarOrnament value) {
        copyOnWrite();
        instance.addAvatarOrnament(index, value);
        return this;
      }
      public Builder addAvatarOrnament(
          AvatarOrnament.Builder builderForValue) {
        copyOnWrite();
        instance.addAvatarOrnament(builderForValue);
        return this;
      }
      public Builder addAvatarOrnament(
          int index, AvatarOrnament.Builder builderForValue) {
        copyOnWrite();
        instance.addAvatarOrnament(index, builderForValue);
        return this;
      }
      /**
       * A single copyOnWrite() covers the whole batch, so adding many values costs one copy
       * instead of one per element.
       */
      public Builder addAllAvatarOrnament(
          Iterable<? extends AvatarOrnament> values) {
        copyOnWrite();
        instance.addAllAvatarOrnament(values);
        return this;
      }
      public Builder clearAvatarOrnament() {
        copyOnWrite();
        instance.clearAvatarOrnament();
        return this;
      }
      /**
       * Later elements shift down by one, so indexes a caller held for them drop by one. The index
       * must lie in 0..count-1.
       */
      public Builder removeAvatarOrnament(int index) {
        copyOnWrite();
        instance.removeAvatarOrnament(index);
        return this;
      }

      /**
       * Scalar fields have no has-method, so a stored 0 reads the same as a field never set.
       * clearVestCode() returns it to 0.
       */
      @Override
      public int getVestCode() {
        return instance.getVestCode();
      }
      public Builder setVestCode(int value) {
        copyOnWrite();
        instance.setVestCode(value);
        return this;
      }
      public Builder clearVestCode() {
        copyOnWrite();
        instance.clearVestCode();
        return this;
      }

      @Override
      public String getHdLogo() {
        return instance.getHdLogo();
      }
      /**
       * Returns the same text as getHdLogo() in byte form. The nick and customLogo fields follow
       * the same pair pattern.
       */
      @Override
      public ByteString
          getHdLogoBytes() {
        return instance.getHdLogoBytes();
      }
      public Builder setHdLogo(
          String value) {
        copyOnWrite();
        instance.setHdLogo(value);
        return this;
      }
      public Builder clearHdLogo() {
        copyOnWrite();
        instance.clearHdLogo();
        return this;
      }
      public Builder setHdLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setHdLogoBytes(value);
        return this;
      }

      /**
       * For a sub-message field, this is the only way to tell "not set" from "set to an empty
       * value". The getter alone cannot show the difference.
       */
      @Override
      public boolean hasAnchorGuard() {
        return instance.hasAnchorGuard();
      }
      @Override
      public AnchorGuard getAnchorGuard() {
        return instance.getAnchorGuard();
      }
      public Builder setAnchorGuard(AnchorGuard value) {
        copyOnWrite();
        instance.setAnchorGuard(value);
        return this;
      }
      public Builder setAnchorGuard(
          AnchorGuard.Builder builderForValue) {
        copyOnWrite();
        instance.setAnchorGuard(builderForValue);
        return this;
      }
      /**
       * Merge keeps the fields already in anchorGuard and lets the fields set in value overwrite
       * them. The setAnchorGuard overloads replace the whole sub-message instead.
       */
      public Builder mergeAnchorGuard(AnchorGuard value) {
        copyOnWrite();
        instance.mergeAnchorGuard(value);
        return this;
      }
      public Builder clearAnchorGuard() {
        copyOnWrite();
        instance.clearAnchorGuard();
        return this;
      }

      @Override
      public int getLogoIdx() {
        return instance.getLogoIdx();
      }
      public Builder setLogoIdx(int value) {
        copyOnWrite();
        instance.setLogoIdx(value);
        return this;
      }
      public Builder clearLogoIdx() {
        copyOnWrite();
        instance.clearLogoIdx();
        return this;
      }

      @Override
      public long getUid() {
        return instance.getUid();
      }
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
      public long getYyno() {
        return instance.getYyno();
      }
      public Builder setYyno(long value) {
        copyOnWrite();
        instance.setYyno(value);
        return this;
      }
      public Builder clearYyno() {
        copyOnWrite();
        instance.clearYyno();
        return this;
      }

      @Override
      public String getNick() {
        return instance.getNick();
      }
      @Override
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      public Builder setNick(
          String value) {
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      public Builder setNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      @Override
      public int getSex() {
        return instance.getSex();
      }
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      public Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      @Override
      public String getCustomLogo() {
        return instance.getCustomLogo();
      }
      @Override
      public ByteString
          getCustomLogoBytes() {
        return instance.getCustomLogoBytes();
      }
      public Builder setCustomLogo(
          String value) {
        copyOnWrite();
        instance.setCustomLogo(value);
        return this;
      }
      public Builder clearCustomLogo() {
        copyOnWrite();
        instance.clearCustomLogo();
        return this;
      }
      public Builder setCustomLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCustomLogoBytes(value);
        return this;
      }

      @Override
      public long getAttentionNum() {
        return instance.getAttentionNum();
      }
      public Builder setAttentionNum(long value) {
        copyOnWrite();
        instance.setAttentionNum(value);
        return this;
      }
      public Builder clearAttentionNum() {
        copyOnWrite();
        instance.clearAttentionNum();
        return this;
      }

      @Override
      public long getFansNum() {
        return instance.getFansNum();
      }
      public Builder setFansNum(long value) {
        copyOnWrite();
        instance.setFansNum(value);
        return this;
      }
      public Builder clearFansNum() {
        copyOnWrite();
        instance.clearFansNum();
        return this;
      }

      @Override
      public List<RoleSkill> getRoleSkillList() {
        return Collections.unmodifiableList(
            instance.getRoleSkillList());
      }
      @Override
      public RoleSkill getRoleSkill(int index) {
        return instance.getRoleSkill(index);
      }
      @Override
      public int getRoleSkillCount() {
        return instance.getRoleSkillCount();
      }
      public Builder setRoleSkill(
          int index, RoleSkill value) {
        copyOnWrite();
        instance.setRoleSkill(index, value);
        return this;
      }
      public Builder setRoleSkill(
          int index, RoleSkill.Builder builderForValue) {
        copyOnWrite();
        instance.setRoleSkill(index, builderForValue);
        return this;
      }
      public Builder addRoleSkill(RoleSkill value) {
        copyOnWrite();
        instance.addRoleSkill(value);
        return this;
      }
      public Builder addRoleSkill(
          int index, RoleSkill value) {
        copyOnWrite();
        instance.addRoleSkill(index, value);
        return this;
      }
      public Builder addRoleSkill(
          RoleSkill.Builder builderForValue) {
        copyOnWrite();
        instance.addRoleSkill(builderForValue);
        return this;
      }
      public Builder addRoleSkill(
          int index, RoleSkill.Builder builderForValue) {
        copyOnWrite();
        instance.addRoleSkill(index, builderForValue);
        return this;
      }
      public Builder addAllRoleSkill(
          Iterable<? extends RoleSkill> values) {
        copyOnWrite();
        instance.addAllRoleSkill(values);
        return this;
      }
      public Builder clearRoleSkill() {
        copyOnWrite();
        instance.clearRoleSkill();
        return this;
      }
      public Builder removeRoleSkill(int index) {
        copyOnWrite();
        instance.removeRoleSkill(index);
        return this;
      }

      @Override
      public List<MedalUser> getMedalUserList() {
        return Collections.unmodifiableList(
            instance.getMedalUserList());
      }
      @Override
      public MedalUser getMedalUser(int index) {
        return instance.getMedalUser(index);
      }
      @Override
      public int getMedalUserCount() {
        return instance.getMedalUserCount();
      }
      public Builder setMedalUser(
          int index, MedalUser value) {
        copyOnWrite();
        instance.setMedalUser(index, value);
        return this;
      }
      public Builder setMedalUser(
          int index, MedalUser.Builder builderForValue) {
        copyOnWrite();
        instance.setMedalUser(index, builderForValue);
        return this;
      }
      public Builder addMedalUser(MedalUser value) {
        copyOnWrite();
        instance.addMedalUser(value);
        return this;
      }
      public Builder addMedalUser(
          int index, MedalUser value) {
        copyOnWrite();
        instance.addMedalUser(index, value);
        return this;
      }
      public Builder addMedalUser(
          MedalUser.Builder builderForValue) {
        copyOnWrite();
        instance.addMedalUser(builderForValue);
        return this;
      }
      public Builder addMedalUser(
          int index, MedalUser.Builder builderForValue) {
        copyOnWrite();
        instance.addMedalUser(index, builderForValue);
        return this;
      }
      public Builder addAllMedalUser(
          Iterable<? extends MedalUser> values) {
        copyOnWrite();
        instance.addAllMedalUser(values);
        return this;
      }
      public Builder clearMedalUser() {
        copyOnWrite();
        instance.clearMedalUser();
        return this;
      }
      public Builder removeMedalUser(int index) {
        copyOnWrite();
        instance.removeMedalUser(index);
        return this;
      }

      @Override
      public boolean getIsNewTemplate() {
        return instance.getIsNewTemplate();
      }
      public Builder setIsNewTemplate(boolean value) {
        copyOnWrite();
        instance.setIsNewTemplate(value);
        return this;
      }
      public Builder clearIsNewTemplate() {
        copyOnWrite();
        instance.clearIsNewTemplate();
        return this;
      }

      @Override
      public boolean hasUserScore() {
        return instance.hasUserScore();
      }
      @Override
      public UserScore getUserScore() {
        return instance.getUserScore();
      }
      public Builder setUserScore(UserScore value) {
        copyOnWrite();
        instance.setUserScore(value);
        return this;
      }
      public Builder setUserScore(
          UserScore.Builder builderForValue) {
        copyOnWrite();
        instance.setUserScore(builderForValue);
        return this;
      }
      /**
       * Like mergeAnchorGuard: fields set in value overwrite, the others keep their current
       * contents.
       */
      public Builder mergeUserScore(UserScore value) {
        copyOnWrite();
        instance.mergeUserScore(value);
        return this;
      }
      public Builder clearUserScore() {
        copyOnWrite();
        instance.clearUserScore();
        return this;
      }

      @Override
      public boolean hasUserNobleWealthStarInfo() {
        return instance.hasUserNobleWealthStarInfo();
      }
      @Override
      public UserNobleWealthStarInfo getUserNobleWealthStarInfo() {
        return instance.getUserNobleWealthStarInfo();
      }
      public Builder setUserNobleWealthStarInfo(UserNobleWealthStarInfo value) {
        copyOnWrite();
        instance.setUserNobleWealthStarInfo(value);
        return this;
      }
      public Builder setUserNobleWealthStarInfo(
          UserNobleWealthStarInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUserNobleWealthStarInfo(builderForValue);
        return this;
      }
      public Builder mergeUserNobleWealthStarInfo(UserNobleWealthStarInfo value) {
        copyOnWrite();
        instance.mergeUserNobleWealthStarInfo(value);
        return this;
      }
      public Builder clearUserNobleWealthStarInfo() {
        copyOnWrite();
        instance.clearUserNobleWealthStarInfo();
        return this;
      }
    }
    }

  /**
   * Read-only view that both the built message and its Builder implement, so code that only reads
   * can accept either.
   */
  public interface ChannelUserOrBuilder extends
      MessageLiteOrBuilder {

    List<AvatarOrnament>
        getAvatarOrnamentList();
    AvatarOrnament getAvatarOrnament(int index);
    int getAvatarOrnamentCount();

    int getVestCode();

    String getHdLogo();
    ByteString
        getHdLogoBytes();

    boolean hasAnchorGuard();
    AnchorGuard getAnchorGuard();

    int getLogoIdx();

    long getUid();

    long getYyno();

    String getNick();
    ByteString
        getNickBytes();

    int getSex();

    String getCustomLogo();
    ByteString
        getCustomLogoBytes();

    long getAttentionNum();

    long getFansNum();

    List<RoleSkill>
        getRoleSkillList();
    RoleSkill getRoleSkill(int index);
    int getRoleSkillCount();

    List<MedalUser>
        getMedalUserList();
    MedalUser getMedalUser(int index);
    int getMedalUserCount();

    boolean getIsNewTemplate();

    boolean hasUserScore();
    UserScore getUserScore();

    boolean hasUserNobleWealthStarInfo();
    UserNobleWealthStarInfo getUserNobleWealthStarInfo();
  }

    /**
     * Numbers outside 0, 1, 2004 and 20004 have no constant and resolve to null.
     */
    public enum UserConstant implements Internal.EnumLite {
        noneOne(0),
        userMin(1),
        userMax(2004),
        userServerType(20004),
        UNRECOGNIZED(-1);

        public static final int noneOne_VALUE = 0;

        public static final int userMax_VALUE = 2004;

        public static final int userMin_VALUE = 1;

        public static final int userServerType_VALUE = 20004;

        private static final Internal.EnumLiteMap<UserConstant> internalValueMap = new Internal.EnumLiteMap<UserConstant>() {
            @Override
            public UserConstant findValueByNumber(int number) {
                return UserConstant.forNumber(number);
            }
        };

        private final int value;

        UserConstant(int i) {
            this.value = i;
        }

        /**
         * Only the four listed numbers map to a constant. Any other number, including -1, returns
         * null and never UNRECOGNIZED, so callers must handle null.
         */
        public static UserConstant forNumber(int i) {
            if (i == 0) {
                return noneOne;
            }
            if (i == 1) {
                return userMin;
            }
            if (i == 2004) {
                return userMax;
            }
            if (i != 20004) {
                return null;
            }
            return userServerType;
        }

        public static Internal.EnumLiteMap<UserConstant> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Kept for older callers. It gives the same result as forNumber, including null for
         * unknown numbers.
         */
        @Deprecated
        public static UserConstant valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED reports -1 here instead of throwing, and -1 is not accepted back by
            // forNumber.
            return this.value;
        }
    }

    public enum ChannelUserType implements Internal.EnumLite {
        NEW(0),
        ALL(1),
        UNRECOGNIZED(-1);

        public static final int ALL_VALUE = 1;

        public static final int NEW_VALUE = 0;

        private static final Internal.EnumLiteMap<ChannelUserType> internalValueMap = new Internal.EnumLiteMap<ChannelUserType>() {
            @Override
            public ChannelUserType findValueByNumber(int number) {
                return ChannelUserType.forNumber(number);
            }
        };

        private final int value;

        ChannelUserType(int i) {
            this.value = i;
        }

        /**
         * Only 0 and 1 map to a constant; any other number gives null rather than UNRECOGNIZED.
         */
        public static ChannelUserType forNumber(int i) {
            if (i == 0) {
                return NEW;
            }
            if (i != 1) {
                return null;
            }
            return ALL;
        }

        public static Internal.EnumLiteMap<ChannelUserType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static ChannelUserType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED returns -1, which forNumber maps back to null.
            return this.value;
        }
    }

    public enum OptAdminType implements Internal.EnumLite {
        ADD(0),
        DELETE(1),
        UNRECOGNIZED(-1);

        public static final int ADD_VALUE = 0;

        public static final int DELETE_VALUE = 1;

        private static final Internal.EnumLiteMap<OptAdminType> internalValueMap = new Internal.EnumLiteMap<OptAdminType>() {
            @Override
            public OptAdminType findValueByNumber(int number) {
                return OptAdminType.forNumber(number);
            }
        };

        private final int value;

        OptAdminType(int i) {
            this.value = i;
        }

        /**
         * Only 0 (ADD) and 1 (DELETE) map to a constant; any other number gives null rather than
         * UNRECOGNIZED.
         */
        public static OptAdminType forNumber(int i) {
            if (i == 0) {
                return ADD;
            }
            if (i != 1) {
                return null;
            }
            return DELETE;
        }

        public static Internal.EnumLiteMap<OptAdminType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static OptAdminType valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED returns -1, which forNumber maps back to null.
            return this.value;
        }
    }

    public interface YypGetUserDetailReqOrBuilder extends MessageLiteOrBuilder {
        long getUid();
    }

    public interface YypGetUserDetailRespOrBuilder extends MessageLiteOrBuilder {
        ChannelUser getChannelUser();

        boolean hasChannelUser();
    }

    /**
     * Request holding a single uid in field 1. It is immutable once built; change it only through
     * Builder.
     */
    public static final class YypGetUserDetailReq extends GeneratedMessageLite<YypGetUserDetailReq, YypGetUserDetailReq.Builder> implements YypGetUserDetailReqOrBuilder {
        private static final YypGetUserDetailReq DEFAULT_INSTANCE = new YypGetUserDetailReq();
        private static volatile Parser<YypGetUserDetailReq> PARSER = null;
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;

        private YypGetUserDetailReq() {
        }

        static {
            // The shared default is frozen at class load. Every builder starts from it and copies
            // before writing, so it must never change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Resets to 0, which is the same as never set, since 0 is neither written nor reported as
         * present.
         */
        private void clearUid() {
            this.uid_ = 0;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetUserDetailReq yypGetUserDetailReq) {
            // Copies the given message's fields into a fresh builder; the given message is not
            // modified.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetUserDetailReq);
        }

        public static YypGetUserDetailReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a length prefix first, so it matches only data written with a delimited
            // writer.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetUserDetailReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static YypGetUserDetailReq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypGetUserDetailReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        private void setUid(long j) {
            this.uid_ = j;
        }

        public static Parser<YypGetUserDetailReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static YypGetUserDetailReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The only way to set uid: the message's own setters are private.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YypGetUserDetailReq, Builder> implements YypGetUserDetailReqOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailReqOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            private Builder() {
                super(YypGetUserDetailReq.DEFAULT_INSTANCE);
            }

            public Builder setUid(long j) {
                // copyOnWrite runs before each edit so messages already built from this builder
                // are not changed.
                copyOnWrite();
                ((YypGetUserDetailReq) this.instance).setUid(j);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((YypGetUserDetailReq) this.instance).clearUid();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetUserDetailReq();
                case IS_INITIALIZED:
                    // A non-null result marks the message as initialized. This message has no
                    // required fields, so it always passes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    YypGetUserDetailReq yypGetUserDetailReq = (YypGetUserDetailReq) obj2;
                    // The "present" flags treat a uid of 0 as absent, so merging from a message
                    // whose uid is 0 keeps the current uid.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, yypGetUserDetailReq.uid_ != 0, yypGetUserDetailReq.uid_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    while (!z) {
                        try {
                            int x = codedInputStream.readTag();
                            if (x != 0) {
                                // 8 is field 1 with wire type 0, a varint: (1 << 3) | 0. Any other
                                // nonzero value goes to the skip branch. The loop stops once that
                                // branch returns false or the value is 0.
                                if (x != 8) {
                                    if (codedInputStream.skipField(x)) {
                                        continue;
                                    }
                                } else {
                                    this.uid_ = codedInputStream.readInt64();
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as unchecked exceptions that carry the partly
                            // filled message, so callers can inspect what was read before the
                            // failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // The break falls through to the final return of DEFAULT_INSTANCE; fields were
                    // filled on this instance.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the one parser built under
                    // the class lock is seen fully constructed by every thread.
                    if (PARSER == null) {
                        synchronized (YypGetUserDetailReq.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailReqOrBuilder
        public long getUid() {
            return this.uid_;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            long j = this.uid_;
            // A uid of 0 is never written, so an empty request serializes to zero bytes and reads
            // back as uid 0. Zero and "not set" cannot be told apart on the wire.
            if (j != 0) {
                codedOutputStream.writeInt64(1, j);
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Caching is sound only because a built
            // message no longer changes; all edits go through the Builder, which copies first.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            long j = this.uid_;
            // Stays 0 when uid is 0, consistent with writeTo writing nothing in that case.
            if (j != 0) {
                i2 = 0 + CodedOutputStream.computeInt64Size(1, j);
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }
    }

    /**
     * Response holding an optional ChannelUser in field 1. It is immutable once built; change it
     * only through Builder.
     */
    public static final class YypGetUserDetailResp extends GeneratedMessageLite<YypGetUserDetailResp, YypGetUserDetailResp.Builder> implements YypGetUserDetailRespOrBuilder {
        public static final int CHANNELUSER_FIELD_NUMBER = 1;
        private static final YypGetUserDetailResp DEFAULT_INSTANCE = new YypGetUserDetailResp();
        private static volatile Parser<YypGetUserDetailResp> PARSER;
        private YypTemplateUser.ChannelUser channelUser_;

        private YypGetUserDetailResp() {
        }

        static {
            // Frozen at class load because every builder and getChannelUser share this instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private void setChannelUser(YypTemplateUser.ChannelUser channelUser) {
            // Null is rejected with NullPointerException. Use clearChannelUser to unset the field.
            if (channelUser != null) {
                this.channelUser_ = channelUser;
                return;
            }
            throw new NullPointerException();
        }

        private void clearChannelUser() {
            // Back to unset: hasChannelUser turns false and getChannelUser returns the default.
            this.channelUser_ = null;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YypGetUserDetailResp yypGetUserDetailResp) {
            // Copies the given message into a fresh builder; the given message is not modified.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(yypGetUserDetailResp);
        }

        public static YypGetUserDetailResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads a length prefix first, so it matches only data written with a delimited
            // writer.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static YypGetUserDetailResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static YypGetUserDetailResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YypGetUserDetailResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YypGetUserDetailResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static YypGetUserDetailResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        private void mergeChannelUser(YypTemplateUser.ChannelUser channelUser) {
            YypTemplateUser.ChannelUser channelUser2 = this.channelUser_;
            // An unset or default current value is simply replaced. Otherwise the incoming fields
            // are merged over the existing ones, and fields left at default in the incoming
            // message keep their old values.
            if (channelUser2 == null || channelUser2 == YypTemplateUser.ChannelUser.getDefaultInstance()) {
                this.channelUser_ = channelUser;
            } else {
                this.channelUser_ = YypTemplateUser.ChannelUser.newBuilder(this.channelUser_).mergeFrom(channelUser).buildPartial();
            }
        }

        public static Parser<YypGetUserDetailResp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static YypGetUserDetailResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The only way to set channelUser: the message's own setters are private.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<YypGetUserDetailResp, Builder> implements YypGetUserDetailRespOrBuilder {
            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
            public boolean hasChannelUser() {
                return this.instance.hasChannelUser();
            }

            @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
            public YypTemplateUser.ChannelUser getChannelUser() {
                return this.instance.getChannelUser();
            }

            private Builder() {
                super(YypGetUserDetailResp.DEFAULT_INSTANCE);
            }

            public Builder setChannelUser(YypTemplateUser.ChannelUser channelUser) {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).setChannelUser(channelUser);
                return this;
            }

            /**
             * Builds the passed builder at this call, so its later edits are not seen.
             */
            public Builder setChannelUser(YypTemplateUser.ChannelUser.Builder builder) {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).setChannelUser(builder);
                return this;
            }

            public Builder mergeChannelUser(YypTemplateUser.ChannelUser channelUser) {
                // Copies first so earlier builds stay as they were, then merges as described at
                // the private mergeChannelUser.
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).mergeChannelUser(channelUser);
                return this;
            }

            public Builder clearChannelUser() {
                copyOnWrite();
                ((YypGetUserDetailResp) this.instance).clearChannelUser();
                return this;
            }
        }

        private void setChannelUser(YypTemplateUser.ChannelUser.Builder builder) {
            // The builder is built at this point. Later changes to that builder do not reach this
            // message.
            this.channelUser_ = builder.build();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new YypGetUserDetailResp();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    this.channelUser_ = ((GeneratedMessageLite.Visitor) obj).visitMessage(this.channelUser_, ((YypGetUserDetailResp) obj2).channelUser_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                    while (!z) {
                        try {
                            int x = codedInputStream.readTag();
                            if (x != 0) {
                                // 10 is field 1 with wire type 2, a length-delimited message: (1
                                // << 3) | 2.
                                if (x != 10) {
                                    if (codedInputStream.skipField(x)) {
                                        continue;
                                    }
                                } else {
                                    // If field 1 arrives more than once, the later copy is merged
                                    // into the earlier one rather than replacing it, as the
                                    // protobuf rule for embedded messages requires. The old value
                                    // is captured as a builder before readMessage overwrites the
                                    // field.
                                    YypTemplateUser.ChannelUser.Builder builder = this.channelUser_ != null ? (YypTemplateUser.ChannelUser.Builder) this.channelUser_.toBuilder() : null;
                                    this.channelUser_ = codedInputStream.readMessage(YypTemplateUser.ChannelUser.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.channelUser_);
                                        this.channelUser_ = builder.buildPartial();
                                    }
                                    continue;
                                }
                            }
                            z = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked creation as the request parser; relies on PARSER being
                    // volatile.
                    if (PARSER == null) {
                        synchronized (YypGetUserDetailResp.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
        public boolean hasChannelUser() {
            // Set means non-null. An empty ChannelUser that was set explicitly still counts as
            // present.
            return this.channelUser_ != null;
        }

        @Override // com.yy.mobilevoice.common.proto.YypTemplateUser.YypGetUserDetailRespOrBuilder
        public YypTemplateUser.ChannelUser getChannelUser() {
            YypTemplateUser.ChannelUser channelUser = this.channelUser_;
            // Never returns null. When unset it gives the ChannelUser default instance, so use
            // hasChannelUser to tell unset from empty.
            return channelUser == null ? YypTemplateUser.ChannelUser.getDefaultInstance() : channelUser;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Only the null check decides whether field 1 is written. A ChannelUser that is set
            // but empty is still written, and hasChannelUser is true after reading it back.
            if (this.channelUser_ != null) {
                codedOutputStream.writeMessage(1, getChannelUser());
            }
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means not yet computed. The cached size relies on channelUser_ not changing after
            // build.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            // Counts field 1 whenever it is non-null, even when empty, matching writeTo.
            if (this.channelUser_ != null) {
                i2 = 0 + CodedOutputStream.computeMessageSize(1, getChannelUser());
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }
    }
}
