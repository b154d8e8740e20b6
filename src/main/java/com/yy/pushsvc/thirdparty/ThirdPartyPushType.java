/*
 * Channel-name constants for each push provider, a set of numeric token type masks, and helpers
 * that convert between them. isManufactureChannel checks a name against five vendor channels.
 * maskToChannel maps a mask value to its channel name and falls back to "yypush".
 * isAvailableThirdPartyPush treats every token value except "yypush" as a third-party one.
 */
package com.yy.pushsvc.thirdparty;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyPushType
{
    /**
     * These strings are compared by exact equality (switch and equals), so their case and spelling
     * must match what callers pass, e.g. "HUAWEI" but "vivo".
     */
    public static final String PUSH_TYPE_XIAOMI = "Xiaomi";
    public static final String PUSH_TYPE_HUAWEI = "HUAWEI";
    public static final String PUSH_TYPE_MEIZU = "Meizu";
    public static final String PUSH_TYPE_OPPO = "OPPO";
    public static final String PUSH_TYPE_VIVO = "vivo";
    public static final String PUSH_TYPE_UMENG = "Umeng";
    public static final String PUSH_TYPE_JIGUANG = "JiGuang";
    public static final String PUSH_TYPE_GETUI = "GeTui";
    public static final String PUSH_TYPE_MIX = "Mix";
    public static final String PUSH_TYPE_FCM = "FCM";
    public static final String PUSH_TYPE_OTHER = "other";
    public static final String PUSH_TYPE_YYPUSH ="yypush";
    public static final String PUSH_TYPE_QUIC = "quic";
    public static final String PUSH_TYPE_LOCAL = "local";


    /**
     * maskToChannel looks these values up whole rather than bit by bit. Several are not single
     * bits: 67 is 64+2+1, 257 is 256+1, and 999 is used for other.
     */
    public class TokenTypeMask
	{
		public static final int TOKEN_YY      = 0;
		public static final int TOKEN_XIAOMI  = 1;
		public static final int TOKEN_HUAWEI  = 2;
		public static final int TOKEN_UMENG   = 4;
        public static final int TOKEN_GETUI  = 8;
        public static final int TOKEN_MEIZU = 16;
        public static final int TOKEN_OPPO = 32;
        public static final int TOKEN_VIVO = 64;
        public static final int TOKEN_JPUSH = 67;
        public static final int TOKEN_FCM = 128;
        public static final int TOKENMASK_QIUC = 256;
        public static final int TOKENMASK_LOCAL = 257;
        public static final int TOKEN_OTHER = 999;
	}

    /**
     * @param channel 渠道名, 判断是否为厂商渠道
     * */
    public static boolean isManufactureChannel(String channel){
        boolean manufactureChannel = false;
        // A switch on a String throws NullPointerException for a null channel. Umeng, JiGuang,
        // GeTui, FCM and the other names fall to default and return false.
        switch (channel){
            case ThirdPartyPushType.PUSH_TYPE_XIAOMI:
            case ThirdPartyPushType.PUSH_TYPE_HUAWEI:
            case ThirdPartyPushType.PUSH_TYPE_OPPO:
            case ThirdPartyPushType.PUSH_TYPE_MEIZU:
            case ThirdPartyPushType.PUSH_TYPE_VIVO:
                manufactureChannel = true;
                break;
            default:break;
        }
        return manufactureChannel;
    }


    /**
     * @param i 根据tokenTypeMask的値返回渠道
     * */
    public static String maskToChannel(final int i){

    	@SuppressWarnings("serial")
		final
        Map<Integer, String> maskToChannel = new HashMap<Integer,String>(){

            {
                put(TokenTypeMask.TOKEN_YY,"yypush");
                put(TokenTypeMask.TOKEN_XIAOMI,"Xiaomi");
                put(TokenTypeMask.TOKEN_HUAWEI,"HUAWEI");
                put(TokenTypeMask.TOKEN_UMENG,"Umeng");
                put(TokenTypeMask.TOKEN_GETUI,"GeTui");
                put(TokenTypeMask.TOKEN_MEIZU,"Meizu");
                put(TokenTypeMask.TOKEN_OPPO,"OPPO");
                put(TokenTypeMask.TOKEN_VIVO,"vivo");
                put(TokenTypeMask.TOKEN_JPUSH,"JiGuang");
                put(TokenTypeMask.TOKEN_FCM,"FCM");
                put(TokenTypeMask.TOKENMASK_QIUC,"quic");
                put(TokenTypeMask.TOKENMASK_LOCAL,"local");
                put(TokenTypeMask.TOKEN_OTHER,"other");
            }
        };

        // The int is boxed for the lookup. An unmapped value such as 3 gives null and therefore
        // "yypush", the same result as TOKEN_YY (0).
        String ret = maskToChannel.get(i);
        return ret != null ? ret : "yypush";
    }


    public static boolean isAvailableThirdPartyPush(String pushToken){
        boolean isAvailable = true;
        // A null token counts as available; only the exact string "yypush" returns false.
        if(pushToken != null && pushToken.equals(PUSH_TYPE_YYPUSH)){
            isAvailable = false;
        }
        return isAvailable;
    }

}
