package sdk.im.protocol.model;

/**
 * Detail info of an IM user, as the user-info reply delivers it.
 */
public class ImUserDetailInfo {
    public long uid;
    public long imId;
    public String nickName;
    public int headPhotoIndex;
    public String headPhotoUrlBasic;
    public String headPhotoUrl100;
    public String headPhotoUrl144;
    public String headPhotoUrl640;
    public int gender;
    public String sign;
    public int onlineStatus;
    public int area;
    public int birthDay;
    public int city;
    public String intro;
    public int jiFen;
    public int province;
    public String resume;
    public int version;
}
