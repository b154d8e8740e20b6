package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes tags of this device for an app.
 */
public class PushDelTagReq extends Marshallable {
    public int mAppID;
    public byte[] mTicket;
    public List<String> mTags = new ArrayList<String>();

    public PushDelTagReq() {
        setType(29);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushBytes(mTicket);
        pushCollection(mTags, String.class);
        return super.marshall();
    }
}
