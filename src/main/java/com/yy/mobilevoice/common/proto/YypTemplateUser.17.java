package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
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
 * Holder for the message types of this schema, with no state of its own.
 */
public final class YypTemplateUser {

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
        output.d(1, uid_);
      }
      if (type_ != 0) {
        output.e(2, type_);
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
        size += CodedOutputStream.a(1, uid_);
      }
      if (type_ != 0) {
        size += CodedOutputStream.b(2, type_);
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
              int tag = input.x();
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

                  uid_ = input.k();
                  break;
                }
                case 16: {

                  type_ = input.j();
                  break;
                }
                case 26: {
                  String s = input.w();

                  typeId_ = s;
                  break;
                }
                case 34: {
                  String s = input.w();

                  id_ = s;
                  break;
                }
                case 42: {
                  String s = input.w();

                  name_ = s;
                  break;
                }
                case 50: {
                  String s = input.w();

                  text_ = s;
                  break;
                }
                case 58: {
                  String s = input.w();

                  logo_ = s;
                  break;
                }
                case 66: {
                  String s = input.w();

                  remark_ = s;
                  break;
                }
                case 74: {
                  String s = input.w();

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
}
