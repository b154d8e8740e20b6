package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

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
        output.e(1, pageNum_);
      }
      if (pageSize_ != 0) {
        output.e(2, pageSize_);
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
        size += CodedOutputStream.b(1, pageNum_);
      }
      if (pageSize_ != 0) {
        size += CodedOutputStream.b(2, pageSize_);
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
                  pageNum_ = input.j();
                  break;
                }
                case 16: {
                  pageSize_ = input.j();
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
}
