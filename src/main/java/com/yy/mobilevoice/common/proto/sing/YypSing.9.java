package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class YypSing {
  /**
   * Read view of one team-up user entry: a user record and that user's position index.
   */
  public interface TeamUpUserInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *玩家信息
     * </pre>
     */
    boolean hasUser();
    /**
     * <pre>
     *玩家信息
     * </pre>
     */
    User getUser();

    /**
     * <pre>
     *用户位置索引
     * </pre>
     */
    int getIndex();
  }

  public interface PbSingJoinInviteNoticeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    String getSingRoomId();
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    ByteString
        getSingRoomIdBytes();

    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    long getOwnerUid();

    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    List<TeamUpUserInfo> 
        getUsersList();
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    TeamUpUserInfo getUsers(int index);
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    int getUsersCount();
  }

  /**
   * Notice carrying a room ID, its owner's uid and a list of team-up users; fields 1 to 3 on the
   * wire.
   */
  public  static final class PbSingJoinInviteNotice extends
      GeneratedMessageLite<
          PbSingJoinInviteNotice, PbSingJoinInviteNotice.Builder> implements
      PbSingJoinInviteNoticeOrBuilder {
    /**
     * Both fields start non-null, so the isEmpty and size calls elsewhere never meet null.
     */
    private PbSingJoinInviteNotice() {
      singRoomId_ = "";
      users_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    private String singRoomId_;
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    public String getSingRoomId() {
      return singRoomId_;
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    public ByteString
        getSingRoomIdBytes() {
      // Encodes afresh on every call; the field is held only as a String.
      return ByteString.copyFromUtf8(singRoomId_);
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      singRoomId_ = value;
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    private void clearSingRoomId() {
      
      // The default instance's room ID is "", so this restores the value that writeTo leaves out.
      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    /**
     * <pre>
     *唱聊包房ID
     * </pre>
     *
     * <code>string singRoomId = 1;</code>
     */
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, the same rule the parser applies to field 1, so a
  // value set here always round-trips.
  checkByteStringIsUtf8(value);
      
      singRoomId_ = value.toStringUtf8();
    }

    public static final int OWNERUID_FIELD_NUMBER = 2;
    private long ownerUid_;
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    public long getOwnerUid() {
      return ownerUid_;
    }
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    private void setOwnerUid(long value) {
      
      ownerUid_ = value;
    }
    /**
     * <pre>
     *房主信息
     * </pre>
     *
     * <code>int64 ownerUid = 2;</code>
     */
    private void clearOwnerUid() {
      
      ownerUid_ = 0L;
    }

    public static final int USERS_FIELD_NUMBER = 3;
    private ProtobufList<TeamUpUserInfo> users_;
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public List<TeamUpUserInfo> getUsersList() {
      return users_;
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public List<? extends TeamUpUserInfoOrBuilder> 
        getUsersOrBuilderList() {
      return users_;
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public int getUsersCount() {
      return users_.size();
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public TeamUpUserInfo getUsers(int index) {
      return users_.get(index);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    public TeamUpUserInfoOrBuilder getUsersOrBuilder(
        int index) {
      return users_.get(index);
    }
    /**
     * The list can be immutable after MAKE_IMMUTABLE or be the shared empty list, so every mutator
     * calls this before changing it.
     */
    private void ensureUsersIsMutable() {
      if (!users_.isModifiable()) {
        users_ = 
            GeneratedMessageLite.mutableCopy(users_);
       }
    }

    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void setUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.set(index, value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void setUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      // The builder is built here; the null check in the other overload does not apply, so a null
      // builder fails on the build call instead.
      ensureUsersIsMutable();
      users_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.add(value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUsersIsMutable();
      users_.add(index, value);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void addAllUsers(
        Iterable<? extends TeamUpUserInfo> values) {
      ensureUsersIsMutable();
      // Copies the elements of values into the list; null elements are rejected by the library
      // call.
      AbstractMessageLite.addAll(
          values, users_);
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void clearUsers() {
      // Swaps in the shared empty list rather than clearing in place, so a list still held by
      // another instance is left untouched.
      users_ = emptyProtobufList();
    }
    /**
     * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
     */
    private void removeUsers(int index) {
      ensureUsersIsMutable();
      users_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Default values are not written: an empty room ID or an ownerUid of 0 produces no bytes,
      // and reading such input gives back the same defaults.
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        output.writeInt64(2, ownerUid_);
      }
      // Each user is written as its own field-3 entry, in list order, which is the order a reader
      // rebuilds.
      for (int i = 0; i < users_.size(); i++) {
        output.writeMessage(3, users_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; once computed it is reused, which holds only because
      // Builder mutators call copyOnWrite before touching the instance.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // These checks must match writeTo exactly, or the cached size will disagree with the bytes
      // actually written.
      if (!singRoomId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, ownerUid_);
      }
      for (int i = 0; i < users_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, users_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingJoinInviteNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteNotice parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingJoinInviteNotice parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingJoinInviteNotice parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingJoinInviteNotice parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges the prototype in, so the merge rule above applies.
     */
    public static Builder newBuilder(PbSingJoinInviteNotice prototype) {
      // Since the builder starts empty, every non-default field and every user of the prototype
      // ends up in the result.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingJoinInviteNotice, Builder> implements
        PbSingJoinInviteNoticeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomId(
          String value) {
        // copyOnWrite comes first so a message already returned by build() is never changed
        // through this builder.
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      /**
       * <pre>
       *唱聊包房ID
       * </pre>
       *
       * <code>string singRoomId = 1;</code>
       */
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public long getOwnerUid() {
        return instance.getOwnerUid();
      }
      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public Builder setOwnerUid(long value) {
        copyOnWrite();
        instance.setOwnerUid(value);
        return this;
      }
      /**
       * <pre>
       *房主信息
       * </pre>
       *
       * <code>int64 ownerUid = 2;</code>
       */
      public Builder clearOwnerUid() {
        copyOnWrite();
        instance.clearOwnerUid();
        return this;
      }

      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public List<TeamUpUserInfo> getUsersList() {
        // Wrapped read-only so callers cannot change the list around copyOnWrite and alter a
        // message that was already built.
        return Collections.unmodifiableList(
            instance.getUsersList());
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public int getUsersCount() {
        return instance.getUsersCount();
      }/**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public TeamUpUserInfo getUsers(int index) {
        return instance.getUsers(index);
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder setUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.setUsers(index, value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder setUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUsers(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(index, value);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder addAllUsers(
          Iterable<? extends TeamUpUserInfo> values) {
        copyOnWrite();
        instance.addAllUsers(values);
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder clearUsers() {
        copyOnWrite();
        instance.clearUsers();
        return this;
      }
      /**
       * <code>repeated .YypSing.TeamUpUserInfo users = 3;</code>
       */
      public Builder removeUsers(int index) {
        copyOnWrite();
        instance.removeUsers(index);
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
          return new PbSingJoinInviteNotice();
        }
        // No field is required, so a non-null answer is returned every time.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the users list needs freezing; the other fields are immutable values.
        case MAKE_IMMUTABLE: {
          users_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merge rule: the string and the long take the other's value only when the other's is not
        // the default ("" or 0), and the users lists are combined by the visitor.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbSingJoinInviteNotice other = (PbSingJoinInviteNotice) arg1;
          singRoomId_ = visitor.visitString(!singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          ownerUid_ = visitor.visitLong(ownerUid_ != 0L, ownerUid_,
              other.ownerUid_ != 0L, other.ownerUid_);
          users_= visitor.visitList(users_, other.users_);
          // Presence bits are combined only when merging, not for other visitors such as equality
          // checks.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // The loop has no return, so after the end of input control falls into the next case and
        // hands back the default instance; the parsed values live in this instance, not in the
        // returned object.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs the field number and wire type as (number << 3) | type, and 0 means
              // the input has ended.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited string that
                // must be valid UTF-8 or parsing fails.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  singRoomId_ = s;
                  break;
                }
                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint read as a signed
                // 64-bit value.
                case 16: {

                  ownerUid_ = input.readInt64();
                  break;
                }
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); each occurrence adds one user,
                // so repeated entries and duplicates are kept in arrival order.
                case 26: {
                  // The list may still be the shared empty list or one made immutable, so it is
                  // copied before the first add.
                  if (!users_.isModifiable()) {
                    users_ =
                        GeneratedMessageLite.mutableCopy(users_);
                  }
                  users_.add(
                      input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                  break;
                }
                // Unknown fields are skipped and not stored, so writing this message out again
                // drops them; skipField returns false on an end-group tag, which also ends the
                // loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on a volatile field makes sure only one parser is created even
          // with concurrent first calls.
          if (PARSER == null) {
            synchronized (PbSingJoinInviteNotice.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbSingJoinInviteNotice>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingJoinInviteNotice DEFAULT_INSTANCE = new PbSingJoinInviteNotice();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingJoinInviteNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingJoinInviteNotice> PARSER;

    public static Parser<PbSingJoinInviteNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingStartInviteRespOrBuilder extends
      MessageLiteOrBuilder {

  }

  /**
   * Response with no fields: it serializes to zero bytes, and any fields it receives are skipped.
   */
  public  static final class PbSingStartInviteResp extends
      GeneratedMessageLite<
          PbSingStartInviteResp, PbSingStartInviteResp.Builder> implements
      PbSingStartInviteRespOrBuilder {
    private PbSingStartInviteResp() {
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // With no fields the size is always 0.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingStartInviteResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbSingStartInviteResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingStartInviteResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingStartInviteResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbSingStartInviteResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingStartInviteResp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingStartInviteResp, Builder> implements
        PbSingStartInviteRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingStartInviteResp();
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
          PbSingStartInviteResp other = (PbSingStartInviteResp) arg1;
          // There are no fields or presence bits to merge, so both branches leave this instance
          // unchanged.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // As in the notice above, control falls through to the next case once input ends.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Every field is unknown to this message, so all of them are skipped.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PbSingStartInviteResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbSingStartInviteResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PbSingStartInviteResp DEFAULT_INSTANCE = new PbSingStartInviteResp();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingStartInviteResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingStartInviteResp> PARSER;

    public static Parser<PbSingStartInviteResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
