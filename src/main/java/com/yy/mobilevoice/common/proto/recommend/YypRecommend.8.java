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

public final class YypRecommend {
  /**
   * Read-only view shared by the message and its Builder, so code can read either one the same
   * way.
   */
  public interface RecommendAmuseRoomOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *频道号SId
     * </pre>
     */
    long getSid();

    /**
     * <pre>
     *子频道
     * </pre>
     */
    long getSsid();

    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    String getOwName();
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    ByteString
        getOwNameBytes();

    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    String getChannelName();
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    ByteString
        getChannelNameBytes();

    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    String getChannelLogo();
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    ByteString
        getChannelLogoBytes();

    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    String getRecommendTag();
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    ByteString
        getRecommendTagBytes();

    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    String getRecommendTagShort();
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    ByteString
        getRecommendTagShortBytes();
  }
  /**
   * Immutable once built. All setters are private and reached only through Builder, which copies
   * before writing.
   */
  public  static final class RecommendAmuseRoom extends
      GeneratedMessageLite<
          RecommendAmuseRoom, RecommendAmuseRoom.Builder> implements
      RecommendAmuseRoomOrBuilder {
    /**
     * Strings start as "" rather than null because writeTo, getSerializedSize and VISIT all call
     * isEmpty on them. The setters refuse null to keep that true.
     */
    private RecommendAmuseRoom() {
      owName_ = "";
      channelName_ = "";
      channelLogo_ = "";
      recommendTag_ = "";
      recommendTagShort_ = "";
    }
    public static final int SID_FIELD_NUMBER = 1;
    private long sid_;
    /**
     * <pre>
     *频道号SId
     * </pre>
     */
    public long getSid() {
      return sid_;
    }
    /**
     * Setting 0 is the same as clearing, since neither leaves anything on the wire.
     */
    private void setSid(long value) {
      
      sid_ = value;
    }
    private void clearSid() {
      
      sid_ = 0L;
    }

    public static final int SSID_FIELD_NUMBER = 2;
    private long ssid_;
    /**
     * <pre>
     *子频道
     * </pre>
     */
    public long getSsid() {
      return ssid_;
    }
    private void setSsid(long value) {
      
      ssid_ = value;
    }
    private void clearSsid() {
      
      ssid_ = 0L;
    }

    public static final int OWNAME_FIELD_NUMBER = 3;
    private String owName_;
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    public String getOwName() {
      return owName_;
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    public ByteString
        getOwNameBytes() {
      // Encodes on every call, building a new ByteString each time rather than caching one.
      return ByteString.copyFromUtf8(owName_);
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void setOwName(
        String value) {
      // Null is rejected before assignment, so the string fields are never null.
      if (value == null) {
    throw new NullPointerException();
  }
  
      owName_ = value;
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void clearOwName() {
      
      // The default instance holds "" from the constructor, so clearing yields the empty string,
      // which writeTo then omits.
      owName_ = getDefaultInstance().getOwName();
    }
    /**
     * <pre>
     *所有者的姓名
     * </pre>
     *
     * <code>string owName = 3;</code>
     */
    private void setOwNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before the field is assigned, so the old value
  // stays in place on failure.
  checkByteStringIsUtf8(value);
      
      owName_ = value.toStringUtf8();
    }

    public static final int CHANNELNAME_FIELD_NUMBER = 4;
    private String channelName_;
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    public String getChannelName() {
      return channelName_;
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    public ByteString
        getChannelNameBytes() {
      return ByteString.copyFromUtf8(channelName_);
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void setChannelName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelName_ = value;
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void clearChannelName() {
      
      channelName_ = getDefaultInstance().getChannelName();
    }
    /**
     * <pre>
     *频道的姓名
     * </pre>
     *
     * <code>string channelName = 4;</code>
     */
    private void setChannelNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      channelName_ = value.toStringUtf8();
    }

    public static final int CHANNELLOGO_FIELD_NUMBER = 5;
    private String channelLogo_;
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    public String getChannelLogo() {
      return channelLogo_;
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    public ByteString
        getChannelLogoBytes() {
      return ByteString.copyFromUtf8(channelLogo_);
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void setChannelLogo(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      channelLogo_ = value;
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void clearChannelLogo() {
      
      channelLogo_ = getDefaultInstance().getChannelLogo();
    }
    /**
     * <pre>
     *频道标志logo
     * </pre>
     *
     * <code>string channelLogo = 5;</code>
     */
    private void setChannelLogoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      channelLogo_ = value.toStringUtf8();
    }

    public static final int RECOMMENDTAG_FIELD_NUMBER = 6;
    private String recommendTag_;
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    public String getRecommendTag() {
      return recommendTag_;
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    public ByteString
        getRecommendTagBytes() {
      return ByteString.copyFromUtf8(recommendTag_);
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void setRecommendTag(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      recommendTag_ = value;
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void clearRecommendTag() {
      
      recommendTag_ = getDefaultInstance().getRecommendTag();
    }
    /**
     * <pre>
     *推荐频道标签
     * </pre>
     *
     * <code>string recommendTag = 6;</code>
     */
    private void setRecommendTagBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      recommendTag_ = value.toStringUtf8();
    }

    public static final int RECOMMENDTAGSHORT_FIELD_NUMBER = 7;
    private String recommendTagShort_;
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    public String getRecommendTagShort() {
      return recommendTagShort_;
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    public ByteString
        getRecommendTagShortBytes() {
      return ByteString.copyFromUtf8(recommendTagShort_);
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void setRecommendTagShort(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      recommendTagShort_ = value;
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void clearRecommendTagShort() {
      
      recommendTagShort_ = getDefaultInstance().getRecommendTagShort();
    }
    /**
     * <pre>
     *推荐频道标签 -- 短的
     * </pre>
     *
     * <code>string recommendTagShort = 7;</code>
     */
    private void setRecommendTagShortBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      recommendTagShort_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Zero and empty strings are the proto3 defaults and are not written. Setting sid to 0
      // therefore produces the same bytes as clearing it. Fields go out in ascending field number.
      if (sid_ != 0L) {
        output.d(1, sid_);
      }
      if (ssid_ != 0L) {
        output.d(2, ssid_);
      }
      if (!owName_.isEmpty()) {
        output.writeString(3, getOwName());
      }
      if (!channelName_.isEmpty()) {
        output.writeString(4, getChannelName());
      }
      if (!channelLogo_.isEmpty()) {
        output.writeString(5, getChannelLogo());
      }
      if (!recommendTag_.isEmpty()) {
        output.writeString(6, getRecommendTag());
      }
      if (!recommendTagShort_.isEmpty()) {
        output.writeString(7, getRecommendTagShort());
      }
    }

    /**
     * Each condition here must match the one for the same field in writeTo, or the computed size
     * will disagree with the bytes actually written.
     */
    public int getSerializedSize() {
      // -1 marks the size as not yet computed. Once cached, the value is returned without
      // recounting.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (sid_ != 0L) {
        size += CodedOutputStream
          .a(1, sid_);
      }
      if (ssid_ != 0L) {
        size += CodedOutputStream
          .a(2, ssid_);
      }
      if (!owName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(3, getOwName());
      }
      if (!channelName_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getChannelName());
      }
      if (!channelLogo_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getChannelLogo());
      }
      if (!recommendTag_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getRecommendTag());
      }
      if (!recommendTagShort_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(7, getRecommendTagShort());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecommendAmuseRoom parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendAmuseRoom parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendAmuseRoom parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first and then exactly that many bytes, so several messages can share
     * one stream.
     */
    public static RecommendAmuseRoom parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendAmuseRoom parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendAmuseRoom parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges the prototype in. Merging skips zero and empty
     * fields, which simply stay at their defaults, so the result matches the prototype.
     */
    public static Builder newBuilder(RecommendAmuseRoom prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecommendAmuseRoom, Builder> implements
        RecommendAmuseRoomOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public long getSid() {
        return instance.getSid();
      }
      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public Builder setSid(long value) {
        // copyOnWrite runs before each mutation so a message already returned by build() is not
        // changed through this builder.
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      /**
       * <pre>
       *频道号SId
       * </pre>
       */
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      /**
       * <pre>
       *子频道
       * </pre>
       */
      public long getSsid() {
        return instance.getSsid();
      }
      /**
       * <pre>
       *子频道
       * </pre>
       */
      public Builder setSsid(long value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <pre>
       *子频道
       * </pre>
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public String getOwName() {
        return instance.getOwName();
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public ByteString
          getOwNameBytes() {
        return instance.getOwNameBytes();
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder setOwName(
          String value) {
        copyOnWrite();
        instance.setOwName(value);
        return this;
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder clearOwName() {
        copyOnWrite();
        instance.clearOwName();
        return this;
      }
      /**
       * <pre>
       *所有者的姓名
       * </pre>
       *
       * <code>string owName = 3;</code>
       */
      public Builder setOwNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOwNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public String getChannelName() {
        return instance.getChannelName();
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public ByteString
          getChannelNameBytes() {
        return instance.getChannelNameBytes();
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder setChannelName(
          String value) {
        copyOnWrite();
        instance.setChannelName(value);
        return this;
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder clearChannelName() {
        copyOnWrite();
        instance.clearChannelName();
        return this;
      }
      /**
       * <pre>
       *频道的姓名
       * </pre>
       *
       * <code>string channelName = 4;</code>
       */
      public Builder setChannelNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setChannelNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public String getChannelLogo() {
        return instance.getChannelLogo();
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public ByteString
          getChannelLogoBytes() {
        return instance.getChannelLogoBytes();
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder setChannelLogo(
          String value) {
        copyOnWrite();
        instance.setChannelLogo(value);
        return this;
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder clearChannelLogo() {
        copyOnWrite();
        instance.clearChannelLogo();
        return this;
      }
      /**
       * <pre>
       *频道标志logo
       * </pre>
       *
       * <code>string channelLogo = 5;</code>
       */
      public Builder setChannelLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setChannelLogoBytes(value);
        return this;
      }

      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public String getRecommendTag() {
        return instance.getRecommendTag();
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public ByteString
          getRecommendTagBytes() {
        return instance.getRecommendTagBytes();
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder setRecommendTag(
          String value) {
        copyOnWrite();
        instance.setRecommendTag(value);
        return this;
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder clearRecommendTag() {
        copyOnWrite();
        instance.clearRecommendTag();
        return this;
      }
      /**
       * <pre>
       *推荐频道标签
       * </pre>
       *
       * <code>string recommendTag = 6;</code>
       */
      public Builder setRecommendTagBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRecommendTagBytes(value);
        return this;
      }

      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public String getRecommendTagShort() {
        return instance.getRecommendTagShort();
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public ByteString
          getRecommendTagShortBytes() {
        return instance.getRecommendTagShortBytes();
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder setRecommendTagShort(
          String value) {
        copyOnWrite();
        instance.setRecommendTagShort(value);
        return this;
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder clearRecommendTagShort() {
        copyOnWrite();
        instance.clearRecommendTagShort();
        return this;
      }
      /**
       * <pre>
       *推荐频道标签 -- 短的
       * </pre>
       *
       * <code>string recommendTagShort = 7;</code>
       */
      public Builder setRecommendTagShortBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRecommendTagShortBytes(value);
        return this;
      }
    }
    /**
     * Single dispatch point for creation, merging, stream parsing and parser lookup; any other
     * request throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // The new instance starts with every string set to "" by the private constructor.
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendAmuseRoom();
        }
        // No field is required, so there is nothing to verify.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only scalar and string fields exist, so there is no repeated or map storage to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          RecommendAmuseRoom other = (RecommendAmuseRoom) arg1;
          // Proto3 scalars carry no presence bit, so zero and the empty string count as unset. On
          // a merge, other's value replaces this one only when it is non-default, so a merge can
          // never reset a field to 0 or "".
          sid_ = visitor.visitLong(sid_ != 0L, sid_,
              other.sid_ != 0L, other.sid_);
          ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
              other.ssid_ != 0L, other.ssid_);
          owName_ = visitor.visitString(!owName_.isEmpty(), owName_,
              !other.owName_.isEmpty(), other.owName_);
          channelName_ = visitor.visitString(!channelName_.isEmpty(), channelName_,
              !other.channelName_.isEmpty(), other.channelName_);
          channelLogo_ = visitor.visitString(!channelLogo_.isEmpty(), channelLogo_,
              !other.channelLogo_.isEmpty(), other.channelLogo_);
          recommendTag_ = visitor.visitString(!recommendTag_.isEmpty(), recommendTag_,
              !other.recommendTag_.isEmpty(), other.recommendTag_);
          recommendTagShort_ = visitor.visitString(!recommendTagShort_.isEmpty(), recommendTagShort_,
              !other.recommendTagShort_.isEmpty(), other.recommendTagShort_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.x();
              switch (tag) {
                // Tag 0 is never a valid field tag and ends the loop.
                case 0:
                  done = true;
                  break;
                // Java picks a case by value, not by position, so this default still runs only for
                // tags that none of the numbered cases below match.
                default: {
                  // Unknown fields are skipped; stop when the field cannot be skipped
                  if (!input.e(tag)) {
                    done = true;
                  }
                  break;
                }
                // A tag is the field number shifted left by three, or'd with the wire type. Field
                // 1 as a varint is (1 << 3) | 0 = 8, and field 2 gives 16.
                case 8: {

                  // A field repeated in the stream is simply overwritten, so the last occurrence
                  // wins.
                  sid_ = input.k();
                  break;
                }
                case 16: {

                  ssid_ = input.k();
                  break;
                }
                // Fields 3 to 7 use wire type 2, length-delimited, so the tags run from (3 << 3) |
                // 2 = 26 up to (7 << 3) | 2 = 58. Renumbering a field means changing these cases,
                // the FIELD_NUMBER constant and writeTo together.
                case 26: {
                  String s = input.w();

                  owName_ = s;
                  break;
                }
                case 34: {
                  String s = input.w();

                  channelName_ = s;
                  break;
                }
                case 42: {
                  String s = input.w();

                  channelLogo_ = s;
                  break;
                }
                case 50: {
                  String s = input.w();

                  recommendTag_ = s;
                  break;
                }
                case 58: {
                  String s = input.w();

                  recommendTagShort_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // A parse failure is rethrown unchecked and carries this partly filled message, so the
            // caller can see what was read before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are first turned into InvalidProtocolBufferException, so both
            // kinds of failure reach the caller in the same wrapped form.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here, so a finished
        // parse returns DEFAULT_INSTANCE. Adding a case between the two would change what the
        // parse branch returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. The unlocked read is sound only because PARSER is volatile,
          // so another thread never sees the reference before construction finishes.
          if (PARSER == null) {    synchronized (RecommendAmuseRoom.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
     * Created in the static initializer, so it exists before parser(), newBuilder() or any
     * parseFrom can use it.
     */
    private static final RecommendAmuseRoom DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendAmuseRoom();
      // The shared default instance is frozen. It is the template for every parser and builder
      // here and must not be mutated.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendAmuseRoom getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile for the double-checked creation in GET_PARSER, where it is created on first
     * request.
     */
    private static volatile Parser<RecommendAmuseRoom> PARSER;

    public static Parser<RecommendAmuseRoom> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
