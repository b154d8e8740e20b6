/*
 * Immutable IM user record held as a store State. Instances are made only through UserOfImBuilder,
 * whose values the private constructor copies into final fields; to change a user, copy it into a
 * new builder, set fields and build again. Identity is the numeric id alone: equals and hashCode
 * ignore every other field, so two snapshots of the same user with different nicknames compare
 * equal and fall in the same hash bucket. A missing portrait is replaced on read by one shared
 * empty Portrait.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.model.store.State;
import com.yy.utils.optional.Optional;
import com.garvato.business.user.UserInfo;

/**
 * 用户信息，个人昵称和备注信息
 */
public final class UserOfIm extends com.yy.mobile.model.store.State {
    /**
     * Built once when the class loads and returned by getPortrait for every user whose portrait is
     * null; Portrait has only final fields, so one instance can be shared.
     */
    private static final Portrait EMPTY_PORTRAIT = new Portrait.PortraitBuilder().build();

    /**
     * Nested pair of a label and an id; null unless the builder set it.
     */
    private final ChannelState2 channelState;
    private final String intro;
    private final UserInfo.Gender sex;
    private final long id;
    private final long imId;
    private final String nickName;
    private final int birthday;
    private final String reserve2;
    private final String reserve3;
    private final String sign;
    private final MemberCounts address;
    /**
     * May be null here; read it through getPortrait, which never returns null.
     */
    private final Portrait portrait;
    private final String resume;
    private final int points;
    private final String remarks;
    private final String stageName;
    private final UserInfo.OnlineState presence;
    private final int version;
    private final int folderId;
    private final String folderName;

    public MemberCounts getAddress() {
        return address;
    }

    public int getBirthday() {
        return birthday;
    }


    public ChannelState2 getChannelState() {
        return channelState;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public long getId() {
        return id;
    }

    public long getImId() {
        return imId;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPoints() {
        return points;
    }

    public Portrait getPortrait() {
        // Substitutes EMPTY_PORTRAIT when the field is null, so callers can chain
        // getPortrait().getName() without a null check; that fallback has count 0 and null
        // strings.
        return Optional.ofNullable(portrait).orElse(EMPTY_PORTRAIT);
    }

    public UserInfo.OnlineState getPresence() {
        return presence;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public String getResume() {
        return resume;
    }

    public UserInfo.Gender getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getStageName() {
        return stageName;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Copies each of the twenty builder fields; a field added to the class must also be copied
     * here and in the builder's copy constructor, or it is lost whenever a user is rebuilt.
     */
    private UserOfIm(UserOfImBuilder builder) {
        super(builder);
        this.channelState = builder.channelState;
        this.id = builder.id;
        this.imId = builder.imId;
        this.nickName = builder.nickName;
        this.sex = builder.sex;
        this.sign = builder.sign;
        this.address = builder.address;
        this.presence = builder.presence;
        this.birthday = builder.birthday;
        this.portrait = builder.portrait;
        this.intro = builder.intro;
        this.points = builder.points;
        this.resume = builder.resume;
        this.version = builder.version;
        this.folderId= builder.folderId;
        this.folderName = builder.folderName;
        this.remarks = builder.remarks;
        this.reserve2 = builder.reserve2;
        this.reserve3 = builder.reserve3;
        this.stageName = builder.stageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares exact classes rather than using instanceof, so only another UserOfIm can match.
        if (obj == null || UserOfIm.class != obj.getClass()) return false;

        final UserOfIm userOfIm = (UserOfIm)obj;
        // Only id decides equality; imId, nickname and all other fields are ignored, so an updated
        // copy of a user equals the older one.
        return id == userOfIm.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, consistent with
        // equals on id; for example id 0x100000002 has high half 1, 0x100000002 ^ 1 = 0x100000003,
        // and the int cast keeps 3.
        return (int)(id ^ (id >>> 32));
    }

    /**
     * True when either remarks or nickName is non-empty as judged by CollectionUtils.isEmpty; the
     * nickname is checked only when remarks are empty.
     */
    public boolean hasNickNameOrRemarks() {
        return !CollectionUtils.isEmpty(remarks) || !CollectionUtils.isEmpty(nickName);
    }

    @Override
    public String toString() {
        // Prints the raw portrait field, so a missing portrait shows as null here even though
        // getPortrait returns the empty one.
        return "UserOfIm{" +
                "mChannelState=" + channelState +
                ", id=" + id +
                ", imId=" + imId +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", sign='" + sign + '\'' +
                ", mPresence=" + presence +
                ", mAddress=" + address +
                ", mBirthday=" + birthday +
                ", mPortrait=" + portrait +
                ", intro='" + intro + '\'' +
                ", mPoints=" + points +
                ", resume='" + resume + '\'' +
                ", version=" + version +
                ", folderId=" + folderId +
                ", folderName='" + folderName + '\'' +
                ", mRemarks='" + remarks + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", stageName='" + stageName + '\'' +
                '}';
    }

    /**
     * Mutable builder; an empty one builds a user with id 0, zero numbers and null references.
     */
    public static class UserOfImBuilder extends State.Builder<UserOfIm> {
        private ChannelState2 channelState;
        private String intro;
        private UserInfo.Gender sex;
        private long id;
        private long imId;
        private String nickName;
        private int birthday;
        private String reserve2;
        private String reserve3;
        private String sign;
        private MemberCounts address;
        private int version;
        private Portrait portrait;
        private String resume;
        private int points;
        private String remarks;
        private String stageName;
        private UserInfo.OnlineState presence;
        private int folderId;
        private String folderName;

        public UserOfImBuilder() {
        }

        public UserOfImBuilder setReserve2(String reserve2) {
            this.reserve2 = reserve2;
            return this;
        }

        /**
         * Copy constructor: a null user leaves every field at its default, the same state as the
         * no-argument constructor; otherwise all twenty fields are copied so a rebuilt user keeps
         * whatever is not set again.
         */
        public UserOfImBuilder(UserOfIm user) {
            if (user == null) {
                return;
            }

            this.channelState = user.channelState;
            this.id = user.id;
            this.imId = user.imId;
            this.nickName = user.nickName;
            this.sex = user.sex;
            this.sign = user.sign;
            this.address = user.address;
            this.presence = user.presence;
            this.birthday = user.birthday;
            this.portrait = user.portrait;
            this.intro = user.intro;
            this.points = user.points;
            this.resume = user.resume;
            this.version = user.version;
            this.folderId = user.folderId;
            this.folderName = user.folderName;
            this.remarks = user.remarks;
            this.reserve2 = user.reserve2;
            this.reserve3 = user.reserve3;
            this.stageName = user.stageName;
        }

        public UserOfImBuilder setChannelState(ChannelState2 channelState) {
            this.channelState = channelState;
            return this;
        }

        public UserOfImBuilder setImId(long imId) {
            this.imId = imId;
            return this;
        }

        @NonNull
        @Override
        public UserOfIm build() {
            return new UserOfIm(this);
        }

        public UserOfImBuilder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public UserOfImBuilder setVersion(int version) {
            this.version = version;
            return this;
        }


        public UserOfImBuilder setReserve3(String reserve3) {
            this.reserve3 = reserve3;
            return this;
        }

        public UserOfImBuilder setResume(String resume) {
            this.resume = resume;
            return this;
        }

        public UserOfImBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public UserOfImBuilder setStageName(String stageName) {
            this.stageName = stageName;
            return this;
        }

        public UserOfImBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public UserOfImBuilder setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public UserOfImBuilder setPoints(int points) {
            this.points = points;
            return this;
        }

        public UserOfImBuilder setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public UserOfImBuilder setSex(UserInfo.Gender sex) {
            this.sex = sex;
            return this;
        }

        public UserOfImBuilder setFolderId(int folderId) {
            this.folderId = folderId;
            return this;
        }

        public UserOfImBuilder setPresence(UserInfo.OnlineState presence) {
            this.presence = presence;
            return this;
        }

        public UserOfImBuilder setAddress(MemberCounts address) {
            this.address = address;
            return this;
        }

        public UserOfImBuilder setBirthday(int birthday) {
            this.birthday = birthday;
            return this;
        }

        public UserOfImBuilder setPortrait(Portrait portrait) {
            this.portrait = portrait;
            return this;
        }

        public UserOfImBuilder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }
    }

    /**
     * Small immutable pair of a label and an id, held in a user's channelState field.
     */
    public static final class ChannelState2 {
        private final long id;
        private final String label;

        /**
         * Arguments come label first, then id.
         */
        public ChannelState2(String label, long id) {
            this.label = label;
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
