package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the protobuf-lite message types of this proto file; it is never instantiated
 * itself.
 */
public final class YypTemplateUser {

    /**
     * Immutable protobuf-lite message with a string uid (field 1) and two 64-bit values, topSid
     * (field 2) and totalScore (field 3). Instances change only through Builder.
     */
    public static final class UserScore extends GeneratedMessageLite<UserScore, UserScore.Builder>
            implements UserScoreOrBuilder {
        private static volatile com.google.protobuf.Parser<UserScore> PARSER;
        public static final int TOPSID_FIELD_NUMBER = 2;
        public static final int TOTALSCORE_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        private static final UserScore DEFAULT_INSTANCE = new UserScore();
        private long topSid_;
        private long totalScore_;
        private String uid_ = "";

        static {
            // Freezes the shared default instance, so any code that reaches it through
            // getDefaultInstance cannot change it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserScore() {}

        private void clearTopSid() {
            topSid_ = 0L;
        }

        private void clearTotalScore() {
            totalScore_ = 0L;
        }

        private void clearUid() {
            // Restores the default empty string, which writeTo and getSerializedSize treat as
            // absent.
            uid_ = getDefaultInstance().getUid();
        }

        public static UserScore getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UserScore parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static UserScore parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        public static com.google.protobuf.Parser<UserScore> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setTopSid(long topSid_) {
            this.topSid_ = topSid_;
        }

        private void setTotalScore(long totalScore_) {
            this.totalScore_ = totalScore_;
        }

        private void setUid(String uid_) {
            // Proto fields cannot hold null. The empty string is the unset value.
            if (uid_ == null) {
                throw new NullPointerException();
            }
            this.uid_ = uid_;
        }

        private void setUidBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            // Malformed UTF-8 is rejected before decoding, so the stored string encodes back to
            // the same bytes.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            uid_ = string.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
            // Stays 0 until the stream loop decides to stop; only MERGE_FROM_STREAM reads it.
            int done = 0;
            switch (invoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserScore();
                // A non-null result reports the message as initialized. None of these fields is
                // required, so the answer never depends on content.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There are no list fields to freeze, so nothing is done here.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        UserScore score = (UserScore) arg1;
                        // Presence is judged by a non-default value. An empty string or a zero on
                        // either side is reported to the visitor as absent.
                        uid_ = visitor.visitString(!uid_.isEmpty(), uid_, !score.uid_.isEmpty(), score.uid_);
                        topSid_ = visitor.visitLong(topSid_ != 0L, topSid_, score.topSid_ != 0L, score.topSid_);
                        totalScore_ = visitor.visitLong(totalScore_ != 0L, totalScore_, score.totalScore_ != 0L, score.totalScore_);
                        GeneratedMessageLite.h visitorInstance = GeneratedMessageLite.h.a;
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Read tagged fields until the end of input or a tag that cannot be skipped
                        while (done == 0) {
                            try {
                                try {
                                    // Tag values pack the field number and wire type as (field <<
                                    // 3) | type. So 10 is field 1 length-delimited, 16 is field 2
                                    // varint, and 24 is field 3 varint. A zero value means the
                                    // input is exhausted and ends the loop.
                                    int tag = input.x();
                                    if (tag != 0) {
                                        if (tag == 10) {
                                            uid_ = input.w();
                                            continue;
                                        }
                                        if (tag == 16) {
                                            topSid_ = input.k();
                                            continue;
                                        }
                                        if (tag == 24) {
                                            totalScore_ = input.k();
                                            continue;
                                        }
                                        // Unknown field numbers are dropped here, and so are known
                                        // numbers that arrive with an unexpected wire type. A
                                        // false result, which skipField gives for an end-group
                                        // tag, stops the loop the same way end of input does.
                                        if (input.skipField(tag)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // dynamicMethod cannot declare checked exceptions, so a parse
                                    // error leaves wrapped in a RuntimeException. It carries the
                                    // partly filled message with it.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    // Plain I/O failures are turned into
                                    // InvalidProtocolBufferException first, so the wrapper always
                                    // holds that one exception type.
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                // This falls to the shared return below, which hands back DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so that a thread skipping
                    // the lock still sees a fully built parser, and the inner check stops two
                    // threads from each creating one.
                    if (PARSER == null) {
                        synchronized (UserScore.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The setters never reset this cache, so
            // it stays correct only while the instance is not changed after the first size query.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int size = 0;
            // Each field counts only when it differs from its default, the same test writeTo uses.
            // If the two tests ever disagree, the reported size will not match the bytes written.
            // Example: uid "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
            if (!uid_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getUid());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                size += CodedOutputStream.a(2, topSid_);
            }
            long totalScore_ = this.totalScore_;
            if (totalScore_ != 0L) {
                size += CodedOutputStream.a(3, totalScore_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public long getTopSid() {
            return topSid_;
        }

        @Override
        public long getTotalScore() {
            return totalScore_;
        }

        @Override
        public String getUid() {
            return uid_;
        }

        @Override
        public ByteString getUidBytes() {
            // A new ByteString is encoded on every call, so repeated calls repeat the work.
            return ByteString.copyFromUtf8(uid_);
        }

        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            // Fields holding default values are not written at all. A message with an empty uid
            // and zero ids therefore serializes to zero bytes.
            if (!uid_.isEmpty()) {
                stream.writeString(1, getUid());
            }
            long topSid_ = this.topSid_;
            if (topSid_ != 0L) {
                stream.d(2, topSid_);
            }
            long totalScore_ = this.totalScore_;
            if (totalScore_ != 0L) {
                stream.d(3, totalScore_);
            }
        }

        public static Builder newBuilder(UserScore score) {
            // Starts from an empty builder and merges a copy of the given message in, so the
            // argument itself is never modified.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(score);
        }

        public static UserScore parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UserScore parseFrom(ByteString string, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, extensionRegistry);
        }

        public static UserScore parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserScore parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserScore parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static UserScore parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UserScore parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserScore parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserScore, Builder>
                implements UserScoreOrBuilder {
            public Builder clearTopSid() {
                // Every mutating builder method calls copyOnWrite first, so a message already
                // returned from build is not altered by later builder calls.
                copyOnWrite();
                ((UserScore) instance).clearTopSid();
                return this;
            }

            public Builder clearTotalScore() {
                copyOnWrite();
                ((UserScore) instance).clearTotalScore();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((UserScore) instance).clearUid();
                return this;
            }

            @Override
            public long getTopSid() {
                return instance.getTopSid();
            }

            @Override
            public long getTotalScore() {
                return instance.getTotalScore();
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }

            @Override
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }

            public Builder setTopSid(long value) {
                copyOnWrite();
                ((UserScore) instance).setTopSid(value);
                return this;
            }

            public Builder setTotalScore(long value) {
                copyOnWrite();
                ((UserScore) instance).setTotalScore(value);
                return this;
            }

            public Builder setUid(String value) {
                copyOnWrite();
                ((UserScore) instance).setUid(value);
                return this;
            }

            public Builder setUidBytes(ByteString string) {
                copyOnWrite();
                ((UserScore) instance).setUidBytes(string);
                return this;
            }

            private Builder() {
                // The frozen default instance serves as the builder's starting template;
                // copyOnWrite replaces it before any change.
                super(UserScore.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Read-only view shared by UserScore and its Builder, so callers can read either one without
     * building.
     */
    public interface UserScoreOrBuilder extends MessageLiteOrBuilder {
        long getTopSid();

        long getTotalScore();

        String getUid();

        ByteString getUidBytes();
    }

    /**
     * Immutable protobuf-lite message with field numbers 1 to 17. Scalar and string fields count
     * as unset at their defaults, sub-messages at null, and repeated fields at the shared empty
     * list.
     */
    public static final class ChannelUser extends GeneratedMessageLite<ChannelUser, ChannelUser.Builder>
            implements ChannelUserOrBuilder {
        public static final int ANCHORGUARD_FIELD_NUMBER = 13;
        public static final int ATTENTIONNUM_FIELD_NUMBER = 15;
        public static final int AVATARORNAMENT_FIELD_NUMBER = 9;
        public static final int CUSTOMLOGO_FIELD_NUMBER = 5;
        public static final int FANSNUM_FIELD_NUMBER = 14;
        public static final int HDLOGO_FIELD_NUMBER = 4;
        public static final int ISNEWTEMPLATE_FIELD_NUMBER = 17;
        public static final int LOGOIDX_FIELD_NUMBER = 6;
        public static final int MEDALUSER_FIELD_NUMBER = 10;
        public static final int NICK_FIELD_NUMBER = 2;
        private static volatile com.google.protobuf.Parser<ChannelUser> PARSER;
        public static final int ROLESKILL_FIELD_NUMBER = 11;
        public static final int SEX_FIELD_NUMBER = 3;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int USERNOBLEWEALTHSTARINFO_FIELD_NUMBER = 12;
        public static final int USERSCORE_FIELD_NUMBER = 16;
        public static final int VESTCODE_FIELD_NUMBER = 8;
        public static final int YYNO_FIELD_NUMBER = 7;
        private static final ChannelUser DEFAULT_INSTANCE = new ChannelUser();
        private AnchorGuard anchorGuard_;
        private long attentionNum_;
        private int bitField0_;
        private long fansNum_;
        private boolean isNewTemplate_;
        private int logoIdx_;
        private int sex_;
        private long uid_;
        private UserNobleWealthStarInfo userNobleWealthStarInfo_;
        private UserScore userScore_;
        private int vestCode_;
        private long yyno_;
        private String nick_ = "";
        private String hdLogo_ = "";
        private String customLogo_ = "";
        private Internal.ProtobufList<AvatarOrnament> avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<MedalUser> medalUser_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<RoleSkill> roleSkill_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // Freezes the shared default, including its empty lists, before any builder or parser
            // uses it as a template.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private ChannelUser() {}

        /**
         * Null checks on elements are left to the library helper; the target list is made
         * modifiable first.
         */
        private void addAllAvatarOrnament(Iterable<? extends AvatarOrnament> iterable) {
            // Mutability must come first because the helper appends into the list in place.
            ensureAvatarOrnamentIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, avatarOrnament_);
        }

        private void addAllMedalUser(Iterable<? extends MedalUser> iterable) {
            ensureMedalUserIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, medalUser_);
        }

        private void addAllRoleSkill(Iterable<? extends RoleSkill> iterable) {
            ensureRoleSkillIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, roleSkill_);
        }

        private void addAvatarOrnament(AvatarOrnament ornament) {
            // Lists never hold null elements; a null argument fails before the list is touched.
            if (ornament == null) {
                throw new NullPointerException();
            }
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.add(ornament);
        }

        private void addMedalUser(MedalUser user) {
            if (user == null) {
                throw new NullPointerException();
            }
            ensureMedalUserIsMutable();
            medalUser_.add(user);
        }

        private void addRoleSkill(RoleSkill skill) {
            if (skill == null) {
                throw new NullPointerException();
            }
            ensureRoleSkillIsMutable();
            roleSkill_.add(skill);
        }

        private void clearAnchorGuard() {
            // Null marks the sub-message as unset. Setters reject null, so only the clear methods
            // and the merge methods can produce this state.
            anchorGuard_ = null;
        }

        private void clearAttentionNum() {
            attentionNum_ = 0L;
        }

        private void clearAvatarOrnament() {
            // Resetting to the shared empty list, rather than clearing in place, means the next
            // add goes through ensureAvatarOrnamentIsMutable and gets a fresh copy.
            avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearCustomLogo() {
            customLogo_ = getDefaultInstance().getCustomLogo();
        }

        private void clearFansNum() {
            fansNum_ = 0L;
        }

        private void clearHdLogo() {
            hdLogo_ = getDefaultInstance().getHdLogo();
        }

        private void clearIsNewTemplate() {
            isNewTemplate_ = false;
        }

        private void clearLogoIdx() {
            logoIdx_ = 0;
        }

        private void clearMedalUser() {
            medalUser_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearNick() {
            nick_ = getDefaultInstance().getNick();
        }

        private void clearRoleSkill() {
            roleSkill_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearSex() {
            sex_ = 0;
        }

        private void clearUid() {
            uid_ = 0L;
        }

        private void clearUserNobleWealthStarInfo() {
            userNobleWealthStarInfo_ = null;
        }

        private void clearUserScore() {
            userScore_ = null;
        }

        private void clearVestCode() {
            vestCode_ = 0;
        }

        private void clearYyno() {
            yyno_ = 0L;
        }

        private void ensureAvatarOrnamentIsMutable() {
            // Lists start as the frozen shared empty list. The first mutation swaps in a
            // modifiable copy, and later mutations reuse it.
            if (!avatarOrnament_.isModifiable()) {
                avatarOrnament_ = GeneratedMessageLite.mutableCopy(avatarOrnament_);
            }
        }

        private void ensureMedalUserIsMutable() {
            if (!medalUser_.isModifiable()) {
                medalUser_ = GeneratedMessageLite.mutableCopy(medalUser_);
            }
        }

        private void ensureRoleSkillIsMutable() {
            if (!roleSkill_.isModifiable()) {
                roleSkill_ = GeneratedMessageLite.mutableCopy(roleSkill_);
            }
        }

        public static ChannelUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAnchorGuard(AnchorGuard anchorGuard_) {
            AnchorGuard currentAnchorGuard = this.anchorGuard_;
            // A real merge happens only when a non-default sub-message is already present.
            // Otherwise the incoming message is stored as the same reference, not copied.
            if (currentAnchorGuard != null && currentAnchorGuard != AnchorGuard.getDefaultInstance()) {
                this.anchorGuard_ = AnchorGuard.newBuilder(this.anchorGuard_).mergeFrom(anchorGuard_).buildPartial();
            } else {
                this.anchorGuard_ = anchorGuard_;
            }
        }

        private void mergeUserNobleWealthStarInfo(UserNobleWealthStarInfo userNobleWealthStarInfo_) {
            UserNobleWealthStarInfo currentInfo = this.userNobleWealthStarInfo_;
            // Same rule as mergeAnchorGuard: merge into an existing non-default value, otherwise
            // take the argument as it is.
            if (currentInfo != null
                    && currentInfo != UserNobleWealthStarInfo.getDefaultInstance()) {
                this.userNobleWealthStarInfo_ = UserNobleWealthStarInfo.newBuilder(this.userNobleWealthStarInfo_)
                        .mergeFrom(userNobleWealthStarInfo_).buildPartial();
            } else {
                this.userNobleWealthStarInfo_ = userNobleWealthStarInfo_;
            }
        }

        private void mergeUserScore(UserScore userScore_) {
            UserScore currentScore = this.userScore_;
            // Same rule as mergeAnchorGuard: merge into an existing non-default value, otherwise
            // take the argument as it is.
            if (currentScore != null && currentScore != UserScore.getDefaultInstance()) {
                this.userScore_ = UserScore.newBuilder(this.userScore_).mergeFrom(userScore_).buildPartial();
            } else {
                this.userScore_ = userScore_;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ChannelUser parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static ChannelUser parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        public static com.google.protobuf.Parser<ChannelUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * The index must lie within the current list size.
         */
        private void removeAvatarOrnament(int index) {
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.remove(index);
        }

        private void removeMedalUser(int index) {
            ensureMedalUserIsMutable();
            medalUser_.remove(index);
        }

        private void removeRoleSkill(int index) {
            ensureRoleSkillIsMutable();
            roleSkill_.remove(index);
        }

        private void setAnchorGuard(AnchorGuard anchorGuard_) {
            if (anchorGuard_ == null) {
                throw new NullPointerException();
            }
            this.anchorGuard_ = anchorGuard_;
        }

        private void setAttentionNum(long attentionNum_) {
            this.attentionNum_ = attentionNum_;
        }

        /**
         * Replaces an existing element, so the index must already be within the list; this never
         * appends.
         */
        private void setAvatarOrnament(int index, AvatarOrnament ornament) {
            if (ornament == null) {
                throw new NullPointerException();
            }
            ensureAvatarOrnamentIsMutable();
            avatarOrnament_.set(index, ornament);
        }

        private void setCustomLogo(String customLogo_) {
            if (customLogo_ == null) {
                throw new NullPointerException();
            }
            this.customLogo_ = customLogo_;
        }

        private void setCustomLogoBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            customLogo_ = string.toStringUtf8();
        }

        private void setFansNum(long fansNum_) {
            this.fansNum_ = fansNum_;
        }

        private void setHdLogo(String hdLogo_) {
            if (hdLogo_ == null) {
                throw new NullPointerException();
            }
            this.hdLogo_ = hdLogo_;
        }

        private void setHdLogoBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            hdLogo_ = string.toStringUtf8();
        }

        private void setIsNewTemplate(boolean isNewTemplate_) {
            this.isNewTemplate_ = isNewTemplate_;
        }

        private void setLogoIdx(int logoIdx_) {
            this.logoIdx_ = logoIdx_;
        }

        private void setMedalUser(int index, MedalUser user) {
            if (user == null) {
                throw new NullPointerException();
            }
            ensureMedalUserIsMutable();
            medalUser_.set(index, user);
        }

        private void setNick(String nick_) {
            if (nick_ == null) {
                throw new NullPointerException();
            }
            this.nick_ = nick_;
        }

        private void setNickBytes(ByteString string) {
            if (string == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(string);
            nick_ = string.toStringUtf8();
        }

        private void setRoleSkill(int index, RoleSkill skill) {
            if (skill == null) {
                throw new NullPointerException();
            }
            ensureRoleSkillIsMutable();
            roleSkill_.set(index, skill);
        }

        private void setSex(int sex_) {
            this.sex_ = sex_;
        }

        private void setUid(long uid_) {
            this.uid_ = uid_;
        }

        private void setUserNobleWealthStarInfo(UserNobleWealthStarInfo userNobleWealthStarInfo_) {
            if (userNobleWealthStarInfo_ == null) {
                throw new NullPointerException();
            }
            this.userNobleWealthStarInfo_ = userNobleWealthStarInfo_;
        }

        private void setUserScore(UserScore userScore_) {
            if (userScore_ == null) {
                throw new NullPointerException();
            }
            this.userScore_ = userScore_;
        }

        private void setVestCode(int vestCode_) {
            this.vestCode_ = vestCode_;
        }

        private void setYyno(long yyno_) {
            this.yyno_ = yyno_;
        }
    }
}
