package com.yy.mobilevoice.common.proto;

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
import java.util.List;

/**
 * Outer holder for the template user messages; it only groups the nested message types and
 * interfaces.
 */
public final class YypTemplateUser {

    /**
     * Read-only view of an avatar ornament, shared by the message and its builder.
     */
    public interface AvatarOrnamentOrBuilder extends MessageLiteOrBuilder {
        long getAvatarId();

        boolean getIsCur();

        String getLogoUrl();

        ByteString getLogoUrlBytes();

        String getSvgaUrl();

        ByteString getSvgaUrlBytes();

        int getWeight();
    }

    /**
     * Read-only view of a medal entry, shared by the message and its builder.
     */
    public interface MedalUserOrBuilder extends MessageLiteOrBuilder {
        long getExpiredTime();

        String getIcon();

        ByteString getIconBytes();

        int getIsShow();

        String getJumpUrl();

        ByteString getJumpUrlBytes();

        long getLevelId();

        String getLogo();

        ByteString getLogoBytes();

        long getMedalId();

        String getMedalName();

        ByteString getMedalNameBytes();

        long getRecvTime();

        long getUid();

        int getUsingStatus();

        int getWeight();
    }

    /**
     * Read-only view of a role skill entry, shared by the message and its builder.
     */
    public interface RoleSkillOrBuilder extends MessageLiteOrBuilder {
        String getId();

        ByteString getIdBytes();

        String getLogo();

        ByteString getLogoBytes();

        String getName();

        ByteString getNameBytes();

        String getRemark();

        ByteString getRemarkBytes();

        String getText();

        ByteString getTextBytes();

        int getType();

        String getTypeId();

        ByteString getTypeIdBytes();

        long getUid();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * Protobuf lite message for a channel user: scalar fields, three repeated sub-message lists
     * and three optional sub-messages, numbered 1 to 17 on the wire.
     */
    public static final class ChannelUser extends GeneratedMessageLite<ChannelUser, ChannelUser.Builder> implements ChannelUserOrBuilder {
        /**
         * Created lazily in GET_PARSER; volatile so the double-checked lock there publishes a
         * fully built parser to other threads.
         */
        private static volatile Parser<ChannelUser> PARSER;
        /**
         * Shared empty instance; parsing, builders and the null-returning sub-message getters all
         * start from it.
         */
        private static final ChannelUser DEFAULT_INSTANCE = new ChannelUser();
        private AnchorGuard anchorGuard_;
        private long attentionNum_;
        private Internal.ProtobufList<AvatarOrnament> avatarOrnament_ = GeneratedMessageLite.emptyProtobufList();
        private int bitField0_;
        private String nick_ = "";
        private String hdLogo_ = "";
        private String customLogo_ = "";
        private int logoIdx_;
        private boolean isNewTemplate_;
        private long yyno_;
        private UserScore userScore_;
        private UserNobleWealthStarInfo userNobleWealthStarInfo_;
        private Internal.ProtobufList<MedalUser> medalUser_ = GeneratedMessageLite.emptyProtobufList();
        private int vestCode_;
        private Internal.ProtobufList<RoleSkill> roleSkill_ = GeneratedMessageLite.emptyProtobufList();
        private long fansNum_;
        private int sex_;
        private long uid_;

        /**
         * Single entry point the protobuf lite runtime calls for every generic operation on this
         * type; the enum value picks the branch.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChannelUser();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // All three repeated lists are frozen together, so none of them can be left
                    // open to change once the message is immutable.
                    this.avatarOrnament_.x();
                    this.medalUser_.x();
                    this.roleSkill_.x();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ChannelUser channelUser = (ChannelUser) arg1;
                    // Proto3 semantics: a zero number or an empty string counts as unset, so a
                    // merge only takes the other value when it is non-default and never overwrites
                    // a set value with a default.
                    this.uid_ = visitor.visitLong(this.uid_ != 0, this.uid_, channelUser.uid_ != 0, channelUser.uid_);
                    this.nick_ = visitor.visitString(this.nick_.isEmpty() ^ true, this.nick_, channelUser.nick_.isEmpty() ^ true, channelUser.nick_);
                    this.sex_ = visitor.visitInt(this.sex_ != 0, this.sex_, channelUser.sex_ != 0, channelUser.sex_);
                    this.hdLogo_ = visitor.visitString(this.hdLogo_.isEmpty() ^ true, this.hdLogo_, channelUser.hdLogo_.isEmpty() ^ true, channelUser.hdLogo_);
                    this.customLogo_ = visitor.visitString(this.customLogo_.isEmpty() ^ true, this.customLogo_, channelUser.customLogo_.isEmpty() ^ true, channelUser.customLogo_);
                    this.logoIdx_ = visitor.visitInt(this.logoIdx_ != 0, this.logoIdx_, channelUser.logoIdx_ != 0, channelUser.logoIdx_);
                    this.yyno_ = visitor.visitLong(this.yyno_ != 0, this.yyno_, channelUser.yyno_ != 0, channelUser.yyno_);
                    this.vestCode_ = visitor.visitInt(this.vestCode_ != 0, this.vestCode_, channelUser.vestCode_ != 0, channelUser.vestCode_);
                    // Repeated fields are combined by the visitor instead of being tested for
                    // presence; an empty list on either side is valid.
                    this.avatarOrnament_ = visitor.visitList(this.avatarOrnament_, channelUser.avatarOrnament_);
                    this.medalUser_ = visitor.visitList(this.medalUser_, channelUser.medalUser_);
                    this.roleSkill_ = visitor.visitList(this.roleSkill_, channelUser.roleSkill_);
                    // Sub-messages use null as "unset", so presence comes from the reference
                    // rather than from a default value.
                    this.userNobleWealthStarInfo_ = visitor.visitMessage(this.userNobleWealthStarInfo_, channelUser.userNobleWealthStarInfo_);
                    this.anchorGuard_ = visitor.visitMessage(this.anchorGuard_, channelUser.anchorGuard_);
                    this.fansNum_ = visitor.visitLong(this.fansNum_ != 0, this.fansNum_, channelUser.fansNum_ != 0, channelUser.fansNum_);
                    this.attentionNum_ = visitor.visitLong(this.attentionNum_ != 0, this.attentionNum_, channelUser.attentionNum_ != 0, channelUser.attentionNum_);
                    this.userScore_ = visitor.visitMessage(this.userScore_, channelUser.userScore_);
                    // The boolean itself serves as its presence flag, so false is treated as unset
                    // and cannot overwrite true during a merge.
                    boolean isNewTemplate = this.isNewTemplate_;
                    boolean otherIsNewTemplate = channelUser.isNewTemplate_;
                    this.isNewTemplate_ = visitor.visitBoolean(isNewTemplate, isNewTemplate, otherIsNewTemplate, otherIsNewTemplate);
                    // The presence bits are combined only for a plain merge; other visitors leave
                    // them untouched.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= channelUser.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads tags until tag 0 (end of input) or an end-group tag that skipField
                    // refuses; any tag not listed below is skipped and not kept.
                    while (!done) {
                        try {
                            int tag = input.x();
                            // Declared inside the loop so each sub-message tag starts with no
                            // stale builder from an earlier iteration.
                            UserNobleWealthStarInfo.Builder userNobleWealthStarInfo_ = null;
                            AnchorGuard.Builder builder;
                            UserScore.Builder userScoreBuilder = null;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag = field number << 3 | wire type, so 8 is field 1 with wire
                                // type 0 (varint).
                                case 8:
                                    this.uid_ = input.k();
                                    break;
                                // 18 = 2 << 3 | 2: field 2, length-delimited string.
                                case 18:
                                    this.nick_ = input.w();
                                    break;
                                case 24:
                                    this.sex_ = input.j();
                                    break;
                                case 34:
                                    this.hdLogo_ = input.w();
                                    break;
                                case 42:
                                    this.customLogo_ = input.w();
                                    break;
                                case 48:
                                    this.logoIdx_ = input.j();
                                    break;
                                case 56:
                                    this.yyno_ = input.k();
                                    break;
                                case 64:
                                    this.vestCode_ = input.j();
                                    break;
                                // 74, 82 and 90 are fields 9, 10 and 11, each length-delimited;
                                // every occurrence appends one element, so the wire order is kept
                                // in the list.
                                case 74:
                                    // The list may be the shared empty instance or a frozen one,
                                    // so it is swapped for a mutable copy before the first add.
                                    if (!this.avatarOrnament_.y()) {
                                        this.avatarOrnament_ = GeneratedMessageLite.mutableCopy(this.avatarOrnament_);
                                    }
                                    this.avatarOrnament_.add(input.readMessage(AvatarOrnament.parser(), extensionRegistry));
                                    break;
                                case 82:
                                    if (!this.medalUser_.y()) {
                                        this.medalUser_ = GeneratedMessageLite.mutableCopy(this.medalUser_);
                                    }
                                    this.medalUser_.add(input.readMessage(MedalUser.parser(), extensionRegistry));
                                    break;
                                case 90:
                                    if (!this.roleSkill_.y()) {
                                        this.roleSkill_ = GeneratedMessageLite.mutableCopy(this.roleSkill_);
                                    }
                                    this.roleSkill_.add(input.readMessage(RoleSkill.parser(), extensionRegistry));
                                    break;
                                // A singular message field that appears more than once is merged
                                // into the value already read, not replaced, as the protobuf wire
                                // format requires.
                                case 98:
                                    if (this.userNobleWealthStarInfo_ != null) {
                                        userNobleWealthStarInfo_ = (UserNobleWealthStarInfo.Builder) this.userNobleWealthStarInfo_.toBuilder();
                                    }
                                    this.userNobleWealthStarInfo_ = input.readMessage(UserNobleWealthStarInfo.parser(), extensionRegistry);
                                    if (userNobleWealthStarInfo_ != null) {
                                        userNobleWealthStarInfo_.mergeFrom(this.userNobleWealthStarInfo_);
                                        // buildPartial keeps the merged result even if it is not
                                        // fully initialized, so a partial sub-message does not
                                        // abort the whole parse.
                                        this.userNobleWealthStarInfo_ = (UserNobleWealthStarInfo) userNobleWealthStarInfo_.buildPartial();
                                        break;
                                    }
                                    break;
                                case 106:
                                    if (this.anchorGuard_ != null) {
                                        builder = (AnchorGuard.Builder) this.anchorGuard_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    this.anchorGuard_ = input.readMessage(AnchorGuard.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.anchorGuard_);
                                        this.anchorGuard_ = (AnchorGuard) builder.buildPartial();
                                        break;
                                    }
                                    break;
                                case 112:
                                    this.fansNum_ = input.k();
                                    break;
                                case 120:
                                    this.attentionNum_ = input.k();
                                    break;
                                // 130 = 16 << 3 | 2; from field 16 upward the tag itself needs two
                                // varint bytes.
                                case 130:
                                    if (this.userScore_ != null) {
                                        userScoreBuilder = (UserScore.Builder) this.userScore_.toBuilder();
                                    }
                                    this.userScore_ = input.readMessage(UserScore.parser(), extensionRegistry);
                                    if (userScoreBuilder != null) {
                                        userScoreBuilder.mergeFrom(this.userScore_);
                                        this.userScore_ = (UserScore) userScoreBuilder.buildPartial();
                                        break;
                                    }
                                    break;
                                // 136 = 17 << 3 | 0: field 17, a varint boolean.
                                case 136:
                                    this.isNewTemplate_ = input.c();
                                    break;
                                // A false return from skipField means an end-group tag, which ends
                                // this message.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod cannot declare checked exceptions; the
                            // partly read message is attached so the caller can see what was read
                            // before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are converted to InvalidProtocolBufferException
                            // so callers only have to handle one parse failure type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked check avoids synchronizing on every
                    // call, and the second check stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (ChannelUser.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both reach this return once their switch
            // branch breaks.
            return DEFAULT_INSTANCE;
        }

        @Override
        public AnchorGuard getAnchorGuard() {
            // Never returns null; use hasAnchorGuard to tell an absent field from an empty one.
            return this.anchorGuard_ == null ? AnchorGuard.getDefaultInstance() : this.anchorGuard_;
        }

        @Override
        public long getAttentionNum() {
            return this.attentionNum_;
        }

        @Override
        public AvatarOrnament getAvatarOrnament(int i) {
            return this.avatarOrnament_.get(i);
        }

        @Override
        public int getAvatarOrnamentCount() {
            return this.avatarOrnament_.size();
        }

        @Override
        public List<AvatarOrnament> getAvatarOrnamentList() {
            return this.avatarOrnament_;
        }

        public AvatarOrnamentOrBuilder getAvatarOrnamentOrBuilder(int i) {
            return this.avatarOrnament_.get(i);
        }

        public List<? extends AvatarOrnamentOrBuilder> getAvatarOrnamentOrBuilderList() {
            return this.avatarOrnament_;
        }

        @Override
        public String getCustomLogo() {
            return this.customLogo_;
        }

        @Override
        public ByteString getCustomLogoBytes() {
            // Encodes a new UTF-8 ByteString on every call; nothing is cached.
            return ByteString.copyFromUtf8(this.customLogo_);
        }

        @Override
        public long getFansNum() {
            return this.fansNum_;
        }

        @Override
        public String getHdLogo() {
            return this.hdLogo_;
        }

        @Override
        public ByteString getHdLogoBytes() {
            return ByteString.copyFromUtf8(this.hdLogo_);
        }

        @Override
        public boolean getIsNewTemplate() {
            return this.isNewTemplate_;
        }

        @Override
        public int getLogoIdx() {
            return this.logoIdx_;
        }

        @Override
        public MedalUser getMedalUser(int i) {
            return this.medalUser_.get(i);
        }

        @Override
        public int getMedalUserCount() {
            return this.medalUser_.size();
        }

        @Override
        public List<MedalUser> getMedalUserList() {
            return this.medalUser_;
        }

        public MedalUserOrBuilder getMedalUserOrBuilder(int i) {
            return this.medalUser_.get(i);
        }

        public List<? extends MedalUserOrBuilder> getMedalUserOrBuilderList() {
            return this.medalUser_;
        }

        @Override
        public String getNick() {
            return this.nick_;
        }

        @Override
        public ByteString getNickBytes() {
            return ByteString.copyFromUtf8(this.nick_);
        }

        @Override
        public RoleSkill getRoleSkill(int i) {
            return this.roleSkill_.get(i);
        }

        @Override
        public int getRoleSkillCount() {
            return this.roleSkill_.size();
        }

        @Override
        public List<RoleSkill> getRoleSkillList() {
            return this.roleSkill_;
        }

        public RoleSkillOrBuilder getRoleSkillOrBuilder(int i) {
            return this.roleSkill_.get(i);
        }

        public List<? extends RoleSkillOrBuilder> getRoleSkillOrBuilderList() {
            return this.roleSkill_;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first computation.
            int size = this.memoizedSerializedSize;
            // -1 is the "not yet computed" marker; any other value is returned as is.
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each check here must match the one in writeTo, or the reported size will not match
            // the bytes written.
            if (this.uid_ != 0) {
                size += CodedOutputStream.a(1, this.uid_);
            }
            if (!this.nick_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNick());
            }
            if (this.sex_ != 0) {
                size += CodedOutputStream.b(3, this.sex_);
            }
            if (!this.hdLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getHdLogo());
            }
            if (!this.customLogo_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getCustomLogo());
            }
            if (this.logoIdx_ != 0) {
                size += CodedOutputStream.b(6, this.logoIdx_);
            }
            if (this.yyno_ != 0) {
                size += CodedOutputStream.a(7, this.yyno_);
            }
            if (this.vestCode_ != 0) {
                size += CodedOutputStream.b(8, this.vestCode_);
            }
            // Repeated entries are counted one by one, each with its own tag, so an empty list
            // adds nothing.
            for (int i = 0; i < this.avatarOrnament_.size(); i++) {
                size += CodedOutputStream.a(9, this.avatarOrnament_.get(i));
            }
            for (int i = 0; i < this.medalUser_.size(); i++) {
                size += CodedOutputStream.a(10, this.medalUser_.get(i));
            }
            for (int i = 0; i < this.roleSkill_.size(); i++) {
                size += CodedOutputStream.a(11, this.roleSkill_.get(i));
            }
            if (this.userNobleWealthStarInfo_ != null) {
                size += CodedOutputStream.a(12, getUserNobleWealthStarInfo());
            }
            if (this.anchorGuard_ != null) {
                size += CodedOutputStream.a(13, getAnchorGuard());
            }
            if (this.fansNum_ != 0) {
                size += CodedOutputStream.a(14, this.fansNum_);
            }
            if (this.attentionNum_ != 0) {
                size += CodedOutputStream.a(15, this.attentionNum_);
            }
            if (this.userScore_ != null) {
                size += CodedOutputStream.a(16, getUserScore());
            }
            // A false value is the default and takes no bytes.
            if (this.isNewTemplate_) {
                size += CodedOutputStream.computeBoolSize(17, this.isNewTemplate_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public int getSex() {
            return this.sex_;
        }

        @Override
        public long getUid() {
            return this.uid_;
        }

        @Override
        public UserNobleWealthStarInfo getUserNobleWealthStarInfo() {
            return this.userNobleWealthStarInfo_ == null ? UserNobleWealthStarInfo.getDefaultInstance() : this.userNobleWealthStarInfo_;
        }

        @Override
        public UserScore getUserScore() {
            return this.userScore_ == null ? UserScore.getDefaultInstance() : this.userScore_;
        }

        @Override
        public int getVestCode() {
            return this.vestCode_;
        }

        @Override
        public long getYyno() {
            return this.yyno_;
        }

        @Override
        public boolean hasAnchorGuard() {
            return this.anchorGuard_ != null;
        }

        @Override
        public boolean hasUserNobleWealthStarInfo() {
            return this.userNobleWealthStarInfo_ != null;
        }

        @Override
        public boolean hasUserScore() {
            return this.userScore_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field number and default values are left out, the
            // same checks getSerializedSize uses.
            if (this.uid_ != 0) {
                output.d(1, this.uid_);
            }
            if (!this.nick_.isEmpty()) {
                output.writeString(2, getNick());
            }
            if (this.sex_ != 0) {
                output.e(3, this.sex_);
            }
            if (!this.hdLogo_.isEmpty()) {
                output.writeString(4, getHdLogo());
            }
            if (!this.customLogo_.isEmpty()) {
                output.writeString(5, getCustomLogo());
            }
            if (this.logoIdx_ != 0) {
                output.e(6, this.logoIdx_);
            }
            if (this.yyno_ != 0) {
                output.d(7, this.yyno_);
            }
            if (this.vestCode_ != 0) {
                output.e(8, this.vestCode_);
            }
            // Each list element is written as its own tagged field 9, 10 or 11, matching the
            // append-per-occurrence parse.
            for (int i = 0; i < this.avatarOrnament_.size(); i++) {
                output.c(9, this.avatarOrnament_.get(i));
            }
            for (int i = 0; i < this.medalUser_.size(); i++) {
                output.c(10, this.medalUser_.get(i));
            }
            for (int i = 0; i < this.roleSkill_.size(); i++) {
                output.c(11, this.roleSkill_.get(i));
            }
            if (this.userNobleWealthStarInfo_ != null) {
                output.c(12, getUserNobleWealthStarInfo());
            }
            if (this.anchorGuard_ != null) {
                output.c(13, getAnchorGuard());
            }
            if (this.fansNum_ != 0) {
                output.d(14, this.fansNum_);
            }
            if (this.attentionNum_ != 0) {
                output.d(15, this.attentionNum_);
            }
            if (this.userScore_ != null) {
                output.c(16, getUserScore());
            }
            if (this.isNewTemplate_) {
                output.writeBool(17, this.isNewTemplate_);
            }
        }

        /**
         * All parseFrom overloads parse into a new message based on DEFAULT_INSTANCE; malformed
         * input ends in InvalidProtocolBufferException or IOException.
         */
        public static ChannelUser parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChannelUser parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ChannelUser parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ChannelUser parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChannelUser parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads a length prefix first, so several messages can follow each other on one stream.
         */
        public static ChannelUser parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChannelUser parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Starts from the empty default and merges the given message, so the builder begins with
         * that message's non-default values.
         */
        public static Builder newBuilder(ChannelUser channelUser) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(channelUser);
        }

        private void setAnchorGuard(AnchorGuard.Builder builder) {
            // The builder's current state is built right away; later changes to the builder do not
            // reach this field.
            this.anchorGuard_ = builder.build();
        }

        private void setUserNobleWealthStarInfo(UserNobleWealthStarInfo.Builder builder) {
            this.userNobleWealthStarInfo_ = builder.build();
        }

        private void setUserScore(UserScore.Builder builder) {
            this.userScore_ = builder.build();
        }

        private void addAvatarOrnament(int i, AvatarOrnament avatarOrnament) {
            // Null elements are rejected, because the list must not hold null entries; i must be
            // between 0 and the current size inclusive.
            if (avatarOrnament != null) {
                ensureAvatarOrnamentIsMutable();
                this.avatarOrnament_.add(i, avatarOrnament);
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatarOrnament(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.Builder builder) {
            ensureAvatarOrnamentIsMutable();
            // Replaces an existing entry, so i must be below the current size.
            this.avatarOrnament_.set(i, builder.build());
        }

        /**
         * Appends to the end; the list is made mutable first because it may be shared or frozen.
         */
        private void addAvatarOrnament(com.yy.mobilevoice.common.proto.YypTemplateUser.AvatarOrnament.Builder builder) {
            ensureAvatarOrnamentIsMutable();
            this.avatarOrnament_.add(builder.build());
        }

        private void addMedalUser(int i, MedalUser medalUser) {
            if (medalUser != null) {
                ensureMedalUserIsMutable();
                this.medalUser_.add(i, medalUser);
                return;
            }
            throw new NullPointerException();
        }

        private void setMedalUser(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.MedalUser.Builder builder) {
            ensureMedalUserIsMutable();
            this.medalUser_.set(i, builder.build());
        }

        private void addMedalUser(com.yy.mobilevoice.common.proto.YypTemplateUser.MedalUser.Builder builder) {
            ensureMedalUserIsMutable();
            this.medalUser_.add(builder.build());
        }

        private void addRoleSkill(int i, RoleSkill roleSkill) {
            if (roleSkill != null) {
                ensureRoleSkillIsMutable();
                this.roleSkill_.add(i, roleSkill);
                return;
            }
            throw new NullPointerException();
        }

        private void setRoleSkill(int i, com.yy.mobilevoice.common.proto.YypTemplateUser.RoleSkill.Builder builder) {
            ensureRoleSkillIsMutable();
            this.roleSkill_.set(i, builder.build());
        }

        private void addRoleSkill(com.yy.mobilevoice.common.proto.YypTemplateUser.RoleSkill.Builder builder) {
            ensureRoleSkillIsMutable();
            this.roleSkill_.add(builder.build());
        }
    }
}
