package sdk.im.protocol.model;

/**
 * Base info of an IM user, as the batch base-info and add-buddy replies deliver it.
 */
public class ImUserBaseInfo {
    public long uid;
    public long imId;
    public String nickName;
    public int headPhotoIndex;
    public String headPhotoUrl;
    public int gender;
    public String sign;
    public int onlineStatus;
}
