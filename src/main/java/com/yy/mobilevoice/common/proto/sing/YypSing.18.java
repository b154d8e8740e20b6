package com.yy.mobilevoice.common.proto.sing;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * 以下是唱歌子服渠道的协议
 *
 * sing(10008)协议
 * </pre>
 */
public final class YypSing {

  /**
   * Protobuf type {@code SingConfig}
   */
  public static final class SingConfig extends
      GeneratedMessageLite<
          SingConfig, SingConfig.Builder> implements
      SingConfigOrBuilder {
    /**
     * Shared empty message that every new Builder starts from. Builder mutators copy before their
     * first write, so this instance is never changed through a Builder.
     */
    private static final SingConfig DEFAULT_INSTANCE = new SingConfig();

    /**
     * Builder that applies every change to its own copy of a {@link SingConfig}.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SingConfig, Builder> implements
        SingConfigOrBuilder {
      /**
       * Appends every element of values after the existing entries in their given order. It does
       * not replace them.
       */
      public Builder addAllQuickyReply(
          Iterable<String> values) {
        // Every mutator calls copyOnWrite before touching instance. Without it, a change would
        // leak into the shared default or into a message already returned by build().
        copyOnWrite();
        ((SingConfig) instance).addAllQuickyReply(values);
        return this;
      }

      public Builder addAllTips(
          Iterable<String> values) {
        copyOnWrite();
        ((SingConfig) instance).addAllTips(values);
        return this;
      }

      public Builder addQuickyReply(
          String value) {
        copyOnWrite();
        ((SingConfig) instance).addQuickyReply(value);
        return this;
      }

      public Builder addQuickyReplyBytes(
          ByteString value) {
        copyOnWrite();
        ((SingConfig) instance).addQuickyReplyBytes(value);
        return this;
      }

      public Builder addTips(
          String value) {
        copyOnWrite();
        ((SingConfig) instance).addTips(value);
        return this;
      }

      public Builder addTipsBytes(
          ByteString value) {
        copyOnWrite();
        ((SingConfig) instance).addTipsBytes(value);
        return this;
      }

      public Builder clearChgAnimateTime() {
        copyOnWrite();
        ((SingConfig) instance).clearChgAnimateTime();
        return this;
      }

      public Builder clearCompeteResultTime() {
        copyOnWrite();
        ((SingConfig) instance).clearCompeteResultTime();
        return this;
      }

      public Builder clearCompeteTime() {
        copyOnWrite();
        ((SingConfig) instance).clearCompeteTime();
        return this;
      }

      public Builder clearLeadTime() {
        copyOnWrite();
        ((SingConfig) instance).clearLeadTime();
        return this;
      }

      public Builder clearMatchTime() {
        copyOnWrite();
        ((SingConfig) instance).clearMatchTime();
        return this;
      }

      public Builder clearMaxWaitNoticeTime() {
        copyOnWrite();
        ((SingConfig) instance).clearMaxWaitNoticeTime();
        return this;
      }

      /**
       * Leaves the list empty, so getQuickyReplyCount returns 0 afterwards.
       */
      public Builder clearQuickyReply() {
        copyOnWrite();
        ((SingConfig) instance).clearQuickyReply();
        return this;
      }

      public Builder clearResultShowTime() {
        copyOnWrite();
        ((SingConfig) instance).clearResultShowTime();
        return this;
      }

      /**
       * After this call, hasShareTextConfig reports false.
       */
      public Builder clearShareTextConfig() {
        copyOnWrite();
        ((SingConfig) instance).clearShareTextConfig();
        return this;
      }

      public Builder clearSingTime() {
        copyOnWrite();
        ((SingConfig) instance).clearSingTime();
        return this;
      }

      public Builder clearStartAnimateTime() {
        copyOnWrite();
        ((SingConfig) instance).clearStartAnimateTime();
        return this;
      }

      public Builder clearTips() {
        copyOnWrite();
        ((SingConfig) instance).clearTips();
        return this;
      }

      public Builder clearWaitStartTime() {
        copyOnWrite();
        ((SingConfig) instance).clearWaitStartTime();
        return this;
      }

      @Override
      public int getChgAnimateTime() {
        // Reads go straight to the current instance and need no copy, because nothing is written.
        return instance.getChgAnimateTime();
      }

      @Override
      public int getCompeteResultTime() {
        return instance.getCompeteResultTime();
      }

      @Override
      public int getCompeteTime() {
        return instance.getCompeteTime();
      }

      @Override
      public int getLeadTime() {
        return instance.getLeadTime();
      }

      @Override
      public int getMatchTime() {
        return instance.getMatchTime();
      }

      @Override
      public int getMaxWaitNoticeTime() {
        return instance.getMaxWaitNoticeTime();
      }

      @Override
      public String getQuickyReply(int index) {
        return instance.getQuickyReply(index);
      }

      @Override
      public ByteString
          getQuickyReplyBytes(int index) {
        return instance.getQuickyReplyBytes(index);
      }

      @Override
      public int getQuickyReplyCount() {
        return instance.getQuickyReplyCount();
      }

      @Override
      public List<String>
          getQuickyReplyList() {
        // Wrapped so callers cannot change the builder's entries through the returned list. All
        // changes must go through the add, set and clear methods, so the copy step runs first.
        return Collections.unmodifiableList(
            ((SingConfig) instance).getQuickyReplyList());
      }

      @Override
      public int getResultShowTime() {
        return instance.getResultShowTime();
      }

      @Override
      public ShareTextConfig getShareTextConfig() {
        return instance.getShareTextConfig();
      }

      @Override
      public int getSingTime() {
        return instance.getSingTime();
      }

      @Override
      public int getStartAnimateTime() {
        return instance.getStartAnimateTime();
      }

      @Override
      public String getTips(int index) {
        return instance.getTips(index);
      }

      @Override
      public ByteString
          getTipsBytes(int index) {
        return instance.getTipsBytes(index);
      }

      @Override
      public int getTipsCount() {
        return instance.getTipsCount();
      }

      @Override
      public List<String>
          getTipsList() {
        // Same read-only wrapping as getQuickyReplyList, for the same reason.
        return Collections.unmodifiableList(
            ((SingConfig) instance).getTipsList());
      }

      @Override
      public int getWaitStartTime() {
        return instance.getWaitStartTime();
      }

      @Override
      public boolean hasShareTextConfig() {
        return instance.hasShareTextConfig();
      }

      /**
       * Combines value with any config already set instead of discarding it. Use
       * setShareTextConfig to replace it whole.
       */
      public Builder mergeShareTextConfig(ShareTextConfig value) {
        copyOnWrite();
        ((SingConfig) instance).mergeShareTextConfig(value);
        return this;
      }

      public Builder setChgAnimateTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setChgAnimateTime(value);
        return this;
      }

      public Builder setCompeteResultTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setCompeteResultTime(value);
        return this;
      }

      public Builder setCompeteTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setCompeteTime(value);
        return this;
      }

      public Builder setLeadTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setLeadTime(value);
        return this;
      }

      public Builder setMatchTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setMatchTime(value);
        return this;
      }

      public Builder setMaxWaitNoticeTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setMaxWaitNoticeTime(value);
        return this;
      }

      /**
       * Replaces the entry at an existing position. Use addQuickyReply to grow the list.
       */
      public Builder setQuickyReply(
          int index, String value) {
        copyOnWrite();
        ((SingConfig) instance).setQuickyReply(index, value);
        return this;
      }

      public Builder setResultShowTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setResultShowTime(value);
        return this;
      }

      public Builder setShareTextConfig(ShareTextConfig value) {
        copyOnWrite();
        ((SingConfig) instance).setShareTextConfig(value);
        return this;
      }

      public Builder setSingTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setSingTime(value);
        return this;
      }

      public Builder setStartAnimateTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setStartAnimateTime(value);
        return this;
      }

      /**
       * Replaces the entry at an existing position. Use addTips to grow the list.
       */
      public Builder setTips(
          int index, String value) {
        copyOnWrite();
        ((SingConfig) instance).setTips(index, value);
        return this;
      }

      public Builder setWaitStartTime(int value) {
        copyOnWrite();
        ((SingConfig) instance).setWaitStartTime(value);
        return this;
      }

      /**
       * Starts from the shared default instead of allocating a message. The first mutator call
       * makes the private copy.
       */
      private Builder() {
        super(SingConfig.DEFAULT_INSTANCE);
      }

      /**
       * Takes the builder's current state at call time. Later changes to builderForValue are not
       * seen here.
       */
      public Builder setShareTextConfig(
          ShareTextConfig.Builder builderForValue) {
        copyOnWrite();
        ((SingConfig) instance).setShareTextConfig(builderForValue);
        return this;
      }
    }
  }

  public interface SingConfigOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * 匹配时间
     * </pre>
     */
    int getMatchTime();

    /**
     * <pre>
     * 准备时间
     * </pre>
     */
    int getLeadTime();

    /**
     * <pre>
     * 歌曲时长
     * </pre>
     */
    int getSingTime();

    /**
     * <pre>
     * 比赛时间
     * </pre>
     */
    int getCompeteTime();

    /**
     * <pre>
     * 比赛结果展示时间
     * </pre>
     */
    int getCompeteResultTime();

    /**
     * <pre>
     * 结果展示时间
     * </pre>
     */
    int getResultShowTime();

    /**
     * <pre>
     * 等待开始超时时间
     * </pre>
     */
    int getWaitStartTime();

    /**
     * <pre>
     * 最长等待唱歌
     * </pre>
     */
    int getMaxWaitNoticeTime();

    /**
     * <pre>
     * 语音聊天准备开始动画时间
     * </pre>
     */
    int getStartAnimateTime();

    /**
     * <pre>
     * 语音聊天变声动画时间
     * </pre>
     */
    int getChgAnimateTime();

    /**
     * <pre>
     * 语音聊天预知分享文案配置
     * </pre>
     */
    boolean hasShareTextConfig();
    /**
     * <pre>
     * 语音聊天预知分享文案配置
     * </pre>
     */
    ShareTextConfig getShareTextConfig();

    /**
     * <pre>
     * 默认快速回复内容
     * </pre>
     */
    java.util.List<String>
        getQuickyReplyList();
    /**
     * <pre>
     * 默认快速回复内容
     * </pre>
     */
    int getQuickyReplyCount();
    /**
     * <pre>
     * 默认快速回复内容
     * </pre>
     */
    String getQuickyReply(int index);
    /**
     * <pre>
     * 默认快速回复内容
     * </pre>
     */
    ByteString
        getQuickyReplyBytes(int index);

    /**
     * <pre>
     * 准入门槛提示
     * </pre>
     */
    java.util.List<String>
        getTipsList();
    /**
     * <pre>
     * 准入门槛提示
     * </pre>
     */
    int getTipsCount();
    /**
     * <pre>
     * 准入门槛提示
     * </pre>
     */
    String getTips(int index);
    /**
     * <pre>
     * 准入门槛提示
     * </pre>
     */
    ByteString
        getTipsBytes(int index);
  }

  /**
   * <pre>
   * 声音chat静态常量配置
   * </pre>
   */
  public enum SingConstant
      implements Internal.EnumLite {
    /**
     * <pre>
     * 占位用
     * </pre>
     */
    none(0),
    max(1908),
    /**
     * <pre>
     * 所属服务
     * </pre>
     */
    serverType(10008),
    /**
     * forNumber never returns this constant, not even for -1. Code comparing parsed values must
     * allow for it separately.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 占位用
     * </pre>
     */
    public static final int none_VALUE = 0;
    /**
     * Kept equal to the number passed to max so forNumber's case stays in step. Changing one
     * without the other breaks the lookup.
     */
    public static final int max_VALUE = 1908;
    /**
     * <pre>
     * 所属服务
     * </pre>
     */
    public static final int serverType_VALUE = 10008;


    @Override
    public final int getNumber() {
      // For UNRECOGNIZED this returns -1, a number forNumber does not map back.
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SingConstant valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number not listed here, including -1 and negative values. Callers must
     * null-check rather than expect UNRECOGNIZED.
     */
    public static SingConstant forNumber(int value) {
      switch (value) {
        case 0: return none;
        case 1908: return max;
        case 10008: return serverType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<SingConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber so the map and direct lookups always agree. An unknown number yields
     * null here too.
     */
    private static final Internal.EnumLiteMap<
        SingConstant> internalValueMap =
          new Internal.EnumLiteMap<SingConstant>() {
            public SingConstant findValueByNumber(int number) {
              return SingConstant.forNumber(number);
            }
          };

    private final int value;

    private SingConstant(int value) {
      this.value = value;
    }
  }
}
