package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holds the ChannelUser message, its builder and their shared read interface.
 */
public final class YypTemplateUser  {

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
   * Immutable once built. Change it only through a Builder, which copies before it writes.
   */
  public  static final class ChannelUser extends
      GeneratedMessageLite<
          ChannelUser, ChannelUser.Builder> implements
      ChannelUserOrBuilder {
    /**
     * Shared prototype for every Builder and for parseFrom. Nothing may mutate it, since all empty
     * messages and new builders start from it.
     */
    private static final ChannelUser DEFAULT_INSTANCE = new ChannelUser();
    /**
     * All three repeated fields start out shared and empty, and each becomes its own list on the
     * first add.
     */
    private Internal.ProtobufList<AvatarOrnament> avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<MedalUser> medalUser_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<RoleSkill> roleSkill_ = GeneratedMessageLite.emptyProtobufList();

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

}
