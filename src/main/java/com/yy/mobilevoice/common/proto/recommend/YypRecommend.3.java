package com.yy.mobilevoice.common.proto.recommend;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * This is the outer holder class for the messages of the recommend proto file; it is not
 * instantiated.
 */
public final class YypRecommend {

  /**
   * Both the message and its Builder implement this interface, so read-only code can accept either
   * one.
   */
  public interface RecommendValuableUserOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The uid.
     */
    long getUid();

    /**
     * <code>string nick = 2;</code>
     * @return The nick.
     */
    String getNick();
    /**
     * <code>string nick = 2;</code>
     * @return The bytes for nick.
     */
    ByteString
        getNickBytes();

    /**
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    String getIcon();
    /**
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    ByteString
        getIconBytes();

    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return Whether the tag field is set.
     */
    boolean hasTag();
    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return The tag.
     */
    ValuableTag getTag();

    /**
     * @return The sid.
     */
    long getSid();

    /**
     * @return The ssid.
     */
    long getSsid();
  }
  /**
   * Protobuf type {@code RecommendValuableUser}
   */
  public  static final class RecommendValuableUser extends
      GeneratedMessageLite<
          RecommendValuableUser, RecommendValuableUser.Builder> implements
      RecommendValuableUserOrBuilder {
    /**
     * The strings start as "" and setters reject null, so nick_ and icon_ are never null. writeTo
     * and getSerializedSize call isEmpty() on them without a null check.
     */
    private RecommendValuableUser() {
      nick_ = "";
      icon_ = "";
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

    public static final int NICK_FIELD_NUMBER = 2;
    private String nick_;
    /**
     * <code>string nick = 2;</code>
     * @return The nick.
     */
    @Override
    public String getNick() {
      return nick_;
    }
    /**
     * <code>string nick = 2;</code>
     * @return The bytes for nick.
     */
    @Override
    public ByteString getNickBytes() {
      // A new UTF-8 ByteString is encoded on every call. Callers in a loop should keep the result.
      return ByteString.copyFromUtf8(nick_);
    }
    /**
     * <code>string nick = 2;</code>
     * @param value The nick to set.
     */
    private void setNick(
        String value) {
      // A null nick is rejected here, which keeps the field non-null for serialization.
      if (value == null) {
        throw new NullPointerException();
      }

      nick_ = value;
    }
    /**
     * <code>string nick = 2;</code>
     */
    private void clearNick() {

      // Clearing resets the field to the default instance's value, the empty string.
      nick_ = getDefaultInstance().getNick();
    }
    /**
     * <code>string nick = 2;</code>
     * @param value The bytes for nick to set.
     */
    private void setNickBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 throws before assignment, so the old value is left untouched on failure.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      nick_ = value.toStringUtf8();
    }

    public static final int ICON_FIELD_NUMBER = 3;
    private String icon_;
    /**
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    @Override
    public String getIcon() {
      return icon_;
    }
    /**
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    @Override
    public ByteString getIconBytes() {
      return ByteString.copyFromUtf8(icon_);
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The icon to set.
     */
    private void setIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      icon_ = value;
    }
    /**
     * <code>string icon = 3;</code>
     */
    private void clearIcon() {

      icon_ = getDefaultInstance().getIcon();
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The bytes for icon to set.
     */
    private void setIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);

      icon_ = value.toStringUtf8();
    }

    public static final int TAG_FIELD_NUMBER = 4;
    private ValuableTag tag_;
    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return Whether the tag field is set.
     */
    @Override
    public boolean hasTag() {
      // Presence of the tag is tracked by null. The numeric and string fields have no presence; 0
      // or "" reads the same as unset.
      return tag_ != null;
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     * @return The tag.
     */
    @Override
    public ValuableTag getTag() {
      // getTag never returns null. An unset tag reads as the shared default instance.
      return tag_ == null ? ValuableTag.getDefaultInstance() : tag_;
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void setTag(ValuableTag value) {
      if (value == null) {
        throw new NullPointerException();
      }
      tag_ = value;

    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void setTag(
        ValuableTag.Builder builderForValue) {
      // The builder is built at this point, so later changes to it do not affect this message. A
      // null builder throws NullPointerException from the call.
      tag_ = builderForValue.build();
    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeTag(ValuableTag value) {
      // Reference comparison with the shared default is intended here. Only a tag that is set and
      // not the default instance is merged field by field. Otherwise the argument simply becomes
      // the tag.
      if (tag_ != null &&
          tag_ != ValuableTag.getDefaultInstance()) {
        tag_ =
          ValuableTag.newBuilder(tag_).mergeFrom(value).buildPartial();
      } else {
        tag_ = value;
      }

    }
    /**
     * <code>.ValuableTag tag = 4;</code>
     */
    private void clearTag() {  tag_ = null;

    }

    public static final int SID_FIELD_NUMBER = 5;
    private long sid_;
    /**
     * @return The sid.
     */
    @Override
    public long getSid() {
      return sid_;
    }
    /**
     * @param value The sid to set.
     */
    private void setSid(long value) {

      sid_ = value;
    }
    private void clearSid() {

      sid_ = 0L;
    }

    public static final int SSID_FIELD_NUMBER = 6;
    private long ssid_;
    /**
     * @return The ssid.
     */
    @Override
    public long getSsid() {
      return ssid_;
    }
    /**
     * @param value The ssid to set.
     */
    private void setSsid(long value) {

      ssid_ = value;
    }
    private void clearSsid() {

      ssid_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields equal to their default (0, an empty string or an unset tag) are never written, and
      // reading them back yields the same defaults. These conditions must stay identical to those
      // in getSerializedSize, or the reported size and the written bytes will disagree.
      if (uid_ != 0L) {
        output.d(1, uid_);
      }
      if (!nick_.isEmpty()) {
        output.writeString(2, getNick());
      }
      if (!icon_.isEmpty()) {
        output.writeString(3, getIcon());
      }
      if (tag_ != null) {
        output.c(4, getTag());
      }
      if (sid_ != 0L) {
        output.d(5, sid_);
      }
      if (ssid_ != 0L) {
        output.d(6, ssid_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because builders
      // copy the instance before changing it, so a built message does not change afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        size += CodedOutputStream.a(1, uid_);
      }
      if (!nick_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getNick());
      }
      if (!icon_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getIcon());
      }
      if (tag_ != null) {
        size += CodedOutputStream.a(4, getTag());
      }
      if (sid_ != 0L) {
        size += CodedOutputStream.a(5, sid_);
      }
      if (ssid_ != 0L) {
        size += CodedOutputStream.a(6, ssid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static RecommendValuableUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendValuableUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RecommendValuableUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * A length prefix is read before the message, so several messages can share one stream.
     */
    public static RecommendValuableUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RecommendValuableUser parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RecommendValuableUser parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each builder starts from a copy of the empty default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's non-default fields are merged onto an empty builder, so the result starts
     * equal to the prototype.
     */
    public static Builder newBuilder(RecommendValuableUser prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RecommendValuableUser}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RecommendValuableUser, Builder> implements
        RecommendValuableUserOrBuilder {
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
        // copyOnWrite runs before every mutation so that messages already built from this builder
        // keep their values.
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
       * <code>string nick = 2;</code>
       * @return The nick.
       */
      @Override
      public String getNick() {
        return instance.getNick();
      }
      /**
       * <code>string nick = 2;</code>
       * @return The bytes for nick.
       */
      @Override
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      /**
       * <code>string nick = 2;</code>
       * @param value The nick to set.
       * @return This builder for chaining.
       */
      public Builder setNick(
          String value) {
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      /**
       * <code>string nick = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      /**
       * <code>string nick = 2;</code>
       * @param value The bytes for nick to set.
       * @return This builder for chaining.
       */
      public Builder setNickBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      /**
       * <code>string icon = 3;</code>
       * @return The icon.
       */
      @Override
      public String getIcon() {
        return instance.getIcon();
      }
      /**
       * <code>string icon = 3;</code>
       * @return The bytes for icon.
       */
      @Override
      public ByteString
          getIconBytes() {
        return instance.getIconBytes();
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The icon to set.
       * @return This builder for chaining.
       */
      public Builder setIcon(
          String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The bytes for icon to set.
       * @return This builder for chaining.
       */
      public Builder setIconBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconBytes(value);
        return this;
      }

      /**
       * <code>.ValuableTag tag = 4;</code>
       * @return Whether the tag field is set.
       */
      @Override
      public boolean hasTag() {
        return instance.hasTag();
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       * @return The tag.
       */
      @Override
      public ValuableTag getTag() {
        return instance.getTag();
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder setTag(ValuableTag value) {
        copyOnWrite();
        instance.setTag(value);
        return this;
        }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder setTag(
          ValuableTag.Builder builderForValue) {
          copyOnWrite();
          instance.setTag(builderForValue);
          return this;
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder mergeTag(ValuableTag value) {
        copyOnWrite();
        instance.mergeTag(value);
        return this;
      }
      /**
       * <code>.ValuableTag tag = 4;</code>
       */
      public Builder clearTag() {  copyOnWrite();
        instance.clearTag();
        return this;
      }

      /**
       * @return The sid.
       */
      @Override
      public long getSid() {
        return instance.getSid();
      }
      /**
       * @param value The sid to set.
       * @return This builder for chaining.
       */
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      /**
       * @return The ssid.
       */
      @Override
      public long getSsid() {
        return instance.getSsid();
      }
      /**
       * @param value The ssid to set.
       * @return This builder for chaining.
       */
      public Builder setSsid(long value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

    }
    /**
     * This is the single dispatch point the protobuf-lite runtime uses to create, merge, parse and
     * freeze this type.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RecommendValuableUser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // A non-null result means the message is initialized. This type has no required fields, so
        // it always is.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or map fields to freeze, so there is nothing to do.
          return null;
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          RecommendValuableUser other = (RecommendValuableUser) arg1;
          // For each scalar, a non-default value counts as present. The visitor decides from those
          // flags which side's value is kept.
          uid_ = visitor.visitLong(uid_ != 0L, uid_,
              other.uid_ != 0L, other.uid_);
          nick_ = visitor.visitString(!nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
              !other.icon_.isEmpty(), other.icon_);
          tag_ = visitor.visitMessage(tag_, other.tag_);
          sid_ = visitor.visitLong(sid_ != 0L, sid_,
              other.sid_ != 0L, other.sid_);
          ssid_ = visitor.visitLong(ssid_ != 0L, ssid_,
              other.ssid_ != 0L, other.ssid_);
          GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // The tag packs the field number and wire type as (field << 3) | type. So 8 is field
              // 1 and 18 is field 2 with type 2, length-delimited. 34 is field 4, also
              // length-delimited, and 40 and 48 are fields 5 and 6 with type 0. A tag of 0 marks
              // the end of input.
              int tag = input.x();
              switch (tag) {
                case 0: {
                  done = true;
                  break;
                }
                case 8: {

                  uid_ = input.k();
                  break;
                }
                case 18: {
                  String s = input.w();

                  nick_ = s;
                  break;
                }
                case 26: {
                  String s = input.w();

                  icon_ = s;
                  break;
                }
                // When field 4 appears more than once on the wire, the new value is merged into
                // the one already read instead of replacing it. That follows the protobuf rule for
                // embedded messages.
                case 34: {
                  ValuableTag.Builder subBuilder = null;
                  if (tag_ != null) {
                    subBuilder = tag_.toBuilder();
                  }
                  tag_ = input.readMessage(ValuableTag.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(tag_);
                    tag_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 40: {

                  sid_ = input.k();
                  break;
                }
                case 48: {

                  ssid_ = input.k();
                  break;
                }
                default: {
                  // Unknown field numbers are skipped so newer senders stay readable. A false
                  // result from skipField ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave this method as an unchecked exception that wraps the protobuf
              // exception and carries the partly filled message. Plain IO errors are converted to
              // InvalidProtocolBufferException first.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Leaving the switch reaches the final return below, which returns the default instance
          // for this case.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking. The field is volatile so
          // other threads see a fully built parser.
          if (PARSER == null) {    synchronized (RecommendValuableUser.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    /**
     * This is the shared, immutable empty message. Parsing, newBuilder and the clear methods all
     * start from or read it.
     */
    private static final RecommendValuableUser DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecommendValuableUser();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecommendValuableUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RecommendValuableUser> PARSER;

    /**
     * The parser comes from the runtime's getParserForType, which goes through the GET_PARSER
     * branch above.
     */
    public static com.google.protobuf.Parser<RecommendValuableUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
