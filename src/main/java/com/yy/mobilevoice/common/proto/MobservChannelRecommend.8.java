package com.yy.mobilevoice.common.proto;

public final class MobservChannelRecommend {
  /**
   * Lite protobuf message for one recommendation entry. Fields are read through the OrBuilder
   * getters. All changes go through Builder, which writes into its own copy of the message rather
   * than the shared default.
   */
  public  static final class RecommendPiazza extends
      com.google.protobuf.GeneratedMessageLite<
          RecommendPiazza, RecommendPiazza.Builder> implements
      RecommendPiazzaOrBuilder {
    /**
     * The one shared default instance. Every new Builder starts from it, so it must never be
     * mutated directly; all changes go through copyOnWrite on a builder-owned copy.
     */
    private static final RecommendPiazza DEFAULT_INSTANCE = new RecommendPiazza();

    /**
     * Mutable front for RecommendPiazza. Every getter delegates to the wrapped instance. Every
     * setter and clearer first calls copyOnWrite and then delegates, and returns this so calls can
     * be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RecommendPiazza, Builder> implements
        RecommendPiazzaOrBuilder {
      private Builder() {
        // The builder starts out pointing at the shared default instance and does not own a copy
        // yet. The first setter or clear call makes a private copy through copyOnWrite. Unless
        // that copy exists, a write would land on DEFAULT_INSTANCE and change the defaults seen by
        // every other caller.
        super(RecommendPiazza.DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public long getUid() {
        // Reads never copy. They go straight to the current instance, so reading the default or a
        // shared instance costs nothing.
        return instance.getUid();
      }
      public Builder setUid(long value) {
        // copyOnWrite must come before the mutation on every setter and clearer. If a message was
        // already built from this builder, that message still shares instance, so writing first
        // would change a message the caller treats as finished.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        // Clearing puts the field back to its proto default: zero for numbers, false for booleans,
        // empty for strings. Read back through getUid, a cleared field and a field set to 0 give
        // the same value.
        instance.clearUid();
        return this;
      }

      @java.lang.Override
      public long getId() {
        return instance.getId();
      }
      /**
       * Long fields accept any 64-bit value, negative ones included. The builder adds no checks of
       * its own before storing it.
       */
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      @java.lang.Override
      public boolean getIsRecommend() {
        return instance.getIsRecommend();
      }
      /**
       * With proto3-style scalars, setting false is the same as clearing: after either,
       * getIsRecommend returns false.
       */
      public Builder setIsRecommend(boolean value) {
        copyOnWrite();
        instance.setIsRecommend(value);
        return this;
      }
      public Builder clearIsRecommend() {
        copyOnWrite();
        instance.clearIsRecommend();
        return this;
      }

      @java.lang.Override
      public String getNick() {
        return instance.getNick();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      /**
       * The String and ByteString setters write the same field, so whichever is called last wins.
       * getNick and getNickBytes then read that one value in two forms.
       */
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
      /**
       * Bytes setter for nick. Since the field is declared as a String, the bytes are expected to
       * be UTF-8 text so that getNick can decode them.
       */
      public Builder setNickBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      @java.lang.Override
      public long getTopSid() {
        return instance.getTopSid();
      }
      public Builder setTopSid(long value) {
        copyOnWrite();
        instance.setTopSid(value);
        return this;
      }
      public Builder clearTopSid() {
        copyOnWrite();
        instance.clearTopSid();
        return this;
      }

      @java.lang.Override
      public long getSubSid() {
        return instance.getSubSid();
      }
      public Builder setSubSid(long value) {
        copyOnWrite();
        instance.setSubSid(value);
        return this;
      }
      public Builder clearSubSid() {
        copyOnWrite();
        instance.clearSubSid();
        return this;
      }

      @java.lang.Override
      public int getSex() {
        return instance.getSex();
      }
      /**
       * Plain int field. The builder passes the value through without checking its range, so any
       * int, including a negative one, is stored as given.
       */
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

      @java.lang.Override
      public String getLogo() {
        return instance.getLogo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLogoBytes(value);
        return this;
      }

      @java.lang.Override
      public String getLogoIndex() {
        return instance.getLogoIndex();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLogoIndexBytes() {
        return instance.getLogoIndexBytes();
      }
      public Builder setLogoIndex(
          String value) {
        copyOnWrite();
        instance.setLogoIndex(value);
        return this;
      }
      public Builder clearLogoIndex() {
        copyOnWrite();
        instance.clearLogoIndex();
        return this;
      }
      public Builder setLogoIndexBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLogoIndexBytes(value);
        return this;
      }

      @java.lang.Override
      public String getSmallLogo() {
        return instance.getSmallLogo();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSmallLogoBytes() {
        return instance.getSmallLogoBytes();
      }
      public Builder setSmallLogo(
          String value) {
        copyOnWrite();
        instance.setSmallLogo(value);
        return this;
      }
      public Builder clearSmallLogo() {
        copyOnWrite();
        instance.clearSmallLogo();
        return this;
      }
      public Builder setSmallLogoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSmallLogoBytes(value);
        return this;
      }

      @java.lang.Override
      public long getOnline() {
        return instance.getOnline();
      }
      public Builder setOnline(long value) {
        copyOnWrite();
        instance.setOnline(value);
        return this;
      }
      public Builder clearOnline() {
        copyOnWrite();
        instance.clearOnline();
        return this;
      }

      @java.lang.Override
      public String getBgImgUrl() {
        return instance.getBgImgUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBgImgUrlBytes() {
        return instance.getBgImgUrlBytes();
      }
      public Builder setBgImgUrl(
          String value) {
        copyOnWrite();
        instance.setBgImgUrl(value);
        return this;
      }
      public Builder clearBgImgUrl() {
        copyOnWrite();
        instance.clearBgImgUrl();
        return this;
      }
      public Builder setBgImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBgImgUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public String getBgImgUrlNew() {
        return instance.getBgImgUrlNew();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBgImgUrlNewBytes() {
        return instance.getBgImgUrlNewBytes();
      }
      public Builder setBgImgUrlNew(
          String value) {
        copyOnWrite();
        instance.setBgImgUrlNew(value);
        return this;
      }
      public Builder clearBgImgUrlNew() {
        copyOnWrite();
        instance.clearBgImgUrlNew();
        return this;
      }
      public Builder setBgImgUrlNewBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBgImgUrlNewBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameName() {
        return instance.getGameName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameNameBytes() {
        return instance.getGameNameBytes();
      }
      public Builder setGameName(
          String value) {
        copyOnWrite();
        instance.setGameName(value);
        return this;
      }
      public Builder clearGameName() {
        copyOnWrite();
        instance.clearGameName();
        return this;
      }
      public Builder setGameNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameNameBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameLevels() {
        return instance.getGameLevels();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameLevelsBytes() {
        return instance.getGameLevelsBytes();
      }
      public Builder setGameLevels(
          String value) {
        copyOnWrite();
        instance.setGameLevels(value);
        return this;
      }
      public Builder clearGameLevels() {
        copyOnWrite();
        instance.clearGameLevels();
        return this;
      }
      public Builder setGameLevelsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameLevelsBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameImg() {
        return instance.getGameImg();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameImgBytes() {
        return instance.getGameImgBytes();
      }
      public Builder setGameImg(
          String value) {
        copyOnWrite();
        instance.setGameImg(value);
        return this;
      }
      public Builder clearGameImg() {
        copyOnWrite();
        instance.clearGameImg();
        return this;
      }
      public Builder setGameImgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameImgBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGamePartition() {
        return instance.getGamePartition();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGamePartitionBytes() {
        return instance.getGamePartitionBytes();
      }
      public Builder setGamePartition(
          String value) {
        copyOnWrite();
        instance.setGamePartition(value);
        return this;
      }
      public Builder clearGamePartition() {
        copyOnWrite();
        instance.clearGamePartition();
        return this;
      }
      public Builder setGamePartitionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGamePartitionBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameColor() {
        return instance.getGameColor();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameColorBytes() {
        return instance.getGameColorBytes();
      }
      public Builder setGameColor(
          String value) {
        copyOnWrite();
        instance.setGameColor(value);
        return this;
      }
      public Builder clearGameColor() {
        copyOnWrite();
        instance.clearGameColor();
        return this;
      }
      public Builder setGameColorBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameColorBytes(value);
        return this;
      }

      @java.lang.Override
      public String getRecommTag() {
        return instance.getRecommTag();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRecommTagBytes() {
        return instance.getRecommTagBytes();
      }
      public Builder setRecommTag(
          String value) {
        copyOnWrite();
        instance.setRecommTag(value);
        return this;
      }
      public Builder clearRecommTag() {
        copyOnWrite();
        instance.clearRecommTag();
        return this;
      }
      public Builder setRecommTagBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRecommTagBytes(value);
        return this;
      }

      @java.lang.Override
      public String getGameGodName() {
        return instance.getGameGodName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGameGodNameBytes() {
        return instance.getGameGodNameBytes();
      }
      public Builder setGameGodName(
          String value) {
        copyOnWrite();
        instance.setGameGodName(value);
        return this;
      }
      public Builder clearGameGodName() {
        copyOnWrite();
        instance.clearGameGodName();
        return this;
      }
      public Builder setGameGodNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGameGodNameBytes(value);
        return this;
      }

      @java.lang.Override
      public int getIsBeauty() {
        return instance.getIsBeauty();
      }
      public Builder setIsBeauty(int value) {
        copyOnWrite();
        instance.setIsBeauty(value);
        return this;
      }
      public Builder clearIsBeauty() {
        copyOnWrite();
        instance.clearIsBeauty();
        return this;
      }

      @java.lang.Override
      public boolean getIsGameGod() {
        return instance.getIsGameGod();
      }
      public Builder setIsGameGod(boolean value) {
        copyOnWrite();
        instance.setIsGameGod(value);
        return this;
      }
      public Builder clearIsGameGod() {
        copyOnWrite();
        instance.clearIsGameGod();
        return this;
      }

      @java.lang.Override
      public String getBcContext() {
        return instance.getBcContext();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBcContextBytes() {
        return instance.getBcContextBytes();
      }
      public Builder setBcContext(
          String value) {
        copyOnWrite();
        instance.setBcContext(value);
        return this;
      }
      public Builder clearBcContext() {
        copyOnWrite();
        instance.clearBcContext();
        return this;
      }
      public Builder setBcContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBcContextBytes(value);
        return this;
      }

      @java.lang.Override
      public String getReplaceBcContext() {
        return instance.getReplaceBcContext();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getReplaceBcContextBytes() {
        return instance.getReplaceBcContextBytes();
      }
      public Builder setReplaceBcContext(
          String value) {
        copyOnWrite();
        instance.setReplaceBcContext(value);
        return this;
      }
      public Builder clearReplaceBcContext() {
        copyOnWrite();
        instance.clearReplaceBcContext();
        return this;
      }
      public Builder setReplaceBcContextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReplaceBcContextBytes(value);
        return this;
      }

      @java.lang.Override
      public int getNeedPersonNum() {
        return instance.getNeedPersonNum();
      }
      /**
       * No lower bound is enforced here. Zero or a negative count is stored just as it is given.
       */
      public Builder setNeedPersonNum(int value) {
        copyOnWrite();
        instance.setNeedPersonNum(value);
        return this;
      }
      public Builder clearNeedPersonNum() {
        copyOnWrite();
        instance.clearNeedPersonNum();
        return this;
      }

      @java.lang.Override
      public String getTagUrl() {
        return instance.getTagUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTagUrlBytes() {
        return instance.getTagUrlBytes();
      }
      public Builder setTagUrl(
          String value) {
        copyOnWrite();
        instance.setTagUrl(value);
        return this;
      }
      public Builder clearTagUrl() {
        copyOnWrite();
        instance.clearTagUrl();
        return this;
      }
      public Builder setTagUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTagUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public long getBcTime() {
        return instance.getBcTime();
      }
      /**
       * Stored exactly as a long, with no unit conversion. Whatever unit the caller writes is the
       * unit readers get back.
       */
      public Builder setBcTime(long value) {
        copyOnWrite();
        instance.setBcTime(value);
        return this;
      }
      public Builder clearBcTime() {
        copyOnWrite();
        instance.clearBcTime();
        return this;
      }

      @java.lang.Override
      public String getHeadLogoUrl() {
        return instance.getHeadLogoUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getHeadLogoUrlBytes() {
        return instance.getHeadLogoUrlBytes();
      }
      public Builder setHeadLogoUrl(
          String value) {
        copyOnWrite();
        instance.setHeadLogoUrl(value);
        return this;
      }
      public Builder clearHeadLogoUrl() {
        copyOnWrite();
        instance.clearHeadLogoUrl();
        return this;
      }
      public Builder setHeadLogoUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHeadLogoUrlBytes(value);
        return this;
      }

      @java.lang.Override
      public long getBoomRoomTimestamp() {
        return instance.getBoomRoomTimestamp();
      }
      /**
       * Like bcTime, kept as a raw long with no conversion or validation.
       */
      public Builder setBoomRoomTimestamp(long value) {
        copyOnWrite();
        instance.setBoomRoomTimestamp(value);
        return this;
      }
      public Builder clearBoomRoomTimestamp() {
        copyOnWrite();
        instance.clearBoomRoomTimestamp();
        return this;
      }

      @java.lang.Override
      public String getVoiceUrl() {
        return instance.getVoiceUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVoiceUrlBytes() {
        return instance.getVoiceUrlBytes();
      }
      public Builder setVoiceUrl(
          String value) {
        copyOnWrite();
        instance.setVoiceUrl(value);
        return this;
      }
      public Builder clearVoiceUrl() {
        copyOnWrite();
        instance.clearVoiceUrl();
        return this;
      }
      public Builder setVoiceUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoiceUrlBytes(value);
        return this;
      }
    }
  }

  /**
   * Read-only view shared by RecommendPiazza and its Builder. Code that only reads can accept
   * either one without building a message first.
   */
  public interface RecommendPiazzaOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Getters for fields that were never set return the proto default (0, false or the empty
     * string), not null.
     */
    long getUid();

    long getId();

    boolean getIsRecommend();

    /**
     * String accessor. It is paired with getNickBytes, which returns the same field as a
     * ByteString for callers that need the raw encoded form.
     */
    String getNick();
    com.google.protobuf.ByteString
        getNickBytes();

    long getTopSid();

    long getSubSid();

    int getSex();

    String getLogo();
    com.google.protobuf.ByteString
        getLogoBytes();

    String getLogoIndex();
    com.google.protobuf.ByteString
        getLogoIndexBytes();

    String getSmallLogo();
    com.google.protobuf.ByteString
        getSmallLogoBytes();

    long getOnline();

    String getBgImgUrl();
    com.google.protobuf.ByteString
        getBgImgUrlBytes();

    String getBgImgUrlNew();
    com.google.protobuf.ByteString
        getBgImgUrlNewBytes();

    String getGameName();
    com.google.protobuf.ByteString
        getGameNameBytes();

    String getGameLevels();
    com.google.protobuf.ByteString
        getGameLevelsBytes();

    String getGameImg();
    com.google.protobuf.ByteString
        getGameImgBytes();

    String getGamePartition();
    com.google.protobuf.ByteString
        getGamePartitionBytes();

    String getGameColor();
    com.google.protobuf.ByteString
        getGameColorBytes();

    String getRecommTag();
    com.google.protobuf.ByteString
        getRecommTagBytes();

    String getGameGodName();
    com.google.protobuf.ByteString
        getGameGodNameBytes();

    int getIsBeauty();

    boolean getIsGameGod();

    String getBcContext();
    com.google.protobuf.ByteString
        getBcContextBytes();

    String getReplaceBcContext();
    com.google.protobuf.ByteString
        getReplaceBcContextBytes();

    int getNeedPersonNum();

    String getTagUrl();
    com.google.protobuf.ByteString
        getTagUrlBytes();

    long getBcTime();

    String getHeadLogoUrl();
    com.google.protobuf.ByteString
        getHeadLogoUrlBytes();

    long getBoomRoomTimestamp();

    String getVoiceUrl();
    com.google.protobuf.ByteString
        getVoiceUrlBytes();
  }
}
