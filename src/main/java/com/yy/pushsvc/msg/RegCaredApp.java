package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Subscribes the app keys whose messages this device wants; keys with a ticket go in appkeyTicket.
 */
public class RegCaredApp extends Marshallable {
    public List<Integer> appKeys = new ArrayList<Integer>();
    public Map<Integer, byte[]> appkeyTicket = new TreeMap<Integer, byte[]>();

    public RegCaredApp() {
        setType(11);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushCollection(appKeys, Integer.class);
        pushMap(appkeyTicket, byte[].class);
        return super.marshall();
    }

}
