/*
 * Request with command 1042 that sends a prop to several receivers at once. The sender is wrapped
 * in a RevenueUserInfo built from myUid and nickName, and the receiver list is stored as passed.
 * expand is built from a fixed playType of 2 plus the prop's interact flag.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.prop.PropsModel;

import java.util.List;

@DontProguardClass
public class ConsumeMultiUserRequest extends BaseRevenueRequest {
    public long sid;
    public long ssid;
    public long propsId;
    public RevenueUserInfo senderUserInfo;
    public int count;
    public List<RevenueUserInfo> recverUserInfos;
    public String expand;

    public ConsumeMultiUserRequest(PropsModel model, int count, long myUid, long sid,
                                   long topSid, String nickName, List<RevenueUserInfo> revenueUserInfos) {
        super(1042);
        propsId = model.getPropsId();
        this.count = count;
        this.sid = sid;
        // The topSid argument is stored as ssid, and the sid argument as sid.
        this.ssid = topSid;
        senderUserInfo = new RevenueUserInfo(myUid, nickName);
        // Only the reference is kept, so later changes the caller makes to the list show up in
        // this request.
        recverUserInfos = revenueUserInfos;
        expand = generateExpand(model);
    }

    private String generateExpand(PropsModel props) {
        // playType is always 2 here, while the single-receiver request derives its expand number
        // from mic-room state.
        return JsonParser.toJson(new Expand(2, props.getInteractFlag()));
    }

    @Override
    public String toString() {
        // Prints the inherited header fields as well as the request's own fields, but not expand.
        return "ConsumeMultiUserRequest{" +
                "sid=" + sid +
                ", ssid=" + ssid +
                ", propsId=" + propsId +
                ", senderUserInfo=" + senderUserInfo +
                ", count=" + count +
                ", recverUserInfos=" + recverUserInfos +
                ", appId=" + appId +
                ", usedChannel=" + usedChannel +
                ", ticket='" + ticket + '\'' +
                ", cmd=" + cmd +
                ", seq='" + seq + '\'' +
                ", uid=" + uid +
                '}';
    }

    @DontProguardClass
    private static final class Expand {
        public final int playType;
        public final String isInteract;

        public Expand(int playType, String isInteract) {
            this.playType = playType;
            this.isInteract = isInteract;
        }
    }
}
