/*
 * A friend record stored in the im_friend_list table and passed between Android components as a
 * Parcelable. It can be built empty for ORMLite, filled from a UserOfIm, or read back from a
 * Parcel. The Parcel constructor must read fields in exactly the order and types that
 * writeToParcel writes them, with enums sent as ordinals and -1 for null. channelsign and
 * channelvalueid travel in parcels but have no column, and mStageName is neither stored nor
 * parceled.
 */
package com.garvato.business.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garvato.business.im.chat.store.UserOfIm;
import com.garvato.business.user.UserInfo;

import java.io.Serializable;

/**
 * \* 好友类
 * \*
 */
@SuppressWarnings("JavaDoc")
@DatabaseTable(tableName = "im_friend_list") // 指定表名
public class ImFriendInfo extends ImConstants implements Serializable, Parcelable {
    /**
     * This is the primary key column id; the UserOfIm constructor fills it from getId.
     */
    @DatabaseField(columnName = ImFriendInfo.FIELD_ID, id = true)
    public long id;

    @DatabaseField(columnName = ImFriendInfo.FIELD_IM_ID)
    public long imId;

    @DatabaseField(columnName = ImFriendInfo.FIELD_NICK_NAME)
    public String nickName;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_URL)
    public String headPhotoUrl;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_INDEX)
    public int headPhotoIndex;

    /**
     * ORMLite stores this as an enum. In a parcel it travels as its ordinal, or -1 for null, so
     * reordering the UserInfo.Gender constants changes which gender an ordinal decodes to.
     */
    @DatabaseField(columnName = ImFriendInfo.FIELD_SEX)
    public UserInfo.Gender sex;

    @DatabaseField(columnName = ImFriendInfo.FIELD_SIGN)
    public String sign;


    /**
     * The UserOfIm constructor never sets this, so it stays null there. When read from a parcel,
     * -1 becomes Offline rather than null.
     */
    @DatabaseField(columnName = ImFriendInfo.FIELD_ONLINE_STATUS)
    public UserInfo.OnlineState onlineStatus;


    @DatabaseField(columnName = ImFriendInfo.FIELD_AREA)
    public int area;

    @DatabaseField(columnName = ImFriendInfo.FIELD_BIRTHDAY)
    public int birthDay;

    @DatabaseField(columnName = ImFriendInfo.FIELD_CITY)
    public int city;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_BASIC)
    public String headPhotoUrl_basic;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_100)
    public String headPhotoUrl_100_100;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_144)
    public String headPhotoUrl_144_144;

    @DatabaseField(columnName = ImFriendInfo.FIELD_HEAD_PHOTO_640)
    public String headPhotoUrl_640_640;

    @DatabaseField(columnName = ImFriendInfo.FIELD_INTRO)
    public String intro;


    @DatabaseField(columnName = ImFriendInfo.FIELD_JI_FEN)
    public int jiFen;

    @DatabaseField(columnName = ImFriendInfo.FIELD_PROVINCE)
    public int province;

    @DatabaseField(columnName = ImFriendInfo.FIELD_RESUME)
    public String resume;

    @DatabaseField(columnName = ImFriendInfo.FIELD_VERSION)
    public int version;

    @DatabaseField(columnName = FIELD_FOLDER_ID)
    public int folderId;

    @DatabaseField(columnName = FIELD_FOLDER_NAME)
    public String folderName;

    /**
     * reserve1 holds the value of UserOfIm.getRemarks.
     */
    @DatabaseField(columnName = ImFriendInfo.FIELD_RESERVE1)
    public String reserve1;
    @DatabaseField(columnName = ImFriendInfo.FIELD_RESERVE2)
    public String reserve2;

    @DatabaseField(columnName = ImFriendInfo.FIELD_RESERVE3)
    public String reserve3;

    public String channelsign;
    public long channelvalueid;

    public static final String FIELD_ID = "id";
    public static final String FIELD_IM_ID = "imId";
    public static final String FIELD_NICK_NAME = "nickName";
    public static final String FIELD_HEAD_PHOTO_URL = "headPhotoUrl";
    public static final String FIELD_HEAD_PHOTO_INDEX = "headPhotoIndex";
    public static final String FIELD_SEX = "sex";
    public static final String FIELD_SIGN = "sign";
    public static final String FIELD_ONLINE_STATUS = "onlineStatus";
    public static final String FIELD_AREA = "area";

    public static final String FIELD_BIRTHDAY = "birthday";
    public static final String FIELD_CITY = "city";

    public static final String FIELD_HEAD_PHOTO_BASIC = "headPhotoUrl_basic";

    public static final String FIELD_HEAD_PHOTO_100 = "headPhotoUrl_100_100";
    public static final String FIELD_HEAD_PHOTO_144 = "headPhotoUrl_144_144";

    public static final String FIELD_HEAD_PHOTO_640 = "headPhotoUrl_640_640";

    public static final String FIELD_INTRO = "intro";

    public static final String FIELD_JI_FEN = "jiFen";
    public static final String FIELD_PROVINCE = "province";


    public static final String FIELD_RESUME = "resume";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_FOLDER_ID = "folderId";
    public static final String FIELD_FOLDER_NAME = "folderName";
    public static final String FIELD_RESERVE1 = "reserve1";
    public static final String FIELD_RESERVE2 = "reserve2";
    public static final String FIELD_RESERVE3 = "reserve3";

    public static final String FIELD_CHANNEL_SIGN = "channel_sign";
    public static final String FIELD_CHANNEL_VALUEID = "channel_valueid";



   /**
    * mStageName is neither a column nor parceled; within this class only toString reads it.
    */
   public String mStageName;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public ImFriendInfo() {
    }

    /**
     * A null UserOfIm leaves every field at its default. Otherwise getPortrait and getAddress are
     * called several times, and each call must return a non-null object. Portrait name and count
     * map to headPhotoUrl and headPhotoIndex. Portrait label, address, tag and note map to the
     * basic, 100, 144 and 640 URLs. The address first, second and third counts map to province,
     * area and city.
     */
    public ImFriendInfo(final UserOfIm u) {
        super();

        if (u != null) {
            id = u.getId();
            imId = u.getImId();
            nickName = u.getNickName();
            headPhotoUrl = u.getPortrait().getName();
            headPhotoIndex = u.getPortrait().getCount();

            sex = u.getSex();
            sign = u.getSign();

            area = u.getAddress().getSecondCount();
            birthDay = u.getBirthday();
            city = u.getAddress().getThirdCount();

            headPhotoUrl_basic = u.getPortrait().getLabel();

            headPhotoUrl_100_100 = u.getPortrait().getAddress();
            headPhotoUrl_144_144 = u.getPortrait().getTag();
            headPhotoUrl_640_640 = u.getPortrait().getNote();


            intro = u.getIntro();

            jiFen = u.getPoints();
            province = u.getAddress().getFirstCount();
            resume = u.getResume();
            version = u.getVersion();
            folderId = u.getFolderId();
            folderName = u.getFolderName();
            reserve1 = u.getRemarks();
            reserve2 = u.getReserve2();
            reserve3 = u.getReserve3();
            // channelsign is filled from getSign, the same value given to sign.
            channelsign=u.getSign();
        }
    }

    /**
     * Reads values in the same order and types that writeToParcel writes them. A change on one
     * side must be mirrored on the other, or every later field is misread.
     */
    ImFriendInfo(final Parcel in) {
        id = in.readLong();
        imId = in.readLong();
        nickName = in.readString();
        headPhotoUrl = in.readString();
        headPhotoIndex = in.readInt();
        int g = in.readInt();
        // -1 marks a null gender. Any other value indexes Gender.values(), so an ordinal outside
        // the enum throws an ArrayIndexOutOfBoundsException.
        sex = g==-1?null: UserInfo.Gender.values()[g];
        sign = in.readString();
        int s = in.readInt();
        // Unlike gender, a -1 online state decodes as Offline, so a null status written out comes
        // back as Offline.
        onlineStatus = s==-1? UserInfo.OnlineState.Offline:UserInfo.OnlineState.values()[s];
        area = in.readInt();
        birthDay = in.readInt();
        city = in.readInt();
        headPhotoUrl_basic = in.readString();
        headPhotoUrl_100_100 = in.readString();
        headPhotoUrl_144_144 = in.readString();
        headPhotoUrl_640_640 = in.readString();
        intro = in.readString();
        jiFen = in.readInt();
        province = in.readInt();
        resume = in.readString();
        version = in.readInt();
        folderId = in.readInt();
        folderName = in.readString();
        reserve1 = in.readString();
        reserve2 = in.readString();
        reserve3 = in.readString();
        channelsign=in.readString();
        channelvalueid=in.readLong();
    }

    @Override
    public String toString() {
        return "ImFriendInfo{" +
                "channelsign='" + channelsign + '\'' +
                ", channelvalueid=" + channelvalueid +
                ", id=" + id +
                ", imId=" + imId +
                ", nickName='" + nickName + '\'' +
                ", headPhotoUrl='" + headPhotoUrl + '\'' +
                ", headPhotoIndex=" + headPhotoIndex +
                ", sex=" + sex +
                ", sign='" + sign + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", area=" + area +
                ", birthDay=" + birthDay +
                ", city=" + city +
                ", headPhotoUrl_basic='" + headPhotoUrl_basic + '\'' +
                ", headPhotoUrl_100_100='" + headPhotoUrl_100_100 + '\'' +
                ", headPhotoUrl_144_144='" + headPhotoUrl_144_144 + '\'' +
                ", headPhotoUrl_640_640='" + headPhotoUrl_640_640 + '\'' +
                ", intro='" + intro + '\'' +
                ", jiFen=" + jiFen +
                ", province=" + province +
                ", resume='" + resume + '\'' +
                ", version=" + version +
                ", folderId=" + folderId +
                ", folderName='" + folderName + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", mStageName='" + mStageName + '\'' +
                '}';
    }

    /**
     * No file descriptors are written into the parcel, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(imId);
        dest.writeString(nickName);
        dest.writeString(headPhotoUrl);
        dest.writeInt(headPhotoIndex);
        // Enums are written as ordinals, with -1 for null. For example, a null sex writes -1 and
        // the reader restores null.
        int g = sex==null?-1:sex.ordinal();
        dest.writeInt(g);
        dest.writeString(sign);
        int s = onlineStatus!=null?onlineStatus.ordinal():-1;
        dest.writeInt(s);
        dest.writeInt(area);
        dest.writeInt(birthDay);
        dest.writeInt(city);
        dest.writeString(headPhotoUrl_basic);
        dest.writeString(headPhotoUrl_100_100);
        dest.writeString(headPhotoUrl_144_144);
        dest.writeString(headPhotoUrl_640_640);
        dest.writeString(intro);
        dest.writeInt(jiFen);
        dest.writeInt(province);
        dest.writeString(resume);
        dest.writeInt(version);
        dest.writeInt(folderId);
        dest.writeString(folderName);
        dest.writeString(reserve1);
        dest.writeString(reserve2);
        dest.writeString(reserve3);
        dest.writeString(channelsign);
        dest.writeLong(channelvalueid);
    }

    /**
     * The Parcelable contract requires a public static CREATOR field; here it is an
     * ImFriendInfoCreator instance.
     */
    public static final Creator<ImFriendInfo> CREATOR = new ImFriendInfoCreator();
}
