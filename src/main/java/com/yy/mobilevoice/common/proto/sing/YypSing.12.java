package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class YypSing {

  /**
   * Read access shared by a TeamUpUserInfo message and its builder.
   */
  public interface TeamUpUserInfoOrBuilder extends
      MessageLiteOrBuilder {

    int getIndex();

    User getUser();

    /**
     * Tells an unset user apart from one equal to its default value.
     */
    boolean hasUser();
  }

  /**
   * Message with a room id (field 1), an owner uid (field 2) and a repeated list of TeamUpUserInfo
   * (field 3); instances are changed only through the Builder.
   */
  public static final class PbSingCreateInviteResp extends
      GeneratedMessageLite<PbSingCreateInviteResp, PbSingCreateInviteResp.Builder> implements
      PbSingCreateInviteRespOrBuilder {
    private PbSingCreateInviteResp() {
      singRoomId_ = "";
      users_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SINGROOMID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * 房间roomid
     * </pre>
     */
    private String singRoomId_;
    @Override
    public String getSingRoomId() {
      return singRoomId_;
    }
    @Override
    public ByteString
        getSingRoomIdBytes() {
      // Builds a new ByteString on every call; callers that need the bytes repeatedly should keep
      // the result.
      return ByteString.copyFromUtf8(singRoomId_);
    }
    private void setSingRoomId(
        String value) {
      // A null room id is rejected; use clearSingRoomId to go back to the empty default.
      if (value == null) { throw new NullPointerException(); }

      singRoomId_ = value;
    }
    private void clearSingRoomId() {

      singRoomId_ = getDefaultInstance().getSingRoomId();
    }
    private void setSingRoomIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, so singRoomId_
      // always holds decodable text.
      AbstractMessageLite.checkByteStringIsUtf8(value);

      singRoomId_ = value.toStringUtf8();
    }

    public static final int OWNERUID_FIELD_NUMBER = 2;
    /**
     * <pre>
     *房主id
     * </pre>
     */
    private long ownerUid_;
    @Override
    public long getOwnerUid() {
      return ownerUid_;
    }
    private void setOwnerUid(long value) {

      ownerUid_ = value;
    }
    private void clearOwnerUid() {

      ownerUid_ = 0L;
    }

    public static final int USERS_FIELD_NUMBER = 3;
    /**
     * <pre>
     *用户信息数组
     * </pre>
     */
    private Internal.ProtobufList<TeamUpUserInfo> users_;
    @Override
    public List<TeamUpUserInfo> getUsersList() {
      return users_;
    }
    public List<? extends TeamUpUserInfoOrBuilder>
        getUsersOrBuilderList() {
      return users_;
    }
    @Override
    public int getUsersCount() {
      return users_.size();
    }
    @Override
    public TeamUpUserInfo getUsers(int index) {
      return users_.get(index);
    }
    public TeamUpUserInfoOrBuilder getUsersOrBuilder(
        int index) {
      return users_.get(index);
    }
    /**
     * users_ may be the immutable shared empty list or a frozen list; every mutator calls this
     * first so it never writes into a list another message shares.
     */
    private void ensureUsersIsMutable() {
      if (!users_.isModifiable()) {
        users_ =
            mutableCopy(users_);
      }
    }

    private void setUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.set(index, value);
    }
    private void setUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      // The builder is built at this point, so later changes to that builder do not reach this
      // list.
      users_.set(index, builderForValue.build());
    }
    private void addUsers(TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.add(value);
    }
    private void addUsers(
        int index, TeamUpUserInfo value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUsersIsMutable();
      users_.add(index, value);
    }
    private void addUsers(
        TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(builderForValue.build());
    }
    private void addUsers(
        int index, TeamUpUserInfo.Builder builderForValue) {
      ensureUsersIsMutable();
      users_.add(index, builderForValue.build());
    }
    private void addAllUsers(
        Iterable<? extends TeamUpUserInfo> values) {
      ensureUsersIsMutable();
      // Appends after any existing users; it does not replace the list.
      AbstractMessageLite.addAll(values, users_);
    }
    private void clearUsers() {
      // Replaces the list instead of clearing it, so a list previously returned by getUsersList
      // keeps its contents.
      users_ = emptyProtobufList();
    }
    private void removeUsers(int index) {
      ensureUsersIsMutable();
      // Throws IndexOutOfBoundsException when index is not in [0, size).
      users_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Proto3 scalar defaults are left off the wire: an empty room id or a zero owner uid is not
      // written, and both read back as those same defaults.
      if (!singRoomId_.isEmpty()) {
        output.writeString(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        output.d(2, ownerUid_);
      }
      // Each user is written as its own field 3 entry, so list order is preserved and an empty
      // list writes nothing.
      for (int i = 0; i < users_.size(); i++) {
        output.writeMessage(3, users_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; once cached, the size is reused, so fields must not change
      // after the first call or the cached size will be stale.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!singRoomId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getSingRoomId());
      }
      if (ownerUid_ != 0L) {
        // Uses the same zero check as writeTo so the computed size matches the bytes actually
        // written.
        size += CodedOutputStream.a(2, ownerUid_);
      }
      for (int i = 0; i < users_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, users_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PbSingCreateInviteResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingCreateInviteResp prototype) {
      // Starts from the empty default and merges, so the prototype's users are appended to an
      // empty list and its non-default scalars copied.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingCreateInviteResp, Builder> implements
        PbSingCreateInviteRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getSingRoomId() {
        return instance.getSingRoomId();
      }
      @Override
      public ByteString
          getSingRoomIdBytes() {
        return instance.getSingRoomIdBytes();
      }
      public Builder setSingRoomId(
          String value) {
        // copyOnWrite makes sure a message already returned by build() is not changed by later
        // builder calls.
        copyOnWrite();
        instance.setSingRoomId(value);
        return this;
      }
      public Builder clearSingRoomId() {
        copyOnWrite();
        instance.clearSingRoomId();
        return this;
      }
      public Builder setSingRoomIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSingRoomIdBytes(value);
        return this;
      }

      @Override
      public long getOwnerUid() {
        return instance.getOwnerUid();
      }
      public Builder setOwnerUid(long value) {
        copyOnWrite();
        instance.setOwnerUid(value);
        return this;
      }
      public Builder clearOwnerUid() {
        copyOnWrite();
        instance.clearOwnerUid();
        return this;
      }

      @Override
      public List<TeamUpUserInfo> getUsersList() {
        // Read-only view, so callers cannot bypass copyOnWrite by editing the returned list.
        return Collections.unmodifiableList(
            instance.getUsersList());
      }
      @Override
      public int getUsersCount() {
        return instance.getUsersCount();
      }
      @Override
      public TeamUpUserInfo getUsers(int index) {
        return instance.getUsers(index);
      }
      public Builder setUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.setUsers(index, value);
        return this;
      }
      public Builder setUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setUsers(index, builderForValue);
        return this;
      }
      public Builder addUsers(TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(value);
        return this;
      }
      public Builder addUsers(
          int index, TeamUpUserInfo value) {
        copyOnWrite();
        instance.addUsers(index, value);
        return this;
      }
      public Builder addUsers(
          TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(builderForValue);
        return this;
      }
      public Builder addUsers(
          int index, TeamUpUserInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addUsers(index, builderForValue);
        return this;
      }
      public Builder addAllUsers(
          Iterable<? extends TeamUpUserInfo> values) {
        copyOnWrite();
        instance.addAllUsers(values);
        return this;
      }
      public Builder clearUsers() {
        copyOnWrite();
        instance.clearUsers();
        return this;
      }
      public Builder removeUsers(int index) {
        copyOnWrite();
        instance.removeUsers(index);
        return this;
      }
    }
    // Dispatch point used by the lite runtime for building, merging, parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingCreateInviteResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the users list; any later mutation goes through mutableCopy instead of
          // changing this list.
          users_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbSingCreateInviteResp other = (PbSingCreateInviteResp) arg1;
          singRoomId_ = visitor.visitString(
              !singRoomId_.isEmpty(), singRoomId_,
              !other.singRoomId_.isEmpty(), other.singRoomId_);
          ownerUid_ = visitor.visitLong(ownerUid_ != 0L, ownerUid_,
              other.ownerUid_ != 0L, other.ownerUid_);
          users_= visitor.visitList(users_, other.users_);
          // Merge ORs the presence bits of both messages; other visitors leave them as they are.
          if (visitor == MergeFromVisitor.INSTANCE) {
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
              // A tag is (field number << 3) | wire type, so 10 = field 1 length-delimited, 16 =
              // field 2 varint, 26 = field 3 length-delimited.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept; skipField returns false on an
                  // end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.w();

                  // If field 1 appears more than once, the last value wins.
                  singRoomId_ = s;
                  break;
                }
                case 16: {

                  ownerUid_ = input.k();
                  break;
                }
                case 26: {
                  // A parsed message may start from the frozen default list, so copy before the
                  // first append.
                  if (!users_.isModifiable()) {
                    users_ =
                        mutableCopy(users_);
                  }
                  // Repeated entries are appended, so merging twice concatenates users rather than
                  // replacing them.
                  users_.add(
                      input.readMessage(TeamUpUserInfo.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Checked parse errors are wrapped as unchecked so they can leave dynamicMethod; the
              // partly filled message travels with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          Parser<PbSingCreateInviteResp> parser = PARSER;
          // Double-checked lazy init; PARSER is volatile so a parser published by one thread is
          // fully visible to others.
          if (parser == null) {
            synchronized (PbSingCreateInviteResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PbSingCreateInviteResp>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final PbSingCreateInviteResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingCreateInviteResp();
      // The default instance is shared and frozen, so its empty users list can never be modified
      // in place.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingCreateInviteResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingCreateInviteResp> PARSER;

    public static Parser<PbSingCreateInviteResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by PbSingCreateInviteResp and its Builder.
   */
  public interface PbSingCreateInviteRespOrBuilder extends
      MessageLiteOrBuilder {

    long getOwnerUid();

    String getSingRoomId();

    ByteString getSingRoomIdBytes();

    TeamUpUserInfo getUsers(int index);

    int getUsersCount();

    List<TeamUpUserInfo> getUsersList();
  }

  /**
   * Message with no fields; it serializes to zero bytes and any incoming fields are skipped on
   * parse.
   */
  public static final class PbSingCreateInviteReq extends
      GeneratedMessageLite<PbSingCreateInviteReq, PbSingCreateInviteReq.Builder> implements
      PbSingCreateInviteReqOrBuilder {
    private PbSingCreateInviteReq() {
    }

    /**
     * No fields, so nothing is ever written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // The size is always 0; it is still cached to follow the same memoization rule as other
      // messages.
      memoizedSerializedSize = 0;
      return 0;
    }

    public static PbSingCreateInviteReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PbSingCreateInviteReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbSingCreateInviteReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PbSingCreateInviteReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbSingCreateInviteReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PbSingCreateInviteReq, Builder> implements
        PbSingCreateInviteReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    // Dispatch point used by the lite runtime; this message has no fields.
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbSingCreateInviteReq();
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
          PbSingCreateInviteReq other = (PbSingCreateInviteReq) arg1;
          MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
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
                case 0:
                  done = true;
                  break;
                default: {
                  // Every tag is unknown here and is skipped; only end of input or an end-group
                  // tag stops the loop.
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
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          Parser<PbSingCreateInviteReq> parser = PARSER;
          // Same lazy, thread-safe parser creation as in PbSingCreateInviteResp.
          if (parser == null) {
            synchronized (PbSingCreateInviteReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PbSingCreateInviteReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final PbSingCreateInviteReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbSingCreateInviteReq();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbSingCreateInviteReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbSingCreateInviteReq> PARSER;

    public static Parser<PbSingCreateInviteReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PbSingCreateInviteReqOrBuilder extends
      MessageLiteOrBuilder {
  }
}
