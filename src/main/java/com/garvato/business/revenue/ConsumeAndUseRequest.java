/*
 * Request with command 1009 that sends a count of one prop from a sender to a single receiver in a
 * channel. Besides the ids and nicknames, it builds an expand JSON string once, at construction.
 * That string comes from whether CallService reports a mic room and from the prop's interact flag.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.garvato.business.call.CallService;
import com.garvato.business.prop.PropsModel;
import com.garvato.common.core.CoreManager;

@DontProguardClass
public class ConsumeAndUseRequest extends BaseRevenueRequest {

    public long propsId;
    public int count;
    public long senderuid;
    public long recveruid;
    public String sendernickname;
    public String recvernickname;
    public long ssid;
    public long sid;
    /**
     * Computed only in the constructor, so a later change in mic-room state is not reflected in an
     * existing request.
     */
    private final String expand;

    public ConsumeAndUseRequest(PropsModel props, int count, long senderuid,
                                long recveruid, String nickName, long sid, long ssid, String mySelfNickName) {
        // mySelfNickName becomes the sender's nickname and nickName becomes the receiver's.
        super(1009);
        this.sendernickname = mySelfNickName;
        this.propsId = props.getPropsId();
        this.count = count;
        this.senderuid = senderuid;
        this.recveruid = recveruid;
        this.recvernickname = nickName;
        this.sid = sid;
        this.ssid = ssid;
        expand = generateExpand(props);
    }

    private String generateExpand(PropsModel props) {
        // For example, in a mic room with interact flag "1", this serializes an Expand with
        // grabLoveType 1 and isInteract "1".
        return JsonParser.toJson(new Expand(getMicRoomType(), getInteractiveType(props)));
    }

    private String getInteractiveType(PropsModel props) {
        return props.getInteractFlag();
    }

    private int getMicRoomType() {
        // Gives 1 inside a mic room and 0 otherwise.
        return CoreManager.getCore(CallService.class).isInMicRoom() ? 1 : 0;
    }

    @DontProguardClass
    private static final class Expand {
        public final int grabLoveType;
        public final String isInteract;

        public Expand(int grabLoveType, String isInteract) {
            this.grabLoveType = grabLoveType;
            this.isInteract = isInteract;
        }
    }
}
