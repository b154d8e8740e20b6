/*
 * Turns raw bytes into an incoming envelope and then into the typed protobuf message that the
 * envelope carries. The constructor parses the envelope and, if that works, parseBody loads the
 * message class named by the envelope's server type and class name and calls its static parseFrom
 * on the envelope's data. Envelope parse errors and every error inside parseBody are printed and
 * swallowed, so callers must expect a null push object. The getters fall back to "" and 0 when
 * there is no envelope.
 */
package com.garvato.business.ent.pb.codec;

import android.text.TextUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.util.log.MLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PbPush {


    private com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceNotice notice;
    private GeneratedMessageLite pushObject;

    public PbPush() {
    }

    public PbPush(byte[] bytes) {
        try {
            notice = com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceNotice.parseFrom(bytes);
            if (notice != null) {
                parseBody();
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    private Class findPbClass(String clzName) {


        if (TextUtils.isEmpty(clzName)) {
            return null;
        }

        Class clz = null;
        try {
            // Only the one-argument mapper lookup is used, so a push of server type 10015 is
            // looked up in YypUser. An unknown type gives "", which makes the name "$" plus
            // clzName, and that fails to load.
            clz = Class.forName(ProtoTypeMapper.getClassName(notice.getServerType()) + "$" + clzName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz;

    }





    public String getClzName() {
        if (notice!=null&&!TextUtils.isEmpty(notice.getClzName())){
            return notice.getClzName();
        }
        return "";
    }



    public long getSysTime(){
        if (notice==null){
            return 0;
        }
        return notice.getSysTime();
    }

    @Override
    public String toString() {
        return "PbPush{" +
                "notice=" + notice +
                ", pushObject=" + pushObject +
                '}';
    }

    @SuppressWarnings("unchecked")
    public <T extends GeneratedMessageLite> T getPushObject() {
        return (T) pushObject;
    }

    public void setPushObject(GeneratedMessageLite pushObject) {
        this.pushObject = pushObject;
    }


    // 通过反射调用对应pb类的parseFrom解析推送数据
    private void parseBody(){
        // A null class from findPbClass makes getDeclaredMethod throw NullPointerException, which
        // the final catch absorbs, leaving pushObject null.
        try {

            Class pbClass = findPbClass(notice.getClzName());
            Method m1 = pbClass.getDeclaredMethod("parseFrom",
                    com.google.protobuf.ByteString.class);

            MLog.debug(this,"parseBody pbClass = "+ pbClass.getSimpleName());

            // parseFrom is static, so the receiver passed to invoke is null.
            GeneratedMessageLite<?, ?> reqPb = (GeneratedMessageLite<?, ?>) m1.invoke(null,notice.getData());
            setPushObject(reqPb);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
