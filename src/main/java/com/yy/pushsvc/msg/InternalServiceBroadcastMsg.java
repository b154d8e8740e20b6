/*
 * Decodes a broadcast notification (title, description, URL, payload and an optional string map)
 * and reads the map's notification_ctrl entry to decide when a notification is shown. No value
 * means no restriction, "1" means only in the background, and "2" means only when the app is not
 * in the foreground.
 */
package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.util.StringUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public class InternalServiceBroadcastMsg extends Marshallable {
    //通知的控制字段 
    public static final String PUSH_NOTIFICATION_CTL_INFO = "notification_ctrl";
    public static final String PUSH_NOTIFICATION_ACTIVITY = "activity";
    public static final String PUSH_NOTIFICATION_TICKER = "ticker";
    public Map<String, String> exMsgs = null; 
    
    public String title;
    public String description;
    public String url;
    public byte[] payload;
    public static final String NOTIFY_WHEN_APP_IN_BACKGROUND = "1";
    public static final String NOTIFY_WHEN_APP_NOT_IN_FRONTGROUND = "2";
    /**
     * Gives null when the map is absent or has no control entry, which the three checks below
     * treat like an empty value.
     */
    private String getCtlMsg(){
        if(exMsgs != null && exMsgs.containsKey(PUSH_NOTIFICATION_CTL_INFO)){
            return exMsgs.get(PUSH_NOTIFICATION_CTL_INFO);
        }
        return null;
    }
    
    public boolean notifyNoControlFlag(){
        String sn = getCtlMsg();
        if(StringUtil.isNullOrEmpty(sn)  ){
            return true;
        }
        return false;
    }
    
    public boolean notifyWhenAppInBackGround(){
        String sn = getCtlMsg();
        if(StringUtil.isNullOrEmpty(sn)){
            return false;
        }

        return sn.equals(NOTIFY_WHEN_APP_IN_BACKGROUND);
    }

    public boolean notifyWhenAppNotInFrontGround(){
        String sn = getCtlMsg(); 
        if(StringUtil.isNullOrEmpty(sn)){
            return false;
        }
        
        return sn.equals(NOTIFY_WHEN_APP_NOT_IN_FRONTGROUND);
    }

    
	@Override
	public void unmarshall(byte[] isb) {
		// Decoded through a little-endian buffer, and the leading int is read and discarded before
		// the strings.
		ByteBuffer bb=ByteBuffer.wrap(isb);
    	bb.order(ByteOrder.LITTLE_ENDIAN);
		super.unmarshall(bb);
		popInt();
			title = popString16("utf-8");
			description = popString16("utf-8");;
			url = popString16("utf-8");
			payload = popBytes();
			// The map is optional and is read only if bytes remain; otherwise exMsgs keeps its
			// previous value, which is null for a fresh object.
			if(this.hasRemainingBuffer()) {
				exMsgs = popMap(String.class,String.class);
			}
	}
}
