package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the tags of this device for an app; append adds them to the tags already set.
 */
public class PushSetTagReq extends Marshallable {
    public int mAppID;
    public byte[] mTicket;
    public List<String> mTags = new ArrayList<String>();
    public boolean mAppend;
    public String mAppVer;

    public PushSetTagReq() {
        setType(27);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushBytes(mTicket);
        pushCollection(mTags, String.class);
        pushBool(mAppend);
        pushString16(mAppVer);
        return super.marshall();
    }
}
