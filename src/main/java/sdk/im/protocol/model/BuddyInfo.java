package sdk.im.protocol.model;

/**
 * Changed info of a buddy, as the buddy-info-changed notice delivers it.
 */
public class BuddyInfo {
    public long uid;
    public String nickName;
    public int gender;
    public String sign;
    public int jiFen;
    public int version;
}
