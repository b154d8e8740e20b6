package com.yy.mobilevoice.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MobservChannelRecommend {

    /**
     * Message with scalar and string fields only. Strings start as "" and are never null. Every
     * string has a String setter and a ByteString setter, and both store the same decoded text.
     */
    public static final class RecommendPiazza extends GeneratedMessageLite<RecommendPiazza, RecommendPiazza.Builder> implements RecommendPiazzaOrBuilder {
        /**
         * Shared immutable default. The parser builds new instances from it, and the switch
         * returns it for cases that produce no other result.
         */
        private static final RecommendPiazza DEFAULT_INSTANCE = new RecommendPiazza();
        private static volatile Parser<RecommendPiazza> PARSER = null;
        private long bcTime_;
        private long boomRoomTimestamp_;
        private long id_;
        private int isBeauty_;
        private boolean isGameGod_;
        private boolean isRecommend_;
        private int needPersonNum_;
        private long online_;
        private int sex_;
        private long subSid_;
        private long topSid_;
        private long uid_;
        private String nick_ = "";
        private String logo_ = "";
        private String logoIndex_ = "";
        private String headLogoUrl_ = "";
        private String voiceUrl_ = "";
        private String smallLogo_ = "";
        private String recommTag_ = "";
        private String bcContext_ = "";
        private String replaceBcContext_ = "";
        private String gameName_ = "";
        private String gameImg_ = "";
        private String gamePartition_ = "";
        private String gameLevels_ = "";
        private String gameColor_ = "";
        private String tagUrl_ = "";
        private String bgImgUrl_ = "";
        private String bgImgUrlNew_ = "";
        private String gameGodName_ = "";

        private void setUid(long value) {
            this.uid_ = value;
        }

        /**
         * Null is rejected with NullPointerException rather than stored. The presence checks in
         * VISIT call isEmpty() on these fields and would fail on null.
         */
        private void setNick(String value) {
            if (value != null) {
                this.nick_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setNickBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected here and leave the field unchanged.
                // Without this check, toStringUtf8 would silently replace bad sequences.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.nick_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setSex(int value) {
            this.sex_ = value;
        }

        private void setLogo(String value) {
            if (value != null) {
                this.logo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.logo_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoIndex(String value) {
            if (value != null) {
                this.logoIndex_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setLogoIndexBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.logoIndex_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadLogoUrl(String value) {
            if (value != null) {
                this.headLogoUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setHeadLogoUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.headLogoUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setVoiceUrl(String value) {
            if (value != null) {
                this.voiceUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setVoiceUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.voiceUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setSmallLogo(String value) {
            if (value != null) {
                this.smallLogo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setSmallLogoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.smallLogo_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTopSid(long value) {
            this.topSid_ = value;
        }

        private void setSubSid(long value) {
            this.subSid_ = value;
        }

        private void setOnline(long value) {
            this.online_ = value;
        }

        private void setIsRecommend(boolean value) {
            this.isRecommend_ = value;
        }

        private void setRecommTag(String value) {
            if (value != null) {
                this.recommTag_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setRecommTagBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.recommTag_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setReplaceBcContext(String value) {
            if (value != null) {
                this.replaceBcContext_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setReplaceBcContextBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.replaceBcContext_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setNeedPersonNum(int value) {
            this.needPersonNum_ = value;
        }

        private void setGameName(String value) {
            if (value != null) {
                this.gameName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameImg(String value) {
            if (value != null) {
                this.gameImg_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameImgBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameImg_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGamePartition(String value) {
            if (value != null) {
                this.gamePartition_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGamePartitionBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gamePartition_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setGameLevels(String value) {
            if (value != null) {
                this.gameLevels_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setGameLevelsBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameLevels_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTagUrl(String value) {
            if (value != null) {
                this.tagUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setTagUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.tagUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setIsGameGod(boolean value) {
            this.isGameGod_ = value;
        }

        private void setGameGodNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.gameGodName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setIsBeauty(int value) {
            this.isBeauty_ = value;
        }

        private void setId(long value) {
            this.id_ = value;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RecommendPiazza();
                // Every field is optional scalar data with no required fields, so there is nothing
                // to validate here.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    RecommendPiazza other = (RecommendPiazza) arg1;
                    // Presence follows proto3 rules: a number counts as set only when non-zero,
                    // and a string only when non-empty. The string checks rely on the fields never
                    // being null, which the setters ensure by rejecting null.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, other.uid_ != 0, other.uid_);
                    this.nick_ = visitor.visitString(!this.nick_.isEmpty(), this.nick_, !other.nick_.isEmpty(), other.nick_);
                    this.sex_ = visitor.visitInt(this.sex_ != 0, this.sex_, other.sex_ != 0, other.sex_);
                    this.logo_ = visitor.visitString(!this.logo_.isEmpty(), this.logo_, !other.logo_.isEmpty(), other.logo_);
                    this.logoIndex_ = visitor.visitString(!this.logoIndex_.isEmpty(), this.logoIndex_, !other.logoIndex_.isEmpty(), other.logoIndex_);
                    this.headLogoUrl_ = visitor.visitString(!this.headLogoUrl_.isEmpty(), this.headLogoUrl_, !other.headLogoUrl_.isEmpty(), other.headLogoUrl_);
                    this.voiceUrl_ = visitor.visitString(!this.voiceUrl_.isEmpty(), this.voiceUrl_, !other.voiceUrl_.isEmpty(), other.voiceUrl_);
                    this.smallLogo_ = visitor.visitString(!this.smallLogo_.isEmpty(), this.smallLogo_, !other.smallLogo_.isEmpty(), other.smallLogo_);
                    this.topSid_ = visitor.visitLong(this.topSid_ != 0, this.topSid_, other.topSid_ != 0, other.topSid_);
                    this.subSid_ = visitor.visitLong(this.subSid_ != 0, this.subSid_, other.subSid_ != 0, other.subSid_);
                    this.online_ = visitor.visitLong(this.online_ != 0, this.online_, other.online_ != 0, other.online_);
                    this.boomRoomTimestamp_ = visitor.visitLong(this.boomRoomTimestamp_ != 0, this.boomRoomTimestamp_, other.boomRoomTimestamp_ != 0, other.boomRoomTimestamp_);
                    // Booleans pass their own value as the "has value" flag, so false counts as
                    // unset. When merging, a true already here is never replaced by another
                    // message's false.
                    this.isRecommend_ = visitor.visitBoolean(this.isRecommend_, this.isRecommend_, other.isRecommend_, other.isRecommend_);
                    this.recommTag_ = visitor.visitString(!this.recommTag_.isEmpty(), this.recommTag_, !other.recommTag_.isEmpty(), other.recommTag_);
                    this.bcContext_ = visitor.visitString(!this.bcContext_.isEmpty(), this.bcContext_, !other.bcContext_.isEmpty(), other.bcContext_);
                    this.replaceBcContext_ = visitor.visitString(!this.replaceBcContext_.isEmpty(), this.replaceBcContext_, !other.replaceBcContext_.isEmpty(), other.replaceBcContext_);
                    this.bcTime_ = visitor.visitLong(this.bcTime_ != 0, this.bcTime_, other.bcTime_ != 0, other.bcTime_);
                    this.needPersonNum_ = visitor.visitInt(this.needPersonNum_ != 0, this.needPersonNum_, other.needPersonNum_ != 0, other.needPersonNum_);
                    this.gameName_ = visitor.visitString(!this.gameName_.isEmpty(), this.gameName_, !other.gameName_.isEmpty(), other.gameName_);
                    this.gameImg_ = visitor.visitString(!this.gameImg_.isEmpty(), this.gameImg_, !other.gameImg_.isEmpty(), other.gameImg_);
                    this.gamePartition_ = visitor.visitString(!this.gamePartition_.isEmpty(), this.gamePartition_, !other.gamePartition_.isEmpty(), other.gamePartition_);
                    this.gameLevels_ = visitor.visitString(!this.gameLevels_.isEmpty(), this.gameLevels_, !other.gameLevels_.isEmpty(), other.gameLevels_);
                    this.gameColor_ = visitor.visitString(!this.gameColor_.isEmpty(), this.gameColor_, !other.gameColor_.isEmpty(), other.gameColor_);
                    this.tagUrl_ = visitor.visitString(!this.tagUrl_.isEmpty(), this.tagUrl_, !other.tagUrl_.isEmpty(), other.tagUrl_);
                    this.bgImgUrl_ = visitor.visitString(!this.bgImgUrl_.isEmpty(), this.bgImgUrl_, !other.bgImgUrl_.isEmpty(), other.bgImgUrl_);
                    this.bgImgUrlNew_ = visitor.visitString(!this.bgImgUrlNew_.isEmpty(), this.bgImgUrlNew_, !other.bgImgUrlNew_.isEmpty(), other.bgImgUrlNew_);
                    this.isGameGod_ = visitor.visitBoolean(this.isGameGod_, this.isGameGod_, other.isGameGod_, other.isGameGod_);
                    this.gameGodName_ = visitor.visitString(!this.gameGodName_.isEmpty(), this.gameGodName_, !other.gameGodName_.isEmpty(), other.gameGodName_);
                    this.isBeauty_ = visitor.visitInt(this.isBeauty_ != 0, this.isBeauty_, other.isBeauty_ != 0, other.isBeauty_);
                    this.id_ = visitor.visitLong(this.id_ != 0, this.id_, other.id_ != 0, other.id_);
                    // This local is never read. The visit result comes only from the field
                    // assignments above.
                    MergeFromVisitor info = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reading stops on tag 0 or on a skipField result of false. Any other tag is
                    // consumed, and the loop goes on.
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type; 0 marks the end of input.
                            int x = input.x();
                            // Worked tags: uid is field 1 as a varint, (1 << 3) | 0 = 8. nick is
                            // field 2, length-delimited, (2 << 3) | 2 = 18. replaceBcContext is
                            // field 16, (16 << 3) | 2 = 130. id is field 30, (30 << 3) | 0 = 240.
                            // Any tag above 127 takes two bytes on the wire. A new field needs its
                            // case value worked out the same way and must match what the sender
                            // uses.
                            switch (x) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.uid_ = input.k();
                                    break;
                                case 18:
                                    this.nick_ = input.w();
                                    break;
                                case 24:
                                    this.sex_ = input.j();
                                    break;
                                case 34:
                                    this.logo_ = input.w();
                                    break;
                                case 42:
                                    this.logoIndex_ = input.w();
                                    break;
                                case 50:
                                    this.headLogoUrl_ = input.w();
                                    break;
                                case 58:
                                    this.voiceUrl_ = input.w();
                                    break;
                                case 66:
                                    this.smallLogo_ = input.w();
                                    break;
                                case 72:
                                    this.topSid_ = input.k();
                                    break;
                                case 80:
                                    this.subSid_ = input.k();
                                    break;
                                case 88:
                                    this.online_ = input.k();
                                    break;
                                case 96:
                                    this.boomRoomTimestamp_ = input.k();
                                    break;
                                case 104:
                                    this.isRecommend_ = input.c();
                                    break;
                                case 114:
                                    this.recommTag_ = input.w();
                                    break;
                                case 122:
                                    this.bcContext_ = input.w();
                                    break;
                                case 130:
                                    this.replaceBcContext_ = input.w();
                                    break;
                                case 136:
                                    this.bcTime_ = input.k();
                                    break;
                                case 144:
                                    this.needPersonNum_ = input.j();
                                    break;
                                case 154:
                                    this.gameName_ = input.w();
                                    break;
                                case 162:
                                    this.gameImg_ = input.w();
                                    break;
                                case 170:
                                    this.gamePartition_ = input.w();
                                    break;
                                case 178:
                                    this.gameLevels_ = input.w();
                                    break;
                                case 186:
                                    this.gameColor_ = input.w();
                                    break;
                                case 194:
                                    this.tagUrl_ = input.w();
                                    break;
                                case 202:
                                    this.bgImgUrl_ = input.w();
                                    break;
                                case 210:
                                    this.bgImgUrlNew_ = input.w();
                                    break;
                                case 216:
                                    this.isGameGod_ = input.c();
                                    break;
                                case 226:
                                    this.gameGodName_ = input.w();
                                    break;
                                case 232:
                                    this.isBeauty_ = input.j();
                                    break;
                                case 240:
                                    this.id_ = input.k();
                                    break;
                                default:
                                    // Unknown tags are skipped and their data is not kept.
                                    // skipField returns false on an end-group tag, which also
                                    // stops the loop.
                                    if (input.skipField(x)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors escape as RuntimeException so the switch's signature
                            // stays unchanged. The wrapped exception carries this partly filled
                            // message, so callers can inspect what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // A plain I/O failure is turned into InvalidProtocolBufferException
                            // first, so callers only ever have one wrapped exception type to
                            // handle.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Stream merges also return DEFAULT_INSTANCE. The parsed data lives in this
                    // instance, not in the return value.
                    break;
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared return of DEFAULT_INSTANCE after the switch.
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RecommendPiazza.class) {
                            if (PARSER == null) {
                                // Double-checked locking: PARSER is volatile, so a thread that
                                // sees it non-null also sees a fully built parser, and the lock is
                                // taken only until the first parser is stored.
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

        @Override
        public String getNick() {
            return this.nick_;
        }

        @Override
        public ByteString getNickBytes() {
            // A new ByteString is encoded on each call, so callers in a loop pay for the
            // conversion every time.
            return ByteString.copyFromUtf8(this.nick_);
        }

        @Override
        public String getLogo() {
            return this.logo_;
        }

        @Override
        public ByteString getLogoBytes() {
            return ByteString.copyFromUtf8(this.logo_);
        }

        @Override
        public String getLogoIndex() {
            return this.logoIndex_;
        }

        @Override
        public ByteString getLogoIndexBytes() {
            return ByteString.copyFromUtf8(this.logoIndex_);
        }

        @Override
        public String getHeadLogoUrl() {
            return this.headLogoUrl_;
        }

        @Override
        public ByteString getHeadLogoUrlBytes() {
            return ByteString.copyFromUtf8(this.headLogoUrl_);
        }

        @Override
        public long getOnline() {
            return this.online_;
        }

        @Override
        public long getBoomRoomTimestamp() {
            return this.boomRoomTimestamp_;
        }

        @Override
        public boolean getIsRecommend() {
            return this.isRecommend_;
        }

        @Override
        public String getRecommTag() {
            return this.recommTag_;
        }

        @Override
        public ByteString getRecommTagBytes() {
            return ByteString.copyFromUtf8(this.recommTag_);
        }

        @Override
        public String getBcContext() {
            return this.bcContext_;
        }

        @Override
        public ByteString getBcContextBytes() {
            return ByteString.copyFromUtf8(this.bcContext_);
        }

        @Override
        public String getReplaceBcContext() {
            return this.replaceBcContext_;
        }

        @Override
        public ByteString getReplaceBcContextBytes() {
            return ByteString.copyFromUtf8(this.replaceBcContext_);
        }

        @Override
        public long getBcTime() {
            return this.bcTime_;
        }

        @Override
        public int getNeedPersonNum() {
            return this.needPersonNum_;
        }

        @Override
        public String getGameName() {
            return this.gameName_;
        }

        @Override
        public ByteString getGameNameBytes() {
            return ByteString.copyFromUtf8(this.gameName_);
        }

        @Override
        public String getGameImg() {
            return this.gameImg_;
        }

        @Override
        public ByteString getGameImgBytes() {
            return ByteString.copyFromUtf8(this.gameImg_);
        }

        @Override
        public String getGamePartition() {
            return this.gamePartition_;
        }

        @Override
        public ByteString getGamePartitionBytes() {
            return ByteString.copyFromUtf8(this.gamePartition_);
        }

        @Override
        public String getGameLevels() {
            return this.gameLevels_;
        }

        @Override
        public ByteString getGameLevelsBytes() {
            return ByteString.copyFromUtf8(this.gameLevels_);
        }

        @Override
        public String getGameColor() {
            return this.gameColor_;
        }

        @Override
        public ByteString getGameColorBytes() {
            return ByteString.copyFromUtf8(this.gameColor_);
        }

        @Override
        public String getBgImgUrl() {
            return this.bgImgUrl_;
        }

        @Override
        public ByteString getBgImgUrlBytes() {
            return ByteString.copyFromUtf8(this.bgImgUrl_);
        }

        @Override
        public String getBgImgUrlNew() {
            return this.bgImgUrlNew_;
        }

        @Override
        public ByteString getBgImgUrlNewBytes() {
            return ByteString.copyFromUtf8(this.bgImgUrlNew_);
        }

        @Override
        public boolean getIsGameGod() {
            return this.isGameGod_;
        }

        @Override
        public String getGameGodName() {
            return this.gameGodName_;
        }

        @Override
        public ByteString getGameGodNameBytes() {
            return ByteString.copyFromUtf8(this.gameGodName_);
        }

        @Override
        public int getIsBeauty() {
            return this.isBeauty_;
        }

        @Override
        public long getId() {
            return this.id_;
        }
    }
}
